package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lint's new-API check is silenced for the whole class, and the class is marked as targeting
 * Honeycomb. Any call added here that needs a later API level will get no warning, so check the
 * minimum SDK by hand.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ModifiedProfileActivity extends FragmentActivity implements
		ScrollViewListener, OnTaskCompleted {
	/**
	 * Holds one card per jsonObjectList entry, in list order. Every click handler finds its entry
	 * by the card's child index in its parent, so that index has to match the entry's index in the
	 * list.
	 */
	private LinearLayout moreBuzzContainerLL;
	private ModifiedUtilityClass utilityClass;
	/**
	 * Overwritten on every parse. likersJsonArray and dislikersJsonArray keep only the arrays of
	 * the last "comment" entry that was processed.
	 */
	private JSONArray buzzMoreJsonArray, dislikersJsonArray, likersJsonArray;
	private Activity activity;
	private Typeface font, fontBold;
	/**
	 * Static, so every instance of this activity shares these arrays. They are reallocated at
	 * jsonObjectList's size on each append, so every flag starts out false.
	 */
	private static boolean[] isLikedMoreArray, isDislikedMoreArray,
			isLikedPreviousMoreArray, isdislikedPreviousMoreArray;
	/**
	 * Static list of every entry appended so far. It must exist before appendBuzzData runs.
	 * Nothing here clears it, so each response adds to what earlier responses left.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	/**
	 * "datetime" of the last entry in jsonObjectList after the latest rebuild. It stays empty
	 * until a non-empty response has been rendered.
	 */
	private static String lastChildTime = "";
	/**
	 * One-shot gate for appendBuzzData. A result is processed only while this is true, and
	 * processing sets it back to false.
	 */
	static boolean serverStatus;
	/**
	 * Number of entries in jsonObjectList at the latest rebuild. For example, 10 stored entries
	 * followed by a response of 5 gives 15.
	 */
	static int childCountFrom = 0;
	private ImageLoader imageLoader;
	/**
	 * Profile of the logged-in user. Comment-type taps pass it on as a JSON string, and the card
	 * creator receives it through a static field.
	 */
	private JSONObject profileJsonDataObject;

	/**
	 * Appends the entries of a buzz response to the list and rebuilds one card
	 * per entry, each with a click handler for its type.
	 */
	@SuppressWarnings("static-access")
	private void appendBuzzData(Object result) {
		// Preconditions: jsonObjectList, moreBuzzContainerLL, activity, utilityClass, imageLoader
		// and both fonts are already set. A failure before the container is cleared is only logged
		// and leaves the cards on screen unchanged. Examples are a result that is not a JSONObject
		// or one with no "data" array.
		try {
			// The flag is cleared before anything is parsed. A second call with the same result,
			// or any call before the flag is set again, does nothing. The flag stays cleared even
			// when the parsing below throws.
			if (serverStatus) {
				serverStatus = false;
				// The cast throws ClassCastException for anything other than a JSONObject. The
				// outer catch absorbs it, and serverStatus is already false by then.
				JSONObject buzzJsonObject = (JSONObject) result;
				// getJSONArray throws when "data" is missing or is not an array. In that case
				// nothing is appended and the existing cards stay.
				buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
				if (buzzMoreJsonArray != null) {
					// New entries go after those from earlier calls, in server order. A
					// zero-length array appends nothing, but the cards below are still rebuilt
					// from the stored list.
					for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
						try {
							// An element that is not a JSON object is logged and skipped. The list
							// can therefore grow by fewer entries than the "data" array holds.
							jsonObjectList.add(buzzMoreJsonArray
									.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
				// All four flag arrays are sized to the whole list, not only the new entries, so
				// index i always lines up with jsonObjectList.get(i). Flags set before this call
				// are dropped.
				isLikedMoreArray = new boolean[jsonObjectList.size()];
				isDislikedMoreArray = new boolean[jsonObjectList.size()];
				isLikedPreviousMoreArray = new boolean[jsonObjectList.size()];
				isdislikedPreviousMoreArray = new boolean[jsonObjectList.size()];
				// Every card is rebuilt from the whole list, so the old cards must go first.
				// Without this, earlier entries would show twice: 10 stored plus 5 new would give
				// 25 cards instead of 15.
				moreBuzzContainerLL.removeAllViews();
				// With an empty list the container stays empty. childCountFrom and lastChildTime
				// then keep their previous values.
				if (jsonObjectList.size() > 0) {
					for (int i = 0; i < jsonObjectList.size(); i++) {
						// Each entry is built in its own try. A missing key or a bad value skips
						// only that entry's card, and the loop carries on. Every branch attaches
						// its card as its last step, so an entry that throws adds nothing to the
						// container.
						try {
							JSONObject buzzDataObj = jsonObjectList.get(i);
							if (buzzDataObj != null) {
								// "type" is required; without it getString throws and the entry
								// gets no card. A type that matches none of the branches below
								// also adds no card. Either case moves every later card one
								// position off its list index.
								String type = buzzDataObj.getString("type");
								// Only the final entry sets the paging state. With 15 entries,
								// childCountFrom becomes 15 and lastChildTime takes the "datetime"
								// of entry 14. If that key is missing, childCountFrom is already
								// updated but lastChildTime is not, and the last entry gets no
								// card.
								if (i + 1 == jsonObjectList.size()) {
									childCountFrom = i + 1;
									lastChildTime = buzzDataObj
											.getString("datetime");
								}
								// Outer container for one card. Every branch sets its click
								// listener on it, so a tap anywhere on the card opens the entry.
								LinearLayout buzzCtrLL = new LinearLayout(
										activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								// "comment": "likers" and "dislikers" must both be arrays, or the
								// entry gets no card. The id sent on a tap is the entry's
								// top-level "commentId". The reply, cheer and boo types read
								// content.comment.comment_id instead.
								if (type.equals("comment")) {
									likersJsonArray = buzzDataObj
											.getJSONArray("likers");
									dislikersJsonArray = buzzDataObj
											.getJSONArray("dislikers");
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													// The tapped card is mapped back to its entry by its
													// position among its parent's children. This works
													// only while the card is a direct child of a
													// LinearLayout, at the same index as its entry in
													// jsonObjectList.
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													// The loop acts only when i equals childIndex. An
													// index of -1, or one past the end of the list,
													// matches nothing and the tap does nothing.
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	// The logged-in profile travels as a JSON string
																	// because a Bundle cannot hold a JSONObject
																	// directly.
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			buzzDataObj
																					.getString("commentId"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	// onClick runs on the main thread, so this Handler
																	// is bound to the main looper. The runnable
																	// re-enables the view there 1000 ms later.
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	// The card is already unclickable when the activity
																	// starts, so a second tap during the transition is
																	// dropped.
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});

									// The container and the profile are handed over through static
									// fields of BuzzCardsCreater, so both are reassigned right
									// before every create call. The container passed here already
									// carries this entry's click listener.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									// The whole list and the index go to the creator, and it reads
									// entry i itself. Exactly one view is added per entry, which
									// keeps child indexes in step with list indexes.
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createCommentCard(
															jsonObjectList, i));

								}

								// "news-share": a tap opens NewsDescriptionActivity with
								// content.news.news_id as "newsId". No profile is passed.
								if (type.equals("news-share")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	// Keys are read again from jsonObjectList at tap
																	// time. A key missing here is only logged; the card
																	// stays clickable and nothing opens.
																	JSONObject newsJsonObject = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"news");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			NewsDescriptionActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"newsId",
																			newsJsonObject
																					.getString("news_id"));
																	newIntent
																			.putExtras(b);

																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createNewsCard(
															jsonObjectList, i));

								}
								// "trophy": a tap opens TrophyDetailsActivity with
								// content.trophy.trophy_id under the key "trophy_id".
								if (type.equals("trophy")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	JSONObject userTrophyJsonObject = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"trophy");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			TrophyDetailsActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"trophy_id",
																			userTrophyJsonObject
																					.getString("trophy_id"));
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);

																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createTrophyCard(
															jsonObjectList, i));

								}
								// "comment-reply": this card is built inline instead of through
								// BuzzCardsCreater. The header shows the replying user's avatar
								// with "replied to this comment". The footer shows the original
								// comment's author, avatar and text.
								if (type.equals("comment-reply")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	JSONObject commentJsonObj = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"comment");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			commentJsonObj
																					.getString("comment_id"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// Every field is read before any view is built. A missing
									// "display_date", "content", "user", "comment", "photo",
									// "username" or "content" text therefore skips the card before
									// anything is attached.
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									JSONObject replyOwnerJsonObject = contentJsonObject
											.getJSONObject("user");
									String replyOwnerImagePath = replyOwnerJsonObject
											.getString("photo");
									String replyOwnerName = replyOwnerJsonObject
											.getString("username");
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");
									String imgPath = userCommentJsonObject
											.getString("photo");
									userCommentJsonObject
											.getString("name");
									String userName = userCommentJsonObject
											.getString("username");
									String userComment = userCommentJsonObject
											.getString("content");

									LinearLayout commentReplyHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyHeaderLL
											.setLayoutParams(commentReplyHeaderLLp);
									commentReplyHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									commentReplyHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout commentReplyHeaderCtnLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyHeaderCtnLL
											.setLayoutParams(commentReplyHeaderCtnLLp);
									commentReplyHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentReplyHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(
											activity);
									// The header avatar is 20 scaled units square. The same size
									// goes to the image loader below, so the decoded image matches
									// the view.
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp);
									// An empty photo path shows the default profile drawable as
									// the view background instead of loading anything.
									if (!replyOwnerImagePath.equals("")) {
										imageLoader
												.DisplayImage(
														replyOwnerImagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}
									commentReplyHeaderCtnLL
											.addView(imageView);

									LinearLayout userCommentCheerDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userCommentCheerDescLL
											.setLayoutParams(userCommentCheerDescLLp);
									userCommentCheerDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout
											.setLayoutParams(commonTextLayoutp);
									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									// Usernames are shown with a leading "@".
									descText.setText("@" + replyOwnerName);
									descText.setTypeface(fontBold);
									descText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" replied to this comment");
									staticDescText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentReplyHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentReplyHeaderLL
											.addView(commentReplyHeaderCtnLL);

									// The header is added before the footer, which keeps the
									// card's vertical order: who acted, then the comment itself.
									buzzCtrLL.addView(commentReplyHeaderLL);

									LinearLayout commentReplyFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyFooterLL
											.setLayoutParams(commentReplyFooterLLp);
									commentReplyFooterLL
											.setOrientation(LinearLayout.VERTICAL);
									commentReplyFooterLL
											.setBackgroundResource(R.color.news_main_ctr_bg_clr);

									LinearLayout commentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									// A bottom margin of 15 scaled units leaves space under the
									// comment row inside the footer.
									commentDescCtrLLp
											.setMargins(
													0,
													0,
													0,
													utilityClass
															.dynamicScalingForWidth(15));
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);
									// left layer
									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(7),
													0, 0);

									imageCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);

									ImageView image = new ImageView(activity);
									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(40),
											utilityClass
													.dynamicScalingForWidth(40));
									image.setLayoutParams(imageParams1);

									if (!imgPath.equals("")) {
										imageLoader
												.DisplayImage(
														imgPath,
														image,
														utilityClass
																.dynamicScalingForWidth(40),
														utilityClass
																.dynamicScalingForWidth(40),
														R.drawable.profile_image2x);
									} else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);

									// right layer
									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									// The text column has a fixed width of 175 scaled units. Long
									// comments wrap inside it instead of pushing the avatar.
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(5),
													0, 0);

									buzzDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL
											.setLayoutParams(buzzDetailsCtrLLp);

									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzUserDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL
											.setLayoutParams(buzzUserDetailsCtrLLp);

									TextView userNameText = new TextView(
											activity);
									LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userNameText.setLayoutParams(userNameTextp);
									userNameText.setText("@" + userName);
									userNameText.setTypeface(fontBold);
									userNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									userNameText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									userNameText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16));
									// The commenter's name is held to a single line.
									userNameText.setLines(1);
									buzzUserDetailsCtrLL.addView(userNameText);

									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCommentDetailsCtrLL
											.setLayoutParams(buzzCommentDetailsCtrLLp);
									buzzCommentDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(userComment);
									comment.setTypeface(font);
									comment.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									comment.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									comment.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));

									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);

									commentReplyFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentReplyFooterLL);

									// Added as the last step of the branch, so this entry
									// contributes exactly one child to the container.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}
								// Declared outside the branches. Each inline branch that shows a
								// header avatar reassigns it.
								ImageView imageView;
								// "match-follow": a tap stores content.match.match_id in
								// PlayFragment's static matchId, shows a progress dialog, then
								// starts PlayFragmentActivity. The Intent itself carries no
								// extras.
								if (type.equals("match-follow")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	// If content.match.match_id is missing, the
																	// exception is logged before the dialog is created,
																	// and no activity starts.
																	PlayFragment.matchId = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"match")
																			.getString(
																					"match_id");
																	// onPlayBetPage is static and is reached through the
																	// instance. The method's "static-access" suppression
																	// covers this line.
																	utilityClass.onPlayBetPage = true;
																	// The dialog is shown here and kept only in
																	// PlayFragment's static field. Nothing in this class
																	// dismisses it.
																	PlayFragment.playProgressDialog = new ProgressDialog(
																			activity);
																	PlayFragment.playProgressDialog
																			.setMessage("Loading....");
																	PlayFragment.playProgressDialog
																			.show();
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			PlayFragmentActivity.class);

																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});

									// "display_date", "content.user" and the match fields
									// "status", "description", "venue", "start_time", "end_time",
									// "team1" and "team2" are all required. A missing one skips
									// the card.
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject matchJsonObject = contentJsonObject
											.getJSONObject("match");
									String status = matchJsonObject
											.getString("status");
									String matchDesc = matchJsonObject
											.getString("description");
									String matchVanue = matchJsonObject
											.getString("venue");
									String startDate = matchJsonObject
											.getString("start_time");
									String endDate = matchJsonObject
											.getString("end_time");
									// Card title. For example, team1 "A" and team2 "B" give "A vs
									// B".
									String matchName = matchJsonObject
											.getString("team1")
											+ " vs "
											+ matchJsonObject
													.getString("team2");

									// These stay empty when start_time does not parse, and the
									// date block then shows blank text.
									String dateOfStartDate = "";
									String startMonth = "";

									try {
										// Every format uses the default locale, so month names
										// follow the device language. For example, "2014-03-05
										// 10:30:00" gives day "05" and month "Mar" in an English
										// locale.
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										DateFormat date1 = new SimpleDateFormat(
												"dd");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date1.format(startD);
										startMonth = month.format(startD);
										year.format(startD);

										// end_time is still parsed, so an unparsable end time
										// raises ParseException here. The start day and month have
										// already been set by then and are kept.
										Date endD = f.parse(endDate);
										date1.format(endD);
										month.format(endD);
										year.format(endD);
									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									LinearLayout matchFollowHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowHeaderLL
											.setLayoutParams(matchFollowHeaderLLp);
									matchFollowHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									matchFollowHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout matchFollowHeaderCtnLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowHeaderCtnLL
											.setLayoutParams(matchFollowHeaderCtnLLp);
									matchFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp1.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp1);

									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}

									matchFollowHeaderCtnLL
											.addView(imageView);

									LinearLayout userCheckinDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userCheckinDescLL
											.setLayoutParams(userCheckinDescLLp);
									userCheckinDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout
											.setLayoutParams(commonTextLayoutp);
									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText.setText(" is following "
											+ matchName);
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCheckinDescLL
											.addView(displayDateText);

									matchFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									matchFollowHeaderLL
											.addView(matchFollowHeaderCtnLL);

									buzzCtrLL.addView(matchFollowHeaderLL);

									// match follow footer
									LinearLayout matchFollowFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowFooterLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5));
									matchFollowFooterLL
											.setGravity(Gravity.CENTER_VERTICAL);
									matchFollowFooterLL
											.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowFooterLL
											.setLayoutParams(matchFollowFooterLLp);
									matchFollowFooterLL
											.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout matchDateDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(50),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDateDescLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													0, 0, 0);
									matchDateDescLL
											.setLayoutParams(matchDateDescLLp);
									matchDateDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout dateDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);

									TextView seriesDateText = new TextView(
											activity);
									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesDateText
											.setLayoutParams(seriesDateTextp);
									seriesDateText.setText(dateOfStartDate);
									seriesDateText.setTypeface(fontBold);
									// Only the exact lowercase status "live" is shown in green;
									// every other value is orange. The month and the status label
									// follow the same rule.
									if (status.equals("live")) {
										seriesDateText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										seriesDateText.setTextColor(activity
												.getResources().getColor(
														R.color.orange));
									}
									// The day and month sizes are in sp. The other labels take
									// pixel sizes from dimension resources.
									seriesDateText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_SP,
													25);
									dateDescLL.addView(seriesDateText);

									TextView seriesMonthText = new TextView(
											activity);
									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesMonthText
											.setLayoutParams(seriesMonthTextp);
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									if (status.equals("live")) {
										seriesMonthText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.greanTextClr));
									} else {
										seriesMonthText.setTextColor(activity
												.getResources().getColor(
														R.color.orange));
									}
									seriesMonthText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_SP,
													20);
									dateDescLL.addView(seriesMonthText);

									matchDateDescLL.addView(dateDescLL);
									matchFollowFooterLL
											.addView(matchDateDescLL);

									LinearLayout matchDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescCtrLL
											.setLayoutParams(matchDescCtrLLp);
									matchDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout matchDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													0, 0, 0);
									matchDescLL
											.setLayoutParams(matchDescLLp);
									matchDescLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView matchNameText = new TextView(
											activity);
									LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameText
											.setLayoutParams(matchNameTextp);
									matchNameText.setText(matchName);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									matchNameText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_20));

									matchDescLL.addView(matchNameText);

									TextView matchDescText = new TextView(
											activity);
									LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescText
											.setLayoutParams(matchDescTextp);
									matchDescText.setText(matchDesc);
									matchDescText.setTypeface(fontBold);
									matchDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									matchDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									matchDescLL.addView(matchDescText);

									TextView venueText = new TextView(activity);
									LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									venueText.setLayoutParams(venueTextp);
									venueText.setText(matchVanue);
									venueText.setTypeface(fontBold);
									venueText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									venueText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									matchDescLL.addView(venueText);

									matchDescCtrLL.addView(matchDescLL);

									LinearLayout navCtrLL = new LinearLayout(
											activity);
									// Fills the remaining width with right gravity, so the status
									// label and the arrow sit at the card's right edge.
									LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navCtrLL.setGravity(Gravity.RIGHT);
									navCtrLL.setLayoutParams(navCtrLLp);
									navCtrLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navAndStatusLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									navAndStatusLL
											.setGravity(Gravity.RIGHT);
									navAndStatusLL
											.setLayoutParams(navAndStatusLLp);
									navAndStatusLL
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView statusText = new TextView(activity);
									LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									statusText.setLayoutParams(statusTextp);
									// Shown upper-cased using the default locale.
									statusText.setText(status.toUpperCase());
									statusText.setTypeface(fontBold);
									if (status.equals("live")) {
										statusText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										statusText.setTextColor(activity
												.getResources().getColor(
														R.color.orange));
									}
									statusText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));
									navAndStatusLL.addView(statusText);

									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForHeight(10));

									navImgp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navAndStatusLL.addView(navImg);

									navLL.addView(navAndStatusLL);
									navCtrLL.addView(navLL);
									matchDescCtrLL.addView(navCtrLL);

									matchFollowFooterLL
											.addView(matchDescCtrLL);

									buzzCtrLL.addView(matchFollowFooterLL);
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
								// "comment-cheer": the header shows the user who agreed, with
								// "agrees with this comment". The footer shows the comment's
								// author and text. A tap opens ReplyPostActivity for
								// content.comment.comment_id along with the profile string.
								if (type.equals("comment-cheer")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	JSONObject commentJsonObj = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"comment");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			commentJsonObj
																					.getString("comment_id"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// The header avatar and name come from content.user; the
									// footer avatar, name and text come from content.comment.
									// Every key is required, or the card is skipped.
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");
									String commentorImgPath = userCommentJsonObject
											.getString("photo");
									String commentorUserName = userCommentJsonObject
											.getString("username");
									userCommentJsonObject
											.getString("name");
									String commentorComment = userCommentJsonObject
											.getString("content");

									LinearLayout commentCheerHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerHeaderLL
											.setLayoutParams(commentCheerHeaderLLp);
									commentCheerHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									commentCheerHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout commentCheerHeaderCtnLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerHeaderCtnLL
											.setLayoutParams(commentCheerHeaderCtnLLp);
									commentCheerHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentCheerHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp3 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp3.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp3);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}
									commentCheerHeaderCtnLL
											.addView(imageView);

									LinearLayout userCommentCheerDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userCommentCheerDescLL
											.setLayoutParams(userCommentCheerDescLLp);
									userCommentCheerDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout
											.setLayoutParams(commonTextLayoutp);
									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" agrees with this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentCheerHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentCheerHeaderLL
											.addView(commentCheerHeaderCtnLL);

									buzzCtrLL.addView(commentCheerHeaderLL);

									LinearLayout commentCheerFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerFooterLL
											.setLayoutParams(commentCheerFooterLLp);
									commentCheerFooterLL
											.setOrientation(LinearLayout.VERTICAL);
									commentCheerFooterLL
											.setBackgroundResource(R.color.news_main_ctr_bg_clr);

									LinearLayout commentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp
											.setMargins(
													0,
													0,
													0,
													utilityClass
															.dynamicScalingForWidth(15));
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);
									// left layer
									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(7),
													0, 0);

									imageCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);

									ImageView image = new ImageView(activity);
									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(40),
											utilityClass
													.dynamicScalingForWidth(40));
									image.setLayoutParams(imageParams1);

									// An empty commenter photo falls back to the default profile
									// drawable, the same as the header avatar.
									if (!commentorImgPath.equals("")) {
										imageLoader
												.DisplayImage(
														commentorImgPath,
														image,
														utilityClass
																.dynamicScalingForWidth(40),
														utilityClass
																.dynamicScalingForWidth(40),
														R.drawable.profile_image2x);
									} else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);

									// right layer
									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(5),
													0, 0);

									buzzDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL
											.setLayoutParams(buzzDetailsCtrLLp);

									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzUserDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL
											.setLayoutParams(buzzUserDetailsCtrLLp);

									TextView commentorNameText = new TextView(
											activity);
									LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentorNameText
											.setLayoutParams(commentorNameTextp);
									commentorNameText.setText("@"
											+ commentorUserName);
									commentorNameText.setTypeface(fontBold);
									commentorNameText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.scoreColor));
									commentorNameText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													activity.getResources()
															.getDimension(
																	R.dimen.me_16));
									commentorNameText.setLines(1);
									buzzUserDetailsCtrLL
											.addView(commentorNameText);

									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCommentDetailsCtrLL
											.setLayoutParams(buzzCommentDetailsCtrLLp);
									buzzCommentDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									comment.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));

									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);

									commentCheerFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentCheerFooterLL);

									moreBuzzContainerLL.addView(buzzCtrLL);

								}
								// "comment-boo": the same layout and tap target as comment-cheer,
								// with "disagrees with this comment" in the header.
								if (type.equals("comment-boo")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	JSONObject commentJsonObj = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"comment");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			commentJsonObj
																					.getString("comment_id"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// The same required keys as comment-cheer: "display_date",
									// "content.user" photo and username, and "content.comment"
									// photo, username and text.
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");
									String commentorImgPath = userCommentJsonObject
											.getString("photo");
									String commentorUserName = userCommentJsonObject
											.getString("username");
									userCommentJsonObject
											.getString("name");
									String commentorComment = userCommentJsonObject
											.getString("content");
									LinearLayout commentBooHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooHeaderLL
											.setLayoutParams(commentBooHeaderLLp);
									commentBooHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									commentBooHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout commentBooHeaderCtnLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooHeaderCtnLL
											.setLayoutParams(commentBooHeaderCtnLLp);
									commentBooHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentBooHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp4 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp4.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp4);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}
									commentBooHeaderCtnLL
											.addView(imageView);

									LinearLayout userCommentCheerDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userCommentCheerDescLL
											.setLayoutParams(userCommentCheerDescLLp);
									userCommentCheerDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout
											.setLayoutParams(commonTextLayoutp);
									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" disagrees with this comment ");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentBooHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentBooHeaderLL
											.addView(commentBooHeaderCtnLL);

									buzzCtrLL.addView(commentBooHeaderLL);

									LinearLayout commentBooFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooFooterLL
											.setLayoutParams(commentBooFooterLLp);
									commentBooFooterLL
											.setOrientation(LinearLayout.VERTICAL);
									commentBooFooterLL
											.setBackgroundResource(R.color.news_main_ctr_bg_clr);

									LinearLayout commentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp
											.setMargins(
													0,
													0,
													0,
													utilityClass
															.dynamicScalingForWidth(15));
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);
									// left layer
									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(7),
													0, 0);

									imageCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);

									ImageView image = new ImageView(activity);
									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(40),
											utilityClass
													.dynamicScalingForWidth(40));
									image.setLayoutParams(imageParams1);

									if (!commentorImgPath.equals("")) {
										imageLoader
												.DisplayImage(
														commentorImgPath,
														image,
														utilityClass
																.dynamicScalingForWidth(40),
														utilityClass
																.dynamicScalingForWidth(40),
														R.drawable.profile_image2x);
									} else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);

									// right layer
									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(5),
													0, 0);

									buzzDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL
											.setLayoutParams(buzzDetailsCtrLLp);

									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzUserDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL
											.setLayoutParams(buzzUserDetailsCtrLLp);

									TextView commentorNameText = new TextView(
											activity);
									LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentorNameText
											.setLayoutParams(commentorNameTextp);
									commentorNameText.setText("@"
											+ commentorUserName);
									commentorNameText.setTypeface(fontBold);
									commentorNameText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.scoreColor));
									commentorNameText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													activity.getResources()
															.getDimension(
																	R.dimen.me_16));
									commentorNameText.setLines(1);
									buzzUserDetailsCtrLL
											.addView(commentorNameText);

									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCommentDetailsCtrLL
											.setLayoutParams(buzzCommentDetailsCtrLLp);
									buzzCommentDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									comment.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));

									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);

									commentBooFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentBooFooterLL);

									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// "add-friend": a tap opens FriendProfileActivity with
								// content.friend.user_id as "friendId". Here the try sits inside
								// the loop and each entry is fetched before the index check, so a
								// failure on one entry is logged and the loop moves on.
								if (type.equals("add-friend")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														try {
															JSONObject buzzDataObj = jsonObjectList
																	.get(i);
															if (buzzDataObj != null) {
																if (childIndex == i) {
																	String friendId = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"friend")
																			.getString(
																					"user_id");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			FriendProfileActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"friendId",
																			friendId);
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}

															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}

												}
											});
									// As with the other creator-built types, the static fields are
									// reassigned just before the create call.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createAddFriendCard(
															jsonObjectList, i));
								}
								// "tournament-follow": a tap writes
								// content.tournament.tournament_id to TournamentActivity's static
								// id, then starts the activity with an empty Intent.
								if (type.equals("tournament-follow")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														try {
															JSONObject buzzDataObj = jsonObjectList
																	.get(i);
															if (buzzDataObj != null) {
																if (childIndex == i) {
																	TournamentActivity.id = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"tournament")
																			.getString(
																					"tournament_id");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			TournamentActivity.class);

																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}

												}
											});

									// "display_date", "content.user" and the tournament fields
									// "start_date", "end_date" and "name" are required. A missing
									// one skips the card.
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject tournamentJsonObject = contentJsonObject
											.getJSONObject("tournament");
									String startDate = tournamentJsonObject
											.getString("start_date");
									String endDate = tournamentJsonObject
											.getString("end_date");
									String tournamentName = tournamentJsonObject
											.getString("name");

									// Every part stays empty when its date fails to parse. The
									// joins further down then produce half-filled labels.
									String dateOfStartDate = "", dateOfEndDate = "";
									String startMonth = "", endMonth = "";
									String startYear = "";
									String endYear = "";

									try {
										// The day uses "d" without zero padding, unlike the "dd"
										// of match-follow. For example, start "2014-03-28
										// 00:00:00" and end "2014-04-06 00:00:00" give days 28 and
										// 6, months Mar and Apr, and years 2014 and 2014.
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										DateFormat date1 = new SimpleDateFormat(
												"d");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date1.format(startD);
										startMonth = month.format(startD);
										startYear = year.format(startD);

										Date endD = f.parse(endDate);
										dateOfEndDate = date1.format(endD);
										endMonth = month.format(endD);
										endYear = year.format(endD);

									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									LinearLayout tournamentFollowHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderLL
											.setLayoutParams(tournamentFollowHeaderLLp);
									tournamentFollowHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									tournamentFollowHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderCtnLL
											.setLayoutParams(tournamentFollowHeaderCtnLLp);
									tournamentFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp5 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp5.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp5);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}

									tournamentFollowHeaderCtnLL
											.addView(imageView);

									LinearLayout userCheckinDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userCheckinDescLL
											.setLayoutParams(userCheckinDescLLp);
									userCheckinDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout
											.setLayoutParams(commonTextLayoutp);
									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" is following this tournament");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									userCheckinDescLL
											.addView(displayDateText);

									tournamentFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									tournamentFollowHeaderLL
											.addView(tournamentFollowHeaderCtnLL);
									buzzCtrLL.addView(tournamentFollowHeaderLL);

									// tournament follow footer
									LinearLayout tournamentFollowFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowFooterLL.setPadding(
													utilityClass.dynamicScalingForWidth(5),
													utilityClass.dynamicScalingForWidth(5),
													utilityClass.dynamicScalingForWidth(5),
													utilityClass.dynamicScalingForWidth(5));
									tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
									tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout tournamentDateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass.dynamicScalingForWidth(65),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
									tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout dateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);

									TextView seriesDateText = new TextView(activity);
									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									// The days are always joined with a hyphen, for example
									// "28-6". A tournament that starts and ends on day 6 shows
									// "6-6". If only the end date failed to parse, this shows
									// "28-".
									seriesDateText.setText(dateOfStartDate + "-"+ dateOfEndDate);
									seriesDateText.setTypeface(fontBold);
									seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
									seriesDateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
									dateDescLL.addView(seriesDateText);

									TextView seriesMonthText = new TextView(activity);
									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									// The months are joined only when they differ. Mar and Apr
									// give "Mar-Apr", while Mar and Mar give "Mar". A start that
									// parsed with an end that did not gives "Mar-".
									if (!startMonth.equals(endMonth)) {
										startMonth = startMonth+"-"+endMonth;
									}
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
									seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
									dateDescLL.addView(seriesMonthText);

									tournamentDateDescLL.addView(dateDescLL);
									tournamentFollowFooterLL.addView(tournamentDateDescLL);

									LinearLayout tournamentDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout tournamentDescLL = new LinearLayout(activity);
									// The name and year column has a fixed width of 130 scaled
									// units and is centred. The arrow follows it on the right.
									LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(
											utilityClass.dynamicScalingForWidth(130),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescLL.setLayoutParams(tournamentDescLLp);
									tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL.setOrientation(LinearLayout.VERTICAL);

									TextView tournamentNameText = new TextView(activity);
									LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
									tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									tournamentDescLL.addView(tournamentNameText);

									TextView yearText = new TextView(activity);
									LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									// The years follow the same rule: 2014 and 2015 give
									// "2014-2015", and equal years show once.
									if (!startYear.equals(endYear)) {
										startYear = startYear+"-"+endYear;
									}
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									yearText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									tournamentDescLL.addView(yearText);

									tournamentDescCtrLL.addView(tournamentDescLL);

									LinearLayout navLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);

									tournamentDescCtrLL.addView(navLL);

									tournamentFollowFooterLL.addView(tournamentDescCtrLL);

									buzzCtrLL.addView(tournamentFollowFooterLL);
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
								// "bet": a tap shows a progress dialog, stores
								// content.bet.userbet_id in BetPlayedReplyPostActivity's static
								// userBetId, then starts that activity with no extras.
								if (type.equals("bet")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectList
																		.get(i);
																if (buzzDataObj != null) {
																	JSONObject betJsonObject = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"bet");
																	// The dialog is kept only in that static field, so
																	// dismissing it falls to code that reads the field.
																	BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(
																			activity);
																	BetPlayedReplyPostActivity.betPlayedProgressDialog
																			.setMessage("Loading....");
																	BetPlayedReplyPostActivity.betPlayedProgressDialog
																			.show();
																	BetPlayedReplyPostActivity.userBetId = betJsonObject
																			.getString("userbet_id");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			BetPlayedReplyPostActivity.class);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// "display_date", "content.user" and the bet fields "team1",
									// "team2", "question", "answer", "likes" and "dislikes" are
									// all required. A missing one skips the card.
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject betJsonObject = contentJsonObject
											.getJSONObject("bet");
									String team1 = betJsonObject
											.getString("team1");
									String team2 = betJsonObject
											.getString("team2");
									String ques = betJsonObject
											.getString("question");
									String answer = betJsonObject
											.getString("answer");
									betJsonObject
											.getString("likes");
									betJsonObject
											.getString("dislikes");
									LinearLayout playedBetHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetHeaderLL
											.setLayoutParams(playedBetHeaderLLp);
									playedBetHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									playedBetHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout playedBetHeaderCtnLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetHeaderCtnLL
											.setLayoutParams(playedBetHeaderCtnLLp);
									playedBetHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									playedBetHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp6 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp6.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp6);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}

									playedBetHeaderCtnLL.addView(imageView);

									LinearLayout playedBetDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetDescLL
											.setLayoutParams(playedBetDescLLp);
									playedBetDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout
											.setLayoutParams(commonTextLayoutp);
									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText.setText(" played a question");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									playedBetDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									playedBetDescLL
											.addView(displayDateText);

									playedBetHeaderCtnLL
											.addView(playedBetDescLL);
									playedBetHeaderLL
											.addView(playedBetHeaderCtnLL);

									buzzCtrLL.addView(playedBetHeaderLL);

									LinearLayout playedBetCtr = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetCtr.setPadding(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									playedBetCtr
											.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr
											.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr
											.setLayoutParams(playedBetCtrp);
									playedBetCtr
											.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout matchNameLL = new LinearLayout(
											activity);
									// The match name and question columns have fixed widths of 80
									// and 120 scaled units. The arrow column takes the rest with
									// right gravity.
									LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(80),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView matchNameText = new TextView(
											activity);
									LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameText
											.setLayoutParams(matchNameTextp);
									matchNameText.setText(team1 + " vs "
											+ team2);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									matchNameText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16));
									matchNameLL.addView(matchNameText);
									playedBetCtr.addView(matchNameLL);

									LinearLayout betQuestionDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(120),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									betQuestionDescLL
											.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView quesText = new TextView(activity);
									LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass
											.dynamicScalingForWidth(2), 0, 0);
									quesText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									quesText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									betQuestionDescLL.addView(quesText);

									TextView lockedOptionText = new TextView(
											activity);
									LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									lockedOptionText
											.setLayoutParams(lockedOptionTextp);
									// The answer the user locked in is shown in green, under the
									// question.
									lockedOptionText.setText(answer);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0,
											0,
											0,
											utilityClass
													.dynamicScalingForWidth(5));
									lockedOptionText.setTextColor(activity
											.getResources().getColor(
													R.color.greanTextClr));
									lockedOptionText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16));
									betQuestionDescLL
											.addView(lockedOptionText);

									playedBetCtr.addView(betQuestionDescLL);

									LinearLayout betDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL
											.setLayoutParams(betDescCtrLLp);
									betDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);

									betDescCtrLL.addView(navLL);
									playedBetCtr.addView(betDescCtrLL);
									buzzCtrLL.addView(playedBetCtr);
									// Last step of the branch, which keeps one child per entry.
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
							}
						} catch (Exception e) {
							// A failing entry is logged and skipped. Cards already added stay, and
							// later entries are still built.
							e.printStackTrace();
						}
					}

				}
			}
		} catch (Exception e) {
			// Catches failures outside the per-entry loop, such as a result that is not an object,
			// a missing "data" array or an unset list. These are only logged.
			e.printStackTrace();
		}
	}

}
