/*
 * Robolectric tests of the home tab bar (ModifiedCustomTabBarActivity) and the screens reached
 * from it: the Match tab's totals and sections, the refresh icon and the remembered tab, the
 * offline banner, the sponsor link, the favourite-teams prompt and screens, and the schedule. Most
 * tests sign up their own user through the server with newUser, which other test classes also use,
 * and start the app with that token. idle advances the main looper's clock so timed work such as
 * banners and delayed prompts runs. The static MatchActivity flags are reset before each test
 * because they carry over from one test to the next.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.GameServer;

/** The tab bar and its Match tab: what a user sees and taps there. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Each test is a fresh start of the app: the tab bar's content is built anew. */
	@Before
	public void freshStart() {
		MatchActivity.refreshNeeded = true;
		MatchActivity.isDialogBoxNeeded = false;
		MatchActivity.isFromRegistrationPage = false;
	}

	/** A user of this test's own, signed up at the server; returns the token. */
	static String newUser(String name) throws Exception {
		// Registers through the server with no token; the token field of the JSON reply is what
		// Players.start signs in with.
		return Players.call(null, "register", "username", name, "email", name + "@mail.test", "password", "secret99").getString("token");
	}

	static void idle(int seconds) {
		// Advances the paused main looper's clock by the given seconds, running the work posted
		// for that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void theMatchTabShowsTheUsersTotalsAndEverySection() throws Exception {
		AppDriver app = Players.start(newUser("tabber1"));
		assertTrue(app.current() instanceof ModifiedCustomTabBarActivity);
		// A freshly registered user shows 100 karma and zero career score and matches played.
		assertEquals("100", text(app, R.id.karma_coins_score_text));
		assertEquals("0", text(app, R.id.career_score_text));
		assertEquals("0", text(app, R.id.match_played_score_text));
		String screen = app.screen();
		for (String shown : new String[] { "Live Now", "India chasing 161", "145/3 (17.2)", "Will India score 161 or more?",
				"Upcoming Matches", "Who wins the toss?", "Results", "India won by 20 runs", "Tournaments", "Asia Cup", "3 Matches" }) {
			assertTrue(shown, screen.contains(shown));
		}
		// the Mumbai ODI starts 13 hours after the seed's now, in the server's zone
		assertTrue(screen.contains("00D 12H  till match start"));
	}

	@Test
	public void theRefreshIconReloadsTheTabAndTheTabLeftOpenIsTheNextStartsTab() throws Exception {
		String token = newUser("tabber2");
		AppDriver app = Players.start(token);
		// Karma is changed only on the server's stored user, so 250 can appear only after the
		// refresh reloads it.
		Players.withToken(token).put("karma", "250");
		app.click("match_refresh");
		assertEquals("250", text(app, R.id.karma_coins_score_text));

		app.click("news_tab");
		app.click("Squads announced for the Mumbai ODI");
		// Opening an article from the news tab leaves "news" stored as the active tab in the
		// default preferences.
		assertEquals("news", PreferenceManager.getDefaultSharedPreferences(app.current()).getString("home_page_active_tab", ""));
		// A new AppDriver on MainActivity acts as the next app start, which must open with the
		// news content visible and the match content gone.
		AppDriver again = new AppDriver(MainActivity.class);
		assertEquals(View.VISIBLE, again.current().findViewById(R.id.news_selected_content_ctr).getVisibility());
		assertEquals(View.GONE, again.current().findViewById(R.id.match_selected_content_ctr).getVisibility());
	}

	@Test
	public void offlineATabShowsTheNetworkBannerForAWhile() throws Exception {
		AppDriver app = Players.start(newUser("tabber3"));
		ConnectivityManager connectivity = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the app sees no connection when the tab is switched.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app.click("news_tab");
		View banner = app.current().findViewById(R.id.network_unavailable_ctr);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// After 6 s of idle the banner is gone, so it hides within that time.
		idle(6);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void theSponsorOpensItsPageUnderItsName() throws Exception {
		AppDriver app = Players.start(newUser("tabber4"));
		// the row after the live section holds the home-screen sponsors
		ViewGroup sections = (ViewGroup) ((ViewGroup) app.current().findViewById(R.id.today_match_ctr)).getChildAt(0);
		((ViewGroup) sections.getChildAt(1)).getChildAt(0).performClick();
		app.settle();
		assertTrue(app.current() instanceof WebViewActivity);
		// The window title and the loaded URL are checked against the first_sponsor entry of the
		// server's data.
		JSONObject sponsor = GameServer.data.getJSONObject("home_screen_sponsor").getJSONObject("first_sponsor");
		assertEquals(sponsor.getString("name"), text(app, R.id.window_title_txt));
		assertEquals(sponsor.getString("url"), shadowOf((android.webkit.WebView) app.current().findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void aNewUserPicksUpToThreeFavouriteTeamsFromTheDialog() throws Exception {
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("registration_nav_btn");
		app.type("username_text", "fanuser1");
		app.type("emai_text", "fanuser1@gmail.com");
		app.type("password_text", "secret99");
		app.type("phone_no_text", "5551234567");
		app.click("register_submit_btn_ctr");
		app.click("OK");
		// 16 s of idle lets the delayed prompt after registration appear before its Favorite Teams
		// button is tapped.
		idle(16);
		app.settle();
		app.click("Favorite Teams");
		assertTrue(app.current() instanceof NewFavoriteTeamActivity);
		// Four teams are tapped against a limit of three, which brings up the limit message that
		// OK then closes.
		for (String team : new String[] { "India (IND)", "Sri Lanka (SL)", "Mumbai Mavericks (MUM)", "Kolkata Comets (KOL)" }) {
			app.click(team);
		}
		assertTrue(app.screen().contains("You can select maximum 3 team"));
		app.click("OK");
		// Tapping Mumbai again takes it off, so two teams are saved, stored as ["1","4"].
		app.click("Mumbai Mavericks (MUM)");
		app.click("team_confirm");
		assertTrue(app.screen(), app.current() instanceof ModifiedCustomTabBarActivity);
		JSONObject me = Players.withToken(PreferenceManager.getDefaultSharedPreferences(app.current()).getString("token", ""));
		assertEquals("[\"1\",\"4\"]", me.getJSONArray("favourite_teams").toString());
		assertEquals("200", me.getString("karma"));
	}

	@Test
	public void theFavouriteTeamsDialogCountsDismissalsAndStopsAfterTheThird() throws Exception {
		String token = newUser("fanuser2");
		// A token row in the app's local database with count 1; each dismissal of the prompt
		// raises this count.
		com.draledex.bigtoss.database.DataSource tokens = new com.draledex.bigtoss.database.DataSource(RuntimeEnvironment.getApplication());
		tokens.open();
		tokens.createToken(token, 1);
		MatchActivity.isDialogBoxNeeded = true;
		AppDriver app = Players.start(token);
		for (int shown = 1; shown <= 3; shown++) {
			idle(16);
			app.settle();
			boolean dialog = app.screen().contains("would you like to select your favorite team");
			// The prompt shows on the first two passes only: the count goes from 1 to 2 and then
			// to 3, and at 3 it is no longer shown.
			assertEquals("showing " + shown, shown <= 2, dialog);
			if (dialog) {
				app.click("Dismiss");
				assertEquals(shown + 1, tokens.getTokenByString(token).getCount());
			}
			// The flag is set again before each refresh so that only the stored count decides
			// whether the prompt shows.
			MatchActivity.isDialogBoxNeeded = true;
			app.click("match_refresh");
		}
	}

	@Test
	public void theFavouriteTeamsPromptIsNotShownOnceTheUserHasLeft() throws Exception {
		String token = newUser("fanuser4");
		com.draledex.bigtoss.database.DataSource tokens = new com.draledex.bigtoss.database.DataSource(RuntimeEnvironment.getApplication());
		tokens.open();
		tokens.createToken(token, 1);
		MatchActivity.isDialogBoxNeeded = true;
		AppDriver app = Players.start(token);
		// Back and then Yes leave the app before the prompt's delay runs out, so after 16 s none
		// of the dialogs shown may still be showing.
		app.back();
		app.click("Yes");
		idle(16);
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			assertTrue(!dialog.isShowing());
		}
	}

	@Test
	public void theOldFavouriteTeamScreenSearchesAndSaves() throws Exception {
		String token = newUser("fanuser3");
		// The session is stored directly because FavoriteTeamActivity is opened on its own,
		// without going through sign-in.
		new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(token, "no");
		AppDriver app = new AppDriver(FavoriteTeamActivity.class);
		app.type("search_friends_edit_txt", "pak");
		app.click("search_btn");
		assertTrue(app.screen().contains("Pakistan (PAK)"));
		assertTrue(!app.screen().contains("India (IND)"));
		app.click("Pakistan (PAK)");
		app.click("team_confirm");
		assertEquals("[\"3\"]", Players.withToken(token).getJSONArray("favourite_teams").toString());
		assertTrue(app.current().isFinishing());

		// a second team is added to the saved one
		app = new AppDriver(FavoriteTeamActivity.class);
		app.click("India (IND)");
		app.click("team_confirm");
		// The new screen starts from the saved Pakistan choice, so India is appended after it.
		assertEquals("[\"3\",\"1\"]", Players.withToken(token).getJSONArray("favourite_teams").toString());
	}

	@Test
	public void theScheduleScreenListsTheTournaments() throws Exception {
		// The session is stored directly so the schedule screen can load as this user without the
		// sign-in flow.
		new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(newUser("scheduler1"), "no");
		AppDriver app = new AppDriver(ScheduledMatchActivity.class);
		String screen = app.screen();
		for (String shown : new String[] { "RECENT MATCHES", "TOURNAMENTS", "Asia Cup", "Australia tour of India" }) {
			assertTrue(shown, screen.contains(shown));
		}
	}
}
