/*
 * Shows one prediction question for a match and lets the user stake runs on an option, optionally
 * boosted by a freehit, doubler or tripler asset, then posts the bet. The constructor builds the
 * options URL from the static id. onCreate sets up the title bar and starts PlayBetAsyncTask,
 * whose background step fetches the JSON and whose onPostExecute builds the whole screen and wires
 * every listener. The user's choices live in static fields (option, assetId, multipliers,
 * isClosed, isChecked) that the listeners write and the two bet-posting tasks send. On success the
 * screen reports to NewPlayActivity and finishes; a match-winner bet can also publish a story
 * through the Facebook session.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

public class PlayBetActivity extends Activity{
	
	/**
	 * Set to the instance in the constructor; the nested task, listeners and dialogs use it to
	 * find views and as dialog context. Being static, it points at the most recently constructed
	 * instance of this screen.
	 */
	private static Activity activity;
	private static final String TAG = PlayBetActivity.class.getSimpleName();
	private static String urlPath="";
	private SeekBar runsSeekbar;
	private TextView assetsDescTextView,worldPopularityTextView,friendsPopularityTextView,winPointsText,lossPointsText;
	private JSONArray playBetJsonArray,assetsJsonArray;
	private JSONObject freeHitsJsonObject,doublerHitsJsonObject,triplerHitsJsonObject;
	/**
	 * Total number of users over all options and the largest per-option count, recomputed in
	 * onPostExecute before the rows are drawn; together they give each option's percentage, bar
	 * width and whether its bar is green.
	 */
	static int usersCount=0,highest=0;
	private LinearLayout scoreBarLL,linear_green,optionFooterCtrLL,optionLockCtrLL,populartyCtrLL,topTabsCtrLL;
	private CustomHorizontalScrollView usersHSB;
	private ImageLoader imageLoader;
	/**
	 * True while an option is selected and the other rows are hidden; each tap on an option row
	 * flips it, and the constructor resets it for a new screen.
	 */
	static boolean isChecked = false;
	private ImageView checkImage,lockImg,freeHitsImg,doublerImg,triplerImg,lockImageBtn;
	/**
	 * Stake in runs, from 1 to max_stake, sent as the runs field of both bet posts; set when the
	 * screen is built and again on every seekbar change.
	 */
	private int calculatedSeekbarIndicater=0;
	/**
	 * After any asset tap at most one of these is true, because each asset listener clears the
	 * other two flags.
	 */
	private static boolean isFreeHitsActivie=false,isDoublerActivie=false,isTriplerActivie=false;
	/**
	 * Points shown are multiplier times runs: win 1 and loss -1 without an asset, loss 0 with a
	 * freehit, win 2 or 3 with a doubler or tripler. Once the screen is built,
	 * currentProgressStatus holds the stake times 100, so dividing it by 100 gives the runs.
	 */
	private static int winMultiplyBy=1,lossMultiplyBy= -1,currentProgressStatus=5;
	/**
	 * option is the id of the selected option, assetId the id of the active asset or empty when
	 * none is on, and runsAvailable the server's string count, parsed again on every lock tap.
	 */
	private static String option="",assetId="",runsAvailable;
	private String betStatus,getUsername,maxStake,is_match_winner;
	/**
	 * Bet id read by the constructor into the request URL and sent with each post, so it has to be
	 * assigned before this activity is instantiated.
	 */
	static String id;
	/**
	 * True when the bet status is not open. It picks the analytics label in onStart, makes option
	 * taps and the top lock button do nothing, and turns the Max Stake label into Expired. The
	 * back button clears it.
	 */
	static boolean isClosed = false;
	private Typeface font,fontBold;
	/**
	 * Dismissed in onPostExecute when it is non-null, whether or not the load succeeded.
	 */
	static ProgressDialog playProgressDialog;
	/**
	 * Written by doInBackground and read by onPostExecute to decide whether the result is a parsed
	 * JSONObject; onPostExecute resets it to false before building the screen.
	 */
	private static Boolean serverStatus;
	private Session fb_session;
	private Context mCurrContext;
	/**
	 * Field initializers run before the constructor body, so the token is already set when the
	 * constructor puts it into the request URL.
	 */
	private String userToken = UtilityClass.getToken();
	/**
	 * Handed to the Facebook open requests in ConnectToFacebook; every state change goes to
	 * onSessionStateChange, which acts only once the session is open.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}

	};
	/**
	 * Match and option text kept for publishToWall. optionName ends the render loop holding the
	 * last option's name and is replaced by the tapped option's name when an option is selected.
	 */
	private String question,starttime,tournament,photo,matchdescription,name,optionName;	
	
	/**
	 * Resets the static bet state, since static fields keep the values left by the previous bet
	 * screen, and builds the options request URL from the token and the static id with
	 * UtilityClass.getRequestUrl.
	 */
	public PlayBetActivity()
	{
		activity = this;
		String[] parms = {"token","bet_id","api_key"};
		String[] values = {userToken,id,"API_KEY_PLACEHOLDER"};
		String type = "match/bet/options";
		
		isChecked = false;
		usersCount = 0;
		highest=0;
		winMultiplyBy = 1;
		lossMultiplyBy = -1;
		isFreeHitsActivie = false;
		isDoublerActivie = false;
		isTriplerActivie = false;
		option = "";
		assetId = "";
		urlPath =	UtilityClass.getRequestUrl(type, parms, values);
		
	}
	/**
	 * Sends a start analytics event labelled open or expired from isClosed, and reloads the bet
	 * data when the shop screen reports a successful purchase, so fresh karma and asset counts
	 * appear after returning through alertDialog's Shop button.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onStart()
	{
		super.onStart();
		if(isClosed) {
			UtilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Question/Expired", this, "activity");
		}
		else {
			UtilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Question/Open", this, "activity");
		}
		if(ShopMoreAssetsActivity.shopKarmaSuccessfully==true) {
			// The flag is cleared before reloading so a later onStart does not reload again for
			// the same purchase.
			ShopMoreAssetsActivity.shopKarmaSuccessfully = false;
			PlayBetAsyncTask playBetTask = new PlayBetAsyncTask();
			// On Gingerbread MR1 and older plain execute is used; newer platforms use the thread
			// pool executor so this reload is not queued behind other AsyncTasks on the default
			// serial executor. The one-element null array becomes doInBackground's params.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				playBetTask.execute();
		    }
		    else {
		    	playBetTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
		    }

		}
	}
	/**
	 * Pairs with the analytics start call made in onStart.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		UtilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}
	
	/**
	 * Loads the bet options JSON off the main thread and builds the whole screen from it. The
	 * Object result is a JSONObject on success and the params array otherwise; serverStatus, not
	 * the result's type, tells onPostExecute which case it has.
	 */
	public class PlayBetAsyncTask extends AsyncTask<Object, Void, Object>{
		@Override
		protected void onPreExecute(){
			// Runs on the main thread before the fetch: clears the title bar's left and top
			// containers, adds the lock and back buttons, and wires the lock button's bet post.
			LinearLayout backBtnCtrLL = (LinearLayout)activity.findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			
			topTabsCtrLL=(LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			
			// lockButtonOnTopBar adds its views to topTabsCtrLL, so the field must be assigned
			// just above; it gives the new ImageView the lock_btn id that findViewById then finds
			// here.
			lockButtonOnTopBar();
			lockImageBtn =(ImageView)activity.findViewById(R.id.lock_btn);
			lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);
			lockImageBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// Taps on a closed question do nothing. The button flashes inactive and turns
					// active again after 500 ms.
					if(!isClosed){
						lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);		 
						Handler handler = new Handler(); 
						Runnable r = new Runnable() {
							public void run() {
								lockImageBtn.setBackgroundResource(R.drawable.lock_btn_active);
							}
						};

						handler.postDelayed(r, 500);
						// Without a freehit the stake must be covered by the available runs.
						// lossPointsText holds the negative loss, for example "-5", so the test
						// becomes runsAvailable < 5; with 3 runs available okAlertDialog is shown
						// instead of posting.
						if(isFreeHitsActivie==false && Integer.parseInt(runsAvailable) < -Integer.parseInt(""+lossPointsText.getText())){
							Log.i("runs else ",""+"Integer.parseInt(runsAvailable) =>"+Integer.parseInt(runsAvailable));
							Log.i("runs else",""+"Integer.parseInt(lossPointsText) =>"+Integer.parseInt(""+lossPointsText.getText()));
							okAlertDialog();
						}
						else{
							Log.i("runs if == ",""+"Integer.parseInt(runsAvailable) =>"+Integer.parseInt(runsAvailable));
							Log.i("runs if == ",""+"-Integer.parseInt(lossPointsText) =>"+-Integer.parseInt(""+lossPointsText.getText()));
							// Posts the bet from the top-bar lock button; unlike the lock_bet_btn
							// path it has no Facebook step.
							AsyncTask<Void, Void, HttpEntity> betLockTask = new AsyncTask<Void, Void, HttpEntity>() {

								@Override
								protected void onPreExecute(){
									showLoadingIndicator();
								}

								@Override
								protected HttpEntity doInBackground(Void... params)
								{
									HttpClient httpclient = new DefaultHttpClient();
									HttpPost httppost = new HttpPost(
											UtilityClass.API_BASE + "match/bet/play");
									try {
										List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
												6);
										nameValuePairs.add(new BasicNameValuePair("option", option));
										nameValuePairs.add(new BasicNameValuePair("token", userToken));
										nameValuePairs.add(new BasicNameValuePair("api_key", "API_KEY_PLACEHOLDER"));
										nameValuePairs.add(new BasicNameValuePair("bet_id", id));
										nameValuePairs.add(new BasicNameValuePair("runs", ""+calculatedSeekbarIndicater+""));
										nameValuePairs.add(new BasicNameValuePair("asset_id", assetId));
										httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
										HttpResponse resp = httpclient.execute(httppost);
										return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
										
									} catch (ClientProtocolException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
									return null;
								}
								@SuppressLint("NewApi")
								@Override
								protected void onPostExecute(HttpEntity resEntity)
								{
									hideLoadingIndicator();
									// A null entity, a status other than success or any JSON error
									// ends quietly with only a log, leaving the screen open so the
									// user can try again.
									if (resEntity != null) { 
										try {
											// EntityUtils reads the whole buffered body into a
											// string before it is parsed.
											JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity)); 
											String status = responseJsonObject.getString("status");
											Log.i("status",status);
											Log.i("responseJsonObject",responseJsonObject.toString());
											if(status.equals("success")){
												Log.i("troph",responseJsonObject.toString());
												JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
												// Notifications are added to NewPlayActivity's
												// screen through its static activity, when one
												// was opened.
												if (NewPlayActivity.activity != null) {
												LinearLayout bottomNotificationCtrLL = (LinearLayout)NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
												UtilityClass.trophyNotificationCreater(responseJsonDataObject,NewPlayActivity.activity);
												bottomNotificationCtrLL.setVisibility(View.VISIBLE);
												UtilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, NewPlayActivity.activity);
												}
												String feedbackStr = responseJsonDataObject.getString("feedback");
												Log.i("feedbackStr ==> ",feedbackStr);
												AlertDialog.Builder builder = new AlertDialog.Builder(activity);
												// A non-empty feedback string waits for the user's
												// OK before leaving; an empty one finishes at once.
												// Both ways set
												// NewPlayActivity.isPlayBetSuccessfully before
												// finish so the match screen can tell a bet was
												// placed.
												if(feedbackStr.length()>0 && !feedbackStr.equals("") && feedbackStr!=null){
													builder.setMessage(feedbackStr)
														   .setCancelable(false)
														   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
															   @SuppressLint("NewApi")
															   public void onClick(DialogInterface dialog, int which) {
																   dialog.dismiss();
																   try {
																	   JSONObject j = new JSONObject("{\"feedback\":\"\",\"rewards\":[{\"segments\":{\"3\":true,\"2\":true,\"1\":true,\"6\":true,\"5\":true,\"4\":true},\"is_segment6\":true,\"is_segment3\":true,\"display_text\":\"66 questions answered! Sixsational! +5 coins!\",\"is_segment2\":true,\"is_segment5\":true,\"is_segment4\":true,\"is_segment1\":true,\"id\":\"66\",\"is_match\":false,\"description\":\"Answered 66 Questions(Overall)\",\"reward_points\":5,\"is_repetitive\":false,\"parameters\":{\"count\":\"66\",\"type\":\"answer\",\"is_match\":false,\"is_consecutive\":false}},{\"segments\":{\"3\":true,\"2\":true,\"1\":true,\"6\":true,\"5\":true,\"4\":true},\"is_segment6\":true,\"is_segment3\":true,\"display_text\":\"88 questions answered! That's terrific! +10 coins!\",\"is_segment2\":true,\"is_segment5\":true,\"is_segment4\":true,\"is_segment1\":true,\"id\":\"67\",\"is_match\":false,\"description\":\"Answered 88 Questions(Overall)\",\"reward_points\":10,\"is_repetitive\":false,\"parameters\":{\"count\":\"88\",\"type\":\"answer\",\"is_match\":false,\"is_consecutive\":false}},{\"segments\":{\"3\":true,\"2\":true,\"1\":true,\"6\":true,\"5\":true,\"4\":true},\"is_segment6\":true,\"is_segment3\":true,\"display_text\":\"100 questions answered! What a veteran! +10 coins!\",\"is_segment2\":true,\"is_segment5\":true,\"is_segment4\":true,\"is_segment1\":true,\"id\":\"68\",\"is_match\":false,\"description\":\"Answered 100 questions (overall) (Repetitive for every 100)\",\"reward_points\":20,\"is_repetitive\":false,\"parameters\":{\"count\":\"100\",\"type\":\"answer\",\"is_match\":false,\"is_consecutive\":false}}],\"trophies\":[]}");
																	   if (NewPlayActivity.activity != null) {
																	   LinearLayout bottomNotificationCtrLL = (LinearLayout)NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
																	   bottomNotificationCtrLL.setVisibility(View.VISIBLE);
																	   UtilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, NewPlayActivity.activity);
																	   }
																	   
																   } catch (JSONException e) {
																	   e.printStackTrace();
																   }
																   
																   NewPlayActivity.isPlayBetSuccessfully=true;
																   finish();
															   }
														   }).show();
												}
												else
												{
													NewPlayActivity.isPlayBetSuccessfully=true;
												    finish();
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								}
							};

							betLockTask.execute((Void[])null);
						}
					
					}	
				}
			});
			
			// The separator under the options area is one scaled width unit high.
			LinearLayout optionsCtrBottomSepLL = (LinearLayout)activity.findViewById(R.id.options_ctr_bottom_sep);
			LayoutParams optionsCtrBottomSepLLp = new LayoutParams(LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(1));
			optionsCtrBottomSepLL.setLayoutParams(optionsCtrBottomSepLLp);
			
			ImageView backImage = new ImageView(activity);
			LayoutParams backImagep = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			// Clears isClosed, which is static and would otherwise carry into the next bet screen,
			// then closes this one.
			backBtnCtrLL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isClosed=false;
					PlayBetActivity.this.finish();
				}
			});
		}

		 
		/**
		 * Returns the parsed JSONObject when the device is online and the response parses; with no
		 * connection, or a response that is not JSON, it returns params with serverStatus false.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			long startTime=System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				String playBetJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject result = new JSONObject(playBetJsonString);
					Long elapsedTime=System.currentTimeMillis()-startTime;
					// A response slower than 10 seconds is treated as a server failure
					if (elapsedTime >= 10000) {
						serverStatus=false;
					}else{
						serverStatus=true;
					}
					return result;
				} catch (JSONException e) {
					e.printStackTrace();
					serverStatus=false;
				}
			}else{
				serverStatus=false;
			}
			// If the JSON cannot be parsed, serverStatus is false and the params array is
			// returned. onPostExecute only reads the result as a JSONObject when serverStatus is
			// true.
			return params;
		}
		
		@Override
		protected void onPostExecute(Object result){
			// the loading dialog the match screen showed when it opened this one
			if (playProgressDialog != null) {
				playProgressDialog.dismiss();
			}
			try {
				// On failure no view is filled in; the screen keeps only the layout and the title
				// bar set up in onPreExecute.
				if(serverStatus.equals(false)){
					
				}else{
					// Reset before building so the next run starts from false.
					serverStatus=false;
				
				JSONObject playBetJsonObject = (JSONObject) result;

				JSONObject playBetJsonDataObject = playBetJsonObject.getJSONObject("data");
				Log.i("playBetJsonDataObject ==>",playBetJsonDataObject.toString());

				betStatus = playBetJsonDataObject.getString("status");
				maxStake = playBetJsonDataObject.getString("max_stake");
				is_match_winner =  playBetJsonDataObject.getString("is_match_winner");
				
				// An open status enables play; any other status calls disablePlay, which sets
				// isClosed so option taps are ignored and the stake label later reads Expired.
				if (betStatus.equals("open")){
				
					enablePlay();
				}
				else{
					
					disablePlay();
					}
				// max_stake must be an integer string; a parse failure jumps to the outer catch
				// and leaves the rest of the screen unbuilt.
				int maxStakeRuns=Integer.parseInt(maxStake);
				
				
				// The starting position is half the seekbar range: a max of 10 gives 500, a max of
				// 7 gives 350.
				currentProgressStatus=maxStakeRuns*100/2;
				
				runsAvailable = playBetJsonDataObject.getString("runs_available");
				
				final String karmaPoints = playBetJsonDataObject.getString("karma");
				String team1Name = playBetJsonDataObject.getString("team1");
				String team2Name = playBetJsonDataObject.getString("team2");


				question = playBetJsonDataObject.getString("question");
			
				// Match details are read in their own try so a missing match object only leaves
				// these fields unset instead of stopping the screen build; they are used only by
				// publishToWall.
				try {
					JSONObject MatchDetails = playBetJsonDataObject.getJSONObject("match");
					starttime = MatchDetails.getString("start_time");
					tournament = MatchDetails.getString("tournament");
					photo = MatchDetails.getString("photo");
					matchdescription = MatchDetails.getString("description");
					name = MatchDetails.getString("name");

					
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				// Green separator that the first option tap makes visible.
				linear_green = (LinearLayout)findViewById(R.id.view_green);
				LayoutParams linear_greenp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						UtilityClass.dynamicScalingForWidth(1));
				linear_green.setLayoutParams(linear_greenp);
				winPointsText = (TextView)activity.findViewById(R.id.win_points_text);
				lossPointsText = (TextView)activity.findViewById(R.id.loss_points_text);

			

				assetsDescTextView = (TextView) activity.findViewById(R.id.assets_desc);
				assetsDescTextView.setTypeface(font);
				assetsDescTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));

				worldPopularityTextView = (TextView)activity.findViewById(R.id.world_popularty);

				worldPopularityTextView.setClickable(true);
				worldPopularityTextView.setTypeface(fontBold);
				

				populartyCtrLL = (LinearLayout)activity.findViewById(R.id.popularty_ctr);

				TextView freehitAvailableText = (TextView)activity.findViewById(R.id.freehit_available_txt);
				freehitAvailableText.setTypeface(font);
				freehitAvailableText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));

				TextView doublerAvailableText = (TextView)activity.findViewById(R.id.doubler_available_txt);
				doublerAvailableText.setTypeface(font);
				doublerAvailableText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));

				TextView triplerAvailableText = (TextView)activity.findViewById(R.id.tripler_available_txt);
				triplerAvailableText.setTypeface(font);
				triplerAvailableText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));

				LinearLayout freehitDynamicTextCtrLL = (LinearLayout)activity.findViewById(R.id.freehit_dynamic_text_ctr);
				LayoutParams freehitDynamicTextCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT,
						UtilityClass.dynamicScalingForWidth(21));
				freehitDynamicTextCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(10);
				freehitDynamicTextCtrLL.setLayoutParams(freehitDynamicTextCtrLLp);

				LinearLayout freehitCostTextCtrLL = (LinearLayout)activity.findViewById(R.id.freehit_cost_text_ctr);
				LayoutParams freehitCostTextCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						UtilityClass.dynamicScalingForWidth(21));
				freehitCostTextCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(10);
				freehitCostTextCtrLL.setLayoutParams(freehitCostTextCtrLLp);

				LinearLayout doublerDynamicTextCtrLL = (LinearLayout)activity.findViewById(R.id.doubler_dynamic_text_ctr);
				LayoutParams doublerDynamicTextCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT,
						UtilityClass.dynamicScalingForWidth(21));
				doublerDynamicTextCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(10);
				doublerDynamicTextCtrLL.setLayoutParams(doublerDynamicTextCtrLLp);

				LinearLayout doublerCostTextCtrLL = (LinearLayout)activity.findViewById(R.id.doubler_cost_text_ctr);
				LayoutParams doublerCostTextCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						UtilityClass.dynamicScalingForWidth(21));
				doublerCostTextCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(10);
				doublerCostTextCtrLL.setLayoutParams(doublerCostTextCtrLLp);

				LinearLayout triplerDynamicTextCtrLL = (LinearLayout)activity.findViewById(R.id.tripler_dynamic_text_ctr);
				LayoutParams triplerDynamicTextCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT,
						UtilityClass.dynamicScalingForWidth(21));
				triplerDynamicTextCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(10);
				triplerDynamicTextCtrLL.setLayoutParams(triplerDynamicTextCtrLLp);

				LinearLayout triplerCostTextCtrLL = (LinearLayout)activity.findViewById(R.id.tripler_cost_text_ctr);
				LayoutParams triplerCostTextCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						UtilityClass.dynamicScalingForWidth(21));
				triplerCostTextCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(10);
				triplerCostTextCtrLL.setLayoutParams(triplerCostTextCtrLLp);


				LinearLayout dynamicTextCtrLL = (LinearLayout)activity.findViewById(R.id.dynamic_text_ctr);
				LayoutParams dynamicTextCtrLLp = new LayoutParams(UtilityClass.dynamicScalingForWidth(64),
						UtilityClass.dynamicScalingForWidth(21));
				dynamicTextCtrLLp.rightMargin = UtilityClass.dynamicScalingForWidth(10);
				dynamicTextCtrLL.setLayoutParams(dynamicTextCtrLLp);

				// Finds the options container as the sibling just before this label's parent, then
				// for each option walks row > optionChildCtrLL > scoreBarHorizontalCtrLL >
				// scoreBarAndHorizontalCtrLL and shows the percentage bar (child 1) in place of
				// the avatar strip (child 0). The walk depends on the exact child order built in
				// the options loop below.
				worldPopularityTextView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						LinearLayout parent = (LinearLayout)v.getParent();
						LinearLayout parentToParent = (LinearLayout)parent.getParent();
						int i = parentToParent.indexOfChild(parent);
						LinearLayout optionCtrLL = (LinearLayout) parentToParent.getChildAt(i-1);
						worldPopularityTextView.setTextColor(activity.getResources().getColor(R.color.blue));
						friendsPopularityTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
						for(int j=0;j<playBetJsonArray.length();j++)
						{	try {
							LinearLayout scoreBarAndHorizontalCtrLL = (LinearLayout) ((LinearLayout) ((LinearLayout)((LinearLayout)optionCtrLL.getChildAt(j)).getChildAt(0)).getChildAt(1)).getChildAt(0);
							CustomHorizontalScrollView usersScrollView = (CustomHorizontalScrollView)scoreBarAndHorizontalCtrLL.getChildAt(0);
							LinearLayout worldCtrLL = (LinearLayout)scoreBarAndHorizontalCtrLL.getChildAt(1);
							populartyCtrLL.setVisibility(View.VISIBLE);
							usersScrollView.setVisibility(View.GONE);
							worldCtrLL.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
						}

						}
					}
				});

				friendsPopularityTextView =  (TextView)activity.findViewById(R.id.friends_popularty);
				friendsPopularityTextView.setClickable(true);
				friendsPopularityTextView.setTypeface(fontBold);
				// Reverse of the world view: the avatar strips become visible while the percentage
				// bars and popularty_ctr are hidden. A row that does not match the expected shape
				// is logged and skipped.
				friendsPopularityTextView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						LinearLayout parent = (LinearLayout)v.getParent();
						LinearLayout parentToParent = (LinearLayout)parent.getParent();
						int i = parentToParent.indexOfChild(parent);
						LinearLayout optionCtrLL = (LinearLayout) parentToParent.getChildAt(i-1);
						friendsPopularityTextView.setTextColor(activity.getResources().getColor(R.color.blue));
						worldPopularityTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
						for(int j=0;j<playBetJsonArray.length();j++)
						{	try {
							LinearLayout scoreBarAndHorizontalCtrLL = (LinearLayout) ((LinearLayout) ((LinearLayout)((LinearLayout)optionCtrLL.getChildAt(j)).getChildAt(0)).getChildAt(1)).getChildAt(0);
							CustomHorizontalScrollView usersScrollView = (CustomHorizontalScrollView)scoreBarAndHorizontalCtrLL.getChildAt(0);
							LinearLayout worldCtrLL = (LinearLayout)scoreBarAndHorizontalCtrLL.getChildAt(1);
							populartyCtrLL.setVisibility(View.GONE);
							usersScrollView.setVisibility(View.VISIBLE);
							worldCtrLL.setVisibility(View.GONE);
						} catch (Exception e) {
							e.printStackTrace();
						}

						}
					}
				});



				final LinearLayout lockBetBtnCtrLL = (LinearLayout)activity.findViewById(R.id.lock_bet_btn);
				LayoutParams lockBetBtnCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, 
						 LayoutParams.WRAP_CONTENT);
				TextView lockBtnTextView =(TextView)activity.findViewById(R.id.lock_bet_btn_text);
				lockBtnTextView.setPadding(UtilityClass.dynamicScalingForWidth(5),UtilityClass.dynamicScalingForWidth(5),
						UtilityClass.dynamicScalingForWidth(5),UtilityClass.dynamicScalingForWidth(5));
				lockBtnTextView.setTypeface(fontBold);
				lockBetBtnCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(14), 
						UtilityClass.dynamicScalingForWidth(7), UtilityClass.dynamicScalingForWidth(14), UtilityClass.dynamicScalingForWidth(7));
				lockBetBtnCtrLL.setLayoutParams(lockBetBtnCtrLLp);
				
				// Flashes the button grey for 300 ms, then applies the same runs check and the
				// same bet post as the top-bar lock button, adding the Facebook story step for
				// match-winner questions.
				lockBetBtnCtrLL.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						lockBetBtnCtrLL.setBackgroundResource(R.drawable.button_gray_big);		 
						  Handler handler = new Handler(); 
		 		                        Runnable r = new Runnable() {
		 		                            public void run() {
		 		                            	lockBetBtnCtrLL.setBackgroundResource(R.drawable.top_bar_border);
		 		                            }
		 		                        };
		 		 
		 		                        handler.postDelayed(r, 300);
										if(isFreeHitsActivie==false && Integer.parseInt(runsAvailable) < -Integer.parseInt(""+lossPointsText.getText()))
										{
											okAlertDialog();
										}
										else
										{
										AsyncTask<Void, Void, HttpEntity> betLockTask = new AsyncTask<Void, Void, HttpEntity>() {

											@Override
											protected void onPreExecute(){
												showLoadingIndicator();
												 // For an open match-winner question the Facebook
												 // story is started here on the main thread,
												 // alongside the bet request rather than after its
												 // result. An open cached session posts at once;
												 // otherwise a session is created if needed, made
												 // active and opened through ConnectToFacebook, and
												 // the status callback posts once it opens.
												 if (betStatus.equals("open") && is_match_winner.equals("yes")) {
													
												 if (fb_session != null && fb_session.isOpened())
													 {
														makeMeRequest(fb_session);
														Log.i("Facebook Login State == >","Facebook Login State");
													} 
												 else
												 {
														if (fb_session == null)
														{
															fb_session = new Session(mCurrContext);
														}
														Session.setActiveSession(fb_session);
														ConnectToFacebook();
														
														Log.i("Facebook not Login State == >","Facebook Not login State");
												 }
												}


											}

											@Override
											protected HttpEntity doInBackground(Void... params) 
											{

												HttpClient httpclient = new DefaultHttpClient();
												HttpPost httppost = new HttpPost(
														UtilityClass.API_BASE + "match/bet/play");
												try {
													Log.d("calculatedSeekbarIndicater", calculatedSeekbarIndicater+"");
													List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
															6);
													nameValuePairs.add(new BasicNameValuePair("option", option));
													nameValuePairs.add(new BasicNameValuePair("token", userToken));
													nameValuePairs.add(new BasicNameValuePair("api_key", "API_KEY_PLACEHOLDER"));
													nameValuePairs.add(new BasicNameValuePair("bet_id", id));
													nameValuePairs.add(new BasicNameValuePair("runs", calculatedSeekbarIndicater+""));
													nameValuePairs.add(new BasicNameValuePair("asset_id", assetId));
													httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
													HttpResponse resp = httpclient.execute(httppost);
													return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;

												} catch (ClientProtocolException e) {
													e.printStackTrace();
												} catch (IOException e) {
													e.printStackTrace();
												}
												return null;
											}
											@SuppressLint("NewApi")
											@Override
											protected void onPostExecute(HttpEntity resEntity) {
												hideLoadingIndicator();
												if (resEntity != null) {  											
													try {
														JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));

														String status = responseJsonObject.getString("status");
														Log.d("status", status);
														Log.d("responseJsonObject",responseJsonObject.toString());
														if(status.equals("success")){
															Log.d("troph",responseJsonObject.toString());
															JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
															if (NewPlayActivity.activity != null) {
															LinearLayout bottomNotificationCtrLL = (LinearLayout)NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
															UtilityClass.trophyNotificationCreater(responseJsonDataObject,NewPlayActivity.activity);
															bottomNotificationCtrLL.setVisibility(View.VISIBLE);
															UtilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, NewPlayActivity.activity);
															}
															 String feedbackStr = responseJsonDataObject.getString("feedback");
															 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
															 if(feedbackStr.length()>0 && !feedbackStr.equals("") && feedbackStr!=null)
															 {
																 builder.setMessage(feedbackStr)
																 .setCancelable(false)
																 .setPositiveButton("OK", new DialogInterface.OnClickListener() {
																	 @SuppressLint("NewApi")
																	 public void onClick(DialogInterface dialog, int which)
																	 {
																		 dialog.dismiss();
																		 try {
																			 JSONObject j = new JSONObject("{\"feedback\":\"\",\"rewards\":[{\"segments\":{\"3\":true,\"2\":true,\"1\":true,\"6\":true,\"5\":true,\"4\":true},\"is_segment6\":true,\"is_segment3\":true,\"display_text\":\"66 questions answered! Sixsational! +5 coins!\",\"is_segment2\":true,\"is_segment5\":true,\"is_segment4\":true,\"is_segment1\":true,\"id\":\"66\",\"is_match\":false,\"description\":\"Answered 66 Questions(Overall)\",\"reward_points\":5,\"is_repetitive\":false,\"parameters\":{\"count\":\"66\",\"type\":\"answer\",\"is_match\":false,\"is_consecutive\":false}},{\"segments\":{\"3\":true,\"2\":true,\"1\":true,\"6\":true,\"5\":true,\"4\":true},\"is_segment6\":true,\"is_segment3\":true,\"display_text\":\"88 questions answered! That's terrific! +10 coins!\",\"is_segment2\":true,\"is_segment5\":true,\"is_segment4\":true,\"is_segment1\":true,\"id\":\"67\",\"is_match\":false,\"description\":\"Answered 88 Questions(Overall)\",\"reward_points\":10,\"is_repetitive\":false,\"parameters\":{\"count\":\"88\",\"type\":\"answer\",\"is_match\":false,\"is_consecutive\":false}},{\"segments\":{\"3\":true,\"2\":true,\"1\":true,\"6\":true,\"5\":true,\"4\":true},\"is_segment6\":true,\"is_segment3\":true,\"display_text\":\"100 questions answered! What a veteran! +10 coins!\",\"is_segment2\":true,\"is_segment5\":true,\"is_segment4\":true,\"is_segment1\":true,\"id\":\"68\",\"is_match\":false,\"description\":\"Answered 100 questions (overall) (Repetitive for every 100)\",\"reward_points\":20,\"is_repetitive\":false,\"parameters\":{\"count\":\"100\",\"type\":\"answer\",\"is_match\":false,\"is_consecutive\":false}}],\"trophies\":[]}");
																			 if (NewPlayActivity.activity != null) {
																			 LinearLayout bottomNotificationCtrLL = (LinearLayout)NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
																			 bottomNotificationCtrLL.setVisibility(View.VISIBLE);
																			 UtilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, NewPlayActivity.activity);
																			 }
																			 
																		 } catch (JSONException e) {
																			 e.printStackTrace();
																		 }
																		 NewPlayActivity.isPlayBetSuccessfully=true;
																		 finish();
																	}
																  }).show();
															}
															else
															{
																NewPlayActivity.isPlayBetSuccessfully=true;
																finish();
															}				
														}	
													} catch (Exception e) {
														e.printStackTrace();
													}

												}
											}
										};

										betLockTask.execute((Void[])null);	
										}	
					}
				});

								runsSeekbar = (SeekBar) activity.findViewById(R.id.seekbar);
								runsSeekbar.setPadding(UtilityClass.dynamicScalingForWidth(28), UtilityClass.dynamicScalingForWidth(2),
										UtilityClass.dynamicScalingForWidth(28), UtilityClass.dynamicScalingForWidth(2));
									// decodeResource gives an immutable bitmap, so a mutable
									// ARGB_8888 copy is made before a Canvas can draw the stake on
									// it.
									Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.custom_slider_thumb);
									Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
								
								// Initial stake from currentProgressStatus: a max of 10 gives
								// 500/100 = 5, while an odd max of 7 gives 350/100 + 1 = 4,
								// rounding the half up.
								if(maxStakeRuns % 2 == 0)
								{
									calculatedSeekbarIndicater=currentProgressStatus/100;
									
								}
								
								else
								{
									calculatedSeekbarIndicater=(currentProgressStatus/100)+1;
									
								}
								
								// Draw the current stake onto the seekbar thumb
								Canvas c = new Canvas(bmp);
								String text = "" + calculatedSeekbarIndicater+(calculatedSeekbarIndicater>1?" RUNS":" RUN");
								Paint paint = new Paint();
								paint.setTextSize(activity.getResources().getDimension(R.dimen.new_play_tx_14));
								paint.setTypeface(fontBold);
								paint.setColor(activity.getResources().getColor(R.color.white));
								paint.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
								int width =(int)paint.measureText(text);
								// The baseline sits a sixth of the way down, moved by a sixth of
								// the text height (descent plus the negative ascent): a 60 px
								// thumb with ascent -13 and descent 3 gives 10 + 1.67, truncated
								// to 11. The text is centred horizontally.
								int yPos = (int) ((c.getHeight() / 6) - ((paint.descent() + paint.ascent()) / 6)) ; 
								c.drawText(text, ((bmp.getWidth() - width) / 2), yPos, paint);
								runsSeekbar.setThumb(new BitmapDrawable(getResources(), bmp));
								// A range of 0 to 100*max-1 gives every run a band of 100
								// positions: with a max of 10, positions 0 to 99 mean 1 run and
								// 900 to 999 mean 10.
								runsSeekbar.setMax(100*(maxStakeRuns)-1);
								Log.d("100*maxStakeRuns", 100*(maxStakeRuns)+"");
								// When no change listener is attached yet, as on the first load,
								// this call updates nothing else; the thumb text and points come
								// from calculatedSeekbarIndicater instead.
								runsSeekbar.setProgress(currentProgressStatus);
								Log.d("currentProgressStatus 1 ", currentProgressStatus+"");
								// From here currentProgressStatus / 100 equals the stake, which
								// the asset listeners rely on when they recompute the points text.
								currentProgressStatus=calculatedSeekbarIndicater*100;
								winPointsText.setText(Integer.toString(winMultiplyBy*(calculatedSeekbarIndicater)));
								lossPointsText.setText(Integer.toString(lossMultiplyBy*(calculatedSeekbarIndicater)));
								runsSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

									@Override
									public void onStopTrackingTouch(SeekBar seekBar) {

									}

									@Override
									public void onStartTrackingTouch(SeekBar seekBar) {


									}

									@Override
									public void onProgressChanged(SeekBar seekBar, int progress,
											boolean fromUser) {

										// Maps position to runs: progress 250 gives 250/100 + 1 =
										// 3, and currentProgressStatus becomes 350, so its /100
										// also reads 3. The points use the multipliers left by the
										// asset taps, and the thumb bitmap is decoded and redrawn
										// on each change.
										currentProgressStatus=progress+100;
										winPointsText.setText(Integer.toString(winMultiplyBy*(progress/100+1)));
										lossPointsText.setText(Integer.toString(lossMultiplyBy*(progress/100+1)));
										calculatedSeekbarIndicater = (progress/100+1);
										Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.custom_slider_thumb);
										Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
										Canvas c = new Canvas(bmp);
										String text = ""+(currentProgressStatus/100)+((currentProgressStatus/100)>1?" RUNS":" RUN");
										Paint paint = new Paint();
										paint.setTextSize(activity.getResources().getDimension(R.dimen.new_play_tx_14));
										paint.setTypeface(fontBold);
										paint.setColor(activity.getResources().getColor(R.color.white));
										paint.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
										int width = (int)paint.measureText(text);
										int yPos = (int) ((c.getHeight() / 6) - ((paint.descent() + paint.ascent()) / 6)) ; 
										c.drawText(text, ((bmp.getWidth() - width) / 2), yPos, paint);
										runsSeekbar.setThumb(new BitmapDrawable(getResources(), bmp));
									}

								});

								// Returning false leaves all touch handling to the SeekBar itself.
								runsSeekbar.setOnTouchListener(new View.OnTouchListener() {
									@Override
									public boolean onTouch(View v, MotionEvent event) {							
										return false;
									}
								});

								TextView startValTextView = (TextView)activity.findViewById(R.id.start_value);
								startValTextView.setText("1");
								TextView midValTextView = (TextView)activity.findViewById(R.id.middile_value);
								// The middle tick is half the maximum, rounded up for odd values:
								// 10 gives 5 and 7 gives 8/2 = 4.
								midValTextView.setText(""+(Integer.parseInt(maxStake)%2==0?Integer.parseInt(maxStake):Integer.parseInt(maxStake)+1)/2);
								TextView lastValTextView = (TextView)activity.findViewById(R.id.last_value);
								lastValTextView.setText(""+maxStake+"");
								TextView dynamicTextView = (TextView)activity.findViewById(R.id.dynamic_bold_txt);
								dynamicTextView.setTypeface(fontBold);
								dynamicTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
								dynamicTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
								if(isClosed) {
									LayoutParams dynamicTextViewp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									dynamicTextView.setLayoutParams(dynamicTextViewp);
									dynamicTextView.setGravity(Gravity.CENTER);
									dynamicTextView.setText("Expired");	
									dynamicTextView.setGravity(Gravity.CENTER);
									dynamicTextView.setTextColor(activity.getResources().getColor(R.color.orange));
								}
								else{
									dynamicTextView.setText("Max Stake");
									TextView maxStakeTextView = (TextView)activity.findViewById(R.id.max_stake_txt);
									maxStakeTextView.setText(""+maxStake+" Runs");
									maxStakeTextView.setTypeface(fontBold);
									maxStakeTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
								}


								TextView matchNameTextView = (TextView)activity.findViewById(R.id.match_name_text);
								matchNameTextView.setText(""+team1Name+" vs "+team2Name+"");

								matchNameTextView.setTypeface(fontBold);
								matchNameTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));


								TextView quesTextView = (TextView)activity.findViewById(R.id.ques_text);
								quesTextView.setPadding(UtilityClass.dynamicScalingForWidth(5), 0, 0,
										UtilityClass.dynamicScalingForWidth(5));
								quesTextView.setText(question);

								quesTextView.setTypeface(fontBold);
								quesTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));	

								optionFooterCtrLL = (LinearLayout)activity.findViewById(R.id.option_footer_ctr);
								optionLockCtrLL = (LinearLayout)activity.findViewById(R.id.option_locked_ctr);

								// Assets are read by position, index 0 freehit, 1 doubler and 2
								// tripler, while user_assets holds the owned counts under keys 1,
								// 2 and 3. A missing key or a shorter array throws and ends the
								// build in the outer catch.
								assetsJsonArray = playBetJsonDataObject.getJSONArray("assets");

								JSONObject userAssetsJsonObject = playBetJsonDataObject.getJSONObject("user_assets");

								final int freehitAvailable = userAssetsJsonObject.getInt("1");
								final int doublerAvailable = userAssetsJsonObject.getInt("2");
								final int triplerAvailable = userAssetsJsonObject.getInt("3");


								freeHitsJsonObject = assetsJsonArray.getJSONObject(0);
								doublerHitsJsonObject = assetsJsonArray.getJSONObject(1);
								triplerHitsJsonObject = assetsJsonArray.getJSONObject(2);

								final String freehitCost = freeHitsJsonObject.getString("cost");
								final String doublerCost = doublerHitsJsonObject.getString("cost");
								final String triplerCost = triplerHitsJsonObject.getString("cost");

								// An owned asset shows its Available count; one with a count of
								// zero or less shows its cost instead.
								if(freehitAvailable>0){
									freehitCostTextCtrLL.setVisibility(View.GONE);
									freehitDynamicTextCtrLL.setVisibility(View.VISIBLE);
									freehitAvailableText.setText(""+freehitAvailable+" Available");

								}else{
									freehitDynamicTextCtrLL.setVisibility(View.GONE);
									freehitCostTextCtrLL.setVisibility(View.VISIBLE);
									TextView freehitCastTextView = (TextView)activity.findViewById(R.id.freehit_cast);
									freehitCastTextView.setText(freehitCost);
									freehitCastTextView.setTypeface(font);
									freehitCastTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
								}

								if(doublerAvailable>0){
									doublerCostTextCtrLL.setVisibility(View.GONE);
									doublerDynamicTextCtrLL.setVisibility(View.VISIBLE);
									doublerAvailableText.setText(""+doublerAvailable+" Available");
								}
								else{
									doublerDynamicTextCtrLL.setVisibility(View.GONE);
									doublerCostTextCtrLL.setVisibility(View.VISIBLE);

									TextView doublerCastTextView = (TextView)activity.findViewById(R.id.doubler_cast);
									doublerCastTextView.setText(doublerCost);
									doublerCastTextView.setTypeface(font);
									doublerCastTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
								}

								if(triplerAvailable>0){
									triplerCostTextCtrLL.setVisibility(View.GONE);
									triplerDynamicTextCtrLL.setVisibility(View.VISIBLE);
									triplerAvailableText.setText(""+triplerAvailable+" Available");
								}
								else{
									triplerDynamicTextCtrLL.setVisibility(View.GONE);
									triplerCostTextCtrLL.setVisibility(View.VISIBLE);
									TextView triplerCastTextView = (TextView)activity.findViewById(R.id.tripler_cast);
									triplerCastTextView.setText(triplerCost);
									triplerCastTextView.setTypeface(font);
									triplerCastTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
								}

								freeHitsImg = (ImageView)activity.findViewById(R.id.free_hit_img);
								// Toggles the freehit. Turning it on needs cost <= karma, both
								// parsed from response strings, and sets its asset id with win 1
								// and loss 0, so a stake of 4 shows a loss of 0; turning it off
								// restores 1 and -1 and clears assetId. Both ways the doubler and
								// tripler are shown as off.
								freeHitsImg.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										try {
											
											if(isFreeHitsActivie==false){

												if(Integer.parseInt(freehitCost) <= Integer.parseInt(karmaPoints)){
													assetId = freeHitsJsonObject.getString("asset_id");
													freeHitsImg.setBackgroundResource(R.drawable.bet_freehit_active2x);
													
													lossPointsText.setText(""+(currentProgressStatus/100)*(0));
													winMultiplyBy = 1;
													lossMultiplyBy = 0;
													Log.d("freeHitsImg if", isFreeHitsActivie+"");
													isFreeHitsActivie=true;
													assetsDescTextView.setText("Freehit! Play this one for free!");
												}
												else{
													Log.d("freeHitsImg else", isFreeHitsActivie+""+"karmaPoints => "+karmaPoints);
													alertDialog();
												}
											}
											else{
												assetId = "";
												lossPointsText.setText(""+(currentProgressStatus/100)*(-1));
												winMultiplyBy= 1;
												lossMultiplyBy = -1;
												freeHitsImg.setBackgroundResource(R.drawable.bet_freehit2x);
												
												isFreeHitsActivie=false;
												assetsDescTextView.setText("Use one of the following Assets");
											}
											winPointsText.setText(""+(currentProgressStatus/100)*(1));
											isDoublerActivie=false;
											isTriplerActivie=false;
											doublerImg.setBackgroundResource(R.drawable.bet_doubler2x);
											triplerImg.setBackgroundResource(R.drawable.bet_tripler2x);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});

								doublerImg = (ImageView)activity.findViewById(R.id.doubler_img);
								// Toggles the doubler the same way: on sets the win multiplier to
								// 2, so 4 runs show a win of 8 and a loss of -4; off restores 1.
								// The freehit and tripler are cleared and the loss text is reset
								// to minus the runs, which also undoes a freehit's zero loss.
								doublerImg.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											
											if(isDoublerActivie==false){
												if(Integer.parseInt(doublerCost) <= Integer.parseInt(karmaPoints)){
													assetId = doublerHitsJsonObject.getString("asset_id");
													doublerImg.setBackgroundResource(R.drawable.bet_doubler_active2x);
													winPointsText.setText(""+(currentProgressStatus/100)*(2)+" ");
													winMultiplyBy = 2;
													lossMultiplyBy = -1;
													
													Log.d("doublerImg if", isDoublerActivie+"");
													isDoublerActivie=true;
													assetsDescTextView.setText("Double your wins if you get this right!");
												}else{
													Log.d("doublerImg else", isDoublerActivie+""+"karmaPoints => "+karmaPoints);
													alertDialog();
												}	
											}
											
											else{
												assetId = "";
												winMultiplyBy = 1;
												lossMultiplyBy = -1;
												winPointsText.setText(""+(currentProgressStatus/100)*(1));	
												doublerImg.setBackgroundResource(R.drawable.bet_doubler2x);
												isDoublerActivie=false;
												assetsDescTextView.setText("Use one of the following Assets");
											}
											lossPointsText.setText(""+(currentProgressStatus/100)*(-1));
											isFreeHitsActivie=false;
											isTriplerActivie=false;
											freeHitsImg.setBackgroundResource(R.drawable.bet_freehit2x);
											triplerImg.setBackgroundResource(R.drawable.bet_tripler2x);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});

								triplerImg = (ImageView)activity.findViewById(R.id.tripler_img);
								// Toggles the tripler: on sets the win multiplier to 3, so 4 runs
								// show a win of 12, and off restores 1. As with the doubler, the
								// loss text goes back to minus the runs and the other two assets
								// are turned off.
								triplerImg.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {
											
											if(isTriplerActivie==false){
												if(Integer.parseInt(triplerCost) <= Integer.parseInt(karmaPoints)){
													assetId = triplerHitsJsonObject.getString("asset_id");
													triplerImg.setBackgroundResource(R.drawable.bet_tripler_active2x);
													Log.d("triplerImg if", isTriplerActivie+"");
													isTriplerActivie=true;
													winPointsText.setText(""+(currentProgressStatus/100)*(3));	
													winMultiplyBy = 3;
													lossMultiplyBy = -1;
													assetsDescTextView.setText("Triple your wins if you get this right!");
												}
												else{
													Log.d("triplerImg else", isTriplerActivie+""+"karmaPoints => "+karmaPoints);
													alertDialog();
												}
											}
											else
											{
												assetId = "";
												winPointsText.setText(""+(currentProgressStatus/100)*(1));
												winMultiplyBy = 1;
												lossMultiplyBy = -1;
												triplerImg.setBackgroundResource(R.drawable.bet_tripler2x);
												isTriplerActivie=false;
												assetsDescTextView.setText("Use one of the following Assets");
											}

											lossPointsText.setText(""+(currentProgressStatus/100)*(-1));

											isFreeHitsActivie=false;
											isDoublerActivie=false;
											freeHitsImg.setBackgroundResource(R.drawable.bet_freehit2x);
											doublerImg.setBackgroundResource(R.drawable.bet_doubler2x);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});


								playBetJsonArray = playBetJsonDataObject.getJSONArray("options");
								final LinearLayout mainOptionCtrLL = (LinearLayout)activity.findViewById(R.id.option_ctr);
								// Removes rows from an earlier load before the new ones are added.
								mainOptionCtrLL.removeAllViews();
								mainOptionCtrLL.setClickable(true);
								// Totals are reset here because a reload from onStart runs this
								// method again on the same statics.
								usersCount=0;
								highest=0;
								// Count all users and the largest group to size the popularity bars
								for(int j=0;j<playBetJsonArray.length();j++)
								{	
									// An option that fails here is left out of the totals; the
									// second loop has no per-option try, so the same option ends
									// the build there.
									try {
										JSONObject optionJsonObject = playBetJsonArray.getJSONObject(j);
										JSONArray userJsonArray =  optionJsonObject.getJSONArray("users");
										usersCount=usersCount+userJsonArray.length();
										if(highest < userJsonArray.length())
											highest = userJsonArray.length();

									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								// Builds one row per option. The popularity and option listeners
								// rely on its child order: the row holds optionChildCtrLL, whose
								// child 0 is the name and child 1 is scoreBarHorizontalCtrLL,
								// which in turn holds scoreBarAndHorizontalCtrLL (avatar scroller,
								// then score bar) and the check image.
								for(int j=0;j<playBetJsonArray.length();j++)
								{	
									JSONObject optionJsonObject = playBetJsonArray.getJSONObject(j);

									optionName = optionJsonObject.getString("name");
									JSONArray userJsonArray =  optionJsonObject.getJSONArray("users");

									final LinearLayout optionCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams optionCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									optionCtrLL.setOrientation(LinearLayout.VERTICAL);
									optionCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									optionCtrLL.setClickable(true);
									// Only the first row gets a top margin; later rows rely on the
									// previous row's bottom margin so every gap stays at 7 units.
									if(j==0){
										optionCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(7), UtilityClass.dynamicScalingForWidth(7), UtilityClass.dynamicScalingForWidth(7),
												UtilityClass.dynamicScalingForWidth(7)); 
									}else{
										optionCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(7), 0,
												UtilityClass.dynamicScalingForWidth(7), UtilityClass.dynamicScalingForWidth(7));
									}
									optionCtrLL.setLayoutParams(optionCtrLLp);
									optionCtrLL.setBackgroundResource(R.drawable.answer_locked_border);


									final LinearLayout optionChildCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams optionChildCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
											UtilityClass.dynamicScalingForWidth(16));

									optionChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									optionChildCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									optionChildCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3), 0,
											UtilityClass.dynamicScalingForWidth(3), 0);
									optionChildCtrLL.setLayoutParams(optionChildCtrLLp);


									TextView optionNameText = new TextView(activity);
									LinearLayout.LayoutParams optionNameTextp = new LayoutParams(UtilityClass.dynamicScalingForWidth(70), 
											LayoutParams.WRAP_CONTENT);

									optionNameText.setSingleLine();
									optionNameText.setEllipsize(TruncateAt.END);
									optionNameText.setPadding(UtilityClass.dynamicScalingForWidth(7), 0, 0, 0);
									optionNameText.setText(optionName);
									optionNameText.setTypeface(fontBold);
									optionNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));

									optionNameText.setTextSize(10);
									optionNameText.setLayoutParams(optionNameTextp);
									optionChildCtrLL.addView(optionNameText);




									final LinearLayout scoreBarHorizontalCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams scoreBarHorizontalCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									scoreBarHorizontalCtrLL.setLayoutParams(scoreBarHorizontalCtrLLp);
									scoreBarHorizontalCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									scoreBarHorizontalCtrLL.setGravity(Gravity.RIGHT);


									int scoreBarWidth = UtilityClass.dynamicScalingForWidth(100);

									LinearLayout scoreBarAndHorizontalCtrLL = new LinearLayout(activity);
									LayoutParams scoreBarAndHorizontalCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.MATCH_PARENT);
									scoreBarAndHorizontalCtrLL.setPadding(0, UtilityClass.dynamicScalingForWidth(3), 0, UtilityClass.dynamicScalingForWidth(3));
									scoreBarAndHorizontalCtrLL.setLayoutParams(scoreBarAndHorizontalCtrLLp);
									scoreBarAndHorizontalCtrLL.setOrientation(LinearLayout.HORIZONTAL);

									// usersHSB, scoreBarLL and checkImage are fields reassigned
									// for every row, so after the loop they hold the last row's
									// views; the listeners reach each row's own views through the
									// layout tree instead.
									usersHSB= new CustomHorizontalScrollView(activity);
									ViewGroup.LayoutParams usersHSBp = new ViewGroup.LayoutParams(scoreBarWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
									usersHSB.setLayoutParams(usersHSBp);
									usersHSB.setHorizontalScrollBarEnabled(false);
									usersHSB.setVisibility(View.VISIBLE);

									final LinearLayout imagesCtrLL = new LinearLayout(activity);
									LayoutParams imagesCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									imagesCtrLL.setGravity(Gravity.RIGHT);
									imagesCtrLL.setLayoutParams(imagesCtrLLp);
									imagesCtrLL.setOrientation(LinearLayout.HORIZONTAL);

									for(int k=0;k<userJsonArray.length();k++)
									{
										try{
											JSONObject userJsonObject = userJsonArray.getJSONObject(k);
											String imagePath = userJsonObject.getString("photo");


											LinearLayout imagerLL = new LinearLayout(activity);
											LinearLayout.LayoutParams imageLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10),
													UtilityClass.dynamicScalingForWidth(10));

											imageLLp.leftMargin = UtilityClass.dynamicScalingForWidth(2);
											imagerLL.setLayoutParams(imageLLp);
											RoundedImageView image = new RoundedImageView(activity);
											LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
													LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
											image.setLayoutParams(imageParams1);
											image.setScaleType(ScaleType.CENTER_CROP); 
											// An empty photo path shows the default profile image;
											// otherwise imageLoader loads the photo at 10 scaled
											// units with that image as placeholder.
											if (!imagePath.equals("")) {
												imageLoader.DisplayImage(imagePath, image, 
														UtilityClass.dynamicScalingForWidth(10),
														UtilityClass.dynamicScalingForWidth(10),
														R.drawable.profile_image2x);
											} else {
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



									scoreBarLL = new LinearLayout(activity);
									LinearLayout.LayoutParams scoreBarLLp = new LinearLayout.LayoutParams(scoreBarWidth,
											LinearLayout.LayoutParams.MATCH_PARENT);
									scoreBarLL.setLayoutParams(scoreBarLLp);
									scoreBarLL.setOrientation(LinearLayout.VERTICAL);
									// The score bar starts hidden; the world popularity tap swaps
									// it in for the avatars.
									scoreBarLL.setVisibility(View.GONE);
									scoreBarLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									scoreBarLL.setBackgroundResource(R.drawable.score_bar_border);


									// Share of all users: 3 of 8 gives 300/8 = 37 percent and a
									// fill of 3/8 of scoreBarWidth, both truncated. A usersCount
									// of 0 leaves both at 0 and avoids dividing by zero.
									int percentage = 0;
									int fillScoreWidth = 0;
									if (usersCount > 0) {
										percentage = (userJsonArray.length() * 100) / usersCount;
										fillScoreWidth = (userJsonArray.length() * scoreBarWidth) / usersCount;
									}

									if (fillScoreWidth != 0 && usersCount != 0) {
										LinearLayout fillScoreBarLL = new LinearLayout(activity);
										LinearLayout.LayoutParams fillScoreBarLLp = new LinearLayout.LayoutParams(fillScoreWidth, 
												LinearLayout.LayoutParams.MATCH_PARENT);
										fillScoreBarLL.setLayoutParams(fillScoreBarLLp);
										fillScoreBarLL.setOrientation(LinearLayout.VERTICAL);
										// The most popular option gets the green bar
										if(highest > 0 && highest==userJsonArray.length())
										{
											// Every option tied for the largest user count gets
											// green; an option with no users never reaches here
											// because its fill width is 0.
											fillScoreBarLL.setBackgroundResource(R.drawable.fill_score_bar_green_border);
										} 
										else
										{
											fillScoreBarLL.setBackgroundResource(R.drawable.fill_score_bar_very_dark_grey_border);
										}

										TextView ponitGainText = new TextView(activity);
										LinearLayout.LayoutParams ponitGainTextp = new LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.MATCH_PARENT);
										ponitGainText.setText("" + percentage + "%");
										ponitGainText.setGravity(Gravity.CENTER);
										ponitGainText.setTextColor(activity.getResources().getColor(R.color.white));
										ponitGainText.setPadding(UtilityClass.dynamicScalingForWidth(2), 0,
												0, 0);
										ponitGainText.setLayoutParams(ponitGainTextp);
										ponitGainText.setTextSize(10);
										ponitGainText.setTypeface(fontBold);
										fillScoreBarLL.addView(ponitGainText);
										scoreBarLL.addView(fillScoreBarLL);

									}
									else 
									{
										// Options with no users, or whose fill truncates to 0 px,
										// show only the percentage text across the whole bar.
										LinearLayout pointsGainCtrLL = new LinearLayout(activity);
										LinearLayout.LayoutParams pointsGainCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
										pointsGainCtrLL.setLayoutParams(pointsGainCtrLLp);
										pointsGainCtrLL.setOrientation(LinearLayout.VERTICAL);


										TextView ponitGainText = new TextView(activity);
										LinearLayout.LayoutParams ponitGainTextp = new LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.MATCH_PARENT);
										ponitGainText.setText("" + percentage + "%");
										ponitGainText.setGravity(Gravity.CENTER);
										ponitGainText.setTextColor(activity.getResources().getColor(R.color.white));

										ponitGainText.setPadding(UtilityClass.dynamicScalingForWidth(2), 0,
												0, 0);
										ponitGainText.setLayoutParams(ponitGainTextp);
										ponitGainText.setTextSize(10);
										ponitGainText.setTypeface(fontBold);
										pointsGainCtrLL.addView(ponitGainText);
										scoreBarLL.addView(pointsGainCtrLL);

									}
									scoreBarAndHorizontalCtrLL.addView(scoreBarLL); 
									scoreBarHorizontalCtrLL.addView(scoreBarAndHorizontalCtrLL);

									checkImage = new ImageView(activity);
									LinearLayout.LayoutParams checkImagep = new LayoutParams(UtilityClass.dynamicScalingForWidth(15),
											UtilityClass.dynamicScalingForWidth(15));
									checkImagep.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									checkImage.setLayoutParams(checkImagep);
									checkImage.setBackgroundResource(R.drawable.option_unselected_check_img);

									// Tapping an option selects it and hides the others; tapping again restores them
									optionCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											
											// Taps on expired questions do nothing. The lock area
											// is made visible with its children hidden so the
											// scale animation runs on an empty frame, and the
											// children appear only when the scale-up ends.
											if(isClosed==false){
												optionLockCtrLL.setVisibility(View.VISIBLE);
												for (int i = 0, childCount = optionLockCtrLL.getChildCount(); i < childCount; ++i) {
													View eachView = optionLockCtrLL.getChildAt(i);
													eachView.setVisibility(View.INVISIBLE);
												}

												linear_green.setVisibility(View.VISIBLE);
												// isChecked false means this tap selects, so the
												// lock area scales up and the lock button is enabled
												// at the end; isChecked true means this tap
												// deselects, so the children hide at once, the area
												// scales down and the lock button is disabled at the
												// end.
												if(isChecked==false){
													Animation scaleUp = AnimationUtils.loadAnimation(PlayBetActivity.this,R.animator.scale_up_anim);
													optionLockCtrLL.startAnimation(scaleUp);
													scaleUp.setAnimationListener(new AnimationListener() {

														@Override
														public void onAnimationStart(Animation arg0) {

														}

														@Override
														public void onAnimationEnd(Animation animation) {

															for (int i = 0, childCount = optionLockCtrLL.getChildCount(); i < childCount; ++i) {
																View eachView = optionLockCtrLL.getChildAt(i);
																eachView.setVisibility(View.VISIBLE);


															}

															lockImageBtn.setBackgroundResource(R.drawable.lock_btn_active);
															lockImageBtn.setClickable(true);
														}

														@Override
														public void onAnimationRepeat(Animation animation) {


														}
													});

												}
												else if(isChecked==true){

													for (int i = 0, childCount = optionLockCtrLL.getChildCount(); i < childCount; ++i) {
														View eachView = optionLockCtrLL.getChildAt(i);
														eachView.setVisibility(View.INVISIBLE);



													}

													Animation scaleDown = AnimationUtils.loadAnimation(PlayBetActivity.this,R.animator.scale_down_anim);
													optionLockCtrLL.startAnimation(scaleDown);

													scaleDown.setAnimationListener(new AnimationListener() {

														@Override
														public void onAnimationStart(Animation animation) {

														}

														@Override
														public void onAnimationRepeat(Animation animation) {


														}

														@Override
														public void onAnimationEnd(Animation animation) {

															lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);
															lockImageBtn.setClickable(false);

														}
													});


												}


												// v is the tapped row, and its index in the options
												// container is matched against the JSON index j, so
												// rows and options must stay in the same order.
												// checkImageView is found at optionChildCtrLL >
												// scoreBarHorizontalCtrLL > child 1.
												LinearLayout parent = (LinearLayout)v.getParent();
												int i = parent.indexOfChild(v);
												LinearLayout optionChildCtrLL = (LinearLayout)((LinearLayout)v).getChildAt(0);
												LinearLayout optionSubChildCtrLL = (LinearLayout)optionChildCtrLL.getChildAt(1);
												ImageView checkImageView = (ImageView) optionSubChildCtrLL.getChildAt(1);

												if(isChecked==true){
													// Deselect: the tapped row's stats come back and its
													// top margin returns to 0, the other rows and the
													// footer reappear after 1000 ms, and the lock area
													// closes with the lock button disabled.
													for(int j=0;j<playBetJsonArray.length();j++)
													{	
														try {

															if(i==j)
															{
																LinearLayout selectedOptionCtrLL = (LinearLayout)parent.getChildAt(j);
																LinearLayout childOfOptionCtrLL = (LinearLayout) selectedOptionCtrLL.getChildAt(0);
																LinearLayout scorbarAndCheckBtnCtrLL = (LinearLayout)childOfOptionCtrLL.getChildAt(1);
																LinearLayout scoreBarAndHorizontalCtrLL = (LinearLayout)scorbarAndCheckBtnCtrLL.getChildAt(0);

																scoreBarAndHorizontalCtrLL.setVisibility(View.VISIBLE);
																if(j!=0)
																{
																	LayoutParams selectedOptionCtrLLp = (LayoutParams)selectedOptionCtrLL.getLayoutParams();
																	selectedOptionCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(0);
																	selectedOptionCtrLL.setLayoutParams(selectedOptionCtrLLp);
																}
															}
															if(i!=j){

																final LinearLayout unSelectedOptionCtrLL = (LinearLayout)parent.getChildAt(j);
																Handler handler = new Handler(); 
		 		                        Runnable r = new Runnable() { public void run() {
		 		                        	unSelectedOptionCtrLL.setVisibility(View.VISIBLE); 
																	optionFooterCtrLL.setVisibility(View.VISIBLE);
		 		                            }
		 		                        }; 

			                                      handler.postDelayed(r, 1000);

																optionLockCtrLL.setVisibility(View.GONE);
																v.setBackgroundResource(R.drawable.answer_locked_border);
																checkImageView.setBackgroundResource(R.drawable.option_unselected_check_img);
																lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);
																lockImageBtn.setClickable(false);
															}

														} catch (Exception e) {
															e.printStackTrace();
														}
													}
													isChecked=false;
												}
												else{
													// Select: the tapped option's id becomes the option
													// sent with the bet and its name goes to the story,
													// its stats row hides, and a row other than the
													// first takes a 7 unit top margin since the rows
													// above it disappear. The other rows and the footer
													// are hidden while the tapped row gets the selected
													// border, the check mark and an active lock button.
													for(int j=0;j<playBetJsonArray.length();j++)
													{	
														try {
															if(i==j)
															{
																JSONObject optionJsonObject = playBetJsonArray.getJSONObject(j);
																option = optionJsonObject.getString("id");
																optionName = optionJsonObject.getString("name");
																LinearLayout selectedOptionCtrLL = (LinearLayout)parent.getChildAt(j);
																LinearLayout childOfOptionCtrLL = (LinearLayout) selectedOptionCtrLL.getChildAt(0);
																LinearLayout scorbarAndCheckBtnCtrLL = (LinearLayout)childOfOptionCtrLL.getChildAt(1);
																LinearLayout scoreBarAndHorizontalCtrLL = (LinearLayout)scorbarAndCheckBtnCtrLL.getChildAt(0);

																scoreBarAndHorizontalCtrLL.setVisibility(View.GONE);

																if(j!=0)
																{
																	LayoutParams selectedOptionCtrLLp = (LayoutParams)selectedOptionCtrLL.getLayoutParams();
																	selectedOptionCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(7);
																	selectedOptionCtrLL.setLayoutParams(selectedOptionCtrLLp);
																}
															} 

															if(i!=j){
																LinearLayout unSelectedOptionCtrLL = (LinearLayout)parent.getChildAt(j);
																unSelectedOptionCtrLL.setVisibility(View.GONE);
																optionFooterCtrLL.setVisibility(View.GONE);
																

																optionLockCtrLL.setVisibility(View.VISIBLE);
																v.setBackgroundResource(R.drawable.option_selected_border);
																checkImageView.setBackgroundResource(R.drawable.buzz_checkin_btn2x);
																lockImageBtn.setClickable(true);
																lockImageBtn.setBackgroundResource(R.drawable.lock_btn_active);

															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
													isChecked= true;
												}
											}
											
										}
									});

									// Each row is assembled from the inside out and attached to
									// the options container in JSON order.
									scoreBarHorizontalCtrLL.addView(checkImage);
									optionChildCtrLL.addView(scoreBarHorizontalCtrLL);
									optionCtrLL.addView(optionChildCtrLL);
									mainOptionCtrLL.addView(optionCtrLL);

								}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Appends a one-unit separator and a clickable ImageView with the lock_btn id to topTabsCtrLL.
	 * The caller must assign topTabsCtrLL first and then fetch the view by that id to style it and
	 * attach its listener.
	 */
	public void lockButtonOnTopBar(){
		LinearLayout tabSepLL = new LinearLayout(activity);
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(1),
				LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);

		lockImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		refreshImgp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0, UtilityClass.dynamicScalingForWidth(10), 0);
		lockImg.setClickable(true);
		lockImg.setId(R.id.lock_btn);
		lockImg.setLayoutParams(refreshImgp);
		topTabsCtrLL.addView(lockImg);

	}

	/**
	 * The custom title feature has to be requested before setContentView and its layout set after
	 * it. The activity static already points at this instance from the constructor, so fonts and
	 * views can be reached through it. The data load starts last, once the title bar exists for
	 * onPreExecute to fill.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

	      

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		mCurrContext = this;
		setContentView(R.layout.play_bet_layout);

		    // A launch from a push notification marks AppLogoWithPushBadgesService, and the extra
		    // is cleared on the intent so the same intent is not counted twice if onCreate runs
		    // with it again.
		    boolean fromGCM =  getIntent().getBooleanExtra("FROM_GCM", false);
		    if (fromGCM) 
		    {   getIntent().putExtra("FROM_GCM", false);
		        AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
		        Log.d("FROM_GCM", "yes");
		    } 
		    else
		    {
		        Log.d("FROM_GCM", "no");
		    }


		// Restores a cached Facebook session for the match-winner story; it may be null, which the
		// lock path handles by creating a new session.
		fb_session = Session.openActiveSessionFromCache(mCurrContext);

		imageLoader = UtilityClass.getImageLoaderInstance();
		PlayBetActivity.this.getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font  = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");

		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Predict");
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		
		LinearLayout afterSeekbarCtrLL = (LinearLayout)activity.findViewById(R.id.after_seekbar_ctr);
		afterSeekbarCtrLL.setPadding(0, UtilityClass.dynamicScalingForWidth(50), 0, 0);
		
		new PlayBetAsyncTask().execute();

	}
	
	/**
	 * Flattens a view tree depth first. A leaf returns a list of itself; a ViewGroup adds itself
	 * before each child's subtree, so a group with two leaf children returns [group, child1,
	 * group, child2] and an empty group returns an empty list.
	 */
	private ArrayList<View> getAllChildren(View v)
	{
		if (v instanceof ViewGroup) {
			ArrayList<View> result = new ArrayList<View>();
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {

				View child = vg.getChildAt(i);

				ArrayList<View> viewArrayList = new ArrayList<View>();
				viewArrayList.add(v);
				viewArrayList.addAll(getAllChildren(child));

				result.addAll(viewArrayList);
			}
			return result;
		} else {
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			return viewArrayList;
		}
	}
	
	/**
	 * Returns a drawable of the resource with the text drawn in black at the size_14 dimension on
	 * a mutable ARGB_8888 copy, its baseline a sixth of the width in and a quarter of the height
	 * down.
	 */
	@SuppressWarnings("deprecation")
	public BitmapDrawable writeOnDrawable(int drawableId, String text) {

		Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId)
				.copy(Bitmap.Config.ARGB_8888, true);

		Paint paint = new Paint();
		paint.setStyle(Style.FILL);
		paint.setColor(Color.BLACK);
		paint.setTextSize(activity.getResources().getDimension(R.dimen.size_14));

		int height = bm.getHeight();
		int width = bm.getWidth();

		Canvas canvas = new Canvas(bm);
		canvas.drawText(text, width / 6, height / 4, paint);

		return new BitmapDrawable(bm);

	}
	
	
	// Shop Karma //
	
		private void alertDialog() {
	           
	          // Shown when an asset's cost exceeds the karma. Ok only closes it; Shop opens
	          // ShopMoreAssetsActivity, and a successful purchase there makes onStart reload this
	          // screen.
	          AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
	          alertDialogBuilder.setTitle("Insufficient Karma");
	          alertDialogBuilder
	          .setMessage("You don't have enough Karma to use this Asset. Visit the shop to buy more!")
	          .setCancelable(false)
	  
	          .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	 
	        	  public void onClick(DialogInterface dialog,int id) {
	        	
	        	        dialog.dismiss();
	                		  
	        	  }
	        	  });
	          alertDialogBuilder
	          .setNegativeButton("Shop",new DialogInterface.OnClickListener() {
	              public void onClick(DialogInterface dialog,int id) {
	              
	            	  	Intent newIntent = new Intent(activity.getBaseContext(), ShopMoreAssetsActivity.class);
	            	  	activity.startActivity(newIntent);
	            	}
	            });
	          	AlertDialog alertDialog = alertDialogBuilder.create();
	          	alertDialog.show();

	          }
		
		private void okAlertDialog(){
			// Shown when the stake exceeds the available runs and no freehit is on; the title
			// shows the current runsAvailable and the only button closes it.
			AlertDialog.Builder runsAlert = new AlertDialog.Builder(activity);
			runsAlert.setIcon(android.R.drawable.ic_dialog_alert);
			runsAlert.setTitle("Available Runs: "+runsAvailable)
			.setMessage("You don't have enough runs to answer this question. Use a freehit to continue playing this question without applying a stake.")
			.setCancelable(false)

			.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();

				}
			}).show();

		}
		
		/**
		 * Marks the question closed; the top lock button shows inactive and stops taking clicks.
		 */
		private void disablePlay(){
			lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);
			lockImageBtn.setClickable(false);
			
			isClosed = true;
		}
		
		/**
		 * Marks the question open; the lock button stays unclickable until an option tap enables
		 * it.
		 */
		private void enablePlay(){
			lockImageBtn.setClickable(false);
			isClosed = false;
		}
		
		protected ProgressBar progressBar;
		protected ViewGroup.LayoutParams windowParams;// Used to display progress bar
		
		/**
		 * Creates a ProgressBar and WRAP_CONTENT window parameters for it.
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
		
		/**
		 * Opens the active session for read with the email permission when it is neither opened
		 * nor closed, routing its state changes to callback; otherwise asks the SDK to open an
		 * active session with the login UI allowed. An active session must already be set, as the
		 * lock path does just before calling this.
		 */
		private void ConnectToFacebook()
			{
				Session session = Session.getActiveSession();
				if (!session.isOpened() && !session.isClosed()) 
				{
					Log.i("ConnectToFacebook  if == >", "ConnectToFacebook if");
					Session.OpenRequest newSession = new Session.OpenRequest(this);
					newSession.setCallback(callback);
					newSession.setPermissions(Arrays.asList("email"));
					session.openForRead(newSession);
					try {
						Session.OpenRequest newSession1 = new Session.OpenRequest(this);
						newSession1.setPermissions(
								Arrays.asList("email"));
					} catch (Exception e) {
						e.printStackTrace();
					}

				} 
				else 
				{
					Log.i("ConnectToFacebook  else == >", "ConnectToFacebook else");
					Session.openActiveSession(this, true, callback);
				}
			}
		
		/**
		 * Only an opened session leads to the me request; other states and any exception are
		 * ignored.
		 */
		private void onSessionStateChange(Session session, SessionState state,
				Exception exception) {// Called when session changes state
			if (session != null && session.isOpened()) 
			{
				makeMeRequest(session);
			}
		}
		
		/**
		 * Fetches the current user asynchronously; on completion the username is stored and then
		 * the story is published, so the username is set before publishToWall builds its URL. Any
		 * exception in that chain is logged.
		 */
		private void makeMeRequest(final Session session) 
		{
			
			Request request = Request.newMeRequest(session,new Request.GraphUserCallback() {
				@Override
				public void onCompleted(GraphUser user,Response response) {
					try
					{
						UserInfoDisplay(user);
						publishToWall(session);
					}
					catch(Exception exception) 
					{
						exception.printStackTrace();
					}
				}
			});

			request.executeAsync();
		}
		/**
		 * Stores the username in getUsername for publishToWall; the returned string is always
		 * empty.
		 */
		private String UserInfoDisplay(GraphUser user) {
			
			StringBuilder userInfo = new StringBuilder("");
			getUsername = user.getUsername();
			return userInfo.toString();
		}
		
		/**
		 * Posts a match_winner object and then a predict action in one asynchronous batch. The
		 * object carries the chosen option name as title, the match name plus question as
		 * description and the match photo; the action points at the same page URL. A null session
		 * posts nothing.
		 */
		void publishToWall(Session session) {
			if (session != null) {
				Log.i("session ==>", ""+session);
				RequestBatch requestBatch = new RequestBatch();
				Log.i("session requestBatch ==>", "requestBatch");

				String description = name+"-"+question;
				String type = "thebigtoss:match_winner";
				String title = optionName;
				String image = photo;
				// Query values come from the match fields, the question and the username, escaped
				// with Uri.encode; title, description, match name and photo get a leading space
				// before encoding.
				String dataurl = "http://www.matchpicks.example/prediction.php?fb%3Aapp_id=FB_APP_ID_PLACEHOLDER&og%3Atype=thebigtoss%3Amatch_winner&og%3Atitle="
						+Uri.encode(" "+title)
						+"&og%3Adescription="
						+Uri.encode(" "+description)
						+"&og%3Aimage=https%3A%2F%2Fs-static.ak.fbcdn.net%2Fimages%2Fdevsite%2Fattachment_blank.png&"
						+"body="
						+Uri.encode(" "+description)
						+"&match_name="
						+Uri.encode(" "+name)
						+"&match_description="
						+Uri.encode(matchdescription)
						+"&tournament="
						+Uri.encode(tournament)
						+"&start_time="
						+Uri.encode(starttime)
						+"&question="
						+Uri.encode(question)
						+"&username="
						+Uri.encode(getUsername)
						+"&photo="
						+Uri.encode(" "+image)
						+"&fb_action_ids=272721159535472&fb_action_types=thebigtoss%3Apredict&fb_source=aggregation&fb_aggregation_id=288381481237582";
				Bundle objectParams = new Bundle();
				objectParams.putString("type", type);
				objectParams.putString("title", title);
				objectParams.putString("url", dataurl); 
				objectParams.putString("description", description);
				objectParams.putString("image", image);

				// Errors on the object post are only logged; the action post is still sent as part
				// of the same batch.
				Request.Callback objectCallback = new Request.Callback() {
					@Override
					public void onCompleted(Response response) {
						Log.i("objectParams onCompleted ==>", "onCompleted");
						FacebookRequestError error = response.getError();
						if (error != null) {
							Log.i(TAG, "objectParams =>" +  error.getErrorMessage());
						}
					}
				};
				Log.i(TAG, " me/objects/thebigtoss:trophy");
				Request objectRequest = new Request(session, "me/objects/thebigtoss:match_winner", objectParams, HttpMethod.POST, objectCallback);
				Log.i(TAG, "objectRequest ==>objectRequest");
				requestBatch.add(objectRequest);
				Bundle actionParams = new Bundle();
				
				Log.i(TAG, "actionParams ==>actionParams");
				actionParams.putString("answer", title); 
				actionParams.putString("match_winner", dataurl); 
				actionParams.putString("image", image);
				// Errors on the action post are logged and shown as a long toast; on success the
				// new action's id is read from the response and logged.
				Request.Callback actionCallback = new Request.Callback() {
					
					@Override
					public void onCompleted(Response response) {
						Log.i(TAG, "actionParams onCompleted==>actionParams onCompleted");
						FacebookRequestError error = response.getError();
						if (error != null) {
							Log.i(TAG, "actionParams onCompleted if==>" +  error.getErrorMessage());
							Toast.makeText(getApplicationContext(), error.getErrorMessage(), Toast.LENGTH_LONG).show();
						} else {
							Log.i(TAG, "actionParams onCompleted else==>actionParams onCompleted else");
							String actionId = null;
							try {
								actionId = response.getGraphObject().getInnerJSONObject().getString("id");
							} catch (JSONException e) {
								Log.i(TAG, "JSON error " + e.getMessage());
							}
							Log.i("actionId ==>", actionId);
						}
					}
				};
				Request actionRequest = new Request(session, "me/thebigtoss:predict", actionParams,HttpMethod.POST, actionCallback);
				requestBatch.add(actionRequest);
				requestBatch.executeAsync();
				}
					
				}
		
		
		
	
}
