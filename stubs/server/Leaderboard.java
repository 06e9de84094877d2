/*
 * Part of the game-server stand-in: the leaderboards (overall, match and series, friends or
 * everyone), ranked by the sums of the stored plays as they are.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.GameServer.auth;
import static server.GameServer.find;
import static server.GameServer.success;

class Leaderboard {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("v1.4/user/leaderboard", auth((call, me) -> {
			String key = call.get("runs_filter").equals("career_runs") ? "runs" : call.get("runs_filter").equals("average_score") ? "average"
					: call.get("runs_filter").isEmpty() ? "high_score" : call.get("runs_filter");
			JSONArray rows = new JSONArray();
			for (JSONObject row : rank(scope(call.get("type"), me), null, key)) {
				JSONObject s = row.getJSONObject("sums");
				rows.put(row(row, rows.length(), me).put("runs_avg", text(s, "average")).put("questions", text(s, "questions"))
						.put("matches", text(s, "matches")).put("high_score", text(s, "high_score")).put("career_runs", text(s, "runs"))
						.put("hundreds", text(s, "hundreds")).put("fifties", text(s, "fifties")).put("strike_rate", text(s, "strike_rate"))
						.put("average_score", text(s, "average")).put("accuracy", text(s, "accuracy")));
			}
			return success(new JSONObject().put("users", rows));
		}));

		routes.put("match/leaderboard", auth((call, me) -> {
			JSONObject m = Matches.match(call.get("match_id"), me);
			JSONArray rows = new JSONArray();
			for (JSONObject row : matchBoard(scope(call.get("filter"), me), Shapes.ids(m.getString("match_id")))) {
				JSONObject career = Shapes.sums(row.getJSONObject("user"), null);
				rows.put(row(row, rows.length(), me).put("runs_avg", text(career, "average")).put("runs_total", text(career, "runs")));
			}
			return success(new JSONObject().put("team1", Shapes.teamName(m.getString("team1")))
					.put("team2", Shapes.teamName(m.getString("team2"))).put("users", rows));
		}));

		routes.put("v1.4/series/leaderboard", auth((call, me) -> {
			String filter = call.get("runs_filter");
			String key = filter.equals("average") ? "average" : filter.equals("karma") ? "karma_earned" : filter.equals("highscore") ? "high_score" : "runs";
			JSONArray rows = new JSONArray();
			for (JSONObject row : rank(scope(call.get("type"), me), Series.matchIds(call.get("series_id")), key)) {
				JSONObject s = row.getJSONObject("sums");
				rows.put(row(row, rows.length(), me).put("runs_avg", text(s, "average")).put("bets_correct", text(s, "won"))
						.put("match_count", text(s, "matches")).put("high_score", text(s, "high_score")).put("series_avg", text(s, "average"))
						.put("karma_earned", text(s, "karma_earned"))
						.put("total_runs", text(Shapes.sums(row.getJSONObject("user"), null), "runs")));
			}
			return success(new JSONObject().put("users", rows));
		}));
	}

	/** The user and friends for "friends", everyone else. */
	private static JSONArray scope(String type, JSONObject me) throws Exception {
		if (!type.equals("friends")) {
			return GameServer.list("users");
		}
		JSONArray users = Shapes.friends(me);
		users.put(me);
		return users;
	}

	/** The users with their sums over the given matches, best first by key. */
	static List<JSONObject> rank(JSONArray users, Set<String> matches, String key) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < users.length(); i++) {
			rows.add(new JSONObject().put("user", users.getJSONObject(i)).put("sums", Shapes.sums(users.getJSONObject(i), matches)));
		}
		Collections.sort(rows, (a, b) -> b.optJSONObject("sums").optInt(key) - a.optJSONObject("sums").optInt(key));
		return rows;
	}

	/** The match board: the users who played the matches, best first by runs. */
	static List<JSONObject> matchBoard(JSONArray users, Set<String> matches) throws Exception {
		List<JSONObject> rows = rank(users, matches, "runs");
		rows.removeIf(row -> row.optJSONObject("sums").optInt("questions") == 0);
		return rows;
	}

	/** A user's place on a board (as ranked by matchBoard or rank); its length when not on it. */
	static int position(JSONObject me, List<JSONObject> rows) throws Exception {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getJSONObject("user") == me) {
				return i + 1;
			}
		}
		return rows.size();
	}

	/** A row of the board; the signed-in user's ("app_user") is highlighted. */
	private static JSONObject row(JSONObject row, int index, JSONObject me) throws Exception {
		JSONObject u = row.getJSONObject("user");
		JSONObject s = row.getJSONObject("sums");
		return new JSONObject().put("position", String.valueOf(index + 1)).put("photo", u.getString("photo")).put("app_user", u == me ? "yes" : "no")
				.put("username", u.getString("username")).put("user_id", u.getString("user_id"))
				.put("runs", text(s, "runs")).put("stake", text(s, "stake"));
	}

	private static String text(JSONObject sums, String key) throws Exception {
		return String.valueOf(sums.getInt(key));
	}
}
