/*
 * Robolectric tests of the oops deck screen. Each of the three draw buttons must deal its own
 * Melee, Missile or Magick deck once through and then show the end card. A tapped row of the
 * drawn-card list must raise that card. The menu must move to the other running screens, and the
 * intro frame must leave after two pauses.
 */
package com.slidingmenu.example;

import static com.slidingmenu.example.DeckScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OopsDeckActivityTest {
	/**
	 * The expected image for each card, keyed by type and title. The keys also list every card the
	 * three decks should hold, fourteen in all.
	 */
	private static final Map<String, Integer> IMAGES = new HashMap<String, Integer>();
	static {
		IMAGES.put("Melee Disarmed", R.drawable.me_disarmed);
		IMAGES.put("Melee Snap", R.drawable.me_snap);
		IMAGES.put("Melee Knocked Down", R.drawable.me_knockeddown);
		IMAGES.put("Melee Sundered", R.drawable.me_sundered);
		IMAGES.put("Melee Ouch!", R.drawable.me_ouch);
		IMAGES.put("Missile Got Ammo?", R.drawable.miss_gotammo);
		IMAGES.put("Missile Ouch!", R.drawable.miss_ouch);
		IMAGES.put("Missile Snap", R.drawable.miss_snap);
		IMAGES.put("Missile Misfire", R.drawable.miss_misfire);
		IMAGES.put("Magick Fizzle", R.drawable.mag_fizzle);
		IMAGES.put("Magick Ouch!", R.drawable.mag_ouch);
		IMAGES.put("Magick Miscast", R.drawable.mag_miscast);
		IMAGES.put("Magick Knocked Down", R.drawable.mag_knockeddown);
		IMAGES.put("Magick Exhausted", R.drawable.mag_exhausted);
	}

	@Test
	public void eachButtonDrawsItsWholeDeckOnceThenEndCard() {
		OopsDeckActivity activity = start(OopsDeckActivity.class);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.oops_deck_frame);
		Set<String> shown = new HashSet<String>();
		// Each entry holds the button id, the card type that button draws and how many cards that
		// deck holds.
		List<Object[]> decks = Arrays.asList(new Object[] { R.id.draw_melee_oops, "Melee", 5 },
				new Object[] { R.id.draw_missile_oops, "Missile", 4 }, new Object[] { R.id.draw_magik_oops, "Magick", 5 });
		for (Object[] deck : decks) {
			for (int i = 0; i < (Integer) deck[2]; i++) {
				click(activity, (Integer) deck[0]);
				List<OopsCard> stack = activity.oopsDeck.getStackCards();
				// The last card on the stack is the one just drawn.
				OopsCard card = stack.get(stack.size() - 1);
				assertEquals(deck[1], card.getType());
				// Set.add returns false on a repeat, so this fails if a card is dealt twice.
				assertTrue(shown.add(card.getType() + " " + card.getTitle()));
				View view = cardOnTop(frame);
				assertEquals(card.getID(), view.getId());
				// An oops card view shows exactly three texts: the description, the RESULT label
				// and the result.
				assertEquals(Arrays.asList(card.getDescription(), "RESULT", card.getResult()), texts(view));
				assertEquals(Arrays.asList(IMAGES.get(card.getType() + " " + card.getTitle())), images(view));
			}
			int drawn = activity.oopsDeck.getStackCount();
			// One click past the end adds nothing to the stack but shows the end card.
			click(activity, (Integer) deck[0]);
			assertEquals(drawn, activity.oopsDeck.getStackCount());
			assertEquals("Oops Cards Finished", texts(cardOnTop(frame)).get(0));
		}
		// After all three decks, every card in IMAGES has been shown exactly once.
		assertEquals(IMAGES.keySet(), shown);
		((ViewGroup) cardOnTop(frame)).getChildAt(2).performClick();
		// The last end card's reset restarts this same screen.
		assertEquals(OopsDeckActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
	}

	@Test
	public void drawnCardListTapRaisesThatCard() {
		OopsDeckActivity activity = start(OopsDeckActivity.class);
		click(activity, R.id.draw_melee_oops);
		click(activity, R.id.draw_magik_oops);
		List<OopsCard> stack = activity.oopsDeck.getStackCards();
		// The expected row titles are the melee card and then the magick card, in draw order.
		tapDrawnCard(activity, Arrays.asList(stack.get(0).getTitle(), stack.get(1).getTitle()), 0);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.oops_deck_frame);
		assertEquals(stack.get(0).getID(), cardOnTop(frame).getId());
	}

	@Test
	public void menuGoesToTheOtherDecks() {
		// Starting the other two screens first makes them count as running, so the menu brings
		// them back instead of showing an intro frame.
		start(AdventureDeckActivity.class);
		start(WoundDeckActivity.class);
		OopsDeckActivity activity = start(OopsDeckActivity.class);
		ownDeckButtonClosesMenu(activity, R.id.home_oops);
		click(activity, R.id.home_wounds);
		assertReorderedTo(WoundDeckActivity.class, activity);
		// Unlike a first visit, no wound intro frame is laid over this screen.
		assertNull(activity.findViewById(R.id.oops_deck_frame).findViewById(R.id.wound_deck_frame));
		click(activity, R.id.home_discovery);
		assertReorderedTo(AdventureDeckActivity.class, activity);
	}

	@Test
	public void introFrameGoesAfterTwoPauses() throws Exception {
		// Started alone, as when Android restores this screen in a new process.
		DeckScreens.introFrameGoesAfterTwoPauses(OopsDeckActivity.class, R.id.oops_deck_frame, R.id.home_wounds,
				R.id.wound_deck_frame);
	}
}
