/*
 * Keeps a shuffled deck of wound cards and, on each draw, moves the first card onto a stack of
 * drawn cards. Call setDeckCards first, because the deck starts empty and drawCard then throws.
 */
package com.slidingmenu.example;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;

public class WoundDeck {
	private static final String TAG = "WoundDeck";
	SqlLiteDbHelper dbHelper;
	Cursor WoundCardData;	
	private String myField = "Testings";																			
	private ArrayList<WoundCard> deck = new ArrayList<WoundCard>();	
	private ArrayList<WoundCard> stack = new ArrayList<WoundCard>();
	
	//Get Methods
	public ArrayList<WoundCard> getDeckCards() {
		return deck;
	}
	
	/**
	 * Returns the live list, so callers see each new draw.
	 */
	public ArrayList<WoundCard> getStackCards() {
		return stack;
	}
	
	public String getMyField() {
		return myField;
	}
	
	public int getDeckCount() {
		return deck.size();
	}
	
	public int getStackCount() {
		return stack.size();
	}
				
	//Set and shuffle the Wound Deck
	public void setDeckCards(ArrayList<WoundCard> arrData) {
		// The caller's list is kept, not copied, so shuffling and drawing change that list too.
		deck = arrData;
		Collections.shuffle(deck);
	}

	//Move the top card from the deck to the stack
	public WoundCard drawCard(){
		WoundCard card = deck.get(0);
		deck.remove(card);
		stack.add(card);
		return card;
	}
	
}
