/*
 * Part of the game-server stand-in: linking Facebook and Twitter accounts, finding app users
 * among Facebook friends, contacts and Twitter friends, Facebook app invites; and, for the
 * sign-in stand-ins, the two Google API reads and the two Twitter REST reads the app makes,
 * answered from the stand-in accounts of /social.json.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static server.GameServer.auth;
import static server.GameServer.list;
import static server.GameServer.success;

class Social {

	/** The system property UtilityClass reads the Google API base from. */
	static final String GOOGLE_PROPERTY = "bigtoss.googleapis";
	/** The system property the Twitter stand-in reads twitter4j's REST base from. */
	static final String TWITTER_PROPERTY = "bigtoss.twitter";

	static void register(Map<String, GameServer.Route> routes) throws Exception {
		// the Google account's profile picture ("picture" in /social.json)
		GameServer.files.put("standin-google.png", GameServer.readAll(Social.class.getResourceAsStream("/server/standin-google.png")));

		routes.put("user/social/account/link", auth((call, me) -> {
			me.put(Account.socialKey(call.get("type")), new JSONObject(call.get("social_data")).getString("id"));
			return success(new JSONObject());
		}));
		routes.put("user/social/account/unlink", auth((call, me) -> {
			me.put(Account.socialKey(call.get("type")), "");
			return success(new JSONObject());
		}));
		routes.put("user/social/account/all", auth((call, me) -> success(new JSONObject())));

		routes.put("user/match/facebook-friends", auth((call, me) -> {
			JSONArray friends = new JSONArray(call.get("friends"));
			JSONArray rows = new JSONArray();
			for (int i = 0; i < friends.length(); i++) {
				JSONObject friend = friends.getJSONObject(i);
				String id = friend.optString("id", friend.optString("uid"));
				JSONObject u = id.isEmpty() ? null : GameServer.find("users", "facebook_id", id);
				if (u != null) {
					rows.put(Shapes.person(u, me));
				} else {
					JSONObject row = new JSONObject().put("id", id).put("name", friend.optString("name")).put("photo", friend.optString("photo"))
							.put("favourite_teams", new JSONArray());
					if (GameServer.contains(me.getJSONArray("fb_invited"), id)) {
						row.put("invite_status", "fb-invite");
					}
					rows.put(row);
				}
			}
			return success(rows);
		}));
		routes.put("user/app/invite", auth((call, me) -> {
			if (!GameServer.contains(me.getJSONArray("fb_invited"), call.get("invite_id"))) {
				me.getJSONArray("fb_invited").put(call.get("invite_id"));
			}
			return success(new JSONObject());
		}));

		routes.put("user/match/contacts", auth((call, me) -> success(among(me, "email", new JSONArray(call.get("emails"))))));
		routes.put("user/match/twitter-friends", auth((call, me) -> success(among(me, "twitter_id", new JSONArray(call.get("ids"))))));

		routes.put("googleapis/oauth2/v1/userinfo", call -> {
			JSONObject info = new JSONObject(account("google").toString());
			info.remove("friends");
			return info;
		});
		routes.put("googleapis/plus/v1/people", call -> new JSONObject().put("items", account("google").getJSONArray("friends")));

		routes.put("twitter/1.1/account/verify_credentials.json", call -> {
			JSONObject twitter = account("twitter");
			return new JSONObject().put("id", twitter.getLong("id")).put("screen_name", twitter.getString("screen_name"))
					.put("name", twitter.getString("name"));
		});
		routes.put("twitter/1.1/friends/ids.json", call -> new JSONObject().put("ids", account("twitter").getJSONArray("friends_ids")));
	}

	/** The app users (besides me) whose key is one of the values, as Person rows. */
	private static JSONArray among(JSONObject me, String key, JSONArray values) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray users = list("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject u = users.getJSONObject(i);
			for (int j = 0; j < values.length(); j++) {
				if (u != me && !u.getString(key).isEmpty() && u.getString(key).equalsIgnoreCase(values.getString(j))) {
					rows.put(Shapes.person(u, me));
					break;
				}
			}
		}
		return rows;
	}

	/** The stand-in account of a service ("google", "twitter", "facebook"). */
	private static JSONObject account(String service) {
		return social.StandinAccounts.get(service);
	}
}
