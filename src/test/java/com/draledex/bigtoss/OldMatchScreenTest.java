/*
 * Robolectric tests drive the app through AppDriver, clicking views by their text or id name,
 * against the GameServer that is started once per class, and then check both the screen and the
 * server's in-memory GameServer.data. Each test reaches the old match screen by setting the static
 * PlayFragment.matchId and starting PlayFragmentActivity, either directly through oldMatchScreen
 * or through a follow card on the Me tab. Server data builds up across tests, so each test signs
 * up a user under a freshName or logs in with a seed token. Static app fields also outlive a
 * single test, which is why newProcess resets them before each one.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.PredictionsTest.freshName;
import static com.draledex.bigtoss.PredictionsTest.newUser;
import static com.draledex.bigtoss.PredictionsTest.play;
import static com.draledex.bigtoss.PredictionsTest.serverUser;
import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.facebook.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/**
 * The old match screen (bets, info with check-in and comments, mini scorecard), reached from a
 * match-follow card on the Me tab, with its bet, placed-bet and result screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMatchScreenTest {

	/**
	 * Runs once before this class's tests; Players.call makes the same GameServer.start() call on
	 * every request to get its base URL.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Each test is a new run of the app: no match central open yet, the Match tab loads. */
	@Before
	public void newProcess() {
		// Static fields keep their values between tests in one JVM, so the flag is set again here;
		// this makes the Match tab load on its first showing, as it would in a fresh process.
		MatchActivity.refreshNeeded = true;
		// Clears the reference to a match central left open by an earlier test, so no test finds
		// one before it opens its own.
		NewPlayActivity.activity = null;
	}

	/** Opens the old match screen of a match, as a match-follow card on the Me tab does. */
	private static void oldMatchScreen(AppDriver app, String matchId) {
		// The match is handed over in a static field rather than an intent extra, so it has to be
		// set before startActivity.
		PlayFragment.matchId = matchId;
		app.current().startActivity(new Intent(app.current(), PlayFragmentActivity.class));
		// Lets the new activity start and finish its loading before the class check below.
		app.settle();
		assertEquals(PlayFragmentActivity.class, app.current().getClass());
	}

	/**
	 * Scans the server's matches linearly and returns the first one whose match_id equals the
	 * argument.
	 */
	private static org.json.JSONObject match(String matchId) throws Exception {
		JSONArray matches = GameServer.data.getJSONArray("matches");
		for (int i = 0; i < matches.length(); i++) {
			if (matches.getJSONObject(i).getString("match_id").equals(matchId)) {
				return matches.getJSONObject(i);
			}
		}
		// Returns null when there is no such match; a caller that then reads checkins would throw.
		return null;
	}

	@Test
	public void aFollowedMatchOnTheMeTabOpensTheOldMatchScreen() throws Exception {
		AppDriver app = newUser(freshName("follower"));
		// Opens match central from the match card on the Match tab.
		app.click("vs");
		app.click("Will India score 161 or more?");
		app.click("Yes");
		app.click("lock_bet_btn");
		// Two dialogs follow a lock: the karma award and then the locked prediction; each OK
		// closes one of them.
		app.click("OK");
		app.click("OK");
		// Leaves match central and returns to the tab bar, where the Me tab can be chosen.
		app.back();
		app.click("profile_tab");
		app.click("is following India vs Pakistan");

		assertEquals(PlayFragmentActivity.class, app.current().getClass());
		assertEquals("India vs Pakistan", text(app, R.id.window_title_txt));
		String screen = app.screen();
		// A new user holds 100 runs, and the default stake of 25 leaves 75 in the wallet.
		assertTrue(screen, screen.contains("Wallet:\n  75 Runs\n  Stake:\n  25 Runs"));
		assertTrue(screen, screen.contains("Will India score 161 or more?\n  Who wins the match?\n  More than 5 sixes in the chase?"));
		// The screen must have finished loading; it must not still show its placeholder.
		assertTrue(screen, !screen.contains("Loading...."));
	}

	@Test
	public void aBetIsPlacedOnTheOldScreen() throws Exception {
		String name = freshName("oldbet");
		AppDriver app = newUser(name);
		oldMatchScreen(app, "101");
		app.click("Who wins the toss?");
		assertEquals(PlayBetActivity.class, app.current().getClass());
		assertTrue(!app.screen().contains("Loading...."));
		app.click("Australia");
		// With no stake typed, the loss shown is the default stake of 25.
		assertEquals("-25", text(app, R.id.loss_points_text));
		app.click("lock_bet_btn");
		assertTrue(app.screen().contains("Prediction locked: Australia"));
		app.click("OK");

		assertEquals(PlayFragmentActivity.class, app.current().getClass());
		// The server stores the choice as the option number, and Australia is option 2 of the toss
		// question 901.
		assertEquals("2", play(serverUser(name), "901").getString("option"));
		assertEquals("25", play(serverUser(name), "901").getString("runs"));
	}

	@Test
	public void aMatchWinnerPredictionOnTheOldScreenSharesTheChosenOption() throws Exception {
		AppDriver app = newUser(freshName("oldsharer"));
		oldMatchScreen(app, "100");
		app.click("Who wins the match?");
		app.click("India");
		app.click("lock_bet_btn");

		// The share is the last request the Request class has recorded as posted.
		JSONObject share = Request.posted.getJSONObject(Request.posted.length() - 1);
		assertEquals("me/thebigtoss:predict", share.getString("path"));
		assertEquals("India", share.getJSONObject("params").getString("answer"));
		String link = share.getJSONObject("params").getString("match_winner");
		// The match winner link is a URL built from names, and it must contain no raw spaces.
		assertTrue(link, !link.contains(" "));
	}

	/** A bet screen opened over another and closed: the back of the one below closes it. */
	@Test
	public void theBackOfABetScreenUnderAnotherClosesIt() throws Exception {
		AppDriver app = newUser(freshName("oldback"));
		oldMatchScreen(app, "101");
		// First bet screen, on match 101; the second old match screen at 126 then opens over it.
		app.click("Who wins the toss?");
		oldMatchScreen(app, "100");
		app.click("Who wins the match?");
		// Closes the top bet screen, which brings back the second old match screen; back at 129
		// then closes that one as well.
		app.click("left_logo_ctr");
		app.back();
		assertEquals(PlayBetActivity.class, app.current().getClass());
		// The lower bet screen's own logo must still close it, which returns to the first old
		// match screen.
		app.click("left_logo_ctr");
		assertEquals(PlayFragmentActivity.class, app.current().getClass());
	}

	@Test
	public void aPurchaseReloadsTheOldBetScreenWithoutDoublingItsOptions() throws Exception {
		AppDriver app = newUser(freshName("oldpayer"));
		oldMatchScreen(app, "101");
		app.click("Who wins the toss?");
		app.click("India");
		app.click("tripler_img");
		app.click("Shop");
		((ShopMoreAssetsActivity) app.current()).new PurchaseAsyncTask("4", "receipt-4").execute();
		app.settle();

		assertEquals(PlayBetActivity.class, app.current().getClass());
		// The toss question has two options, so after the reload option_ctr must still hold 2
		// rows, not 4.
		assertEquals(2, ((LinearLayout) app.current().findViewById(R.id.option_ctr)).getChildCount());
	}

	@Test
	public void aStakeAboveTheRunsLeftIsRefusedOnTheOldScreen() throws Exception {
		String name = freshName("oldstake");
		AppDriver app = newUser(name);
		oldMatchScreen(app, "100");
		// Each of the two plays is staked with 4999 typed on the seekbar, and together they use up
		// every run, which leaves 0 for the third question.
		for (String[] pick : new String[][] { { "Will India score 161 or more?", "Yes" }, { "Who wins the match?", "India" } }) {
			app.click(pick[0]);
			app.click(pick[1]);
			app.type("seekbar", "4999");
			app.click("lock_bet_btn");
			app.click("OK");
		}
		app.click("More than 5 sixes in the chase?");
		app.click("No");
		app.click("lock_bet_btn");

		assertTrue(app.screen().contains("Available Runs: 0"));
		// No play is stored for question 905, so the bet was refused before it reached the server.
		assertNull(play(serverUser(name), "905"));
	}

	@Test
	public void placedAndSettledBetsOnTheOldScreen() throws Exception {
		// Signs in with the seed token, whose user already has plays on matches 100 and 99.
		AppDriver app = Players.start("tok-demo-1");
		oldMatchScreen(app, "100");
		app.click("Who wins the match?");
		assertEquals(PlacedBetActivity.class, app.current().getClass());
		assertEquals("India", text(app, R.id.selected_option));
		assertEquals("20", text(app, R.id.won_points_text));
		assertEquals("-20", text(app, R.id.lost_points_text));
		app.back();

		// Match 99 is settled, so its questions open the result screen instead of the placed one.
		oldMatchScreen(app, "99");
		app.click("Top scorer?");
		assertEquals(ResultBetActivity.class, app.current().getClass());
		assertEquals("YOU WON", text(app, R.id.comment_for_result));
		assertEquals("+60 RUNS", text(app, R.id.result_points_text));
		app.back();
		app.click("Will there be a century?");
		assertEquals("YOU LOST", text(app, R.id.comment_for_result));
		assertEquals("-10 RUNS", text(app, R.id.result_points_text));
	}

	@Test
	public void theInfoPageOpensACommentChecksInAndRalliesFriends() throws Exception {
		String name = freshName("checker");
		AppDriver app = newUser(name);
		oldMatchScreen(app, "101");
		app.click("BUZZ");
		assertEquals("#INDvAUS", text(app, R.id.match_tag));
		assertTrue(app.screen().contains("Go India! #INDvAUS"));
		// Tapping a comment's timestamp opens its reply screen, which takes the post id from a
		// static field.
		app.click("5h ago");
		assertEquals(ReplyPostActivity.class, app.current().getClass());
		assertEquals("500", ReplyPostActivity.id);
		app.back();
		assertTrue(!app.screen().contains("Loading...."));
		// Checking in makes the server append the user's id to the match's checkins, and the
		// button then disappears.
		app.click("CHECK IN TO THIS MATCH");

		JSONArray checkins = match("101").getJSONArray("checkins");
		// The newest check-in is the last element of the list.
		assertEquals(serverUser(name).getString("user_id"), checkins.getString(checkins.length() - 1));
		assertTrue(!app.screen().contains("CHECK IN TO THIS MATCH"));

		app.click("friends_followed_ctr");
		assertEquals(RallyFriendsActivity.class, app.current().getClass());
		// The rally screen is told what to rally to through static fields: the type "match" and
		// the match id.
		assertEquals("match", RallyFriendsActivity.type);
		assertEquals("101", RallyFriendsActivity.id);
	}

	@Test
	public void theScorecardPageAndTheLeaderboardOfTheOldScreen() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		oldMatchScreen(app, "100");
		app.click("SCORECARD");
		assertEquals("IND 145/3 (17.2)", text(app, R.id.batting_team_score));
		assertEquals("India chasing 161", text(app, R.id.match_status));
		// the wallet tile, on the play page, opens the leaderboard
		app.click("PLAY");
		// Tapping the wallet tile's label on the play page opens the match leaderboard.
		app.click("Wallet:");
		assertEquals(MatchLeaderBoardFragmentActivity.class, app.current().getClass());
		assertEquals("India vs Pakistan", text(app, R.id.leaderboard_match_name_text));
	}
}
