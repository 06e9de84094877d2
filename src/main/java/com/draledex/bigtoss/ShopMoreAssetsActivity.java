/*
 * Builds the shop screen in three stages. onCreate builds the "shop/assets" URL from the stored
 * token, sets up the custom title bar and back button, then starts ShopAssetsAsyncTask. That task
 * fetches the list off the UI thread and splits it into two containers, one row per asset made by
 * assetRow. A row's buy button hands the asset id to InAppBilling, and a paid result starts
 * PurchaseAsyncTask, which posts the receipt; on a "success" status it raises the static flag and
 * closes the screen. The activity is its own OnTaskCompleted listener, so a load ends by hiding
 * the progress bar the task passes in.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import billing.InAppBilling;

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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop: karma packs and power-ups from "shop/assets", each bought through the app store's
 * in-app billing. A paid purchase is handed to the server ("shop/purchase") to be credited;
 * then shopKarmaSuccessfully tells the bet screen that opened the shop to reload.
 */
public class ShopMoreAssetsActivity extends Activity implements OnTaskCompleted {

	/**
	 * Static, so it outlives this screen; this file only ever sets it to true and nothing here
	 * clears it.
	 */
	static boolean shopKarmaSuccessfully = false;
	/**
	 * One flag for every instance of this screen: doInBackground sets it only after a reply parsed
	 * in time, and onPostExecute clears it as it reads it, so each reply's result is used once.
	 */
	private static boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private InAppBilling inAppBilling;
	private Activity activity;
	/**
	 * Read once in onCreate; both the asset list URL and every purchase post use this value.
	 */
	private String userToken;
	/**
	 * Holds the full GET URL, with the token and api_key already escaped into its query.
	 */
	private String urlPath = "";
	private Typeface font, fontBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.shop_more_assets);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		activity = this;
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		inAppBilling = new InAppBilling(this);
		// Names and values are paired by index, so both arrays must keep the same order and
		// length.
		String[] paramNames = { "token", "api_key" };
		String[] paramValues = { userToken, "1234" };
		urlPath = utilityClass.getRequestUrl("shop/assets", paramNames, paramValues);

		// Loaded once here and reused by every row that assetRow builds.
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Shop".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Clears whatever the title bar layout holds on the left, so only the back image shows
		// there.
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

		// Started last, because the task's constructor looks up the progress bar and so must run
		// after setContentView.
		new ShopAssetsAsyncTask(this).execute();
	}

	/**
	 * ShopAssetsAsyncTask passes its ProgressBar here; the cast assumes that.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
	}

	/**
	 * One row of the shop: the asset's name and description (and the karma a pack gives), with a
	 * button showing its price that starts the purchase.
	 */
	private LinearLayout assetRow(final JSONObject assetJsonObject) throws JSONException {
		// getString throws for a missing key; the caller catches that per row, so one malformed
		// asset drops only its own row.
		final String assetId = assetJsonObject.getString("asset_id");
		boolean isKarma = assetJsonObject.getString("type").equals("karma");

		LinearLayout assetCtrLL = new LinearLayout(this);
		LinearLayout.LayoutParams assetCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		assetCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(2);
		assetCtrLL.setLayoutParams(assetCtrLLp);
		assetCtrLL.setOrientation(LinearLayout.HORIZONTAL);
		assetCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		assetCtrLL.setBackgroundResource(R.color.white);
		assetCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));

		// Only karma packs get the coin icon, so power-up rows start with their text.
		if (isKarma) {
			ImageView karmaImage = new ImageView(this);
			LinearLayout.LayoutParams karmaImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
			karmaImagep.rightMargin = utilityClass.dynamicScalingForWidth(5);
			karmaImage.setLayoutParams(karmaImagep);
			karmaImage.setBackgroundResource(R.drawable.karma_coins_45);
			assetCtrLL.addView(karmaImage);
		}

		LinearLayout assetDetailsCtrLL = new LinearLayout(this);
		// Width 0 with weight 1 lets the text take all the width left between the icon and the
		// price button.
		LinearLayout.LayoutParams assetDetailsCtrLLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		assetDetailsCtrLL.setLayoutParams(assetDetailsCtrLLp);
		assetDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

		TextView nameText = new TextView(this);
		// A karma asset named "Gold Pack" with karma "500" is titled "Gold Pack (+500 KARMA)";
		// other types show the name alone, and a karma row without "karma" throws and is skipped.
		nameText.setText(assetJsonObject.getString("name") + (isKarma ? " (+" + assetJsonObject.getString("karma") + " KARMA)" : ""));
		nameText.setTypeface(fontBold);
		nameText.setTextColor(getResources().getColor(R.color.scoreColor));
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_14));
		assetDetailsCtrLL.addView(nameText);

		TextView descriptionText = new TextView(this);
		descriptionText.setText(assetJsonObject.getString("description"));
		descriptionText.setTypeface(font);
		descriptionText.setTextColor(getResources().getColor(R.color.dark_grey));
		descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_12));
		assetDetailsCtrLL.addView(descriptionText);
		assetCtrLL.addView(assetDetailsCtrLL);

		Button buyBtn = new Button(this);
		buyBtn.setText(assetJsonObject.getString("price"));
		buyBtn.setTypeface(fontBold);
		buyBtn.setTextColor(getResources().getColor(R.color.white));
		buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.me_12));
		buyBtn.setBackgroundResource(R.drawable.black_bg_button_border);
		buyBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Disabled until billing reports back, so a second tap can't start a second
				// purchase from the same row.
				v.setClickable(false);
				inAppBilling.purchase(assetId, new InAppBilling.OnPurchaseFinished() {
					@Override
					public void onPurchaseFinished(String productId, boolean paid, String receipt) {
						// Re-enabled whether or not the payment went through, so a cancelled
						// purchase can be tried again.
						v.setClickable(true);
						if (paid) {
							// The product id reported by billing, not the row's assetId, is what
							// the server is asked to credit.
							new PurchaseAsyncTask(productId, receipt).execute();
						} else {
							Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		assetCtrLL.addView(buyBtn);
		return assetCtrLL;
	}

	/**
	 * Loads the assets off the UI thread; karma packs go in the in-app list, power-ups in the
	 * other. A reply slower than 10 seconds draws nothing.
	 */
	class ShopAssetsAsyncTask extends AsyncTask<Object, Void, Object> {
		/**
		 * The activity itself; its onTaskCompleted hides the bar.
		 */
		private OnTaskCompleted shopListener;
		/**
		 * Looked up when the task is constructed on the UI thread, so the layout must already be
		 * set.
		 */
		ProgressBar shopProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		public ShopAssetsAsyncTask(OnTaskCompleted listener) {
			shopProgressBar.setVisibility(View.VISIBLE);
			shopListener = listener;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Timed from before the connection check, so the 10 seconds cover the whole check,
			// fetch and parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			serverStatus = false;
			if (cd.isConnectingToInternet()) {
				String shopJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject shopJsonObject = new JSONObject(shopJsonString);
					// A reply that parses but took 10000 ms or more leaves the flag false: 12000
					// ms elapsed gives false, and nothing is drawn.
					serverStatus = System.currentTimeMillis() - startTime < 10000;
					return shopJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// With no connection or unparseable text the params array comes back; the flag stays
			// false, so onPostExecute never casts it.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					serverStatus = false;
					// This cast is reached only when the flag is true, and the flag turns true
					// only on the path that returns a JSONObject.
					JSONArray assetsJsonArray = ((JSONObject) result).getJSONObject("data").getJSONArray("assets");
					LinearLayout karmaCtrLL = (LinearLayout) findViewById(R.id.shop_more_assets_from_in_app_ctr);
					LinearLayout powerUpsCtrLL = (LinearLayout) findViewById(R.id.shop_more_assets_ctr);
					// Both lists are emptied only when new data arrived; a failed or slow load
					// keeps whatever rows were shown before.
					karmaCtrLL.removeAllViews();
					powerUpsCtrLL.removeAllViews();
					for (int i = 0; i < assetsJsonArray.length(); i++) {
						try {
							JSONObject assetJsonObject = assetsJsonArray.getJSONObject(i);
							// Any type other than "karma" counts as a power-up.
							if (assetJsonObject.getString("type").equals("karma")) {
								karmaCtrLL.addView(assetRow(assetJsonObject));
							} else {
								powerUpsCtrLL.addView(assetRow(assetJsonObject));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try, so the progress bar is hidden on every outcome, errors included.
			shopListener.onTaskCompleted(shopProgressBar);
		}
	}

	/**
	 * Hands a paid purchase and its receipt to the server, which credits the asset. Only then
	 * is the purchase done: the flag is set and the shop closes.
	 */
	class PurchaseAsyncTask extends AsyncTask<Void, Void, HttpEntity> {
		private String assetId, receipt;

		public PurchaseAsyncTask(String assetId, String receipt) {
			this.assetId = assetId;
			this.receipt = receipt;
		}

		@Override
		protected HttpEntity doInBackground(Void... params) {
			// Posted as a form straight to API_BASE rather than through getRequestUrl, so the
			// token and receipt travel in the body.
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "shop/purchase");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
				nameValuePairs.add(new BasicNameValuePair("token", userToken));
				nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
				nameValuePairs.add(new BasicNameValuePair("asset_id", assetId));
				nameValuePairs.add(new BasicNameValuePair("receipt", receipt));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse resp = httpclient.execute(httppost);
				// The entity is returned unread and parsed in onPostExecute.
				return resp.getEntity();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A network failure yields null, and onPostExecute then does nothing.
			return null;
		}

		@Override
		protected void onPostExecute(HttpEntity resEntity) {
			try {
				if (resEntity != null) {
					JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
					// Only an exact "success" status completes the purchase; a reply without
					// "status" throws and is swallowed below.
					if (responseJsonObject.getString("status").equals("success")) {
						shopKarmaSuccessfully = true;
						// The flag is raised before finish(), so it is already true when the
						// screen below this one resumes.
						finish();
					} else {
						// Any other status shows the server's message; the screen stays open and
						// nothing is posted again.
						Toast.makeText(activity, responseJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
