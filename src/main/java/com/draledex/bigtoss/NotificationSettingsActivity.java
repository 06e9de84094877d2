/*
 * Shows a logged-in user's saved notification preferences in five option groups, lets the user
 * pick one option per group, and posts the choices to the server. onCreate builds the title bar
 * and the fetch URL, then starts NotificationSettinsAsyncTask. That task styles the labels, hides
 * every tick and wires the option listeners, fetches and parses the saved settings in the
 * background, and then shows the saved ticks. The five type fields are shared by the listeners,
 * the load and the save task. Pressing the title-bar back image saves and finishes on success; the
 * hardware back key finishes without saving.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this activity represents notification settings of a logged in user
 * user will be presented with UI with different options to choose
 * for notifications.
 * This class will interact with server via rest calls in order to store users
 * preference.
 */
public class NotificationSettingsActivity extends Activity {

	/**
	 * The click listeners and a successful load of the saved settings assign the five type fields.
	 * If the load fails, a group the user never taps stays null and is posted with a null value.
	 */
	private String cheerType, commentType, playType, contactType, matchStartType, userToken;
	/**
	 * Both typefaces are loaded once in onCreate and reused by onPreExecute: fontBold for the
	 * title, the headers and the option labels, and font only for the hint text.
	 */
	private Typeface fontBold, font;
	/**
	 * Set in onCreate before the load task starts, and read by doInBackground. Because it is
	 * static, every instance of this activity shares it, and the value written by the most recent
	 * onCreate is the one read.
	 */
	private static String urlPath = "";
	/**
	 * The tick images, one per option. They stay null until onPreExecute looks them up, which
	 * happens after the option listeners that use them are registered.
	 */
	private ImageView cheerBooOffImg, cheerBooFriendsImg, cheerBooEveryoneImg, commentOffImg, commentFriendsImg, commentEveryoneImg,
					  playNotificationsOffImg, playNotificationsFriendsImg, playNotificationsEveryoneImg,
					  contactNotificationsOffImg, contactNotificationsAllImg, gameNotificationsOffImg, gameNotificationsOnImg;
	/**
	 * Refers to this same activity. The task code uses it for view lookups and as the context of
	 * every toast.
	 */
	private Activity activity;
	/**
	 * Supplies the user token, the fetch URL and the tick scaling used below.
	 */
	private ModifiedUtilityClass utilityClass;
	/**
	 * Static and boxed, so it is null until the first doInBackground writes it. It is written on
	 * the background thread and read and reset in onPostExecute on the UI thread.
	 */
	private static Boolean serverStatus;

	@Override
	public void onBackPressed() {
		// back button pressed,hence destroy the current activity
		Log.i(" TAG..", "onBackPressed Called");
		// Closes the screen without posting anything, so choices made since the last successful
		// save are dropped. Only the title-bar back image sends the update.
		finish();
	}

	// Called when the activity is first created
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView. The custom title
		// layout itself is installed after the content view, by setFeatureInt further down.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.notification_setting);

		// Permit all operations, including network access, on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		// This policy applies to the whole main thread, not just this activity. The update
		// response body is buffered in doInBackground, so onPostExecute reads it from memory.
		StrictMode.setThreadPolicy(policy);

		utilityClass = new ModifiedUtilityClass(
				NotificationSettingsActivity.this);
		// The same token is used twice: in the query of the fetch URL and as the first form field
		// of the update post.
		userToken = utilityClass.getToken();
		activity = NotificationSettingsActivity.this;

		// create rest url to get notification settings from the server
		String[] paramNames = { "token" };
		// The parallel arrays pair by index, so paramNames[0] "token" goes with paramValues[0],
		// the user token.
		String[] paramValues = { userToken };
		String type = "user/preference/edit";
		// This must be assigned before the load task is started at the end of onCreate, because
		// doInBackground reads urlPath and nothing else sets it.
		urlPath = utilityClass.getRequestUrl(type, paramNames,
				paramValues);

		// creating fonts for title typefaces and simple typefaces
		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");

		// creating a header to this activity.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		// This view belongs to window_titlebar, so it can only be found after setFeatureInt has
		// installed that layout.
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setText("Notification Settings".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Whatever the title layout puts in the left container is removed and replaced by a single
		// back image. The whole container, not the image, receives the click.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);

		ImageView backImage = new ImageView(NotificationSettingsActivity.this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		// pressing back sends the chosen preferences to the server before closing
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds and starts a fresh task, so tapping again before a reply arrives
				// sends another update with the current field values.
				AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
					}

					@Override
					protected HttpEntity doInBackground(Void... params1) {
						try {
							// The path is appended directly to UtilityClass.API_BASE with no
							// separator, so the base has to end with a slash for the URL to be
							// well formed. The fetch URL, by contrast, comes from
							// ModifiedUtilityClass.getRequestUrl.
							HttpPost httppost = new HttpPost(
									new StringBuilder(UtilityClass.API_BASE)
											.append("v1.4/user/preference/update")
											.toString());
							// Seven form fields, matching the initial capacity. The type fields
							// are read at the moment the request is built, which means on the
							// background thread, after whatever the listeners or the load last
							// wrote to them.
							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
									7);
							nameValuePairs.add(new BasicNameValuePair("token",
									userToken));
							nameValuePairs.add(new BasicNameValuePair("cheer",
									cheerType));
							nameValuePairs.add(new BasicNameValuePair(
									"comment", commentType));
							nameValuePairs.add(new BasicNameValuePair(
									"api_key", "YOUR_API_KEY"));
							nameValuePairs.add(new BasicNameValuePair("play",
									playType));
							nameValuePairs.add(new BasicNameValuePair(
									"contact", contactType));
							nameValuePairs.add(new BasicNameValuePair(
									"match_start", matchStartType));
							// The pairs are sent form-encoded in the POST body, not in the URL the
							// way the token is sent for the fetch.
							httppost.setEntity(new UrlEncodedFormEntity(
									nameValuePairs));
							HttpClient httpclient = new DefaultHttpClient();
							try {
								HttpResponse resp = httpclient.execute(httppost);
								// The body is buffered here, off the UI thread, and parsed in onPostExecute.
								HttpEntity entity = resp.getEntity();
								return entity == null ? null : new BufferedHttpEntity(entity);
							} finally {
								// This runs only after BufferedHttpEntity has read the whole body
								// into memory, so the returned entity stays readable once the
								// connection manager has closed the connection. Returning the raw
								// entity would leave onPostExecute reading from a closed stream.
								httpclient.getConnectionManager().shutdown();
							}

						} catch (ClientProtocolException e) {
							// An UnsupportedEncodingException thrown while building the form
							// entity is an IOException, so it also ends up in the next handler and
							// leads to the same null return.
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A network failure returns null, which makes onPostExecute show a message
						// and keep the screen open.
						return null;
					}

					@Override
					protected void onPostExecute(HttpEntity resEntity) {
						// No entity means the request failed, so a message is shown and the screen
						// stays open.
						if (resEntity == null) {
							Toast.makeText(activity, "Could not save notification settings",
									Toast.LENGTH_LONG).show();
						}
						// The reply is expected to be a JSON object with a "status" string and, on
						// success, a "data" string to show to the user.
						if (resEntity != null) {
							try {
								Log.d("resEntity", resEntity.toString());
								JSONObject responseJsonObject = new JSONObject(
										EntityUtils.toString(resEntity));
								// Example: the reply {"status":"success","data":"Saved"} shows
								// "Saved" and closes the screen. Any other status is only logged,
								// so the screen stays open and the user sees no message.
								if (responseJsonObject.getString("status")
										.equals("success")) {
									Toast.makeText(activity,
											responseJsonObject.getString("data"),
											Toast.LENGTH_LONG).show();
									finish();
								} else {
									Log.d("responseJsonObject",
											responseJsonObject.toString());
								}
							} catch (Exception e) {
								// A body that is not JSON, or that lacks "status" or "data", ends
								// up here. The error is printed, and the screen stays open without
								// a toast.
								e.printStackTrace();
							}
						}
					}
				};
				// The three nulls fill the Void varargs parameter; doInBackground ignores its
				// arguments.
				innerTask.execute(null, null, null);
			}
		});
		// This is started last, so the fonts, utilityClass, activity and urlPath that the task's
		// methods read are already set.
		new NotificationSettinsAsyncTask().execute();

	}

	/**
	 * This class is used for creating and manipulating the UI of Notification
	 * settings activity, Main purpose is to display users existing notification
	 * settings and granting user an ability to update the settings by pressing
	 * on the options. The existing settings are fetched from the server in
	 * doInBackground, while the UI is prepared in onPreExecute and updated in
	 * onPostExecute, which gets called after doInBackground returns.
	 */
	class NotificationSettinsAsyncTask extends AsyncTask<Object, Void, Object> {

		/**
		 * This runs on the UI thread before doInBackground starts, so every view looked up here
		 * already exists from setContentView, and the listeners are in place before any result
		 * arrives.
		 */
		@Override
		protected void onPreExecute() {
			// Get reference to views from XML and set their shadow, text size
			// and typeface
			TextView cheerAndBooTextView = (TextView) activity
					.findViewById(R.id.cheer_and_boo_txt);
			// Each label gets the same one-pixel white shadow, offset one pixel down.
			cheerAndBooTextView.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.white));
			// Sizes are in raw pixels, taken from dimension resources. Section headers use
			// buzz_text, the cheer options use buzz_creater_14, the other options use settings_14,
			// and the hint uses settings_10.
			cheerAndBooTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_text));
			cheerAndBooTextView.setTypeface(fontBold);

			TextView cheerAndBooOffTextView = (TextView) activity
					.findViewById(R.id.cheer_boo_off_txt);
			cheerAndBooOffTextView.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.white));
			// The three cheer option labels use a different dimension resource from the option
			// labels of the other four groups.
			cheerAndBooOffTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_creater_14));
			cheerAndBooOffTextView.setTypeface(fontBold);

			TextView cheerAndBooFriendsTextView = (TextView) activity
					.findViewById(R.id.cheer_boo_friends_txt);
			cheerAndBooFriendsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_creater_14));
			cheerAndBooFriendsTextView.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.white));
			cheerAndBooFriendsTextView.setTypeface(fontBold);

			TextView cheerAndBooEveryoneTextView = (TextView) activity
					.findViewById(R.id.cheer_boo_everyone_txt);
			cheerAndBooEveryoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_creater_14));
			cheerAndBooEveryoneTextView.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.white));
			cheerAndBooEveryoneTextView.setTypeface(fontBold);

			TextView commentsHeaderTextView = (TextView) activity
					.findViewById(R.id.comments_header_txt);
			commentsHeaderTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_text));
			commentsHeaderTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			commentsHeaderTextView.setTypeface(fontBold);

			TextView commentsOffTextView = (TextView) activity
					.findViewById(R.id.comments_off_txt);
			commentsOffTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			commentsOffTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			commentsOffTextView.setTypeface(fontBold);

			TextView commentsFriendsTextView = (TextView) activity
					.findViewById(R.id.comments_friends_txt);
			commentsFriendsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			commentsFriendsTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			commentsFriendsTextView.setTypeface(fontBold);

			TextView commentsEveryoneTextView = (TextView) activity
					.findViewById(R.id.comments_everyone_txt);
			commentsEveryoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			commentsEveryoneTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			commentsEveryoneTextView.setTypeface(fontBold);

			TextView playHeaderTextView = (TextView) activity
					.findViewById(R.id.play_notifications_txt);
			playHeaderTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_text));
			playHeaderTextView.setShadowLayer(1, 0, 1, getResources().getColor(
					R.color.white));
			playHeaderTextView.setTypeface(fontBold);

			TextView playOffTextView = (TextView) activity
					.findViewById(R.id.play_notifications_off_txt);
			playOffTextView.setShadowLayer(1, 0, 1, getResources().getColor(
					R.color.white));
			playOffTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			playOffTextView.setTypeface(fontBold);

			TextView playFriendsTextView = (TextView) activity
					.findViewById(R.id.play_notifications_friends_txt);
			playFriendsTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			playFriendsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			playFriendsTextView.setTypeface(fontBold);

			TextView playEveryoneTextView = (TextView) activity
					.findViewById(R.id.play_notifications_everyone_txt);
			playEveryoneTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			playEveryoneTextView.setTypeface(fontBold);
			playEveryoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));

			TextView contactHeaderTextView = (TextView) activity
					.findViewById(R.id.contact_notifications_txt);
			contactHeaderTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			contactHeaderTextView.setTypeface(fontBold);
			contactHeaderTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_text));

			TextView contactOffTextView = (TextView) activity
					.findViewById(R.id.contact_notifications_off_txt);
			contactOffTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			contactOffTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			contactOffTextView.setTypeface(fontBold);

			TextView allContactsTextView = (TextView) activity
					.findViewById(R.id.all_new_contacts_notifications_txt);
			allContactsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			allContactsTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			allContactsTextView.setTypeface(fontBold);

			TextView gameHeaderTextView = (TextView) activity
					.findViewById(R.id.game_notifications_txt);
			gameHeaderTextView.setShadowLayer(1, 0, 1, getResources()
					.getColor(R.color.white));
			gameHeaderTextView.setTypeface(fontBold);
			gameHeaderTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.buzz_text));

			TextView gameOffTextView = (TextView) activity
					.findViewById(R.id.game_notifications_off_txt);
			gameOffTextView.setShadowLayer(1, 0, 1, getResources().getColor(
					R.color.white));
			gameOffTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			gameOffTextView.setTypeface(fontBold);

			TextView gameOnTextView = (TextView) activity
					.findViewById(R.id.game_notifications_on_txt);
			gameOnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
					.getDimension(R.dimen.settings_14));
			gameOnTextView.setShadowLayer(1, 0, 1, getResources().getColor(
					R.color.white));
			gameOnTextView.setTypeface(fontBold);

			TextView hintTextView = (TextView) activity
					.findViewById(R.id.hint_text_for_notifications_txt);
			hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(
					R.dimen.settings_10));
			hintTextView.setShadowLayer(1, 0, 1, getResources().getColor(
					R.color.white));
			// The hint is the only label on this screen set in the regular typeface.
			hintTextView.setTypeface(font);

			// dynamically scaling height and width of image view based on
			// device resolution
			int scaledWidth = utilityClass
					.dynamicScalingForWidth(14);
			int scaledHeight = utilityClass
					.dynamicScalingForWidth(14);

			// used to create a layout param to hold the dimension specified by
			// scaledWidth and scaledHeight
			LinearLayout.LayoutParams commonLayoutParams = new LinearLayout.LayoutParams(
					scaledWidth, scaledHeight);

			/**
			 * Click listeners of UI elements. Once an option is clicked its
			 * tick is shown, the other ticks of the group are hidden and the
			 * choice is stored.
			 */
			LinearLayout cheerBooOffCtrLL = (LinearLayout) activity
					.findViewById(R.id.cheer_boo_off);
			// The listener reads tick fields that are assigned further down in this method. Clicks
			// are delivered on the UI thread only after onPreExecute returns, so by then those
			// fields are set.
			cheerBooOffCtrLL.setClickable(true);
			cheerBooOffCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					cheerBooOffImg.setVisibility(View.VISIBLE);
					cheerBooFriendsImg.setVisibility(View.GONE);
					cheerBooEveryoneImg.setVisibility(View.GONE);
					// The strings "off", "friends" and "all" are the same values onPostExecute
					// compares the server's reply against and the save task posts.
					cheerType = "off";
				}
			});

			LinearLayout cheerBooFriendsCtrLL = (LinearLayout) activity
					.findViewById(R.id.cheer_boo_friends);
			cheerBooFriendsCtrLL.setClickable(true);
			cheerBooFriendsCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					cheerBooOffImg.setVisibility(View.GONE);
					cheerBooFriendsImg.setVisibility(View.VISIBLE);
					cheerBooEveryoneImg.setVisibility(View.GONE);
					// Each listener in a group makes its own tick visible and hides the others, so
					// at most one tick per group shows after a tap.
					cheerType = "friends";
				}
			});

			LinearLayout cheerBooEveryoneCtrLL = (LinearLayout) activity
					.findViewById(R.id.cheer_boo_everyone);
			cheerBooEveryoneCtrLL.setClickable(true);
			cheerBooEveryoneCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					cheerBooOffImg.setVisibility(View.GONE);
					cheerBooFriendsImg.setVisibility(View.GONE);
					cheerBooEveryoneImg.setVisibility(View.VISIBLE);
					cheerType = "all";
				}
			});

			LinearLayout commentOffCtrLL = (LinearLayout) activity
					.findViewById(R.id.comments_off);
			commentOffCtrLL.setClickable(true);
			commentOffCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					commentOffImg.setVisibility(View.VISIBLE);
					commentFriendsImg.setVisibility(View.GONE);
					commentEveryoneImg.setVisibility(View.GONE);
					commentType = "off";
				}
			});

			LinearLayout commentFriendsCtrLL = (LinearLayout) activity
					.findViewById(R.id.comments_friends);
			commentFriendsCtrLL.setClickable(true);
			commentFriendsCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					commentOffImg.setVisibility(View.GONE);
					commentFriendsImg.setVisibility(View.VISIBLE);
					commentEveryoneImg.setVisibility(View.GONE);
					commentType = "friends";
				}
			});

			LinearLayout commentEveryoneCtrLL = (LinearLayout) activity
					.findViewById(R.id.comments_everyone);
			commentEveryoneCtrLL.setClickable(true);
			commentEveryoneCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					commentOffImg.setVisibility(View.GONE);
					commentFriendsImg.setVisibility(View.GONE);
					commentEveryoneImg.setVisibility(View.VISIBLE);
					commentType = "all";
				}
			});

			LinearLayout playNotificationsOffCtrLL = (LinearLayout) activity
					.findViewById(R.id.play_notifications_off);
			playNotificationsOffCtrLL.setClickable(true);
			playNotificationsOffCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					playNotificationsOffImg.setVisibility(View.VISIBLE);
					playNotificationsFriendsImg.setVisibility(View.GONE);
					playNotificationsEveryoneImg.setVisibility(View.GONE);
					playType = "off";
				}
			});

			LinearLayout playNotificationsFriendsCtrLL = (LinearLayout) activity
					.findViewById(R.id.play_notifications_friends);
			playNotificationsFriendsCtrLL.setClickable(true);
			playNotificationsFriendsCtrLL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							playNotificationsOffImg.setVisibility(View.GONE);
							playNotificationsFriendsImg
									.setVisibility(View.VISIBLE);
							playNotificationsEveryoneImg.setVisibility(View.GONE);
							playType = "friends";
						}
					});

			// Unlike its siblings, this container gets no setClickable call. setOnClickListener
			// makes a view clickable on its own, so taps still reach the listener.
			LinearLayout playNotificationsEveryoneCtrLL = (LinearLayout) activity
					.findViewById(R.id.play_notifications_everyone);
			playNotificationsEveryoneCtrLL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							playNotificationsOffImg.setVisibility(View.GONE);
							playNotificationsFriendsImg.setVisibility(View.GONE);
							playNotificationsEveryoneImg
									.setVisibility(View.VISIBLE);
							playType = "all";
						}
					});

			LinearLayout contactNotificationsOffCtrLL = (LinearLayout) activity
					.findViewById(R.id.contact_notifications_off);
			contactNotificationsOffCtrLL.setClickable(true);
			contactNotificationsOffCtrLL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The contact group has only two options, so only two ticks are
							// toggled and contactType takes only "off" or "all" from taps.
							contactNotificationsOffImg.setVisibility(View.VISIBLE);
							contactNotificationsAllImg.setVisibility(View.GONE);
							contactType = "off";
						}
					});

			LinearLayout contactNotificationsAllCtrLL = (LinearLayout) activity
					.findViewById(R.id.all_new_contacts_notifications);
			contactNotificationsAllCtrLL.setClickable(true);
			contactNotificationsAllCtrLL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							contactNotificationsOffImg.setVisibility(View.GONE);
							contactNotificationsAllImg.setVisibility(View.VISIBLE);
							contactType = "all";
						}
					});

			LinearLayout gameNotificationsOffCtrLL = (LinearLayout) activity
					.findViewById(R.id.off_game_notifications);
			gameNotificationsOffCtrLL.setClickable(true);
			gameNotificationsOffCtrLL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							gameNotificationsOffImg.setVisibility(View.VISIBLE);
							gameNotificationsOnImg.setVisibility(View.GONE);
							matchStartType = "off";
						}
					});

			LinearLayout gameNotificationsOnCtrLL = (LinearLayout) activity
					.findViewById(R.id.on_game_notifications);
			gameNotificationsOnCtrLL.setClickable(true);
			gameNotificationsOnCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					gameNotificationsOffImg.setVisibility(View.GONE);
					gameNotificationsOnImg.setVisibility(View.VISIBLE);
					// The game group stores "on" instead of "all", and the save task posts it
					// under the match_start key.
					matchStartType = "on";
				}
			});

			LinearLayout cheerBooOffImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.cheer_boo_off_tick_img_ctr);
			// One LayoutParams instance is shared by all thirteen tick containers, so any later
			// change to it would resize all of them at once.
			cheerBooOffImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout cheerBooFriendsImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.cheer_boo_friends_tick_img_ctr);
			cheerBooFriendsImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout cheerBooEveryoneImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.cheer_boo_everyone_tick_img_ctr);
			cheerBooEveryoneImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout commentOffImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.comment_off_tick_img_ctr);
			commentOffImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout commentFriendsImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.comment_friends_tick_img_ctr);
			commentFriendsImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout commentEveryoneImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.comment_everyone_tick_img_ctr);
			commentEveryoneImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout playNotificationsOffImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.play_notifications_off_tick_img_ctr);
			playNotificationsOffImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout playNotificationsFriendsImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.play_notifications_friends_tick_img_ctr);
			playNotificationsFriendsImgCtrLL
					.setLayoutParams(commonLayoutParams);

			LinearLayout playNotificationsEveryoneImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.play_notifications_everyone_tick_img_ctr);
			playNotificationsEveryoneImgCtrLL
					.setLayoutParams(commonLayoutParams);

			LinearLayout contactNotificationsOffImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.contact_notifications_off_tick_img_ctr);
			contactNotificationsOffImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout contactNotificationsAllImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.all_new_contacts_notifications_tick_img_ctr);
			contactNotificationsAllImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout gameNotificationsOffImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.game_notifications_off_tick_img_ctr);
			gameNotificationsOffImgCtrLL.setLayoutParams(commonLayoutParams);

			LinearLayout gameNotificationsOnImgCtrLL = (LinearLayout) activity
					.findViewById(R.id.game_notifications_on_tick_img_ctr);
			gameNotificationsOnImgCtrLL.setLayoutParams(commonLayoutParams);

			cheerBooOffImg = (ImageView) activity
					.findViewById(R.id.cheer_boo_off_tick_img);
			// Every tick starts hidden. onPostExecute then shows one per group when the load
			// succeeds, so a failed load leaves all ticks hidden until the user taps.
			cheerBooOffImg.setVisibility(View.GONE);

			cheerBooFriendsImg = (ImageView) activity
					.findViewById(R.id.cheer_boo_friends_tick_img);
			cheerBooFriendsImg.setVisibility(View.GONE);

			cheerBooEveryoneImg = (ImageView) activity
					.findViewById(R.id.cheer_boo_everyone_tick_img);
			cheerBooEveryoneImg.setVisibility(View.GONE);

			commentOffImg = (ImageView) activity
					.findViewById(R.id.comment_off_tick_img);
			commentOffImg.setVisibility(View.GONE);

			commentFriendsImg = (ImageView) activity
					.findViewById(R.id.comment_friends_tick_img);
			commentFriendsImg.setVisibility(View.GONE);

			commentEveryoneImg = (ImageView) activity
					.findViewById(R.id.comment_everyone_tick_img);
			commentEveryoneImg.setVisibility(View.GONE);

			playNotificationsOffImg = (ImageView) activity
					.findViewById(R.id.play_notifications_off_tick_img);
			playNotificationsOffImg.setVisibility(View.GONE);

			playNotificationsFriendsImg = (ImageView) activity
					.findViewById(R.id.play_notifications_friends_tick_img);
			playNotificationsFriendsImg.setVisibility(View.GONE);

			playNotificationsEveryoneImg = (ImageView) activity
					.findViewById(R.id.play_notifications_everyone_tick_img);
			playNotificationsEveryoneImg.setVisibility(View.GONE);

			contactNotificationsOffImg = (ImageView) activity
					.findViewById(R.id.contact_notifications_off_tick_img);
			contactNotificationsOffImg.setVisibility(View.GONE);

			contactNotificationsAllImg = (ImageView) activity
					.findViewById(R.id.all_new_contacts_notifications_tick_img);
			contactNotificationsAllImg.setVisibility(View.GONE);

			gameNotificationsOffImg = (ImageView) activity
					.findViewById(R.id.game_notifications_off_tick_img);
			gameNotificationsOffImg.setVisibility(View.GONE);

			gameNotificationsOnImg = (ImageView) activity
					.findViewById(R.id.game_notifications_on_tick_img);
			gameNotificationsOnImg.setVisibility(View.GONE);

		}

		/**
		 * doInBackground method is where the background thread is assigned to
		 * execute the long running code which cannot be done in UI thread.
		 * Here it reads the users current notification settings from the
		 * server.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// The clock starts before the fetch, so the measured time covers both the network read
			// and the JSON parse below.
			long startTime = System.currentTimeMillis();
			String notificationSettingsJsonString = JsonParserUtility
					.readJsonData(urlPath);
			Object result;
			try {
				// The JSON parse happens before the time check, so a reply that fails to parse
				// skips the check and goes straight to the catch block.
				result = new JSONObject(notificationSettingsJsonString);
				// the server counts as available only if it answered within 10 seconds
				Long elapsedTime =  System.currentTimeMillis() - startTime;
				// Example: a reply parsed after 3200 ms sets serverStatus to true. At exactly
				// 10000 ms or later it is set to false, and onPostExecute then reports a failure
				// even though the reply parsed.
				if(elapsedTime < 10000){
					serverStatus = true;
				}else{
					serverStatus = false;
				}

			} catch (JSONException e) {
				e.printStackTrace();
				serverStatus = false;
				// When parsing fails, the empty params array is returned instead of a JSONObject.
				result = params;
			}
			// The result is either the parsed JSONObject or the params array, and onPostExecute
			// uses serverStatus to tell which one it received.
			return result;
		}

		/**
		 * As soon as doInBackground method returns, onPostExecute will be
		 * called with the doInBackground method return value as argument.
		 */
		@Override
		protected void onPostExecute(Object result) {
			try {
				// serverStatus is static and unboxed here. It is reset to false after use, so a
				// later run shows ticks only when its own fetch set it to true again.
				if(serverStatus){
					serverStatus = false;
				// serverStatus is true only on the branch where the parse succeeded, so result
				// holds a JSONObject when this cast runs.
				JSONObject notificationSettingsJsonObject = (JSONObject) result;

				// A status other than "success" skips the data block, falls past the return and
				// reaches the failure toast.
				if (notificationSettingsJsonObject.getString("status").equals(
						"success")) {
					// parse through JSON and show the tick of each saved setting.
					JSONObject notificationSettingsJsonDataObject = notificationSettingsJsonObject
							.getJSONObject("data");

					// getString throws if any of the five keys is missing. The whole load then
					// fails in the catch below before any type field or tick is set.
					String cheerStatus = notificationSettingsJsonDataObject
							.getString("cheer");
					String commentStatus = notificationSettingsJsonDataObject
							.getString("comment");
					String playStatus = notificationSettingsJsonDataObject
							.getString("play");
					String contactStatus = notificationSettingsJsonDataObject
							.getString("contact");
					String gameStatus = notificationSettingsJsonDataObject
							.getString("match_start");
					// The loaded values are copied into the type fields, so a save without any
					// taps posts the server's own values back. A value this screen does not
					// recognize shows no tick but is still posted unchanged.
					cheerType = cheerStatus;
					commentType = commentStatus;
					playType = playStatus;
					contactType = contactStatus;
					matchStartType = gameStatus;

					// Example: a cheer value of "friends" makes only the friends tick visible,
					// while the off and everyone ticks stay hidden from onPreExecute.
					if (cheerStatus.equals("off")) {
						cheerBooOffImg.setVisibility(View.VISIBLE);
					} else if (cheerStatus.equals("friends")) {
						cheerBooFriendsImg.setVisibility(View.VISIBLE);
					} else if (cheerStatus.equals("all")) {
						cheerBooEveryoneImg.setVisibility(View.VISIBLE);
					}

					if (commentStatus.equals("off")) {
						commentOffImg.setVisibility(View.VISIBLE);
					} else if (commentStatus.equals("friends")) {
						commentFriendsImg.setVisibility(View.VISIBLE);
					} else if (commentStatus.equals("all")) {
						commentEveryoneImg.setVisibility(View.VISIBLE);
					}

					if (playStatus.equals("off")) {
						playNotificationsOffImg.setVisibility(View.VISIBLE);
					} else if (playStatus.equals("friends")) {
						playNotificationsFriendsImg.setVisibility(View.VISIBLE);
					} else if (playStatus.equals("all")) {
						playNotificationsEveryoneImg.setVisibility(View.VISIBLE);
					}

					// The contact group has no friends option, so a "friends" value here shows no
					// tick in this group.
					if (contactStatus.equals("off")) {
						contactNotificationsOffImg.setVisibility(View.VISIBLE);
					} else if (contactStatus.equals("all")) {
						contactNotificationsAllImg.setVisibility(View.VISIBLE);
					}

					// Example: a match_start value of "on" shows the on tick. Any value other than
					// "off" or "on" leaves both game ticks hidden.
					if (gameStatus.equals("off")) {
						gameNotificationsOffImg.setVisibility(View.VISIBLE);
					} else if (gameStatus.equals("on")) {
						gameNotificationsOnImg.setVisibility(View.VISIBLE);
					}
					// Returning here is what skips the failure toast on a successful load.
					return;
				}
				}
			} catch (Exception e) {
				// A missing key, a non-string value or any other runtime error during parsing ends
				// up here, and then falls through to the toast.
				e.printStackTrace();
			}
			// Reached when the reply was slow, did not parse, had a non-success status or threw
			// while being read. The ticks stay hidden, and the type fields keep whatever values
			// they already had.
			Toast.makeText(activity, "Could not load notification settings",
					Toast.LENGTH_LONG).show();
		}

	}

}
