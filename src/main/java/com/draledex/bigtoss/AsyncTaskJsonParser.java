package com.draledex.bigtoss;

import android.os.AsyncTask;

/**
 * Reads the body of an API GET request (the URL given to execute) off the UI thread.
 */
public class AsyncTaskJsonParser extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... urls) {
		return JsonParserUtility.readJsonData(urls[0]);
	}
}
