/*
 * Fetches a URL with a plain GET through HttpURLConnection and returns the whole body decoded as
 * UTF-8. Error replies are read too, so a caller gets the server's error text rather than nothing.
 */
package com.draledex.bigtoss;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the body of an API GET request.
 */
public class JsonParserUtility {

	/**
	 * The reply's body, or "" when the server can't be reached.
	 */
	public static String readJsonData(String url) {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			in = connection.getResponseCode() < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Codes of 400 and up read the error stream, which can be null when there is no body;
			// the loop then never runs and the result is an empty string.
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			connection.disconnect();
			return body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
