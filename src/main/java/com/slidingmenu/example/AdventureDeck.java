/*
 * Keeps the undrawn deck and the stack of drawn cards; each draw moves the deck's front card onto
 * the end of the stack.
 */
package com.slidingmenu.example;

import java.util.ArrayList;
import java.util.Collections;

public class AdventureDeck {

    private static final String TAG = "AdventureDeck";

    private ArrayList<AdventureCard> deck = new ArrayList<AdventureCard>();
    private ArrayList<AdventureCard> stack = new ArrayList<AdventureCard>();

    public ArrayList<AdventureCard> getDeckCards() {
        return deck;
    }

    public ArrayList<AdventureCard> getStackCards() {
        return stack;
    }

    public int getDeckCount() {
        return deck.size();
    }

    public int getStackCount() {
        return stack.size();
    }

    /**
     * Keeps and shuffles the caller's own list in place, and leaves the stack as it was.
     */
    public void setDeckCards(ArrayList<AdventureCard> deck) {
        this.deck = deck;
        Collections.shuffle(this.deck);
    }

    /**
     * Throws IndexOutOfBoundsException when the deck is empty.
     */
    public AdventureCard drawCard() {
        AdventureCard card = deck.get(0);
        deck.remove(card);
        stack.add(card);
        return card;
    }
}
