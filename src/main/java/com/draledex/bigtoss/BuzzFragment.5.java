package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TargetApi only tells lint that calls above the minimum SDK are intended; it adds no runtime
 * version check.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BuzzFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {
	// Page Controller
	private static LinearLayout buzzFriendsPageCtrLL;
	
	private String userToken;
	
	private JSONObject userJsonObj;

	private JSONObject buzzJsonDataObject;

	private JSONArray buzzJsonArray;
	
	// Json Array List
	private static JSONArray friendsJsonArry;
	
	private static JSONArray tagsJsonArry;
	
	/**
	 * Shared by every instance and by every tap handler, which read it when tapped, so it always
	 * reflects the most recent response.
	 */
	private static ArrayList<JSONObject> jsonObjectList;

	static ViewPager buzzPager;
	
	static String matchId;
	
	/**
	 * Set after each feed pass to the number of cards displayed. It is left unchanged when the
	 * response has no entries.
	 */
	static int previousChildCount;
	
	/**
	 * Starts empty and is replaced only when a pass reaches the last entry of a non-empty feed.
	 */
	private static String lastChildTime = "";
	
	/**
	 * Static toggle that flips after every non-empty pass. It only decides which of the two local
	 * containers gets filled.
	 */
	static boolean buzzRefreshForMyFriends = false;
	
	private ViewGroup container;
	
	int mCurrentPage;
	
	private View v;
	
	// Network Unavailable Alert
	private LinearLayout networkUnavailableCtrLL;
	
	// ImageLoader class instance
	private ImageLoader imageLoader;
	
	// Font
	private Typeface font;
	
	// Bold Font
	private Typeface fontBold;
	
	private ModifiedUtilityClass utilityClass;
	
	/**
	 * Persists across responses and is only overwritten when the response carries
	 * "pending_invites".
	 */
	private int pendingInvites = 0;
	
	
	// Asynchronous Task For Buzz Friends Request
	class buzzFriendsTask extends AsyncTask<Object, Void, JSONObject> {

		/**
		 * Called unconditionally at the end of onPostExecute with the progress bar below, so it
		 * must be set before the task finishes.
		 */
		private OnTaskCompleted buzzFriendsListener;

		ProgressBar buzzFriendsProgressBar;

		/**
		 * AsyncTask delivers this on the UI thread, which is why the views and static fields are
		 * changed here without locking. If the fragment is detached by then, getActivity() returns
		 * null and the build stops in the outer catch.
		 */
		@Override
		protected void onPostExecute(JSONObject friendBuzzJsonObject) {
			
			// Anything that throws inside this try skips the rest of the build, with nothing
			// rolled back. The listener call after the catch runs in every case, so the progress
			// bar is always handed back, even when no feed was attached.
			try {
			
				// jsonObjectList is static and shared. It is cleared before the new entries go in,
				// so the cards built below and every later tap index into this response only.
				jsonObjectList.clear();
				
				Log.d("friends post", "yes");
				
				// getJSONObject throws JSONException when "data" is missing or not an object.
				// Control then goes straight to the outer catch, so nothing below runs for this
				// response.
				buzzJsonDataObject = friendBuzzJsonObject
						.getJSONObject("data");
				
				// "pending_invites" is optional. When the key is absent, the field keeps the count
				// from the previous response (it starts at 0), so an earlier positive count still
				// adds the pending card.
				if(buzzJsonDataObject.has("pending_invites")) {
					pendingInvites = buzzJsonDataObject.getInt("pending_invites");
				}
					
				
				// org.json's getJSONArray throws rather than returning null. A missing "buzz",
				// "friends" or "tags" key, or a missing "user" object, ends the build here.
				buzzJsonArray = buzzJsonDataObject.getJSONArray("buzz");
				
				userJsonObj = buzzJsonDataObject.getJSONObject("user");
				
				// The user object is shared with BuzzCardsCreater through a static field before
				// any card is built.
				BuzzCardsCreater.userJsonObj = userJsonObj;

				friendsJsonArry = buzzJsonDataObject.getJSONArray("friends");
				
				tagsJsonArry = buzzJsonDataObject.getJSONArray("tags");
				
				// The results are not kept. These reads only require the user object to have
				// "photo" and "name", and either one missing ends the build before any card is
				// made.
				userJsonObj.getString("photo");
				userJsonObj.getString("name");

				// With org.json this check always passes, because getJSONArray never returns null.
				// An element that is not an object is printed and skipped, and the rest are still
				// added in order.
				if (buzzJsonArray != null) {
					for (int i = 0; i < buzzJsonArray.length(); i++) {
						try {
							jsonObjectList.add(buzzJsonArray.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				
				// Buzz Friends Detail Page
				// Layout Creation
				if(jsonObjectList.size() > 0) {
					
					
					// Holds the feed cards. It is filled from whichever temp container this pass
					// used, and is added after the first-child container.
					final LinearLayout buzzFriendsChildPageCtrLL = new LinearLayout(getActivity());
					final LayoutParams buzzFriendsChildPageCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					buzzFriendsChildPageCtrLL.setLayoutParams(buzzFriendsChildPageCtrLLp);
					
					final LinearLayout buzzFriendsFirstChildPageCtrLL = new LinearLayout(getActivity());
					final LayoutParams buzzFriendsFirstChildPageCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					buzzFriendsFirstChildPageCtrLL.setLayoutParams(buzzFriendsFirstChildPageCtrLLp);
					
					// With a feed, the pending-invites card goes into its own container above the
					// feed. That keeps it out of the list whose child indices the tap handlers
					// rely on.
					if(pendingInvites > 0) {
						
						LinearLayout pendingFriendRequestCardCtnLL = createPendingFriendRequestCard();
						buzzFriendsFirstChildPageCtrLL.addView(pendingFriendRequestCardCtnLL);
					}
					
					// A new pair of containers is created on every call. buzzRefreshForMyFriends
					// decides which one this pass fills. The flag starts false, so the first pass
					// fills temp2CtrLL.
					final LinearLayout tempCtrLL = new LinearLayout(getActivity());
					final LayoutParams tempCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);
					
					final LinearLayout temp2CtrLL = new LinearLayout(getActivity());
					final LayoutParams temp2CtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);
				
					// Each entry has its own try. A missing key or a bad resource ends only that
					// entry, and the loop moves on to the next one. Inline cards are added to the
					// container at the very end of their block, and creator cards right after they
					// are built. So a failing entry normally adds no child, which moves the
					// sibling index of every card after it.
					for (int i = 0; i < jsonObjectList.size(); i++) {
						try {
							
							JSONObject buzzDataObj = jsonObjectList.get(i);
							if (buzzDataObj != null) {
								
								// A missing "type" abandons the entry before anything is added.
								// The blocks below are separate ifs, but the type strings are all
								// different, so at most one runs. An unlisted type produces no
								// card.
								final String type = buzzDataObj.getString("type");

								// To Get Last Child Time
								if (i + 1 == jsonObjectList.size()) {
									lastChildTime = buzzDataObj.getString("datetime");
									Log.d("time", lastChildTime + " <= friend");
								}

								
								// Every entry gets a fresh clickable container. Inline types
								// (comment-reply, comment-cheer, comment-boo, tournament-follow,
								// bet) fill it and add it as the card. Creator types hand it over
								// and add the layout the creator returns.
								final LinearLayout buzzCtrLL = new LinearLayout(getActivity());
								LayoutParams buzzCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);
								
								// Comment Details
								if(type.equals("comment")) {
								
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											// The card's index among its siblings is used as its
											// index into jsonObjectList. This holds only while
											// every list entry has added exactly one child to the
											// same container, in list order. The pending-invites
											// card sits in a separate container, so it does not
											// shift the count. An entry that throws, or has a type
											// not handled below, adds no child, and every later
											// card then maps to the wrong entry.
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											// jsonObjectList is read when the card is tapped, not
											// when it is built. After a later refresh, the same
											// position points into the newest response. A position
											// of -1, for a view no longer in that parent, matches
											// no index and the tap does nothing.
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
															
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
															// Sends the user object from the latest response as
															// a string extra. Because it is read at tap time, a
															// refresh between build and tap sends the newer one.
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															
															// The card stays unclickable for 1000 ms so a fast
															// double tap cannot start the activity twice. The
															// Handler is created inside onClick, on the UI
															// thread, so the re-enabling runnable also runs on
															// the UI thread.
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									// Hands this entry's container, with its click listener
									// already attached, to BuzzCardsCreater through a static field
									// before the card is built. The field is overwritten by every
									// creator-built entry, so only the latest value remains after
									// the loop.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									// The flag chooses the container this pass fills. The layout
									// added here is the one returned by the creator, not buzzCtrLL
									// itself.
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout commentCard = c2.createCommentCard(jsonObjectList, i);
										tempCtrLL.addView(commentCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout commentCard = c2.createCommentCard(jsonObjectList, i);
										temp2CtrLL.addView(commentCard);
									}
	
								} 
								
								
								// Trophy Details
								if(type.equals("trophy")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {

											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject userTrophyJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("trophy");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), TrophyDetailsActivity.class);
															
															Bundle b = new Bundle();
															b.putString("trophy_id", userTrophyJsonObject.getString("trophy_id"));
															newIntent.putExtras(b);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout trophyCard = c2.createTrophyCard(jsonObjectList, i);
										tempCtrLL.addView(trophyCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout trophyCard = c2.createTrophyCard(jsonObjectList, i);
										temp2CtrLL.addView(trophyCard);
									}
									
								}
								
								
								// News Details
								if(type.equals("news-share")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject newsJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("news");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), NewsDescriptionActivity.class);
															
															Bundle b = new Bundle();
															b.putString("newsId", newsJsonObject.getString("news_id"));
															newIntent.putExtras(b);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									
								
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout newsCard = c2.createNewsCard(jsonObjectList, i);
										tempCtrLL.addView(newsCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout newsCard = c2.createNewsCard(jsonObjectList, i);
										temp2CtrLL.addView(newsCard);
									}
									
								}
								
								
								// Comment Reply Details
								if(type.equals("comment-reply")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											// Only the comment-reply card checks connectivity
											// before it navigates. When offline, the tap shows the
											// network-unavailable bar instead, and the card stays
											// clickable because the disable step is never reached.
											if(utilityClass.isOnline()) {
									
												LinearLayout ll = (LinearLayout) v.getParent();
												int position = ll.indexOfChild(v);
												
												for(int i = 0; i<jsonObjectList.size(); i++) {
													if(position == i) {
														
														try {
															
															JSONObject buzzDataObj = jsonObjectList.get(i);
															
															if (buzzDataObj != null) {
																
																JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");
																
																Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
																
																Bundle b = new Bundle();
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", userJsonObj.toString());
																newIntent.putExtras(b);
																newIntent.putExtra("HIDE", true);
																
																v.setClickable(false);
																
																final Handler handler = new Handler();
																final Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																
																getActivity().startActivity(newIntent);
															}
															
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											} else {
												networkUnavailableCtrLL.setVisibility(View.VISIBLE);
											}
												
											
										}
									});
									
									// These reads happen after the click listener is attached. A
									// missing "display_date", "content", "user" or "comment" key
									// throws here, so the entry adds no card.
									final String displayDate_commentReply = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject replyOwnerJsonObject = contentJsonObject.getJSONObject("user");
									final String replyOwnerImagePath = replyOwnerJsonObject.getString("photo");
									final String replyOwnerName = replyOwnerJsonObject.getString("username");
									
									JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
									final String imgPath_commentReply = userCommentJsonObject.getString("photo");
									final String userName_commentReply = userCommentJsonObject.getString("username");
									final String userComment_commentReply = userCommentJsonObject.getString("content");
									
									// Layout Creation
									final LinearLayout buzzCardChildCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildCtrLL.setLayoutParams(buzzCardChildCtrLLp);
									buzzCardChildCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCardChildCtrLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout buzzCardChildUserProfileCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildUserProfileCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildUserProfileCtrLL.setLayoutParams(buzzCardChildUserProfileCtrLLp);
									buzzCardChildUserProfileCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									buzzCardChildUserProfileCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView image_view = new ImageView(getActivity());
									LayoutParams l2 = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									l2.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									image_view.setLayoutParams(l2);
									
									// An empty photo path skips the image loader and sets the
									// default profile image as the background.
									if(!replyOwnerImagePath.equals("")) {
										imageLoader.DisplayImage(replyOwnerImagePath, image_view, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										image_view.setBackgroundResource(R.drawable.profile_image2x);
									}
									
									buzzCardChildUserProfileCtrLL.addView(image_view);
									
									final LinearLayout cheerBooDetailsCtrLL = new LinearLayout(getActivity());
									LayoutParams cheerBooDetailsCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cheerBooDetailsCtrLL.setLayoutParams(cheerBooDetailsCtrLLp);
									cheerBooDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commentCheerDescLL = new LinearLayout(getActivity());
									LayoutParams commentCheerDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commentCheerDescLL.setLayoutParams(commentCheerDescLLp);
									commentCheerDescLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(l4);
									pText.setText("@"+replyOwnerName);
									pText.setTypeface(fontBold);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									// getDimension already returns pixels scaled for the screen
									// density. Setting the size with COMPLEX_UNIT_PX keeps it from
									// being scaled a second time.
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(l5);
									dText.setText(" replied to this comment");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(dText);
									
									final TextView bText = new TextView(getActivity());
									LayoutParams l6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									bText.setLayoutParams(l6);
									bText.setText(displayDate_commentReply);
									bText.setTypeface(font);
									bText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									bText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									bText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									
									cheerBooDetailsCtrLL.addView(commentCheerDescLL);
									cheerBooDetailsCtrLL.addView(bText);
									
									buzzCardChildUserProfileCtrLL.addView(cheerBooDetailsCtrLL);
									
									buzzCardChildCtrLL.addView(buzzCardChildUserProfileCtrLL);
									
									buzzCtrLL.addView(buzzCardChildCtrLL);
									
									final LinearLayout cardUserCommentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentCtrLL.setLayoutParams(cardUserCommentCtrLLp);
									cardUserCommentCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserCommentCtrLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									
									final LinearLayout cardUserCommentContentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentContentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentContentCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									cardUserCommentContentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									cardUserCommentContentCtrLL.setLayoutParams(cardUserCommentContentCtrLLp);
									
									final LinearLayout imageCtrLL = new LinearLayout(getActivity());
									LayoutParams imageCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									
									final ImageView image = new ImageView(getActivity());
									LayoutParams l1p = new LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(l1p);
									
									if(!imgPath_commentReply.equals("")) {
										imageLoader.DisplayImage(imgPath_commentReply, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
									} else {
										// The cast needs profile_image2x to resolve to a
										// BitmapDrawable. Any other drawable type throws
										// ClassCastException, the per-entry catch takes it, and
										// this entry gets no card.
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										image.setBackgroundDrawable(br);
									}
									
									imageCtrLL.addView(image);
				
									final LinearLayout detailsCtrLL = new LinearLayout(getActivity());
									LayoutParams detailsCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(175), LayoutParams.WRAP_CONTENT);
									detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									detailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									detailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									detailsCtrLL.setLayoutParams(detailsCtrLLp);
									
									final LinearLayout cardUserNameCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserNameCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserNameCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserNameCtrLL.setLayoutParams(cardUserNameCtrLLp);
									
									final TextView cardUserName = new TextView(getActivity());
									LayoutParams cardUserNamep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserName.setLayoutParams(cardUserNamep);
									cardUserName.setText("@"+userName_commentReply);
									cardUserName.setTypeface(fontBold);
									cardUserName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									cardUserName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									cardUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									cardUserName.setLines(1);
									
									cardUserNameCtrLL.addView(cardUserName);
									
									final LinearLayout commentCtrLL = new LinearLayout(getActivity());
									final LayoutParams l7pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									commentCtrLL.setLayoutParams(l7pp);
									commentCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView comment_commentReply = new TextView(getActivity());
									LayoutParams l2pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									comment_commentReply.setText((userComment_commentReply));
									comment_commentReply.setTypeface(font);
									comment_commentReply.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									comment_commentReply.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									comment_commentReply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
									comment_commentReply.setLayoutParams(l2pp);
									
									commentCtrLL.addView(comment_commentReply);
									
									detailsCtrLL.addView(cardUserNameCtrLL);
									detailsCtrLL.addView(commentCtrLL);
									
									cardUserCommentContentCtrLL.addView(imageCtrLL);

									cardUserCommentContentCtrLL.addView(detailsCtrLL);

									cardUserCommentCtrLL.addView(cardUserCommentContentCtrLL);
									
									buzzCtrLL.addView(cardUserCommentCtrLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
																
								}
								
								
								// Match Follow Details
								if(type.equals("match-follow")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {

											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("match");
															
															// The match id reaches NewPlayActivity through a
															// static field rather than an Intent extra, so it
															// has to be assigned before startActivity. Each
															// later tap on a match-follow card overwrites it,
															// and so does any other writer of that field.
															utilityClass.onPlayBetPage = true;
															
															NewPlayActivity.matchId = commentJsonObj.getString("match_id");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});			
									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout matchFollowCard = c2.createMatchFollowCard(jsonObjectList, i);
										tempCtrLL.addView(matchFollowCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout matchFollowCard = c2.createMatchFollowCard(jsonObjectList, i);
										temp2CtrLL.addView(matchFollowCard);
									}								
																								
								}
								
								
								// Comment Cheer Details
								if (type.equals("comment-cheer")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
									
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
															
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}												
										}
									});
									
								
									final String displayDate_commentCheer = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_commentCheer = userJsonObject.getString("photo");
									final String userName_commentCheer = userJsonObject.getString("username");
									
									JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
									final String commentorImgPath_commentCheer = userCommentJsonObject.getString("photo");
									final String commentorUserName_commentCheer = userCommentJsonObject.getString("username");
									final String commentorComment_commentCheer = userCommentJsonObject.getString("content");
									
									// Layout Creation
									final LinearLayout buzzCardChildCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildCtrLL.setLayoutParams(buzzCardChildCtrLLp);
									buzzCardChildCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCardChildCtrLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout buzzCardChildUserProfileCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildUserProfileCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildUserProfileCtrLL.setLayoutParams(buzzCardChildUserProfileCtrLLp);
									buzzCardChildUserProfileCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									buzzCardChildUserProfileCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imageView = new ImageView(getActivity());
									LayoutParams l2 = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									l2.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(l2);
									
									if(!imagePath_commentCheer.equals("")) {
										imageLoader.DisplayImage(imagePath_commentCheer, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imageView.setBackgroundDrawable(br);
									}
									
									buzzCardChildUserProfileCtrLL.addView(imageView);
									
									final LinearLayout cheerBooDetailsCtrLL = new LinearLayout(getActivity());
									LayoutParams cheerBooDetailsCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cheerBooDetailsCtrLL.setLayoutParams(cheerBooDetailsCtrLLp);
									cheerBooDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commentCheerDescLL = new LinearLayout(getActivity());
									LayoutParams commentCheerDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commentCheerDescLL.setLayoutParams(commentCheerDescLLp);
									commentCheerDescLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(l4);
									pText.setText("@"+userName_commentCheer);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(l5);
									dText.setText(" agrees with this comment");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(dText);
									
									final TextView bText = new TextView(getActivity());
									LayoutParams l6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									bText.setLayoutParams(l6);
									bText.setText(displayDate_commentCheer);
									bText.setTypeface(font);
									bText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									bText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									bText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									cheerBooDetailsCtrLL.addView(commentCheerDescLL);
									cheerBooDetailsCtrLL.addView(bText);
									
									buzzCardChildUserProfileCtrLL.addView(cheerBooDetailsCtrLL);
									
									buzzCardChildCtrLL.addView(buzzCardChildUserProfileCtrLL);
									
									buzzCtrLL.addView(buzzCardChildCtrLL);
									
									final LinearLayout cardUserCommentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentCtrLL.setLayoutParams(cardUserCommentCtrLLp);
									cardUserCommentCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserCommentCtrLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									
									final LinearLayout cardUserCommentContentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentContentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentContentCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									cardUserCommentContentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									cardUserCommentContentCtrLL.setLayoutParams(cardUserCommentContentCtrLLp);
									
									final LinearLayout imageCtrLL = new LinearLayout(getActivity());
									LayoutParams imageCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									
									final ImageView image = new ImageView(getActivity());
									LayoutParams l1p = new LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(l1p);
									if(!commentorImgPath_commentCheer.equals("")) {
										imageLoader.DisplayImage(commentorImgPath_commentCheer, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										image.setBackgroundDrawable(br);
									}
									
									imageCtrLL.addView(image);
				
									final LinearLayout detailsCtrLL = new LinearLayout(getActivity());
									LayoutParams detailsCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(175), LayoutParams.WRAP_CONTENT);
									detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									detailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									detailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									detailsCtrLL.setLayoutParams(detailsCtrLLp);
									
									final LinearLayout cardUserNameCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserNameCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserNameCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserNameCtrLL.setLayoutParams(cardUserNameCtrLLp);
									
									final TextView cardUserName = new TextView(getActivity());
									LayoutParams cardUserNamep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserName.setLayoutParams(cardUserNamep);
									cardUserName.setText("@"+commentorUserName_commentCheer);
									cardUserName.setTypeface(fontBold);
									cardUserName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									cardUserName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									cardUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									cardUserName.setLines(1);
									
									cardUserNameCtrLL.addView(cardUserName);
									
									final LinearLayout commentCtrLL = new LinearLayout(getActivity());
									final LayoutParams l7pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									commentCtrLL.setLayoutParams(l7pp);
									commentCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView comment_agreesComent = new TextView(getActivity());
									LayoutParams l2pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									comment_agreesComent.setText(commentorComment_commentCheer);
									comment_agreesComent.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									comment_agreesComent.setTypeface(font);
									comment_agreesComent.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									comment_agreesComent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
									comment_agreesComent.setLayoutParams(l2pp);
									
									commentCtrLL.addView(comment_agreesComent);
									
									detailsCtrLL.addView(cardUserNameCtrLL);
									detailsCtrLL.addView(commentCtrLL);
									
									cardUserCommentContentCtrLL.addView(imageCtrLL);

									cardUserCommentContentCtrLL.addView(detailsCtrLL);

									cardUserCommentCtrLL.addView(cardUserCommentContentCtrLL);
									
									buzzCtrLL.addView(cardUserCommentCtrLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
																	
								}
								
								
								// Comment BOO Details
								if (type.equals("comment-boo")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
									
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
															
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}												
										}
									});
									
								
									final String displayDate_commentBoo = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_commentBoo = userJsonObject.getString("photo");
									final String userName_commentBoo = userJsonObject.getString("username");
									
									JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
									final String commentorImgPath_commentBoo = userCommentJsonObject.getString("photo");
									final String commentorUserName_commentBoo = userCommentJsonObject.getString("username");
									final String commentorComment_commentBoo = userCommentJsonObject.getString("content");
									
									// Layout Creation
									final LinearLayout buzzCardChildCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildCtrLL.setLayoutParams(buzzCardChildCtrLLp);
									buzzCardChildCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCardChildCtrLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout buzzCardChildUserProfileCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildUserProfileCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildUserProfileCtrLL.setLayoutParams(buzzCardChildUserProfileCtrLLp);
									buzzCardChildUserProfileCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									buzzCardChildUserProfileCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imageView = new ImageView(getActivity());
									LayoutParams l2 = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									l2.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(l2);
									
									if(!imagePath_commentBoo.equals("")) {
										imageLoader.DisplayImage(imagePath_commentBoo, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imageView.setBackgroundDrawable(br);
									}
									
									buzzCardChildUserProfileCtrLL.addView(imageView);
									
									final LinearLayout cheerBooDetailsCtrLL = new LinearLayout(getActivity());
									LayoutParams cheerBooDetailsCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cheerBooDetailsCtrLL.setLayoutParams(cheerBooDetailsCtrLLp);
									cheerBooDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commentBooDescLL = new LinearLayout(getActivity());
									LayoutParams commentBooDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commentBooDescLL.setLayoutParams(commentBooDescLLp);
									commentBooDescLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(l4);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setText("@"+userName_commentBoo);
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentBooDescLL.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(l5);
									dText.setText(" disagrees with this comment ");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentBooDescLL.addView(dText);
									
									final TextView bText = new TextView(getActivity());
									LayoutParams l6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									bText.setLayoutParams(l6);
									bText.setText(displayDate_commentBoo);
									bText.setTypeface(font);
									bText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									bText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									bText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									cheerBooDetailsCtrLL.addView(commentBooDescLL);
									cheerBooDetailsCtrLL.addView(bText);
									
									buzzCardChildUserProfileCtrLL.addView(cheerBooDetailsCtrLL);
									
									buzzCardChildCtrLL.addView(buzzCardChildUserProfileCtrLL);
									
									buzzCtrLL.addView(buzzCardChildCtrLL);
									
									final LinearLayout cardUserCommentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentCtrLL.setLayoutParams(cardUserCommentCtrLLp);
									cardUserCommentCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserCommentCtrLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									
									final LinearLayout cardUserCommentContentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentContentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentContentCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									cardUserCommentContentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									cardUserCommentContentCtrLL.setLayoutParams(cardUserCommentContentCtrLLp);
									
									final LinearLayout imageCtrLL = new LinearLayout(getActivity());
									LayoutParams imageCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									
									final ImageView image = new ImageView(getActivity());
									LayoutParams l1p = new LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(l1p);
									
									if(!commentorImgPath_commentBoo.equals("")) {
										imageLoader.DisplayImage(commentorImgPath_commentBoo, image, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										image.setBackgroundDrawable(br);
									}
									
									imageCtrLL.addView(image);
				
									final LinearLayout detailsCtrLL = new LinearLayout(getActivity());
									LayoutParams detailsCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(175), LayoutParams.WRAP_CONTENT);
									detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									detailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									detailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									detailsCtrLL.setLayoutParams(detailsCtrLLp);
									
									final LinearLayout cardUserNameCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserNameCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserNameCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserNameCtrLL.setLayoutParams(cardUserNameCtrLLp);
									
									final TextView cardUserName = new TextView(getActivity());
									LayoutParams cardUserNamep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserName.setLayoutParams(cardUserNamep);
									cardUserName.setText("@"+commentorUserName_commentBoo);
									cardUserName.setTypeface(fontBold);
									cardUserName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									cardUserName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									cardUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									cardUserName.setLines(1);
									
									cardUserNameCtrLL.addView(cardUserName);
									
									final LinearLayout commentCtrLL = new LinearLayout(getActivity());
									final LayoutParams l7pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									commentCtrLL.setLayoutParams(l7pp);
									commentCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView comment_agreesComent = new TextView(getActivity());
									LayoutParams l2pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									comment_agreesComent.setText(commentorComment_commentBoo);
									comment_agreesComent.setTypeface(font);
									comment_agreesComent.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									comment_agreesComent.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									comment_agreesComent.setTextSize(14);
									comment_agreesComent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
									comment_agreesComent.setLayoutParams(l2pp);
									
									commentCtrLL.addView(comment_agreesComent);
									
									detailsCtrLL.addView(cardUserNameCtrLL);
									detailsCtrLL.addView(commentCtrLL);
									
									cardUserCommentContentCtrLL.addView(imageCtrLL);

									cardUserCommentContentCtrLL.addView(detailsCtrLL);

									cardUserCommentCtrLL.addView(cardUserCommentContentCtrLL);
									
									buzzCtrLL.addView(cardUserCommentCtrLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
									
								}
								
								
								// Add Friend Details
								if(type.equals("add-friend")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												
												try {
													
													JSONObject buzzDataObj = jsonObjectList.get(i);
													
													if (buzzDataObj != null && position == i) {
														
														// Unlike the other handlers, this one reads every
														// entry inside the try and checks the position
														// afterwards. The result is the same: only the entry
														// at the tapped index opens a profile.
														final String friendId = buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
														
														Intent newIntent = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);
														
														Bundle b = new Bundle();
														b.putString("friendId", friendId);
														newIntent.putExtras(b);
														
														v.setClickable(false);
														
														final Handler handler = new Handler();
														final Runnable r = new Runnable() {
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000);
														
														getActivity().startActivity(newIntent);
													}
													
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
											
											
										}
									});
									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout addFriendCard = c2.createAddFriendCard(jsonObjectList, i);
										tempCtrLL.addView(addFriendCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout addFriendCard = c2.createAddFriendCard(jsonObjectList, i);
										temp2CtrLL.addView(addFriendCard);
									}
									
								
								}
								
								
								
								// Tournament Follow Details
								if(type.equals("tournament-follow")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												
												try {
													
													JSONObject buzzDataObj = jsonObjectList.get(i);
													
													if (buzzDataObj != null && position == i) {
														
														final String tournamentId = buzzDataObj.getJSONObject("content").getJSONObject("tournament").getString("tournament_id");
														
														// The tournament id is passed through a static
														// field, not an extra, so it is set before the
														// activity starts. A later tap replaces it.
														TournamentActivity.id = tournamentId;
														
														Intent newIntent = new Intent(getActivity().getBaseContext(), TournamentActivity.class);
														
														v.setClickable(false);
														
														final Handler handler = new Handler();
														final Runnable r = new Runnable() {
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000);
														
														getActivity().startActivity(newIntent);
													}
													
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
											
											
										}
									});
									
									// The tournament card needs content.user (photo, username) and
									// content.tournament (start_date, end_date, name). A missing
									// key drops the card, but a date that will not parse does not.
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									final String displayDate_tournamentFollowed = buzzDataObj.getString("display_date");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_tournamentFollowed = userJsonObject.getString("photo");
									final String userName_tournamentFollowed = userJsonObject.getString("username");
									
									JSONObject tournamentJsonObject = contentJsonObject.getJSONObject("tournament");
									final String startDateTournamentFollowed = tournamentJsonObject.getString("start_date");
									final String endDateTournamentFollowed = tournamentJsonObject.getString("end_date");
									final String tournamentFollowedName = tournamentJsonObject.getString("name");
									
									String dateOfStartDate = "";
									String dateOfEndDate = "";
									String startMonth = "";
									String endMonth = "";
									String startYear = "";
									String endYear = "";
									
									try {
										
										// Only day, month and year are taken from the parsed
										// value, so the 12-hour "hh" field cannot change what is
										// shown. Month names follow the device locale, for example
										// "Mar" in English.
										SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
										SimpleDateFormat date = new SimpleDateFormat("d", Locale.getDefault());
										SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());
										SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
										
										Date startD = f.parse(startDateTournamentFollowed);
										
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										startYear = year.format(startD);
										
										Date endD = f.parse(endDateTournamentFollowed);
										
										dateOfEndDate = date.format(endD);
										endMonth = month.format(endD);
										endYear = year.format(endD);
										
									} catch (ParseException e1) {
										e1.printStackTrace();
									}
									
									// Layout Creation
									final LinearLayout tournamentFollowHeaderLL = new LinearLayout(getActivity());
									LayoutParams tournamentFollowHeaderLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
									tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
									tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(getActivity());
									LayoutParams tournamentFollowHeaderCtnLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
									tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imgView = new ImageView(getActivity());
									LayoutParams imgViewp = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									imgViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imgView.setLayoutParams(imgViewp);
									
									if(!imagePath_tournamentFollowed.equals("")) {
										imageLoader.DisplayImage(imagePath_tournamentFollowed, imgView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imgView.setBackgroundDrawable(br);
									}
									
									tournamentFollowHeaderCtnLL.addView(imgView);
									
									final LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
									LayoutParams userCheckinDescLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
									userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commonTextLayout = new LinearLayout(getActivity());
									LayoutParams commonTextLayoutp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams pTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(pTextp);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setText("@"+userName_tournamentFollowed);
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams dTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(dTextp);
									dText.setText(" is following this tournament");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(dText);
									
									userCheckinDescLL.addView(commonTextLayout);
									
									final TextView timeText = new TextView(getActivity());
									LayoutParams timeTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									timeText.setLayoutParams(timeTextp);
									timeText.setText(displayDate_tournamentFollowed);
									timeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									timeText.setTypeface(font);
									timeText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									userCheckinDescLL.addView(timeText);
									
									tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);
									
									tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);
									
									buzzCtrLL.addView(tournamentFollowHeaderLL);
									
									final LinearLayout tournamentFollowFooterLL = new LinearLayout(getActivity());
									LayoutParams tournamentFollowFooterLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									
									tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
									tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									
									final LinearLayout tournamentDateDescLL = new LinearLayout(getActivity());
									// Fixed-width date column on the left of the tournament
									// footer. The 130-wide name column and the arrow are
									// right-aligned in the remaining space.
									LayoutParams tournamentDateDescLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(65), LayoutParams.WRAP_CONTENT);
									tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
									tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout dateDescLL = new LinearLayout(getActivity());
									LayoutParams dateDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);
									
									
									final TextView seriesDateText = new TextView(getActivity());
									LayoutParams seriesDateTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									// Shows the start and end day of the month joined by "-". Day
									// 28 and day 2 give "28-2".
									seriesDateText.setText(dateOfStartDate + "-" + dateOfEndDate);
									seriesDateText.setTypeface(fontBold);
									seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.orange));
									// setTextSize without a unit is in scaled pixels (sp), unlike
									// the pixel sizes from dimension resources used elsewhere.
									// This size follows the user's font-size setting.
									seriesDateText.setTextSize(25);
									dateDescLL.addView(seriesDateText);
									
									final TextView seriesMonthText = new TextView(getActivity());
									LayoutParams seriesMonthTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									
									// The month range collapses when both months match. Start in
									// Mar and end in Apr gives "Mar-Apr", while both in Mar gives
									// just "Mar".
									if(!startMonth.equals(endMonth)) {
										startMonth = startMonth + "-" + endMonth;
									}
									
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.orange));
									seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									seriesMonthText.setTextSize(20);
									dateDescLL.addView(seriesMonthText);
									
									tournamentDateDescLL.addView(dateDescLL);
									
									tournamentFollowFooterLL.addView(tournamentDateDescLL);
									
									final LinearLayout tournamentDescCtrLL = new LinearLayout(getActivity());
									LayoutParams tournamentDescCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final LinearLayout tournamentDescLL = new LinearLayout(getActivity());
									LayoutParams tournamentDescLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(130), LayoutParams.WRAP_CONTENT);
									tournamentDescLL.setLayoutParams(tournamentDescLLp);
									tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView tournamentNameText = new TextView(getActivity());
									LayoutParams tournamentNameTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentFollowedName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									tournamentNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									tournamentNameText.setTextSize(20);
									tournamentDescLL.addView(tournamentNameText);
									
									final TextView yearText = new TextView(getActivity());
									LayoutParams yearTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									
									// Like the month, the year is shown once when start and end
									// share it, and as "start-end" when they differ.
									if(!startYear.equals(endYear)) {
										startYear = startYear + "-" + endYear;
									}
									
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									yearText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									tournamentDescLL.addView(yearText);
									
									tournamentDescCtrLL.addView(tournamentDescLL);
									
									final LinearLayout navLL = new LinearLayout(getActivity());
									LayoutParams navLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									final ImageView navImg = new ImageView(getActivity());
									LayoutParams navImgp = new LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									
									navLL.addView(navImg);
									tournamentDescCtrLL.addView(navLL);
									
									tournamentFollowFooterLL.addView(tournamentDescCtrLL);
									
									buzzCtrLL.addView(tournamentFollowFooterLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
									
								}
								
															
								
								// Bet Details
								if(type.equals("bet")) {
									
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject betJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("bet");
															
															// The bet id travels in a static field on
															// BetPlayedReplyPostActivity and must be assigned
															// before startActivity. Only the "HIDE" flag goes in
															// the Intent.
															BetPlayedReplyPostActivity.userBetId = betJsonObject.getString("userbet_id");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), BetPlayedReplyPostActivity.class);
															// Only this flag goes in the Intent; the bet id goes
															// through the static field set above.
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									// The bet card needs display_date and content.user, and
									// content.bet with team1, team2, question and answer. Any one
									// missing drops the card.
									final String displayDate_betPlayed = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_betPlayed = userJsonObject.getString("photo");
									final String userName_betPlayed = userJsonObject.getString("username");
									
									JSONObject betJsonObject = contentJsonObject.getJSONObject("bet");
									final String team1_betPlayed = betJsonObject.getString("team1");
									final String team2_betPlayed = betJsonObject.getString("team2");
									final String ques_betPlayed = betJsonObject.getString("question");
									final String answer_betPlayed = betJsonObject.getString("answer");
									
									// Layout Creation
									final LinearLayout playedBetHeaderLL = new LinearLayout(getActivity());
									LayoutParams playedBetHeaderLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
									playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
									playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout playedBetHeaderCtnLL = new LinearLayout(getActivity());
									LayoutParams playedBetHeaderCtnLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
									playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imgView = new ImageView(getActivity());
									LayoutParams imgViewp = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									imgViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imgView.setLayoutParams(imgViewp);
											
									if(!imagePath_betPlayed.equals("")) {
										imageLoader.DisplayImage(imagePath_betPlayed, imgView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imgView.setBackgroundDrawable(br);
									}
											
									playedBetHeaderCtnLL.addView(imgView);
									
									final LinearLayout playedBetDescLL = new LinearLayout(getActivity());
									LayoutParams playedBetDescLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetDescLL.setLayoutParams(playedBetDescLLp);
									playedBetDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commonTextLayout = new LinearLayout(getActivity());
									LayoutParams commonTextLayoutp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams pTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(pTextp);
									pText.setText("@"+userName_betPlayed);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams dTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(dTextp);
									dText.setText(" played a question");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(dText);
									
									playedBetDescLL.addView(commonTextLayout);
									
									final TextView timeText = new TextView(getActivity());
									LayoutParams timeTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									timeText.setLayoutParams(timeTextp);
									timeText.setText(displayDate_betPlayed);
									timeText.setTypeface(font);
									timeText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									timeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									playedBetDescLL.addView(timeText);
									
									playedBetHeaderCtnLL.addView(playedBetDescLL);
									
									playedBetHeaderLL.addView(playedBetHeaderCtnLL);
									
									buzzCtrLL.addView(playedBetHeaderLL);
									
									final LinearLayout playedBetCtr = new LinearLayout(getActivity());
									LayoutParams playedBetCtrp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									
									playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr.setLayoutParams(playedBetCtrp);
									playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									
									final LinearLayout matchNameLL = new LinearLayout(getActivity());
									// The bet footer is laid out left to right: a match-name
									// column of width 80, a question column of width 120, and a
									// right-aligned arrow in whatever width remains.
									LayoutParams matchNameLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(80), LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView matchNameText = new TextView(getActivity());
									LayoutParams matchNameTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									matchNameText.setLayoutParams(matchNameTextp);
									matchNameText.setText(team1_betPlayed+" vs "+team2_betPlayed);
									matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									matchNameLL.addView(matchNameText);
									
									playedBetCtr.addView(matchNameLL);
									
									final LinearLayout betQuestionDescLL = new LinearLayout(getActivity());
									LayoutParams betQuestionDescLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(120), LayoutParams.WRAP_CONTENT);
									betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView quesText = new TextView(getActivity());
									LayoutParams quesTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques_betPlayed);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
									quesText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									quesText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									betQuestionDescLL.addView(quesText);
									
									final TextView lockedOptionText = new TextView(getActivity());
									LayoutParams lockedOptionTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									lockedOptionText.setLayoutParams(lockedOptionTextp);
									lockedOptionText.setText(answer_betPlayed);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
									// The chosen answer is shown in the green text colour,
									// directly under the question.
									lockedOptionText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
									lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									betQuestionDescLL.addView(lockedOptionText);
									
									playedBetCtr.addView(betQuestionDescLL);
									
									final LinearLayout betDescCtrLL = new LinearLayout(getActivity());
									LayoutParams betDescCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL.setLayoutParams(betDescCtrLLp);
									betDescCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout navLL = new LinearLayout(getActivity());
									LayoutParams navLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									final ImageView navImg = new ImageView(getActivity());
									LayoutParams navImgp = new LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									
									navLL.addView(navImg);
									betDescCtrLL.addView(navLL);
									playedBetCtr.addView(betDescCtrLL);
									
									buzzCtrLL.addView(playedBetCtr);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
									
								
								}
								
							
								
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// Show the container filled on this pass and switch to the other one for the next refresh
					if(buzzRefreshForMyFriends) {
						buzzFriendsChildPageCtrLL.removeAllViews();
						buzzFriendsChildPageCtrLL.addView(tempCtrLL);
						// Records how many cards this pass displayed, which is the number of
						// entries that built without throwing. The field is static, so any
						// instance sees the value from the most recent pass.
						previousChildCount = tempCtrLL.getChildCount();
						buzzRefreshForMyFriends = false;
						// The other container was created empty on this call, so clearing it only
						// guarantees that it holds no views. Flipping the flag means the next call
						// fills the opposite local container.
						temp2CtrLL.removeAllViews();
					} else {
						buzzFriendsChildPageCtrLL.removeAllViews();
						buzzFriendsChildPageCtrLL.addView(temp2CtrLL);
						previousChildCount = temp2CtrLL.getChildCount();
						buzzRefreshForMyFriends = true;
						tempCtrLL.removeAllViews();
					}
				
				// The static page container is emptied so that cards from an earlier pass do not
				// stay. The first-child container, which holds the pending card if any, is added
				// before the feed, so it appears above it.
				buzzFriendsPageCtrLL.removeAllViews();
				
				buzzFriendsPageCtrLL.addView(buzzFriendsFirstChildPageCtrLL);
				buzzFriendsPageCtrLL.addView(buzzFriendsChildPageCtrLL);
				
				} else {
					
					// Card shown when there are no buzz items
					final LinearLayout noBuzzCardCtrLL = new LinearLayout(getActivity());
					LayoutParams noBuzzCardCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					noBuzzCardCtrLL.setOrientation(LinearLayout.VERTICAL);
					noBuzzCardCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
					noBuzzCardCtrLL.setLayoutParams(noBuzzCardCtrLLp);
					noBuzzCardCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
					noBuzzCardCtrLL.setBackgroundResource(R.drawable.buzz_border);
					
					final LinearLayout noBuzzCardTopBorderCtrLL = new LinearLayout(getActivity());
					LayoutParams noBuzzCardTopBorderCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
					noBuzzCardTopBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
					noBuzzCardTopBorderCtrLL.setBackgroundResource(R.color.no_buzz_card_top_border_clr);
					noBuzzCardTopBorderCtrLL.setLayoutParams(noBuzzCardTopBorderCtrLLp);
					
					noBuzzCardCtrLL.addView(noBuzzCardTopBorderCtrLL);
					
					final ImageView bigImage = new ImageView(getActivity());
					LayoutParams bigImagep = new LayoutParams(utilityClass.dynamicScalingForWidth(50), utilityClass.dynamicScalingForWidth(50));
					bigImagep.topMargin = utilityClass.dynamicScalingForWidth(10);
					bigImagep.bottomMargin = utilityClass.dynamicScalingForWidth(5);
					bigImage.setLayoutParams(bigImagep);
					bigImage.setBackgroundResource(R.drawable.app_icon2x);
					
					noBuzzCardCtrLL.addView(bigImage);
					
					final TextView firstTextView = new TextView(getActivity());
					firstTextView.setText("The Big Toss is your ultimate Cricket companion. You can follow live scores, play predictions, discuss about Cricket and follow news with your friends!");
					firstTextView.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));
					firstTextView.setTypeface(font);
					firstTextView.setGravity(Gravity.CENTER);
					firstTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
					firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
					noBuzzCardCtrLL.addView(firstTextView);
					
					final TextView secondTextView = new TextView(getActivity());
					LayoutParams secondTextViewp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					secondTextViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(8));
					secondTextView.setLayoutParams(secondTextViewp);
					secondTextView.setText("Add your friends from Facebook and Twitter to get started or follow the everyone feed and start discussing!");
					secondTextView.setTypeface(font, Typeface.ITALIC);
					secondTextView.setGravity(Gravity.CENTER);
					secondTextView.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
					secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
					noBuzzCardCtrLL.addView(secondTextView);
					
					final LinearLayout bottomCtrLL = new LinearLayout(getActivity());
					LayoutParams bottomCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					bottomCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					bottomCtrLL.setLayoutParams(bottomCtrLLp);
					bottomCtrLL.setBackgroundResource(R.drawable.add_friend_border);
					
					final LinearLayout addFriendMainCtrLL = new LinearLayout(getActivity());
					// Both halves use MATCH_PARENT with weight 1, so the row splits its width
					// evenly after the 1-pixel separator. A 301 px row gives each half 150 px.
					LayoutParams addFriendMainCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
					addFriendMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					addFriendMainCtrLL.setLayoutParams(addFriendMainCtrLLp);
					
					final LinearLayout addFriendCtrLL = new LinearLayout(getActivity());
					LayoutParams addFriendCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					addFriendCtrLL.setOrientation(LinearLayout.VERTICAL);
					addFriendCtrLL.setGravity(Gravity.CENTER);
					addFriendCtrLL.setLayoutParams(addFriendCtrLLp);
					
					final TextView addFriendTxt = new TextView(getActivity());
					addFriendTxt.setText("ADD FRIENDS");
					addFriendTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7));
					addFriendTxt.setTypeface(fontBold);
					addFriendTxt.setGravity(Gravity.CENTER);
					addFriendTxt.setTextColor(getActivity().getResources().getColor(R.color.white));
					// The shadow colour is read through the container field. If that field is
					// null, this throws, the outer catch takes it, and the no-buzz card is never
					// added.
					addFriendTxt.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
					addFriendTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
					addFriendCtrLL.addView(addFriendTxt);
					
					addFriendCtrLL.setClickable(true);
					addFriendCtrLL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							
							Intent newIntent = new Intent(getActivity().getBaseContext(), AddFriendsActivity.class);
							
							view.setClickable(false);
							
							final Handler handler = new Handler();
							final Runnable r = new Runnable() {
								public void run() {
									view.setClickable(true);
								}
							};
							handler.postDelayed(r, 1000);
							
							getActivity().startActivity(newIntent);
						}
					});
					
					addFriendMainCtrLL.addView(addFriendCtrLL);
					
					bottomCtrLL.addView(addFriendMainCtrLL);
					
					final LinearLayout addFriendVerSepCtrLL = new LinearLayout(getActivity());
					LayoutParams addFriendVerSepCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(1), LayoutParams.MATCH_PARENT);
					addFriendVerSepCtrLL.setOrientation(LinearLayout.VERTICAL);
					addFriendVerSepCtrLL.setBackgroundResource(R.color.add_friend_ver_sep_clr);
					addFriendVerSepCtrLL.setLayoutParams(addFriendVerSepCtrLLp);
		
					bottomCtrLL.addView(addFriendVerSepCtrLL);
					
					final LinearLayout everyoneMainCtrLL = new LinearLayout(getActivity());
					LayoutParams everyoneMainCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
					everyoneMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					everyoneMainCtrLL.setLayoutParams(everyoneMainCtrLLp);
					
					final LinearLayout everyoneCtrLL = new LinearLayout(getActivity());
					LayoutParams everyoneCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
					everyoneCtrLL.setOrientation(LinearLayout.VERTICAL);
					everyoneCtrLL.setGravity(Gravity.CENTER);
					everyoneCtrLL.setLayoutParams(everyoneCtrLLp);
					
					final TextView everyoneTxt = new TextView(getActivity());
					everyoneTxt.setText("EVERYONE FEED");
					everyoneTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7));
					everyoneTxt.setTypeface(font);
					everyoneTxt.setGravity(Gravity.CENTER);
					everyoneTxt.setTextColor(getActivity().getResources().getColor(R.color.white));
					everyoneTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
					everyoneTxt.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
					everyoneCtrLL.addView(everyoneTxt);
					
					everyoneCtrLL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							// Moves the pager to page index 1.
							buzzPager.setCurrentItem(1);
						}
					});
					
					everyoneMainCtrLL.addView(everyoneCtrLL);
					
					bottomCtrLL.addView(everyoneMainCtrLL);
					
					noBuzzCardCtrLL.addView(bottomCtrLL);
					
					buzzFriendsPageCtrLL.addView(noBuzzCardCtrLL);
					
					// With no feed, the pending-invites card is added after the no-buzz card, so
					// it appears below it. With a feed, it appears above.
					if(pendingInvites > 0) {
						
						LinearLayout pendingFriendRequestCardCtnLL = createPendingFriendRequestCard();
						buzzFriendsPageCtrLL.addView(pendingFriendRequestCardCtnLL);
					}
					
				}
			
			// Attach the feed to the content of the current pager page
			v = buzzPager.getChildAt(buzzPager.getCurrentItem());
			
			// Expects the current pager child to hold, in order, a ViewGroup whose child 0 is a
			// RelativeLayout, then a ScrollView, then two nested LinearLayouts. A different tree,
			// or a missing child, throws ClassCastException or NullPointerException. The outer
			// catch takes it, and the feed is built but never attached.
			final RelativeLayout r = (RelativeLayout)((ViewGroup)v).getChildAt(0);
			
			final ScrollView s = (ScrollView) r.getChildAt(0);
			
			final LinearLayout l = (LinearLayout) s.getChildAt(0);
			
			final LinearLayout l2 = (LinearLayout) l.getChildAt(0);
			
			// Adds the static page container to the innermost layout of the current page.
			l2.addView(buzzFriendsPageCtrLL);
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		
			// OnPost OnTaskCompleted Called
			buzzFriendsListener.onTaskCompleted(buzzFriendsProgressBar);

			Log.d("mCurrent", "Buzz "+mCurrentPage);
		}

	}
}
