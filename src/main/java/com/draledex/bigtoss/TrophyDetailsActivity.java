/*
 * Shows one trophy in three steps. onCreate settles which trophy to load, from the intent or the
 * static trophyId, and records a push-notification opening. It then builds the "user/trophy" URL
 * and the title bar and starts TrophyAsyncTask. That task fetches the JSON off the UI thread and,
 * when the reply parsed within 10 seconds, fills the image and the two texts. On every outcome it
 * hands its progress bar to onTaskCompleted, which hides it.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One trophy: its picture, name and what it was won for, from "user/trophy". The trophy is the
 * extra "trophy_id", or the static trophyId when the caller sets that instead. A push
 * notification opens it with "FROM_GCM".
 */
public class TrophyDetailsActivity extends Activity implements OnTaskCompleted {

	/**
	 * Static, so it keeps the last trophy loaded; an intent without "trophy_id" loads that one
	 * again.
	 */
	static String trophyId;
	/**
	 * Shared by every instance; doInBackground sets it only after a reply parsed in time, and
	 * onPostExecute clears it as it reads it.
	 */
	private static boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private ImageLoader imageLoader;
	private Activity activity;
	private String urlPath = "";
	private Typeface font, fontBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.trophy_details);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		activity = this;
		utilityClass = new ModifiedUtilityClass(this);
		imageLoader = new ImageLoader(getApplicationContext(), this);
		Bundle b = getIntent().getExtras();
		// Both checks are needed: an intent may carry no extras at all, or extras without this
		// key.
		if (b != null && b.getString("trophy_id") != null) {
			trophyId = b.getString("trophy_id");
		}
		// The flag is cleared on the intent so the push-click state is set only once.
		if (getIntent().getBooleanExtra("FROM_GCM", false)) {
			getIntent().putExtra("FROM_GCM", false);
			// Set to true only on a push opening; this screen never sets it back.
			AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
			Log.d("FROM_GCM", "yes");
		} else {
			Log.d("FROM_GCM", "no");
		}
		// Paired with paramValues by index; trophyId must be settled above before this line runs.
		String[] paramNames = { "token", "api_key", "trophy_id" };
		String[] paramValues = { utilityClass.getToken(), "1234", trophyId };
		urlPath = utilityClass.getRequestUrl("user/trophy", paramNames, paramValues);

		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Trophy".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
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

		// Started last, since the task's constructor finds the progress bar in the layout set
		// above.
		new TrophyAsyncTask(this).execute();
	}

	/**
	 * TrophyAsyncTask passes its ProgressBar here; the cast assumes that.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
	}

	/**
	 * Loads the trophy off the UI thread; a reply slower than 10 seconds draws nothing.
	 */
	class TrophyAsyncTask extends AsyncTask<Object, Void, Object> {
		private OnTaskCompleted trophyListener;
		/**
		 * Found when the task is constructed on the UI thread, and shown at once by the
		 * constructor.
		 */
		ProgressBar trophyProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		public TrophyAsyncTask(OnTaskCompleted listener) {
			trophyProgressBar.setVisibility(View.VISIBLE);
			trophyListener = listener;
		}

		@Override
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			serverStatus = false;
			if (cd.isConnectingToInternet()) {
				String trophyJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject trophyJsonObject = new JSONObject(trophyJsonString);
					// A reply taking 10000 ms or more still parses but leaves the flag false, so
					// nothing is drawn: 9500 ms draws, 10500 ms does not.
					serverStatus = System.currentTimeMillis() - startTime < 10000;
					return trophyJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Returned when offline or when the text doesn't parse; the flag stays false, so it is
			// never cast.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					serverStatus = false;
					// A missing "data", "name", "photo" or "unlocked_description" throws before
					// any view changes, so the layout keeps its defaults.
					JSONObject trophyJsonDataObject = ((JSONObject) result).getJSONObject("data");
					String trophyName = trophyJsonDataObject.getString("name");
					String imagePath = trophyJsonDataObject.getString("photo");
					String unlockedDesc = trophyJsonDataObject.getString("unlocked_description");

					ImageView trophyImage = (ImageView) findViewById(R.id.trophy_img);
					// An 80-unit square, scaled to the screen width, set before the image is
					// loaded into it.
					LinearLayout.LayoutParams trophyImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), utilityClass.dynamicScalingForWidth(80));
					trophyImage.setLayoutParams(trophyImagep);
					// A trophy without a picture shows the trophy placeholder.
					if (!imagePath.equals("")) {
						imageLoader.DisplayImage(imagePath, trophyImage, utilityClass.dynamicScalingForWidth(80), utilityClass.dynamicScalingForWidth(80), R.drawable.trophy_placeholder2x);
					} else {
						trophyImage.setBackgroundResource(R.drawable.trophy_placeholder2x);
					}

					TextView trophyNameText = (TextView) findViewById(R.id.trophy_name_txt);
					trophyNameText.setText(trophyName);
					trophyNameText.setTypeface(fontBold);
					trophyNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_16));

					TextView trophyDescText = (TextView) findViewById(R.id.trophy_desc_txt);
					trophyDescText.setText(unlockedDesc);
					trophyDescText.setTypeface(font);
					trophyDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_12));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try, so the bar hides even when the reply was late, empty or malformed.
			trophyListener.onTaskCompleted(trophyProgressBar);
		}
	}
}
