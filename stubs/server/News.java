/*
 * Part of the game-server stand-in: the News tab and a news article.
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

class News {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("news", auth((call, me) -> {
			JSONArray latest = latest("");
			return success(new JSONObject().put("user", Shapes.user(me)).put("latest", latest).put("highlights", latest));
		}));
		routes.put("news/more", auth((call, me) -> success(new JSONObject().put("latest", latest(call.get("time"))))));
		routes.put("news/details", auth((call, me) -> {
			JSONObject n = find("news", "news_id", call.get("news_id"));
			if (n == null) {
				return error("No such news");
			}
			return success(new JSONObject().put("news", item(n).put("description", n.getString("description")).put("url", n.getString("url"))));
		}));
	}

	/** NewsItem: {news_id, datetime, display_date, headline, snippet, photo, views, source, tags}. */
	private static JSONObject item(JSONObject n) throws Exception {
		JSONObject item = new JSONObject(n.toString()).put("display_date", GameServer.ago(n.getString("datetime")));
		item.remove("description");
		item.remove("url");
		return item;
	}

	/** News comes four items a page, newest first; news/more gives the ones older than "time". */
	private static final int PAGE = 4;

	private static JSONArray latest(String time) throws Exception {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray all = GameServer.list("news");
		for (int i = 0; i < all.length(); i++) {
			items.add(item(all.getJSONObject(i)));
		}
		return Shapes.page(items, time, PAGE);
	}
}
