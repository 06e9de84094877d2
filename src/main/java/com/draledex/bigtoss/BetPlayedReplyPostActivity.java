/*
 * Shows one played bet with its match, question, locked answer and comment thread, and lets the
 * signed-in user post a reply. The constructor builds the request URL. onCreate sets up the window
 * and starts PostReplyAsyncTask. That task's onPreExecute puts a back button in the title bar, its
 * doInBackground fetches and parses the bet JSON, and its onPostExecute fills the views, adds one
 * card per comment through createReactionLayout and wires the post button. A post is sent as a
 * form POST from the click handler, and a "success" status appends a card for the user's own
 * comment. serverStatus, urlPath, userBetId and loginUserJsonObject are static, so every instance
 * shares them.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BetPlayedReplyPostActivity extends Activity {
	private Activity activity = this;
	/**
	 * Set only in doInBackground and read and cleared in onPostExecute; true means the bet JSON
	 * parsed and arrived in time.
	 */
	static boolean serverStatus;
	static ProgressDialog betPlayedProgressDialog;
	private JSONObject betPlayedJsonDataObject;
	private Typeface fontBold, font;
	private EditText commentTextArea;
	private LinearLayout friendsCommentsMainCtrLL;
	/**
	 * Read by the constructor when the URL is built, so it must hold the bet id before the
	 * activity is created.
	 */
	static String userBetId;
	private String userToken = UtilityClass.getToken();
	/**
	 * urlPath is static and rewritten by each new instance's constructor, so it always reflects
	 * the most recently created activity.
	 */
	private static String type = "match/bet/social", urlPath = "";
	private static String[] paramNameStr = { "token", "userbet_id", "api_key" };
	/**
	 * Holds the "user" object from the fetched data so the post button's handler can later read
	 * its "photo" and "name".
	 */
	static JSONObject loginUserJsonObject;
	private ImageLoader imageLoader;

	/**
	 * Field initializers run before this body, so userToken is already filled in. userBetId is
	 * taken as it stands at the moment the activity object is created.
	 */
	public BetPlayedReplyPostActivity() {
		String[] paramValueStr = { userToken, userBetId, "YOUR_API_KEY" };
		urlPath = UtilityClass.getRequestUrl(type, paramNameStr, paramValueStr);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen's requests read the network on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// requestWindowFeature has to come before setContentView, and the custom title layout is
		// applied with setFeatureInt only after the content is set; onPreExecute then looks up
		// left_logo_ctr inside that title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.bet_played_reply_post);
		imageLoader = new ImageLoader(getApplicationContext(), this);
		// set custom titlebar
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		// Started last so the title bar exists when onPreExecute runs on the UI thread.
		new PostReplyAsyncTask().execute();
	}

	class PostReplyAsyncTask extends AsyncTask<Object, Void, Object> {

		@Override
		protected void onPreExecute() {
			// Clears the title bar's left slot and puts a back image there; tapping it finishes
			// the activity, the same as the back key.
			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LayoutParams backImagep = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);

			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

		}

		@Override
		protected Object doInBackground(Object... params) {
			// The timer starts before the connection check, so the elapsed time covers the check,
			// the read and the parse.
			long startTime = System.currentTimeMillis();// 1000 means 1sec
			ConnectionDetector cd = new ConnectionDetector(activity);

			Object resultObj = null;

			// Without a connection the params array is returned and serverStatus is set false, so
			// onPostExecute draws nothing.
			if (cd.isConnectingToInternet()) {
				String commentJsonString = JsonParserUtility
						.readJsonData(urlPath);
				try {
					resultObj = new JSONObject(commentJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// A response counts only if it parsed and arrived within 10000 ms. A 3000 ms
					// round trip sets serverStatus true; a 12000 ms one sets it false, and the
					// parsed object is then ignored.
					if (elapsedTime < 10000)
						serverStatus = true;
					else
						serverStatus = false;

				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse failure the params array is returned and serverStatus keeps
					// whatever value it already had.
					resultObj = params;
				}
			} else {
				resultObj = params;
				serverStatus = false;
			}

			return resultObj;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Cleared at once so the flag does not carry over to a later run. The whole
					// body sits in one try, so a missing key or failed cast stops the rest of the
					// setup and only prints the trace.
					serverStatus = false;
					JSONObject commentJsonObject = (JSONObject) result;
					betPlayedJsonDataObject = commentJsonObject
							.getJSONObject("data");
					// Both fonts are loaded here, before the comment loop below, because
					// createReactionLayout reads fontBold and font.
					fontBold = Typeface.createFromAsset(activity.getAssets(),
							"fonts/DroidSans-Bold.ttf");
					font = Typeface.createFromAsset(activity.getAssets(),
							"fonts/DroidSans.ttf");

					loginUserJsonObject = betPlayedJsonDataObject
							.getJSONObject("user");
					String quesNameStr = betPlayedJsonDataObject
							.getString("question");
					String optionLockedStr = betPlayedJsonDataObject
							.getString("answer");
					String team1Name = betPlayedJsonDataObject
							.getString("team1");
					String team2Name = betPlayedJsonDataObject
							.getString("team2");

					TextView matchNameTextView = (TextView) findViewById(R.id.match_name_ctr);
					TextView questionNameTextView = (TextView) findViewById(R.id.question_name);
					TextView optionLockedTextView = (TextView) findViewById(R.id.option_locked);

					commentTextArea = (EditText) findViewById(R.id.comment_text_area);
					LayoutParams commentTextAreap = new LinearLayout.LayoutParams(
							UtilityClass.dynamicScalingForWidth(200),
							LayoutParams.WRAP_CONTENT);
					commentTextArea.setLayoutParams(commentTextAreap);
					// button

					Button replyPostbtn = (Button) findViewById(R.id.post_data);
					// The listener is registered before friendsCommentsMainCtrLL is assigned
					// further down; a click can only arrive after onPostExecute returns, and by
					// then the field is set.
					replyPostbtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String msg = commentTextArea.getText().toString();
							// Only an empty string is rejected; text made only of spaces is still
							// sent.
							if (msg.length() > 0) {

								// The request runs on the UI thread inside the click handler, so
								// the screen waits until the server answers or the call fails.
								HttpClient httpclient = new DefaultHttpClient();
								HttpPost httppost = new HttpPost(
										UtilityClass.API_BASE + "match/bet/comment");
								HttpResponse response = null;

								try {
									// This local shadows the static userBetId, and its value comes
									// from the fetched bet data rather than from the id used to
									// build urlPath.
									String userBetId = betPlayedJsonDataObject
											.getString("userbet_id");
									List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
											3);
									nameValuePairs.add(new BasicNameValuePair(
											"comment", msg));
									nameValuePairs
											.add(new BasicNameValuePair("token",
													userToken));
									nameValuePairs.add(new BasicNameValuePair(
											"userbet_id", userBetId));
									httppost.setEntity(new UrlEncodedFormEntity(
											nameValuePairs));
									// The form body carries comment, token and userbet_id; unlike
									// the fetch URL it has no api_key.
									response = httpclient.execute(httppost);

									HttpEntity resEntity = response.getEntity();

									if (resEntity != null) {
										try {

											JSONObject responseJsonObject = new JSONObject(
													EntityUtils
															.toString(resEntity));
											String status = responseJsonObject
													.getString("status");

											// Any other status leaves the text in the box and adds
											// no card. Parse errors and missing keys are caught
											// just below and only printed.
											if (status.equals("success")) {
												commentTextArea.setText("");
												String userImgPath = loginUserJsonObject
														.getString("photo");
												String loginUserName = loginUserJsonObject
														.getString("name");
												// The new card follows createReactionLayout's layout
												// but uses the user's own photo and name, the typed
												// text, and the fixed label "just now" in place of
												// display_date.
												String displayDate = "just now";
												String loginUserComment = msg;

												LinearLayout commentReplyHeaderLL = new LinearLayout(
														activity);
												LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT);
												commentReplyHeaderLLp.topMargin = UtilityClass
														.dynamicScalingForWidth(2);
												commentReplyHeaderLL
														.setLayoutParams(commentReplyHeaderLLp);
												commentReplyHeaderLL
														.setOrientation(LinearLayout.VERTICAL);
												commentReplyHeaderLL
														.setBackgroundResource(R.drawable.buzz_shadow);

												LinearLayout commentReplyHeaderCtnLL = new LinearLayout(
														activity);
												LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT);
												commentReplyHeaderCtnLL
														.setLayoutParams(commentReplyHeaderCtnLLp);
												commentReplyHeaderCtnLL
														.setOrientation(LinearLayout.HORIZONTAL);
												commentReplyHeaderCtnLL
														.setGravity(Gravity.CENTER_VERTICAL);

												ImageView imageView = new ImageView(
														activity);
												LayoutParams imageViewp = new LinearLayout.LayoutParams(
														UtilityClass
																.dynamicScalingForWidth(20),
														UtilityClass
																.dynamicScalingForWidth(20));
												imageViewp
														.setMargins(
																UtilityClass
																		.dynamicScalingForWidth(5),
																UtilityClass
																		.dynamicScalingForWidth(5),
																UtilityClass
																		.dynamicScalingForWidth(5),
																UtilityClass
																		.dynamicScalingForWidth(5));
												imageView
														.setLayoutParams(imageViewp);

												// An empty path skips loading; the image view is
												// still sized, given margins and added, so it leaves
												// a blank 20-unit slot.
												if (!userImgPath.equals("")) {

													imageLoader.DisplayImage(
															userImgPath,
															imageView,
															UtilityClass
																	.dynamicScalingForWidth(20),
															UtilityClass
																	.dynamicScalingForWidth(20),
															R.drawable.profile_image2x);
												}
												commentReplyHeaderCtnLL
														.addView(imageView);

												LinearLayout userCommentCheerDescLL = new LinearLayout(
														activity);
												LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT);
												userCommentCheerDescLL
														.setLayoutParams(userCommentCheerDescLLp);
												userCommentCheerDescLL
														.setOrientation(LinearLayout.HORIZONTAL);

												LinearLayout commonTextLayout = new LinearLayout(
														activity);
												LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
														LayoutParams.WRAP_CONTENT,
														LayoutParams.WRAP_CONTENT);
												commonTextLayout
														.setLayoutParams(commonTextLayoutp);
												commonTextLayout
														.setOrientation(LinearLayout.VERTICAL);

												TextView descText = new TextView(
														activity);
												LayoutParams descTextp = new LinearLayout.LayoutParams(
														LayoutParams.WRAP_CONTENT,
														LayoutParams.WRAP_CONTENT);
												descText.setLayoutParams(descTextp);
												descText.setText(loginUserName);
												descText.setTypeface(fontBold);
												descText.setShadowLayer(1.0f,
														0.0f, 1.0f,
														getResources()
																.getColor(
																		R.color.white));
												descText.setTextColor(getResources()
														.getColor(
																R.color.scoreColor));

												descText.setTextSize(
														TypedValue.COMPLEX_UNIT_PX,
														getResources()
																.getDimension(
																		R.dimen.buzz_fragement_12));
												commonTextLayout
														.addView(descText);

												TextView staticDescText = new TextView(
														activity);
												LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
														LayoutParams.WRAP_CONTENT,
														LayoutParams.WRAP_CONTENT);
												staticDescText
														.setLayoutParams(staticDescTextp);
												staticDescText
														.setText(loginUserComment);
												staticDescText.setShadowLayer(
														1.0f, 0.0f, 1.0f,
														getResources()
																.getColor(
																		R.color.white));
												staticDescText
														.setTypeface(font);
												staticDescText
														.setTextColor(getResources()
																.getColor(
																		R.color.scoreColor));

												// setTextSize(float) takes scaled pixels, whereas
												// the matching text in createReactionLayout takes
												// the buzz_fragement_12 dimension in raw pixels.
												staticDescText
														.setTextSize(12.0f);

												commonTextLayout
														.addView(staticDescText);

												userCommentCheerDescLL
														.addView(commonTextLayout);

												TextView displayDateText = new TextView(
														activity);
												LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
														LayoutParams.MATCH_PARENT,
														LayoutParams.WRAP_CONTENT);
												displayDateText
														.setPadding(
																0,
																0,
																UtilityClass
																		.dynamicScalingForWidth(5),
																0);
												displayDateText
														.setLayoutParams(displayDateTextp);
												displayDateText
														.setText(displayDate);
												displayDateText.setTypeface(font);
												displayDateText
														.setGravity(Gravity.RIGHT);
												displayDateText
														.setTextColor(getResources()
																.getColor(
																		R.color.scoreColor));
												displayDateText.setShadowLayer(
														1.0f, 0.0f, 1.0f,
														getResources()
																.getColor(
																		R.color.white));
												displayDateText
														.setTextSize(
																TypedValue.COMPLEX_UNIT_PX,
																getResources()
																		.getDimension(
																				R.dimen.buzz_fragement_10));
												userCommentCheerDescLL
														.addView(displayDateText);

												commentReplyHeaderCtnLL
														.addView(userCommentCheerDescLL);
												commentReplyHeaderLL
														.addView(commentReplyHeaderCtnLL);
												// Added at the end of the list, after the comments
												// that came from the server.
												friendsCommentsMainCtrLL
														.addView(commentReplyHeaderLL);
											}

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});

					// The header joins both team names, so teams "A" and "B" give "A vs B".
					matchNameTextView.setText(team1Name + " vs " + team2Name);
					matchNameTextView.setShadowLayer(1.0f, 0.0f, 1.0f,
							getResources().getColor(R.color.white));
					matchNameTextView.setTypeface(fontBold);
					matchNameTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									R.dimen.buzz_fragement_16));

					questionNameTextView.setTypeface(fontBold);
					questionNameTextView.setText(quesNameStr);
					questionNameTextView.setShadowLayer(1.0f, 0.0f, 1.0f,
							getResources().getColor(R.color.white));
					questionNameTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									R.dimen.buzz_fragement_12));

					// option locked
					optionLockedTextView.setTypeface(fontBold);
					optionLockedTextView.setText(optionLockedStr);
					optionLockedTextView.setShadowLayer(1.0f, 0.0f, 1.0f,
							getResources().getColor(R.color.white));
					optionLockedTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									R.dimen.buzz_fragement_16));

					// Kept in a field so both the loop below and the post button's handler add
					// cards to the same container.
					friendsCommentsMainCtrLL = (LinearLayout) findViewById(R.id.friends_comments);

					JSONArray reactionsArray = betPlayedJsonDataObject
							.getJSONArray("comments");
					// One card per comment, in array order; an empty array leaves only the header
					// and the input box.
					for (int i = 0; i < reactionsArray.length(); i++) {
						JSONObject reactionsDataObj = reactionsArray
								.getJSONObject(i);
						friendsCommentsMainCtrLL
								.addView(createReactionLayout(reactionsDataObj));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	// create reaction layout
	private LinearLayout createReactionLayout(JSONObject reactionsDataObj) {
		// The outer box is built outside the try, so a card is always returned. All four getString
		// calls run before any child is added, so a missing key yields an empty shadowed box that
		// still gets added by the caller.
		LinearLayout commentReplyHeaderLL = new LinearLayout(activity);
		LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		commentReplyHeaderLLp.topMargin = UtilityClass
				.dynamicScalingForWidth(2);
		commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
		commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
		commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

		try {
			// Each comment must have display_date, name, photo and content; photo may be an empty
			// string.
			String displayDate = reactionsDataObj.getString("display_date");
			String friendName = reactionsDataObj.getString("name");
			final String photoPath = reactionsDataObj.getString("photo");
			String freiendComment = reactionsDataObj.getString("content");

			LinearLayout commentReplyHeaderCtnLL = new LinearLayout(activity);
			LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
			commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
			commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

			ImageView imageView = new ImageView(activity);
			LayoutParams imageViewp = new LinearLayout.LayoutParams(
					UtilityClass.dynamicScalingForWidth(20),
					UtilityClass.dynamicScalingForWidth(20));
			imageViewp.setMargins(

			UtilityClass.dynamicScalingForWidth(5), UtilityClass
					.dynamicScalingForWidth(5), UtilityClass
					.dynamicScalingForWidth(5), UtilityClass
					.dynamicScalingForWidth(5));
			imageView.setLayoutParams(imageViewp);

			if (!photoPath.equals("")) {

				imageLoader.DisplayImage(photoPath, imageView,
						UtilityClass.dynamicScalingForWidth(20),
						UtilityClass.dynamicScalingForWidth(20),
						R.drawable.profile_image2x);
			}
			commentReplyHeaderCtnLL.addView(imageView);

			LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
			LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
			userCommentCheerDescLL.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout commonTextLayout = new LinearLayout(activity);
			LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			commonTextLayout.setLayoutParams(commonTextLayoutp);
			commonTextLayout.setOrientation(LinearLayout.VERTICAL);

			TextView descText = new TextView(activity);
			LayoutParams descTextp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			descText.setLayoutParams(descTextp);
			descText.setText(friendName);
			descText.setTypeface(fontBold);
			descText.setShadowLayer(1.0f, 0.0f, 1.0f,
					getResources().getColor(R.color.white));
			descText.setTextColor(getResources()
					.getColor(R.color.scoreColor));
			descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.buzz_fragement_12));
			commonTextLayout.addView(descText);

			TextView staticDescText = new TextView(activity);
			LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			staticDescText.setLayoutParams(staticDescTextp);
			staticDescText.setText(freiendComment);
			staticDescText.setShadowLayer(1.0f, 0.0f, 1.0f,
					getResources().getColor(R.color.white));
			staticDescText.setTypeface(font);

			staticDescText.setTextColor(getResources().getColor(
					R.color.scoreColor));
			// Comment text here is sized from the buzz_fragement_12 dimension as raw pixels.
			staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.buzz_fragement_12));

			commonTextLayout.addView(staticDescText);

			userCommentCheerDescLL.addView(commonTextLayout);

			TextView displayDateText = new TextView(activity);
			LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			displayDateText.setPadding(0, 0,
					UtilityClass.dynamicScalingForWidth(5), 0);
			displayDateText.setLayoutParams(displayDateTextp);
			displayDateText.setText(displayDate);
			displayDateText.setTypeface(font);
			displayDateText.setGravity(Gravity.RIGHT);
			displayDateText.setTextColor(getResources().getColor(
					R.color.scoreColor));
			displayDateText.setShadowLayer(1.0f, 0.0f, 1.0f,
					getResources().getColor(R.color.white));
			displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.buzz_fragement_10));
			userCommentCheerDescLL.addView(displayDateText);

			commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);
			commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returned even when the try failed; the loop in onPostExecute adds it without checking.
		return commentReplyHeaderLL;
	}

}
