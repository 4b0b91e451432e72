/*
 * Robolectric tests of the adventure deck screen, driven through the DeckScreens helpers. They
 * cover drawing all six cards and matching each shown card against the deck's stack, the end card
 * and its reset, raising a card from the drawn-card list, moving to the other deck screens,
 * removal of the intro frame, the restart panel and the website button. Each test starts a screen
 * of its own.
 */
package com.slidingmenu.example;

import static com.slidingmenu.example.DeckScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdventureDeckActivityTest {

	@Test
	public void drawShowsEachCardWithJustItsSections() {
		AdventureDeckActivity activity = start(AdventureDeckActivity.class);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.adventure_deck_frame);
		int cards = activity.adventureDeck.getDeckCount();
		// The adventure deck is expected to hold six cards, which sets the loop bound below.
		assertEquals(6, cards);
		for (int drawn = 1; drawn <= cards; drawn++) {
			// On this screen the draw button has the id draw_wound. Each click draws one card,
			// which leaves the deck and joins the stack.
			click(activity, R.id.draw_wound);
			assertEquals(cards - drawn, activity.adventureDeck.getDeckCount());
			// The stack keeps draw order, so the card from draw n sits at index n-1.
			AdventureCard card = activity.adventureDeck.getStackCards().get(drawn - 1);
			View view = cardOnTop(frame);
			// Each card view takes the card's database id as its view id, which is how view and
			// card are matched.
			assertEquals(card.getID(), view.getId());
			List<String> texts = texts(view);
			assertEquals(card.getTitle(), texts.get(0));
			// The second text is the shadow value, two spaces, then SP. texts() has already turned
			// non-breaking spaces into plain ones.
			assertEquals(card.getShadow() + "  SP", texts.get(1));
			assertTrue(texts.contains(card.getDescription()));
			// The warning section appears only when the warning is non-empty, and the GM notes
			// section likewise.
			assertEquals(!card.getWarning().isEmpty(), texts.contains(card.getWarning()));
			assertEquals(!card.getNotes().isEmpty(), texts.contains("GM NOTES") && texts.contains(card.getNotes()));
			List<Integer> images = new ArrayList<Integer>();
			// Chart image first, then stat image, with empty names skipped. Each name is looked up
			// among the drawables and compared, in layout order, with what the view shows.
			for (String name : new String[] { card.getChartImage(), card.getStatImage() }) {
				if (!name.isEmpty()) {
					images.add(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
				}
			}
			assertEquals(images, images(view));
			boolean brawl = card.getNotes().contains("THIS BEGINS THE BRAWL");
			// Cards whose notes contain the brawl phrase take the first background colour; every
			// other card takes the second.
			assertEquals(brawl ? 0xFF778493 : 0xFFCFD3D9, ((ColorDrawable) view.getBackground()).getColor());
		}
	}

	@Test
	public void emptyDeckShowsEndCardWhoseResetStartsAfresh() {
		AdventureDeckActivity activity = start(AdventureDeckActivity.class);
		for (int i = 0; i < 6; i++) {
			click(activity, R.id.draw_wound);
		}
		// A seventh click on the empty deck adds nothing to the stack and lays the end card on top
		// instead.
		click(activity, R.id.draw_wound);
		assertEquals(6, activity.adventureDeck.getStackCount());
		View end = cardOnTop((ViewGroup) activity.findViewById(R.id.adventure_deck_frame));
		List<String> texts = texts(end);
		assertEquals("Adventure Cards Finished", texts.get(0));
		((ViewGroup) end).getChildAt(2).performClick();
		Intent reset = nextStarted(activity);
		assertEquals(AdventureDeckActivity.class.getName(), reset.getComponent().getClassName());
		// Robolectric only records started intents, so the fresh screen is built by hand from the
		// reset intent.
		AdventureDeckActivity fresh = Robolectric.buildActivity(AdventureDeckActivity.class, reset).setup().get();
		assertEquals(6, fresh.adventureDeck.getDeckCount());
		assertEquals(0, fresh.adventureDeck.getStackCount());
	}

	@Test
	public void drawnCardListTapRaisesThatCard() {
		AdventureDeckActivity activity = start(AdventureDeckActivity.class);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			click(activity, R.id.draw_wound);
			titles.add(activity.adventureDeck.getStackCards().get(i).getTitle());
		}
		tapDrawnCard(activity, titles, 0);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.adventure_deck_frame);
		assertEquals(activity.adventureDeck.getStackCards().get(0).getID(), cardOnTop(frame).getId());
		// The header stays the frame's last child, above the raised card.
		assertEquals(R.id.adventure_header, frame.getChildAt(frame.getChildCount() - 1).getId());
	}

	@Test
	public void menuGoesToTheOtherDecks() throws Exception {
		AdventureDeckActivity activity = start(AdventureDeckActivity.class);
		// home_discovery is this screen's own button.
		ownDeckButtonClosesMenu(activity, R.id.home_discovery);

		// First visit: the wound frame is laid over this one, and the screen opens a second later.
		click(activity, R.id.home_wounds);
		ViewGroup frame = (ViewGroup) activity.findViewById(R.id.adventure_deck_frame);
		assertNotNull(frame.findViewById(R.id.wound_deck_frame));
		assertNull(nextStarted(activity));
		// Real time passes here, so this test takes at least one and a half seconds.
		Thread.sleep(1500);
		assertReorderedTo(WoundDeckActivity.class, activity);

		// Later visit: the running screen is brought back at once.
		start(OopsDeckActivity.class);
		click(activity, R.id.home_oops);
		assertReorderedTo(OopsDeckActivity.class, activity);
		// On this later visit no intro frame is laid over the screen.
		assertNull(frame.findViewById(R.id.oops_deck_frame));
	}

	@Test
	public void introFrameGoesAfterTwoPauses() throws Exception {
		// Taps home_oops so that the oops intro frame covers this screen.
		DeckScreens.introFrameGoesAfterTwoPauses(AdventureDeckActivity.class, R.id.adventure_deck_frame, R.id.home_oops,
				R.id.oops_deck_frame);
	}

	@Test
	public void restartPanelYesStartsNewGameAndNoRemovesIt() {
		AdventureDeckActivity activity = start(AdventureDeckActivity.class);
		click(activity, R.id.home_restart);
		ViewGroup panel = (ViewGroup) activity.findViewById(R.id.restartScreen);
		assertEquals("Start New Game", texts(panel).get(0));
		ViewGroup buttons = (ViewGroup) panel.getChildAt(1);
		// The second button in the panel's button row is NO.
		buttons.getChildAt(1).performClick();
		assertNull(activity.findViewById(R.id.restartScreen));
		assertNull(nextStarted(activity));

		click(activity, R.id.home_restart);
		buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.restartScreen)).getChildAt(1);
		assertEquals("YES", texts(buttons).get(0));
		buttons.getChildAt(0).performClick();
		Intent restart = nextStarted(activity);
		assertEquals(AdventureDeckActivity.class.getName(), restart.getComponent().getClassName());
		// The restart clears the task and starts with exactly these two flags, and this screen
		// finishes.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void websiteButtonOpensTheAddress() {
		AdventureDeckActivity activity = start(AdventureDeckActivity.class);
		click(activity, R.id.wb_logo_button);
		Intent browser = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The logo button opens a view intent for a fixed address.
		assertEquals(Uri.parse("http://www.boardgame.example"), browser.getData());
	}
}
