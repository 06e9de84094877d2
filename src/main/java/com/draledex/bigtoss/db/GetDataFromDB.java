/*
 * Sends an empty POST to a PHP script under UtilityClass.API_BASE and blocks until the response
 * body comes back as a string. It returns the literal "error" if the request throws or the status
 * is not a success.
 */
package com.draledex.bigtoss.db;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetDataFromDB {

	public String getImageURLAndDesciptionFromDB() {
		String result;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpPost httppost = new HttpPost(
					com.draledex.bigtoss.UtilityClass.API_BASE + "../test/getImageUrlsAndDescription.php");
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			result = httpclient.execute(httppost, responseHandler);
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			result = "error";
		} finally {
			// This runs on both the success and the error path, so the client's connections are
			// released after every call.
			httpclient.getConnectionManager().shutdown();
		}
		return result;
	}

}
