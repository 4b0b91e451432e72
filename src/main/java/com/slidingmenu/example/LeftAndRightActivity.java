/*
 * Sets up a deck screen with menus on both sides. It calls BaseActivity.onCreate first, then
 * switches the SlidingMenu to LEFT_RIGHT mode, hides the action bar, and sets the wound deck frame
 * as content. The list layout becomes the right-hand menu. Two image buttons in the frame open the
 * left and right menus.
 */
package com.slidingmenu.example;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.slidingmenu.lib.SlidingMenu;

public class LeftAndRightActivity extends BaseActivity {

	public LeftAndRightActivity() {
		super(R.string.left_and_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Customize the SlidingMenu
		getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		// This hides the action bar that the base onCreate just configured with home-as-up.
		getSupportActionBar().hide();
		
		setContentView(R.layout.wound_deck_frame);
		// The secondary menu is set after LEFT_RIGHT mode has been chosen.
		getSlidingMenu().setSecondaryMenu(R.layout.list);
		getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);

		// The buttons can only be found after setContentView has inflated wound_deck_frame.
		ImageButton showMenuButton = (ImageButton) findViewById(R.id.show_menu_button);
		showMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMainMenu(v);
			}
		});
		ImageButton showPreviousButton = (ImageButton) findViewById(R.id.show_previous_button);
		showPreviousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPreviousMenu(v);				
			}
		});
	}

	@Override
	public void showMainMenu(View v)
	{
		getSlidingMenu().showMenu();
	}
	
	@Override
	public void showPreviousMenu(View v)
	{
		getSlidingMenu().showSecondaryMenu();
	}
}
