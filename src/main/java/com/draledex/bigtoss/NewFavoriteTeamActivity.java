/*
 * Shows the user a grouped list of teams fetched from the server, lets them mark up to three as
 * favourites, and posts the chosen ids back. onCreate builds the request URL and the top-bar DONE
 * button, then runs FavoriteTeamAsyncTask. Its background step downloads the JSON, and its UI step
 * hands the "all" groups to favoriteTeamsListCreater, which first loads the user's current picks
 * from "user". Selections live in the static jsonObjectListForEveryone list and the
 * favouriteTeamsCount counter; row clicks edit them and submitFavouriteTeams joins them into a
 * comma-separated string for the POST. When the screen was opened from MatchActivity, a successful
 * save may flag the token in the local database and then closes the screen.
 */
package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draledex.bigtoss.database.DataSource;
import com.draledex.bigtoss.database.Token;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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
 * This activity shows favorite team lists.
 * 
 */

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NewFavoriteTeamActivity extends Activity {

	private ModifiedUtilityClass utilityClass;

	/**
	 * Set to this in onCreate and used as the Context for every view and dialog built in code,
	 * including inside the anonymous listeners and tasks.
	 */
	private Activity activity;
	private String userToken;
	private LinearLayout topTabsCtrLL;
	private ImageView dynamicImageView;
	private TextView karmaCoinsTextView;

	/**
	 * Static: built in onCreate from the token and the API key, then read by FavoriteTeamAsyncTask
	 * on its background thread.
	 */
	static private String urlPath = "";
	private JSONArray favouritesTeamsJsonArray;
	static JSONObject loginUserJsonObject;
	private Typeface fontBold;
	private Typeface font;
	private LinearLayout favouriteTeamsListLL;
	SessionManager session;
	private ImageLoader imageLoader;

	static ProgressDialog favouriteTeamProgressDialog;
	static String id;

	/**
	 * Written by the load task's background step and read in its onPostExecute; true only when the
	 * body parsed as a JSON object and arrived within the time limit.
	 */
	private static Boolean serverStatus;
	/**
	 * Number of selected teams. It is reset to the selection list's size while rows are drawn,
	 * then moved by one on each toggle and compared against the limit of three.
	 */
	private static int favouriteTeamsCount = 0;

	static private boolean[] isFavouriteTeamPreviousArray;
	/**
	 * Comma-separated team ids, built on the UI thread just before the save task starts and read
	 * by that task's background step.
	 */
	private static String selectedteamsStr = "";
	

	/**
	 * Read from the launching intent. When false, a back button is added to the title bar; when
	 * true, a successful save closes the screen.
	 */
	public static boolean isFromMatchActivity = false;

	/**
	 * The server's "user" array of already chosen team ids, read with getString and parsed to
	 * integers when the list is drawn.
	 */
	private static JSONArray userFavouriteTeamsJsonArray;
	/**
	 * Current selection as team ids. It is seeded from the server's picks, edited by row clicks
	 * and serialized by submitFavouriteTeams, and recreated empty in each onCreate because it is
	 * static.
	 */
	private static ArrayList<Integer> jsonObjectListForEveryone;
	/**
	 * Flat list of team objects in group order. It is filled inside row clicks and indexed by a
	 * row's position minus the headers above it.
	 */
	private static ArrayList<JSONObject> favJsonObjectList;

	@Override
	protected void onStart() {
		super.onStart();

		// utilityClass is created in onCreate, which Android runs before onStart, so it is already
		// set here.
		utilityClass.onStartAnalyticsServerCall("google", "flurry",
				"Favourite Teams", activity, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Pairs with the start call in onStart to close this screen's analytics session.
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}
	/**
	 * Adds a clickable DONE container with id team_confirm to the top bar. onCreate must call this
	 * before it looks that id up to attach the save listener; otherwise findViewById finds
	 * nothing.
	 */
	public void confirmButtonOnTopBar() {

		/* Login button */
		LinearLayout loginBtnCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams loginBtnCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Horizontal margins go through dynamicScalingForWidth, so spacing follows the screen
		// width.
		loginBtnCtrLLp.setMargins(
				utilityClass.dynamicScalingForWidth(10), 0,
				utilityClass.dynamicScalingForWidth(10), 0);
		loginBtnCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		loginBtnCtrLL.setLayoutParams(loginBtnCtrLLp);
		loginBtnCtrLL.setOrientation(LinearLayout.VERTICAL);
		loginBtnCtrLL.setClickable(true);
		loginBtnCtrLL.setId(R.id.team_confirm);
		loginBtnCtrLL.setBackgroundResource(R.drawable.button_confirm_black);

		TextView loginText = new TextView(activity);
		loginText.setGravity(Gravity.CENTER);
		loginText.setPadding(utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5));
		loginText.setSingleLine();
		loginText.setEllipsize(TextUtils.TruncateAt.END);
		loginText.setTypeface(fontBold);
		loginText.setText("DONE");
		loginText.setTextColor(activity.getResources().getColor(R.color.white));
		loginText.setShadowLayer(1, 0, 1, activity.getResources()
				.getColor(R.color.scoreColor));
		loginText.setTextSize(14);
		loginBtnCtrLL.addView(loginText);
		// Appended to whatever topTabsCtrLL already holds; onCreate clears the bar first so the
		// button appears once.
		topTabsCtrLL.addView(loginBtnCtrLL);
	}
	
	private int index = 0;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Custom title features must be requested before setContentView; setFeatureInt further
		// down then installs the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.favourite_team_list_layout);
	

		utilityClass = new ModifiedUtilityClass(this);
		// The same token is sent in both the load URL and the save POST.
		userToken = utilityClass.getToken();
		activity = this;
		

		// getExtras() must be non-null here, so the launching intent needs at least one extra; a
		// missing key reads as false.
		isFromMatchActivity = getIntent().getExtras().getBoolean(
				"isFromMatchActivity");

		// The two arrays pair by position: token goes with userToken and api_key with the key
		// string.
		String[] paramNames = { "token", "api_key" };
		String[] paramValues = { userToken, "API_KEY_PLACEHOLDER" };
		String type = "v1.2/user/favourites/teams";
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

		imageLoader = new ImageLoader(getApplicationContext(), this);

		/* activity title setting tab */
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");

		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Favorite Teams".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText
				.setTextColor(getResources().getColor(R.color.white));

		topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);

		// Cleared so the DONE button added next is the bar's only child.
		topTabsCtrLL.removeAllViews();
		confirmButtonOnTopBar();

		// Fresh lists each time the activity is created, because the static fields would otherwise
		// keep picks from an earlier instance.
		jsonObjectListForEveryone = new ArrayList<Integer>();

		favJsonObjectList = new ArrayList<JSONObject>();
		LinearLayout loginBtnCtrLL = (LinearLayout) activity
				.findViewById(R.id.team_confirm);
		// Tapping DONE turns the button gray as press feedback and starts the save at once; the
		// black background is restored 300 ms later on the main thread through a Handler created
		// there.
		loginBtnCtrLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LinearLayout loginBtnCtrLL = (LinearLayout) activity
						.findViewById(R.id.team_confirm);
				loginBtnCtrLL
						.setBackgroundResource(R.drawable.button_confirm_gray);

				Handler handler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						LinearLayout loginBtnCtrLL = (LinearLayout) activity
								.findViewById(R.id.team_confirm);
						loginBtnCtrLL
								.setBackgroundResource(R.drawable.button_confirm_black);

					}

				};
				handler.postDelayed(r, 300);

				// The save does not wait for the 300 ms colour revert to finish.
				submitFavouriteTeams();

			}
		});

		dynamicImageView = (ImageView) findViewById(R.id.dynamic_img);
		ImageView starImageView = (ImageView) findViewById(R.id.star_img);
		// Both icons are 15 scaled units square; only the dynamic icon gets 1-unit vertical
		// margins.
		LinearLayout.LayoutParams dynamicImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		dynamicImageViewp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		LinearLayout.LayoutParams starImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));

		dynamicImageView.setLayoutParams(dynamicImageViewp);
		starImageView.setLayoutParams(starImageViewp);

		karmaCoinsTextView = (TextView) findViewById(R.id.karma_coins_txt);
		karmaCoinsTextView.setTypeface(font);
		karmaCoinsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
				.getResources().getDimension(R.dimen.new_play_tx_8));

		TextView invisibleKarmaCoinsTextView = (TextView) findViewById(R.id.invisible_coins_txt);
		invisibleKarmaCoinsTextView.setTypeface(font);
		invisibleKarmaCoinsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.getResources().getDimension(R.dimen.new_play_tx_8));

		TextView pickFavoTeamTextView = (TextView) findViewById(R.id.pick_favo_team_txt);
		pickFavoTeamTextView.setTypeface(font);
		pickFavoTeamTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.getResources().getDimension(R.dimen.new_play_tx_16));

		LinearLayout favoTeamHeaderCtrLL = (LinearLayout) findViewById(R.id.favo_team_header_ctr);
		favoTeamHeaderCtrLL.setPadding(
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(3));


		// The load starts last, after every view it touches has been looked up and styled.
		new FavoriteTeamAsyncTask().execute();
	}

	/**
	 * This class is responsible for loading favorite team list.
	 * 
	 */
	class FavoriteTeamAsyncTask extends AsyncTask<Object, Void, Object> {
		/**
		 * Looked up when the task object is constructed, which happens on the UI thread in
		 * onCreate.
		 */
		ProgressBar favourite_ProgressBar = (ProgressBar) findViewById(R.id.favourite_progress_bar);

		@Override
		protected void onPreExecute() {

			favourite_ProgressBar.setVisibility(View.VISIBLE);

			// The back button is only built when the screen was not opened from MatchActivity.
			// Tapping it calls finish(), which returns to the activity below in the back stack.
			if (!isFromMatchActivity) {
				LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
				backBtnCtrLL.removeAllViews();
				backBtnCtrLL.setClickable(true);
				ImageView backImage = new ImageView(activity);
				LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				backImage.setBackgroundResource(R.drawable.back_btn);
				backImage.setLayoutParams(backImagep);
				backBtnCtrLL.addView(backImage);

				backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
			}

			favouriteTeamsListLL = (LinearLayout) findViewById(R.id.favorite_teams_list_ctr);

			// Cleared before loading; favoriteTeamsListCreater clears it again before drawing.
			favouriteTeamsListLL.removeAllViews();

		}

		@Override
		protected Object doInBackground(Object... inputParams) {

			long startTime = System.currentTimeMillis();
			Object responseBody = inputParams;
			ConnectionDetector cd = new ConnectionDetector(activity);
			// With no connection the request is skipped and serverStatus is false, so
			// onPostExecute draws nothing.
			if (cd.isConnectingToInternet()) {
				String favouritesTeamsJsonString = JsonParserUtility
						.readJsonData(urlPath);
				try {
					// If the body is not valid JSON, responseBody stays as the input params array
					// and serverStatus is set to false.
					responseBody = new JSONObject(favouritesTeamsJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// a response slower than 10 seconds is treated as failed
					if (elapsedTime < 10000L) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					serverStatus = false;
				}
			} else {
				serverStatus = false;
			}
			return responseBody;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Every failure path leaves the bar visible, so a failed load shows the spinner over
			// an empty list.
			favourite_ProgressBar.setVisibility(View.VISIBLE);
			try {
				if (serverStatus) {
					// Cleared so that one success drives only one render.
					serverStatus = false;
					favourite_ProgressBar.setVisibility(View.INVISIBLE);

					// This cast holds only because serverStatus being true means the background
					// step built a JSONObject.
					JSONObject favouritesTeamsJsonObject = (JSONObject) result;
					JSONObject favouritesTeamsJsonDataObject = favouritesTeamsJsonObject
							.getJSONObject("data");

					favouritesTeamsJsonArray = favouritesTeamsJsonDataObject
							.getJSONArray("all");
					userFavouriteTeamsJsonArray = favouritesTeamsJsonDataObject
							.getJSONArray("user");

					// Expected shape: an object whose "data" holds "all" (groups with "name" and
					// "teams"), "user" (ids) and "show_reward". A missing key throws and is caught
					// below after the bar was already hidden, which leaves an empty list.
					String showReward = favouritesTeamsJsonDataObject.getString("show_reward");

					// "yes" shows the coin text and the dragon icon, and "no" shows the star. Any
					// other value leaves the icon as the layout set it.
					if (showReward.equals("yes")) {
						karmaCoinsTextView.setVisibility(View.VISIBLE);
						dynamicImageView
								.setBackgroundResource(R.drawable.yellow_dragun_img);
					} else if (showReward.equals("no")) {
						dynamicImageView
								.setBackgroundResource(R.drawable.yellow_star_img);

					}

					// One flag per group in "all".
					isFavouriteTeamPreviousArray = new boolean[favouritesTeamsJsonArray
							.length()];

					// userFavouriteTeamsJsonArray must be assigned before this call, because the
					// method seeds the selection from it.
					favoriteTeamsListCreater(favouritesTeamsJsonArray);

					favourite_ProgressBar.setVisibility(View.INVISIBLE);

				} else {
					favourite_ProgressBar.setVisibility(View.VISIBLE);
					Log.i("", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * This method is responsible for loading favorite team views.
	 */
	void favoriteTeamsListCreater(final JSONArray favouritesTeamsJsonArray) {

		// Each group gets a header followed by one row per team. A row's position among
		// favouriteTeamsListLL's children is what the click handler later decodes back into a
		// team.
		favouriteTeamsListLL.removeAllViews();
		
		// getString coerces numbers to text, so both 12 and "12" become 12. Entries that fail to
		// parse are skipped.
		for (int i = 0; i < userFavouriteTeamsJsonArray.length(); i++) {
			try {
				jsonObjectListForEveryone.add(Integer
						.parseInt(userFavouriteTeamsJsonArray.getString(i)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int j = 0; j < favouritesTeamsJsonArray.length(); j++) {

			try {
				JSONObject teamsJsonObject = favouritesTeamsJsonArray
						.getJSONObject(j);

				String teamFilterNameStr = teamsJsonObject.getString("name");
				JSONArray teamsJsonArray = teamsJsonObject.getJSONArray("teams");

				index = j;
				
				for (int i = 0; i < teamsJsonArray.length(); i++) {
					try {
						JSONObject teamDataObj = teamsJsonArray.getJSONObject(i);

						String teamNameStr = teamDataObj.getString("name");
						String teamCode = teamDataObj.getString("code");
						String imagePath = teamDataObj.getString("photo");
						// A non-numeric team_id throws here and the per-team catch skips the whole
						// row.
						int teamId = Integer.parseInt(teamDataObj
								.getString("team_id"));

						// The header is added just before a group's first row, so a group with an
						// empty "teams" array gets no header; the click mapping matches this by
						// only counting groups that have teams.
						if (i == 0) {
							LinearLayout teamsMainHeaderCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams teamsMainHeaderCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);

							
							teamsMainHeaderCtrLL.setOrientation(LinearLayout.VERTICAL);
							teamsMainHeaderCtrLL.setLayoutParams(teamsMainHeaderCtrLLp);
							
							LinearLayout teamsChildHeaderCtrLL = new LinearLayout(
									activity);
							
							LinearLayout.LayoutParams teamsChildHeaderCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							

							
							teamsChildHeaderCtrLL.setOrientation(LinearLayout.VERTICAL);
							// The first three groups get their own header colours; every later
							// group is dark grey.
							if (j == 0) {
								teamsChildHeaderCtrLL.setBackgroundResource(R.color.favorite_team_1_header_bg_clr);
							} else if (j == 1) {
								teamsChildHeaderCtrLL.setBackgroundResource(R.color.favorite_team_2_header_bg_clr);
							} else if (j == 2) {
								teamsChildHeaderCtrLL.setBackgroundResource(R.color.favorite_team_3_header_bg_clr);
							} else {
								teamsChildHeaderCtrLL.setBackgroundResource(R.color.dark_grey);
							}
							
							teamsChildHeaderCtrLL.setLayoutParams(teamsChildHeaderCtrLLp);

							TextView teamHeaderNameTextView = new TextView(
									activity);
							
							LinearLayout.LayoutParams teamHeaderNameTextViewp = new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							
							teamHeaderNameTextViewp.setMargins(
									utilityClass.dynamicScalingForWidth(3),
									utilityClass.dynamicScalingForWidth(7),
									utilityClass.dynamicScalingForWidth(3),
									utilityClass.dynamicScalingForWidth(7));
							
							teamHeaderNameTextView
							.setPadding(utilityClass.dynamicScalingForWidth(3),0, 0, 0);
							
							teamHeaderNameTextView
									.setText(teamFilterNameStr.toUpperCase());
							teamHeaderNameTextView.setTypeface(fontBold);
							teamHeaderNameTextView.setTextColor(getResources()
									.getColor(R.color.white));
							teamHeaderNameTextView.setTextSize(
									TypedValue.COMPLEX_UNIT_PX,
									activity.getResources().getDimension(
											R.dimen.new_play_tx_14));
							teamHeaderNameTextView
									.setLines(1);
							teamHeaderNameTextView
									.setEllipsize(TextUtils.TruncateAt.END);
							teamHeaderNameTextView
									.setLayoutParams(teamHeaderNameTextViewp);

							

							teamsChildHeaderCtrLL.addView(teamHeaderNameTextView);

							teamsMainHeaderCtrLL.addView(teamsChildHeaderCtrLL);

							favouriteTeamsListLL.addView(teamsMainHeaderCtrLL);
						}

						// Row layout: teamCtrLL holds teamMainCtrLL and a 1-unit separator.
						// teamMainCtrLL holds the image, name and check containers in that order,
						// so the check container is its child 2 and the check slot inside it is
						// child 0.
						LinearLayout teamCtrLL = new LinearLayout(activity);

						LinearLayout.LayoutParams teamCtrLLp = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						teamCtrLL.setLayoutParams(teamCtrLLp);
						teamCtrLL.setOrientation(LinearLayout.VERTICAL);

						teamCtrLL.setClickable(true);
						teamCtrLL.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {

								// childIndex counts headers as well as rows. With group sizes
								// {2,3} the children are header, team, team, header, team, team,
								// team, so the third team sits at index 4.
								LinearLayout parent = (LinearLayout) v.getParent();
								int childIndex = parent.indexOfChild(v); 
								// teamcount[j] holds group j's size; a group whose JSON fails
								// stays at 0 and is treated like an empty group.
								int[] teamcount=new int[favouritesTeamsJsonArray.length()];
								for (int j = 0; j < favouritesTeamsJsonArray.length();j++){
									try{
										JSONObject teamsJsonObject = favouritesTeamsJsonArray
												.getJSONObject(j);
										JSONArray teamsJsonArray = teamsJsonObject.getJSONArray("teams");
										
										teamcount[j]=teamsJsonArray.length();

										for (int i = 0; i < teamsJsonArray.length(); i++) {
											JSONObject teamDataObj = teamsJsonArray.getJSONObject(i);
											// Teams are added in the same group order used when
											// drawing, so list index i is the team's flat
											// position.
											favJsonObjectList.add(teamDataObj);
										}		
										
									}catch (Exception e) {
								}
									
								}
								// map the clicked row's position (group headers included) to its team
								int count = 0;
									// A match means childIndex equals the flat index plus the
									// headers above that team: count holds the headers after the
									// first one, and the +1 is the first group's header.
									for(int i =0;i<favJsonObjectList.size();i++){					
										try {
											if(childIndex == i+count+1){
											
											JSONObject teamDataObj = favJsonObjectList.get(i);

											int teamId = Integer.parseInt(teamDataObj
													.getString("team_id"));
											// Walks the fixed row layout down to the check slot,
											// whose single child is the check mark when the team
											// is selected.
											LinearLayout childToChild = (LinearLayout) ((LinearLayout) v).getChildAt(0);
											LinearLayout childToChildToChild = (LinearLayout) childToChild.getChildAt(2);
									        LinearLayout childToChildToChildToChild = (LinearLayout) childToChildToChild.getChildAt(0);
									        // A selected team can always be deselected. An
									        // unselected team is added only while fewer than three
									        // are picked; otherwise a dialog explains the limit
									        // and nothing changes.
									        if (jsonObjectListForEveryone.contains(teamId)) {
									        	favouriteTeamsCount = favouriteTeamsCount -1;
												childToChildToChildToChild.removeAllViews();
												// Integer.valueOf makes this remove(Object), which
												// removes by value; a plain int would call
												// remove(int) and remove by position instead.
												boolean b = jsonObjectListForEveryone.remove(Integer.valueOf(teamId));
												Log.d("user team id",  "contained" + b);
											} else if (favouriteTeamsCount < 3) {
												if (!jsonObjectListForEveryone.contains(teamId)) {
													Log.d("user team not  id",  "contained");
													favouriteTeamsCount = favouriteTeamsCount +1;
													jsonObjectListForEveryone.add(teamId);
													ImageView checkImageImg = new ImageView(activity);
													LinearLayout.LayoutParams checkImageImgp = new LinearLayout.LayoutParams(
															utilityClass.dynamicScalingForWidth(10),
															utilityClass.dynamicScalingForWidth(10));
													checkImageImg.setLayoutParams(checkImageImgp);
													checkImageImg.setBackgroundResource(R.drawable.option_correct2x);
													childToChildToChildToChild.addView(checkImageImg);
												}
											} else {
												AlertDialog.Builder builder = new AlertDialog.Builder(
														activity);
												builder.setMessage("You can select maximum 3 team")
														.setCancelable(false)
														.setPositiveButton(
																"OK",
																new DialogInterface.OnClickListener() {
																	public void onClick(
																			DialogInterface dialog,
																			int id) {
																		dialog.dismiss();
																	}
																}).show();
											}
										}
										// Recomputes count for the next index i+1 as the number of
										// groups after the first that have teams and start at or
										// before flat position i+1. With sizes {2,3}, count stays
										// 0 after i=0; after i=1, group 1 starts at 2 ≤ 2, so
										// count becomes 1 and i=2 then matches childIndex 2+1+1=4.
										count = 0;
										int headerStart = 0;
										for (int g = 0; g < teamcount.length; g++) {
											if (teamcount[g] > 0 && headerStart > 0 && headerStart <= i + 1)
												count++;
											headerStart += teamcount[g];
										}
								}catch (Exception e) {
									e.printStackTrace();
								}
								
							}
						}
						
						});

						LinearLayout teamMainCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams teamMainCtrLLp = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						// 5 scaled units above and below each row's content.
						teamMainCtrLLp.bottomMargin = utilityClass
								.dynamicScalingForWidth(5);
						teamMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);

							teamMainCtrLLp.topMargin = utilityClass
									.dynamicScalingForWidth(5);

						teamMainCtrLL.setLayoutParams(teamMainCtrLLp);
						teamMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout imageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						imageCtrLLp.leftMargin = utilityClass
								.dynamicScalingForWidth(5);
						imageCtrLL.setOrientation(LinearLayout.VERTICAL);
						imageCtrLL.setLayoutParams(imageCtrLLp);

						ImageView image = new ImageView(activity);
						LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(25),
								utilityClass.dynamicScalingForWidth(25));
						image.setLayoutParams(imageParams1);
						// An empty photo path shows the gray jersey directly; otherwise the loader
						// gets the same jersey as its fallback at 25 scaled units square.
						if (!imagePath.equals("")) {

							imageLoader.DisplayImage(imagePath, image,
									utilityClass.dynamicScalingForWidth(25),
									utilityClass.dynamicScalingForWidth(25),
									R.drawable.jersey_gray2x);
						} else {
							image.setBackgroundResource(R.drawable.jersey_gray2x);
						}

						imageCtrLL.addView(image);
						teamMainCtrLL.addView(imageCtrLL);

						LinearLayout teamNameCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams teamNameCtrLLp = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						teamNameCtrLLp.leftMargin = utilityClass
								.dynamicScalingForWidth(5);
						teamNameCtrLL.setOrientation(LinearLayout.VERTICAL);
						teamNameCtrLL.setLayoutParams(teamNameCtrLLp);

						LinearLayout teamNameLL = new LinearLayout(activity);
						// The name column is a fixed 180 scaled units wide, and the single-line
						// name is ellipsized at the end.
						LinearLayout.LayoutParams teamNameLLp = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(180),
								LayoutParams.WRAP_CONTENT);

						teamNameLL.setOrientation(LinearLayout.VERTICAL);
						teamNameLL.setLayoutParams(teamNameLLp);

						TextView teamName = new TextView(activity);
						LinearLayout.LayoutParams teamNamep = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);

						// Shows the team name followed by its code in parentheses.
						teamName.setText(teamNameStr + " " + "(" + teamCode
								+ ")");

						teamName.setTypeface(fontBold);
						teamName.setTextColor(getResources().getColor(
								R.color.scoreColor));
						teamName.setShadowLayer(1, 0, 1, getResources()
								.getColor(R.color.white));
						teamName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								activity.getResources().getDimension(
										R.dimen.favourite_team));
						

						teamName.setLines(1);
						
						teamName.setEllipsize(TextUtils.TruncateAt.END);
						teamName.setLayoutParams(teamNamep);
						teamNameLL.addView(teamName);
						teamNameCtrLL.addView(teamNameLL);
						teamMainCtrLL.addView(teamNameCtrLL);

						LinearLayout checkImageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams checkImageCtrLLp = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						checkImageCtrLLp.rightMargin = utilityClass
								.dynamicScalingForWidth(10);
						// The check container takes the remaining width with right gravity, so the
						// mark sits at the row's right edge.
						checkImageCtrLL.setGravity(Gravity.RIGHT);

						checkImageCtrLL.setLayoutParams(checkImageCtrLLp);

						checkImageCtrLL.setOrientation(LinearLayout.VERTICAL);

						LinearLayout checkImageLL = new LinearLayout(activity);
						LinearLayout.LayoutParams checkImageLLp = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.MATCH_PARENT);

						checkImageLL.setGravity(Gravity.CENTER_VERTICAL);

						checkImageLL.setLayoutParams(checkImageLLp);
						checkImageLL.setOrientation(LinearLayout.VERTICAL);

						// Runs for every row, so once drawing ends the counter equals the seeded
						// selection size and clicks start from that.
						favouriteTeamsCount = jsonObjectListForEveryone.size();
						
						// The break keeps at most one check mark per row even if an id appears
						// twice.
						for (int k = 0; k < jsonObjectListForEveryone.size(); k++) {

							int userSelectedteamId = jsonObjectListForEveryone
									.get(k);
							if (userSelectedteamId == teamId) {

								ImageView checkImageImg = new ImageView(activity);
								LinearLayout.LayoutParams checkImageImgp = new LinearLayout.LayoutParams(
										utilityClass.dynamicScalingForWidth(10),
										utilityClass.dynamicScalingForWidth(10));
								checkImageImg.setLayoutParams(checkImageImgp);
								checkImageImg
										.setBackgroundResource(R.drawable.option_correct2x);
								checkImageLL.addView(checkImageImg);
								break;
							}
						}
						checkImageCtrLL.addView(checkImageLL);
						teamMainCtrLL.addView(checkImageCtrLL);

						teamCtrLL.addView(teamMainCtrLL);

						LinearLayout teamSepLL = new LinearLayout(activity);

						LinearLayout.LayoutParams teamSepLLp = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								utilityClass.dynamicScalingForWidth(1));

						teamSepLL.setOrientation(LinearLayout.VERTICAL);

						teamSepLL.setLayoutParams(teamSepLLp);
						teamSepLL.setBackgroundResource(R.color.dark_grey);

						// The separator sits inside the clickable row, so a tap on it counts as a
						// tap on that team.
						teamCtrLL.addView(teamSepLL);
						
						// Rows share a parent with the headers; that interleaving is what
						// childIndex in the click handler counts.
						favouriteTeamsListLL.addView(teamCtrLL);
						
					} catch (Exception e) {

						e.printStackTrace();
					}

				}

			} catch (Exception e) {
				e.printStackTrace();

			}

		}
		// Logs the total of headers plus team rows.
		Log.d("favouriteTeamsListLL child", favouriteTeamsListLL.getChildCount()+"");
	}

	/**
	 * This method is responsible for updating favorite team list in the server.
	 * This is call from onClick button.
	 * 
	 */
	private void submitFavouriteTeams() {

		// Rebuilt from scratch on each save. For example, [12, 7, 30] becomes "12,7,30", and an
		// empty selection sends an empty teams value.
		selectedteamsStr = "";

		for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {
			try {
				if (selectedteamsStr.equals("")) {

					selectedteamsStr = Integer.toString(jsonObjectListForEveryone
							.get(i));
				} else {
					selectedteamsStr = selectedteamsStr + ","
							+ jsonObjectListForEveryone.get(i);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		final AsyncTask<Void, Void, HttpEntity> submitFavouriteTeamsTask = new AsyncTask<Void, Void, HttpEntity>() {

			// Same progress bar the load task uses.
			ProgressBar submetfavourite_ProgressBar = (ProgressBar) findViewById(R.id.favourite_progress_bar);

			@Override
			protected void onPreExecute() {

				submetfavourite_ProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			protected HttpEntity doInBackground(Void... vals) {

				HttpClient httpclient = new DefaultHttpClient();

				String favouriteTeamsUrlPath = UtilityClass.API_BASE + "user/favourites/teams/set";

				HttpPost httppost = new HttpPost(favouriteTeamsUrlPath);
				HttpResponse resp;
				HttpEntity entity = null;

				try {
					// Capacity 3 matches the three form fields added below.
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
							3);
					nameValuePairs.add(new BasicNameValuePair("teams",
							selectedteamsStr));
					nameValuePairs.add(new BasicNameValuePair("token",
							userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key", "API_KEY_PLACEHOLDER"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					resp = httpclient.execute(httppost);
					// Buffering reads the whole body into memory before the finally block shuts
					// the connection manager down, so onPostExecute can still read it after the
					// connection is gone.
					entity = new BufferedHttpEntity(resp.getEntity());

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					httpclient.getConnectionManager().shutdown();
				}

				// Null when building the request, sending it or buffering the reply threw.
				return entity;
			}

			@Override
			protected void onPostExecute(HttpEntity resEntity) {

				submetfavourite_ProgressBar.setVisibility(View.INVISIBLE);
				String responseString = "";

				// A null entity only hides the bar; no message is shown.
				if (resEntity != null) {
					try {
						responseString = EntityUtils.toString(resEntity);
						JSONObject finalResponseJsonObj = new JSONObject(
								responseString);
						// Only a "success" status acts, and only when the screen came from
						// MatchActivity; otherwise the screen stays open. A reply that is not JSON
						// or lacks "status" throws and is caught below.
						if (finalResponseJsonObj.getString("status").equals(
								"success")) {
							if (isFromMatchActivity) {
								isFromMatchActivity = false;

								// When MatchActivity took the dialog path, the local database
								// records that this token has chosen teams, but only if a row for
								// the token exists. The flag is then cleared so later saves skip
								// this step.
								if (MatchActivity.isFromDialogBox) {

									DataSource datasource = new DataSource(
											activity);
									datasource.open();

									Token dbToken = datasource
											.getTokenByString(userToken);
									if (dbToken != null)

										datasource
												.updateIsTeamsSelected(userToken);

									MatchActivity.isFromDialogBox = false;

								}

								finish();

							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

		};

		// The null varargs are ignored by doInBackground; the request reads selectedteamsStr and
		// userToken from fields instead.
		submitFavouriteTeamsTask.execute(null, null, null);

	}

}
