/*
 * Lists the players found among the user's friends, lets the user invite them or accept their
 * invites, and opens a player's profile on tap. onCreate sets up the title bar, back button and
 * search, then loadFriends starts MatchFriendsAsyncTask, which posts the friends from readFriends
 * and stores the reply in friendsListJsonArray before friendsListCreater draws one row per player.
 * Search filters that stored array and redraws, while each row's button runs InviteAsyncTask,
 * which updates the same JSON object the stored array holds. Protected ids, title and match path,
 * plus the overridable loadFriends and readFriends, let a subclass reuse this flow with other
 * views and another source of friends.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
import org.json.JSONObject;

/**
 * Friends from the phone's contacts: their e-mail addresses go to the server, which answers with
 * the players among them; each can be invited as a friend (or a pending invite accepted), and a
 * tap opens the player's profile. TwitterlistActivity is the same list for Twitter friends, with
 * its own layout and source of friends.
 */
public class ContactsListActivity extends Activity implements OnTaskCompleted {

	/**
	 * These are fields rather than constants, and onCreate looks up every view through them, so a
	 * subclass that assigns other values gets its own layout with the same code.
	 */
	protected int listLayout = R.layout.contacts_friends_list;
	protected int searchCtrId = R.id.text_box_post_ctr, searchTextId = R.id.search_friends_txt, searchBtnId = R.id.search_btn,
			friendsListCtrId = R.id.friends_list_ctr, progressBarId = R.id.loading_time_progress_bar;
	/**
	 * Shown upper-cased in the title bar, so "Contacts" appears as "CONTACTS".
	 */
	protected String windowTitle = "Contacts";
	/** The path that picks the players out of the friends, and the form field the friends go in. */
	protected String matchPath = "user/match/contacts", matchParam = "emails";
	protected ModifiedUtilityClass utilityClass;
	protected Activity activity;
	protected String userToken;
	private ImageLoader imageLoader;
	private Typeface font, fontBold;
	private LinearLayout friendsListCtrLL;
	private EditText searchEditView;
	/**
	 * Starts empty, so a search before the server replies shows no rows instead of failing; only a
	 * successful match reply replaces it.
	 */
	private JSONArray friendsListJsonArray = new JSONArray();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens, even though the search box is an
		// EditText.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// A custom title must be requested before setContentView; setFeatureInt follows it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		activity = this;
		utilityClass = new ModifiedUtilityClass(this);
		// Read once here and sent with every request this screen makes.
		userToken = utilityClass.getToken();
		imageLoader = new ImageLoader(getApplicationContext(), this);
		setContentView(listLayout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);

		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText(windowTitle.toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// The shared title bar container is emptied so only the back image remains, and a tap
		// anywhere on it closes this activity.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout searchCtrLL = (LinearLayout) findViewById(searchCtrId);
		searchCtrLL.setLayoutParams(new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(190), LayoutParams.WRAP_CONTENT));
		searchEditView = (EditText) findViewById(searchTextId);
		friendsListCtrLL = (LinearLayout) findViewById(friendsListCtrId);
		// A case-insensitive prefix match on the whole name; an empty search shows everyone.
		((Button) findViewById(searchBtnId)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example "jo" keeps "John Smith" and "JOANNA" but drops "Mary Jones"; both
				// the search text and each name are lower-cased with the device locale.
				String search = searchEditView.getText().toString().toLowerCase(Locale.getDefault());
				JSONArray foundJsonArray = new JSONArray();
				for (int i = 0; i < friendsListJsonArray.length(); i++) {
					// optJSONObject gives null for entries that are not objects, and those are
					// skipped.
					JSONObject friendDataObj = friendsListJsonArray.optJSONObject(i);
					if (friendDataObj != null && friendDataObj.optString("name").toLowerCase(Locale.getDefault()).startsWith(search)) {
						foundJsonArray.put(friendDataObj);
					}
				}
				// The filtered array holds the same objects as the stored list, so invite statuses
				// changed earlier still show after a search.
				friendsListCreater(foundJsonArray);
			}
		});

		// Runs last because the task looks up the progress bar when it is built and its reply
		// fills friendsListCtrLL, so the layout must already be set.
		loadFriends();
	}

	/**
	 * Starts picking the players out of the friends.
	 */
	protected void loadFriends() {
		// The task is created on the UI thread, which shows the progress bar, while readFriends is
		// called later from doInBackground.
		new MatchFriendsAsyncTask(this).execute();
	}

	/**
	 * The friends to send, read off the UI thread: the e-mail addresses of the phone's contacts.
	 */
	protected JSONArray readFriends() {
		// Every e-mail row adds one entry, so a contact with two addresses sends both, and a null
		// cursor still sends an empty array.
		JSONArray emailsJsonArray = new JSONArray();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Email.DATA }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				emailsJsonArray.put(cursor.getString(0));
			}
			cursor.close();
		}
		return emailsJsonArray;
	}

	/**
	 * MatchFriendsAsyncTask passes its progress bar here whether or not the reply parsed, so the
	 * spinner is hidden after every finished request.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
	}

	/**
	 * Rebuilds the list from the given players: photo, name and favourite teams, and a button for
	 * the friendship as it stands.
	 */
	void friendsListCreater(JSONArray friendsJsonArray) {
		// Old rows are cleared first, so each call shows exactly the given array; an empty array
		// leaves the list blank.
		friendsListCtrLL.removeAllViews();
		for (int i = 0; i < friendsJsonArray.length(); i++) {
			// Each player has its own try, so a player missing user_id, photo, name or
			// invite_status throws before its row is added; that player is skipped and the loop
			// goes on.
			try {
				final JSONObject friendDataObj = friendsJsonArray.getJSONObject(i);
				final String friendId = friendDataObj.getString("user_id");
				String friendImgPath = friendDataObj.getString("photo");
				String favouriteTeams = "";
				JSONArray favouriteTeamsJsonArray = friendDataObj.optJSONArray("favourite_teams");
				for (int j = 0; favouriteTeamsJsonArray != null && j < favouriteTeamsJsonArray.length(); j++) {
					// For example ["Arsenal","Chelsea"] becomes "Arsenal, Chelsea"; a missing or
					// empty array leaves "" and no team line is added.
					favouriteTeams = j == 0 ? favouriteTeamsJsonArray.getString(j) : favouriteTeams + ", " + favouriteTeamsJsonArray.getString(j);
				}

				LinearLayout friendCtrLL = new LinearLayout(this);
				LinearLayout.LayoutParams friendCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				friendCtrLLp.setMargins(0, 1, 0, 1);
				friendCtrLL.setLayoutParams(friendCtrLLp);
				friendCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				friendCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				friendCtrLL.setBackgroundResource(R.color.white);
				friendCtrLL.setClickable(true);
				friendCtrLL.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						Intent newIntent = new Intent(activity, FriendProfileActivity.class);
						Bundle b = new Bundle();
						b.putString("friendId", friendId);
						newIntent.putExtras(b);
						// The row stays unclickable for 1000 ms so a double tap opens one profile.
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

				LinearLayout friendImageLL = new LinearLayout(this);
				// The photo box is 40 by 40 after scaling, with a margin of 5 and padding of 3
				// inside the border drawable.
				LinearLayout.LayoutParams friendImageLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
				friendImageLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
				friendImageLL.setLayoutParams(friendImageLLp);
				friendImageLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
				friendImageLL.setBackgroundResource(R.drawable.user_image_border);
				RoundedImageView friendImage = new RoundedImageView(this);
				friendImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				// An empty photo path shows the placeholder instead of loading an image.
				if (!friendImgPath.equals("")) {
					imageLoader.DisplayImage(friendImgPath, friendImage, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
				} else {
					friendImage.setBackgroundResource(R.drawable.profile_image2x);
				}
				friendImageLL.addView(friendImage);
				friendCtrLL.addView(friendImageLL);

				LinearLayout nameLL = new LinearLayout(this);
				// Width 0 with weight 1 gives the name column the space left between photo and
				// button, so a long name is cut off with an ellipsis instead of pushing the button
				// out.
				nameLL.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				nameLL.setOrientation(LinearLayout.VERTICAL);
				TextView nameText = new TextView(this);
				nameText.setText(friendDataObj.getString("name"));
				nameText.setSingleLine();
				nameText.setEllipsize(android.text.TextUtils.TruncateAt.END);
				nameText.setTypeface(fontBold);
				nameText.setTextColor(getResources().getColor(R.color.scoreColor));
				nameText.setTextSize(14);
				nameLL.addView(nameText);
				if (!favouriteTeams.equals("")) {
					TextView favouriteTeamText = new TextView(this);
					favouriteTeamText.setLines(1);
					favouriteTeamText.setText(favouriteTeams);
					favouriteTeamText.setTypeface(font);
					favouriteTeamText.setTextColor(getResources().getColor(R.color.dark_grey));
					favouriteTeamText.setTextSize(12);
					nameLL.addView(favouriteTeamText);
				}
				friendCtrLL.addView(nameLL);

				// Final so the click listener and InviteAsyncTask can change this same button
				// later.
				final Button addFriendBtn = new Button(this);
				LinearLayout.LayoutParams addFriendBtnp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(70), LayoutParams.WRAP_CONTENT);
				addFriendBtnp.rightMargin = utilityClass.dynamicScalingForWidth(5);
				addFriendBtn.setLayoutParams(addFriendBtnp);
				addFriendBtn.setTypeface(font);
				addFriendBtn.setTextColor(getResources().getColor(R.color.white));
				addFriendBtn.setTextSize(12);
				// The starting label and clickability come from the server's status for this
				// player.
				setInviteButton(addFriendBtn, friendDataObj.getString("invite_status"));
				addFriendBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// "none" sends an invite, "accept" accepts the player's own.
							String inviteStatus = friendDataObj.getString("invite_status");
							if (inviteStatus.equals("none")) {
								// On success "none" becomes "pending" and "accept" becomes
								// "friend", as passed to the task.
								new InviteAsyncTask(addFriendBtn, friendDataObj, "user/friend-invite", "pending").execute();
							} else if (inviteStatus.equals("accept")) {
								new InviteAsyncTask(addFriendBtn, friendDataObj, "user/friend-invite/accept", "friend").execute();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				friendCtrLL.addView(addFriendBtn);
				friendsListCtrLL.addView(friendCtrLL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Maps a status to the button's look: "none" and "accept" get a clickable black button,
	 * "friend" shows Friend, and any other value shows Pending, both grey and unclickable.
	 */
	private void setInviteButton(Button addFriendBtn, String inviteStatus) {
		// Black background and clickable are set first as the defaults, and the last branch
		// overrides both.
		addFriendBtn.setBackgroundResource(R.drawable.black_bg_button_border);
		addFriendBtn.setClickable(true);
		if (inviteStatus.equals("none")) {
			addFriendBtn.setText("Add Friend");
		} else if (inviteStatus.equals("accept")) {
			addFriendBtn.setText("Accept Invite");
		} else {
			addFriendBtn.setText(inviteStatus.equals("friend") ? "Friend" : "Pending");
			addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
			addFriendBtn.setClickable(false);
		}
	}

	/**
	 * Sends the friends to the server and lists the players it picks out of them.
	 */
	class MatchFriendsAsyncTask extends AsyncTask<Void, Void, HttpEntity> {
		/**
		 * The activity itself, whose onTaskCompleted hides the progress bar.
		 */
		private OnTaskCompleted matchFriendsListener;
		/**
		 * Initialised when the task is created on the UI thread, so setContentView must already
		 * have run.
		 */
		ProgressBar matchFriendsProgressBar = (ProgressBar) findViewById(progressBarId);

		public MatchFriendsAsyncTask(OnTaskCompleted listener) {
			matchFriendsProgressBar.setVisibility(View.VISIBLE);
			matchFriendsListener = listener;
		}

		@Override
		protected HttpEntity doInBackground(Void... params) {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(UtilityClass.API_BASE + matchPath);
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
				nameValuePairs.add(new BasicNameValuePair("token", userToken));
				nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
				// The friends go as one form field holding JSON text.
				nameValuePairs.add(new BasicNameValuePair(matchParam, readFriends().toString()));
				// The form is encoded as UTF-8, so addresses with non-ASCII characters are sent
				// intact.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpResponse resp = httpclient.execute(httppost);
				HttpEntity entity = resp.getEntity();
				// Buffering reads the whole body on the background thread, so onPostExecute can
				// turn it into text on the UI thread without reading from the network.
				return entity != null ? new BufferedHttpEntity(entity) : null;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// On a protocol or I/O failure null comes back, and onPostExecute then only hides the
			// progress bar.
			return null;
		}

		@Override
		protected void onPostExecute(HttpEntity resEntity) {
			try {
				if (resEntity != null) {
					JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
					// Only status "success" replaces the list; another status, a missing field or
					// bad JSON is caught below and leaves the old list and rows as they were.
					if (responseJsonObject.getString("status").equals("success")) {
						// Stored before drawing, so later searches filter the new players.
						friendsListJsonArray = responseJsonObject.getJSONArray("data");
						friendsListCreater(friendsListJsonArray);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try, so the progress bar is hidden even when the reply could not be
			// used.
			matchFriendsListener.onTaskCompleted(matchFriendsProgressBar);
		}
	}

	/**
	 * Sends an invite to a player, or accepts theirs; on success the row's button and the
	 * player's stored status show the new state.
	 */
	class InviteAsyncTask extends AsyncTask<Void, Void, HttpEntity> {
		private Button addFriendBtn;
		private JSONObject friendDataObj;
		private String path, newStatus;

		public InviteAsyncTask(Button addFriendBtn, JSONObject friendDataObj, String path, String newStatus) {
			this.addFriendBtn = addFriendBtn;
			this.friendDataObj = friendDataObj;
			this.path = path;
			this.newStatus = newStatus;
			// Disabled at once so repeated taps during the request can't start a second request
			// for the same player.
			addFriendBtn.setClickable(false);
		}

		@Override
		protected HttpEntity doInBackground(Void... params) {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(UtilityClass.API_BASE + path);
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("token", userToken));
				nameValuePairs.add(new BasicNameValuePair("user_id", friendDataObj.getString("user_id")));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse resp = httpclient.execute(httppost);
				HttpEntity entity = resp.getEntity();
				return entity != null ? new BufferedHttpEntity(entity) : null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(HttpEntity resEntity) {
			// Re-enabled before the reply is checked, so a failed request leaves the button ready
			// to try again.
			addFriendBtn.setClickable(true);
			try {
				if (resEntity != null) {
					JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
					if (responseJsonObject.getString("status").equals("success")) {
						// This object is also held in friendsListJsonArray, so the new status
						// survives later search redraws.
						friendDataObj.put("invite_status", newStatus);
						// setInviteButton turns the button grey and unclickable, because "pending"
						// and "friend" both take its last branch.
						setInviteButton(addFriendBtn, newStatus);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
