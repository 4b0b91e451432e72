/*
 * Binds drawn adventure cards to the shared card row by handing each card's own title and
 * description to CardBaseAdapter.
 */
package com.slidingmenu.example;

import android.content.Context;

import java.util.ArrayList;

/**
 * The drawn adventure cards in the right menu.
 */
public class AdventureBaseAdapter extends CardBaseAdapter<AdventureCard> {

	public AdventureBaseAdapter(Context context, ArrayList<AdventureCard> cards) {
		super(context, cards);
	}

	@Override
	protected String getTitle(AdventureCard card) {
		return card.getTitle();
	}

	@Override
	protected String getDescription(AdventureCard card) {
		return card.getDescription();
	}
}
