/*
 * Robolectric tests of the wound deck screen. All five cards must be dealt once each, showing
 * their type image and the rout image. The end card must then appear, and its reset must start a
 * full deck. A tapped row of the drawn-card list must raise that card. The menu must reorder a
 * running adventure screen but lay the oops intro frame over a first visit.
 */
package com.slidingmenu.example;

import static com.slidingmenu.example.DeckScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WoundDeckActivityTest {

	/**
	 * Maps a wound type to its card image. Any type other than the three named falls through to
	 * the kill image.
	 */
	private static int imageOf(String type) {
		switch (type) {
		case "Knockout": return R.drawable.card_knockout;
		case "WarWound": return R.drawable.card_warwound;
		case "Maimed": return R.drawable.card_maimed;
		default: return R.drawable.card_kill;
		}
	}

	@Test
	public void drawsEveryCardOnceThenEndCardWhoseResetStartsAfresh() {
		WoundDeckActivity activity = start(WoundDeckActivity.class);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.wound_deck_frame);
		int cards = activity.woundDeck.getDeckCount();
		assertEquals(5, cards);
		Set<Integer> ids = new HashSet<Integer>();
		for (int drawn = 1; drawn <= cards; drawn++) {
			click(activity, R.id.draw_wound);
			WoundCard card = activity.woundDeck.getStackCards().get(drawn - 1);
			View view = cardOnTop(frame);
			assertEquals(card.getID(), view.getId());
			// Set.add fails on a repeated id, which proves each card is dealt only once.
			assertTrue(ids.add(card.getID()));
			// The texts come in layout order: description, RESULT label, aftermath, then routs.
			assertEquals(Arrays.asList(card.getDescription(), "RESULT", card.getAftermath(), card.getRouts()), texts(view));
			// The type image comes first, then the same rout image on every card.
			assertEquals(Arrays.asList(imageOf(card.getType()), R.drawable.rout), images(view));
		}
		assertEquals(0, activity.woundDeck.getDeckCount());
		// A click on the empty deck shows the end card without growing the stack.
		click(activity, R.id.draw_wound);
		assertEquals(cards, activity.woundDeck.getStackCount());
		View end = cardOnTop(frame);
		assertEquals("Wound Cards Finished", texts(end).get(0));
		((ViewGroup) end).getChildAt(2).performClick();
		Intent reset = nextStarted(activity);
		// Builds a new screen from the recorded reset intent to check that it deals a full deck
		// again.
		WoundDeckActivity fresh = Robolectric.buildActivity(WoundDeckActivity.class, reset).setup().get();
		assertEquals(cards, fresh.woundDeck.getDeckCount());
	}

	@Test
	public void drawnCardListTapRaisesThatCard() {
		WoundDeckActivity activity = start(WoundDeckActivity.class);
		List<String> types = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			click(activity, R.id.draw_wound);
			types.add(activity.woundDeck.getStackCards().get(i).getType());
		}
		// The wound types serve as the row titles; the middle row is tapped.
		tapDrawnCard(activity, types, 1);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.wound_deck_frame);
		assertEquals(activity.woundDeck.getStackCards().get(1).getID(), cardOnTop(frame).getId());
	}

	@Test
	public void menuGoesToTheOtherDecks() throws Exception {
		// Starting the adventure screen first makes it count as running, so home_discovery
		// reorders it to the front.
		start(AdventureDeckActivity.class);
		WoundDeckActivity activity = start(WoundDeckActivity.class);
		ownDeckButtonClosesMenu(activity, R.id.home_wounds);
		click(activity, R.id.home_discovery);
		assertReorderedTo(AdventureDeckActivity.class, activity);

		click(activity, R.id.home_oops);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.wound_deck_frame);
		assertNotNull(frame.findViewById(R.id.oops_deck_frame));
		// Waits past the intro's delay before the oops screen is started.
		Thread.sleep(1500);
		assertReorderedTo(OopsDeckActivity.class, activity);
	}

	@Test
	public void introFrameGoesAfterTwoPauses() throws Exception {
		// Started alone, as when Android restores this screen in a new process.
		DeckScreens.introFrameGoesAfterTwoPauses(WoundDeckActivity.class, R.id.wound_deck_frame, R.id.home_oops,
				R.id.oops_deck_frame);
	}
}
