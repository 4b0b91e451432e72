/*
 * Binds a list of cards to list rows. getCount and getItem read the list passed in. getView reuses
 * or inflates a previous_list_row layout and fills its title and desc text views through the two
 * abstract hooks that each subclass supplies.
 */
package com.slidingmenu.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists a deck's drawn cards over its live stack list, in draw order, one row each with a title
 * and a description. The subclasses say which text of their card goes in each.
 */
public abstract class CardBaseAdapter<T> extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<T> cards;

	public CardBaseAdapter(Context context, ArrayList<T> cards) {
		this.inflater = LayoutInflater.from(context);
		// The list reference is kept as given, so getCount always follows the list's current size.
		this.cards = cards;
	}

	protected abstract String getTitle(T card);

	protected abstract String getDescription(T card);

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public T getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id follows a row's place in the list, not the card it
		// holds.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled instead of inflated again. Inflating with attachToRoot false
		// leaves it to the list to add the row.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.previous_list_row, parent, false);
		T card = getItem(position);
		((TextView) row.findViewById(R.id.title)).setText(getTitle(card));
		((TextView) row.findViewById(R.id.desc)).setText(getDescription(card));
		return row;
	}
}
