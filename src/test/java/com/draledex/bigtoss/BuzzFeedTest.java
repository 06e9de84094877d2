/*
 * Drives the whole app through AppDriver against GameServer to check the Buzz tab's friends and
 * everyone feeds. Each test first resets three static BuzzFragment fields, so the feeds load as on
 * a fresh start. It then signs up a new user or starts a seeded one with Players.start. The static
 * helpers newUser, me, lastComment and pendingInvites are shared with CommentsTest and read the
 * server's in-memory data directly, so assertions compare what the screen shows with what the
 * server stored. react taps a reaction on the pager's current page and reads back the count beside
 * it.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/** The Buzz tab: its two feeds, their cards, load-more and refresh, and posting a comment. */
@RunWith(RobolectricTestRunner.class)
public class BuzzFeedTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Each test is a fresh start of the app: the feeds have not been loaded yet. */
	@Before
	public void freshStart() {
		// These statics outlive a test, so resetting them keeps one test's loaded feeds or post
		// flag from steering the next test.
		BuzzFragment.refreshNeeded = true;
		BuzzFragment.sessionStartTime = 0;
		BuzzFragment.isCommentPostSuccessfully = false;
	}

	/** Signs up a new user from the login screen, as the start does; lands on the tab bar. */
	static AppDriver newUser(String prefix) {
		return PredictionsTest.newUser(PredictionsTest.freshName(prefix));
	}

	/** The signed-in user as the server keeps them. */
	static JSONObject me() throws Exception {
		// Looked up by the app's current token, so it names whoever signed in last.
		return Players.withToken(UtilityClass.getToken());
	}

	static JSONObject lastComment() throws Exception {
		// Relies on new comments being appended to the server's list; an empty list makes the
		// index -1 and getJSONObject throws.
		JSONArray all = GameServer.data.getJSONArray("comments");
		return all.getJSONObject(all.length() - 1);
	}

	static int pendingInvites(String userId) throws Exception {
		int count = 0;
		JSONArray all = GameServer.data.getJSONArray("invites");
		for (int i = 0; i < all.length(); i++) {
			// Counts every invite addressed to the id; no other field of the invite is checked.
			count += all.getJSONObject(i).getString("to").equals(userId) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void aNewUserPostsATaggedCommentThatTopsTheirFeed() throws Exception {
		AppDriver app = newUser("poster");
		String me = me().getString("username");
		app.click("buzz_tab");
		// first_text selects the friends page, where a new user with no buzz gets the intro card
		// with ADD FRIENDS.
		app.click("first_text");
		assertTrue(app.screen(), app.screen().contains("ADD FRIENDS"));
		// Two refreshes in a row must still leave exactly one intro card, not one per refresh.
		app.click("buzz_refresh");
		app.click("buzz_refresh");
		assertEquals("a refreshed empty page shows one intro card", 1, ProfileTest.shown(app, "ADD FRIENDS"));
		app.click("ADD FRIENDS");
		assertEquals(AddFriendsActivity.class, app.current().getClass());
		app.back();

		app.click("new_comment_create");
		app.click("new_buzz_post_btn");
		// Tapping post with an empty text area does not leave the compose screen.
		assertEquals("an empty comment is not sent", New_NewcommentpostActivity.class, app.current().getClass());
		app.type("new_buzz_comment_text_area", "Who opens the batting?");
		// Picking the tag from the list appends it to the text, so the stored content ends with
		// #AsiaCup and the hashtag field holds the tag without the #.
		app.click("tag_list_text");
		app.click("#AsiaCup");
		app.click("new_buzz_post_btn");

		assertEquals(ModifiedCustomTabBarActivity.class, app.current().getClass());
		String screen = app.screen();
		// Texts appear one per line, indented, as AppDriver.screen lays them out; the new post
		// tops the feed with its relative date.
		assertTrue(screen, screen.contains("@" + me + "\n  just now\n  Who opens the batting? #AsiaCup\n"));
		JSONObject kept = lastComment();
		assertEquals("Who opens the batting? #AsiaCup", kept.getString("content"));
		assertEquals("AsiaCup", kept.getString("hashtag"));

		// Cheer, Boo, Cheer gives 1, 0, 0: the boo is refused while the cheer stands, and the
		// second cheer takes the first one back, emptying likers.
		assertEquals("1", react(app, "Cheer"));
		// kept is the object held in the server's list itself, so each read shows the likers as
		// they are after the latest tap.
		assertEquals("[\"" + me().getString("user_id") + "\"]", kept.getJSONArray("likers").toString());
		assertEquals("a cheered comment takes no boo", "0", react(app, "Boo"));
		assertEquals("0", react(app, "Cheer"));
		assertEquals("[]", kept.getJSONArray("likers").toString());

		// second_text switches to the everyone page, which must list the same comment after a
		// refresh.
		app.click("second_text");
		app.click("buzz_refresh");
		screen = app.screen();
		assertTrue(screen, screen.contains("EVERYONE\n  @" + me + "\n  just now\n  Who opens the batting? #AsiaCup"));
	}

	/** Taps Cheer or Boo on the first card of the page shown; gives the count beside it. */
	private static String react(AppDriver app, String label) {
		// Only the current page is searched, so a label on the other page cannot match. The button
		// is the first child of the row that holds the label group, and the count is the group's
		// second child, read after settle.
		android.view.ViewGroup pager = ModifiedCustomTabBarActivity.buzzPager;
		android.view.View page = pager.getChildAt(ModifiedCustomTabBarActivity.buzzPager.getCurrentItem());
		android.view.ViewGroup labels = (android.view.ViewGroup) withText(page, label).getParent();
		((android.view.ViewGroup) labels.getParent()).getChildAt(0).performClick();
		app.settle();
		return ((android.widget.TextView) labels.getChildAt(1)).getText().toString();
	}

	@Test
	public void eachCardOfTheFriendsFeedOpensItsScreen() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		app.click("buzz_tab");
		app.click("first_text");
		int pending = pendingInvites("1");
		// The pending banner must show exactly when the server holds invites for user 1, with
		// their count in its text.
		assertEquals(app.screen(), pending > 0, app.screen().contains("You have " + pending + " pending friend requests!"));

		// Each pair is a card's text and the simple class name of the screen a tap on it opens;
		// back returns to the feed before the next card.
		String[][] cards = {
				{ "disagrees with this comment", "ReplyPostActivity" },
				{ "agrees with this comment", "ReplyPostActivity" },
				{ "played a question", "BetPlayedReplyPostActivity" },
				{ "won the \"Early Bird\" trophy", "TrophyDetailsActivity" },
				{ "shared a news story", "NewsDescriptionActivity" },
				{ "is following India vs Australia", "NewPlayActivity" },
				{ "is now friends with @sam_poe", "FriendProfileActivity" },
				{ "Pakistan need wickets now #INDvPAK", "ReplyPostActivity" } };
		for (String[] card : cards) {
			app.click(card[0]);
			assertEquals(card[0], card[1], app.current().getClass().getSimpleName());
			app.back();
		}
		app.click("is following India vs Australia");
		assertEquals("101", app.current().getIntent().getStringExtra("NewPlayActivityMatchId"));
		app.back();
		// a friend's own tournament and match cards hand the id over without extras
		app.click("is now friends with @sam_poe");
		app.click("is following this tournament");
		assertEquals("Asia Cup", AppDriver.text(app, R.id.tournament_name_txt));
		app.back();
		// From the friend's profile, friends_ctr lists that friend's friends and the handle opens
		// another profile; the four backs below close the match screen, both profiles and the
		// list.
		app.click("friends_ctr");
		app.click("@jroe");
		app.click("is following India vs Australia");
		assertEquals("#INDvAUS", AppDriver.text(app, R.id.latest_desc_static_txt));
		for (int i = 0; i < 4; i++) {
			app.back();
		}
		if (pending > 0) {
			app.click("You have " + pending + " pending friend requests!");
			// The false default means only an explicit extra passes.
			assertTrue(app.current().getIntent().getBooleanExtra("isFromBuzzPendingRequest", false));
		}
	}

	@Test
	public void aReplyOnATrendingCommentShowsWhoseCommentItIs() throws Exception {
		AppDriver app = newUser("trender");
		// The screen reads its tag from this static, so the tag is set before the intent starts
		// it.
		TrendingCommentsActivity.tag = "INDvPAK";
		app.current().startActivity(new android.content.Intent(app.current(), TrendingCommentsActivity.class));
		app.settle();
		// the first of the two comments, Sam Poe's
		assertTrue(app.screen().contains("#INDVPAK\n  Sam Poe\n"));
		app.click("img:buzz_reply_btn2x");
		// The reply popup's header names the comment's author, not the signed-in user.
		assertTrue(app.screen().contains("[popup_buzz_login_user] Sam Poe\n"));
	}

	@Test
	public void reachingTheBottomOfTheFriendsFeedLoadsOlderBuzz() {
		AppDriver app = Players.start("tok-demo-1");
		app.click("buzz_tab");
		app.click("first_text");
		android.view.ViewGroup page = (android.view.ViewGroup) app.current().findViewById(R.id.buzz_pager);
		// Child 0 of the pager is the friends page, and its own scroller is the one watched for
		// the bottom.
		MyScrollView friends = (MyScrollView) page.getChildAt(0).findViewById(R.id.buzz_scroller);
		assertFalse(app.screen(), app.screen().contains("Will there be a century?"));

		// A 10-pixel scroll stops short of the bottom, so no older buzz may load yet.
		friends.scrollTo(0, 10);
		app.settle();
		assertFalse("a scroll short of the bottom loads nothing", app.screen().contains("Will there be a century?"));
		// Capped at six scrolls, so a feed that never loads fails the assertion instead of looping
		// on.
		for (int i = 0; i < 6 && !app.screen().contains("Will there be a century?"); i++) {
			app.scroll("buzz_scroller");
		}
		assertTrue(app.screen().contains("Will there be a century?"));
		app.click("Will there be a century?");
		assertEquals(BetPlayedReplyPostActivity.class, app.current().getClass());
		// Read from the screen's static, which the tapped card set; it must be the loaded card's
		// bet.
		assertEquals("a loaded card opens its own bet", "73", BetPlayedReplyPostActivity.userBetId);
	}
}
