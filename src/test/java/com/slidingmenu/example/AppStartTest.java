/*
 * Robolectric tests of app start and of setup shared by the screens. The splash screen must hand
 * over to the adventure deck and finish. The menu and previous buttons must each open their own
 * side of the sliding menu. Every deck screen must cap the font scale at 1.3 and leave smaller
 * scales alone.
 */
package com.slidingmenu.example;

import static com.slidingmenu.example.DeckScreens.*;
import static org.junit.Assert.*;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashOpensAdventureDeckAndFinishes() {
		SplashActivity splash = start(SplashActivity.class);
		assertEquals(AdventureDeckActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leftAndRightButtonsOpenTheirMenus() {
		LeftAndRightActivity activity = start(LeftAndRightActivity.class);
		ViewGroup slidingMenu = activity.getSlidingMenu();
		View leftMenu = activity.findViewById(R.id.home_restart);
		View wound = activity.findViewById(R.id.wound_deck_frame);
		View rightMenu = null;
		for (int i = 0; i < slidingMenu.getChildCount(); i++) {
			View child = slidingMenu.getChildAt(i);
			// The right menu is the sliding menu's child that holds neither the left menu's
			// restart button nor the wound frame.
			if (child.findViewById(R.id.home_restart) == null && child.findViewById(R.id.wound_deck_frame) == null) {
				rightMenu = child;
			}
		}
		// At start only the content is on show.
		assertTrue(wound.isShown());
		assertFalse(leftMenu.isShown() || rightMenu.isShown());
		click(activity, R.id.show_menu_button);
		assertTrue(leftMenu.isShown());
		assertFalse(rightMenu.isShown());
		click(activity, R.id.show_previous_button);
		assertTrue(rightMenu.isShown());
		assertFalse(leftMenu.isShown());
	}

	@Test
	public void fontScaleAbove1_3IsCapped() {
		// The scale is set before the screens start, so each of them reads 1.5 from its
		// configuration.
		RuntimeEnvironment.setFontScale(1.5f);
		for (Class<? extends BaseActivity> screen : List.of(AdventureDeckActivity.class, WoundDeckActivity.class, OopsDeckActivity.class)) {
			BaseActivity activity = start(screen);
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			assertEquals(1.3f, activity.getResources().getConfiguration().fontScale, 0.001f);
			// The scaled density must follow the capped scale as well: a density of 3 gives 3.9,
			// not 4.5.
			assertEquals(1.3f * metrics.density, metrics.scaledDensity, 0.001f);
		}
	}

	@Test
	public void fontScaleOf1_3OrLessIsLeftAlone() {
		RuntimeEnvironment.setFontScale(1.2f);
		BaseActivity activity = start(AdventureDeckActivity.class);
		assertEquals(1.2f, activity.getResources().getConfiguration().fontScale, 0.001f);
	}
}
