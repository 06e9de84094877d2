/*
 * Fetches a match's friends and global leaderboards from the server and builds the chosen list by
 * hand as nested LinearLayouts inside the inflated layout. onCreate reads the user token, the
 * match id extra and the page index, then styles header views that live in the host activity.
 * onCreateView inflates the page, clears the top tabs and starts LeaderBoardAsyncTask, which
 * requests both responses off the main thread. Its onPostExecute passes one response to
 * createLeaderBoardDetails, and five seconds later onTaskCompleted hides the progress bar and sets
 * the utility's completion flags. The background result reaches the main thread through the task's
 * return array and the serverStatus flag.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Leaderboard page for one match. One instance is created per pager page, and mCurrentPage picks
 * which response it renders. The static fields (matchId, urlPath, activity) are shared by every
 * instance on screen; each page keeps its own serverStatus.
 */
public class MatchLeaderBoardFragment extends Fragment implements OnTaskCompleted{
	/**
	 * Containers filled or cleared while rendering; mainLeaderboardContainerLL gets one child per
	 * user, and row clicks rely on that.
	 */
	private LinearLayout topTabsCtrLL,mainLeaderboardContainerLL,matchNameCtrLL;
	/**
	 * Holds the URL of the most recent request; it is reset to empty before each URL is built.
	 */
	private static String urlPath = "";
	private View v;private ViewGroup container;
	/**
	 * The "users" array of the last rendered response. Row click listeners read this field when
	 * tapped, not when created, so a later render changes what an older row resolves to.
	 */
	private JSONArray listJsonArray;
	/**
	 * Written in doInBackground and read then reset in onPostExecute; it is false on a new
	 * instance, so an empty result array is not indexed unless this run set it true.
	 */
	private boolean serverStatus;
	private TextView leaderboardStaticText,leaderboardMatchNameTextView;
	private Typeface fontBold,font;
	/**
	 * Created in onCreateView, so createLeaderBoardDetails works only after the view has been
	 * created.
	 */
	private ImageLoader imageLoader;
	/**
	 * Sponsor banner view found in the host activity's layout, not in this fragment's view.
	 */
	private ImageView sponsoradBaner;
	/**
	 * Overwritten only when the intent carries extras; without them the value from any earlier
	 * assignment is kept and sent as "match_id".
	 */
	static String matchId;
	/**
	 * Read once in onCreate and sent as the "token" parameter of both requests.
	 */
	private String userToken;
	private ModifiedUtilityClass utilityClass;
	/**
	 * Set in onCreate and cleared in onDestroy only when it still refers to this fragment's
	 * activity.
	 */
	public static Activity activity;
	/**
	 * Page index from the "current_page" argument; only onPostExecute reads it.
	 */
	int mCurrentPage;
	static ProgressDialog matchLeaderboardProgressDialog;
	
	/**
	 * Runs before onCreateView. Every activity.findViewById call here expects the id in the host
	 * activity's layout; a missing id returns null and the next call on it throws.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Built first because the token, the scaling helper and later the click flags all come
		// from this object.
		utilityClass = new ModifiedUtilityClass(getActivity());
		activity = getActivity();
		
		userToken=utilityClass.getToken();
		
		// Match central passes the match in this extra; the old match screen sets the static
		// matchId before starting the leaderboard, with no extras. matchId is static, so both
		// pages request the same match.
		Bundle extras = getActivity().getIntent().getExtras();
		// With no extras the intent's getExtras returns null, and matchId keeps its old value.
		if (extras != null) {
			matchId=extras.getString("MatchLeaderBoardFragmentMatchId");
		}
		
		// Full width; the height comes from the utility's width scaling of 29, the same height the
		// sponsor image is loaded at later.
		sponsoradBaner=(ImageView)activity.findViewById(R.id.series_sponsor_add_baner);
		LinearLayout.LayoutParams sponsoradBanerp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(29));
		sponsoradBaner.setLayoutParams(sponsoradBanerp);
		
		// getArguments returns null when the fragment was created without arguments, and
		// data.getInt at the end of this method would then throw, so the creator must set
		// arguments.
		Bundle data = getArguments();
		
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

		// Thin vertical separator in the host layout, 2 scaled units wide with 1 scaled unit of
		// margin above and below.
		LinearLayout leftVerSepCtrLL=(LinearLayout)activity.findViewById(R.id.left_ver_sep_ctr);
		LinearLayout.LayoutParams leftVerSepCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(2), LayoutParams.MATCH_PARENT);
		leftVerSepCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(1);
		leftVerSepCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(1);
		leftVerSepCtrLL.setLayoutParams(leftVerSepCtrLLp);
		
		LinearLayout karmaDescCtrLL=(LinearLayout)activity.findViewById(R.id.karma_desc_ctr);
		karmaDescCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(7));
		
		// Both typefaces are loaded again in onCreateView, replacing these instances.
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		
		leaderboardStaticText = (TextView) activity.findViewById(R.id.leaderboard_static_text);
		leaderboardStaticText.setTypeface(font);
		// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
		// scaling it a second time; the same pattern is used for every text size in this class.
		leaderboardStaticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
		leaderboardStaticText.setShadowLayer((float) 1, 0, 1, activity.getResources().getColor(R.color.scoreColor));

		leaderboardMatchNameTextView = (TextView) activity.findViewById(R.id.leaderboard_match_name_text);
		leaderboardMatchNameTextView.setTypeface(fontBold);
		leaderboardMatchNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_16));
		leaderboardMatchNameTextView.setShadowLayer((float) 1,0, 1, activity.getResources().getColor(R.color.scoreColor));
		
		TextView leaderboardDescStaticTextView = (TextView) activity.findViewById(R.id.leaderboard_desc_static_text);
		leaderboardDescStaticTextView.setTypeface(font);
		leaderboardDescStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.shop_more_8));
		leaderboardDescStaticTextView.setShadowLayer((float) 1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
		
		// Read last; a missing key yields 0.
		mCurrentPage = data.getInt("current_page", 0);
	}

	/**
	 * container is kept for onPreExecute, which builds the back button image from its context, so
	 * this fragment must be placed in a parent view group.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		this.container=container;
		
		// Inflated before the task is created, because the task's progress bar field is looked up
		// in v during construction.
		v=inflater.inflate(R.layout.match_leaderboard_fragment, container,false);

		// The window title belongs to the host activity, so every page that creates its view sets
		// it again.
		TextView windowTitleText=(TextView)getActivity().findViewById(R.id.window_title_txt);
		windowTitleText.setText("Leaderboard".toUpperCase());
		windowTitleText.setShadowLayer((float) 1,0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		
		// Loads sponsor and profile images for the rows; it is given both the application context
		// and the activity.
		imageLoader = new ImageLoader(container.getContext()
				.getApplicationContext(),getActivity());

		// The typefaces are also created in onCreate, so the header views styled there get them.
		fontBold = Typeface.createFromAsset(container.getContext().getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font =Typeface.createFromAsset(container.getContext().getAssets(),
				"fonts/DroidSans.ttf");
		
		// The top tab strip in the host activity is emptied each time a page view is created.
		topTabsCtrLL=(LinearLayout)getActivity().findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		
		// This fragment is passed as the listener that gets the progress bar back. Each call to
		// onCreateView starts a new task, so recreating the view sends both requests again.
		new LeaderBoardAsyncTask(this).execute();
		
		return v;
	}

	/**
	 * The result is either a two element array of JSONObject (friends, then global) or, on failure
	 * or no connection, the empty array passed to execute().
	 */
	class LeaderBoardAsyncTask extends AsyncTask<Object, Void, Object[]>{
		ProgressDialog dialog;
		/**
		 * Field initializers run in the constructor on the calling thread, so v must already be
		 * inflated when the task is built.
		 */
		ProgressBar matchesProgressBar=(ProgressBar) v.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted matchesListener;
		
		
		/**
		 * Shows the progress bar before execute() is called; only onTaskCompleted hides it again.
		 */
		public LeaderBoardAsyncTask(OnTaskCompleted listener) {
			matchesProgressBar.setVisibility(View.VISIBLE);
			matchesListener = listener;
		}
		
		/**
		 * Runs on the main thread before doInBackground. It rebuilds the back button, clears both
		 * list containers so a repeated run does not stack rows on old ones, and moves the pager.
		 */
		@Override
		protected void onPreExecute() 
		{
			// Old children are removed before the back image is added, so repeated runs keep a
			// single image.
			LinearLayout backBtnForPlayCtrLL=(LinearLayout)getActivity().findViewById(R.id.left_logo_ctr);
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			
			ImageView backImage=new ImageView(container.getContext());
			LinearLayout.LayoutParams backImagep=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnForPlayCtrLL.addView(backImage);

			backBtnForPlayCtrLL.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The page flag is cleared before finish() so code that reads it after this
					// screen closes sees false.
					utilityClass.onMatchLeaderBoardPage=false;
					getActivity().finish();
				}
			});
			
			mainLeaderboardContainerLL=(LinearLayout)v.findViewById(R.id.match_leaderboard_ctr);
			mainLeaderboardContainerLL.removeAllViews();
		
			matchNameCtrLL=(LinearLayout)v.findViewById(R.id.match_name_ctr);
			matchNameCtrLL.removeAllViews();
			
			// isActive 1 selects pager item 0 and 2 selects item 1; any other value leaves the
			// pager where it is.
			if(LeaderBoardFragmentActivity.isActive==1){
				MatchLeaderBoardFragmentActivity.matchLeaderboardPager.setCurrentItem(0);
			}else if(LeaderBoardFragmentActivity.isActive==2){
				MatchLeaderBoardFragmentActivity.matchLeaderboardPager.setCurrentItem(1);
			}
		}	

		/**
		 * Two blocking requests run one after the other on a background thread, the friends filter
		 * first and then the global filter, with the same parameter names.
		 */
		@Override
		protected Object[] doInBackground(Object... params) {

			// Taken before the connectivity check, so the time measured below covers both network
			// reads and both JSON parses.
			long startTime = System.currentTimeMillis();
			
			ConnectionDetector cd=new ConnectionDetector(getActivity());
			// With no connection, serverStatus is set false and the empty params array is returned
			// without a request.
			if(cd.isConnectingToInternet()){
				urlPath="";
				try{

					String url_Type = "match/leaderboard";
					// Names and values are matched by position: token, filter, match id, key.
					String[] paramNames = new String[] { "token","filter","match_id","api_key"};
					String[] friendsParamValues=new String[]
						       {userToken,"friends",matchId,"1234"};
					// The utility builds the URL from the endpoint path and the two parallel
					// arrays.
					urlPath = utilityClass.getRequestUrl(url_Type, paramNames, friendsParamValues);
					Log.d("url=> ", urlPath);
					// The JSONObject constructor throws JSONException when the body is not a JSON
					// object; that goes to the empty catch below, and the global request is then
					// skipped.
					String commonBuzzJsonString = JsonParserUtility.readJsonData(urlPath);
					JSONObject friendLeaderboardJsonObject=new JSONObject(commonBuzzJsonString);
					
					
					// Cleared before the second URL is built from the same names with the filter
					// changed to "global".
					urlPath="";
					String[] globalParamValues=new String[]
						       {userToken,"global",matchId,"1234"};
					urlPath = utilityClass.getRequestUrl(url_Type, paramNames, globalParamValues);
					commonBuzzJsonString = JsonParserUtility.readJsonData(urlPath);
					JSONObject globalLeaderboardJsonObject=new JSONObject(commonBuzzJsonString);
					
					// Both requests together must finish within 15 seconds to count as a server success
					Long elapsedTime = System.currentTimeMillis() - startTime;
			    	// The comparison is strict: a total of 9000 ms sets true, 15000 ms sets false.
			    	// When false, both responses are still returned but onPostExecute renders
			    	// neither.
			    	if(elapsedTime < 15000){
			    		serverStatus = true;
			    	}else{
			    		serverStatus = false;
			    	}
				    // Index order is fixed (0 friends, 1 global) and onPostExecute picks by that
				    // order.
				    Object[] os = new Object[2];
					os[0] = friendLeaderboardJsonObject;
					os[1] = globalLeaderboardJsonObject;
					return os;
				}
				catch(Exception e)
				{
					
				}
			}else{
				serverStatus=false;
			}
			// Reached after an exception in either request; serverStatus keeps whatever value it
			// had, and the empty array from execute() is returned.
			return params;

		}

		/**
		 * Runs on the main thread. Any error while rendering is caught here, so the delayed hide
		 * below is still scheduled.
		 */
		@Override
		protected void onPostExecute(Object[] result)
		{			
			try
			{
				// serverStatus is cleared here once read. Page 1 renders the
				// friends response in result[0] and page 2 the global response in result[1]. Any
				// other page value, including the default 0, renders nothing, although both
				// requests were still made.
				if (serverStatus) 
				{
					serverStatus = false;
					if(mCurrentPage == 1){
						createLeaderBoardDetails((JSONObject) result[0]);
					}
					else if(mCurrentPage == 2){		
						createLeaderBoardDetails((JSONObject) result[1]);
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
			// This Handler is created on the main thread, so the runnable runs there. It fires
			// 5000 ms after onPostExecute whatever the outcome: a result at 2 s hides the bar at
			// about 7 s.
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					matchesListener.onTaskCompleted(matchesProgressBar);
					}
				};
			handler.postDelayed(r, 5000);
		}
	}
	
	/**
	 * Clears the list, reads data.users, updates the sponsor banner and header, then appends one
	 * row per user. A missing key makes getJSONObject or getString throw; the catch at the end
	 * stops the build, and rows already added stay on screen.
	 */
	void createLeaderBoardDetails(JSONObject jsonObject)
	{
		try {
			JSONObject leaderboardFriendsJsonObject=jsonObject;
			// Cleared first so a second render on the same page does not duplicate rows.
			mainLeaderboardContainerLL.removeAllViews();
			JSONObject matchLeaderboardJsonDataObject=leaderboardFriendsJsonObject.getJSONObject("data");
			// Stored before any row is built, because row click listeners look up users in this
			// field.
			listJsonArray=matchLeaderboardJsonDataObject.getJSONArray("users");
			
			
			// The sponsor block is optional. Without it the banner keeps any image and click
			// listener from an earlier render.
			if (matchLeaderboardJsonDataObject.has("sponsor")) 
			{
				JSONObject sponsorJsonObject=matchLeaderboardJsonDataObject.getJSONObject("sponsor");
				final String adBannerPath=sponsorJsonObject.getString("ad_banner");
				final  String adBannerUrl=sponsorJsonObject.getString("url");
				
				// A non-empty path is loaded at 240 by 29 scaled units with the placeholder; an
				// empty path shows the placeholder as a background instead.
				if(!adBannerPath.equals("")){
					imageLoader.DisplayImage(adBannerPath, sponsoradBaner,utilityClass.dynamicScalingForWidth(240),utilityClass.dynamicScalingForWidth(29),R.drawable.placeholder_sponsor_adbanner);
				}else{
					sponsoradBaner.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
				}
				sponsoradBaner.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(final View v) {
						
						// Opens the sponsor's "url" in WebViewActivity with a single-space title
						// and no bottom container.
						Intent newIntent=new Intent(activity.getBaseContext(),WebViewActivity.class);
						Bundle b=new Bundle();
						b.putString("webViewTitle", " ");
						b.putString("webUrl", adBannerUrl);
						b.putBoolean("isFromNews", false);
						b.putBoolean("isBottomCtrNeeded", false);
						newIntent.putExtras(b);
						
						// The banner ignores taps for 1000 ms, so a quick second tap does not
						// start a second WebViewActivity. The handler restores it on the main
						// thread.
						v.setClickable(false);
						
						Handler handler=new Handler();
						Runnable r=new Runnable() 
						{

							@Override
							public void run() {
								v.setClickable(true);
							}

						};
						
						handler.postDelayed(r, 1000);
				
						activity.startActivity(newIntent);
					}
				});
			}
			
			// The header reads "team1 vs team2", for example "A vs B" for those two fields.
			leaderboardMatchNameTextView.setText(matchLeaderboardJsonDataObject.getString("team1")+" vs "+matchLeaderboardJsonDataObject.getString("team2"));
			leaderboardStaticText.setText(" Leaderboard");
		
			// One row per user, in array order. Each field is read with getString, which throws
			// when the key is absent, so every user needs all nine keys.
			for(int i=0;i<listJsonArray.length();i++){
				final JSONObject listDataObj=listJsonArray.getJSONObject(i);
				String pos=listDataObj.getString("position");
				String imagePath=listDataObj.getString("photo");
				String friendRunsAvgScore=listDataObj.getString("runs_avg");
				String runsTotal=listDataObj.getString("runs_total");
				String username=listDataObj.getString("username");
				final String isAppUser=listDataObj.getString("app_user");
				final String points=listDataObj.getString("runs");
				String stake=listDataObj.getString("stake");
				final String userId=listDataObj.getString("user_id");
				
				LinearLayout friendsListCtrLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams friendsListCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				friendsListCtrLL.setLayoutParams(friendsListCtrLLp);
				friendsListCtrLL.setOrientation(LinearLayout.VERTICAL);
				// The match is exact and case-sensitive: only "yes" gets the highlight color;
				// "Yes" or any other value gets white.
				if(isAppUser.equals("yes"))
					friendsListCtrLL.setBackgroundResource(R.color.leaderboard_login_user_highlighted_clr);
				else
					friendsListCtrLL.setBackgroundResource(R.color.white);
				
				// Only the first row gets a 2-unit top border line above its content.
				if(i==0){
					LinearLayout matchSepCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams matchSepCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(2));
					matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
					matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
					matchSepCtrLL.setBackgroundResource(R.color.series_central_match_list_top_border_clr);
					friendsListCtrLL.addView(matchSepCtrLL);
				}
				
				LinearLayout leaderboardFriendCtnLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams leaderboardFriendCtnLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				leaderboardFriendCtnLLp.setMargins(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
				leaderboardFriendCtnLL.setLayoutParams(leaderboardFriendCtnLLp);
				leaderboardFriendCtnLL.setOrientation(LinearLayout.HORIZONTAL);
				leaderboardFriendCtnLL.setGravity(Gravity.CENTER_VERTICAL);
				
				leaderboardFriendCtnLL.setClickable(true);
				// The row finds its user from its place in the view tree, not from a captured
				// variable. It reads listJsonArray at tap time.
				leaderboardFriendCtnLL.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(final View v) {
						
						// The row's position in the list container matches its index in listJsonArray
						LinearLayout parent=(LinearLayout)v.getParent();
						LinearLayout superParent=(LinearLayout)parent.getParent();
						int childIndex=superParent.indexOfChild(parent);
						// The loop matches at most one index, so it opens
						// listJsonArray[childIndex]. An index past the end of the array opens
						// nothing.
						for(int i=0;i<listJsonArray.length();i++)
						{
							if(childIndex==i)
							{
								try 
								{
									JSONObject friendDataObj=listJsonArray.getJSONObject(i);
									
									Intent newIntent=new Intent(getActivity().getBaseContext(),FriendProfileActivity.class);
									Bundle b=new Bundle();
									b.putString("friendId", friendDataObj.getString("user_id"));
									newIntent.putExtras(b);
									
									// Same 1000 ms tap guard as the sponsor banner, applied to the
									// tapped row.
									v.setClickable(false);
									
									Handler handler=new Handler();
									Runnable r=new Runnable() 
									{

										@Override
										public void run() {
											v.setClickable(true);
										}

									};
									
									handler.postDelayed(r, 1000);
							
									getActivity().startActivity(newIntent);
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
							}
						}
						
					}
				});
				
				
				// A 30 by 30 scaled badge with 5-unit side margins, filled by one of the branches
				// below.
				LinearLayout positionImageCtrLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams positionImageCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30));
				positionImageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
				positionImageCtrLL.setLayoutParams(positionImageCtrLLp);
				positionImageCtrLL.setOrientation(LinearLayout.VERTICAL);
				
				// Badges follow the array index, not the "position" field: index 0, 1 and 2 get
				// the first, second and third place drawables, and index 3 onward shows the
				// position text in a grey circle.
				if(i==0){
					ImageView image=new ImageView(getActivity());
					LinearLayout.LayoutParams imagep=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					image.setLayoutParams(imagep);
					image.setBackgroundResource(R.drawable.first_place_leaderboard2x);
					positionImageCtrLL.addView(image);
				}
				else if(i==1){
					ImageView image=new ImageView(getActivity());
					LinearLayout.LayoutParams imagep=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					image.setLayoutParams(imagep);
					image.setBackgroundResource(R.drawable.second_place_leaderboard2x);
					positionImageCtrLL.addView(image);
				}
				else if(i==2){
					ImageView image=new ImageView(getActivity());
					LinearLayout.LayoutParams imagep=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					image.setLayoutParams(imagep);
					image.setBackgroundResource(R.drawable.third_place_leaderboard2x);
					positionImageCtrLL.addView(image);
				}
				else{
					positionImageCtrLL.setBackgroundResource(R.drawable.grey_circle_border);
					positionImageCtrLL.setGravity(Gravity.CENTER);
					TextView posText=new TextView(getActivity());
					LinearLayout.LayoutParams posTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					posText.setText(pos);
					posText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
					posText.setLayoutParams(posTextp);
					posText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_18));
					posText.setTypeface(fontBold);
					positionImageCtrLL.addView(posText);
				}
				
				
				leaderboardFriendCtnLL.addView(positionImageCtrLL);
				
				
				// Avatar box, 30 by 30 scaled units. Because it is clickable, taps on the avatar
				// go to its own listener rather than the row's.
				LinearLayout imageCtrLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30));		
				imageCtrLL.setLayoutParams(imageCtrLLp);
				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
				
				imageCtrLL.setClickable(true);
				// Unlike the row listener, this one uses the userId captured for this user while
				// the row was built.
				imageCtrLL.setOnClickListener(new OnClickListener() {
											
					@Override
					public void onClick(final   View v) {
						
								try {
									
									Intent newIntent=new Intent(getActivity().getBaseContext(),FriendProfileActivity.class);
									Bundle b=new Bundle();
									b.putString("friendId", userId);
									newIntent.putExtras(b);
									
									v.setClickable(false);
									
									Handler handler=new Handler();
									Runnable r=new Runnable() 
									{

										@Override
										public void run() {
											v.setClickable(true);
										}

									};
									
									handler.postDelayed(r, 1000);
							
									getActivity().startActivity(newIntent);
									
								} catch (Exception e) {
									e.printStackTrace();
								}
							
								
							}
						});
				
				RoundedImageView image=new RoundedImageView(getActivity());
				LinearLayout.LayoutParams imagep=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
				image.setLayoutParams(imagep);
				
				// An empty "photo" shows the default profile drawable; otherwise the image loads
				// at 30 by 30 scaled units with that drawable as placeholder.
				if(!imagePath.equals("")){
					imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30), R.drawable.profile_image2x);
				}
				else{
					image.setBackgroundResource(R.drawable.profile_image2x);
				}
				
				imageCtrLL.addView(image);
				leaderboardFriendCtnLL.addView(imageCtrLL);
			
				
				LinearLayout friendScoreDetailsLL=new LinearLayout(getActivity());
				// Fixed width of 90 scaled units for name, average and career lines. The margins
				// set just after setLayoutParams still apply because the view keeps this same
				// params object.
				LinearLayout.LayoutParams friendScoreDetailsLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(90),LayoutParams.WRAP_CONTENT);		
				friendScoreDetailsLL.setLayoutParams(friendScoreDetailsLLp);
				friendScoreDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
				friendScoreDetailsLL.setOrientation(LinearLayout.VERTICAL);
				friendScoreDetailsLL.setGravity(Gravity.CENTER_VERTICAL);
				
				TextView friendNameText=new TextView(getActivity());
				LinearLayout.LayoutParams friendNameTextp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				// The username is shown with an "@" prefix, for example "@sam" for "sam".
				friendNameText.setText("@"+username);
				friendNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				friendNameText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				friendNameText.setLines(1);
				friendNameText.setLayoutParams(friendNameTextp);
				friendNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
				friendNameText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(friendNameText);

				TextView avgRunsRateText=new TextView(getActivity());
				LinearLayout.LayoutParams avgRunsRateTextp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				// Built as "Avg./Match: " + runs_avg + " Runs", so "42" displays as "Avg./Match:
				// 42 Runs"; a long value is cut with an ellipsis at the end.
				avgRunsRateText.setText("Avg./Match: "+friendRunsAvgScore+" Runs");
				avgRunsRateText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
				avgRunsRateText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				avgRunsRateText.setLayoutParams(avgRunsRateTextp);
				avgRunsRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
				avgRunsRateText.setSingleLine();
				avgRunsRateText.setEllipsize(TruncateAt.END);
				avgRunsRateText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(avgRunsRateText);
				
				TextView careerText=new TextView(getActivity());
				LinearLayout.LayoutParams careerTextp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				// Built as "Career: " + runs_total + " Runs" on one line.
				careerText.setText("Career: "+runsTotal+" Runs");
				careerText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				careerText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
				careerText.setLayoutParams(careerTextp);
				careerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
				careerText.setLines(1);
				careerText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(careerText);
		
				
				leaderboardFriendCtnLL.addView(friendScoreDetailsLL);

				
				
				// The right column fills the remaining row width and stacks the "runs" value, a
				// "RUNS" label and the stake line, centered.
				LinearLayout runsDetailsLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams runsDetailsLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);		
				runsDetailsLL.setLayoutParams(runsDetailsLLp);
				runsDetailsLL.setGravity(Gravity.CENTER);
				runsDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
				runsDetailsLL.setOrientation(LinearLayout.VERTICAL);
				
				TextView runsText=new TextView(getActivity());
				LinearLayout.LayoutParams runsTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				runsText.setText(points);
				runsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				runsText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				runsText.setLayoutParams(runsTextp);
				runsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_16));
				runsText.setTypeface(fontBold);
				runsDetailsLL.addView(runsText);
				
				TextView staticRunsText=new TextView(getActivity());
				LinearLayout.LayoutParams staticRunsTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				staticRunsText.setText("RUNS");
				staticRunsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				staticRunsText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				staticRunsText.setLayoutParams(staticRunsTextp);
				staticRunsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
				staticRunsText.setTypeface(font);
				runsDetailsLL.addView(staticRunsText);
				
				TextView stakeText=new TextView(getActivity());
				LinearLayout.LayoutParams stakeTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				
				// The stake value is followed by " at stake" and cut with an ellipsis when it does
				// not fit.
				stakeText.setText(stake+" at stake");
				stakeText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				stakeText.setTextColor(getActivity().getResources().getColor(R.color.light_red));
				stakeText.setLayoutParams(stakeTextp);
				stakeText.setSingleLine();
				stakeText.setEllipsize(TruncateAt.END);
				stakeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
				stakeText.setTypeface(font);
				runsDetailsLL.addView(stakeText);
				
				leaderboardFriendCtnLL.addView(runsDetailsLL);

				
				
				friendsListCtrLL.addView(leaderboardFriendCtnLL);
				
				// A plain LinearLayout used as a 1-unit grey line, inset 2 units on each side,
				// under every row.
				View sepView=new LinearLayout(getActivity());
				LinearLayout.LayoutParams sepViewp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
				sepViewp.leftMargin=utilityClass.dynamicScalingForWidth(2);
				sepViewp.rightMargin=utilityClass.dynamicScalingForWidth(2);
				sepView.setLayoutParams(sepViewp);
				sepView.setBackgroundResource(R.color.dark_grey);
				friendsListCtrLL.addView(sepView);
				
				// Each user adds exactly one child to the main container, which keeps child index
				// equal to array index for the row click lookup.
				mainLeaderboardContainerLL.addView(friendsListCtrLL);
								
			}
		
		} 
		catch (Exception e) {
			// Rows built before a failure stay in the container; the remaining users are not
			// shown.
			e.printStackTrace();
		}
	}
	/**
	 * Another layout for the same data. It adds team1, "vs", team2 and "Leaderboard" as separate
	 * TextViews to matchNameCtrLL and does not clear either container itself, so it relies on
	 * onPreExecute having emptied them.
	 */
	void oldcreateLeaderBoardDetails(JSONObject jsonObject)
	{
		try {
			JSONObject leaderboardFriendsJsonObject=jsonObject;
			
			 JSONObject matchLeaderboardJsonDataObject=leaderboardFriendsJsonObject.getJSONObject("data");
			 
			 String team1=matchLeaderboardJsonDataObject.getString("team1");
			 String team2=matchLeaderboardJsonDataObject.getString("team2");
			 Log.i("Team Names", team1+team2);
			 
			 TextView leaderboardTeam1Text=new TextView(getActivity());
			 leaderboardTeam1Text.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), 0, 0);
			 leaderboardTeam1Text.setText(team1);
			 leaderboardTeam1Text.setIncludeFontPadding(false);
			 leaderboardTeam1Text.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));				
			 leaderboardTeam1Text.setTypeface(fontBold);
			 leaderboardTeam1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_18));
			 leaderboardTeam1Text.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
			 matchNameCtrLL.addView(leaderboardTeam1Text);
			 
			 TextView leaderboardVsText=new TextView(getActivity());
			 leaderboardVsText.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), 0, 0);
			 leaderboardVsText.setText("vs");
			 leaderboardVsText.setIncludeFontPadding(false);
			 leaderboardVsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_14));
			 leaderboardVsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
			 leaderboardVsText.setTypeface(font);
			 leaderboardVsText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
			 matchNameCtrLL.addView(leaderboardVsText);
			 
			 TextView leaderboardTeam2Text=new TextView(getActivity());
			 leaderboardTeam2Text.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), 0, 0);
			 leaderboardTeam2Text.setText(team2);
			 leaderboardTeam2Text.setIncludeFontPadding(false);
			 leaderboardTeam2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_18));
			 leaderboardTeam2Text.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
			 leaderboardTeam2Text.setTypeface(fontBold);
			 leaderboardTeam2Text.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
			 matchNameCtrLL.addView(leaderboardTeam2Text);
			 
			 TextView leaderboardStaticLeaderboardTextView=new TextView(getActivity());
			 leaderboardStaticLeaderboardTextView.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), 0, 0);
			 leaderboardStaticLeaderboardTextView.setText("Leaderboard");
			 leaderboardStaticLeaderboardTextView.setIncludeFontPadding(false);
			 leaderboardStaticLeaderboardTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_14));
			 leaderboardStaticLeaderboardTextView.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
			 leaderboardStaticLeaderboardTextView.setTypeface(font);
			 leaderboardStaticLeaderboardTextView.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.scoreColor));
			 matchNameCtrLL.addView(leaderboardStaticLeaderboardTextView);
			 
			listJsonArray=matchLeaderboardJsonDataObject.getJSONArray("users");
			for(int i=0;i<listJsonArray.length();i++){
				final JSONObject listDataObj=listJsonArray.getJSONObject(i);
				String pos=listDataObj.getString("position");
				String imagePath=listDataObj.getString("photo");
				String friendRunsAvgScore=listDataObj.getString("runs_avg");
				String runsTotal=listDataObj.getString("runs_total");
				String username=listDataObj.getString("username");
				final String isAppUser=listDataObj.getString("app_user");
				final String points=listDataObj.getString("runs");
				String stake=listDataObj.getString("stake");
				final String userId=listDataObj.getString("user_id");
				
				LinearLayout friendsListCtrLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams friendsListCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				friendsListCtrLL.setLayoutParams(friendsListCtrLLp);
				friendsListCtrLL.setOrientation(LinearLayout.VERTICAL);
				// Only "yes" sets a light green background; other rows keep the default
				// background.
				if(isAppUser.equals("yes"))
					friendsListCtrLL.setBackgroundResource(R.color.light_green);
				
				LinearLayout leaderboardFriendCtnLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams leaderboardFriendCtnLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				leaderboardFriendCtnLLp.setMargins(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
				leaderboardFriendCtnLL.setLayoutParams(leaderboardFriendCtnLLp);
				leaderboardFriendCtnLL.setOrientation(LinearLayout.HORIZONTAL);
				leaderboardFriendCtnLL.setGravity(Gravity.CENTER_VERTICAL);
				
				leaderboardFriendCtnLL.setClickable(true);
				// Same index-based profile lookup and 1000 ms tap guard as in
				// createLeaderBoardDetails.
				leaderboardFriendCtnLL.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(final View v) {
						
						LinearLayout parent=(LinearLayout)v.getParent();
						LinearLayout superParent=(LinearLayout)parent.getParent();
						int childIndex=superParent.indexOfChild(parent);
						for(int i=0;i<listJsonArray.length();i++)
						{
							if(childIndex==i)
							{
								try 
								{
									JSONObject friendDataObj=listJsonArray.getJSONObject(i);
									
									Intent newIntent=new Intent(getActivity().getBaseContext(),FriendProfileActivity.class);
									Bundle b=new Bundle();
									b.putString("friendId", friendDataObj.getString("user_id"));
									newIntent.putExtras(b);
									
									v.setClickable(false);
									
									Handler handler=new Handler();
									Runnable r=new Runnable() 
									{

										@Override
										public void run() {
											v.setClickable(true);
										}

									};
									
									handler.postDelayed(r, 1000);
							
									getActivity().startActivity(newIntent);
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
							}
						}
						
					}
				});
				
				// The position is shown as text with a "#" prefix, for example "#4", in a 40-unit
				// box for every row, including the first three.
				TextView posText=new TextView(getActivity());
				LinearLayout.LayoutParams posTextp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40),LayoutParams.WRAP_CONTENT);
				posText.setText("#"+pos);
				posText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				posText.setGravity(Gravity.CENTER);
				posTextp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
				posText.setLayoutParams(posTextp);
				posText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_16));
				posText.setTypeface(fontBold);
				leaderboardFriendCtnLL.addView(posText);			
				
				
				// A 40 by 40 scaled avatar with 3 units of padding over a border drawable; the
				// image inside loads at 40 by 40.
				LinearLayout imageCtrLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40),utilityClass.dynamicScalingForWidth(40));		
				imageCtrLL.setLayoutParams(imageCtrLLp);
				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
				imageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(3));
				imageCtrLL.setBackgroundResource(R.drawable.user_image_border);
			
				imageCtrLL.setClickable(true);
				imageCtrLL.setOnClickListener(new OnClickListener() {
											
					@Override
					public void onClick(final View v) {
						
								try {
									
									Intent newIntent=new Intent(getActivity().getBaseContext(),FriendProfileActivity.class);
									Bundle b=new Bundle();
									b.putString("friendId", userId);
									newIntent.putExtras(b);
									
									v.setClickable(false);
									
									Handler handler=new Handler();
									Runnable r=new Runnable() 
									{

										@Override
										public void run() {
											v.setClickable(true);
										}

									};
									
									handler.postDelayed(r, 1000);
							
									getActivity().startActivity(newIntent);
									
								} catch (Exception e) {
									e.printStackTrace();
								}
							
								
							}
						});
				
				RoundedImageView image=new RoundedImageView(getActivity());
				LinearLayout.LayoutParams imagep=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
				image.setLayoutParams(imagep);
				
				if(!imagePath.equals("")){
					imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(40),utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
				}
				else{
					image.setBackgroundResource(R.drawable.profile_image2x);
				}
				
				imageCtrLL.addView(image);
				leaderboardFriendCtnLL.addView(imageCtrLL);
			
				
				LinearLayout friendScoreDetailsLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams friendScoreDetailsLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(90),LayoutParams.WRAP_CONTENT);		
				friendScoreDetailsLL.setLayoutParams(friendScoreDetailsLLp);
				friendScoreDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
				friendScoreDetailsLL.setOrientation(LinearLayout.VERTICAL);
				friendScoreDetailsLL.setGravity(Gravity.CENTER_VERTICAL);
				
				TextView friendNameText=new TextView(getActivity());
				LinearLayout.LayoutParams friendNameTextp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				friendNameText.setText("@"+username);
				friendNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				friendNameText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				friendNameText.setLines(1);
				friendNameText.setLayoutParams(friendNameTextp);
				friendNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
				friendNameText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(friendNameText);

				TextView avgRunsRateText=new TextView(getActivity());
				LinearLayout.LayoutParams avgRunsRateTextp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				avgRunsRateText.setText("Avg./Match: "+friendRunsAvgScore+" Runs");
				avgRunsRateText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
				avgRunsRateText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				avgRunsRateText.setLayoutParams(avgRunsRateTextp);
				avgRunsRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
				avgRunsRateText.setSingleLine();
				avgRunsRateText.setEllipsize(TruncateAt.END);
				avgRunsRateText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(avgRunsRateText);
				
				TextView careerText=new TextView(getActivity());
				LinearLayout.LayoutParams careerTextp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				careerText.setText("Career: "+runsTotal+" Runs");
				careerText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				careerText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
				careerText.setLayoutParams(careerTextp);
				careerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
				careerText.setLines(1);
				careerText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(careerText);
		
				
				leaderboardFriendCtnLL.addView(friendScoreDetailsLL);
				
				
				// A vertical divider between the details and runs columns. Its width is 1 raw
				// pixel, not a scaled unit, with 5 scaled units of margin above and below.
				View horizontalSepView=new LinearLayout(getActivity());
				LinearLayout.LayoutParams horizontalSepViewp=new LinearLayout.LayoutParams(1,LayoutParams.MATCH_PARENT);
				horizontalSepViewp.setMargins(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
				horizontalSepView.setLayoutParams(horizontalSepViewp);
				horizontalSepView.setBackgroundResource(R.color.dark_grey);
				
				leaderboardFriendCtnLL.addView(horizontalSepView);
				
				
				LinearLayout runsDetailsLL=new LinearLayout(getActivity());
				LinearLayout.LayoutParams runsDetailsLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);		
				runsDetailsLL.setLayoutParams(runsDetailsLLp);
				runsDetailsLL.setGravity(Gravity.CENTER);
				runsDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
				runsDetailsLL.setOrientation(LinearLayout.VERTICAL);
				
				TextView runsText=new TextView(getActivity());
				LinearLayout.LayoutParams runsTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				runsText.setText(points);
				runsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				runsText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				runsText.setLayoutParams(runsTextp);
				runsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_16));
				runsText.setTypeface(fontBold);
				runsDetailsLL.addView(runsText);
				
				TextView staticRunsText=new TextView(getActivity());
				LinearLayout.LayoutParams staticRunsTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				staticRunsText.setText("RUNS");
				staticRunsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
				staticRunsText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				staticRunsText.setLayoutParams(staticRunsTextp);
				staticRunsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
				staticRunsText.setTypeface(font);
				runsDetailsLL.addView(staticRunsText);
				
				TextView stakeText=new TextView(getActivity());
				LinearLayout.LayoutParams stakeTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				
				stakeText.setText(stake+" at stake");
				stakeText.setShadowLayer((float) 1,0, 1, getActivity().getResources().getColor(R.color.white));
				stakeText.setTextColor(getActivity().getResources().getColor(R.color.light_red));
				stakeText.setLayoutParams(stakeTextp);
				stakeText.setSingleLine();
				stakeText.setEllipsize(TruncateAt.END);
				stakeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
				stakeText.setTypeface(font);
				runsDetailsLL.addView(stakeText);
				
				leaderboardFriendCtnLL.addView(runsDetailsLL);

				friendsListCtrLL.addView(leaderboardFriendCtnLL);
				
				// Row separator without side margins, unlike the one in createLeaderBoardDetails.
				View sepView=new LinearLayout(getActivity());
				LinearLayout.LayoutParams sepViewp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
				sepView.setLayoutParams(sepViewp);
				sepView.setBackgroundResource(R.color.dark_grey);
				friendsListCtrLL.addView(sepView);
				
				mainLeaderboardContainerLL.addView(friendsListCtrLL);
								
			}
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called on the main thread by the delayed runnable from onPostExecute. The argument must be a
	 * ProgressBar, or the cast throws; both utility flags are set true even when nothing was
	 * rendered.
	 */
	@Override
	public void onTaskCompleted(Object obj) 
	{	
		((ProgressBar)obj).setVisibility(View.GONE);
		utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		utilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted", "yes");
	}
	
	/**
	 * The static activity is cleared only when it still refers to this fragment's activity, so a
	 * newer instance's activity is not replaced by null.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (activity == getActivity()) {
			activity = null;
		}
	}
}
