/*
 * Builds and reads the card database. On the first open, SQLiteOpenHelper calls onCreate, which
 * runs the asset SQL script one statement at a time. openDataBase must then be called before any
 * of the three Get methods. Each Get method queries one table ordered by id, turns every row into
 * a card object, and closes its cursor before it returns the list. The readers share the database
 * handle kept in a field.
 */
package com.slidingmenu.example;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the cards of the three decks. The database is built on first open from the SQL script
 * shipped in the assets.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "cards.db";
	private static final int DATABASE_VERSION = 1;
	private static final String CARD_SCRIPT = "cards.sql";
	private final Context context;
	private SQLiteDatabase database;

	public SqlLiteDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Statements in the script end with a semicolon at the end of a line.
		try {
			InputStream in = context.getAssets().open(CARD_SCRIPT);
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one string.
			String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			// Splits where a semicolon is followed by optional whitespace and then a newline. For
			// example, "A;\nB;\n" gives "A" and "B", and the trailing empty piece is dropped. A
			// semicolon in the middle of a line does not split.
			for (String statement : script.split(";\\s*\n")) {
				// Skips blank pieces, such as whitespace left after the last statement.
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			// An unreadable script surfaces as an unchecked exception from the call that opened
			// the database.
			throw new RuntimeException("Cannot read " + CARD_SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void openDataBase() {
		// Until this runs, database is null and every Get method fails.
		database = getReadableDatabase();
	}

	public ArrayList<AdventureCard> GetAdventureCards() {
		ArrayList<AdventureCard> cards = new ArrayList<AdventureCard>();
		Cursor c = database.rawQuery("SELECT id, shadow, title, warning, description, notes, stat_image, chart_image"
				+ " FROM adventure_cards ORDER BY id", null);
		while (c.moveToNext()) {
			cards.add(new AdventureCard(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getString(5), c.getString(6), c.getString(7)));
		}
		c.close();
		return cards;
	}

	public ArrayList<WoundCard> GetWoundCards() {
		ArrayList<WoundCard> cards = new ArrayList<WoundCard>();
		Cursor c = database.rawQuery("SELECT id, type, description, routs, aftermath FROM wound_cards ORDER BY id", null);
		while (c.moveToNext()) {
			cards.add(new WoundCard(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
		}
		c.close();
		return cards;
	}

	public ArrayList<OopsCard> GetOopsCardsByType(String type) {
		ArrayList<OopsCard> cards = new ArrayList<OopsCard>();
		// The type is bound as a query argument, so it is matched as one literal value whatever
		// quotes it holds.
		Cursor c = database.rawQuery("SELECT id, type, title, description, result FROM oops_cards WHERE type = ? ORDER BY id",
				new String[] { type });
		while (c.moveToNext()) {
			cards.add(new OopsCard(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
		}
		c.close();
		return cards;
	}
}
