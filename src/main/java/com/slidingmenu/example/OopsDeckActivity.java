package com.slidingmenu.example;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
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

/**
 * Each drawn card becomes a full view stacked in oops_deck_frame, with the newest on top. The
 * right-hand menu lists drawn cards and can bring an earlier card back to the front.
 */
public class OopsDeckActivity extends BaseActivity {
	private ListView cardsListView;
	private OopsBaseAdapter adapter;
	OopsDeck oopsDeck;
	SqlLiteDbHelper dbHelper;
	ArrayList<OopsCard> oopsMelee;
	ArrayList<OopsCard> oopsMissile;
	ArrayList<OopsCard> oopsMagik;
	ListView list;

	public OopsDeckActivity() {
		super(R.string.left_and_right);
	}
	
	/* Draw Card Function */	
	public void createCard(OopsCard currentCard){	
		//Card contains 1. Card Type Image, 2. Card Description, 3. Card Result Title, 4. Card Result Text
		
		//Get the Screen Display and obtain the width size.
		Display display = getWindowManager().getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    int width = size.x;
	    int centerMargin = (width / 2) - 150;
	    
		// Cards are added to this frame in draw order, so the last one added draws on top of the
		// ones before it.
		ViewGroup oopsDeckFrame =(ViewGroup) findViewById(R.id.oops_deck_frame);
		
		//Set up the Linear Layout to hold the cards
		LinearLayout layout = new LinearLayout(this);				
		layout.setOrientation(LinearLayout.VERTICAL);																			//vertical linear layout.
		
		//Create Image
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		//Get the View
		View v = new ImageView(getBaseContext());
	    ImageView image = new ImageView(v.getContext());
	    
	    //Identify and Set the Card Image Based on Type
	    if(currentCard.getType().equals("Melee")){
			if(currentCard.getTitle().equals("Disarmed")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.me_disarmed));
			}else if(currentCard.getTitle().equals("Snap")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.me_snap));
			}else if(currentCard.getTitle().equals("Knocked Down")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.me_knockeddown));
			}else if(currentCard.getTitle().equals("Sundered")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.me_sundered));
			}else if(currentCard.getTitle().equals("Ouch!")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.me_ouch));
			}					
		}else if(currentCard.getType().equals("Missile")){
			if(currentCard.getTitle().equals("Got Ammo?")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.miss_gotammo));
			}else if(currentCard.getTitle().equals("Ouch!")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.miss_ouch));
			}else if(currentCard.getTitle().equals("Snap")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.miss_snap));
			}else if(currentCard.getTitle().equals("Misfire")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.miss_misfire));
			}					
		}else if(currentCard.getType().equals("Magick")){
			if(currentCard.getTitle().equals("Fizzle")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.mag_fizzle));
			}else if(currentCard.getTitle().equals("Ouch!")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.mag_ouch));
			}else if(currentCard.getTitle().equals("Miscast")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.mag_miscast));
			}else if(currentCard.getTitle().equals("Knocked Down")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.mag_knockeddown));
			}else if(currentCard.getTitle().equals("Exhausted")){
				image.setImageDrawable(v.getResources().getDrawable(R.drawable.mag_exhausted));
			}							
		}
	    
	    //Finish Image Formatting
	    imageParam.width = 800;
	    // Fixed pixel sizes, not scaled by screen density.
	    imageParam.setMargins(0, 240, 0, 40);
	    imageParam.gravity = Gravity.CENTER;
	    layout.addView(image,imageParam);																	//add imageView in the layout.
	    
	    //Create Description
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    params.setMargins(40, 0, 40, 0);
	    TextView description = new TextView(this);		    		    
	    description.setText(currentCard.getDescription());
        description.setTextAppearance(this, R.style. oopsCardText);
        description.setLineSpacing(0, 1.1f);
        description.setGravity(Gravity.CENTER);
        description.setLayoutParams(params);
        layout.addView(description);
        
        //Create Result Box
        LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        resultParams.setMargins(centerMargin, 40, 0, 0);
        ShapeDrawable sd = new ShapeDrawable();
        sd.setShape(new RectShape());
        sd.getPaint().setColor(Color.BLACK);
        sd.getPaint().setStrokeWidth(4);
        sd.getPaint().setStyle(Paint.Style.STROKE);
                
        //Set Up Result Box 
        TextView result = new TextView(this);
        result.setText("RESULT");
        result.setWidth(300);
        result.setTextAppearance(this, R.style.oopsResult);
        result.setGravity(Gravity.CENTER_HORIZONTAL);
        result.setLayoutParams(resultParams);
        result.setBackground(sd);
        result.setPadding(20, 0, 20, 0);
        layout.addView(result);
        
        //Result Text Box
	  	LinearLayout.LayoutParams resultTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    resultTextParams.setMargins(40, 0, 40, 0);
	    
	    //Result Text
	    TextView resultText = new TextView(this);		    		    
	    resultText.setText(currentCard.getResult());
	    resultText.setTextAppearance(this, R.style.oopsResultText);
	    resultText.setLineSpacing(0, 1.1f);
	    resultText.setGravity(Gravity.CENTER);
	    resultText.setLayoutParams(resultTextParams);
	    layout.addView(resultText);
	    
	    //Identify Card and Apply Style
	    layout.setBackgroundColor(Color.WHITE);
	    // The card view takes the card's ID so the list click handler can find it again with
	    // findViewById(card.getID()). IDs must be unique within the frame.
	    layout.setId(currentCard.getID());	    
	    
	    //Create Parameters and Add Card
	   	LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
	 	layoutParam.setMargins(0, 220, 0, 0);
	    layoutParam.height = 2000;
	    // The height of 2000 keeps the newest card covering the cards beneath it.
	    oopsDeckFrame.addView(layout, layoutParam);																//add the card to the deck frame.
	
	    //Set the Title Bar ontop of card
		RelativeLayout oopsHeader = (RelativeLayout) findViewById(R.id.oops_header);
		// Each added card draws over the header, so the header is raised again after every add.
		oopsHeader.bringToFront();
	}
	
	/* Build Reset Card Function */
	public void createFinalCard(){
		
		// Same frame as the normal cards, so the reset card stacks on top of them.
		ViewGroup oopsDeckFrame =(ViewGroup) findViewById(R.id.oops_deck_frame);
		
		//Set up the Linear Layout to hold the cards
		LinearLayout layout = new LinearLayout(this);				
		layout.setOrientation(LinearLayout.VERTICAL);					//vertical linear layout.
		
		//Card Header
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    params.setMargins(0, 540, 0, 2);
	    TextView head = new TextView(this);		    		   
	    head.setText("Oops Cards Finished");
        head.setTextAppearance(this, R.style. resetHeadBlack);
        head.setLineSpacing(0, 1.1f);
        head.setGravity(Gravity.CENTER);
        head.setLayoutParams(params);
        layout.addView(head);
      
        //Set Card Body
	  	LinearLayout.LayoutParams descriptParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    descriptParams.setMargins(90, 0, 90, 0);
	    TextView description = new TextView(this);		    		    
	    description.setText("All Oops Cards have been used. Use the button below to reset the Oops Deck.");
	    description.setTextAppearance(this, R.style.resetTextBlack);
        description.setLineSpacing(0, 1.1f);
        description.setGravity(Gravity.CENTER);
        description.setLayoutParams(descriptParams);
        layout.addView(description);
        
        //Create Button Holder
        LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        resultParams.setMargins(100, 30, 100, 0);
        ShapeDrawable sd = new ShapeDrawable();
        sd.setShape(new RectShape());
        sd.getPaint().setColor(Color.BLACK);
        sd.getPaint().setStrokeWidth(5);
        sd.getPaint().setStyle(Paint.Style.STROKE);
        
        //Apply Styling to the Button
        Button reset = new Button(this);
        reset.setText("Reset Oops Deck");
        reset.setTextAppearance(this, R.style.resetButtonBlack);
        reset.setGravity(Gravity.CENTER_HORIZONTAL);
        reset.setLayoutParams(resultParams);
        reset.setBackground(sd);
        layout.addView(reset);
        
        //Create Button Functions, restart the activity to reset the Deck
        reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a fresh instance, whose onCreate reloads all three decks from the
				// database.
				Intent intent = new Intent(OopsDeckActivity.this, OopsDeckActivity.class);
				startActivity(intent);
				finish();
			}
		});
        
        //Set Background Color
	    layout.setBackgroundColor(Color.WHITE);
	    
        //Create Parameters and Add Card
	   	LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
	 	// The card takes no ID, so it never matches a card in the drawn list.
	 	layoutParam.setMargins(0, 250, 0, 0);
	    layoutParam.height = 2000;
	    oopsDeckFrame.addView(layout, layoutParam);
	    
	    //Bring Oops Title Card to Front
		RelativeLayout oopsHeader = (RelativeLayout) findViewById(R.id.oops_header);
		oopsHeader.bringToFront();
	}
		
	/* Initialize SecondaryMenu */
	private void createListView() {

		cardsListView = (ListView) findViewById(R.id.previous_list);
		cardsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);										//allow a single selected item
		
		// The adapter is given the drawn-card list once, here; notifyDataSetChanged only re-reads
		// that list.
		adapter = new OopsBaseAdapter(OopsDeckActivity.this, oopsDeck.getStackCards());
		cardsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {					//set a click event when an item is clicked.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Clears the previous highlight before the tapped row is marked.
				adapter.notifyDataSetChanged();
				unselectAllListItems();	
				
				TextView txtDesc = (TextView) view.findViewById(R.id.desc);
				TextView txtTitle = (TextView) view.findViewById(R.id.title);
				txtTitle.setSelected(true);
				txtDesc.setSelected(true);

				//Get Selected Card and Click Event
				OopsCard card = oopsDeck.getStackCards().get(position);
				View currentCard = findViewById(card.getID());
				// Raising the stored card view shows it again without redrawing it.
				currentCard.bringToFront();

				//Set the Title Bar ontop of card
				RelativeLayout oopsHeader = (RelativeLayout) findViewById(R.id.oops_header);
				oopsHeader.bringToFront();
				// Closes the menu so the raised card is visible.
				getSlidingMenu().showContent();
			}
		});
		cardsListView.setAdapter(adapter);
	}

	/* Method to clear ListView */
	private void unselectAllListItems() {

		cardsListView = (ListView) findViewById(R.id.previous_list);
		// Only the rows currently on screen are child views, so only those are cleared.
		for (int i = 0; i < cardsListView.getChildCount(); i++) {
			View view = cardsListView.getChildAt(i);

			TextView txtDesc = (TextView) view.findViewById(R.id.desc);
			TextView txtTitle = (TextView) view.findViewById(R.id.title);
			txtTitle.setSelected(false);
			txtDesc.setSelected(false);
		}
	}
			
	/* This function is called when activity is initially created */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				

		//Change Resume Flag
		MyApplication application = ((MyApplication) this.getApplication());
		// Marks that an Oops deck now exists, for other activities to read.
		application.setOopsExists(true);

		getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);														//menus on both left and right.
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);												//set the touch field to full screen.
		populateOopsDeck();																	//populate the decks
		
		getSupportActionBar().hide();														//remove the ActionBars		
		// Every findViewById below depends on this layout being set first.
		setContentView(R.layout.oops_deck_frame);											//set the oops deck layout.
		// createListView looks up previous_list, so it runs after this menu layout is set.
		getSlidingMenu().setSecondaryMenu(R.layout.previous_deck_list);						//displays the right menu
		getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadowright);				//sets the shadow on the right menu
			
		ImageButton showMenuButton = (ImageButton) findViewById(R.id.show_menu_button);	
		showMenuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMainMenu(v);															//show the primary menu
			}
		});
		
		ImageButton showPreviousButton = (ImageButton) findViewById(R.id.show_previous_button);
		showPreviousButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPreviousMenu(v);															//show the secondary menu.
			}
		});
		
		/* Assign Melee Deck, Call Melee Deck Function Draw Method */ 
		Button drawMeleeOops = (Button) findViewById(R.id.draw_melee_oops);												//create a reference to the button, draw melee button
		drawMeleeOops.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				drawMeleeOopsCard(v);																					//draw a melee card.
			}
		});

		/* Assign Missile Deck, Call Missile Deck Function Draw Method */
		Button drawMissileOops = (Button) findViewById(R.id.draw_missile_oops);											//create a reference to the button, draw missile button						
		drawMissileOops.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				drawMissileOopsCard(v);																					//draw a missile card.
			}
		});	

		/* Assign Magick Deck, Call Magick Deck Function Draw Method */
		Button drawMagickOops = (Button) findViewById(R.id.draw_magik_oops);											//create a reference to the button, draw magick button
		drawMagickOops.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				drawMagickOopsCard(v);																					//draw a magick card.
			}
		});

		/* Footer Functions */
		/* Function triggered by selecting Adventure Deck from Footer */
		Button adventure = (Button) findViewById(R.id.home_discovery);													//create a reference to the button, adventure deck
		adventure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(OopsDeckActivity.this,AdventureDeckActivity.class);
				// Brings an already running instance forward instead of stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);																					//redirect to Adventure Deck.
			}
		});

		/* Function triggered by selecting WoundDeckActivity form Footer */
		Button wound = (Button) findViewById(R.id.home_wounds);															//create a reference to the button, wound deck
		wound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				woundRedirect();																						//Check for Prexisting Wound Deck, if Redirect
			}
		});
		
		/* Function triggered by selecting Oops Card from Footer */
		Button oops = (Button) findViewById(R.id.home_oops);															//create a reference to the button, oops deck
		oops.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getSlidingMenu().showContent(true);																		//Show the Oops Deck content.
			}
		});
		
		/* Initial Creation of Secondary ListView */
		createListView();
		// Turns off the transition animation.
		overridePendingTransition(0, 0);
	}

	/* Method of Handling Redirects Based on Presence of Wound Deck */
	private void woundRedirect(){
		// woundDoesExist is compared with == false below, which unboxes it; a null value would
		// throw there.
		Boolean woundDoesExist = ((MyApplication) this.getApplication()).getWoundExists();
		final ViewGroup oopsDeckFrame = (ViewGroup) findViewById(R.id.oops_deck_frame);			//Locate Main Frame
		final LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(woundDoesExist == false){
			// Shows an inflated wound frame over the current cards right away, so the screen
			// changes before the one-second redirect.
			runOnUiThread(new Runnable() {
			    public void run() {	
					final View woundDeckStart = inflater.inflate(R.layout.wound_deck_frame, null);	//Load New Wound Deck Frame
					oopsDeckFrame.addView(woundDeckStart);												//Add Wound Deck Frame
					getSlidingMenu().showContent(true);												//Show Wound Frame
			    }
			});
			
			// The TimerTask runs on the Timer's own thread, not the UI thread.
			final Timer t = new Timer();
			
			//Schedule a Redirect to Wound Deck
			t.schedule(new TimerTask() {
			    @Override
			    public void run() {
					t.cancel();
					Intent intent = new Intent(OopsDeckActivity.this,WoundDeckActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);	    			
			    }
			}, 1000); // after 1 second	
		}else{
			Intent intent = new Intent(this,WoundDeckActivity.class);							//Redirect to Activity Intent
			// An existing Wound activity is brought forward, so its drawn cards are kept.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);								//Bring an existing instance to the front
			startActivity(intent);
				
		}	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Finds the temporary wound frame added by woundRedirect; the inflated layout must carry
		// the id wound_deck_frame.
		ViewGroup oopsDeckFrame =(ViewGroup) findViewById(R.id.oops_deck_frame);
		final View woundDeck = oopsDeckFrame.findViewById(R.id.wound_deck_frame);
		if(woundDeck!=null){
			// The 2-second delay keeps the frame in place while the Wound activity opens over this
			// one.
			final Timer rTimer = new Timer();
			
			//Remove the temporary Wound Deck frame after 2 seconds
			rTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
					rTimer.cancel();
					// Timer callbacks run off the UI thread, so the view removal is posted back to
					// it.
					runOnUiThread(new Runnable() {
					    public void run() {
							getSlidingMenu().showMenu(false);
							ViewGroup parent = (ViewGroup) woundDeck.getParent();				//null once an earlier pause removed it
							if(parent!=null){
								parent.removeView(woundDeck);									//Remove View from Activity
							}
					    }
					});
			    }
			}, 2000); 
		
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		overridePendingTransition(0, 0);
		// Coming back to this screen always shows the cards, not an open menu.
		getSlidingMenu().showContent(true);
	}
		
	/* Method to Draw Cards */
	
	/* Melee */
	public void drawMeleeOopsCard(View v) {
		
		int deckCount = oopsDeck.getMeleeDeckCount();
		
		// A new card will cover the old one, so no list row should stay highlighted.
		unselectAllListItems();
		
		// A card is drawn while any remains in this deck. Once it is empty, the reset
		// card is shown instead.
		if(deckCount>0){
			OopsCard currentCard = oopsDeck.drawMeleeCard();
			createCard(currentCard);
		}else{
			createFinalCard();
		}
		
		// Picks up the card just added to the drawn list.
		adapter.notifyDataSetChanged();															//refresh the list of drawn cards.
	}
	
	/* Missile */
	public void drawMissileOopsCard(View v) {
		
		int deckCount = oopsDeck.getMissileDeckCount();
		
		unselectAllListItems();
		
		if(deckCount>0){
			OopsCard currentCard = oopsDeck.drawMissileCard();
			createCard(currentCard);
		}else{
			createFinalCard();
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/* Magick */
	public void drawMagickOopsCard(View v) {
		
		int deckCount = oopsDeck.getMagickDeckCount();
		
		unselectAllListItems();
		
		if(deckCount>0){	
			OopsCard currentCard = oopsDeck.drawMagickCard();
			createCard(currentCard);
		}else{
			createFinalCard();
		}
		
		adapter.notifyDataSetChanged();

	}
	
	/* Method to populate the Oops decks */
	public void populateOopsDeck(){

		// Replaces any earlier deck, so the drawn list starts empty.
		oopsDeck = new OopsDeck();
		dbHelper = new SqlLiteDbHelper(this);
		
		// The database stays open only for the three reads below.
		dbHelper.openDataBase();
		
		//Called Melee Method from SqLiteDbHelper
		oopsMelee = dbHelper.GetOopsCardsByType("Melee");
		//Sends Melee ArrayList to the Oops Deck Class
		oopsDeck.setMeleeDeckCards(oopsMelee);
		
		//Called Missile Method from SqLiteDbHelper
		oopsMissile = dbHelper.GetOopsCardsByType("Missile");
		//Sends Missile ArrayList to the Oops Deck Class
		oopsDeck.setMissileDeckCards(oopsMissile);
		
		//Called Magick Method from SqLiteDbHelper
		oopsMagik = dbHelper.GetOopsCardsByType("Magick");
		//Sends Magick ArrayList to the Oops Deck Class
		oopsDeck.setMagickDeckCards(oopsMagik);
		
		dbHelper.close();
	}	
}
