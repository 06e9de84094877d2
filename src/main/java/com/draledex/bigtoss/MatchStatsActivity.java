/*
 * Shows one match's right and wrong answer counts as a pie chart in a WebView, plus their total.
 * onCreate builds the request URL from the stored token and the static matchId, sets up the ad
 * banner and title bar, then starts WagonWheelsAsyncTask. That task fetches and parses the JSON
 * off the main thread and sets serverStatus, which onPostExecute checks before rendering.
 * calculateData and MyGraphview turn values into degrees and draw them as consecutive canvas
 * wedges.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchStatsActivity extends Activity 
{
	
	private ModifiedUtilityClass utilityClass;
	/**
	 * Static, so it must be assigned before this activity is created; onCreate reads it into the
	 * request parameters.
	 */
	static String matchId;
	private String userToken;
	private TextView totatAccTextView,totalAccTextTextView;
	private WebView accWebView;
	private Activity activity;
	private Typeface fontBold;
	/**
	 * Per activity, so only this activity's task uses it; onPostExecute clears it after each read.
	 */
	private boolean serverStatus;
	private RelativeLayout adRelativeLayout;
	/**
	 * Static and rebuilt in each onCreate; the background task reads it rather than taking the URL
	 * as a parameter.
	 */
	private static String urlPath="";
	
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Status", activity,"activity");
		
	}	
	
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}	
	@Override
	public void onBackPressed()
	{
		Log.i(" TAG..", "onBackPressed Called");
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content is set; the title layout itself is applied later with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.match_stats);
		
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		activity = this;
	
		
		String[] paramNames = { "token","api_key","match_id" };
		String[] paramValues = { userToken ,"1234",matchId};
		String type = "match/stats";
		
		// Builds the match/stats URL from the parallel name and value arrays, which must stay the
		// same length and order.
		urlPath=utilityClass.getRequestUrl(type,paramNames, paramValues); 
		
		
		adRelativeLayout = (RelativeLayout)activity.findViewById(R.id.adBannerRelativeLayout); 
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(activity);
		String showAds=sharedPreferences.getString("show_ads", "");
		// The preference defaults to an empty string, so ads appear only when "yes" was explicitly
		// stored; any other value hides the banner.
		if(showAds.equals("yes"))
		{
			MMAdView mmAdView;
		    mmAdView = (MMAdView) findViewById(R.id.adView);						      
		    mmAdView.setApid("YOUR_MM_APID");			      	      
		    MMRequest request = new MMRequest();	      	      
		    mmAdView.setMMRequest(request);					      
		    mmAdView.setId(MMSDK.getDefaultAdId());					      
		    mmAdView.getAd();	
		    
		    adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		    adRelativeLayout.setVisibility(RelativeLayout.VISIBLE); 
		    
		}
		else
		{
			adRelativeLayout.setVisibility(RelativeLayout.GONE); 
		}	

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fontBold =  Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");

		TextView windowTitleText =(TextView)findViewById(R.id.window_title_txt);
		windowTitleText.setText("Match Stats".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1.0f,0.0f,1.0f,getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		
		LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this);
		
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				MatchStatsActivity.this.finish();
			}
		});
		
			accWebView = (WebView) findViewById(R.id.accWebView);
			totatAccTextView = (TextView) findViewById(R.id.totalAccTextView);
			totalAccTextTextView = (TextView) findViewById(R.id.totalAccTextTextView);
			new WagonWheelsAsyncTask().execute();
			
	}
	/**
	 * Converts the values in place into pie angles that add up to 360, each proportional to its
	 * share; for {1, 3} the total is 4, giving {90, 270}.
	 */
	private float[] calculateData(float[] data) 
	{
		float total = 0;
		int i;
		for (i = 0; i < data.length; i++) 
			{
			total += data[i];
		}
		// With nothing to share out, the last slot takes the whole circle, so {0, 0} becomes {0,
		// 360} instead of dividing by zero.
		if(total == 0)
		{
			for (i = 0; i < data.length; i++) 
			{
				if(i+1 == data.length)
					data[i]= 360;
				else
					data[i]= 0;				
				
			}
			
			return data;
		}
		for (i = 0; i < data.length; i++) 
		{
			data[i] = (data[i] / total) * 360;
		}
		return data;
	}
	public class MyGraphview extends View 
	{
		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private float[] value_degree;
		private int[] COLORS = { Color.rgb(155,187,89), Color.rgb(192,80,77), Color.WHITE};
		RectF rectf = new RectF(0,0,utilityClass.dynamicScalingForWidth(120),utilityClass.dynamicScalingForWidth(120));//left, top, right, bottom.
		int temp = 0;
		/**
		 * Copies values so later changes to the caller's array do not alter the drawing; at most
		 * three values can be drawn since COLORS has three entries.
		 */
		public MyGraphview(Context context, float[] values) 
		{
			super(context);
			value_degree = new float[values.length];

			for (int i = 0; i < values.length; i++) 
			{
				value_degree[i] = values[i];
			}
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Reset on every draw; otherwise start angles would keep growing across redraws.
			temp = 0;
			for (int i = 0; i < value_degree.length; i++) 
			{
				if (i == 0) 
				{
					paint.setColor(COLORS[i]);
					canvas.drawArc(rectf, 0, value_degree[i], true, paint);
				} 
				else 
				{
					// Each wedge starts where the previous ones ended, with each sweep truncated
					// to whole degrees, so {90.5, 269.5} draws the second wedge from 90.
					temp += (int) value_degree[i - 1]; // increase the distance
					paint.setColor(COLORS[i]);
					canvas.drawArc(rectf, temp, value_degree[i], true, paint);
				}

			}
		}
	}
	
	class WagonWheelsAsyncTask extends AsyncTask<Object,Void,Object> 
	{
		ProgressBar loginProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		@Override
		protected void onPreExecute() 
		{
			loginProgressBar.setVisibility(View.VISIBLE);
			
			totalAccTextTextView.setText("QUESTIONS ANSWERED");
			totalAccTextTextView.setTextColor(activity.getResources().getColor(R.color.pie_chart_total_text));
			totalAccTextTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.MatchStatus));
			
		}

		@Override
		protected Object doInBackground(Object... params) 
		{
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Falls back to the params array, so onPostExecute gets a non-JSON object whenever the
			// download does not parse.
			Object output = params;

			if(cd.isConnectingToInternet())
			{
				String wagonWheelsJsonString = JsonParserUtility.readJsonData(urlPath);
				try
				{
					output = new JSONObject(wagonWheelsJsonString);
					Long elapsedTime=(System.currentTimeMillis() - startTime);
					// A response counts as usable only if it parsed within 10 seconds of the task
					// starting; slower replies are discarded.
					if(elapsedTime<10000)
					{
						serverStatus = true;
					}
					else
					{
						serverStatus = false;
					}
					
				}
				catch (JSONException e)	
				{
					e.printStackTrace();
				}

			}
			else
			{
				serverStatus = false;
				
			}
			return output;
		}

		@Override
		protected void onPostExecute(Object result) 
		{
			// Hidden unconditionally so the spinner stops even when the fetch failed or the data
			// is rejected.
			loginProgressBar.setVisibility(View.INVISIBLE);

			try 
			{
				if(serverStatus)
				{
					serverStatus = false;
					JSONObject matchStatsJsonObject = (JSONObject) result;
					// Only a "success" status is rendered; any other status leaves the chart empty
					// and the total unset.
					if(matchStatsJsonObject.getString("status").equals("success"))
					{
						JSONObject matchStatsJsonDataObject = matchStatsJsonObject.getJSONObject("data");
						String right = matchStatsJsonDataObject.getString("right");
						String wrong = matchStatsJsonDataObject.getString("wrong");
						
						// The counts arrive as strings; a non-numeric value throws
						// NumberFormatException, which is caught below, and nothing is drawn.
						int rightAns = Integer.parseInt(right);
						int wrongAns = Integer.parseInt(wrong);
						
						
						// Chart.js is loaded from the app assets, and the two counts are spliced
						// into pieData as the Right and Wrong slices.
						String acchtml ="<!doctype html><html><head><title>Radar Chart</title><script src=\"file:///android_asset/Chart.js\"></script><meta name = \"viewport\" content = \"initial-scale = 1, user-scalable = no\"><style>*{overflow:hidden;}</style></head>" +
								"<body><canvas id=\"canvas\" data-type=\"Pie\" width=\"170\" height=\"170\" style=\"width: 170px; height: 170px;\"></canvas>" +
								"<script>var pieData = [{value: "+rightAns+",color:\"#4F81BD\", label:\"Right\", labelFontColor:\"#000\"},{ value : "+wrongAns+",color : \"#C0504D\", label:\"Wrong\"}];var myPie = new Chart(document.getElementById(\"canvas\").getContext(\"2d\")).Pie(pieData);</script></body></html>";
						
						accWebView.getSettings().setJavaScriptEnabled(true);
						accWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
					
						accWebView.loadDataWithBaseURL("file:///android_asset/",acchtml,"text/html","utf-8","");
						// For example, 7 right and 3 wrong shows "10 " with a trailing space.
						int totalVal = rightAns+wrongAns;
						totatAccTextView.setText(String.valueOf(totalVal)+" ");
						
						totatAccTextView.setTextColor(activity.getResources().getColor(R.color.pie_chart_total));
						totatAccTextView.setTextSize((float) 23.0);
					}
					
					
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
		}

	}
	
}
