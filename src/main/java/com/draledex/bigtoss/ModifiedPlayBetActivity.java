/*
 * Shows one prediction question for a match and lets the user pick an answer, set a runs stake on
 * a seek bar, optionally add a free hit, doubler or tripler, and lock the bet with a form POST.
 * onCreate reads the bet id and closed flag from the intent extras, sizes the fixed layout and
 * starts PlayBetAsyncTask. That task fetches the bet JSON off the main thread, then builds the
 * scorecard, ad or sponsor banner, asset blocks, stake bar and one tappable row per answer option.
 * The current choice, stake and multipliers sit in fields, many of them static, that the click
 * handlers write and the lock tasks read and send. A successful lock shows reward and feedback
 * dialogs, sets NewPlayActivity.isPlayBetSuccessfully and finishes; the lock-bet button also
 * starts a Facebook Open Graph share for open match-winner questions.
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
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.model.GraphUser;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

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

/**
 * Implements OnTaskCompleted so that PlayBetAsyncTask can hand its progress bar back one second
 * after the screen is built; onTaskCompleted then adjusts the scorecard scroll view to its
 * measured width.
 */
public class ModifiedPlayBetActivity extends Activity implements OnTaskCompleted {
	/**
	 * Set in onCreate before the first PlayBetAsyncTask is built; the task's field initializer,
	 * its view lookups and the dialog builders all go through this static reference, so a task
	 * must not be created before onCreate has assigned it.
	 */
	private static Activity activity;
	/**
	 * Copied from match.has_scorecard on every successful load of the bet.
	 */
	static String hasScorecard;
	/**
	 * Built in onCreate from the token, bet id and key for the match/bet/options request, and read
	 * by doInBackground on each load, including the reload triggered from onStart.
	 */
	private static String urlPath = "";
	/**
	 * True only when doInBackground parsed the bet JSON within ten seconds; onPostExecute builds
	 * the screen only in that case and sets it back to false straight away, so each load must earn
	 * it again.
	 */
	private static Boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private CustomHorizontalScrollView horizontalScrollView, usersHSB;
	/**
	 * playBetJsonArray keeps the options array from the last load; the row click handler looks
	 * options up in it by the row's index among its siblings, so rows must be added in the same
	 * order as this array.
	 */
	private JSONArray playBetJsonArray, assetsJsonArray;
	private TextView freehitAvailableText, doublerAvailableText,
			triplerAvailableText, leftRunsTextView, winPointsText,
			lossPointsText, assetsDescTextView;
	private ImageView freeHitsImg, doublerImg, triplerImg, lockImg,
			bottomSponsorAdBanner, lockImageBtn;
	private Typeface font, fontBold;
	private JSONObject freeHitsJsonObject, doublerHitsJsonObject,
			triplerHitsJsonObject;
	static ProgressDialog playProgressDialog;
	private LinearLayout optionLockCtrLL, scoreBarHorizontalCtrLL,
			scoreBarLL, topTabsCtrLL;
	private RelativeLayout adRelativeLayout;
	LinearLayout hiddenCtrLL;
	static LinearLayout matchImageCtrLL;
	LinearLayout matchImageMainCtrLL;
	private SeekBar runsSeekbar;
	private ImageLoader imageLoader;
	private String name, photo, matchdescription, starttime, betStatus,
			question, maxStake, is_match_winner,getUsername;
	private String tournament;

	/**
	 * Bet id from the intent extra; it goes into the load URL and is sent as bet_id when the bet
	 * is locked.
	 */
	static String id;
	/**
	 * runsAvailable is the server string, parsed with Integer.parseInt at every stake check.
	 * option holds the id of the selected answer and is filled only when a row is selected;
	 * assetId is empty unless a power play is active, and then holds that asset's asset_id. Both
	 * are sent with the lock request.
	 */
	private static String runsAvailable, option = "", assetId = "";
	private String userToken, optionName;
	/**
	 * calculatedSeekbarIndicater is the stake in runs sent as the runs field; calculatedLostPoint
	 * is zero or negative, and the lock checks compare its negation with runsAvailable.
	 */
	private int calculatedWonPoint, calculatedLostPoint,
			calculatedSeekbarIndicater = 0;
	/**
	 * usersCount is the total number of users over all options and is the denominator for each
	 * row's percentage; both are zeroed before the options are counted.
	 */
	static int usersCount = 0, highest = 0;
	/**
	 * isChecked says whether an answer row is selected and is shared by all rows, so the next tap
	 * on any row takes the deselect path. isClosed is true when the bet status is not open and
	 * makes the lock icon and the rows ignore taps.
	 */
	static boolean isChecked = false, isMaximize = false, isClosed = false;
	/**
	 * The three asset click handlers keep at most one of these true: each one clears the other
	 * two.
	 */
	private static boolean isFreeHitsActivie = false, isDoublerActivie = false,
			isTriplerActivie = false;
	/**
	 * Win and loss multipliers start at 1 and -1; the free hit sets 1 and 0, the doubler 2 and -1,
	 * the tripler 3 and -1. currentProgressStatus starts as max stake times 50 on load and becomes
	 * seek progress plus 100 once the bar is moved.
	 */
	private static int winMultiplyBy = 1, lossMultiplyBy = -1,
			currentProgressStatus = 5;
	private static final String TAG = ModifiedPlayBetActivity.class
			.getSimpleName();
	/* Facebook */

	private Session fb_session;
	/**
	 * Context used to construct a new Facebook Session when none was restored from cache.
	 */
	private Context mCurrContext;

	@SuppressLint("NewApi")
	@Override
	protected void onStart() {
		super.onStart();
		// isClosed comes from the intent extras in onCreate, which runs before onStart, so the
		// analytics screen name matches the expired or open state of the question.
		if (ModifiedPlayBetActivity.isClosed) {
			// Analytics Code
			utilityClass.onStartAnalyticsServerCall("google", "flurry",
					"Match/Question/Expired", this, "activity");
			// Analytics Code
		} else {
			// Analytics Code
			utilityClass.onStartAnalyticsServerCall("google", "flurry",
					"Match/Question/Open", this, "activity");
			// Analytics Code
		}

		// The flag is cleared before reloading so that a later onStart does not reload again; the
		// new task rebuilds the whole screen with fresh karma and asset counts.
		if (ShopMoreAssetsActivity.shopKarmaSuccessfully) {
			ShopMoreAssetsActivity.shopKarmaSuccessfully = false;
			PlayBetAsyncTask playBetTask = new PlayBetAsyncTask(this);
			// From Honeycomb on, execute() runs tasks one at a time on a shared serial executor,
			// so the reload is sent to the thread pool executor instead; on Gingerbread MR1 and
			// earlier plain execute() is used.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				playBetTask.execute();
			} else {
				playBetTask
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });
			}
		}
	}

	@Override
	protected void onStop() {
		// Closes the analytics session that onStart opened for this screen.
		super.onStop();
		// Analytics Code
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
		// Analytics Code
	}

	/**
	 * Loads the bet JSON and builds the whole screen from it. The constructor and onPreExecute run
	 * on the calling thread, doInBackground reads urlPath off the main thread, and onPostExecute
	 * fills the views, wires every click handler and finally calls the listener after a delay.
	 * Creating a new instance and executing it is how the screen is refreshed.
	 */
	public class PlayBetAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog dialog;
		/**
		 * This initializer runs during construction, so the static activity must already be set
		 * and the layout must contain loading_time_progress_bar.
		 */
		ProgressBar playBetProgressBar = (ProgressBar) activity
				.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted playBetListener;

		public PlayBetAsyncTask(OnTaskCompleted listener) {
			// The bar is shown as soon as the task is built; onPostExecute makes it invisible and
			// onTaskCompleted sets it to GONE.
			playBetProgressBar.setVisibility(View.VISIBLE);
			playBetListener = listener;
		}

		@Override
		protected void onPreExecute() {

			// Rebuilds the top bar on every load: the back container and top tabs are cleared
			// first, so a reload leaves exactly one back image and one lock icon.
			LinearLayout backBtnCtrLL = (LinearLayout) activity
					.findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			topTabsCtrLL = (LinearLayout) activity
					.findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			// lockButtonOnTopBar creates the ImageView with id lock_btn inside the top tabs; it
			// must run before the findViewById below, which would otherwise not find the icon.
			lockButtonOnTopBar();

			lockImageBtn = (ImageView) activity.findViewById(R.id.lock_btn);
			lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);
			lockImageBtn.setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					// Taps on a closed question do nothing; disablePlay also marks the icon not
					// clickable.
					if (isClosed == false) {
						// Shows the inactive image and switches back to the active one after 500
						// ms, which gives visual feedback for the tap.
						lockImageBtn
								.setBackgroundResource(R.drawable.lock_btn_inactive);
						Handler handler = new Handler();
						Runnable r = new Runnable() {
							public void run() {
								lockImageBtn
										.setBackgroundResource(R.drawable.lock_btn_active);
							}
						};
						handler.postDelayed(r, 500);
						// The stake check is skipped while a free hit is active. Otherwise, for
						// example, runsAvailable "2" with a 3 run stake gives calculatedLostPoint
						// -3, and 2 < 3 shows the not-enough-runs dialog instead of sending the
						// bet.
						if (!isFreeHitsActivie
								&& Integer.parseInt(runsAvailable) < -calculatedLostPoint) {
							okAlertDialog("");
						} else {
							Log.d("calculatedLostPoint", "calculatedLostPoint=>"
								+ -calculatedLostPoint);
							// Sends the bet on a background thread and handles the server reply on
							// the main thread; showLoadingIndicator and hideLoadingIndicator frame
							// the request.
							AsyncTask<Void, Void, HttpEntity> betLockTask = new AsyncTask<Void, Void, HttpEntity>() {

								@Override
								protected void onPreExecute() {
									showLoadingIndicator();
								}

								@Override
								protected HttpEntity doInBackground(
										Void... params) {
									// A new client is created for each request and its connection
									// manager is shut down in the finally block, whatever the
									// outcome.
									HttpClient httpclient = new DefaultHttpClient();
									HttpPost httppost = new HttpPost(
											UtilityClass.API_BASE + "match/bet/play");

									try {

										// Form fields: selected option id, user token, API key,
										// bet id, staked runs from the seek bar and the chosen
										// asset id, which is empty when no power play is active.
										List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
												6);
										nameValuePairs.add(new BasicNameValuePair(
												"option", option));
										nameValuePairs.add(new BasicNameValuePair(
												"token", userToken));
										nameValuePairs.add(new BasicNameValuePair(
												"api_key", "YOUR_API_KEY"));
										nameValuePairs.add(new BasicNameValuePair(
												"bet_id", id));
										nameValuePairs.add(new BasicNameValuePair(
												"runs",
												""+ calculatedSeekbarIndicater));
										nameValuePairs.add(new BasicNameValuePair(
												"asset_id", assetId));

										httppost.setEntity(new UrlEncodedFormEntity(
												nameValuePairs));

										HttpResponse resp = httpclient
												.execute(httppost);
										HttpEntity entity = resp.getEntity();
										// The entity is buffered in memory because the finally
										// block shuts down the connection manager before
										// onPostExecute reads the body.
										return entity != null ? new BufferedHttpEntity(entity) : null;
									} catch (ClientProtocolException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									} finally {
										httpclient.getConnectionManager().shutdown();
									}
									// Reached after a protocol or IO error; a null entity makes
									// onPostExecute only hide the indicator.
									return null;
								}

								@SuppressLint("NewApi")
								@Override
								protected void onPostExecute(
										HttpEntity resEntity) {
									hideLoadingIndicator();
									try {
										// Any parse failure, a missing key or a non-numeric
										// reward_karma falls through to the catch below, which
										// only prints the trace and leaves the screen open.
										if (resEntity != null) {
											JSONObject responseJsonObject = new JSONObject(
													EntityUtils
															.toString(resEntity));
											String status = responseJsonObject
													.getString("status");
											Log.i("status", status);

											if (status.equals("success")) {
												final JSONObject responseJsonDataObject = responseJsonObject
														.getJSONObject("data");

												// The trophy and bottom notifications are attached
												// to NewPlayActivity's static activity, so that
												// screen must still exist and contain
												// bottom_notification_ctr.
												LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity
														.findViewById(R.id.bottom_notification_ctr);

												utilityClass
														.trophyNotificationCreater(
																responseJsonDataObject,
																NewPlayActivity.activity);
												bottomNotificationCtrLL
														.setVisibility(View.VISIBLE);
												utilityClass
														.bottomNotificationCreater(
																responseJsonDataObject,
																bottomNotificationCtrLL,
																NewPlayActivity.activity);
												final String feedbackStr = responseJsonDataObject
														.getString("feedback");
												Log.i("feedbackStr ==> ",
														feedbackStr);
												AlertDialog.Builder builder = new AlertDialog.Builder(
														activity);
												String rewardKarma = responseJsonDataObject
														.getString("reward_karma");
												String sponsorMessage = responseJsonDataObject
														.getString("sponsor_message");
												// A positive reward_karma shows a titled dialog with
												// the sponsor message first; its OK adds the bottom
												// notification again and then shows the feedback
												// dialog when feedback is non-empty. Every path ends
												// by setting the success flag and finishing this
												// activity.
												if (!rewardKarma.equals("")
														&& Integer
																.parseInt(rewardKarma) > 0) {
													builder.setTitle(
															"You were awarded " +rewardKarma+
																	" Karma coins!")
															.setMessage(
																	sponsorMessage)
															.setCancelable(
																	false)
															.setPositiveButton(
																	"OK",
																	new DialogInterface.OnClickListener() {
																		@SuppressLint("NewApi")
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																			dialog.dismiss();
																			LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity
																					.findViewById(R.id.bottom_notification_ctr);
																			bottomNotificationCtrLL
																					.setVisibility(View.VISIBLE);
																			utilityClass
																					.bottomNotificationCreater(
																							responseJsonDataObject,
																							bottomNotificationCtrLL,
																							NewPlayActivity.activity);
																			// Only a non-empty feedback string gets its own
																			// dialog; with empty feedback the activity finishes
																			// straight after the reward dialog.
																			if (feedbackStr
																					.length() > 0
																					&& !feedbackStr
																							.equals("")
																					&& feedbackStr != null) {
																				AlertDialog.Builder innerBuilder = new AlertDialog.Builder(
																						activity);
																				innerBuilder
																						.setMessage(
																								feedbackStr)
																						.setCancelable(
																								false)
																						.setPositiveButton(
																								"OK",
																								new DialogInterface.OnClickListener() {
																									@SuppressLint("NewApi")
																									public void onClick(
																											DialogInterface dialog,
																											int which) {
																										dialog.dismiss();
																										// The flag is static on NewPlayActivity and is set
																										// before finish so that it is already true when this
																										// screen closes.
																										NewPlayActivity.isPlayBetSuccessfully = true;
																										finish();
																									}
																								})
																						.show();
																			} else {
																				NewPlayActivity.isPlayBetSuccessfully = true;
																				finish();
																			}
																		}
																	}).show();
												} else if (feedbackStr
														.length() > 0
														&& !feedbackStr
																.equals("")
														&& feedbackStr != null) {
													builder.setMessage(
															feedbackStr)
															.setCancelable(
																	false)
															.setPositiveButton(
																	"OK",
																	new DialogInterface.OnClickListener() {
																		@SuppressLint("NewApi")
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																			dialog.dismiss();
																			LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity
																					.findViewById(R.id.bottom_notification_ctr);
																			bottomNotificationCtrLL
																					.setVisibility(View.VISIBLE);
																			utilityClass
																					.bottomNotificationCreater(
																							responseJsonDataObject,
																							bottomNotificationCtrLL,
																							NewPlayActivity.activity);
																			NewPlayActivity.isPlayBetSuccessfully = true;
																			finish();
																		}
																	}).show();
												} else {
													// No reward and no feedback: the activity closes at
													// once.
													NewPlayActivity.isPlayBetSuccessfully = true;
													finish();
												}

											} else if (status.equals("error")) {
												okAlertDialog(responseJsonObject
														.getString("message"));
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							};
							// Uses the default executor; the three null values are ignored by
							// doInBackground.
							betLockTask.execute(new Void[] { null, null, null });
						} // end of else
					} // end of if condition
				}
			});
			// The back image is built in code and added to the cleared back container on every
			// load.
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
					// The statics survive the activity, so these flags are reset before finishing
					// so they do not leak into the next screen that reads them.
					isClosed = false;
					isMaximize = false;
					activity.finish();
				}
			});

		}

		@Override
		protected Object doInBackground(Object... params) {

			// Times the whole fetch, including the connection check, to judge whether the server
			// answered quickly enough.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// With no connection serverStatus is false and onPostExecute skips building the
			// screen.
			if (cd.isConnectingToInternet()) {
				JSONObject playBetJsonObject = null;
				String playBetJsonString = JsonParserUtility
						.readJsonData(urlPath);
				try {
					playBetJsonObject = new JSONObject(playBetJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// A reply that takes, for example, 12000 ms is parsed but marked false, so
					// onPostExecute ignores it just as if it had failed.
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return playBetJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// Reached with no connection or when the reply is not valid JSON; onPostExecute casts
			// the result only when serverStatus is true.
			return params;

		}

		@SuppressLint({ "ResourceAsColor", "NewApi" })
		@Override
		protected void onPostExecute(Object result) {
			try {
				// Everything below sits in one try block: a missing key, a cast failure or a bad
				// number stops the build at that point, and the progress bar handling after the
				// catch still runs.
				if (serverStatus == true) {
					serverStatus = false;
					JSONObject playBetJsonObject = (JSONObject) result;

					final JSONObject playBetJsonDataObject = playBetJsonObject
							.getJSONObject("data");
					betStatus = playBetJsonDataObject.getString("status");
					maxStake = playBetJsonDataObject.getString("max_stake");
					is_match_winner = playBetJsonDataObject.getString("is_match_winner");

					// Only the status "open" enables locking; any other value disables the lock
					// icon and sets isClosed, which the rows and lock handlers check.
					if (betStatus.equals("open")) {
						enablePlay();
					} else {
						disablePlay();
					}
					int maxStakeRuns = Integer.parseInt(maxStake);
					// The starting progress is half of the bar's range; for a max stake of 5 it is
					// 250 on a bar whose maximum is 499.
					currentProgressStatus = maxStakeRuns * 100 / 2;
					runsAvailable = playBetJsonDataObject
							.getString("runs_available");
					final String karmaPoints = playBetJsonDataObject
							.getString("karma");
					playBetJsonDataObject.getString("team1");
					playBetJsonDataObject.getString("team2");
					question = playBetJsonDataObject.getString("question");

					// Stays empty when the reply has no correct_answer key, so no row is
					// highlighted.
					String correctAnswerId = "";
					if (playBetJsonDataObject.has("correct_answer")) {
						correctAnswerId = playBetJsonDataObject
								.getString("correct_answer");
					}

					// This inner try means a missing match, sponsor or scorecard key skips only
					// the rest of this block; the asset, seek bar and option setup below still
					// run.
					try {
						JSONObject MatchDetails = playBetJsonDataObject
								.getJSONObject("match");
						starttime = MatchDetails.getString("start_time");
						matchdescription = MatchDetails
								.getString("description");
						tournament = MatchDetails.optString("tournament");
						name = MatchDetails.getString("first_team") + " vs "
								+ MatchDetails.getString("second_team");
						// Also stored in fields: name, question, photo, description, tournament
						// and start time are later encoded into the Facebook share URL.
						hasScorecard = MatchDetails.getString("has_scorecard");
						JSONObject matchSponsoredJsonObject = playBetJsonDataObject
								.getJSONObject("match_sponsor");
						String sponsoredLogoPath = matchSponsoredJsonObject
								.getString("logo");
						String matchImagePath = matchSponsoredJsonObject
								.getString("match_image");
						photo = matchImagePath;
						String betType = playBetJsonDataObject.getString("type");
						// A sponsored bet shows the sponsor's clickable banner; any other type may
						// show the MMAdView banner, depending on a stored preference.
						if (betType.equals("sponsored-bet")) {
							JSONObject sponsoredJsonObject = playBetJsonDataObject
									.getJSONObject("sponsor");
							final String sponsoredMessage = sponsoredJsonObject
									.getString("sponsor_message");
							String sponsoredBannerPath = sponsoredJsonObject
									.getString("bet_ad_banner");
							final String sponsoredUrl = sponsoredJsonObject
									.getString("url");
							bottomSponsorAdBanner.setClickable(true);
							bottomSponsorAdBanner.setVisibility(View.VISIBLE);
							bottomSponsorAdBanner
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											Intent newIntent = new Intent(
													getBaseContext(),
													WebViewActivity.class);
											Bundle b = new Bundle();
											b.putString("webViewTitle",
													sponsoredMessage);
											b.putString("webUrl",
													sponsoredUrl);
											b.putBoolean("isFromNews", false);
											b.putBoolean("isBottomCtrNeeded",
													false);
											newIntent.putExtras(b);
											// The banner stays unclickable for one second after a
											// tap, so a quick second tap cannot open a second
											// WebViewActivity.
											v.setClickable(false);
											Handler handler = new Handler();
											Runnable r = new Runnable() {

												public void run() {
													v.setClickable(true);
												}
											};
											handler.postDelayed(r, 1000);
											startActivity(newIntent);
										}
									});
							// An empty banner path leaves the banner visible with no image loaded.
							if (!sponsoredBannerPath.equals("")) {
								imageLoader.DisplayImage(
										sponsoredBannerPath,
										bottomSponsorAdBanner,
										utilityClass.dynamicScalingForWidth(240),
										utilityClass.dynamicScalingForWidth(12),
										R.drawable.matches_placeholder_upcoming2x);
							}
						} else {
							adRelativeLayout = (RelativeLayout) activity
									.findViewById(R.id.adBannerRelativeLayout);
							SharedPreferences sharedPreferences = PreferenceManager
									.getDefaultSharedPreferences(activity);
							String showAd = sharedPreferences.getString(
									"show_ads", "");
							// Only the exact stored value "yes" turns the ad on; a missing
							// preference reads as the empty default and keeps the ad hidden.
							if (showAd.equals("yes")) {
								MMAdView adView = (MMAdView) findViewById(R.id.adView);
								adView.setApid("YOUR_MM_APID");
								adView.setVisibility(View.VISIBLE);
								MMRequest request = new MMRequest();
								adView.setMMRequest(request);
								adView.setId(MMSDK.getDefaultAdId());
								adView.getAd();
								adRelativeLayout
										.setGravity(Gravity.CENTER_HORIZONTAL);
								adRelativeLayout.setVisibility(View.VISIBLE);
							}

						}
						// isFromMatchCentral is cleared before scorecardCreation runs, so the
						// helper builds the scorecard for this screen with the match image,
						// sponsor logo and the "play_bet" tag.
						JSONObject scorecardJsonObject = playBetJsonDataObject
								.getJSONObject("score_card");
						utilityClass.isFromMatchCentral = false;
						utilityClass.scorecardCreation(scorecardJsonObject,
								activity, matchImagePath, sponsoredLogoPath,
								hiddenCtrLL, matchImageCtrLL, "play_bet",
								imageLoader);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					/* Right triangular points text */
					winPointsText = (TextView) activity
							.findViewById(R.id.win_points_text);
					winPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_12));
					winPointsText.setTextColor(activity.getResources()
							.getColor(R.color.gain_points_clr));
					winPointsText.setTypeface(font);

					/* Left triangular points text */
					lossPointsText = (TextView) activity
							.findViewById(R.id.loss_points_text);
					lossPointsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_12));
					lossPointsText.setTextColor(activity.getResources()
							.getColor(R.color.loss_points_clr));
					lossPointsText.setTypeface(font);

					/* Assets description text */
					assetsDescTextView = (TextView) activity
							.findViewById(R.id.assets_desc);
					assetsDescTextView.setTypeface(font);
					assetsDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_14));
					assetsDescTextView.setTextColor(activity.getResources()
							.getColor(R.color.dark_grey));
					assetsDescTextView.setShadowLayer(1, 0, 1,
							activity.getResources().getColor(R.color.white));

					/* FreeHit available text */
					freehitAvailableText = (TextView) activity
							.findViewById(R.id.freehit_available_txt);
					freehitAvailableText.setTypeface(font);
					freehitAvailableText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_12));
					freehitAvailableText.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.white));

					/* Doubler available text */
					doublerAvailableText = (TextView) activity
							.findViewById(R.id.doubler_available_txt);
					doublerAvailableText.setTypeface(font);
					doublerAvailableText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_12));
					doublerAvailableText.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.white));

					/* Tripler available text */
					triplerAvailableText = (TextView) activity
							.findViewById(R.id.tripler_available_txt);
					triplerAvailableText.setTypeface(font);
					triplerAvailableText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_12));
					triplerAvailableText.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.white));

					/* Propagate freehit availble block */
					LinearLayout freehitDynamicTextCtrLL = (LinearLayout) activity
							.findViewById(R.id.freehit_dynamic_text_ctr);
					LinearLayout.LayoutParams freehitDynamicTextCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							utilityClass.dynamicScalingForWidth(21));
					freehitDynamicTextCtrLLp
							.setMargins(
									0,
									utilityClass.dynamicScalingForWidth(10),
									0,
									0);
					freehitDynamicTextCtrLL
							.setLayoutParams(freehitDynamicTextCtrLLp);
					LinearLayout freehitCostTextCtrLL = (LinearLayout) activity
							.findViewById(R.id.freehit_cost_text_ctr);
					LinearLayout.LayoutParams freehitCostTextCtrLLp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(42),
							utilityClass.dynamicScalingForWidth(21));
					freehitCostTextCtrLLp
							.setMargins(
									0,
									utilityClass.dynamicScalingForWidth(10),
									0, 0);
					freehitCostTextCtrLL
							.setLayoutParams(freehitCostTextCtrLLp);
					ImageView freehitCoinImageView = (ImageView) activity
							.findViewById(R.id.doubler_asset_coin_img);
					LinearLayout.LayoutParams freehitCoinImageViewp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(20),
							utilityClass.dynamicScalingForWidth(20));
					freehitCoinImageView.setLayoutParams(freehitCoinImageViewp);

					/* Propagate doubler availble block */
					LinearLayout doublerDynamicTextCtrLL = (LinearLayout) activity
							.findViewById(R.id.doubler_dynamic_text_ctr);
					LinearLayout.LayoutParams doublerDynamicTextCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							utilityClass.dynamicScalingForWidth(21));
					doublerDynamicTextCtrLLp
							.setMargins(
									0,
									utilityClass.dynamicScalingForWidth(10),
									0,
									0);
					doublerDynamicTextCtrLL
							.setLayoutParams(doublerDynamicTextCtrLLp);
					LinearLayout doublerCostTextCtrLL = (LinearLayout) activity
							.findViewById(R.id.doubler_cost_text_ctr);
					LinearLayout.LayoutParams doublerCostTextCtrLLp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(42),
							utilityClass.dynamicScalingForWidth(21));
					doublerCostTextCtrLLp
							.setMargins(
									0,
									utilityClass.dynamicScalingForWidth(10),
									0, 0);
					doublerCostTextCtrLL
							.setLayoutParams(doublerCostTextCtrLLp);
					ImageView doublerCoinImageView = (ImageView) activity
							.findViewById(R.id.doubler_asset_coin_img);
					LinearLayout.LayoutParams doublerCoinImageViewp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(20),
							utilityClass.dynamicScalingForWidth(20));
					doublerCoinImageView.setLayoutParams(doublerCoinImageViewp);

					/* Propagate tripler availble block */
					LinearLayout triplerDynamicTextCtrLL = (LinearLayout) activity
							.findViewById(R.id.tripler_dynamic_text_ctr);
					LinearLayout.LayoutParams triplerDynamicTextCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							utilityClass.dynamicScalingForWidth(21));
					triplerDynamicTextCtrLLp
							.setMargins(
									0,
									utilityClass.dynamicScalingForWidth(10),
									0,
									0);
					triplerDynamicTextCtrLL
							.setLayoutParams(triplerDynamicTextCtrLLp);
					LinearLayout triplerCostTextCtrLL = (LinearLayout) activity
							.findViewById(R.id.tripler_cost_text_ctr);
					LinearLayout.LayoutParams triplerCostTextCtrLLp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(42),
							utilityClass.dynamicScalingForWidth(21));
					triplerCostTextCtrLLp
							.setMargins(
									0,
									utilityClass.dynamicScalingForWidth(10),
									0, 0);
					triplerCostTextCtrLL
							.setLayoutParams(triplerCostTextCtrLLp);
					ImageView triplerCoinImageView = (ImageView) activity
							.findViewById(R.id.doubler_asset_coin_img);
					LinearLayout.LayoutParams triplerCoinImageViewp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(20),
							utilityClass.dynamicScalingForWidth(20));
					triplerCoinImageView.setLayoutParams(triplerCoinImageViewp);

					// A closed question shows the expired description area with its own margins
					// and text style.
					if (isClosed) {
						LinearLayout expiredQuestionDescCtrLL = (LinearLayout) activity
								.findViewById(R.id.expired_question_desc_ctr);
						LinearLayout.LayoutParams expiredQuestionDescCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						expiredQuestionDescCtrLLp.setMargins(
								utilityClass.dynamicScalingForWidth(1),
								utilityClass.dynamicScalingForWidth(25),
								utilityClass.dynamicScalingForWidth(1), 0);
						expiredQuestionDescCtrLL
								.setLayoutParams(expiredQuestionDescCtrLLp);
						expiredQuestionDescCtrLL.setPadding(0,
								utilityClass.dynamicScalingForWidth(8),
								0, utilityClass.dynamicScalingForWidth(8));
						expiredQuestionDescCtrLL.setVisibility(View.VISIBLE);

						TextView youDidNotPlayTextView = (TextView) activity
								.findViewById(R.id.you_did_not_play_text);
						youDidNotPlayTextView
								.setTextSize(
										TypedValue.COMPLEX_UNIT_PX,
										activity.getResources().getDimension(
												R.dimen.new_play_tx_16));
						youDidNotPlayTextView.setTextColor(activity
								.getResources().getColor(
										R.color.scoreColor));
						youDidNotPlayTextView.setTypeface(fontBold);
						youDidNotPlayTextView.setShadowLayer(1, 0, 1, activity
								.getResources().getColor(R.color.white));
					}

					// Second lock control: the full-width lock-bet button. It sends the same
					// request as the top bar lock icon and also starts a Facebook share for open
					// match-winner questions.
					final LinearLayout lockBetBtnCtrLL = (LinearLayout) activity
							.findViewById(R.id.lock_bet_btn);
					LinearLayout.LayoutParams lockBetBtnCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lockBetBtnCtrLLp.setMargins(0,
							utilityClass.dynamicScalingForWidth(10), 0, 0);
					lockBetBtnCtrLL.setLayoutParams(lockBetBtnCtrLLp);
					lockBetBtnCtrLL.setPadding(0,
							utilityClass.dynamicScalingForWidth(9),
							0, utilityClass.dynamicScalingForWidth(9));
					TextView lockBtnTextView = (TextView) activity
							.findViewById(R.id.lock_bet_btn_text);
					lockBtnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_16));
					lockBtnTextView.setTextColor(activity.getResources()
							.getColor(R.color.white));
					lockBtnTextView.setTypeface(fontBold);
					lockBtnTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.scoreColor));
					lockBetBtnCtrLL.setOnClickListener(new OnClickListener() {

						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
						
							// Flashes the gray background for 300 ms as tap feedback.
							lockBetBtnCtrLL
									.setBackgroundResource(R.drawable.button_gray_big);
							Handler handler = new Handler();
							Runnable r = new Runnable() {

								public void run() {
									lockBetBtnCtrLL
											.setBackgroundResource(R.drawable.top_bar_border);
								}
							};
							handler.postDelayed(r, 300);
							// Same rule as the top bar icon: without a free hit, runsAvailable
							// must be at least the negated loss, otherwise the runs dialog is
							// shown and nothing is sent.
							if (!isFreeHitsActivie && Integer.parseInt(runsAvailable) < -calculatedLostPoint) {
								okAlertDialog("");
							} else {
									AsyncTask<Void, Void, HttpEntity> betLockTask = new AsyncTask<Void, Void, HttpEntity>() {

										@Override
										protected void onPreExecute() {
											// The Facebook share starts here on the main thread,
											// in parallel with the bet POST, and only when the bet
											// is open and is_match_winner is "yes".
											showLoadingIndicator();
											if (betStatus.equals("open") && is_match_winner.equals("yes")) {
												// A missing or unopened session is created if
												// needed, made active and opened through
												// ConnectToFacebook, which calls makeMeRequest once
												// the state callback sees it opened; an open session
												// goes to makeMeRequest at once.
												if (fb_session == null || !fb_session.isOpened()){
													if (fb_session == null) {
														fb_session =  new Session(mCurrContext);												
													}	
													Session.setActiveSession(fb_session);
													ConnectToFacebook(); 		 
													Log.i( "Facebook not Login State == >", "Facebook Not login State");
												}else {
													makeMeRequest(fb_session);
													Log.i( "Facebook Login State == >", "Facebook Login State");
												}
											}	
										}
										

										@Override
										protected HttpEntity doInBackground(
												Void... params) {
											// Same request body and error handling as the top bar
											// icon's task; the stake is logged first.
											HttpClient httpclient = new DefaultHttpClient();
											HttpPost httppost = new HttpPost(
													UtilityClass.API_BASE
															+ "match/bet/play");

											try {

												Log.d("calculatedSeekbarIndicater",
														""+ calculatedSeekbarIndicater);
												List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
														6);
												nameValuePairs
														.add(new BasicNameValuePair(
																"option",
																option));
												nameValuePairs
														.add(new BasicNameValuePair(
																"token",
																userToken));
												nameValuePairs
														.add(new BasicNameValuePair(
																"api_key",
																"YOUR_API_KEY"));
												nameValuePairs
														.add(new BasicNameValuePair(
																"bet_id", id));
												nameValuePairs
														.add(new BasicNameValuePair(
																"runs",
																""+ calculatedSeekbarIndicater));
												nameValuePairs
														.add(new BasicNameValuePair(
																"asset_id",
																assetId));

												httppost.setEntity(new UrlEncodedFormEntity(
														nameValuePairs));

												HttpResponse resp = httpclient
														.execute(httppost);
												HttpEntity entity = resp.getEntity();
												return entity != null ? new BufferedHttpEntity(entity) : null;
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
										protected void onPostExecute(
												HttpEntity resEntity) {
											// The reply is handled exactly as in the top bar
											// icon's task: notifications, optional reward and
											// feedback dialogs, then the success flag and finish.
											hideLoadingIndicator();
											try {
												if (resEntity != null) {
													JSONObject responseJsonObject = new JSONObject(
															EntityUtils
																	.toString(resEntity));
													String status = responseJsonObject
															.getString("status");
													Log.d("status", status);

													if (status
															.equals("success")) {
														final JSONObject responseJsonDataObject = responseJsonObject
																.getJSONObject("data");

														LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity
																.findViewById(R.id.bottom_notification_ctr);

														utilityClass
																.trophyNotificationCreater(
																		responseJsonDataObject,
																		NewPlayActivity.activity);

														bottomNotificationCtrLL
																.setVisibility(View.VISIBLE);
														utilityClass
																.bottomNotificationCreater(
																		responseJsonDataObject,
																		bottomNotificationCtrLL,
																		NewPlayActivity.activity);

														final String feedbackStr = responseJsonDataObject
																.getString("feedback");

														AlertDialog.Builder builder = new AlertDialog.Builder(
																activity);
														String rewardKarma = responseJsonDataObject
																.getString("reward_karma");
														String sponsorMessage = responseJsonDataObject
																.getString("sponsor_message");
														if (!rewardKarma
																.equals("")
																&& Integer
																		.parseInt(rewardKarma) > 0) {

															builder.setTitle(
																	"You were awarded "
																			+ rewardKarma +" Karma coins!")
																	.setMessage(
																			sponsorMessage)
																	.setCancelable(
																			false)
																	.setPositiveButton(
																			"OK",
																			new DialogInterface.OnClickListener() {
																				@SuppressLint("NewApi")
																				public void onClick(
																						DialogInterface dialog,
																						int which) {
																					dialog.dismiss();

																					LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity
																							.findViewById(R.id.bottom_notification_ctr);

																					bottomNotificationCtrLL
																							.setVisibility(View.VISIBLE);
																					utilityClass
																							.bottomNotificationCreater(
																									responseJsonDataObject,
																									bottomNotificationCtrLL,
																									NewPlayActivity.activity);
																					if (feedbackStr
																							.length() > 0
																							&& !feedbackStr
																									.equals("")
																							&& feedbackStr != null) {
																						AlertDialog.Builder innerBuilder = new AlertDialog.Builder(
																								activity);
																						innerBuilder
																								.setMessage(
																										feedbackStr)
																								.setCancelable(
																										false)
																								.setPositiveButton(
																										"OK",
																										new DialogInterface.OnClickListener() {
																											@SuppressLint("NewApi")
																											public void onClick(
																													DialogInterface dialog,
																													int which) {
																												dialog.dismiss();
																												NewPlayActivity.isPlayBetSuccessfully = true;
																												finish();
																											}
																										})
																								.show();
																					} else {
																						NewPlayActivity.isPlayBetSuccessfully = true;
																						finish();
																					}
																				}
																			})
																	.show();
														} else if (feedbackStr
																.length() > 0
																&& !feedbackStr
																		.equals("")
																&& feedbackStr != null) {
															builder.setMessage(
																	feedbackStr)
																	.setCancelable(
																			false)
																	.setPositiveButton(
																			"OK",
																			new DialogInterface.OnClickListener() {
																				@SuppressLint("NewApi")
																				public void onClick(
																						DialogInterface dialog,
																						int which) {
																					dialog.dismiss();

																					LinearLayout bottomNotificationCtrLL = (LinearLayout) NewPlayActivity.activity
																							.findViewById(R.id.bottom_notification_ctr);

																					bottomNotificationCtrLL
																							.setVisibility(View.VISIBLE);
																					utilityClass
																							.bottomNotificationCreater(
																									responseJsonDataObject,
																									bottomNotificationCtrLL,
																									NewPlayActivity.activity);
																					NewPlayActivity.isPlayBetSuccessfully = true;
																					finish();
																				}
																			})
																	.show();
														} else {
															NewPlayActivity.isPlayBetSuccessfully = true;
															finish();
														}

													} else if (status
															.equals("error")) {
														okAlertDialog(responseJsonObject
																.getString("message"));
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									};
									betLockTask
											.execute(new Void[] { null, null,
													null });
							} // end of else
						}
					});

					// Seek bar setup. Progress runs from 0 to max stake times 100 minus 1, and
					// every block of 100 steps is one run of stake.
					runsSeekbar = (SeekBar) activity
							.findViewById(R.id.seekbar);
					runsSeekbar.setPadding(
							utilityClass.dynamicScalingForWidth(5),
							utilityClass.dynamicScalingForWidth(2),
							utilityClass.dynamicScalingForWidth(5),
							utilityClass.dynamicScalingForWidth(2));

					Bitmap bitmap = BitmapFactory.decodeResource(
							getResources(),
							R.drawable.modified_custom_slider_thumb);
					// Decoded resources are immutable and a Canvas needs a mutable bitmap, so the
					// thumb image is copied to ARGB_8888 before the stake number is drawn on it.
					Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);

					// Sets the starting stake from currentProgressStatus: max stake 4 gives 200 /
					// 100 = 2, while max stake 5 gives 250 / 100 + 1 = 3.
					if (maxStakeRuns % 2 == 0) // If maxStakeRuns is even
					{
						calculatedSeekbarIndicater = currentProgressStatus / 100;
					} else {
						calculatedSeekbarIndicater = currentProgressStatus / 100 + 1;
					}
					Canvas c = new Canvas(bmp);
					String text = "" + calculatedSeekbarIndicater;
					Paint paint = new Paint();
					paint.setTextSize(activity.getResources().getDimension(
							R.dimen.new_play_tx_12)); // size
					paint.setTypeface(fontBold);
					paint.setColor(activity.getResources().getColor(
							R.color.predict_bet_yellow_clr)); // font color
					int width = (int) paint.measureText(text);
					// Places the baseline about one sixth down the thumb. For example, a height of
					// 48 with ascent -12 and descent 3 gives 8 - (-9 / 6) = 9.5, stored as 9.
					int yPos = (int) ((c.getHeight() / 6) - ((paint.descent() + paint
							.ascent()) / 6));
					// Centers the text horizontally: a 40 px thumb with 10 px of text starts
					// drawing at x = 15.
					c.drawText(text, (bmp.getWidth() - width) / 2, yPos, paint); // draw
																					// text
					runsSeekbar.setThumb(new BitmapDrawable(getResources(), bmp));

					// For a max stake of 5 the maximum is 499, so progress / 100 + 1 in the
					// listener ranges from 1 to 5.
					runsSeekbar.setMax(maxStakeRuns * 100 - 1);
					
					Log.d("100*maxStakeRuns", "" + maxStakeRuns * 100);

					// The listener is attached only after this call, so the starting labels come
					// from the values computed above and not from onProgressChanged.
					runsSeekbar.setProgress(currentProgressStatus);
					Log.d("currentProgressStatus 1 ",
							"" + currentProgressStatus);
					calculatedWonPoint = winMultiplyBy
							* calculatedSeekbarIndicater;
					winPointsText.setText("+" + calculatedWonPoint
							+ " RUNS IF CORRECT");
					calculatedLostPoint = lossMultiplyBy
							* calculatedSeekbarIndicater;
					lossPointsText.setText(calculatedLostPoint
							+ " RUNS IF WRONG");
					runsSeekbar
							.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

								public void onStopTrackingTouch(
										SeekBar seekBar) {
								}

								public void onStartTrackingTouch(
										SeekBar seekBar) {
								}

								public void onProgressChanged(
										SeekBar seekBar, int progress,
										boolean fromUser) {
									// Adding 100 makes currentProgressStatus / 100 equal the
									// staked runs; the asset handlers rely on that to recompute
									// the labels.
									currentProgressStatus = progress + 100;
									// Maps progress to runs: 0 to 99 gives 1, 250 gives 3 and 499
									// gives 5; each side is then multiplied by the active
									// multiplier, for example 3 × 2 = +6 with a doubler.
									calculatedWonPoint = winMultiplyBy
											* (progress / 100 + 1);
									winPointsText.setText("+"
											+ calculatedWonPoint
											+ " RUNS IF CORRECT");
									calculatedLostPoint = lossMultiplyBy
											* (progress / 100 + 1);
									lossPointsText
											.setText(calculatedLostPoint
													+ " RUNS IF WRONG");

									// this value will be passed to server as
									// runs
									calculatedSeekbarIndicater = progress / 100 + 1;
									// Updates the badge that shows runs left after the stake:
									// runsAvailable "20" with a 3 run stake shows "17 LEFT". The
									// badge is the one made when a row was selected.
									leftRunsTextView.setText(Integer
											.parseInt(runsAvailable)
											- calculatedSeekbarIndicater
											+ " LEFT");

									// The thumb is decoded and copied again on each change, so the
									// number is drawn on a clean image rather than on top of the
									// previous one.
									Bitmap bitmap = BitmapFactory
											.decodeResource(
													getResources(),
													R.drawable.modified_custom_slider_thumb);
									Bitmap bmp = bitmap.copy(
											Bitmap.Config.ARGB_8888,
											true);
									Canvas c = new Canvas(bmp);
									String text = ""
											+ (currentProgressStatus / 100);
									Paint paint = new Paint();
									paint.setTextSize(activity
											.getResources()
											.getDimension(
													R.dimen.new_play_tx_12)); // size
									paint.setTypeface(fontBold);
									paint.setColor(activity
											.getResources()
											.getColor(
													R.color.predict_bet_yellow_clr)); // font
																						// color
									int width = (int) paint
											.measureText(text);
									int yPos = (int) ((c.getHeight() / 6) - ((paint
											.descent() + paint
											.ascent()) / 6));
									c.drawText(text,
											(bmp.getWidth() - width) / 2,
											yPos, paint); // draw text
									runsSeekbar
											.setThumb(new BitmapDrawable(
													getResources(), bmp));
								}
							});
					runsSeekbar.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Returning false leaves the touch event unconsumed, so the seek bar's
							// own handling still moves the thumb.
							return false;
						}
					});

					/* Max stake */
					TextView maxStakeTextView = (TextView) activity
							.findViewById(R.id.max_stake_txt);
					maxStakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.new_play_tx_16));
					// The max stake is shown exactly as the server sent it.
					maxStakeTextView.setText(maxStake);
					maxStakeTextView.setTypeface(fontBold);				
					

					TextView placeYourStakeStaticTextView = (TextView) activity
							.findViewById(R.id.place_your_stake_static_text);
					placeYourStakeStaticTextView.setPadding(
							utilityClass.dynamicScalingForWidth(5), utilityClass
									.dynamicScalingForWidth(5), 0, 0);
					placeYourStakeStaticTextView.setTextColor(activity
							.getResources().getColor(R.color.dark_grey));
					placeYourStakeStaticTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, activity.getResources()
									.getDimension(R.dimen.new_play_tx_12));
					placeYourStakeStaticTextView.setTypeface(fontBold);
					placeYourStakeStaticTextView.setShadowLayer(1, 0, 1,
							activity.getResources().getColor(R.color.white));

					TextView quesTextView = (TextView) activity
							.findViewById(R.id.ques_text);
					LinearLayout.LayoutParams quesTextViewp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(175),
							LinearLayout.LayoutParams.WRAP_CONTENT);
					quesTextView.setLayoutParams(quesTextViewp);
					quesTextView.setPadding(
							utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
					quesTextView.setTextColor(activity.getResources().getColor(
							R.color.scoreColor));
					quesTextView
							.setTextSize(
									TypedValue.COMPLEX_UNIT_PX,
									activity.getResources().getDimension(
											R.dimen.new_play_tx_16));
					quesTextView.setText(question);
					quesTextView.setTypeface(fontBold);
					quesTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.white));
					optionLockCtrLL = (LinearLayout) activity
							.findViewById(R.id.option_locked_ctr);
					LinearLayout.LayoutParams optionLockCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					optionLockCtrLLp
							.setMargins(
									utilityClass.dynamicScalingForWidth(1),
									0,
									utilityClass.dynamicScalingForWidth(1),
									0);

					/* Fetch available assets */
					assetsJsonArray = playBetJsonDataObject
							.getJSONArray("assets");
					// user_assets holds the user's count of each asset under the keys "1", "2" and
					// "3", read here as free hit, doubler and tripler.
					JSONObject userAssetsJsonObject = playBetJsonDataObject
							.getJSONObject("user_assets");
					final int freehitAvailable = userAssetsJsonObject.getInt("1");
					final int doublerAvailable = userAssetsJsonObject.getInt("2");
					final int triplerAvailable = userAssetsJsonObject.getInt("3");

					// The assets array is read by position: index 0 is taken as the free hit, 1 as
					// the doubler and 2 as the tripler, and each supplies a cost and an asset_id.
					freeHitsJsonObject = assetsJsonArray.getJSONObject(0);
					doublerHitsJsonObject = assetsJsonArray.getJSONObject(1);
					triplerHitsJsonObject = assetsJsonArray.getJSONObject(2);
					final String freehitCost = freeHitsJsonObject
							.getString("cost");
					final String doublerCost = doublerHitsJsonObject
							.getString("cost");
					final String triplerCost = triplerHitsJsonObject
							.getString("cost");

					/* Propagate available assets counts */
					if (freehitAvailable > 0) {
						freehitCostTextCtrLL.setVisibility(View.GONE);
						freehitDynamicTextCtrLL.setVisibility(View.VISIBLE);
						freehitAvailableText.setText(freehitAvailable
								+ " Available");
					} else {
						freehitDynamicTextCtrLL.setVisibility(View.GONE);
						freehitCostTextCtrLL.setVisibility(View.VISIBLE);

						TextView freehitCastTextView = (TextView) activity
								.findViewById(R.id.freehit_cast);
						freehitCastTextView.setText(freehitCost);
						freehitCastTextView.setTextSize(
								TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(
												R.dimen.new_play_tx_12));
						freehitCastTextView.setPadding(0, 0,
								utilityClass.dynamicScalingForWidth(3), 0);
						freehitCastTextView.setTypeface(font);
						freehitCastTextView.setShadowLayer(1, 0, 1,
								activity.getResources()
										.getColor(R.color.white));
					}

					if (doublerAvailable > 0) {
						doublerCostTextCtrLL.setVisibility(View.GONE);
						doublerDynamicTextCtrLL.setVisibility(View.VISIBLE);
						doublerAvailableText.setText(doublerAvailable
								+ " Available");
					} else {
						doublerDynamicTextCtrLL.setVisibility(View.GONE);
						doublerCostTextCtrLL.setVisibility(View.VISIBLE);

						TextView doublerCastTextView = (TextView) activity
								.findViewById(R.id.doubler_cast);
						doublerCastTextView.setPadding(0, 0,
								utilityClass.dynamicScalingForWidth(3), 0);
						doublerCastTextView.setTextSize(
								TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(
												R.dimen.new_play_tx_12));
						doublerCastTextView.setText(doublerCost);
						doublerCastTextView.setTypeface(font);
						doublerCastTextView.setShadowLayer(1, 0, 1, activity
								.getResources().getColor(R.color.white));
					}

					if (triplerAvailable > 0) {
						triplerCostTextCtrLL.setVisibility(View.GONE);
						triplerDynamicTextCtrLL.setVisibility(View.VISIBLE);
						triplerAvailableText.setText(triplerAvailable
								+ " Available");
					} else {
						triplerDynamicTextCtrLL.setVisibility(View.GONE);
						triplerCostTextCtrLL.setVisibility(View.VISIBLE);

						TextView triplerCastTextView = (TextView) activity
								.findViewById(R.id.tripler_cast);
						triplerCastTextView.setText(triplerCost);
						triplerCastTextView.setTextSize(
								TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(
												R.dimen.new_play_tx_12));
						triplerCastTextView.setPadding(0, 0,
								utilityClass.dynamicScalingForWidth(3), 0);
						triplerCastTextView.setTypeface(font);
						triplerCastTextView.setShadowLayer(1, 0, 1, activity
								.getResources().getColor(R.color.white));
					}

					/* Genrating Free hits functionality */
					freeHitsImg = (ImageView) activity
							.findViewById(R.id.free_hit_img);
					// Toggles the free hit: the first tap turns it on if its cost is within the
					// user's karma, the next tap turns it off. Either way the doubler and tripler
					// are switched off.
					freeHitsImg.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// Resets the other two count labels, which may still show a
								// reduced preview from an earlier selection.
								doublerAvailableText.setText(doublerAvailable
										+ " Available");
								triplerAvailableText.setText(triplerAvailable
										+ " Available");
								if (!isFreeHitsActivie) {
									// Both cost and karma are parsed on each tap; the check uses
									// the karma cost even when the user already owns free hits. A
									// failed parse is caught below and nothing changes.
									if (Integer.parseInt(freehitCost) <= 
											Integer.parseInt(karmaPoints)) {
										assetId = freeHitsJsonObject
												.getString("asset_id");
										freeHitsImg
												.setBackgroundResource(R.drawable.bet_freehit_active2x);
										// With a free hit nothing is lost, so the loss label reads
										// 0 whatever the stake.
										calculatedLostPoint = currentProgressStatus / 100 * 0;
										lossPointsText
												.setText(calculatedLostPoint
														+ " RUNS IF WRONG");
										winMultiplyBy = 1;
										lossMultiplyBy = 0;
										Log.d("freeHitsImg if",
												isFreeHitsActivie +"");  
										isFreeHitsActivie = true;
										assetsDescTextView
												.setText("FREEHIT! PLAY THIS ONE FOR FREE!");

										// Shows the count minus one as a preview of what remains
										// if the bet is locked; the stored count itself does not
										// change.
										freehitAvailableText
												.setText(freehitAvailable - 1
														+ " Available");									
									}else {
										Log.d("freeHitsImg else", isFreeHitsActivie + "" + "karmaPoints => " + karmaPoints);
										alertDialog();
									}
								} else /*
										 * Free hits condition start else part
										 */
								{
									// Turning the free hit off clears assetId, so the lock request
									// goes out without an asset.
									assetId = "";
									calculatedLostPoint = currentProgressStatus / 100 * -1;
									lossPointsText
											.setText(calculatedLostPoint
													+ " RUNS IF WRONG");
									winMultiplyBy = 1;
									lossMultiplyBy = -1;
									freeHitsImg
											.setBackgroundResource(R.drawable.bet_freehit2x);
									isFreeHitsActivie = false;
									assetsDescTextView
											.setText("USE THESE POWERPLAYS TO SCORE MORE");

									freehitAvailableText.setText(freehitAvailable
											+ " Available");									
								}
								/* Updating win points */
								calculatedWonPoint = currentProgressStatus / 100
										* 1;
								winPointsText.setText("+" + calculatedWonPoint
										+ " RUNS IF CORRECT");
								isDoublerActivie = false;
								isTriplerActivie = false;
								doublerImg
										.setBackgroundResource(R.drawable.bet_doubler2x);
								triplerImg
										.setBackgroundResource(R.drawable.bet_tripler2x);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

					/* Genrating Doubler functionality */
					doublerImg = (ImageView) activity
							.findViewById(R.id.doubler_img);
					// Toggles the doubler in the same way; when on, winnings double, for example
					// currentProgressStatus 400 gives +8, and losses stay at the stake.
					doublerImg.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								freehitAvailableText.setText(freehitAvailable
										+ " Available");
								triplerAvailableText.setText(triplerAvailable
										+ " Available");
								if (!isDoublerActivie) {
									if (Integer.parseInt(doublerCost) <= 
											Integer.parseInt(karmaPoints)) {
										assetId = doublerHitsJsonObject
												.getString("asset_id");
										doublerImg
												.setBackgroundResource(R.drawable.bet_doubler_active2x);
										calculatedWonPoint = currentProgressStatus / 100 * 2;
										winPointsText
												.setText("+"
														+ calculatedWonPoint
														+ " RUNS IF CORRECT");
										winMultiplyBy = 2;
										lossMultiplyBy = -1;
										Log.d("doublerImg if", isDoublerActivie + "");
										isDoublerActivie = true;
										assetsDescTextView
												.setText("DOUBLE YOUR WINS IF YOU GET THIS RIGHT!");
										doublerAvailableText
												.setText(doublerAvailable - 1
														+ " Available");
									}else {
										Log.d("doublerImg else", isDoublerActivie + "" + "karmaPoints => " + karmaPoints);
										alertDialog();
									}
								} else {
									assetId = "";
									winMultiplyBy = 1;
									lossMultiplyBy = -1;
									calculatedWonPoint = currentProgressStatus / 100 * 1;
									winPointsText.setText("+"
											+ calculatedWonPoint
											+ " RUNS IF CORRECT");
									doublerImg
											.setBackgroundResource(R.drawable.bet_doubler2x);
									isDoublerActivie = false;
									assetsDescTextView
											.setText("USE THESE POWERPLAYS TO SCORE MORE");

									doublerAvailableText
											.setText(doublerAvailable
													+ " Available");									
								}
								// Whichever way the doubler is toggled, the loss is the plain
								// stake, since the free hit is switched off below.
								calculatedLostPoint = currentProgressStatus / 100 * -1;
								lossPointsText.setText(calculatedLostPoint
										+ " RUNS IF WRONG");
								isFreeHitsActivie = false;
								isTriplerActivie = false;
								freeHitsImg
										.setBackgroundResource(R.drawable.bet_freehit2x);
								triplerImg
										.setBackgroundResource(R.drawable.bet_tripler2x);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

					/* Genrating Tripler functionality */
					triplerImg = (ImageView) activity
							.findViewById(R.id.tripler_img);
					// Toggles the tripler in the same way as the doubler, with a win multiplier of
					// 3: currentProgressStatus 300 gives +9.
					triplerImg.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								freehitAvailableText.setText(freehitAvailable
										+ " Available");
								doublerAvailableText.setText(doublerAvailable
										+ " Available");
								if (!isTriplerActivie) {
									if (Integer.parseInt(triplerCost) <= 
											Integer.parseInt(karmaPoints)) {
										assetId = triplerHitsJsonObject.getString("asset_id");
										triplerImg.setBackgroundResource(R.drawable.bet_tripler_active2x);
										Log.d("triplerImg if", isTriplerActivie + "");
										isTriplerActivie = true;
										calculatedWonPoint = currentProgressStatus
												/ 100 * 3;
										winPointsText
												.setText("+"
														+ calculatedWonPoint
														+ " RUNS IF CORRECT");
										winMultiplyBy = 3;
										lossMultiplyBy = -1;

										assetsDescTextView
												.setText("TRIPLE YOUR WINS IF YOU GET THIS RIGHT!");
										triplerAvailableText
												.setText(triplerAvailable - 1
														+ " Available");
									}else {
										Log.d("triplerImg else", isTriplerActivie + "" + "karmaPoints => " + karmaPoints);
										alertDialog();
									}
								} else {
									assetId = "";
									calculatedWonPoint = currentProgressStatus / 100 * 1;
									winPointsText.setText("+"
											+ calculatedWonPoint
											+ " RUNS IF CORRECT");
									winMultiplyBy = 1;
									lossMultiplyBy = -1;
									triplerImg.setBackgroundResource(R.drawable.bet_tripler2x);
									isTriplerActivie = false;
									assetsDescTextView
											.setText("USE THESE POWERPLAYS TO SCORE MORE");

									triplerAvailableText.setText(triplerAvailable + " Available");									
								}
								calculatedLostPoint = currentProgressStatus
										/ 100 * -1;
								lossPointsText.setText(calculatedLostPoint
										+ " RUNS IF WRONG");
								isFreeHitsActivie = false;
								isDoublerActivie = false;
								freeHitsImg.setBackgroundResource(R.drawable.bet_freehit2x);
								doublerImg.setBackgroundResource(R.drawable.bet_doubler2x);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

					/* Options data */
					playBetJsonArray = playBetJsonDataObject
							.getJSONArray("options");
					LinearLayout mainOptionCtrLL = (LinearLayout) activity
							.findViewById(R.id.option_ctr);
					mainOptionCtrLL.setClickable(true);
					mainOptionCtrLL.removeAllViews();
					usersCount = 0;
					highest = 0;
					// First pass only counts users per option, so every row's percentage can be
					// computed against the total before any row exists; an option without a users
					// array is skipped.
					for (int j = 0; j < playBetJsonArray.length(); j++) {
						try {
							JSONObject optionJsonObject = playBetJsonArray
									.getJSONObject(j);
							JSONArray userJsonArray = optionJsonObject
									.getJSONArray("users");
							usersCount += userJsonArray.length();
							if (highest < userJsonArray.length()) {
								highest = userJsonArray.length();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Second pass builds each row as optionCtrLL, holding a column whose first
					// child is the name and score line and whose second child is the green share
					// line, followed by a separator. The click handler walks this nesting by child
					// index, so the order of addView calls matters.
					for (int i = 0; i < playBetJsonArray.length(); i++) {
						JSONObject optionJsonObject = playBetJsonArray
								.getJSONObject(i);
						// optionName is a field and is overwritten for each option, so after the
						// loop it holds the last option's name.
						optionName = optionJsonObject.getString("name");
						final String optionId = optionJsonObject
								.getString("id");
						JSONArray userJsonArray = optionJsonObject
								.getJSONArray("users");

						LinearLayout optionCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						optionCtrLL.setOrientation(LinearLayout.VERTICAL);
						optionCtrLL.setClickable(true);
						optionCtrLL.setLayoutParams(optionCtrLLp);

						LinearLayout optionAndPercentageLineChildCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams optionAndPercentageLineChildCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						optionAndPercentageLineChildCtrLL
								.setLayoutParams(optionAndPercentageLineChildCtrLLp);
						optionAndPercentageLineChildCtrLL
								.setOrientation(LinearLayout.VERTICAL);
						
						// Highlights the row whose id equals the server's correct_answer.
						if (!correctAnswerId.equals("") && optionId.equals(correctAnswerId)) {
							optionAndPercentageLineChildCtrLL.setBackgroundResource(R.color.correct_answer_option_bg_clr);
						}						

						LinearLayout optionChildCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams optionChildCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						optionChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						optionChildCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						optionChildCtrLL.setLayoutParams(optionChildCtrLLp);

						LinearLayout checkedImageAndOptionNameCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams checkedImageAndOptionNameCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								utilityClass.dynamicScalingForWidth(20));
						checkedImageAndOptionNameCtrLLp.setMargins(0,
								utilityClass.dynamicScalingForWidth(2),
								0,
								utilityClass.dynamicScalingForWidth(2));
						checkedImageAndOptionNameCtrLL
								.setOrientation(LinearLayout.HORIZONTAL);
						checkedImageAndOptionNameCtrLL
								.setGravity(Gravity.CENTER_VERTICAL);
						checkedImageAndOptionNameCtrLL
								.setLayoutParams(checkedImageAndOptionNameCtrLLp);

						ImageView circularCheckImage = new ImageView(activity);
						LinearLayout.LayoutParams circularCheckImagep = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(15),
								utilityClass.dynamicScalingForWidth(15));
						circularCheckImagep
								.setMargins(
										utilityClass.dynamicScalingForWidth(5),
										0, 0, 0);
						circularCheckImage
								.setLayoutParams(circularCheckImagep);
						// On a closed question the radio image is left without a background.
						if (!isClosed) {
							circularCheckImage
									.setBackgroundResource(R.drawable.option_unselected_image);
						}
						checkedImageAndOptionNameCtrLL
								.addView(circularCheckImage);

						final TextView optionNameText = new TextView(activity);
						LinearLayout.LayoutParams optionNameTextp = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(98),
								LinearLayout.LayoutParams.WRAP_CONTENT);
						optionNameText.setSingleLine();
						optionNameText.setEllipsize(TextUtils.TruncateAt.END);
						optionNameText.setPadding(
								utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						optionNameText.setText(optionName);
						optionNameText.setTypeface(fontBold);
						optionNameText.setTextColor(activity.getResources()
								.getColor(R.color.scoreColor));
						optionNameText.setTextSize(
								TypedValue.COMPLEX_UNIT_PX,
								activity.getResources().getDimension(
										R.dimen.new_play_tx_10));
						optionNameText.setLayoutParams(optionNameTextp);
						checkedImageAndOptionNameCtrLL.addView(optionNameText);
						optionChildCtrLL.addView(checkedImageAndOptionNameCtrLL);

						scoreBarHorizontalCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams scoreBarHorizontalCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						scoreBarHorizontalCtrLL
								.setLayoutParams(scoreBarHorizontalCtrLLp);
						scoreBarHorizontalCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						scoreBarHorizontalCtrLL.setGravity(Gravity.RIGHT);

						// Reads the screen width with getSize from Honeycomb MR2 on and with the
						// older getWidth before; the green share line is scaled to it.
						Display display = activity.getWindowManager()
								.getDefaultDisplay();
						int scorePercentageIndicatorLineWidth = 0;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
							Point size = new Point();
							display.getSize(size);
							scorePercentageIndicatorLineWidth = size.x;
						} else {
							scorePercentageIndicatorLineWidth = display
									.getWidth(); // deprecated
						}
						scorePercentageIndicatorLineWidth = (scorePercentageIndicatorLineWidth -
										utilityClass.dynamicScalingForWidth(4));

						LinearLayout scoreBarAndHorizontalCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams scoreBarAndHorizontalCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						scoreBarAndHorizontalCtrLL
								.setLayoutParams(scoreBarAndHorizontalCtrLLp);
						scoreBarAndHorizontalCtrLL
								.setOrientation(LinearLayout.HORIZONTAL);

						// The avatar strip and the hidden score bar share this width.
						int scoreBarWidth = utilityClass.dynamicScalingForWidth(86);

						usersHSB = new CustomHorizontalScrollView(activity);
						usersHSB.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						usersHSB.setHorizontalScrollBarEnabled(false);
						usersHSB.setVisibility(View.VISIBLE);

						// The avatars sit in a fixed-width strip inside a horizontal scroll view,
						// so options with many users scroll instead of stretching the row.
						LinearLayout imagesCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imagesCtrLLp = new LinearLayout.LayoutParams(
								scoreBarWidth,
								utilityClass.dynamicScalingForWidth(20));
						imagesCtrLL.setGravity(Gravity.RIGHT);
						imagesCtrLL.setLayoutParams(imagesCtrLLp);
						imagesCtrLL.setOrientation(LinearLayout.HORIZONTAL);

						for (int k = 0; k < userJsonArray.length(); k++) {
							try {
								JSONObject userJsonObject = userJsonArray
										.getJSONObject(k);
								String imagePath = userJsonObject
										.getString("photo");
								LinearLayout imagerLL = new LinearLayout(
										activity);
								LinearLayout.LayoutParams imageLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								imageLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
								imagerLL.setLayoutParams(imageLLp);
								RoundedImageView image = new RoundedImageView(
										activity);
								LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
										utilityClass.dynamicScalingForWidth(20),
										utilityClass.dynamicScalingForWidth(20));
								image.setLayoutParams(imageParams1);
								image.setScaleType(ImageView.ScaleType.CENTER_CROP);
								// An empty photo path shows the profile placeholder directly;
								// otherwise the image loader fetches it with that placeholder.
								if (!imagePath.equals("")) {
									imageLoader.DisplayImage(
											imagePath,
											image,
											utilityClass.dynamicScalingForWidth(20),
											utilityClass.dynamicScalingForWidth(20),
											R.drawable.profile_image2x);
								} else {
									image.setBackgroundResource(R.drawable.profile_image2x);
								}								
								imagerLL.addView(image);
								imagesCtrLL.addView(imagerLL);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						usersHSB.addView(imagesCtrLL);
						scoreBarAndHorizontalCtrLL.addView(usersHSB);

						scoreBarLL = new LinearLayout(activity);
						LinearLayout.LayoutParams scoreBarLLp = new LinearLayout.LayoutParams(
								scoreBarWidth,
								LinearLayout.LayoutParams.MATCH_PARENT);
						scoreBarLL.setLayoutParams(scoreBarLLp);
						scoreBarLL.setOrientation(LinearLayout.VERTICAL);
						// The bordered score bar is added in the GONE state and takes no space in
						// the row.
						scoreBarLL.setVisibility(View.GONE);
						scoreBarLLp.setMargins(
								utilityClass.dynamicScalingForWidth(5),
								0,
								0,
								0);
						scoreBarLL.setBackgroundResource(R.drawable.score_bar_border);
						int fillScoreWidth = 0, percentage = 0;
						if (usersCount > 0) {
							percentage = (userJsonArray.length() * 100) / usersCount;
							fillScoreWidth = (userJsonArray.length() * scorePercentageIndicatorLineWidth) / usersCount;
						}
						scoreBarAndHorizontalCtrLL.addView(scoreBarLL);
						scoreBarHorizontalCtrLL
								.addView(scoreBarAndHorizontalCtrLL);

						LinearLayout percentageCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams percentageCtrLLp = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(30),
								LinearLayout.LayoutParams.MATCH_PARENT);
						percentageCtrLL.setLayoutParams(percentageCtrLLp);
						percentageCtrLL.setGravity(Gravity.CENTER);
						percentageCtrLL
								.setOrientation(LinearLayout.VERTICAL);
						TextView ponitGainText = new TextView(activity);
						LinearLayout.LayoutParams ponitGainTextp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						ponitGainText.setText(percentage + "%");
						ponitGainText.setTextColor(activity.getResources()
								.getColor(R.color.scoreColor));
						ponitGainText.setLayoutParams(ponitGainTextp);
						ponitGainText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								activity.getResources().getDimension(
										R.dimen.new_play_tx_12));
						ponitGainText.setTypeface(fontBold);
						percentageCtrLL.addView(ponitGainText);
						scoreBarHorizontalCtrLL.addView(percentageCtrLL);

						optionCtrLL.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								// Tapping a row toggles selection. With no row selected it hides
								// the other rows, marks this one and opens the lock panel; with a
								// row selected it restores all rows and closes the panel.
								if (isClosed == false) {
									// The panel's children are hidden first and shown again only
									// when the scale-up animation ends, so they do not appear
									// before the panel has grown.
									optionLockCtrLL.setVisibility(View.VISIBLE);
									int childCount = optionLockCtrLL
											.getChildCount();
									for (int i = 0; i < childCount; i++) {
										View eachView = optionLockCtrLL
												.getChildAt(i);
										eachView.setVisibility(View.INVISIBLE);
									}

									// The animation depends on the state before the tap: scaling
									// up arms the lock icon when it ends, scaling down disarms it.
									if (isChecked == Boolean.FALSE) {
										final Animation scaleUp = AnimationUtils
												.loadAnimation(
														ModifiedPlayBetActivity.this,
														R.animator.scale_up_anim);
										optionLockCtrLL
												.startAnimation(scaleUp);
										scaleUp.setAnimationListener(new AnimationListener() {
											@Override
											public void onAnimationStart(
													Animation animation) {
											}

											@Override
											public void onAnimationEnd(
													Animation animation) {
												int childCount = optionLockCtrLL
														.getChildCount();
												for (int i = 0; i < childCount; i++) {
													View eachView = optionLockCtrLL
															.getChildAt(i);
													eachView.setVisibility(View.VISIBLE);
												}
												lockImageBtn
														.setBackgroundResource(R.drawable.lock_btn_active);
												lockImageBtn
														.setClickable(true);
											}

											@Override
											public void onAnimationRepeat(
													Animation animation) {
											}
										});

									} else if (isChecked == Boolean.TRUE) {
										int childCount1 = optionLockCtrLL
												.getChildCount();
										for (int i = 0; i < childCount1; i++) {
											View eachView = optionLockCtrLL
													.getChildAt(i);
											eachView.setVisibility(View.INVISIBLE);
										}
										final Animation scaleDown = AnimationUtils
												.loadAnimation(
														ModifiedPlayBetActivity.this,
														R.animator.scale_down_anim);
										optionLockCtrLL
												.startAnimation(scaleDown);
										scaleDown
												.setAnimationListener(new AnimationListener() {
													@Override
													public void onAnimationStart(
															Animation animation) {
													}

													@Override
													public void onAnimationRepeat(
															Animation animation) {
													}

													@Override
													public void onAnimationEnd(
															Animation animation) {
														lockImageBtn
																.setBackgroundResource(R.drawable.lock_btn_inactive);
														lockImageBtn
																.setClickable(false);
													}
												});
									}

									// Finds this row's position among its siblings and walks down
									// to its name container, radio image and score line; the index
									// path must match the build order above.
									LinearLayout parent = (LinearLayout) v.getParent();
									int childIndex = parent.indexOfChild(v);
									LinearLayout optionAndPercentageLineChildCtrLL = (LinearLayout) ((LinearLayout) v).getChildAt(0);
									LinearLayout optionChildCtrLL = (LinearLayout) optionAndPercentageLineChildCtrLL.getChildAt(0);
									LinearLayout checkedImageAndOptionNameCtrLL = (LinearLayout) optionChildCtrLL.getChildAt(0);
									LinearLayout scoreBarHorizontalCtrLL = (LinearLayout) optionChildCtrLL.getChildAt(1);
									final ImageView checkImageView = (ImageView) checkedImageAndOptionNameCtrLL.getChildAt(0);															
									// Deselect path: shows the score line again, restores the name
									// container's size and white background, and resets the name
									// color.
									if (isChecked) {										
										scoreBarHorizontalCtrLL .setVisibility(View.VISIBLE);

										LinearLayout.LayoutParams checkedImageAndOptionNameCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												utilityClass.dynamicScalingForWidth(20));
										checkedImageAndOptionNameCtrLLp
												.setMargins(
														0,
														utilityClass.dynamicScalingForWidth(2),
														0,
														utilityClass.dynamicScalingForWidth(2));
										checkedImageAndOptionNameCtrLL.setLayoutParams(checkedImageAndOptionNameCtrLLp);
										checkedImageAndOptionNameCtrLL.setBackgroundResource(R.color.white);
										optionNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										
										for (int i = 0; i < playBetJsonArray.length(); i++) {

											try {
												// Child 0, then child 1, then child 0 of a row
												// reaches the green share line, which is shown again
												// for the tapped row.
												if (childIndex == i) {													
													LinearLayout selectedOptionCtrLL = (LinearLayout) parent.getChildAt(i);													
													LinearLayout childOfOptionCtrLL = (LinearLayout) selectedOptionCtrLL
															.getChildAt(0);													
													LinearLayout scorbarAndCheckBtnCtrLL = (LinearLayout) childOfOptionCtrLL
															.getChildAt(1);												
													LinearLayout scoreBarAndHorizontalCtrLL = (LinearLayout) scorbarAndCheckBtnCtrLL
															.getChildAt(0);
													scoreBarAndHorizontalCtrLL.setVisibility(View.VISIBLE);												
												}

												if (childIndex != i) {
													final LinearLayout unSelectedOptionCtrLL = (LinearLayout) parent
															.getChildAt(i);														
													// The other rows reappear after one second. The lock
													// panel, the tapped row's radio image and the lock
													// icon are reset for each other row.
													Handler handler = new Handler();
													Runnable r = new Runnable() {

														public void run() {
															unSelectedOptionCtrLL
																	.setVisibility(View.VISIBLE);
														}
													};
													handler.postDelayed(r, 1000);												

													optionLockCtrLL
															.setVisibility(View.GONE);
													checkImageView
															.setBackgroundResource(R.drawable.option_unselected_image);
													lockImageBtn
															.setBackgroundResource(R.drawable.lock_btn_inactive);
													lockImageBtn
															.setClickable(false);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										isChecked = false;
									} else {
										// Select path: hides the score line, widens the name
										// container to 175 scaled units with the selected
										// background, and adds a runs-left badge.
										scoreBarHorizontalCtrLL .setVisibility(View.GONE);

										LinearLayout.LayoutParams checkedImageAndOptionNameCtrLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(175),
												utilityClass.dynamicScalingForWidth(20));
										checkedImageAndOptionNameCtrLLp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(4),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(4));
										checkedImageAndOptionNameCtrLL.setLayoutParams(checkedImageAndOptionNameCtrLLp);
										checkedImageAndOptionNameCtrLL.setBackgroundResource(R.color.option_selected_bg_clr);

										LinearLayout leftRunsMainCtrLL = new LinearLayout(activity);
										LinearLayout.LayoutParams leftRunsMainCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT, 
												LinearLayout.LayoutParams.MATCH_PARENT);
										leftRunsMainCtrLL .setGravity(Gravity.RIGHT);
										leftRunsMainCtrLL .setLayoutParams(leftRunsMainCtrLLp);

										optionNameText .setTextColor(activity.getResources().getColor(R.color.gain_points_clr));

										LinearLayout leftRunsChildCtrLL = new LinearLayout(activity);
										LinearLayout.LayoutParams leftRunsChildCtrLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(50),
												LinearLayout.LayoutParams.MATCH_PARENT);
										leftRunsChildCtrLL.setLayoutParams(leftRunsChildCtrLLp);
										leftRunsChildCtrLL.setGravity(Gravity.CENTER);
										leftRunsChildCtrLL.setBackgroundResource(R.color.match_central_tiles_grey_clr);
										leftRunsTextView = new TextView(activity);
										leftRunsTextView.setBackgroundResource(R.drawable.left_runs_bg_img);
										leftRunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources() .getDimension(R.dimen.new_play_tx_10));
										leftRunsTextView.setGravity(Gravity.CENTER);
										leftRunsTextView.setTypeface(fontBold);
										// The badge starts from the stake set when the screen was
										// built; onProgressChanged keeps it up to date while the
										// bar moves.
										leftRunsTextView.setText(Integer.parseInt(runsAvailable)
												- calculatedSeekbarIndicater
												+ " LEFT");
										leftRunsTextView.setId(R.id.play_bet_left_runs_id);
										leftRunsTextView .setTextColor(activity.getResources().getColor(R.color.predict_bet_yellow_clr));
										leftRunsChildCtrLL.addView(leftRunsTextView);
										leftRunsMainCtrLL.addView(leftRunsChildCtrLL);

										// The badge is appended as a third child of the row, after
										// the name container and the score line.
										optionChildCtrLL.addView(leftRunsMainCtrLL);

										for (int i = 0; i < playBetJsonArray.length(); i++) {

											try {
												if (childIndex == i) {
													JSONObject optionJsonObject = playBetJsonArray.getJSONObject(i);							
														// The selected option's id is stored in the static
														// option field, which both lock requests send.
														option = optionJsonObject.getString("id");												
													LinearLayout selectedOptionCtrLL = (LinearLayout) parent.getChildAt(i);													
													LinearLayout childOfOptionCtrLL = (LinearLayout) selectedOptionCtrLL
															.getChildAt(0);													
													LinearLayout scorbarAndCheckBtnCtrLL = (LinearLayout) childOfOptionCtrLL
															.getChildAt(1);													
													LinearLayout scoreBarAndHorizontalCtrLL = (LinearLayout) scorbarAndCheckBtnCtrLL
															.getChildAt(0);
													scoreBarAndHorizontalCtrLL.setVisibility(View.GONE);												
												}

												if (childIndex != i) {
													LinearLayout unSelectedOptionCtrLL = (LinearLayout) parent
															.getChildAt(i);												
													// Hides every other row, shows the lock panel and
													// arms the lock icon; with a single option this loop
													// body never runs.
													unSelectedOptionCtrLL.setVisibility(View.GONE);
													optionLockCtrLL .setVisibility(View.VISIBLE);
													checkImageView.setBackgroundResource(R.drawable.option_selected_image);
													lockImageBtn.setClickable(true);
													lockImageBtn.setBackgroundResource(R.drawable.lock_btn_active);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										isChecked = true;

									}
								}
							}
						});

						// Adding the score line after the listener is attached still takes place
						// before any tap, so the handler finds it at index 1.
						optionChildCtrLL.addView(scoreBarHorizontalCtrLL);
						optionAndPercentageLineChildCtrLL
								.addView(optionChildCtrLL);
						
						LinearLayout percentageLineMainCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams percentageLineMainCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						percentageLineMainCtrLL.setLayoutParams(percentageLineMainCtrLLp);
						percentageLineMainCtrLL.setOrientation(LinearLayout.VERTICAL);
						percentageLineMainCtrLL.setGravity(Gravity.RIGHT);
										
						LinearLayout percentageLineChildCtrLL = new LinearLayout(activity);
						// Width fillScoreWidth, the option's share of the usable screen width
						// computed above.
						LinearLayout.LayoutParams percentageLineChildCtrLLp = new LinearLayout.LayoutParams(
								fillScoreWidth,
								utilityClass.dynamicScalingForWidth(2));
						percentageLineChildCtrLL.setOrientation(LinearLayout.VERTICAL);
						percentageLineChildCtrLL.setBackgroundResource(R.color.green);
						percentageLineChildCtrLL.setLayoutParams(percentageLineChildCtrLLp);
						percentageLineMainCtrLL.addView(percentageLineChildCtrLL);
						optionAndPercentageLineChildCtrLL.addView(percentageLineMainCtrLL);						
										
						LinearLayout optionSepCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionSepCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, 
								utilityClass.dynamicScalingForWidth(1));
						optionSepCtrLL.setOrientation(LinearLayout.VERTICAL);
						optionSepCtrLL.setBackgroundResource(R.color.grey_border_clr);
						optionSepCtrLL.setLayoutParams(optionSepCtrLLp);
						optionAndPercentageLineChildCtrLL.addView(optionSepCtrLL);
						
						optionCtrLL.addView(optionAndPercentageLineChildCtrLL);
						mainOptionCtrLL.addView(optionCtrLL);	
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			playBetProgressBar.setVisibility(View.INVISIBLE);
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {					
					playBetListener.onTaskCompleted(playBetProgressBar);
				}
			};
			// The one-second delay lets the new views be laid out first, since onTaskCompleted
			// compares measured widths, which are zero before layout.
			handler.postDelayed(r, 1000);
		}
	}

	@Override
	public void onTaskCompleted(Object obj) {
		// Receives the task's loading bar and removes it from the layout.
		ProgressBar progressBar = (ProgressBar) obj;
		progressBar.setVisibility(View.GONE);
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				Log.d("collapse", "yes");
			}
		};
		handler.postDelayed(r, 2000);

		// When the scorecard strip's content is wider than its scroll view, the view is narrowed
		// to 180 scaled units and a ". . ." hint is added next to it in the parent.
		if (horizontalScrollView.getChildAt(0).getWidth() > horizontalScrollView
				.getWidth()) {
			LinearLayout.LayoutParams scrollViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(180),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			horizontalScrollView.setLayoutParams(scrollViewp);	
			

			LinearLayout horizontalScrollViewCtrLL = (LinearLayout) horizontalScrollView
					.getParent();
			LinearLayout scrollviewIndicatorCtrLL = new LinearLayout(
					activity);
			LinearLayout.LayoutParams scrollviewIndicatorCtrLLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			scrollviewIndicatorCtrLL.setOrientation(LinearLayout.VERTICAL);
			scrollviewIndicatorCtrLL.setGravity(Gravity.RIGHT);
			scrollviewIndicatorCtrLL.setLayoutParams(scrollviewIndicatorCtrLLp);
			TextView indicatorTextView = new TextView(activity);
			LinearLayout.LayoutParams indicatorTextViewp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			indicatorTextView.setLayoutParams(indicatorTextViewp);
			indicatorTextView.setText(". . .");
			indicatorTextView.setGravity(Gravity.BOTTOM);
			indicatorTextView.setPadding(0, 0,
					utilityClass.dynamicScalingForWidth(5),
					0);
			indicatorTextView.setTypeface(fontBold);
			indicatorTextView.setTextColor(activity.getResources().getColor(
					R.color.light_grey_clr));
			indicatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					activity.getResources().getDimension(
							R.dimen.new_play_tx_12));
			scrollviewIndicatorCtrLL.addView(indicatorTextView);
			horizontalScrollViewCtrLL.addView(scrollviewIndicatorCtrLL);
			Log.d("onLayoutChange c width",
					""	+ horizontalScrollView.getChildAt(0).getWidth());
			Log.d("onLayoutChange horizontalScrollView width",
					"" + horizontalScrollView.getWidth());
			horizontalScrollView.getChildAt(0).setVisibility(View.VISIBLE);
		} else {
			// When the content fits, a hint left over from an earlier load, found as the parent's
			// second child, is removed.
			LinearLayout horizontalScrollViewCtrLL = (LinearLayout) horizontalScrollView
					.getParent();
			if (horizontalScrollViewCtrLL.getChildCount() > 1) {
				horizontalScrollViewCtrLL.removeViewAt(1);
			}
			horizontalScrollView.getChildAt(0).setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView; the custom title layout is set
		// afterwards with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		mCurrContext = this;
		setContentView(R.layout.modified_play_bet_layout);
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		// Must be assigned before PlayBetAsyncTask is created at the end of this method, because
		// its field initializer uses this reference.
		activity = ModifiedPlayBetActivity.this;

		// The intent must carry extras; the bet id and closed flag come from them.
		Bundle b = getIntent().getExtras();		
		id = b.getString("ModifiedPlayBetActivityId");
		isClosed = b.getBoolean("ModifiedPlayBetActivityIsClosed");
		String[] paramNames = { "token", "bet_id", "api_key" };
		String[] paramValues = { userToken, id, "YOUR_API_KEY" };
		String type = "match/bet/options";
		// These statics outlive any one activity, so selection, counters, multipliers and asset
		// flags are reset for each new screen.
		isChecked = false;

		usersCount = 0;
		highest = 0;
		winMultiplyBy = 1;
		lossMultiplyBy = -1;
		isFreeHitsActivie = false;
		isDoublerActivie = false;
		isTriplerActivie = false;
		option = "";
		assetId = "";
		// The load request carries the token, bet id and key, the same values the lock request
		// sends as form fields.
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

		/* Opened from a push notification */
		if (getIntent().getBooleanExtra("FROM_GCM", false)) {
			// The extra is set back to false on this intent, so a later read of the same intent
			// does not count the push tap twice.
			getIntent().putExtra("FROM_GCM", false);
			AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
			Log.d("FROM_GCM", "yes");
		} else {
			Log.d("FROM_GCM", "no");
		}
		/* For faceBook Login */
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
		fb_session = Session.openActiveSessionFromCache(this.mCurrContext);
		
		imageLoader = utilityClass.getImageLoaderInstance();

		/* Initializing titlebar */
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		// Both typefaces are loaded before the task starts, because its onPostExecute styles
		// almost every text with them.
		fontBold = Typeface.createFromAsset(
				activity.getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(
				activity.getAssets(),
				"fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Predict".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(
				R.color.white));

		/* Play bet */
		LinearLayout afterSeekbarCtrLL = (LinearLayout) activity
				.findViewById(R.id.after_seekbar_ctr);
		afterSeekbarCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(50), 0, 0);

		LinearLayout maxStakeRunsCtrLL = (LinearLayout) activity
				.findViewById(R.id.max_stake_runs_ctr);
		LinearLayout.LayoutParams maxStakeRunsCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(50),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		maxStakeRunsCtrLL.setPadding(
				utilityClass.dynamicScalingForWidth(5),
				0,
				utilityClass.dynamicScalingForWidth(5), 0);
		maxStakeRunsCtrLL.setLayoutParams(maxStakeRunsCtrLLp);

		LinearLayout maxStakeImgCtrLL = (LinearLayout) activity
				.findViewById(R.id.max_stake_img_ctr);
		LinearLayout.LayoutParams maxStakeImgCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(25),
				utilityClass.dynamicScalingForWidth(25));
		maxStakeImgCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
		maxStakeImgCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
		maxStakeImgCtrLL.setLayoutParams(maxStakeImgCtrLLp);

		TextView maxStakeRunsStaticTextView = (TextView) activity
				.findViewById(R.id.max_stake_runs_static_txt);
		maxStakeRunsStaticTextView.setText("RUNS");
		maxStakeRunsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.getResources()
						.getDimension(R.dimen.new_play_tx_8));
		maxStakeRunsStaticTextView.setIncludeFontPadding(false);
		maxStakeRunsStaticTextView.setPadding(
				0,
				0,
				0,
				utilityClass.dynamicScalingForWidth(1));
		maxStakeRunsStaticTextView.setTypeface(fontBold);

		TextView maxStakeStaticTextView = (TextView) activity
				.findViewById(R.id.max_stake_static_txt);
		maxStakeStaticTextView.setText("MAX STAKE");
		maxStakeStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.getResources()
						.getDimension(R.dimen.new_play_tx_8));
		maxStakeStaticTextView.setIncludeFontPadding(false);
		maxStakeStaticTextView.setPadding(
				0,
				0,
				0,
				utilityClass.dynamicScalingForWidth(5));
		maxStakeStaticTextView.setTypeface(fontBold);

		// hiddenCtrLL and matchImageCtrLL are handed to scorecardCreation when the bet loads.
		hiddenCtrLL = (LinearLayout) activity.findViewById(R.id.hidden_ctr);
		LinearLayout.LayoutParams hiddenCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(22));
		hiddenCtrLL.setLayoutParams(hiddenCtrLLp);

		LinearLayout optionAuesAndMaxStakeCtrLL = (LinearLayout) activity
				.findViewById(R.id.option_ques_and_max_stake_ctr);
		optionAuesAndMaxStakeCtrLL.setPadding(
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1), 0);

		matchImageCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_img_ctr);
		LinearLayout.LayoutParams matchImageCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		matchImageCtrLL.setLayoutParams(matchImageCtrLLp);

		matchImageMainCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_img_main_ctr);
		matchImageMainCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(27), 0, 0);

		LinearLayout betScreenHeaderBorderCtrLL = (LinearLayout) activity
				.findViewById(R.id.bet_screen_header_border_ctr);
		LinearLayout.LayoutParams betScreenHeaderBorderCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(2));
		betScreenHeaderBorderCtrLL
				.setLayoutParams(betScreenHeaderBorderCtrLLp);

		LinearLayout dynamicTextBottomBorderCtrLL = (LinearLayout) activity
				.findViewById(R.id.dynamic_text_bottom_border_ctr);
		LinearLayout.LayoutParams dynamicTextBottomBorderCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(1));
		dynamicTextBottomBorderCtrLL
				.setLayoutParams(dynamicTextBottomBorderCtrLLp);

		LinearLayout pointsGainCtrVerSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.points_gain_ctr_ver_sep_ctr);
		LinearLayout.LayoutParams pointsGainCtrVerSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(1),
				LinearLayout.LayoutParams.MATCH_PARENT);
		pointsGainCtrVerSepCtrLL.setLayoutParams(pointsGainCtrVerSepCtrLLp);

		LinearLayout pointsIndicatorTopBorderCtrLL = (LinearLayout) activity
				.findViewById(R.id.points_indicator_top_border_ctr);
		LinearLayout.LayoutParams pointsIndicatorTopBorderCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(1));
		pointsIndicatorTopBorderCtrLL
				.setLayoutParams(pointsIndicatorTopBorderCtrLLp);

		LinearLayout pointsIndicatorBottomBorderCtrLL = (LinearLayout) activity
				.findViewById(R.id.points_indicator_bottom_border_ctr);
		LinearLayout.LayoutParams pointsIndicatorBottomBorderCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(1));
		pointsIndicatorBottomBorderCtrLL
				.setLayoutParams(pointsIndicatorBottomBorderCtrLLp);

		LinearLayout quesAndMaxStatkeBottomBorderCtr = (LinearLayout) activity
				.findViewById(R.id.ques_and_max_statke_bottom_border_ctr);
		LinearLayout.LayoutParams quesAndMaxStatkeBottomBorderCtrp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(1));
		quesAndMaxStatkeBottomBorderCtr
				.setLayoutParams(quesAndMaxStatkeBottomBorderCtrp);

		LinearLayout leftAnswerCtrLL = (LinearLayout) activity
				.findViewById(R.id.left_answer_ctr);
		leftAnswerCtrLL.setPadding(
				0,
				utilityClass.dynamicScalingForWidth(6),
				0,
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout rightAnswerCtrLL = (LinearLayout) activity
				.findViewById(R.id.right_answer_ctr);
		rightAnswerCtrLL.setPadding(
				0,
				utilityClass.dynamicScalingForWidth(6),
				0,
				utilityClass.dynamicScalingForWidth(6));			

		LinearLayout assetDescCtrLL = (LinearLayout) activity
				.findViewById(R.id.asset_desc_ctr);
		LinearLayout.LayoutParams assetDescCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		assetDescCtrLLp.setMargins(
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(2));
		assetDescCtrLL.setLayoutParams(assetDescCtrLLp);

		/* Bottom Banner */
		bottomSponsorAdBanner = (ImageView) activity
				.findViewById(R.id.sponsored_banner_ctr);
		RelativeLayout.LayoutParams bottomSponsorAdBannerp = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(29));
		bottomSponsorAdBanner.setLayoutParams(bottomSponsorAdBannerp);

		/* scorecard bottom scroll view */
		horizontalScrollView = (CustomHorizontalScrollView) activity
				.findViewById(R.id.custom_horizontal_scrollview);

		/* Async calls starts here */
		new PlayBetAsyncTask(this).execute();

	}

	/* Collects the given view's descendants, repeating the group once per child */
	private ArrayList<View> getAllChildren(View v) {
		// A non-group view yields a list with only itself. A group yields, for each child, the
		// group followed by that child's expansion: a group with leaves a and b gives [g, a, g,
		// b], and an empty group gives an empty list.
		if (!(v instanceof ViewGroup)) {
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			return viewArrayList;
		}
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
	}
	
	/* facebook login */
	private void ConnectToFacebook() {
		// Works on the active session, which the lock-bet path sets before calling this.
		Session session = Session.getActiveSession();  
	        // A session that is neither opened nor closed is opened for reading with the email
	        // permission and reports through callback; otherwise openActiveSession is called and
	        // may show the login UI.
	        if (!session.isOpened() && !session.isClosed()) {
	        	Log.i( "ConnectToFacebook  if == >", "ConnectToFacebook if");
	            Session.OpenRequest newSession = new Session.OpenRequest(this);	           
	            newSession.setCallback(callback);
	            newSession.setPermissions(Arrays.asList("email"));
	            session.openForRead(newSession);
	            
				try{
					Session.OpenRequest request = new Session.OpenRequest(this);
					request.setPermissions(Arrays.asList("email"));
				} catch (Exception e) {
					e.printStackTrace();
				}
	        } else {
	        	Log.i( "ConnectToFacebook  else == >", "ConnectToFacebook else");
	            Session.openActiveSession(this, true, callback);
	        }
	}
	
	 /**
	  * Every session state change goes to onSessionStateChange.
	  */
	 private Session.StatusCallback callback = new Session.StatusCallback() {
	        @Override
	        public void call(Session session, SessionState state, Exception exception) {
	           onSessionStateChange(session, state, exception);
	        }
	    };
	    
	    private void onSessionStateChange(Session session, SessionState state, Exception exception) {
	        // Only an opened session continues to the user request; closed or failed states are
	        // ignored.
	        if (session != null && session.isOpened()) {	        	
	            makeMeRequest(session);
	        }
	    }
	    
	    private void makeMeRequest(final Session session) {

	        // Asks for the signed-in user, stores the username, then publishes; any exception
	        // there shows a retry toast.
	        Request request = Request.newMeRequest(session,
	                new Request.GraphUserCallback() {
	                    @Override	               
	                    public void onCompleted(GraphUser user, Response response) {
	                    	try {
	                    		 UserInfoDisplay(user);
		                         publishToWall(session);
	                    			}catch (Exception e) {
	                    		            e.printStackTrace();
	                    		            Toast.makeText(getApplicationContext(), "Unable to share right now. Please try again.", Toast.LENGTH_LONG).show();
	                    		        }
	                         }
	                });
	        request.executeAsync();
	    } 
	    private String UserInfoDisplay(GraphUser user) {
	    	StringBuilder userInfo = new StringBuilder("");
	    	// Stores the username in a field, where publishToWall reads it for the share URL; the
	    	// returned string is always empty.
	    	getUsername = user.getUsername();
	    	return userInfo.toString();
	     }	
	    
	    void publishToWall(final Session session){
		   // With no session nothing is posted.
		   if (session != null){
             Log.i("session ==>", ""+ session);
			final RequestBatch requestBatch = new RequestBatch();
				     
			   Log.i("session requestBatch ==>","requestBatch");
			   // The share text is the match name and the question; the answer title comes from
			   // optionName, the field last written by the options loop.
			   String description  = (name + "-" +question);
			   final String type        = "thebigtoss:match_winner";
			   final String title       = optionName;
			   final String image       = photo;
			   // Each value is URL-encoded with Uri.encode before being put into the query;
			   // several values carry a leading space, which encodes as %20.
			   final String dataurl = "http://www.predictor.example/prediction.php?fb%3Aapp_id=YOUR_FB_APP_ID"
		
				      +"&og%3Atype="
				      +"thebigtoss%3Amatch_winner"
				      +"&og%3Atitle="
				      +Uri.encode(" "+title)
				      +"&og%3Adescription="
				      +Uri.encode(" "+description)
				      +"&og%3Aimage=https%3A%2F%2Fs-static.ak.fbcdn.net%2Fimages%2Fdevsite%2Fattachment_blank.png"
				      +"&body="
				      +Uri.encode(" "+description)
				      +"&match_name="
				      +Uri.encode(" "+name)
				      +"&match_description"
					  +"="+Uri.encode(matchdescription)
					  +"&tournament="
					  +Uri.encode(tournament)
					  +"&start_time="
					  +Uri.encode(starttime)
				      +"&question"
				      +"="+Uri.encode(question)
				      +"&username="
				      +Uri.encode(getUsername)
				      +"&photo="
				      +Uri.encode(" "+image)
				      +"&fb_action_ids=272721159535472&fb_action_types=thebigtoss%3Apredict&fb_source=aggregation&fb_aggregation_id=288381481237582";
				   
			   // Parameters for the Open Graph object created by the first request of the batch.
			   final Bundle objectParams = new Bundle();
			   objectParams.putString("type",type);
			   objectParams.putString("title", title);
			   objectParams.putString("url", dataurl);	
			   objectParams.putString("description",description);
			   objectParams.putString("image",image);
				      
			 Request.Callback objectCallback = new Request.Callback() {
			        public void onCompleted(Response response) {
					Log.i("objectParams onCompleted ==>", "onCompleted");
	                 FacebookRequestError error = response.getError();
	                 if ( error != null )
	                  Log.i(TAG,"objectParams =>"+ error.getErrorMessage());
		    	}
			      };
			    Log.i(TAG," me/objects/thebigtoss:trophy");
				// The object request is added first, and its callback only logs an error if there
				// is one.
				final Request objectRequest = new Request(session, "me/objects/thebigtoss:match_winner",objectParams, HttpMethod.POST, objectCallback);
				Log.i(TAG,"objectRequest ==>objectRequest");
			     requestBatch.add(objectRequest);
			    
				// The action request sends the answer, the same object URL and the image.
				final Bundle actionParams = new Bundle();
			    Log.i(TAG,"actionParams ==>actionParams");
				actionParams.putString("answer",title);
				actionParams.putString("match_winner",dataurl);
				actionParams.putString("image",image);
								
				Request.Callback actionCallback = new Request.Callback() {
				            public void onCompleted(Response response) {
								Log.i(TAG,"actionParams onCompleted==>actionParams onCompleted");
		                       FacebookRequestError error = response.getError();
		                       // An action error is shown to the user as a toast; on success the
		                       // returned action id is read from the response JSON and logged.
		                       if ( error != null ){
								Log.i(TAG,"actionParams onCompleted if==>"+ error.getErrorMessage());
		                           Toast toast = Toast.makeText(getApplicationContext(),error.getErrorMessage(),  Toast.LENGTH_LONG);
		                           toast.show();
		                       } 
							   else {
								    Log.i(TAG,"actionParams onCompleted else==>actionParams onCompleted else");
							        String actionId = null;
							        try {
				                        JSONObject graphResponse = response
				                            .getGraphObject()
				                            .getInnerJSONObject();
				                          actionId = graphResponse.getString("id");
				                    	} catch (JSONException e) {
				                          Log.i(TAG,"JSON error "+ e.getMessage());
				                    	}
					                    Log.i("actionId ==>",actionId);

									}
						      }
				      };
							
		    	// Both POST requests go out together as one batch, asynchronously, so the
		    	// callbacks run later.
		    	final Request actionRequest = new Request(session, "me/thebigtoss:predict",actionParams, HttpMethod.POST, actionCallback);				    				      
		          requestBatch.add(actionRequest);
			      requestBatch.executeAsync();
			}
	  }

	// created the text in drawable type
	public BitmapDrawable writeOnDrawable(int drawableId, String text) {

		// The copy is mutable, which the Canvas below requires.
		Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId)
				.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		paint.setTextSize(activity.getResources()
				.getDimension(R.dimen.size_14));
		int height = bm.getHeight();
		int width = bm.getWidth();

		Canvas canvas = new Canvas(bm);
		// Draws the text in black with its baseline at a sixth of the width and a quarter of the
		// height; a 120 by 80 image puts it at (20, 20).
		canvas.drawText(text, width / 6, height / 4, paint);
		return new BitmapDrawable(bm);
	}

	/* Alert dialog */
	private void alertDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ModifiedPlayBetActivity.activity);
		// Shown when an asset's karma cost is more than the user's karma. The Shop button opens
		// ShopMoreAssetsActivity, and onStart reloads the bet on return when that activity's
		// success flag is set.
		alertDialogBuilder.setTitle("Insufficient Karma");
		alertDialogBuilder
				.setMessage(
						"You don't have enough Karma to use this Asset. Visit the shop to buy more!")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				})
				.setNegativeButton("Shop", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent newIntent = new Intent(
								ModifiedPlayBetActivity.activity.getBaseContext(),
								ShopMoreAssetsActivity.class);
						ModifiedPlayBetActivity.activity.startActivity(newIntent);
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	private void okAlertDialog(String msg) {
		// The title always shows the current runsAvailable; an empty message is replaced by the
		// default text about not having enough runs.
		new AlertDialog.Builder(activity)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Available Runs: " + runsAvailable)
				.setMessage(msg.equals("") ? "You don't have enough runs to answer this question. Use a freehit to continue playing this question without applying a stake."
						: msg)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}

				}).show();
	}

	private void disablePlay() {
		// Sets isClosed, so the lock controls and answer rows ignore taps.
		lockImageBtn.setBackgroundResource(R.drawable.lock_btn_inactive);
		lockImageBtn.setClickable(false);
		isClosed = true;
	}

	private void enablePlay() {
		// Leaves the icon's image as it is; the icon shows as active only after a row is selected.
		lockImageBtn.setClickable(true);
		isClosed = false;
	}

	
	public void lockButtonOnTopBar() {
		// Creates the lock icon with id lock_btn and adds it, wrapped, to the top tabs;
		// onPreExecute clears the tabs first and looks the icon up by that id right after.
		lockImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lockImg.setClickable(true);
		lockImg.setId(R.id.lock_btn);
		lockImg.setLayoutParams(refreshImgp);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(lockImg));
	}

	/* Progress Dialog */
	protected ViewGroup.LayoutParams windowParams;
	protected ProgressBar progressBar;

	/**
	 * Builds a spinner and wrap-content window parameters for it.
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

}
