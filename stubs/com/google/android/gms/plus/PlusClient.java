/*
 * Stand-in for Google Play services' PlusClient: it connects at once as the stand-in Google
 * account (stubs/social.json), calling onConnected later on the main thread as the real client
 * does, and gives that account's name and profile while connected.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.model.people.Person;

import social.StandinAccounts;

public class PlusClient {

	public interface OnAccessRevokedListener {
		void onAccessRevoked(ConnectionResult status);
	}

	/** Builds a client; its connections never fail, so the failure listener is never called. */
	public static class Builder {
		private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
		}

		/** The app activity types the client may write; the stand-in writes none. */
		public Builder setActions(String... actions) {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(callbacks);
		}
	}

	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private boolean connecting, connected;

	private PlusClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		if (connecting || connected) {
			return;
		}
		connecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (connecting) {
					connecting = false;
					connected = true;
					callbacks.onConnected(null);
				}
			}
		});
	}

	public void disconnect() {
		connecting = false;
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public String getAccountName() {
		return connected ? StandinAccounts.get("google").optString("email") : null;
	}

	public Person getCurrentPerson() {
		return connected ? new Person(StandinAccounts.get("google")) : null;
	}
}
