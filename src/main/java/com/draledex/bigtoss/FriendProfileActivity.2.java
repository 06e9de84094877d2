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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * Screen that shows a profile and a feed of buzz cards built by appendBuzzData. The feed state
 * lives in static fields: the loaded entries, the cursor values childCountFrom and lastChildTime,
 * and the server flag. Every instance of this activity shares that state, including instances
 * opened from an add-friend card. The two annotations only silence lint's API-level checks and
 * change nothing at run time.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FriendProfileActivity extends Activity implements
		ScrollViewListener, OnTaskCompleted {

	/**
	 * Public and static, so it is shared across instances and can be read from other classes.
	 */
	public static String friendId;
	/**
	 * After each rebuild, appendBuzzData sets this to the number of entries in jsonObjectList.
	 */
	static int childCountFrom = 0;
	/**
	 * Must be true when appendBuzzData is called, or the result is ignored. appendBuzzData sets it
	 * back to false.
	 */
	static boolean serverStatus = false;
	/**
	 * Static, and appendBuzzData only ever adds to it, so it grows across calls and across
	 * instances. It must be created before the first call. Its order is the order of the cards on
	 * screen.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	private LinearLayout moreBuzzContainerLL;

	/**
	 * Regular weight, used for the phrases, dates and comment text.
	 */
	private Typeface font;
	/**
	 * Bold, used for usernames, titles, dates in the footer boxes and status text.
	 */
	private Typeface fontBold;
	/**
	 * Loads remote profile photos into the card image views.
	 */
	private ImageLoader imageLoader;

	/**
	 * "datetime" of the last entry after a rebuild. Starts as "".
	 */
	private static String lastChildTime = "";

	/**
	 * Used as the Context for every view built here and for starting the next screens.
	 */
	private Activity activity;

	/**
	 * Supplies the dynamicScalingForWidth and dynamicScalingForHeight values used for every
	 * margin, padding and image size below.
	 */
	private ModifiedUtilityClass utilityClass;

	/**
	 * Holds only the array from the latest result; every loaded entry is kept in jsonObjectList.
	 */
	private JSONArray buzzMoreJsonArray;

	/**
	 * Passed as a string to the reply screen and handed to BuzzCardsCreater. A null value makes
	 * every reply-screen tap do nothing.
	 */
	private JSONObject profileJsonDataObject;
	
	
	/**
	 * Adds the newly loaded buzz entries to the list and rebuilds every card
	 * of the feed, each with a click handler opening the related screen.
	 */
private void appendBuzzData(Object result) {
		
	
		// Preconditions: jsonObjectList must already exist, and result must be a JSONObject
		// holding a "data" array. This must run on the main thread, because it removes and adds
		// children of moreBuzzContainerLL.
		try {

			// serverStatus works as a one-shot gate. The result is applied only if the flag was
			// set before this call. It is cleared at once, so a second delivery is ignored until
			// something sets it again. The flag is static and shared by every instance of this
			// screen, and it is cleared even when the parsing below fails.
			if (serverStatus) {
				serverStatus = false;

				// A result of any other type throws ClassCastException here. The outer catch logs
				// it and the feed stays as it was, though serverStatus is already false.
				JSONObject buzzJsonObject = (JSONObject) result;
				
				// getJSONArray throws when "data" is missing or not an array. In that case
				// removeAllViews below is never reached and the old cards stay on screen.
				buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
				
				if (buzzMoreJsonArray != null) {
					for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
						try {
							// Each element is appended on its own. An element that is not a JSON
							// object is logged and skipped, and the rest still go in. Nothing
							// checks for duplicates, so an entry delivered twice shows as two
							// cards.
							jsonObjectList.add(buzzMoreJsonArray
									.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// Every card is rebuilt from the whole list, old entries and new alike. Example:
				// 10 entries already shown plus a page of 5 leaves 15 cards after this call, not 5
				// more appended to the old ones.
				moreBuzzContainerLL.removeAllViews();
				// With an empty list the container is left with no children, and childCountFrom
				// and lastChildTime keep their old values.
				if (jsonObjectList.size() > 0) {
					for (int i = 0; i < jsonObjectList.size(); i++) {

						try {

							// Click handlers find a tapped card's entry by the card's index among
							// its parent's children. That index matches the list position only
							// while every earlier entry added exactly one child. An entry that is
							// null, has a type not listed below, or throws while its card is built
							// adds no child at all.
							JSONObject buzzDataObj = jsonObjectList.get(i);

							if (buzzDataObj != null) {

								// getString throws if "type" is missing. The per-entry catch then
								// skips the entry, and if it is the last one the cursor fields are
								// not updated.
								String type = buzzDataObj.getString("type");
								// Only the last entry updates the cursor. Example: with 15
								// entries, i = 14 sets childCountFrom to 15 and lastChildTime to
								// that entry's "datetime". Both are set before the card is built,
								// so a later failure in the same entry still leaves them updated.
								// If "datetime" is missing, childCountFrom is already set but
								// lastChildTime keeps its old value.
								if (((i + 1) == jsonObjectList.size())) {
									childCountFrom = i + 1;
									lastChildTime = buzzDataObj
											.getString("datetime");
								}

								// One fresh container per entry. It is the view that receives
								// taps, and for the types built inline below it is also the child
								// added to moreBuzzContainerLL.
								LinearLayout buzzCtrLL = new LinearLayout(
										activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.WRAP_CONTENT);

								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								// The type checks are separate ifs using exact, case-sensitive
								// matching. A type not listed here adds no card.
								if (type.equals("comment")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													// The loop picks the entry at childIndex, read from
													// jsonObjectList at tap time rather than at build
													// time. If the view is not found in its parent
													// (index -1), or the index is past the end of the
													// list, nothing happens.
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															// Any failure in here is swallowed and the tap does
															// nothing, such as a missing "commentId" or a null
															// profileJsonDataObject. The lookups come before
															// setClickable(false), so a failed tap never locks
															// the card.
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString("ReplyPostActivityCommentId",
																			clickedBuzzObj.getString("commentId"));
																	// The profile object goes as its string form, since
																	// a Bundle cannot hold a JSONObject.
																	b.putString("loginUserJsonObject",
																			profileJsonDataObject.toString());
																	newIntent.putExtras(b);
																	// Ignore further taps for one second
																	v.setClickable(false);
																	// The Handler is created inside onClick on the main
																	// thread, so the Runnable runs on the main looper
																	// and re-enables the view 1000 ms later.
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	// The re-enable is posted before startActivity. If
																	// the launch throws and the error is swallowed, the
																	// card still becomes tappable again after one
																	// second.
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									
									
									// These static fields are shared by every card. They are
									// reassigned right before each create call so that the call
									// sees this card's container and the profile object.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									// The card creator gets the whole list and the index i, not
									// the single entry.
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createCommentCard(
											jsonObjectList, i));
								}
								if (type.equals("news-share")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																// News taps need content.news.news_id, which is sent
																// as the "newsId" extra.
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	JSONObject newsJsonObject = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("news");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			NewsDescriptionActivity.class);
																	Bundle b = new Bundle();
																	b.putString("newsId", newsJsonObject.getString("news_id"));
																	newIntent.putExtras(b);
																	// Same one-second tap lock as the comment card:
																	// disabled here, re-enabled by the delayed Runnable.
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									
									// Reassigned right before this create call, as in the comment
									// branch.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createNewsCard(
											jsonObjectList, i));
								}
								if (type.equals("trophy")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	// Trophy taps need content.trophy.trophy_id, sent as
																	// the "trophy_id" extra.
																	JSONObject userTrophyJsonObject = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("trophy");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			TrophyDetailsActivity.class);
																	Bundle b = new Bundle();
																	b.putString("trophy_id",
																			userTrophyJsonObject.getString("trophy_id"));
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createTrophyCard(
											jsonObjectList, i));
								}

								if (type.equals("comment-reply")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	// For a reply, the id comes from
																	// content.comment.comment_id, not from the top-level
																	// "commentId" that plain comment cards use.
																	JSONObject commentJsonObj = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("comment");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString("ReplyPostActivityCommentId",
																			commentJsonObj.getString("comment_id"));
																	b.putString("loginUserJsonObject",
																			profileJsonDataObject.toString());
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});
									// Every field is read before any view is built, so a missing
									// key throws here and the entry adds no card.
									String displayDate = buzzDataObj
											.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									// Reply-On userdetails
									JSONObject replyOwnerJsonObject = contentJsonObject
											.getJSONObject("user");

									// content.user is the person named in the header line.
									// content.comment holds the author and text shown in the
									// footer.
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

									ImageView imageView = new ImageView(activity);
									// Width and height both come from dynamicScalingForWidth, so
									// the avatar stays square on any screen shape.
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
									// An empty photo path shows the bundled placeholder as the
									// background. Otherwise the loader fetches the photo at 20x20
									// scaled pixels and is given the same placeholder resource id.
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
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									// The header line is two views side by side: a bold
									// "@username" and a regular-weight phrase.
									descText.setText("@" + replyOwnerName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									// getDimension already returns pixels for the current density.
									// COMPLEX_UNIT_PX keeps the size from being scaled a second
									// time.
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									staticDescText.setText(" replied to this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout
											.addView(staticDescText);

									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 										userCommentCheerDescLL
											.addView(displayDateText);

									commentReplyHeaderCtnLL
											.addView(userCommentCheerDescLL);

									commentReplyHeaderLL
											.addView(commentReplyHeaderCtnLL);

									buzzCtrLL
											.addView(commentReplyHeaderLL);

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
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									// The bottom margin separates this card's footer from the next
									// card.
									commentDescCtrLLp.bottomMargin = utilityClass
											.dynamicScalingForWidth(15);
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);

									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									imageCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									imageCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(7);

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

									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									// The text column has a fixed scaled width of 175, so long
									// comments wrap inside it rather than widening the row.
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzDetailsCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(5);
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
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									userNameText.setLayoutParams(userNameTextp);
									userNameText.setText("@" + userName);

									userNameText.setTypeface(fontBold);
									userNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16)); 										userNameText.setLines(1);
									buzzUserDetailsCtrLL
											.addView(userNameText);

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
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);

									comment.setText(userComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources()
											.getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14)); 
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL
											.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL
											.addView(imageCtrLL);
									commentDescCtrLL
											.addView(buzzDetailsCtrLL);
									commentReplyFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL
											.addView(commentReplyFooterLL);
									// Inline cards add buzzCtrLL itself, so the tapped view's
									// parent is moreBuzzContainerLL and its index is the list
									// position.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// Match cards open NewPlayActivity with no intent extras; the
								// match is handed over through static fields.
								if (type.equals("match-follow")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												if (childIndex == position) {
													try {
														JSONObject clickedBuzzObj = jsonObjectList.get(position);
														if (clickedBuzzObj != null) {
															JSONObject matchJsonObj = clickedBuzzObj
																	.getJSONObject("content")
																	.getJSONObject("match");
															// Set together with the static matchId below before
															// launching NewPlayActivity, since this launch puts
															// nothing in the intent.
															utilityClass.onPlayBetPage = true;
															String matchId = matchJsonObj.getString("match_id");
															// The match id reaches the next screen only through
															// this static field, so it must be assigned before
															// startActivity. A later tap on another match card
															// overwrites it.
															NewPlayActivity.matchId = matchId;
															Intent newIntent = new Intent(activity.getBaseContext(),
																	NewPlayActivity.class);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {

																@Override
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000L);
															activity.startActivity(newIntent);
														}
													} catch (Exception e2) {
													}
												}
											}
										}
									});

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

									JSONObject matchJsonObject = contentJsonObject
											.getJSONObject("match");
									// Followed match details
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
									String matchName = matchJsonObject.getString("team1")+" vs "+matchJsonObject
											.getString("team2");

									// If parsing fails, both stay "" and the date box on the card
									// is blank.
									String dateOfStartDate = "",startMonth="";
									try {
										// Expected text looks like "yyyy-MM-dd hh:mm:ss". Example:
										// a start_time on day 5 of March gives dateOfStartDate
										// "05" and startMonth "Mar". Month names follow the
										// default locale.
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										DateFormat date = new SimpleDateFormat(
												"dd");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										// parse throws ParseException for text that does not match
										// the pattern. Only that exception is caught here;
										// anything else goes to the per-entry catch and drops the
										// card.
										Date startD = f.parse(startDate);
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										year.format(startD);
										Date endD = f.parse(endDate);
										date.format(endD);
										month.format(endD);
										year.format(endD);
									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									
									

									LinearLayout matchFollowHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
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
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									matchFollowHeaderCtnLL
											.setLayoutParams(matchFollowHeaderCtnLLp);

									matchFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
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
											LinearLayout.LayoutParams.FILL_PARENT,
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
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										

									commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									
									staticDescText.setText(" is following " + matchName);
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(staticDescText);

									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 										userCheckinDescLL
											.addView(displayDateText);

									matchFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									matchFollowHeaderLL
											.addView(matchFollowHeaderCtnLL);
									buzzCtrLL
											.addView(matchFollowHeaderLL);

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

									
									LinearLayout matchDateDescLL = new LinearLayout(activity);

									LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(50),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDateDescLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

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
									dateDescLL
											.setGravity(Gravity.CENTER_HORIZONTAL);

									dateDescLL
											.setOrientation(LinearLayout.VERTICAL);
									TextView seriesDateText = new TextView(
											activity);

									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									seriesDateText.setText(dateOfStartDate);

									seriesDateText.setTypeface(fontBold);
									// Only the exact lowercase status "live" gets green text;
									// every other value, including "Live", is orange. The month
									// and status texts below follow the same rule.
									if (status.equals("live")) {
										seriesDateText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										seriesDateText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.orange));
									}
									// The one-argument setTextSize takes scaled pixels (sp), so
									// the day number is 25sp and not a dimension resource like its
									// neighbours.
									seriesDateText.setTextSize(25);
									
									
									dateDescLL
											.addView(seriesDateText);

									TextView seriesMonthText = new TextView(
											activity);

									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									seriesMonthText.setText(startMonth);

									seriesMonthText.setTypeface(fontBold);
									
									if (status.equals("live")) {
										seriesMonthText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										seriesMonthText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.orange));
									}
									seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_20)); 									
									dateDescLL
											.addView(seriesMonthText);

									

									matchDateDescLL
											.addView(dateDescLL);

									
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
									LinearLayout matchDescLL = new LinearLayout(activity);

									LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									matchDescLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									matchDescLL
											.setLayoutParams(matchDescLLp);
									matchDescLL
											.setOrientation(LinearLayout.VERTICAL);
										// Match name, description and venue are stacked in one
										// column, with the name at me_20 and the other two at
										// me_12.
										TextView matchNameText = new TextView(activity);
										LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(matchName);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_20));
										matchDescLL.addView(matchNameText);	
											
										TextView matchDescText = new TextView(activity);
										LinearLayout.LayoutParams  matchDescTextp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
										matchDescText.setLayoutParams(matchDescTextp);
										matchDescText.setText(matchDesc);
										matchDescText.setTypeface(fontBold);
										matchDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(matchDescText);
										
										TextView venueText = new TextView(activity);
										LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
										venueText.setLayoutParams(venueTextp);
										venueText.setText(matchVanue);
										venueText.setTypeface(fontBold);
										venueText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(venueText);
										matchDescCtrLL.addView(matchDescLL);
										
									LinearLayout navCtrLL = new LinearLayout(activity);
									// Full width with right gravity pushes the status text and
									// arrow to the right edge of the footer.
									LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									navCtrLL.setGravity(Gravity.RIGHT);
									navCtrLL.setLayoutParams(navCtrLLp);
									navCtrLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navAndStatusLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									navAndStatusLL.setGravity(Gravity.RIGHT);
									navAndStatusLL.setLayoutParams(navAndStatusLLp);
									navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

									TextView statusText=new TextView(activity);
									LinearLayout.LayoutParams statusTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									statusText.setLayoutParams(statusTextp);
									// The status is shown upper-cased, while the colour test above
									// still compares the original string.
									statusText.setText(status.toUpperCase());
									statusText.setTypeface(fontBold);
									if (status.equals("live")) {
										statusText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									} else {
										statusText.setTextColor(activity.getResources().getColor(R.color.orange));
									}
									statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
									navAndStatusLL.addView(statusText);
									
									ImageView navImg=new ImageView(activity);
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

									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								if (type.equals("comment-cheer")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												if (childIndex == position) {
													try {
														JSONObject clickedBuzzObj = jsonObjectList.get(position);
														if (clickedBuzzObj != null) {
															// Cheer taps open the reply screen for
															// content.comment.comment_id, with the profile
															// object, the same as replies.
															JSONObject commentJsonObj = clickedBuzzObj
																	.getJSONObject("content")
																	.getJSONObject("comment");
															Intent newIntent = new Intent(activity.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId",
																	commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject",
																	profileJsonDataObject.toString());
															newIntent.putExtras(b);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {

																@Override
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000L);
															activity.startActivity(newIntent);
														}
													} catch (Exception e2) {
													}
												}
											}
										}
									});

									String displayDate = buzzDataObj.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									// CommentCheer user details
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");

									// CommentCheer commentor details
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");

									// In a cheer card the header shows who agreed, taken from
									// content.user. The footer shows the comment's author and
									// text, taken from content.comment.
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

									ImageView imageView = new ImageView(activity);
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
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText.setText(" agrees with this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(

													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout
											.addView(staticDescText);

									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(

													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentCheerHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentCheerHeaderLL
											.addView(commentCheerHeaderCtnLL);
									buzzCtrLL
											.addView(commentCheerHeaderLL);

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
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass
											.dynamicScalingForWidth(15);
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);

									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									imageCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									imageCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(7);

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
									// The comment author's photo uses the larger 40x40 scaled
									// size, with the same empty-path placeholder rule.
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

									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzDetailsCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(5);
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
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									commentorNameText.setLayoutParams(commentorNameTextp);
									commentorNameText.setText("@"
											+ commentorUserName);

									commentorNameText.setTypeface(fontBold);
									commentorNameText.setTextColor(activity
											.getResources().getColor(

													R.color.scoreColor));
									commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16)); 										commentorNameText.setLines(1);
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
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);

									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources()
											.getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14)); 
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL
											.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL
											.addView(imageCtrLL);
									commentDescCtrLL
											.addView(buzzDetailsCtrLL);
									commentCheerFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL
											.addView(commentCheerFooterLL);

									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								if (type.equals("comment-boo")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	// Boo taps open the same reply screen as cheers,
																	// keyed by content.comment.comment_id.
																	JSONObject commentJsonObj = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("comment");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString("ReplyPostActivityCommentId",
																			commentJsonObj.getString("comment_id"));
																	b.putString("loginUserJsonObject",
																			profileJsonDataObject.toString());
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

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

									// commentorJsonObject

									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");

									// Same split as the cheer card: content.user for the header,
									// content.comment for the footer.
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

									ImageView imageView = new ImageView(activity);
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
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									staticDescText
											.setText(" disagrees with this comment ");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(12);
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(staticDescText);

									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(10);
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 									
									userCommentCheerDescLL
											.addView(displayDateText);

									commentBooHeaderCtnLL
											.addView(userCommentCheerDescLL);

									commentBooHeaderLL
											.addView(commentBooHeaderCtnLL);
									buzzCtrLL
											.addView(commentBooHeaderLL);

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
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass
											.dynamicScalingForWidth(15);
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);

									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									imageCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									imageCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(7);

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

									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzDetailsCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(5);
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
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									commentorNameText.setLayoutParams(commentorNameTextp);
									commentorNameText.setText("@"
											+ commentorUserName);

									commentorNameText.setTypeface(fontBold);
									commentorNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16)); 										commentorNameText.setLines(1);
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
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);

									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources()
											.getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14)); 
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL
											.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL
											.addView(imageCtrLL);
									commentDescCtrLL
											.addView(buzzDetailsCtrLL);
									commentBooFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL
											.addView(commentBooFooterLL);

									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								if (type.equals("add-friend")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												try {
													JSONObject clickedBuzzObj = jsonObjectList.get(position);
													// Here the index test sits inside the try, so every
													// list entry is fetched, but only the one at
													// childIndex acts.
													if (clickedBuzzObj != null && childIndex == position) {
														// This local friendId hides the static field of the
														// same name. The id reaches the new screen as the
														// "friendId" extra, not through the field.
														String friendId = clickedBuzzObj.getJSONObject("content")
																.getJSONObject("friend").getString("user_id");
														// Opens another instance of this same activity,
														// which shares the static list, server flag and
														// cursor fields with this one.
														Intent newIntent = new Intent(activity.getBaseContext(),
																FriendProfileActivity.class);
														Bundle b = new Bundle();
														b.putString("friendId", friendId);
														newIntent.putExtras(b);
														v.setClickable(false);
														Handler handler = new Handler();
														Runnable r = new Runnable() {

															@Override
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000L);
														activity.startActivity(newIntent);
													}
												} catch (Exception e2) {
												}
											}
										}
									});

									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									// The add-friend card is built by BuzzCardsCreater, with the
									// static fields assigned just above.
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createAddFriendCard(jsonObjectList, i));
								}

								// Tournament cards open TournamentActivity with no intent extras.
								if (type.equals("tournament-follow")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												try {
													JSONObject clickedBuzzObj = jsonObjectList.get(position);
													if (clickedBuzzObj != null && childIndex == position) {
														// The tournament id reaches TournamentActivity only
														// through this static field, so it is set before the
														// launch. If reading it fails, the field keeps its
														// previous value and nothing opens.
														TournamentActivity.id = clickedBuzzObj.getJSONObject("content")
																.getJSONObject("tournament").getString("tournament_id");
														Intent newIntent = new Intent(activity.getBaseContext(),
																TournamentActivity.class);
														v.setClickable(false);
														Handler handler = new Handler();
														Runnable r = new Runnable() {

															@Override
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000L);
														activity.startActivity(newIntent);
													}
												} catch (Exception e2) {
												}
											}
										}
									});

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									String displayDate = buzzDataObj
											.getString("display_date");

									// Tournament user details
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									
									
									JSONObject tournamentJsonObject=contentJsonObject
											.getJSONObject("tournament");
									

									String startDate = tournamentJsonObject
											.getString("start_date");
									String endDate = tournamentJsonObject
											.getString("end_date");
									String tournamentName= tournamentJsonObject
											.getString("name");

									// All six parts start as "", so a failed start parse shows "-"
									// for the days and blank month and year texts. If only the end
									// date fails, the start parts are filled and the end parts
									// stay empty. Example: "5-" for the days and "Mar-" for the
									// months.
									String dateOfStartDate = "", dateOfEndDate = "",startMonth = "",endMonth = "",startYear="",endYear="";
									try {
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										// The day pattern "d" has no leading zero, unlike "dd" on
										// the match card: day 5 prints "5" here and "05" there.
										DateFormat date = new SimpleDateFormat(
												"d");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										startYear=year.format(startD);
										Date endD = f.parse(endDate);
										dateOfEndDate = date.format(endD);
										endMonth = month.format(endD);
										endYear=year.format(endD);
									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									LinearLayout tournamentFollowHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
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
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentFollowHeaderCtnLL
											.setLayoutParams(tournamentFollowHeaderCtnLLp);

									tournamentFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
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
											LinearLayout.LayoutParams.FILL_PARENT,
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
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										

									commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" is following this tournament");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 									commonTextLayout
											.addView(staticDescText);

									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 										userCheckinDescLL
											.addView(displayDateText);

									tournamentFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									tournamentFollowHeaderLL
											.addView(tournamentFollowHeaderCtnLL);

									buzzCtrLL
											.addView(tournamentFollowHeaderLL);
									// Tournamnet buz footer 

									LinearLayout tournamentFollowFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowFooterLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5));
									tournamentFollowFooterLL
											.setGravity(Gravity.CENTER_VERTICAL);

									tournamentFollowFooterLL
											.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL
											.setLayoutParams(tournamentFollowFooterLLp);

									tournamentFollowFooterLL
											.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout tournamentDateDescLL = new LinearLayout(activity);

									// The date box is 65 scaled units wide, against 50 on the
									// match card's single-day box.
									LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(65),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentDateDescLL
											.setLayoutParams(tournamentDateDescLLp);

									tournamentDateDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout dateDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL
											.setGravity(Gravity.CENTER_HORIZONTAL);

									dateDescLL
											.setOrientation(LinearLayout.VERTICAL);
									TextView seriesDateText = new TextView(
											activity);

									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									// Example: start day 5 and end day 12 print "5-12". The range
									// is always shown, so a one-day tournament prints "5-5".
									seriesDateText.setText(dateOfStartDate
															+ "-"
															+ dateOfEndDate);

									seriesDateText.setTypeface(fontBold);
									seriesDateText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.orange));
									// 25sp through the one-argument setTextSize, as on the match
									// card.
									seriesDateText.setTextSize(25);
									dateDescLL
											.addView(seriesDateText);

									TextView seriesMonthText = new TextView(
											activity);
									

									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									// Months are joined only when they differ: "Mar" and "Apr"
									// give "Mar-Apr", while two "Mar" give "Mar". Only the names
									// are compared, so a span from March to March of the next year
									// shows one month.
									if(!startMonth.equals(endMonth)){
										startMonth=startMonth+"-"+endMonth;
									}
									seriesMonthText.setText(startMonth);

									seriesMonthText.setTypeface(fontBold);
									
									seriesMonthText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.orange));
									seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_20)); 									
									dateDescLL
											.addView(seriesMonthText);									
									tournamentDateDescLL
											.addView(dateDescLL);									
									tournamentFollowFooterLL
											.addView(tournamentDateDescLL);									
									LinearLayout tournamentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL
											.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL
											.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									
									LinearLayout tournamentDescLL = new LinearLayout(
											activity);
									// The name and year column has a fixed scaled width of 130,
									// with its text centred.
									LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(130),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentDescLL
											.setLayoutParams(tournamentDescLLp);
									tournamentDescLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL
											.setOrientation(LinearLayout.VERTICAL);
									
									TextView tournamentNameText = new TextView(activity);
									LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_20));
									tournamentDescLL.addView(tournamentNameText);	
									
									TextView yearText = new TextView(activity);
									LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									// Same rule for years: a tournament inside one year shows that
									// year once, and one across a year boundary shows "start-end".
									if(!startYear.equals(endYear)){
										startYear=startYear+"-"+endYear;
									}
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
									tournamentDescLL.addView(yearText);
									
									tournamentDescCtrLL.addView(tournamentDescLL);
									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									ImageView navImg=new ImageView(activity);
									LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);
									tournamentDescCtrLL.addView(navLL);
									tournamentFollowFooterLL.addView(tournamentDescCtrLL);								
									buzzCtrLL.addView(tournamentFollowFooterLL);
									
									moreBuzzContainerLL.addView(buzzCtrLL);

								}

								// Bet cards open BetPlayedReplyPostActivity with no intent extras.
								if (type.equals("bet")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												if (childIndex == position) {
													try {
														JSONObject clickedBuzzObj = jsonObjectList.get(position);
														if (clickedBuzzObj != null) {
															JSONObject betJsonObj = clickedBuzzObj
																	.getJSONObject("content")
																	.getJSONObject("bet");
															// The dialog is created with this activity and shown
															// before the next screen starts. It is handed over
															// through a static field of
															// BetPlayedReplyPostActivity, and nothing in this
															// method dismisses it.
															BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(activity);
															BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
															BetPlayedReplyPostActivity.betPlayedProgressDialog.show();
															// The bet id is passed through a static field, so it
															// must be set before startActivity.
															BetPlayedReplyPostActivity.userBetId = betJsonObj.getString("userbet_id");
															Intent newIntent = new Intent(activity.getBaseContext(),
																	BetPlayedReplyPostActivity.class);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {

																@Override
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000L);
															activity.startActivity(newIntent);
														}
													} catch (Exception e2) {
													}
												}
											}
										}
									});

									String displayDate = buzzDataObj
											.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									// BetShare user details
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");

									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");

									// Bet details
									JSONObject betJsonObject = contentJsonObject
											.getJSONObject("bet");

									// team1 and team2 make the "team1 vs team2" title. question
									// and answer fill the middle column.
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

									ImageView imageView = new ImageView(activity);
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
									playedBetHeaderCtnLL
											.addView(imageView);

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
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									staticDescText.setText(" played a question");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 									commonTextLayout
											.addView(staticDescText);

									playedBetDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 									playedBetDescLL
											.addView(displayDateText);

									playedBetHeaderCtnLL
											.addView(playedBetDescLL);
									playedBetHeaderLL
											.addView(playedBetHeaderCtnLL);
									buzzCtrLL.addView(playedBetHeaderLL);

									LinearLayout playedBetCtr = new LinearLayout(activity);
									LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									// Padding keeps the footer's columns off the card edges on
									// every side.
									playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5),
											utilityClass.dynamicScalingForWidth(5), 
											utilityClass.dynamicScalingForWidth(5), 
											utilityClass.dynamicScalingForWidth(5));
									playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr.setLayoutParams(playedBetCtrp);
									playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout matchNameLL = new LinearLayout(activity);
									// The match name column has a fixed scaled width of 80 and the
									// question column has 120. The arrow column takes whatever
									// width is left.
									LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80),LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL.setOrientation(LinearLayout.VERTICAL);
									
									TextView matchNameText=new TextView(activity);
									LinearLayout.LayoutParams matchNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									matchNameText.setLayoutParams(matchNameTextp);
									matchNameText.setText(team1 + " vs " + team2);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									matchNameLL.addView(matchNameText);
									playedBetCtr.addView(matchNameLL);
									
									LinearLayout betQuestionDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LayoutParams.WRAP_CONTENT);
									betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
										
									TextView quesText=new TextView(activity);									
									LinearLayout.LayoutParams quesTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									// The question is centred in its fixed-width column.
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
									quesText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									betQuestionDescLL.addView(quesText);
									
									
									TextView lockedOptionText=new TextView(activity);
									LinearLayout.LayoutParams lockedOptionTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									lockedOptionText.setLayoutParams(lockedOptionTextp);
									lockedOptionText.setText(answer);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0,0,0, utilityClass.dynamicScalingForWidth(5));
									// The chosen answer is shown in green at me_16, below the
									// question.
									lockedOptionText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									betQuestionDescLL.addView(lockedOptionText);
									playedBetCtr.addView(betQuestionDescLL);	
									
									LinearLayout betDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL.setLayoutParams(betDescCtrLLp);
									betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									ImageView navImg=new ImageView(activity);
									LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);																		
									
									betDescCtrLL.addView(navLL);									
									playedBetCtr.addView(betDescCtrLL);																	
											
									buzzCtrLL.addView(playedBetCtr);

									moreBuzzContainerLL.addView(buzzCtrLL);

								}
							}

						}

						catch (Exception e) {
							// A failure in one entry is logged and the loop goes on to the next,
							// so a malformed entry drops only its own card. The views already
							// built for that entry are discarded, because adding to
							// moreBuzzContainerLL is always the last step.
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			// Reached for failures outside the per-entry loop, such as a result of the wrong type
			// or a missing "data" array. They are only logged.
			e.printStackTrace();
		}
	}

}
