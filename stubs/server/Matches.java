/*
 * Part of the game-server stand-in: match central, bets (questions) and surveys with the plays
 * and votes stored against the user and the match, the locker room, check-ins, match stats,
 * scorecards, squads and graphs, and the old match page.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.list;
import static server.GameServer.number;
import static server.Shapes.notification;
import static server.GameServer.success;

class Matches {

	static void register(Map<String, GameServer.Route> routes) throws Exception {
		routes.put("v1.4/match/central", auth((call, me) -> {
			JSONObject m = match(call.get("match_id"), me);
			String id = m.getString("match_id");
			JSONObject sums = Shapes.sums(me, Shapes.ids(id));
			JSONArray bets = new JSONArray();
			JSONArray all = GameServer.where("bets", "match_id", id);
			for (int i = 0; i < all.length(); i++) {
				JSONObject q = all.getJSONObject(i);
				JSONObject play = Shapes.play(me, q);
				JSONObject tile = tile(q, me, q.getString("type")).put("expires_at", q.getString("expires_at"))
						.put("user_wager", play == null ? "0" : play.getString("runs"));
				if (q.has("sponsor")) {
					tile.put("sponsor", q.getJSONObject("sponsor"));
				}
				bets.put(tile);
			}
			JSONArray surveys = new JSONArray();
			all = GameServer.where("surveys", "match_id", id);
			for (int i = 0; i < all.length(); i++) {
				JSONObject q = all.getJSONObject(i);
				surveys.put(tile(q, me, "survey").put("karma_reward", q.getString("reward_karma")).put("sponsor", q.getJSONObject("sponsor")));
			}
			JSONArray milestones = me.getJSONObject("milestones").optJSONArray(id);
			return success(new JSONObject().put("user", Shapes.user(me))
					.put("gameplay", new JSONObject().put("milestones", String.valueOf(milestones == null ? 0 : milestones.length()))
							.put("karma", me.getString("karma")).put("runs_available", String.valueOf(Shapes.runsAvailable(me, id)))
							.put("bets_wrong", sums.getInt("lost")).put("bets_correct", sums.getInt("won")))
					.put("sponsor", Shapes.sponsor())
					.put("match", matchInfo(m).put("summary", m.getString("summary")).put("preview", m.getString("preview"))
							.put("hashtag", m.getString("hashtag")).put("status", m.getString("status")))
					.put("buzz", new JSONObject().put("count", String.valueOf(GameServer.where("comments", "match_id", id).length()))
							.put("comments", comments(id, "")))
					.put("scorecard", Shapes.scorecard(m)).put("bets", bets).put("surveys", surveys));
		}));

		routes.put("match/bet/options", auth((call, me) -> {
			JSONObject q = Shapes.question(call.get("bet_id"));
			if (q == null) {
				return error("No such question");
			}
			JSONObject m = find("matches", "match_id", q.getString("match_id"));
			JSONArray assets = new JSONArray();
			for (int i = 0; i < list("assets").length(); i++) {
				JSONObject asset = list("assets").getJSONObject(i);
				if (asset.getString("type").equals("powerup")) {
					assets.put(new JSONObject().put("asset_id", asset.getString("asset_id")).put("name", asset.getString("name"))
							.put("cost", asset.getString("karma")));
				}
			}
			JSONObject data = new JSONObject().put("status", Shapes.status(q, me)).put("max_stake", q.optString("max_stake", "0"))
					.put("is_match_winner", q.optString("is_match_winner", "no"))
					.put("runs_available", String.valueOf(Shapes.runsAvailable(me, m.getString("match_id"))))
					.put("karma", me.getString("karma")).put("team1", Shapes.teamName(m.getString("team1")))
					.put("team2", Shapes.teamName(m.getString("team2"))).put("question", q.getString("question"))
					.put("assets", assets).put("user_assets", me.getJSONObject("assets")).put("options", Shapes.optionsWithUsers(q))
					.put("correct_answer", q.optString("correct_option"))
					.put("type", q.optString("type", "survey")).put("match", matchInfo(m))
					.put("match_sponsor", Shapes.sponsor()).put("score_card", Shapes.scorecard(m));
			if (q.has("sponsor")) {
				data.put("sponsor", q.getJSONObject("sponsor"));
			}
			return success(data);
		}));

		routes.put("match/bet/play", auth((call, me) -> {
			JSONObject q = find("bets", "id", call.get("bet_id"));
			if (q == null || !q.getString("status").equals("open")) {
				return error("Betting closed");
			}
			if (Shapes.play(me, q) != null) {
				return error("You already played this question");
			}
			if (Shapes.option(q, call.get("option")).isEmpty()) {
				return error("Pick an answer first");
			}
			int runs = call.get("runs").isEmpty() ? 0 : Integer.parseInt(call.get("runs"));
			// a free hit plays without applying a stake
			if (!call.get("asset_id").equals("1") && runs > Shapes.runsAvailable(me, q.getString("match_id"))) {
				return error("Not enough runs");
			}
			int karma = Integer.parseInt(me.getString("karma"));
			int used = 0;
			String assetId = call.get("asset_id");
			if (!assetId.isEmpty()) {
				int owned = me.getJSONObject("assets").optInt(assetId);
				if (owned > 0) {
					me.getJSONObject("assets").put(assetId, owned - 1);
				} else {
					used = number(find("assets", "asset_id", assetId), "karma");
					if (used > karma) {
						return error("Insufficient karma");
					}
				}
			}
			me.put("karma", String.valueOf(karma - used + number(q, "karma_reward")));
			String matchId = q.getString("match_id");
			boolean firstInMatch = Shapes.sums(me, Shapes.ids(matchId)).getInt("questions") == 0;
			list("plays").put(new JSONObject().put("userbet_id", GameServer.nextId("plays", "userbet_id")).put("user_id", me.getString("user_id"))
					.put("bet_id", q.getString("id")).put("option", call.get("option")).put("runs", String.valueOf(runs))
					.put("asset_id", assetId).put("karma_used", String.valueOf(used)).put("datetime", GameServer.now())
					.put("result", "").put("runs_won", "0").put("comments", new JSONArray()));
			// what the play earned: the karma of the question, the milestones it crossed, a trophy
			JSONArray notifications = new JSONArray();
			if (number(q, "karma_reward") > 0) {
				notifications.put(notification("karma", "+" + q.getString("karma_reward") + " karma for your prediction"));
			}
			notifications.put(notification("runs", (assetId.equals("1") ? "Free hit on " : runs + " runs at stake on ") + Shapes.option(q, call.get("option"))));
			if (firstInMatch) {
				JSONObject m = find("matches", "match_id", matchId);
				if (!GameServer.contains(m.getJSONArray("checkins"), me.getString("user_id"))) {
					Shapes.addEvent("match-follow", me, "match_id", matchId);
				}
				milestone(me, matchId, "1", notifications);
			}
			if (!assetId.isEmpty()) {
				milestone(me, matchId, "3", notifications);
			}
			JSONArray trophies = new JSONArray();
			if (GameServer.time(find("matches", "match_id", matchId).getString("start_time")) > System.currentTimeMillis()) {
				Shapes.award(me, "1", trophies);
			}
			return success(new JSONObject().put("feedback", "Prediction locked: " + Shapes.option(q, call.get("option")))
					.put("reward_karma", q.getString("karma_reward"))
					.put("sponsor_message", q.has("sponsor") ? q.getJSONObject("sponsor").getString("sponsor_message") : "")
					.put("notifications", notifications).put("trophies", trophies));
		}));

		routes.put("match/bet/placed", auth((call, me) -> placed(call.get("bet_id"), me)));
		routes.put("match/bet/result", auth((call, me) -> {
			JSONObject reply = placed(call.get("question_id"), me);
			JSONObject play = Shapes.play(me, Shapes.question(call.get("question_id")));
			reply.getJSONObject("data").put("result", play == null ? "" : play.optString("result"))
					.put("runs_won", play == null ? "0" : play.optString("runs_won", "0"));
			return reply;
		}));

		routes.put("match/survey/options", auth((call, me) -> {
			JSONObject q = find("surveys", "id", call.get("survey_id"));
			if (q == null) {
				return error("No such survey");
			}
			return success(new JSONObject().put("status", Shapes.status(q, me)).put("reward_karma", q.getString("reward_karma"))
					.put("question", q.getString("question")).put("options", Shapes.optionsWithUsers(q)).put("sponsor", q.getJSONObject("sponsor")));
		}));

		routes.put("match/survey/vote", auth((call, me) -> {
			JSONObject q = find("surveys", "id", call.get("survey_id"));
			if (q == null || !q.getString("status").equals("open")) {
				return error("Survey closed");
			}
			if (Shapes.play(me, q) != null) {
				return error("You already answered this survey");
			}
			list("votes").put(new JSONObject().put("user_id", me.getString("user_id")).put("survey_id", q.getString("id"))
					.put("option", call.get("option")).put("datetime", GameServer.now()));
			Shapes.addKarma(me, number(q, "reward_karma"));
			return success(new JSONObject().put("reward_karma", q.getString("reward_karma"))
					.put("sponsor_message", q.getJSONObject("sponsor").getString("sponsor_message"))
					.put("notifications", new JSONArray().put(notification("karma", "+" + q.getString("reward_karma") + " karma for your answer"))));
		}));

		routes.put("v1.4/bet/track", auth((call, me) -> success(new JSONObject())));

		routes.put("match/info", auth((call, me) -> {
			JSONObject m = match(call.get("match_id"), me);
			JSONArray tags = new JSONArray().put(m.getString("hashtag"));
			JSONArray comments = list("comments");
			for (int i = 0; i < comments.length(); i++) {
				String tag = comments.getJSONObject(i).getString("hashtag");
				if (!tag.isEmpty() && !GameServer.contains(tags, tag)) {
					tags.put(tag);
				}
			}
			JSONArray pitch = m.getJSONArray("pitch");
			JSONArray weather = m.getJSONArray("weather");
			return success(new JSONObject().put("user", Shapes.user(me)).put("sponsor", Shapes.sponsor())
					.put("matchTag", m.getString("hashtag")).put("tags", tags).put("friends", Shapes.people(Shapes.friends(me), me))
					.put("totalCheckins", String.valueOf(m.getJSONArray("checkins").length())).put("type", m.getString("status"))
					.put("isCheckin", GameServer.contains(m.getJSONArray("checkins"), me.getString("user_id")) ? "1" : "0")
					.put("team1Name", Shapes.teamName(m.getString("team1"))).put("team2Name", Shapes.teamName(m.getString("team2")))
					.put("pitchCondition", pitch.getString(0)).put("pitchDesc", pitch.getString(1))
					.put("countdown", GameServer.ago(m.getString("start_time"))).put("weatherCondition", weather.getString(0))
					.put("weatherDesc", weather.getString(1)).put("temperature", weather.getString(2))
					.put("buzz", comments(m.getString("match_id"), "")));
		}));

		// the app sends no match_id here: the comments are those of the match the user last opened
		routes.put("match/comments", auth((call, me) -> success(comments(
				call.get("match_id").isEmpty() ? me.optString("last_match") : call.get("match_id"), call.get("time")))));

		routes.put("match/checkin", auth((call, me) -> {
			JSONObject m = match(call.get("match_id"), me);
			if (!GameServer.contains(m.getJSONArray("checkins"), me.getString("user_id"))) {
				m.getJSONArray("checkins").put(me.getString("user_id"));
				Shapes.addEvent("match-follow", me, "match_id", m.getString("match_id"));
			}
			return success(new JSONObject());
		}));

		routes.put("v1.2/match/stats", auth((call, me) -> {
			JSONObject m = match(call.get("match_id"), me);
			String id = m.getString("match_id");
			JSONObject sums = Shapes.sums(me, Shapes.ids(id));
			JSONArray achieved = me.getJSONObject("milestones").optJSONArray(id);
			JSONArray milestones = new JSONArray();
			for (int i = 0; i < list("milestones").length(); i++) {
				JSONObject milestone = list("milestones").getJSONObject(i);
				milestones.put(new JSONObject(milestone.toString()).put("did_achieve",
						achieved != null && GameServer.contains(achieved, milestone.getString("id")) ? "yes" : "no"));
			}
			return success(new JSONObject().put("user", new JSONObject().put("photo", me.getString("photo")).put("autoshare", me.getString("autoshare")))
					.put("match", new JSONObject().put("user_score", String.valueOf(sums.getInt("runs")))
							.put("user_accuracy", String.valueOf(sums.getInt("accuracy")))
							.put("user_description", sums.getInt("won") + " of " + sums.getInt("questions") + " predictions right")
							.put("name", Shapes.matchName(m)))
					.put("sponsor", Shapes.sponsor()).put("milestones", milestones)
					.put("gameplay", new JSONObject().put("position", String.valueOf(Leaderboard.position(me, Leaderboard.matchBoard(GameServer.list("users"), Shapes.ids(id)))))
							.put("questions_played", String.valueOf(sums.getInt("questions")))
							.put("powerplay_usage", String.valueOf(sums.getInt("powerplays")))
							.put("karma_earned", String.valueOf(sums.getInt("karma_earned")))
							.put("karma_used", String.valueOf(sums.getInt("karma_used")))
							.put("run_rate", Shapes.ratio(sums.getInt("runs"), sums.getInt("questions")))
							.put("accuracy", String.valueOf(sums.getInt("accuracy")))));
		}));
		routes.put("v1.2/match/stats/autoshare", auth((call, me) -> {
			me.put("autoshare", call.get("status"));
			return success(new JSONObject());
		}));

		routes.put("match/stats", auth((call, me) -> {
			JSONObject sums = Shapes.sums(me, Shapes.ids(match(call.get("match_id"), me).getString("match_id")));
			return success(new JSONObject().put("right", String.valueOf(sums.getInt("won"))).put("wrong", String.valueOf(sums.getInt("lost"))));
		}));

		routes.put("match/mini-scorecard", auth((call, me) -> success(Shapes.scorecard(match(call.get("match_id"), me)))));

		routes.put("match/innings/scorecard", auth((call, me) -> {
			JSONObject innings = innings(match(call.get("match_id"), me), call.get("innings"));
			JSONObject team = find("teams", "team_id", innings.getString("team"));
			JSONArray batters = new JSONArray();
			for (int i = 0; i < innings.getJSONArray("batsmen").length(); i++) {
				batters.put(innings.getJSONArray("batsmen").getJSONObject(i));
			}
			JSONArray bowlers = new JSONArray();
			for (int i = 0; i < innings.getJSONArray("bowlers").length(); i++) {
				JSONObject b = innings.getJSONArray("bowlers").getJSONObject(i);
				bowlers.put(new JSONObject(b.toString()).put("runsoff", b.getString("runs")));
			}
			return success(new JSONObject().put("sponsor", Shapes.sponsor())
					.put("team", new JSONObject().put("photo", team.getString("photo")).put("name", team.getString("name")))
					.put("scorecard", new JSONObject().put("totalruns", innings.getString("runs")).put("totalwickets", innings.getString("wickets"))
							.put("totalovers", innings.getString("overs")).put("batteam", new JSONObject().put("players", batters))
							.put("bowlteam", new JSONObject().put("players", bowlers)).put("extras", innings.getJSONObject("extras"))
							.put("fallofwickets", innings.getJSONArray("fallofwickets"))));
		}));

		routes.put("match/innings/highlights", auth((call, me) -> {
			JSONObject innings = innings(match(call.get("match_id"), me), call.get("innings"));
			return success(new JSONObject().put("batting_team", Shapes.teamName(innings.getString("team")))
					.put("innings_no", innings.getString("innings_no")).put("lines", innings.getJSONArray("highlights")));
		}));

		// team_id "1" is the batting side of the scorecard tiles, "2" the bowling side
		routes.put("match/squad", auth((call, me) -> {
			String[] order = Shapes.battingOrder(match(call.get("match_id"), me));
			JSONObject team = find("teams", "team_id", call.get("team_id").equals("2") ? order[1] : order[0]);
			return success(new JSONObject().put("code", team.getString("code")).put("logo", team.getString("photo"))
					.put("name", team.getString("name")).put("players", team.getJSONArray("players")));
		}));

		// the stand-in draws no graphs: each kind shows its own plain picture (beside data.json) for every innings
		for (String graph : new String[] { "wagon-wheels", "manhattans", "runs-analysis" }) {
			byte[] picture = GameServer.readAll(GameServer.class.getResourceAsStream("/server/graph-" + graph + ".png"));
			routes.put("v1.2/match/graphs/" + graph, auth((call, me) -> {
				JSONArray graphs = new JSONArray();
				JSONArray innings = match(call.get("match_id"), me).getJSONArray("graphs");
				for (int i = 0; i < innings.length(); i++) {
					graphs.put(new JSONObject().put("name", innings.getJSONObject(i).getString("name"))
							.put("image", GameServer.saveFile("graph-" + graph + ".png", picture)));
				}
				return success(new JSONObject().put("sponsor", Shapes.sponsor()).put("graphs", graphs));
			}));
		}

		routes.put("match/bet/social", auth((call, me) -> {
			JSONObject play = find("plays", "userbet_id", call.get("userbet_id"));
			if (play == null) {
				return error("No such play");
			}
			JSONObject q = Shapes.question(play.getString("bet_id"));
			JSONObject m = find("matches", "match_id", q.getString("match_id"));
			JSONArray comments = new JSONArray();
			for (int i = 0; i < play.getJSONArray("comments").length(); i++) {
				JSONObject c = play.getJSONArray("comments").getJSONObject(i);
				JSONObject author = Shapes.member(c.getString("user_id"));
				comments.put(new JSONObject().put("display_date", GameServer.ago(c.getString("datetime"))).put("name", author.getString("name"))
						.put("username", author.getString("username")).put("photo", author.getString("photo")).put("content", c.getString("content")));
			}
			// "user" is the one who comments here: the app builds their new comment's card from it
			return success(new JSONObject().put("user", Shapes.user(me))
					.put("question", q.getString("question")).put("answer", Shapes.option(q, play.getString("option")))
					.put("team1", Shapes.teamName(m.getString("team1"))).put("team2", Shapes.teamName(m.getString("team2")))
					.put("userbet_id", play.getString("userbet_id")).put("comments", comments));
		}));
		routes.put("match/bet/comment", auth((call, me) -> {
			JSONObject play = find("plays", "userbet_id", call.get("userbet_id"));
			if (play == null) {
				return error("No such play");
			}
			play.getJSONArray("comments").put(new JSONObject().put("user_id", me.getString("user_id")).put("content", call.get("comment"))
					.put("datetime", GameServer.now()));
			Shapes.notify(play.getString("user_id"), me, me.getString("name") + " commented on your prediction", "bet", play.getString("bet_id"));
			return success(new JSONObject());
		}));

		routes.put("match/play", auth((call, me) -> {
			JSONObject m = match(call.get("match_id"), me);
			String id = m.getString("match_id");
			JSONObject sums = Shapes.sums(me, Shapes.ids(id));
			JSONArray bets = new JSONArray();
			int atStake = 0;
			JSONArray all = GameServer.where("bets", "match_id", id);
			for (int i = 0; i < all.length(); i++) {
				JSONObject q = all.getJSONObject(i);
				JSONObject play = Shapes.play(me, q);
				atStake += play != null && play.getString("result").isEmpty() ? number(play, "runs") : 0;
				JSONObject tile = tile(q, me, q.getString("type")).put("user_wager", play == null ? "0" : play.getString("runs"));
				// the old match page calls an unplayed closed question "closed"
				bets.put(tile.getString("status").equals("expired") ? tile.put("status", "closed") : tile);
			}
			int following = 0;
			for (int i = 0; i < me.getJSONArray("friends").length(); i++) {
				following += GameServer.contains(m.getJSONArray("checkins"), me.getJSONArray("friends").getString(i)) ? 1 : 0;
			}
			return success(new JSONObject().put("friends_following", String.valueOf(following))
					.put("team1", Shapes.teamName(m.getString("team1"))).put("team2", Shapes.teamName(m.getString("team2")))
					.put("karma", me.getString("karma"))
					.put("leaderboard", new JSONObject().put("runs_at_stake", String.valueOf(atStake))
							.put("runs_available", String.valueOf(Shapes.runsAvailable(me, id)))
							.put("position", String.valueOf(Leaderboard.position(me, Leaderboard.matchBoard(GameServer.list("users"), Shapes.ids(id)))))
							.put("wagered", String.valueOf(sums.getInt("stake"))).put("bets_wrong", sums.getInt("lost"))
							.put("bets_correct", sums.getInt("won")))
					.put("bets", bets));
		}));
	}

	/** The match of a call (the user's last opened one is remembered for match/comments). */
	static JSONObject match(String matchId, JSONObject me) throws Exception {
		JSONObject m = find("matches", "match_id", matchId);
		if (m == null) {
			throw new IllegalArgumentException("No such match " + matchId);
		}
		me.put("last_match", matchId);
		return m;
	}

	private static JSONObject innings(JSONObject m, String number) throws Exception {
		JSONArray innings = m.getJSONArray("innings");
		for (int i = 0; i < innings.length(); i++) {
			if (innings.getJSONObject(i).getString("innings_no").equals(number)) {
				return innings.getJSONObject(i);
			}
		}
		throw new IllegalArgumentException("No innings " + number);
	}

	/** Marks a milestone of the match crossed, once, and pays its karma. */
	private static void milestone(JSONObject me, String matchId, String milestoneId, JSONArray notifications) throws Exception {
		JSONObject all = me.getJSONObject("milestones");
		if (!all.has(matchId)) {
			all.put(matchId, new JSONArray());
		}
		if (GameServer.contains(all.getJSONArray(matchId), milestoneId)) {
			return;
		}
		all.getJSONArray(matchId).put(milestoneId);
		JSONObject milestone = find("milestones", "id", milestoneId);
		Shapes.addKarma(me, number(milestone, "karma"));
		notifications.put(notification("karma", "+" + milestone.getString("karma") + " karma: " + milestone.getString("name") + " milestone"));
	}

	/** The match object of a question or match central. */
	private static JSONObject matchInfo(JSONObject m) throws Exception {
		JSONObject series = find("series", "id", m.getString("series_id"));
		return new JSONObject().put("match_id", m.getString("match_id")).put("start_time", m.getString("start_time"))
				.put("description", m.getString("description")).put("first_team", Shapes.teamName(m.getString("team1")))
				.put("second_team", Shapes.teamName(m.getString("team2")))
				.put("has_scorecard", m.getJSONArray("innings").length() > 0 ? "yes" : "no")
				.put("tournament", series.getString("name")).put("photo", "").put("name", Shapes.matchName(m));
	}

	private static JSONObject tile(JSONObject q, JSONObject me, String type) throws Exception {
		return new JSONObject().put("id", q.getString("id")).put("question", q.getString("question")).put("status", Shapes.status(q, me))
				.put("type", type).put("karma_reward", q.optString("karma_reward"));
	}

	private static JSONArray comments(String matchId, String time) throws Exception {
		return Shapes.comments(c -> c.getString("match_id").equals(matchId), time);
	}

	/** match/bet/placed: the question, the user's pick, stake and power-up, everyone's picks. */
	private static JSONObject placed(String questionId, JSONObject me) throws Exception {
		JSONObject q = Shapes.question(questionId);
		if (q == null) {
			return error("No such question");
		}
		JSONObject m = find("matches", "match_id", q.getString("match_id"));
		JSONObject play = Shapes.play(me, q);
		String asset = play == null ? "" : play.optString("asset_id");
		return success(new JSONObject().put("max_stake", q.optString("max_stake", "0")).put("question", q.getString("question"))
				.put("selectedOption", play == null ? "" : Shapes.option(q, play.getString("option")))
				.put("runsWagered", play == null ? "0" : play.optString("runs", "0"))
				.put("team1Name", Shapes.teamName(m.getString("team1"))).put("team2Name", Shapes.teamName(m.getString("team2")))
				.put("match", matchInfo(m)).put("match_sponsor", Shapes.sponsor()).put("score_card", Shapes.scorecard(m))
				.put("assets", new JSONObject().put("freehit", asset.equals("1") ? "yes" : "no").put("doubler", asset.equals("2") ? "yes" : "no")
						.put("tripler", asset.equals("3") ? "yes" : "no").put("noball", "no"))
				.put("options", Shapes.optionsWithUsers(q)));
	}
}
