package com.draledex.bigtoss;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import server.GameServer;

/**
 * The start: boots the stand-in server, launches MainActivity and lets the app run, then takes
 * one step a line from standard input and prints the screen after each, saving a picture of it
 * under target/screens/ (emptied first). Steps: click ID-or-TEXT, type ID TEXT, scroll ID, push
 * MESSAGE, notification, back, show, wait SECONDS. An argument, a user's token, is the session the
 * device keeps from an earlier sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

	public static void main(String[] args) {
		// a property, as the test runs in Robolectric's own copy of this class
		System.setProperty("bigtoss.start.token", args.length > 0 ? args[0] : "");
		Result result = new JUnitCore().run(StartSession.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		GameServer.start();
		if (!System.getProperty("bigtoss.start.token", "").isEmpty()) {
			new SessionManager(org.robolectric.RuntimeEnvironment.getApplication()).createLoginSession(System.getProperty("bigtoss.start.token"));
		}
		File[] old = new File("target/screens").listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		AppDriver app = new AppDriver(MainActivity.class);
		int shot = 0;
		show(app, ++shot, "start");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] step = line.trim().split(" ", 3);
			try {
				switch (step[0]) {
				case "click": app.click(line.trim().substring(6)); break;
				case "type": app.type(step[1], step.length > 2 ? step[2] : ""); break;
				case "scroll": app.scroll(step[1]); break;
				case "push": app.push(line.trim().substring(5)); break;
				case "notification": app.tapNotification(); break;
				case "back": app.back(); break;
				case "wait":
					// the app's clock and the wall clock (its timers) both move
					for (int i = 0; i < Integer.parseInt(step[1]); i++) {
						Thread.sleep(1000);
						org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
					}
					app.settle();
					break;
				case "show": app.settle(); break;
				case "": continue;
				default: System.out.println("? steps: click ID-or-TEXT, type ID TEXT, scroll ID, push MESSAGE, notification, back, show, wait SECONDS"); continue;
				}
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			show(app, ++shot, line.trim());
		}
	}

	private static void show(AppDriver app, int shot, String step) throws Exception {
		File png = new File("target/screens", String.format("%02d-%s.png", shot, app.current().getClass().getSimpleName()));
		app.savePng(png);
		System.out.println("> " + step);
		System.out.print(app.screen());
		for (android.app.Notification notification : app.notifications()) {
			System.out.println("  (notification) " + org.robolectric.Shadows.shadowOf(notification).getContentTitle() + ": "
					+ org.robolectric.Shadows.shadowOf(notification).getContentText());
		}
		System.out.println("   (picture: " + png + ")");
	}
}
