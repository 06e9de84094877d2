package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.draledex.bigtoss.database.DataSource;
import com.draledex.bigtoss.database.Token;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(11)
public class MatchActivity extends Activity implements OnTaskCompleted{
		static long matchSessionStartTime;
		private static String urlPath = "";
		static boolean refreshNeeded = true;
		public static boolean isFromRegistrationPage = false;
		public static boolean isDialogBoxNeeded = false;
		public static boolean isFromDialogBox = false;
		private String currentDateStr;
		private MatchActivity matchActivityObj;
		private ProgressBar matchesProgressBar;
		private String userToken;
		private ModifiedUtilityClass utilityClass;
		private String welcomeMessage = "";
		private Activity activity;

			/* starts loading the featured matches */
		protected void newMethods() {
			matchesProgressBar.setVisibility(View.VISIBLE);
			MatchAsyncTask matchtask = new MatchAsyncTask(matchActivityObj);

			// executeOnExecutor exists only from API 11, so older devices fall back to execute().
			// On 11 and later the thread pool lets this fetch run alongside other AsyncTasks
			// instead of queuing behind them.
			if (Build.VERSION.SDK_INT <= 10) {
			    matchtask.execute();
			} else {
				matchtask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
			    
			}
			
		}

		/**
		 * Renders only days and hours, and days wrap every 30. For example, 90,061,000 ms is 25 h,
		 * which gives 1 day and 1 hour, shown as "01D 01H " with a trailing space.
		 */
		public static String formatTime(long millis) {
		    String output = "00:00";
		 
		    try {
		        long seconds = millis / 1000;
		        long minutes = seconds / 60;
		        
		        long hours = minutes / 60;
		        long days = hours / 24;
		        
		        long sec = seconds % 60;
		        long min = minutes % 60;
		        int hur = (int)(hours % 24);
		        int dayCount = (int)(days % 30);

		        String day = String.valueOf(dayCount);
		        if(sec<10){
		        	String secSTr = "0"+String.valueOf(sec);
		        }
		        if(min<10){
		        	String minSTr = "0"+String.valueOf(min);
		        }

		        if(hur<10){
		        	String hurSTr = "0"+String.valueOf(hur);
		        }

		        if(dayCount<10){
		        	day = "0"+String.valueOf(dayCount);
		        }

		        output = (day) + "D "
		                + (hur >= 10 ? "" + hur : "0" + hur)
		                + "H ";
		        
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return output;
		}
		/**
		 * Sorts newest first by the "displayTime" field. If either entry lacks the field or fails
		 * to parse, the pair compares as equal.
		 */
		public class JsonObjectComparableByDate implements Comparator<JSONObject>{

			@Override
			public int compare(JSONObject lhs, JSONObject rhs) {
				Date lhsDate,rhsDate;
				String lhsDateStr;
				try {
					lhsDateStr = lhs.getString("displayTime");
				DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
				lhsDate = df1.parse(lhsDateStr);

				String rhsDateStr = rhs.getString("displayTime");
				DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
				rhsDate = df2.parse(rhsDateStr);

				if (lhsDate.compareTo(rhsDate)>0)
					//in descending order
					return -1;else
					 if (lhsDate.compareTo(rhsDate)<0) 
						return 1;
					else
					return 0;
				} catch (JSONException e) {
					Log.d("Error ", "JSONException in combineJSONArrays sort section",e);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				return 0;
			
			}

		}
		/**
		 * The caller must pass the ProgressBar itself as the argument, because it is cast and
		 * hidden here.
		 */
		public void onTaskCompleted(Object object){
 			 
			
			    /* disabling the Progress bar once response is received */
			    ProgressBar progress = (ProgressBar)object;
			    progress.setVisibility(View.GONE);
				
				utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
				/* updating this flag after data received for each section */
				utilityClass.isRequestCompleted = true;
				
				Log.d("onTaskCompleted","yes");
				refreshNeeded = false;
				
				/* once user is redirected from registration to match page then this block will execute */
				if(isFromRegistrationPage){
					isFromRegistrationPage = false;
					if(!welcomeMessage.equals("")){
						openDialogBoxWithOkButton(welcomeMessage);	
					}
				}
				if(isDialogBoxNeeded){
					// The finishing check happens only when the callback is posted. The
					// favorite-team prompt still fires 15,000 ms later whatever the activity state
					// is then.
					if(!activity.isFinishing()){
						Handler handler = new Handler();
						Runnable r = new Runnable() {
						     public void run() {
						    	 Log.d("check", "yes");
						    	 
					    	 		openDialogBox("would you like to select your favorite team, you will be awarded 100 karma coins for doing so");						    	 	
						    
						     }
						};
						handler.postDelayed(r, 15000);
						
					}
					
				}
			
		}
		public void openDialogBox(String msg){
	    	// Any early return here leaves isDialogBoxNeeded set, because it is cleared only after
	    	// the dialog is actually shown.
	    	if(msg==null || !(msg.length()>0)){
	    		return;
	    	}
	    	// The data source stays open because the Dismiss handler uses it later to bump the
	    	// token's count.
	    	final DataSource datasource = new DataSource(activity);
	    	datasource.open();
	    	Token dbToken = datasource.getTokenByString(userToken);
	    	// No dialog appears for an unknown token or once the dismiss count is above 2, so a
	    	// user sees the prompt on at most three dismissals.
	    	if(dbToken == null || dbToken.getCount()>2){
	    		return;
	    	}
	    	AlertDialog.Builder builder = new AlertDialog.Builder(ModifiedCustomTabBarActivity.activity);
	        builder.setMessage(msg)
	               .setCancelable(false)
	               .setPositiveButton("Favorite Teams",  new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int id) {
	            	   
	                	isFromDialogBox = true;
		            	Intent i = new Intent(ModifiedCustomTabBarActivity.activity.getApplicationContext(),NewFavoriteTeamActivity.class);
		            	Bundle b = new Bundle();
		            	b.putBoolean("isFromMatchActivity", true);
		            	i.putExtras(b);
		        		ModifiedCustomTabBarActivity.activity.startActivity(i);

	                   }
	               })
	               .setNegativeButton("Dismiss", new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int id) {
	                	   	/* counting how often the user dismissed the dialog */
                		datasource.updateTokenCount(userToken);
	                	   	dialog.dismiss();
	                   }
	               });
	      
	        AlertDialog alertDialog = builder.create();
	        alertDialog.show();
	        isDialogBoxNeeded = false;
	    
	    }
		public void openDialogBoxWithOkButton(String msg){
	    	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(ModifiedCustomTabBarActivity.activity);
	        builder.setMessage(msg)
	               .setCancelable(false)
	               .setPositiveButton("OK",  new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int which) {
	                	   	isFromRegistrationPage = false;
	                        dialog.dismiss();
	                   }
	               }).show();
	               
	    }
		static boolean serverStatus;
		static int upcomingGlobalScrollValue = 0;
		static int resultGlobalScrollValue = 0;
		static int seriesGlobalScrollValue = 0;
	
		public void indicatorCreater(CustomHorizontalScrollView customHSB, LinearLayout mainContainerCtrLL,
				LinearLayout listCtrLL, String type) {
			LinearLayout indicatorCtrLL;
			int scrollValue = 0;
			// An unrecognized type keeps scrollValue at 0, which makes the first dot active.
			if(type.equals("upcoming")){
				scrollValue = upcomingGlobalScrollValue;
			}else if(type.equals("result")){
				scrollValue = resultGlobalScrollValue;
			}else if(type.equals("series")){
				scrollValue = seriesGlobalScrollValue;
			}
			// The indicator row is rebuilt only while the saved offset is inside the list width.
			if(scrollValue<listCtrLL.getMeasuredWidth()){
				// This assumes the last child of the container is the previous indicator row, and
				// that the container has at least one child.
				mainContainerCtrLL.removeViewAt(mainContainerCtrLL.getChildCount()-1);
				indicatorCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams indicatorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				indicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				indicatorCtrLL.setBackgroundResource(R.drawable.buzz_border);
				indicatorCtrLL.setPadding(utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(3));
				indicatorCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
				indicatorCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
				indicatorCtrLL.setLayoutParams(indicatorCtrLLp);
				indicatorCtrLL.setGravity(Gravity.CENTER);
				for (int c = 0; c < listCtrLL.getChildCount(); c++) {
					LinearLayout indicatorCtnLL = new LinearLayout(activity);
					LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
					indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
					// The active dot is the page index of the saved offset. For example, an offset
					// of 720 in a 360-wide scroll view makes dot 2, the third dot, active.
					int currentIndicatorVal = scrollValue/customHSB.getMeasuredWidth();
					if(currentIndicatorVal==c)
						indicatorCtnLL.setBackgroundResource(R.drawable.series_indicator_active);
					else indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
					indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
					indicatorCtrLL.addView(indicatorCtnLL);
				}
				mainContainerCtrLL.addView(indicatorCtrLL);
			}
		}
		
		class MatchAsyncTask extends
				AsyncTask<Object, Void, Object> {
			   private OnTaskCompleted matchesListener;

			/**
			 * Touches a view, so the task must be constructed on the UI thread.
			 */
			public MatchAsyncTask(OnTaskCompleted listener){
				
				/* enabling the Progress bar */
			    matchesProgressBar.setVisibility(View.VISIBLE);
				        
 			    matchesListener=listener;
				  
			}

 			/**
			 * Before starting background thread show the progress bar
			 * */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				    
				/* enabling the Progress bar */
				matchesProgressBar.setVisibility(View.VISIBLE);
				     
 			    Calendar c = Calendar.getInstance();
			    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			    // Stored as "yyyy-MM-dd" for later use by the activity.
			    currentDateStr = df.format(c.getTime());
			    
			    utilityClass.onBuzzPage = false;
 			    utilityClass.onPlayBetPage = false;
 			    utilityClass.onMatchPage = true;
				
				
				}

			/**
			 * In the background, fetching the featured matches as a JSON object
			 * */
			@Override
			protected Object doInBackground(Object... params) {
				/* taking the starting session time */
				matchSessionStartTime = System.currentTimeMillis();
 			
				
				// passing the parameters for connecting web service server
				String[] paramNames = { "token", "api_key" };
				String[] paramValues = { userToken, "1234" };
				String type = "v1.4/match/featured";
				urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
 				String matchesJsonString = "";
 				// The timing covers the network read only up to the parse below. A slow response
 				// of 15,000 ms or more marks the server as slow.
 				Long startTime = System.currentTimeMillis();
				
				matchesJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					
					JSONObject matchesJsonObj = new JSONObject(matchesJsonString);
					
					Long endTime = System.currentTimeMillis();
					Long elapsedTime = endTime - startTime;
					
					/* checking whether server time is less than 15 sec or not */
					if(elapsedTime < 15000){
						serverStatus = true;				
 					}
					else{
						serverStatus = false;
					}
 					
 					return matchesJsonObj;
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// When parsing fails, the params array is returned instead of a JSONObject, so
				// consumers must check the result type.
				return params;
				
			}
		}
	    
		

	}
