/*
 * Tests the leaderboard, stats, trophies and badges screens against a GameServer that starts once
 * for the class. played adds settled plays straight into the server's plays list, so rankings and
 * stats have data without placing bets through the app. A pager keeps several pages with the same
 * view ids in the window at once. all and page therefore walk the whole view tree and choose a
 * page by its position. texts collects the "@" usernames in screen order, and rowColor reads a
 * row's highlight. freshStart resets two statics before each test.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/** The leaderboard with its pages and filters, my stats and a friend's, trophies and a trophy, badges. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardStatsTest {

	/**
	 * Counts seeded plays across the whole class and is never reset, so each play gets a distinct
	 * userbet_id: the first 200000, the next 200001, and so on.
	 */
	private static int plays;

	@BeforeClass
	public static void startServer() throws Exception {
		// Every test shares this server's data, so the "everyone" leaderboard also holds players
		// from other tests.
		GameServer.start();
	}

	/** A fresh start of the app: the Me tab not loaded, no friend's stats screen left open. */
	@Before
	public void freshStart() {
		// Both are statics that outlive a test, so values left by one test would otherwise carry
		// into the next.
		ModifiedProfileActivity.refreshNeeded = true;
		StatsFragment.friendId = "";
	}

	/** A settled play of the player on a closed question, as the server keeps it. */
	static void played(JSONObject player, String betId, String result, int runsWon) throws Exception {
		// The postfix increment reads the counter and then advances it. option, runs, asset and
		// date are the same for each play; only the result and runs_won vary, and these are what
		// the rankings use.
		GameServer.data.getJSONArray("plays").put(new JSONObject().put("userbet_id", String.valueOf(200000 + plays++))
				.put("user_id", player.getString("user_id")).put("bet_id", betId).put("option", "1").put("runs", "20")
				.put("asset_id", "").put("datetime", "2014-01-01 10:00:00").put("result", result)
				.put("runs_won", String.valueOf(runsWon)).put("comments", new org.json.JSONArray()));
	}

	/** The views with this id on the screen, in order (one a page). */
	static List<View> all(View view, int id, List<View> found) {
		// Depth-first, parent before children, so the list follows tree order and index 0 is the
		// first page's view.
		if (view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
		return found;
	}

	static View page(AppDriver app, int id, int index) {
		// Starts from the decor view so views on pages not in front are found as well; get throws
		// if fewer than index + 1 views have the id.
		return all(app.current().getWindow().getDecorView(), id, new ArrayList<View>()).get(index);
	}

	/** The background colour of the row below view that shows this name. */
	static int rowColor(View view, String name) {
		// Climbs from the text view to the first ancestor with a plain colour background, which is
		// taken as the row.
		View row = AppDriver.withText(view, name);
		while (!(row.getBackground() instanceof ColorDrawable)) {
			row = (View) row.getParent();
		}
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	/** The texts below a view that start with prefix, in order. */
	static List<String> texts(View view, String prefix, List<String> found) {
		// Visits the view before its children, so the texts come out in the order the rows appear.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), prefix, found);
			}
		}
		return found;
	}

	@Test
	public void theLeaderboardRanksFriendsAndEveryoneByTheChosenFilter() throws Exception {
		JSONObject me = Players.signUp("lb");
		JSONObject high = Players.signUp("hi");
		JSONObject steady = Players.signUp("st");
		Players.befriend(me, high);
		Players.befriend(me, steady);
		// Seeded so the filters disagree: high has one win of 90, steady two wins of 60 (120 in
		// all), and me one loss of 0.
		played(me, "903", "lost", 0);
		played(high, "906", "won", 90);
		played(steady, "902", "won", 60);
		played(steady, "906", "won", 60);
		AppDriver app = Players.onMeTab(me);
		app.click("leaderboard_ctr");
		assertEquals(LeaderBoardFragmentActivity.class, app.current().getClass());

		String m = "@" + me.getString("username"), h = "@" + high.getString("username"), s = "@" + steady.getString("username");
		assertEquals("HIGH SCORES", ((TextView) page(app, R.id.leaderboard_filter_txt, 0)).getText().toString());
		// Page 0 is friends, me included. By high score it ranks high (90) over steady (60) over
		// me.
		assertEquals(List.of(h, s, m), texts(page(app, R.id.leaderboard_ctr, 0), "@", new ArrayList<String>()));
		// Page 1 is everyone, where other tests' players also appear, so only the relative order
		// of these three is checked.
		List<String> everyone = texts(page(app, R.id.leaderboard_ctr, 1), "@", new ArrayList<String>());
		assertTrue(everyone.containsAll(List.of(h, s, m)));
		assertTrue(everyone.indexOf(h) < everyone.indexOf(s) && everyone.indexOf(s) < everyone.indexOf(m));
		// only the signed-in user's row is highlighted
		int highlighted = RuntimeEnvironment.getApplication().getResources().getColor(R.color.leaderboard_login_user_highlighted_clr);
		assertEquals(highlighted, rowColor(page(app, R.id.leaderboard_ctr, 0), m));
		assertNotEquals(highlighted, rowColor(page(app, R.id.leaderboard_ctr, 0), h));

		// Opens the filter chooser; each filter tapped below reloads the friends page.
		app.click("leaderboard_change_btn_txt");
		app.click("career_runs_static_text");
		assertEquals("CAREER RUNS", ((TextView) page(app, R.id.leaderboard_filter_txt, 0)).getText().toString());
		// By career runs steady's 120 beats high's 90, so the order changes from the high-score
		// order.
		assertEquals(List.of(s, h, m), texts(page(app, R.id.leaderboard_ctr, 0), "@", new ArrayList<String>()));
		app.click("fifties_static_text");
		assertEquals("FIFTIES", ((TextView) page(app, R.id.leaderboard_filter_txt, 0)).getText().toString());
		// Under fifties steady's two winning plays still lead high's one.
		assertEquals(List.of(s, h, m), texts(page(app, R.id.leaderboard_ctr, 0), "@", new ArrayList<String>()));

		// Tapping a username on the leaderboard opens that friend's profile.
		app.click(h);
		assertEquals(FriendProfileActivity.class, app.current().getClass());
		assertEquals(h, text(app, R.id.username_txt));
	}

	@Test
	public void statsShowMyPagesAndAFriendsBoth() throws Exception {
		JSONObject me = Players.signUp("stats");
		JSONObject friend = Players.signUp("buddy");
		Players.befriend(me, friend);
		played(me, "902", "won", 60);
		played(me, "903", "lost", 0);
		played(friend, "906", "won", 90);
		AppDriver app = Players.onMeTab(me);
		app.click("stats_ctr");
		assertEquals(StatsFragmentActivity.class, app.current().getClass());
		// The karma shown must equal the server's own karma for me.
		assertEquals(me.getString("karma"), text(app, R.id.karmaCoinsEarnedTV));
		assertEquals("0", text(app, R.id.trophiesEarnedTV));
		// My two seeded plays give "2"; a loss counts as well as a win.
		assertEquals("2", text(app, R.id.statstotalAccTextView));
		assertEquals("1", text(app, R.id.statstotalFollowsTextView));
		// second_text moves to the stats' second page, whose followed matches list only my name.
		app.click("second_text");
		View followed = app.current().findViewById(R.id.match_follow_ctr);
		assertEquals(List.of("@" + me.getString("username")), texts(followed, "@", new ArrayList<String>()));
		app.back();

		// Reaching the friend's stats through their profile must show their numbers (one play),
		// not mine.
		app.click("friends_ctr");
		app.click("@" + friend.getString("username"));
		app.click("stats_ctr");
		assertEquals("1", text(app, R.id.statstotalAccTextView));
		followed = app.current().findViewById(R.id.match_follow_ctr);
		assertEquals(List.of("@" + friend.getString("username")), texts(followed, "@", new ArrayList<String>()));
	}

	@Test
	public void trophiesListEveryTrophyAndOneOpensItsDetails() throws Exception {
		JSONObject me = Players.signUp("cup");
		AppDriver app = Players.onMeTab(me);
		app.click("trophies_ctr");
		assertEquals(TrophiesActivity.class, app.current().getClass());
		// A new player still sees every trophy, won or not.
		for (String name : new String[] { "Early Bird", "Sharp Shooter", "Social Butterfly", "Centurion" }) {
			assertEquals(1, ProfileTest.shown(app, name));
		}
		app.click("Centurion");
		assertEquals(TrophyDetailsActivity.class, app.current().getClass());
		assertEquals("Centurion", text(app, R.id.trophy_name_txt));
		assertEquals("Won 100 runs in a match", text(app, R.id.trophy_desc_txt));
	}

	@Test
	public void badgesListTheTrophiesAndABadgeShowsItsDetails() throws Exception {
		// Players.start opens the app for the new player, and CommentsTest.open reaches the badges
		// screen from there.
		AppDriver app = Players.start(Players.signUp("badge"));
		CommentsTest.open(app, BadgesActivity.class);
		assertEquals(1, ProfileTest.shown(app, "Sharp Shooter"));
		assertEquals(1, ProfileTest.shown(app, "Centurion"));
		// the first tile of the first row shows its downloaded picture
		View tile = ((ViewGroup) ((ViewGroup) app.current().findViewById(R.id.badges_ctr)).getChildAt(0)).getChildAt(0);
		// The picture check must find exactly one colour in the tile.
		assertEquals("the badge shows its picture", 1, ScorecardsTest.pictureColours(tile, new java.util.HashSet<Integer>()).size());
		app.click("Sharp Shooter");
		assertEquals(BadgeDetailsActivity.class, app.current().getClass());
		assertEquals("Sharp Shooter", text(app, R.id.badge_name_txt));
		assertEquals("Three right in a match", text(app, R.id.badge_desc_txt));
	}
}
