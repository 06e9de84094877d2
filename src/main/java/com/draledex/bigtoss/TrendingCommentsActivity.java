/*
 * Shows the comments for one hashtag and lets the user reply to any of them through a popup. The
 * constructor builds a request URL from the static tag and the user token. onCreate then fetches
 * that URL synchronously and parses its "data" array. For each comment it builds a bordered row in
 * code, with avatar, name, text, time, and like, dislike and reply controls. Each row's reply
 * button opens a new popup whose views are stored in instance fields, so the tab and post
 * listeners act on the most recently opened popup; posting sends the typed text as a form-encoded
 * request and closes the popup.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class TrendingCommentsActivity extends Activity {
	private ImageLoader imageLoader;
	private LinearLayout buzzTrendingCtrLL;
	/**
	 * Static, so every instance shares it; each construction overwrites it with a URL built from
	 * the current tag, and onCreate reads it afterwards.
	 */
	private static String urlPath = "";
	/**
	 * Static and package-visible, so it has to be assigned before the activity is instantiated:
	 * the constructor puts its value into the URL and onCreate upper-cases it for the title, which
	 * throws if it is still null.
	 */
	static String tag;
	/**
	 * Replaced each time a reply button is clicked; the popup listeners read these fields at click
	 * time, so they always work on the latest popup and its views.
	 */
	private PopupWindow popUp;
	private View popUpView;
	/**
	 * Field initializers run before the constructor body, so the token is already set when the
	 * constructor puts it into the URL; it is sent again with each posted reply.
	 */
	private String userToken = UtilityClass.getToken();
	/**
	 * Inside the loop of onCreate this field is hidden by a final local of the same name, and that
	 * local is what the reply popup shows.
	 */
	private String userNameStr;
	private TextView likeCountTxt;
	private TextView dislikeCountTxt;
	private TextView shareCountTxt;
	private TextView popupCommentText;
	private LinearLayout likeTab;
	private LinearLayout dislikeTab;
	private LinearLayout shareTab;
	private EditText commentTextArea;
	private Button postData;
	private LinearLayout popUpcommentDescCtr;

	/**
	 * Builds the comments-by-tag request from paired name and value arrays, where position
	 * matters: "token" pairs with userToken and "tag" with tag. Example: with tag "goal" the
	 * second pair carries "goal"; if tag is still null, null is what reaches
	 * UtilityClass.getRequestUrl.
	 */
	public TrendingCommentsActivity() {
		String[] paramNames = new String[] { "token", "tag" };
		String[] paramValues = new String[] { userToken, tag };
		String type = "comments-by-tag";
		urlPath = UtilityClass.getRequestUrl(type, paramNames, paramValues);
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then finish() ends the activity; the back image in
		// the title bar ends it the same way.
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen's requests read the network on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		// The policy belongs to the calling thread, here the main thread, so it also covers the
		// post request made later from the reply popup's click handler.
		StrictMode.setThreadPolicy(policy);

		// Must come before setContentView, because Android rejects window features requested after
		// content is added; setFeatureInt below works only once the custom title was requested.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.trending_comments);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		imageLoader = new ImageLoader(getApplicationContext(),
				TrendingCommentsActivity.this);
		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Clears whatever the title layout placed in this slot and puts a back image there; the
		// whole container takes the click, not only the image.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(TrendingCommentsActivity.this);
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

		// Both fonts are loaded once and shared by every text view built below.
		Typeface fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans-Bold.ttf");
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans.ttf");

		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setTypeface(fontBold);
		// Shadow with radius 1, no horizontal offset and a 1-pixel downward offset.
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));

		windowTitleText.setTextColor(getResources()
				.getColor(R.color.white));
		// Example: tag "goal" gives the title "#GOAL".
		windowTitleText.setText("#" + tag.toUpperCase());

		buzzTrendingCtrLL = (LinearLayout) findViewById(R.id.buzz_trending_ctr);
		// Blocking fetch on the main thread, allowed only by the policy set above; the parse below
		// expects a top-level "data" array of comment objects.
		String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
		try {
			JSONObject buzzJsonObject = new JSONObject(buzzJsonString);
			JSONArray buzzJsonArray = buzzJsonObject.getJSONArray("data");
			// One row per array element, added in array order; an empty array leaves the container
			// empty without error.
			for (int i = 0; i < buzzJsonArray.length(); i++) {
				JSONObject buzzDataObj = buzzJsonArray
						.getJSONObject(i);
				LinearLayout buzzCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				buzzCtrLL.setOrientation(LinearLayout.VERTICAL);

				buzzCtrLLp.setMargins(5, 5, 5, 5);
				buzzCtrLL.setLayoutParams(buzzCtrLLp);
				buzzCtrLL.setBackgroundResource(R.drawable.buzz_border);

				// Each row keeps its own name for its reply popup.
				final String userNameStr = buzzDataObj.getString("name");
				// getString throws when a key is missing, which jumps to the catch at the end and
				// stops building. Rows already added stay on screen. Example: if the third comment
				// lacks "time", the first two rows appear and nothing after them.
				String contentStr = buzzDataObj.getString("content");
				String imagePath = buzzDataObj.getString("photo");
				String likeCount = buzzDataObj.getString("likesCount");
				String dislikeCount = buzzDataObj.getString("dislikesCount");
				String time = buzzDataObj.getString("time");

				LinearLayout buzzItemHeaderLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzItemHeaderLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				buzzItemHeaderLL.setLayoutParams(buzzItemHeaderLLp);
				buzzItemHeaderLL.setOrientation(LinearLayout.VERTICAL);
				buzzItemHeaderLL
						.setBackgroundResource(R.color.news_main_ctr_bg_clr);

				LinearLayout buzzItemCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzItemCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				buzzItemCtrLLp.bottomMargin = 15;
				buzzItemCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				buzzItemCtrLL.setLayoutParams(buzzItemCtrLLp);

				LinearLayout imageCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				imageCtrLLp.leftMargin = 5;
				imageCtrLLp.topMargin = 7;
				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
				imageCtrLL.setLayoutParams(imageCtrLLp);
				ImageView image = new ImageView(TrendingCommentsActivity.this);
				// The avatar size is scaled through UtilityClass. The other fixed sizes below,
				// such as 175, 80, 25 and 15, are raw pixels, since LayoutParams sizes are in
				// pixels.
				LinearLayout.LayoutParams imageParams1 = new LayoutParams(
						UtilityClass.dynamicScalingForWidth(40),
						UtilityClass.dynamicScalingForWidth(40));
				image.setLayoutParams(imageParams1);
				// An empty photo path skips loading and leaves the image view without a picture.
				// Otherwise the loader fills it at the same scaled size, with profile_image2x
				// passed as its last argument.
				if (!imagePath.equals("")) {
					imageLoader.DisplayImage(imagePath, image,
							UtilityClass.dynamicScalingForWidth(40),
							UtilityClass.dynamicScalingForWidth(40),
							R.drawable.profile_image2x);
				}
				imageCtrLL.addView(image);

				LinearLayout buzzDetailsCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				// Fixed 175-pixel width for the name and comment column beside the avatar.
				LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
						175, LayoutParams.WRAP_CONTENT);
				buzzDetailsCtrLLp.leftMargin = 5;
				buzzDetailsCtrLLp.topMargin = 5;
				buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
				buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

				LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
				buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

				TextView userName = new TextView(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams userNamep = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				userName.setText(userNameStr);
				userName.setTypeface(fontBold);
				userName.setTextColor(getResources().getColor(
						R.color.news_desc_txt_clr));
				userName.setTextSize(16);
				userName.setLines(1);
				userName.setLayoutParams(userNamep);
				buzzUserDetailsCtrLL.addView(userName);

				LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
				buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

				TextView comment = new TextView(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				comment.setText(contentStr);
				comment.setTypeface(font);
				comment.setTextColor(getResources().getColor(
						R.color.news_desc_txt_clr));
				comment.setTextSize(14);
				comment.setLayoutParams(commentp);
				buzzCommentDetailsCtrLL.addView(comment);

				// The order of assembly fixes the layout: the name sits above the comment, the
				// avatar sits left of that column, and this header sits above the footer added
				// next.
				buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
				buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

				buzzItemCtrLL.addView(imageCtrLL);
				buzzItemCtrLL.addView(buzzDetailsCtrLL);
				buzzItemHeaderLL.addView(buzzItemCtrLL);
				buzzCtrLL.addView(buzzItemHeaderLL);

				LinearLayout buzzItemFooterLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzItemFooterLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 25);
				// Footer strip fixed at 25 pixels high; its inner row centres its children
				// vertically.
				buzzItemFooterLL.setLayoutParams(buzzItemFooterLLp);
				buzzItemFooterLL.setOrientation(LinearLayout.VERTICAL);
				buzzItemFooterLL
						.setBackgroundResource(R.color.buzz_content_footer_bg);

				LinearLayout buzzFooterDetailsCtrLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzFooterDetailsCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				buzzFooterDetailsCtrLLp.setMargins(5, 2, 0, 0);
				buzzFooterDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				buzzFooterDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				buzzFooterDetailsCtrLL.setLayoutParams(buzzFooterDetailsCtrLLp);

				TextView timeText = new TextView(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams timeTextp = new LinearLayout.LayoutParams(
						80, LayoutParams.FILL_PARENT);
				timeText.setText(time);
				timeText.setTypeface(font);
				timeText.setTextColor(getResources().getColor(
						R.color.news_desc_txt_clr));
				timeText.setTextSize(11);
				timeText.setLines(1);
				timeText.setGravity(Gravity.CENTER_VERTICAL);
				timeText.setLayoutParams(timeTextp);
				buzzFooterDetailsCtrLL.addView(timeText);

				// The footer reads left to right in the order views are added: time, share, like
				// with its count, dislike with its count, reply with its count.
				Button shareCommentButton = new Button(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams shareCommentButtonp = new LinearLayout.LayoutParams(
						15, 15);
				shareCommentButtonp.leftMargin = 5;
				shareCommentButton.setLayoutParams(shareCommentButtonp);
				shareCommentButton.setFocusable(true);
				shareCommentButton.setBackgroundResource(R.drawable.buzz_share_btn2x);
				buzzFooterDetailsCtrLL.addView(shareCommentButton);

				Button likeCommentButton = new Button(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams likeCommentButtonp = new LinearLayout.LayoutParams(
						15, 15);
				likeCommentButtonp.leftMargin = 12;
				likeCommentButton.setLayoutParams(likeCommentButtonp);
				likeCommentButton.setFocusable(true);
				likeCommentButton.setBackgroundResource(R.drawable.buzz_like_btn2x);
				buzzFooterDetailsCtrLL.addView(likeCommentButton);

				TextView likeCountText = new TextView(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams likeCountTextp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				likeCountText.setText(likeCount);
				likeCountText.setTypeface(font);
				likeCountText
						.setTextColor(getResources().getColor(R.color.news_desc_txt_clr));
				likeCountText.setTextSize(14);
				likeCountText.setPadding(2, 0, 0, 0);
				likeCountText.setLayoutParams(likeCountTextp);
				buzzFooterDetailsCtrLL.addView(likeCountText);

				Button dislikeCommentButton = new Button(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams dislikeCommentButtonp = new LinearLayout.LayoutParams(
						15, 15);
				dislikeCommentButtonp.leftMargin = 12;
				dislikeCommentButton.setLayoutParams(dislikeCommentButtonp);
				dislikeCommentButton.setFocusable(true);
				dislikeCommentButton.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
				buzzFooterDetailsCtrLL.addView(dislikeCommentButton);

				TextView dislikeCountText = new TextView(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams dislikeCountTextp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dislikeCountText.setText(dislikeCount);
				dislikeCountText.setPadding(2, 0, 0, 0);
				dislikeCountText.setTypeface(font);
				dislikeCountText
						.setTextColor(getResources().getColor(R.color.news_desc_txt_clr));
				dislikeCountText.setTextSize(14);
				dislikeCountText.setLayoutParams(dislikeCountTextp);
				buzzFooterDetailsCtrLL.addView(dislikeCountText);

				Button replyCommentButton = new Button(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams replyCommentButtonp = new LinearLayout.LayoutParams(
						15, 15);
				replyCommentButtonp.leftMargin = 12;
				replyCommentButton.setLayoutParams(replyCommentButtonp);
				replyCommentButton.setFocusable(true);
				replyCommentButton.setBackgroundResource(R.drawable.buzz_reply_btn2x);
				buzzFooterDetailsCtrLL.addView(replyCommentButton);
				// Each click inflates a new popup instead of reusing one, then rebinds all popup
				// fields and listeners to it.
				replyCommentButton
						.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								popUpView = getLayoutInflater().inflate(
										R.layout.buzz_popup, null);
								// The true argument makes the popup focusable, which lets its
								// EditText take keyboard input.
								popUp = new PopupWindow(popUpView,
										LayoutParams.WRAP_CONTENT,
										LayoutParams.WRAP_CONTENT, true);
								likeCountTxt = (TextView) popUpView
										.findViewById(R.id.popup_like_count);
								dislikeCountTxt = (TextView) popUpView
										.findViewById(R.id.popup_dislike_count);
								shareCountTxt = (TextView) popUpView
										.findViewById(R.id.popup_share_count);
								popupCommentText = (TextView) popUpView
										.findViewById(R.id.popup_comment_desc);
								popUpcommentDescCtr = (LinearLayout) popUpView
										.findViewById(R.id.button_clicked_ctn_ctr);
								popUp.showAtLocation(
										(View) findViewById(R.id.buzz_tab_selected),
										Gravity.TOP, 0, 0);
								// Moves the shown popup to x 0, y 48 and resizes it to 240 by 220
								// pixels, overriding the wrap-content size given above.
								popUp.update(0, 48, 240, 220);
								TextView popupLoginUserText = (TextView) popUpView
										.findViewById(R.id.popup_buzz_login_user);
								// Uses the final local captured for this row, so each reply button
								// shows the name from its own comment.
								popupLoginUserText.setText(userNameStr);
								likeTab = (LinearLayout) popUpView
										.findViewById(R.id.like_tab);
								dislikeTab = (LinearLayout) popUpView
										.findViewById(R.id.dislike_tab);
								shareTab = (LinearLayout) popUpView
										.findViewById(R.id.share_tab);
								// The three tab listeners act as one selection. The clicked tab
								// gets the shape background and white count text, and the other
								// two get buzz_contents_ctr_bg and scoreColor. Example: clicking
								// dislike turns only dislikeCountTxt white and gives only
								// dislikeTab the shape.
								likeTab.setOnClickListener(new OnClickListener() {
									public void onClick(View v) {
										popupCommentText
												.setText("Like Tab Text");
										likeCountTxt
												.setTextColor(getResources()
														.getColor(
																R.color.white));
										dislikeCountTxt
												.setTextColor(getResources()
														.getColor(
																R.color.scoreColor));
										shareCountTxt
												.setTextColor(getResources()
														.getColor(
																R.color.scoreColor));
										likeTab.setBackgroundResource(R.drawable.shape);
										dislikeTab
												.setBackgroundResource(R.color.buzz_contents_ctr_bg);
										shareTab.setBackgroundResource(R.color.buzz_contents_ctr_bg);
									}
								});
								dislikeTab
										.setOnClickListener(new OnClickListener() {
											public void onClick(View v) {
												popupCommentText
														.setText("Dislike Tab Text");
												likeCountTxt
														.setTextColor(getResources()
																.getColor(
																		R.color.scoreColor));
												dislikeCountTxt
														.setTextColor(getResources()
																.getColor(
																		R.color.white));
												shareCountTxt
														.setTextColor(getResources()
																.getColor(
																		R.color.scoreColor));
												likeTab.setBackgroundResource(R.color.buzz_contents_ctr_bg);
												dislikeTab
														.setBackgroundResource(R.drawable.shape);
												shareTab.setBackgroundResource(R.color.buzz_contents_ctr_bg);
											}
										});
								shareTab.setOnClickListener(new OnClickListener() {
									public void onClick(View v) {
										popupCommentText
												.setText("share Tab Text");
										likeCountTxt.setTextColor(getResources()
												.getColor(R.color.scoreColor));
										dislikeCountTxt
												.setTextColor(getResources()
														.getColor(
																R.color.scoreColor));
										shareCountTxt.setTextColor(getResources()
												.getColor(R.color.white));
										likeTab.setBackgroundResource(R.color.buzz_contents_ctr_bg);
										dislikeTab
												.setBackgroundResource(R.color.buzz_contents_ctr_bg);
										shareTab.setBackgroundResource(R.drawable.shape);
									}
								});
								commentTextArea = (EditText) popUpView
										.findViewById(R.id.comment_text_area);
								// The popup opens without focus in the text area; the keyboard is
								// requested only when the area is clicked.
								commentTextArea.clearFocus();
								commentTextArea
										.setOnClickListener(new OnClickListener() {
											public void onClick(View v) {
												InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
												imm.showSoftInput(
														commentTextArea,
														InputMethodManager.SHOW_IMPLICIT);
												// GONE removes the description area from the layout
												// as well as hiding it.
												popUpcommentDescCtr
														.setVisibility(View.GONE);
											}
										});
								postData = (Button) popUpView
										.findViewById(R.id.post_data);
								postData.setOnClickListener(new OnClickListener() {

									public void onClick(View v) {
										String msg = commentTextArea.getText()
												.toString();
										// Empty text sends nothing and falls through to the
										// dismiss at the end.
										if (msg.length() > 0) {
											HttpClient httpclient = new DefaultHttpClient();
											// Runs on the main thread and blocks until the server
											// answers, relying on the thread policy set in
											// onCreate.
											HttpPost httppost = new HttpPost(
													UtilityClass.API_BASE + "1234/buzz/new-comment");
											try {
												// Form fields: the typed comment, the user's token
												// and a fixed buzz value of "1"; the capacity of 3
												// matches the three pairs.
												List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
														3);
												nameValuePairs
														.add(new BasicNameValuePair(
																"comment", msg));
												nameValuePairs
														.add(new BasicNameValuePair(
																"token", userToken));
												nameValuePairs
														.add(new BasicNameValuePair(
																"buzz", "1"));
												// UrlEncodedFormEntity can throw
												// UnsupportedEncodingException, a subclass of
												// IOException, so the second catch covers it too.
												httppost.setEntity(new UrlEncodedFormEntity(
														nameValuePairs));
												HttpResponse resp = httpclient
														.execute(httppost);
												// Only a thrown exception skips the clearing below;
												// the response status is not consulted.
												resp.getEntity();
												// Clearing runs only when execute returned; after an
												// exception the typed text stays in this popup's
												// field.
												commentTextArea.setText("");
												popUp.dismiss();
											} catch (ClientProtocolException e) {
												e.printStackTrace();
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
										// Closes the popup on every path: empty text, a failed
										// request, or after the success branch above.
										popUp.dismiss();
									}
								});
							}
						});

				TextView replyCountText = new TextView(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams replyCountTextp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The reply count always starts at "0"; it is not read from the JSON.
				replyCountText.setText("0");
				replyCountText.setTypeface(font);
				replyCountText.setTextColor(getResources().getColor(
						R.color.news_desc_txt_clr));
				replyCountText.setTextSize(14);
				replyCountText.setPadding(2, 0, 0, 0);
				replyCountText.setLayoutParams(replyCountTextp);
				buzzFooterDetailsCtrLL.addView(replyCountText);
				buzzItemFooterLL.addView(buzzFooterDetailsCtrLL);
				buzzCtrLL.addView(buzzItemFooterLL);

				LinearLayout buzzFooterSepLL = new LinearLayout(
						TrendingCommentsActivity.this);
				LinearLayout.LayoutParams buzzFooterSepLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 2);
				buzzFooterSepLL.setOrientation(LinearLayout.VERTICAL);
				buzzFooterSepLL.setLayoutParams(buzzFooterSepLLp);
				buzzFooterSepLL.setBackgroundResource(R.color.buzz_footer_sep_clr);
				buzzCtrLL.addView(buzzFooterSepLL);
				
				// The finished row is attached only here, after all its parts are built. A failure
				// partway through a comment therefore adds no partial row.
				buzzTrendingCtrLL.addView(buzzCtrLL);
			}
		} catch (Exception e) {
			// Any exception from fetching, parsing or building ends the loop here. It is printed,
			// and the screen keeps the rows added so far.
			e.printStackTrace();
		}

	}
}
