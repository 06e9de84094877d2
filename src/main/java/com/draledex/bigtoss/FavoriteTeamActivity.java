/*
 * Shows the teams the server returns, lets the user mark up to three of them as favourites with a
 * check icon, filters the rows by name or code prefix, and posts the chosen ids back. onCreate
 * builds the request URL and the Confirm button, then starts FavoriteTeamAsyncTask. Its
 * onPostExecute stores the "all" array, seeds the selected-id list from the "user" array, builds
 * the rows through favoriteTeamsListCreater and wires up search. Row clicks add or remove ids in
 * the static jsonObjectListForEveryone and adjust favouriteTeamsCount. Confirm joins the ids,
 * posts them and closes the screen when the server answers "success". Most state is static, so it
 * is shared by every instance of this activity and outlives any one of them.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

public class FavoriteTeamActivity extends Activity {
	/**
	 * Holds one row per displayed team. It is looked up in the load task's onPreExecute, so rows
	 * can only be built after that task has started.
	 */
	private LinearLayout favouriteTeamsListLL;
	/**
	 * GET URL for the team data, built in onCreate from the user's token.
	 */
	private static String urlPath = "";

	// Session Manager Class
	SessionManager session;

	static JSONObject loginUserJsonObject;

	/**
	 * The "user" array from the response: team ids the server already has as favourites, copied
	 * into the selection list on load.
	 */
	private static JSONArray userFavouriteTeamsJsonArray;

	private String userToken;

	/**
	 * Sized to the full team count on load and set to true at a row's position when that row is
	 * selected.
	 */
	private static boolean[] isFavouriteTeamArray;
	private static boolean[] isFavouriteTeamPreviousArray;

	/**
	 * Ids of the currently selected teams, in the order they were picked. Check marks and the
	 * submitted list both come from it. It is replaced with a fresh list in each onCreate before
	 * the load task seeds it.
	 */
	private static ArrayList<Integer> jsonObjectListForEveryone;
	/**
	 * Kept equal to the selection list's size: it is reset to that size whenever a row is built
	 * and changed by one on each toggle. It enforces the three-team cap.
	 */
	private static int favouriteTeamsCount = 0;
	private ImageLoader imageLoader;
	/**
	 * Comma-joined ids built on the UI thread and read by the background submit task.
	 */
	private static String selectedteamsStr = "";

	private ModifiedUtilityClass utilityClass;

	private JSONArray favouritesTeamsJsonArray;
	private Activity activity;

	/**
	 * Written by the load task's doInBackground and read in its onPostExecute. It is true only
	 * when the response parsed within 10 seconds. A parse failure leaves it unchanged.
	 */
	private static Boolean serverStatus;

	private LinearLayout topTabsCtrLL;

	private Typeface fontBold;
	/**
	 * Reallocated to the full team count on load. Each selected id is written at its row's
	 * position.
	 */
	private static int[] selectedteamsIds = new int[3];
	/**
	 * Current filter text, matched as a case-insensitive prefix of team name or code.
	 */
	private static String newStringSearch = "";
	private EditText searchEditView;
	private Button searchBtn;
	/**
	 * Subset of the full team array that matched the last filter. It is passed to
	 * favoriteTeamsListCreater in place of the full list.
	 */
	private JSONArray newFavoriteTeamJsonArray;
	static String id;
	/**
	 * When true, no back button is added, and a successful submit opens
	 * ModifiedCustomTabBarActivity before finishing. The flag is cleared on that success.
	 */
	public static boolean isFromMatchActivity = false;

	static ProgressDialog favouriteTeamProgressDialog;

	@Override
	protected void onStart() {
		super.onStart();
		// Reports this screen to analytics. It is paired with the stop call in onStop.
		utilityClass.onStartAnalyticsServerCall("google", "flurry",
				"Favourite Teams", activity, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}
	
	
	
	/**
	 * Appends to the top bar a one-unit vertical separator followed by a clickable "Confirm"
	 * container. onCreate attaches the click listener afterwards by looking the container up by
	 * id, so this must run first.
	 */
	public void confirmButtonOnTopBar() {
		
		LinearLayout tabSepLL = new LinearLayout(activity);
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(1),
				LinearLayout.LayoutParams.FILL_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);

		LinearLayout loginBtnCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams loginBtnCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		loginBtnCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10), 0,
				utilityClass.dynamicScalingForWidth(10), 0);
		loginBtnCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		loginBtnCtrLL.setLayoutParams(loginBtnCtrLLp);
		loginBtnCtrLL.setOrientation(LinearLayout.VERTICAL);
		loginBtnCtrLL.setClickable(true);
		// The id is the only link back to this container: onCreate and its delayed runnable both
		// find it through findViewById.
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
		loginText.setText("Confirm");
		loginText.setTextColor(activity.getResources().getColor(
				R.color.white));
		loginText.setShadowLayer(1.0F, 0.0F, 1.0F,
				activity.getResources().getColor(R.color.scoreColor));
		loginText.setTextSize(14.0F);
		loginBtnCtrLL.addView(loginText);
		topTabsCtrLL.addView(loginBtnCtrLL);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A custom title feature has to be requested before setContentView, or Android rejects the
		// request.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Keeps the soft keyboard closed when the screen opens, even though it has a search field.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.favorite_team_list);
		// Created before any view work, because getToken, the URL builder and every scaled size go
		// through it.
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		// Must be set before confirmButtonOnTopBar and the load task, which create views with this
		// reference.
		activity = this;

		String[] paramNames = { "token", "api_key" };
		String[] paramValues = { userToken, "1234" };
		String type = "user/favourites/teams";
		// The token and key become query parameters of the favourites endpoint. The load task
		// reads the resulting URL later.
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		imageLoader = new ImageLoader(getApplicationContext(), this);

		// Installs the custom title layout. This has to happen after setContentView for
		// window_title_txt to be found.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Favorite Teams".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1.0F, 0.0F,
				1.0F, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
		// Clears the top bar so that the Confirm button is its only content besides the separator.
		topTabsCtrLL.removeAllViews();
		
		confirmButtonOnTopBar();
		jsonObjectListForEveryone = new ArrayList<Integer>();
		LinearLayout loginBtnCtrLL = (LinearLayout) activity
				.findViewById(R.id.team_confirm);
		// Tapping Confirm turns its background gray, restores black 300 ms later, and submits the
		// selection at once.
		loginBtnCtrLL.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((LinearLayout) activity.findViewById(R.id.team_confirm))
						.setBackgroundResource(R.drawable.button_confirm_gray);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						((LinearLayout) activity
								.findViewById(R.id.team_confirm))
								.setBackgroundResource(R.drawable.button_confirm_black);
					}
				};

				handler.postDelayed(r, 300L);
				submitFavouriteTeams();
			}
		});

		// Starts loading the team list. Rows and search exist only after this task finishes.
		new FavoriteTeamAsyncTask().execute();
	}

	/**
	 * Rebuilds every row from the given array, which is either the full list or a filtered subset.
	 * Each row is a vertical container. Its first child is a horizontal container holding the
	 * jersey image, the name and a check container, and its second child is a separator. A check
	 * is drawn for each team whose id is in the selection list, so selections survive filtering.
	 * An entry missing a field throws and is skipped by the per-entry catch.
	 */
	void favoriteTeamsListCreater(final JSONArray favouritesTeamsJsonArray) {
		favouriteTeamsListLL.removeAllViews();
		for (int i = 0; i < favouritesTeamsJsonArray.length(); i++) {
			try {
				JSONObject teamDataObj = favouritesTeamsJsonArray
						.getJSONObject(i);

				final String teamNameStr = teamDataObj.getString("name");
				final String teamCode = teamDataObj.getString("code");
				final String imagePath = teamDataObj.getString("photo");
				// team_id is read as a string and parsed. A non-numeric value throws, and that
				// team gets no row.
				final int teamId = Integer.parseInt(teamDataObj
						.getString("team_id"));

				LinearLayout teamCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams teamCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
				teamCtrLL.setLayoutParams(teamCtrLLp);
				teamCtrLL.setOrientation(LinearLayout.VERTICAL);
				teamCtrLL.setClickable(true);
				teamCtrLL.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The row's position in the list container is used as the index into the
						// array this build was given.
						LinearLayout parent = (LinearLayout) v.getParent();
						int childIndex = parent.indexOfChild(v);
						for (int i = 0; i < favouritesTeamsJsonArray.length(); i++) {
							if (childIndex == i) {
								try {
									int teamId = Integer
											.parseInt(favouritesTeamsJsonArray
													.getJSONObject(i)
													.getString("team_id"));

									// Row -> main container -> check container -> check holder
									LinearLayout childToChildToChildToChild = (LinearLayout) ((LinearLayout) ((LinearLayout) ((LinearLayout) parent
											.getChildAt(childIndex))
											.getChildAt(0)).getChildAt(2))
											.getChildAt(0);

									// An id that is already selected is toggled off: the count
									// drops, the check image is removed and the id leaves the
									// list.
									if (jsonObjectListForEveryone
											.contains(teamId)) {
										favouriteTeamsCount = favouriteTeamsCount - 1;
										childToChildToChildToChild
												.removeAllViews();
										// The cast makes this remove(Object), which removes by
										// value. Passing a bare int would call remove(int) and
										// remove by index.
										jsonObjectListForEveryone
												.remove((Integer) teamId);
									} else {
										// Adds the team only while fewer than three are selected.
										// For example, with ids 4, 9 and 12 chosen the count is 3,
										// so tapping a fourth team shows the alert and nothing
										// changes.
										if (favouriteTeamsCount < 3) {
											if (!jsonObjectListForEveryone
													.contains(teamId)) {
												favouriteTeamsCount = favouriteTeamsCount + 1;
												jsonObjectListForEveryone
														.add(teamId);
												isFavouriteTeamArray[i] = true;

												ImageView checkImageImg = new ImageView(
														activity);
												LinearLayout.LayoutParams checkImageImgp = new LinearLayout.LayoutParams(
														utilityClass
																.dynamicScalingForWidth(10),
														utilityClass
																.dynamicScalingForWidth(10));
												checkImageImg
														.setLayoutParams(checkImageImgp);
												checkImageImg
														.setBackgroundResource(R.drawable.option_correct2x);
												childToChildToChildToChild
														.addView(checkImageImg);
												// Stores the id at the tapped row's position. Under
												// a filter, that position counts within the filtered
												// rows.
												selectedteamsIds[i] = teamId;
											}
										} else {
											// The dialog cannot be cancelled by tapping outside
											// it; only OK closes it.
											new AlertDialog.Builder(activity)
													.setMessage(
															"You can select maximum 3 team")
													.setCancelable(false)
													.setPositiveButton(
															"OK",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	dialog.dismiss();
																}
															}).show();
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}
					}
				});

				// This is child 0 of the row. The click handler walks child 0, then child 2, then
				// child 0 to reach the check holder, so the order of the children added below must
				// not change.
				LinearLayout teamMainCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams teamMainCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				teamMainCtrLLp.bottomMargin = utilityClass
						.dynamicScalingForWidth(5);
				teamMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				teamMainCtrLLp.topMargin = utilityClass
						.dynamicScalingForWidth(5);
				teamMainCtrLL.setLayoutParams(teamMainCtrLLp);
				teamMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout imageCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				imageCtrLLp.leftMargin = utilityClass
						.dynamicScalingForWidth(5);
				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
				imageCtrLL.setLayoutParams(imageCtrLLp);
				ImageView image = new ImageView(activity);
				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(25),
						utilityClass.dynamicScalingForWidth(25));
				image.setLayoutParams(imageParams);
				// An empty photo path gets the gray jersey directly. Otherwise the loader fetches
				// the image at 25 by 25 scaled units and uses the jersey as its placeholder.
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
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				teamNameCtrLLp.leftMargin = utilityClass
						.dynamicScalingForWidth(5);
				teamNameCtrLL.setOrientation(LinearLayout.VERTICAL);
				teamNameCtrLL.setLayoutParams(teamNameCtrLLp);

				LinearLayout teamNameLL = new LinearLayout(activity);
				// A fixed scaled width, together with single-line end ellipsizing, truncates long
				// names instead of pushing the check mark off screen.
				LinearLayout.LayoutParams teamNameLLp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(180),
						LinearLayout.LayoutParams.WRAP_CONTENT);
				teamNameLL.setOrientation(LinearLayout.VERTICAL);
				teamNameLL.setLayoutParams(teamNameLLp);

				TextView teamName = new TextView(activity);
				LinearLayout.LayoutParams teamNamep = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Shown as "Name (CODE)", the same two fields the search matches on.
				teamName.setText(teamNameStr + " (" + teamCode + ")");
				teamName.setTypeface(fontBold);
				teamName.setTextColor(getResources().getColor(
						R.color.scoreColor));
				teamName.setShadowLayer(1.0F, 0.0F,
						1.0F, getResources().getColor(R.color.white));
				teamName.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(
						R.dimen.favourite_team));
				teamName.setLines(1);
				teamName.setEllipsize(TextUtils.TruncateAt.END);
				teamName.setLayoutParams(teamNamep);
				teamNameLL.addView(teamName);
				teamNameCtrLL.addView(teamNameLL);
				teamMainCtrLL.addView(teamNameCtrLL);

				// Third child of the main container, right-aligned, holding the check holder that
				// clicks fill or empty.
				LinearLayout checkImageCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams checkImageCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				checkImageCtrLLp.rightMargin = utilityClass
						.dynamicScalingForWidth(10);
				checkImageCtrLL.setGravity(Gravity.RIGHT);
				checkImageCtrLL.setLayoutParams(checkImageCtrLLp);
				checkImageCtrLL.setOrientation(LinearLayout.VERTICAL);
				LinearLayout checkImageLL = new LinearLayout(activity);
				LinearLayout.LayoutParams checkImageLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				checkImageLL.setGravity(Gravity.CENTER_VERTICAL);
				checkImageLL.setLayoutParams(checkImageLLp);
				checkImageLL.setOrientation(LinearLayout.VERTICAL);
				// Resetting the count for every row keeps it equal to the list size after any
				// rebuild, including filtered ones.
				favouriteTeamsCount = jsonObjectListForEveryone.size();
				// The break draws at most one check, even if an id appears twice in the selection
				// list.
				for (int j = 0; j < jsonObjectListForEveryone.size(); j++) {
					int userSelectedteamId = jsonObjectListForEveryone
							.get(j);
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
				// Child 1 of the row, a one-unit divider. It is not on the path the click handler
				// walks.
				LinearLayout teamSepLL = new LinearLayout(activity);
				LinearLayout.LayoutParams teamSepLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						utilityClass.dynamicScalingForWidth(1));
				teamSepLL.setOrientation(LinearLayout.VERTICAL);
				teamSepLL.setLayoutParams(teamSepLLp);
				teamSepLL.setBackgroundResource(R.color.dark_grey);
				teamCtrLL.addView(teamSepLL);
				// Rows are added in array order, which is what lets the click handler use a row's
				// position as its array index.
				favouriteTeamsListLL.addView(teamCtrLL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a comma-separated list of the positive selected ids only.
	 * For example [12, 7] becomes "12,7".
	 */
	private void submitFavouriteTeams() {
		// Cleared first so that pressing Confirm again does not append to the previous join.
		selectedteamsStr = "";
		for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {
			if (jsonObjectListForEveryone.get(i) > 0) {
				if (selectedteamsStr.equals("")) {
					selectedteamsStr = Integer.toString(jsonObjectListForEveryone.get(i));
				} else {
					selectedteamsStr = selectedteamsStr + "," + jsonObjectListForEveryone.get(i);
				}
			}
		}
		// The post runs on a background thread. Its result is handled on the UI thread in
		// onPostExecute.
		AsyncTask<Void, Void, HttpEntity> submitFavouriteTeamsTask = new AsyncTask<Void, Void, HttpEntity>() {
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String favouriteTeamsUrlPath = UtilityClass.API_BASE + "user/favourites/teams/set";
				HttpPost httppost = new HttpPost(favouriteTeamsUrlPath);
				try {
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
					nameValuePairs.add(new BasicNameValuePair("teams", selectedteamsStr));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
					// The ids go as a form-encoded "teams" field. With nothing selected, the field
					// is an empty string.
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse resp = httpclient.execute(httppost);
					HttpEntity entity = resp.getEntity();
					// Buffering reads the whole body now, so onPostExecute can still read it after
					// doInBackground has returned.
					return new BufferedHttpEntity(entity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any network or encoding failure ends here, and a null result leaves the screen
				// open.
				return null;
			}

			@Override
			protected void onPostExecute(HttpEntity resEntity) {
				try {
					// A null entity short-circuits the check. A non-JSON body or a missing
					// "status" throws, the catch prints it, and the activity stays open.
					if (resEntity != null
							&& new JSONObject(EntityUtils.toString(resEntity))
								.getString("status").equals("success")) {
						if (isFromMatchActivity) {
							isFromMatchActivity = false;
							Intent i = new Intent(getApplicationContext(),
									ModifiedCustomTabBarActivity.class);
							startActivity(i);
						} 
						// Any "success" closes this screen, whether or not the tab bar activity
						// was started first.
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		submitFavouriteTeamsTask.execute(null, null, null);
	}
	/**
	 * Loads the full team list and the user's current favourites, then builds the rows and wires
	 * up search.
	 */
	class FavoriteTeamAsyncTask extends AsyncTask<Object, Void, Object> {
		/**
		 * Field initialisers run when the task is constructed in onCreate, after setContentView,
		 * so this lookup finds the bar.
		 */
		ProgressBar favourite_ProgressBar = (ProgressBar) findViewById(R.id.favourite_progress_bar);

		@Override
		protected void onPreExecute() {

			favourite_ProgressBar.setVisibility(View.VISIBLE);

			LinearLayout searchEditTextViewCtrLL = (LinearLayout) findViewById(R.id.text_box_post_ctr);
			// Gives the search box container a fixed scaled width of 190.
			LayoutParams searchEditTextViewCtrLLp = new LayoutParams(
					utilityClass.dynamicScalingForWidth(190),
					LayoutParams.WRAP_CONTENT);
			searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);

			searchEditView = (EditText) findViewById(R.id.search_friends_edit_txt);
			searchBtn = (Button) findViewById(R.id.search_btn);
			// The back button is added only when the screen was not opened with
			// isFromMatchActivity set, and it just finishes this activity.
			if(!isFromMatchActivity) {
				LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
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
					public void onClick(View v) {
						finish();
					}
				});
			}
			// The list container is first bound here, so favoriteTeamsListCreater depends on this
			// step having run.
			favouriteTeamsListLL = (LinearLayout) findViewById(R.id.favorite_list_ctr);
			favouriteTeamsListLL.removeAllViews();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Timing starts before the connectivity check, so the 10-second limit covers the whole
			// fetch and parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// When there is no connection, serverStatus is set to false and the task returns its
			// own empty argument array.
			if (cd.isConnectingToInternet()) {
				String favouritesTeamsJsonString = JsonParserUtility
						.readJsonData(urlPath);
				try {
					JSONObject loginUserJsonObject = new JSONObject(
							favouritesTeamsJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// Any response that parses is returned either way, but only one that took
					// under 10 s marks success. For example, a 12000 ms fetch sets false, and
					// onPostExecute then builds nothing.
					if (elapsedTime < 10000L) {
						serverStatus = true;
						return loginUserJsonObject;
					} else {
						serverStatus = false;
						return loginUserJsonObject;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// Reached when offline or when the body is not JSON. In both cases onPostExecute does
			// not use the result.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			// The bar stays visible unless the success branch hides it.
			favourite_ProgressBar.setVisibility(View.VISIBLE);
			try {
				// Unboxing the static Boolean throws if it was never set, and the outer catch
				// absorbs that.
				if (serverStatus) {
					// Reset right away so that a true left from this load is not read by a later
					// one.
					serverStatus = false;
					favourite_ProgressBar.setVisibility(View.INVISIBLE);
					JSONObject  favouritesTeamsJsonObject = (JSONObject) result;
					// The response must hold data.all with the team objects and data.user with the
					// selected ids. If either is missing, the catch skips the whole build.
					JSONObject  favouritesTeamsJsonDataObject = favouritesTeamsJsonObject.getJSONObject("data");
					favouritesTeamsJsonArray =  favouritesTeamsJsonDataObject.getJSONArray("all");
					userFavouriteTeamsJsonArray =  favouritesTeamsJsonDataObject.getJSONArray("user");
					// The list is not cleared here because onCreate supplies a fresh one. An id
					// that is not numeric is skipped on its own.
					for (int i = 0; i < userFavouriteTeamsJsonArray.length(); i++) {
						try {
							jsonObjectListForEveryone
									.add(Integer.parseInt(userFavouriteTeamsJsonArray.getString(i)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Both arrays are sized to the full team count so that any row position fits.
					isFavouriteTeamArray = new boolean[favouritesTeamsJsonArray.length()];
					selectedteamsIds = new int[favouritesTeamsJsonArray.length()];
					isFavouriteTeamPreviousArray = new boolean[favouritesTeamsJsonArray.length()];

					favoriteTeamsListCreater(favouritesTeamsJsonArray);
					// On a tap, the field is re-read and each team is kept if its name or code
					// starts with the text, ignoring case under the default locale. For example,
					// "ar" keeps a team named "Arsenal" and one coded "ARS". An empty query keeps
					// every team.
					searchBtn.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							newStringSearch = "";
							newStringSearch = newStringSearch + searchEditView.getText();
							newFavoriteTeamJsonArray = new JSONArray();
							for (int k = 0; k < favouritesTeamsJsonArray
									.length(); k++) {
								try {
									JSONObject teamDataObj = favouritesTeamsJsonArray
											.getJSONObject(k);

									String teamNameStr = teamDataObj
											.getString("name");
									String teamCode = teamDataObj
											.getString("code");
									if (teamNameStr
											.toLowerCase(Locale.getDefault()).startsWith(
													newStringSearch.toLowerCase(Locale.getDefault()))
											|| teamCode
													.toLowerCase(Locale.getDefault()).startsWith(
															newStringSearch.toLowerCase(Locale.getDefault()))) {
										newFavoriteTeamJsonArray
												.put(teamDataObj);
									}
								} catch (Exception e) {
								}
							}
							favoriteTeamsListCreater(newFavoriteTeamJsonArray);

						}
					});
					// Runs on every key event from the field. Only key-up refilters, because by
					// then the key-down has already changed the text.
					searchEditView.setOnKeyListener(new OnKeyListener() {
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							newFavoriteTeamJsonArray = new JSONArray();
							if (event.getAction() == KeyEvent.ACTION_UP) {
								// A delete key re-reads the field, so a held or multi-character
								// delete keeps the query in step. On an empty query the string stays empty.
								if (keyCode == KeyEvent.KEYCODE_DEL) {
									if (newStringSearch.length() > 0) {
										newStringSearch = "" + searchEditView.getText();
									} else {
										newStringSearch = newStringSearch.substring(0,
												newStringSearch.length());
									}
								} else {
									newStringSearch = "";
									newStringSearch = newStringSearch + searchEditView.getText();
								}
							} else {
								// Other actions return false without touching the list, so the
								// field handles the key normally.
								return false;
							}
							// Same prefix filter as the search button, applied to the full list
							// each time rather than to the previous result.
							for (int k = 0; k < favouritesTeamsJsonArray
									.length(); k++) {
								try {
									JSONObject teamDataObj = favouritesTeamsJsonArray
											.getJSONObject(k);

									String teamNameStr = teamDataObj
											.getString("name");
									String teamCode = teamDataObj
											.getString("code");
									if (teamNameStr
											.toLowerCase(Locale.getDefault()).startsWith(
													newStringSearch.toLowerCase(Locale.getDefault()))
											|| teamCode
													.toLowerCase(Locale.getDefault()).startsWith(
															newStringSearch.toLowerCase(Locale.getDefault()))) {
										newFavoriteTeamJsonArray
												.put(teamDataObj);
									}
								} catch (Exception e) {
								}
							}
							favoriteTeamsListCreater(newFavoriteTeamJsonArray);
							// Returning false lets the EditText process the key as usual.
							return false;
						}
					});
					favourite_ProgressBar.setVisibility(View.INVISIBLE);
				} else if (serverStatus == false) {
					favourite_ProgressBar.setVisibility(View.VISIBLE);
					Log.i("", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
