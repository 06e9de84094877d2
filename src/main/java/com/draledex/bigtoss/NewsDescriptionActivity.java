/*
 * Loads one news article from the "news/details" request and draws it into this screen, then hides
 * the loading bar and closes any dialog a caller left showing. onCreate picks the article id,
 * builds the request URL, sets up the title bar and back button, and starts
 * NewsDescriptionAsyncTask last. That task fetches and parses the JSON in the background. Its
 * onPostExecute fills the views on the UI thread and then calls back onTaskCompleted with its
 * progress bar. The static serverStatus flag carries the outcome from the background step to
 * onPostExecute and is shared by every instance of this activity.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
 * One news article: headline, source and date, picture and the whole text, with a button that
 * opens the full story on the web. The article is the extra "newsId", or the static newsId when
 * the caller sets that instead; such a caller may also leave a loading dialog showing, which is
 * closed once the article has loaded.
 */
public class NewsDescriptionActivity extends Activity implements OnTaskCompleted {

	/**
	 * Static, so it lasts beyond one instance: a launch without the extra shows whatever id a
	 * caller set or the previous launch left here.
	 */
	static String newsId;
	/**
	 * onTaskCompleted closes it and sets it back to null, so a later article does not dismiss the
	 * same dialog again.
	 */
	static ProgressDialog newsDescriptionProgressDialog;
	/**
	 * True only when the reply parsed as JSON within 10 seconds; onPostExecute draws nothing
	 * unless it is set.
	 */
	private static boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private ImageLoader imageLoader;
	private Activity activity;
	/**
	 * Built once in onCreate and then read by the background thread.
	 */
	private String urlPath = "";
	private Typeface font, fontBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.news_description_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		activity = this;
		utilityClass = new ModifiedUtilityClass(this);
		imageLoader = new ImageLoader(getApplicationContext(), this);
		Bundle b = getIntent().getExtras();
		// The extra takes precedence over the static field, and it also overwrites the field for
		// later launches that carry no extra.
		if (b != null && b.getString("newsId") != null) {
			newsId = b.getString("newsId");
		}
		String[] paramNames = { "token", "api_key", "news_id" };
		// The values follow the order of paramNames; newsId may still be null here if neither the
		// extra nor the static field was set.
		String[] paramValues = { utilityClass.getToken(), "1234", newsId };
		urlPath = utilityClass.getRequestUrl("news/details", paramNames, paramValues);

		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("News".toUpperCase());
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

		// The task starts last so the URL, fonts and utility object exist before it runs; this
		// activity is its completion listener.
		new NewsDescriptionAsyncTask(this).execute();
	}

	/**
	 * obj is the progress bar the task passes in, so the cast depends on that caller.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
		// The dialog a caller left showing goes once the article is drawn (or could not be).
		if (newsDescriptionProgressDialog != null) {
			newsDescriptionProgressDialog.dismiss();
			newsDescriptionProgressDialog = null;
		}
	}

	/**
	 * Loads the article off the UI thread; a reply slower than 10 seconds draws nothing.
	 */
	class NewsDescriptionAsyncTask extends AsyncTask<Object, Void, Object> {
		private OnTaskCompleted newsListener;
		/**
		 * A field initializer, so it runs when the task is constructed in onCreate, on the UI
		 * thread, against the activity's layout.
		 */
		ProgressBar newsProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		public NewsDescriptionAsyncTask(OnTaskCompleted listener) {
			newsProgressBar.setVisibility(View.VISIBLE);
			newsListener = listener;
		}

		@Override
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Reset first, so going offline or getting a bad reply leaves it false.
			serverStatus = false;
			if (cd.isConnectingToInternet()) {
				String newsJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject newsJsonObject = new JSONObject(newsJsonString);
					// The timer covers the connection check, the download and the parse together,
					// e.g. 4000 ms of download plus 7000 ms of parsing gives 11000 ms and leaves
					// the flag false.
					serverStatus = System.currentTimeMillis() - startTime < 10000;
					return newsJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Not a JSONObject, but onPostExecute only casts the result when serverStatus is true,
			// and that is set only on the path that returns the parsed object.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Cleared straight away so the flag does not carry over to another task.
					serverStatus = false;
					// Expects {"data":{"news":{...}}}; a missing key throws JSONException, caught
					// below, and the views keep their layout defaults.
					JSONObject newsJsonObject = ((JSONObject) result).getJSONObject("data").getJSONObject("news");
					final String headline = newsJsonObject.getString("headline");
					final String newsUrl = newsJsonObject.getString("url");
					String photo = newsJsonObject.getString("photo");

					TextView headlineText = (TextView) findViewById(R.id.headline_txt);
					headlineText.setText(headline);
					headlineText.setTypeface(fontBold);
					headlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_16));

					TextView sourceAndDateText = (TextView) findViewById(R.id.source_and_display_date_text);
					sourceAndDateText.setText(newsJsonObject.getString("source") + " | " + newsJsonObject.getString("display_date"));
					sourceAndDateText.setTypeface(font);
					sourceAndDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_10));

					ImageView newsImage = (ImageView) findViewById(R.id.news_image_view);
					// The picture box is 220 by 120 units, scaled to the screen width; the loader
					// gets the same sizes.
					LinearLayout.LayoutParams newsImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(220), utilityClass.dynamicScalingForWidth(120));
					newsImagep.topMargin = utilityClass.dynamicScalingForWidth(5);
					newsImage.setLayoutParams(newsImagep);
					// An article without a picture shows the news placeholder.
					if (!photo.equals("")) {
						imageLoader.DisplayImage(photo, newsImage, utilityClass.dynamicScalingForWidth(220), utilityClass.dynamicScalingForWidth(120), R.drawable.news_placeholder2x);
					} else {
						newsImage.setBackgroundResource(R.drawable.news_placeholder2x);
					}

					LinearLayout newsDescCtrLL = (LinearLayout) findViewById(R.id.news_desc_ctr);
					// Emptied first so the container holds only this article's text.
					newsDescCtrLL.removeAllViews();
					TextView descriptionText = new TextView(activity);
					LinearLayout.LayoutParams descriptionTextp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					descriptionTextp.topMargin = utilityClass.dynamicScalingForWidth(5);
					descriptionText.setLayoutParams(descriptionTextp);
					descriptionText.setText(newsJsonObject.getString("description"));
					descriptionText.setTypeface(font);
					descriptionText.setTextColor(getResources().getColor(R.color.news_desc_txt_clr));
					descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_12));
					newsDescCtrLL.addView(descriptionText);

					// The full story is the article's page on the web, shown as news with its
					// bottom bar.
					if (!newsUrl.equals("")) {
						TextView fullStoryBtn = (TextView) findViewById(R.id.full_story_btn);
						fullStoryBtn.setTypeface(fontBold);
						fullStoryBtn.setVisibility(View.VISIBLE);
						fullStoryBtn.setClickable(true);
						fullStoryBtn.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								Intent newIntent = new Intent(activity.getBaseContext(), WebViewActivity.class);
								Bundle b = new Bundle();
								b.putString("webViewTitle", headline);
								b.putString("webUrl", newsUrl);
								b.putBoolean("isFromNews", true);
								b.putBoolean("isBottomCtrNeeded", true);
								newIntent.putExtras(b);
								// Clicks are blocked for 1000 ms so a quick double tap cannot
								// start two web screens; the posted runnable turns them back on.
								v.setClickable(false);
								Handler handler = new Handler();
								Runnable r = new Runnable() {
									public void run() {
										v.setClickable(true);
									}
								};
								handler.postDelayed(r, 1000);
								activity.startActivity(newIntent);
							}
						});
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Called outside the try, so the bar hides and the dialog closes after a timeout or a
			// parse error as well as after success.
			newsListener.onTaskCompleted(newsProgressBar);
		}
	}
}
