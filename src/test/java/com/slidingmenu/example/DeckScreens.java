/*
 * Helpers that all the deck screen tests share, built on Robolectric. start runs a screen through
 * its full start-up. click taps a view and then runs pending main-looper tasks. texts and images
 * walk a view tree depth first to list what it shows. The higher helpers combine these into whole
 * checks of the drawn-card list, the menu, screen switches and the intro frame. nextStarted takes
 * the next recorded intent, so each intent can be asserted only once.
 */
package com.slidingmenu.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the deck screen tests share: starting a screen, tapping, and reading what a card shows. */
class DeckScreens {

	static <T extends Activity> T start(Class<T> screen) {
		// setup() runs create, start, post-create, resume and visible, so the screen is on show
		// when it is returned.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling the main looper runs whatever the click posted, so the assertions that follow see
		// its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view and all the views inside it, in layout order. */
	private static List<View> views(View view) {
		List<View> views = new ArrayList<View>();
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Depth first: a child's whole subtree comes before its next sibling.
				views.addAll(views(((ViewGroup) view).getChildAt(i)));
			}
		}
		return views;
	}

	/** Every text the view shows, in layout order, with non-breaking spaces as plain spaces. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		for (View v : views(view)) {
			if (v instanceof TextView) {
				// With non-breaking spaces turned into plain ones, the tests can compare against
				// text built from plain spaces.
				texts.add(((TextView) v).getText().toString().replace('\u00a0', ' '));
			}
		}
		return texts;
	}

	/** The drawable resources of the images the view shows, in layout order. */
	static List<Integer> images(View view) {
		List<Integer> images = new ArrayList<Integer>();
		for (View v : views(view)) {
			if (v instanceof ImageView) {
				Drawable drawable = ((ImageView) v).getDrawable();
				// An image view with no drawable counts as 0, so it still holds its place in the
				// list.
				images.add(drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId());
			}
		}
		return images;
	}

	/** The frame's children under its header, bottom first. */
	static View cardOnTop(ViewGroup frame) {
		// The header is the last child, so the top card sits just below it. With fewer than two
		// children this returns null.
		return frame.getChildAt(frame.getChildCount() - 2);
	}

	/**
	 * Opens the drawn-card list, checks that its rows show the titles in draw order, taps a row
	 * and checks that the menu has closed.
	 */
	static void tapDrawnCard(Activity activity, List<String> titles, int position) {
		click(activity, R.id.show_previous_button);
		ListView list = (ListView) activity.findViewById(R.id.previous_list);
		assertTrue(list.isShown());
		// The list may hold more rows than titles are given, but its first rows must match them in
		// order.
		assertTrue(list.getChildCount() >= titles.size());
		for (int i = 0; i < titles.size(); i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
			assertTrue(titles.get(i).equals(title.getText().toString()));
		}
		// The tap goes to the list's item click listener, and the looper is then idled so its
		// effects land.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(list.isShown());
	}

	/** Opens the left menu and taps the current deck's button, which only closes the menu. */
	static void ownDeckButtonClosesMenu(Activity activity, int button) {
		click(activity, R.id.show_menu_button);
		assertTrue(activity.findViewById(R.id.home_restart).isShown());
		click(activity, button);
		assertFalse(activity.findViewById(R.id.home_restart).isShown());
		assertNull(nextStarted(activity));
	}

	/** The next screen started is that one, brought back if it runs already. */
	static void assertReorderedTo(Class<?> screen, Activity activity) {
		Intent intent = nextStarted(activity);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The flags must be exactly reorder-to-front, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
	}

	/**
	 * Taps the menu button that lays the other deck's intro frame over this screen, pauses the
	 * screen twice while the frame shows, and checks that the frame is gone once both delayed
	 * removals have run.
	 */
	static void introFrameGoesAfterTwoPauses(Class<? extends Activity> screen, int frame, int button, int intro)
			throws InterruptedException {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		click(controller.get(), button);
		// Two pauses with a resume between them, so two delayed removals are left pending.
		controller.pause().resume().pause();
		Thread.sleep(2500);
		// Runs the tasks that are due after the sleep.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(controller.get().findViewById(frame).findViewById(intro));
	}

	static Intent nextStarted(Activity activity) {
		// Each call removes the intent from the recorded queue, so the next call returns the
		// following intent, or null.
		return shadowOf(activity).getNextStartedActivity();
	}
}
