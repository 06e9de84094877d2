package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PlayFragment extends Fragment implements ScrollViewListener,OnTaskCompleted{
	
	ProgressBar loadingProgressBar;
	
	/**
	 * These statics are shared by every instance and by both task types.
	 */
	private static String urlPath = "";
	private static boolean serverStatus;
	
	private static String lastChildTime = "";
	
	private ViewGroup container;
	private String userToken;
	static String matchId;
	private TextView newTxt;
	private TextView time_string;
	
	
	@Override
	public void onTaskCompleted(Object o) {
		// The argument must be a ProgressBar; any other object throws ClassCastException.
		ProgressBar progressBar = (ProgressBar) o;
		progressBar.setVisibility(View.GONE);
		UtilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		UtilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted","yes");
	}
	
	public class LoadMoreItemsAsyncTask extends
			AsyncTask<Object, Void, Object> {
		
		
		@Override
		protected void onPreExecute() {
			loadingProgressBar.setVisibility(View.VISIBLE);

		}
		
		@Override
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(getActivity());
			if (cd.isConnectingToInternet()) {
				 String commentJsonString;
				 String[] paramNames ={ "token", "api_key", "time"};
				 // Only spaces in the timestamp are encoded; other characters go into the URL
				 // unchanged.
				 String[] paramValues = {userToken, "1234",lastChildTime.replaceAll(" ", "%20")};
				 String urlType = "match/comments";
				 urlPath = UtilityClass.getRequestUrl(urlType, paramNames, paramValues);
				 commentJsonString = JsonParserUtility.readJsonData(urlPath);
				 
				try {
					JSONObject buzzJsonObject = new JSONObject(commentJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// responses slower than 10 seconds mark the server as slow
					if (elapsedTime < 10 * 1000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return buzzJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else {
				serverStatus = false;
			}
			// With no connection, or a response that is not valid JSON, the task returns its own
			// params array, so appendBuzzData receives that array instead of a JSONObject.
			return params;	
		}
		
		@Override
		protected void onPostExecute(Object result) {
			appendBuzzData(result);
			loadingProgressBar.setVisibility(View.GONE);
		}
	}
	
	class PlayAsyncTask extends AsyncTask<Object, Void, Object[]> {
		
		ProgressDialog dialog;
		/**
		 * This initializer runs before the constructor body, so the task must be created while the
		 * fragment is attached to its activity.
		 */
		ProgressBar matchesProgressBar = (ProgressBar) getActivity()
				.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted matchesListener;
		
		public PlayAsyncTask(OnTaskCompleted listener) {
			
			matchesProgressBar.setVisibility(View.VISIBLE);
			this.matchesListener = listener;
			
		}
		
		@Override
		protected void onPreExecute() {
			matchesProgressBar.setVisibility(View.VISIBLE);
			
			LinearLayout backBtnForPlayCtrLL=(LinearLayout)getActivity().findViewById(R.id.left_logo_ctr);
			// Clearing first keeps repeated runs from stacking several back icons.
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			ImageView backImage=new ImageView(container.getContext());
			
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			
			backImage.setBackgroundResource(R.drawable.back_btn);		
			backImage.setLayoutParams(backImagep);			
			backBtnForPlayCtrLL.addView(backImage);
			
			backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
				
					UtilityClass.onPlayBetPage = false;
					getActivity().finish();	
				}		
				
			});
			
			
		}
		
		@Override
		protected Object[] doInBackground(Object... params) {
			Log.i("log here ==========>","on myfrg doInit ");
			Log.i("Server Call ==========>","This is Server Call");
			
			long startTime = System.currentTimeMillis();
			
			String commonPlayJsonString;
			String[] paramNames ={ "token", "api_key", "match_id"};
			String[] paramValues = {userToken, "1234", matchId};
			urlPath = "";
			
			try {
				String type = "";
				// Only slot 0 is filled; slots 1 and 2 stay null.
				Object[] obj = new Object[3];
				// Any isActive value other than 1, 2 or 3 leaves type empty, and the request is
				// still built with it.
				if (PlayFragmentActivity.isActive == 1)
				{
					  type = "match/play";
					  Log.i("page1","SERVER call----------------------------");
				} else if (PlayFragmentActivity.isActive == 2) {
					     type = "match/info";
					     Log.i("page2","SERVER call----------------------------");
				} else if (PlayFragmentActivity.isActive == 3) {
						 type = "match/mini-scorecard";
						  Log.i("page3","SERVER call----------------------------");
				}
				
				urlPath = UtilityClass.getRequestUrl(type, paramNames,paramValues);
				commonPlayJsonString = JsonParserUtility
						.readJsonData(urlPath);
				JSONObject playJsonObject = 
						new JSONObject(commonPlayJsonString);
				Long elapsedTime = System.currentTimeMillis() - startTime;
				
				// The elapsed time covers both the request and the JSON parse; this task allows 15
				// seconds, against 10 for comments.
				if (elapsedTime < 15 * 1000)
				{
					serverStatus = true;
				} else 
				{
					serverStatus = false;
				}
					
				obj[0] = playJsonObject;
				return obj;
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			// On any exception the raw params array is returned instead of the three-slot array
			// built above.
			return params;
		}
		
	}
	class MyCount extends CountDownTimer{
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		
		}
		public void onPause() {
			onPause();
		}
		@Override
		public void onTick(long millisUntilFinished) {
			newTxt.setText("" + formatTime(millisUntilFinished));
			time_string.setText("TILL THE MATCH STARTS");
			
		}
		@Override
		public void onFinish() {
			onStop();
		}

	}
	
	
}
