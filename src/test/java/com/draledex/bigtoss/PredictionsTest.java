/*
 * Holds the tests for placing and viewing predictions, along with the static helpers that
 * OldMatchScreenTest and PredictionRulesTest import: newUser, freshName, matchCentral, serverUser,
 * play, picks and strip. newUser drives the registration form to reach the tab bar. matchCentral
 * opens NewPlayActivity for a match id with the extras a match card passes. play and picks read
 * the server's plays straight from GameServer.data, and strip reads the texts of match central's
 * bottom notification strip through the static NewPlayActivity.activity. Server data is shared by
 * every test and accumulates, so names are made unique and counts are taken relative to what is
 * already stored.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/**
 * Predictions from the start: a new user places a bet in match central and sees it placed, a seed
 * user sees settled bets, answers a survey, rallies friends, the match leaderboard and the match
 * stats with milestones.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictionsTest {

	/**
	 * A counter for freshName; it is static, so it keeps rising across every test in the JVM.
	 */
	private static int users;

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Each test is a new run of the app: the Match tab loads on its first showing. */
	@Before
	public void newProcess() {
		// Static state survives between tests, so the flag is set again to make the Match tab
		// load.
		MatchActivity.refreshNeeded = true;
	}

	/** A new user signs up on the login screen and lands on the tab bar. */
	static AppDriver newUser(String name) {
		// Starts at MainActivity, which with no stored session shows the login screen.
		AppDriver app = new AppDriver(MainActivity.class);
		app.click("registration_nav_btn");
		app.type("username_text", name);
		app.type("emai_text", name + "@mail.test");
		app.type("password_text", "secret12");
		app.type("phone_no_text", "5551234567");
		app.click("register_submit_btn_ctr");
		// Closes the dialog that registration brings up, and the tab bar follows.
		app.click("OK");
		assertEquals(ModifiedCustomTabBarActivity.class, app.current().getClass());
		return app;
	}

	static String freshName(String prefix) {
		// The counter keeps names unique within a run, and the nanoTime digits make them differ
		// between runs; for example, the third call to freshName("bettor") at a nanoTime ending in
		// 417 gives "bettor3x417".
		return prefix + (++users) + "x" + (System.nanoTime() % 1000);
	}

	/** Opens match central of a match, as its card on the Match tab does. */
	static void matchCentral(AppDriver app, String matchId) {
		// Passes the match id and fromMatchesPredictBtn=false as intent extras, which is how a
		// match card opens match central.
		app.current().startActivity(new Intent(app.current(), NewPlayActivity.class)
				.putExtra("NewPlayActivityMatchId", matchId).putExtra("fromMatchesPredictBtn", false));
		app.settle();
		assertEquals(NewPlayActivity.class, app.current().getClass());
	}

	static JSONObject serverUser(String username) throws Exception {
		// Looks up the first server user whose username equals the argument, or null if there is
		// none.
		return Players.user("username", username);
	}

	/** The user's stored play on a question, or null. */
	static JSONObject play(JSONObject user, String betId) throws Exception {
		// Returns the first stored play whose user_id and bet_id both match, or null when the user
		// has no play on that question.
		JSONArray plays = GameServer.data.getJSONArray("plays");
		for (int i = 0; i < plays.length(); i++) {
			JSONObject play = plays.getJSONObject(i);
			if (play.getString("user_id").equals(user.getString("user_id")) && play.getString("bet_id").equals(betId)) {
				return play;
			}
		}
		return null;
	}

	/** How many plays the server keeps on a question with this answer. */
	static int picks(String betId, String option) throws Exception {
		int count = 0;
		JSONArray plays = GameServer.data.getJSONArray("plays");
		for (int i = 0; i < plays.length(); i++) {
			JSONObject play = plays.getJSONObject(i);
			// Counts plays from every user, since plays from earlier tests stay in the shared
			// data.
			count += play.getString("bet_id").equals(betId) && play.getString("option").equals(option) ? 1 : 0;
		}
		return count;
	}

	/** The texts of the notification strip at the bottom of match central. */
	static String strip() {
		View strip = NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
		StringBuilder texts = new StringBuilder();
		collect(strip, texts);
		// The texts are gathered first, but a hidden strip returns "" so that it compares as
		// empty.
		return strip.getVisibility() == View.VISIBLE ? texts.toString() : "";
	}

	private static void collect(View view, StringBuilder texts) {
		// Each TextView adds its text followed by a newline, and each ViewGroup is walked
		// depth-first in child order; any other view adds nothing.
		if (view instanceof TextView) {
			texts.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void aNewUserPlacesABetWithAStakeAndAPowerUp() throws Exception {
		String name = freshName("bettor");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("Will India score 161 or more?");
		assertEquals(ModifiedPlayBetActivity.class, app.current().getClass());
		app.click("No");
		// Typing 3950 leaves "60 LEFT", which is the new user's 100 runs minus a stake of 40.
		app.type("seekbar", "3950");
		assertEquals("60 LEFT", text(app, R.id.play_bet_left_runs_id));
		app.click("doubler_img");
		// The doubler doubles the win to 80 for the 40 staked, while the loss stays at -40.
		assertEquals("+80 RUNS IF CORRECT", text(app, R.id.win_points_text));
		assertEquals("-40 RUNS IF WRONG", text(app, R.id.loss_points_text));
		app.click("lock_bet_btn");

		assertTrue(app.screen().contains("You were awarded 10 Karma coins!"));
		// Using the power-up adds a fourth strip line, the power player milestone, after the first
		// prediction milestone.
		assertEquals("+10 karma for your prediction\n40 runs at stake on No\n+10 karma: First prediction milestone\n"
				+ "+15 karma: Power player milestone\n", strip());
		app.click("OK");
		assertTrue(app.screen().contains("Prediction locked: No"));
		app.click("OK");
		assertEquals(NewPlayActivity.class, app.current().getClass());
		String screen = app.screen();
		assertTrue(screen, screen.contains("35\n  KARMA") && screen.contains("60\n  RUNS") && screen.contains("LOCKED"));
		// Checks that the chosen comment is drawn exactly once after the reload that follows the
		// bet.
		assertEquals("the reload after the bet lists each comment once", 1, ProfileTest.shown(app, "Pakistan need wickets now #INDvPAK"));

		JSONObject play = play(serverUser(name), "900");
		// Option "2" is No, the stake is stored as 40 runs, and asset "2" is the doubler.
		assertEquals("2", play.getString("option"));
		assertEquals("40", play.getString("runs"));
		assertEquals("2", play.getString("asset_id"));
		assertEquals("35", serverUser(name).getString("karma"));
	}

	@Test
	public void aPowerUpDearerThanTheKarmaOffersTheShop() throws Exception {
		AppDriver app = newUser(freshName("shopper"));
		app.click("vs");
		app.click("Who wins the match?");
		app.click("India");
		app.click("tripler_img");
		// The tripler costs more than a new user's karma, so it is refused and the description
		// stays on its default text.
		assertTrue(app.screen().contains("Insufficient Karma"));
		assertEquals("USE THESE POWERPLAYS TO SCORE MORE", text(app, R.id.assets_desc));
		app.click("Shop");
		assertEquals(ShopMoreAssetsActivity.class, app.current().getClass());
		assertTrue(app.screen().contains("Tripler"));
	}

	@Test
	public void aPlacedBetShowsMyPickEveryonesPicksAndThePowerUp() throws Exception {
		AppDriver app = newUser(freshName("placer"));
		app.click("vs");
		app.click("More than 5 sixes in the chase?");
		app.click("Yes");
		app.click("free_hit_img");
		// A free hit sets the loss to 0 runs.
		assertEquals("0 RUNS IF WRONG", text(app, R.id.loss_points_text));
		app.click("lock_bet_btn");
		app.click("OK");
		app.click("OK");
		app.click("More than 5 sixes in the chase?");

		assertEquals(ModifiedPlacedBetActivity.class, app.current().getClass());
		String screen = app.screen();
		assertTrue(screen, screen.contains("[ques_text] More than 5 sixes in the chase?"));
		// everyone's picks, mine among them: each answer's share of the plays the server keeps
		int yes = picks("905", "1"), no = picks("905", "2");
		assertTrue(yes > 0);
		// Percentages use integer division, so yes=3 and no=1 give 75% and 25%.
		assertTrue(screen, screen.contains("Yes\n  " + yes * 100 / (yes + no) + "%\n  No\n  " + no * 100 / (yes + no) + "%"));
		assertEquals("FREEHIT", text(app, R.id.used_assets_text));
		assertEquals("0 RUNS IF WRONG", text(app, R.id.loss_points_text));
	}

	@Test
	public void settledBetsShowWonOrLost() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		matchCentral(app, "99");
		app.click("Top scorer?");
		assertEquals(ModifiedResultBetActivity.class, app.current().getClass());
		// Seed play on the top scorer question in match 99 was won with a doubler.
		assertEquals("YOU WON +60 RUNS", text(app, R.id.bet_result_text));
		assertEquals("DOUBLER", text(app, R.id.used_assets_text));
		app.back();
		app.click("Will there be a century?");
		assertEquals("YOU LOST -10 RUNS", text(app, R.id.bet_result_text));
		// A settled bet that used no power-up hides the used asset row.
		assertEquals(View.GONE, app.current().findViewById(R.id.used_asset_ctr).getVisibility());
	}

	@Test
	public void aNewUserAnswersTheSurvey() throws Exception {
		String name = freshName("voter");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("SURVEY");
		assertEquals(InstaSurveyBetActivity.class, app.current().getClass());
		assertEquals("Best fielder so far?", text(app, R.id.ques_text));
		// Locking with no answer picked only shows the prompt.
		app.click("lock_choice_ctr");
		assertEquals("PICK ONE ANSWER AND LOCK IT", text(app, R.id.you_did_not_play_text));

		app.click("Asad Khan");
		app.click("lock_choice_ctr");
		assertEquals("THANKS! +25 KARMA COINS!", text(app, R.id.you_did_not_play_text));
		assertTrue(app.screen().contains("You were awarded 25 karma!\n  Fielding stats by Acme Bats"));
		app.click("OK");
		assertEquals(NewPlayActivity.class, app.current().getClass());
		// A survey answer adds a single strip line, for its karma.
		assertEquals("+25 karma for your answer\n", strip());
		app.click("REDEEMED");
		// Once the survey is voted its tile reads REDEEMED, and tapping it opens nothing.
		assertEquals("a voted survey opens nothing", NewPlayActivity.class, app.current().getClass());
		// 125 is the new user's 100 karma plus the 25 awarded for the vote.
		assertEquals("125", serverUser(name).getString("karma"));
		JSONArray votes = GameServer.data.getJSONArray("votes");
		JSONObject vote = votes.getJSONObject(votes.length() - 1);
		assertEquals(serverUser(name).getString("user_id"), vote.getString("user_id"));
		// The newest vote is the last element of the list, and the chosen answer is stored as
		// option "2".
		assertEquals("2", vote.getString("option"));
	}

	@Test
	public void theSurveySponsorBannerIsTrackedAndOpened() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		matchCentral(app, "100");
		app.click("SURVEY");
		app.click("sponsored_banner_ctr");
		assertEquals(WebViewActivity.class, app.current().getClass());
		// The banner opens the web view with the sponsor's title passed in the webViewTitle extra.
		assertEquals("Fielding stats by Acme Bats", app.current().getIntent().getStringExtra("webViewTitle"));
	}

	@Test
	public void friendsAreRalliedToAPlacedBet() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		matchCentral(app, "100");
		app.click("Who wins the match?");
		assertEquals(ModifiedPlacedBetActivity.class, app.current().getClass());
		app.click("invite_friend_ctr");
		assertEquals(RallyFriendsActivity.class, app.current().getClass());
		String screen = app.screen();
		assertTrue(screen, screen.contains("Jane Roe") && screen.contains("Sam Poe"));
		app.click("Jane Roe");
		// Tapping the first friend a second time unselects them, so only the second friend is
		// rallied.
		app.click("Jane Roe");
		app.click("Sam Poe");
		// The count is taken before confirming, so the one new notification can be found at that
		// index.
		int before = GameServer.data.getJSONArray("notifications").length();
		app.click("rally_friend_confirm");

		assertEquals(ModifiedPlacedBetActivity.class, app.current().getClass());
		JSONArray notifications = GameServer.data.getJSONArray("notifications");
		assertEquals(before + 1, notifications.length());
		JSONObject sent = notifications.getJSONObject(before);
		// The notification goes only to user "3", the friend who was still selected.
		assertEquals("3", sent.getString("user_id"));
		assertEquals("Demo User rallies you to Who wins the match?", sent.getString("message"));
	}

	/** A placed bet opened over another, as a push opens one, and closed: the one below rallies to its own bet and its back closes it. */
	@Test
	public void aPlacedBetUnderAnotherKeepsItsRallyAndBack() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		matchCentral(app, "100");
		app.click("Who wins the match?");
		// Opens placed bet 906 over the first one, the way a push opens a bet, with the id as an
		// extra.
		app.current().startActivity(new Intent(app.current(), ModifiedPlacedBetActivity.class).putExtra("ModifiedPlacedBetActivityId", "906"));
		app.settle();
		// Closes the top placed bet, which brings back the one beneath it.
		app.click("left_logo_ctr");
		assertEquals(ModifiedPlacedBetActivity.class, app.current().getClass());
		app.click("invite_friend_ctr");
		// The lower screen rallies to its own bet, 904, not to the 906 that was opened over it.
		assertEquals("904", app.current().getIntent().getStringExtra("RallyFriendsActivityId"));
		app.back();
		// The lower screen's logo closes it too, which returns to match central.
		app.click("left_logo_ctr");
		assertEquals(NewPlayActivity.class, app.current().getClass());
	}

	@Test
	public void theMatchLeaderboardShowsFriendsAndEveryone() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		matchCentral(app, "100");
		app.click("LEADERBOARD");
		assertEquals(MatchLeaderBoardFragmentActivity.class, app.current().getClass());
		assertEquals("India vs Pakistan", text(app, R.id.leaderboard_match_name_text));
		// each page draws its rows: the friends (jroe, demo_user), then everyone who played this match
		String jroe = "@jroe\n  Avg./Match: 33 Runs\n  Career: 100 Runs\n  0\n  RUNS\n  10 at stake";
		String screen = app.screen();
		assertTrue(screen, screen.contains("@demo_user\n") && screen.contains(jroe));
		// The logged-in user's row is highlighted in its own colour, and the friend's row stays
		// white.
		assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.leaderboard_login_user_highlighted_clr),
				LeaderboardStatsTest.rowColor(app.current().getWindow().getDecorView(), "@demo_user"));
		assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.white),
				LeaderboardStatsTest.rowColor(app.current().getWindow().getDecorView(), "@jroe"));
		app.click("EVERYONE");
		// The EVERYONE tab switches the pager to page 1.
		assertEquals(1, app.current().<android.support.v4.view.ViewPager>findViewById(R.id.match_leaderboard_pager).getCurrentItem());
		screen = app.screen();
		assertTrue(screen, screen.contains("@demo_user\n") && screen.contains(jroe));
	}

	@Test
	public void myMatchStatsShowMilestonesAndToggleAutoShare() throws Exception {
		String name = freshName("stats");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("Will India score 161 or more?");
		app.click("Yes");
		app.click("lock_bet_btn");
		app.click("OK");
		app.click("OK");
		app.click("milestones_ctr");
		assertEquals(MilestonesActivity.class, app.current().getClass());
		// One question played on this match.
		assertEquals("1", text(app, R.id.question_played_percentage_txt));
		assertTrue(app.screen().contains("First prediction\n  Achieved\n  +10\n  Half century\n  Not Achieved"));
		// the position is the user's row on the match leaderboard
		JSONArray board = Players.call(serverUser(name), "match/leaderboard", "match_id", "100", "filter", "everyone").getJSONObject("data").getJSONArray("users");
		String position = "";
		for (int i = 0; i < board.length(); i++) {
			// Keeps the position of the row with this user's name; it stays "" if the user is not
			// listed.
			position = board.getJSONObject(i).getString("username").equals(name) ? board.getJSONObject(i).getString("position") : position;
		}
		assertEquals(position, text(app, R.id.user_leaderboard_position_txt));

		app.click("auto_share_checkbox_image");
		// The checkbox turns autoshare on straight away on the server.
		assertEquals("on", serverUser(name).getString("autoshare"));

		int posted = Request.posted.length();
		app.click("share_stats_ctr");
		assertTrue(Request.posted.length() > posted);
		// The latest posted request is the score share.
		assertEquals("me/thebigtoss:score", Request.posted.getJSONObject(Request.posted.length() - 1).getString("path"));
	}

	@Test
	public void theShopListsWhatCanBeBoughtAndAnUnpaidPurchaseCreditsNothing() throws Exception {
		String name = freshName("buyer");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("BUY KARMA");
		assertEquals(ShopMoreAssetsActivity.class, app.current().getClass());
		String screen = app.screen();
		assertTrue(screen, screen.contains("500 Karma (+500 KARMA)\n  A bag of karma\n  $0.99"));
		assertTrue(screen, screen.contains("Tripler\n  Triple the runs of a right prediction\n  $1.49"));
		// Tapping a price starts a purchase that does not complete in the test, so a toast reports
		// it and nothing is credited.
		app.click("$0.99");

		assertEquals("Purchase not completed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(ShopMoreAssetsActivity.class, app.current().getClass());
		assertFalse(ShopMoreAssetsActivity.shopKarmaSuccessfully);
		// Karma stays at the new user's starting 100.
		assertEquals("100", serverUser(name).getString("karma"));
	}
}
