package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("NewApi")
public class ModifiedProfileActivity extends FragmentActivity implements
		ScrollViewListener, OnTaskCompleted{

	class facebookfriendsandLoginData extends AsyncTask<Object, Void, Object>{
		
		@Override
        protected void onPreExecute() {
        }
	
		@Override
		protected Object doInBackground(Object... params) {
            // Taken before the read, so the 10-second limit covers the network fetch as well as
            // the parsing.
            final long startTime =  System.currentTimeMillis();
			Object json;
			String jsonStr = JsonParserUtility.readJsonData(urlPath);
			try {
				json = new JSONObject(jsonStr);
                // a response slower than 10 seconds counts as a server failure
                Long totaltime = System.currentTimeMillis() - startTime;
                if (totaltime < 10000L)
                {
                    serverStatus =  true;
                    Log.i("total1 time =>", totaltime +" < 10000");
                }
                else {
                    serverStatus =  false;
                    Log.i("total2 time =>", totaltime +" > 10000");
                }
			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse failure the params array is returned and serverStatus keeps its
				// previous value.
				json = params;
			}
			return json;
		}

		@Override
		protected void onPostExecute(Object json) {
            try {
                if (serverStatus) {
                    serverStatus = false;
                    JSONObject FacebookJsonObject = (JSONObject) json;
                if (FacebookJsonObject.getString("status").equals("success")) {
                    // Throws unless "data" is a JSON object, so the icon changes only when status
                    // is success and data is present. The exception is caught below.
                    FacebookJsonObject.getJSONObject("data");
                    facebook_img.setImageResource(R.drawable.yellow_facebook_active_btn);
                    }
                }
        }
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	}
	/**
	 * Same flow as the Facebook task, but marks the Twitter icon active.
	 */
	class twitterfriendsandLoginData extends AsyncTask<Object, Void, Object>{
		
		@Override
        protected void onPreExecute() {
        }
	
		@Override
		protected Object doInBackground(Object... params) {
            final long startTime =  System.currentTimeMillis();
			Object json;
			String jsonStr = JsonParserUtility.readJsonData(urlPath);
			try {
				json = new JSONObject(jsonStr);
                // a response slower than 10 seconds counts as a server failure
                Long totaltime = System.currentTimeMillis() - startTime;
                if (totaltime < 10000L)
                {
                    serverStatus =  true;
                    Log.i("total1 time =>", totaltime +" < 10000");
                }
                else {
                    serverStatus =  false;
                    Log.i("total2 time =>", totaltime +" > 10000");
                }
			} catch (JSONException e) {
				e.printStackTrace();
				json = params;
			}
			return json;
		}

		@Override
		protected void onPostExecute(Object json) {
            try {
            if (serverStatus) {
                serverStatus = false;
				// The cast throws for the params array returned after a parse error, and the catch
				// below absorbs it.
				JSONObject twitterSettingsJsonObject = (JSONObject) json;
				if (twitterSettingsJsonObject.getString("status").equals("success")) {
					twitterSettingsJsonObject.getJSONObject("data");
					twiter_img.setImageResource(R.drawable.yellow_twitter_active_btn);
				}
            }
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Both tasks read this same path.
	 */
	private static String urlPath="";
	private ImageView twiter_img, facebook_img;
	/**
	 * Static and shared by both tasks. Each onPostExecute clears it, so a result is shown only
	 * after a fresh timed parse sets it again.
	 */
	static boolean serverStatus;
}
