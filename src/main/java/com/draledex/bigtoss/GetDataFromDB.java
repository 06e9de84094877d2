/*
 * Fetches a text payload with a body-less POST to a PHP script relative to the API base.
 */
package com.draledex.bigtoss;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetDataFromDB {
	
	public String getImageURLAndDesciptionFromDB()
	{
		// A non-2xx status makes BasicResponseHandler throw, so any failure returns the literal
		// string "error", indistinguishable from a body of "error".
		String result = "";
		
		try 
		{        
			HttpClient httpclient = new DefaultHttpClient();
			try
			{
			HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "../test/getImageUrlsAndDescription.php");
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            String response = httpclient.execute(httppost, responseHandler); 
            result = response.toString();
			}
			finally
			{
				// Runs whether or not execute throws, so connections are released on every path.
				httpclient.getConnectionManager().shutdown();
			}
		} 
		catch (Exception e)
		{
			System.out.println("ERROR : " + e.getMessage());
			result = "error"; 
		}
		
		return result;
	}
}
