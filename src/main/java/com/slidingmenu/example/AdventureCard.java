/*
 * Plain data holder for one adventure card: an integer id plus seven text fields, each with a
 * getter and setter. All fields are public, so code can read or change them without the accessors,
 * and nothing here checks or converts any value.
 */
package com.slidingmenu.example;

public class AdventureCard {
    public int _cardid; //adventure card id
    public String shadow = "";
    public String title = ""; //card title
    public String warning = "";
    public String description = "";
    public String notes = ""; //notes
    public String statImage = "";
    public String chartImage = "";


    /**
     * Copies every argument straight into its field, so the empty-string defaults above last only
     * until construction, and a null argument is stored as null.
     */
    public AdventureCard(int id, String shadow, String title, String warning,
                         String description, String notes, String statImage, String chartImage) {
        this._cardid = id;
        this.shadow = shadow;
        this.title = title;
        this.warning = warning;
        this.description = description;
        this.notes = notes;
        this.statImage = statImage;
        this.chartImage = chartImage;
    }

    /**
     * The id lives in _cardid, and getID and setID are the accessors for it.
     */
    public int getID() {
        return _cardid;
    }

    public void setID(int id) {
        this._cardid = id;
    }

    public String getShadow() {
        return shadow;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Holds the image as a string only; nothing here loads or checks it.
     */
    public String getStatImage() {
        return statImage;
    }

    public void setStatImage(String statImage) {
        this.statImage = statImage;
    }

    public String getChartImage() {
        return chartImage;
    }

    public void setChartImage(String chartImage) {
        this.chartImage = chartImage;
    }
}
