/*
 * Holds three shuffled draw piles, for melee, missile and magick, plus one shared stack of drawn
 * cards. Each setter keeps the caller's list and shuffles it in place. Each draw takes the first
 * card of a pile and moves it onto the stack, so a card is always in exactly one list at a time.
 * The getters return the live lists, so changes made through them alter the deck.
 */
package com.slidingmenu.example;

import java.util.ArrayList;
import java.util.Collections;

public class OopsDeck 
{
	private static final String TAG = "OopsDeck";

	private ArrayList<OopsCard> meleeDeck = new ArrayList<OopsCard>();
	private ArrayList<OopsCard> missileDeck = new ArrayList<OopsCard>();
	private ArrayList<OopsCard> magickDeck = new ArrayList<OopsCard>();
	private ArrayList<OopsCard> stack = new ArrayList<OopsCard>();



	/**
	 * This is the same list object the deck draws from, not a copy.
	 */
	public ArrayList<OopsCard> getMeleeDeckCards() {
		return meleeDeck;

	}
	public ArrayList<OopsCard> getMissileDeck() {
		return missileDeck;

	}
	public ArrayList<OopsCard> getMagickDeck() {
		return magickDeck;

	}
	public ArrayList<OopsCard> getStackCards() {
		return stack;

	}
	public int getMeleeDeckCount() {
		return meleeDeck.size();
	}
	public int getMissileDeckCount() {
		return missileDeck.size();
	}
	public int getMagickDeckCount() {
		return magickDeck.size();
	}
	public int getStackCount() {
		return stack.size();
	}

	public void setMeleeDeckCards(ArrayList<OopsCard> deck)
	{
		this.meleeDeck = deck;
		// The list passed in is shuffled in place, so the caller's list is reordered too.
		Collections.shuffle(meleeDeck);
	}
	
	public void setMissileDeckCards(ArrayList<OopsCard> deck)
	{
		this.missileDeck = deck;
		Collections.shuffle(missileDeck);
	}
	
	public void setMagickDeckCards(ArrayList<OopsCard> deck)
	{
		this.magickDeck = deck;
		Collections.shuffle(magickDeck);
	}

	public OopsCard drawMeleeCard(){

		// On an empty pile, get(0) throws IndexOutOfBoundsException, so callers should check
		// getMeleeDeckCount first.
		OopsCard topCard = meleeDeck.get(0);
		//Remove that card from the meleeDeck
		meleeDeck.remove(topCard);
		//add that card to the stack
		stack.add(topCard);
		
		
		return topCard;
	}
	
	public OopsCard drawMissileCard(){

		OopsCard topCard = missileDeck.get(0);
		//Remove that card from the missileDeck
		missileDeck.remove(topCard);
		//add that card to the stack
		stack.add(topCard);
		
		return topCard;
	}
	
	/**
	 * Works like the other draws: with magick cards [A, B] and an empty stack, it returns A,
	 * leaving magick [B] and stack [A].
	 */
	public OopsCard drawMagickCard(){

		OopsCard topCard = magickDeck.get(0);
		//Remove that card from the magickDeck
		magickDeck.remove(topCard);
		//add that card to the stack
		stack.add(topCard);
		
		return topCard;
	}
	

}
