/*
 * Stand-in for the Facebook SDK 3.x WebDialog (its app-requests dialog): showing it sends the
 * app request to the ids it was given at once, keeps it in `sent`, and completes with the request
 * id and those ids, as the dialog does when the user sends.
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;

public class WebDialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	/** Builds the dialog that sends app requests; its parameters hold "to", "message", "title". */
	public static class RequestsDialogBuilder {
		private final Session session;
		private final Bundle parameters;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.session = session;
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(session, parameters, listener);
		}
	}

	/** The app requests sent: their parameters, with the request id under "request". */
	public static final List<Bundle> sent = new ArrayList<Bundle>();

	private final Session session;
	private final Bundle parameters;
	private final OnCompleteListener listener;

	private WebDialog(Session session, Bundle parameters, OnCompleteListener listener) {
		this.session = session;
		this.parameters = parameters;
		this.listener = listener;
	}

	public void show() {
		if (session == null || !session.isOpened()) {
			listener.onComplete(null, new FacebookException("The session is not open"));
			return;
		}
		Bundle values = new Bundle();
		Bundle request = new Bundle(parameters);
		synchronized (sent) {
			values.putString("request", String.valueOf(sent.size() + 1));
			request.putString("request", values.getString("request"));
			sent.add(request);
		}
		String[] ids = parameters.getString("to", "").split(",");
		for (int i = 0; i < ids.length; i++) {
			values.putString("to[" + i + "]", ids[i].trim());
		}
		listener.onComplete(values, null);
	}
}
