/*
 * Part of the game-server stand-in: the Me tab and a friend's profile, activity, stats and
 * trophies, and the edits of profile, password, username and notification preferences.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.success;

class Profile {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("user/profile", auth((call, me) -> success(profile(me))));
		routes.put("user/friend/profile", auth((call, me) -> person(find("users", "user_id", call.get("friend_id")))));
		routes.put("user/profile-for-username", auth((call, me) -> person(Account.taken("username", call.get("username")))));
		routes.put("user/activity/more", auth((call, me) -> success(Shapes.feed(Shapes.ids(
				call.get("user_id").isEmpty() ? me.getString("user_id") : call.get("user_id")), call.get("time")))));

		routes.put("user/profile/edit", auth((call, me) -> success(new JSONObject().put("firstname", me.getString("firstname"))
				.put("lastname", me.getString("lastname")).put("username", me.getString("username")).put("email", me.getString("email"))
				.put("sex", me.getString("sex")).put("dob", me.getString("dob")).put("phone", me.getString("phone"))
				.put("photo", me.getString("photo")))));

		routes.put("user/profile/update", auth((call, me) -> {
			String refused = refused(me, call.get("username"), call.get("email"));
			if (refused != null) {
				return error(refused);
			}
			for (String key : new String[] { "firstname", "lastname", "username", "email", "phone", "dob", "sex" }) {
				me.put(key, call.get(key));
			}
			me.put("name", (call.get("firstname") + " " + call.get("lastname")).trim());
			if (call.files.containsKey("image")) {
				me.put("photo", GameServer.saveFile("user-" + me.getString("user_id") + "-" + System.currentTimeMillis() + ".jpg",
						call.files.get("image")));
			}
			return success("Profile updated");
		}));

		routes.put("user/change-password", auth((call, me) -> {
			if (!call.get("old_password").equals(me.getString("password")) || call.get("new_password").isEmpty()
					|| !call.get("new_password").equals(call.get("retyped_password"))) {
				return error("Old password cannot match");
			}
			me.put("password", call.get("new_password"));
			return success(new JSONObject());
		}));

		routes.put("user/change-username", auth((call, me) -> {
			String refused = call.get("new_username").isEmpty() ? "Username is empty" : refused(me, call.get("new_username"), "");
			if (refused != null) {
				return error(refused);
			}
			me.put("username", call.get("new_username"));
			return success(new JSONObject());
		}));

		routes.put("user/preference/edit", auth((call, me) -> success(me.getJSONObject("preferences"))));
		routes.put("v1.4/user/preference/update", auth((call, me) -> {
			for (String key : new String[] { "cheer", "comment", "play", "contact", "match_start" }) {
				if (!call.get(key).isEmpty()) {
					me.getJSONObject("preferences").put(key, call.get(key));
				}
			}
			return success("Settings saved");
		}));

		routes.put("user/stats", auth((call, me) -> success(stats(me))));
		routes.put("user/friend/stats", auth((call, me) -> success(stats(
				call.get("friend_id").isEmpty() ? me : find("users", "user_id", call.get("friend_id"))))));

		routes.put("badges", auth((call, me) -> {
			JSONArray badges = new JSONArray();
			JSONArray trophies = Shapes.trophies(me);
			for (int i = 0; i < trophies.length(); i++) {
				badges.put(new JSONObject().put("image", trophies.getJSONObject(i).getString("photo"))
						.put("name", trophies.getJSONObject(i).getString("name"))
						.put("trophy_id", trophies.getJSONObject(i).getString("trophy_id")));
			}
			return success(badges);
		}));
		routes.put("user/trophy", auth((call, me) -> {
			JSONArray trophies = Shapes.trophies(me);
			for (int i = 0; i < trophies.length(); i++) {
				JSONObject t = trophies.getJSONObject(i);
				if (t.getString("trophy_id").equals(call.get("trophy_id"))) {
					return success(t.put("did_achieve", t.getInt("count") > 0 ? "yes" : "no"));
				}
			}
			return error("No such trophy");
		}));
	}

	/** Why a username or e-mail can't be taken by this user (another has it), or null. */
	private static String refused(JSONObject me, String username, String email) throws Exception {
		JSONObject other = Account.taken("username", username);
		if (other != null && other != me) {
			return "Username already taken";
		}
		other = email.isEmpty() ? null : Account.taken("email", email);
		return other != null && other != me ? "Email already registered" : null;
	}

	private static JSONObject person(JSONObject u) throws Exception {
		return u == null ? error("No such user") : success(profile(u));
	}

	/** A profile: who, friends, scores, teams, trophies, the last match followed and recent activity. */
	static JSONObject profile(JSONObject u) throws Exception {
		JSONObject sums = Shapes.sums(u, null);
		List<JSONObject> followed = Shapes.followed(u);
		return new JSONObject().put("user_id", u.getString("user_id")).put("photo", u.getString("photo")).put("name", u.getString("name"))
				.put("username", u.getString("username")).put("friends_count", String.valueOf(u.getJSONArray("friends").length()))
				.put("avg_score", String.valueOf(sums.getInt("average"))).put("total_karma", u.getString("karma"))
				.put("favourite_teams", Shapes.teamNames(u)).put("trophies", Shapes.trophies(u))
				.put("last_followed", followed.isEmpty() ? "" : Shapes.matchName(followed.get(0)))
				.put("facebook_id", u.getString("facebook_id")).put("twitter_id", u.getString("twitter_id"))
				.put("buzz", Shapes.feed(Shapes.ids(u.getString("user_id")), ""));
	}

	/** The stats pages: karma, topics, trophies, the kinds of matches and answers, followed matches. */
	private static JSONObject stats(JSONObject u) throws Exception {
		JSONObject sums = Shapes.sums(u, null);
		JSONObject kinds = new JSONObject().put("TEST", 0).put("ODI", 0).put("T20", 0);
		JSONArray matches = new JSONArray();
		for (JSONObject m : Shapes.followed(u)) {
			kinds.put(m.getString("type"), kinds.getInt(m.getString("type")) + 1);
			matches.put(new JSONObject().put("display_date", GameServer.ago(m.getString("start_time"))).put("content", Shapes.match(m)));
		}
		return new JSONObject().put("user", new JSONObject().put("user_id", u.getString("user_id")).put("photo", u.getString("photo"))
				.put("username", u.getString("username")))
				.put("karma", u.getString("karma"))
				.put("topics", String.valueOf(GameServer.where("comments", "user_id", u.getString("user_id")).length()))
				.put("trophies_count", String.valueOf(Shapes.trophyCount(u))).put("trophies", Shapes.trophies(u))
				.put("matches_breakdown", kinds)
				.put("questions_breakdown", new JSONObject().put("right", sums.getInt("won")).put("wrong", sums.getInt("lost"))
						.put("total", sums.getInt("questions")))
				.put("matches", matches);
	}
}
