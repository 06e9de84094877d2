/*
 * Robolectric tests that drive the app through AppDriver against an in-process GameServer, opening
 * match central (NewPlayActivity) from match cards and checking its header, tiles, countdown,
 * reloads and failure handling. The server is started once for the class, and the static
 * MatchActivity flags are reset before each test because they carry over between tests. Tests that
 * add matches, bets or plays to GameServer.data, or change scores, start times or the API base,
 * undo those changes in finally blocks, since later tests read the same data. Helpers find a text
 * view by prefix, tap its clickable ancestor or the Predict button inside the same card, and read
 * intent extras of the current activity.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.MatchTabTest.newUser;
import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/** Match central: opened from a match card, its header, tiles and countdown. */
@RunWith(RobolectricTestRunner.class)
public class MatchCentralTest {

	/**
	 * Runs once before any test in the class; every test below reaches this server through the app
	 * or by reading and editing GameServer.data directly.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Before
	public void freshStart() {
		// refreshNeeded forces the match tab to load afresh, and clearing isDialogBoxNeeded keeps
		// the favourite-teams prompt from covering the cards these tests tap.
		MatchActivity.refreshNeeded = true;
		MatchActivity.isDialogBoxNeeded = false;
	}

	/** Taps the text that starts so (a match card's line), as a user taps a card. */
	static void tapCard(AppDriver app, String start) {
		// The text is often not the click target itself, so the loop climbs parents until it
		// reaches a clickable ancestor, which is taken to be the card.
		View card = find(app.current().getWindow().getDecorView(), start);
		while (!card.isClickable()) {
			card = (View) card.getParent();
		}
		card.performClick();
		// settle lets the click's effects run, such as starting the next activity, before the
		// caller checks app.current().
		app.settle();
	}

	/**
	 * Depth-first search in child order that returns the first TextView whose text starts with the
	 * prefix, so the earliest card in the layout wins; returns null when nothing matches.
	 */
	private static View find(View view, String start) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
			return view;
		}
		// The instanceof test sits in the loop condition, so a leaf view runs no iterations and
		// falls through to null without a failing cast.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), start);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Reads a string extra from the intent that started the current activity, which is how each
	 * screen receives the id of what it shows.
	 */
	static String extra(AppDriver app, String name) {
		return app.current().getIntent().getExtras().getString(name);
	}

	@Test
	public void aLiveCardOpensMatchCentralAndEachTileItsScreen() throws Exception {
		// A fresh user has no plays of their own, so the card and tiles show only the seeded match
		// state.
		AppDriver app = Players.start(newUser("central1"));
		app.click("vs");
		assertTrue(app.current() instanceof NewPlayActivity);
		assertEquals("The big one in Dhaka", text(app, R.id.match_preview_desc_txt));
		assertEquals("#INDvPAK", text(app, R.id.latest_desc_static_txt));
		// The expected buzz count is worked out from the comments the server holds for match 100,
		// so it follows the seed data instead of being fixed.
		assertEquals(String.valueOf(count("comments", "100")), text(app, R.id.match_buzz_count_text));
		assertEquals("IND", text(app, R.id.left_team_code_txt));
		assertEquals("145/3 (17.2)", text(app, R.id.left_team_score_txt));
		assertEquals("RR 8.37", text(app, R.id.left_team_run_rate_txt));
		assertEquals("PAK", text(app, R.id.right_team_code_txt));
		assertEquals("0 MILESTONES", text(app, R.id.milestones_count_txt));
		assertTrue(app.screen().contains("OPEN QUES."));

		// Each row holds the text or view name to click, the activity class expected, the name of
		// the extra carrying the id, and its value; a null extra name means no id is checked for
		// that screen.
		Object[][] tiles = { { "Will India score 161 or more?", ModifiedPlayBetActivity.class, "ModifiedPlayBetActivityId", "900" },
				{ "25 COINS", InstaSurveyBetActivity.class, "InstaSurveyBetActivityId", "950" },
				{ "left_team_code_txt", PlayScoreCardActivity.class, "PlayScoreCardActivityMatchId", "100" },
				{ "milestones_ctr", MilestonesActivity.class, "MilestonesActivityMatchId", "100" },
				{ "locker_room_ctr", LockerRoomActivity.class, "LockerRoomActivityMatchId", "100" },
				{ "LEADERBOARD", MatchLeaderBoardFragmentActivity.class, "MatchLeaderBoardFragmentMatchId", "100" },
				{ "BUY KARMA", ShopMoreAssetsActivity.class, null, null } };
		// Every tile is tapped from match central itself, because back is pressed and checked at
		// the end of each pass.
		for (Object[] tile : tiles) {
			app.click((String) tile[0]);
			assertEquals(tile[1], app.current().getClass());
			if (tile[2] != null) {
				assertEquals(tile[3], extra(app, (String) tile[2]));
			}
			app.back();
			assertTrue(app.current() instanceof NewPlayActivity);
		}
	}

	@Test
	public void predictOnAMatchCardGoesStraightToItsQuestion() throws Exception {
		AppDriver app = Players.start(newUser("central2"));
		// Predict on the live card skips match central and opens question 900 directly, yet back
		// then lands on match central for match 100, so that screen is stacked beneath the
		// question.
		app.click("Predict");
		assertTrue(app.current() instanceof ModifiedPlayBetActivity);
		assertEquals("900", extra(app, "ModifiedPlayBetActivityId"));
		assertEquals("Will India score 161 or more?", text(app, R.id.ques_text));
		app.back();
		assertTrue(app.current() instanceof NewPlayActivity);
		assertEquals("100", extra(app, "NewPlayActivityMatchId"));
	}

	/** Taps Predict on the match card whose line starts so. */
	private static void predictOn(AppDriver app, String start) {
		View predict = null;
		// The search starts at the card's text and climbs one parent at a time until an ancestor
		// contains a Predict view, so the button found belongs to that card and not to a
		// neighbouring one.
		for (View card = find(app.current().getWindow().getDecorView(), start); predict == null; card = (View) card.getParent()) {
			predict = AppDriver.withText(card, "Predict");
		}
		predict.performClick();
		app.settle();
	}

	@Test
	public void predictOnEachCardFollowsItsOwnQuestionsState() throws Exception {
		// Both arrays are the server's live data, so the puts below change what the app is served
		// until the finally block removes them.
		org.json.JSONArray matches = GameServer.data.getJSONArray("matches");
		org.json.JSONArray bets = GameServer.data.getJSONArray("bets");
		// a second live match after Dhaka: the last live and the last upcoming card's questions are played
		matches.put(new org.json.JSONObject(match("100").toString()).put("match_id", "102").put("venue", "Pune")
				.put("description", "Match 7, Pune"));
		// A copy of the first bet becomes question 992 on the added match 102.
		bets.put(new org.json.JSONObject(bets.getJSONObject(0).toString()).put("id", "992").put("match_id", "102"));
		try {
			org.json.JSONObject user = Players.withToken(newUser("central8"));
			// The plays are made through the server before the app starts, so the cards are built
			// with those questions already answered.
			Players.call(user, "match/bet/play", "bet_id", "992", "option", "1", "runs", "10", "asset_id", "");
			Players.call(user, "match/bet/play", "bet_id", "907", "option", "1", "runs", "10", "asset_id", "");
			AppDriver app = Players.start(user);
			// The Dhaka card still has question 900 open, so its Predict opens 900.
			predictOn(app, "T20, Dhaka");
			assertEquals(ModifiedPlayBetActivity.class, app.current().getClass());
			assertEquals("900", extra(app, "ModifiedPlayBetActivityId"));
			// Two backs: one out of the question, and one out of the match central that Predict
			// placed beneath it, returning to the card list.
			app.back();
			app.back();
			predictOn(app, "ODI, Mumbai");
			assertEquals(ModifiedPlayBetActivity.class, app.current().getClass());
			assertEquals("901", extra(app, "ModifiedPlayBetActivityId"));
		} finally {
			// The added match and bet are the last entries of their arrays; plays on 992 are
			// removed scanning backwards so that each removal does not shift indexes still to be
			// checked.
			matches.remove(matches.length() - 1);
			bets.remove(bets.length() - 1);
			org.json.JSONArray plays = GameServer.data.getJSONArray("plays");
			for (int i = plays.length() - 1; i >= 0; i--) {
				if (plays.getJSONObject(i).getString("bet_id").equals("992")) {
					plays.remove(i);
				}
			}
		}
	}

	@Test
	public void settledQuestionsShowTheirRunsAndTheUsersAccuracy() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		tapCard(app, "ODI, Colombo");
		// one question won and one lost in this match: half right
		String screen = app.screen();
		assertTrue(screen.contains("50%"));
		assertTrue(screen.contains("ACCURACY"));
		assertTrue(screen.contains("+ 30 RUNS"));
		assertTrue(screen.contains("- 10 RUNS"));
		// Tapping the won question's runs line opens the result screen for question 902.
		app.click("+ 30 RUNS");
		assertTrue(app.current() instanceof ModifiedResultBetActivity);
		assertEquals("902", extra(app, "ModifiedResultBetActivityId"));
	}

	@Test
	public void anUpcomingMatchCountsDownToItsStart() throws Exception {
		AppDriver app = Players.start(newUser("central3"));
		tapCard(app, "ODI, Mumbai");
		// the time left till the Mumbai ODI starts (13 hours after the seed's now, the server's start), to the minute
		String countdown = text(app, R.id.dynamic_match_desc_txt_view);
		// The pattern fixes days at 00 and captures hours, minutes and seconds; matches() requires
		// the whole text to fit.
		java.util.regex.Matcher shown = java.util.regex.Pattern.compile("00D (\\d\\d)H (\\d\\d)M (\\d\\d)S till match start").matcher(countdown);
		assertTrue(countdown, shown.matches());
		// Hours, minutes and seconds become milliseconds; for 12H 59M 30S this gives
		// ((12*60+59)*60+30)*1000 = 46,770,000.
		long shownMillis = ((Long.parseLong(shown.group(1)) * 60 + Long.parseLong(shown.group(2))) * 60 + Long.parseLong(shown.group(3))) * 1000;
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// start_time carries no zone, so it is parsed in CST to match how the server's times are
		// read here.
		format.setTimeZone(java.util.TimeZone.getTimeZone("CST"));
		long left = format.parse(match("101").getString("start_time")).getTime() - new java.util.Date().getTime();
		// A one-minute tolerance covers time passing between the screen's render and this check.
		assertTrue(countdown + ", " + left / 1000 + " s left", Math.abs(shownMillis - left) < DateUtils.MINUTE_IN_MILLIS);
	}

	@Test
	public void withTheServerUnreachableARefreshKeepsWhatIsShown() throws Exception {
		AppDriver app = Players.start(newUser("central4"));
		app.click("vs");
		// withServerDown makes only the refresh fail; the values loaded before it must still be on
		// screen afterwards.
		AppDriver.withServerDown(() -> app.click("match_refresh"));
		Activity central = app.current();
		assertTrue(central instanceof NewPlayActivity);
		assertEquals("IND", text(app, R.id.left_team_code_txt));
		assertEquals("The big one in Dhaka", text(app, R.id.match_preview_desc_txt));
	}

	@Test
	public void aQuestionThatCantBeShownLeavesTheOnesAfterItShownAndTappable() throws Exception {
		org.json.JSONArray bets = GameServer.data.getJSONArray("bets");
		// a sponsored question sent without its sponsor, then a plain one
		bets.put(new org.json.JSONObject(bets.getJSONObject(3).toString()).put("id", "990").put("type", "sponsored-bet"));
		bets.put(new org.json.JSONObject(bets.getJSONObject(3).toString()).put("id", "991").put("question", "Who bowls first?"));
		try {
			AppDriver app = Players.start(newUser("central5"));
			// Match 101 is where copies of bets[3] appear, so the broken question is listed before
			// the plain one.
			PredictionsTest.matchCentral(app, "101");
			app.click("Who bowls first?");
			assertEquals(ModifiedPlayBetActivity.class, app.current().getClass());
			assertEquals("991", extra(app, "ModifiedPlayBetActivityId"));
		} finally {
			// The two added bets are the array's last two entries.
			bets.remove(bets.length() - 1);
			bets.remove(bets.length() - 1);
		}
	}

	@Test
	public void aLiveMatchGoesOnReloadingItselfWhenTheUserComesBack() throws Exception {
		// innings[1] of match 100 feeds the left team's score; the test changes its runs on the
		// server, and finally restores 145.
		org.json.JSONObject india = match("100").getJSONArray("innings").getJSONObject(1);
		try {
			AppDriver app = Players.start(newUser("central6"));
			app.click("vs");
			// away over 30 s, the reload that came due runs on coming back
			app.click("LEADERBOARD");
			// 31 s of idle advances past the 30 s reload period while the leaderboard is on top of
			// match central.
			MatchTabTest.idle(31);
			india.put("runs", "146");
			app.back();
			// 146 can appear only if a reload ran when the user came back.
			assertEquals("146/3 (17.2)", text(app, R.id.left_team_score_txt));

			// away over 30 s playing a question: the page reloads on coming back and again 30 s later
			app.click("Who wins the match?");
			MatchTabTest.idle(31);
			app.click("India");
			app.click("lock_bet_btn");
			app.click("OK");
			app.click("OK");
			assertTrue(app.current() instanceof NewPlayActivity);
			india.put("runs", "147");
			// A second 31 s idle after coming back checks that the periodic reload keeps running,
			// picking up 147.
			MatchTabTest.idle(31);
			app.settle();
			assertEquals("147/3 (17.2)", text(app, R.id.left_team_score_txt));
		} finally {
			india.put("runs", "145");
		}
	}

	@Test
	public void aReloadThatFailsSaysSoAndIsTriedAgain() throws Exception {
		org.json.JSONObject india = match("100").getJSONArray("innings").getJSONObject(1);
		// The original base is kept so it can be restored both during the test and in finally.
		String api = UtilityClass.API_BASE;
		try {
			AppDriver app = Players.start(newUser("central9"));
			app.click("vs");
			// the server can't answer when the 30 s reload comes due
			UtilityClass.API_BASE = api.replace("/api/", "/files/");
			MatchTabTest.idle(31);
			app.settle();
			assertEquals("Unable to load the match. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			// The base is restored before the next period, so the retry 31 s later succeeds and
			// shows 146.
			UtilityClass.API_BASE = api;
			india.put("runs", "146");
			MatchTabTest.idle(31);
			app.settle();
			assertEquals("146/3 (17.2)", text(app, R.id.left_team_score_txt));
		} finally {
			// Restored again here so a failed assertion cannot leave the broken base for later
			// tests.
			UtilityClass.API_BASE = api;
			india.put("runs", "145");
		}
	}

	@Test
	public void theCountdownReachingTheStartLeavesTheScreenRunning() throws Exception {
		org.json.JSONObject mumbai = match("101");
		String start = mumbai.getString("start_time");
		// The tracker's calls list collects strings such as "stop NewPlayActivity", so counting
		// them shows whether the screen was stopped.
		java.util.List<String> seen = com.google.analytics.tracking.android.EasyTracker.getInstance().calls;
		try {
			AppDriver app = Players.start(newUser("central7"));
			java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			format.setTimeZone(java.util.TimeZone.getTimeZone("CST"));
			// The start is set 5 s ahead in the same CST format, so the countdown reaches zero
			// during the 10 s idle below.
			mumbai.put("start_time", format.format(new java.util.Date(System.currentTimeMillis() + 5000)));
			// The count is taken before the card opens so that stops recorded by earlier tests are
			// not mistaken for new ones.
			int stops = java.util.Collections.frequency(seen, "stop NewPlayActivity");
			tapCard(app, "ODI, Mumbai");
			assertTrue(text(app, R.id.dynamic_match_desc_txt_view).endsWith("till match start"));
			MatchTabTest.idle(10);
			// the screen was not stopped
			assertEquals(stops, java.util.Collections.frequency(seen, "stop NewPlayActivity"));
		} finally {
			mumbai.put("start_time", start);
		}
	}

	/**
	 * Linear search of the server data by match_id; it returns the stored object itself, so puts
	 * on it change what the server serves, and null when no match has that id.
	 */
	private static org.json.JSONObject match(String matchId) throws Exception {
		org.json.JSONArray matches = GameServer.data.getJSONArray("matches");
		for (int i = 0; i < matches.length(); i++) {
			if (matches.getJSONObject(i).getString("match_id").equals(matchId)) {
				return matches.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Counts entries of the named list whose match_id equals the id; optString yields an empty
	 * string where match_id is missing, so such entries are not counted.
	 */
	private static int count(String list, String matchId) throws Exception {
		int count = 0;
		for (int i = 0; i < GameServer.data.getJSONArray(list).length(); i++) {
			count += GameServer.data.getJSONArray(list).getJSONObject(i).optString("match_id").equals(matchId) ? 1 : 0;
		}
		return count;
	}
}
