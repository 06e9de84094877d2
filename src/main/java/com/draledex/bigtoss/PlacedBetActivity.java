/*
 * Shows one placed prediction bet, fetched from the server and drawn into a fixed layout. The
 * constructor builds the request URL from the stored token and the static id. onCreate sets up the
 * title bar, fonts, the optional ad banner and the back button, then starts BetPlacedAsyncTask.
 * The task fetches and parses the JSON off the UI thread and records the outcome in the static
 * serverStatus; onPostExecute reads that flag to either fill the views or show a toast. Because
 * the URL is fixed at construction, id must be assigned before the activity is created.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacedBetActivity extends Activity {

	private Typeface fontBold, font;
	private RelativeLayout adRelativeLayout;
	/**
	 * Filled once in the constructor and read only by the background fetch.
	 */
	private String urlPath = "";
	/**
	 * Field initializers run before the constructor body, so the token is already here when the
	 * constructor puts it into the query values.
	 */
	private String userToken = UtilityClass.getToken();
	/**
	 * Static so the caller can set it before launching this screen; the invite button also passes
	 * it on to RallyFriendsActivity.
	 */
	static String id;
	/**
	 * Hands the fetch outcome from doInBackground to onPostExecute; being static, it is shared by
	 * every instance and task.
	 */
	private static boolean serverStatus;
	/**
	 * Lets the anonymous listeners and the inner task reach the activity without qualified this.
	 */
	private Activity activity = this;

	public PlacedBetActivity() {
		final String key[] = { "token", "bet_id", "api_key" };
		final String[] values = { userToken, id, "1234" };
		final String type = "match/bet/placed";
		// Runs before onCreate, so the id in effect when the instance is created is the one
		// requested; changing id afterwards does not change this screen's URL.
		urlPath = UtilityClass.getRequestUrl(type, key, values);

	}
	
	 /*************** ONSTART AND ONSTOP *******************/
	 @Override
	 protected void onStart() {
	 super.onStart();
	 UtilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Question/Played", PlacedBetActivity.this, "activity");
	  }

	 @Override
	 protected void onStop() {
	 super.onStop();
	 UtilityClass.onStopAnalyticsServerCall("google", "flurry", PlacedBetActivity.this);
	 }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A custom title must be requested before setContentView; the title layout itself is
		// installed further down, after the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.placed_bet);
		
		boolean fromPushNotification = getIntent().getBooleanExtra("FROM_GCM", false);
		if (fromPushNotification) {
			// The extra is overwritten on the intent this activity holds, so later getIntent()
			// reads in this instance see false.
			getIntent().putExtra("FROM_GCM", false);
			AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
			Log.d("FROM_GCM", "yes");
		} else {
			Log.d("FROM_GCM", "no");
		}

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		/****************** TYPE FACE *******************/
		fontBold = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans-Bold.ttf");

		font = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans.ttf");

		adRelativeLayout = (RelativeLayout) activity
						.findViewById(R.id.adBannerRelativeLayout);

		/* ADS */
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// A missing preference defaults to an empty string, so ads stay hidden unless "show_ads"
		// is exactly "yes".
		if (preferences.getString("show_ads", "").equals("yes")) {
			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			// Set the APID for the ad placement.
			adView.setApid("129671");

			// Create a request that will be used to load the ad.
			MMRequest request = new MMRequest();
			adView.setMMRequest(request);

			// Call the setId() method to assign this banner an identifier.
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();
			
			//Set relative layout
			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			adRelativeLayout.setVisibility(View.GONE);
		}
		
		//Window title
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Prediction");
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		
		/****************** HEADER LOGO *****************/
		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Clears whatever the title layout placed there, so only the back image added below shows.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);

		ImageView backImage = new ImageView(activity);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);

		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Started last because onPostExecute looks up views and uses the typefaces set above.
		new BetPlacedAsyncTask().execute();
	}
	
	class BetPlacedAsyncTask extends AsyncTask<Object, Void, Object> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			// Starts as the varargs array; it is replaced by a JSONObject only when online and the
			// response parses, and onPostExecute casts it only when serverStatus is true.
			Object betPlacedJsonObject = arg0;
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				// Network read on the background thread.
				String placedBetJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					betPlacedJsonObject = new JSONObject(placedBetJsonString);
					// responses slower than 10 seconds count as a server failure
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// The timer covers both the download and the parse. For example, 12000 ms sets
					// serverStatus to false, so the toast is shown even though the JSON was
					// parsed.
					if (elapsedTime < 10000)
						serverStatus = true;
					else
						serverStatus = false;
				} catch (JSONException e) {
					e.printStackTrace();
					serverStatus = false;
				}
			} else {
				serverStatus = false;
			}
			return betPlacedJsonObject;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Cleared once read, so the flag does not carry over to the next task.
					serverStatus = false;

					JSONObject resultBetJsonObject = (JSONObject) result;

					JSONObject placedBetJsonDataObject = resultBetJsonObject
							.getJSONObject("data");
					Log.i("placedBetJsonDataObject == >",
							placedBetJsonDataObject.toString());
					
					String team1Name = placedBetJsonDataObject.getString("team1Name");
					String team2Name = placedBetJsonDataObject.getString("team2Name");
					String ques = placedBetJsonDataObject.getString("question");
					String runsWagered = placedBetJsonDataObject.getString("runsWagered");
					
					/******* Typeface for WON POINTS TEXT ***********/
					TextView wonPointsTextView = (TextView) findViewById(R.id.won_points_text);
					wonPointsTextView.setTypeface(fontBold);
					
					/******* Typeface for LOST POINTS TEXT ***********/
					TextView lostPointsTextView = (TextView) findViewById(R.id.lost_points_text);
					lostPointsTextView.setTypeface(fontBold);
					
					/******* Typeface for STATIC TEXT ***********/
					TextView staticTxt = (TextView) findViewById(R.id.static_text);
					staticTxt.setTypeface(font);
					
					/******* Typeface for STATIC BOLD TEXT ***********/
					TextView staticTxtBold = (TextView) findViewById(R.id.static_text_bold);
					staticTxtBold.setTypeface(fontBold);

					// Each booster flag is compared to the literal "yes"; any other value counts
					// as off.
					JSONObject assetsJsonObject = placedBetJsonDataObject.getJSONObject("assets");
					String freeHit = assetsJsonObject.getString("freehit");
					String doubler = assetsJsonObject.getString("doubler");
					String tripler = assetsJsonObject.getString("tripler");
					String noBall = assetsJsonObject.getString("noball");

					
					/* Checked image layout */
					LinearLayout checkedImgCtrLL = (LinearLayout) findViewById(R.id.checked_img);
					LinearLayout.LayoutParams shareCtrLLp = new LinearLayout.LayoutParams(
							UtilityClass.dynamicScalingForWidth(14),
							UtilityClass.dynamicScalingForWidth(14));

					checkedImgCtrLL.setLayoutParams(shareCtrLLp);
					
					/***** INVITE FRIENDS BUTTON OPERATION *****/
					LinearLayout inviteFriendsCtrLL = (LinearLayout) findViewById(R.id.invite_friends_btn);
					inviteFriendsCtrLL.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							RallyFriendsActivity.id = id;
							RallyFriendsActivity.type = "bet";
							Intent i = new Intent(activity.getApplicationContext(), RallyFriendsActivity.class);
							activity.startActivity(i);
						}
					});
					
					int wonCalculatedPoints = 0;
					int lostCalculatedPoints = 0;
					
					// Free hit zeroes the loss. Otherwise both the loss and the base win equal the
					// runs wagered.
					if (freeHit.equals("yes")) {
						lostCalculatedPoints = 0;
					}
					else {
						lostCalculatedPoints = Integer.parseInt(runsWagered);
						wonCalculatedPoints = Integer.parseInt(runsWagered);
					}
					
					// Only the first matching flag applies: free hit, then doubler, then tripler,
					// then no ball. With runsWagered "50": free hit gives won 50 and lost 0;
					// doubler gives 100 and 50; tripler gives 150 and 50; no ball or no flag gives
					// 50 and 50. A non-numeric runsWagered throws NumberFormatException, which the
					// outer catch takes.
					if(freeHit.equals("yes"))
						wonCalculatedPoints = Integer.parseInt(runsWagered) * 1;
					else if(doubler.equals("yes"))
						wonCalculatedPoints = Integer.parseInt(runsWagered) * 2;
					else if(tripler.equals("yes"))
						wonCalculatedPoints = Integer.parseInt(runsWagered) * 3;
					else if(noBall.equals("yes"))
						wonCalculatedPoints = Integer.parseInt(runsWagered) * 1;
					
					// The minus sign is always prefixed, so a free hit shows "-0".
					lostPointsTextView.setText("-" + lostCalculatedPoints);
					wonPointsTextView.setText(wonCalculatedPoints + "");
					
					String selectedOption = placedBetJsonDataObject.getString("selectedOption");
					TextView team1TextView = (TextView) findViewById(R.id.team1);
					team1TextView.setText(team1Name);
					// Same view as staticTxtBold above, so it keeps the bold typeface.
					TextView vsView = (TextView) findViewById(R.id.static_text_bold);
					vsView.setText("vs");
					TextView team2TextView = (TextView) findViewById(R.id.team2);
					team2TextView.setText(team2Name);
					TextView quesTextView = (TextView) findViewById(R.id.bet_ques);
					quesTextView.setText(ques);
					TextView selectedOptionTextView = (TextView) findViewById(R.id.selected_option);
					selectedOptionTextView.setText(selectedOption);
					
					
					ImageView freehitImage = (ImageView) findViewById(R.id.freehit_img);
					TextView freehitTextView = (TextView) findViewById(R.id.freehit_text);
					
					ImageView doublerImage = (ImageView) findViewById(R.id.doubler_img);
					TextView doublerTextView = (TextView) findViewById(R.id.doubler_text);
					
					ImageView triplerImage = (ImageView) findViewById(R.id.tripler_img);
					TextView triplerTextView = (TextView) findViewById(R.id.tripler_text);
					
					// Only free hit, doubler and tripler have images here. The no ball flag
					// affects only the won points.
					if (freeHit.equals("yes")) {
						freehitImage.setBackgroundResource(R.drawable.bet_freehit_active2x);
						freehitTextView.setTextColor(activity.getResources().getColor(R.color.orange));
					} else {
						freehitImage.setBackgroundResource(R.drawable.bet_freehit2x);
					}

					if (doubler.equals("yes")) {
						doublerImage.setBackgroundResource(R.drawable.bet_doubler_active2x);
						doublerTextView.setTextColor(activity.getResources().getColor(R.color.orange));
					} else {
						doublerImage.setBackgroundResource(R.drawable.bet_doubler2x);
					}

					if (tripler.equals("yes")) {
						triplerImage.setBackgroundResource(R.drawable.bet_tripler_active2x);
						triplerTextView.setTextColor(activity.getResources().getColor(R.color.orange));
					} else {
						triplerImage.setBackgroundResource(R.drawable.bet_tripler2x);
					}
				} else {
					Toast.makeText(activity, "Unable to load the bet. Please try again.", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
