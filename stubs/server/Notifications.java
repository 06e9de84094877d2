/*
 * Part of the game-server stand-in: the user's notifications, and opening one (which marks it
 * read and tells the app what it points at).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.success;

class Notifications {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("user/notification/all", auth((call, me) -> success(notifications(me, ""))));
		routes.put("user/notification/more", auth((call, me) -> success(notifications(me, call.get("time")))));

		routes.put("user/notification", auth((call, me) -> {
			JSONObject n = find("notifications", "id", call.get("notification_id"));
			if (n == null || !n.getString("user_id").equals(me.getString("user_id"))) {
				return error("No such notification");
			}
			n.put("is_new", "no");
			String type = n.getString("type");
			String target = n.getString("target");
			JSONObject data = new JSONObject();
			if (type.equals("trophy")) {
				data.put("trophy_id", target);
			} else if (type.equals("user")) {
				data.put("user_id", target);
			} else if (type.equals("comment")) {
				data.put("commentId", target);
			} else if (type.equals("match")) {
				data.put("match", new JSONObject().put("match_id", target));
			} else {
				String status = Shapes.status(Shapes.question(target), me);
				data.put("bet_status", status.equals("played") ? "played" : "").put("status", status).put("betId", target).put("bet_id", target);
			}
			return success(new JSONObject().put("type", type).put("data", data));
		}));
	}

	private static JSONArray notifications(JSONObject me, String time) throws Exception {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray all = GameServer.where("notifications", "user_id", me.getString("user_id"));
		for (int i = 0; i < all.length(); i++) {
			JSONObject n = all.getJSONObject(i);
			items.add(new JSONObject().put("id", n.getString("id")).put("message", n.getString("message"))
					.put("datetime", n.getString("datetime")).put("display_date", GameServer.ago(n.getString("datetime")))
					.put("is_new", n.getString("is_new")).put("user", Shapes.user(Shapes.member(n.getString("from_id")))));
		}
		return Shapes.page(items, time);
	}
}
