/*
 * Checks the scorecard and match-analysis screens under Robolectric against the local game server.
 * Each test signs in by writing a session and launches MainActivity, then reaches a screen through
 * the UI or starts it directly with the extras its callers pass. Assertions read app.screen(),
 * where plain text lines are indented by two spaces and labelled ones read "[id] text", or they
 * inspect views by id. Static match ids and refresh flags are set before opening the screens that
 * read them. Helpers here start screens, find a clickable ancestor, send a raw tap and collect the
 * colours of downloaded pictures.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/**
 * Scorecards and match analysis: the scorecards screen opened from match central's score header,
 * the innings scorecard, highlights, squads, the three graph screens, my match stats, their ads,
 * and the old match screen's links to them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorecardsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	private static AppDriver signedIn(String showAds) {
		// The second argument is the show-ads flag, "yes" or "no", which the ad-banner test
		// switches between runs.
		new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("tok-demo-1", showAds);
		// a fresh start: the match tab loads (the static is kept for a minute within one run)
		MatchActivity.refreshNeeded = true;
		return new AppDriver(MainActivity.class);
	}

	/** Opens a screen the way its callers do, with its extras (name, value, ...). */
	private static void open(AppDriver app, Class<? extends Activity> screen, String... extras) {
		// Extras come in name, value pairs; with an odd count, extras[i + 1] throws
		// ArrayIndexOutOfBoundsException.
		Intent intent = new Intent(app.current(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.current().startActivity(intent);
		// Callers read app.current() right after this returns, so the started screen is settled
		// first.
		app.settle();
	}

	/** The scorecards of the live match, from match central's score header. */
	private static AppDriver scorecards() {
		AppDriver app = signedIn("no");
		// The live match's card, labelled "T20, Dhaka", opens match central, and the left team
		// code in its header then opens the scorecards.
		app.click("T20, Dhaka");
		app.click("left_team_code_txt");
		return app;
	}

	private static View clickable(View view) {
		// Climbs from a text view to the first clickable ancestor, the tile that actually takes
		// the click; the loop fails once a parent is no longer a View.
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		return view;
	}

	/** A finger's tap: down and up, then the click it posts. */
	private static void tap(View view) {
		// Both events share one timestamp so they form a single tap; the click they post runs when
		// the main looper is idled.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theScoreHeaderOpensTheMatchScorecards() {
		AppDriver app = signedIn("no");
		app.click("T20, Dhaka");
		String header = app.screen();
		assertTrue(header, header.contains("[left_team_code_txt] IND") && header.contains("[left_team_score_txt] 145/3 (17.2)")
				&& header.contains("[right_team_code_txt] PAK") && header.contains("[right_team_run_rate_txt] RR 8.00"));
		// Either side of the header opens the same scorecards; this one uses the right team's
		// score.
		app.click("right_team_score_txt");
		assertTrue(app.current() instanceof PlayScoreCardActivity);
		assertEquals("100", app.current().getIntent().getStringExtra("PlayScoreCardActivityMatchId"));
		String screen = app.screen();
		// Tiles must match whole indented lines; India batted second, so its scorecard is listed
		// after Pakistan's.
		for (String tile : new String[] { "PAKISTAN SCORECARD", "INDIA SCORECARD", "RUNS ANALYSIS", "MANHATTANS", "WAGON WHEELS",
				"IND SQUAD", "PAK SQUAD", "Relive some of the most critical moments in the 2nd innings" }) {
			assertTrue(tile + "\n" + screen, screen.contains("  " + tile + "\n"));
		}
		assertEquals(2, ((LinearLayout) app.current().findViewById(R.id.innings_Highlights)).getChildCount());
	}

	@Test
	public void anOlderScorecardsScreenKeepsItsOwnMatch() {
		AppDriver app = scorecards();
		// Another match's scorecards are opened on top and then closed, so the first screen must
		// still pass match 100, not the last match opened.
		open(app, PlayScoreCardActivity.class, "PlayScoreCardActivityMatchId", "101");
		app.back();
		app.click("MANHATTANS");
		assertEquals("100", app.current().getIntent().getStringExtra("ManhattansActivityMatchId"));
	}

	@Test
	public void anInningsScorecardShowsBattingBowlingExtrasAndWickets() {
		AppDriver app = scorecards();
		app.click("INDIA SCORECARD");
		// India batted second, so its scorecard is innings 2.
		assertEquals("2", app.current().getIntent().getStringExtra("MatchInningsScorecardActivityInnings"));
		String screen = app.screen();
		for (String line : new String[] { "[window_title_txt] India SCORECARD", "Rohan Mehta", "batting", "150",
				"[extras_total] Extras(5):", "[extras_desc] B- 1, W- 3, NB- 0, LB- 1", "[extras_total_score_text] Total: 145/3",
				"Junaid Butt", "3.2", "9", "8.25", "1-20", "Vikram Rao", "3.1 Overs" }) {
			assertTrue(line + "\n" + screen, screen.contains("  " + line + "\n"));
		}
	}

	@Test
	public void inningsHighlightsOpenForTheTappedInnings() {
		AppDriver app = scorecards();
		// Child 1 is the second innings' highlights row; the click goes to its clickable ancestor,
		// because the row itself may not take clicks.
		clickable(((LinearLayout) app.current().findViewById(R.id.innings_Highlights)).getChildAt(1)).performClick();
		app.settle();
		assertTrue(app.current() instanceof InningsHighlightsActivity);
		String screen = app.screen();
		assertTrue(screen, screen.contains("[batting_team_name_txt] India\n") && screen.contains("[innings_name_txt] INNINGS 2\n")
				&& screen.contains("  Mehta drives Butt for four\n") && screen.contains("  Rao caught at slip\n"));
	}

	@Test
	public void eachSquadTileListsItsTeam() {
		AppDriver app = scorecards();
		app.click("PAK SQUAD");
		String screen = app.screen();
		// Only Pakistan's players are listed, so the Indian batsman's name must be absent.
		assertTrue(screen, screen.contains("[team_name] PAK SQUAD\n") && screen.contains("  Asad Khan\n  Batsman, Captain\n")
				&& !screen.contains("Rohan Mehta"));
	}

	@Test
	public void aSecondRefreshWhileTheSquadLoadsListsEachPlayerOnce() {
		AppDriver app = scorecards();
		app.click("PAK SQUAD");
		LinearLayout players = (LinearLayout) app.current().findViewById(R.id.squad_list_ctr);
		// Two refreshes issued before either finishes must not leave two copies of the rows, so
		// the count after settling must equal the count before.
		int rows = players.getChildCount();
		app.current().findViewById(R.id.refresh).performClick();
		app.current().findViewById(R.id.refresh).performClick();
		app.settle();
		assertEquals(rows, players.getChildCount());
	}

	@Test
	public void aSecondRefreshWhileTheWagonWheelsLoadShowsEachCardOnce() {
		AppDriver app = signedIn("no");
		open(app, WagonWheelsActivity.class, "WagonWheelsActivityMatchId", "98");
		LinearLayout cards = (LinearLayout) app.current().findViewById(R.id.wagon_wheels_ctr);
		int shown = cards.getChildCount();
		app.current().findViewById(R.id.refresh).performClick();
		app.current().findViewById(R.id.refresh).performClick();
		app.settle();
		assertEquals(shown, cards.getChildCount());
	}

	@Test
	public void anOlderWagonWheelsScreenRefreshesItsOwnMatch() {
		AppDriver app = signedIn("no");
		open(app, WagonWheelsActivity.class, "WagonWheelsActivityMatchId", "98");
		// Backing out closes the match 100 screen, so the refresh runs on the first screen and
		// must reload match 98, whose cards name Australia and not Pakistan.
		open(app, WagonWheelsActivity.class, "WagonWheelsActivityMatchId", "100");
		app.back();
		app.current().findViewById(R.id.refresh).performClick();
		app.settle();
		String screen = app.screen();
		assertTrue(screen, screen.contains("  AUSTRALIA\n") && !screen.contains("PAKISTAN"));
	}

	/** The colours at the middle of the downloaded pictures (not the app's own) that the view shows. */
	static java.util.Set<Integer> pictureColours(View view, java.util.Set<Integer> colours) {
		// Only bitmaps not created from an app resource are counted, which leaves out the app's
		// packaged icons; the centre pixel stands for each picture's colour.
		if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId() <= 0) {
			android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
			colours.add(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
		}
		// Recurses into every child of a ViewGroup, adding to the same set, so the result covers
		// the whole tree.
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			pictureColours(((android.view.ViewGroup) view).getChildAt(i), colours);
		}
		return colours;
	}

	@Test
	public void theGraphScreensShowACardAnInningsAndOpenItInAPopup() {
		AppDriver app = scorecards();
		String[][] graphs = { { "RUNS ANALYSIS", "PAKISTAN", "INDIA" }, { "MANHATTANS", "INNINGS 1", "INNINGS 2" },
				{ "WAGON WHEELS", "PAKISTAN", "INDIA" } };
		// each kind's own picture (the stand-in's): an orange triangle, a blue bar, a green disc
		int[] colours = { android.graphics.Color.rgb(230, 120, 20), android.graphics.Color.rgb(30, 90, 200), android.graphics.Color.rgb(46, 139, 87) };
		// For each graph kind, the innings cards are listed in order, tapping an innings opens the
		// popup, tapping the popup closes it, and back returns to the scorecards.
		for (int i = 0; i < graphs.length; i++) {
			String[] graph = graphs[i];
			app.click(graph[0]);
			String screen = app.screen();
			assertTrue(screen, screen.contains("  " + graph[1] + "\n  " + graph[2] + "\n"));
			// A set holding exactly one colour means every downloaded picture on the screen is
			// this kind's, with none from another graph.
			assertEquals(graph[0], java.util.Set.of(colours[i]), pictureColours(app.current().getWindow().getDecorView(), new java.util.HashSet<Integer>()));
			app.click(graph[2]);
			assertTrue(app.screen().contains("[grap_display_main_ctr]"));
			app.click("grap_display_main_ctr");
			assertFalse(app.screen().contains("[grap_display_main_ctr]"));
			app.back();
			assertTrue(app.current() instanceof PlayScoreCardActivity);
		}
	}

	@Test
	public void myMatchStatsCountRightAndWrongPredictions() {
		AppDriver app = signedIn("no");
		// The old match screen takes its match from this static, not from an extra.
		PlayFragment.matchId = "99";
		open(app, PlayFragmentActivity.class);
		app.click("Stats");
		assertTrue(app.current() instanceof MatchStatsActivity);
		// Two predictions in all: the chart data gives the right ones and the wrong ones a value
		// of 1 each.
		assertEquals("2 ", ((TextView) app.current().findViewById(R.id.totalAccTextView)).getText().toString());
		String chart = shadowOf((WebView) app.current().findViewById(R.id.accWebView)).getLastLoadDataWithBaseURL().data;
		assertTrue(chart, chart.contains("value: 1,color:\"#4F81BD\", label:\"Right\"") && chart.contains("{ value : 1,color : \"#C0504D\""));
	}

	@Test
	public void theOldMatchScreensScorecardPageOpensEveryScorecardScreen() {
		AppDriver app = signedIn("no");
		PlayFragment.matchId = "100";
		open(app, PlayFragmentActivity.class);
		// third_text opens the page of scorecard links; each link must open its screen and show
		// its expected line, and back must return to the old match screen.
		app.click("third_text");
		Object[][] links = { { "wagon_wheels_ctr", WagonWheelsActivity.class, "INDIA" },
				{ "runs_analysis_ctr", ScorecardAnalysisActivity.class, "INDIA" }, { "manhattans_ctr", ManhattansActivity.class, "INNINGS 2" },
				{ "INDIA SCORECARD", MatchInningsScorecardActivity.class, "[extras_total_score_text] Total: 145/3" },
				{ "PAK SQUAD", SquadsListActivity.class, "Asad Khan" },
				{ "INN. Highlights", InningsHighlightsActivity.class, "Khan clears the ropes" } };
		for (Object[] link : links) {
			app.click((String) link[0]);
			assertEquals(link[1], app.current().getClass());
			String screen = app.screen();
			assertTrue(screen, screen.contains(link[2] + "\n"));
			app.back();
			assertTrue(app.current() instanceof PlayFragmentActivity);
		}
	}

	@Test
	public void theAdBannerShowsOnEveryScreenOnlyWhenShowAdsIsYes() {
		Object[][] screens = { { PlayScoreCardActivity.class, "PlayScoreCardActivityMatchId" },
				{ MatchInningsScorecardActivity.class, "MatchInningsScorecardActivityMatchId", "MatchInningsScorecardActivityInnings" },
				{ InningsHighlightsActivity.class, "InningsHighlightsActivityMatchId", "InningsHighlightsActivityInnings" },
				{ SquadsListActivity.class, "SquadsListActivityMatchId", "SquadsListActivityTeamId" },
				{ WagonWheelsActivity.class, "WagonWheelsActivityMatchId" }, { ManhattansActivity.class, "ManhattansActivityMatchId" },
				{ ScorecardAnalysisActivity.class, "ScorecardAnalysisActivityMatchId" }, { MatchStatsActivity.class } };
		// MatchStatsActivity gets no extras, so its match is set here.
		MatchStatsActivity.matchId = "100";
		// Each run signs in again with the flag and then visits all eight screens.
		for (String showAds : new String[] { "yes", "no" }) {
			AppDriver app = signedIn(showAds);
			for (Object[] screen : screens) {
				// Each extra name gets a value: the first is match id 100 and any later one,
				// innings or team, is 1. For example, the squads entry gives MatchId=100 and
				// TeamId=1, while MatchStatsActivity gives an empty array.
				String[] extras = new String[(screen.length - 1) * 2];
				for (int i = 1; i < screen.length; i++) {
					extras[2 * i - 2] = (String) screen[i];
					extras[2 * i - 1] = i == 1 ? "100" : "1";
				}
				@SuppressWarnings("unchecked")
				Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
				open(app, type, extras);
				// The banner must be visible only when the flag is "yes".
				assertEquals(type.getSimpleName() + " " + showAds, showAds.equals("yes"),
						app.current().findViewById(R.id.adBannerRelativeLayout).getVisibility() == View.VISIBLE);
				app.back();
			}
		}
	}

	@Test
	public void aDoubleTapOnATileOpensOneScreen() {
		AppDriver app = scorecards();
		View tile = clickable(withText(app.current().getWindow().getDecorView(), "MANHATTANS"));
		// Drains the activities already recorded as started, so the next checks see only what the
		// two taps start.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the screens started so far
		}
		// Two quick taps on one tile must start exactly one screen: one started activity, then
		// none.
		tap(tile);
		tap(tile);
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aMatchWithNoScoreHasNoScorecardsToOpen() {
		AppDriver app = signedIn("no");
		open(app, NewPlayActivity.class, "NewPlayActivityMatchId", "101");
		// A match with no score has no score header, so there is no link to its scorecards.
		assertNull(app.current().findViewById(R.id.left_team_code_txt));
		open(app, PlayScoreCardActivity.class, "PlayScoreCardActivityMatchId", "101");
		// All four tile containers are empty, and only the title is shown.
		for (int id : new int[] { R.id.innings_scorecard_ctr, R.id.innings_staticis_ctr, R.id.innings_squad_ctr, R.id.innings_Highlights }) {
			assertEquals(0, ((LinearLayout) app.current().findViewById(id)).getChildCount());
		}
		assertTrue(app.screen().contains("[title_scorecard] DETAILED SCORECARDS"));
	}

	@Test
	public void aGraphScreenOfflineKeepsItsSpinnerAndItsRefreshLoadsTheGraphs() {
		AppDriver app = signedIn("no");
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Going offline is simulated by removing the active network; restoring it in finally keeps
		// later steps online even if an assertion fails.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		try {
			open(app, ManhattansActivity.class, "ManhattansActivityMatchId", "98");
			assertEquals(0, ((LinearLayout) app.current().findViewById(R.id.manhattans_ctr)).getChildCount());
			assertEquals(View.VISIBLE, app.current().findViewById(R.id.loading_time_progress_bar).getVisibility());
		} finally {
			shadowOf(connectivity).setActiveNetworkInfo(online);
		}
		// Back online, refresh loads both innings' graphs and sets the spinner to INVISIBLE, not
		// GONE.
		app.click("refresh");
		assertEquals(2, ((LinearLayout) app.current().findViewById(R.id.manhattans_ctr)).getChildCount());
		assertEquals(View.INVISIBLE, app.current().findViewById(R.id.loading_time_progress_bar).getVisibility());
	}

	@Test
	public void myMatchStatsDrawNothingWhenTheServerRefusesTheMatch() {
		AppDriver app = signedIn("no");
		// The server refuses this match id, so the total stays empty and no chart HTML is ever
		// loaded into the WebView.
		MatchStatsActivity.matchId = "no-such-match";
		open(app, MatchStatsActivity.class);
		assertEquals("", ((TextView) app.current().findViewById(R.id.totalAccTextView)).getText().toString());
		assertNull(shadowOf((WebView) app.current().findViewById(R.id.accWebView)).getLastLoadDataWithBaseURL());
	}
}
