package com.draledex.bigtoss;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/**
 * Players for the profile, friends and leaderboard tests: new ones signed up on the stand-in
 * server, what it keeps of them, and calls made as them to set a test's scene.
 */
final class Players {

	private static int count;

	private Players() {
	}

	/** Signs up a new player; returns them as the server keeps them. */
	static JSONObject signUp(String prefix) throws Exception {
		String name = prefix + (System.currentTimeMillis() % 100000) + (count++);
		JSONObject reply = call(null, "register", "username", name, "email", name + "@mail.test", "password", "secret12",
				"phone", "", "hasSocial", "no");
		return withToken(reply.getString("token"));
	}

	/** The app from its start with the player's stored session: the tab bar. */
	static AppDriver start(JSONObject player) throws Exception {
		return start(player.getString("token"));
	}

	/** The app from its start with a stored session of this token (a seed user's: "tok-demo-1" is demo_user). */
	static AppDriver start(String token) {
		new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(token, "no");
		return new AppDriver(MainActivity.class);
	}

	/** The app from its start, on the Me tab. */
	static AppDriver onMeTab(JSONObject player) throws Exception {
		AppDriver app = start(player);
		app.click("profile_tab");
		return app;
	}

	/** A form post to the server as the player (or as nobody); its reply. */
	static JSONObject call(JSONObject player, String path, String... params) throws Exception {
		StringBuilder form = new StringBuilder("api_key=1234");
		if (player != null) {
			form.append("&token=").append(player.getString("token"));
		}
		for (int i = 0; i < params.length; i += 2) {
			form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(GameServer.start() + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			body.write(b);
		}
		return new JSONObject(body.toString("UTF-8"));
	}

	/** Makes two players friends: one invites, the other accepts. */
	static void befriend(JSONObject player, JSONObject other) throws Exception {
		call(player, "user/friend-invite", "user_id", other.getString("user_id"));
		call(other, "user/friend-invite/accept", "user_id", player.getString("user_id"));
	}

	static JSONObject withToken(String token) throws Exception {
		return user("token", token);
	}

	/** The user the server keeps with this value under key, or null. */
	static JSONObject user(String key, String value) throws Exception {
		synchronized (GameServer.class) {
			JSONArray users = GameServer.data.getJSONArray("users");
			for (int i = 0; i < users.length(); i++) {
				if (users.getJSONObject(i).optString(key).equals(value)) {
					return users.getJSONObject(i);
				}
			}
		}
		return null;
	}
}
