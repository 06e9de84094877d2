package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Composes and posts a buzz comment. The caller sets the statics before starting it: the
 * friends ({username, user_id}) and tags (strings) offered for tagging, and, for a match (from
 * its locker room or the old match screen), the match's hash tag and id. A tapped friend goes in as "@username" and is sent as tagged, a
 * tapped tag goes in as "#tag". After a post the feed that opened this screen shows the comment:
 * the buzz pages reload on their next start, and a match's comment opens its locker room afresh.
 */
public class New_NewcommentpostActivity extends Activity {

	static JSONArray friendJsonArray;
	static JSONArray tagJsonArray;
	static String hashTag;
	static String matchId;
	private String commentHashTag, commentMatchId;
	private JSONArray taggedFriendsJsonArray = new JSONArray();
	private ModifiedUtilityClass utilityClass;
	private Activity activity;
	private String userToken;
	private EditText commentTextArea;
	private LinearLayout tagsListCtrLL;
	private TextView friendListText, tagListText;
	private Typeface font, fontBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.new_new_buzz_post);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		activity = this;
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		// The match's hash tag and id belong to this post only; the buzz pages set no match, so
		// they are cleared for the next one.
		commentHashTag = hashTag;
		commentMatchId = matchId;
		hashTag = null;
		matchId = null;

		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Buzz".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		TextView postBtn = new TextView(this);
		LinearLayout.LayoutParams postBtnp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		postBtnp.rightMargin = utilityClass.dynamicScalingForWidth(5);
		postBtn.setLayoutParams(postBtnp);
		postBtn.setId(R.id.new_buzz_post_btn);
		postBtn.setText("POST");
		postBtn.setTypeface(fontBold);
		postBtn.setTextColor(getResources().getColor(R.color.white));
		postBtn.setBackgroundResource(R.drawable.black_bg_button_border);
		postBtn.setPadding(utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(2));
		postBtn.setClickable(true);
		topTabsCtrLL.addView(postBtn);

		commentTextArea = (EditText) findViewById(R.id.new_buzz_comment_text_area);
		commentTextArea.setTypeface(font);
		// A locker-room comment starts with the match's hash tag.
		if (commentHashTag != null && !commentHashTag.equals("")) {
			commentTextArea.setText("#" + commentHashTag + " ");
			commentTextArea.setSelection(commentTextArea.getText().length());
		}

		tagsListCtrLL = (LinearLayout) findViewById(R.id.tags_list_ctr);
		friendListText = (TextView) findViewById(R.id.friend_list_text);
		friendListText.setTypeface(fontBold);
		friendListText.setClickable(true);
		friendListText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showFriendsList();
			}
		});
		tagListText = (TextView) findViewById(R.id.tag_list_text);
		tagListText.setTypeface(fontBold);
		tagListText.setClickable(true);
		tagListText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showTagsList();
			}
		});
		showFriendsList();

		postBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String msg = commentTextArea.getText().toString().trim();
				if (msg.length() > 0) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(commentTextArea.getWindowToken(), 0);
					v.setClickable(false);
					new PostCommentAsyncTask(v, msg).execute();
				}
			}
		});
	}

	/**
	 * Lists the friends; a tap adds "@username" to the comment and the friend to the tagged ones.
	 */
	private void showFriendsList() {
		selectTab(friendListText, tagListText);
		tagsListCtrLL.removeAllViews();
		for (int i = 0; friendJsonArray != null && i < friendJsonArray.length(); i++) {
			try {
				JSONObject friendJsonObject = friendJsonArray.getJSONObject(i);
				final String userName = friendJsonObject.getString("username");
				final String userId = friendJsonObject.getString("user_id");
				tagsListCtrLL.addView(listRow("@" + userName, new OnClickListener() {
					@Override
					public void onClick(View v) {
						addToComment("@" + userName);
						boolean isTagged = false;
						for (int j = 0; j < taggedFriendsJsonArray.length(); j++) {
							isTagged = isTagged || taggedFriendsJsonArray.optString(j).equals(userId);
						}
						if (!isTagged) {
							taggedFriendsJsonArray.put(userId);
						}
					}
				}));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lists the hash tags; a tap adds "#tag" to the comment.
	 */
	private void showTagsList() {
		selectTab(tagListText, friendListText);
		tagsListCtrLL.removeAllViews();
		for (int i = 0; tagJsonArray != null && i < tagJsonArray.length(); i++) {
			try {
				final String tag = tagJsonArray.getString(i);
				tagsListCtrLL.addView(listRow("#" + tag, new OnClickListener() {
					@Override
					public void onClick(View v) {
						addToComment("#" + tag);
					}
				}));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void selectTab(TextView selectedTab, TextView otherTab) {
		selectedTab.setBackgroundResource(R.color.active_tab_bg_clr);
		selectedTab.setTextColor(getResources().getColor(R.color.tab_active_text_clr));
		otherTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
		otherTab.setTextColor(getResources().getColor(R.color.tab_inactive_text_clr));
	}

	private TextView listRow(String text, OnClickListener listener) {
		TextView rowText = new TextView(this);
		LinearLayout.LayoutParams rowTextp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rowTextp.topMargin = utilityClass.dynamicScalingForWidth(1);
		rowText.setLayoutParams(rowTextp);
		rowText.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
		rowText.setBackgroundResource(R.color.white);
		rowText.setText(text);
		rowText.setTypeface(font);
		rowText.setTextColor(getResources().getColor(R.color.scoreColor));
		rowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
		rowText.setClickable(true);
		rowText.setOnClickListener(listener);
		return rowText;
	}

	/**
	 * Appends a word to the comment, with a space between it and the text before, and puts the
	 * cursor after it.
	 */
	private void addToComment(String word) {
		String text = commentTextArea.getText().toString();
		if (text.length() > 0 && !text.endsWith(" ")) {
			text = text + " ";
		}
		commentTextArea.setText(text + word + " ");
		commentTextArea.setSelection(commentTextArea.getText().length());
	}

	/**
	 * Posts the comment to "buzz/new-comment", with the match, its hash tag and the tagged friends
	 * when there are any.
	 */
	class PostCommentAsyncTask extends AsyncTask<Void, Void, HttpEntity> {
		private View postBtn;
		private String msg;
		ProgressBar postProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		public PostCommentAsyncTask(View postBtn, String msg) {
			this.postBtn = postBtn;
			this.msg = msg;
			postProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected HttpEntity doInBackground(Void... params) {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "buzz/new-comment");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
				nameValuePairs.add(new BasicNameValuePair("token", userToken));
				nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
				nameValuePairs.add(new BasicNameValuePair("comment", msg));
				if (commentMatchId != null) {
					nameValuePairs.add(new BasicNameValuePair("match_id", commentMatchId));
				}
				if (commentHashTag != null) {
					nameValuePairs.add(new BasicNameValuePair("hashtag", commentHashTag));
				}
				if (taggedFriendsJsonArray.length() > 0) {
					nameValuePairs.add(new BasicNameValuePair("tagged_friends", taggedFriendsJsonArray.toString()));
				}
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpResponse resp = httpclient.execute(httppost);
				HttpEntity entity = resp.getEntity();
				return entity != null ? new BufferedHttpEntity(entity) : null;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			return null;
		}

		@Override
		protected void onPostExecute(HttpEntity resEntity) {
			postProgressBar.setVisibility(View.GONE);
			postBtn.setClickable(true);
			try {
				if (resEntity != null) {
					JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
					if (responseJsonObject.getString("status").equals("success")) {
						// The buzz pages reload when they start again; the locker room has no
						// such flag, so it is opened afresh for the match (CLEAR_TOP finishes the
						// one below and starts a new one, which loads the match's comments).
						BuzzFragment.isCommentPostSuccessfully = true;
						EveryoneFragment.isCommentPostSuccessfully = true;
						if (commentMatchId != null) {
							Intent newIntent = new Intent(activity, LockerRoomActivity.class);
							Bundle b = new Bundle();
							b.putString("LockerRoomActivityMatchId", commentMatchId);
							newIntent.putExtras(b);
							newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(newIntent);
						}
						finish();
					} else {
						Toast.makeText(activity, responseJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity, "Please connect to working Internet connection", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
