/*
 * The stand-in accounts the sign-in and social stand-ins (Facebook, Google+, Twitter) answer as,
 * and the device's contacts (device.Contacts), read once from /social.json on the class path
 * (stubs/social.json). Not part of any outside SDK.
 */
package social;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StandinAccounts {

	private static JSONObject accounts;

	/** The part of the data file for one service: "facebook", "google", "twitter" or "contacts". */
	public static synchronized JSONObject get(String service) {
		try {
			if (accounts == null) {
				InputStream in = StandinAccounts.class.getResourceAsStream("/social.json");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
				accounts = new JSONObject(out.toString("UTF-8"));
			}
			return accounts.getJSONObject(service);
		} catch (Exception e) {
			throw new IllegalStateException("social.json can't be read", e);
		}
	}
}
