/*
 * Drives the whole app through AppDriver against an in-process GameServer to check account flows
 * end to end: sign-up, Google+ sign-in and linking, the tutorial and terms screens, settings and
 * logout, push registration, and the no-network screens. Each test reads results on the app side
 * (shared preferences, DataSource, the screen in front, toasts, notifications) and on the server
 * side from GameServer.data. The server is started once for the class, so every test sees what
 * earlier tests left there. That is why usernames come from fresh() and why the Google tests first
 * run forgetGoogleAccount().
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.draledex.bigtoss.database.DataSource;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import server.GameServer;
import social.StandinAccounts;

/** Accounts: sign-up, Google+ sign-in, tutorial, terms, settings, logout, push, no network. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Seeded from the clock, modulo 100000, so names differ between runs against data that
	 * outlives one run. For example, a clock ending in 12345 makes the first fresh("anna") give
	 * anna12346.
	 */
	private static int serial = (int) (System.currentTimeMillis() % 100000);

	/**
	 * Runs once before any test, so all tests share one server and its users.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** A new username (letters and digits, as the sign-up form wants). */
	private static String fresh(String name) {
		// Pre-increment, so even the first call differs from the seed. The counter is static and
		// shared by every test in the class.
		return name + (++serial);
	}

	private static Context context() {
		// The same application context the app runs in, so preferences and the database read here
		// are the ones the app wrote.
		return RuntimeEnvironment.getApplication();
	}

	private static SharedPreferences preferences() {
		// The app's default preferences, where the tests expect the session "token" and
		// "home_page_active_tab".
		return PreferenceManager.getDefaultSharedPreferences(context());
	}

	private static boolean shown(AppDriver app, int id) {
		// Looks only at the screen in front; an id missing from it makes findViewById return null
		// and the call throw.
		return app.current().findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Someone else signs up on the server (form post to "register"); gives the reply. */
	private static JSONObject registerElsewhere(String username, String email) throws Exception {
		// The reply's "token" lets a test start a session without the sign-up screen.
		return Players.call(null, "register", "username", username, "email", email, "password", "secret99");
	}

	private static JSONObject google() {
		return StandinAccounts.get("google");
	}

	/** No account on the server has the stand-in Google account, nor its e-mail. */
	private static void forgetGoogleAccount() throws Exception {
		// The same lock waitForDevice takes while reading the server's users.
		synchronized (GameServer.class) {
			JSONArray users = GameServer.data.getJSONArray("users");
			for (int i = 0; i < users.length(); i++) {
				JSONObject u = users.getJSONObject(i);
				// The link is cleared rather than the user removed, so the number of users stays
				// the same. A link left by an earlier test would otherwise make sign-in find that
				// old account.
				if (u.getString("google_id").equals(google().getString("id"))) {
					u.put("google_id", "");
				}
				// Cleared without regard to case, so "Link" finds no account for this e-mail
				// unless a test registers one afterwards.
				if (u.getString("email").equalsIgnoreCase(google().getString("email"))) {
					u.put("email", "");
				}
			}
		}
	}

	private static void assertSignedInAs(AppDriver app, JSONObject user) throws Exception {
		assertEquals(ModifiedCustomTabBarActivity.class, app.current().getClass());
		// With "" as the default, a missing token fails the check unless the server's token is
		// also empty.
		assertEquals(user.getString("token"), preferences().getString("token", ""));
	}

	/** Signs up through the login screen: the fields as typed, then Register. */
	private static AppDriver signUp(String username, String email, String password) {
		// Leaves the form filled but not submitted, so callers can add a photo or check the error
		// rows first.
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("registration_nav_btn");
		app.type("username_text", username);
		// The id is spelled "emai_text" in the app's layout.
		app.type("emai_text", email);
		app.type("password_text", password);
		return app;
	}

	// ---- from the start

	@Test
	public void signUpWithEmailAndPhotoStoresTheSessionAndOpensTheTabBar() throws Exception {
		String username = fresh("anna");
		AppDriver app = signUp(username, username + "@mail.com", "secret99");
		app.click("image_upload_btn");
		// The capture intent is answered by the camera activity AppDriver registers for
		// ACTION_IMAGE_CAPTURE.
		app.click("Take Photo");
		app.click("register_submit_btn_ctr");

		JSONObject user = Players.user("username", username);
		assertEquals(username + "@mail.com", user.getString("email"));
		assertEquals("secret99", user.getString("password"));
		assertTrue(user.getString("photo").endsWith(".jpg"));
		assertSignedInAs(app, user);
		// The database must be opened before the query and closed after it; exactly one row must
		// hold the session token.
		DataSource dataSource = new DataSource(context());
		dataSource.open();
		assertEquals(1, dataSource.getTokenByString(user.getString("token")).getCount());
		dataSource.close();
	}

	@Test
	public void aPhotoTakenWhileTheSignUpScreenWasRecreatedIsSent() throws Exception {
		String username = fresh("rita");
		AppDriver app = signUp(username, username + "@mail.com", "secret99");
		app.click("image_upload_btn");
		app.click("Take Photo");
		// the device turns while the camera is open
		app.current().recreate();
		// Lets the new instance finish starting, so the camera result below reaches it and not the
		// destroyed one.
		app.settle();
		// The result carries a 40×40 bitmap in the "data" extra. Sending it by hand checks that
		// the recreated screen still waits for that photo.
		shadowOf(app.current()).receiveResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
				new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)));
		app.click("register_submit_btn_ctr");
		assertTrue(Players.user("username", username).getString("photo").endsWith(".jpg"));
	}

	@Test
	public void signUpRefusesATakenUsernameATakenEmailAndAShortPassword() throws Exception {
		String taken = fresh("bert");
		// Registered straight on the server, so both the name and the e-mail are taken before the
		// form sees them.
		registerElsewhere(taken, taken + "@mail.com");
		AppDriver app = signUp(taken, taken + "@mail.com", "abc");
		assertTrue(shown(app, R.id.user_name_length_error_ctr));
		assertTrue(shown(app, R.id.email_error_ctr));
		assertTrue(shown(app, R.id.password_length_error_ctr));
		// Taken before the submit, to show that the refused submit adds no user.
		int users = GameServer.data.getJSONArray("users").length();
		app.click("register_submit_btn_ctr");
		assertEquals(RegistrationActivity.class, app.current().getClass());
		assertEquals(users, GameServer.data.getJSONArray("users").length());

		// put right, it goes through
		String username = fresh("bert");
		app.type("username_text", username);
		app.type("emai_text", username + "@mail.com");
		app.type("password_text", "abcdef");
		app.click("register_submit_btn_ctr");
		assertSignedInAs(app, Players.user("username", username));
	}

	@Test
	public void googlePlusLinksTheAccountOfItsEmailThenSignsStraightIn() throws Exception {
		// Afterwards, only the account registered next has the Google e-mail, so "Link" can find
		// exactly that one.
		forgetGoogleAccount();
		String username = fresh("gina");
		registerElsewhere(username, google().getString("email"));
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("googleplus_sign_in_button");
		app.click("Link");
		JSONObject user = Players.user("username", username);
		assertEquals(google().getString("id"), user.getString("google_id"));
		assertSignedInAs(app, user);

		// the next sign-in finds the account
		preferences().edit().clear().commit();
		app = new AppDriver(MainActivity.class);
		app.click("googleplus_sign_in_button");
		assertSignedInAs(app, user);
	}

	@Test
	public void googlePlusRegistersANewAccountFromTheProfileWhenNotLinking() throws Exception {
		forgetGoogleAccount();
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("googleplus_sign_in_button");
		// Cancel declines linking, and the account is built from the Google profile instead.
		app.click("Cancel");
		JSONObject user = Players.user("google_id", google().getString("id"));
		assertEquals(google().getString("email"), user.getString("email"));
		assertEquals(google().getString("name"), user.getString("name"));
		// Only the prefix is checked, since the username may carry more after the lower-cased
		// given name.
		assertTrue(user.getString("username").startsWith(google().getString("given_name").toLowerCase()));
		assertSignedInAs(app, user);
	}

	@Test
	public void googlePlusLinkWithNoAccountOfItsEmailLeavesTheUserSignedOut() throws Exception {
		forgetGoogleAccount();
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("googleplus_sign_in_button");
		app.click("Link");
		assertEquals(GooglePlusActivity.class, app.current().getClass());
		// Still on the Google screen with its sign-in button, and no account got the Google id.
		assertTrue(app.screen().contains("[sign_in_button] Sign in with Google+"));
		assertEquals("", preferences().getString("token", ""));
		assertNull(Players.user("google_id", google().getString("id")));
	}

	@Test
	public void theLoginScreenOpensTheTutorialAndTheTerms() throws Exception {
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("tutorial_ctr");
		ViewPager pager = app.current().findViewById(R.id.login_tutorials_pager);
		// The tutorial pager has six pages.
		assertEquals(6, pager.getAdapter().getCount());
		assertTrue(app.screen().contains("TUTORIAL"));
		app.click("Skip");
		assertEquals(ModifiedLoginActivity.class, app.current().getClass());
		// opened again, it counts its pages from the start, and the closed one's timer moves nothing
		app.click("tutorial_ctr");
		pager = app.current().findViewById(R.id.login_tutorials_pager);
		for (int second = 0; second < 6; second++) {
			// Real seconds, with a settle after each, so the pager's timed moves and other
			// threads' work reach the main looper. The accepted range of 1 to 2 leaves room for
			// timing; a second timer moving the pager would push it further.
			Thread.sleep(1000);
			app.settle();
		}
		assertTrue("page " + pager.getCurrentItem(), pager.getCurrentItem() >= 1 && pager.getCurrentItem() <= 2);
		app.click("Skip");

		app.click("terms_of_use");
		assertTrue(app.screen().contains("Privacy Policy"));
		// The logo goes back to the login screen.
		app.click("left_logo_ctr");
		assertEquals(ModifiedLoginActivity.class, app.current().getClass());
	}

	@Test
	public void theSettingsMenuOpensTutorialAndTermsAndLogoutEndsTheSession() throws Exception {
		String username = fresh("lou");
		String token = registerElsewhere(username, "").getString("token");
		// Starts a session from a server token, so the app opens on the tab bar without signing
		// in.
		new SessionManager(context()).createLoginSession(token, "no");
		AppDriver app = new AppDriver(MainActivity.class);
		// Waits before using the profile, since push registration runs on its own thread.
		assertTrue(waitForDevice(Players.user("token", token)));
		app.click("profile_tab");
		assertTrue(app.screen().contains("@" + username));
		app.click("settings");
		app.click("facebook_setting");
		app.click("facebook_link_button");
		app.click("left_logo_ctr");
		app.click("tutorial_setting");
		assertEquals(LoginTutorialsFragmentActivity.class, app.current().getClass());
		app.back();
		app.click("terms_of_use");
		assertEquals(TermsOfServiceAndPolicyActivity.class, app.current().getClass());
		app.back();
		// a push before log out, which log out leaves nothing of
		GCMIntentService.notificationsCount = 0;
		// Uses the id of a real notification that invite() just made on the server.
		app.push("{\"not_id\":\"" + invite(token) + "\",\"message\":\"hi\"}");
		assertEquals(1, app.notifications().size());

		app.click("logout");
		assertEquals(ModifiedLoginActivity.class, app.current().getClass());
		assertEquals(0, GCMIntentService.notificationsCount);
		assertEquals(0, app.notifications().size());
		assertEquals("", preferences().getString("token", ""));
		// Logout resets the remembered tab to "default" as well as clearing the token.
		assertEquals("default", preferences().getString("home_page_active_tab", ""));
		app.back();
		assertEquals(ModifiedLoginActivity.class, app.current().getClass());
		// A fresh start of the app also opens on login, so no session is left in preferences.
		assertEquals(ModifiedLoginActivity.class, new AppDriver(MainActivity.class).current().getClass());
		// The server no longer lists this device for the logged-out user.
		assertEquals("the device left the user", 0, Players.user("token", token).getJSONArray("devices").length());
		// a push for the last user, arriving now, shows nothing
		app.push("{\"not_id\":\"" + invite(token) + "\",\"message\":\"hi\"}");
		assertEquals(0, app.notifications().size());

		// the next user's session shows their own profile, takes the device, and has no Facebook
		String next = fresh("lou");
		String nextToken = registerElsewhere(next, "").getString("token");
		new SessionManager(context()).createLoginSession(nextToken, "no");
		app = new AppDriver(MainActivity.class);
		assertTrue(waitForDevice(Players.user("token", nextToken)));
		app.click("profile_tab");
		assertTrue(app.screen().contains("@" + next));
		app.click("settings");
		app.click("facebook_setting");
		// The button offers linking again, so the next user sees no Facebook link from the last
		// one.
		assertEquals("Link", AppDriver.text(app, R.id.facebook_link_button));
	}

	/** demo_user invites the user with this token; the id of the notification that makes. */
	private static String invite(String token) throws Exception {
		// Signed in as demo_user through its token "tok-demo-1".
		Players.call(Players.withToken("tok-demo-1"), "user/friend-invite", "user_id", Players.user("token", token).getString("user_id"));
		JSONArray notifications = GameServer.data.getJSONArray("notifications");
		// Takes the newest notification on the server, so the invite must be the last one added.
		return notifications.getJSONObject(notifications.length() - 1).getString("id");
	}

	/**
	 * Waits for GCMIntentService, which runs on its own thread, to hand the device's id to the
	 * server for the user, and the registrar to mark it sent.
	 */
	private static boolean waitForDevice(JSONObject user) throws Exception {
		// Up to 100 tries, 50 ms apart: about five seconds before giving up.
		for (int i = 0; i < 100; i++) {
			String regId = GCMRegistrar.getRegistrationId(context());
			synchronized (GameServer.class) {
				JSONArray devices = user.getJSONArray("devices");
				// The user must list exactly one device, equal to this id, and the registrar must
				// record that it was sent.
				if (!regId.isEmpty() && devices.length() == 1 && devices.getString(0).equals(regId)
						&& GCMRegistrar.isRegisteredOnServer(context())) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	@Test
	public void theNoNetworkScreensOpenAndRetryOnlyWithANetwork() throws Exception {
		AppDriver app = new AppDriver(MainActivity.class);
		Activity login = app.current();
		login.startActivity(new Intent(login, NoNetworkActivity.class));
		app.settle();
		assertTrue(app.screen().contains("No network connection"));
		app.click("left_logo_ctr");
		assertEquals(ModifiedLoginActivity.class, app.current().getClass());

		// Cleared first, so a reply left by an earlier run cannot pass the checks below.
		NetworkCheckingActivity.jsonData = null;
		NetworkCheckingActivity.urlPath = UtilityClass.API_BASE + "username-validity?username=demo_user&api_key=1234";
		login.startActivity(new Intent(login, NetworkCheckingActivity.class));
		app.settle();
		ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, the click must not send the request.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		try {
			app.click("network_call");
		} finally {
			// Restored in finally, so later tests keep a network even if the click throws.
			shadowOf(connectivity).setActiveNetworkInfo(network);
		}
		assertNull(NetworkCheckingActivity.jsonData);
		app.click("network_call");
		// The server's reply for demo_user's name carries "data" set to "false".
		assertEquals("false", new JSONObject(NetworkCheckingActivity.jsonData).getString("data"));
	}

	// ---- the rules and error paths they rest on

	@Test
	public void signUpFieldRulesAreCheckedAsTyped() throws Exception {
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("registration_nav_btn");
		// a well-formed name under six letters is refused without asking the server
		app.type("username_text", "abc");
		assertTrue(shown(app, R.id.user_name_length_error_ctr));
		// a malformed one is refused without the row
		app.type("username_text", "john..doe1");
		// The length row stays hidden for a malformed name ("..").
		assertFalse(shown(app, R.id.user_name_length_error_ctr));
		app.type("phone_no_text", "12345");
		assertTrue(shown(app, R.id.phone_no_length_error_ctr));
		// A number with a country code, spaces, brackets and a dash is accepted as typed, and is
		// stored the same way (checked at the end).
		app.type("phone_no_text", "+91 (22) 1234-5678");
		assertFalse(shown(app, R.id.phone_no_length_error_ctr));

		// all else right, an e-mail address of the wrong form is refused
		String username = fresh("dana");
		app.type("username_text", username);
		app.type("password_text", "secret99");
		// The address has no dot after the @.
		app.type("emai_text", username + "@mail");
		assertTrue(shown(app, R.id.email_error_ctr));
		app.click("register_submit_btn_ctr");
		assertEquals(RegistrationActivity.class, app.current().getClass());
		assertNull(Players.user("username", username));
		// an empty one is not asked for
		app.type("emai_text", "");
		// Empty, the e-mail row hides, and the submit below goes through.
		assertFalse(shown(app, R.id.email_error_ctr));
		app.click("register_submit_btn_ctr");
		assertEquals("+91 (22) 1234-5678", Players.user("username", username).getString("phone"));
	}

	@Test
	public void signUpShowsTheServersRefusalAndAFailedRequest() throws Exception {
		String username = fresh("cleo");
		AppDriver app = signUp(username, "", "secret99");
		// taken by someone else between the check and the submit
		registerElsewhere(username, "");
		app.click("register_submit_btn_ctr");
		assertEquals("Username already taken", ShadowToast.getTextOfLatestToast());
		assertEquals(RegistrationActivity.class, app.current().getClass());

		app.type("username_text", fresh("cleo"));
		// The server is out of reach for this click only; the API base is put back afterwards.
		AppDriver.withServerDown(() -> app.click("register_submit_btn_ctr"));
		assertEquals("Fields are not empty", ShadowToast.getTextOfLatestToast());
		// No session is stored after the failed request.
		assertEquals("", preferences().getString("token", ""));
	}

	@Test
	public void theTabBarRegistersTheDeviceForPushAndAgainForTheNextUser() throws Exception {
		String first = registerElsewhere(fresh("ned"), "").getString("token");
		new SessionManager(context()).createLoginSession(first, "no");
		new AppDriver(MainActivity.class);
		// Each session registers the device for its own user.
		assertTrue(waitForDevice(Players.user("token", first)));

		String next = registerElsewhere(fresh("ned"), "").getString("token");
		new SessionManager(context()).createLoginSession(next, "no");
		new AppDriver(MainActivity.class);
		assertTrue(waitForDevice(Players.user("token", next)));

		// an id that never reached the server (its call failed) is sent on the next start
		GCMRegistrar.setRegisteredOnServer(context(), false);
		new AppDriver(MainActivity.class);
		assertTrue(waitForDevice(Players.user("token", next)));
	}
}
