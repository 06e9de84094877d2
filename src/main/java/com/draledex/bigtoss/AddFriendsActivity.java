/*
 * Shows a screen for finding friends or answering incoming friend requests, with the mode chosen
 * by the isFromBuzzPendingRequest extra. onCreate builds the request URL and styles the fixed
 * layout. AddFriendsAsyncTask then loads either suggested users or pending requests and passes the
 * array to addFriendsListCreater, which builds one row per user with handlers that post invite,
 * accept or ignore calls. The search button runs doSearch, which either fetches matches through
 * fetchSearchResultsForString and renderResults or restores the stored suggestions. The static
 * urlPath, isFromBuzzPendingRequest and serverStatus carry state between onCreate, the background
 * task and the row handlers, and each row handler finds its array entry by walking up the view
 * tree to the list container.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so the loading task can call back into the activity and hide the
 * shared progress bar once loading is over.
 */
public class AddFriendsActivity extends Activity implements OnTaskCompleted
{
	/**
	 * Request URL for the initial load. It is static, set in onCreate before AddFriendsAsyncTask
	 * starts, and read by that task on its background thread.
	 */
	private static String urlPath = "";
	private ImageLoader imageLoader;
	private Activity activity;
	/**
	 * Array from the initial load, kept so doSearch can show it again after a search is cleared;
	 * row handlers edit its entries in place.
	 */
	private JSONArray friendsListJsonArray;
	/**
	 * Copy of the array last passed to renderResults, rebuilt on each call.
	 */
	private JSONArray newFriendsJsonArray;
	private LinearLayout friendListCtrLL;
	private TextView suggestionsTextView;
	private Typeface fontBold;
	private Typeface font;
	private SessionManager session;
	private String userToken;
	private ModifiedUtilityClass utilityClass;
	private EditText searchEditView;
	/**
	 * Reassigned for every row built in addFriendsListCreater, so after a build it refers to the
	 * last row's button container; the click handlers find their own container through the view
	 * tree instead.
	 */
	private LinearLayout addFriendBtnCtrLL;
	private Button searchBtn;
	/**
	 * True while a search request is in flight; the search button ignores taps until the request
	 * finishes or doSearch returns early.
	 */
	private Boolean isSearching = false;
	/**
	 * Set once a search has finished, so an empty search box can tell whether the suggestions need
	 * to be shown again.
	 */
	private Boolean didSearch = false;
	/**
	 * Static so the row handlers and the loading task see the mode chosen in onCreate; onCreate
	 * reads it from the extras, and both ways off the screen reset it to false.
	 */
	static boolean isFromBuzzPendingRequest = false;
	private ConnectionDetector cd;
	InternetAlertDialogManager alert = new InternetAlertDialogManager();
	/**
	 * Set by the loading task when the response parsed within 20 seconds, and cleared by
	 * onPostExecute once it has been used.
	 */
	static boolean serverStatus;
	
	@Override
	protected void onStart() {
		super.onStart();
		// Opens the analytics session for this screen under the label shown; onStop closes it.
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "User/Invite Friends", this, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the analytics session opened in onStart.
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Cleared because the field is static and would otherwise keep the request mode after this
		// screen has closed.
		isFromBuzzPendingRequest = false;
		AddFriendsActivity.this.finish();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens so the search box doesn't take input at
		// once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// A window feature has to be requested before setContentView; the custom title layout
		// itself is applied after the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// The intro card of an empty FRIENDS page sends no extras.
		Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// getBoolean returns false when the key is absent, so a launch with no extras opens in
		// suggestion mode.
		isFromBuzzPendingRequest = b.getBoolean("isFromBuzzPendingRequest");
		utilityClass = new ModifiedUtilityClass(AddFriendsActivity.this);
		activity = this;
		userToken = utilityClass.getToken();
		// Names and values are paired by index when getRequestUrl builds the query, so both arrays
		// must keep the same order and length.
		String[] paramNames = {"token", "api_key"};
		String[] paramValues = {userToken, "1234"};
		String type;			
		// Request mode loads incoming requests and the default loads suggested users; the two
		// endpoints return different shapes, which AddFriendsAsyncTask.onPostExecute handles.
		if(isFromBuzzPendingRequest)
		{
			type = "user/friends/pending-requests";			
		}
		else
		{
			type = "user/friends-suggestion";			
		}
		// Built before any view is set up so the URL is ready when the loading task starts at the
		// end of onCreate.
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		Log.d("url", urlPath);
		session = new SessionManager(getApplicationContext());
		imageLoader = new ImageLoader(getApplicationContext(), this);
		setContentView(R.layout.add_friends);
		cd = new ConnectionDetector(getApplicationContext());
		// Offline, only the alert is shown: the title, the source rows and the search listener are
		// left unset and no loading task starts.
		if (!cd.isConnectingToInternet())
		{
			alert.showAlertDialog(activity, "Internet Connection Error",
					"Please connect to working Internet connection", false);
		}
		else
		{
			// Applies the custom title layout requested before setContentView.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
			fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
			font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
			
			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt); // Title Text
			if (isFromBuzzPendingRequest)
			{
				windowTitleText.setText("FRIEND REQUESTS");
			}
			else
			{
				windowTitleText.setText("ADD FRIENDS".toUpperCase());
			}
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(R.color.white));
	
			TextView facebookFriendsStaticText = (TextView) findViewById(R.id.facebook_sugestion_friends_txt);
			facebookFriendsStaticText.setSingleLine();
			facebookFriendsStaticText.setEllipsize(TruncateAt.END);
			facebookFriendsStaticText.setText("Find Friends From Facebook");
			facebookFriendsStaticText.setTypeface(fontBold);
			facebookFriendsStaticText.setTextColor(activity.getResources().getColor(R.color.white));
			facebookFriendsStaticText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			facebookFriendsStaticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.favourite_team));
	
			TextView twitterFriendsStaticText = (TextView) findViewById(R.id.twitter_txt);
			twitterFriendsStaticText.setSingleLine();
			twitterFriendsStaticText.setEllipsize(TruncateAt.END);
			twitterFriendsStaticText.setText("Find Friends From Twitter");
			twitterFriendsStaticText.setTypeface(fontBold);
			twitterFriendsStaticText.setTextColor(activity.getResources().getColor(R.color.white));
			twitterFriendsStaticText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			twitterFriendsStaticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.favourite_team));
	
			TextView contactFriendsStaticText = (TextView) findViewById(R.id.contact_txt);
			contactFriendsStaticText.setSingleLine();
			contactFriendsStaticText.setEllipsize(TruncateAt.END);
			contactFriendsStaticText.setText("Find Friends From Contacts");
			contactFriendsStaticText.setTypeface(fontBold);
			contactFriendsStaticText.setTextColor(activity.getResources().getColor(R.color.white));
			contactFriendsStaticText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			contactFriendsStaticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.favourite_team));
	
			LinearLayout searchEditTextViewCtrLL = (LinearLayout) findViewById(R.id.text_box_post_ctr);
			// Widths and margins here and below go through utilityClass.dynamicScalingForWidth
			// rather than being set as raw pixel numbers.
			LinearLayout.LayoutParams searchEditTextViewCtrLLp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(190), LayoutParams.WRAP_CONTENT);// width/height
			searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);
	
			searchEditView = (EditText) findViewById(R.id.search_friends_txt);
	
			searchBtn = (Button) findViewById(R.id.search_btn);
	
			LinearLayout contactListBtnCtrLL = (LinearLayout) findViewById(R.id.friends_from_contacts);
			LinearLayout.LayoutParams contactListBtnCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);// width/height
			contactListBtnCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(2));
			contactListBtnCtrLL.setLayoutParams(contactListBtnCtrLLp);
			contactListBtnCtrLL.setClickable(true);
			// Each of the three source rows opens its own list screen.
			contactListBtnCtrLL.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(final View v) 
				{
					Intent i = new Intent(AddFriendsActivity.this, ContactsListActivity.class);
					// Disables the row for one second so a quick double tap starts the next screen
					// only once; the posted Runnable makes it clickable again.
					v.setClickable(false);
					Handler handler = new Handler();
					Runnable r = new Runnable()
					{
					    @Override
					    public void run()
					    {
					        // Do something after 1s = 1000ms
					        v.setClickable(true);
					    }
					};
					handler.postDelayed(r, 1000L);
					startActivity(i);
	
				}
			});
	
			LinearLayout facebookContacts = (LinearLayout) findViewById(R.id.friends_from_facebook);
			LinearLayout.LayoutParams facebookContactsp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);// width/height
			facebookContactsp.setMargins(utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(2));
			facebookContacts.setLayoutParams(facebookContactsp);
			facebookContacts.setClickable(true);
			facebookContacts.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(final View v) 
				{
					Intent newIntent = new Intent(activity.getBaseContext(), FacebookListActivity.class);
					// Same one-second tap guard as the contacts row.
					v.setClickable(false);
					Handler handler = new Handler();
					Runnable r = new Runnable()
					{
					    @Override
					    public void run()
					    {
					        // Do something after 1s = 1000ms
					        v.setClickable(true);
					    }
					};
					handler.postDelayed(r, 1000L);
					startActivity(newIntent);
				}
			});
	
			LinearLayout twitterContacts = (LinearLayout) findViewById(R.id.friends_from_twitter);
			LinearLayout.LayoutParams twitterContactsp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);// width/height
			twitterContactsp.setMargins(utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(2));
			twitterContacts.setLayoutParams(twitterContactsp);
			twitterContacts.setClickable(true);
			twitterContacts.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(final View v) 
				{
					Intent newIntent = new Intent(activity.getBaseContext(), TwitterlistActivity.class);
					// Same one-second tap guard as the contacts row.
					v.setClickable(false);
					Handler handler = new Handler();
					Runnable r = new Runnable()
					{
					    @Override
					    public void run()
					    {
					        // Do something after 1s = 1000ms
					        v.setClickable(true);
					    }
					};
					handler.postDelayed(r, 1000L);
					startActivity(newIntent);
				}
			});
	
			ImageView facebookImageView = (ImageView) findViewById(R.id.facebook_img);
			LinearLayout.LayoutParams facebookImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
			facebookImageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(20),
					utilityClass.dynamicScalingForWidth(7));
			facebookImageView.setLayoutParams(facebookImageViewp);
	
			ImageView twitterImageView = (ImageView) findViewById(R.id.twitter_img);
			LinearLayout.LayoutParams twitterImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
			twitterImageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(20),
					utilityClass.dynamicScalingForWidth(7));
			twitterImageView.setLayoutParams(twitterImageViewp);
	
			ImageView contactImageView = (ImageView) findViewById(R.id.contact_img);
			LinearLayout.LayoutParams contactImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
			contactImageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(20),
					utilityClass.dynamicScalingForWidth(7));
			contactImageView.setLayoutParams(contactImageViewp);
	
			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			// Clears the title bar's left slot and puts a back image in it; tapping that slot
			// closes the screen the same way the back key does.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// Reset for the same reason as in onBackPressed.
					isFromBuzzPendingRequest = false;
					AddFriendsActivity.this.finish();
				}
			});
	
			LinearLayout friendsFromCtrLL = (LinearLayout) findViewById(R.id.friends_from_ctr);
			LinearLayout.LayoutParams friendsFromCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			friendsFromCtrLLp.setMargins(0, 0, 0, utilityClass.dynamicScalingForWidth(7));
			friendsFromCtrLL.setLayoutParams(friendsFromCtrLLp);
	
			LinearLayout searchEditTextCtrLL = (LinearLayout) findViewById(R.id.search_edit_text_ctr);
			LinearLayout.LayoutParams searchEditTextCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			searchEditTextCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
			searchEditTextCtrLL.setLayoutParams(searchEditTextCtrLLp);
	
			LinearLayout friendSuggestionCtrLL = (LinearLayout) findViewById(R.id.friends_list);
			// Request mode hides the source rows, the search box and the suggestions header,
			// leaving only the list of incoming requests.
			if (isFromBuzzPendingRequest)
			{
				friendsFromCtrLL.setVisibility(View.GONE);
				searchEditTextCtrLL.setVisibility(View.GONE);
				friendSuggestionCtrLL.setVisibility(View.GONE);
			}
	
			friendListCtrLL = (LinearLayout) findViewById(R.id.friends_list_ctr);
			LinearLayout.LayoutParams friendListCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);// width/height
			friendListCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2),
					utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), 0);
			friendListCtrLL.setLayoutParams(friendListCtrLLp);
			// Starts with an empty list so each row's position in this container lines up with its
			// index in the array given to addFriendsListCreater.
			friendListCtrLL.removeAllViews();
	
			suggestionsTextView = (TextView) findViewById(R.id.static_sugestion_friends_txt);
			suggestionsTextView.setPadding(utilityClass.dynamicScalingForWidth(3), 0, 0, 0);
	
			ImageView friendSuggestionImageView = (ImageView) findViewById(R.id.friend_suggestion_img);
			LinearLayout.LayoutParams friendSuggestionImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
			friendSuggestionImageViewp.setMargins(utilityClass.dynamicScalingForWidth(3),
					utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3),
					utilityClass.dynamicScalingForWidth(5));
			friendSuggestionImageView.setLayoutParams(friendSuggestionImageViewp);
	
			searchBtn.setOnClickListener(new View.OnClickListener() 
			{
	
				public void onClick(View v) 
				{
					try
					{
						// Any failure while hiding the keyboard is logged and does not stop the
						// search.
						hideSoftKeyboard(activity);
					}
					catch (Exception e)
					{
						Log.d("ADDFRIENDS", "UNABLE TO CLOSE KEYBOARD");
						e.printStackTrace();
					}
					// Blocks a second request while one is running; doSearch or the search task's
					// onPostExecute clears the flag again.
					if (isSearching == false) 
					{
						isSearching = true;
						doSearch();
					}
				}
			});
	
			// Passes this activity as the listener so the task can hide the progress bar through
			// onTaskCompleted.
			new AddFriendsAsyncTask(this).execute();
		}
	}

	/**
	 * Chooses between a new search and bringing the suggestions back. With text it starts a fetch
	 * and leaves isSearching set until the task ends. With an empty box it clears isSearching at
	 * once, and only if an earlier search replaced the list does it restore the header and the
	 * stored friendsListJsonArray. Example: search for sam, then clear the box and tap: didSearch
	 * is true, so the suggestions return; tap again and didSearch is false, so nothing happens.
	 */
	private void doSearch()
	{
		// Concatenation turns the Editable into a String.
		String searchString = "" + searchEditView.getText();
		if (searchString.length() == 0)
		{
			isSearching = false;
			if (didSearch == true)
			{
				suggestionsTextView.setText("SUGGESTIONS");
				renderResults(friendsListJsonArray);
				isSearching = false;
				didSearch = false;
			}
		}
		else
		{
			fetchSearchResultsForString(searchString);	
		}
	}
	
	/**
	 * Runs one username search off the UI thread and swaps its results into the list, with the
	 * shared loading progress bar shown while the request runs.
	 */
	private void fetchSearchResultsForString(final String searchString)
	{
		AsyncTask<Void, Void, HttpEntity> searchResultsTask = new AsyncTask<Void, Void, HttpEntity>()
				{				
					// Looked up once when the task object is created, which happens on the UI
					// thread.
					ProgressBar addFriendsProgressBar = (ProgressBar) AddFriendsActivity.this.findViewById(R.id.loading_time_progress_bar);
					
					@Override
					protected void onPreExecute()
					{

						addFriendsProgressBar.setVisibility(View.VISIBLE);
					}

					@Override
					protected HttpEntity doInBackground(Void... params)
					{
						HttpClient httpclient = new DefaultHttpClient();
						// Posts token, api_key and the typed username as a form body to the search
						// endpoint under API_BASE.
						String purchaseUrlPath = new StringBuilder(UtilityClass.API_BASE).append("search/user").toString();
						HttpPost httppost = new HttpPost(purchaseUrlPath);
						HttpEntity entity;
						try
						{
							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
							nameValuePairs.add(new BasicNameValuePair("token", userToken));
							nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
							nameValuePairs.add(new BasicNameValuePair("username", searchString));
							httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
							HttpResponse resp = httpclient.execute(httppost);
							// BufferedHttpEntity reads the whole body here on the background
							// thread, so onPostExecute can turn it into a string on the UI thread
							// without further network reads.
							entity = new BufferedHttpEntity(resp.getEntity());
						}
						catch (Exception e)
						{
							e.printStackTrace();
							// Any failure, whether network or encoding, yields a null entity,
							// which onPostExecute reports as a failed search.
							entity = null;
						}
						return entity;
					}

					@Override
					protected void onPostExecute(HttpEntity resEntity)
					{
						// Cleared first so the button works again whatever the outcome; didSearch
						// is set even on failure, so a later empty search shows the suggestions
						// again.
						isSearching = false;
						didSearch = true;
						addFriendsProgressBar.setVisibility(View.GONE);
						if (resEntity != null)
						{
							
							JSONObject responseJsonObject;
							try
							{
								// Parsing or a missing status key throws into the catch below,
								// which shows the same failure toast.
								responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
								String status = responseJsonObject.getString("status");
								// Only a success status with a data array changes the list; any
								// other status keeps the current rows and shows a toast.
								if (status.equals("success"))
								{
									JSONArray searchResults = responseJsonObject.getJSONArray("data");

									// The header shows the search term between asterisks, for
									// example Search Results for *sam*.
									suggestionsTextView.setText("Search Results for *" + searchString + "*");
									renderResults(searchResults);
								}
								else
								{
									Log.d("status => ",status);
									Toast.makeText(AddFriendsActivity.this, "Failed to get search results", Toast.LENGTH_LONG).show();
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								Toast.makeText(AddFriendsActivity.this, "Failed to get search results", Toast.LENGTH_LONG).show();
							}
						}
						else
						{								
							Toast.makeText(AddFriendsActivity.this, "Failed to get search results", Toast.LENGTH_LONG).show();
						}
					}
				};
				// The null arguments are ignored by doInBackground.
				searchResultsTask.execute(new Void[] { null, null, null });
	}
	
	/**
	 * Clears the list, then rebuilds it from usersArray. Entries are copied into a fresh
	 * newFriendsJsonArray and any entry that isn't a JSON object is skipped, so the row builder
	 * and its handlers index an array whose every slot is an object. An empty array leaves the
	 * list blank and shows a toast.
	 */
	private void renderResults(JSONArray usersArray)
	{
		friendListCtrLL.removeAllViews();
		if (usersArray.length() != 0)
		{
			newFriendsJsonArray = new JSONArray();
			for (int k = 0; k < usersArray.length(); ++k)
			{
				try
				{
					JSONObject friendDataObj = usersArray.getJSONObject(k);
					newFriendsJsonArray.put(friendDataObj);
				}
				catch (Exception e)
				{
				}
			}
			// Rows are built from the copy, so the handlers on these rows read and edit
			// newFriendsJsonArray; the copied entries are the same objects as in usersArray.
			addFriendsListCreater(newFriendsJsonArray);
		}
		else
		{
			// The list was already cleared above, so no results means an empty list plus this
			// toast.
			Toast.makeText(this, "No results found", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Called by AddFriendsAsyncTask five seconds after loading ends, with the shared loading
	 * progress bar as obj.
	 */
	public void onTaskCompleted(Object obj)
	{
		((ProgressBar) obj).setVisibility(View.GONE);
		Log.d("onTaskCompleted", "yes");
	}

	// Async Task for Friends
	class AddFriendsAsyncTask extends AsyncTask<Object, Void, Object>
	{
		ProgressDialog addFriendsProgressDialog;
		/**
		 * Found when the task is constructed, which happens on the UI thread in onCreate.
		 */
		ProgressBar addFriendsProgressBar = (ProgressBar) AddFriendsActivity.this.findViewById(R.id.loading_time_progress_bar);
		/**
		 * The activity, called back once the load is over to hide the bar.
		 */
		private OnTaskCompleted addFriendsListener;

		public AddFriendsAsyncTask(OnTaskCompleted listener)
		{
			addFriendsListener = listener;
		}

		protected void onPreExecute()
		{
		}

		/**
		 * Loads urlPath and times the request. A response that parses as JSON within 20 seconds
		 * sets serverStatus and is returned; one that took longer is returned too, but with
		 * serverStatus false, so onPostExecute ignores it. Offline, serverStatus is set false and
		 * params is returned. Example: parsing done after 3000 ms gives true; after 25000 ms it
		 * gives false and no rows are built.
		 */
		protected Object doInBackground(Object... params)
		{
			long startTime = System.currentTimeMillis();
			// Checked again here because the connection can drop between onCreate and the start of
			// this task.
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Check if Internet present
			if (cd.isConnectingToInternet())
			{
				String friendsListJsonString = JsonParserUtility.readJsonData(urlPath); // Reading
																					// JSON
																					// Data
				
				JSONObject friendsListJsonObject;
				try
				{
					friendsListJsonObject = new JSONObject(friendsListJsonString);
					
					Long elapsedTime = System.currentTimeMillis() - startTime;
					if(elapsedTime < 20000L)
					{
						serverStatus = true;
					}
					else
					{
						serverStatus = false;
					}
					return friendsListJsonObject;
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				serverStatus = false;
			}
			// Returned whenever no parsed object is; onPostExecute reads the result as a
			// JSONObject only when serverStatus is true.
			return params;
		}

		protected void onPostExecute(Object result) 
		{
			try
			{				
				if (serverStatus) 
				{
					// Reset right after it is read so the static flag doesn't carry over into
					// another load.
					serverStatus = false;
					JSONObject friendsListJsonObject = (JSONObject) result;
					Log.d("friendsListJsonObject", friendsListJsonObject.toString());
					// Pending requests come as a top-level data array; suggestions come as the
					// suggested array inside a data object. A missing key throws into the catch
					// below and no rows are built.
					if (isFromBuzzPendingRequest)
					{
						friendsListJsonArray = friendsListJsonObject.getJSONArray("data");																				
					}
					else
					{												
						JSONObject friendsListJsonDataObject = friendsListJsonObject.getJSONObject("data");
						friendsListJsonArray = friendsListJsonDataObject.getJSONArray("suggested");
					}
					// Builds rows straight from the stored array, so row handlers edit
					// friendsListJsonArray entries in place and a later restore after a search
					// shows the changed statuses.
					addFriendsListCreater(friendsListJsonArray);
				}
				else
				{
					Log.d("friendsListJsonObject else", "");
					// Here result is the params array or an object that arrived too late, logged
					// as it is.
					Log.d("friendsListJsonObject else", result.toString());
	
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}

			// Hides the shared progress bar through the listener five seconds after this method,
			// whatever the outcome above.
			Handler handler = new Handler();
			Runnable r = new Runnable()
			{
				public void run() 
				{
					// Hide the progress bar after 5s
					addFriendsListener.onTaskCompleted(addFriendsProgressBar);
				}
			};
			handler.postDelayed(r, 5000L);
		}
	}

	/**
	 * Appends one row per entry of addFriendsJsonArray to friendListCtrLL without clearing it
	 * first, so callers clear it. Each entry must hold photo, name, username, user_id and
	 * invite_status as strings; a missing key throws and that entry adds no row. A row's position
	 * in the container serves its buttons as the index into addFriendsJsonArray, so the match
	 * holds only while every earlier entry produced a row.
	 */
	void addFriendsListCreater(JSONArray addFriendsJsonArray) 
	{
		Log.d("addFriendsListCreater","called"+addFriendsJsonArray.length());
		Log.d("friendListCtrLL remove","called");
		for (int i = 0; i < addFriendsJsonArray.length(); ++i)
		{
			try
			{
				JSONObject friendDataObj = addFriendsJsonArray.getJSONObject(i);
				String friendImgPath = friendDataObj.getString("photo");
				String friendNameStr = friendDataObj.getString("name");
				String userNameStr = friendDataObj.getString("username");
				final String friendId = friendDataObj.getString("user_id");
				// invite_status picks the button set for the row and is read again from the array
				// each time a button is tapped.
				final String inviteStatus = friendDataObj.getString("invite_status");								
				
				// The handlers below walk up this row tree: mainFriendCtrLL holds friendCtrLL,
				// which holds addFriendCtrLL, which holds addButtonRL, which holds
				// addFriendBtnCtrLL followed by the row's progress box. The first row also has a
				// top border before friendCtrLL.
				LinearLayout mainFriendCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams mainFriendCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);// width/height
				mainFriendCtrLL.setOrientation(LinearLayout.VERTICAL);
				mainFriendCtrLL.setClickable(true);
				mainFriendCtrLL.setLayoutParams(mainFriendCtrLLp);
				// Tapping the row opens the user's profile keyed by user_id, with the same
				// one-second tap guard as the source rows.
				mainFriendCtrLL.setOnClickListener(new View.OnClickListener() 
				{					
					@Override
					public void onClick(final View v)
					{
						try 
						{					
							Intent newIntent = new Intent(activity.getBaseContext(), FriendProfileActivity.class);
							Bundle b = new Bundle();
							b.putString("friendId", friendId);
							newIntent.putExtras(b);
							v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable()
							{
							    @Override
							    public void run()
							    {
							        // Do something after 1s = 1000ms
							        v.setClickable(true);
							    }
							};
							handler.postDelayed(r, 1000L);
							activity.startActivity(newIntent);
						} 
						catch (Exception e) 
						{
							Log.d("Error4", e.getMessage());
						}
					}
				});
	            
				// Only the first row gets a top border; every row, the first included, adds its
				// own separator at the bottom.
				if (i == 0)
				{
					LinearLayout friendCtrTopBorderLL = new LinearLayout(activity);
					LinearLayout.LayoutParams friendCtrTopBorderLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							utilityClass.dynamicScalingForWidth(2));// width/height
					friendCtrTopBorderLL.setOrientation(LinearLayout.VERTICAL);
					friendCtrTopBorderLL.setLayoutParams(friendCtrTopBorderLLp);
					friendCtrTopBorderLL.setBackgroundResource(R.color.match_central_tiles_grey_clr);
					
					mainFriendCtrLL.addView(friendCtrTopBorderLL);
				}
				
				LinearLayout friendCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams friendCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);// width/height
				friendCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				friendCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				friendCtrLL.setLayoutParams(friendCtrLLp);

				LinearLayout friendDetailsCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams friendDetailsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);// width/height
				friendDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				friendDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				friendDetailsCtrLL.setLayoutParams(friendDetailsCtrLLp);

				LinearLayout friendImageLL = new LinearLayout(activity);
				LinearLayout.LayoutParams friendImageLLp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));// width/height
				friendImageLLp.setMargins(utilityClass.dynamicScalingForWidth(7),
						utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(7),
						utilityClass.dynamicScalingForWidth(10));
				friendImageLL.setLayoutParams(friendImageLLp);
				friendImageLL.setOrientation(LinearLayout.VERTICAL);
				friendImageLL.setClickable(true);
				// Repeats the row's profile tap on the photo box so a tap on the image acts the
				// same way.
				friendImageLL.setOnClickListener(new View.OnClickListener() 
				{					
					@Override
					public void onClick(final View v)
					{
						try 
						{					
							Intent newIntent = new Intent(activity.getBaseContext(), FriendProfileActivity.class);
							Bundle b = new Bundle();
							b.putString("friendId", friendId);
							newIntent.putExtras(b);
							v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable()
							{
							    @Override
							    public void run()
							    {
							        // Do something after 1s = 1000ms
							        v.setClickable(true);
							    }
							};
							handler.postDelayed(r, 1000L);
							activity.startActivity(newIntent);
						} 
						catch (Exception e) 
						{
							Log.d("Error4", e.getMessage());
						}
					}
				});
				
				RoundedImageView friendImage = new RoundedImageView(activity);
				LinearLayout.LayoutParams friendImagep = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);// width/height
				friendImage.setLayoutParams(friendImagep);
				// An empty photo path sets the placeholder drawable directly; otherwise the loader
				// is asked for the image at 30 scaled units square, with the same drawable passed
				// along.
				if (!friendImgPath.equals("")) 
				{				
					imageLoader.DisplayImage(friendImgPath, friendImage,
							utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30),R.drawable.profile_image2x);
				} 
				else 
				{					
					friendImage.setBackgroundResource(R.drawable.profile_image2x);
				}

				friendImageLL.addView(friendImage);
				friendDetailsCtrLL.addView(friendImageLL);

				LinearLayout nameLL = new LinearLayout(activity);
				LinearLayout.LayoutParams nameLLp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(110), LayoutParams.WRAP_CONTENT);// width/height
				nameLL.setOrientation(LinearLayout.VERTICAL);
				nameLL.setLayoutParams(nameLLp);

				TextView userName = new TextView(activity);				
				// The username shows with a leading @ and the full name below it in upper case;
				// both lines cut off with an ellipsis.
				userName.setText("@" + userNameStr);
				userName.setIncludeFontPadding(false);
				userName.setTypeface(font);
				userName.setTextColor(getResources().getColor(R.color.text_dark_grey_clr));
				userName.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
				userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.friends_list_16));
				userName.setSingleLine();
				userName.setEllipsize(TruncateAt.END);
				nameLL.addView(userName);

				TextView friendNameTextView = new TextView(activity);
				friendNameTextView.setText(friendNameStr.toUpperCase());
				friendNameTextView.setTypeface(font);
				friendNameTextView.setTextColor(getResources().getColor(R.color.text_light_grey_clr));
				friendNameTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
				friendNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.friends_list_12));
				friendNameTextView.setSingleLine();
				friendNameTextView.setEllipsize(TruncateAt.END);
				friendNameTextView.setIncludeFontPadding(false);
				nameLL.addView(friendNameTextView);

				friendDetailsCtrLL.addView(nameLL);

				friendCtrLL.addView(friendDetailsCtrLL);

				LinearLayout addFriendCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams addFriendCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);// width/height
				addFriendCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(10);
				addFriendCtrLL.setGravity(Gravity.RIGHT);				
				addFriendCtrLL.setLayoutParams(addFriendCtrLLp);
				addFriendCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				
				RelativeLayout addButtonRL = new RelativeLayout(activity);
				LinearLayout.LayoutParams addButtonRLp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(60), utilityClass.dynamicScalingForWidth(25));
				addButtonRL.setGravity(Gravity.CENTER);
				addButtonRL.setLayoutParams(addButtonRLp);
				
				// Holds either the single status button or the reject and accept pair.
				addFriendBtnCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams addFriendBtnCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);// width/height
				addFriendBtnCtrLL.setLayoutParams(addFriendBtnCtrLLp);
				addFriendBtnCtrLL.setGravity(Gravity.CENTER);				
				addFriendBtnCtrLL.setOrientation(LinearLayout.HORIZONTAL); 
				// Status accept marks an incoming request, which gets reject and accept boxes; any
				// other status gets one text button.
				if (!inviteStatus.equals("accept"))
				{					
					TextView addButtonTextView = new TextView(activity);
					LinearLayout.LayoutParams addButtonTextViewp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);// width/height
					addButtonTextView.setLayoutParams(addButtonTextViewp);
					addButtonTextView.setTextColor(activity.getResources().getColor(R.color.white));
					addButtonTextView.setTypeface(font);
					addButtonTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
					addButtonTextView.setBackgroundResource(R.drawable.blue_bg_btn);
					addButtonTextView.setGravity(Gravity.CENTER);
					addButtonTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));					
					addButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.friends_title));
					addButtonTextView.setSingleLine();
					addButtonTextView.setClickable(true);
					addButtonTextView.setEllipsize(TruncateAt.END);
					addFriendBtnCtrLL.addView(addButtonTextView);
					
					// Labels by status: pending is grey and shows PENDING, friend shows no text,
					// none shows ADD and an empty status shows Invite; any other value keeps a
					// blank label.
					if (inviteStatus.equals("pending"))
					{
						addButtonTextView.setBackgroundResource(R.drawable.grey_bg_button_border);
						addButtonTextView.setText("PENDING");
						
						addFriendBtnCtrLL.setClickable(false);
					}
					else if (inviteStatus.equals("friend"))
					{
						addButtonTextView.setText("");
					}
					else if (inviteStatus.equals("none"))
					{
						addButtonTextView.setText("ADD");
						
					}
					else if (inviteStatus.equals(""))
					{
						addButtonTextView.setText("Invite");
					}
					
					
					// Acts only when the status is none or accept, reading it from the array at
					// tap time, so once a successful invite has set the entry to pending a second
					// tap sends nothing.
					addButtonTextView.setOnClickListener(new View.OnClickListener() 
					{						
						@Override
						public void onClick(View v) 
						{
							// Walk up to the list container to find this row's index
							LinearLayout parent = (LinearLayout) v.getParent();
							// From the text view the walk goes through addFriendBtnCtrLL,
							// addButtonRL, addFriendCtrLL, friendCtrLL and mainFriendCtrLL to
							// friendListCtrLL; each cast depends on the row tree built in this
							// method.
							RelativeLayout parentToParent = (RelativeLayout) parent.getParent();
							LinearLayout parentToParentToParent = (LinearLayout) parentToParent.getParent();
							LinearLayout parentToParentToParentToParent = (LinearLayout) parentToParentToParent.getParent();
							LinearLayout parentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParent.getParent();
							LinearLayout parentToParentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParentToParent.getParent();						

					        // childIndex is the row's position in the list, which is also its
					        // array index.
					        int childIndex = parentToParentToParentToParentToParentToParent.indexOfChild(parentToParentToParentToParentToParent);

					        // Only the entry whose index equals childIndex is handled; tapping the
					        // third row gives childIndex 2 and handles entry 2.
					        for(int i = 0; i < addFriendsJsonArray.length(); ++i)
					        {
					        	if(childIndex == i)
					        	{
					        		final int index = i;
					        		try 
					        		{
										final JSONObject friendJsonObject = addFriendsJsonArray.getJSONObject(i);
										final String childInviteStatus = friendJsonObject.getString("invite_status");
										// The post uses the id key, while the row's profile tap
										// uses user_id.
										final String userId = friendJsonObject.getString("id");
										
										
										if (childInviteStatus.equals("none") || childInviteStatus.equals("accept"))
										{
											// addButtonRL's second child is the progress box,
											// shown over the button while the request runs.
											LinearLayout progressBarCtrLL = (LinearLayout) parentToParent.getChildAt(1);							        
									        final ProgressBar progressBar = (ProgressBar) progressBarCtrLL.getChildAt(0);
									        progressBar.setVisibility(View.VISIBLE);
											AsyncTask <Void, Void, HttpEntity> innerTask = new  AsyncTask <Void, Void, HttpEntity>()
											{
												
												@Override
												protected HttpEntity doInBackground(Void... params) 
												{
													HttpClient httpclient = new DefaultHttpClient();
													String urlType = "";
													// none sends a new invite and accept accepts an
													// incoming one.
													if(childInviteStatus.equals("none"))
													{
														urlType = "user/friend-invite";													
													}
													else if(childInviteStatus.equals("accept"))
													{
														urlType = "user/friend-invite/accept";													
													}
													HttpPost httppost = new HttpPost(new StringBuilder(UtilityClass.API_BASE).append(urlType).toString());
													try 
													{
														List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
														nameValuePairs.add(new BasicNameValuePair("token", userToken));
														nameValuePairs.add(new BasicNameValuePair("user_id", userId));
														httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
														HttpResponse resp = httpclient
																.execute(httppost);
														// The body is buffered on the background thread as
														// in the search task; a response with no entity
														// counts as a failure.
														return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
													} catch (ClientProtocolException e) {
														e.printStackTrace();
													} catch (IOException e) {
														e.printStackTrace();
													}
													return null;
												}
												
												@Override
												protected void onPostExecute(HttpEntity resEntity) 
												{
													if (resEntity != null)
													{
														String status = "";
				
														try {
															JSONObject responseJsonObject = new JSONObject(
																	EntityUtils.toString(resEntity));
															
															status = responseJsonObject.getString("status");
															if(status.equals("success"))
															{
		
																JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
			
																// On success the response data goes to the trophy
																// and bottom notification helpers before the row is
																// updated.
																utilityClass.trophyNotificationCreater(responseJsonDataObject, activity);	
																
																LinearLayout bottomNotificationCtrLL = (LinearLayout) activity.findViewById(R.id.bottom_notification_ctr);
																bottomNotificationCtrLL.setVisibility(View.VISIBLE);												
																utilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, activity);
																
					        									// After a new invite the label reads PENDING, the
					        									// button turns grey and the entry changes from none
					        									// to pending, so the row can't send a second invite.
					        									if(childInviteStatus.equals("none"))
					        									{
					        										TextView textView = (TextView) (v);
					        										textView.setText("PENDING");
					        										JSONObject jsonObject = addFriendsJsonArray.getJSONObject(index);
					        										String status1 = jsonObject.getString("invite_status");
					        										if (status1.equals("none"))
					        										{
					        											jsonObject.put("invite_status", "pending");
					        										}
					        										v.setBackgroundResource(R.drawable.grey_bg_button_border);
				        										}					        									
			        											// The progress bar is hidden on success and in both
			        											// failure branches below.
			        											progressBar.setVisibility(View.GONE);
			        										}
			        										else
			        										{
			        											progressBar.setVisibility(View.GONE);
			        											Toast.makeText(activity, "Failed to send friend request", Toast.LENGTH_LONG).show();
			        										}
														}
														catch (Exception e) 
														{
															e.printStackTrace();
															progressBar.setVisibility(View.GONE);
															Toast.makeText(activity, "Failed to send friend request", Toast.LENGTH_LONG).show();
														}
													}
													else
													{
														progressBar.setVisibility(View.GONE);
														Toast.makeText(activity, "Failed to send friend request", Toast.LENGTH_LONG).show();
													}
												} 
											};
											innerTask.execute(new Void[] { null, null, null });
										}										
									} 
					        		catch (Exception e) 
					        		{
										e.printStackTrace();
									}
					        	}						        							        	
					        }
						}
					});
				}
				else
				{					
					// Incoming request: a reject box and an accept box, each a RelativeLayout
					// holding a button and, as its second child, a hidden progress bar.
					RelativeLayout rejectButtonRL = new RelativeLayout(activity);
					LinearLayout.LayoutParams rejectButtonRLp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
					rejectButtonRL.setGravity(Gravity.CENTER_HORIZONTAL);
					rejectButtonRL.setLayoutParams(rejectButtonRLp);
					
					LinearLayout rejectBtnCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams rejectBtnCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);// width/height
					rejectBtnCtrLL.setGravity(Gravity.CENTER);															
					rejectBtnCtrLL.setBackgroundResource(R.drawable.dark_grey_bg_btn);
					rejectBtnCtrLL.setLayoutParams(rejectBtnCtrLLp);
					rejectBtnCtrLL.setClickable(true);
					rejectBtnCtrLL.setOnClickListener(new View.OnClickListener() 
					{						
						@Override
						public void onClick(View v) 
						{
							// Walk up to the list container to find this row's index
							RelativeLayout parent = (RelativeLayout) v.getParent();						
							// From the reject box the walk goes through rejectButtonRL,
							// addFriendBtnCtrLL, addButtonRL, addFriendCtrLL, friendCtrLL and
							// mainFriendCtrLL to friendListCtrLL, one level deeper than the single
							// button's walk.
							LinearLayout parentToParent = (LinearLayout) parent.getParent();
							RelativeLayout parentToParentToParent = (RelativeLayout) parentToParent.getParent();
							LinearLayout parentToParentToParentToParent = (LinearLayout) parentToParentToParent.getParent();
							LinearLayout parentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParent.getParent();
							LinearLayout parentToParentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParentToParent.getParent();						
							LinearLayout parentToParentToParentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParentToParentToParent.getParent();
					        int childIndex = parentToParentToParentToParentToParentToParentToParent.indexOfChild(parentToParentToParentToParentToParentToParent);
					        for(int i = 0; i < addFriendsJsonArray.length(); ++i)
					        {					        	
					        	try 
					        	{
									if (childIndex == i) 
									{
										final int index = i;
										JSONObject friendJsonObject = addFriendsJsonArray.getJSONObject(i);
										// parent is rejectButtonRL; its second child holds this
										// box's own progress bar.
										LinearLayout progressBarCtrLL = (LinearLayout) parent.getChildAt(1);
								        final ProgressBar progressBar = (ProgressBar) progressBarCtrLL.getChildAt(0);
								        progressBar.setVisibility(View.VISIBLE);
								        final String childInviteStatus = friendJsonObject.getString("invite_status");
								        String userIdTemp;
								        // Pending-request entries carry the user under user_id,
								        // other lists under id.
								        if (isFromBuzzPendingRequest) 
								        {
								        	userIdTemp = friendJsonObject.getString("user_id");							       	
										}
								        else
								        {
											userIdTemp = friendJsonObject.getString("id");							        	
								        }
										
								        final String userId = userIdTemp;		        
								        // Only an entry still marked accept is sent, so a row
								        // already answered does nothing.
								        if(childInviteStatus.equals("accept"))
								        {
										
											AsyncTask <Void, Void, HttpEntity> innerTask = new  AsyncTask <Void, Void, HttpEntity>()
											{
												
												@Override
												protected HttpEntity doInBackground(Void... params) 
												{
													HttpClient httpclient = new DefaultHttpClient();
													// Ignore endpoint, posted with token and user_id.
													String urlType = "user/friend-invite/ignore";
													HttpPost httppost = new HttpPost(new StringBuilder(UtilityClass.API_BASE).append(urlType).toString());
													try 
													{
														List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
														nameValuePairs.add(new BasicNameValuePair("token", userToken));
														nameValuePairs.add(new BasicNameValuePair("user_id", userId));
														httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
														HttpResponse resp = httpclient
																.execute(httppost);
														return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
													} catch (ClientProtocolException e) {
														e.printStackTrace();
													} catch (IOException e) {
														e.printStackTrace();
													}
													return null;
												}
												
												@Override
												protected void onPostExecute(HttpEntity resEntity) 
												{
													String status = "";
			
													try 
													{														
														if (resEntity != null)
														{
															JSONObject responseJsonObject = new JSONObject(
																	EntityUtils.toString(resEntity));
															status = responseJsonObject.getString("status");
															// Only a success changes anything: the entry becomes
															// none and the whole row, found again by index in
															// friendListCtrLL, is hidden.
															if(status.equals("success"))
															{				
																Log.d("after_success","yes");
																JSONObject jsonObject;
																Log.d("after_success 2","yes");
			
		        									 			jsonObject = addFriendsJsonArray.getJSONObject(index);
		        									 		 	String status1 = jsonObject.getString("invite_status");
		        									 		 	if (status1.equals("accept"))
		        									 		 	{
			        									 		 	jsonObject.put("invite_status", "none");						        									 		 		
		        									 		 	}
		        									 		 	Log.d("after_success 3","yes");
				        									 
				        									progressBar.setVisibility(View.GONE);
				        									// index still finds the right row because hidden
				        									// rows stay in the container and keep their
				        									// positions.
				        									LinearLayout friendCtrLL = (LinearLayout) parentToParentToParentToParentToParentToParentToParent.getChildAt(index);
				        									friendCtrLL.setVisibility(View.GONE);
			         											       																
															}
														}
													} 
													catch (Exception e) 
													{
														e.printStackTrace();
													}
													
												} 
											};
											innerTask.execute(new Void[] { null, null, null });
										
								        }
							        }
								} 
					        	catch (Exception e1)
								{
									e1.printStackTrace();
								}					        							        	
					        }
							 
						}
					});
					ImageView rejectImageView = new ImageView(activity);
					LinearLayout.LayoutParams rejectImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15),
							utilityClass.dynamicScalingForWidth(15));
					rejectImageView.setLayoutParams(rejectImageViewp);
					rejectImageView.setBackgroundResource(R.drawable.cross_img);
					rejectBtnCtrLL.addView(rejectImageView);
					rejectButtonRL.addView(rejectBtnCtrLL);
					
					LinearLayout rejectProgressBarCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams rejectProgressBarCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);// width/height
					rejectProgressBarCtrLL.setGravity(Gravity.CENTER);
					rejectProgressBarCtrLL.setLayoutParams(rejectProgressBarCtrLLp);
					ProgressBar rejectProgressBar = new ProgressBar(activity);
					LinearLayout.LayoutParams rejectProgressBarp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					rejectProgressBar.setLayoutParams(rejectProgressBarp);
					rejectProgressBar.setVisibility(View.GONE);
					rejectProgressBarCtrLL.addView(rejectProgressBar);
					rejectButtonRL.addView(rejectProgressBarCtrLL);
					addFriendBtnCtrLL.addView(rejectButtonRL);	
					
					
					RelativeLayout acceptButtonRL = new RelativeLayout(activity);
					LinearLayout.LayoutParams acceptButtonRLp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
					acceptButtonRLp.leftMargin = utilityClass.dynamicScalingForWidth(10);
					acceptButtonRL.setLayoutParams(acceptButtonRLp);
					
					LinearLayout acceptBtnCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams acceptBtnCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);// width/height
					acceptBtnCtrLL.setGravity(Gravity.CENTER);
					acceptBtnCtrLL.setBackgroundResource(R.drawable.blue_bg_btn);
					acceptBtnCtrLL.setLayoutParams(acceptBtnCtrLLp);
					// Mirrors the reject box, but posts to the accept endpoint and reports
					// failures with a toast.
					acceptBtnCtrLL.setOnClickListener(new View.OnClickListener() 
					{						
						@Override
						public void onClick(View v) 
						{
							// Walk up to the list container to find this row's index
							RelativeLayout parent = (RelativeLayout) v.getParent();						
							// Same seven-level walk as the reject box.
							LinearLayout parentToParent = (LinearLayout) parent.getParent();
							RelativeLayout parentToParentToParent = (RelativeLayout) parentToParent.getParent();
							LinearLayout parentToParentToParentToParent = (LinearLayout) parentToParentToParent.getParent();
							LinearLayout parentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParent.getParent();
							LinearLayout parentToParentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParentToParent.getParent();						
							LinearLayout parentToParentToParentToParentToParentToParentToParent = (LinearLayout) parentToParentToParentToParentToParentToParent.getParent();
					        int childIndex = parentToParentToParentToParentToParentToParentToParent.indexOfChild(parentToParentToParentToParentToParentToParent);
					        for(int i = 0; i < addFriendsJsonArray.length(); ++i)
					        {					        	
					        	try 
					        	{
									if (childIndex == i) 
									{
										final int index = i;
										final JSONObject friendJsonObject = addFriendsJsonArray.getJSONObject(i);
										LinearLayout progressBarCtrLL = (LinearLayout) parent.getChildAt(1);
								        final ProgressBar progressBar = (ProgressBar) progressBarCtrLL.getChildAt(0);
								        progressBar.setVisibility(View.VISIBLE);
								        final String childInviteStatus = friendJsonObject.getString("invite_status");
								        String userIdTemp;
								        if (isFromBuzzPendingRequest) 
								        {
								        	userIdTemp = friendJsonObject.getString("user_id");							       	
										}
								        else
								        {
											userIdTemp = friendJsonObject.getString("id");							        	
								        }
										
								        final String userId = userIdTemp;		        
								        // Only entries still marked accept are posted to the
								        // accept endpoint.
								        if(childInviteStatus.equals("accept"))
								        {
										
											AsyncTask <Void, Void, HttpEntity> innerTask = new  AsyncTask <Void, Void, HttpEntity>()
											{
												
												@Override
												protected HttpEntity doInBackground(Void... params) 
												{
													HttpClient httpclient = new DefaultHttpClient();
													String urlType = "user/friend-invite/accept";
													HttpPost httppost = new HttpPost(new StringBuilder(UtilityClass.API_BASE).append(urlType).toString());
													try 
													{
														List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
														nameValuePairs.add(new BasicNameValuePair("token", userToken));
														nameValuePairs.add(new BasicNameValuePair("user_id", userId));
														httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
														HttpResponse resp = httpclient
																.execute(httppost);
														return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
													} catch (ClientProtocolException e) {
														e.printStackTrace();
													} catch (IOException e) {
														e.printStackTrace();
													}
													return null;
												}
												
												@Override
												protected void onPostExecute(HttpEntity resEntity) 
												{
													if (resEntity != null)
													{
														String status = "";
			
														try {
															JSONObject responseJsonObject = new JSONObject(
																	EntityUtils.toString(resEntity));
															
															status = responseJsonObject.getString("status");
															if(status.equals("success"))
															{
		
																JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
			
																// On success the response data goes to the same
																// notification helpers as a new invite.
																utilityClass.trophyNotificationCreater(responseJsonDataObject, activity);	
																
																LinearLayout bottomNotificationCtrLL = (LinearLayout) activity.findViewById(R.id.bottom_notification_ctr);
																bottomNotificationCtrLL.setVisibility(View.VISIBLE);												
																utilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, activity);
																
					        									JSONObject jsonObject;
					        									jsonObject = addFriendsJsonArray.getJSONObject(index);
					        									String status1 = jsonObject.getString("invite_status");
					        									if (status1.equals("accept"))
					        									{
					        										// The entry becomes friend, so a restore after a
					        										// search shows it with a blank label instead of the
					        										// pair.
					        										jsonObject.put("invite_status", "friend");						        									 		 		
					        									}
			        											progressBar.setVisibility(View.GONE);
			        											// Hides addFriendCtrLL, the button area, while the
			        											// row's photo and names stay visible.
			        											parentToParentToParentToParent.setVisibility(View.GONE);
			        										}
			        										else
			        										{
			        											progressBar.setVisibility(View.GONE);
			        											Toast.makeText(activity, "Failed to accept friend request", Toast.LENGTH_LONG).show();
			        										}
														}
														catch (Exception e) 
														{
															e.printStackTrace();
															progressBar.setVisibility(View.GONE);
															Toast.makeText(activity, "Failed to accept friend request", Toast.LENGTH_LONG).show();
														}
													}
												} 
											};
											innerTask.execute(new Void[] { null, null, null });
										
								        }
							        }
								} 
					        	catch (Exception e2)
								{
									Log.d("error", e2.getMessage());
								}					        							        	
					        }
						}
					});
					ImageView acceptImageView = new ImageView(activity);
					LinearLayout.LayoutParams acceptImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15),
							utilityClass.dynamicScalingForWidth(15));
					acceptImageView.setLayoutParams(acceptImageViewp);
					acceptImageView.setBackgroundResource(R.drawable.correct_img);
					acceptBtnCtrLL.addView(acceptImageView);
					acceptButtonRL.addView(acceptBtnCtrLL);
					
					LinearLayout acceptProgressBarCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams acceptProgressBarCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);// width/height
					acceptProgressBarCtrLL.setGravity(Gravity.CENTER);
					acceptProgressBarCtrLL.setLayoutParams(acceptProgressBarCtrLLp);
					ProgressBar acceptProgressBar = new ProgressBar(activity);
					LinearLayout.LayoutParams acceptProgressBarp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					acceptProgressBar.setLayoutParams(acceptProgressBarp);
					acceptProgressBar.setVisibility(View.GONE);
					acceptProgressBarCtrLL.addView(acceptProgressBar);
					acceptButtonRL.addView(acceptProgressBarCtrLL);
					addFriendBtnCtrLL.addView(acceptButtonRL);
				}
				// Adds the button or pair first and the progress box second, the child order the
				// single button's handler relies on.
				addButtonRL.addView(addFriendBtnCtrLL);
				
				LinearLayout addProgressBarCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams addProgressBarCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);// width/height
				addProgressBarCtrLL.setGravity(Gravity.CENTER);															
				addProgressBarCtrLL.setLayoutParams(addProgressBarCtrLLp);
				ProgressBar progressBar = new ProgressBar(activity);
				LinearLayout.LayoutParams progressBarp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
						utilityClass.dynamicScalingForWidth(10));
				progressBar.setLayoutParams(progressBarp);
				// Hidden until a request starts.
				progressBar.setVisibility(View.GONE);
				addProgressBarCtrLL.addView(progressBar);
				addButtonRL.addView(addProgressBarCtrLL);
				
				addFriendCtrLL.addView(addButtonRL);

				friendCtrLL.addView(addFriendCtrLL);
				mainFriendCtrLL.addView(friendCtrLL);

				// Separator under each row, inset by 5 scaled units on each side.
				LinearLayout friendSepLL = new LinearLayout(activity);
				LinearLayout.LayoutParams friendSepLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						utilityClass.dynamicScalingForWidth(1));// width/height
				friendSepLL.setOrientation(LinearLayout.VERTICAL);
				friendSepLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
				friendSepLLp.rightMargin = utilityClass.dynamicScalingForWidth(5);
				friendSepLL.setLayoutParams(friendSepLLp);
				friendSepLL.setBackgroundResource(R.color.grey_border_clr);

				mainFriendCtrLL.addView(friendSepLL);
				// Added last, once the row is fully built; an exception earlier in the loop adds
				// nothing for that entry.
				friendListCtrLL.addView(mainFriendCtrLL);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}	
		}
	}
	
	/**
	 * Hides the keyboard for whichever view has focus in the given activity.
	 */
	public static void hideSoftKeyboard(Activity activity)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}
}
