/*
 * Part of the game-server stand-in: friends lists, suggestions, search, friend invites with
 * their accepts and ignores, and rallying friends to a match or a bet.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.list;
import static server.GameServer.success;

class Friends {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("user/friends", auth((call, me) -> success(Shapes.people(Shapes.friends(me), me))));
		routes.put("user/friend/friends", auth((call, me) -> {
			JSONObject friend = find("users", "user_id", call.get("friend_id"));
			return friend == null ? error("No such user") : success(Shapes.people(Shapes.friends(friend), me));
		}));

		routes.put("user/friends-suggestion", auth((call, me) -> {
			JSONArray suggested = new JSONArray();
			JSONArray users = list("users");
			for (int i = 0; i < users.length(); i++) {
				JSONObject u = users.getJSONObject(i);
				if (u != me && !Shapes.inviteStatus(u, me).equals("friend")) {
					suggested.put(Shapes.person(u, me));
				}
			}
			return success(new JSONObject().put("suggested", suggested));
		}));

		routes.put("user/friends/pending-requests", auth((call, me) -> {
			JSONArray pending = new JSONArray();
			JSONArray invites = GameServer.where("invites", "to", me.getString("user_id"));
			for (int i = 0; i < invites.length(); i++) {
				pending.put(Shapes.person(Shapes.member(invites.getJSONObject(i).getString("from")), me));
			}
			return success(pending);
		}));

		routes.put("search/user", auth((call, me) -> {
			String text = call.get("username").toLowerCase();
			JSONArray found = new JSONArray();
			JSONArray users = list("users");
			for (int i = 0; i < users.length(); i++) {
				JSONObject u = users.getJSONObject(i);
				if (u != me && (u.getString("username").toLowerCase().contains(text) || u.getString("name").toLowerCase().contains(text))) {
					found.put(Shapes.person(u, me));
				}
			}
			return success(found);
		}));

		routes.put("user/friend-invite", auth((call, me) -> {
			JSONObject u = find("users", "user_id", call.get("user_id"));
			if (u == null) {
				return error("No such user");
			}
			if (Shapes.inviteStatus(u, me).equals("none")) {
				list("invites").put(new JSONObject().put("from", me.getString("user_id")).put("to", u.getString("user_id")));
				Shapes.notify(u.getString("user_id"), me, me.getString("name") + " wants to be your friend", "user", me.getString("user_id"));
			}
			// an invite earns nothing
			return success(new JSONObject().put("notifications", new JSONArray()).put("trophies", new JSONArray()));
		}));

		routes.put("user/friend-invite/accept", auth((call, me) -> {
			JSONObject u = find("users", "user_id", call.get("user_id"));
			if (u == null || !Shapes.inviteStatus(u, me).equals("accept")) {
				return error("No friend request from this user");
			}
			removeInvite(u, me);
			me.getJSONArray("friends").put(u.getString("user_id"));
			u.getJSONArray("friends").put(me.getString("user_id"));
			Shapes.addEvent("add-friend", me, "friend_id", u.getString("user_id"));
			Shapes.notify(u.getString("user_id"), me, me.getString("name") + " accepted your friend request", "user", me.getString("user_id"));
			return success(awards(me));
		}));

		routes.put("user/friend-invite/ignore", auth((call, me) -> {
			JSONObject u = find("users", "user_id", call.get("user_id"));
			if (u != null) {
				removeInvite(u, me);
			}
			return success(new JSONObject());
		}));

		routes.put("user/friends/rally", auth((call, me) -> {
			JSONArray friends = Shapes.friends(me);
			JSONArray rows = new JSONArray();
			for (int i = 0; i < friends.length(); i++) {
				rows.put(Shapes.user(friends.getJSONObject(i)));
			}
			return success(rows);
		}));

		routes.put("user/rally-friends", auth((call, me) -> {
			boolean bet = call.get("type").equals("bet");
			JSONObject target = bet ? Shapes.question(call.get("id")) : find("matches", "match_id", call.get("id"));
			if (target == null) {
				return error("Nothing to rally to");
			}
			String what = bet ? target.getString("question") : Shapes.matchName(target);
			for (String id : call.get("users").split(",")) {
				if (find("users", "user_id", id.trim()) != null) {
					Shapes.notify(id.trim(), me, me.getString("name") + " rallies you to " + what, bet ? "bet" : "match", call.get("id"));
				}
			}
			return success(new JSONObject());
		}));
	}

	/** The trophy for friends made, won at this many friends. */
	private static final String FRIENDS_TROPHY = "3";
	private static final int FRIENDS_FOR_TROPHY = 5;

	/**
	 * What a new friend earns me: karma, told in the notification strip, and the friends trophy
	 * when my friends reach its number.
	 */
	private static JSONObject awards(JSONObject me) throws Exception {
		int karma = GameServer.data.getInt("karma_per_friend");
		Shapes.addKarma(me, karma);
		JSONArray trophies = new JSONArray();
		if (me.getJSONArray("friends").length() >= FRIENDS_FOR_TROPHY) {
			Shapes.award(me, FRIENDS_TROPHY, trophies);
		}
		return new JSONObject().put("notifications", new JSONArray().put(Shapes.notification("karma", "+" + karma + " karma coins for a new friend")))
				.put("trophies", trophies);
	}

	/** Removes the friend request from a user to me. */
	private static void removeInvite(JSONObject from, JSONObject me) throws Exception {
		JSONArray invites = list("invites");
		for (int i = invites.length() - 1; i >= 0; i--) {
			JSONObject invite = invites.getJSONObject(i);
			if (invite.getString("from").equals(from.getString("user_id")) && invite.getString("to").equals(me.getString("user_id"))) {
				invites.remove(i);
			}
		}
	}
}
