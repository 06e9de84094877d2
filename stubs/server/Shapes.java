/*
 * Part of the game-server stand-in: the shapes that many paths share (User, Person, buzz items,
 * match and scorecard objects, trophies) and the sums over the stored plays.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.GameServer.contains;
import static server.GameServer.find;
import static server.GameServer.list;
import static server.GameServer.number;

class Shapes {

	static final int PAGE = 10;

	/** A user by id. */
	static JSONObject member(String userId) throws Exception {
		return find("users", "user_id", userId);
	}

	/** The short User shape: {user_id, username, name, photo}. */
	static JSONObject user(JSONObject u) throws Exception {
		return new JSONObject().put("user_id", u.getString("user_id")).put("username", u.getString("username"))
				.put("name", u.getString("name")).put("photo", u.getString("photo"));
	}

	/** The Person shape of a list row, its invite status as me sees it. */
	static JSONObject person(JSONObject u, JSONObject me) throws Exception {
		return user(u).put("id", u.getString("user_id")).put("favourite_teams", teamNames(u))
				.put("invite_status", inviteStatus(u, me));
	}

	static JSONArray people(JSONArray users, JSONObject me) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < users.length(); i++) {
			rows.put(person(users.getJSONObject(i), me));
		}
		return rows;
	}

	/** "friend", "pending" (me invited them), "accept" (they invited me) or "none". */
	static String inviteStatus(JSONObject u, JSONObject me) throws Exception {
		String id = u.getString("user_id");
		if (contains(me.getJSONArray("friends"), id)) {
			return "friend";
		}
		JSONArray invites = list("invites");
		for (int i = 0; i < invites.length(); i++) {
			JSONObject invite = invites.getJSONObject(i);
			if (invite.getString("from").equals(me.getString("user_id")) && invite.getString("to").equals(id)) {
				return "pending";
			}
			if (invite.getString("to").equals(me.getString("user_id")) && invite.getString("from").equals(id)) {
				return "accept";
			}
		}
		return "none";
	}

	static JSONArray friends(JSONObject u) throws Exception {
		JSONArray friends = new JSONArray();
		JSONArray ids = u.getJSONArray("friends");
		for (int i = 0; i < ids.length(); i++) {
			friends.put(member(ids.getString(i)));
		}
		return friends;
	}

	static JSONArray teamNames(JSONObject u) throws Exception {
		JSONArray names = new JSONArray();
		JSONArray ids = u.getJSONArray("favourite_teams");
		for (int i = 0; i < ids.length(); i++) {
			names.put(find("teams", "team_id", ids.getString(i)).getString("name"));
		}
		return names;
	}

	static String teamName(String teamId) throws Exception {
		return find("teams", "team_id", teamId).getString("name");
	}

	static String matchName(JSONObject m) throws Exception {
		return teamName(m.getString("team1")) + " vs " + teamName(m.getString("team2"));
	}

	// buzz

	/** The "comment" item (CommentItem). */
	static JSONObject comment(JSONObject c) throws Exception {
		JSONObject author = member(c.getString("user_id"));
		String ago = GameServer.ago(c.getString("datetime"));
		return new JSONObject().put("type", "comment").put("commentId", c.getString("commentId"))
				.put("datetime", c.getString("datetime")).put("display_date", ago).put("time", ago)
				.put("user_id", author.getString("user_id")).put("name", author.getString("name"))
				.put("username", author.getString("username")).put("photo", author.getString("photo"))
				.put("content", c.getString("content")).put("match_id", c.getString("match_id"))
				.put("hashtag", c.getString("hashtag"))
				.put("likesCount", String.valueOf(c.getJSONArray("likers").length()))
				.put("dislikesCount", String.valueOf(c.getJSONArray("dislikers").length()))
				.put("likers", users(c.getJSONArray("likers"))).put("dislikers", users(c.getJSONArray("dislikers")));
	}

	static JSONArray users(JSONArray ids) throws Exception {
		JSONArray users = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			users.put(user(member(ids.getString(i))));
		}
		return users;
	}

	/** The comments that pass the filter, newest first, older than time when it is given. */
	static JSONArray comments(Filter filter, String time) throws Exception {
		return comments(filter, time, PAGE);
	}

	static JSONArray comments(Filter filter, String time, int size) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray all = list("comments");
		for (int i = 0; i < all.length(); i++) {
			if (filter.keep(all.getJSONObject(i))) {
				found.add(comment(all.getJSONObject(i)));
			}
		}
		return page(found, time, size);
	}

	interface Filter {
		boolean keep(JSONObject item) throws Exception;
	}

	/** The buzz of the given users (all users when null), newest first: comments, plays and events. */
	static JSONArray feed(Set<String> authors, String time) throws Exception {
		return feed(authors, time, PAGE);
	}

	static JSONArray feed(Set<String> authors, String time, int size) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (String name : new String[] { "comments", "plays", "events" }) {
			JSONArray all = list(name);
			for (int i = 0; i < all.length(); i++) {
				JSONObject entry = all.getJSONObject(i);
				if (authors == null || authors.contains(entry.getString("user_id"))) {
					found.add(name.equals("comments") ? comment(entry) : name.equals("plays") ? bet(entry) : event(entry));
				}
			}
		}
		return page(found, time, size);
	}

	/** A user and their friends. */
	static Set<String> circle(JSONObject u) throws Exception {
		Set<String> ids = new HashSet<String>();
		ids.add(u.getString("user_id"));
		for (int i = 0; i < u.getJSONArray("friends").length(); i++) {
			ids.add(u.getJSONArray("friends").getString(i));
		}
		return ids;
	}

	/** Newest first; only those older than time when it is not empty; one page. */
	static JSONArray page(List<JSONObject> items, String time) throws Exception {
		return page(items, time, PAGE);
	}

	static JSONArray page(List<JSONObject> items, String time, int size) throws Exception {
		Collections.sort(items, (a, b) -> b.optString("datetime").compareTo(a.optString("datetime")));
		JSONArray page = new JSONArray();
		for (JSONObject item : items) {
			if (page.length() < size && (time.isEmpty() || item.getString("datetime").compareTo(time) < 0)) {
				page.put(item);
			}
		}
		return page;
	}

	/** The "bet" item of a stored play. */
	static JSONObject bet(JSONObject play) throws Exception {
		JSONObject q = question(play.getString("bet_id"));
		JSONObject m = find("matches", "match_id", q.getString("match_id"));
		JSONObject bet = new JSONObject().put("userbet_id", play.getString("userbet_id"))
				.put("team1", teamName(m.getString("team1"))).put("team2", teamName(m.getString("team2")))
				.put("question", q.getString("question")).put("answer", option(q, play.getString("option")))
				.put("likes", "0").put("dislikes", "0");
		return item("bet", play, "bet", bet);
	}

	/** A stored event (reply, cheer, boo, trophy, news share, follow, new friend) as a buzz item. */
	static JSONObject event(JSONObject e) throws Exception {
		String type = e.getString("type");
		if (type.startsWith("comment-")) {
			JSONObject c = find("comments", "commentId", e.getString("comment_id"));
			JSONObject author = member(c.getString("user_id"));
			return item(type, e, "comment", new JSONObject().put("comment_id", c.getString("commentId"))
					.put("user_id", author.getString("user_id")).put("photo", author.getString("photo"))
					.put("username", author.getString("username")).put("name", author.getString("name"))
					.put("content", c.getString("content")));
		}
		if (type.equals("trophy")) {
			JSONObject t = find("trophies", "trophy_id", e.getString("trophy_id"));
			return item(type, e, "trophy", new JSONObject(t.toString()))
					.put("description", member(e.getString("user_id")).getString("name") + " unlocked " + t.getString("name"));
		}
		if (type.equals("news-share")) {
			JSONObject n = find("news", "news_id", e.getString("news_id"));
			return item(type, e, "news", new JSONObject().put("news_id", n.getString("news_id"))
					.put("headline", n.getString("headline")).put("snippet", n.getString("snippet")).put("photo", n.getString("photo")));
		}
		if (type.equals("match-follow")) {
			return item(type, e, "match", match(find("matches", "match_id", e.getString("match_id"))));
		}
		if (type.equals("add-friend")) {
			return item(type, e, "friend", user(member(e.getString("friend_id"))));
		}
		return item(type, e, "tournament", tournament(find("series", "id", e.getString("series_id"))));
	}

	private static JSONObject item(String type, JSONObject entry, String key, JSONObject value) throws Exception {
		return new JSONObject().put("type", type).put("datetime", entry.getString("datetime"))
				.put("display_date", GameServer.ago(entry.getString("datetime")))
				.put("content", new JSONObject().put("user", user(member(entry.getString("user_id")))).put(key, value));
	}

	/** Adds an event to the buzz. */
	static void addEvent(String type, JSONObject me, String key, String value) throws Exception {
		list("events").put(new JSONObject().put("type", type).put("user_id", me.getString("user_id")).put(key, value)
				.put("datetime", GameServer.now()));
	}

	/** Adds karma coins to a user's. */
	static void addKarma(JSONObject u, int karma) throws Exception {
		u.put("karma", String.valueOf(number(u, "karma") + karma));
	}

	/** A line of the app's notification strip: {"type": "karma"|"runs", "message"}. */
	static JSONObject notification(String type, String message) throws Exception {
		return new JSONObject().put("type", type).put("message", message);
	}

	/** Gives a user a trophy, once, adding it to the reply's trophy popups. */
	static void award(JSONObject me, String trophyId, JSONArray trophies) throws Exception {
		if (me.getJSONObject("trophies").optInt(trophyId) != 0) {
			return;
		}
		JSONObject t = find("trophies", "trophy_id", trophyId);
		me.getJSONObject("trophies").put(trophyId, 1);
		addEvent("trophy", me, "trophy_id", trophyId);
		trophies.put(new JSONObject().put("trophy_id", trophyId).put("name", t.getString("name")).put("photo", t.getString("photo"))
				.put("unlocked_description", t.getString("unlocked_description")));
	}

	/** Leaves a notification for a user. */
	static void notify(String toId, JSONObject from, String message, String type, String target) throws Exception {
		if (toId.equals(from.getString("user_id"))) {
			return;
		}
		list("notifications").put(new JSONObject().put("id", GameServer.nextId("notifications", "id")).put("user_id", toId)
				.put("from_id", from.getString("user_id")).put("message", message).put("datetime", GameServer.now())
				.put("is_new", "yes").put("type", type).put("target", target));
	}

	// matches

	/** The match object of buzz items and stats: {match_id, status, description, venue, times, team1, team2}. */
	static JSONObject match(JSONObject m) throws Exception {
		return new JSONObject().put("match_id", m.getString("match_id")).put("status", m.getString("status"))
				.put("description", m.getString("description")).put("venue", m.getString("venue"))
				.put("start_time", m.getString("start_time")).put("end_time", m.getString("end_time"))
				.put("team1", teamName(m.getString("team1"))).put("team2", teamName(m.getString("team2")));
	}

	static JSONObject tournament(JSONObject s) throws Exception {
		return new JSONObject().put("tournament_id", s.getString("id")).put("name", s.getString("name"))
				.put("start_date", s.getString("start_date")).put("end_date", s.getString("end_date"));
	}

	static JSONObject sponsor() throws Exception {
		return new JSONObject().put("logo", "").put("match_image", "").put("ad_banner", "").put("url", "")
				.put("description", "").put("name", "").put("custom_message", "");
	}

	static JSONArray matchesOf(String seriesId) throws Exception {
		return GameServer.where("matches", "series_id", seriesId);
	}

	/** The innings of a team in a match, the last one if it batted twice, or null. */
	static JSONObject innings(JSONObject m, String teamId) throws Exception {
		JSONObject found = null;
		JSONArray innings = m.getJSONArray("innings");
		for (int i = 0; i < innings.length(); i++) {
			if (innings.getJSONObject(i).getString("team").equals(teamId)) {
				found = innings.getJSONObject(i);
			}
		}
		return found;
	}

	static String score(JSONObject innings) throws Exception {
		return innings == null ? "" : innings.getString("runs") + "/" + innings.getString("wickets") + " (" + innings.getString("overs") + ")";
	}

	/** The batting team (of the last innings, else team1) and the other. */
	static String[] battingOrder(JSONObject m) throws Exception {
		JSONArray innings = m.getJSONArray("innings");
		String batting = innings.length() == 0 ? m.getString("team1") : innings.getJSONObject(innings.length() - 1).getString("team");
		return new String[] { batting, batting.equals(m.getString("team1")) ? m.getString("team2") : m.getString("team1") };
	}

	static String matchStatus(JSONObject m) throws Exception {
		String status = m.getString("status");
		return status.equals("completed") ? m.getString("match_result") : status.equals("live") ? m.getString("summary") : "Match yet to begin";
	}

	static double overs(String overs) {
		String[] parts = overs.split("\\.");
		return Integer.parseInt(parts[0]) + (parts.length > 1 ? Integer.parseInt(parts[1]) / 6.0 : 0);
	}

	static String ratio(double a, double b) {
		return b == 0 ? "0" : String.format("%.2f", a / b);
	}

	/**
	 * The scorecard of a match: the mini-scorecard shape, with the home screen's team1, team2 and
	 * match_status keys too.
	 */
	static JSONObject scorecard(JSONObject m) throws Exception {
		String[] order = battingOrder(m);
		JSONObject batting = find("teams", "team_id", order[0]);
		JSONObject bowling = find("teams", "team_id", order[1]);
		JSONObject battingInnings = innings(m, order[0]);
		boolean hasInnings = m.getJSONArray("innings").length() > 0;
		String graphs = m.getJSONArray("graphs").length() > 0 ? "yes" : "no";
		JSONArray innings = new JSONArray();
		for (int i = 0; i < m.getJSONArray("innings").length(); i++) {
			JSONObject one = m.getJSONArray("innings").getJSONObject(i);
			innings.put(new JSONObject().put("team", teamName(one.getString("team"))).put("innings_no", one.getString("innings_no")));
		}
		JSONObject battingTeam = new JSONObject().put("team", batting.getString("name")).put("batsmen", new JSONArray())
				.put("runs", "0").put("wickets", "0").put("overs", "0").put("run_rate", "0");
		JSONArray bowlers = new JSONArray();
		if (battingInnings != null) {
			battingTeam.put("runs", battingInnings.getString("runs")).put("wickets", battingInnings.getString("wickets"))
					.put("overs", battingInnings.getString("overs"))
					.put("run_rate", ratio(number(battingInnings, "runs"), overs(battingInnings.getString("overs"))));
			JSONArray batsmen = battingInnings.getJSONArray("batsmen");
			for (int i = 0; i < batsmen.length(); i++) {
				JSONObject b = batsmen.getJSONObject(i);
				battingTeam.getJSONArray("batsmen").put(new JSONObject(b.toString())
						.put("strike_rate", ratio(100 * number(b, "runs"), number(b, "balls"))));
			}
			JSONArray all = battingInnings.getJSONArray("bowlers");
			for (int i = Math.max(0, all.length() - 2); i < all.length(); i++) {
				JSONObject b = all.getJSONObject(i);
				bowlers.put(new JSONObject(b.toString()).put("economy", ratio(number(b, "runs"), overs(b.getString("overs")))));
			}
		}
		JSONObject card = new JSONObject().put("sponsor", sponsor()).put("has_scorecard", hasInnings ? "yes" : "no")
				.put("start_time", m.getString("start_time")).put("wagon_wheels", graphs).put("run_rates", graphs)
				.put("manhattans", graphs).put("squad1", "yes").put("squad2", "yes").put("full_scorecard", hasInnings ? "yes" : "no")
				.put("innings", innings)
				.put("teams", new JSONObject()
						.put("batting", new JSONObject().put("code", batting.getString("code")).put("photo", batting.getString("photo"))
								.put("score", score(battingInnings)))
						.put("bowling", new JSONObject().put("code", bowling.getString("code")).put("photo", bowling.getString("photo"))
								.put("score", score(innings(m, order[1])))))
				.put("mini_scorecard", new JSONObject().put("status", matchStatus(m))
						.put("ball_by_ball", m.optJSONArray("ball_by_ball") == null ? new JSONArray() : m.getJSONArray("ball_by_ball"))
						.put("batting_team", battingTeam)
						.put("bowling_team", new JSONObject().put("team", bowling.getString("name")).put("bowlers", bowlers)))
				.put("match_status", matchStatus(m));
		for (String team : new String[] { "team1", "team2" }) {
			JSONObject own = innings(m, m.getString(team));
			card.put(team, new JSONObject().put("score", score(own))
					.put("status", m.getString("status").equals("live") && m.getString(team).equals(order[0]) ? "batting" : "")
					.put("innings", own == null ? "" : own.getString("innings_no")));
			if (hasInnings) {
				// the score header of match central and the bet screens: a match with no score shows no teams
				card.getJSONObject(team).put("code", find("teams", "team_id", m.getString(team)).getString("code"))
						.put("run_rate", own == null ? "" : ratio(number(own, "runs"), overs(own.getString("overs"))));
			}
		}
		// the score header opens this match's scorecards
		return card.put("match_id", m.getString("match_id"));
	}

	// questions: bets and surveys

	/** A bet or a survey by id. */
	static JSONObject question(String id) throws Exception {
		JSONObject bet = find("bets", "id", id);
		return bet != null ? bet : find("surveys", "id", id);
	}

	static boolean isSurvey(JSONObject q) {
		return !q.has("max_stake");
	}

	static String option(JSONObject q, String optionId) throws Exception {
		JSONArray options = q.getJSONArray("options");
		for (int i = 0; i < options.length(); i++) {
			if (options.getJSONObject(i).getString("id").equals(optionId)) {
				return options.getJSONObject(i).getString("name");
			}
		}
		return "";
	}

	/** A user's play on a bet, or vote on a survey, or null. */
	static JSONObject play(JSONObject u, JSONObject q) throws Exception {
		String list = isSurvey(q) ? "votes" : "plays";
		String key = isSurvey(q) ? "survey_id" : "bet_id";
		JSONArray entries = list(list);
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			if (entry.getString("user_id").equals(u.getString("user_id")) && entry.getString(key).equals(q.getString("id"))) {
				return entry;
			}
		}
		return null;
	}

	/** The state of a question for a user: open, expired, played (a survey: voted), won or lost. */
	static String status(JSONObject q, JSONObject u) throws Exception {
		JSONObject play = play(u, q);
		if (play != null) {
			return !play.optString("result").isEmpty() ? play.getString("result") : isSurvey(q) ? "voted" : "played";
		}
		return q.getString("status").equals("open") ? "open" : "expired";
	}

	/** The options with the photos of the users who chose each. */
	static JSONArray optionsWithUsers(JSONObject q) throws Exception {
		JSONArray options = new JSONArray();
		JSONArray entries = list(isSurvey(q) ? "votes" : "plays");
		for (int i = 0; i < q.getJSONArray("options").length(); i++) {
			JSONObject option = q.getJSONArray("options").getJSONObject(i);
			JSONArray users = new JSONArray();
			for (int j = 0; j < entries.length(); j++) {
				JSONObject entry = entries.getJSONObject(j);
				if (entry.optString(isSurvey(q) ? "survey_id" : "bet_id").equals(q.getString("id"))
						&& entry.getString("option").equals(option.getString("id"))) {
					users.put(user(member(entry.getString("user_id"))));
				}
			}
			options.put(new JSONObject(option.toString()).put("users", users));
		}
		return options;
	}

	/** The runs a user still has to stake in a match. */
	static int runsAvailable(JSONObject u, String matchId) throws Exception {
		return GameServer.data.getInt("runs_per_match") - sums(u, ids(matchId)).getInt("stake");
	}

	static Set<String> ids(String... ids) {
		Set<String> set = new HashSet<String>();
		Collections.addAll(set, ids);
		return set;
	}

	/**
	 * The sums of a user's stored plays in the given matches (all when null): questions, won,
	 * lost, runs, stake, matches, high_score, fifties, hundreds, accuracy, strike_rate, average,
	 * karma_earned, karma_used, powerplays.
	 */
	static JSONObject sums(JSONObject u, Set<String> matches) throws Exception {
		int questions = 0, won = 0, lost = 0, runs = 0, stake = 0, earned = 0, used = 0, powerplays = 0;
		Map<String, Integer> perMatch = new HashMap<String, Integer>();
		JSONArray plays = list("plays");
		for (int i = 0; i < plays.length(); i++) {
			JSONObject play = plays.getJSONObject(i);
			JSONObject q = question(play.getString("bet_id"));
			String matchId = q.getString("match_id");
			if (!play.getString("user_id").equals(u.getString("user_id")) || matches != null && !matches.contains(matchId)) {
				continue;
			}
			questions++;
			won += play.getString("result").equals("won") ? 1 : 0;
			lost += play.getString("result").equals("lost") ? 1 : 0;
			runs += number(play, "runs_won");
			stake += play.getString("asset_id").equals("1") ? 0 : number(play, "runs");
			earned += number(q, "karma_reward");
			used += number(play, "karma_used");
			powerplays += play.getString("asset_id").isEmpty() ? 0 : 1;
			perMatch.put(matchId, (perMatch.containsKey(matchId) ? perMatch.get(matchId) : 0) + number(play, "runs_won"));
		}
		JSONArray votes = list("votes");
		for (int i = 0; i < votes.length(); i++) {
			JSONObject q = question(votes.getJSONObject(i).getString("survey_id"));
			if (votes.getJSONObject(i).getString("user_id").equals(u.getString("user_id"))
					&& (matches == null || matches.contains(q.getString("match_id")))) {
				earned += number(q, "reward_karma");
			}
		}
		int high = 0, fifties = 0, hundreds = 0;
		for (int matchRuns : perMatch.values()) {
			high = Math.max(high, matchRuns);
			fifties += matchRuns >= 50 && matchRuns < 100 ? 1 : 0;
			hundreds += matchRuns >= 100 ? 1 : 0;
		}
		return new JSONObject().put("questions", questions).put("won", won).put("lost", lost).put("runs", runs)
				.put("stake", stake).put("matches", perMatch.size()).put("high_score", high).put("fifties", fifties)
				.put("hundreds", hundreds).put("accuracy", won + lost == 0 ? 0 : 100 * won / (won + lost))
				.put("strike_rate", stake == 0 ? 0 : 100 * runs / stake).put("average", perMatch.isEmpty() ? 0 : runs / perMatch.size())
				.put("karma_earned", earned).put("karma_used", used).put("powerplays", powerplays);
	}

	/** The matches a user followed: checked in or played, newest first. */
	static List<JSONObject> followed(JSONObject u) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray matches = list("matches");
		for (int i = 0; i < matches.length(); i++) {
			JSONObject m = matches.getJSONObject(i);
			if (contains(m.getJSONArray("checkins"), u.getString("user_id"))
					|| sums(u, ids(m.getString("match_id"))).getInt("questions") > 0) {
				found.add(m);
			}
		}
		Collections.sort(found, (a, b) -> b.optString("start_time").compareTo(a.optString("start_time")));
		return found;
	}

	// trophies

	/** Every trophy with the count the user holds (0 for one not yet won), the won ones first. */
	static JSONArray trophies(JSONObject u) throws Exception {
		List<JSONObject> trophies = new ArrayList<JSONObject>();
		JSONArray all = list("trophies");
		for (int i = 0; i < all.length(); i++) {
			JSONObject t = all.getJSONObject(i);
			trophies.add(new JSONObject(t.toString()).put("count", u.getJSONObject("trophies").optInt(t.getString("trophy_id"))));
		}
		Collections.sort(trophies, (a, b) -> (b.optInt("count") > 0 ? 1 : 0) - (a.optInt("count") > 0 ? 1 : 0));
		return new JSONArray(trophies);
	}

	static int trophyCount(JSONObject u) throws Exception {
		int count = 0;
		JSONArray trophies = trophies(u);
		for (int i = 0; i < trophies.length(); i++) {
			count += trophies.getJSONObject(i).getInt("count");
		}
		return count;
	}
}
