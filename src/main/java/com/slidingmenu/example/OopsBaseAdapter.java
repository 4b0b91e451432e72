/*
 * Binds drawn oops cards to the shared card row: the title goes above the description. A card's
 * type and result are not shown in the row.
 */
package com.slidingmenu.example;

import android.content.Context;

import java.util.ArrayList;

/**
 * The drawn oops cards in the right menu.
 */
public class OopsBaseAdapter extends CardBaseAdapter<OopsCard> {

	public OopsBaseAdapter(Context context, ArrayList<OopsCard> cards) {
		super(context, cards);
	}

	@Override
	protected String getTitle(OopsCard card) {
		return card.getTitle();
	}

	@Override
	protected String getDescription(OopsCard card) {
		return card.getDescription();
	}
}
