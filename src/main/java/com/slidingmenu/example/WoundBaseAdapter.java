/*
 * Binds drawn wound cards to the shared card row. A wound card has no title, so its type fills the
 * title line, with the description beneath.
 */
package com.slidingmenu.example;

import android.content.Context;

import java.util.ArrayList;

/**
 * The drawn wound cards in the right menu.
 */
public class WoundBaseAdapter extends CardBaseAdapter<WoundCard> {

	public WoundBaseAdapter(Context context, ArrayList<WoundCard> cards) {
		super(context, cards);
	}

	@Override
	protected String getTitle(WoundCard card) {
		return card.getType();
	}

	@Override
	protected String getDescription(WoundCard card) {
		return card.getDescription();
	}
}
