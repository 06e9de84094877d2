/*
 * Part of the game-server stand-in: the Match tab (featured matches and series), favourite
 * teams, the shop's list of assets and the old search.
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

class Home {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("v1.4/match/featured", auth((call, me) -> success(featured(me))));
		routes.put("match/featured", auth((call, me) -> success(featured(me))));

		routes.put("v1.2/user/favourites/teams", auth((call, me) -> {
			JSONArray groups = new JSONArray();
			JSONArray teams = list("teams");
			for (int i = 0; i < teams.length(); i++) {
				String group = teams.getJSONObject(i).getString("group");
				if (groups.length() == 0 || !groups.getJSONObject(groups.length() - 1).getString("name").equals(group)) {
					groups.put(new JSONObject().put("name", group).put("teams", new JSONArray()));
				}
				groups.getJSONObject(groups.length() - 1).getJSONArray("teams").put(team(teams.getJSONObject(i)));
			}
			return success(new JSONObject().put("all", groups).put("user", me.getJSONArray("favourite_teams"))
					.put("show_reward", me.getJSONArray("favourite_teams").length() == 0 ? "yes" : "no"));
		}));
		routes.put("user/favourites/teams", auth((call, me) -> {
			JSONArray all = new JSONArray();
			for (int i = 0; i < list("teams").length(); i++) {
				all.put(team(list("teams").getJSONObject(i)));
			}
			return success(new JSONObject().put("all", all).put("user", me.getJSONArray("favourite_teams")));
		}));
		routes.put("user/favourites/teams/set", auth((call, me) -> {
			JSONArray ids = new JSONArray();
			for (String id : call.get("teams").split(",")) {
				if (!id.trim().isEmpty()) {
					ids.put(id.trim());
				}
			}
			// the 100 karma coins the app promises for picking favourite teams, once
			if (me.getJSONArray("favourite_teams").length() == 0 && ids.length() > 0) {
				Shapes.addKarma(me, 100);
			}
			me.put("favourite_teams", ids);
			return success(new JSONObject());
		}));

		// the old schedule screen's call, made with the placeholder token "1234" of the old API
		routes.put("1234/schedule", call -> {
			JSONArray completed = new JSONArray();
			JSONArray matches = GameServer.where("matches", "status", "completed");
			for (int i = 0; i < matches.length(); i++) {
				JSONArray bets = GameServer.where("bets", "match_id", matches.getJSONObject(i).getString("match_id"));
				completed.put(Shapes.match(matches.getJSONObject(i))
						.put("question", bets.length() == 0 ? "" : bets.getJSONObject(0).getString("question")));
			}
			JSONArray tournaments = new JSONArray();
			for (int i = 0; i < list("series").length(); i++) {
				JSONObject s = list("series").getJSONObject(i);
				tournaments.put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name")));
			}
			return success(new JSONObject().put("completed", completed).put("tournaments", tournaments));
		});

		routes.put("shop/assets", auth((call, me) -> success(new JSONObject().put("assets", list("assets")))));
		// a purchase the store has paid (it comes with the store's receipt): a karma pack adds its
		// karma, a power-up one more to use
		routes.put("shop/purchase", auth((call, me) -> {
			JSONObject asset = find("assets", "asset_id", call.get("asset_id"));
			if (asset == null || call.get("receipt").isEmpty()) {
				return error("Purchase not paid");
			}
			if (asset.getString("type").equals("karma")) {
				Shapes.addKarma(me, GameServer.number(asset, "karma"));
			} else {
				me.getJSONObject("assets").put(call.get("asset_id"), me.getJSONObject("assets").optInt(call.get("asset_id")) + 1);
			}
			return success(new JSONObject().put("karma", me.getString("karma")));
		}));

		routes.put("search", auth((call, me) -> {
			String keyword = call.get("keyword").toLowerCase();
			JSONArray matches = new JSONArray();
			for (int i = 0; i < list("matches").length(); i++) {
				JSONObject m = list("matches").getJSONObject(i);
				if ((Shapes.matchName(m) + " " + m.getString("description")).toLowerCase().contains(keyword)) {
					matches.put(Shapes.match(m));
				}
			}
			JSONArray tournaments = new JSONArray();
			for (int i = 0; i < list("series").length(); i++) {
				JSONObject s = list("series").getJSONObject(i);
				if (s.getString("name").toLowerCase().contains(keyword)) {
					tournaments.put(Shapes.tournament(s));
				}
			}
			return success(new JSONObject().put("matches", matches).put("tournaments", tournaments));
		}));
	}

	private static JSONObject team(JSONObject t) throws Exception {
		return new JSONObject().put("team_id", t.getString("team_id")).put("name", t.getString("name"))
				.put("code", t.getString("code")).put("photo", t.getString("photo"));
	}

	/** The Match tab: the welcome message (once), the user's totals, live, upcoming, results, series. */
	static JSONObject featured(JSONObject me) throws Exception {
		JSONObject sums = Shapes.sums(me, null);
		JSONObject data = new JSONObject().put("message", me.getString("message"))
				.put("user", Shapes.user(me).put("total_runs", String.valueOf(sums.getInt("runs")))
						.put("total_karma", me.getString("karma")).put("matches_played", String.valueOf(sums.getInt("matches"))))
				.put("is_hs_sponsor_active", "yes").put("home_screen_sponsor", GameServer.data.getJSONObject("home_screen_sponsor"))
				.put("live", new JSONArray()).put("upcoming", new JSONArray()).put("result", new JSONArray()).put("series", new JSONArray());
		me.put("message", "");
		JSONArray matches = list("matches");
		for (int i = 0; i < matches.length(); i++) {
			JSONObject m = matches.getJSONObject(i);
			JSONObject series = find("series", "id", m.getString("series_id"));
			JSONObject entry = Shapes.match(m).put("type", m.getString("type")).put("match_type", m.getString("type"))
					.put("series", series.getString("name")).put("tournament", series.getString("name"))
					.put("match_name", m.getString("match_name")).put("main_image", "")
					.put("is_checked_in", GameServer.contains(m.getJSONArray("checkins"), me.getString("user_id")) ? "1" : "0");
			JSONObject bet = featuredBet(m, me);
			if (bet != null) {
				entry.put("featured_bet", bet);
			}
			String status = m.getString("status");
			if (status.equals("live")) {
				JSONObject batting = Shapes.innings(m, Shapes.battingOrder(m)[0]);
				entry.put("scorecard", Shapes.scorecard(m)).put("sponsor", new JSONObject().put("custom_message", m.optString("custom_message")))
						.put("batting_team", Shapes.teamName(Shapes.battingOrder(m)[0]))
						.put("match_score", batting == null ? "" : batting.getString("runs") + "/" + batting.getString("wickets"))
						.put("match_overs", batting == null ? "" : batting.getString("overs"));
			} else if (status.equals("completed")) {
				entry.put("match_result", m.getString("match_result"))
						.put("runs_scored_by_user", String.valueOf(Shapes.sums(me, Shapes.ids(m.getString("match_id"))).getInt("runs")));
			}
			data.getJSONArray(status.equals("completed") ? "result" : status).put(entry);
		}
		JSONArray series = list("series");
		for (int i = 0; i < series.length(); i++) {
			JSONObject s = series.getJSONObject(i);
			data.getJSONArray("series").put(new JSONObject().put("id", s.getString("id")).put("name", s.getString("name"))
					.put("start_date", s.getString("start_date")).put("end_date", s.getString("end_date"))
					.put("matches_count", String.valueOf(Shapes.matchesOf(s.getString("id")).length())).put("main_image", ""));
		}
		return data;
	}

	/** The match's first bet still open for the user, else its first bet; null if it has none. */
	private static JSONObject featuredBet(JSONObject m, JSONObject me) throws Exception {
		JSONArray bets = GameServer.where("bets", "match_id", m.getString("match_id"));
		JSONObject chosen = bets.length() == 0 ? null : bets.getJSONObject(0);
		for (int i = bets.length() - 1; i >= 0; i--) {
			if (Shapes.status(bets.getJSONObject(i), me).equals("open")) {
				chosen = bets.getJSONObject(i);
			}
		}
		return chosen == null ? null : new JSONObject().put("id", chosen.getString("id")).put("question", chosen.getString("question"))
				.put("status", Shapes.status(chosen, me));
	}
}
