/*
 * Stand-in for the game's API server (the real one can't be had): a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls with the JSON shapes the app reads. Its state
 * lives in memory, seeded from data.json beside this file, and it keeps what the app sends.
 * No scoring engine and no game rules beyond storing and answering.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class GameServer {

	/** The system property UtilityClass reads the API base from. */
	public static final String PROPERTY = "bigtoss.api";

	/** One answer of the server: the reply to a call. */
	public interface Route {
		JSONObject answer(Call call) throws Exception;
	}

	/** A request: its path under /api/, its parameters (query and form alike) and its files. */
	public static class Call {
		public String path;
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}
	}

	static final Map<String, Route> routes = new HashMap<String, Route>();
	/** The state: the seed data and all that the app has sent since. */
	public static JSONObject data;
	private static String base;

	/**
	 * Starts the server once in this JVM on a free port of 127.0.0.1, points the app at it and
	 * returns the API base.
	 */
	public static synchronized String start() throws Exception {
		if (base != null) {
			return base;
		}
		InputStream seed = GameServer.class.getResourceAsStream("/server/data.json");
		data = new JSONObject(new String(readAll(seed), StandardCharsets.UTF_8));
		Account.register(routes);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", GameServer::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "game-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
		System.setProperty(PROPERTY, base);
		return base;
	}

	private static void handle(HttpExchange exchange) {
		try {
			Call call = new Call();
			String path = exchange.getRequestURI().getRawPath();
			call.path = path.substring(path.indexOf("/api/") + 5);
			parseQuery(exchange.getRequestURI().getRawQuery(), call);
			byte[] body = readAll(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
			} else {
				parseQuery(new String(body, StandardCharsets.UTF_8), call);
			}
			Route route = routes.get(call.path);
			JSONObject reply;
			synchronized (GameServer.class) {
				reply = route == null ? error("Unknown path " + call.path) : route.answer(call);
			}
			send(exchange, route == null ? 404 : 200, reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int code, byte[] body) {
		try {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(code, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Query strings and forms, lenient: a value that does not decode is kept as it came. */
	static void parseQuery(String query, Call call) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(value, "UTF-8");
			} catch (Exception e) {
				// kept raw
			}
			call.params.put(name, value);
		}
	}

	static void parseMultipart(byte[] body, String boundary, Call call) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String headers = part.substring(0, split);
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (!name.find()) {
				continue;
			}
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (headers.contains("filename=")) {
				call.files.put(name.group(1), bytes);
			} else {
				call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** {"status":"success","data":data} */
	public static JSONObject success(Object data) throws Exception {
		return new JSONObject().put("status", "success").put("data", data);
	}

	/** {"status":"error","message":message} */
	public static JSONObject error(String message) {
		try {
			return new JSONObject().put("status", "error").put("message", message).put("data", "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The user whose token the call carries, or null. */
	public static JSONObject user(Call call) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (!call.get("token").isEmpty() && call.get("token").equals(user.optString("token"))) {
				return user;
			}
		}
		return null;
	}
}
