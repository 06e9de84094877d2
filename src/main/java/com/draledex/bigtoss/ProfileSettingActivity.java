package com.draledex.bigtoss;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.draledex.bigtoss.database.DataSource;
import com.draledex.bigtoss.database.Token;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.google.android.gcm.GCMRegistrar;

/**
 * The settings menu of the profile tab: Facebook and share settings (both kept by
 * FacebookSettingsActivity), notification settings, the tutorial, the terms and policy, and
 * logout, which ends the session and returns to the login screen.
 */
public class ProfileSettingActivity extends Activity {

	private ModifiedUtilityClass utilityClass;
	private Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.profile_setting);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		activity = this;
		utilityClass = new ModifiedUtilityClass(this);

		Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Settings".toUpperCase());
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

		// FacebookSettingsActivity keeps both the Facebook link and the share choices. It shows
		// "Unlink" when given the name of the Facebook user signed in here: the user of the
		// Facebook session the app keeps (linking opens it, unlinking closes it).
		OnClickListener facebookSettingsListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Session session = Session.openActiveSessionFromCache(activity);
				if (session == null || !session.isOpened()) {
					openFacebookSettings("");
					return;
				}
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						openFacebookSettings(user != null ? user.getName() : "");
					}
				}).executeAsync();
			}
		};
		findViewById(R.id.facebook_setting).setOnClickListener(facebookSettingsListener);
		findViewById(R.id.share_settings).setOnClickListener(facebookSettingsListener);
		opens(R.id.notification_settings, NotificationSettingsActivity.class);
		opens(R.id.tutorial_setting, LoginTutorialsFragmentActivity.class);
		opens(R.id.terms_of_use, TermsOfServiceAndPolicyActivity.class);

		findViewById(R.id.logout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				logout();
			}
		});
	}

	private void openFacebookSettings(String facebookName) {
		Intent newIntent = new Intent(activity, FacebookSettingsActivity.class);
		Bundle b = new Bundle();
		b.putString("FACEBOOK_NAME", facebookName);
		newIntent.putExtras(b);
		startActivity(newIntent);
	}

	private void opens(int entryId, final Class<?> screen) {
		findViewById(entryId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity, screen));
			}
		});
	}

	/**
	 * Ends the session: the device leaves push (GCMIntentService.onUnregistered tells the server),
	 * the stored token and ads flag, the tokens in memory and their rows in the database go, the
	 * push count goes to 0 and the app's notifications are cancelled, the Facebook session is
	 * closed and cleared, and the login screen starts in a new task with nothing behind it.
	 */
	private void logout() {
		GCMRegistrar.unregister(activity);
		String userToken = utilityClass.getToken();
		// As after leaving through the exit dialog, the next session starts on the match tab.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("token").remove("show_ads")
				.putString("home_page_active_tab", "default").commit();
		UtilityClass.token = "";
		ModifiedCustomTabBarActivity.userToken = "";
		GCMIntentService.notificationsCount = 0;
		((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		Session session = Session.openActiveSessionFromCache(activity);
		if (session != null) {
			session.closeAndClearTokenInformation();
		}
		DataSource dataSource = new DataSource(activity);
		dataSource.open();
		// Registration may have stored the token twice, so every row holding it is deleted.
		for (Token token = dataSource.getTokenByString(userToken); token != null; token = dataSource.getTokenByString(userToken)) {
			dataSource.deleteToken(token);
		}
		dataSource.close();
		Intent intent = new Intent(activity, ModifiedLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
}
