/*
 * Drives the Facebook settings screen through AppDriver against a GameServer that starts once for
 * the class, and checks both what the screen shows and what the server stored. Each test signs up
 * its own user with PredictionsTest.newUser, opens the settings menu with
 * NotificationSettingsTest.openSettings and taps facebook_setting. The link button's label ("Link"
 * or "Unlink") is read back as the screen's linked state, and facebookId reads the server's stored
 * link. The share boxes are checked by whether their tick images are visible and by the default
 * SharedPreferences key "SHARE".
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.Session;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.GameServer;
import social.StandinAccounts;

/** The Facebook settings, from the settings menu of the Me tab: the link and the share boxes. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSettingsTest {

	/** The stand-in Facebook account's id (stubs/social.json). */
	private static final String FACEBOOK_ID = "100004120000001";

	/**
	 * All tests in the class share one server's data, so each test signs up a different username
	 * (fbsettings1 to fbsettings3) and facebookId finds that user's own row.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/**
	 * Reads the facebook_id of the server's stored users row with this username; after an unlink
	 * it reads as the empty string.
	 */
	private static String facebookId(String username) throws Exception {
		return NotificationsTest.stored("users", "username", username).getString("facebook_id");
	}

	/**
	 * Reads the link button on whichever screen is current, so a test must be on the Facebook
	 * settings screen when it calls this.
	 */
	private static String button(AppDriver app) {
		return ((TextView) app.current().findViewById(R.id.facebook_link_button)).getText().toString();
	}

	/**
	 * Ticked means the tick image is VISIBLE, so both GONE and INVISIBLE count as unticked.
	 */
	private static boolean ticked(AppDriver app, int tick) {
		return app.current().findViewById(tick).getVisibility() == View.VISIBLE;
	}

	/** Linked, the menu opens the screen as signed in (Unlink); the share boxes are kept on leaving. */
	@Test
	public void linkingFacebookAndTheShareBoxesKeptOnLeaving() throws Exception {
		AppDriver app = PredictionsTest.newUser("fbsettings1");
		NotificationSettingsTest.openSettings(app);
		app.click("facebook_setting");
		assertEquals(FacebookSettingsActivity.class, app.current().getClass());
		assertEquals("Link", button(app));

		app.click("facebook_link_button");
		assertEquals("Unlink", button(app));
		assertEquals("Facebook Account successfully linked", ShadowToast.getTextOfLatestToast());
		assertEquals(FACEBOOK_ID, facebookId("fbsettings1"));
		// Linking must also have asked Facebook for the email permission, not only the basic one.
		assertEquals(true, Session.getActiveSession().getPermissions().contains("email"));

		// The answer box starts ticked, so one tap unticks it.
		app.click("check_share_answer");
		assertEquals(false, ticked(app, R.id.share_answer_check_img));
		app.click("left_logo_ctr");
		assertEquals(ProfileSettingActivity.class, app.current().getClass());
		// getBoolean defaults to true here, so the check passes only if leaving the screen
		// actually stored false.
		assertEquals(false, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("SHARE", true));

		// Coming back from the profile settings screen shows the link still on, the answer box
		// still off and the check-in box untouched.
		app.click("share_settings");
		assertEquals("Unlink", button(app));
		assertEquals(false, ticked(app, R.id.share_answer_check_img));
		assertEquals(true, ticked(app, R.id.share_checkin_check_img));
		app.click("check_share_answer");
		assertEquals(true, ticked(app, R.id.share_answer_check_img));
	}

	/** The link sends the Facebook friends along; without them (their request failed) it still links. */
	@Test
	public void linkingSendsTheFriendsAndLinksWhenTheyCantBeHad() throws Exception {
		// as on a fresh start of the app
		FacebookSettingsActivity.contactsJsonArray = null;
		AppDriver app = PredictionsTest.newUser("fbsettings3");
		NotificationSettingsTest.openSettings(app);
		app.click("facebook_setting");
		app.click("facebook_link_button");
		// Reads the screen's private request body by reflection and compares its friends count
		// with the friends the Facebook account has.
		JSONObject sent = ReflectionHelpers.getField(app.current(), "facebook_id_bject");
		assertEquals(StandinAccounts.get("facebook").getJSONArray("friends").length(), sent.getJSONArray("friends").length());

		app.click("facebook_link_button");
		app.click("Yes");
		// Removing the account's friends makes their request fail; the finally block puts them
		// back even if the click throws, so later tests still see them.
		Object friends = StandinAccounts.get("facebook").remove("friends");
		try {
			app.click("facebook_link_button");
		} finally {
			StandinAccounts.get("facebook").put("friends", friends);
		}
		// The link still succeeds without the friends.
		assertEquals("Unlink", button(app));
		assertEquals(FACEBOOK_ID, facebookId("fbsettings3"));
	}

	/** Unlinking asks first: "No" keeps the link, "Yes" removes it. */
	@Test
	public void unlinkingAsksFirst() throws Exception {
		AppDriver app = PredictionsTest.newUser("fbsettings2");
		NotificationSettingsTest.openSettings(app);
		app.click("facebook_setting");
		app.click("facebook_link_button");
		assertEquals(FACEBOOK_ID, facebookId("fbsettings2"));

		// "No" in the confirmation leaves both the button and the server's stored id unchanged.
		app.click("facebook_link_button");
		app.click("No");
		assertEquals("Unlink", button(app));
		assertEquals(FACEBOOK_ID, facebookId("fbsettings2"));

		app.click("facebook_link_button");
		app.click("Yes");
		assertEquals("Link", button(app));
		assertEquals("Facebook Account successfully unlinked", ShadowToast.getTextOfLatestToast());
		// Unlinking stores an empty facebook_id rather than dropping the field, since getString
		// would throw on a missing key.
		assertEquals("", facebookId("fbsettings2"));
		// Reopening from the menu still shows "Link", so the unlink holds beyond the current
		// screen.
		app.click("left_logo_ctr");
		app.click("facebook_setting");
		assertEquals("Link", button(app));
	}
}
