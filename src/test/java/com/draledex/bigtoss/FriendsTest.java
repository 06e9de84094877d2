/*
 * Checks the friends screens against a GameServer that starts once for the class. Players signs up
 * users, befriends them and calls server endpoints directly to set up each case. It then opens the
 * Me tab in an AppDriver, where tests tap views by id, text or image. ProfileTest.shown counts how
 * often a text appears on screen. invited and friends read the server's JSON to confirm what a tap
 * changed. freshStart resets a static flag before each test, as on a fresh start of the app.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static com.draledex.bigtoss.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** Friends: my friends, a friend's profile and friends, adding friends, and finding them on Facebook, in the contacts and on Twitter. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	/**
	 * Every test shares this server's data, so each signs up its own players under different
	 * names.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Before
	public void freshStart() {
		// A static flag outlives a test, so it is set again before each test; otherwise one test's
		// state would carry into the next.
		ModifiedProfileActivity.refreshNeeded = true;
	}

	/**
	 * Scans every invite in the server data and returns on the first whose from is the sender's
	 * user_id and whose to equals toId; an empty list gives false. toId is a plain id string, so
	 * tests can pass an id literal.
	 */
	static boolean invited(JSONObject from, String toId) throws Exception {
		JSONArray invites = GameServer.data.getJSONArray("invites");
		for (int i = 0; i < invites.length(); i++) {
			JSONObject invite = invites.getJSONObject(i);
			if (invite.getString("from").equals(from.getString("user_id")) && invite.getString("to").equals(toId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Looks only in a's friends list for b's user_id, so a mutual friendship needs two calls, as
	 * the accepting test makes.
	 */
	static boolean friends(JSONObject a, JSONObject b) throws Exception {
		JSONArray ids = a.getJSONArray("friends");
		for (int i = 0; i < ids.length(); i++) {
			if (ids.getString(i).equals(b.getString("user_id"))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void myFriendsAreListedAndSearchedAndOpenTheirProfile() throws Exception {
		JSONObject me = Players.signUp("host");
		JSONObject one = Players.signUp("kim");
		JSONObject two = Players.signUp("lee");
		Players.befriend(me, one);
		Players.befriend(me, two);
		AppDriver app = Players.onMeTab(me);
		// The two befriended players give a friends count of "2".
		assertEquals("2", text(app, R.id.friends_count_txt));

		app.click("friends_ctr");
		assertEquals(1, ProfileTest.shown(app, "@" + one.getString("username")));
		assertEquals(1, ProfileTest.shown(app, "@" + two.getString("username")));
		// The query matches the first friend's username and not the second's, so the list narrows
		// to one.
		app.type("search_friends_edit_txt", "KI");
		app.click("search_btn");
		assertEquals(1, ProfileTest.shown(app, "@" + one.getString("username")));
		assertEquals(0, ProfileTest.shown(app, "@" + two.getString("username")));
		app.type("search_friends_edit_txt", "zz");
		app.click("search_btn");
		// A query that matches no friend shows the "no friends found" message instead of an empty
		// list.
		assertEquals(1, ProfileTest.shown(app, "no friends found"));

		// An empty search brings back the full list, so the second friend's name can be tapped.
		app.type("search_friends_edit_txt", "");
		app.click("search_btn");
		app.click("@" + two.getString("username"));
		assertEquals(FriendProfileActivity.class, app.current().getClass());
		assertEquals("@" + two.getString("username"), text(app, R.id.username_txt));
	}

	@Test
	public void aTappedNameOpensThatProfileAndItsFriends() throws Exception {
		JSONObject me = Players.signUp("tap");
		JSONObject friend = Players.signUp("pal");
		JSONObject other = Players.signUp("far");
		Players.befriend(friend, other);
		// The empty match_id makes this a general comment rather than a match's; it carries an
		// @mention of the friend.
		Players.call(me, "buzz/new-comment", "comment", "Ask @" + friend.getString("username") + " about it", "match_id", "");
		AppDriver app = Players.onMeTab(me);

		// Finds the comment in the Me tab's recent buzz by its exact text.
		TextView comment = withText(app.current().findViewById(R.id.recent_buzz_ctr), "Ask @" + friend.getString("username") + " about it");
		Spanned text = (Spanned) comment.getText();
		// The mention is an InternalURLSpan inside the text. The test calls the first span's
		// onClick directly, as a tap on the linked name would.
		text.getSpans(0, text.length(), BuzzCardsCreater.InternalURLSpan.class)[0].onClick(comment);
		// settle lets the friend's profile screen that the click started come up.
		app.settle();
		assertEquals(FriendProfileActivity.class, app.current().getClass());
		assertEquals(friend.getString("username").toUpperCase(), text(app, R.id.name_txt));
		// The friend's one friend is other, so the count reads "1".
		assertEquals("1", text(app, R.id.friends_count_txt));

		app.click("friends_ctr");
		assertEquals(FriendFriendsListActivity.class, app.current().getClass());
		assertEquals(1, ProfileTest.shown(app, "@" + other.getString("username")));
	}

	@Test
	public void suggestionsAndASearchByUsernameSendInvites() throws Exception {
		JSONObject me = Players.signUp("add");
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");
		assertEquals("SUGGESTIONS", text(app, R.id.static_sugestion_friends_txt));
		assertEquals(1, ProfileTest.shown(app, "@mia_chen"));
		// a search with an empty box does nothing, and the next search still runs
		app.click("search_btn");

		app.type("search_friends_txt", "no_such_player");
		app.click("search_btn");
		// An unknown username shows a toast and leaves the list as it was.
		assertEquals("No results found", ShadowToast.getTextOfLatestToast());

		app.type("search_friends_txt", "sam_p");
		app.click("search_btn");
		// The header changes from SUGGESTIONS to show the query between asterisks, and the
		// suggestions are replaced by the results.
		assertEquals("Search Results for *sam_p*", text(app, R.id.static_sugestion_friends_txt));
		assertEquals(0, ProfileTest.shown(app, "@mia_chen"));
		// ADD on the result turns into PENDING and stores an invite to user id "3".
		app.click("ADD");
		assertEquals(1, ProfileTest.shown(app, "PENDING"));
		assertTrue(invited(me, "3"));
	}

	@Test
	public void acceptingARequestEarnsKarmaAndIgnoringOneDropsIt() throws Exception {
		JSONObject me = Players.signUp("req");
		JSONObject first = Players.signUp("ask");
		JSONObject second = Players.signUp("nag");
		// Both invites go through the server endpoint, so the Add Friends screen shows them as
		// requests to answer.
		Players.call(first, "user/friend-invite", "user_id", me.getString("user_id"));
		Players.call(second, "user/friend-invite", "user_id", me.getString("user_id"));
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");

		// The img: prefix picks a view by its image; the blue button accepts the first request and
		// makes the friendship mutual.
		app.click("img:blue_bg_btn");
		assertTrue(friends(me, first) && friends(first, me));
		// The karma is read back as "110", matching the "+10 karma coins" message shown.
		assertEquals("110", me.getString("karma"));
		assertEquals(1, ProfileTest.shown(app, "+10 karma coins for a new friend"));

		// The grey button ignores the second request: no friendship is made, the invite is deleted
		// from the server and that player's row leaves the screen.
		app.click("img:dark_grey_bg_btn");
		assertFalse(friends(me, second));
		assertFalse(invited(second, me.getString("user_id")));
		assertEquals(0, ProfileTest.shown(app, "@" + second.getString("username")));
	}

	@Test
	public void theFifthFriendWinsTheFriendsTrophy() throws Exception {
		JSONObject me = Players.signUp("five");
		for (int i = 0; i < 4; i++) {
			// Four friendships made directly, one short of the trophy.
			Players.befriend(Players.signUp("f" + i), me);
		}
		// optInt gives 0 whether the trophy key "3" is absent or zero, so either case means the
		// trophy is not yet won.
		assertEquals(0, me.getJSONObject("trophies").optInt("3"));
		// The fifth friendship has to come from an accepted request so that accepting it in the
		// app awards the trophy.
		Players.call(Players.signUp("last"), "user/friend-invite", "user_id", me.getString("user_id"));
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");

		app.click("img:blue_bg_btn");
		assertEquals(1, me.getJSONObject("trophies").getInt("3"));
		assertEquals(1, ProfileTest.shown(app, "YOU WON A TROPHY!"));
		assertEquals(1, ProfileTest.shown(app, "[trophy_name_txt] SOCIAL BUTTERFLY"));
	}

	@Test
	public void facebookFriendsShowThePlayersAmongThemAndInviteTheOthers() throws Exception {
		JSONObject me = Players.signUp("fb");
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");
		app.click("friends_from_facebook");
		assertEquals(FacebookListActivity.class, app.current().getClass());
		assertEquals(1, ProfileTest.shown(app, "Jane Roe"));
		assertEquals(1, ProfileTest.shown(app, "Lena Crofts"));
		// Two of the Facebook friends are players and get "Add Friend"; the others get "Invite".
		assertEquals(2, ProfileTest.shown(app, "Add Friend"));

		app.click("Invite");
		assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ProfileTest.shown(app, "Invite Sent"));
		assertEquals(2, ProfileTest.shown(app, "Add Friend"));
		// The invite is kept on the server in the player's fb_invited list, as a list holding one
		// Facebook id.
		assertEquals("[\"100004120000003\"]", me.getJSONArray("fb_invited").toString());
		app.back();
		app.click("friends_from_facebook");
		// After leaving and reopening, the row reads "Invite sent" with a lower-case s, built from
		// the stored list rather than from the tap's own change.
		assertEquals(1, ProfileTest.shown(app, "Invite sent"));
	}

	@Test
	public void contactsShowThePlayersAmongThemToInvite() throws Exception {
		JSONObject me = Players.signUp("book");
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");
		app.click("friends_from_contacts");
		assertEquals(ContactsListActivity.class, app.current().getClass());
		// the device's contacts: three players' addresses and one no player has
		assertEquals(1, ProfileTest.shown(app, "Jane Roe"));
		assertEquals(1, ProfileTest.shown(app, "Mia Chen"));
		// Three contacts are players, so three "Add Friend" buttons show; the fourth contact has
		// none.
		assertEquals(3, ProfileTest.shown(app, "Add Friend"));

		// The first "Add Friend" invites user id "2" and its button turns to "Pending".
		app.click("Add Friend");
		assertEquals(1, ProfileTest.shown(app, "Pending"));
		assertTrue(invited(me, "2"));
	}

	@Test
	public void twitterFriendsShowThePlayersAmongThem() throws Exception {
		JSONObject me = Players.signUp("tw");
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");
		app.click("friends_from_twitter");
		assertEquals(TwitterlistActivity.class, app.current().getClass());
		assertEquals(1, ProfileTest.shown(app, "Jane Roe"));
		assertEquals(1, ProfileTest.shown(app, "Mia Chen"));
		// Only Twitter friends who are players are listed; Sam Poe is not among them.
		assertEquals(0, ProfileTest.shown(app, "Sam Poe"));
	}

	@Test
	public void aSearchWithTheServerDownSaysItFailed() throws Exception {
		JSONObject me = Players.signUp("down");
		AppDriver app = Players.onMeTab(me);
		app.click("add_friends");
		// The search runs only while the server is unreachable, and normal service resumes after
		// the block.
		AppDriver.withServerDown(() -> {
			app.type("search_friends_txt", "sam_p");
			app.click("search_btn");
		});
		assertEquals("Failed to get search results", ShadowToast.getTextOfLatestToast());
		// A failed search leaves the SUGGESTIONS header in place.
		assertEquals("SUGGESTIONS", text(app, R.id.static_sugestion_friends_txt));
	}
}
