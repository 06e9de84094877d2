/*
 * Robolectric tests of the notification settings screen reached from the Me tab's settings menu,
 * checking which ticks show and what the server stores in the user's preferences. Users come from
 * PredictionsTest.newUser, which returns an app that is already running, and saved choices are
 * read back from the server's users list by username. The title's back control is the path that
 * saves; the tests also check that the hardware back and an unanswered save leave the stored
 * preferences unchanged.
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

/** The notification settings, from the settings menu of the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Opens the settings menu from the Me tab. */
	static void openSettings(AppDriver app) {
		app.click("profile_tab");
		app.click("settings");
		assertEquals(ProfileSettingActivity.class, app.current().getClass());
	}

	private static JSONObject preferences(String username) throws Exception {
		// Finds the user in the server's users list and returns their preferences object.
		return NotificationsTest.stored("users", "username", username).getJSONObject("preferences");
	}

	private static boolean ticked(AppDriver app, int tick) {
		// A choice counts as chosen when its tick image is visible.
		return app.current().findViewById(tick).getVisibility() == View.VISIBLE;
	}

	@Test
	public void theSettingsShowTheSavedChoicesAndTheTitleBackSavesTheTicked() throws Exception {
		AppDriver app = PredictionsTest.newUser("notifyset1");
		openSettings(app);
		app.click("notification_settings");
		assertEquals(NotificationSettingsActivity.class, app.current().getClass());
		// A new user starts with comments from everyone and game notifications on.
		assertEquals(true, ticked(app, R.id.comment_everyone_tick_img));
		assertEquals(true, ticked(app, R.id.game_notifications_on_tick_img));
		assertEquals(false, ticked(app, R.id.comment_off_tick_img));

		app.click("comments_off");
		app.click("off_game_notifications");
		assertEquals(true, ticked(app, R.id.comment_off_tick_img));
		assertEquals(false, ticked(app, R.id.comment_everyone_tick_img));
		app.click("left_logo_ctr");
		assertEquals(ProfileSettingActivity.class, app.current().getClass());
		JSONObject saved = preferences("notifyset1");
		assertEquals("off", saved.getString("comment"));
		assertEquals("off", saved.getString("match_start"));
		// cheer was not touched on the screen, so it keeps its stored "all".
		assertEquals("all", saved.getString("cheer"));

		app.click("notification_settings");
		assertEquals(true, ticked(app, R.id.comment_off_tick_img));
		assertEquals(true, ticked(app, R.id.game_notifications_off_tick_img));
		assertEquals(true, ticked(app, R.id.cheer_boo_everyone_tick_img));
	}

	/** The hardware back only closes the screen; a save the server does not answer keeps the screen open. */
	@Test
	public void theBackKeySavesNothingAndAnUnansweredSaveKeepsTheScreen() throws Exception {
		AppDriver app = PredictionsTest.newUser("notifyset2");
		openSettings(app);
		app.click("notification_settings");
		app.click("cheer_boo_off");
		app.back();
		assertEquals(ProfileSettingActivity.class, app.current().getClass());
		// The choice made before the hardware back was not saved to the server.
		assertEquals("all", preferences("notifyset2").getString("cheer"));

		app.click("notification_settings");
		app.click("cheer_boo_friends");
		AppDriver.withServerDown(() -> app.click("left_logo_ctr"));
		// The save failed, so the screen stays open and is not finishing.
		assertEquals(NotificationSettingsActivity.class, app.current().getClass());
		assertFalse(app.current().isFinishing());
		assertEquals("all", preferences("notifyset2").getString("cheer"));
	}
}
