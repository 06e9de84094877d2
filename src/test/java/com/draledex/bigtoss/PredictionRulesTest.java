/*
 * Robolectric tests check the rules a prediction must pass, driving the app with AppDriver against
 * the shared GameServer and reading results from GameServer.data and from Request.posted. Most
 * tests sign up a new user through PredictionsTest.newUser, which starts with 100 runs and 100
 * karma, and then play in match central. They check runs and karma limits, power-ups, closed
 * questions, the notification strip and its timed hide, the once-only trophy, the share, and store
 * purchases. Purchases are driven by running ShopMoreAssetsActivity's PurchaseAsyncTask by hand
 * with or without a receipt.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.PredictionsTest.freshName;
import static com.draledex.bigtoss.PredictionsTest.matchCentral;
import static com.draledex.bigtoss.PredictionsTest.newUser;
import static com.draledex.bigtoss.PredictionsTest.play;
import static com.draledex.bigtoss.PredictionsTest.serverUser;
import static com.draledex.bigtoss.PredictionsTest.strip;
import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.GameServer;

/**
 * The rules predictions rest on: the runs and karma checks, power-ups, closed questions,
 * the notification strip and the trophy popup a play brings, the Facebook share of a match
 * winner, and a purchase the store has paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictionRulesTest {

	/**
	 * Runs once for the class; the server and its data stay up for every test that follows.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Before
	public void newProcess() {
		// Makes the Match tab load again on its first showing, because this static flag would
		// otherwise keep an earlier test's value.
		MatchActivity.refreshNeeded = true;
	}

	/** Picks an option of the question's tile in match central, stakes, locks and closes the dialogs. */
	private static void playFromCentral(AppDriver app, String question, String option, String stake) {
		app.click(question);
		app.click(option);
		// A null stake keeps the default stake of 25.
		if (stake != null) {
			app.type("seekbar", stake);
		}
		app.click("lock_bet_btn");
		app.click("OK");
		// A second dialog can follow on the bet screen; the extra OK is clicked only while the bet
		// screen is still in front, so it never lands on match central.
		if (app.current() instanceof ModifiedPlayBetActivity) {
			app.click("OK");
		}
	}

	@Test
	public void theStripShowsEachNotificationWithItsIconThenHides() throws Exception {
		AppDriver app = newUser(freshName("strip"));
		app.click("vs");
		app.click("Will India score 161 or more?");
		app.click("Yes");
		app.click("lock_bet_btn");

		// The strip is read straight after the lock, before its timer hides it.
		LinearLayout strip = NewPlayActivity.activity.findViewById(R.id.bottom_notification_ctr);
		assertEquals("+10 karma for your prediction\n25 runs at stake on Yes\n+10 karma: First prediction milestone\n", strip());
		// Row 0 is the karma line, and it shows the karma coin icon.
		assertEquals(R.drawable.karma_coins_45, icon(strip, 0));
		assertEquals(R.drawable.running_man_45, icon(strip, 1));
		// Idling the main looper for 6 seconds runs the strip's delayed hide, which also empties
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, strip.getVisibility());
		assertEquals(0, strip.getChildCount());
	}

	/**
	 * Returns the resource id that the background of the first child (the icon) of the strip row
	 * was created from.
	 */
	private static int icon(LinearLayout strip, int line) {
		View image = ((LinearLayout) strip.getChildAt(line)).getChildAt(0);
		return shadowOf(image.getBackground()).getCreatedFromResId();
	}

	@Test
	public void aPlayBeforeTheMatchStartsWinsTheEarlyBirdTrophyOnce() throws Exception {
		String name = freshName("early");
		AppDriver app = newUser(name);
		// Match 101 has not started yet, so a toss play qualifies for the trophy.
		matchCentral(app, "101");
		app.click("Who wins the toss?");
		app.click("India");
		app.click("lock_bet_btn");
		app.click("OK");
		app.click("OK");
		// the trophy's popup belongs to match central: it shows once match central is in front again
		assertEquals(NewPlayActivity.class, app.current().getClass());
		String screen = app.screen();
		assertTrue(screen, screen.contains("YOU WON A TROPHY!\n  [trophy_name_txt] EARLY BIRD\n  [trophy_desc_txt] Played before the toss"));
		// The server counts trophies by id; trophy "1" is held exactly once.
		assertEquals(1, serverUser(name).getJSONObject("trophies").getInt("1"));
		app.click("view_trophy_text_btn");
		assertEquals(TrophyDetailsActivity.class, app.current().getClass());
		app.back();

		// A second early play, on match 103, must neither show the popup again nor raise the
		// count.
		matchCentral(app, "103");
		app.click("Who wins the toss?");
		app.click("Sri Lanka");
		app.click("lock_bet_btn");
		app.click("OK");
		app.click("OK");
		assertEquals(NewPlayActivity.class, app.current().getClass());
		assertTrue(!app.screen().contains("YOU WON A TROPHY!"));
		assertEquals(1, serverUser(name).getJSONObject("trophies").getInt("1"));
	}

	@Test
	public void aStakeAboveTheRunsLeftNeedsAFreeHit() throws Exception {
		String name = freshName("runs");
		AppDriver app = newUser(name);
		app.click("vs");
		// Two plays at 4999 each use up all of the new user's runs.
		playFromCentral(app, "Will India score 161 or more?", "Yes", "4999");
		playFromCentral(app, "Who wins the match?", "India", "4999");

		app.click("More than 5 sixes in the chase?");
		app.click("No");
		app.click("lock_bet_btn");
		assertTrue(app.screen().contains("Available Runs: 0\n  You don't have enough runs to answer this question."));
		// Nothing is stored for question 905 while the runs are short.
		assertNull(play(serverUser(name), "905"));
		app.click("OK");

		// A free hit lets the play go through with no runs to stake.
		app.click("free_hit_img");
		assertEquals("FREEHIT! PLAY THIS ONE FOR FREE!", text(app, R.id.assets_desc));
		app.click("lock_bet_btn");
		assertTrue(app.screen().contains("You were awarded 15 Karma coins!"));
		// The stored play records the free hit as asset "1".
		assertEquals("1", play(serverUser(name), "905").getString("asset_id"));
	}

	@Test
	public void theTopLockWithoutAnAnswerIsRefused() throws Exception {
		String name = freshName("hasty");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("Will India score 161 or more?");
		// The top lock is pressed with no option picked, and it must be refused both on screen and
		// on the server.
		app.click("lock_btn");
		assertTrue(app.screen().contains("Pick an answer first"));
		assertNull(play(serverUser(name), "900"));
	}

	@Test
	public void aClosedQuestionShowsTheRightAnswerAndCannotBePlayed() throws Exception {
		String name = freshName("late");
		AppDriver app = newUser(name);
		// Match 98 holds a closed question that this new user never played.
		matchCentral(app, "98");
		app.click("Who wins the match?");
		assertEquals(ModifiedPlayBetActivity.class, app.current().getClass());
		assertEquals("You did not play this question", text(app, R.id.you_did_not_play_text));
		// The first option cell of the first row, India, must be painted in the correct answer
		// colour.
		LinearLayout india = (LinearLayout) ((LinearLayout) ((LinearLayout) app.current().findViewById(R.id.option_ctr)).getChildAt(0)).getChildAt(0);
		assertEquals(app.current().getResources().getColor(R.color.correct_answer_option_bg_clr),
				((android.graphics.drawable.ColorDrawable) india.getBackground()).getColor());
		app.click("India");
		// Tapping an option on a closed question must not show the locked container.
		assertEquals(View.GONE, app.current().findViewById(R.id.option_locked_ctr).getVisibility());
		app.click("lock_btn");
		assertNull(play(serverUser(name), "906"));
	}

	@Test
	public void aMatchWinnerPredictionIsSharedOnFacebook() throws Exception {
		AppDriver app = newUser(freshName("sharer"));
		app.click("vs");
		// Counts the requests posted before the play, so the check at 507 can find at least two
		// new ones.
		int posted = Request.posted.length();
		app.click("Who wins the match?");
		app.click("Pakistan");
		app.click("lock_bet_btn");

		JSONObject share = Request.posted.getJSONObject(Request.posted.length() - 1);
		assertTrue(Request.posted.length() >= posted + 2);
		assertEquals("me/thebigtoss:predict", share.getString("path"));
		assertEquals("Pakistan", share.getJSONObject("params").getString("answer"));
		// Parses the link so its query parameters can be checked on their own.
		Uri link = Uri.parse(share.getJSONObject("params").getString("match_winner"));
		assertEquals("Who wins the match?", link.getQueryParameter("question"));
		assertEquals("Asia Cup", link.getQueryParameter("tournament"));
	}

	@Test
	public void karmaTheStoreHasPaidForIsCreditedAndArmsThePowerUp() throws Exception {
		String name = freshName("payer");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("Who wins the match?");
		app.click("India");
		// Remembers the option row count, so the check at 532 can show the reload after purchase
		// added no rows.
		int optionRows = ((LinearLayout) app.current().findViewById(R.id.option_ctr)).getChildCount();
		app.click("tripler_img");
		app.click("Shop");
		// the billing stand-in never pays: here the store's paid answer is handed on by the test
		((ShopMoreAssetsActivity) app.current()).new PurchaseAsyncTask("4", "receipt-4").execute();
		// Lets the task's server call and the return to the bet screen finish.
		app.settle();

		// 600 is the new user's 100 karma plus the 500 the purchase credited.
		assertEquals("600", serverUser(name).getString("karma"));
		assertEquals(ModifiedPlayBetActivity.class, app.current().getClass());
		assertTrue(!ShopMoreAssetsActivity.shopKarmaSuccessfully);
		assertEquals(optionRows, ((LinearLayout) app.current().findViewById(R.id.option_ctr)).getChildCount());
		app.click("tripler_img");
		// With enough karma, tapping the tripler now arms it instead of offering the shop.
		assertEquals("TRIPLE YOUR WINS IF YOU GET THIS RIGHT!", text(app, R.id.assets_desc));
	}

	@Test
	public void aPurchaseWithoutTheStoresReceiptIsRefused() throws Exception {
		String name = freshName("forger");
		AppDriver app = newUser(name);
		app.click("vs");
		app.click("BUY KARMA");
		((ShopMoreAssetsActivity) app.current()).new PurchaseAsyncTask("4", "").execute();
		app.settle();

		// An empty receipt is refused with a toast; the user stays in the shop and the karma stays
		// at 100.
		assertEquals("Purchase not paid", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(ShopMoreAssetsActivity.class, app.current().getClass());
		assertEquals("100", serverUser(name).getString("karma"));
	}
}
