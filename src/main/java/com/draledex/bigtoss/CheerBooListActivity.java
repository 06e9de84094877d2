/*
 * Shows two lists of users who reacted to an item: one for cheers and one for boos. Both lists
 * arrive as JSON array strings in the launching intent's extras. onCreate parses them into static
 * fields, sets up a custom title bar and scaling values, and then starts
 * CheersBoosListActivityAsyncTask. That task clears the containers, builds one avatar-and-name row
 * per entry on the UI thread, and ten seconds later calls back into onTaskCompleted to hide the
 * loading bar. The static arrays and the layout containers are the state shared between the
 * activity and its inner task.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheerBooListActivity extends Activity implements OnTaskCompleted {
	static boolean serverStatus;
	static String friendUsername;
	public static String friendId;
	static long totalTime;
	/**
	 * Filled in onCreate from utilityClass.getToken(); nothing else in this class reads it.
	 */
	static String userToken;
	static ProgressDialog friendFriendsListProgressDialog;
	private LinearLayout topTabsCtrLL;
	private Activity activity;
	private LinearLayout cheerListLL, booListLL;
	private Typeface fontBold;
	/**
	 * Static, so the inner task reads whatever onCreate last parsed; if parsing throws, the field
	 * keeps its earlier value, or null on first use.
	 */
	static JSONArray likersJsonDataArray, dislikersJsonDataArray;
	private ModifiedUtilityClass utilityClass;
	private ImageLoader imageLoader;
	/**
	 * Read from the "width_scaling_factor" preference and defaults to 0 when that key was never
	 * stored.
	 */
	private static int widthsclaing;
	/**
	 * Three times widthsclaing; for example, a stored factor of 2 gives 6, and a missing
	 * preference gives 0.
	 */
	private static int SIZE_3;

	

	/**
	 * Starts the analytics activity record; it is paired with activityStop in onStop, so tracking
	 * covers only the time the activity is visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, or the window rejects
		// it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.cheer_boo_list_layout);

		utilityClass = new ModifiedUtilityClass(this);

		Bundle extrasIntent = getIntent().getExtras();

		// The key names here must match the ones the caller used when putting the JSON strings
		// into the intent.
		String likersJsonArray = extrasIntent.getString("likersJsonArray");

		try {
			likersJsonDataArray = new JSONArray(likersJsonArray);
		} catch (JSONException e1) {
			// A malformed string only prints a stack trace, so startup continues and the task
			// later meets whatever likersJsonDataArray holds.
			e1.printStackTrace();
		}

		String dislikersJsonArray = extrasIntent.getString("dislikersJsonArray");
		try {
			dislikersJsonDataArray = new JSONArray(dislikersJsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		userToken = utilityClass.getToken();

		widthsclaing = utilityClass.getPreference().getInt(
				"width_scaling_factor", 0);
		Log.d("widthsclaing", "" + widthsclaing + " .");

		// Derived once per creation from the preference just read.
		SIZE_3 = 3 * widthsclaing;

		// Passes the activity as a second argument, so the loader can reach this screen's context
		// when filling avatar views.
		imageLoader = new ImageLoader(getApplicationContext(), this);
		// Applies the title bar layout, which must happen after setContentView; only then does
		// findViewById find window_title_txt below.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(this.getAssets(),
				"fonts/DroidSans-Bold.ttf");

		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Reactions".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText.setTypeface(fontBold);

		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		activity = this;

		// Started last because the task's field initializer and onPreExecute look up views, and
		// the row builder uses fontBold, utilityClass and imageLoader, all of which are set above.
		new CheersBoosListActivityAsyncTask(this).execute();
	
	}

	/**
	 * Does all of its real work on the UI thread, in onPreExecute and onPostExecute; it uses the
	 * async task only to sequence clearing the screen, filling it, and then hiding the progress
	 * bar through the listener.
	 */
	class CheersBoosListActivityAsyncTask extends
			AsyncTask<Object, Void, Object> {

		/**
		 * A field initializer, so the lookup runs when the task is constructed; the task must
		 * therefore be created after setContentView, or this is null and the constructor fails.
		 */
		ProgressBar friendListProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		private OnTaskCompleted friendListListener;

		/**
		 * Shows the progress bar at construction and keeps the listener, which receives the bar
		 * ten seconds after the rows are built.
		 */
		public CheersBoosListActivityAsyncTask(OnTaskCompleted listener) {
			friendListProgressBar.setVisibility(View.VISIBLE);
			friendListListener = listener;
		}

		/**
		 * Clears the tab strip, the back-button holder and both list containers first, so running
		 * the task again cannot leave duplicate rows or a second back image.
		 */
		@Override
		protected void onPreExecute() {

			topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();

			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);

			ImageView backImage = new ImageView(activity);

			LinearLayout.LayoutParams backImagep = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);

			backBtnCtrLL.addView(backImage);

			// The whole left container, not just the image, acts as the back control and closes
			// this activity.
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			cheerListLL = (LinearLayout) findViewById(R.id.cheer_list_ctr);
			cheerListLL.removeAllViews();

			booListLL = (LinearLayout) findViewById(R.id.boo_list_ctr);
			booListLL.removeAllViews();

		}

		/**
		 * Returns its arguments unchanged; no background work is done, and onPostExecute ignores
		 * the result.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			return params;
		}

		/**
		 * Builds the cheer list from likersJsonDataArray and the boo list from
		 * dislikersJsonDataArray; each entry needs "name", "username" and "photo" keys.
		 */
		@Override
		protected void onPostExecute(Object result) {

			try {
				
				// A non-empty array gets one row per entry; an empty one gets a single centered
				// message instead.
				if (likersJsonDataArray.length() > 0) {
					for (int i = 0; i < likersJsonDataArray.length(); i++) {
						JSONObject commentLikerJsonObj = likersJsonDataArray
								.getJSONObject(i);
						// getString throws JSONException when a key is missing; the outer catch
						// then stops the rest of both lists but still schedules the progress-bar
						// hide.
						String name = commentLikerJsonObj.getString("name");
						String commentorName = commentLikerJsonObj
								.getString("username");
						String imagePath = commentLikerJsonObj
								.getString("photo");

						// Each row is a vertical wrapper that holds the horizontal
						// avatar-and-names line and a thin border below it.
						LinearLayout mainCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams mainCtrLLp = new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT);
						mainCtrLL.setLayoutParams(mainCtrLLp);
						mainCtrLL.setOrientation(LinearLayout.VERTICAL);

						LinearLayout commentorCtrLL = new LinearLayout(activity);

						LinearLayout.LayoutParams commentorCtrLLp = new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT);
						// Margins and sizes go through dynamicScalingForWidth, so the same design
						// values adapt to the device width.
						commentorCtrLLp.bottomMargin = utilityClass
								.dynamicScalingForWidth(5);
						commentorCtrLLp.topMargin = utilityClass
								.dynamicScalingForWidth(5);
						commentorCtrLL.setLayoutParams(commentorCtrLLp);
						commentorCtrLL.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout imageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imageCtrLLp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						imageCtrLLp.setMargins(
								utilityClass.dynamicScalingForWidth(10), 0,
								utilityClass.dynamicScalingForWidth(10), 0);
						imageCtrLL.setOrientation(LinearLayout.VERTICAL);
						imageCtrLL.setLayoutParams(imageCtrLLp);

						// The avatar is a 30-by-30 scaled square; the same size is passed to the
						// image loader so the fetched bitmap fits the view.
						RoundedImageView image = new RoundedImageView(activity);
						LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(30),
								utilityClass.dynamicScalingForWidth(30));
						image.setLayoutParams(imageParams1);

						// An empty "photo" string means there is no image to fetch; cheer rows
						// then show the gray jersey drawable, while the loader call uses
						// profile_image2x for its own fallback.
						if (!imagePath.equals("")) {
							imageLoader.DisplayImage(imagePath, image,
									utilityClass.dynamicScalingForWidth(30),
									utilityClass.dynamicScalingForWidth(30),
									R.drawable.profile_image2x);
						} else
							image.setBackgroundResource(R.drawable.jersey_gray2x);

						imageCtrLL.addView(image);

						commentorCtrLL.addView(imageCtrLL);

						LinearLayout commentorNameCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams commentorNameCtrLLp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);

						commentorNameCtrLLp.leftMargin = utilityClass
								.dynamicScalingForWidth(5);
						commentorNameCtrLL.setOrientation(LinearLayout.VERTICAL);
						commentorNameCtrLL.setLayoutParams(commentorNameCtrLLp);

						TextView commentorNameTextView = new TextView(activity);
						LinearLayout.LayoutParams commentorNameTextViewp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);

						commentorNameTextView.setLayoutParams(commentorNameTextViewp);

						// The username gets an "@" prefix, so "fan1" shows as "@fan1"; the display
						// name below it is upper-cased, so "Ann Lee" becomes "ANN LEE".
						commentorNameTextView.setText("@" + commentorName);
						commentorNameTextView.setTypeface(fontBold);
						commentorNameTextView.setTextColor(getResources()
								.getColor(R.color.scoreColor));
						commentorNameTextView
								.setShadowLayer(1, 0, 1, getResources()
										.getColor(R.color.white));

						commentorNameTextView.setTextSize(
								TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(
												R.dimen.CheerbooList_16));
						// Both name lines are held to a single line, so long names cannot change
						// the row height.
						commentorNameTextView.setLines(1);

						commentorNameCtrLL.addView(commentorNameTextView);

						TextView NameTextView = new TextView(activity);
						LinearLayout.LayoutParams NameTextViewp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						NameTextView.setText(name.toUpperCase());
						NameTextView.setTypeface(fontBold);
						NameTextView.setTextColor(getResources().getColor(
								R.color.team_name));
						NameTextView.setShadowLayer(1, 0, 1, getResources()
								.getColor(R.color.white));
						NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								activity.getResources().getDimension(
										R.dimen.CheerbooList_14));

						NameTextView.setLines(1);
						NameTextView.setLayoutParams(NameTextViewp);

						commentorNameCtrLL.addView(NameTextView);

						commentorCtrLL.addView(commentorNameCtrLL);

						mainCtrLL.addView(commentorCtrLL);

						LinearLayout bottomBorderCtrLL = new LinearLayout(
								activity);
						// The border is a full-width strip one scaled unit tall, colored by its
						// background resource.
						LinearLayout.LayoutParams bottomBorderCtrLLp = new LayoutParams(
								LayoutParams.FILL_PARENT,
								utilityClass.dynamicScalingForWidth(1));
						bottomBorderCtrLL.setLayoutParams(bottomBorderCtrLLp);
						bottomBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
						bottomBorderCtrLL
								.setBackgroundResource(R.color.buzz_grey_border);

						mainCtrLL.addView(bottomBorderCtrLL);

						cheerListLL.addView(mainCtrLL);
					}
				} else {
					// Shown when nobody cheered; its height is a fixed 40 scaled units and the
					// text is centered.
					TextView noUserFoundTxt = new TextView(activity);
					LinearLayout.LayoutParams noUserFoundTxtp = new LayoutParams(
							LayoutParams.FILL_PARENT,
							utilityClass.dynamicScalingForWidth(40));
					noUserFoundTxt.setLayoutParams(noUserFoundTxtp);
					noUserFoundTxt.setGravity(Gravity.CENTER);
					noUserFoundTxt.setText("No one has Cheer'd this activity");
					noUserFoundTxt.setPadding(utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5));
					noUserFoundTxt.setTypeface(fontBold);
					noUserFoundTxt.setTextColor(activity.getResources()
							.getColor(R.color.team_name));
					noUserFoundTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.CheerbooList_14));
					cheerListLL.addView(noUserFoundTxt);

				}
				
				

				// Mirrors the cheer loop but appends to booListLL; the key reading order differs,
				// but each key is still required.
				if (dislikersJsonDataArray.length() > 0) {
					for (int i = 0; i < dislikersJsonDataArray.length(); i++) {

						JSONObject commentLikerJsonObj = dislikersJsonDataArray
								.getJSONObject(i);

						String commentorName = commentLikerJsonObj
								.getString("username");
						
						String imagePath = commentLikerJsonObj
								.getString("photo");
						
						String name = commentLikerJsonObj.getString("name");
						
						LinearLayout mainCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams mainCtrLLp = new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT);
						mainCtrLL.setLayoutParams(mainCtrLLp);
						mainCtrLL.setOrientation(LinearLayout.VERTICAL);

						LinearLayout commentorCtrLL = new LinearLayout(
								activity);
						
						LinearLayout.LayoutParams commentorCtrLLp = new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT);
						commentorCtrLLp.bottomMargin = utilityClass
								.dynamicScalingForWidth(5);
						commentorCtrLLp.topMargin = utilityClass
								.dynamicScalingForWidth(5);
						commentorCtrLL.setLayoutParams(commentorCtrLLp);
						commentorCtrLL.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout imageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imageCtrLLp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						imageCtrLLp.leftMargin = utilityClass
								.dynamicScalingForWidth(10);
						imageCtrLLp.rightMargin = utilityClass
								.dynamicScalingForWidth(10);
						imageCtrLL.setOrientation(LinearLayout.VERTICAL);
						imageCtrLL.setLayoutParams(imageCtrLLp);

						RoundedImageView image = new RoundedImageView(activity);
						LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(30),
								utilityClass.dynamicScalingForWidth(30));
						image.setLayoutParams(imageParams1);

						// Unlike cheer rows, a boo row with no photo falls back to profile_image2x
						// instead of the jersey image.
						if (!imagePath.equals("")) {
							imageLoader.DisplayImage(imagePath, image,
									utilityClass.dynamicScalingForWidth(30),
									utilityClass.dynamicScalingForWidth(30),
									R.drawable.profile_image2x);
						} else
							image.setBackgroundResource(R.drawable.profile_image2x);

						imageCtrLL.addView(image);

						commentorCtrLL.addView(imageCtrLL);

						LinearLayout commentorNameCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams commentorNameCtrLLp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);

						commentorNameCtrLLp.leftMargin = utilityClass
								.dynamicScalingForWidth(5);

						commentorNameCtrLL.setOrientation(LinearLayout.VERTICAL);
						commentorNameCtrLL.setLayoutParams(commentorNameCtrLLp);

						TextView commentorNameTextView = new TextView(activity);
						LinearLayout.LayoutParams commentorNameTextViewp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								
								LayoutParams.WRAP_CONTENT);
						
						commentorNameTextView.setText("@" + commentorName);
						commentorNameTextView.setTypeface(fontBold);
						commentorNameTextView.setTextColor(getResources()
								.getColor(R.color.scoreColor));
						commentorNameTextView
								.setShadowLayer(1, 0, 1, getResources()
										.getColor(R.color.white));
						commentorNameTextView.setTextSize(
								TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(
												R.dimen.CheerbooList_16));
						commentorNameTextView.setLines(1);
						commentorNameTextView.setLayoutParams(commentorNameTextViewp);
						commentorNameCtrLL.addView(commentorNameTextView);

						TextView NameTextView = new TextView(activity);
						LinearLayout.LayoutParams NameTextViewp = new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						NameTextView.setText(name.toUpperCase());
						NameTextView.setTypeface(fontBold);
						NameTextView.setTextColor(getResources().getColor(
								R.color.team_name));
						NameTextView.setShadowLayer(1, 0, 1, getResources()
								.getColor(R.color.white));
						NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								activity.getResources().getDimension(
										R.dimen.CheerbooList_14));
						NameTextView.setLines(1);
						NameTextView.setLayoutParams(NameTextViewp);
						commentorNameCtrLL.addView(NameTextView);

						commentorCtrLL.addView(commentorNameCtrLL);
						mainCtrLL.addView(commentorCtrLL);

						LinearLayout bottomBorderCtrLL = new LinearLayout(
								activity);
						LinearLayout.LayoutParams bottomBorderCtrLLp = new LayoutParams(
								LayoutParams.FILL_PARENT,
								utilityClass.dynamicScalingForWidth(1));
						bottomBorderCtrLL.setLayoutParams(bottomBorderCtrLLp);
						bottomBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
						bottomBorderCtrLL
								.setBackgroundResource(R.color.buzz_grey_border);

						mainCtrLL.addView(bottomBorderCtrLL);

						booListLL.addView(mainCtrLL);
					}
				} else {
					// The boo empty-state message uses the same styling as the cheer one.
					TextView noUserFoundTxt = new TextView(activity);
					LinearLayout.LayoutParams noUserFoundTxtp = new LayoutParams(
							LayoutParams.FILL_PARENT,
							utilityClass.dynamicScalingForWidth(40));
					noUserFoundTxt.setLayoutParams(noUserFoundTxtp);
					noUserFoundTxt.setGravity(Gravity.CENTER);
					noUserFoundTxt.setText("No one has Boo'd this activity");
					noUserFoundTxt.setPadding(utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5));
					noUserFoundTxt.setTypeface(fontBold);
					noUserFoundTxt.setTextColor(activity.getResources()
							.getColor(R.color.team_name));
					noUserFoundTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							activity.getResources().getDimension(
									R.dimen.CheerbooList_14));
					booListLL.addView(noUserFoundTxt);

					// Only the empty boo list adds a border below its message; the empty cheer
					// list does not.
					LinearLayout bottomBorderCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams bottomBorderCtrLLp = new LayoutParams(
							LayoutParams.FILL_PARENT,
							utilityClass.dynamicScalingForWidth(1));
					bottomBorderCtrLL.setLayoutParams(bottomBorderCtrLLp);
					bottomBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
					bottomBorderCtrLL
							.setBackgroundResource(R.color.buzz_grey_border);

					booListLL.addView(bottomBorderCtrLL);

				}

			} catch (Exception e) {
				// Catches anything thrown while building, including a null array from failed
				// parsing, so the screen stays open with whatever rows were added so far.
				e.printStackTrace();
			}

			// Hide the progress bar after a fixed delay
			Handler handler = new Handler();

			// Created on the UI thread, so the handler runs the runnable there as well, where
			// touching the progress bar is allowed.
			Runnable lauchCompletionDialogTask = new Runnable() {
				@Override
				public void run() {
					friendListListener
							.onTaskCompleted(friendListProgressBar);

				}
			};
			// The bar stays visible for 10000 ms after the rows are added, no matter how quickly
			// they were built.
			handler.postDelayed(lauchCompletionDialogTask, 10000);
		}

	}

	/**
	 * Expects the ProgressBar that the task passes in; the cast fails for any other type of
	 * result.
	 */
	@Override
	public void onTaskCompleted(Object result) {
		((ProgressBar) result).setVisibility(View.GONE);
		Log.d("onTaskCompleted", "yes");
	}
	

}
