/*
 * Checks the Me tab under Robolectric against a local game server. Each test signs up a player
 * through Players, opens the tab with an AppDriver, and acts on the screen by view id or visible
 * text. It then checks both the screen and the player's JSONObject, which the assertions expect to
 * reflect changes the server makes after sign-up. The server starts once for the class, and a
 * static refresh flag is reset before each test so the tab loads again rather than showing an
 * earlier test's player.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** The Me tab: the player's profile and activity cards, linking social accounts, editing the profile, password and username. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * Starts the game server once for the whole class; every server call and screen load in these
	 * tests goes to it.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Each test is a fresh start of the app: the Me tab has not been loaded yet. */
	@Before
	public void freshStart() {
		// The flag is static, so without this reset its value would carry over from an earlier
		// test in the same JVM and the tab might not fetch the new player's profile.
		ModifiedProfileActivity.refreshNeeded = true;
	}

	/** Back to the tab bar, past any dialog left open. */
	static void backToTabBar(AppDriver app) {
		// At most five back presses, enough for a detail screen plus an open dialog; the bound
		// stops the loop from running forever if the tab bar is never reached.
		for (int i = 0; i < 5 && !(app.current() instanceof ModifiedCustomTabBarActivity); i++) {
			app.back();
		}
	}

	/** How many visible texts on the screen read exactly this. */
	static int shown(AppDriver app, String text) {
		int count = 0;
		// Trimming strips the leading indent, and equals needs the whole line, so a line that only
		// contains the wanted text, such as one prefixed with a bracketed id, is not counted.
		for (String line : app.screen().split("\n")) {
			count += line.trim().equals(text) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void theMeTabShowsThePlayerAndEachCardOpensItsOwnEntry() throws Exception {
		// These calls give the player one played bet, a like on comment 501, a dislike on comment
		// 502 and two favourite teams, so each card on the tab has a known target.
		JSONObject me = Players.signUp("me");
		Players.call(me, "match/bet/play", "bet_id", "900", "option", "1", "runs", "10");
		Players.call(me, "buzz/comment/reaction/add", "comment_id", "501", "type", "like");
		Players.call(me, "buzz/comment/reaction/add", "comment_id", "502", "type", "dislike");
		Players.call(me, "user/favourites/teams/set", "teams", "1,4");
		AppDriver app = Players.onMeTab(me);

		// Both the name and the handle come from the signed-up username: the name in upper case,
		// the handle with a leading @.
		assertEquals(me.getString("username").toUpperCase(), text(app, R.id.name_txt));
		assertEquals("@" + me.getString("username"), text(app, R.id.username_txt));
		// A new player has no friends and no average score yet, so both show zero.
		assertEquals("0", text(app, R.id.friends_count_txt));
		assertEquals("0 AVG", text(app, R.id.avg_score_txt));
		// the karma the server keeps: sign-up's, the play's and its milestone's, the first favourite teams'
		assertEquals(me.getString("karma"), text(app, R.id.last_followed_txt));
		// Teams 1 and 4 were set above, and the tab joins their names with " | " in that order.
		assertEquals("India | Sri Lanka", text(app, R.id.favourite_teams_text));

		// The bet card must open the reply screen for this player's play, whose id is in the last
		// entry of the server's plays list.
		app.click("Will India score 161 or more?");
		assertEquals(BetPlayedReplyPostActivity.class, app.current().getClass());
		JSONArray plays = GameServer.data.getJSONArray("plays");
		assertEquals(plays.getJSONObject(plays.length() - 1).getString("userbet_id"), BetPlayedReplyPostActivity.userBetId);
		// Each card opens a new screen, so the test returns to the tab bar before tapping the next
		// card.
		backToTabBar(app);
		// The disliked comment (502) and the liked one (501) must each open the reply screen with
		// their own comment id.
		app.click("Pakistan need wickets now #INDvPAK");
		assertEquals("502", app.current().getIntent().getStringExtra("ReplyPostActivityCommentId"));
		backToTabBar(app);
		app.click("What a catch! #INDvPAK");
		assertEquals("501", app.current().getIntent().getStringExtra("ReplyPostActivityCommentId"));
	}

	@Test
	public void loadingMoreActivityShowsEachEntryOnce() throws Exception {
		// Twelve comments are more than the first load shows, so the test checks that scrolling to
		// the end appends the rest with no entry repeated.
		JSONObject me = Players.signUp("more");
		JSONArray comments = GameServer.data.getJSONArray("comments");
		// the server's dates are in its zone, CST
		java.text.SimpleDateFormat serverTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		serverTime.setTimeZone(java.util.TimeZone.getTimeZone("CST"));
		// Letters run from b to m as i goes from 1 to 12, and comment i is stamped (13 - i)
		// minutes ago, so b is twelve minutes old and m, the newest, is one minute old.
		for (int i = 1; i <= 12; i++) {
			Players.call(me, "buzz/new-comment", "comment", "Note number " + (char) ('a' + i), "match_id", "");
			// a minute apart, as if written over the last minutes
			comments.getJSONObject(comments.length() - 1).put("datetime",
					serverTime.format(new java.util.Date(System.currentTimeMillis() - (13 - i) * DateUtils.MINUTE_IN_MILLIS)));
		}
		AppDriver app = Players.onMeTab(me);
		// Only the newest entries arrive in the first load: m is shown once, and b, the oldest, is
		// not shown yet.
		assertEquals(1, shown(app, "Note number m"));
		assertEquals(0, shown(app, "Note number b"));

		// Scrolling far past the end asks for the next page, and settle lets that load finish
		// before the counts are taken.
		app.current().findViewById(R.id.profile_buzz_scroller).scrollTo(0, 100000);
		app.settle();
		// A page that was added twice would give a count of 2 for its entries, so each of the
		// twelve must show exactly once.
		for (int i = 1; i <= 12; i++) {
			assertEquals("Note number " + (char) ('a' + i), 1, shown(app, "Note number " + (char) ('a' + i)));
		}
	}

	@Test
	public void theProfileIconsLinkAndUnlinkFacebookAndTwitter() throws Exception {
		JSONObject me = Players.signUp("social");
		AppDriver app = Players.onMeTab(me);

		// the first tap signs in to Facebook, the next one links the account
		app.click("facebook_img");
		app.click("facebook_img");
		// The linked account ids are stored on the player's server record.
		assertEquals("100004120000001", me.getString("facebook_id"));
		app.click("twitter_img");
		assertEquals("3000000001", me.getString("twitter_id"));
		assertEquals("Twitter Account successfully linked", ShadowToast.getTextOfLatestToast());

		// Tapping an icon that is already linked asks whether to unlink: No keeps the id, and Yes
		// clears it to an empty string.
		app.click("twitter_img");
		app.click("No");
		assertEquals("3000000001", me.getString("twitter_id"));
		app.click("twitter_img");
		app.click("Yes");
		assertEquals("", me.getString("twitter_id"));
		app.click("facebook_img");
		app.click("Yes");
		assertEquals("", me.getString("facebook_id"));
		assertEquals("Facebook Account successfully unlinked", ShadowToast.getTextOfLatestToast());
		app.click("settings");
		app.click("facebook_setting");
		assertEquals("the session the link opened is closed", "Link", text(app, R.id.facebook_link_button));
	}

	@Test
	public void editingTheProfileKeepsItAndATakenEmailIsRefused() throws Exception {
		JSONObject me = Players.signUp("edit");
		AppDriver app = Players.onMeTab(me);
		app.click("profile_user_img_ctr");
		assertEquals(me.getString("email"), text(app, R.id.email_txt));

		app.type("firstname_txt", "Alice");
		app.type("lastname_txt", "Walker");
		app.type("phone_txt", "5551234");
		// This email belongs to another account, so the whole submit is refused and even the first
		// name stays empty on the server.
		app.type("email_txt", "jane@example.com");
		app.click("edit_profile_submit_btn");
		assertEquals("Profile not updated", ShadowToast.getTextOfLatestToast());
		assertEquals("", me.getString("firstname"));

		app.type("email_txt", "alice.walker@mail.test");
		app.click("image_upload_btn");
		app.click("Take Photo");
		// The camera result goes to the edit screen that is still on top, carrying a 40x40 bitmap
		// in the data extra, as a camera app would return.
		Activity edit = app.current();
		shadowOf(edit).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		app.click("edit_profile_submit_btn");
		assertEquals("Your Profile is updated", ShadowToast.getTextOfLatestToast());
		assertEquals("Alice", me.getString("firstname"));
		assertEquals("5551234", me.getString("phone"));
		assertEquals("alice.walker@mail.test", me.getString("email"));
		// The photo field now holds a path containing /files/, which shows the picture was
		// uploaded with the submit.
		assertTrue(me.getString("photo").contains("/files/"));

		// Back on the Me tab, the new first and last names show in upper case.
		app.back();
		assertEquals("ALICE WALKER", text(app, R.id.name_txt));
	}

	@Test
	public void aPhotoTakenWhileTheScreenWasRecreatedIsUploaded() throws Exception {
		// This follows the same flow as the edit test, but the edit screen is rebuilt before the
		// camera returns, so the photo must still reach the new instance and be uploaded.
		JSONObject me = Players.signUp("turn");
		AppDriver app = Players.onMeTab(me);
		app.click("profile_user_img_ctr");
		app.click("image_upload_btn");
		app.click("Take Photo");
		// the device turns while the camera is open
		app.current().recreate();
		app.settle();
		// After recreate, app.current() is the new instance, so the result is delivered to it and
		// not to the destroyed one.
		shadowOf(app.current()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
		app.click("edit_profile_submit_btn");
		assertEquals("Your Profile is updated", ShadowToast.getTextOfLatestToast());
		assertTrue(me.getString("photo").contains("/files/"));
	}

	@Test
	public void changingThePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
		JSONObject me = Players.signUp("pass");
		AppDriver app = Players.onMeTab(me);
		app.click("profile_user_img_ctr");
		app.click("change_password_btn");

		// The screen checks length first, since "abc" is under 6 characters, and then whether the
		// confirmation matches; only after both pass does the old password matter.
		app.type("password_change", "secret12");
		app.type("new_password", "abc");
		app.click("change_password_but_password");
		assertEquals("new password length min 6 char", text(app, R.id.passward_message));
		app.type("new_password", "newpass1");
		app.type("confirm_password", "newpass2");
		app.click("change_password_but_password");
		assertEquals("password mismatch", text(app, R.id.passward_message));

		// With a wrong old password the change is refused, and the stored password stays as it
		// was.
		app.type("password_change", "wrongpass");
		app.type("new_password", "newpass1");
		app.type("confirm_password", "newpass1");
		app.click("change_password_but_password");
		assertEquals("Old password cannot match", text(app, R.id.passward_message));
		assertEquals("secret12", me.getString("password"));

		app.type("password_change", "secret12");
		app.type("new_password", "newpass1");
		app.type("confirm_password", "newpass1");
		app.click("change_password_but_password");
		assertEquals("password change successfull", text(app, R.id.passward_message));
		assertEquals("newpass1", me.getString("password"));
	}

	@Test
	public void changingTheUsernameChecksItsLengthAndThatItIsFree() throws Exception {
		JSONObject me = Players.signUp("name");
		String old = me.getString("username");
		AppDriver app = Players.onMeTab(me);
		app.click("profile_user_img_ctr");
		app.click("change_username_btn");

		app.type("old_username", old);
		// "abc" has three characters, which is under the minimum of five.
		app.type("new_username", "abc");
		app.click("change_username_btn");
		assertEquals("new username length min 5 char", text(app, R.id.message_box));
		app.type("new_username", "sam_poe");
		app.click("change_username_btn");
		assertEquals("Old username cannot match", text(app, R.id.message_box));
		// The failed attempt leaves the username unchanged on the server.
		assertEquals(old, me.getString("username"));

		app.type("old_username", old);
		// Appending x to the player's own name gives a name that is free and at least five
		// characters long.
		app.type("new_username", old + "x");
		app.click("change_username_btn");
		assertEquals("username change successfull", text(app, R.id.message_box));
		assertEquals(old + "x", me.getString("username"));
		// After a successful change, the container that holds the message is still shown.
		assertNotEquals(View.GONE, app.current().findViewById(R.id.username_length_error_ctr).getVisibility());
	}
}
