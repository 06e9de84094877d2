package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.twitter.android.TwitterApp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lint does not flag calls above the minimum API level in this class. The one API-11 call,
 * setLayerType, is guarded by a manual version check.
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class ModifiedProfileActivity extends FragmentActivity implements ScrollViewListener, OnTaskCompleted {
	/**
	 * Gate for onPostExecute. The task clears it at the start of each rendering pass.
	 */
	static boolean serverStatus;
	/**
	 * Holds the "datetime" of the last item in jsonObjectList after a pass. It is static, so it
	 * outlives any one activity instance.
	 */
	private static String lastChildTime="";
	/**
	 * The buzz items of the current pass, in the order the cards were built. The card click
	 * handlers look items up here by position when tapped, not when built.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	/**
	 * Receives either the built list of cards or the "No item in Buzz" text. It is static, so it
	 * is shared across instances.
	 */
	private static LinearLayout recentActivityCtrLL;
	private TextView friendsCountTextView;
	/**
	 * Shows total_karma after it passes through addCommas.
	 */
	private TextView lastFollowedTextView;
	private TextView avgScoreTextView;
	/**
	 * The "data" object of the last successful response. It is passed as a string to the reply
	 * screens and handed to BuzzCardsCreater.
	 */
	private JSONObject profileJsonDataObject;
	private JSONArray buzzJsonArray;
	/**
	 * Read again at tap time by the trophies container listener, so a later pass's array replaces
	 * what is sent.
	 */
	private JSONArray trophiesJsonArray;
	private RoundedImageView userImage;
	private TextView trophy1TextView;
	private ImageView trophy1Img;
	private TextView trophy2TextView;
	private ImageView trophy2Img;
	private TextView trophy3TextView;
	private ImageView trophy3Img;
	private String userId;
	private Typeface font;
	private Typeface fontBold;
	private ImageView  facebook_img, twiter_img;
	private Session fb_session,new_fb_session;
	private TwitterApp mTwitter;
	private TwitterApp.TwDialogListener mTwLoginDialogListener;
	/**
	 * These are boxed Booleans. This class only ever sets them to true, when the matching id is
	 * non-empty.
	 */
	private Boolean isFacebookLinked,isTwitterLinked;
	private Activity activity;
	private JSONArray likersJsonArray;
	private JSONArray dislikersJsonArray;
	/**
	 * Sized to the raw buzz array length on each pass.
	 */
	private static boolean isLikedArray[];
	private static boolean isDislikedArray[];
	private static boolean isLikedPreviousArray[];
	private static boolean isdislikedPreviousArray[];
	private ImageLoader imageLoader;
	private ModifiedUtilityClass utilityClass;

	/**
	 * Consumes the profile response on the UI thread in onPostExecute and renders the whole screen
	 * from it.
	 */
	class ProfileAsyncTask extends AsyncTask<Object, Void, Object> {
		/**
		 * The progress bar is looked up in a field initializer. So activity must be assigned and
		 * its layout inflated before the task is constructed; otherwise this line throws.
		 */
		ProgressBar profileProgressBar=(ProgressBar) activity.findViewById(R.id.profile_loading_time_progress_bar);
		/**
		 * Always notified at the end of onPostExecute, whether rendering succeeded or not.
		 */
		private OnTaskCompleted profileListener;
		@Override
		protected void onPostExecute(Object result) {
			JSONObject profileJsonObject;
			try {
				// Only a true serverStatus admits a rendering pass. It is cleared before any
				// parsing, so a failure later in the method still uses it up. A repeated result is
				// ignored until serverStatus is set true again.
				if(serverStatus){
					serverStatus=false;
					// The list is cleared before the status check, so a non-success response still
					// leaves it empty.
					jsonObjectList.clear();
					profileJsonObject=(JSONObject)result;
					// getString throws when "status" is missing, which ends the pass before any
					// view changes.
					String jsonStatus = profileJsonObject.getString("status");
					// Any status other than exactly "success" renders nothing new; only the list
					// clear above has taken effect.
					if (jsonStatus.equals("success")) {
						profileJsonDataObject = profileJsonObject.getJSONObject("data");
						userId = profileJsonDataObject.getString("user_id");
						String userImagePath=profileJsonDataObject.getString("photo");
						String name=profileJsonDataObject.getString("name");
						String loginUserName=profileJsonDataObject.getString("username");
						String friendsCount=profileJsonDataObject.getString("friends_count");
						String avgScore=profileJsonDataObject.getString("avg_score");
						String totalKarma=profileJsonDataObject.getString("total_karma");
						// getJSONArray throws if the key is missing or holds something other than
						// an array. Every key read here is required for the pass to continue.
						JSONArray favouriteTeamJsonArray=profileJsonDataObject.getJSONArray("favourite_teams");
						trophiesJsonArray=profileJsonDataObject.getJSONArray("trophies");
						//.... Starts dynamic trophies ctr creation from here.....
						LinearLayout trophiesCtrLL=(LinearLayout)activity.findViewById(R.id.trophies_ctr);
						// The trophies row spans the width. Its top and bottom margins are 3 and 5
						// units scaled through dynamicScalingForWidth.
						LinearLayout.LayoutParams trophiesCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						trophiesCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(5));
						trophiesCtrLL.setLayoutParams(trophiesCtrLLp);
						// The whole trophies row is one tap target that opens the trophies screen.
						trophiesCtrLL.setClickable(true);
						trophiesCtrLL.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {	
								Intent newIntent = (new Intent(activity.getBaseContext(),  TrophiesActivity.class));
								Bundle b=new Bundle();
								// The full trophies array is serialized into the extras under
								// "trophiesJsonArray". The field is read at tap time, so the array
								// from the latest pass is sent.
								b.putString("trophiesJsonArray", trophiesJsonArray.toString());
								newIntent.putExtras(b);
								// Disabling the view for 1000 ms keeps a quick double tap from
								// starting TrophiesActivity twice.
								v.setClickable(false);
								// The Handler binds to the main looper, because onClick runs on
								// the UI thread, so the re-enable runs there too.
								Handler handler=new Handler();
								Runnable r = new Runnable() {
									public void run() {
										v.setClickable(true);
									}
								};
								// The re-enable is posted before startActivity, so it runs even
								// though the screen is being left.
								handler.postDelayed(r, 1000);
								activity.startActivity(newIntent);
							}
						});
						trophy1TextView=(TextView)activity.findViewById(R.id.trophy_1_name);
						// getDimension already returns pixels, so the size is applied with
						// COMPLEX_UNIT_PX to avoid scaling it a second time.
						trophy1TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophy1TextView.setTypeface(fontBold);
						// The shadow has radius 1, offset 0 horizontally and 1 down, in white. The
						// same shadow recurs on most labels below.
						trophy1TextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						trophy2TextView=(TextView)activity.findViewById(R.id.trophy_2_name);
						trophy2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophy2TextView.setTypeface(fontBold);
						trophy2TextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						trophy3TextView=(TextView)activity.findViewById(R.id.trophy_3_name);
						trophy3TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophy3TextView.setTypeface(fontBold);
						trophy3TextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						ImageView heartImg=(ImageView)activity.findViewById(R.id.heart_img);
						// The heart icon is 15 by 15 scaled units, with a right margin of 5.
						LinearLayout.LayoutParams heartImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
						heartImgp.rightMargin=utilityClass.dynamicScalingForWidth(5);
						heartImg.setLayoutParams(heartImgp);
						// Only the first three trophies fill the three fixed slots; later entries
						// are ignored. Example: with five trophies, indices 0, 1 and 2 are shown.
						// With fewer than three, the unused slots keep whatever text and image
						// they already had.
						for(int i=0;i<trophiesJsonArray.length() && i<3;i++ ){
							JSONObject trophyJsonObjects=trophiesJsonArray.getJSONObject(i);
							String trophyImagePath=trophyJsonObjects.getString("photo");
							// toUpperCase uses the default locale, so the result can differ
							// between device languages.
							String trophyName=trophyJsonObjects.getString("name").toUpperCase();
							int trophyCount=trophyJsonObjects.getInt("count");
							//-----------setting trophies images------------
							if(!trophyImagePath.equals("")){
								switch(i){
								case 0:
									// A count of zero or less shows the placeholder even when a
									// photo path exists. Only a positive count loads the remote
									// image, scaled to 64 by 64 through dynamicScalingForWidth.
									if(trophyCount>0){
									imageLoader.DisplayImage(trophyImagePath, trophy1Img, utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}else{
										trophy1Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy1TextView.setText(trophyName);
									break;
								case 1:
									if(trophyCount>0){
									imageLoader.DisplayImage(trophyImagePath, trophy2Img, utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}else{
										trophy2Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy2TextView.setText(trophyName);
									break;
								case 2:
									if(trophyCount>0){
									imageLoader.DisplayImage(trophyImagePath, trophy3Img, utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}else{
										trophy3Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy3TextView.setText(trophyName);
									break;
								}
							}else{//-----------setting default trophies images------------
								switch(i){
								case 0:
									trophy1Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									break;
								case 1:
									trophy2Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									break;
								case 2:
									trophy3Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									break;
								}	
							}
						}
						//...Trophies related work ends here.....
						//...favourite team Starts here......
						String favouriteTeamString="";
						for(int i=0;i<favouriteTeamJsonArray.length(); i++){
							String favouriteTeam=favouriteTeamJsonArray.getString(i);
							if(i==0){
								favouriteTeamString=favouriteTeam;
							}else{
								favouriteTeamString=favouriteTeamString+ " | "+favouriteTeam;
							}
						}
						TextView favouriteTeamsTextView=(TextView)activity.findViewById(R.id.favourite_teams_text);
						favouriteTeamsTextView.setTypeface(font);
						favouriteTeamsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_7));
						favouriteTeamsTextView.setText(favouriteTeamString);
						favouriteTeamsTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						//...favourite team ends here......
						buzzJsonArray=profileJsonDataObject.getJSONArray("buzz");
						//--------------------setting user image------------
						if(!userImagePath.equals("")){
							imageLoader.DisplayImage(userImagePath, userImage, utilityClass.dynamicScalingForWidth(36), utilityClass.dynamicScalingForWidth(36),R.drawable.profile_image2x);
						}else{
							userImage.setBackgroundResource(R.drawable.profile_image2x);
						}

						//-----------------social login------------
						String facebookId=profileJsonDataObject.getString("facebook_id");
						// A non-empty facebook_id marks the account as linked and shows the active
						// button. An empty id shows the inactive button and leaves
						// isFacebookLinked as it was.
						if(facebookId!=null && facebookId.length()>0){
							isFacebookLinked=true;
							facebook_img.setImageResource(R.drawable.yellow_facebook_active_btn);
						}else{
							facebook_img.setImageResource(R.drawable.facebook_inactive);
						}
						String twitterId=profileJsonDataObject.getString("twitter_id");
						// Same rule as Facebook, applied to twitter_id and the Twitter button.
						if(twitterId!=null && twitterId.length()>0){
							isTwitterLinked=true;
							twiter_img.setImageResource(R.drawable.yellow_twitter_active_btn);
						}else{
							twiter_img.setImageResource(R.drawable.twitter_inactive);
						}

						// A linked account opens the Facebook dialog method. Otherwise, an open
						// session is reused for makeMeRequest, and only without one is the login
						// screen started.
						facebook_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(isFacebookLinked){
									Fb_AlereDialod();
								}else{
									// A session that exists but is closed is treated like no
									// session, so the login screen opens.
									if (fb_session!=null && fb_session.isOpened()) {
										Log.i("if State == >", fb_session.toString());
										makeMeRequest(fb_session);
									} else {
										Log.i("else State == >", " data");					
										Intent intent;
										intent = new Intent(activity.getBaseContext(),  NewFacebookActivity.class);
										activity.startActivity(intent);

										// startActivity only queues the launch, so these static
										// fields are read before NewFacebookActivity has run. They
										// hold whatever an earlier run of that activity stored
										// there, or null. When the session is null or not opened,
										// nothing more happens on this tap.
										new_fb_session = NewFacebookActivity.new_session;
										GraphUser new_user = NewFacebookActivity.new_user;
										if (new_fb_session!=null) {
											if (new_fb_session.isOpened()) {
												Log.i("if State == >", new_fb_session.toString());
												makeMeRequest(new_fb_session,new_user);
											}
										} 
									}
								} 
							}
						});
						twiter_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(isTwitterLinked){
									Tw_AlereDialod();
								}else{
									// A new TwitterApp is made on each tap while the account is
									// unlinked. The listener is attached before authorize so the
									// login result reaches mTwLoginDialogListener.
									mTwitter = new TwitterApp(activity, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
									mTwitter.setListener(mTwLoginDialogListener);
									// The stored access token is cleared first, so authorize
									// starts a fresh login instead of reusing an earlier token.
									mTwitter.resetAccessToken();
									mTwitter.authorize();
								}		
							}
						});
						//----------------Social Login--------------------
						//----------------name--------------------------
						TextView nameTextView=(TextView)activity.findViewById(R.id.name_txt);
						// The name is uppercased with the default locale, kept to one line, and
						// cut with an ellipsis at the end when too long.
						nameTextView.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2));
						nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_8));
						nameTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						nameTextView.setText(name.toUpperCase());
						nameTextView.setIncludeFontPadding(false);
						nameTextView.setTypeface(font);
						nameTextView.setSingleLine();
						nameTextView.setEllipsize(TextUtils.TruncateAt.END);

						//----------------username--------------------------
						TextView userNameTextView=(TextView)activity.findViewById(R.id.username_txt);
						userNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
						userNameTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						// The username is shown with a leading "@". Example: "abc" shows "@abc".
						userNameTextView.setText("@"+loginUserName);
						userNameTextView.setSingleLine();
						userNameTextView.setEllipsize(TextUtils.TruncateAt.END);
						userNameTextView.setTypeface(font);

						//---------------friends count----------------------------
						TextView friendsStaticTextView=(TextView)activity.findViewById(R.id.friends_static_txt);
						friendsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
						friendsStaticTextView.setText("FRIENDS");
						friendsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						friendsStaticTextView.setTypeface(font);

						//-----------------leader board-------------------------
						TextView leaderboardStaticTextView=(TextView)activity.findViewById(R.id.leaderboard_static_txt);
						leaderboardStaticTextView.setText("LEADERBOARD");
						leaderboardStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
						leaderboardStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						leaderboardStaticTextView.setTypeface(font);

						//-------------------stats-----------------------------
						TextView statsStaticTextView=(TextView)activity.findViewById(R.id.stats_static_txt);
						statsStaticTextView.setText("MY STATS");
						statsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
						statsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						statsStaticTextView.setTypeface(font);

						//----------------trophies------------------------------   
						TextView trophiesStaticTextView=(TextView)activity.findViewById(R.id.trophies_static_txt);
						trophiesStaticTextView.setText("TROPHIES");
						trophiesStaticTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						trophiesStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophiesStaticTextView.setTypeface(font);

						//------------------recent activity------------------------
						TextView recentAcivityCountTextView=(TextView)activity.findViewById(R.id.recent_activity_static_txt);
						// This label has padding on the left, top and bottom only; the right
						// padding is 0.
						recentAcivityCountTextView.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6), 0, utilityClass.dynamicScalingForWidth(6));
						recentAcivityCountTextView.setText("RECENT ACTIVITY");
						recentAcivityCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						recentAcivityCountTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						recentAcivityCountTextView.setTypeface(fontBold);
						//------------------setting data-----------------------
						friendsCountTextView.setText(friendsCount);
						// avg_score arrives as text, is parsed as a double and is truncated toward
						// zero. So "87.9" shows "87 AVG" and "-2.5" shows "-2 AVG". Non-numeric
						// text throws NumberFormatException, which the outer catch takes after the
						// friends count has already been written.
						avgScoreTextView.setText((int)Double.parseDouble(avgScore) + " AVG");
						// total_karma goes through addCommas before display.
						lastFollowedTextView.setText(utilityClass.addCommas(totalKarma));

						//--------------recent activity----------------
						isLikedArray= new boolean[buzzJsonArray.length()];
						isDislikedArray= new boolean[buzzJsonArray.length()];
						isLikedPreviousArray= new boolean[buzzJsonArray.length()];
						isdislikedPreviousArray= new boolean[buzzJsonArray.length()];
						// getJSONArray either returns an array or throws. So buzzJsonArray is
						// non-null here, and a missing "buzz" key has already sent control to the
						// outer catch.
						if (buzzJsonArray != null) {
							for (int i=0;i<buzzJsonArray.length();i++){
								try {
									// An element that is not a JSON object is logged and skipped,
									// and the other elements are still added. After this loop,
									// list positions can therefore differ from buzzJsonArray
									// positions. Example: if element 1 of 3 is bad, elements 0 and
									// 2 sit at list indices 0 and 1, while the boolean arrays keep
									// length 3.
									jsonObjectList.add(buzzJsonArray.getJSONObject(i));
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}
						// An empty list, including one where every buzz element failed to parse,
						// shows the "No item in Buzz" text instead of cards.
						if(jsonObjectList.size()>0){
							// All cards are collected in this vertical container first and
							// attached in one step after the loop.
							LinearLayout tempCtrLL=new  LinearLayout(activity);
							LinearLayout.LayoutParams tempCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
							tempCtrLL.setOrientation(LinearLayout.VERTICAL);
							tempCtrLL.setLayoutParams(tempCtrLLp);

							for(int i=0;i<jsonObjectList.size();i++){
								JSONObject buzzDataObj=jsonObjectList.get(i);
								if(buzzDataObj!=null){
									// Only the last item in the list sets lastChildTime. A missing
									// "datetime" there throws and stops the pass.
									if(((i+1)==jsonObjectList.size())){
										lastChildTime=buzzDataObj.getString("datetime");
									}
									String type=buzzDataObj.getString("type");


									//-----------------------comment Card------------------- 
									LinearLayout buzzCtrLL=new  LinearLayout(activity);
									LinearLayout.LayoutParams buzzCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
									buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCtrLL.setLayoutParams(buzzCtrLLp);
									buzzCtrLL.setClickable(true);
									// The type tests are separate ifs, but equals on distinct
									// literals lets at most one of them match a given item.
									if(type.equals("comment")){
										// These fields are overwritten for every comment item, so
										// after the loop they hold the arrays of the last comment.
										// Both keys must exist; a missing one throws and stops the
										// pass.
										likersJsonArray=buzzDataObj.getJSONArray("likers");
										dislikersJsonArray=buzzDataObj.getJSONArray("dislikers");
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												// The tapped card's position among its parent's
												// children is used directly as the index into
												// jsonObjectList. Any view added to or removed from
												// that parent ahead of a card changes which item the
												// card opens. When no index matches, the tap does
												// nothing.
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																// Comment items carry their id at the top level
																// under "commentId". Reply, cheer and boo items
																// carry it under content.comment.comment_id, and
																// each handler reads the key that matches its type.
																b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
																// The whole profile data object is sent as a JSON
																// string alongside the comment id.
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																// The same 1000 ms disable-and-re-enable guard as
																// the trophies row keeps a double tap from opening
																// the reply screen twice.
																v.setClickable(false);
																Handler handler=new Handler();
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
										// BuzzCardsCreater receives its container and the profile
										// through static fields. They are reassigned right before
										// each create call so they refer to the current item.
										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										tempCtrLL.addView(new BuzzCardsCreater(activity).createCommentCard(jsonObjectList, i));	
									}//-----------------------comment Card------------------- 

									//-----------------------news Card------------------- 
									if(type.equals("news-share")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																// If "content" or "news" is missing, the throw is
																// caught inside the handler. The tap then only logs,
																// starts nothing, and leaves the view clickable,
																// because the disable was not reached.
																JSONObject  newsJsonObject=buzzDataObj.getJSONObject("content").getJSONObject("news");
																Intent newIntent = (new Intent(activity.getBaseContext(),  NewsDescriptionActivity.class));
																Bundle b=new Bundle();
																// Only the news id is passed on; the news screen
																// works from that id.
																b.putString("newsId", newsJsonObject.getString("news_id"));
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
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

										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										tempCtrLL.addView(new BuzzCardsCreater(activity).createNewsCard(jsonObjectList, i) );


									}//-----------------------news Card----------------------- 
									//-----------------------trophy Card------------------------- 
									if(type.equals("trophy")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												// Without a connection, the tap is ignored silently
												// and the card stays clickable.
												ConnectionDetector cd = new ConnectionDetector(activity);
												if (cd.isConnectingToInternet()) {
													LinearLayout parent = (LinearLayout)v.getParent();
													int childIndex = parent.indexOfChild(v);
													for(int i=0;i<jsonObjectList.size();i++){
														if(childIndex==i){
															try {
																JSONObject buzzDataObj=jsonObjectList.get(i);
																if(buzzDataObj!=null){
																	JSONObject userTrophyJsonObject =buzzDataObj.getJSONObject("content").getJSONObject("trophy");   
																	Intent newIntent = (new Intent(activity.getBaseContext(),  TrophyDetailsActivity.class));
																	Bundle b=new Bundle();
																	// Only the trophy id is passed on, under
																	// "trophy_id".
																	b.putString("trophy_id", userTrophyJsonObject.getString("trophy_id"));
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler=new Handler();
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
											}
										});
										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										tempCtrLL.addView(new BuzzCardsCreater(activity).createTrophyCard(jsonObjectList, i) );
									}//-----------------------trophy Card------------------------- 
									//-----------------------comment Reply Card------------------------- 
									if(type.equals("comment-reply")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  commentJsonObj=buzzDataObj.getJSONObject("content").getJSONObject("comment");
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																// The id comes from content.comment.comment_id, not
																// the top-level "commentId" used by comment items.
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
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
										// These reads happen after the listener is attached. Any
										// missing key throws and aborts the whole pass, not just
										// this card.
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject replyOwnerJsonObject=contentJsonObject.getJSONObject("user");
										String replyOwnerImagePath=replyOwnerJsonObject.getString("photo");
										String replyOwnerName=replyOwnerJsonObject.getString("username");						
										JSONObject userCommentJsonObject=contentJsonObject.getJSONObject("comment");
										String imgPath=userCommentJsonObject.getString("photo");
										String userName=userCommentJsonObject.getString("name");
										String userComment=userCommentJsonObject.getString("content");

										LinearLayout commentReplyHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentReplyHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
										commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
										// Card headers use the buzz_shadow drawable as their
										// background; footers below use a flat colour.
										commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout commentReplyHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
										commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										// An empty replier photo shows the default profile image
										// as a background instead of loading.
										if(!replyOwnerImagePath.equals("")){
											imageLoader.DisplayImage(replyOwnerImagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										commentReplyHeaderCtnLL.addView(imageView);
										LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);	
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);	
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+replyOwnerName);
										descText.setTypeface(fontBold);
										descText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" replied to this comment");
										staticDescText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCommentCheerDescLL.addView(displayDateText);
										commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);
										commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);
										buzzCtrLL.addView(commentReplyHeaderLL);

										LinearLayout commentReplyFooterLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentReplyFooterLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
										commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
										commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
										LinearLayout commentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams commentDescCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										// The bottom margin of 15 scaled units spaces the comment
										// body from the card edge.
										commentDescCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(15);
										commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);		
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
										LinearLayout imageCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);			
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(activity);
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);
										if(!imgPath.equals("")){
											imageLoader.DisplayImage(imgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
										}else{
											image.setBackgroundResource(R.drawable.profile_image2x);
										}
										imageCtrLL.addView(image);
										LinearLayout buzzDetailsCtrLL =new LinearLayout(activity);
										// The text column has a fixed width of 175 scaled units,
										// beside the 40-unit avatar.
										LinearLayout.LayoutParams buzzDetailsCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
										TextView userNameText= new TextView(activity);
										LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										userNameText.setLayoutParams(userNameTextp);
										userNameText.setText(userName);
										userNameText.setTypeface(fontBold);
										userNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										userNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										// The height is exactly one line, so any further lines of
										// a long name are not shown.
										userNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(userNameText);        							       
										LinearLayout buzzCommentDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										TextView comment = new TextView(activity);
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										comment.setText(userComment);
										comment.setTypeface(font);
										comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										comment.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);         							   
										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentReplyFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentReplyFooterLL);
										// Each reply item adds two children to tempCtrLL: the
										// card, then the separator.
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										// The separator is 5 scaled units high, with 5-unit
										// margins on all sides.
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										// setLayerType exists only from API 11, so this check
										// keeps older platforms from calling it. The separator is
										// then drawn with a software layer.
										if(Build.VERSION.SDK_INT>=11) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										tempCtrLL.addView(newline);
									}////-----------------------comment Reply Card---------------------- 
									//--------------------match-follow Card--------------- 
									if(type.equals("match-follow")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																// The match id reaches PlayFragment through a static
																// field rather than intent extras. It must be set
																// before startActivity because the intent carries
																// nothing.
																PlayFragment.matchId=buzzDataObj.getJSONObject("content").getJSONObject("match").getString("match_id");
																// The flag is raised before the play screen is
																// launched.
																utilityClass.onPlayBetPage=true;
																// The dialog is created with this activity as its
																// context, kept in a static field and shown before
																// the launch. Nothing in this class dismisses it.
																PlayFragment.playProgressDialog=new ProgressDialog(activity);
																PlayFragment.playProgressDialog.setMessage("Loading....");
																PlayFragment.playProgressDialog.show();
																Intent newIntent = (new Intent(activity.getBaseContext(),  PlayFragmentActivity.class));
																v.setClickable(false);
																Handler handler=new Handler();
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
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");							 
										JSONObject matchJsonObject=contentJsonObject.getJSONObject("match");
										String status=matchJsonObject.getString("status");
										String matchDesc=matchJsonObject.getString("description");
										String matchVanue=matchJsonObject.getString("venue");
										String startDate=matchJsonObject.getString("start_time");
										String endDate=matchJsonObject.getString("end_time");
										String team1=matchJsonObject.getString("team1");
										String team2=matchJsonObject.getString("team2");
										// Example: team1 "A" and team2 "B" give "A vs B".
										String matchName=""+team1+" vs "+team2;
										String dateOfStartDate="";
										String dateOfEndDate="";
										String startMonth="";
										String endMonth="";
										String startYear="";
										String endYear="";

										try {
											// hh is the 1 to 12 hour field, and SimpleDateFormat
											// parses leniently by default, so an hour such as 18
											// still lands on the same day. Only the day, month and
											// year are shown. Example: "2014-03-09 18:30:00" gives
											// "09", "Mar" and "2014". MMM follows the default
											// locale.
											DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
											DateFormat date = new SimpleDateFormat("dd");
											DateFormat month = new SimpleDateFormat("MMM");
											DateFormat year = new SimpleDateFormat("yyyy");
											// If the start string fails to parse, every date field
											// stays "" and the card shows an empty day and month.
											// If only the end fails, the start values are kept.
											Date startD = f.parse(startDate);
											dateOfStartDate=date.format(startD);
											startMonth=month.format(startD);
											startYear=year.format(startD);

											Date endD = f.parse(endDate);
											dateOfEndDate=date.format(endD);
											endMonth=month.format(endD);
											endYear=year.format(endD);
										} catch (ParseException e) {
											e.printStackTrace();
										}	
										LinearLayout matchFollowHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams matchFollowHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
										matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
										matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

										LinearLayout matchFollowHeaderCtnLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams matchFollowHeaderCtnLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
										matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);	
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										matchFollowHeaderCtnLL.addView(imageView);	 
										LinearLayout userCheckinDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams userCheckinDescLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
										userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" is following "+ matchName);
										staticDescText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCheckinDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCheckinDescLL.addView(displayDateText);
										matchFollowHeaderCtnLL.addView(userCheckinDescLL); 
										matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);     							  
										buzzCtrLL.addView(matchFollowHeaderLL);

										LinearLayout matchFollowFooterLL=new LinearLayout(activity);
										LinearLayout.LayoutParams matchFollowFooterLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										matchFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
										matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);						
										matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);						
										matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
										matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
										LinearLayout matchDateDescLL =new LinearLayout(activity);
										// The date column has a fixed width of 50 scaled units.
										LinearLayout.LayoutParams matchDateDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50), LayoutParams.WRAP_CONTENT);
										matchDateDescLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										matchDateDescLL.setLayoutParams(matchDateDescLLp);
										matchDateDescLL.setOrientation(LinearLayout.VERTICAL);
										
										LinearLayout dateDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams  dateDescLLp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										dateDescLL.setLayoutParams(dateDescLLp);
										dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										dateDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView seriesDateText = new TextView(activity);
										LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesDateText.setLayoutParams(seriesDateTextp);
										seriesDateText.setText(dateOfStartDate);
										seriesDateText.setTypeface(fontBold);
										seriesDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										// A status of exactly "live" picks green; anything else,
										// including empty, picks orange. The same rule colours the
										// month and the status label.
										if(status.equals("live")){
											seriesDateText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										}else{
											seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
										}	
										// setTextSize with a bare number uses scaled pixels (sp),
										// unlike the pixel sizes read from dimens elsewhere. So
										// these sizes follow the user's font scale.
										seriesDateText.setTextSize(25);
										dateDescLL.addView(seriesDateText);
										TextView seriesMonthText = new TextView(activity);
										LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesMonthText.setLayoutParams(seriesMonthTextp);
										seriesMonthText.setText(startMonth);
										seriesMonthText.setTypeface(fontBold);
										if(status.equals("live")){
											seriesMonthText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										}else{
											seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
										}	
										seriesMonthText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										seriesMonthText.setTextSize(20);
										dateDescLL.addView(seriesMonthText);
										matchDateDescLL.addView(dateDescLL);
										matchFollowFooterLL.addView(matchDateDescLL);

										LinearLayout matchDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams matchDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
										matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
										LinearLayout matchDescLL =new LinearLayout(activity);
										LinearLayout.LayoutParams matchDescLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchDescLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										matchDescLL.setLayoutParams(matchDescLLp);
										matchDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView matchNameText = new TextView(activity);
										LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(matchName);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										matchNameText.setTextSize(20);
										matchDescLL.addView(matchNameText);
										TextView matchDescText = new TextView(activity);
										LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchDescText.setLayoutParams(matchDescTextp);
										matchDescText.setText(matchDesc);
										matchDescText.setTypeface(fontBold);
										matchDescText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										matchDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(matchDescText);
										TextView venueText = new TextView(activity);
										LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										venueText.setLayoutParams(venueTextp);
										venueText.setText(matchVanue);
										venueText.setTypeface(fontBold);
										venueText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										venueText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(venueText);
										matchDescCtrLL.addView(matchDescLL);
										LinearLayout navCtrLL=new LinearLayout(activity);
										LinearLayout.LayoutParams navCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
										navCtrLL.setGravity(Gravity.RIGHT);
										navCtrLL.setLayoutParams(navCtrLLp);
										navCtrLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout navLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,0,0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout navAndStatusLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navAndStatusLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										navAndStatusLL.setGravity(Gravity.RIGHT);
										navAndStatusLL.setLayoutParams(navAndStatusLLp);
										navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);
										TextView statusText = new TextView(activity);
										LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										statusText.setLayoutParams(statusTextp);
										// The status is shown uppercased with the default locale.
										// Example: "live" shows "LIVE".
										statusText.setText(status.toUpperCase());
										statusText.setTypeface(fontBold);
										statusText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										if(status.equals("live")){
											statusText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										}else{
											statusText.setTextColor(activity.getResources().getColor(R.color.orange));
										}	
										statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										navAndStatusLL.addView(statusText);
										ImageView  navImg =new ImageView(activity);
										// The arrow is sized with the width scale horizontally and
										// the height scale vertically, so it need not be square.
										LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
										navImgp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navAndStatusLL.addView(navImg);
										navLL.addView(navAndStatusLL);
										navCtrLL.addView(navLL);
										matchDescCtrLL.addView(navCtrLL);
										matchFollowFooterLL.addView(matchDescCtrLL);
										buzzCtrLL.addView(matchFollowFooterLL);
										tempCtrLL.addView(buzzCtrLL);
										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);

										if(Build.VERSION.SDK_INT>=11) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										tempCtrLL.addView(newline);
									}////--------------------match-follow Card---------------

									//-----------------------comment Cheer Card------------------------- 
									if(type.equals("comment-cheer")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  commentJsonObj=buzzDataObj.getJSONObject("content").getJSONObject("comment");
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																// The id comes from content.comment.comment_id, as
																// for reply cards.
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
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
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");						
										JSONObject userCommentJsonObject=contentJsonObject.getJSONObject("comment");
										String commentorImgPath=userCommentJsonObject.getString("photo");
										String commentorName=userCommentJsonObject.getString("name");
										String commentorComment=userCommentJsonObject.getString("content");

										LinearLayout commentCheerHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentCheerHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
										commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
										commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout commentCheerHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentCheerHeaderCtnLL.setLayoutParams(commentCheerHeaderCtnLLp);
										commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										commentCheerHeaderCtnLL.addView(imageView);
										LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);	
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);	
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" agrees with this comment");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(12);
										// This pixel size from dimens is the one left in effect on
										// this label.
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCommentCheerDescLL.addView(displayDateText); 
										commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);
										commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);     							  
										buzzCtrLL.addView(commentCheerHeaderLL);

										LinearLayout commentCheerFooterLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentCheerFooterLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
										commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
										commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
										LinearLayout commentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams commentDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentDescCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(15);
										commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);		
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
										LinearLayout imageCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);			
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(activity);
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);
										if(!commentorImgPath.equals("")){
											imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
										}else{
											image.setBackgroundResource(R.drawable.profile_image2x);
										}
										imageCtrLL.addView(image);
										LinearLayout buzzDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzDetailsCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
										TextView commentorNameText= new TextView(activity);
										LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentorNameText.setLayoutParams(commentorNameTextp);
										commentorNameText.setText(commentorName);
										commentorNameText.setTypeface(fontBold);
										commentorNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										commentorNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(commentorNameText);        							       
										LinearLayout buzzCommentDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										TextView comment = new TextView(activity);
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										comment.setText(commentorComment);
										comment.setTypeface(font);
										comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);         							   
										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentCheerFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentCheerFooterLL);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=11) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										tempCtrLL.addView(newline);
									}//-----------------------comment Cheer Card----------------------- 
									//-----------------------comment Boo Card------------------------- 
									if(type.equals("comment-boo")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  commentJsonObj=buzzDataObj.getJSONObject("content").getJSONObject("comment");
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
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
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");						
										JSONObject userCommentJsonObject=contentJsonObject.getJSONObject("comment");
										String commentorImgPath=userCommentJsonObject.getString("photo");
										String commentorName=userCommentJsonObject.getString("name");
										String commentorComment=userCommentJsonObject.getString("content");

										LinearLayout commentBooHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentBooHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
										commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
										commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout commentBooHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentBooHeaderCtnLL.setLayoutParams(commentBooHeaderCtnLLp);
										commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										commentBooHeaderCtnLL.addView(imageView);
										LinearLayout  userCommentCheerDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);	
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);	
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" disagrees with this comment ");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										// On this card the display date uses me_12, where the
										// other cards use me_10.
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										userCommentCheerDescLL.addView(displayDateText); 
										commentBooHeaderCtnLL.addView(userCommentCheerDescLL);
										commentBooHeaderLL.addView(commentBooHeaderCtnLL);      							   
										buzzCtrLL.addView(commentBooHeaderLL);

										LinearLayout commentBooFooterLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentBooFooterLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
										commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
										commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
										LinearLayout commentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams commentDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentDescCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(15);
										commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);		
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
										LinearLayout imageCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);			
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(activity);
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);
										if(!commentorImgPath.equals("")){
											imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
										}else{
											image.setBackgroundResource(R.drawable.profile_image2x);
										}
										imageCtrLL.addView(image);
										LinearLayout buzzDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzDetailsCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
										TextView commentorNameText= new TextView(activity);
										LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentorNameText.setLayoutParams(commentorNameTextp);
										commentorNameText.setText(commentorName);
										commentorNameText.setTypeface(fontBold);
										commentorNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										commentorNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(commentorNameText);        							       
										LinearLayout buzzCommentDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										TextView comment = new TextView(activity);
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										comment.setText(commentorComment);
										comment.setTypeface(font);
										comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);         							   
										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentBooFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentBooFooterLL);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=11) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										tempCtrLL.addView(newline);

									}//-----------------------comment Boo Card----------------------- 

									//-----------------------add friend Card------------------------
									if(type.equals("add-friend")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												ConnectionDetector cd = new ConnectionDetector(activity);
												// Without a connection, the tap is ignored silently.
												if (cd.isConnectingToInternet()) {
													LinearLayout parent = (LinearLayout)v.getParent();
													int childIndex = parent.indexOfChild(v);
													for(int i=0;i<jsonObjectList.size();i++){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															// The null check and the index match are combined,
															// so only the tapped item's friend id is read.
															if(buzzDataObj!=null && childIndex==i){
																// The friend id comes from content.friend.user_id
																// and is passed under "friendId".
																String friendId=buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
																Intent newIntent = (new Intent(activity.getBaseContext(),  FriendProfileActivity.class));
																Bundle b=new Bundle();
																b.putString("friendId", friendId);
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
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
										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										tempCtrLL.addView(new BuzzCardsCreater(activity).createAddFriendCard(jsonObjectList, i));
									}//-----------------------add friend Card-----------------------

									//----------------- tournament-follow Card-----------------------
									if(type.equals("tournament-follow")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													try {
														JSONObject buzzDataObj=jsonObjectList.get(i);
														if(buzzDataObj!=null && childIndex==i){
															// The tournament id travels through the static
															// TournamentActivity.id, set before the launch,
															// since the intent has no extras. This card has no
															// connectivity check.
															TournamentActivity.id=buzzDataObj.getJSONObject("content").getJSONObject("tournament").getString("tournament_id");
															Intent newIntent = (new Intent(activity.getBaseContext(),  TournamentActivity.class));
															v.setClickable(false);
															Handler handler=new Handler();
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
										});

										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");							 
										JSONObject tournamentJsonObject=contentJsonObject.getJSONObject("tournament");
										String startDate=tournamentJsonObject.getString("start_date");
										String endDate=tournamentJsonObject.getString("end_date");
										String tournamentName=tournamentJsonObject.getString("name");

										String dateOfStartDate="";
										String dateOfEndDate="";
										String startMonth="";
										String endMonth="";
										String startYear="";
										String endYear="";

										try {
											DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
											// "d" drops the leading zero here, unlike "dd" on the
											// match card. Example: 5 March shows "5", not "05".
											DateFormat date = new SimpleDateFormat("d");
											DateFormat month = new SimpleDateFormat("MMM");
											DateFormat year = new SimpleDateFormat("yyyy");
											Date startD = f.parse(startDate);
											dateOfStartDate=date.format(startD);
											startMonth=month.format(startD);
											startYear=year.format(startD);

											Date endD = f.parse(endDate);
											dateOfEndDate=date.format(endD);
											endMonth=month.format(endD);
											endYear=year.format(endD);
										} catch (ParseException e) {
											e.printStackTrace();
										}	

										LinearLayout tournamentFollowHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams tournamentFollowHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
										tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
										tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
										tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);	
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}	
										tournamentFollowHeaderCtnLL.addView(imageView);	 
										LinearLayout userCheckinDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams userCheckinDescLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
										userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" is following this tournament");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCheckinDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);	
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCheckinDescLL.addView(displayDateText);
										tournamentFollowHeaderCtnLL.addView(userCheckinDescLL); 
										tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);     							  
										buzzCtrLL.addView(tournamentFollowHeaderLL);

										LinearLayout tournamentFollowFooterLL=new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentFollowFooterLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
										tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);						
										tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);						
										tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
										tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
										LinearLayout tournamentDateDescLL =new LinearLayout(activity);
										// The date column is 65 scaled units wide, wider than the
										// match card's 50, to fit a day range.
										LinearLayout.LayoutParams tournamentDateDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(65), LayoutParams.WRAP_CONTENT);
										tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
										tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout dateDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams  dateDescLLp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										dateDescLL.setLayoutParams(dateDescLLp);
										dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										dateDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView seriesDateText = new TextView(activity);
										LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesDateText.setLayoutParams(seriesDateTextp);
										// Example: start "2014-03-05 10:00:00" and end "2014-04-12
										// 18:00:00" give "5-12". If parsing failed, this shows
										// just "-".
										seriesDateText.setText(dateOfStartDate+"-"+dateOfEndDate);
										seriesDateText.setTypeface(fontBold);
										seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
										seriesDateText.setTextSize(25);
										dateDescLL.addView(seriesDateText);
										TextView seriesMonthText = new TextView(activity);
										LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesMonthText.setLayoutParams(seriesMonthTextp);
										// The month range is shown only when the names differ.
										// Example: "Mar" and "Apr" give "Mar-Apr", while "Mar" and
										// "Mar" stay "Mar".
										if(!(startMonth.equals(endMonth))){
											startMonth=startMonth+"-"+endMonth;
										}
										seriesMonthText.setText(startMonth);
										seriesMonthText.setTypeface(fontBold);
										seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
										seriesMonthText.setTextSize(20);
										dateDescLL.addView(seriesMonthText);
										tournamentDateDescLL.addView(dateDescLL);
										tournamentFollowFooterLL.addView(tournamentDateDescLL);

										LinearLayout tournamentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										tournamentDescCtrLL.setGravity(Gravity.RIGHT);
										tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
										tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
										LinearLayout tournamentDescLL=new LinearLayout(activity);
										// The name and year column is 130 scaled units wide,
										// centred, with the arrow to its right.
										LinearLayout.LayoutParams tournamentDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(130), LayoutParams.WRAP_CONTENT);
										tournamentDescLL.setLayoutParams(tournamentDescLLp);
										tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										tournamentDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView tournamentNameText = new TextView(activity);
										LinearLayout.LayoutParams tournamentNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										tournamentNameText.setGravity(Gravity.CENTER);
										tournamentNameText.setLayoutParams(tournamentNameTextp);
										tournamentNameText.setText(tournamentName);
										tournamentNameText.setTypeface(fontBold);
										tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										tournamentNameText.setTextSize(20);
										tournamentDescLL.addView(tournamentNameText);
										TextView yearText = new TextView(activity);
										LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										yearText.setGravity(Gravity.CENTER);
										yearText.setLayoutParams(yearTextp);
										// The year follows the same rule. Example: "2013" and
										// "2014" give "2013-2014", while equal years show once.
										if(!(startYear.equals(endYear))){
											startYear=startYear+"-"+endYear;
										}
										yearText.setText(startYear);
										yearText.setTypeface(fontBold);
										yearText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										tournamentDescLL.addView(yearText);
										tournamentDescCtrLL.addView(tournamentDescLL);
										LinearLayout navLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,0,0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										ImageView  navImg =new ImageView(activity);
										LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navLL.addView(navImg);
										tournamentDescCtrLL.addView(navLL);
										tournamentFollowFooterLL.addView(tournamentDescCtrLL);
										buzzCtrLL.addView(tournamentFollowFooterLL);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=11) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										tempCtrLL.addView(newline);
									}//----------------- tournament-follow ----------------- 
									//-----------------------bet Played------------------------
									if(type.equals("bet")){
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																// A missing content.bet is caught inside the handler
																// before any dialog is created, so the tap then does
																// nothing.
																JSONObject  betJsonObject=buzzDataObj.getJSONObject("content").getJSONObject("bet");
																// The dialog and userBetId are handed to
																// BetPlayedReplyPostActivity through static fields
																// before the launch; the intent carries no extras.
																BetPlayedReplyPostActivity.betPlayedProgressDialog=new ProgressDialog(activity);
																BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
																BetPlayedReplyPostActivity.betPlayedProgressDialog.show();
																BetPlayedReplyPostActivity.userBetId=betJsonObject.getString("userbet_id");																										
																Intent newIntent = (new Intent(activity.getBaseContext(),  BetPlayedReplyPostActivity.class));
																v.setClickable(false);
																Handler handler=new Handler();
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
										String displayDate= buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");	
										JSONObject betJsonObject=contentJsonObject.getJSONObject("bet");
										String team1=betJsonObject.getString("team1");
										String team2=betJsonObject.getString("team2");
										String ques=betJsonObject.getString("question");
										String answer=betJsonObject.getString("answer");
										// likes and dislikes must both be present; getString
										// throws otherwise and the pass stops.
										String like=betJsonObject.getString("likes");
										String dislikes=betJsonObject.getString("dislikes");

										LinearLayout playedBetHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams playedBetHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
										playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
										playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout playedBetHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
										playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										playedBetHeaderCtnLL.addView(imageView);
										LinearLayout playedBetDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										playedBetDescLL.setLayoutParams(playedBetDescLLp);
										playedBetDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" played a question");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										playedBetDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										playedBetDescLL.addView(displayDateText);
										playedBetHeaderCtnLL.addView(playedBetDescLL);
										playedBetHeaderLL.addView(playedBetHeaderCtnLL);
										buzzCtrLL.addView(playedBetHeaderLL);

										LinearLayout playedBetCtr =new LinearLayout(activity);
										LinearLayout.LayoutParams playedBetCtrp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);										
										playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
										playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);						
										playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);						
										playedBetCtr.setLayoutParams(playedBetCtrp);
										playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
										//---------------match Name-------------------------------------------------
										LinearLayout matchNameLL =new LinearLayout(activity);
										// The match name column has a fixed width of 80 scaled
										// units and the question column 120; the arrow column
										// takes the rest.
										LinearLayout.LayoutParams matchNameLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), LayoutParams.WRAP_CONTENT);
										matchNameLL.setLayoutParams(matchNameLLp);
										matchNameLL.setOrientation(LinearLayout.VERTICAL);
										TextView matchNameText = new TextView(activity);
										LinearLayout.LayoutParams matchNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(team1+" vs "+team2);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										matchNameLL.addView(matchNameText);
										playedBetCtr.addView(matchNameLL);
										//---------------match Name-------------------------------------------------
										LinearLayout betQuestionDescLL =new LinearLayout(activity);
										LinearLayout.LayoutParams betQuestionDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120), LayoutParams.WRAP_CONTENT);
										betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
										betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView quesText = new TextView(activity);
										LinearLayout.LayoutParams quesTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										quesText.setGravity(Gravity.CENTER);
										quesText.setLayoutParams(quesTextp);
										quesText.setText(ques);
										quesText.setTypeface(fontBold);
										quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
										quesText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										betQuestionDescLL.addView(quesText);
										TextView lockedOptionText = new TextView(activity);
										LinearLayout.LayoutParams lockedOptionTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										lockedOptionText.setLayoutParams(lockedOptionTextp);
										// The answer is shown in green beneath the question, with
										// a 5-unit bottom padding.
										lockedOptionText.setText(answer);
										lockedOptionText.setTypeface(fontBold);
										lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
										lockedOptionText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										betQuestionDescLL.addView(lockedOptionText);
										playedBetCtr.addView(betQuestionDescLL);

										
										LinearLayout betDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams betDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										betDescCtrLL.setGravity(Gravity.RIGHT);
										betDescCtrLL.setLayoutParams(betDescCtrLLp);
										betDescCtrLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout navLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,0,0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										ImageView  navImg =new ImageView(activity);
										LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navLL.addView(navImg);
										betDescCtrLL.addView(navLL);
										playedBetCtr.addView(betDescCtrLL);
										buzzCtrLL.addView(playedBetCtr);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=11) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										tempCtrLL.addView(newline);
									}//bet Played Ends here
								}//if(buzzDataObj!=null)
							}//for(int i=0;i<jsonObjectList.size();i++)
							// The container is attached only after every list item has been turned
							// into views. If any item throws partway, control jumps to the outer
							// catch and skips this line, so none of this pass's cards appear. The
							// header fields set earlier in the method stay changed.
							recentActivityCtrLL.addView(tempCtrLL);
						}else{
							// The empty state is a single text view, padded 5 scaled units on each
							// side.
							TextView noItemTxt=new TextView(activity);
							noItemTxt.setText("No item in Buzz");
							noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));												
							// The BOLD_ITALIC style is applied on top of the fontBold typeface.
							noItemTxt.setTypeface(fontBold, Typeface.BOLD_ITALIC);
							noItemTxt.setTextColor(activity.getResources().getColor(R.color.white));
							noItemTxt.setTextColor(activity.getResources().getColor(R.color.scoreColor));
							// The size comes from dimens in pixels, like the header labels.
							noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
							recentActivityCtrLL.addView(noItemTxt);
						}
					}
				}
			}catch (Exception e) {
				// Every failure in the pass ends here with only a stack trace. The final two steps
				// below still run.
				e.printStackTrace();
			} 
			// This runs outside the try, so the section becomes visible on every path: a success,
			// a non-success status, a false serverStatus, or a thrown exception. The value 0 is
			// View.VISIBLE.
			recentActivityCtrLL.setVisibility(0);
			// Also outside the try. The listener always receives the progress bar, whatever
			// happened above, so the loading state can be ended on every path, failures included.
			profileListener.onTaskCompleted(profileProgressBar);
		}
	}
}
