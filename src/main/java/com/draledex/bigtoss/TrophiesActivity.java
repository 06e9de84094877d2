/*
 * Builds a trophy grid from a JSON array string passed in the launching intent, showing each
 * trophy's picture and name in rows of three under a custom title bar with a back button. onCreate
 * parses the array into a static field, sets up the title bar and then fills the grid, one
 * horizontal row per three trophies. Tapping a trophy works out its array index from the row and
 * its place in that row, then opens TrophyDetailsActivity with that trophy's "trophy_id". onStart
 * and onStop report screen start and stop through the utility object, which onCreate must create
 * first.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrophiesActivity extends Activity {
	private LinearLayout trophiesCtrLL;
	private LinearLayout trophiesHorizontalLL;
	/**
	 * Both row and cell fields are overwritten on each loop pass; the click listener works from
	 * the clicked view and its parents, not from these fields.
	 */
	private LinearLayout singleTrophyCtrLL;
	private ImageLoader imageLoader;
	/**
	 * Created in onCreate; onStart and onStop depend on it, and the activity lifecycle runs
	 * onCreate before them.
	 */
	private ModifiedUtilityClass utilityClass;
	/**
	 * This is static, so click listeners read whatever array the latest onCreate parsed. If
	 * parsing fails, it is reset to an empty array.
	 */
	static JSONArray trophiesJsonArray;
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Trophies", TrophiesActivity.this, "activity");
	}	
	
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", TrophiesActivity.this);	
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Window init-start
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// The custom title feature is requested before setContentView, as the window requires;
		// setFeatureInt afterwards installs the title bar layout.
		setContentView(R.layout.trophies_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		imageLoader=new ImageLoader(getApplicationContext(), TrophiesActivity.this);
		utilityClass = new ModifiedUtilityClass(TrophiesActivity.this);
		// The extra holds the trophies as a JSON string; if it cannot be parsed, the empty array
		// gives zero rows and an empty grid.
		String trophiesJsonString=getIntent().getExtras().getString("trophiesJsonArray");
		try {
			trophiesJsonArray=new JSONArray(trophiesJsonString);
		} catch (JSONException e1) {
			e1.printStackTrace();
			trophiesJsonArray=new JSONArray();
		}
		//Back button
		LinearLayout backBtnCtrLL=(LinearLayout)findViewById(R.id.left_logo_ctr);
	    // Clears whatever the title container already holds so that only the back image is shown.
	    backBtnCtrLL.removeAllViews();
	    backBtnCtrLL.setClickable(true);
		ImageView backImage=new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					finish();
			}
		});
		//Back button
		
		Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");	
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setText("Trophies".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		//Window init-end
		
		//Trophies grid init-start
		trophiesCtrLL = (LinearLayout) findViewById(R.id.trophies_ctr);
		trophiesCtrLL.removeAllViews();
		// Any missing key or wrong type in a trophy object stops the build there: rows already
		// added stay, and the unfinished row is dropped because a row is only added after its
		// inner loop.
		try{
			//Setting dynamic width of these 3 trophies in a row
			int commonSize = 0;
			int sdkVersion = android.os.Build.VERSION.SDK_INT;
			int newWidth;
			// Display.getSize needs API 13; older devices use getWidth. For a 720 px wide screen,
			// commonSize = 720/3 - 10 = 230 px, the width given to each name box.
			if(sdkVersion >= Build.VERSION_CODES.HONEYCOMB_MR2){
				Display display = getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				newWidth = size.x;
				commonSize=newWidth/3-10;
			}else {
				Display display = getWindowManager().getDefaultDisplay(); 
				newWidth = display.getWidth();
				commonSize=newWidth/3-10;
			}
			
			int trophiesTotal=trophiesJsonArray.length();
			int badgeCountIndex=0;
			int itemsInRow=3;
			boolean needChanges = false;
			int finalRows=0;
			// Rounds the row count up: 7 trophies give 7%3 = 1, so 3 rows with 1 item in the last;
			// 6 give 2 full rows; 0 give no rows.
			if(trophiesTotal%3!=0){
				needChanges=true;
				finalRows=(trophiesTotal/3)+1;
			}else{
				finalRows=trophiesTotal/3;
			}
			// badgeCountIndex runs on across rows, so row i starts at array index 3*i.
			for(int i=0;i<finalRows;i++){
				trophiesHorizontalLL = new LinearLayout(this);
				if(needChanges==true&&i+1==finalRows){
					// Last row holds only the leftover trophies
					itemsInRow=trophiesTotal%3;
				}
				LinearLayout.LayoutParams trophiesHorizontalLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				trophiesHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
				// Only the first row gets a top margin; later rows rely on the bottom margin of
				// the row above, so the gap between rows is not doubled.
				if(i==0)
					trophiesHorizontalLLp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
				else
					trophiesHorizontalLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
				trophiesHorizontalLL.setLayoutParams(trophiesHorizontalLLp);
				
				for(int j=0;j<itemsInRow;j++){
						JSONObject trophyDataObj;
						trophyDataObj =  trophiesJsonArray.getJSONObject(badgeCountIndex);
						String imagePath = trophyDataObj.getString("photo");
						String trophyName = trophyDataObj.getString("name");
						int trophyCount = trophyDataObj.getInt("count");
						singleTrophyCtrLL = new LinearLayout(this);
						singleTrophyCtrLL.setClickable(true);
						// A weight of 1.0 shares the row width equally, so a last row with fewer
						// trophies gives each trophy a wider share.
						LinearLayout.LayoutParams singleBadgeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
						singleTrophyCtrLL.setLayoutParams(singleBadgeCtrLLp);
						singleTrophyCtrLL.setOrientation(LinearLayout.VERTICAL);
						singleTrophyCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
						singleTrophyCtrLL.setOnClickListener(new View.OnClickListener() {
								public void onClick(final View v) {
									try {
										LinearLayout currentWorkingRow = (LinearLayout) v.getParent();
										LinearLayout parentLLIndex = (LinearLayout) currentWorkingRow.getParent();
										// The index is rebuilt as 3 * row position + position in
										// row, e.g. the second trophy of the third row gives 3*2 +
										// 1 = 7. This holds because every row but the last has
										// exactly three cells and the grid container was emptied
										// before the rows were added.
										int trophyIsArrayIndex = 3*parentLLIndex.indexOfChild(currentWorkingRow)+currentWorkingRow.indexOfChild(v);
										String trophy_id=trophiesJsonArray.getJSONObject(trophyIsArrayIndex).getString("trophy_id");
										Intent newIntent=new Intent(getBaseContext(),TrophyDetailsActivity.class);
										Bundle b=new Bundle();
										b.putString("trophy_id", trophy_id);
										newIntent.putExtras(b);
										// The cell is not clickable for 1000 ms after a tap, so a
										// quick double tap cannot start two detail screens; the
										// Handler posts the re-enable on the thread that created
										// it.
										v.setClickable(false);
										Handler handler = new Handler();
										Runnable r = new Runnable(){
											public void run(){
												v.setClickable(true);
											}
										};
										handler.postDelayed(r, 1000);
										startActivity(newIntent);
									} catch (Exception e) {
										e.printStackTrace();
									}
							     }
						});
						ImageView trophyImage = new ImageView(this);
						LinearLayout.LayoutParams trophyImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64));
						trophyImagep.bottomMargin=utilityClass.dynamicScalingForWidth(5);
						trophyImage.setLayoutParams(trophyImagep);
						// The remote photo is loaded only when the path is non-empty and the count
						// is above zero; all other trophies show the placeholder drawable, which
						// is also passed to the loader.
						if(!imagePath.equals("")){
							if(trophyCount>0)
								imageLoader.DisplayImage(imagePath, trophyImage,utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64), R.drawable.trophy_placeholder2x);
							else
								trophyImage.setBackgroundResource(R.drawable.trophy_placeholder2x);
						}else{
							trophyImage.setBackgroundResource(R.drawable.trophy_placeholder2x);
						}
						singleTrophyCtrLL.addView(trophyImage);
						LinearLayout trophyNameCtrLL = new LinearLayout(this);
						// A fixed-width name box makes long names stay on one line and end in an
						// ellipsis instead of widening the cell.
						LinearLayout.LayoutParams trophyNameCtrLLp = new LinearLayout.LayoutParams(commonSize, LinearLayout.LayoutParams.WRAP_CONTENT);
						trophyNameCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
						trophyNameCtrLL.setLayoutParams(trophyNameCtrLLp);
						trophyNameCtrLL.setOrientation(LinearLayout.VERTICAL);
						TextView trophyNameText = new TextView(this);
						LinearLayout.LayoutParams trophyNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						trophyNameText.setSingleLine();
						trophyNameText.setEllipsize(TextUtils.TruncateAt.END);
						trophyNameText.setText(trophyName);
						trophyNameText.setTypeface(fontBold);
						trophyNameText.setTextColor(getResources().getColor(R.color.scoreColor));
						// getDimension already returns pixels, so the size is set in PX units to
						// avoid scaling it a second time.
						trophyNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.trophies_12));
						trophyNameText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
						trophyNameText.setLayoutParams(trophyNameTextp);
						trophyNameCtrLL.addView(trophyNameText);
						singleTrophyCtrLL.addView(trophyNameCtrLL);
						trophiesHorizontalLL.addView(singleTrophyCtrLL);
						badgeCountIndex++;
				 }
				// Each row is attached only once all its cells are built.
				trophiesCtrLL.addView(trophiesHorizontalLL);
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}	
	}
}
