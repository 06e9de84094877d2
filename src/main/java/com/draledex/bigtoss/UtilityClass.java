package com.draledex.bigtoss;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils.TruncateAt;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

/**
 * The helpers the screens share, in their static form. ModifiedUtilityClass is the per-screen
 * form of the same members: its constructor sets the screen they work for.
 */
public class UtilityClass {

	/**
	 * The API server's base URL (ending in "/api/"), the one setting for the server's host.
	 */
	public static String API_BASE = System.getProperty("bigtoss.api", "http://127.0.0.1:8080/api/");
	public static String GOOGLE_API_BASE = System.getProperty("bigtoss.googleapis", "https://www.googleapis.com/");

	/**
	 * The screen the helpers work for: the last one that made a ModifiedUtilityClass.
	 */
	static Activity activity;
	public static String token = "";
	public static boolean isRequestCompleted;

	/*
	 * Flags shared by all screens: the page the user is on (read by the pager adapters), whether
	 * a tab's first load has completed, and how match central's header was built.
	 */
	public static boolean onBuzzPage, onMatchPage, onPlayBetPage, onLeaderBoardPage,
			onMatchLeaderBoardPage, onStatsPage;
	public static boolean isFirstTimeVisitingForMatchesCompleted, isFirstTimeVisitingForBuzzCompleted;
	/** Set by match central (true) and the bet screens (false) before they build the scorecard. */
	public static boolean isFromMatchCentral;
	/** Set when match central reloads; its scorecard header then keeps its collapsed or open state. */
	public static boolean isMatchCentralRefreshed;

	/** The zone and format of the server's date-times. */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static final String SERVER_TIME_ZONE = "CST";

	public static SharedPreferences getPreference() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * The stored session token, or "" when nobody is logged in.
	 */
	public static String getToken() {
		token = getPreference().getString("token", "");
		return token;
	}

	public static String getToken(Context context) {
		token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "");
		return token;
	}

	/**
	 * Scales a size laid out for a 240 px wide screen by the factor MainActivity stored.
	 */
	public static int dynamicScalingForWidth(int size) {
		return size * getPreference().getInt("width_scaling_factor", 1);
	}

	public static int dynamicScalingForHeight(int size) {
		return size * getPreference().getInt("height_scaling_factor", 1);
	}

	/**
	 * The URL of an API call: the base, the type (path) and the parameters, names and values
	 * paired by index. Callers escape spaces in cursors as %20, so "%" passes as it is; every
	 * other character a query can't carry is escaped here.
	 */
	public static String getRequestUrl(String type, String[] paramNames, String[] paramValues) {
		StringBuilder url = new StringBuilder(API_BASE).append(type);
		for (int i = 0; i < paramNames.length; i++) {
			url.append(i == 0 ? '?' : '&').append(paramNames[i]).append('=');
			String value = paramValues[i] == null ? "" : paramValues[i];
			for (byte b : value.getBytes(java.nio.charset.Charset.forName("UTF-8"))) {
				char c = (char) (b & 0xff);
				if (Character.isLetterOrDigit(c) && c < 128 || "-_.~%".indexOf(c) >= 0) {
					url.append(c);
				} else {
					url.append(String.format("%%%02X", b & 0xff));
				}
			}
		}
		return url.toString();
	}

	/**
	 * Whether the device has a network connection, or is making one.
	 */
	public static boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	/**
	 * An image loader for the screen. The loaders share one cache, so clearCache() on any of
	 * them empties it for all.
	 */
	public static ImageLoader getImageLoaderInstance() {
		return new ImageLoader(activity, activity);
	}

	/**
	 * Starts the screen's analytics session. Only Google Analytics is in the app; the other
	 * names ("flurry") have no library behind them.
	 */
	public static void onStartAnalyticsServerCall(String firstAnalytics, String secondAnalytics,
			String screenName, Activity activity, String from) {
		if (firstAnalytics.equals("google")) {
			EasyTracker.getInstance().activityStart(activity);
		}
	}

	public static void onStopAnalyticsServerCall(String firstAnalytics, String secondAnalytics,
			Activity activity) {
		if (firstAnalytics.equals("google")) {
			EasyTracker.getInstance().activityStop(activity);
		}
	}

	/**
	 * Fills the screen's banner container with a Millennial Media banner when the user's
	 * account shows ads ("show_ads" is "yes"), and hides the container otherwise.
	 */
	public static void addAdsBanner(Activity activity, int adBannerId) {
		LinearLayout adBannerLL = (LinearLayout) activity.findViewById(adBannerId);
		String showAd = PreferenceManager.getDefaultSharedPreferences(activity).getString("show_ads", "");
		if (showAd.equals("yes")) {
			MMSDK.initialize(activity);
			MMAdView adView = new MMAdView(activity);
			adView.setApid("YOUR_MM_APID");
			MMRequest request = new MMRequest();
			adView.setMMRequest(request);
			adView.setId(MMSDK.getDefaultAdId());
			LinearLayout.LayoutParams adViewp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			adView.setLayoutParams(adViewp);
			adView.getAd();
			// A screen that builds its page again adds its banner again: only the new one stays.
			adBannerLL.removeAllViews();
			adBannerLL.setGravity(Gravity.CENTER_HORIZONTAL);
			adBannerLL.addView(adView);
			adBannerLL.setVisibility(View.VISIBLE);
		} else {
			adBannerLL.setVisibility(View.GONE);
		}
	}

	/**
	 * Wraps a top-bar button in a layout of its own, centred with a little space on each side.
	 */
	public static View addingWrapContentLayout(View view) {
		LinearLayout wrapContentLL = new LinearLayout(view.getContext());
		LinearLayout.LayoutParams wrapContentLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		wrapContentLL.setLayoutParams(wrapContentLLp);
		wrapContentLL.setGravity(Gravity.CENTER);
		wrapContentLL.setPadding(dynamicScalingForWidth(5), 0, dynamicScalingForWidth(5), 0);
		wrapContentLL.addView(view);
		return wrapContentLL;
	}

	/**
	 * The number with a comma between each group of three digits: "12500" gives "12,500".
	 */
	public static String addCommas(String number) {
		String integerPart = number;
		String decimalPart = "";
		int pointIndex = number.indexOf('.');
		if (pointIndex >= 0) {
			integerPart = number.substring(0, pointIndex);
			decimalPart = number.substring(pointIndex);
		}
		int start = integerPart.startsWith("-") ? 1 : 0;
		StringBuilder withCommas = new StringBuilder(integerPart.substring(0, start));
		for (int i = start; i < integerPart.length(); i++) {
			if (i > start && (integerPart.length() - i) % 3 == 0) {
				withCommas.append(',');
			}
			withCommas.append(integerPart.charAt(i));
		}
		return withCommas.append(decimalPart).toString();
	}

	/**
	 * The ordinal suffix of a number, shown in small type after it: "1" gives "st", "2" "nd",
	 * "3" "rd", "4" and "11" to "13" give "th".
	 */
	public static String ntnString(String number) {
		int value = Integer.parseInt(number);
		if (value % 100 >= 11 && value % 100 <= 13) {
			return "th";
		}
		switch (value % 10) {
		case 1:
			return "st";
		case 2:
			return "nd";
		case 3:
			return "rd";
		default:
			return "th";
		}
	}

	private static Date parseDateTime(String dateTime) throws ParseException {
		SimpleDateFormat serverFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
		serverFormat.setTimeZone(TimeZone.getTimeZone(SERVER_TIME_ZONE));
		return serverFormat.parse(dateTime);
	}

	private static String formatDateTime(String dateTime, String format) throws ParseException {
		SimpleDateFormat newFormat = new SimpleDateFormat(format);
		newFormat.setTimeZone(TimeZone.getTimeZone(SERVER_TIME_ZONE));
		return newFormat.format(parseDateTime(dateTime));
	}

	/**
	 * The day of the month of a server date-time, two digits: "2014-03-02 09:00:00" gives "02".
	 */
	public static String getDateFromTimestamp(String dateTime) throws ParseException {
		return formatDateTime(dateTime, "dd");
	}

	/**
	 * The short month name of a server date-time: "2014-03-02 09:00:00" gives "Mar".
	 */
	public static String getMonthFromTimestamp(String dateTime) throws ParseException {
		return formatDateTime(dateTime, "MMM");
	}

	/**
	 * How long ago a server date-time was, in the largest whole unit: in the "short" form
	 * "5m", "2h", "3d" (callers add " ago" where they want it), otherwise "2 hours ago".
	 */
	public static String timeByDateTime(String dateTime, String form) throws ParseException {
		long seconds = (System.currentTimeMillis() - parseDateTime(dateTime).getTime()) / DateUtils.SECOND_IN_MILLIS;
		// A time a little ahead of the device's clock counts as now.
		if (seconds < 0) {
			seconds = 0;
		}
		long[] unitSeconds = { 365L * 24 * 3600, 30L * 24 * 3600, 24 * 3600, 3600, 60, 1 };
		String[] shortUnits = { "y", "mo", "d", "h", "m", "s" };
		String[] longUnits = { "year", "month", "day", "hour", "minute", "second" };
		int unit = 0;
		while (unit < unitSeconds.length - 1 && seconds < unitSeconds[unit]) {
			unit++;
		}
		long count = seconds / unitSeconds[unit];
		if (form.equals("short")) {
			return count + shortUnits[unit];
		}
		return count + " " + longUnits[unit] + (count == 1 ? "" : "s") + " ago";
	}

	/**
	 * The time left until a server date-time, rounded up to the largest unit: 90 minutes give
	 * "2h", 20 minutes "20m", 30 hours "2d". Callers show it as "CLOSES IN < 2h".
	 */
	public static String countdownByDateTimeInShortForm(String dateTime) throws ParseException {
		long minutes = (parseDateTime(dateTime).getTime() - System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS - 1)
				/ DateUtils.MINUTE_IN_MILLIS;
		if (minutes < 1) {
			minutes = 1;
		}
		if (minutes < 60) {
			return minutes + "m";
		}
		long hours = (minutes + 59) / 60;
		if (hours < 24) {
			return hours + "h";
		}
		return (hours + 23) / 24 + "d";
	}

	/**
	 * Shows the karma/runs notifications of an action's reply in the screen's bottom strip.
	 * The reply's data may hold "notifications": [{"type": "karma"|"runs", "message": text}],
	 * one line each; the strip hides itself after five seconds, and at once when there are none.
	 */
	public static void bottomNotificationCreater(JSONObject responseJsonDataObject,
			final LinearLayout bottomNotificationCtrLL, Activity activity) {
		Typeface fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		bottomNotificationCtrLL.removeAllViews();
		bottomNotificationCtrLL.setOrientation(LinearLayout.VERTICAL);
		try {
			JSONArray notificationsJsonArray = responseJsonDataObject.getJSONArray("notifications");
			for (int i = 0; i < notificationsJsonArray.length(); i++) {
				JSONObject notificationJsonObject = notificationsJsonArray.getJSONObject(i);
				String type = notificationJsonObject.getString("type");
				String message = notificationJsonObject.getString("message");

				LinearLayout notificationLL = new LinearLayout(activity);
				LinearLayout.LayoutParams notificationLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, dynamicScalingForWidth(25));
				notificationLL.setLayoutParams(notificationLLp);
				notificationLL.setOrientation(LinearLayout.HORIZONTAL);
				notificationLL.setGravity(Gravity.CENTER_VERTICAL);
				notificationLL.setPadding(dynamicScalingForWidth(10), 0, dynamicScalingForWidth(10), 0);
				notificationLL.setBackgroundResource(R.drawable.bottom_notification_bkgd2x);

				ImageView notificationImage = new ImageView(activity);
				LinearLayout.LayoutParams notificationImagep = new LinearLayout.LayoutParams(
						dynamicScalingForWidth(15), dynamicScalingForWidth(15));
				notificationImagep.rightMargin = dynamicScalingForWidth(5);
				notificationImage.setLayoutParams(notificationImagep);
				if (type.equals("runs")) {
					notificationImage.setBackgroundResource(R.drawable.running_man_45);
				} else {
					notificationImage.setBackgroundResource(R.drawable.karma_coins_45);
				}
				notificationLL.addView(notificationImage);

				TextView notificationText = new TextView(activity);
				notificationText.setText(message);
				notificationText.setTypeface(fontBold);
				notificationText.setSingleLine();
				notificationText.setEllipsize(TruncateAt.END);
				notificationText.setTextColor(activity.getResources().getColor(R.color.white));
				notificationText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
				notificationText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.notification_14));
				notificationLL.addView(notificationText);

				bottomNotificationCtrLL.addView(notificationLL);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (bottomNotificationCtrLL.getChildCount() == 0) {
			bottomNotificationCtrLL.setVisibility(View.GONE);
			return;
		}
		bottomNotificationCtrLL.setVisibility(View.VISIBLE);
		// Only the strip's latest notifications hide it: one shown again meanwhile stays its
		// full five seconds.
		Runnable hideNotifications = new Runnable() {
			@Override
			public void run() {
				if (bottomNotificationCtrLL.getTag() == this) {
					bottomNotificationCtrLL.setVisibility(View.GONE);
					bottomNotificationCtrLL.removeAllViews();
				}
			}
		};
		bottomNotificationCtrLL.setTag(hideNotifications);
		new Handler().postDelayed(hideNotifications, 5000);
	}

	/**
	 * Shows a popup for each trophy an action's reply says the user won. The reply's data may
	 * hold "trophies": [{"trophy_id", "name", "photo", "unlocked_description"}]. The popup's
	 * "VIEW TROPHY" opens the trophy's details.
	 */
	public static void trophyNotificationCreater(JSONObject responseJsonDataObject, final Activity activity) {
		JSONArray trophiesJsonArray;
		try {
			trophiesJsonArray = responseJsonDataObject.getJSONArray("trophies");
		} catch (JSONException e) {
			// No trophy was won.
			return;
		}
		Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		Typeface fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		ImageLoader imageLoader = new ImageLoader(activity, activity);
		for (int i = 0; i < trophiesJsonArray.length(); i++) {
			try {
				JSONObject trophyJsonObject = trophiesJsonArray.getJSONObject(i);
				final String trophyId = trophyJsonObject.getString("trophy_id");
				String trophyName = trophyJsonObject.getString("name");
				String trophyImagePath = trophyJsonObject.getString("photo");
				String trophyDescription = trophyJsonObject.getString("unlocked_description");

				final Dialog trophyDialog = new Dialog(activity);
				trophyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				LinearLayout trophyNotificationCtrLL = new LinearLayout(activity);
				trophyNotificationCtrLL.setId(R.id.throphy_notification_ctr);
				trophyNotificationCtrLL.setOrientation(LinearLayout.VERTICAL);
				trophyNotificationCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
				trophyNotificationCtrLL.setPadding(dynamicScalingForWidth(10), dynamicScalingForWidth(10),
						dynamicScalingForWidth(10), dynamicScalingForWidth(10));
				trophyNotificationCtrLL.setBackgroundResource(R.drawable.trophynotborder);

				TextView trophyTitleText = new TextView(activity);
				trophyTitleText.setText("YOU WON A TROPHY!");
				trophyTitleText.setGravity(Gravity.CENTER);
				trophyTitleText.setTypeface(fontBold);
				trophyTitleText.setTextColor(activity.getResources().getColor(R.color.orange));
				trophyTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.size_16));
				trophyNotificationCtrLL.addView(trophyTitleText);

				LinearLayout trophyImageCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams trophyImageCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				trophyImageCtrLLp.setMargins(0, dynamicScalingForWidth(10), 0, dynamicScalingForWidth(10));
				trophyImageCtrLL.setLayoutParams(trophyImageCtrLLp);
				trophyImageCtrLL.setId(R.id.trophy_img_ctr);
				trophyImageCtrLL.setPadding(dynamicScalingForWidth(5), dynamicScalingForWidth(5),
						dynamicScalingForWidth(5), dynamicScalingForWidth(5));
				trophyImageCtrLL.setBackgroundResource(R.color.trophy_image_ctr_bg_clr);
				ImageView trophyImage = new ImageView(activity);
				LinearLayout.LayoutParams trophyImagep = new LinearLayout.LayoutParams(
						dynamicScalingForWidth(60), dynamicScalingForWidth(60));
				trophyImage.setLayoutParams(trophyImagep);
				trophyImage.setId(R.id.trophy_img);
				imageLoader.DisplayImage(trophyImagePath, trophyImage, dynamicScalingForWidth(60),
						dynamicScalingForWidth(60), R.drawable.trophy_placeholder2x);
				trophyImageCtrLL.addView(trophyImage);
				trophyNotificationCtrLL.addView(trophyImageCtrLL);

				TextView trophyNameText = new TextView(activity);
				trophyNameText.setId(R.id.trophy_name_txt);
				trophyNameText.setText(trophyName.toUpperCase());
				trophyNameText.setGravity(Gravity.CENTER);
				trophyNameText.setTypeface(fontBold);
				trophyNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
				trophyNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.size_14));
				trophyNotificationCtrLL.addView(trophyNameText);

				TextView trophyDescText = new TextView(activity);
				trophyDescText.setId(R.id.trophy_desc_txt);
				trophyDescText.setText(trophyDescription);
				trophyDescText.setGravity(Gravity.CENTER);
				trophyDescText.setTypeface(font);
				trophyDescText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
				trophyDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.trophies_12));
				trophyNotificationCtrLL.addView(trophyDescText);

				LinearLayout buttonsCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams buttonsCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				buttonsCtrLLp.topMargin = dynamicScalingForWidth(10);
				buttonsCtrLL.setLayoutParams(buttonsCtrLLp);
				buttonsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

				TextView closeBtn = trophyPopupButton(activity, fontBold, "CLOSE", R.drawable.grey_bg_button_border);
				closeBtn.setId(R.id.close_text_btn);
				((LinearLayout.LayoutParams) closeBtn.getLayoutParams()).rightMargin = dynamicScalingForWidth(5);
				closeBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						trophyDialog.dismiss();
					}
				});
				buttonsCtrLL.addView(closeBtn);

				TextView viewTrophyBtn = trophyPopupButton(activity, fontBold, "VIEW TROPHY", R.drawable.button_confirm_black);
				viewTrophyBtn.setId(R.id.view_trophy_text_btn);
				viewTrophyBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						trophyDialog.dismiss();
						Intent newIntent = new Intent(activity, TrophyDetailsActivity.class);
						Bundle b = new Bundle();
						b.putString("trophy_id", trophyId);
						newIntent.putExtras(b);
						activity.startActivity(newIntent);
					}
				});
				buttonsCtrLL.addView(viewTrophyBtn);
				trophyNotificationCtrLL.addView(buttonsCtrLL);

				trophyDialog.setContentView(trophyNotificationCtrLL, new ViewGroup.LayoutParams(
						dynamicScalingForWidth(200), ViewGroup.LayoutParams.WRAP_CONTENT));
				trophyDialog.show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private static TextView trophyPopupButton(Activity activity, Typeface fontBold, String text, int background) {
		TextView button = new TextView(activity);
		LinearLayout.LayoutParams buttonp = new LinearLayout.LayoutParams(0, dynamicScalingForWidth(25), 1.0f);
		button.setLayoutParams(buttonp);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setClickable(true);
		button.setTypeface(fontBold);
		button.setTextColor(activity.getResources().getColor(R.color.white));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.trophies_12));
		button.setBackgroundResource(background);
		return button;
	}

	/**
	 * Builds the match header of match central ("match_central") and the bet screens
	 * ("play_bet", "placed_bet"): the match image in matchImageCtrLL with the score header at
	 * its foot. The header shows each team's code, score and run rate (a bat marks the batting
	 * side) from the scorecard {"match_id", "team1"{code, score, run_rate, status}, "team2"{...}},
	 * and opens the full scorecard when tapped; a match with no score yet shows no teams. Its
	 * middle button collapses the header into the slim hiddenCtrLL bar, with the sponsor's
	 * logo, and opens it again. Match central starts open (the screen collapses it after its
	 * first load) and keeps its state when it reloads; the bet screens start collapsed.
	 */
	public static void scorecardCreation(JSONObject scorecardJsonObject, final Activity activity,
			String matchImagePath, String sponsoredLogoPath, final LinearLayout hiddenCtrLL,
			final LinearLayout matchImageCtrLL, final String from, ImageLoader imageLoader) {
		Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		Typeface fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");

		boolean collapsed;
		if (from.equals("match_central")) {
			collapsed = isMatchCentralRefreshed && hiddenCtrLL.getVisibility() == View.VISIBLE;
			isMatchCentralRefreshed = false;
		} else {
			collapsed = true;
		}

		matchImageCtrLL.removeAllViews();
		hiddenCtrLL.removeAllViews();
		matchImageCtrLL.setOrientation(LinearLayout.VERTICAL);
		matchImageCtrLL.setGravity(Gravity.BOTTOM);
		hiddenCtrLL.setOrientation(LinearLayout.VERTICAL);
		imageLoader.DisplayImage(matchImagePath, matchImageCtrLL, dynamicScalingForWidth(240),
				dynamicScalingForWidth(143), R.drawable.matches_placeholder_upcoming2x);

		LinearLayout scoreHeaderLL = new LinearLayout(activity);
		scoreHeaderLL.setId(R.id.play_tab_header_3part);
		scoreHeaderLL.setOrientation(LinearLayout.HORIZONTAL);
		scoreHeaderLL.setGravity(Gravity.CENTER_VERTICAL);
		scoreHeaderLL.setBackgroundResource(R.color.scoreColor);

		LinearLayout leftPartLL = new LinearLayout(activity);
		leftPartLL.setId(R.id.left_part_play_tab_header);
		scoreHeaderLL.addView(leftPartLL);

		LinearLayout expandedBtnCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams expandedBtnCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		expandedBtnCtrLL.setLayoutParams(expandedBtnCtrLLp);
		expandedBtnCtrLL.setId(R.id.expanded_btn_ctr);
		expandedBtnCtrLL.setOrientation(LinearLayout.HORIZONTAL);
		expandedBtnCtrLL.setGravity(Gravity.CENTER);
		expandedBtnCtrLL.setPadding(dynamicScalingForWidth(5), 0, dynamicScalingForWidth(5), 0);
		expandedBtnCtrLL.setClickable(true);

		final ImageView sponsoredLogoBottomImage = new ImageView(activity);
		LinearLayout.LayoutParams sponsoredLogoBottomImagep = new LinearLayout.LayoutParams(
				dynamicScalingForWidth(15), dynamicScalingForWidth(15));
		sponsoredLogoBottomImagep.rightMargin = dynamicScalingForWidth(3);
		sponsoredLogoBottomImage.setLayoutParams(sponsoredLogoBottomImagep);
		sponsoredLogoBottomImage.setId(R.id.sponsored_logo_bottom_img);
		imageLoader.DisplayImage(sponsoredLogoPath, sponsoredLogoBottomImage, dynamicScalingForWidth(15),
				dynamicScalingForWidth(15), R.drawable.placeholder_sponsor_logo);
		expandedBtnCtrLL.addView(sponsoredLogoBottomImage);

		TextView expandedText = new TextView(activity);
		expandedText.setId(R.id.expanded_txt);
		expandedText.setTypeface(fontBold);
		expandedText.setTextColor(activity.getResources().getColor(R.color.white));
		expandedText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.getResources().getDimension(R.dimen.new_play_tx_8));
		expandedBtnCtrLL.addView(expandedText);
		scoreHeaderLL.addView(expandedBtnCtrLL);

		LinearLayout rightPartLL = new LinearLayout(activity);
		rightPartLL.setId(R.id.right_part_play_tab_header);
		scoreHeaderLL.addView(rightPartLL);

		boolean hasScore = false;
		try {
			final String matchId = scorecardJsonObject.getString("match_id");
			JSONObject firstTeamJsonObject = scorecardJsonObject.getJSONObject("team1");
			JSONObject secondTeamJsonObject = scorecardJsonObject.getJSONObject("team2");
			teamScoreCreation(activity, leftPartLL, firstTeamJsonObject, true, font, fontBold);
			teamScoreCreation(activity, rightPartLL, secondTeamJsonObject, false, font, fontBold);
			hasScore = true;
			OnClickListener scorecardClick = new OnClickListener() {
				@Override
				public void onClick(final View v) {
					Intent newIntent = new Intent(activity, PlayScoreCardActivity.class);
					Bundle b = new Bundle();
					b.putString("PlayScoreCardActivityMatchId", matchId);
					newIntent.putExtras(b);
					// Unclickable for a second, so a double tap opens one scorecard.
					v.setClickable(false);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							v.setClickable(true);
						}
					}, 1000);
					activity.startActivity(newIntent);
				}
			};
			leftPartLL.setOnClickListener(scorecardClick);
			rightPartLL.setOnClickListener(scorecardClick);
		} catch (JSONException e) {
			// No score yet: the sides stay empty.
			leftPartLL.removeAllViews();
			rightPartLL.removeAllViews();
		}
		LinearLayout.LayoutParams leftPartLLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		leftPartLL.setLayoutParams(leftPartLLp);
		LinearLayout.LayoutParams rightPartLLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		rightPartLL.setLayoutParams(rightPartLLp);

		if (!from.equals("match_central")) {
			// Match central sizes the image itself: 164 with a score, else 143.
			LinearLayout.LayoutParams matchImageCtrLLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, dynamicScalingForWidth(hasScore ? 164 : 143));
			matchImageCtrLL.setLayoutParams(matchImageCtrLLp);
		}

		// The header moves between the image and the bar; the bar keeps it.
		hiddenCtrLL.setTag(scoreHeaderLL);
		expandedBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hiddenCtrLL.getVisibility() == View.VISIBLE) {
					expand(matchImageCtrLL, hiddenCtrLL);
				} else {
					collapse(matchImageCtrLL, hiddenCtrLL, from, sponsoredLogoBottomImage);
				}
			}
		});
		if (collapsed) {
			collapse(matchImageCtrLL, hiddenCtrLL, from, sponsoredLogoBottomImage);
		} else {
			expand(matchImageCtrLL, hiddenCtrLL);
		}
	}

	/**
	 * One team's side of the score header: a bat when it is batting, its code, score and run
	 * rate, mirrored on the right.
	 */
	private static void teamScoreCreation(Activity activity, LinearLayout teamPartLL, JSONObject teamJsonObject,
			boolean isLeft, Typeface font, Typeface fontBold) throws JSONException {
		String code = teamJsonObject.getString("code");
		String score = teamJsonObject.getString("score");
		String runRate = teamJsonObject.getString("run_rate");
		String status = teamJsonObject.getString("status");

		teamPartLL.setOrientation(LinearLayout.HORIZONTAL);
		teamPartLL.setGravity((isLeft ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
		teamPartLL.setPadding(dynamicScalingForWidth(5), 0, dynamicScalingForWidth(5), 0);
		teamPartLL.setClickable(true);

		ImageView statusImage = new ImageView(activity);
		LinearLayout.LayoutParams statusImagep = new LinearLayout.LayoutParams(
				dynamicScalingForWidth(10), dynamicScalingForWidth(10));
		statusImagep.setMargins(isLeft ? 0 : dynamicScalingForWidth(3), 0, isLeft ? dynamicScalingForWidth(3) : 0, 0);
		statusImage.setLayoutParams(statusImagep);
		statusImage.setId(isLeft ? R.id.first_team_status_img : R.id.second_team_status_img);
		statusImage.setBackgroundResource(R.drawable.bat_icon_yellow24);
		statusImage.setVisibility(status.equals("batting") ? View.VISIBLE : View.GONE);

		TextView codeText = new TextView(activity);
		codeText.setId(isLeft ? R.id.left_team_code_txt : R.id.right_team_code_txt);
		codeText.setText(code.toUpperCase());
		codeText.setTypeface(fontBold);
		codeText.setTextColor(activity.getResources().getColor(R.color.white));
		codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_10));

		TextView scoreText = new TextView(activity);
		scoreText.setId(isLeft ? R.id.left_team_score_txt : R.id.right_team_score_txt);
		scoreText.setText(score);
		scoreText.setPadding(dynamicScalingForWidth(3), 0, dynamicScalingForWidth(3), 0);
		scoreText.setTypeface(fontBold);
		scoreText.setTextColor(activity.getResources().getColor(R.color.dark_yellow));
		scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_10));

		TextView runRateText = new TextView(activity);
		runRateText.setId(isLeft ? R.id.left_team_run_rate_txt : R.id.right_team_run_rate_txt);
		runRateText.setText(runRate.equals("") ? "" : "RR " + runRate);
		runRateText.setTypeface(font);
		runRateText.setTextColor(activity.getResources().getColor(R.color.white));
		runRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_8));

		if (isLeft) {
			teamPartLL.addView(statusImage);
			teamPartLL.addView(codeText);
			teamPartLL.addView(scoreText);
			teamPartLL.addView(runRateText);
		} else {
			teamPartLL.addView(runRateText);
			teamPartLL.addView(scoreText);
			teamPartLL.addView(codeText);
			teamPartLL.addView(statusImage);
		}
	}

	/**
	 * Collapses the match header built by scorecardCreation into the slim bar: the image goes,
	 * the bar shows the score header with the sponsor's logo (sponsoredLogoBottomImage).
	 */
	public static void collapse(LinearLayout matchImageCtrLL, LinearLayout hiddenCtrLL, String from,
			ImageView sponsoredLogoBottomImage) {
		matchImageCtrLL.setVisibility(View.GONE);
		hiddenCtrLL.setVisibility(View.VISIBLE);
		LinearLayout scoreHeaderLL = (LinearLayout) hiddenCtrLL.getTag();
		if (scoreHeaderLL != null) {
			moveScoreHeader(scoreHeaderLL, hiddenCtrLL, LinearLayout.LayoutParams.MATCH_PARENT);
			sponsoredLogoBottomImage.setVisibility(View.VISIBLE);
			((TextView) scoreHeaderLL.findViewById(R.id.expanded_txt)).setText("SHOW");
		}
	}

	private static void expand(LinearLayout matchImageCtrLL, LinearLayout hiddenCtrLL) {
		hiddenCtrLL.setVisibility(View.GONE);
		matchImageCtrLL.setVisibility(View.VISIBLE);
		LinearLayout scoreHeaderLL = (LinearLayout) hiddenCtrLL.getTag();
		moveScoreHeader(scoreHeaderLL, matchImageCtrLL, dynamicScalingForWidth(21));
		scoreHeaderLL.findViewById(R.id.sponsored_logo_bottom_img).setVisibility(View.GONE);
		((TextView) scoreHeaderLL.findViewById(R.id.expanded_txt)).setText("HIDE");
	}

	private static void moveScoreHeader(LinearLayout scoreHeaderLL, LinearLayout toLL, int height) {
		if (scoreHeaderLL.getParent() != null) {
			((LinearLayout) scoreHeaderLL.getParent()).removeView(scoreHeaderLL);
		}
		scoreHeaderLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		toLL.addView(scoreHeaderLL);
	}
}
