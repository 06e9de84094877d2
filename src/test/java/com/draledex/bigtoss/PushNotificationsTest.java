package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.GameServer;

/** A push from GCM: the system notification, what tapping it opens, and the launcher badge. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** A new run of the app: no push has come yet in this process. */
	@Before
	public void freshProcess() {
		GCMIntentService.notificationsCount = 0;
		AppLogoWithPushBadgesService.afterPushNatificationClicked = false;
	}

	/** Starts the badge service, whose timer first passes a second later, and waits until the condition holds. */
	private static void badgeTickUntil(BooleanSupplier condition) throws Exception {
		Robolectric.buildService(AppLogoWithPushBadgesService.class).create().startCommand(0, 1);
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static int enabled(String component) {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, "com.draledex.bigtoss." + component));
	}

	@Test
	public void aPushShowsANotificationThatOpensWhatItNames() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		app.push("{\"not_id\":\"1005\",\"message\":\"India vs Pakistan is live\"}");
		assertEquals(1, app.notifications().size());
		Notification notification = app.notifications().get(0);
		assertEquals("BigToss", shadowOf(notification).getContentTitle());
		assertEquals("India vs Pakistan is live", shadowOf(notification).getContentText());
		assertEquals(1, GCMIntentService.notificationsCount);

		app.tapNotification();
		assertEquals(NewPlayActivity.class, app.current().getClass());
		assertEquals("100", app.current().getIntent().getStringExtra("NewPlayActivityMatchId"));

		// a later push of the same kind opens its own match (the tapped one is cancelled, as on a device)
		RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
		app.push("{\"not_id\":\"1009\",\"message\":\"Pakistan vs Sri Lanka is coming up\"}");
		app.tapNotification();
		assertEquals("103", app.current().getIntent().getStringExtra("NewPlayActivityMatchId"));
	}

	/** The badge alias follows the count of pushes; a trophy opened from its push takes one off. */
	@Test
	public void theLauncherBadgeCountsPushesAndDropsOneWhenAPushIsOpened() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		app.push("{\"not_id\":\"1003\",\"message\":\"You unlocked the Social Butterfly trophy\"}");
		badgeTickUntil(() -> enabled("a1") == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled("MainActivity"));

		app.tapNotification();
		assertEquals(TrophyDetailsActivity.class, app.current().getClass());
		assertTrue(app.screen().contains("Social Butterfly"));
		badgeTickUntil(() -> GCMIntentService.notificationsCount == 0);
		badgeTickUntil(() -> enabled("MainActivity") == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled("a1"));
	}

	/** A push about a comment shows nothing by design, nor does one the server does not know; both count. */
	@Test
	public void pushesForACommentOrAnUnknownNotificationShowNothing() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		app.push("{\"not_id\":\"1001\",\"message\":\"Jane Roe cheered your comment\"}");
		app.push("{\"not_id\":\"9999\",\"message\":\"Nothing here\"}");
		assertEquals(0, app.notifications().size());
		assertEquals(2, GCMIntentService.notificationsCount);
	}
}
