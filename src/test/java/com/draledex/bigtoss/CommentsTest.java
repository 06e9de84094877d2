/*
 * Exercises comments end to end against GameServer through AppDriver. It covers reacting to a
 * comment, replying, listing who reacted, commenting on a friend's bet, paging hashtag and user
 * comment lists, trending tags and the everyone page. Setup reuses BuzzFeedTest's reset of the
 * static feed fields and clears StatsFragment's friend id. Screens are opened directly, either
 * through open with string extras or by setting the static fields a screen reads before it starts.
 * The private lookups return the server's live records by id, so every assertion on them sees the
 * changes made by the taps before it.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static com.draledex.bigtoss.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/**
 * A comment and what can be done to it: cheer, boo, take back, reply, see who cheered or booed;
 * a friend's bet; the comments of a hashtag and of a user, with load-more; trending tags.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** A fresh start of the app: the feeds not loaded, no friend's stats screen left open. */
	@Before
	public void freshStart() {
		// The reset is an instance method that touches only statics, so a throwaway instance is
		// enough to run it.
		new BuzzFeedTest().freshStart();
		// The field is static, so a friend id left by another test is cleared here.
		StatsFragment.friendId = "";
	}

	/** Opens a screen as the app's cards do, with these extras. */
	static void open(AppDriver app, Class<?> screen, String... extras) {
		Intent intent = new Intent(app.current(), screen);
		// Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException when
		// reading the value for the last key.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.current().startActivity(intent);
		app.settle();
	}

	/**
	 * Returns the object held in the server's list, or null for an unknown id, in which case the
	 * caller's next getJSONArray throws NullPointerException.
	 */
	private static JSONObject comment(String id) throws Exception {
		JSONArray all = GameServer.data.getJSONArray("comments");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("commentId").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject play(String userBetId) throws Exception {
		JSONArray all = GameServer.data.getJSONArray("plays");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("userbet_id").equals(userBetId)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** Taps the card that shows this text, as a tap on its photo would. */
	static void tapCard(AppDriver app, String text) {
		View view = withText(app.current().getWindow().getDecorView(), text);
		// Climbs until the parent has a click listener, then clicks that parent; if no ancestor
		// has one, the cast of a non-View parent throws ClassCastException.
		while (!(view.getParent() instanceof View) || !((View) view.getParent()).hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		((View) view.getParent()).performClick();
		app.settle();
	}

	private static boolean has(JSONArray ids, String id) throws Exception {
		for (int i = 0; i < ids.length(); i++) {
			if (ids.getString(i).equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens the reply screen for a comment id and passes the signed-in user's server record as
	 * JSON.
	 */
	private static AppDriver openComment(String prefix, String commentId) throws Exception {
		AppDriver app = BuzzFeedTest.newUser(prefix);
		open(app, ReplyPostActivity.class, "ReplyPostActivityCommentId", commentId,
				"loginUserJsonObject", BuzzFeedTest.me().toString());
		return app;
	}

	@Test
	public void aCommentIsCheeredBooedAndRepliedTo() throws Exception {
		AppDriver app = openComment("reply", "503");
		String me = BuzzFeedTest.me().getString("user_id");
		assertEquals("Great chase yesterday #INDvSL", text(app, R.id.friend_comment_txt));

		// Cheer, boo, cheer, boo: the first boo is refused while the cheer stands, the second
		// cheer takes the cheer back, and only then does a boo stick.
		app.click("like_img");
		assertTrue(text(app, R.id.like_text), text(app, R.id.like_text).startsWith("You"));
		assertTrue(has(comment("503").getJSONArray("likers"), me));
		app.click("dislike_img");
		assertFalse("a cheered comment takes no boo", has(comment("503").getJSONArray("dislikers"), me));
		app.click("like_img");
		assertFalse(text(app, R.id.like_text).startsWith("You"));
		app.click("dislike_img");
		assertTrue(text(app, R.id.dislike_text).startsWith("You"));
		assertTrue(has(comment("503").getJSONArray("dislikers"), me));

		// Counted first, so the new reply's index equals the old length.
		int replies = comment("503").getJSONArray("replies").length();
		app.click("post_data");
		assertEquals("an empty reply is not sent", replies, comment("503").getJSONArray("replies").length());
		app.type("comment_text_area", "What a knock");
		app.click("post_data");
		assertTrue(app.screen(), app.screen().contains("just now\n  What a knock\n"));
		assertTrue(app.screen().contains("+5 karma for your reply"));
		assertEquals("What a knock", comment("503").getJSONArray("replies").getJSONObject(replies).getString("content"));

		// Reopened so the two lists come from the server after the taps: the user now shows among
		// the booers and not among the cheerers.
		app.back();
		open(app, ReplyPostActivity.class, "ReplyPostActivityCommentId", "503", "loginUserJsonObject", BuzzFeedTest.me().toString());
		app.click("dislikers_ctr");
		assertEquals(CommentDislikersListActivity.class, app.current().getClass());
		assertTrue(app.screen().contains(BuzzFeedTest.me().getString("name")));
		app.back();
		app.click("likers_ctr");
		assertEquals(CommentLikersListActivity.class, app.current().getClass());
		assertFalse(app.screen().contains(BuzzFeedTest.me().getString("name")));
	}

	@Test
	public void reactionsGivenEarlierAreTakenBackAndGivenAgain() throws Exception {
		// A cheer given, then the screen left and reopened, must still show as the user's own.
		AppDriver app = openComment("again", "504");
		String me = BuzzFeedTest.me().getString("user_id");
		app.click("like_img");
		app.back();
		open(app, ReplyPostActivity.class, "ReplyPostActivityCommentId", "504", "loginUserJsonObject", BuzzFeedTest.me().toString());
		assertTrue(text(app, R.id.like_text).startsWith("You"));

		// Taking back the cheer, booing, taking back the boo and cheering again leaves the user in
		// likers and not in dislikers.
		app.click("like_img");
		assertFalse(has(comment("504").getJSONArray("likers"), me));
		app.click("dislike_img");
		// The label reads the exact wording of the user's own boo.
		assertEquals("You have Boo'd this", text(app, R.id.dislike_text));
		app.click("dislike_img");
		app.click("like_img");
		assertEquals("You have Cheered this", text(app, R.id.like_text));
		assertTrue(has(comment("504").getJSONArray("likers"), me));
		assertFalse(has(comment("504").getJSONArray("dislikers"), me));
	}

	@Test
	public void aFriendsBetTakesAComment() throws Exception {
		AppDriver app = BuzzFeedTest.newUser("better");
		// The bet screen takes its id from this static, so the id is set before it starts.
		BetPlayedReplyPostActivity.userBetId = "77";
		open(app, BetPlayedReplyPostActivity.class);
		assertEquals("Who wins the match?", text(app, R.id.question_name));
		// This is the server's own array, so its length grows once the post arrives.
		JSONArray comments = play("77").getJSONArray("comments");
		int count = comments.length();
		app.click("post_data");
		assertEquals("an empty comment is not sent", count, comments.length());

		app.type("comment_text_area", "Brave pick");
		app.click("post_data");
		assertTrue(app.screen(), app.screen().contains(BuzzFeedTest.me().getString("name") + "\n  Brave pick\n  just now"));
		assertEquals("Brave pick", comments.getJSONObject(count).getString("content"));
	}

	/** Posts a comment from the Buzz tab's compose button. */
	private static void post(AppDriver app, String text) {
		app.click("new_comment_create");
		app.type("new_buzz_comment_text_area", text);
		app.click("new_buzz_post_btn");
	}

	@Test
	public void aHashtagsCommentsAndAUsersCommentsLoadMoreAtTheBottom() throws Exception {
		AppDriver app = BuzzFeedTest.newUser("tagger");
		// The tag carries the user's id, so no other test's comments share it.
		String tag = "Tag" + BuzzFeedTest.me().getString("user_id");
		app.click("buzz_tab");
		post(app, "Take 1 #" + tag);
		Thread.sleep(1100); // the server dates comments to the second
		// Eleven posts in all: the tag's first page shows Take 11 but not Take 1, which appears
		// only after a scroll loads more.
		for (int i = 2; i <= 11; i++) {
			post(app, "Take " + i + " #" + tag);
		}
		app.click("first_text");
		// The friends feed links the hashtag, and tapping it opens that tag's comment list.
		app.click("#" + tag);
		assertEquals(CommentsListByHashTagActivity.class, app.current().getClass());
		assertTrue(app.screen(), app.screen().contains("Take 11 #" + tag));
		assertFalse(app.screen().contains("Take 1 #" + tag));
		app.scroll("hashtag_comments_list_scroller");
		assertTrue(app.screen(), app.screen().contains("Take 1 #" + tag));
		// The card loaded by the scroll must open its own comment.
		tapCard(app, "Take 1 #" + tag);
		assertEquals(ReplyPostActivity.class, app.current().getClass());
		assertEquals("Take 1 #" + tag, text(app, R.id.friend_comment_txt));
		app.back();
		app.back();

		app.click("profile_tab");
		app.click("stats_ctr");
		// The stats row lists the comments this user created, again newest first with Take 1 left
		// for load-more.
		app.click("buzzTopicsCreatedLL");
		assertEquals(UserCommentActivity.class, app.current().getClass());
		assertTrue(app.screen(), app.screen().contains("Take 11 #" + tag));
		assertFalse(app.screen().contains("Take 1 #" + tag));
		// another player's comments, opened on top and closed, leave this screen's user and cursor
		open(app, UserCommentActivity.class, "UserCommentActivityUserId", "2", "UserCommentActivityUserJsonObject",
				new JSONObject().put("user_id", "2").put("username", "jroe").toString());
		app.back();
		// After the other user's list closes, scrolling must still page this user's comments down
		// to Take 1.
		app.scroll("user_comments_list_scroller");
		assertTrue(app.screen(), app.screen().contains("Take 1 #" + tag));
	}

	@Test
	public void aTagWithNoCommentsAsksForTheFirst() throws Exception {
		AppDriver app = BuzzFeedTest.newUser("quiet");
		// The screen reads both the tag and the user from statics, so both are set before it
		// starts.
		CommentsListByHashTagActivity.hashTag = "NobodySaidThis";
		CommentsListByHashTagActivity.loginUserJsonObject = BuzzFeedTest.me();
		open(app, CommentsListByHashTagActivity.class);
		assertTrue(app.screen().contains("Be the first to create #NobodySaidThis and start a conversation."));
	}

	@Test
	public void trendingTagsAndASearchLeadToTheirComments() throws Exception {
		AppDriver app = Players.start("tok-user-5");
		open(app, TrendingActivity.class);
		String first = text(app, R.id.first_trending_search_txt);
		app.click("first_trending_search_txt");
		assertEquals(CommentsListByHashTagActivity.class, app.current().getClass());
		// The window title shows the tag with a # and upper-cased.
		assertEquals("#" + first.toUpperCase(), text(app, R.id.window_title_txt));
		app.back();

		app.type("search_hashtag_edit_txt", "Asia");
		app.click("search_btn");
		// The search shows its term between asterisks, and a matching tournament is listed with
		// its year.
		assertTrue(app.screen().contains("Search Result for *Asia*"));
		assertTrue(app.screen().contains("Asia Cup\n  2026"));

		// Set before starting, since this screen also reads its tag from a static.
		TrendingCommentsActivity.tag = "AsiaCup";
		open(app, TrendingCommentsActivity.class);
		assertTrue(app.screen().contains("Mia Chen\n  Who is up for the final? #AsiaCup"));
		app.click("img:buzz_reply_btn2x");
		app.type("comment_text_area", "Me, for sure");
		app.click("post_data");
		// The reply is stored as the newest comment, under the user id the test expects for this
		// player.
		assertEquals("Me, for sure", BuzzFeedTest.lastComment().getString("content"));
		assertEquals("5", BuzzFeedTest.lastComment().getString("user_id"));
	}

	@Test
	public void theCheersAndBoosListShowsBoth() throws Exception {
		AppDriver app = Players.start("tok-user-5");
		// Both lists arrive as JSON strings in the extras, each entry a user with id, name, handle
		// and photo.
		open(app, CheerBooListActivity.class,
				"likersJsonArray", "[{\"user_id\":\"2\",\"name\":\"Jane Roe\",\"username\":\"jroe\",\"photo\":\"\"}]",
				"dislikersJsonArray", "[{\"user_id\":\"3\",\"name\":\"Sam Poe\",\"username\":\"sam_poe\",\"photo\":\"\"}]");
		// Cheers come before boos, and each name is upper-cased under its handle.
		assertTrue(app.screen(), app.screen().contains("CHEERS\n  @jroe\n  JANE ROE\n  BOOS\n  @sam_poe\n  SAM POE\n"));
	}

	@Test
	public void theOlderEveryonePageShowsEveryonesComments() throws Exception {
		AppDriver app = Players.start("tok-user-5");
		app.click("buzz_tab");
		final android.support.v4.app.FragmentActivity tabBar = (android.support.v4.app.FragmentActivity) app.current();
		// a third page after the two buzz pages, which the fragment manager keeps by position
		ModifiedCustomTabBarActivity.buzzPager.setAdapter(new android.support.v4.app.FragmentPagerAdapter(tabBar.getSupportFragmentManager()) {
			@Override
			public android.support.v4.app.Fragment getItem(int position) {
				// Every position gets an EveryoneFragment with empty arguments; the count of 3
				// makes position 2 exist.
				EveryoneFragment page = new EveryoneFragment();
				page.setArguments(new android.os.Bundle());
				return page;
			}

			@Override
			public int getCount() {
				return 3;
			}
		});
		app.settle();
		// Page 2 is reached only through setCurrentItem, and it must show the newest comment as
		// read from the server.
		ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(2);
		app.settle();
		assertTrue(app.screen(), app.screen().contains(BuzzFeedTest.lastComment().getString("content")));
	}
}
