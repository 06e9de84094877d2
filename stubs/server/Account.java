/*
 * Part of the game-server stand-in: the session and account paths.
 */
package server;

import java.util.Map;

class Account {

	static void register(Map<String, GameServer.Route> routes) {
		routes.put("user/rewards/new", call -> GameServer.success(new org.json.JSONObject()
				.put("splash_screen_data", new org.json.JSONObject().put("sponsor", GameServer.data.getJSONObject("splash_sponsor")))));
	}
}
