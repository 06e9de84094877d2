/*
 * Robolectric tests of the notifications list opened from the match logo: its order and age
 * labels, loading more on scroll after a pause, and which screen and id each kind of notification
 * opens. Tests sign in as the seeded user tok-demo-1, and one test first posts rally requests as
 * another seeded user straight to the server's HTTP API so that new rows exist. stored reads the
 * server's data directly to check what a tap changed, and NotificationSettingsTest uses it too.
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.GameServer;

/** The notifications list: opened from the logo, loading more, opening one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Lets the app run for some seconds (the list takes new requests 5 s after a load). */
	private static void wait(AppDriver app, int seconds) {
		// Advances the main looper's clock, then settles so the work that came due has taken
		// effect.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		app.settle();
	}

	static JSONObject stored(String list, String key, String value) throws Exception {
		// Returns the first entry of the named server list whose key field equals the value, or
		// null when none does.
		JSONArray items = GameServer.data.getJSONArray(list);
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getString(key).equals(value)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** Another user's action on the server, as their app would post it. */
	private static void post(String path, String form) throws Exception {
		// setDoOutput turns the request into a POST carrying the form-encoded body to API_BASE
		// plus path.
		HttpURLConnection connection = (HttpURLConnection) new URL(UtilityClass.API_BASE + path).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the reply sends the request and throws on an HTTP error status; the body must
		// also contain "success".
		assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("success"));
	}

	@Test
	public void logoOpensTheNotificationsWhichLoadMoreOnScrollAndOpenWhatTheyName() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		app.click("match_logo_ctr");
		assertEquals(NotificationsListActivity.class, app.current().getClass());
		String list = app.screen();
		assertTrue(list, list.indexOf("India vs Pakistan is live") < list.indexOf("Ravi Kumar wants to be your friend"));
		// Each row shows its text with its age label on the next line.
		assertTrue(list.contains("Ravi Kumar wants to be your friend\n  6 hours ago\n"));
		assertFalse(list.contains("Sam Poe rallies you to India vs Australia"));

		// The 6 s wait passes the 5 s during which the list takes no new request after a load, so
		// the scroll can load more.
		wait(app, 6);
		app.scroll("notifications_list_scroller");
		assertTrue(app.screen().contains("Sam Poe rallies you to India vs Australia"));

		app.click("Ravi Kumar wants to be your friend");
		assertEquals(FriendProfileActivity.class, app.current().getClass());
		assertTrue(app.screen().contains("@ravi_k"));
		// Opening the row marks the notification read on the server, setting is_new to no.
		assertEquals("no", stored("notifications", "id", "1002").getString("is_new"));
	}

	/** The kind of target decides the screen, and each is given its id under the name it reads. */
	@Test
	public void eachKindOfNotificationOpensItsScreenWithItsId() throws Exception {
		// Two rallies from tok-user-2 to user 1, for questions 904 and 905, put new rows into the
		// list.
		post("user/rally-friends", "token=tok-user-2&api_key=1234&type=bet&id=904&users=1");
		post("user/rally-friends", "token=tok-user-2&api_key=1234&type=bet&id=905&users=1");
		AppDriver app = Players.start("tok-demo-1");
		app.click("match_logo_ctr");
		opens(app, "You unlocked the Social Butterfly trophy", TrophyDetailsActivity.class, "trophy_id", "3");
		opens(app, "Ravi Kumar wants to be your friend", FriendProfileActivity.class, "friendId", "4");
		opens(app, "Jane Roe cheered your comment", ReplyPostActivity.class, "ReplyPostActivityCommentId", "500");
		opens(app, "India vs Pakistan is live", NewPlayActivity.class, "NewPlayActivityMatchId", "100");
		opens(app, "Your prediction \"Top scorer?\" won 60 runs", ModifiedResultBetActivity.class, "ModifiedResultBetActivityId", "902");
		opens(app, "Jane Roe rallies you to Who wins the match?", ModifiedPlacedBetActivity.class, "ModifiedPlacedBetActivityId", "904");
		opens(app, "Jane Roe rallies you to More than 5 sixes in the chase?", ModifiedPlayBetActivity.class, "ModifiedPlayBetActivityId", "905");
		// The closed flag is read with a default of true, so false means the list put the extra
		// explicitly.
		assertFalse(app.current().getIntent().getBooleanExtra("ModifiedPlayBetActivityIsClosed", true));
	}

	private static void opens(AppDriver app, String row, Class<?> screen, String extra, String id) {
		// Back is pressed only when the previous open left another screen on top of the list.
		if (app.current() instanceof NotificationsListActivity == false) {
			app.back();
		}
		app.click(row);
		assertEquals(row, screen, app.current().getClass());
		assertEquals(row, id, app.current().getIntent().getStringExtra(extra));
	}

	/** With the server down a tapped notification opens nothing and the list stays; tapped again later it opens. */
	@Test
	public void aNotificationThatCannotBeFetchedKeepsTheList() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		app.click("match_logo_ctr");
		AppDriver.withServerDown(() -> app.click("India vs Pakistan is live"));
		assertEquals(NotificationsListActivity.class, app.current().getClass());
		wait(app, 2);
		app.click("India vs Pakistan is live");
		assertEquals(NewPlayActivity.class, app.current().getClass());
	}
}
