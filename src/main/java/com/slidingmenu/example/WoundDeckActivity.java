package com.slidingmenu.example;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WoundDeckActivity extends BaseActivity  {
	ListView list;	
	SqlLiteDbHelper dbHelper;
	WoundDeck woundDeck;
	ArrayList<WoundCard> tmp;
	ArrayList<WoundCard> woundCards;
	private static final String TAG = "WoundDeckActivity";
	private ListView cardsListView;
	private WoundBaseAdapter adapter;
	
	/**
	 * Constructor to show the default content
	 * 
	 */
	public WoundDeckActivity() {
		super(R.string.left_and_right);
	}
	
	/**
	 * Takes a pulled WoundCard and creates the view layout to display the card in the activity.
	 * @param currentCard
	 */
	public void createCard(WoundCard currentCard) {
		// Create a new LinearLayout which will render wound cards from the deck.
		
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		//Also get the screen dimensions
		int width = size.x; 
		// Half the screen width minus half of the 300 px RESULT box set below, which centres the
		// box. For example, a width of 1080 gives 540 - 150 = 390, so the box spans 390 to 690
		// around the centre at 540.
		int centerMargin = ((width/2) - 150);
		
		// the frame that holds the drawn cards
		ViewGroup woundDeckFrame = (ViewGroup) this.findViewById(R.id.wound_deck_frame);
		
		LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams imageParam = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		View v = new ImageView(getBaseContext());
		ImageView image = new ImageView(v.getContext());
		if (currentCard.getType().equals("Knockout")) {
			image.setImageDrawable(v.getResources().getDrawable(R.drawable.card_knockout));
			// The width is set only for the four known types. Any other type leaves the image
			// without a drawable and at MATCH_PARENT width.
			imageParam.width = 800;
		} else if (currentCard.getType().equals("WarWound")) {
			image.setImageDrawable(v.getResources().getDrawable(R.drawable.card_warwound));
			imageParam.width = 800;
		} else if (currentCard.getType().equals("Maimed")) {
			image.setImageDrawable(v.getResources().getDrawable(R.drawable.card_maimed));
			imageParam.width = 800;
		} else if (currentCard.getType().equals("Kill")) {
			image.setImageDrawable(v.getResources().getDrawable(R.drawable.card_kill));
			imageParam.width = 800;
		}
			
		//Align image from top.. layout starts where the title bar ends
		imageParam.setMargins(0, 240, 0, 40);
		imageParam.gravity = Gravity.CENTER;
		
		layout.addView(image, imageParam);
        
		LinearLayout.LayoutParams descriptParams = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		descriptParams.setMargins(40, 0, 40, 0);
		
		TextView description = new TextView(this);
		description.setText(currentCard.getDescription());
		description.setTextAppearance(this, R.style.woundCardText);
		description.setLineSpacing(0, 1.1f);
		description.setGravity(Gravity.CENTER);
		description.setLayoutParams(descriptParams);
		layout.addView(description);
		
		LinearLayout.LayoutParams resultParams = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		resultParams.setMargins(centerMargin, 40, 0, 0);
		
		// Create border for TextView
		ShapeDrawable sd = new ShapeDrawable();
		sd.setShape(new RectShape());
		sd.getPaint().setColor(Color.WHITE);
		sd.getPaint().setStrokeWidth(4f);
		sd.getPaint().setStyle(Paint.Style.STROKE);
		
		TextView result = new TextView(this);
		result.setText("RESULT");
		result.setWidth(300);
		result.setTextAppearance(this, R.style.woundResult);
		result.setGravity(Gravity.CENTER_HORIZONTAL);
		result.setLayoutParams(resultParams);
		result.setBackground(sd);
		result.setPadding(20, 0, 20, 0);
		layout.addView(result);
		
		//Space before wound card text
		LinearLayout.LayoutParams resultTextParams = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		resultTextParams.setMargins(100, 0, 100, 0);
		
		TextView resultText = new TextView(this);
		resultText.setText(currentCard.getAftermath());
		resultText.setTextAppearance(this, R.style.woundResultText);
		resultText.setLineSpacing(0, 1.1f);
		resultText.setGravity(Gravity.CENTER);
		resultText.setLayoutParams(resultTextParams);
		layout.addView(resultText);
		
		LinearLayout.LayoutParams routImageParam = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		ImageView routImage = new ImageView(v.getContext());
		routImage.setImageDrawable(v.getResources().getDrawable(R.drawable.rout));
		routImageParam.width = 85;
		routImageParam.setMargins(0, 15, 0, 8);
		routImageParam.gravity = Gravity.CENTER;
		layout.addView(routImage, routImageParam);
		
		LinearLayout.LayoutParams params = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//Corresponds with textView marging of other text elements
		params.setMargins(90, 0, 90, 0);
		
		TextView routText = new TextView(this);
		routText.setText(currentCard.getRouts());
		routText.setTextAppearance(this, R.style.woundCardText);
		routText.setLineSpacing(0, 1.1f);
		routText.setGravity(Gravity.CENTER);
		routText.setLayoutParams(params);
		layout.addView(routText);
		
		layout.setBackgroundColor(Color.BLACK);
		// The list click handler finds this layout by the card's ID to bring it forward, so every
		// drawn card must keep its getID() as the view id.
		layout.setId(currentCard.getID()); // The newest element will depend on the drawn cards ID.
		
		LinearLayout.LayoutParams layoutParam = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//Cards offset by 250
		layoutParam.setMargins(0, 250, 0, 0); 
		layoutParam.height = 2000;
		// Each card is added after the earlier ones and so is drawn over them. Earlier cards stay
		// in the frame and can be raised again from the list.
		woundDeckFrame.addView(layout, layoutParam);
		// Forces the header bar to the front of the newly added layout
		RelativeLayout woundHeader = (RelativeLayout) this.findViewById(R.id.wound_header);
		// The new card now sits above the header, so the header is raised again after every add.
		woundHeader.bringToFront();
	}
	
	/**
	 * Final wound card drawn from deck finishing the deck.
	 * @param lastID
	 */
	public void createFinalCard(int lastID) {
		// Create a new LinearLayout which will render the final card.
		
		// the frame that holds the drawn cards
		ViewGroup woundDeckFrame = (ViewGroup) this.findViewById(R.id.wound_deck_frame);
		
		LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 540, 0, 2); 
		
		TextView head = new TextView(this);
		head.setText("Wound Cards Finished");
		head.setTextAppearance(this, R.style.woundCardHead);
		head.setLineSpacing(0, 1.1f);
		head.setGravity(Gravity.CENTER);
		head.setLayoutParams(params);
		layout.addView(head);
		
		LinearLayout.LayoutParams descriptParams = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		descriptParams.setMargins(90, 0, 90, 0);
		
		TextView description = new TextView(this);
		description.setText("All Wound Cards have been used. Use the button below to reset the Wound Deck.");
		description.setTextAppearance(this, R.style.woundCardText);
		description.setLineSpacing(0, 1.1f);
		description.setGravity(Gravity.CENTER);
		description.setLayoutParams(descriptParams);
		layout.addView(description);
		
		LinearLayout.LayoutParams resultParams = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		resultParams.setMargins(100, 30, 100, 0);
		
		// Create border for TextView
		ShapeDrawable sd = new ShapeDrawable();
		sd.setShape(new RectShape());
		sd.getPaint().setColor(Color.WHITE);
		sd.getPaint().setStrokeWidth(4f);
		sd.getPaint().setStyle(Paint.Style.STROKE);
		
		Button reset = new Button(this);
		reset.setText("Reset Wound Deck");
		reset.setTextAppearance(this, R.style.resetButton);
		reset.setGravity(Gravity.CENTER_HORIZONTAL);
		reset.setLayoutParams(resultParams);
		reset.setBackground(sd);
		layout.addView(reset);
		
		//Reset button functionality.
		reset.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				// No reorder flag is set here, so a new instance is started. Its onCreate reloads
				// the full deck from the database.
				Intent intent = new Intent(WoundDeckActivity.this, WoundDeckActivity.class);
				WoundDeckActivity.this.startActivity(intent);
				WoundDeckActivity.this.finish();
			}
		});
		
		layout.setBackgroundColor(Color.BLACK);
		layout.setId(lastID);
		
		LinearLayout.LayoutParams layoutParam = 
		          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//Cards offset by 250
		layoutParam.setMargins(0, 250, 0, 0); 
		layoutParam.height = 2000;
		woundDeckFrame.addView(layout, layoutParam);
		// Forces the header bar to the front of the newly added layout
		RelativeLayout woundHeader = (RelativeLayout) this.findViewById(R.id.wound_header);
		woundHeader.bringToFront();
	}
	
	/**
	 * Build a list of the selectable cards from the deck
	 */
	private void createListView() {
		cardsListView = (ListView) findViewById(R.id.previous_list);
		cardsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		adapter = new WoundBaseAdapter(this,
				woundDeck.getStackCards());

		//Sets sliding menu animation actions with item click
		cardsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				adapter.notifyDataSetChanged();
				// Clears the selected state on every visible row before the tapped row is
				// selected, so only one row scrolls its text at a time.
				unselectAllListItems();

				// set Selected to clear the ellipses across the text fields
				TextView txtDesc = (TextView) view.findViewById(R.id.desc);
				TextView txtTitle = (TextView) view.findViewById(R.id.title);
				txtTitle.setSelected(true);
				txtDesc.setSelected(true);
				// The card drawn at this list position
				WoundCard card = woundDeck.getStackCards().get(position);
				//Brings to front the selected wound card.
				View currentCard = findViewById(card.getID());
				// The lookup returns null if no layout carries this card's ID, and the next call
				// then throws.
				currentCard.bringToFront();
				//Brings the header to the front of the card layout.
				RelativeLayout woundHeader = (RelativeLayout) findViewById(R.id.wound_header);
				woundHeader.bringToFront();
		
				//Slides the wound card menu back into view.
				getSlidingMenu().showContent();
			
			}
		});

		cardsListView.setAdapter(adapter);

	}
	
	private void unselectAllListItems() {
		cardsListView = (ListView) findViewById(R.id.previous_list);
		// if we have access to the ListView reset all its item elipses
		for (int i = 0; i < cardsListView.getChildCount(); i++) {
			View view = cardsListView.getChildAt(i);
			View txtDesc = view.findViewById(R.id.desc);
			View txtTitle = view.findViewById(R.id.title);
			// Unset the text to enable elipses
			txtTitle.setSelected(false);
			txtDesc.setSelected(false);

		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tracks initial instantiation of Wound Deck Page.
		((MyApplication) this.getApplication()).setWoundExists(true);
		
		getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		// Load the wound deck
		populateWoundDeck();
		
		getSupportActionBar().hide();
		setContentView(R.layout.wound_deck_frame);
		
		getSlidingMenu().setSecondaryMenu(R.layout.previous_deck_list);
		getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);
		
		ImageButton showMenuButton = (ImageButton) findViewById(R.id.show_menu_button);
		showMenuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMainMenu(v);
			}
		});
		
		ImageButton showPreviousButton = (ImageButton) findViewById(R.id.show_previous_button);
		showPreviousButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPreviousMenu(v);
			}
		});
		
		Button drawWound = (Button) findViewById(R.id.draw_wound);
		drawWound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				drawWoundCard(v);
			}
		});
		
		Button adventure = (Button) findViewById(R.id.home_discovery);
		adventure.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(WoundDeckActivity.this, AdventureDeckActivity.class);
				//Add FLAG_ACTIVITY_REORDER_TO_FRONT
		        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				WoundDeckActivity.this.startActivity(intent);
			}
		});

		Button wound = (Button) findViewById(R.id.home_wounds);
		wound.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				getSlidingMenu().showContent(true);
			}
		});
		
		Button oops = (Button) findViewById(R.id.home_oops);
		oops.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				oopsRedirect();
			}
		});
	
		// This runs last because it needs the deck loaded by populateWoundDeck and the content and
		// secondary menu layouts already set.
		createListView();
		// A zero transition suppresses the open animation, matching the same call in onResume.
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Function that redirects the user to the oops deck
	 */
	private void oopsRedirect() {
		Boolean oopsDoesExist = ((MyApplication) this.getApplication()).getOopsExists();
		final ViewGroup woundDeckFrame = (ViewGroup) findViewById(R.id.wound_deck_frame);
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// On the first visit the oops frame is laid over this page for about a second before
		// OopsDeckActivity is started. Later visits go straight there.
		if(!oopsDoesExist) {
			// The caller is a click handler already on the UI thread, so this runs immediately.
			runOnUiThread(new Runnable() {
			    public void run() {
			    	View oopsDeckStart= inflater.inflate(R.layout.oops_deck_frame, null);
					woundDeckFrame.addView(oopsDeckStart);
					getSlidingMenu().showContent(true);
			    	}
			});
			// The Timer fires on its own background thread and starts the activity from there,
			// without touching views.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask(){
				@Override
				public void run(){
					timer.cancel();
					Intent intent = new Intent(WoundDeckActivity.this, OopsDeckActivity.class);
					// Reorder-to-front reuses an existing OopsDeckActivity when one is already
					// running.
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					WoundDeckActivity.this.startActivity(intent);
				}
			}, 1000);
		} else {
			Intent intent = new Intent(WoundDeckActivity.this, OopsDeckActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			WoundDeckActivity.this.startActivity(intent);
		}
	}
	

	@Override
	protected void onPause(){
		super.onPause();
		ViewGroup woundDeckFrame = (ViewGroup) this.findViewById(R.id.wound_deck_frame);
		// The oops overlay is present only after the first-visit redirect.
		final View oopDeck = woundDeckFrame.findViewById(R.id.oops_deck_frame);
		if(oopDeck != null) {
			// Removal is delayed 2000 ms so the overlay stays in place while the next screen comes
			// up. The menu is then shown without animation and the overlay detached, so it is gone
			// when this page is resumed.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask(){
				@Override
				public void run(){
					timer.cancel();
					runOnUiThread(new Runnable() {
					    public void run() {
					    	getSlidingMenu().showMenu(false);
							// null once an earlier pause's removal has run.
							ViewGroup parent = (ViewGroup) oopDeck.getParent();
							if(parent != null) {
								parent.removeView(oopDeck);
							}
					    	}
					});
					
					
				}
			}, 2000);
		}
	}
	  
	/**
	 * When activity is resumed we need to supress the animation.
	 */
	@Override
	protected void onResume() {
	  super.onResume();
	  overridePendingTransition(0, 0);
	  // Any open side menu is closed whenever this page comes back.
	  getSlidingMenu().showContent(true);

	}
	

    /**
     * Draws a wound card, or shows the final card when the deck is used up.
     * 
     * @param v
     */
	public void drawWoundCard(View v) {
		// This is always 0 here, so the final card layout always takes view id 0.
		int lastID = 0;
		
		// Check the deck cards available
		int dCount = woundDeck.getDeckCount();
		unselectAllListItems();
		// A card is drawn while any remains in the deck; once it is empty, the final
		// card is added instead of drawing.
		if (dCount > 0) {
			// draw a card from the deck... if a card is available
			WoundCard currentCard = woundDeck.drawCard();
			Log.v(TAG, "Wound Card:" + currentCard.getID());
			// Create a 'card' to display
			this.createCard(currentCard);
		} else {
			this.createFinalCard(lastID);
			Log.v(TAG, "Deck COUNT:" + dCount);
		}
		// Update the list
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Populates the wound deck from the database.
	 */
	public void populateWoundDeck() {
		// Every call builds a fresh deck from the database, so any cards drawn from the previous
		// deck are discarded.
		woundDeck = new WoundDeck();
		dbHelper = new SqlLiteDbHelper(this);
		// Get the cards and populate the deck
		dbHelper.openDataBase();
		woundCards = dbHelper.GetWoundCards();
		woundDeck.setDeckCards(woundCards);
		// The cards are already copied into the deck, so the database can be closed right after
		// reading.
		dbHelper.close();
		tmp = woundDeck.getDeckCards(); //temp = all cards..
		Log.v(TAG,"Wound Card COUNT:" + tmp.size());
	}
}
