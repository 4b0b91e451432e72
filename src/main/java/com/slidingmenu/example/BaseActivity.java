/*
 * Builds the shared frame for the game's screens: a SlidingMenu behind the content, a full-screen
 * window with the status bar hidden, a font scale capped at 1.3, and click handlers for two menu
 * buttons. onCreate must run before any button can act, because it sets the menu layout and only
 * then looks the buttons up. The restart button calls createRestartWindow, which adds a
 * confirmation overlay to the menu view. Its YES button restarts at AdventureDeckActivity, and its
 * NO button finds the overlay again by its id and removes it. The logo button calls goWitchBorn,
 * which opens a web page.
 */
package com.slidingmenu.example;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity {
	/**
	 * String resource id that each subclass passes to the constructor; onCreate hands it to
	 * setTitle.
	 */
	private int mTitleRes;

	public BaseActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	/**
	 * Builds the overlay entirely in code rather than from a layout: a heading and a row with YES
	 * and NO buttons, stacked in a translucent black LinearLayout. The layout gets the id
	 * restartScreen, which the NO handler later uses to find it.
	 */
	public void createRestartWindow() {
		SlidingMenu sm = getSlidingMenu();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 540, 0, 2);
		
		TextView head = new TextView(this);
		head.setText("Start New Game");
		head.setTextAppearance(this, R.style.woundCardHead);
		head.setLineSpacing(0, 1.1f);
		head.setGravity(Gravity.CENTER);
		head.setLayoutParams(params);
		layout.addView(head);
		
		LinearLayout layout2 = new LinearLayout(this);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		resetParams.setMargins(100, 30, 20, 0);
		// Both buttons have weight 1, so they split the row's leftover width evenly, and their
		// mirrored margins keep the pair centred.
		resetParams.weight = 1.0f;
		Button reset = new Button(this);
		reset.setText("YES");
		reset.setTextAppearance(this, R.style.resetButtonBlack);
		reset.setGravity(Gravity.CENTER);
		reset.setLayoutParams(resetParams);
		reset.setBackgroundColor(0xFFFFFFFF);
		layout2.addView(reset);
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent(BaseActivity.this,AdventureDeckActivity.class);
				// NEW_TASK together with CLEAR_TASK clears the current task before
				// AdventureDeckActivity starts, so the new game begins with no earlier screens
				// behind it.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i); 
				finish();
			}
		});
		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		closeParams.setMargins(20, 30, 100, 0);
		closeParams.weight = 1.0f;
		Button close = new Button(this);
		close.setText("NO");
		close.setTextAppearance(this, R.style.resetButtonBlack);
		close.setGravity(Gravity.CENTER);
		close.setLayoutParams(closeParams);
		close.setBackgroundColor(0xFFFFFFFF);
		layout2.addView(close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The overlay is looked up by id instead of being captured, then detached from the
				// parent that addView gave it.
				View restart = findViewById(R.id.restartScreen);
				ViewGroup parent = (ViewGroup) restart.getParent();
				parent.removeView(restart);
			}
		});
		layout.setBackgroundColor(0xB3000000);
		layout.setId(R.id.restartScreen);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParam.setMargins(0, 250, 0, 0);
		// This fixed height replaces the WRAP_CONTENT passed to the constructor.
		layoutParam.height = 2000;
		layout.addView(layout2);
		// The overlay is added as a child of the SlidingMenu view itself, so it sits above the
		// menu and content that are already there.
		sm.addView(layout,layoutParam);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the title and menu layout are set, so text inflated afterwards already uses
		// the capped scale.
		adjustFontScale(getResources().getConfiguration());
		setTitle(mTitleRes);
		// The menu layout must be set here, before the findViewById calls below that look up its
		// buttons.
		setBehindContentView(R.layout.main_menu);
		
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		
		//The Navigation Bar, where the back button, app title and menu button are, is the ActionBar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		View decorView = getWindow().getDecorView();
		//Hide the status bar
		int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
		// The flag on the decor view and the window flag both hide the status bar.
		decorView.setSystemUiVisibility(uiOptions);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Button restart = (Button) findViewById(R.id.home_restart);
		restart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				createRestartWindow();

			}
		});
		
		Button wb_logo_button = (Button) findViewById(R.id.wb_logo_button);
		wb_logo_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				
				goWitchBorn();

			}
		});
		
		// Passing zero for both animations makes this screen appear without a transition.
		overridePendingTransition(0, 0);
	}

	public void adjustFontScale(Configuration configuration) {
		// For example, fontScale 1.5 on a display with density 2.0 becomes 1.3, and scaledDensity
		// becomes 1.3 × 2.0 = 2.6. Scales at or below the cap are left alone.
		if (configuration.fontScale > 1.3) {
			configuration.fontScale = 1.3f;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);
			metrics.scaledDensity = configuration.fontScale * metrics.density;
			getBaseContext().getResources().updateConfiguration(configuration, metrics);
		}
	}

	public void goWitchBorn()
	{
		Uri uriUrl = Uri.parse("http://www.boardgame.example");
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		// If no installed app handles ACTION_VIEW for the URI, startActivity throws
		// ActivityNotFoundException.
		startActivity(launchBrowser);
	}
	public void showMainMenu(View v)
	{
		getSlidingMenu().showMenu();
	}
	
	public void showPreviousMenu(View v)
	{
		// Opens the menu given to setSecondaryMenu, which LeftAndRightActivity sets to the list
		// layout.
		getSlidingMenu().showSecondaryMenu();
	}

}
