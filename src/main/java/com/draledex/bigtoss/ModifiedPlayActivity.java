/*
 * Builds the play screen for one match inside a host Activity, using a list of bets fetched from a
 * match/play request. The constructor fixes the request URL from the static matchId and the token,
 * so matchId must be set before an instance is created. playTabContent is the entry point. It
 * resets the top bar and back button, adds the match filter control, then fetches and parses the
 * JSON and hands the bets array to playContainer. playContainer lays out a row of three fixed
 * tiles, followed by the bets as square tiles three to a row, inside a scroll view.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModifiedPlayActivity {
	/**
	 * Reads UtilityClass.token and the static matchId at this moment and writes the built request
	 * URL into the static URL, so each new instance replaces the URL for every instance; setting
	 * matchId after this call does not change the request.
	 */
	public ModifiedPlayActivity(Activity activity) {
		this.activity=activity;

		String [] parameters={"token","api_key","match_id"};
		String values[]={UtilityClass.token,"1234",matchId};
		String type="match/play";
		
		URL=UtilityClass.getRequestUrl(type,parameters,values);
	}

	/**
	 * View ids given to the filter box and its text in addMatchFilterButtonOnTopBar, so those
	 * views can be found later with findViewById.
	 */
	private int fiterMatchesCtrLLId = 2;
	private int selectedMatchTextId=3;

	private Typeface fontBold,font;
	private LinearLayout mainContainerLL,mainPalyContainerLL,topTabsCtrLL;
	private LinearLayout singlePlayBetCtrLL,playBetsHorizontalLL;
	private JSONArray betsJsonArray;
	private static String URL="";
	static String matchId;
	private Activity activity;
	
	/**
	 * Appends a divider and the match filter box to topTabsCtrLL, so it needs playTabContent to
	 * have assigned topTabsCtrLL and font first; nothing here clears the bar, so a second call
	 * adds a second copy.
	 */
	public void   addMatchFilterButtonOnTopBar(){
		//ADDING SEPRATOR LINE
		LinearLayout tabSepLL =new LinearLayout(activity);
		// A view one pixel wide with a coloured background, as tall as the bar, serves as the
		// vertical divider before the filter box.
		LinearLayout.LayoutParams tabSepLLp=new LinearLayout.LayoutParams(1,LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);

		LinearLayout btnCtrLL =new LinearLayout(activity);
		LinearLayout.LayoutParams btnCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		btnCtrLLp.setMargins(5, 5, 5, 0);
		btnCtrLL.setLayoutParams(btnCtrLLp);
		btnCtrLL.setOrientation(LinearLayout.VERTICAL);

		LinearLayout playMatchesCtrLL =new LinearLayout(activity);
		playMatchesCtrLL.setClickable(true);
		playMatchesCtrLL.setId(fiterMatchesCtrLLId);
		// The 70 is in raw pixels, not density scaled, while the text inside is sized in sp, so
		// the box does not grow with the text on denser screens.
		LinearLayout.LayoutParams playMatchesCtrLLp=new LinearLayout.LayoutParams(70,LayoutParams.MATCH_PARENT);
		playMatchesCtrLL.setGravity(Gravity.CENTER);
		playMatchesCtrLL.setLayoutParams(playMatchesCtrLLp);
		playMatchesCtrLL.setOrientation(LinearLayout.VERTICAL);

		TextView matchesFilterText=new TextView(activity);
		LinearLayout.LayoutParams matchesFilterTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		matchesFilterText.setLayoutParams(matchesFilterTextp);
		matchesFilterText.setId(selectedMatchTextId);
		matchesFilterText.setText("ALL MATCHES");
		matchesFilterText.setTypeface(font);
		matchesFilterText.setTextColor(activity.getResources().getColor(R.color.white));
		// Converts 18.08 sp to pixels with the display metrics and sets that pixel size, which
		// matches setting 18.08 sp directly; at a scaled density of 2.0 this gives 36.16 px.
		float px=18.08f;float pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, activity.getResources().getDisplayMetrics());
		matchesFilterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix); 
		playMatchesCtrLL.addView(matchesFilterText);

		ImageView navImg=new ImageView(activity);
		LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		navImg.setLayoutParams(navImgp); 
		navImg.setBackgroundResource(R.drawable.upcoming_down_arrow);
		playMatchesCtrLL.addView(navImg);

		btnCtrLL.addView(playMatchesCtrLL);
		topTabsCtrLL.addView(btnCtrLL);



	}

	/**
	 * Closes the host Activity; unlike the back button listener in playTabContent, it leaves
	 * UtilityClass.onPlayBetPage as it is.
	 */
	public void onBackPressed() {
		Log.i(" TAG..","onBackPressed Called");
		activity.finish();
	}


	/**
	 * Rebuilds the whole play screen; the fonts and topTabsCtrLL are assigned before
	 * addMatchFilterButtonOnTopBar runs because that method uses both.
	 */
	public void playTabContent() {
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf" );
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf" );       

		// Clearing the shared top bar and left logo area first keeps views from an earlier screen
		// or an earlier call from staying beside the new ones.
		topTabsCtrLL=(LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();

		LinearLayout backBtnForPlayCtrLL=(LinearLayout)activity.findViewById(R.id.left_logo_ctr);
		backBtnForPlayCtrLL.removeAllViews();
		backBtnForPlayCtrLL.setClickable(true);

		ImageView backImage=new ImageView(activity);
		LinearLayout.LayoutParams backImagep=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep); 
		backBtnForPlayCtrLL.addView(backImage);

		// Clears the play page flag before finishing, so adapters that branch on
		// UtilityClass.onPlayBetPage no longer pick the play page.
		backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UtilityClass.onPlayBetPage=false;
				activity.finish();
			}
		});	

		mainContainerLL=(LinearLayout)activity.findViewById(R.id.tab_selected_content_ctr);
		mainContainerLL.removeAllViews();
		addMatchFilterButtonOnTopBar();

		// This is a blocking read on the main thread, which the thread policy is set to allow.
		// Any parse error, including a missing "data" or "bets" key, is only printed, and the
		// content area stays empty because playContainer is never reached.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		String jsonData = JsonParserUtility.readJsonData(URL);
		try {
			// The response must be an object whose "data" object holds a "bets" array;
			// playContainer later reads "question" and "status" from each element.
			JSONObject jobjec = new JSONObject(jsonData);
			JSONObject jobj = jobjec.getJSONObject("data");
			betsJsonArray = jobj.getJSONArray("bets");
			playContainer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	
	
	////////play Main Container
	private void playContainer() {

		// Everything is built in a vertical container wrapped in a scroll view so any number of
		// bet rows can scroll; this needs betsJsonArray and mainContainerLL already set by
		// playTabContent.
		ScrollView mainStrollView=new ScrollView(activity);
		LinearLayout.LayoutParams mainStrollViewp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mainStrollView.setLayoutParams(mainStrollViewp);

		mainPalyContainerLL=new LinearLayout(activity);
		LinearLayout.LayoutParams mainPalyContainerLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mainPalyContainerLL.setLayoutParams(mainPalyContainerLLp);
		mainPalyContainerLL.setOrientation(LinearLayout.VERTICAL);
	
		try {
		Typeface fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf" );
	
		// Display.getSize exists from API 13 (HONEYCOMB_MR2); older devices fall back to getWidth,
		// and both give the width in pixels.
		int version = Build.VERSION.SDK_INT;
		Display display = activity.getWindowManager().getDefaultDisplay();
		
		
		int newWidth;
		if (version >= Build.VERSION_CODES.HONEYCOMB_MR2){
		    Point size = new Point();
		    display.getSize(size);
		     newWidth = size.x;
		}else
			newWidth = display.getWidth(); 
		
		// Side of every square tile: a third of the screen width after reserving 15 pixels for
		// margins, e.g. a 720 px screen gives (720-15)/3 = 235 px.
		int commonSize=(newWidth-15)/3;
		
	// Creating Horizontal linear layout for karma,points and Stats 
		LinearLayout.LayoutParams commonParams=new LinearLayout.LayoutParams(commonSize,commonSize);//Almost all common Params are here
		LinearLayout firstHorizontalLL = new LinearLayout(activity);
		LinearLayout.LayoutParams firstHorizontalLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		firstHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
		firstHorizontalLLp.setMargins(4,4,4,4);
		firstHorizontalLL.setLayoutParams(firstHorizontalLLp);
		
		//for karma
			LinearLayout karmaPonitBetCtrLL=new LinearLayout(activity);
			karmaPonitBetCtrLL.setClickable(true);		
			// All three first-row tiles share this one LayoutParams object, so the right margin of
			// 4 set here also applies to the stats tile, which sets no margin of its own.
			commonParams.setMargins(0,0,4,0);
			karmaPonitBetCtrLL.setLayoutParams(commonParams);	
			karmaPonitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
			karmaPonitBetCtrLL.setGravity(Gravity.CENTER);
			karmaPonitBetCtrLL.setBackgroundResource(R.color.place_bet_ctr_clr);
			karmaPonitBetCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});	
			firstHorizontalLL.addView(karmaPonitBetCtrLL);
		
			
			//for Point
			LinearLayout ponitBetCtrLL=new LinearLayout(activity);
			ponitBetCtrLL.setClickable(true);		
			commonParams.setMargins(0,0,4,0);
			ponitBetCtrLL.setLayoutParams(commonParams);	
			ponitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
			ponitBetCtrLL.setGravity(Gravity.CENTER);
			ponitBetCtrLL.setBackgroundResource(R.color.place_bet_ctr_clr);
			ponitBetCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});	
			firstHorizontalLL.addView(ponitBetCtrLL);
			
				
			//for Stats
			LinearLayout statsCtrLL=new LinearLayout(activity);
			statsCtrLL.setClickable(true);		
			statsCtrLL.setLayoutParams(commonParams);	
			statsCtrLL.setOrientation(LinearLayout.VERTICAL);
			statsCtrLL.setGravity(Gravity.CENTER);
			statsCtrLL.setBackgroundResource(R.color.place_bet_ctr_clr);
			statsCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});	
			firstHorizontalLL.addView(statsCtrLL);
				
			//Adding to MainPlay Container	
			mainPalyContainerLL.addView(firstHorizontalLL);
		
			
		// Creating Play Bets Horizontal Container LL			 
			 
			
			
		if (betsJsonArray.length()>0) {	
			// The row count is the bet count divided by three and rounded up, and flag marks a
			// partial last row; 7 bets give newVal 3 and flag 1, while 6 bets give newVal 2 and
			// flag 0.
			int val=betsJsonArray.length();
			int newVal,inerLoopVal=3,playBetCountIndex=0, flag = 0;
			if ((val % 3) != 0) {
				 newVal=(val/3)+1;
				 flag=1;
			}else {
				 newVal=(val/3);
			}	
			
			
			
		// playBetCountIndex carries across rows as the index of the next bet to place, so bets
		// fill the rows left to right in array order.
		for (int i = 0; i < newVal; i++) {
			playBetsHorizontalLL=new LinearLayout(activity);
			
			if (flag==1) {
				if (((i+1)==newVal)) {
					// Only the last row of a partial layout shrinks to the remaining count; with 7
					// bets playBetCountIndex is 6 here, so inerLoopVal becomes 1.
					inerLoopVal=val-playBetCountIndex;
				}
			}	
			LinearLayout.LayoutParams playBetsHorizontalLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			playBetsHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
			playBetsHorizontalLLp.setMargins(4,0,4,4);
			playBetsHorizontalLL.setLayoutParams(playBetsHorizontalLLp);
			for (int j = 0; j < inerLoopVal; j++) {
				
				// getJSONObject and getString throw when the element or key is absent, which ends
				// the whole layout in the outer catch; rows completed before that are kept.
				JSONObject playBetDataObj= betsJsonArray.getJSONObject(playBetCountIndex);
				String ques=playBetDataObj.getString("question");
				String status=playBetDataObj.getString("status");
				
				singlePlayBetCtrLL=new LinearLayout(activity);
				singlePlayBetCtrLL.setClickable(true);	
				LinearLayout.LayoutParams singlePlayBetCtrLLp=new LinearLayout.LayoutParams(commonSize,commonSize);
				// The last tile of a row gets no right margin, so gaps fall only between tiles.
				if (j!=inerLoopVal-1) {
					singlePlayBetCtrLLp.setMargins(0,0,4,0);	
				}
				singlePlayBetCtrLL.setLayoutParams(singlePlayBetCtrLLp);
				singlePlayBetCtrLL.setOrientation(LinearLayout.VERTICAL);
				singlePlayBetCtrLL.setGravity(Gravity.CENTER);
				
				// The listener works from the clicked view v, not the singlePlayBetCtrLL field,
				// because that field is overwritten each iteration and ends up pointing at the
				// last tile built.
				singlePlayBetCtrLL.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
					try {
						LinearLayout v2= (LinearLayout)v.getParent();
						LinearLayout v3= (LinearLayout)v2.getParent();
						int val=v3.indexOfChild(v2);
						
						
						int val2=v2.indexOfChild(v);
						
						// Subtracting one from the row index skips the fixed row at index 0; the
						// second tile of the second bet row gives ((2-1)*3)+1 = 4. This mapping
						// holds only while every earlier row has three tiles and the fixed row
						// stays first.
						int dataIndex=((val-1)*3)+val2;
						betsJsonArray.getJSONObject(dataIndex);
						
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					}
				});
				//Creating questiom TextView through linear layout	
				TextView betQuesText=new TextView(activity);
				LinearLayout.LayoutParams betQuesTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				betQuesText.setLines(2);
				betQuesText.setPadding(5, 5, 5, 0);
				betQuesText.setGravity(Gravity.CENTER);
				betQuesText.setText(ques);
				betQuesText.setTypeface(fontBold);
				betQuesText.setTextColor(activity.getResources().getColor(R.color.white));
			    // setTextSize with a plain number uses sp, so these sizes follow the user's font
			    // scale.
			    betQuesText.setTextSize(16);
			    betQuesText.setLayoutParams(betQuesTextp); 
			    singlePlayBetCtrLL.addView(betQuesText);
				
				
			    LinearLayout btnCtrLL =new LinearLayout(activity);
				LinearLayout.LayoutParams btnCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				btnCtrLLp.topMargin=10;
				btnCtrLL.setLayoutParams(btnCtrLLp);
				btnCtrLL.setBackgroundResource(R.drawable.play_bets_btn_border);
				btnCtrLL.setOrientation(LinearLayout.VERTICAL);
				
			    // The status picks the button content and the tile colour; any status other than
			    // "open", "played" or "closed" leaves an empty bordered box and no tile
			    // background.
			    if (status.equals("open")) {

					TextView btnNameText=new TextView(activity);
					LinearLayout.LayoutParams btnNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					btnNameText.setLines(1);
					btnNameText.setGravity(Gravity.CENTER);
					btnNameText.setText("PLAY NOW! >");
					btnNameText.setPadding(2, 2, 2, 2);
					btnNameText.setTypeface(fontBold);
					btnNameText.setTextColor(activity.getResources().getColor(R.color.white));
				    btnNameText.setTextSize(12);
				    btnNameText.setLayoutParams(btnNameTextp);
				    btnCtrLL.addView(btnNameText);
				    singlePlayBetCtrLL.setBackgroundResource(R.color.place_bet_ctr_clr);
				} else if (status.equals("played")) {

					 ImageView playedImg=new ImageView(activity);
					 LinearLayout.LayoutParams playedImgp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					 playedImg.setLayoutParams(playedImgp); 
					 playedImg.setBackgroundResource(R.drawable.table_tick2x);
					 btnCtrLL.addView(playedImg);
					 singlePlayBetCtrLL.setBackgroundResource(R.color.blue);					 
				} else if  (status.equals("closed")) {
					
					TextView btnNameText=new TextView(activity);
					LinearLayout.LayoutParams btnNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					btnNameText.setLines(1);
					btnNameText.setGravity(Gravity.CENTER);
					btnNameText.setText("EXPIRED >");
					btnNameText.setPadding(2, 2, 2, 2);
					btnNameText.setTypeface(fontBold);
					btnNameText.setTextColor(activity.getResources().getColor(R.color.white));
					btnNameText.setTextSize(12);
					btnNameText.setLayoutParams(btnNameTextp);
				    btnCtrLL.addView(btnNameText);
				    singlePlayBetCtrLL.setBackgroundResource(R.color.dark_grey);	
				}
				
				singlePlayBetCtrLL.addView(btnCtrLL);
				playBetsHorizontalLL.addView(singlePlayBetCtrLL);
				playBetCountIndex++;
			}
			mainPalyContainerLL.addView(playBetsHorizontalLL);
		}
	} else {
			// Shown when the bets array is empty; the fixed first row of tiles is still above it.
			TextView noQuesInfoText=new TextView(activity);
			noQuesInfoText.setText("No Question for this Match");
			noQuesInfoText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
			noQuesInfoText.setTypeface(font);
			noQuesInfoText.setGravity(Gravity.CENTER);
			noQuesInfoText.setTextSize(16);
			mainPalyContainerLL.addView(noQuesInfoText);
		}
	} catch (Exception e) {
		// An exception stops the layout at that point but does not skip the two lines below, so
		// the fixed row and any fully built bet rows still appear.
		e.printStackTrace();
	}		
		
		mainStrollView.addView(mainPalyContainerLL);
		mainContainerLL.addView(mainStrollView);
	}	

}
