/*
 * Stand-in for the Facebook SDK 3.x Request: a graph call, answered here from the stand-in
 * Facebook account and its friends (stubs/social.json) instead of Facebook's servers. It answers
 * "me", "me/friends" and posts under "me/" (feed and open-graph objects and actions, which are
 * kept in `posted` and get a new id). executeAsync hands the Response to the callback later on
 * the main thread, as the SDK does; executeAndWait hands it on at once.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import social.StandinAccounts;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	/** What was posted to the stand-in graph: the path, the parameters and the new id. */
	public static final JSONArray posted = new JSONArray();

	private final Session session;
	private final String graphPath;
	private Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			public void onCompleted(Response response) {
				GraphObject me = response.getGraphObject();
				callback.onCompleted(me == null ? null : new GraphUser(me.getInnerJSONObject()), response);
			}
		});
	}

	public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
		return new Request(session, "me/friends", null, HttpMethod.GET, new Callback() {
			public void onCompleted(Response response) {
				List<GraphUser> users = null;
				if (response.getGraphObject() != null) {
					JSONArray data = response.getGraphObject().getInnerJSONObject().optJSONArray("data");
					users = new ArrayList<GraphUser>();
					for (int i = 0; i < data.length(); i++) {
						users.add(new GraphUser(data.optJSONObject(i)));
					}
				}
				callback.onCompleted(users, response);
			}
		});
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		final Response response = answer();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.onCompleted(response);
				}
			}
		});
	}

	/** Runs the request on this thread: the callback has the Response before this returns. */
	public void executeAndWait() {
		if (callback != null) {
			callback.onCompleted(answer());
		}
	}

	private Response answer() {
		if (session == null || !session.isOpened()) {
			return new Response(null, new FacebookRequestError("The session is not open"));
		}
		try {
			JSONObject account = StandinAccounts.get("facebook");
			if (httpMethod == HttpMethod.POST && graphPath.startsWith("me/")) {
				JSONObject params = new JSONObject();
				if (parameters != null) {
					for (String key : parameters.keySet()) {
						params.put(key, parameters.get(key));
					}
				}
				JSONObject post = new JSONObject();
				synchronized (posted) {
					post.put("id", account.getJSONObject("me").getString("id") + "_" + (posted.length() + 1));
					post.put("path", graphPath);
					post.put("params", params);
					posted.put(post);
				}
				return new Response(new GraphObject(new JSONObject().put("id", post.getString("id"))), null);
			}
			if (httpMethod != HttpMethod.POST && graphPath.equals("me")) {
				return new Response(new GraphObject(account.getJSONObject("me")), null);
			}
			if (httpMethod != HttpMethod.POST && graphPath.equals("me/friends")) {
				return new Response(new GraphObject(new JSONObject().put("data", account.getJSONArray("friends"))), null);
			}
		} catch (Exception e) {
			return new Response(null, new FacebookRequestError(e.getMessage()));
		}
		return new Response(null, new FacebookRequestError("Unknown path: " + graphPath));
	}
}
