/*
 * Shows one team's squad for a match. onCreate builds the request URL from the user token and the
 * team and match ids passed in the launching intent, shows or hides the banner ad, and puts a
 * refresh icon in the title bar. It then starts a load task, and each tap on the icon starts
 * another one. The task clears the title bar and the list on the UI thread, fetches and parses the
 * squad JSON in the background, then draws the team logo, the team code and one row per player
 * with the player's roles. The activity and its task share urlPath, the fonts, the image loader
 * and the list container.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SquadsListActivity extends Activity {
	/**
	 * Set in onCreate and read by every load task. Because it is static, all instances of this
	 * activity share it and the most recent onCreate wins.
	 */
	private static  String urlPath ="";
	static String teamId;
	static String matchId;
	static ProgressDialog squadListProgressDialog;
	/**
	 * Scratch text rebuilt for each player in onPostExecute and then copied into that player's
	 * roles view.
	 */
	static String roles="";
	/**
	 * Each load task keeps its own flag of the same name, so this field is not read or written
	 * by it.
	 */
	private  static boolean serverStatus ;
   
	private String userToken;
    private LinearLayout topTabsCtrLL;
    private LinearLayout squadsListCtrLL;
    private Typeface font;
	private JSONArray playersJsonArray;
	private Typeface fontBold;
	private ImageLoader imageLoader;
	
	private Activity activity;
	private ModifiedUtilityClass utilityClass;
	private RelativeLayout adRelativeLayout;
	
	
	/**
	 * Adds a refresh icon, 15 scaled units square, to the top bar. It gives the icon the id
	 * R.id.refresh, which is how onCreate finds it to attach the click listener, so onCreate must
	 * call this before that lookup.
	 */
	public void addRefreshButtonOnTopBar() {
		
		// Refresh image button
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));

	}
	
	@Override
	protected void onPause() {
		super.onPause();	
       
	}
	
	@Override
    public void onResume() {
        super.onResume();
       
    }
	
	 @Override
	    protected void onStart() {
	        super.onStart();
	         // Reports the screen as "Match/Squads". onStop closes the same providers, so each
	         // visible period is reported as one start/stop pair.
	         utilityClass.onStartAnalyticsServerCall("google","flurry", "Match/Squads", this, "activity");
	   }
	 
	    @Override
	    protected void onStop() {
	    	super.onStop();
	    	utilityClass.onStopAnalyticsServerCall("google","flurry", this);
	    }

	@Override
	 public void onBackPressed() 
    {
		super.onBackPressed();
		finish();
    }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order of steps matters. utilityClass, activity, the fonts and urlPath must all be
		// set before the first task is created at the end, because the task's field initialiser
		// and callbacks read them.
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(getApplicationContext(), this);
        // A window feature must be requested before setContentView. The custom title layout itself
        // is applied after it, further down.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.squad_layout);
		utilityClass = new ModifiedUtilityClass(this);
		activity=this;
		userToken = utilityClass.getToken();

		// getExtras returns null when the intent carries no extras, so the launcher must supply
		// both ids. An absent key yields null, which is then passed into the request parameters.
		Bundle b = getIntent().getExtras();
		teamId = b.getString("SquadsListActivityTeamId");
		matchId = b.getString("SquadsListActivityMatchId");
		
		String[] paramNames = {"token", "api_key", "match_id", "team_id"};
		String[] paramValues = {userToken,"YOUR_API_KEY", matchId, teamId};
		final String type = "match/squad";
		// Names and values are paired by index, so both arrays must keep the same order and
		// length.
		urlPath = utilityClass.getRequestUrl(type,paramNames,paramValues);
		
		adRelativeLayout = (RelativeLayout) activity.findViewById(R.id.adBannerRelativeLayout);
		SharedPreferences sharePrefMain = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// Ads are shown only when the stored preference is exactly "yes". An absent preference
		// reads as "", so the banner is set to GONE and takes no space.
		if (sharePrefMain.getString("show_ads", "").equals("yes")) {
			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			adView.setApid("YOUR_MILLENNIAL_APID");

			MMRequest request = new MMRequest();
			adView.setMMRequest(request);
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();
			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			adRelativeLayout.setVisibility(View.GONE);
		}
		
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		
		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
		// Empties the top bar first, so the refresh icon is the only view in it.
		topTabsCtrLL.removeAllViews();
		addRefreshButtonOnTopBar();
		
		ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.refresh);
		refreshImageBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Each tap starts a new task. The list is emptied before rows are drawn, so rows are
				// replaced rather than appended.
				new SquadsListActivityAsyncTask().execute();
			}
		});
		
		
		
		// First load. Later loads come only from the refresh icon.
		new SquadsListActivityAsyncTask().execute();
	
	}
	
	/**
	 * The task runs in three phases. onPreExecute resets the title bar and list on the UI thread,
	 * doInBackground fetches and parses off the main thread, and onPostExecute draws. The result
	 * is the parsed JSONObject on success and the task's empty params array otherwise.
	 */
	class SquadsListActivityAsyncTask extends AsyncTask<Object, Void, Object> {

		/**
		 * This runs when the task is constructed, so the content view must already be set. Both
		 * places that create a task do so after setContentView.
		 */
		ProgressBar loginProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);
		/**
		 * Set by doInBackground and read and reset by onPostExecute of this task only. The result
		 * is treated as a JSONObject only while this is true.
		 */
		private boolean serverStatus;

		@Override
		protected void onPreExecute() {
			loginProgressBar.setVisibility(View.VISIBLE);
			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			// The back container is emptied before a new back image is added, so repeated
			// refreshes do not stack icons.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
			windowTitleText
					.setText("Squads".toUpperCase());
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.Head_name));
			windowTitleText.setShadowLayer(1, 0, 1, 
					getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(
					R.color.white));
			
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);

			backBtnCtrLL.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					finish();
				}
			});
			
			squadsListCtrLL = (LinearLayout) findViewById(R.id.squad_list_ctr);
			squadsListCtrLL.removeAllViews();
		}

		@Override
		protected Object doInBackground(Object... params) {
			JSONObject o1;
			// Timing starts before the connection check, so the measured time covers both the read
			// and the parse.
			long startTime = System.currentTimeMillis();
		    ConnectionDetector cd = new ConnectionDetector(activity);
			if(cd.isConnectingToInternet()){
		    	String squadsJsonString = JsonParserUtility.readJsonData(urlPath);		    	
		    	try {
					 o1 = new JSONObject(squadsJsonString);	
					 Long elapsedTime = System.currentTimeMillis() - startTime;  
					// Responses slower than 10 seconds are treated as a server failure
					if(elapsedTime < 10000) {	
						serverStatus = true; 
						return o1;
						
					} else {
						// A late response is still returned but marked as failed. For example,
						// 12000 ms elapsed is not below 10000, so onPostExecute discards the data
						// and shows the toast.
						serverStatus = false; 
						return o1;
					}
				} catch (JSONException e) {
					// On a parse failure the flag keeps its initial false, since every execute
					// uses a new task, and control falls through to return params.
					e.printStackTrace();
				}
		    } else {
		    	 serverStatus = false;  				
			}
			// With no connection or a parse failure, the result is the empty params array.
			// onPostExecute never casts it, because the flag is false.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
		// The spinner is hidden before any parsing, so it also disappears when the catch below is
		// taken.
		loginProgressBar.setVisibility(View.INVISIBLE);
		try {
			if(serverStatus) {	
				// The flag is reset as soon as it is read.
				serverStatus = false;			
				JSONObject squadsJsonObject = (JSONObject)result;
				// Expected shape: a "data" object with "code", "logo" and a "players" array whose
				// items have "name" and a "roles" array. Any missing key throws and is caught
				// below, which leaves rows already added in place.
				JSONObject squadJsonDataObject = squadsJsonObject.getJSONObject("data");
				String teamCode = squadJsonDataObject.getString("code");
				String teamLogoPath = squadJsonDataObject.getString("logo");
				
				ImageView logoImageView = (ImageView) findViewById(R.id.team_flag_img);
				LinearLayout.LayoutParams logoImageViewp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(36),
						utilityClass.dynamicScalingForWidth(18));
				logoImageView.setLayoutParams(logoImageViewp);

				// An empty logo path shows the heart icon. Otherwise the loader shows the image at
				// 36 by 36 scaled units, with the profile drawable as placeholder.
				if (!(teamLogoPath.equals(""))) {
					imageLoader.DisplayImage(teamLogoPath,
							logoImageView,
							utilityClass.dynamicScalingForWidth(36),
							utilityClass.dynamicScalingForWidth(36),
							R.drawable.profile_image2x);
				} else {
					logoImageView.setBackgroundResource(R.drawable.icon_heart);
				}
				
				TextView teamCodeTextView = (TextView) findViewById(R.id.team_name);
				teamCodeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.squad_team_14));
				teamCodeTextView.setShadowLayer(1, 0, 1, 
						activity.getResources().getColor(R.color.scoreColor));
				// For example, a code of "XYZ" is shown as "XYZ SQUAD".
				teamCodeTextView.setText(teamCode+" SQUAD");
				teamCodeTextView.setTypeface(fontBold);
				
				
				// Two quick taps start two tasks, and both onPreExecute calls run before either
				// task finishes. Clearing again here stops the second finished task from appending
				// its rows after the first one's.
				squadsListCtrLL.removeAllViews();
				playersJsonArray = squadJsonDataObject.getJSONArray("players");
				
				for(int i=0; i<playersJsonArray.length(); i++) {
					
					JSONObject playerJsonObj = playersJsonArray.getJSONObject(i);

					String playerName = playerJsonObj.getString("name");
				    JSONArray rolesJsonArray = playerJsonObj.getJSONArray("roles");
				    // Reset for each player, so an empty roles array gives "" rather than the
				    // previous player's roles.
				    roles=""; 
					// Joins the roles with ", ". For example, ["Batsman", "Bowler"] becomes
					// "Batsman, Bowler", and one role gives just that role.
					for(int j=0; j<rolesJsonArray.length(); j++) {
						if(j==0) {
							roles = rolesJsonArray.getString(j);
						} else {
							roles += (", " + rolesJsonArray.getString(j));
						}					    
				     }		


					// Each row is a bordered horizontal container: a jersey icon on the left, then
					// a vertical column with the name above the roles.
					LinearLayout squadCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams squadCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					squadCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(4),
							utilityClass.dynamicScalingForWidth(2),
							utilityClass.dynamicScalingForWidth(4),
							utilityClass.dynamicScalingForWidth(2));
					squadCtrLL.setLayoutParams(squadCtrLLp);
					squadCtrLL.setBackgroundResource(R.drawable.buzz_border);
					squadCtrLL.setGravity(Gravity.CENTER_VERTICAL);
					squadCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					squadCtrLL.setPadding(0, 
							utilityClass.dynamicScalingForWidth(4),
							0,
							utilityClass.dynamicScalingForWidth(4));
					// Adding jersey icon
					ImageView image = new ImageView(activity);
					LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(30),
							utilityClass.dynamicScalingForHeight(30));
					imageParams1.leftMargin = utilityClass
							.dynamicScalingForWidth(5);
					image.setLayoutParams(imageParams1);
					image.setBackgroundResource(R.drawable.jersey_gray2x);
					squadCtrLL.addView(image);

					// Adding player name and roles display
					// layout
					LinearLayout playerDescCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams playerDescCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					playerDescCtrLLp.leftMargin = utilityClass
							.dynamicScalingForWidth(5);
					playerDescCtrLL.setLayoutParams(playerDescCtrLLp);
					playerDescCtrLL.setOrientation(LinearLayout.VERTICAL);

					// Adding player name

					TextView playerNameText = new TextView(activity);
					LinearLayout.LayoutParams playerNameTextp = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					
					playerNameText.setText(playerName);
					playerNameText.setTypeface(fontBold);
					playerNameText.setTextColor(activity
							.getResources().getColor(
									R.color.scoreColor));
					playerNameText.setShadowLayer(1, 0, 1,
							activity.getResources()
									.getColor(R.color.white));
					playerNameText.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									R.dimen.squad_team_11));
					playerNameText
							.setLayoutParams(playerNameTextp);
					playerDescCtrLL.addView(playerNameText);

					// Adding player roles
					TextView playerRolesText = new TextView(activity);
					LinearLayout.LayoutParams playerRolesTextp = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					playerRolesText.setText(roles);
					playerRolesText.setTypeface(font);
					playerRolesText.setTextColor(activity
							.getResources().getColor(
									R.color.dark_grey));
					playerRolesText.setShadowLayer(1, 0, 1,
							activity.getResources()
									.getColor(R.color.white));
					playerRolesText.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									R.dimen.squad_team_11));
					playerRolesText
							.setLayoutParams(playerRolesTextp);
					playerDescCtrLL.addView(playerRolesText);

					// Adding playerDescCtrLL
					// to squadCtrLL
					squadCtrLL.addView(playerDescCtrLL);
					// Rows are appended in the order of the players array.
					squadsListCtrLL.addView(squadCtrLL);
				}
			} else {
				// Shown when there was no connection, the response failed to parse, or it took 10
				// seconds or more.
				Toast.makeText(activity, "Unable to load squad", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} 			
	}
 }
}
