/*
 * Part of the game-server stand-in: the session and account paths (splash, sign-up and its
 * checks, the Google+ sign-in, push device registration).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.success;

class Account {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("user/rewards/new", call -> success(new JSONObject()
				.put("splash_screen_data", new JSONObject().put("sponsor", GameServer.data.getJSONObject("splash_sponsor")))));

		routes.put("username-validity", call -> success(String.valueOf(taken("username", call.get("username")) == null)));
		routes.put("email-validity", call -> success(String.valueOf(taken("email", call.get("email")) == null)));

		routes.put("register", call -> {
			if (taken("username", call.get("username")) != null) {
				return error("Username already taken");
			}
			if (!call.get("email").isEmpty() && taken("email", call.get("email")) != null) {
				return error("Email already registered");
			}
			JSONObject social = call.get("hasSocial").equals("yes") ? new JSONObject(call.get("socialData")) : new JSONObject();
			JSONObject u = create(call.get("username"), call.get("email"), call.get("password"), social);
			u.put("phone", call.get("phone"));
			if (call.files.containsKey("image")) {
				u.put("photo", GameServer.saveFile("user-" + u.getString("user_id") + ".jpg", call.files.get("image")));
			}
			return success(new JSONObject()).put("token", u.getString("token")).put("show_ads", u.getString("show_ads"));
		});

		routes.put("v1.2/login-alt", call -> {
			JSONObject u = find("users", socialKey(call.get("type")), call.get("uid"));
			if (u != null && !call.get("uid").isEmpty()) {
				return success(session(u).put("account", "exists"));
			}
			// no account has this sign-in yet: the app offers to link it to the account that has
			// its e-mail, or to register a new one from the profile
			return success(new JSONObject().put("account", "email"));
		});

		routes.put("v1.2/login-alt/link-email-account", call -> {
			JSONObject u = call.get("email").isEmpty() ? null : taken("email", call.get("email"));
			if (u == null) {
				return error("No account with this e-mail");
			}
			u.put(socialKey(call.get("type")), call.get("uid"));
			return success(session(u));
		});

		// a new account from the Google+ profile, beside the one that has its e-mail: the user
		// chose not to link them; the name is made free by a number
		routes.put("v1.2/register-social", call -> {
			JSONObject social = new JSONObject(call.get("socialData"));
			String username = social.optString("username");
			for (int n = 2; taken("username", username) != null; n++) {
				username = social.optString("username") + n;
			}
			return success(session(create(username, call.get("email"), "", social)));
		});

		routes.put("user/device/register", auth((call, me) -> {
			if (!GameServer.contains(me.getJSONArray("devices"), call.get("reg_id"))) {
				me.getJSONArray("devices").put(call.get("reg_id"));
			}
			return success(new JSONObject());
		}));
		// a device id is one device's: it leaves whoever has it, also once its user has logged out
		routes.put("user/device/unregister", call -> {
			for (int i = 0; i < GameServer.list("users").length(); i++) {
				GameServer.remove(GameServer.list("users").getJSONObject(i).getJSONArray("devices"), call.get("reg_id"));
			}
			return success(new JSONObject());
		});
	}

	/** The user who has this username or e-mail (any case), or null. */
	static JSONObject taken(String key, String value) throws Exception {
		JSONArray users = GameServer.list("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString(key).equalsIgnoreCase(value)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user's field that holds the id of a social account type. */
	static String socialKey(String type) {
		return type.equals("googleplus") ? "google_id" : type + "_id";
	}

	private static JSONObject session(JSONObject u) throws Exception {
		return new JSONObject().put("token", u.getString("token")).put("show_ads", u.getString("show_ads"));
	}

	/** A new user, with a token, filled from a social profile when there is one. */
	private static JSONObject create(String username, String email, String password, JSONObject social) throws Exception {
		String id = GameServer.nextId("users", "user_id");
		JSONObject u = new JSONObject().put("user_id", id).put("username", username).put("email", email).put("password", password)
				.put("token", "tok-user-" + id).put("name", social.optString("name", username))
				.put("firstname", social.optString("firstName", social.optString("firstname")))
				.put("lastname", social.optString("lastName", social.optString("lastname")))
				.put("photo", social.optString("image")).put("sex", social.optString("gender")).put("dob", "").put("phone", "").put("karma", "100")
				.put("show_ads", "no").put("message", GameServer.data.getString("welcome_message"))
				.put("favourite_teams", new JSONArray()).put("friends", new JSONArray()).put("trophies", new JSONObject())
				.put("milestones", new JSONObject())
				.put("assets", new JSONObject().put("1", 0).put("2", 0).put("3", 0))
				.put("preferences", new JSONObject().put("cheer", "all").put("comment", "all").put("play", "all").put("contact", "all")
						.put("match_start", "on"))
				.put("facebook_id", "").put("twitter_id", "").put("google_id", "").put("autoshare", "off")
				.put("devices", new JSONArray()).put("fb_invited", new JSONArray());
		if (social.has("type") && social.has("id")) {
			u.put(socialKey(social.getString("type")), social.getString("id"));
		}
		GameServer.list("users").put(u);
		return u;
	}
}
