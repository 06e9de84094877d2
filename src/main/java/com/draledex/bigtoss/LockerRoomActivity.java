/*
 * Shows a match's locker room: match info is fetched on a background task, the header, sponsor and
 * hashtag views are filled from it, then comment cards are drawn and further pages are added as
 * the user scrolls. PlayAsyncTask loads the first page from the match/info URL built in onCreate
 * and runs again on each refresh tap. LoadMoreItemsAsyncTask requests match/comments from
 * lastChildTime, the datetime of the last drawn item, and appendBuzzData adds that page below.
 * Both tasks set the shared static serverStatus in the background and report through
 * onTaskCompleted, which hides their progress bar and reopens the gate in onScrollChanged.
 * jsonObjectList holds every drawn item in card order, and each card's click handler reads it by
 * index.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class LockerRoomActivity extends Activity implements ScrollViewListener, OnTaskCompleted {

	/**
	 * Besides building URLs and scaling sizes, it holds isRequestCompleted, the flag that
	 * onScrollChanged, the load-more constructor and onTaskCompleted use to gate scroll-triggered
	 * loading.
	 */
	private ModifiedUtilityClass utilityClass;
	private Activity activity;
	/**
	 * This activity, passed to each task as its OnTaskCompleted listener so that completion always
	 * comes back to onTaskCompleted here.
	 */
	private LockerRoomActivity lockerRoomObj;
	private LinearLayout matchBuzzCommentCtrLL,moreBuzzContainerLL;
	/**
	 * Every item drawn since the last refresh, in card order; a card's click handler keeps its
	 * index into this list. Being static, it is shared by all instances and reassigned in each
	 * onCreate.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	private ProgressBar loadingProgressBar;
	private JSONArray buzzMoreJsonArray, buzzJsonArray;
	private JSONObject  userJsonObj, sponsorJsonobject, playInfoJsonDataObject;
	private String friends_count_k, friends_count, userToken;
	public static ViewPager playPager;
	/**
	 * The match/info request URL, built once in onCreate; every refresh reuses it with the same
	 * token and match id.
	 */
	private static String urlPath = "";
	private ImageLoader imageLoader;
	static String matchId, matchTag;
	/**
	 * Written by whichever task's doInBackground finished last and read on the UI thread. It is
	 * true only when a JSON response parsed in under 10 seconds. appendBuzzData reads and clears
	 * it, while PlayAsyncTask's onPostExecute ignores it.
	 */
	private static boolean serverStatus;
	/**
	 * Counts passes through the scroll gate: a pass that makes it 1 may start a load-more, a pass
	 * that makes it 2 resets it to 0.
	 */
	static int countScrollChanged = 0;
	static ProgressDialog  playProgressDialog, buzzProgressDialog;
	private ImageView image_sponser,composeImageBtn;
	private LinearLayout buzzFriendsPageCtrLL, buzzEveryonePageCtrLL;
	private LinearLayout topTabsCtrLL;
	private Typeface font, fontBold;
	/**
	 * Paging cursor: the datetime string of the last item in jsonObjectList, sent as the time
	 * parameter of match/comments. It stays empty until a page with items is drawn.
	 */
	private static String lastChildTime = "";
	static boolean refreshNeededForNews = true;
	/**
	 * Set by onTaskCompleted and cleared when a load-more starts, so a second load-more cannot
	 * start until the running task reports completion.
	 */
	static boolean isTaskCompleted = false;

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * The 15-unit scaled image gets the id locker_refresh; onCreate later finds it by that id to
	 * attach the refresh handler, so this must run before that lookup.
	 */
	public void addRefreshButtonOnTopBar(){
		ImageView refreshImg = new ImageView(this);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15),utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.locker_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}

	/**
	 * The id locker_shop is how PlayAsyncTask finds this image as the compose button. Its click
	 * handler is attached only after match info has loaded.
	 */
	public void addShopButtonOnTopBar(){
		ImageView shopImg = new ImageView(this);
		LinearLayout.LayoutParams shopImgp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		shopImg.setClickable(true);
		shopImg.setId(R.id.locker_shop);
		shopImg.setLayoutParams(shopImgp);
		shopImg.setBackgroundResource(R.drawable.new_comment_btn);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(shopImg));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		utilityClass = new ModifiedUtilityClass(LockerRoomActivity.this);
		userToken =  utilityClass.getToken();

		activity = this;
		lockerRoomObj = this;
		// The starting intent must carry extras; without them getExtras() returns null and this
		// line throws.
		matchId = getIntent().getExtras().getString("LockerRoomActivityMatchId");
		String[] paramNames = { "token", "api_key", "match_id" };
		String[] paramValues = { userToken, "1234", matchId };
		String type = "match/info";
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		userToken =  utilityClass.getToken();
		// Android requires custom-title features to be requested before setContentView, and
		// setFeatureInt only after it, which fixes the order of these calls.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.locker_room_activity);
		imageLoader = utilityClass.getImageLoaderInstance();
		fontBold = Typeface.createFromAsset(getAssets(),"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(),"fonts/DroidSans.ttf");

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_titlebar);

		topTabsCtrLL = (LinearLayout)findViewById(R.id.top_tabs_ctr);
		// Cleared first so the bar holds only the two buttons added next.
		topTabsCtrLL.removeAllViews();
		addRefreshButtonOnTopBar();
		addShopButtonOnTopBar();
		

		jsonObjectList = new ArrayList<JSONObject>();
		MyScrollView scrollView = (MyScrollView) findViewById(R.id.locker_scroller);
		// Every scroll change reports to onScrollChanged, which may start a load-more.
		scrollView.setScrollViewListener(this);

		buzzFriendsPageCtrLL = new LinearLayout(this);
		LinearLayout.LayoutParams buzzFriendsPageCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		buzzFriendsPageCtrLL.setLayoutParams(buzzFriendsPageCtrLLp);
		buzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);
		buzzFriendsPageCtrLL.setVisibility(View.GONE);

		buzzEveryonePageCtrLL = new LinearLayout(this);
		LinearLayout.LayoutParams buzzEveryonePageCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		buzzEveryonePageCtrLL.setLayoutParams(buzzEveryonePageCtrLLp);
		buzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);
		buzzEveryonePageCtrLL.setVisibility(View.GONE);		

		// This lookup only works because addRefreshButtonOnTopBar has already put a view with this
		// id into the layout.
		ImageView refreshImageBtn = (ImageView) findViewById(R.id.locker_refresh);
		refreshImageBtn.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View view) {
										PlayAsyncTask matchtask = new PlayAsyncTask(lockerRoomObj);
										// From API 11, execute() runs tasks one at a time on a
										// serial executor, so the thread pool lets this task run
										// beside any other task. A single null is passed as the
										// params array.
										if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
											matchtask.execute();
										else
											matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });
									}
								});

			// The first load. Its onPreExecute assigns loadingProgressBar and the card containers
			// that LoadMoreItemsAsyncTask and appendBuzzData use later.
			PlayAsyncTask matchtask = new PlayAsyncTask(lockerRoomObj); //first instance
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
				matchtask.execute();
			else
				matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });
		
	}

	@Override
	@SuppressLint("NewApi")
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx,int oldy) {

		// Scroll events fire many times per gesture. Only one that arrives while
		// isRequestCompleted is true gets past here, and the flag is cleared at once so the
		// following events are ignored until it is set again.
		if (utilityClass.isRequestCompleted) {
			utilityClass.isRequestCompleted = false;
			Log.d("In => ", "Scrollchange");
			// Any scroll change counts, because the position arguments are never checked. Traced
			// over gate passes: pass one sets the count to 1 and starts a load-more, pass two sets
			// it to 2 and only resets it, and pass three starts a load again, so every second pass
			// loads.
			countScrollChanged++;
			Log.d("In => ", "countScrollChanged");
			if (countScrollChanged == 1) {
				// If no task has completed yet, the count stays at 1 and the gate stays shut until
				// onTaskCompleted. The next pass then takes the reset branch.
				if (isTaskCompleted) {
					isTaskCompleted = false;
					LoadMoreItemsAsyncTask loadMoreTask = new LoadMoreItemsAsyncTask(lockerRoomObj);
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
						loadMoreTask.execute();
					else
						loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });
				}
			}else if (countScrollChanged > 1) {
				countScrollChanged = 0;
				utilityClass.isRequestCompleted = true;
				Log.d("In => ", "countScrollChanged == 0");
			}
		}
	}
	

	/**
	 * Fetches the comments page for the cursor lastChildTime off the UI thread, then draws it
	 * through appendBuzzData and reports completion to its listener.
	 */
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object> {

		private OnTaskCompleted moreLockerListener;

		/**
		 * Runs on the UI thread when constructed. loadingProgressBar is assigned in
		 * PlayAsyncTask.onPreExecute, so that must have run first.
		 */
		public LoadMoreItemsAsyncTask(OnTaskCompleted listener) {
			utilityClass.isRequestCompleted = false; // To avoid the frequent call server scroll event.
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreLockerListener = listener;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(LockerRoomActivity.this);

			if (cd.isConnectingToInternet()) {
				String[] paramNames = { "token", "api_key","time" };
				// Only spaces in the cursor are replaced before getRequestUrl receives it; other
				// characters pass through unchanged.
				String[] paramValues = { userToken, "1234",lastChildTime.replaceAll(" ", "%20") };
				String urlType = "match/comments";

				String moreUrlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
				String buzzJsonString = JsonParserUtility.readJsonData(moreUrlPath);
				try {

					JSONObject buzzJsonObject = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// A response that takes 10000 ms or more is still returned but marked false,
					// so appendBuzzData draws nothing. At 12000 ms, for example, the page is
					// dropped and lastChildTime is unchanged, so the next load asks for the same
					// cursor.
					if (elapsedTime < 10000) {
						serverStatus = true;
						return buzzJsonObject;
					} else {
						serverStatus = false;
						return buzzJsonObject;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// Reached on a parse failure or with no connection; the caller then gets the params
			// array, not a JSONObject.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			// The page is drawn before completion is reported, so the scroll gate reopens only
			// after the new cards are on screen.
			appendBuzzData(result);
			// The listener is this activity: it hides the bar and sets isTaskCompleted and
			// isRequestCompleted.
			moreLockerListener.onTaskCompleted(loadingProgressBar);
		}

	}

	
	/**
	 * Adds one page of comments below the existing cards. jsonObjectList keeps every page, in
	 * the order of the cards, and the click handlers read it by item index.
	 */
	public void appendBuzzData(Object result) {
		try {
			// With 20 items already drawn and a page of 10, firstOfPage is 20, so only indices 20
			// to 29 get new cards and lastChildTime comes from index 29.
			int firstOfPage = jsonObjectList.size();
			if (serverStatus) {
				// Cleared on reading, so a stale true cannot let a later call draw a page.
				serverStatus = false;
				JSONObject buzzJsonObject = (JSONObject) result;
				// A response without a data array throws here; the outer catch prints it and
				// nothing is drawn.
				buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
				if (buzzMoreJsonArray != null) {
					for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
						try {
							// A bad element is skipped and the rest keep their order, so each
							// card's list index still matches the item it shows.
							jsonObjectList.add(buzzMoreJsonArray.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if (jsonObjectList.size() > 0) {
					for (int i = firstOfPage; i < jsonObjectList.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectList.get(i);
							if (buzzDataObj != null) {
								// The type is read before the cursor; if it is missing, the
								// exception skips this item and, for the last item, the cursor
								// update as well.
								String type=buzzDataObj.getString("type");	
							if((i+1)==jsonObjectList.size()){
								lastChildTime=buzzDataObj.getString("datetime");
							}
								LinearLayout buzzCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								// Only items of type comment get a click handler and a card on
								// screen; other types get margins and a border, but no view is
								// added for them.
								if(!type.equals("comment")){
									buzzCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									buzzCtrLL.setLayoutParams(buzzCtrLLp);
									buzzCtrLL.setBackgroundResource(R.drawable.buzz_border);
								}
								buzzCtrLL.setClickable(true);
								// Copied into a final local because the anonymous listener can
								// only capture final locals; the loop variable changes on every
								// pass.
								final int itemIndex = i;
								if (type.equals("comment")) {
									
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											// The item's index, captured when the card was built, is
											// its index in jsonObjectList.
											LinearLayout parent = (LinearLayout) v.getParent();
											final int childIndex = itemIndex;
											// This finds the entry at childIndex, the same as
											// get(childIndex) while the index is within the list.
											// A refresh clears these cards together with the list.
											for (int i = 0; i < jsonObjectList.size(); i++) {
												if (childIndex == i) {
													try {
														JSONObject buzzDataObj = jsonObjectList.get(i);
														if (buzzDataObj != null) {
															Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId",buzzDataObj.getString("commentId"));
															// userJsonObj is set in PlayAsyncTask.onPostExecute.
															// Only cards from later pages add the HIDE extra.
															b.putString("loginUserJsonObject",userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															// The tapped card is disabled for 1000 ms so that a
															// quick second tap cannot open the reply screen
															// twice.
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															activity.startActivity(newIntent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}

										}
									});
									
									// These static fields are reset for every card just before the
									// builder is created and createCommentCard runs, so each card
									// gets its own container and the current user object.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = userJsonObj;
									BuzzCardsCreater  composeBuzzCardsCreater=new BuzzCardsCreater(activity);
									// Later pages go into moreBuzzContainerLL, below the first
									// page's container.
									moreBuzzContainerLL.addView(composeBuzzCardsCreater.createCommentCard(jsonObjectList, i));
							}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both tasks call this with their own progress bar. It hides the bar and opens both gates, so
	 * a finished refresh also re-enables scroll loading.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar)obj).setVisibility(View.GONE);
		isTaskCompleted = true;
		utilityClass.isRequestCompleted = true;
	}
	
	/* Match page initialized */
	class PlayAsyncTask extends AsyncTask<Object, Void, Object> {

		ProgressDialog dialog;
		private OnTaskCompleted lockerRoomListener;
		/**
		 * Initialised during construction on the UI thread, so the constructor can show the bar
		 * straight away.
		 */
		ProgressBar lockerRoomProgressBar=(ProgressBar) findViewById(R.id.loading_time_progress_bar);
		
		public PlayAsyncTask(OnTaskCompleted listener) {
			lockerRoomProgressBar.setVisibility(View.VISIBLE);
			lockerRoomListener = listener;
		}

		@Override
		protected void onPreExecute() {

			LinearLayout backBtnForPlayCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			// Cleared first so repeated refreshes do not stack back images.
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
			windowTitleText.setText("Locker Room".toUpperCase());
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(R.color.white));
			ImageView backImage = new ImageView(LockerRoomActivity.this);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnForPlayCtrLL.addView(backImage);
			backBtnForPlayCtrLL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears the utility's onPlayBetPage flag before leaving.
					utilityClass.onPlayBetPage = false;
					LockerRoomActivity.this.finish();
				}
			});

			composeImageBtn = (ImageView) findViewById(R.id.locker_shop);
			moreBuzzContainerLL = (LinearLayout) findViewById(R.id.more_buzz_ctr);
			// Later-page cards are cleared too, so the list indices that the click handlers keep
			// stay in step with the cards on screen.
			moreBuzzContainerLL.removeAllViews();
			loadingProgressBar = (ProgressBar) findViewById(R.id.buzz_more_progress_bar);
			matchBuzzCommentCtrLL = (LinearLayout) findViewById(R.id.match_buzz_comment_ctr);
			// A refresh draws the first page afresh.
			matchBuzzCommentCtrLL.removeAllViews();
			jsonObjectList.clear();

		}

		protected Object doInBackground(Object... params) {

			long startTime = System.currentTimeMillis();

			ConnectionDetector cd = new ConnectionDetector(activity);

			if (cd.isConnectingToInternet()) {
				String commonPlayJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject playInfoJsonObject = new JSONObject(commonPlayJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					if (elapsedTime < 10000) {
						serverStatus = true;
						return playInfoJsonObject;
					} else {
						serverStatus = false;
						return playInfoJsonObject;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// Returned with no connection or on a parse failure, in place of a JSONObject.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			Log.i("page222222", "FROM SERVER ----------------------------");
			LinearLayout friendsFollowedCtrLL = (LinearLayout) findViewById(R.id.friends_followed_ctr);
			LinearLayout.LayoutParams friendsFollowedCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			friendsFollowedCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
			friendsFollowedCtrLL.setBackgroundResource(R.drawable.playscorebordrr);
			friendsFollowedCtrLL.setLayoutParams(friendsFollowedCtrLLp);
			// Attached before the try, so the friends panel works even when match data fails to
			// load. It passes matchId with type "match".
			friendsFollowedCtrLL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
				
						Intent i = new Intent(activity.getApplicationContext(), RallyFriendsActivity.class);
						Bundle b = new Bundle();
						b.putString("RallyFriendsActivityId", matchId);
						b.putString("RallyFriendsActivityType","match");
						i.putExtras(b);
						v.setClickable(false);
						Handler handler = new Handler();
						Runnable r = new Runnable() {
							public void run() {
								v.setClickable(true);
							}
						};
						handler.postDelayed(r, 1000);
						activity.startActivity(i);
					}
			});
			
			try {

				// serverStatus is not checked, so slow responses are still drawn. If the task
				// returned the params array, this cast throws, the catch prints it and no match
				// data is shown, but onTaskCompleted still runs below.
				JSONObject playInfoJsonObject = (JSONObject) result;
				// Each key is required; a missing one throws and stops all drawing after it,
				// including the buzz cards.
				playInfoJsonDataObject = playInfoJsonObject.getJSONObject("data");
				buzzJsonArray = playInfoJsonDataObject.getJSONArray("buzz");
				sponsorJsonobject = playInfoJsonDataObject.getJSONObject("sponsor");
				final String logo = sponsorJsonobject.getString("logo");
				userJsonObj = playInfoJsonDataObject.getJSONObject("user");
				matchTag = playInfoJsonDataObject.getString("matchTag");
				final JSONArray matchTagsJsonArray = playInfoJsonDataObject.getJSONArray("tags");
				final JSONArray matchFriendsListJsonArray = playInfoJsonDataObject.getJSONArray("friends");
				final String totalCheckins = playInfoJsonDataObject.getString("totalCheckins");
				Log.i("matchId ==> ",matchId.toString());
					/*post buzz click listener for post new buzz*/
					composeImageBtn.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(final View view) {

							// The friends, tags, hashtag and match id reach the compose screen
							// through its static fields, which must be set before startActivity.
							New_NewcommentpostActivity.friendJsonArray=matchFriendsListJsonArray;
							New_NewcommentpostActivity.tagJsonArray=matchTagsJsonArray;
							New_NewcommentpostActivity.hashTag = matchTag;
							New_NewcommentpostActivity.matchId = matchId;
							Intent newIntent = new Intent(activity.getBaseContext(),New_NewcommentpostActivity.class);
							view.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									view.setClickable(true);
								}
							};
							handler.postDelayed(r, 1000);
							activity.startActivity(newIntent);
							
						}
					});
				TextView textviewone = (TextView) LockerRoomActivity.this.findViewById(R.id.sponserone_txt);
				textviewone.setText("LOCKER ROOM");
				textviewone.setIncludeFontPadding(false);
				textviewone.setTextColor(activity.getResources().getColor(R.color.scoreColor));
				textviewone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_sponser));
				TextView textviewtwo = (TextView) LockerRoomActivity.this.findViewById(R.id.sponsertwo_txt);
				textviewtwo.setText("brought to you by");
				textviewtwo.setTextColor(activity.getResources().getColor(R.color.scoreColor));
				textviewtwo.setIncludeFontPadding(false);
				textviewtwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_sponser));
				image_sponser = (ImageView) LockerRoomActivity.this.findViewById(R.id.sponser_user_img);								
				// An empty logo shows the placeholder as a background instead of loading an image.
				if (!logo.equals("")) {
					imageLoader.DisplayImage(logo,image_sponser, utilityClass.dynamicScalingForWidth(35), utilityClass.dynamicScalingForWidth(35), R.drawable.placeholder_sponsor_logo);
				} else {
					image_sponser.setBackgroundResource(R.drawable.placeholder_sponsor_logo);
				}

				final LinearLayout commentHashTagCtrLL = (LinearLayout) findViewById(R.id.new_comment_by_hash_tag);
				LinearLayout.LayoutParams commentHashTagCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				commentHashTagCtrLLp.topMargin= utilityClass.dynamicScalingForWidth(5);
				commentHashTagCtrLL.setLayoutParams(commentHashTagCtrLLp);
				commentHashTagCtrLL.setBackgroundResource(R.drawable.playscorebordrr);
				commentHashTagCtrLL.setClickable(true);
				commentHashTagCtrLL.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(final View v) {
											
							New_NewcommentpostActivity.friendJsonArray=matchFriendsListJsonArray;
							New_NewcommentpostActivity.tagJsonArray=matchTagsJsonArray;
							New_NewcommentpostActivity.hashTag = matchTag;
							New_NewcommentpostActivity.matchId = matchId;
							Intent newIntent = new Intent(activity.getBaseContext(),New_NewcommentpostActivity.class);
							v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									v.setClickable(true);
								}
							};
							handler.postDelayed(r, 1000);
							activity.startActivity(newIntent);
							
					}
					
				});
			
				TextView view_count_static_textTextView = (TextView) findViewById(R.id.view_count_static_text);
				view_count_static_textTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
				view_count_static_textTextView.setText("Fans are following this match. Rally some more?");	
				view_count_static_textTextView.setTypeface(font);
				view_count_static_textTextView.setIncludeFontPadding(false);
				view_count_static_textTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));

				TextView hash_tag_static_textTextView = (TextView) findViewById(R.id.hash_tag_static_text);
				hash_tag_static_textTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
				hash_tag_static_textTextView.setTypeface(font);
				hash_tag_static_textTextView.setText(Html.fromHtml("<font color=#3b3838>Start a conversation and discuss your favourite moments using </font> <font color=#0096DB type=bold> #"+ matchTag + "</font>"),BufferType.SPANNABLE);
				hash_tag_static_textTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));

				TextView match_tagTextView = (TextView) findViewById(R.id.match_tag);
				match_tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_20));
				match_tagTextView.setText("DISCUSS");
				match_tagTextView.setTypeface(fontBold);
				match_tagTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));
				
				TextView friends_follow_countTextView = (TextView) findViewById(R.id.friends_follow_count);
				friends_follow_countTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_25));
				// Counts of 1000 or more are shortened. The division is done in float before
				// Float.toString, so 2500 becomes 2.5, then "2.5", then "2.5K". A non-numeric
				// totalCheckins throws here.
				if (Integer.valueOf(totalCheckins) >= 1000) {
					// Float.toString keeps a trailing .0, so 1000 becomes "1.0K" and 12345 becomes
					// "12.345K".
					friends_count_k = Float.toString(Integer.parseInt(totalCheckins) / 1000f);
					friends_count = friends_count_k + "K";
					Log.i("if", friends_count);
				} else {
					friends_count = totalCheckins;
					Log.i("else", friends_count);
				}
				friends_follow_countTextView.setText(friends_count);
				friends_follow_countTextView.setTypeface(fontBold);
				friends_follow_countTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));

				TextView static_txtTextView = (TextView) findViewById(R.id.static_txt);
				LinearLayout.LayoutParams static_txtTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(115),android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
				static_txtTextView.setLayoutParams(static_txtTextViewp);
				static_txtTextView.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
				static_txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_22));
				static_txtTextView.setIncludeFontPadding(false);
				static_txtTextView.setText(" #" + matchTag);
				static_txtTextView.setTypeface(font);

				// jsonObjectList was cleared in onPreExecute, so this page fills it from index 0
				// and card indices match list indices.
				if (buzzJsonArray != null) {
					for (int i = 0; i < buzzJsonArray.length(); i++) {
						try {
							jsonObjectList.add(buzzJsonArray.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if (jsonObjectList.size() > 0) {
					for (int i = 0; i < jsonObjectList.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectList.get(i);
							if (buzzDataObj != null) {
								// The last item's datetime becomes the cursor for the first
								// load-more.
								if((i+1)==jsonObjectList.size()){
									lastChildTime=buzzDataObj.getString("datetime");
								}
								String type=buzzDataObj.getString("type");
								Log.i("type == >",type);
								LinearLayout buzzCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								final int itemIndex = i;
								// Same as the later-page handler, except that the reply intent
								// carries no HIDE extra.
								if (type.equals("comment")) {
									
									buzzCtrLL.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												final int childIndex = itemIndex;
												for (int i = 0; i < jsonObjectList.size(); i++) {
													if (childIndex == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);
																Bundle b = new Bundle();
																b.putString("ReplyPostActivityCommentId",buzzDataObj.getString("commentId"));
																b.putString("loginUserJsonObject",userJsonObj.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler = new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}

											}
										});
									// Static fields are reset for each card before
									// createCommentCard runs.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = userJsonObj;
									BuzzCardsCreater  composeBuzzCardsCreater=new BuzzCardsCreater(activity);
									matchBuzzCommentCtrLL.addView(composeBuzzCardsCreater.createCommentCard(jsonObjectList, i));
								}
								
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// With no items at all, a prompt is shown instead of cards.
					TextView noItemTxt = new TextView(activity);
					noItemTxt.setText("Be the first to start a conversation.");
					noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
					noItemTxt.setTypeface(font,Typeface.BOLD_ITALIC);
					noItemTxt.setTextColor(activity.getResources().getColor(R.color.white));
					noItemTxt.setTextColor(activity.getResources().getColor(R.color.scoreColor));
					noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.play_fragement_14));
					matchBuzzCommentCtrLL.addView(noItemTxt);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not the data parsed, so the progress bar is always hidden and scroll
			// loading is enabled.
			lockerRoomListener.onTaskCompleted(lockerRoomProgressBar);
		}
	}

}
