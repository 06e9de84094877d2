/*
 * Stand-in for Google Play services' GoogleAuthUtil: it gives an OAuth2 token for the stand-in
 * Google account (stubs/social.json), the same one for the same account and scope.
 */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import social.StandinAccounts;

public final class GoogleAuthUtil {

	public static String getToken(Context context, String accountName, String scope)
			throws IOException, UserRecoverableAuthException, GoogleAuthException {
		if (accountName == null || !accountName.equals(StandinAccounts.get("google").optString("email"))) {
			throw new GoogleAuthException("BadUsername");
		}
		return "standin." + UUID.nameUUIDFromBytes((accountName + " " + scope).getBytes("UTF-8"));
	}
}
