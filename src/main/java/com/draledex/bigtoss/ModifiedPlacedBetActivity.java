/*
 * Shows the detail screen for a bet the user has already placed. onCreate builds the request URL
 * from the stored token and the bet id passed in the intent, sizes the fixed layout pieces with
 * the utility's width scaling, optionally requests a banner ad, and then starts PlayBetAsyncTask.
 * The task fetches JSON off the main thread and records the outcome in the static serverStatus
 * flag. On the UI thread it fills in the max stake, the question, the scorecard, the win and loss
 * runs adjusted by the used asset, and one row per option with voter photos and a share
 * percentage. One second later it calls back onTaskCompleted, which hides the progress bar and
 * adds a ". . ." indicator when the header scroll view's content is wider than the view.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so the loading task can hand its progress bar back to this activity
 * once rendering has finished.
 */
public class ModifiedPlacedBetActivity extends Activity implements OnTaskCompleted {
	private Typeface fontBold, font;
	/**
	 * Set in onCreate to the newest instance. The task and the click listeners find views and
	 * resources through this field rather than through an outer-instance reference.
	 */
	private static Activity activity;
	/**
	 * Built in onCreate and read on the worker thread by doInBackground, so it must be assigned
	 * before the task is executed.
	 */
	private static String urlPath = "";
	/**
	 * Bet id taken from the launching intent. It is also copied into the final local betId so the
	 * invite listener can capture it.
	 */
	static String id;
	static String hasScorecard;
	private String userToken;
	/**
	 * Written by doInBackground and read and cleared by onPostExecute. It is true only when the
	 * response parsed as JSON within ten seconds of the request starting.
	 */
	private static Boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private Context mCurrContext;
	/**
	 * Both containers are handed to scorecardCreation, which fills them with the scorecard and the
	 * match image.
	 */
	static LinearLayout hiddenCtrLL, matchImageCtrLL;
	private LinearLayout topTabsCtrLL, usedAssetCtrLL;
	private int calculatedWonPoint, calculatedLostPoint;
	/**
	 * Sum of users across all options, used as the denominator for every option's percentage and
	 * bar width. It is reset in onCreate because static values outlive a single instance of this
	 * screen.
	 */
	static int usersCount = 0;
	/**
	 * Largest user count on any single option, found in the same pass that sums usersCount.
	 */
	static int highest = 0;
	static boolean isChecked = false;
	/**
	 * These two flags are cleared by the back button before the screen finishes, so a later
	 * instance does not start with them set.
	 */
	static boolean isMaximize = false;
	static boolean isClosed = false;
	private ImageLoader imageLoader;
	private RelativeLayout adRelativeLayout;
	static ProgressDialog playProgressDialog;
	/**
	 * Header scroll view whose content width is compared against its own width in onTaskCompleted.
	 */
	private CustomHorizontalScrollView horizontalScrollView;
	protected ProgressBar progressBar;
	protected ViewGroup.LayoutParams windowParams;

	/**
	 * Reports this screen to the two named analytics services through the utility under the label
	 * given here. It is paired with the stop call in onStop.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry",
				"Match/Question/Played", this, "activity");

	}

	/**
	 * Closes the analytics session that onStart opened for this screen.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}

	/**
	 * Sets up the screen in a fixed order: window feature, content view, utility, request URL, ad,
	 * title bar, view sizing, and finally the loading task.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, and Android refuses the
		// request once content has been set. The matching setFeatureInt call comes after the
		// content view further down.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.mCurrContext = this;
		setContentView(R.layout.modified_placed_bet_layout);
		// The utility must exist before the token is read and before any dynamicScalingForWidth
		// call below.
		utilityClass = new ModifiedUtilityClass(ModifiedPlacedBetActivity.this);
		userToken = utilityClass.getToken();
		activity = ModifiedPlacedBetActivity.this;
		// The launching intent must carry the ModifiedPlacedBetActivityId extra. The invite button
		// later passes the same id on to RallyFriendsActivity.
		Bundle b = getIntent().getExtras();
		id = b.getString("ModifiedPlacedBetActivityId");
		final String betId = id;
		// Names and values are parallel arrays, so the name at index i pairs with the value at
		// index i. getRequestUrl combines them with the type path to build the URL.
		String[] paramNames = new String[3];
		paramNames[0] = "token";
		paramNames[1] = "bet_id";
		paramNames[2] = "api_key";
		String[] paramValues = new String[3];
		paramValues[0] = userToken;
		paramValues[1] = id;
		paramValues[2] = "YOUR_API_KEY";
		String type = "match/bet/placed";
		// Counters are static, so they are zeroed here. Otherwise a second visit would add its
		// users to the first visit's totals and skew every percentage.
		isChecked = false;
		usersCount = 0;
		highest = 0;
		// Creating Url Paths to Get the Data From Server
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		// When the screen is opened from a push notification, the extra is set back to false on
		// this activity's own intent, so a later read of that intent sees false. The badge
		// service's static flag is also raised.
		if (getIntent().getBooleanExtra("FROM_GCM", false)) {
			getIntent().putExtra("FROM_GCM", false);

			AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
			Log.d("FROM_GCM", "yes");
		} else {
			Log.d("FROM_GCM", "no");
		}

		imageLoader = utilityClass.getImageLoaderInstance();

		// The banner is requested only when the shared preference show_ads is exactly "yes". A
		// missing preference defaults to "" and hides the banner container entirely.
		adRelativeLayout = (RelativeLayout)activity.findViewById(R.id.adBannerRelativeLayout);
		String showAd = PreferenceManager.getDefaultSharedPreferences(activity).getString("show_ads", "");
		if(showAd.equals("yes")){
			MMAdView adView = (MMAdView)findViewById(R.id.adView);
			adView.setApid("YOUR_MM_APID");

			MMRequest request = new MMRequest();
			adView.setMMRequest(request);

			// The ad id and the request are set on the view before getAd asks for an ad.
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();
			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);
		}else{
			adRelativeLayout.setVisibility(View.GONE);
		}
		
		// Inflates the custom title bar layout. This only works because FEATURE_CUSTOM_TITLE was
		// requested before setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		// Both typefaces are loaded here and reused by the task's onPostExecute, so they must be
		// ready before the task is started at the end of onCreate.
		fontBold = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSans.ttf");
		TextView windowTitleText =(TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Predict".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		// Getting reference of Max Stake Container
		LinearLayout maxStakeRunsCtrLL = (LinearLayout) activity.findViewById(R.id.max_stake_runs_ctr);
		// dynamicScalingForWidth turns a base size into pixels for the current screen width. Every
		// width, height, margin and padding in this method and in the task goes through it, so the
		// layout scales uniformly.
		LinearLayout.LayoutParams maxStakeRunsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50), LinearLayout.LayoutParams.WRAP_CONTENT);
		maxStakeRunsCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
		maxStakeRunsCtrLL.setLayoutParams(maxStakeRunsCtrLLp);
		
		// Getting reference of Max Stake Separater Container
		LinearLayout pointsGainCtrVerSepCtrLL = (LinearLayout) activity.findViewById(R.id.points_gain_ctr_ver_sep_ctr);
		LinearLayout.LayoutParams pointsGainCtrVerSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(1), LinearLayout.LayoutParams.MATCH_PARENT);
		pointsGainCtrVerSepCtrLL.setLayoutParams(pointsGainCtrVerSepCtrLLp);
		
		// Getting reference of header top border and max stake type Container border
		LinearLayout quesAndMaxStatkeBottomBorderCtr = (LinearLayout) activity.findViewById(R.id.ques_and_max_statke_bottom_border_ctr);
		LinearLayout.LayoutParams quesAndMaxStatkeBottomBorderCtrp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
		quesAndMaxStatkeBottomBorderCtr.setLayoutParams(quesAndMaxStatkeBottomBorderCtrp);
		
		// Getting reference of header top border and max stake type Container border
		LinearLayout pointsIndicatorBottomBorderCtrLL = (LinearLayout) activity.findViewById(R.id.points_indicator_bottom_border_ctr);
		LinearLayout.LayoutParams pointsIndicatorBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
		pointsIndicatorBottomBorderCtrLL.setLayoutParams(pointsIndicatorBottomBorderCtrLLp);

		// Getting reference of left answer Container
		LinearLayout leftAnswerCtrLL = (LinearLayout) activity.findViewById(R.id.left_answer_ctr);
		LinearLayout.LayoutParams leftAnswerCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		leftAnswerCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
		leftAnswerCtrLL.setLayoutParams(leftAnswerCtrLLp);
		leftAnswerCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), 0, utilityClass.dynamicScalingForWidth(6));
		
		// Getting reference of right answer Container
		LinearLayout rightAnswerCtrLL = (LinearLayout) activity.findViewById(R.id.right_answer_ctr);
		LinearLayout.LayoutParams rightAnswerCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		rightAnswerCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
		rightAnswerCtrLL.setLayoutParams(rightAnswerCtrLLp);
		rightAnswerCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), 0, utilityClass.dynamicScalingForWidth(6));
		
		
		// Getting reference of border Container
		LinearLayout betScreenHeaderBorderCtrLL = (LinearLayout) activity.findViewById(R.id.bet_screen_header_border_ctr);
		LinearLayout.LayoutParams betScreenHeaderBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
		betScreenHeaderBorderCtrLL.setLayoutParams(betScreenHeaderBorderCtrLLp);
		
		// Getting reference of sub header bottom border Container
		LinearLayout dynamicTextBottomBorderCtrLL = (LinearLayout) activity.findViewById(R.id.dynamic_text_bottom_border_ctr);
		LinearLayout.LayoutParams dynamicTextBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
		dynamicTextBottomBorderCtrLL.setLayoutParams(dynamicTextBottomBorderCtrLLp);
		
		// Getting reference to Max Stake Image
		LinearLayout maxStakeImgCtrLL = (LinearLayout) activity.findViewById(R.id.max_stake_img_ctr);
		LinearLayout.LayoutParams maxStakeImgCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
		maxStakeImgCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(5);
		maxStakeImgCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
		maxStakeImgCtrLL.setLayoutParams(maxStakeImgCtrLLp);
		
		// Getting reference of Max Stake Runs Static Text
		TextView maxStakeRunsStaticTextView = (TextView)activity.findViewById(R.id.max_stake_runs_static_txt);
		maxStakeRunsStaticTextView.setText("RUNS");
		maxStakeRunsStaticTextView.setIncludeFontPadding(false);
		maxStakeRunsStaticTextView.setPadding(0,0,0,utilityClass.dynamicScalingForWidth(1));
		maxStakeRunsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_8));
		maxStakeRunsStaticTextView.setTypeface(fontBold);
		maxStakeRunsStaticTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
		
		// Getting reference of Max Stake Static Text
		TextView maxStakeStaticTextView = (TextView)activity.findViewById(R.id.max_stake_static_txt);
		maxStakeStaticTextView.setText("MAX STAKE");
		maxStakeStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_8));
		maxStakeStaticTextView.setIncludeFontPadding(false);
		maxStakeStaticTextView.setPadding(0,0,0,utilityClass.dynamicScalingForWidth(5));
		maxStakeStaticTextView.setTypeface(fontBold);
		maxStakeStaticTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
		
		// Getting reference of hidden Container
		hiddenCtrLL = (LinearLayout) activity.findViewById(R.id.hidden_ctr);
		// Fixed scaled height of 22 for the hidden container that scorecardCreation later fills.
		LinearLayout.LayoutParams hiddenCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(22));	
		hiddenCtrLL.setLayoutParams(hiddenCtrLLp);
		
		// Getting reference of Question and Max Stake Container
		LinearLayout optionAuesAndMaxStakeCtrLL = (LinearLayout) activity.findViewById(R.id.option_ques_and_max_stake_ctr);
		optionAuesAndMaxStakeCtrLL.setPadding(utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1), 0);
		
		// Getting reference of Match Image shows on Background once Maximize the Scorecard  
		matchImageCtrLL = (LinearLayout) activity.findViewById(R.id.match_img_ctr);
		LinearLayout.LayoutParams matchImageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);	
		matchImageCtrLL.setLayoutParams(matchImageCtrLLp);
		
		// Getting reference of Used Asset Container
		usedAssetCtrLL = (LinearLayout) activity.findViewById(R.id.used_asset_ctr);
		
		// Getting reference of left side Assets image
		ImageView leftSideAssetsImageView = (ImageView)activity.findViewById(R.id.left_side_assets_img);
		LinearLayout.LayoutParams leftSideAssetsImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(18), utilityClass.dynamicScalingForWidth(18));
		leftSideAssetsImageViewp.setMargins(0, utilityClass.dynamicScalingForWidth(6),utilityClass.dynamicScalingForWidth(18),utilityClass.dynamicScalingForWidth(6));
		leftSideAssetsImageView.setLayoutParams(leftSideAssetsImageViewp);
		
		// Getting reference of right side Assets image
		ImageView rightSideAssetsImageView = (ImageView)activity.findViewById(R.id.right_side_assets_img);
		LinearLayout.LayoutParams rightSideAssetsImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(18), utilityClass.dynamicScalingForWidth(18));
		rightSideAssetsImageViewp.setMargins(utilityClass.dynamicScalingForWidth(18), utilityClass.dynamicScalingForWidth(6),0,utilityClass.dynamicScalingForWidth(6));
		rightSideAssetsImageView.setLayoutParams(rightSideAssetsImageViewp);
		
		
		// Getting reference of Rally Friend Child Container
		LinearLayout inviteFriendCtrLL = (LinearLayout) activity.findViewById(R.id.invite_friend_ctr);
		LinearLayout.LayoutParams inviteFriendCtrLLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);		
		inviteFriendCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(10);
		inviteFriendCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(1);
		inviteFriendCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(1);			
		inviteFriendCtrLL.setLayoutParams(inviteFriendCtrLLp);
		inviteFriendCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(9), 0, utilityClass.dynamicScalingForWidth(9));
		inviteFriendCtrLL.setClickable(true);
		// Opens RallyFriendsActivity with the bet id and the type "bet".
		inviteFriendCtrLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				Intent i = new Intent(activity.getApplicationContext(), com.draledex.bigtoss.RallyFriendsActivity.class);
				Bundle b = new Bundle();
				b.putString("RallyFriendsActivityId", betId);
				b.putString("RallyFriendsActivityType", "bet");
				i.putExtras(b);
				// The view is made unclickable before the activity starts, and a main-thread
				// Handler turns it back on after 1000 ms. Repeated quick taps in that window are
				// ignored, so the screen is not launched twice.
				v.setClickable(false);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					public void run() {
						v.setClickable(true);
					}
				};
				handler.postDelayed(r, 1000);
				activity.startActivity(i);
			}
		});

		// Getting reference of Invite Your Friend Text
		TextView inviteFriendTextView = (TextView)activity.findViewById(R.id.invite_friend_text);
		inviteFriendTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_16));
		inviteFriendTextView.setTextColor(activity.getResources().getColor(R.color.white));
		inviteFriendTextView.setTypeface(fontBold);
		inviteFriendTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
		
		LinearLayout matchImageMainCtrLL = (LinearLayout)activity.findViewById(R.id.match_img_main_ctr); 
		matchImageMainCtrLL.setPadding(0,utilityClass.dynamicScalingForWidth(27), 0, 0);
		// Kept in a field because onTaskCompleted measures it after the task has drawn the screen.
		horizontalScrollView= (CustomHorizontalScrollView)activity.findViewById(R.id.custom_horizontal_scrollview); 
		// Started last, so every view and font that onPostExecute touches already exists. Passing
		// this makes the activity the OnTaskCompleted listener.
		new PlayBetAsyncTask(this).execute(); 
	}

	/**
	 * An inner class, so it reads the outer instance's utilityClass, fonts, imageLoader and
	 * usedAssetCtrLL directly. The constructor shows the progress bar, onPreExecute rebuilds the
	 * title bar, doInBackground fetches the data, and onPostExecute renders it and schedules the
	 * listener callback.
	 */
	public class PlayBetAsyncTask extends AsyncTask<Object, Void, Object>{
		ProgressDialog dialog;
		/**
		 * This field initializer runs when the task is constructed, before the constructor body,
		 * and it depends on the static activity field already being set in onCreate.
		 */
		ProgressBar playBetProgressBar = (ProgressBar)activity.findViewById(R.id.loading_time_progress_bar);

		/**
		 * Runs on the UI thread before doInBackground. It clears the title bar's left and tab
		 * areas and installs a back image whose click finishes the activity.
		 */
		@Override
		protected void onPreExecute() {
			LinearLayout backBtnCtrLL = (LinearLayout) activity.findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// The static flags are reset before finish so the next instance does not
					// inherit them.
					isClosed = false;
					isMaximize =false;
					ModifiedPlacedBetActivity.this.finish();
				}});
		}

		/**
		 * Shows the loading bar immediately and stores the listener that onPostExecute will call
		 * back.
		 */
		public PlayBetAsyncTask(OnTaskCompleted listener) {
			playBetProgressBar.setVisibility(View.VISIBLE);
			this.playBetListener = listener;
		}

		private OnTaskCompleted playBetListener;

		/**
		 * On success this returns the parsed JSONObject. When there is no connection or the text
		 * is not valid JSON, it returns the params array instead, which onPostExecute never casts
		 * because serverStatus is then false.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// The timer covers both the network read and the JSON parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Without connectivity no request is made and the screen falls through to the failure
			// toast.
			if (cd.isConnectingToInternet()) {
				// If the returned text is not valid JSON, the JSONException below marks the load
				// as failed.
				String playBetJsonString = JsonParserUtility.readJsonData(urlPath);	
				try {
					JSONObject playBetJsonObject = new JSONObject(playBetJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// For example, a fetch and parse taking 3200 ms gives true. One taking 12000
					// ms still returns the object, but serverStatus is false, so onPostExecute
					// shows the failure toast instead of rendering.
					if (elapsedTime < 10000) {
						serverStatus = true;
						return playBetJsonObject;
					} else {
						serverStatus = false;
						return playBetJsonObject;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					serverStatus = false;
				}
			} else {
				serverStatus = false;
			}
			// Reached only on the failure paths, where serverStatus has already been set to false.
			return params;
		}

		/**
		 * Runs on the UI thread. Everything that reads the JSON sits inside one try, so a failure
		 * part way keeps the views built so far and still falls through to hiding the progress
		 * bar.
		 */
		@Override
		protected void onPostExecute(Object result) {
			try {
				if(serverStatus){
					// The flag is cleared right away so a later load cannot see a stale true.
					serverStatus=false;
					JSONObject playBetJsonObject = (JSONObject)result;
					JSONObject playBetJsonDataObject = playBetJsonObject.getJSONObject("data");
					// max_stake is shown exactly as sent, but it is later parsed with
					// Integer.parseInt for the run math. A non-numeric value throws there, and the
					// outer catch leaves the options unbuilt.
					String maxStake = playBetJsonDataObject.getString("max_stake");
					TextView maxStakeTextView = (TextView)activity.findViewById(R.id.max_stake_txt);
					maxStakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_14));
					maxStakeTextView.setText(maxStake);
					maxStakeTextView.setTypeface(fontBold);
					maxStakeTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
					String question = playBetJsonDataObject.getString("question");
					// Compared with each option name further down to decide which row gets the
					// selected mark. An empty value marks no row.
					String selectedOption = playBetJsonDataObject.getString("selectedOption");
					// The scorecard block has its own try, so a missing match, match_sponsor or
					// score_card object only skips the scorecard and the rest of the screen still
					// renders. hasScorecard may already be set when a later lookup fails.
					try{

						JSONObject matchDetails = playBetJsonDataObject.getJSONObject("match");
						hasScorecard = matchDetails.getString("has_scorecard");
						JSONObject sponsoredJsonObject = playBetJsonDataObject.getJSONObject("match_sponsor");
						String sponsoredLogoPath = sponsoredJsonObject.getString("logo");
						String matchImagePath = sponsoredJsonObject.getString("match_image");
						JSONObject scorecardJsonObject = playBetJsonDataObject.getJSONObject("score_card");
						// The flag is set before scorecardCreation runs, together with the
						// "placed_bet" context string.
						utilityClass.isFromMatchCentral = false;
						utilityClass.scorecardCreation(scorecardJsonObject, activity, matchImagePath, sponsoredLogoPath, hiddenCtrLL, matchImageCtrLL, "placed_bet", imageLoader);
					}catch(JSONException e){
						e.printStackTrace();
					}
					
					TextView winPointsText = (TextView)activity.findViewById(R.id.win_points_text);
					winPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_12));
					winPointsText.setTextColor(activity.getResources().getColor(R.color.gain_points_clr));
					winPointsText.setTypeface(font);
					winPointsText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
					TextView lossPointsText = (TextView)activity.findViewById(R.id.loss_points_text);
					lossPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_12));
					lossPointsText.setTextColor(activity.getResources().getColor(R.color.loss_points_clr));
					lossPointsText.setTypeface(font);
					lossPointsText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
					
					TextView quesTextView = (TextView)activity.findViewById(R.id.ques_text);
					LinearLayout.LayoutParams quesTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(170), LinearLayout.LayoutParams.WRAP_CONTENT);	
					quesTextView.setLayoutParams(quesTextViewp);
					quesTextView.setPadding(utilityClass.dynamicScalingForWidth(5),0, 0, 0);
					quesTextView.setText(question);
					quesTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
					quesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_16));
					quesTextView.setTypeface(fontBold);
					quesTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
					
					TextView usedAssetsTextView = (TextView)activity.findViewById(R.id.used_assets_text);
					usedAssetsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_16));
					usedAssetsTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
					usedAssetsTextView.setTypeface(fontBold);
					usedAssetsTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
					

					// Three yes/no flags. The if chain below gives freehit precedence over
					// doubler, and doubler over tripler.
					JSONObject assetsJsonObject=playBetJsonDataObject.getJSONObject("assets");
					String freeHit =assetsJsonObject.getString("freehit");
					String doubler=assetsJsonObject.getString("doubler");
					String tripler=assetsJsonObject.getString("tripler");

					//check what asset we have, based on it show the points.
					if(freeHit.equals("yes")){
						usedAssetCtrLL.setVisibility(View.VISIBLE); 
						// Multiplication binds tighter than string concatenation, so the product
						// is computed as a number before the text is appended.
						lossPointsText.setText(Integer.parseInt(maxStake)*0+" RUNS IF WRONG");
						winPointsText.setText("+"+Integer.parseInt(maxStake)*1+" RUNS IF CORRECT");
						usedAssetsTextView.setText("FREEHIT");
					}else if(doubler.equals("yes")){
						usedAssetCtrLL.setVisibility(View.VISIBLE); 
						lossPointsText.setText(Integer.parseInt(maxStake)*-1+" RUNS IF WRONG");
						winPointsText.setText("+"+Integer.parseInt(maxStake)*2+" RUNS IF CORRECT");
						usedAssetsTextView.setText("DOUBLER");	
					}else if(tripler.equals("yes")){
						usedAssetCtrLL.setVisibility(View.VISIBLE); 
						lossPointsText.setText(Integer.parseInt(maxStake)*-1+" RUNS IF WRONG");
						winPointsText.setText("+"+Integer.parseInt(maxStake)*3+" RUNS IF CORRECT");
						usedAssetsTextView.setText("TRIPLER");
					}else{
						usedAssetCtrLL.setVisibility(View.GONE); 
						lossPointsText.setText(Integer.parseInt(maxStake)*-1+" RUNS IF WRONG");
						winPointsText.setText("+"+Integer.parseInt(maxStake)*1+" RUNS IF CORRECT");
					}
					
					// Options are read in two passes because every percentage needs the overall
					// user total before any row can be built.
					JSONArray playBetJsonArray = playBetJsonDataObject.getJSONArray("options");
					LinearLayout mainOptionCtrLL = (LinearLayout) activity.findViewById(R.id.option_ctr);
					mainOptionCtrLL.setClickable(true);
					for(int i=0; i<playBetJsonArray.length(); i++){
						try{
							JSONObject optionJsonObject = playBetJsonArray.getJSONObject(i);
							JSONArray userJsonArray = optionJsonObject.getJSONArray("users");
							// An option whose users cannot be read is logged and skipped here, so
							// it adds nothing to the total.
							usersCount += userJsonArray.length();
							if(highest < userJsonArray.length()){
								highest = userJsonArray.length();
							}       
						}catch(Exception e){
							e.printStackTrace();
						}
					}

					// The second pass builds one row per option in JSON order. Unlike the first
					// pass, a missing name or users array here throws to the outer catch and stops
					// building the remaining rows.
					for(int i=0; i<playBetJsonArray.length(); i++){
						JSONObject optionJsonObject = playBetJsonArray.getJSONObject(i);
						String optionName = optionJsonObject.getString("name");
						JSONArray userJsonArray = optionJsonObject.getJSONArray("users");
						// Creating Margins Child Container
						LinearLayout optionCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						optionCtrLL.setOrientation(LinearLayout.VERTICAL);
						optionCtrLL.setLayoutParams(optionCtrLLp);

						// Creating Option and Score Child Container
						LinearLayout optionAndPercentageLineChildCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionAndPercentageLineChildCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						optionAndPercentageLineChildCtrLL.setLayoutParams(optionAndPercentageLineChildCtrLLp);
						optionAndPercentageLineChildCtrLL.setOrientation(LinearLayout.VERTICAL);

						// Creating Option and Score Sub Child Container
						LinearLayout optionChildCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionChildCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);							
						optionChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						optionChildCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						optionChildCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2));
						optionChildCtrLL.setLayoutParams(optionChildCtrLLp);

						LinearLayout checkedImageAndOptionNameCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams checkedImageAndOptionNameCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, utilityClass.dynamicScalingForWidth(20));		
						checkedImageAndOptionNameCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						checkedImageAndOptionNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						checkedImageAndOptionNameCtrLL.setLayoutParams(checkedImageAndOptionNameCtrLLp);

						// Creating Circular Check Image
						ImageView circularCheckImage = new ImageView(activity);
						LinearLayout.LayoutParams circularCheckImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
						circularCheckImagep.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
						circularCheckImage.setLayoutParams(circularCheckImagep);
						// Only the option whose name equals selectedOption gets the selected
						// image. Every other check image is left without a background.
						if(!selectedOption.equals("")){
							if(selectedOption.equals(optionName)){
								circularCheckImage.setBackgroundResource(R.drawable.option_selected_image);
							}
						}
						checkedImageAndOptionNameCtrLL.addView(circularCheckImage);

						// Creating Option Name Text
						TextView optionNameText = new TextView(activity);
						LinearLayout.LayoutParams optionNameTextp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(98), LinearLayout.LayoutParams.WRAP_CONTENT);	
						// A single line with an end ellipsis keeps long option names within the
						// 98-unit width.
						optionNameText.setSingleLine();
						optionNameText.setEllipsize(TruncateAt.END);
						optionNameText.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						optionNameText.setText(optionName);
						optionNameText.setTypeface(fontBold);
						optionNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
						optionNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_10));
						optionNameText.setLayoutParams(optionNameTextp);
						checkedImageAndOptionNameCtrLL.addView(optionNameText);
						optionChildCtrLL.addView(checkedImageAndOptionNameCtrLL);

						// Creating Score Container
						LinearLayout scoreBarHorizontalCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams scoreBarHorizontalCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						scoreBarHorizontalCtrLL.setLayoutParams(scoreBarHorizontalCtrLLp);
						scoreBarHorizontalCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						scoreBarHorizontalCtrLL.setGravity(Gravity.RIGHT);
						
						// Getting screen width
						Display display = activity.getWindowManager().getDefaultDisplay();
						int scorePercentageIndicatorLineWidth;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
							Point size = new Point();
							display.getSize(size);
							scorePercentageIndicatorLineWidth = size.x;
						} else {
							scorePercentageIndicatorLineWidth = display.getWidth();
						}
						scorePercentageIndicatorLineWidth = scorePercentageIndicatorLineWidth - utilityClass.dynamicScalingForWidth(4);
						
						LinearLayout scoreBarAndHorizontalCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams scoreBarAndHorizontalCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						scoreBarAndHorizontalCtrLL.setLayoutParams(scoreBarAndHorizontalCtrLLp);
						scoreBarAndHorizontalCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						
						
						// Width of the photo strip and of the score bar, 86 scaled units.
						final int scoreBarWidth = utilityClass.dynamicScalingForWidth(86); 
						CustomHorizontalScrollView usersHSB = new CustomHorizontalScrollView(activity);
						ViewGroup.LayoutParams kl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						usersHSB.setLayoutParams(kl);
						usersHSB.setHorizontalScrollBarEnabled(false);
						usersHSB.setVisibility(View.VISIBLE);

						// The strip has a fixed width and right gravity and sits inside a
						// horizontally scrolling view, so photos beyond its width can be scrolled.
						LinearLayout imagesCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imagesCtrLLp = new LinearLayout.LayoutParams(scoreBarWidth, utilityClass.dynamicScalingForWidth(20));
						imagesCtrLL.setGravity(Gravity.RIGHT);
						imagesCtrLL.setLayoutParams(imagesCtrLLp);
						imagesCtrLL.setOrientation(LinearLayout.HORIZONTAL);

						// One rounded photo per user. A user whose entry cannot be read is logged
						// and skipped without affecting the other photos.
						for(int j=0; j<userJsonArray.length(); j++){
							try{
								JSONObject userJsonObject = userJsonArray.getJSONObject(j);
								String imagePath = userJsonObject.getString("photo");
								// Creating Profile Image Container
								LinearLayout imagerLL = new LinearLayout(activity);
								LinearLayout.LayoutParams imageLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
								imageLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
								imagerLL.setLayoutParams(imageLLp);
								// Creating Profile Image
								RoundedImageView image = new RoundedImageView(activity);
								LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20),utilityClass.dynamicScalingForWidth(20));
								image.setLayoutParams(imageParams1);
								image.setScaleType(ScaleType.CENTER_CROP);
								// An empty photo path uses the default profile drawable directly.
								// Otherwise the loader fetches the image at 20 scaled units, with
								// that drawable as the placeholder.
								if(!imagePath.equals("")){
									imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
								}else{
									image.setBackgroundResource(R.drawable.profile_image2x);
								}
								imagerLL.addView(image);
								imagesCtrLL.addView(imagerLL);
							}catch(Exception e){
								e.printStackTrace();
							}
						}

						usersHSB.addView(imagesCtrLL);
						scoreBarAndHorizontalCtrLL.addView(usersHSB);
						
						LinearLayout scoreBarLL = new LinearLayout(activity);
						LinearLayout.LayoutParams scoreBarLLp = new LinearLayout.LayoutParams(scoreBarWidth, LinearLayout.LayoutParams.MATCH_PARENT);
						scoreBarLL.setLayoutParams(scoreBarLLp);
						scoreBarLL.setOrientation(LinearLayout.VERTICAL);
						scoreBarLL.setVisibility(View.GONE);
						scoreBarLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
						scoreBarLL.setBackgroundResource(R.drawable.score_bar_border);
						// Both values use integer division. For example, an option with 3 users
						// out of 8 on a 716 px line gives 300/8 = 37% and a bar of 3*716/8 = 268
						// px. The guard avoids dividing by zero, so with no users every option
						// shows 0% and a zero-width line.
						int percentage = 0;
						int fillScoreWidth = 0;
						if(usersCount > 0){
							percentage = (userJsonArray.length()*100)/usersCount;
							fillScoreWidth = (userJsonArray.length()*(scorePercentageIndicatorLineWidth))/usersCount;
						}
						scoreBarAndHorizontalCtrLL.addView(scoreBarLL);
						scoreBarHorizontalCtrLL.addView(scoreBarAndHorizontalCtrLL);

						// Creating Percentage Container
						LinearLayout percentageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams percentageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), LinearLayout.LayoutParams.MATCH_PARENT);
						percentageCtrLL.setLayoutParams(percentageCtrLLp);
						percentageCtrLL.setGravity(Gravity.CENTER);
						percentageCtrLL.setOrientation(LinearLayout.VERTICAL);

						// Creating Percentage Text
						TextView ponitGainText = new TextView(activity);
						LinearLayout.LayoutParams ponitGainTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						// The percentage is shown in a fixed 30-unit column to the right of the
						// photos.
						ponitGainText.setText(percentage+"%");
						ponitGainText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
						ponitGainText.setLayoutParams(ponitGainTextp);
						ponitGainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_12));
						ponitGainText.setTypeface(fontBold);
						percentageCtrLL.addView(ponitGainText);
						scoreBarHorizontalCtrLL.addView(percentageCtrLL);
						optionChildCtrLL.addView(scoreBarHorizontalCtrLL);
						optionAndPercentageLineChildCtrLL.addView(optionChildCtrLL);


						LinearLayout percentageLineMainCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams percentageLineMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						percentageLineMainCtrLL.setLayoutParams(percentageLineMainCtrLLp);
						percentageLineMainCtrLL.setOrientation(LinearLayout.VERTICAL);
						percentageLineMainCtrLL.setGravity(Gravity.RIGHT);

						// The green line is fillScoreWidth pixels long and 2 scaled units tall,
						// and the parent's right gravity aligns it to the right edge.
						LinearLayout percentageLineChildCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams percentageLineChildCtrLLp = new LinearLayout.LayoutParams(fillScoreWidth, utilityClass.dynamicScalingForWidth(2));
						percentageLineChildCtrLL.setOrientation(LinearLayout.VERTICAL);
						percentageLineChildCtrLL.setBackgroundResource(R.color.green);
						percentageLineChildCtrLL.setLayoutParams(percentageLineChildCtrLLp);
						percentageLineMainCtrLL.addView(percentageLineChildCtrLL);
						optionAndPercentageLineChildCtrLL.addView(percentageLineMainCtrLL);

						// A grey rule one scaled unit tall separates each option from the next.
						LinearLayout optionSepCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionSepCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
						optionSepCtrLL.setOrientation(LinearLayout.VERTICAL);
						optionSepCtrLL.setBackgroundResource(R.color.grey_border_clr);
						optionSepCtrLL.setLayoutParams(optionSepCtrLLp);
						optionAndPercentageLineChildCtrLL.addView(optionSepCtrLL);		

						optionCtrLL.addView(optionAndPercentageLineChildCtrLL);
						// Rows are appended to option_ctr in the order the options appear in the
						// JSON.
						mainOptionCtrLL.addView(optionCtrLL);
					}
				} else {
					// Covers every failure path: no connection, invalid JSON, or a response slower
					// than ten seconds.
					Toast.makeText(activity, "Unable to load the bet. Please try again.", Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// INVISIBLE keeps the bar's space for now. After 1000 ms the listener receives the bar
			// and sets it to GONE, and the Handler runs on the main thread because onPostExecute
			// does.
			playBetProgressBar.setVisibility(View.INVISIBLE);
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					playBetListener.onTaskCompleted(playBetProgressBar);
				}
			};
			handler.postDelayed(r, 1000);
		}	
	}
	/**
	 * Called on the main thread about a second after rendering, when layout passes have measured
	 * the header scroll view, so the width comparison below reflects the drawn content.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		// The argument must be a ProgressBar. The task always passes its loading bar.
		ProgressBar progressBar = (ProgressBar)obj;
		progressBar.setVisibility(View.GONE);
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				Log.d("collapse", "yes");
			}
		};
		handler.postDelayed(r, 2000);

		// Takes the overflow branch when the scroll view's single child is wider than the view
		// itself, for example content 400 px wide in a view 300 px wide.
		if(horizontalScrollView.getChildAt(0).getWidth() > horizontalScrollView.getWidth()){
			// The scroll view is narrowed to 180 scaled units, and a right-aligned ". . ."
			// indicator is added to its parent to show that there is more content to scroll.
			LinearLayout.LayoutParams scrollViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(180), LinearLayout.LayoutParams.WRAP_CONTENT);
			horizontalScrollView.setLayoutParams(scrollViewp);

			// The scroll view's parent must be a LinearLayout, and the indicator row is appended
			// to it after the scroll view.
			LinearLayout horizontalScrollViewCtrLL =(LinearLayout) horizontalScrollView.getParent();
			LinearLayout scrollviewIndicatorCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams scrollviewIndicatorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			scrollviewIndicatorCtrLL.setOrientation(LinearLayout.VERTICAL);
			scrollviewIndicatorCtrLL.setGravity(Gravity.RIGHT);
			scrollviewIndicatorCtrLL.setLayoutParams(scrollviewIndicatorCtrLLp);

			TextView indicatorTextView = new TextView(activity);
			LinearLayout.LayoutParams indicatorTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			indicatorTextView.setLayoutParams(indicatorTextViewp);

			indicatorTextView.setText(". . .");
			indicatorTextView.setGravity(Gravity.BOTTOM);
			indicatorTextView.setPadding(0,0,utilityClass.dynamicScalingForWidth(5),0);
			indicatorTextView.setTypeface(fontBold);
			indicatorTextView.setTextColor(activity.getResources().getColor(R.color.light_grey_clr));
			indicatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_12));
			scrollviewIndicatorCtrLL.addView(indicatorTextView);

			horizontalScrollViewCtrLL.addView(scrollviewIndicatorCtrLL);
			Log.d("onLayoutChange c width", horizontalScrollView.getChildAt(0).getWidth()+"");
			Log.d("onLayoutChange horizontalScrollView width", horizontalScrollView.getWidth()+"");
			// The content is made visible in both branches once its size has been checked.
			horizontalScrollView.getChildAt(0).setVisibility(View.VISIBLE);
		}else{
			// When nothing overflows, the parent's second child is removed if present, so that an
			// indicator added earlier does not stay on screen.
			LinearLayout horizontalScrollViewCtrLL =(LinearLayout) horizontalScrollView.getParent();
			if(horizontalScrollViewCtrLL.getChildCount()>1){
				horizontalScrollViewCtrLL.removeViewAt(1);
			}
			horizontalScrollView.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}
}
