/*
 * Tests the splash screen. It builds MainActivity with Robolectric and idles the main looper until
 * the loading progress bar hides, which happens once the sponsor request is answered or fails. It
 * then advances the clock and reads which activity the splash started next, either the login
 * screen or the tab bar for a stored session.
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	/** Runs the splash until its sponsor request is answered; returns the splash message shown. */
	private static String splash() throws InterruptedException {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView message = splash.findViewById(R.id.sponsor_static_txt);
		// Gives the request at most 200 rounds of 20 ms, about four seconds; after that it returns
		// whatever message is shown.
		for (int i = 0; i < 200 && splash.findViewById(R.id.loading_time_progress_bar).getVisibility() == View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return message.getText().toString();
	}

	private static String nextScreen() {
		// Advances the looper clock by one second so the splash's delayed start of the next screen
		// runs before it is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashShowsTheServedSponsorThenTheLoginScreen() throws Exception {
		assertEquals(GameServer.data.getJSONObject("splash_sponsor").getString("splash_message"), splash());
		assertEquals(ModifiedLoginActivity.class.getName(), nextScreen());
	}

	@Test
	public void splashMovesOnWithTheServerDown() throws Exception {
		AppDriver.withServerDown(() -> {
			// When the request fails the message stays empty, and the splash still goes on to
			// login.
			assertEquals("", splash());
			assertEquals(ModifiedLoginActivity.class.getName(), nextScreen());
		});
	}

	@Test
	public void aStoredSessionGoesStraightToTheTabBar() throws Exception {
		// A stored login session makes the splash skip the login screen.
		new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("tok-demo-1", "no");
		splash();
		assertEquals(ModifiedCustomTabBarActivity.class.getName(), nextScreen());
	}
}
