/*
 * Part of the game-server stand-in: the series (tournament) page and the user's series stats.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.success;

class Series {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("v1.4/series/central", auth((call, me) -> {
			JSONObject s = find("series", "id", call.get("series_id"));
			if (s == null) {
				return error("No such series");
			}
			JSONArray matches = new JSONArray();
			JSONArray all = Shapes.matchesOf(s.getString("id"));
			for (int i = 0; i < all.length(); i++) {
				matches.put(Shapes.match(all.getJSONObject(i)));
			}
			return success(new JSONObject().put("name", s.getString("name")).put("matches", matches)
					.put("series_info", new JSONObject().put("match_count", String.valueOf(all.length()))
							.put("standing_table_url", s.getString("standing_table_url")).put("series_image", s.getString("series_image"))
							.put("sponsor", s.getJSONObject("sponsor"))));
		}));

		routes.put("v1.4/series/status", auth((call, me) -> {
			JSONObject s = find("series", "id", call.get("series_id"));
			if (s == null) {
				return error("No such series");
			}
			JSONObject sums = Shapes.sums(me, matchIds(s.getString("id")));
			String runs = String.valueOf(sums.getInt("runs"));
			String accuracy = String.valueOf(sums.getInt("accuracy"));
			return success(new JSONObject().put("user", new JSONObject().put("photo", me.getString("photo")))
					.put("matches_played", String.valueOf(sums.getInt("matches"))).put("runs", runs)
					.put("strike_rate", String.valueOf(sums.getInt("strike_rate")))
					.put("series", new JSONObject().put("name", s.getString("name")).put("sponsor", s.getJSONObject("sponsor")))
					.put("position", String.valueOf(Leaderboard.position(me, Leaderboard.rank(GameServer.list("users"), matchIds(s.getString("id")), "runs"))))
					.put("questions_played", String.valueOf(sums.getInt("questions"))).put("karma", String.valueOf(sums.getInt("karma_earned")))
					.put("run_rate_question", Shapes.ratio(sums.getInt("runs"), sums.getInt("questions")))
					.put("game_run_rate", Shapes.ratio(sums.getInt("runs"), sums.getInt("matches")))
					.put("fb_share_data", new JSONObject().put("user_score", runs).put("name", s.getString("name"))
							.put("user_name", me.getString("name")).put("user_description", sums.getInt("won") + " of "
									+ sums.getInt("questions") + " predictions right")
							.put("photo", me.getString("photo")).put("user_accuracy", accuracy)));
		}));
	}

	/** The ids of a series' matches. */
	static Set<String> matchIds(String seriesId) throws Exception {
		Set<String> ids = Shapes.ids();
		JSONArray matches = Shapes.matchesOf(seriesId);
		for (int i = 0; i < matches.length(); i++) {
			ids.add(matches.getJSONObject(i).getString("match_id"));
		}
		return ids;
	}
}
