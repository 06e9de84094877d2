/*
 * Shows one survey question and sends the user's vote. onCreate builds the survey request URL from
 * the survey id in the intent extras and starts PlayBetAsyncTask. That task fetches the survey
 * JSON in the background, then on the UI thread fills in the question, the reward, an optional
 * sponsor banner and one row per option. Tapping a row stores that option's id in the static
 * option field and sets isChecked; either lock control then posts the vote, and a "success" reply
 * shows a reward dialog whose OK updates NewPlayActivity and finishes this screen. The static
 * activity field must be assigned before any PlayBetAsyncTask is constructed, because the task's
 * field initializer looks up views through it.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.LoggingBehavior;
import com.facebook.Settings;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstaSurveyBetActivity extends Activity implements OnTaskCompleted {
	/**
	 * Created by initProgressBar together with the wrap-content window parameters kept in
	 * windowParams.
	 */
	protected ProgressBar progressBar;
	private ImageLoader imageLoader;
	private static final String TAG = InstaSurveyBetActivity.class.getSimpleName();
	private Context mCurrContext;
	private Typeface fontBold, font;
	/**
	 * Static reference to the latest instance, assigned in onCreate; the task classes and nested
	 * listeners look up views and build dialogs through it.
	 */
	private static Activity activity;
	/**
	 * Survey options URL built in onCreate from the token and survey id; read by
	 * PlayBetAsyncTask.doInBackground on each fetch.
	 */
	private static String urlPath = "";
	/**
	 * Id of the option row last tapped, sent as the "option" form field of every vote post; stays
	 * empty until a row is tapped.
	 */
	private static String option = "";
	private LinearLayout topTabsCtrLL;
	private ImageView lockImg, lockImageBtn;	
	/**
	 * Options array from the last accepted fetch; row click handlers index into it by row
	 * position, so row order must match array order.
	 */
	private JSONArray playBetJsonArray;
	static ProgressDialog playProgressDialog;
	protected ViewGroup.LayoutParams windowParams;
	/**
	 * Written by doInBackground and read by onPostExecute to decide whether the result is a JSON
	 * object to render; onPostExecute resets it to false before rendering.
	 */
	private static Boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private String betStatus, question, maxStake, tournament, optionName, userToken, getUsername;
	/**
	 * Static; set by disablePlay and enablePlay and cleared by the back button. onStart reports
	 * the expired or open screen from it, and while it is true, option rows get no unselected
	 * image and ignore taps.
	 */
	static boolean isClosed = false;
	/**
	 * Survey id and match id taken from the launching intent; the survey id goes into the fetch
	 * URL and the vote, the match id into the sponsor tracking post.
	 */
	static String id, matchId;
	/**
	 * Becomes true once any option row is tapped; both lock handlers do nothing until then, so a
	 * vote always carries a chosen option.
	 */
	private boolean isChecked = false;
	/**
	 * Status line under the options; replaced with the thanks text after a successful vote.
	 */
	private TextView optionSelectionDescTextView;
	private String sponsorId;
	private RelativeLayout adRelativeLayout;


    /**
     * Reports the screen to analytics as expired or open according to isClosed, then reloads the
     * survey if the user returns from a successful shop purchase.
     */
    @SuppressLint("NewApi")
	@Override
    protected void onStart() {
        super.onStart();
        if (isClosed) {
        	utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Question/Expired", this, "activity");
		} else {
        	utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Question/Open", this, "activity");
		}
        //get shop assets
        if(ShopMoreAssetsActivity.shopKarmaSuccessfully == true) {
            // The flag is cleared before reloading, so one purchase triggers one reload.
            ShopMoreAssetsActivity.shopKarmaSuccessfully= false;
            //PlayBetAsyncTask
            PlayBetAsyncTask playBetTask = new PlayBetAsyncTask(this);
            // API 10 and below run execute() concurrently already; on newer APIs executeOnExecutor
            // with the thread pool keeps this fetch from queuing behind other AsyncTasks on the
            // default serial executor.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                playBetTask.execute();
            } else {
                playBetTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });
            }
        }
    }
    
	@Override
    protected void onStop() {
        super.onStop();
        // Closes the analytics session opened in onStart.
        utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}


    /**
     * Creates the top-bar lock image with id R.id.lock_btn and adds it, wrapped, to topTabsCtrLL.
     * onPreExecute then finds it by that id, so topTabsCtrLL must already be assigned and cleared
     * when this runs.
     */
    public void lockButtonOnTopBar() 
    {
    	lockImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lockImg.setClickable(true);
		lockImg.setId(R.id.lock_btn);
		lockImg.setLayoutParams(refreshImgp);	
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(lockImg));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);    
		// The custom title feature has to be requested before setContentView; the title layout
		// itself is set afterwards with setFeatureInt.
		requestWindowFeature(getWindow().FEATURE_CUSTOM_TITLE);
		mCurrContext=this;
		setContentView(R.layout.insta_survey_bet_layout);	

		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
	
		// Must be assigned before the PlayBetAsyncTask created at the end of this method, whose
		// field initializer reads it.
		activity = this;		
		
		// The extras carry the survey id and match id that every request on this screen is keyed
		// on.
		Bundle b = getIntent().getExtras();		
		id = b.getString("InstaSurveyBetActivityId");
		matchId = b.getString("InstaSurveyBetActivityMatchId");
		String[] paramNames = {"token","survey_id","api_key"};
		String[] paramValues ={userToken,id,"1234"};
		String type = "match/survey/options";
		isChecked = false;
		// Stored statically so each later PlayBetAsyncTask, including the reload from onStart,
		// fetches the same survey.
		urlPath = utilityClass.getRequestUrl( type,paramNames, paramValues );
		
		// from GCM
		if (getIntent().getBooleanExtra("FROM_GCM", false)) {
			// Resets the extra on this intent so later reads of the same intent no longer see a
			// push launch; the static flag in AppLogoWithPushBadgesService records that the screen
			// was opened from a notification.
			getIntent().putExtra("FROM_GCM", false);
			AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
			Log.d("FROM_GCM", "yes");
		
		} else {
			Log.d("FROM_GCM", "no");
		}
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
		
		imageLoader=utilityClass.getImageLoaderInstance();
		adRelativeLayout = (RelativeLayout) activity.findViewById(R.id.adBannerRelativeLayout);
		// Ads appear only when the "show_ads" preference is exactly "yes"; a missing preference
		// defaults to "" and hides the banner container.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		String showAd = pref.getString("show_ads", "");
		if(showAd.equals("yes")){
			MMAdView adView = (MMAdView)findViewById(R.id.adView);
	        adView.setApid("YOUR_MM_APID");
	        MMRequest request = new MMRequest();
	        adView.setMMRequest(request);
	        adView.setId(MMSDK.getDefaultAdId());
	        adView.getAd();
	        adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	        adRelativeLayout.setVisibility(View.VISIBLE);
			
		}
		else{
			adRelativeLayout.setVisibility(View.GONE);
		}
		
		//adding title
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("SURVEY");
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		LinearLayout maxStakeRunsCtrLL =(LinearLayout)activity.findViewById(R.id.max_stake_runs_ctr);
		// Sizes here and below go through dynamicScalingForWidth, so the layout scales with the
		// screen width rather than using fixed pixels.
		LinearLayout.LayoutParams maxStakeRunsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50),android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		maxStakeRunsCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
		maxStakeRunsCtrLL.setLayoutParams(maxStakeRunsCtrLLp);
		LinearLayout maxStakeImageViewCtrLL = (LinearLayout) activity.findViewById(R.id.max_stake_img_ctr);
		LinearLayout.LayoutParams maxStakeImageViewCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
		maxStakeImageViewCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		maxStakeImageViewCtrLL.setGravity(Gravity.CENTER);
		maxStakeImageViewCtrLL.setLayoutParams(maxStakeImageViewCtrLLp);
		ImageView maxStakeImageView = (ImageView)activity.findViewById(R.id.max_stake_img);
		LinearLayout.LayoutParams maxStakeImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(18), utilityClass.dynamicScalingForWidth(18));
		maxStakeImageView.setLayoutParams(maxStakeImageViewp);
		TextView maxStakeStaticTextView = (TextView) activity.findViewById(R.id.max_stake_static_txt);
		maxStakeStaticTextView.setText("COINS");
		maxStakeStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_8));
		maxStakeStaticTextView.setIncludeFontPadding(false);
		maxStakeStaticTextView.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
		maxStakeStaticTextView.setTypeface(fontBold);
	    LinearLayout optionAuesAndMaxStakeCtrLL = (LinearLayout) activity.findViewById(R.id.option_ques_and_max_stake_ctr);
	    optionAuesAndMaxStakeCtrLL.setPadding(utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1), 0);
	    LinearLayout betScreenHeaderBorderCtrLL = (LinearLayout) activity.findViewById(R.id.bet_screen_header_border_ctr);
		LinearLayout.LayoutParams betScreenHeaderBorderCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
		betScreenHeaderBorderCtrLL.setLayoutParams(betScreenHeaderBorderCtrLLp);
		LinearLayout dynamicTextBottomBorderCtrLL = (LinearLayout) activity.findViewById(R.id.dynamic_text_bottom_border_ctr);
		LinearLayout.LayoutParams dynamicTextBottomBorderCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    dynamicTextBottomBorderCtrLL.setLayoutParams(dynamicTextBottomBorderCtrLLp);	  
	    LinearLayout quesAndMaxStatkeBottomBorderCtr = (LinearLayout) activity.findViewById(R.id.ques_and_max_statke_bottom_border_ctr);
		LinearLayout.LayoutParams quesAndMaxStatkeBottomBorderCtrp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    quesAndMaxStatkeBottomBorderCtr.setLayoutParams(quesAndMaxStatkeBottomBorderCtrp);
	    LinearLayout optionSelectionDescCtrLL = (LinearLayout) activity.findViewById(R.id.option_selection_desc_ctr);
	    LinearLayout.LayoutParams optionSelectionDescCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
	    optionSelectionDescCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(1), 0);
	    optionSelectionDescCtrLL.setLayoutParams(optionSelectionDescCtrLLp);
	    optionSelectionDescCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(8), 0, utilityClass.dynamicScalingForWidth(8));
	    optionSelectionDescCtrLL.setVisibility(View.VISIBLE);
	    // Kept in a field because the vote handlers later change its color and text to the thanks
	    // message.
	    optionSelectionDescTextView = (TextView) activity.findViewById(R.id.you_did_not_play_text);
	    optionSelectionDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_16));
	    optionSelectionDescTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
	    optionSelectionDescTextView.setTypeface(fontBold);
	    optionSelectionDescTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
	    //playBetAsyncTask
	    PlayBetAsyncTask playBetTask = new PlayBetAsyncTask(this);
	    playBetTask.execute();
	}
	
	/**
	 * Decodes the resource and copies it into a mutable ARGB_8888 bitmap, because a Canvas can
	 * only draw on a mutable bitmap. The text is drawn in black with its baseline at one sixth of
	 * the width and one quarter of the height; for a 120×80 bitmap it starts at x=20, y=20.
	 */
	public BitmapDrawable writeOnDrawable(int drawableId, String text){
	    Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);

	    Paint paint = new Paint();
	    paint.setStyle(Paint.Style.FILL);
	    paint.setColor(Color.BLACK);
	    paint.setTextSize(activity.getResources().getDimension(R.dimen.size_14));

	    int height = bm.getHeight();
	    int width = bm.getWidth();


	    Canvas canvas = new Canvas(bm);
	    canvas.drawText(text, width/6, height/4, paint);

	    return new BitmapDrawable(bm);
	}
	
	/**
	 * Non-cancelable dialog: Ok only dismisses it, while Shop opens ShopMoreAssetsActivity.
	 * onStart reloads the survey if that activity leaves shopKarmaSuccessfully true.
	 */
	private void alertDialog() {
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

	    // set title
	    alertDialogBuilder.setTitle("Insufficient Karma");

	    // set dialog message
	    alertDialogBuilder
	            .setMessage("You don't have enough Karma to use this Asset. Visit the shop to buy more!")
	            .setCancelable(false)
	            .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface dialog,int id) {
			                    	dialog.dismiss();
			                    }
			                })
			    .setNegativeButton("Shop", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						  Intent newIntent = new Intent(activity.getBaseContext(), ShopMoreAssetsActivity.class);									
	 					  activity.startActivity(newIntent);
					}
				}); 

	    // create alert dialog
	    AlertDialog alertDialog = alertDialogBuilder.create();

	    // show it
	    alertDialog.show();
	}
	private void okAlertDialog() {
		
		
	}
	/**
	 * Greys out and disables the top-bar lock and marks the survey closed, which makes option rows
	 * ignore taps.
	 */
	private void disablePlay() {
		lockImageBtn.setBackgroundResource (R.drawable.lock_btn_inactive);
		lockImageBtn.setClickable(false);
		isClosed = true;
	}
	/**
	 * Re-enables lock clicks and reopens option selection; the lock image is left as it was.
	 */
	private void enablePlay() {
		lockImageBtn.setClickable(true);
		isClosed = false;
	}
	/**
	 * Prepares a standalone progress bar with wrap-content window parameters.
	 */
	protected void initProgressBar() {
		 progressBar = new ProgressBar(this);
	     windowParams = new WindowManager.LayoutParams();
	     windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	     windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
	}

	protected void showLoadingIndicator() {
	}

	protected void hideLoadingIndicator() {
	}
	
	// backgroound PlayBet call
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
	}
	/**
	 * Fetches and renders the survey. The constructor shows the loading bar, onPreExecute rebuilds
	 * the top bar, doInBackground downloads and parses the JSON, and onPostExecute builds the
	 * screen. The loading bar is then hidden right away and handed to the listener (the activity)
	 * one second later, where onTaskCompleted sets it to GONE.
	 */
	public class PlayBetAsyncTask extends AsyncTask<Object, Void, Object>{
		private OnTaskCompleted playBetListener;
		/**
		 * Field initializers run before the constructor body, so this lookup uses the static
		 * activity and requires onCreate to have set it already.
		 */
		ProgressBar playBetProgressBar = (ProgressBar) activity.findViewById(R.id.loading_time_progress_bar); 
		ProgressDialog dialog;
		public  PlayBetAsyncTask(OnTaskCompleted listener){
			playBetProgressBar.setVisibility(View.VISIBLE);
			this.playBetListener=listener;			
		}
		/**
		 * Clears both title-bar containers before adding views, so a reload from onStart replaces
		 * the back and lock buttons instead of stacking copies.
		 */
		protected void onPreExecute(){
			LinearLayout backBtnCtrLL = (LinearLayout) activity.findViewById(R.id.left_logo_ctr);

			//for removing all previously added views
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			topTabsCtrLL = (LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			
			lockButtonOnTopBar();
			lockImageBtn = (ImageView)activity.findViewById(R.id.lock_btn);
			// The lock starts in its inactive image; a row tap switches it to active.
			lockImageBtn.setBackgroundResource (R.drawable.lock_btn_inactive);
			lockImageBtn.setOnClickListener(new View.OnClickListener() {	

				@Override
				public void onClick(View v) {
					// Votes only after an option has been chosen; otherwise the tap does nothing.
					if(isChecked) {
						// Shows the inactive image for 500 ms, then restores the active one, as
						// press feedback while the vote is sent.
						lockImageBtn.setBackgroundResource (R.drawable.lock_btn_inactive);
						Handler handler = new Handler(); 
					      Runnable r = new Runnable() {
					         public void run() {
					        	 lockImageBtn.setBackgroundResource (R.drawable.lock_btn_active);
					         }
					      }; 
					      handler.postDelayed(r, 500);
					      // Posts the vote off the UI thread; the reply is read on the UI thread
					      // in onPostExecute.
					      AsyncTask < Void, Void, HttpEntity > betLockTask = new AsyncTask < Void, Void, HttpEntity > () {
								@Override
								protected void onPreExecute() {

								}
								protected HttpEntity doInBackground(Void...paramss) {
									String url = UtilityClass.API_BASE;
									//http post
									HttpClient httpclient = new DefaultHttpClient();
									
									HttpPost httppost = new HttpPost(url+"match/survey/vote");									
									try {
										// Form body: chosen option id, user token, api key and
										// survey id.
										List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
										nameValuePairs.add(new BasicNameValuePair("option", option));
										nameValuePairs.add(new BasicNameValuePair("token", userToken));
										nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
										nameValuePairs.add(new BasicNameValuePair("survey_id", id));
										httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
										//Execute HTTP 
										HttpResponse resp = httpclient.execute(httppost);
										
										HttpEntity resEntity = resp.getEntity();

										// BufferedHttpEntity copies a non-repeatable body into
										// memory, so the content can still be read after the
										// finally block shuts down the connection manager.
										return resEntity != null ? new BufferedHttpEntity(resEntity) : null;
									} catch (ClientProtocolException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									} finally {
										httpclient.getConnectionManager().shutdown();
									}
									// Reached only after a protocol or I/O error, which makes
									// onPostExecute skip any UI change.
									return null;	
								} 

								@SuppressLint("NewApi")
								@Override
								protected void onPostExecute(HttpEntity resEntity) {
									// CHECK JSON RESPONSE
									if (resEntity != null) {
										try {
											JSONObject responseJsonObject= new JSONObject(EntityUtils.toString(resEntity));
											String status = responseJsonObject.getString("status");
											Log.d("status", status);
											// Only a "success" status changes the screen; any
											// other status is just logged.
											if(status.equals("success"))
											{
												optionSelectionDescTextView.setTextColor(activity.getResources().getColor(R.color.gain_points_clr));
												optionSelectionDescTextView.setText("THANKS! +25 KARMA COINS!");
												// Declared final because the dialog's OK listener
												// passes it on to the bottom notification.
												final JSONObject responseJsonDataObject= responseJsonObject.getJSONObject("data");
												String rewardKarma = responseJsonDataObject.getString("reward_karma");
												String sponsorMessage = responseJsonDataObject.getString("sponsor_message");
												AlertDialog.Builder builder = new AlertDialog.Builder(activity);
												builder.setTitle("You were awarded "+rewardKarma+" Karma coins!")
												.setMessage(sponsorMessage)
												.setCancelable(false)
												.setPositiveButton("OK",
														new DialogInterface.OnClickListener() {
													@SuppressLint("NewApi")
													public void onClick(DialogInterface dialog, int which) {								                  
														dialog.dismiss();
														// Builds the reward notification inside
														// NewPlayActivity's bottom container through that
														// activity's static reference. Setting
														// isPlayBetSuccessfully and then finishing hands
														// control back to it.
														LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
														bottomNotificationCtrLL.setVisibility(View.VISIBLE);
														utilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, NewPlayActivity.activity);
														NewPlayActivity.isPlayBetSuccessfully = true;
														finish();
													}
												}).show();
											}
										} catch (Exception e) {
											// Any parse failure, missing key or UI error in the
											// reply is printed and leaves the screen unchanged.
											e.printStackTrace();
										}

									}
								}
							};
							// The three nulls are ignored by doInBackground; only the call to
							// execute matters.
							betLockTask.execute( new Void[] {
									null, null, null });
							}
					}}
			);
			ImageView backImage=new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Leaving through the back button clears isClosed, so the next survey opened
					// starts as open.
					isClosed =false;
					InstaSurveyBetActivity.this.finish();
				}
			});
				
		}
		/**
		 * Reads the survey JSON and times the read plus parse. Under 10000 ms it sets serverStatus
		 * true; a slower but valid reply (say 12000 ms) still returns the object but with
		 * serverStatus false, so onPostExecute renders nothing. With no connection or a JSON parse
		 * error it returns the params array with serverStatus false.
		 */
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if(cd.isConnectingToInternet()){
				String playBetJsonString = JsonParserUtility.readJsonData(urlPath);
				try{
					JSONObject playBetJsonObject = new JSONObject(playBetJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// if elapsedTime is less than 10 seconds
					if(elapsedTime < 10000){
						serverStatus=true;
						return playBetJsonObject; //returning to onPostExecute()
					}
					else{
						serverStatus=false;
						return playBetJsonObject; //returning onPostExecute()
					}
				}catch(JSONException e)
				{
					e.printStackTrace();
					serverStatus=false;
				}

			}
			else{
				serverStatus=false;
			}
			return params;
		}
		protected void onPostExecute(Object result){
			try{
				// Resetting serverStatus first means it must be set again by the next
				// doInBackground before another render happens.
				if(serverStatus){
					serverStatus=false;				
					JSONObject playBetJsonObject = (JSONObject)result;
					JSONObject playBetJsonDataObject = playBetJsonObject.getJSONObject("data");				
					betStatus = playBetJsonDataObject.getString("status");
					maxStake = playBetJsonDataObject.getString("reward_karma");
					question = playBetJsonDataObject.getString("question");
					// Sponsor data is parsed in its own try: if "sponsor" or any of its keys is
					// missing, the JSONException at the end skips only the banner setup, and the
					// question and options are still built.
					try{
						JSONObject sponsoredJsonObject = playBetJsonDataObject.getJSONObject("sponsor");
						final String sponsoredMessage = sponsoredJsonObject.getString("sponsor_message");
						sponsorId = sponsoredJsonObject.getString("sponsor_id");
						String sponsoredBannerPath = sponsoredJsonObject.getString("bet_ad_banner");
			    		final String sponsoredUrl = sponsoredJsonObject.getString("url");
			    		LinearLayout sponsoredBannerCtrLL = (LinearLayout) activity.findViewById(R.id.sponsored_banner_ctr);
			    		LinearLayout.LayoutParams sponsoredBannerCtrLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			    		sponsoredBannerCtrLLP.bottomMargin = utilityClass.dynamicScalingForWidth(3);
						sponsoredBannerCtrLL.setClickable(true);	        		
			    		// A banner tap starts the tracking post and opens the sponsor URL in
			    		// WebViewActivity without waiting for the tracking reply.
			    		sponsoredBannerCtrLL.setOnClickListener(new OnClickListener() {
			    			@Override
			    			public void onClick(View v) {
			    				//TrackingAsyncTask
			    				AsyncTask < Void, Void, HttpEntity > trackingTask = new AsyncTask < Void, Void, HttpEntity > () {
									@Override
									protected void onPreExecute() {
									}
									protected HttpEntity doInBackground(Void...paramss) {
										String url = UtilityClass.API_BASE;
										//http post
										HttpClient httpclient = new DefaultHttpClient();

										// Tracking form body: match id, token, api key and the
										// sponsor id parsed above.
										HttpPost httppost = new HttpPost(url+"v1.4/bet/track");

										try {
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
											nameValuePairs.add(new BasicNameValuePair("match_id", matchId));
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
											nameValuePairs.add(new BasicNameValuePair("sponsor_id", sponsorId));
											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
											//Execute HTTP 
											HttpResponse resp = httpclient.execute(httppost);
											HttpEntity resEntity = resp.getEntity();

											// Buffered for the same reason as in the vote post:
											// the body is read after the connection manager shuts
											// down.
											return resEntity != null ? new BufferedHttpEntity(resEntity) : null;

										} catch (ClientProtocolException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										} finally {
											httpclient.getConnectionManager().shutdown();
										}
										return null;
									} 

									@SuppressLint("NewApi")
									@Override
									protected void onPostExecute(HttpEntity resEntity) {
										// CHECK JSON RESPONSE
										if (resEntity != null) {
											try {
												JSONObject responseJsonObject= new JSONObject(EntityUtils.toString(resEntity));
												String status = responseJsonObject.getString("status");
												Log.d("status", status);
												if(status.equals("success"))
												{
													
												}
											}
											catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								};
								trackingTask.execute( new Void[] {
										null, null, null });
			    				// The web view is titled with the sponsor message and opened with
			    				// the news mode and bottom container flags off.
			    				Intent newIntent = new Intent(getBaseContext(), WebViewActivity.class);
								Bundle b = new Bundle();
								b.putString("webViewTitle",sponsoredMessage);
								b.putString("webUrl",sponsoredUrl);
								b.putBoolean("isFromNews", false);
								b.putBoolean("isBottomCtrNeeded", false);
								newIntent.putExtras(b);
								startActivity(newIntent);
			    			}
			    		});
			    		// The banner image is loaded only when a path is given, scaled from 240×12
			    		// base units, with a placeholder shown while it loads.
			    		if(!sponsoredBannerPath.equals("")){
			    			imageLoader.DisplayImage(sponsoredBannerPath, sponsoredBannerCtrLL, utilityClass.dynamicScalingForWidth(240), utilityClass.dynamicScalingForWidth(12), R.drawable.matches_placeholder_upcoming2x);
			    		}
						TextView sponsorTextView = (TextView) activity.findViewById(R.id.sponsor_text);
						sponsorTextView.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
						sponsorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_12));
						sponsorTextView.setText(sponsoredMessage);
						// The sponsor text is filled and styled but kept hidden.
						sponsorTextView.setVisibility(View.GONE);
						sponsorTextView.setTextColor(activity.getResources().getColor(R.color.white));
						sponsorTextView.setTypeface(font);
						sponsorTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			    	} catch (JSONException e1) {
						e1.printStackTrace();
					}
					// Second lock control below the options; it sends the same vote as the top-bar
					// lock, without the press flash.
					LinearLayout lockBetBtnCtrLL = (LinearLayout) activity.findViewById(R.id.lock_choice_ctr);				
					LinearLayout.LayoutParams lockBetBtnCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
					lockBetBtnCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(10);
					lockBetBtnCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(1);
					lockBetBtnCtrLLp.rightMargin =utilityClass. dynamicScalingForWidth(1);
					
					lockBetBtnCtrLL.setLayoutParams(lockBetBtnCtrLLp);
					lockBetBtnCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(9), 0, utilityClass.dynamicScalingForWidth(9));
					lockBetBtnCtrLL.setClickable(true);
					// on lock button click														
					lockBetBtnCtrLL.setOnClickListener(new OnClickListener() {	

						@Override
						public void onClick(View v) {
							if(isChecked) {
								// Same vote request and reply handling as the top-bar lock; a
								// "success" reply shows the reward dialog, and its OK updates
								// NewPlayActivity and finishes this screen.
								AsyncTask < Void, Void, HttpEntity > betLockTask = new AsyncTask < Void, Void, HttpEntity > () {
									@Override
									protected void onPreExecute() {

									}
									protected HttpEntity doInBackground(Void...paramss) {
										String url = UtilityClass.API_BASE;
										//http post
										HttpClient httpclient = new DefaultHttpClient();
										
										HttpPost httppost = new HttpPost(url+"match/survey/vote");										
										try {
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
											nameValuePairs.add(new BasicNameValuePair("option", option));
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
											nameValuePairs.add(new BasicNameValuePair("survey_id", id));
											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
											//Execute HTTP 
											HttpResponse resp = httpclient.execute(httppost);
											
											HttpEntity resEntity = resp.getEntity();
											// Buffered so the body can still be read after the
											// finally block shuts down the connection manager.
											return resEntity != null ? new BufferedHttpEntity(resEntity) : null;
										} catch (ClientProtocolException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										} finally {
											httpclient.getConnectionManager().shutdown();
										}
										return null;
									} 

									@SuppressLint("NewApi")
									@Override
									protected void onPostExecute(HttpEntity resEntity) {
										// CHECK JSON RESPONSE
										if (resEntity != null) {
											try {
												JSONObject responseJsonObject= new JSONObject(EntityUtils.toString(resEntity));
												String status = responseJsonObject.getString("status");
												Log.d("status", status);
												if(status.equals("success"))
												{
													optionSelectionDescTextView.setTextColor(activity.getResources().getColor(R.color.gain_points_clr));
													optionSelectionDescTextView.setText("THANKS! +25 KARMA COINS!");
													final JSONObject responseJsonDataObject= responseJsonObject.getJSONObject("data");
													String rewardKarma = responseJsonDataObject.getString("reward_karma");
													final String sponsorMessage = responseJsonDataObject.getString("sponsor_message");
													AlertDialog.Builder builder = new AlertDialog.Builder(activity);
													builder.setTitle("You were awarded "+rewardKarma+" karma!")
													.setMessage(sponsorMessage)
													.setCancelable(false)
													.setPositiveButton("OK",
															new DialogInterface.OnClickListener() {
														@SuppressLint("NewApi")
														public void onClick(DialogInterface dialog, int which) {								                  
															dialog.dismiss();
															LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
															bottomNotificationCtrLL.setVisibility(View.VISIBLE);
															utilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, NewPlayActivity.activity);
															NewPlayActivity.isPlayBetSuccessfully = true;
															finish();
														}
													}).show();
												}
												
											} catch (Exception e) {
												// Any failure reading or parsing the vote reply is
												// printed and the screen stays as it was.
												e.printStackTrace();
											}

										}
									}

								};
								betLockTask.execute( new Void[] {
										null, null, null
								});								
							}
						}});
					TextView lockBtnTextView = (TextView) activity.findViewById(R.id.lock_choice_text);
					lockBtnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_16));
					lockBtnTextView.setTextColor(activity.getResources().getColor(R.color.white));
					lockBtnTextView.setTypeface(fontBold);
					lockBtnTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
					//set maxRuns
					TextView maxStakeRunsStaticTextView = (TextView) activity.findViewById(R.id.max_stake_runs_static_txt);
					// maxStake holds the "reward_karma" value and is shown beside the static COINS
					// label.
					maxStakeRunsStaticTextView.setText(maxStake);		
					maxStakeRunsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_8));
					maxStakeRunsStaticTextView.setIncludeFontPadding(false);
					maxStakeRunsStaticTextView.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(1));
					maxStakeRunsStaticTextView.setTypeface(fontBold);
					//set question
					TextView quesTextView = (TextView) activity.findViewById(R.id.ques_text);
					LinearLayout.LayoutParams quesTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);		
					quesTextView.setLayoutParams(quesTextViewp);
					quesTextView.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
					quesTextView.setSingleLine();
					// Long questions are cut to one line with a trailing ellipsis.
					quesTextView.setEllipsize(TextUtils.TruncateAt.END);
					quesTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
					quesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_16));
					quesTextView.setText(question);
					quesTextView.setTypeface(fontBold);
					quesTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
					//option
					playBetJsonArray = playBetJsonDataObject.getJSONArray("options");
					LinearLayout mainOptionCtrLL = (LinearLayout) activity.findViewById(R.id.option_ctr);
					mainOptionCtrLL.setClickable(true);
					// Previous rows are removed so a reload replaces the options instead of
					// appending to them.
					mainOptionCtrLL.removeAllViews();
					
					// Each option becomes a vertical row holding a horizontal container, then an
					// image-plus-name container whose first child is the check image, with a
					// 1-unit separator below. The click handler reaches the check image through
					// this exact nesting.
					for(int i=0; i<playBetJsonArray.length(); i++){
						JSONObject optionJsonObject = playBetJsonArray.getJSONObject(i);
						optionName = optionJsonObject.getString("name");
						LinearLayout optionCtrLL = new LinearLayout(activity);	
						LinearLayout.LayoutParams optionCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
						optionCtrLL.setOrientation(LinearLayout.VERTICAL);
						optionCtrLL.setClickable(true);
						optionCtrLL.setLayoutParams(optionCtrLLp);
						
						LinearLayout optionChildCtrLL = new LinearLayout(activity);	
						LinearLayout.LayoutParams optionChildCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT); 
						optionChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						optionChildCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						optionChildCtrLL.setLayoutParams(optionChildCtrLLp);
						
						LinearLayout checkedImageAndOptionNameCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams checkedImageAndOptionNameCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, utilityClass.dynamicScalingForWidth(20));
						checkedImageAndOptionNameCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(2),  0, utilityClass.dynamicScalingForWidth(2));
						checkedImageAndOptionNameCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						checkedImageAndOptionNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						checkedImageAndOptionNameCtrLL.setLayoutParams(checkedImageAndOptionNameCtrLLp);
						
						ImageView circularCheckImage = new ImageView(activity);
						LinearLayout.LayoutParams circularCheckImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
						circularCheckImagep.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
						circularCheckImage.setLayoutParams(circularCheckImagep);
						// Closed surveys get no unselected circle, so their rows show only the
						// option name.
						if(!isClosed) {
							circularCheckImage.setBackgroundResource(R.drawable.option_unselected_image);
						}
						checkedImageAndOptionNameCtrLL.addView(circularCheckImage);
						final TextView optionNameText = new TextView(activity);
						LinearLayout.LayoutParams optionNameTextp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(98), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
						optionNameText.setSingleLine();
						optionNameText.setEllipsize(TextUtils.TruncateAt.END);
						optionNameText.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						optionNameText.setText(optionName);
						optionNameText.setTypeface(fontBold);
						optionNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
						optionNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_10));
						optionNameText.setLayoutParams(optionNameTextp);
						checkedImageAndOptionNameCtrLL.addView(optionNameText);
						
						optionChildCtrLL.addView(checkedImageAndOptionNameCtrLL);

						// Rows are added in array order into a freshly cleared container, so a
						// row's index in its parent equals its option index. Tapping the third row
						// gives childIndex 2: option becomes options[2].id and row 2 shows the
						// selected image while every other row is reset to unselected.
						optionCtrLL.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (!isClosed) {
									
									LinearLayout parent = (LinearLayout) (v)
											.getParent();
									int childIndex = parent.indexOfChild(v);
									for (int i = 0; i < playBetJsonArray.length(); i++) {
										try {
											if (childIndex == i) {

												// Descends row, then horizontal container, then
												// image-plus-name container, to the check image at
												// child 0.
												ImageView circularCheckImage = (ImageView) ((LinearLayout) ((LinearLayout) ((LinearLayout) v)
														.getChildAt(0))
														.getChildAt(0))
														.getChildAt(0);
												option = playBetJsonArray.getJSONObject(i).getString("id");
												isChecked = true;
												// The lock image turns active once a choice exists,
												// matching isChecked.
												lockImageBtn.setBackgroundResource(R.drawable.lock_btn_active);
												circularCheckImage.setBackgroundResource(R.drawable.option_selected_image);
											} else {											
												LinearLayout parentCtrLL = (LinearLayout) v.getParent();
												// Reaches another row's check image through the same
												// nesting, starting from the shared parent
												// container.
												ImageView circularCheckImage = (ImageView) ((LinearLayout) ((LinearLayout) ((LinearLayout) parentCtrLL
														.getChildAt(i))
														.getChildAt(0))
														.getChildAt(0))
														.getChildAt(0);
												Log.d("childIndex", (childIndex + 1)+"");
												circularCheckImage.setBackgroundResource(R.drawable.option_unselected_image);	

											}
										} catch (Exception e) {
										}
									}
								}
							}

						});
						optionCtrLL.addView(optionChildCtrLL);
						LinearLayout optionSepCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionSepCtrLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));                                                                                      
						optionSepCtrLL.setOrientation(LinearLayout.VERTICAL);		
						optionSepCtrLL.setBackgroundResource(R.color.grey_border_clr);
						optionSepCtrLL.setLayoutParams(optionSepCtrLLp);
						optionCtrLL.addView(optionSepCtrLL);
						mainOptionCtrLL.addView(optionCtrLL);
					}
				}
			}catch(Exception e)
			{
				// Any failure while building the screen, such as a missing "data", "question" or
				// "options" key, is printed; the loading bar is still hidden below.
				e.printStackTrace();
			}
			// The bar is made invisible at once, and after 1000 ms the listener's onTaskCompleted
			// sets it to GONE, which frees its layout space.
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

	
	
}
