/*
 * Data holder for one wound card: an integer id plus four text fields (type, description, routs,
 * aftermath), each public and also reachable through a getter and setter pair.
 */
package com.slidingmenu.example;

public class WoundCard {
	/* Wound Deck Card Attribute Definitions */
		
	    public int _cardid;
	    /**
	     * The empty-string defaults are replaced by whatever the constructor receives, null
	     * included.
	     */
	    public String type = "";
	    public String description = "";
	    public String routs = "";
	    public String aftermath = "";       
	    
	    /* Create Methods to Get and Set Card Attributes */ 
	    
	    /* Public Card Composition */
	    public WoundCard(int cardid,String type, String description, String routs,String aftermath) {
	        // Four of the arguments are Strings, so swapping two of them at a call site compiles
	        // silently and mislabels the card.
	        this._cardid = cardid;
	    	this.type = type;
	        this.description = description;
	        this.routs = routs;
	        this.aftermath = aftermath;
	    }

	    //Getter & Setter for Each Field Value
	    public int getID() {
			// The field is _cardid, but the accessor pair is named getID and setID.
			return _cardid;
		}

		public void setID(int  cardid) {
			_cardid = cardid;
		}
		
	    public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
		
		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getRouts() {
			return routs;
		}

		public void setRouts(String routs) {
			this.routs = routs;
		}
		
		public String getAftermath() {
			return aftermath;
		}

		public void setAftermath(String aftermath) {
			this.aftermath = aftermath;
		}              
	    
}
