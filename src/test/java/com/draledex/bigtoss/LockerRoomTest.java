/*
 * Tests a match's locker room, reached by starting NewPlayActivity with an Intent carrying the
 * NewPlayActivityMatchId extra and then tapping match_buzz_btn. The screen's text, read through
 * app.screen, is compared with the GameServer's matches and comments data. Tests seed comments
 * through the buzz/new-comment endpoint. The paging test deletes its own comments afterwards,
 * because the other tests expect match 101's buzz as it was seeded. freshStart resets a static
 * scroll counter before each test.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/** A match's locker room, opened from match central: its discussion, check-ins, a new comment, rally. */
@RunWith(RobolectricTestRunner.class)
public class LockerRoomTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Each test is a fresh start of the app: no screen has counted a scroll yet. */
	@Before
	public void freshStart() {
		// The counter is static, so scrolls counted in one test would otherwise carry into the
		// next.
		LockerRoomActivity.countScrollChanged = 0;
	}

	/**
	 * Linear search of the server's matches by match_id; it gives null when no match has the id.
	 */
	private static JSONObject match(String id) throws Exception {
		JSONArray all = GameServer.data.getJSONArray("matches");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("match_id").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void theLockerRoomShowsTheMatchTalkAndTakesATaggedComment() throws Exception {
		// Starts the app already signed in with a stored session token rather than a new sign-up.
		AppDriver app = Players.start("tok-demo-1");
		// The match screen is started directly, and settle lets it finish loading before the buzz
		// button is tapped.
		app.current().startActivity(new Intent(app.current(), NewPlayActivity.class).putExtra("NewPlayActivityMatchId", "100"));
		app.settle();
		app.click("match_buzz_btn");
		assertEquals(LockerRoomActivity.class, app.current().getClass());
		assertEquals(" #INDvPAK", text(app, R.id.static_txt));
		// The check-in count shown must equal the length of the match's checkins list on the
		// server.
		assertEquals(String.valueOf(match("100").getJSONArray("checkins").length()), text(app, R.id.friends_follow_count));
		assertTrue(app.screen().contains("Pakistan need wickets now #INDvPAK"));
		app.click("locker_refresh");
		// A text that appears once splits the screen into two pieces, so length - 1 counts how
		// often it appears; a refresh that appended instead of redrawing would give 2.
		assertEquals("a refresh draws each comment once", 1, app.screen().split("Pakistan need wickets now #INDvPAK").length - 1);

		app.click("new_comment_by_hash_tag");
		// The hashtag button opens the composer with the match tag and a trailing space already
		// typed.
		assertEquals("#INDvPAK ", text(app, R.id.new_buzz_comment_text_area));
		app.type("new_buzz_comment_text_area", "");
		app.click("new_buzz_post_btn");
		// Posting an empty box keeps the composer open and sends nothing.
		assertEquals("an empty comment is not sent", New_NewcommentpostActivity.class, app.current().getClass());
		app.type("new_buzz_comment_text_area", "#INDvPAK Keep calm");
		// Tapping a suggested @name adds that user to the comment's tags as well as its text.
		app.click("@jroe");
		app.click("new_buzz_post_btn");

		assertEquals(LockerRoomActivity.class, app.current().getClass());
		assertTrue(app.screen(), app.screen().contains("@demo_user\n  just now\n  #INDvPAK Keep calm @jroe\n"));
		JSONObject kept = BuzzFeedTest.lastComment();
		assertEquals("100", kept.getString("match_id"));
		// The stored comment belongs to match "100" and lists the tagged user's id, "2".
		assertEquals("[\"2\"]", kept.getJSONArray("tagged").toString());

		app.click("friends_followed_ctr");
		assertEquals(RallyFriendsActivity.class, app.current().getClass());
		// Rally is told it is for a match, and which match, through two intent extras.
		assertEquals("match", app.current().getIntent().getStringExtra("RallyFriendsActivityType"));
		assertEquals("100", app.current().getIntent().getStringExtra("RallyFriendsActivityId"));
		app.back();
		app.back();
		// Two backs from rally reach the match screen, so only one locker room was on the stack.
		assertEquals("the locker room was opened afresh, not twice", NewPlayActivity.class, app.current().getClass());
	}

	@Test
	public void aCommentOfEitherPageOpensAfterMoreAreLoaded() throws Exception {
		JSONObject me = Players.signUp("locker");
		Players.call(me, "buzz/new-comment", "match_id", "103", "comment", "Take 1");
		// Take 1 is dated at least a second before Takes 2 to 11, so it sorts strictly older than
		// all of them.
		Thread.sleep(1100); // the server dates comments to the second
		for (int i = 2; i <= 11; i++) {
			Players.call(me, "buzz/new-comment", "match_id", "103", "comment", "Take " + i);
		}
		AppDriver app = Players.start(me);
		app.current().startActivity(new Intent(app.current(), NewPlayActivity.class).putExtra("NewPlayActivityMatchId", "103"));
		app.settle();
		app.click("match_buzz_btn");
		// One scroll of the locker room's scroller loads the next, older page, where Take 1 is.
		app.scroll("locker_scroller");
		for (String take : new String[] { "Take 11", "Take 1" }) {
			// Each card is tapped by its text, and the opened detail must show that same comment.
			CommentsTest.tapCard(app, take);
			assertEquals(take, text(app, R.id.friend_comment_txt));
			app.back();
		}
	}

	@Test
	public void scrollingOnLoadsEveryOlderPage() throws Exception {
		JSONObject me = Players.signUp("pages");
		JSONArray comments = GameServer.data.getJSONArray("comments");
		// Records how many comments the server had, so the finally block can remove exactly the
		// ones this test adds.
		int seeded = comments.length();
		try {
			Players.call(me, "buzz/new-comment", "match_id", "101", "comment", "Oldest take");
			for (int i = 1; i <= 20; i++) {
				// A pause comes before take 1 and before take 11, so the 21 comments fall in three
				// distinct seconds: the oldest alone, takes 1 to 10, and takes 11 to 20.
				if (i % 10 == 1) {
					Thread.sleep(1100); // the server dates comments to the second
				}
				Players.call(me, "buzz/new-comment", "match_id", "101", "comment", "Later take " + i);
			}
			AppDriver app = Players.start(me);
			app.current().startActivity(new Intent(app.current(), NewPlayActivity.class).putExtra("NewPlayActivityMatchId", "101"));
			app.settle();
			app.click("match_buzz_btn");
			// Scrolls at most six times and stops once the oldest comment shows, so a missing page
			// fails the assertion instead of looping forever.
			for (int i = 0; i < 6 && !app.screen().contains("Oldest take"); i++) {
				app.scroll("locker_scroller");
			}
			assertTrue("the third page loads too", app.screen().contains("Oldest take"));
		} finally {
			// the other tests read match 101's first page of buzz as seeded
			while (comments.length() > seeded) {
				// Removing at index seeded each time strips the appended comments from the end
				// until the count is back to what it was.
				comments.remove(seeded);
			}
		}
	}
}
