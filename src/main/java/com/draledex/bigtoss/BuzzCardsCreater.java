/*
 * Turns one JSON entry at a time into a tree of nested LinearLayouts, ImageViews and TextViews.
 * Each public overload picks the entry from a list or JSONArray and passes it to a builder. The
 * builder reads the entry's keys, makes a header and a body (the activity cards through
 * createCardHeader, createCardFooter, createText and createNavArrow), and attaches them to the
 * container only at the end, so an exception inside a builder is logged and leaves the container
 * as it was. The static activity, buzzCtrLL and userJsonObj are shared by every instance: the
 * screen must set buzzCtrLL before each call, and most views are made with whichever activity was
 * assigned last. On comment cards, Cheer and Boo run CommentReactionAsyncTask, which posts to the
 * add or remove endpoint and flips a two-flag array shared with the listeners, while #tag and
 * @name spans go through InternalURLSpan to the hashtag list or a profile.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the cards of the buzz feeds, the profile activity lists, the comment lists and the news
 * tab: comment, trophy, news-share, match-follow, add-friend and the news tab's news card. The
 * screen hands over the card's container in buzzCtrLL, already carrying its tap listener, and the
 * user in userJsonObj; each create method builds the card from the entry at the given index into
 * that container and returns it, so the container's position among its siblings stays the entry's
 * index. A card whose entry lacks a key comes back as far as it was built.
 */
public class BuzzCardsCreater {

	/**
	 * The screen the cards are built for. Each constructor sets it; the screens also set it before
	 * they load a feed.
	 */
	static Activity activity;

	/**
	 * The container of the next card, set by the screen before each create call.
	 */
	static LinearLayout buzzCtrLL;

	/**
	 * The screen's user object. Its user_id marks the comments the user has cheered or booed, and it
	 * is passed on to the reply and hashtag screens.
	 */
	static JSONObject userJsonObj;

	/**
	 * Gives the dynamicScalingForWidth and dynamicScalingForHeight sizes that every view here
	 * uses, and the token read once in the constructor.
	 */
	private ModifiedUtilityClass utilityClass;

	/**
	 * Loads remote photos, given a target view, a size and a placeholder drawable; the builders
	 * call it only when the entry's photo path is not empty.
	 */
	private ImageLoader imageLoader;

	/**
	 * The regular and bold typefaces are created from the app's assets once per creator and reused
	 * by every card it builds, not once per view.
	 */
	private Typeface font;

	private Typeface fontBold;

	/**
	 * Read once when the creator is built and sent as the token field of every cheer or boo
	 * request; a token that changes afterwards is not picked up by this instance.
	 */
	private String userToken;

	/**
	 * Assigning the static activity means every creator, including ones built earlier, now makes
	 * its views with this activity, because the layouts and createText all read the static field.
	 */
	public BuzzCardsCreater(Activity activity) {
		BuzzCardsCreater.activity = activity;
		utilityClass = new ModifiedUtilityClass(activity);
		imageLoader = new ImageLoader(activity.getApplicationContext(), activity);
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		userToken = utilityClass.getToken();
	}

	/*------------------------------------ Comment ------------------------------------*/

	public LinearLayout createCommentCard(ArrayList<JSONObject> jsonObjectList, int index) {
		// ArrayList.get throws IndexOutOfBoundsException for a bad index before the builder's try
		// is entered, so that exception reaches the caller.
		return createCommentCard(jsonObjectList.get(index));
	}

	public LinearLayout createCommentCard(JSONArray jsonArray, int index) {
		// optJSONObject returns null for an index out of range or for an entry that is not an
		// object; the builder's first getString then throws a NullPointerException, its catch logs
		// it, and the container comes back untouched.
		return createCommentCard(jsonArray.optJSONObject(index));
	}

	/**
	 * The commenter's photo, @username, date and text (#tags and @names open the hashtag list and
	 * the named user's profile), and a footer to cheer, boo or reply.
	 */
	private LinearLayout createCommentCard(final JSONObject buzzDataObj) {
		// The static container is read once, so the whole card and the returned value use the same
		// container even if buzzCtrLL is reassigned later.
		final LinearLayout cardCtrLL = buzzCtrLL;
		try {
			// Every key is read with getString up front, so a missing one throws JSONException
			// before any view is built and nothing reaches the container.
			final String commentId = buzzDataObj.getString("commentId");
			String userNameStr = buzzDataObj.getString("username");
			String contentStr = buzzDataObj.getString("content");
			String imagePath = buzzDataObj.getString("photo");
			String displayDate = buzzDataObj.getString("display_date");
			String likeCount = buzzDataObj.getString("likesCount");
			String dislikeCount = buzzDataObj.getString("dislikesCount");

			// [0]: the user has cheered this comment, [1]: the user has booed it. They start from
			// the likers and dislikers lists and follow each successful tap.
			final boolean[] reactions = new boolean[2];
			// getJSONArray throws when likers or dislikers is absent, which aborts the whole card;
			// an empty list leaves the flag false.
			reactions[0] = isUserInList(buzzDataObj.getJSONArray("likers"));
			reactions[1] = isUserInList(buzzDataObj.getJSONArray("dislikers"));

			LinearLayout buzzItemCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams buzzItemCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			buzzItemCtrLL.setLayoutParams(buzzItemCtrLLp);
			// The bottom padding of 10 against 5 on the other sides leaves room between the text
			// and the footer row below.
			buzzItemCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(10));
			buzzItemCtrLL.setOrientation(LinearLayout.HORIZONTAL);
			buzzItemCtrLL.setBackgroundResource(R.drawable.buzz_shadow);

			LinearLayout imageCtrLL = new LinearLayout(activity);
			// A 46-unit frame with 3 units of padding on each side leaves 46 - 3 - 3 = 40 units
			// for the photo, the same 40 the loader is asked for.
			LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(46), utilityClass.dynamicScalingForWidth(46));
			imageCtrLL.setLayoutParams(imageCtrLLp);
			imageCtrLL.setOrientation(LinearLayout.VERTICAL);
			imageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
			imageCtrLL.setBackgroundResource(R.drawable.user_image_border);

			ImageView image = new ImageView(activity);
			LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			image.setLayoutParams(imagep);
			// An empty photo string skips the loader and sets the placeholder as the background;
			// any other string goes to the loader with the same placeholder.
			if (!imagePath.equals("")) {
				imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
			} else {
				image.setBackgroundResource(R.drawable.profile_image2x);
			}
			imageCtrLL.addView(image);
			buzzItemCtrLL.addView(imageCtrLL);

			LinearLayout detailsCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams detailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			detailsCtrLL.setLayoutParams(detailsCtrLLp);
			detailsCtrLL.setOrientation(LinearLayout.VERTICAL);

			LinearLayout userNameAndTimeCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams userNameAndTimeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			userNameAndTimeCtrLL.setLayoutParams(userNameAndTimeCtrLLp);
			userNameAndTimeCtrLL.setOrientation(LinearLayout.HORIZONTAL);

			TextView userName = new TextView(activity);
			// Zero width with weight 1 gives the username all the width the date does not take, so
			// the date stays at the right and a long name is cut with an ellipsis instead of
			// pushing the date out.
			LinearLayout.LayoutParams userNamep = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			userName.setLayoutParams(userNamep);
			userName.setText("@" + userNameStr);
			userName.setTypeface(fontBold);
			userName.setTextColor(activity.getResources().getColor(R.color.scoreColor));
			userName.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
			userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.buzz_creater_14));
			userName.setSingleLine();
			userName.setEllipsize(TextUtils.TruncateAt.END);
			userNameAndTimeCtrLL.addView(userName);

			TextView timeText = new TextView(activity);
			LinearLayout.LayoutParams timeTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			timeTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			timeText.setLayoutParams(timeTextp);
			timeText.setText(displayDate);
			timeText.setTypeface(font);
			timeText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
			timeText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
			timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.buzz_creater_10));
			timeText.setSingleLine();
			userNameAndTimeCtrLL.addView(timeText);
			detailsCtrLL.addView(userNameAndTimeCtrLL);

			TextView comment = new TextView(activity);
			LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			commentp.topMargin = utilityClass.dynamicScalingForWidth(3);
			comment.setLayoutParams(commentp);
			comment.setTypeface(font);
			comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
			comment.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
			comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.buzz_creater_12));
			comment.setLinkTextColor(activity.getResources().getColor(R.color.buzz_hash_tag_user_clr));

			// Each #tag and @name becomes a span of its own.
			Pattern pattern = Pattern.compile("(#|@)[a-zA-Z0-9_.]*");
			SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
			// The pattern takes the sign and any run of letters, digits, '_' and '.' after it: in
			// "Go #Ind_2 with @sam.k." the spans cover "#Ind_2" and "@sam.k." with the trailing
			// dot, and a '#' followed by a space matches as "#" alone.
			Matcher matcher = pattern.matcher(contentStr);
			while (matcher.find()) {
				// Each match gets its own InternalURLSpan with an empty listener and this
				// comment's object, covering exactly match.start() to match.end().
				builder.setSpan(new InternalURLSpan(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}, buzzDataObj), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			comment.setText(builder);
			// The link movement method makes the text focusable again, so focus is switched off
			// after it.
			comment.setMovementMethod(LinkMovementMethod.getInstance());
			comment.setFocusable(false);
			detailsCtrLL.addView(comment);

			buzzItemCtrLL.addView(detailsCtrLL);

			LinearLayout buzzFooterDetailsCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams buzzFooterDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			buzzFooterDetailsCtrLL.setLayoutParams(buzzFooterDetailsCtrLLp);
			buzzFooterDetailsCtrLL.setBackgroundResource(R.color.buzz_content_footer_bg);
			buzzFooterDetailsCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));
			buzzFooterDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

			// Cheer
			ImageView likeImageBtn = new ImageView(activity);
			// The button starts in its active drawable when the user is already among the likers.
			likeImageBtn.setBackgroundResource(reactions[0] ? R.drawable.buzz_like_btn_active2x : R.drawable.buzz_like_btn2x);
			// The count view is made before the listener, so the listener can hand it to the task
			// that rewrites its number.
			final TextView likeCountText = createCountText(likeCount);
			likeImageBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A cheer is taken back when given and added when the comment is not booed;
					// a booed comment takes no cheer until the boo is taken back.
					if (reactions[0] || !reactions[1]) {
						// The button stays unclickable until the task's onPostExecute makes it
						// clickable again, so a second tap cannot send a second request while one
						// is in flight.
						v.setClickable(false);
						// The task gets the same reactions array and flips its flag only on
						// success; the next tap on either button reads the new state.
						new CommentReactionAsyncTask(commentId, 0, reactions, (ImageView) v, likeCountText).execute();
					}
				}
			});
			buzzFooterDetailsCtrLL.addView(createFooterButtonCtrLL(likeImageBtn, "Cheer", likeCountText));

			// Boo
			ImageView dislikeImageBtn = new ImageView(activity);
			dislikeImageBtn.setBackgroundResource(reactions[1] ? R.drawable.buzz_dislike_btn_active2x : R.drawable.buzz_dislike_btn2x);
			final TextView dislikeCountText = createCountText(dislikeCount);
			dislikeImageBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Mirrors the cheer rule: a boo is taken back when given and added only when
					// the comment is not cheered.
					if (reactions[1] || !reactions[0]) {
						v.setClickable(false);
						new CommentReactionAsyncTask(commentId, 1, reactions, (ImageView) v, dislikeCountText).execute();
					}
				}
			});
			buzzFooterDetailsCtrLL.addView(createFooterButtonCtrLL(dislikeImageBtn, "Boo", dislikeCountText));

			// Reply: the comment's reply screen, with the keyboard up
			ImageView replyCommentButton = new ImageView(activity);
			replyCommentButton.setBackgroundResource(R.drawable.buzz_reply_btn2x);
			replyCommentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					try {
						// The comment id and the user's JSON text go in the extras; if userJsonObj
						// is null, toString throws before the button is disabled, so the catch
						// leaves it clickable and no screen opens.
						Intent newIntent = new Intent(v.getContext(), ReplyPostActivity.class);
						Bundle b = new Bundle();
						b.putString("ReplyPostActivityCommentId", commentId);
						b.putString("loginUserJsonObject", userJsonObj.toString());
						newIntent.putExtras(b);
						newIntent.putExtra("HIDE", false);
						// The reply button is off for 1000 ms so a quick double tap does not start
						// the screen twice; the Handler is created on the UI thread that runs
						// onClick, so the runnable turns the button back on there.
						v.setClickable(false);
						Handler handler = new Handler();
						Runnable r = new Runnable() {
							public void run() {
								v.setClickable(true);
							}
						};
						handler.postDelayed(r, 1000);
						v.getContext().startActivity(newIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			buzzFooterDetailsCtrLL.addView(createFooterButtonCtrLL(replyCommentButton, "Reply", null));

			// A 1-unit grey line under the footer divides this card from the next one.
			LinearLayout bottomBorderCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams bottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
			bottomBorderCtrLL.setLayoutParams(bottomBorderCtrLLp);
			bottomBorderCtrLL.setBackgroundResource(R.color.buzz_grey_border);

			// Nothing reaches the container until all three parts are built, so a failure anywhere
			// above leaves it without any of this card's views.
			cardCtrLL.addView(buzzItemCtrLL);
			cardCtrLL.addView(buzzFooterDetailsCtrLL);
			cardCtrLL.addView(bottomBorderCtrLL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardCtrLL;
	}

	/**
	 * Whether the user's user_id is among the user_ids of the list.
	 */
	private boolean isUserInList(JSONArray usersJsonArray) {
		for (int i = 0; i < usersJsonArray.length(); i++) {
			try {
				// Ids are compared as the strings getString returns; an entry without user_id, or
				// a null userJsonObj, throws here, is logged and the loop moves on to the next
				// entry, returning false if none matches.
				if (usersJsonArray.getJSONObject(i).getString("user_id").equals(userJsonObj.getString("user_id"))) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * The small grey number under Cheer or Boo; its text must stay a plain integer, because
	 * onPostExecute parses it to move the count.
	 */
	private TextView createCountText(String count) {
		TextView countText = new TextView(activity);
		LinearLayout.LayoutParams countTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		countText.setLayoutParams(countTextp);
		countText.setText(count);
		countText.setTypeface(font);
		countText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		countText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
		countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.buzz_creater_10));
		return countText;
	}

	/**
	 * One third of the comment footer: the button, its label and, when given, its count below the
	 * label.
	 */
	private LinearLayout createFooterButtonCtrLL(ImageView button, String label, TextView countText) {
		LinearLayout buttonCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams buttonCtrLLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		buttonCtrLL.setLayoutParams(buttonCtrLLp);
		buttonCtrLL.setOrientation(LinearLayout.HORIZONTAL);
		buttonCtrLL.setGravity(Gravity.CENTER_VERTICAL);

		// Buttons are 22 units square, with the label column 5 units to their right.
		LinearLayout.LayoutParams buttonp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(22), utilityClass.dynamicScalingForWidth(22));
		button.setLayoutParams(buttonp);
		button.setClickable(true);
		buttonCtrLL.addView(button);

		LinearLayout textCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams textCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
		textCtrLL.setLayoutParams(textCtrLLp);
		textCtrLL.setOrientation(LinearLayout.VERTICAL);

		TextView labelText = new TextView(activity);
		LinearLayout.LayoutParams labelTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelText.setLayoutParams(labelTextp);
		labelText.setText(label);
		labelText.setTypeface(fontBold);
		labelText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
		labelText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
		labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.buzz_creater_12));
		textCtrLL.addView(labelText);
		// Reply passes null here and gets a label with no number under it.
		if (countText != null) {
			textCtrLL.addView(countText);
		}
		buttonCtrLL.addView(textCtrLL);
		return buttonCtrLL;
	}

	/**
	 * Adds or takes back the user's cheer ("like") or boo ("dislike") on a comment, then turns the
	 * button and moves the count by one.
	 */
	class CommentReactionAsyncTask extends AsyncTask<Object, Void, Object> {

		private String commentId;

		/**
		 * 0 for a cheer, 1 for a boo: the index into reactions.
		 */
		private int reactionIndex;

		/**
		 * The card's shared two-flag array: this task reads its own flag to choose add or remove
		 * and flips it only after a successful reply.
		 */
		private boolean[] reactions;

		/**
		 * The tapped button: disabled by the listener, enabled again in onPostExecute, and given
		 * the new drawable on success; its context is also used for the connectivity check.
		 */
		private ImageView reactionImageBtn;

		/**
		 * The count beside the tapped button, read and rewritten on success.
		 */
		private TextView reactionCountText;

		CommentReactionAsyncTask(String commentId, int reactionIndex, boolean[] reactions, ImageView reactionImageBtn, TextView reactionCountText) {
			this.commentId = commentId;
			this.reactionIndex = reactionIndex;
			this.reactions = reactions;
			this.reactionImageBtn = reactionImageBtn;
			this.reactionCountText = reactionCountText;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// When isConnectingToInternet is false the task returns null at once and onPostExecute
			// only makes the button clickable again.
			ConnectionDetector cd = new ConnectionDetector(reactionImageBtn.getContext());
			if (cd.isConnectingToInternet()) {
				String urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/add";
				// A flag already set means the user has this reaction, so the request goes to
				// remove, otherwise to add; for example a cheered comment (reactions[0] true)
				// tapped on Cheer posts to the remove endpoint with type like.
				if (reactions[reactionIndex]) {
					urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/remove";
				}
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(urlPath);
				try {
					// Four URL-encoded form fields in the POST body: the api key, the user's
					// token, the comment id, and like or dislike chosen from the index.
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
					nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
					nameValuePairs.add(new BasicNameValuePair("type", reactionIndex == 0 ? "like" : "dislike"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity httpEntity = response.getEntity();
					if (httpEntity != null) {
						// The whole body must parse as a JSON object; anything else throws, is
						// logged, and the task returns null. The finally block still runs after
						// this return.
						return new JSONObject(EntityUtils.toString(httpEntity));
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Shutting down the connection manager releases this one-off client's
					// connections whether the request returned, threw or had no entity.
					httpclient.getConnectionManager().shutdown();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the UI thread. The button is enabled again first, so it can be tapped after
			// a failure, a null result or a non-success status as well.
			reactionImageBtn.setClickable(true);
			try {
				// Only a reply whose status is exactly "success" changes anything; a reply without
				// a status key throws and is logged.
				if (result != null && ((JSONObject) result).getString("status").equals("success")) {
					// The count is parsed before the flag flips, so text that is not an integer
					// aborts with flag, drawable and count unchanged. Example: "12" on an
					// uncheered comment becomes reactions[0] true, 13 and the active cheer
					// drawable; a second successful tap brings it back to 12.
					int count = Integer.parseInt(reactionCountText.getText().toString().trim());
					reactions[reactionIndex] = !reactions[reactionIndex];
					if (reactions[reactionIndex]) {
						count++;
						reactionImageBtn.setBackgroundResource(reactionIndex == 0 ? R.drawable.buzz_like_btn_active2x : R.drawable.buzz_dislike_btn_active2x);
					} else {
						count--;
						reactionImageBtn.setBackgroundResource(reactionIndex == 0 ? R.drawable.buzz_like_btn2x : R.drawable.buzz_dislike_btn2x);
					}
					reactionCountText.setText("" + count);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*------------------------------------ Trophy ------------------------------------*/

	public LinearLayout createTrophyCard(ArrayList<JSONObject> jsonObjectList, int index) {
		// Same index handling as the comment overloads: a bad list index throws to the caller, a
		// bad array index leaves the container untouched.
		return createTrophyCard(jsonObjectList.get(index));
	}

	public LinearLayout createTrophyCard(JSONArray jsonArray, int index) {
		return createTrophyCard(jsonArray.optJSONObject(index));
	}

	/**
	 * "@user won the "name" trophy" and the date, over the trophy's image, name and unlocked
	 * description.
	 */
	private LinearLayout createTrophyCard(JSONObject buzzDataObj) {
		// This and the other activity cards share createCardHeader and createCardFooter: a header
		// row and a coloured body row, added to the container only at the end.
		LinearLayout cardCtrLL = buzzCtrLL;
		try {
			String displayDate = buzzDataObj.getString("display_date");
			// The user and the trophy are nested under content; a missing content, user or trophy
			// object throws before any view exists.
			JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
			JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
			JSONObject trophyJsonObject = mainContentJsonObject.getJSONObject("trophy");
			String imgPath = trophyJsonObject.getString("photo");
			String trophyName = trophyJsonObject.getString("name");
			String userUnlockedTrophyDesc = trophyJsonObject.getString("unlocked_description");

			// Example: username "sam" and trophy "Top Fan" give "@sam" followed by " won the "Top
			// Fan" trophy".
			LinearLayout userTrophyHeaderLL = createCardHeader(userJsonObject.getString("photo"), userJsonObject.getString("username"), " won the \"" + trophyName + "\" trophy", displayDate);

			LinearLayout userTrophyFooterLL = createCardFooter(R.color.news_main_ctr_bg_clr);

			ImageView image = new ImageView(activity);
			LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(60), utilityClass.dynamicScalingForWidth(60));
			image.setLayoutParams(imagep);
			// Same empty-path rule as the comment photo, at 60 units square with the trophy
			// placeholder.
			if (!imgPath.equals("")) {
				imageLoader.DisplayImage(imgPath, image, utilityClass.dynamicScalingForWidth(60), utilityClass.dynamicScalingForWidth(60), R.drawable.trophy_placeholder2x);
			} else {
				image.setBackgroundResource(R.drawable.trophy_placeholder2x);
			}
			userTrophyFooterLL.addView(image);

			LinearLayout trophyDetailsCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams trophyDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			trophyDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			trophyDetailsCtrLL.setLayoutParams(trophyDetailsCtrLLp);
			trophyDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

			TextView trophyNameTextView = createText(trophyName, fontBold, R.dimen.buzz_creater_16);
			// One line for the name and up to three for the description, ending in an ellipsis, so
			// long text cannot stretch the card.
			trophyNameTextView.setLines(1);
			trophyDetailsCtrLL.addView(trophyNameTextView);

			TextView trophyDescText = createText(userUnlockedTrophyDesc, font, R.dimen.buzz_creater_12);
			trophyDescText.setMaxLines(3);
			trophyDescText.setEllipsize(TextUtils.TruncateAt.END);
			trophyDetailsCtrLL.addView(trophyDescText);

			userTrophyFooterLL.addView(trophyDetailsCtrLL);

			cardCtrLL.addView(userTrophyHeaderLL);
			cardCtrLL.addView(userTrophyFooterLL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardCtrLL;
	}

	/*------------------------------------ News share ------------------------------------*/

	public LinearLayout createNewsCard(ArrayList<JSONObject> jsonObjectList, int index) {
		return createNewsCard(jsonObjectList.get(index));
	}

	public LinearLayout createNewsCard(JSONArray jsonArray, int index) {
		return createNewsCard(jsonArray.optJSONObject(index));
	}

	/**
	 * "@user shared a news story" and the date, over the story's photo and headline.
	 */
	private LinearLayout createNewsCard(JSONObject buzzDataObj) {
		LinearLayout cardCtrLL = buzzCtrLL;
		try {
			String displayDate = buzzDataObj.getString("display_date");
			JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
			JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
			// The news object nested under content supplies the photo and headline, while
			// content.user fills the header.
			JSONObject newsJsonObject = mainContentJsonObject.getJSONObject("news");
			String newsImagePath = newsJsonObject.getString("photo");
			String headline = newsJsonObject.getString("headline");

			LinearLayout newsShareHeaderLL = createCardHeader(userJsonObject.getString("photo"), userJsonObject.getString("username"), " shared a news story", displayDate);

			LinearLayout newsShareFooterLL = createCardFooter(R.color.news_main_ctr_bg_clr);

			ImageView newsImage = new ImageView(activity);
			// The news photo is 60 by 45 units, wider than tall, and the loader is asked for that
			// same size.
			LinearLayout.LayoutParams newsImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(60), utilityClass.dynamicScalingForWidth(45));
			newsImage.setLayoutParams(newsImagep);
			if (!newsImagePath.equals("")) {
				imageLoader.DisplayImage(newsImagePath, newsImage, utilityClass.dynamicScalingForWidth(60), utilityClass.dynamicScalingForWidth(45), R.drawable.news_placeholder2x);
			} else {
				newsImage.setBackgroundResource(R.drawable.news_placeholder2x);
			}
			newsShareFooterLL.addView(newsImage);

			TextView headlineText = createText(headline, fontBold, R.dimen.buzz_creater_14);
			// Zero width and weight 1 let the headline take the row's spare width, keeping the
			// arrow at the far right; it gets at most three lines, then an ellipsis.
			LinearLayout.LayoutParams headlineTextp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			headlineTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			headlineText.setLayoutParams(headlineTextp);
			headlineText.setMaxLines(3);
			headlineText.setEllipsize(TextUtils.TruncateAt.END);
			newsShareFooterLL.addView(headlineText);

			// The arrow has no listener of its own.
			newsShareFooterLL.addView(createNavArrow());

			cardCtrLL.addView(newsShareHeaderLL);
			cardCtrLL.addView(newsShareFooterLL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardCtrLL;
	}

	/*------------------------------------ News tab ------------------------------------*/

	public View createNewsCardForNewsTab(ArrayList<JSONObject> jsonObjectList, int index, Activity newsActivity) {
		// Unlike the other cards, most views here are made with the passed newsActivity, while the
		// text helpers still use the static activity.
		return createNewsCardForNewsTab(jsonObjectList.get(index), newsActivity);
	}

	public View createNewsCardForNewsTab(JSONArray jsonArray, int index, Activity newsActivity) {
		return createNewsCardForNewsTab(jsonArray.optJSONObject(index), newsActivity);
	}

	/**
	 * A news item of the news tab: its photo, the view count at the top right, and at the bottom
	 * the headline, the source and date, and the tags.
	 */
	private View createNewsCardForNewsTab(JSONObject newsObject, Activity newsActivity) {
		LinearLayout cardCtrLL = buzzCtrLL;
		try {
			String headline = newsObject.getString("headline");
			String displayDate = newsObject.getString("display_date");
			String imagePath = newsObject.getString("photo");
			String viewCount = newsObject.getString("views");
			String source = newsObject.getString("source");
			// The tags key must hold an array, though the array may be empty; headline,
			// display_date, photo, views and source are all required.
			JSONArray tagJsonArray = newsObject.getJSONArray("tags");

			LinearLayout newsCtrLL = new LinearLayout(newsActivity);
			// The card has a fixed height of 100 height-scaled units and 5-unit margins on the top
			// and sides, none at the bottom.
			LinearLayout.LayoutParams newsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForHeight(100));
			newsCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), 0);
			newsCtrLL.setLayoutParams(newsCtrLLp);
			newsCtrLL.setOrientation(LinearLayout.VERTICAL);
			// The container itself is handed to the image loader in place of an ImageView, so the
			// counter and footer built below sit over the photo or, when the path is empty, over
			// the placeholder background.
			if (!imagePath.equals("")) {
				imageLoader.DisplayImage(imagePath, newsCtrLL, utilityClass.dynamicScalingForWidth(230), utilityClass.dynamicScalingForHeight(100), R.drawable.news_placeholder2x);
			} else {
				newsCtrLL.setBackgroundResource(R.drawable.news_placeholder2x);
			}

			/* View counter */
			LinearLayout viewCounterCtrLL = new LinearLayout(newsActivity);
			LinearLayout.LayoutParams viewCounterCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			viewCounterCtrLL.setLayoutParams(viewCounterCtrLLp);
			viewCounterCtrLL.setOrientation(LinearLayout.VERTICAL);
			// Right gravity on a full-width column puts the counter box in the top-right corner.
			viewCounterCtrLL.setGravity(Gravity.RIGHT);

			LinearLayout counterCtrLL = new LinearLayout(newsActivity);
			LinearLayout.LayoutParams counterCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			counterCtrLL.setLayoutParams(counterCtrLLp);
			counterCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2));
			counterCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
			counterCtrLL.setOrientation(LinearLayout.VERTICAL);
			counterCtrLL.setBackgroundResource(R.drawable.view_counter_border);

			// The view count and the word "Views" stack in white with a dark shadow, overriding
			// the colours createText sets.
			TextView viewCountText = createText(viewCount, font, R.dimen.buzz_creater_8);
			viewCountText.setTextColor(newsActivity.getResources().getColor(R.color.white));
			viewCountText.setShadowLayer(1, 0, 1, newsActivity.getResources().getColor(R.color.scoreColor));
			counterCtrLL.addView(viewCountText);

			TextView viewStaticText = createText("Views", font, R.dimen.buzz_creater_8);
			viewStaticText.setTextColor(newsActivity.getResources().getColor(R.color.white));
			viewStaticText.setShadowLayer(1, 0, 1, newsActivity.getResources().getColor(R.color.scoreColor));
			counterCtrLL.addView(viewStaticText);

			viewCounterCtrLL.addView(counterCtrLL);
			newsCtrLL.addView(viewCounterCtrLL);

			/* Headline, source, date and tags at the bottom of the photo */
			LinearLayout newsMainfooterCtrLL = new LinearLayout(newsActivity);
			// MATCH_PARENT height fills what the counter leaves, and bottom gravity pushes the
			// orange footer to the card's lower edge.
			LinearLayout.LayoutParams newsMainfooterCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			newsMainfooterCtrLL.setLayoutParams(newsMainfooterCtrLLp);
			newsMainfooterCtrLL.setOrientation(LinearLayout.VERTICAL);
			newsMainfooterCtrLL.setGravity(Gravity.BOTTOM);

			LinearLayout footerCtrLL = new LinearLayout(newsActivity);
			LinearLayout.LayoutParams footerCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			footerCtrLL.setLayoutParams(footerCtrLLp);
			footerCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
			footerCtrLL.setOrientation(LinearLayout.VERTICAL);
			footerCtrLL.setBackgroundResource(R.color.orange);

			TextView headlineText = createText(headline, fontBold, R.dimen.buzz_creater_14);
			headlineText.setTextColor(newsActivity.getResources().getColor(R.color.white));
			headlineText.setShadowLayer(1, 0, 1, newsActivity.getResources().getColor(R.color.scoreColor));
			headlineText.setMaxLines(2);
			headlineText.setEllipsize(TextUtils.TruncateAt.END);
			footerCtrLL.addView(headlineText);

			LinearLayout sourceAndTagsCtrLL = new LinearLayout(newsActivity);
			LinearLayout.LayoutParams sourceAndTagsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			sourceAndTagsCtrLL.setLayoutParams(sourceAndTagsCtrLLp);
			sourceAndTagsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
			sourceAndTagsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

			// Example: source "Wire" and display date "3h" read "Wire  .  3h".
			TextView sourceAndDisplayDateText = createText(source + "  .  " + displayDate, font, R.dimen.buzz_creater_10);
			sourceAndDisplayDateText.setTextColor(newsActivity.getResources().getColor(R.color.white));
			sourceAndDisplayDateText.setShadowLayer(1, 0, 1, newsActivity.getResources().getColor(R.color.scoreColor));
			sourceAndTagsCtrLL.addView(sourceAndDisplayDateText);

			LinearLayout tagDetailsCtrLL = new LinearLayout(newsActivity);
			LinearLayout.LayoutParams tagDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tagDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			tagDetailsCtrLL.setLayoutParams(tagDetailsCtrLLp);
			tagDetailsCtrLL.setGravity(Gravity.RIGHT);
			tagDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

			// A strip of 111 units holds three tags of 30 units; more tags scroll.
			HorizontalScrollView tagHSV = new HorizontalScrollView(newsActivity);
			LinearLayout.LayoutParams tagHSVp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(111), LinearLayout.LayoutParams.WRAP_CONTENT);
			tagHSV.setLayoutParams(tagHSVp);
			tagHSV.setHorizontalScrollBarEnabled(false);
			// fillViewport stretches the tag row to at least the strip's width, so with few tags
			// the row's right gravity pushes them to the right edge.
			tagHSV.setFillViewport(true);

			LinearLayout tagCtrLL = new LinearLayout(newsActivity);
			LinearLayout.LayoutParams tagCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tagCtrLL.setLayoutParams(tagCtrLLp);
			tagCtrLL.setGravity(Gravity.RIGHT);
			tagCtrLL.setOrientation(LinearLayout.HORIZONTAL);

			// Widths worked through: three tags take 30 + 3 + 30 + 3 + 30 = 96 units and fit in
			// 111; a fourth makes 129 and the strip scrolls. No tags leave the strip empty.
			for (int j = 0; j < tagJsonArray.length(); j++) {
				LinearLayout tagNameCtrLL = new LinearLayout(newsActivity);
				LinearLayout.LayoutParams tagNameCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(15));
				// Only tags after the first get the 3-unit gap, so the row starts flush.
				if (j != 0) {
					tagNameCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
				}
				tagNameCtrLL.setLayoutParams(tagNameCtrLLp);
				tagNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				tagNameCtrLL.setOrientation(LinearLayout.VERTICAL);
				tagNameCtrLL.setBackgroundResource(R.drawable.tag_border);

				// Each tag is upper-cased in the default locale and kept to one line, cut with an
				// ellipsis when it is wider than its 30-unit box.
				TextView tagNameText = createText(tagJsonArray.getString(j).toUpperCase(), fontBold, R.dimen.buzz_creater_8);
				tagNameText.setGravity(Gravity.CENTER);
				tagNameText.setSingleLine();
				tagNameText.setEllipsize(TextUtils.TruncateAt.END);
				tagNameText.setTextColor(newsActivity.getResources().getColor(R.color.orange));
				tagNameCtrLL.addView(tagNameText);

				tagCtrLL.addView(tagNameCtrLL);
			}
			tagHSV.addView(tagCtrLL);
			tagDetailsCtrLL.addView(tagHSV);
			sourceAndTagsCtrLL.addView(tagDetailsCtrLL);
			footerCtrLL.addView(sourceAndTagsCtrLL);
			newsMainfooterCtrLL.addView(footerCtrLL);
			newsCtrLL.addView(newsMainfooterCtrLL);

			// Only this one view is added, so the whole news card is a single child of the
			// container.
			cardCtrLL.addView(newsCtrLL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardCtrLL;
	}

	/*------------------------------------ Match follow ------------------------------------*/

	public LinearLayout createMatchFollowCard(ArrayList<JSONObject> jsonObjectList, int index) {
		// Only a list overload exists here, and the lookup sits inside the try: a bad index is
		// logged and the container is returned without the card.
		LinearLayout cardCtrLL = buzzCtrLL;
		try {
			JSONObject buzzDataObj = jsonObjectList.get(index);
			String displayDate = buzzDataObj.getString("display_date");
			JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
			JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
			JSONObject matchJsonObject = mainContentJsonObject.getJSONObject("match");
			String status = matchJsonObject.getString("status");
			String matchDesc = matchJsonObject.getString("description");
			String matchVenue = matchJsonObject.getString("venue");
			String serverStartDateTime = matchJsonObject.getString("start_time");
			// Example: team1 "IND" and team2 "AUS" give "IND vs AUS", used in both the header and
			// the body.
			String matchName = matchJsonObject.getString("team1") + " vs " + matchJsonObject.getString("team2");

			String startDateOfDate = "";
			String startMonthOfDate = "";
			try {
				// The pattern expects year-month-day and a 12-hour "hh" time; only the two-digit
				// day of month and the short month name in the default locale are kept for the
				// date box.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
				Date startDate = dateFormat.parse(serverStartDateTime);
				startDateOfDate = new SimpleDateFormat("dd", Locale.getDefault()).format(startDate);
				startMonthOfDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(startDate);
			} catch (ParseException ex) {
				// The date box stays empty.
				ex.printStackTrace();
			}

			// Live matches are green, the others orange.
			int statusColor = activity.getResources().getColor(status.equals("live") ? R.color.greanTextClr : R.color.orange);

			LinearLayout matchFollowHeaderLL = createCardHeader(userJsonObject.getString("photo"), userJsonObject.getString("username"), " is following " + matchName, displayDate);

			LinearLayout matchFollowFooterLL = createCardFooter(R.color.buzz_relpy_ctr_bg_clr);

			LinearLayout dateDescLL = new LinearLayout(activity);
			// A 45-unit column holds the day over the month, both in the status colour.
			LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(45), LinearLayout.LayoutParams.WRAP_CONTENT);
			dateDescLL.setLayoutParams(dateDescLLp);
			dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
			dateDescLL.setOrientation(LinearLayout.VERTICAL);

			TextView seriesDateText = createText(startDateOfDate, fontBold, R.dimen.buzz_creater_18);
			seriesDateText.setTextColor(statusColor);
			dateDescLL.addView(seriesDateText);

			TextView seriesMonthText = createText(startMonthOfDate, fontBold, R.dimen.buzz_creater_14);
			seriesMonthText.setTextColor(statusColor);
			dateDescLL.addView(seriesMonthText);

			matchFollowFooterLL.addView(dateDescLL);

			LinearLayout matchDescLL = new LinearLayout(activity);
			// The description column takes the spare width, so the status word and the arrow sit
			// at the right end.
			LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			matchDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			matchDescLL.setLayoutParams(matchDescLLp);
			matchDescLL.setOrientation(LinearLayout.VERTICAL);

			matchDescLL.addView(createText(matchName, fontBold, R.dimen.buzz_creater_16));
			matchDescLL.addView(createText(matchDesc, fontBold, R.dimen.buzz_creater_12));
			matchDescLL.addView(createText(matchVenue, font, R.dimen.buzz_creater_12));

			matchFollowFooterLL.addView(matchDescLL);

			// The status is shown upper-cased; only the exact lowercase "live" turned it green
			// above.
			TextView statusText = createText(status.toUpperCase(), fontBold, R.dimen.buzz_creater_14);
			statusText.setTextColor(statusColor);
			matchFollowFooterLL.addView(statusText);

			matchFollowFooterLL.addView(createNavArrow());

			cardCtrLL.addView(matchFollowHeaderLL);
			cardCtrLL.addView(matchFollowFooterLL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardCtrLL;
	}

	/*------------------------------------ Add friend ------------------------------------*/

	public LinearLayout createAddFriendCard(ArrayList<JSONObject> jsonObjectList, int index) {
		return createAddFriendCard(jsonObjectList.get(index));
	}

	public LinearLayout createAddFriendCard(JSONArray jsonArray, int index) {
		return createAddFriendCard(jsonArray.optJSONObject(index));
	}

	/**
	 * "@user is now friends with @friend" and the date, over the new friend's photo and name.
	 */
	private LinearLayout createAddFriendCard(JSONObject buzzDataObj) {
		LinearLayout cardCtrLL = buzzCtrLL;
		try {
			String displayDate = buzzDataObj.getString("display_date");
			JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
			JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
			// content.friend is the new friend shown in the body, content.user the one named in
			// the header.
			JSONObject friendJsonObject = mainContentJsonObject.getJSONObject("friend");
			String friendImagePath = friendJsonObject.getString("photo");
			String friendName = friendJsonObject.getString("username");

			LinearLayout addFriendHeaderLL = createCardHeader(userJsonObject.getString("photo"), userJsonObject.getString("username"), " is now friends with @" + friendName, displayDate);

			LinearLayout addFriendFooterLL = createCardFooter(R.color.news_main_ctr_bg_clr);

			ImageView friendImage = new ImageView(activity);
			LinearLayout.LayoutParams friendImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
			friendImage.setLayoutParams(friendImagep);
			if (!friendImagePath.equals("")) {
				imageLoader.DisplayImage(friendImagePath, friendImage, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
			} else {
				friendImage.setBackgroundResource(R.drawable.profile_image2x);
			}
			addFriendFooterLL.addView(friendImage);

			// The add-friend icon is only drawn; no listener is set on it here.
			ImageView addFriendImg = new ImageView(activity);
			LinearLayout.LayoutParams addFriendImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(22), utilityClass.dynamicScalingForWidth(22));
			addFriendImgp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			addFriendImg.setLayoutParams(addFriendImgp);
			addFriendImg.setBackgroundResource(R.drawable.buzz_addfriend_btn2x);
			addFriendFooterLL.addView(addFriendImg);

			// The friend's name takes the spare width on one line, cut with an ellipsis before the
			// arrow.
			TextView friendNameText = createText("@" + friendName, fontBold, R.dimen.buzz_creater_14);
			LinearLayout.LayoutParams friendNameTextp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			friendNameTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			friendNameText.setLayoutParams(friendNameTextp);
			friendNameText.setSingleLine();
			friendNameText.setEllipsize(TextUtils.TruncateAt.END);
			addFriendFooterLL.addView(friendNameText);

			addFriendFooterLL.addView(createNavArrow());

			cardCtrLL.addView(addFriendHeaderLL);
			cardCtrLL.addView(addFriendFooterLL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardCtrLL;
	}

	/*------------------------------------ Shared parts ------------------------------------*/

	/**
	 * The top of an activity card: the user's small photo, "@username" and what they did, and the
	 * date below.
	 */
	private LinearLayout createCardHeader(String imagePath, String userName, String descStr, String displayDate) {
		LinearLayout cardHeaderLL = new LinearLayout(activity);
		LinearLayout.LayoutParams cardHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cardHeaderLL.setLayoutParams(cardHeaderLLp);
		cardHeaderLL.setOrientation(LinearLayout.HORIZONTAL);
		cardHeaderLL.setGravity(Gravity.CENTER_VERTICAL);
		cardHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

		ImageView imageView = new ImageView(activity);
		// A 20-unit photo with 5-unit margins; an empty path shows the placeholder instead of
		// calling the loader.
		LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
		imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
		imageView.setLayoutParams(imageViewp);
		if (!imagePath.equals("")) {
			imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
		} else {
			imageView.setBackgroundResource(R.drawable.profile_image2x);
		}
		cardHeaderLL.addView(imageView);

		LinearLayout userDescLL = new LinearLayout(activity);
		LinearLayout.LayoutParams userDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		userDescLL.setLayoutParams(userDescLLp);
		userDescLL.setOrientation(LinearLayout.VERTICAL);

		LinearLayout commonTextLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		commonTextLayout.setLayoutParams(commonTextLayoutp);
		commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Name and description are two TextViews side by side with no margin, which is why every
		// descStr passed in starts with a space: "@sam" then " shared a news story" reads as one
		// sentence.
		commonTextLayout.addView(createText("@" + userName, fontBold, R.dimen.buzz_creater_12));
		commonTextLayout.addView(createText(descStr, font, R.dimen.buzz_creater_12));
		userDescLL.addView(commonTextLayout);

		TextView displayDateText = createText(displayDate, font, R.dimen.buzz_creater_10);
		// The date goes under the name row, smaller and in grey.
		displayDateText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		userDescLL.addView(displayDateText);

		cardHeaderLL.addView(userDescLL);
		return cardHeaderLL;
	}

	/**
	 * The body of an activity card: a row on the given colour.
	 */
	private LinearLayout createCardFooter(int colorId) {
		// colorId is a colour resource used as the row's background; callers add their views left
		// to right, centred vertically.
		LinearLayout cardFooterLL = new LinearLayout(activity);
		LinearLayout.LayoutParams cardFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cardFooterLL.setLayoutParams(cardFooterLLp);
		cardFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
		cardFooterLL.setOrientation(LinearLayout.HORIZONTAL);
		cardFooterLL.setGravity(Gravity.CENTER_VERTICAL);
		cardFooterLL.setBackgroundResource(colorId);
		return cardFooterLL;
	}

	/**
	 * A 10-unit right arrow, its width scaled by width and its height by height, 5 units from the
	 * view before it; it carries no listener.
	 */
	private ImageView createNavArrow() {
		ImageView navImg = new ImageView(activity);
		LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
		navImgp.leftMargin = utilityClass.dynamicScalingForWidth(5);
		navImg.setLayoutParams(navImgp);
		navImg.setBackgroundResource(R.drawable.arrow_right20);
		return navImg;
	}

	/**
	 * Every caller gets scoreColor text with a white shadow one pixel below, and callers that need
	 * other colours set them afterwards. getDimension already returns device pixels, so the size
	 * is applied with COMPLEX_UNIT_PX to avoid scaling it twice.
	 */
	private TextView createText(String text, Typeface typeface, int dimenId) {
		TextView textView = new TextView(activity);
		LinearLayout.LayoutParams textViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(textViewp);
		textView.setText(text);
		textView.setTypeface(typeface);
		textView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
		textView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(dimenId));
		return textView;
	}

	/**
	 * Span over a #tag or an @name in a card's text. A #tag opens the comments with that tag, an
	 * @name the profile of the user with that username, and a bare '#' or '@' nothing; the view is
	 * then untappable for a second so a quick second tap opens nothing twice. The given listener
	 * runs after every tap.
	 */
	public static class InternalURLSpan extends ClickableSpan {

		/**
		 * Called at the end of every onClick, after any screen is started; the comment card passes
		 * one that does nothing.
		 */
		View.OnClickListener mListener;

		/**
		 * The item (comment) whose text holds the span.
		 */
		JSONObject itemJsonObject;

		public InternalURLSpan(View.OnClickListener listener, JSONObject itemJsonObject) {
			mListener = listener;
			this.itemJsonObject = itemJsonObject;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The link colour without the underline.
			ds.setColor(ds.linkColor);
		}

		@Override
		public void onClick(View v) {
			// The span's own start and end in the view's text give the tapped word; the view must
			// be a TextView whose text is Spanned, as the comment card sets it.
			Spanned completeText = (Spanned) ((TextView) v).getText();
			String clickedString = completeText.toString().substring(completeText.getSpanStart(this), completeText.getSpanEnd(this));
			Log.d("clicked span", clickedString);
			Context context = v.getContext();
			Handler handler = new Handler();
			// Disabled before navigating; each branch posts a runnable, built with this span and
			// the view, to run 1000 ms later through a Handler made on the UI thread.
			v.setClickable(false);
			try {
				// length() > 1 rules out a lone '#' or '@', which the pattern can match by itself;
				// those fall to the last branch and open nothing. Example: "#Ind_2" gives hashTag
				// "Ind_2".
				if (clickedString.length() > 1 && clickedString.charAt(0) == '#') {
					// The tag without its '#'.
					String hashTag = clickedString.substring(1);
					// The tag and the user object are handed over twice, in static fields of the
					// target activity and as extras, the user as its JSON text, which
					// String.valueOf makes "null" when userJsonObj is null.
					CommentsListByHashTagActivity.hashTag = hashTag;
					CommentsListByHashTagActivity.loginUserJsonObject = userJsonObj;
					Intent newIntent = new Intent(context, CommentsListByHashTagActivity.class);
					Bundle b = new Bundle();
					b.putString("CommentsListByHashTagActivityHashTag", hashTag);
					b.putString("CommentsListByHashTagActivityUserJsonObj", String.valueOf(userJsonObj));
					newIntent.putExtras(b);
					handler.postDelayed(new InternalURLSpanRunnable1(this, v), 1000);
					context.startActivity(newIntent);
				} else if (clickedString.length() > 1 && clickedString.charAt(0) == '@') {
					// The profile is looked up by the username without its '@'.
					FriendProfileActivity.clickedUserName = clickedString.substring(1);
					FriendProfileActivity.isUserNameClicked = true;
					Intent newIntent = new Intent(context, FriendProfileActivity.class);
					Bundle b = new Bundle();
					// Only the flag travels in the extras; the username itself goes through the
					// static field set above.
					b.putBoolean("isUserNameClicked", true);
					newIntent.putExtras(b);
					handler.postDelayed(new InternalURLSpanRunnable2(this, v), 1000);
					context.startActivity(newIntent);
				} else {
					// A bare sign opens nothing but still gets the delayed runnable.
					handler.postDelayed(new InternalURLSpanRunnable3(this, v), 1000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try, so it runs even when starting a screen threw.
			mListener.onClick(v);
		}
	}
}
