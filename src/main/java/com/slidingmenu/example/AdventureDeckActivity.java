/*
 * Runs the adventure-deck screen. On create it loads every adventure card from the SQLite helper
 * into an AdventureDeck, and each draw takes one card and adds a new card view on top of the
 * shared adventure_deck_frame, or a reset panel once the deck is empty. A secondary sliding menu
 * lists the drawn stack through AdventureBaseAdapter, and tapping an entry brings the card view
 * with the matching id to the front. The header is brought forward after every change so cards
 * never cover it. The wound and oops buttons may first show a start overlay and then switch
 * activities on a timer, and onPause schedules removal of those overlays.
 */
package com.slidingmenu.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AdventureDeckActivity extends BaseActivity {
    SqlLiteDbHelper dbHelper;
    ListView list;
    /**
     * Card list read from the database in populateAdventureDeck and handed to the deck; it is
     * replaced whenever that method runs.
     */
    ArrayList<AdventureCard> adventureCards;
    /**
     * Holds both the cards still to draw and the stack of drawn cards; it must be set by
     * populateAdventureDeck before createListView builds the adapter from its stack.
     */
    AdventureDeck adventureDeck;
    /**
     * Row list in the secondary menu; unselectAllListItems looks it up again by id each time it
     * runs.
     */
    private ListView cardsListView;
    /**
     * Built over the deck's stack cards; drawAdventureCard and the row click handler call
     * notifyDataSetChanged so the list shows each new draw.
     */
    private AdventureBaseAdapter adapter;
    public AdventureDeckActivity() {
        super(R.string.left_and_right);
    }

    /**
     * Builds one card view and appends it to the deck frame, so it draws over the cards added
     * before it. Sections are stacked vertically in a fixed order: the inflated header with title
     * and shadow points, an optional warning, the description, optional GM notes, an optional
     * chart image and an optional stat image. The ScrollView receives the card's id, which is what
     * the list click handler searches for. createHighlightCard repeats this layout with other
     * colours, so a change here usually needs the same change there.
     */
    public void createCard(AdventureCard currentCard) {
        Context context = getApplicationContext();
        ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
        ScrollView scrollview = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A null root means the inflated header's own layout_ attributes are not applied; it takes
        // the LinearLayout's default params when added.
        View adventureCard = inflater.inflate(R.layout.adventure_card, null);
        layout.addView(adventureCard);
        scrollview.setBackgroundColor(0xFFCFD3D9);
        // create title to go in the card
        TextView titleView = (TextView) adventureCard.findViewById(R.id.adventureTitle);
        titleView.setText(currentCard.getTitle());
        // The shadow value is shown with a plain suffix, so a shadow of 3 reads as "3  SP".
        TextView shadowView = (TextView) adventureCard.findViewById(R.id.adventureShadow);
        // create shadow points text for card
        shadowView.setText(currentCard.getShadow() + "  SP");
        // If a warning exists, create a warning to display
        // The warning, notes, chart and stat sections are added only when their value is non-null
        // and non-empty. An empty string skips the section just like null does.
        if (currentCard.getWarning() != null && currentCard.getWarning().length() > 0) {
            LinearLayout.LayoutParams warningParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            warningParams.setMargins(0, 20, 0, 0);
            TextView warning = new TextView(this);
            // create warning text
            warning.setText(currentCard.getWarning());
            warning.setTextAppearance(this, R.style.adventureCardWarning);
            warning.setLineSpacing(0, 1.1f);
            warning.setGravity(Gravity.LEFT);
            warning.setBackgroundColor(0x26000000);
            warning.setPadding(30, 10, 30, 10);
            warning.setLayoutParams(warningParams);
            layout.addView(warning);
        }
        // Create description text to add to the card
        LinearLayout.LayoutParams descriptParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptParams.setMargins(30, 20, 30, 0);
        TextView description = new TextView(this);
        description.setText(currentCard.getDescription());
        description.setTextAppearance(this, R.style.adventureCardText);
        description.setLineSpacing(0, 1.1f);
        description.setGravity(Gravity.LEFT);
        description.setBackgroundColor(0xCCFFFFFF);
        description.setPadding(20, 20, 20, 20);
        description.setLayoutParams(descriptParams);
        layout.addView(description);
        // create GM Notes section
        if (currentCard.getNotes() != null && currentCard.getNotes().length() > 0) {
            // create GM Notes title box
            LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            resultParams.setMargins(30, 40, 0, 0);
            // With the STROKE style only the rectangle's outline is painted, giving the GM NOTES
            // label a 4-pixel black border and no fill.
            ShapeDrawable sd = new ShapeDrawable();
            sd.setShape(new RectShape());
            sd.getPaint().setColor(0xff000000);
            sd.getPaint().setStrokeWidth(4f);
            sd.getPaint().setStyle(Paint.Style.STROKE);
            TextView result = new TextView(this);
            result.setText("GM NOTES");
            result.setTextAppearance(this, R.style.gmNotes);
            result.setGravity(Gravity.LEFT);
            result.setLayoutParams(resultParams);
            result.setBackground(sd);
            result.setPadding(20, 0, 20, 0);
            layout.addView(result);
            // create box for gm notes information
            LinearLayout.LayoutParams notesParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            notesParams.setMargins(30, 20, 20, 20);
            TextView notes = new TextView(this);
            notes.setText(currentCard.getNotes());
            notes.setTextAppearance(this, R.style.adventureCardText);
            notes.setLineSpacing(0, 1.1f);
            notes.setGravity(Gravity.LEFT);
            notes.setLayoutParams(notesParams);
            layout.addView(notes);
        }
        // If a chart needs to be displayed, display it
        if (currentCard.getChartImage() != null && currentCard.getChartImage().length() > 0) {
            LinearLayout.LayoutParams chartImageParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // GetImage resolves the card's image name to a drawable resource, and adjustViewBounds
            // makes the view keep the drawable's aspect ratio while it fills the width.
            ImageView chartImage = new ImageView(getBaseContext());
            chartImage.setImageDrawable(GetImage(context, currentCard.getChartImage()));
            chartImageParam.setMargins(5, 0, 0, 10);
            chartImage.setAdjustViewBounds(true);
            chartImageParam.gravity = Gravity.TOP;
            layout.addView(chartImage, chartImageParam);
        }
        // If a stat needs to be displayed, display it
        if (currentCard.getStatImage() != null && currentCard.getStatImage().length() > 0) {
            LinearLayout.LayoutParams statImageParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView statImage = new ImageView(getBaseContext());
            statImage.setImageDrawable(GetImage(context, currentCard.getStatImage()));
            statImageParam.setMargins(5, 0, 0, 10);
            statImage.setAdjustViewBounds(true);
            statImageParam.gravity = Gravity.TOP;
            layout.addView(statImage, statImageParam);
        }
        // set id of the card to the one provided from the deck.
        scrollview.setId(currentCard.getID());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(0, 250, 0, 0);
        // The LinearLayout is the ScrollView's only child; a ScrollView accepts just one direct
        // child, so every section goes inside the layout.
        scrollview.addView(layout);
        // Appending puts the new card at the end of the frame's children, which draws it above all
        // earlier cards.
        adventureDeckFrame.addView(scrollview);
        RelativeLayout adventureHeader = (RelativeLayout) findViewById(R.id.adventure_header);
        // bringToFront moves the header to the end of its parent's children, so it draws above the
        // card that was just added.
        adventureHeader.bringToFront();
    }

    /**
     * Builds a highlight card in the same way and order as createCard. It differs in the inflated
     * header layout, the darker background, the white GM NOTES border and text styles, and the
     * HTML shadow label. drawAdventureCard picks this builder only when the card's notes contain
     * the brawl marker.
     */
    public void createHighlightCard(AdventureCard currentCard) {
        Context context = getApplicationContext();
        ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
        ScrollView scrollview = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View adventureCard = inflater.inflate(R.layout.adventure_highlight_card, null);
        layout.addView(adventureCard);
        scrollview.setBackgroundColor(0xFF778493);
        // create title to go in the card
        TextView titleView = (TextView) adventureCard.findViewById(R.id.adventureTitle);
        titleView.setText(currentCard.getTitle());
        TextView shadowView = (TextView) adventureCard.findViewById(R.id.adventureShadow);
        // create shadow points text for card
        shadowView.setText(Html.fromHtml(currentCard.getShadow() + "<font color=#FFFFFF>&nbsp;&nbsp;SP</font>"));
        // If a warning exists, create a warning to display
        if (currentCard.getWarning() != null && currentCard.getWarning().length() > 0) {
            LinearLayout.LayoutParams warningParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            warningParams.setMargins(0, 20, 0, 0);
            TextView warning = new TextView(this);
            // create warning text
            warning.setText(currentCard.getWarning());
            warning.setTextAppearance(this, R.style.adventureCardWarning);
            warning.setLineSpacing(0, 1.1f);
            warning.setGravity(Gravity.LEFT);
            warning.setBackgroundColor(0x26000000);
            warning.setPadding(30, 10, 30, 10);
            warning.setLayoutParams(warningParams);
            layout.addView(warning);
        }
        // Create description text to add to the card
        LinearLayout.LayoutParams descriptParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptParams.setMargins(30, 20, 30, 0);
        TextView description = new TextView(this);
        description.setText(currentCard.getDescription());
        description.setTextAppearance(this, R.style.adventureCardText);
        description.setLineSpacing(0, 1.1f);
        description.setGravity(Gravity.LEFT);
        description.setBackgroundColor(0xCCFFFFFF);
        description.setPadding(20, 20, 20, 20);
        description.setLayoutParams(descriptParams);
        layout.addView(description);
        // create GM Notes section
        if (currentCard.getNotes() != null && currentCard.getNotes().length() > 0) {
            // create GM Notes title box
            LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            resultParams.setMargins(30, 40, 0, 0);
            ShapeDrawable sd = new ShapeDrawable();
            sd.setShape(new RectShape());
            // A white outline and white text styles are used here in place of createCard's black
            // ones.
            sd.getPaint().setColor(0xffffffff);
            sd.getPaint().setStrokeWidth(4f);
            sd.getPaint().setStyle(Paint.Style.STROKE);
            TextView result = new TextView(this);
            result.setText("GM NOTES");
            result.setTextAppearance(this, R.style.gmNotesWhite);
            result.setGravity(Gravity.LEFT);
            result.setLayoutParams(resultParams);
            result.setBackground(sd);
            result.setPadding(20, 0, 20, 0);
            layout.addView(result);
            // create box for gm notes information
            LinearLayout.LayoutParams notesParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            notesParams.setMargins(30, 20, 20, 20);
            TextView notes = new TextView(this);
            notes.setText(currentCard.getNotes());
            notes.setTextAppearance(this, R.style.adventureCardTextWhite);
            notes.setLineSpacing(0, 1.1f);
            notes.setGravity(Gravity.LEFT);
            notes.setLayoutParams(notesParams);
            layout.addView(notes);
        }
        // If a chart needs to be displayed, display it
        if (currentCard.getChartImage() != null && currentCard.getChartImage().length() > 0) {
            LinearLayout.LayoutParams chartImageParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView chartImage = new ImageView(getBaseContext());
            chartImage.setImageDrawable(GetImage(context, currentCard.getChartImage()));
            chartImageParam.setMargins(5, 0, 0, 10);
            chartImage.setAdjustViewBounds(true);
            chartImageParam.gravity = Gravity.TOP;
            layout.addView(chartImage, chartImageParam);
        }
        // If a stat needs to be displayed, display it
        if (currentCard.getStatImage() != null && currentCard.getStatImage().length() > 0) {
            LinearLayout.LayoutParams statImageParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView statImage = new ImageView(getBaseContext());
            statImage.setImageDrawable(GetImage(context, currentCard.getStatImage()));
            statImageParam.setMargins(5, 0, 0, 10);
            statImage.setAdjustViewBounds(true);
            statImageParam.gravity = Gravity.TOP;
            layout.addView(statImage, statImageParam);
        }
        // set id of the card to the one provided from the deck.
        scrollview.setId(currentCard.getID());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(0, 250, 0, 0);
        scrollview.addView(layout);
        adventureDeckFrame.addView(scrollview);
        RelativeLayout adventureHeader = (RelativeLayout) findViewById(R.id.adventure_header);
        adventureHeader.bringToFront();
    }

    /**
     * Builds the end-of-deck panel: a heading, an explanation and a reset button in a
     * non-scrolling vertical layout with a white background. The panel is added to the deck frame
     * with a 250-pixel top margin and a fixed height of 2000 pixels, then the header is brought
     * back to the front. drawAdventureCard passes 0 as lastID, and each draw on an empty deck
     * appends one more panel.
     */
    public void createFinalCard(int lastID) {
        ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // layout for head text
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 540-pixel top margin pushes the heading well down inside the tall panel.
        params.setMargins(0, 540, 0, 2);
        TextView head = new TextView(this);
        head.setText("Adventure Cards Finished");
        head.setTextAppearance(this, R.style.resetHeadBlack);
        head.setLineSpacing(0, 1.1f);
        head.setGravity(Gravity.CENTER);
        head.setLayoutParams(params);
        layout.addView(head);
        // description
        LinearLayout.LayoutParams descriptParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptParams.setMargins(90, 0, 90, 0);
        TextView description = new TextView(this);
        description.setText("All Adventure Cards have been used. Use the button below to reset the Adventure Deck.");
        description.setTextAppearance(this, R.style.resetTextBlack);
        description.setLineSpacing(0, 1.1f);
        description.setGravity(Gravity.CENTER);
        description.setLayoutParams(descriptParams);
        layout.addView(description);

        // create reset button
        LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        resultParams.setMargins(280, 30, 280, 0);
        // Same stroke-only black rectangle as the GM NOTES label, used here as the reset button's
        // border.
        ShapeDrawable sd = new ShapeDrawable();
        sd.setShape(new RectShape());
        sd.getPaint().setColor(0xff000000);
        sd.getPaint().setStrokeWidth(4f);
        sd.getPaint().setStyle(Paint.Style.STROKE);
        Button reset = new Button(this);
        reset.setText("Reset Adventure Deck");
        reset.setPadding(10, 10, 10, 10);
        reset.setTextAppearance(this, R.style.resetButtonBlack);
        reset.setGravity(Gravity.CENTER);
        reset.setLayoutParams(resultParams);
        reset.setBackground(sd);
        reset.setHeight(20);
        layout.addView(reset);
        reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a fresh instance of this activity. Its onCreate reloads every card from
                // the database, which is how the deck gets reset. The current instance is closed.
                Intent intent = new Intent(AdventureDeckActivity.this, AdventureDeckActivity.class);
                startActivity(intent);
                finish();
            }
        });
        layout.setBackgroundColor(0xffffffff);
        // The id comes from the caller; drawAdventureCard always passes 0.
        layout.setId(lastID);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(0, 250, 0, 0);
        // Setting height after construction replaces the MATCH_PARENT height with a fixed 2000
        // pixels, while the width still matches the parent.
        layoutParam.height = 2000;
        adventureDeckFrame.addView(layout, layoutParam);
        RelativeLayout adventureHeader = (RelativeLayout) findViewById(R.id.adventure_header);
        adventureHeader.bringToFront();
    }

    /**
     * Wires up the previous-cards list in the secondary menu. A row tap refreshes the adapter and
     * clears the selected state on every visible row. It then marks the tapped row's title and
     * description as selected and reads the card at the same position from the deck's stack.
     * Finally it brings that card's view and the header to the front and closes the menu. The
     * position only matches if the adapter shows the stack in the same order as getStackCards
     * returns it.
     */
    private void createListView() {
        cardsListView = (ListView) findViewById(R.id.previous_list);
        cardsListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // create array adapter
        adapter = new AdventureBaseAdapter(this, adventureDeck.getStackCards());
        cardsListView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.notifyDataSetChanged();
                unselectAllListItems();
                TextView txtDesc = (TextView)view.findViewById(R.id.desc);
                TextView txtTitle = (TextView)view.findViewById(R.id.title);
                txtTitle.setSelected(true);
                txtDesc.setSelected(true);
                AdventureCard card = adventureDeck.getStackCards().get(position);
                ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
                // Depends on a view with this card's id having been added by createCard or
                // createHighlightCard when the card was drawn.
                View currentCard = adventureDeckFrame.findViewById(card.getID());
                currentCard.bringToFront();
                RelativeLayout adventureHeader = (RelativeLayout) findViewById(R.id.adventure_header);
                adventureHeader.bringToFront();
                // Closes the sliding menu so the card that was just raised is visible.
                getSlidingMenu().showContent();
            }
        });
        cardsListView.setAdapter(adapter);
    }

    /**
     * Clears the selected state of the title and description in each row view. getChildCount
     * counts only the row views currently attached to the list, not every item in the adapter.
     */
    private void unselectAllListItems() {
        cardsListView = (ListView) findViewById(R.id.previous_list);
        for(int i=0; i<cardsListView.getChildCount();i++){
            View view = cardsListView.getChildAt(i);
            View txtDesc = view.findViewById(R.id.desc);
            View txtTitle = view.findViewById(R.id.title);
            txtTitle.setSelected(false);
            txtDesc.setSelected(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) this.getApplication()).setOopsExists(false);
        ((MyApplication) this.getApplication()).setWoundExists(false);
        // LEFT_RIGHT enables both a primary menu and the secondary menu set below, and full-screen
        // touch mode lets a swipe anywhere on the content open either one.
        getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
        getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        populateAdventureDeck();
        getSupportActionBar().hide();
        setContentView(R.layout.adventure_deck_frame);
        getSlidingMenu().setSecondaryMenu(R.layout.previous_deck_list);
        getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);
        ImageButton showMenuButton = (ImageButton)findViewById(R.id.show_menu_button);
        showMenuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showMainMenu(v);
            }
        });
        ImageButton showPreviousButton = (ImageButton)findViewById(R.id.show_previous_button);
        showPreviousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPreviousMenu(v);
            }
        });
        // The button with id draw_wound draws from the adventure deck.
        Button drawWound = (Button)findViewById(R.id.draw_wound);
        drawWound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawAdventureCard(v);
            }
        });

        Button adventure = (Button)findViewById(R.id.home_discovery);
        adventure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This deck is already showing, so the adventure button only closes the menu with
                // an animation.
                getSlidingMenu().showContent(true);
            }
        });

        Button wound = (Button)findViewById(R.id.home_wounds);
        wound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                woundRedirect();
            }
        });

        Button oops = (Button)findViewById(R.id.home_oops);
        oops.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                oopsRedirect();
            }
        });

        createListView();
        // no transition animation
        overridePendingTransition(0,0);
    }

    /**
     * Switches to OopsDeckActivity. If the application flag is false, the oops_deck_frame overlay
     * is first added on top of the deck frame and the menu is closed, and the activity starts
     * about 1000 ms later from a Timer thread. Otherwise it starts at once. REORDER_TO_FRONT
     * brings an existing OopsDeckActivity in the task forward rather than stacking a new one. This
     * method does not set the flag.
     */
    private void oopsRedirect() {
        Boolean oopsDoesExist = ((MyApplication) this.getApplication()).getOopsExists();
        final ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (!oopsDoesExist) {
            // A click already runs on the UI thread, so runOnUiThread runs this block at once,
            // before the timer is scheduled.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View oopsDeckStart = inflater.inflate(R.layout.oops_deck_frame, null);
                    adventureDeckFrame.addView(oopsDeckStart);
                    getSlidingMenu().showContent(true);
                }
            });
            // Each Timer owns a background thread. Cancelling it inside the task ends that thread
            // after this single run, and startActivity is called from that background thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    Intent intent = new Intent(AdventureDeckActivity.this, OopsDeckActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }, 1000);
        }
        else {
            Intent intent = new Intent(this, OopsDeckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    /**
     * Mirrors oopsRedirect for the wound deck. When the wound flag is false, the wound_deck_frame
     * overlay appears first and WoundDeckActivity starts about 1000 ms later. Otherwise the
     * activity starts immediately, again with REORDER_TO_FRONT.
     */
    private void woundRedirect() {
        Boolean woundDoesExist = ((MyApplication) this.getApplication()).getWoundExists();
        final ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (!woundDoesExist) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View woundDeckStart = inflater.inflate(R.layout.wound_deck_frame, null);
                    adventureDeckFrame.addView(woundDeckStart);
                    getSlidingMenu().showContent(true);
                }
            });
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    Intent intent = new Intent(AdventureDeckActivity.this, WoundDeckActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }, 1000);
        }
        else {
            Intent intent = new Intent(this, WoundDeckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewGroup adventureDeckFrame = (ViewGroup) findViewById(R.id.adventure_deck_frame);
        final View oopDeck = adventureDeckFrame.findViewById(R.id.oops_deck_frame);
        final View woundDeck = adventureDeckFrame.findViewById(R.id.wound_deck_frame);
        // findViewById returns null when no overlay with this id was added, so no timer is created
        // for it.
        if (oopDeck != null) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    AdventureDeckActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The false argument opens the menu without animation.
                            getSlidingMenu().showMenu(false);
                            // The parent is whatever the frame was added to, which is
                            // adventureDeckFrame in the redirect methods, and null once an
                            // earlier pause's removal has run.
                            ViewGroup parent = (ViewGroup) oopDeck.getParent();
                            if (parent != null) {
                                parent.removeView(oopDeck);
                            }
                        }
                    });
                }
            }, 2000);
        }

        // Same delayed removal as the oops overlay above, applied to the wound overlay.
        if (woundDeck != null) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    AdventureDeckActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSlidingMenu().showMenu(false);
                            // getParent is null once an earlier removal has run, and the check
                            // skips removing the view a second time.
                            ViewGroup parent = (ViewGroup) woundDeck.getParent();
                            if (parent != null) {
                                parent.removeView(woundDeck);
                            }
                        }
                    });
                }
            }, 2000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0,0);
        getSlidingMenu().showContent(true);
    }

    /**
     * Draws one card on each press. It clears the list selection, then shows the drawn card with
     * the matching builder or, when the deck count is zero, appends the reset panel with id 0. It
     * then refreshes the list adapter. With one card left, the first press shows that card, and
     * each later press adds another reset panel.
     */
    public void drawAdventureCard(View v) {
        int lastID = 0;
        // Adventure Deck
        int dCount = adventureDeck.getDeckCount();
        unselectAllListItems();
        if (dCount > 0) {
            // present the card;
            AdventureCard currentCard = adventureDeck.drawCard();
            // The null check skips cards without notes. contains is case-sensitive and finds the
            // marker anywhere in the notes, so only this exact uppercase text selects the
            // highlight builder.
            if (currentCard.getNotes() != null && currentCard.getNotes().contains("THIS BEGINS THE BRAWL")){
                createHighlightCard(currentCard);
            } else {
                createCard(currentCard);
            }
        } else {
            createFinalCard(lastID);
        }
        // Update adapter / listview
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the deck with a new one filled with every adventure card from the database, then
     * closes the database. onCreate calls this, and the reset button relies on it by starting a
     * fresh instance of this activity.
     */
    public void populateAdventureDeck() {
        adventureDeck = new AdventureDeck();
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();

        adventureCards = dbHelper.GetAdventureCards();
        adventureDeck.setDeckCards(adventureCards);
        dbHelper.close(); // close the database
    }

    /**
     * Looks up a drawable in this app's package by resource name without extension, so "foo"
     * resolves to res/drawable/foo. getIdentifier returns 0 when no drawable has that name, and
     * getDrawable(0) then throws Resources.NotFoundException.
     */
    public static Drawable GetImage (Context c, String ImageName) {
        return c.getResources().getDrawable
                (c.getResources().getIdentifier(ImageName, "drawable", c.getPackageName()));
    }
}
