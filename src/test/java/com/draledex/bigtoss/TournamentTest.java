/*
 * Drives the app through a tournament's screens against the local GameServer and checks what each
 * screen shows and which screen each click opens. The server is started once for the class, and
 * its data is shared by all three tests. One test blanks a match's start time in that data and
 * puts it back in a finally block so that later tests see it unchanged. Each test signs in under a
 * different user name.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.MatchCentralTest.extra;
import static com.draledex.bigtoss.MatchTabTest.newUser;
import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/** A tournament: its page, standings, my stats and the series leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/**
	 * MatchActivity's flags are static, so they are reset before every test and no test starts
	 * from values an earlier one left behind.
	 */
	@Before
	public void freshStart() {
		MatchActivity.refreshNeeded = true;
		MatchActivity.isDialogBoxNeeded = false;
	}

	@Test
	public void aSeriesCardOpensItsMatchesStandingsAndMyStats() throws Exception {
		AppDriver app = Players.start(newUser("follower1"));
		app.click("Asia Cup");
		assertTrue(app.current() instanceof TournamentActivity);
		assertEquals("Asia Cup", text(app, R.id.tournament_name_txt));
		assertEquals("3 MATCHES", text(app, R.id.matches_count_txt));
		String screen = app.screen();
		// The sections of matches must appear in this order: results, then live, then upcoming.
		assertTrue(screen.indexOf("SEE RESULTS") < screen.indexOf("LIVE") && screen.indexOf("LIVE") < screen.indexOf("UPCOMING"));

		app.click("view_current_standing_static_txt");
		assertTrue(app.current() instanceof WebViewActivity);
		// The standings page is expected to have a single space as its title.
		assertEquals(" ", text(app, R.id.window_title_txt));
		// The web view must load the standing_table_url of the first series in the server data.
		assertEquals(GameServer.data.getJSONArray("series").getJSONObject(0).getString("standing_table_url"),
				shadowOf((WebView) app.current().findViewById(R.id.webView)).getLastLoadedUrl());
		app.back();

		app.click("my_stats_ctr");
		assertTrue(app.current() instanceof TournamentStatsActivity);
		assertEquals("Asia Cup", text(app, R.id.series_name_txt));
		assertEquals("YOUR SCORE: 0 RUNS", text(app, R.id.user_score_txt));
		app.back();

		app.click("Pakistan");
		assertTrue(app.current() instanceof NewPlayActivity);
		// The row's match id reaches the play screen as an intent extra, here "100".
		assertEquals("100", extra(app, "NewPlayActivityMatchId"));
	}

	@Test
	public void aMatchRowOpensItsOwnMatchWhenAnEarlierRowCannotBeShown() throws Exception {
		// the Colombo match has no start time yet, so its row is left out
		JSONObject colombo = GameServer.data.getJSONArray("matches").getJSONObject(1);
		// The original value is kept so the finally block can restore the shared data even if an
		// assertion fails.
		String startTime = colombo.getString("start_time");
		colombo.put("start_time", "");
		try {
			AppDriver app = Players.start(newUser("follower3"));
			app.click("Asia Cup");
			// Because one row is skipped, this checks that a row still opens its own match (id
			// 100) and not the one at the same position in the server's list.
			app.click("Pakistan");
			assertTrue(app.current() instanceof NewPlayActivity);
			assertEquals("100", extra(app, "NewPlayActivityMatchId"));
		} finally {
			colombo.put("start_time", startTime);
		}
	}

	@Test
	public void theSeriesLeaderboardRanksFriendsAndEveryoneAndTakesAFilter() throws Exception {
		AppDriver app = Players.start(newUser("follower2"));
		app.click("Asia Cup");
		app.click("leaderboard_ctr");
		assertTrue(app.current() instanceof SeriesLeaderBoardFragmentActivity);
		// the friends page first (this user has no friends yet), then everyone's
		String friends = app.screen().split("leaderboard_filter_txt")[1];
		assertTrue(friends.contains("@follower2") && !friends.contains("@demo_user"));

		app.click("second_text");
		String everyone = app.screen().split("leaderboard_filter_txt")[1];
		// On the everyone page, one user must rank above another.
		assertTrue(everyone.indexOf("@demo_user") < everyone.indexOf("@sam_poe"));
		assertTrue(everyone.contains("@follower2"));

		app.click("CHANGE");
		app.click("Cancel");
		// Cancelling the dialog must close it without setting a filter.
		assertTrue(app.screen(), !app.screen().contains("SELECT FILTER"));
		app.click("CHANGE");
		app.click("Highest score");
		everyone = app.screen().split("leaderboard_filter_txt")[1];
		// The label right after the marker must now read HIGHEST SCORE.
		assertTrue(everyone, everyone.startsWith("] HIGHEST SCORE"));
		// sam_poe's best match in the series is 50 runs, and every row shows runs
		assertTrue(everyone.contains("@sam_poe\n  Questions: 1\n  Matches: 1\n  50\n  RUNS\n"));
	}
}
