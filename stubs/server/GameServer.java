/*
 * Stand-in for the game's API server (the real one can't be had): a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls with the JSON shapes the app reads. Its state
 * lives in memory, seeded from data.json beside this file, and it keeps what the app sends.
 * No scoring engine: match results come from data.json as they are; the rules it keeps are
 * those its replies show (stakes checked against runs and karma, karma paid, the trophies).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;

public class GameServer {

	/** The system property UtilityClass reads the API base from. */
	public static final String PROPERTY = "bigtoss.api";

	/** One answer of the server: the reply to a call. */
	public interface Route {
		JSONObject answer(Call call) throws Exception;
	}

	/** An answer for a logged-in user: the user whose token the call carries. */
	public interface UserRoute {
		JSONObject answer(Call call, JSONObject me) throws Exception;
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
	/** Pictures the app uploaded, served under /files/. */
	static final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();
	private static String base;
	/** The root of the server, "http://127.0.0.1:PORT/". */
	static String root;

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
		shiftDates(data, System.currentTimeMillis() / 60000 * 60000 - time(data.getString("seed_now")));
		Account.register(routes);
		Home.register(routes);
		Matches.register(routes);
		Series.register(routes);
		Buzz.register(routes);
		News.register(routes);
		Profile.register(routes);
		Friends.register(routes);
		Leaderboard.register(routes);
		Notifications.register(routes);
		Social.register(routes);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", GameServer::handle);
		http.createContext("/files/", GameServer::file);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "game-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		base = root + "api/";
		servePictures(data);
		System.setProperty(PROPERTY, base);
		System.setProperty(Social.GOOGLE_PROPERTY, root + "googleapis/");
		System.setProperty(Social.TWITTER_PROPERTY, root + "twitter/1.1/");
		return base;
	}

	private static void handle(HttpExchange exchange) {
		try {
			Call call = new Call();
			String path = exchange.getRequestURI().getRawPath();
			call.path = path.contains("/api/") ? path.substring(path.indexOf("/api/") + 5) : path.substring(1);
			parseQuery(exchange.getRequestURI().getRawQuery(), call);
			byte[] body = readAll(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				// the boundary parameter may be followed by others ("; charset=UTF-8")
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", ""), call);
			} else {
				parseQuery(new String(body, StandardCharsets.UTF_8), call);
			}
			Route route = routes.get(call.path);
			// a path with an id inside (googleapis' people/<id>/...) goes to its first part's route
			for (String part = call.path; route == null && part.lastIndexOf('/') > 0;) {
				part = part.substring(0, part.lastIndexOf('/'));
				route = routes.get(part);
			}
			JSONObject reply;
			synchronized (GameServer.class) {
				reply = route == null ? error("Unknown path " + call.path) : route.answer(call);
			}
			send(exchange, route == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, error(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void file(HttpExchange exchange) {
		byte[] body = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
		if (body == null) {
			send(exchange, HttpURLConnection.HTTP_NOT_FOUND, new byte[0]);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
		send(exchange, HttpURLConnection.HTTP_OK, body);
	}

	private static void send(HttpExchange exchange, int code, byte[] body) {
		try {
			if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			}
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
		return call.get("token").isEmpty() ? null : find("users", "token", call.get("token"));
	}

	/** A route that answers only a known token; any other gets the error reply. */
	static Route auth(UserRoute route) {
		return call -> {
			JSONObject me = user(call);
			return me == null ? error("Invalid token") : route.answer(call, me);
		};
	}

	/** The list of the state with that name. */
	static JSONArray list(String name) throws Exception {
		return data.getJSONArray(name);
	}

	/** The first entry of a list whose key holds value, or null. */
	static JSONObject find(String name, String key, String value) throws Exception {
		JSONArray items = list(name);
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).optString(key).equals(value)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** The entries of a list whose key holds value. */
	static JSONArray where(String name, String key, String value) throws Exception {
		JSONArray items = list(name);
		JSONArray found = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).optString(key).equals(value)) {
				found.put(items.getJSONObject(i));
			}
		}
		return found;
	}

	/** A fresh numeric id for a list: one above the highest. */
	static String nextId(String name, String key) throws Exception {
		int max = 0;
		JSONArray items = list(name);
		for (int i = 0; i < items.length(); i++) {
			max = Math.max(max, Integer.parseInt(items.getJSONObject(i).getString(key)));
		}
		return String.valueOf(max + 1);
	}

	static boolean contains(JSONArray values, String value) throws Exception {
		return indexOf(values, value) >= 0;
	}

	static int indexOf(JSONArray values, String value) throws Exception {
		for (int i = 0; i < values.length(); i++) {
			if (values.getString(i).equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/** Removes value from a list of strings, if it is there. */
	static void remove(JSONArray values, String value) throws Exception {
		int i = indexOf(values, value);
		if (i >= 0) {
			values.remove(i);
		}
	}

	static int number(JSONObject item, String key) {
		String value = item.optString(key);
		return value.isEmpty() ? 0 : Integer.parseInt(value);
	}

	/** Saves an uploaded picture and gives its URL. */
	static String saveFile(String name, byte[] bytes) {
		files.put(name, bytes);
		return root + "files/" + name;
	}

	// dates, all "yyyy-MM-dd HH:mm:ss", in the time zone the app reads them in (CST)

	static SimpleDateFormat dateFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(java.util.TimeZone.getTimeZone("CST"));
		return format;
	}

	static String format(long millis) {
		return dateFormat().format(new Date(millis));
	}

	static String now() {
		return format(System.currentTimeMillis());
	}

	static long time(String datetime) throws Exception {
		return dateFormat().parse(datetime).getTime();
	}

	/** The display text of a time: "5m ago", "2h ago", "3d ago", or "in 4h" ahead. */
	static String ago(String datetime) throws Exception {
		long minutes = (System.currentTimeMillis() - time(datetime)) / 60000;
		String ahead = minutes < 0 ? "in " : "";
		String back = minutes < 0 ? "" : " ago";
		minutes = Math.abs(minutes);
		if (minutes < 1) {
			return "just now";
		}
		return ahead + (minutes < 60 ? minutes + "m" : minutes < 1440 ? minutes / 60 + "h" : minutes / 1440 + "d") + back;
	}

	/** Serves the seed's pictures: a "photo" that names a picture beside data.json gets its URL. */
	private static void servePictures(Object node) throws Exception {
		if (node instanceof JSONObject) {
			JSONObject object = (JSONObject) node;
			for (Iterator<?> keys = object.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				if (key.equals("photo") && object.getString(key).endsWith(".png") && !object.getString(key).startsWith("http")) {
					files.put(object.getString(key), readAll(GameServer.class.getResourceAsStream("/server/" + object.getString(key))));
					object.put(key, root + "files/" + object.getString(key));
				} else {
					servePictures(object.get(key));
				}
			}
		} else if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) {
				servePictures(((JSONArray) node).get(i));
			}
		}
	}

	/** Moves every date of the seed by offset, so that its "now" is the real now. */
	private static void shiftDates(Object node, long offset) throws Exception {
		if (node instanceof JSONObject) {
			JSONObject object = (JSONObject) node;
			for (Iterator<?> keys = object.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				Object value = object.get(key);
				if (value instanceof String && ((String) value).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
					object.put(key, format(time((String) value) + offset));
				} else {
					shiftDates(value, offset);
				}
			}
		} else if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) {
				shiftDates(((JSONArray) node).get(i), offset);
			}
		}
	}
}
