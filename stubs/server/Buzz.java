/*
 * Part of the game-server stand-in: the buzz feeds, comments with their cheers, boos and
 * replies, new comments, a user's comments and the hashtag search.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.GameServer.auth;
import static server.GameServer.error;
import static server.GameServer.find;
import static server.GameServer.list;
import static server.GameServer.success;

class Buzz {

	/** The buzz pages draw the first 15 entries and add those that load-more brings after them. */
	static final int FIRST_PAGE = 15;

	static final int REPLY_KARMA = 5;

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("v1.4/buzz", auth((call, me) -> success(page(me).put("buzz", Shapes.feed(Shapes.circle(me), "", FIRST_PAGE))
				.put("pending_invites", GameServer.where("invites", "to", me.getString("user_id")).length()))));
		routes.put("buzz/more", auth((call, me) -> success(Shapes.feed(Shapes.circle(me), call.get("time")))));
		routes.put("buzz/tagged", auth((call, me) -> success(page(me).put("buzz", Shapes.comments(c -> true, "", FIRST_PAGE)))));
		routes.put("buzz/tagged/more", auth((call, me) -> success(Shapes.comments(c -> true, call.get("time")))));

		routes.put("buzz/comment", auth((call, me) -> {
			JSONObject c = find("comments", "commentId", call.get("comment_id"));
			if (c == null) {
				return error("No such comment");
			}
			JSONArray reactions = new JSONArray();
			for (int i = 0; i < c.getJSONArray("replies").length(); i++) {
				JSONObject reply = c.getJSONArray("replies").getJSONObject(i);
				reactions.put(Shapes.user(Shapes.member(reply.getString("user_id"))).put("content", reply.getString("content"))
						.put("datetime", reply.getString("datetime")).put("display_date", GameServer.ago(reply.getString("datetime"))));
			}
			return success(Shapes.comment(c).put("reactions", reactions));
		}));

		routes.put("buzz/comment/reaction/add", auth((call, me) -> {
			JSONObject c = find("comments", "commentId", call.get("comment_id"));
			if (c == null) {
				return error("No such comment");
			}
			boolean cheer = !call.get("type").equals("dislike");
			JSONArray users = c.getJSONArray(cheer ? "likers" : "dislikers");
			if (!GameServer.contains(users, me.getString("user_id"))) {
				users.put(me.getString("user_id"));
				Shapes.addEvent(cheer ? "comment-cheer" : "comment-boo", me, "comment_id", c.getString("commentId"));
				Shapes.notify(c.getString("user_id"), me, me.getString("name") + (cheer ? " cheered" : " booed") + " your comment",
						"comment", c.getString("commentId"));
			}
			return success(new JSONObject());
		}));
		routes.put("buzz/comment/reaction/remove", auth((call, me) -> {
			JSONObject c = find("comments", "commentId", call.get("comment_id"));
			if (c == null) {
				return error("No such comment");
			}
			GameServer.remove(c.getJSONArray(call.get("type").equals("dislike") ? "dislikers" : "likers"), me.getString("user_id"));
			return success(new JSONObject());
		}));

		routes.put("buzz/comment/reply", auth((call, me) -> {
			JSONObject c = find("comments", "commentId", call.get("comment_id"));
			if (c == null) {
				return error("No such comment");
			}
			c.getJSONArray("replies").put(new JSONObject().put("user_id", me.getString("user_id")).put("content", call.get("content"))
					.put("datetime", GameServer.now()));
			Shapes.addEvent("comment-reply", me, "comment_id", c.getString("commentId"));
			Shapes.notify(c.getString("user_id"), me, me.getString("name") + " replied to your comment", "comment", c.getString("commentId"));
			// A reply earns karma; the app shows what it earned in its bottom strip.
			Shapes.addKarma(me, REPLY_KARMA);
			return success(new JSONObject().put("notifications", new JSONArray().put(Shapes.notification("karma", "+" + REPLY_KARMA + " karma for your reply"))));
		}));

		GameServer.Route newComment = auth((call, me) -> {
			String matchId = call.get("match_id");
			String hashtag = call.get("hashtag").replace("#", "");
			Matcher tag = Pattern.compile("#(\\w+)").matcher(call.get("comment"));
			if (hashtag.isEmpty() && tag.find()) {
				hashtag = tag.group(1);
			} else if (hashtag.isEmpty() && find("matches", "match_id", matchId) != null) {
				hashtag = find("matches", "match_id", matchId).getString("hashtag");
			}
			String id = GameServer.nextId("comments", "commentId");
			JSONArray tagged = call.get("tagged_friends").isEmpty() ? new JSONArray() : new JSONArray(call.get("tagged_friends"));
			list("comments").put(new JSONObject().put("commentId", id).put("user_id", me.getString("user_id")).put("match_id", matchId)
					.put("hashtag", hashtag).put("content", call.get("comment")).put("datetime", GameServer.now())
					.put("likers", new JSONArray()).put("dislikers", new JSONArray()).put("tagged", tagged).put("replies", new JSONArray()));
			for (int i = 0; i < tagged.length(); i++) {
				Shapes.notify(tagged.getString(i), me, me.getString("name") + " tagged you in a comment", "comment", id);
			}
			return success(new JSONObject());
		});
		routes.put("buzz/new-comment", newComment);
		routes.put("1234/buzz/new-comment", newComment);

		routes.put("buzz/user", auth((call, me) -> success(new JSONObject().put("comments", byUser(call.get("user_id"), me, "")))));
		routes.put("buzz/user/more", auth((call, me) -> success(byUser(call.get("user_id"), me, call.get("time")))));

		routes.put("search/hashtag", auth((call, me) -> success(new JSONObject().put("comments", tagged(call.get("hashtag"), "")))));
		routes.put("search/hashtag/more", auth((call, me) -> success(new JSONObject().put("comments", tagged(call.get("hashtag"), call.get("time"))))));
		routes.put("comments-by-tag", auth((call, me) -> success(tagged(call.get("tag"), ""))));

		routes.put("buzz/trending", auth((call, me) -> {
			JSONArray tags = new JSONArray();
			for (int i = 0; i < tags().length(); i++) {
				tags.put(new JSONObject().put("name", tags().getString(i)));
			}
			return success(new JSONObject().put("tags", tags).put("user", Shapes.user(me)));
		}));
	}

	/** What both buzz pages carry besides the items: the user, friends and tags for a new comment. */
	private static JSONObject page(JSONObject me) throws Exception {
		return new JSONObject().put("user", Shapes.user(me)).put("friends", Shapes.people(Shapes.friends(me), me)).put("tags", tags());
	}

	/** The hashtags of the matches and the comments. */
	static JSONArray tags() throws Exception {
		JSONArray tags = new JSONArray();
		for (String name : new String[] { "matches", "comments" }) {
			for (int i = 0; i < list(name).length(); i++) {
				String tag = list(name).getJSONObject(i).getString("hashtag");
				if (!tag.isEmpty() && !GameServer.contains(tags, tag)) {
					tags.put(tag);
				}
			}
		}
		return tags;
	}

	private static JSONArray byUser(String userId, JSONObject me, String time) throws Exception {
		String id = userId.isEmpty() ? me.getString("user_id") : userId;
		return Shapes.comments(c -> c.getString("user_id").equals(id), time);
	}

	private static JSONArray tagged(String hashtag, String time) throws Exception {
		String tag = hashtag.replace("#", "").toLowerCase();
		return Shapes.comments(c -> c.getString("hashtag").equalsIgnoreCase(tag)
				|| Pattern.compile("#" + Pattern.quote(tag) + "\\b").matcher(c.getString("content").toLowerCase()).find(), time);
	}
}
