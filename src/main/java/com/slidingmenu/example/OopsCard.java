/*
 * Holds the five values of one oops card as public fields. The constructor sets them and plain
 * getters read them back; SqlLiteDbHelper builds these cards from rows of oops_cards.
 */
package com.slidingmenu.example;

/**
 * Plain holder for one oops card. The type names the deck it belongs to: Melee, Missile or
 * Magick.
 */
public class OopsCard {
	/* Oops Deck Card Attribute Definitions */

	    public int _cardid;
	    /**
	     * The empty-string defaults never survive construction: the constructor overwrites every
	     * field with whatever it is given, null included.
	     */
	    public String type = "";
	    public String title = "";
	    public String description = "";
	    public String result = "";

	    /* Public Card Composition */
	    public OopsCard(int cardid, String type, String title, String description, String result) {
	        this._cardid = cardid;
	        this.type = type;
	        this.title = title;
	        this.description = description;
	        this.result = result;
	    }

	    //Getter for Each Field Value
	    public int getID() {
			return _cardid;
		}

	    public String getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public String getDescription() {
			return description;
		}

		public String getResult() {
			return result;
		}

}
