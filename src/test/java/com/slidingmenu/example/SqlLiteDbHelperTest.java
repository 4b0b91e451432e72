/*
 * Checks the card database directly: each oops type must return exactly its count of cards, all of
 * that type and all with non-empty texts.
 */
package com.slidingmenu.example;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {

	@Test
	public void oopsCardsByTypeReturnsOnlyThatType() {
		SqlLiteDbHelper db = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
		db.openDataBase();
		String[] types = { "Melee", "Missile", "Magick" };
		int[] counts = { 5, 4, 5 };
		for (int i = 0; i < types.length; i++) {
			ArrayList<OopsCard> cards = db.GetOopsCardsByType(types[i]);
			assertEquals(counts[i], cards.size());
			for (OopsCard card : cards) {
				assertEquals(types[i], card.getType());
				assertFalse(card.getTitle().isEmpty() || card.getDescription().isEmpty() || card.getResult().isEmpty());
			}
		}
		// The whole string is bound as one type value, so the quotes in it match no row rather
		// than widening the query.
		assertTrue(db.GetOopsCardsByType("Melee' OR '1'='1").isEmpty());
		db.close();
	}
}
