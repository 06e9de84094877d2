/*
 * Stand-in for the Facebook SDK 3.x RequestBatch: graph Requests sent together, answered in the
 * order they were added.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class RequestBatch {

	private final List<Request> requests = new ArrayList<Request>();

	public void add(Request request) {
		requests.add(request);
	}

	public void executeAsync() {
		for (Request request : requests) {
			request.executeAsync();
		}
	}
}
