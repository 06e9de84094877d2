/*
 * Shows one feed comment with its replies, and lets the signed-in user cheer it, boo it or post a
 * reply. onCreate takes the comment id and the user JSON from the extras or from the static
 * fields, builds the request URL, sizes the fixed views and starts PostReplyAsyncTask. That task
 * fetches the comment JSON off the main thread. Its onPostExecute fills the header, writes the
 * cheer and boo summary lines and adds one row per reply through createReactionLayout. It also
 * wires click handlers, each of which starts its own AsyncTask against the reaction add/remove or
 * reply endpoints. The isLiked/isDisliked flags and their "Previous" copies carry the reaction
 * state between taps, and three seconds after rendering, onTaskCompleted hides the progress bar.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

public class ReplyPostActivity extends Activity implements OnTaskCompleted {
	/**
	 * Static, so it outlives this instance: when a launch carries no comment-id extra, onCreate
	 * reuses the value left by the previous launch as the default.
	 */
	static String id;

	private Activity activity;
	/**
	 * Written in onCreate and read by PostReplyAsyncTask.doInBackground, so it must be set before
	 * the task is executed.
	 */
	private static String urlPath = "";
	/**
	 * Created in onCreate, which runs before onStart and onStop use it for analytics.
	 */
	private ModifiedUtilityClass utilityClass;

	private Typeface fontBold;
	private Typeface font;

	private RoundedImageView friendImgeView;
	private TextView friendNameTextView;
	private TextView friendCommentTextView;
	private TextView friendCommentTimingTextView;

	private LinearLayout friendsCommentsMainCtrLL;
	private Button replyPostbtn;
	private EditText commentTextArea;

	private String userToken;
	private ImageLoader imageLoader;
	/**
	 * Never assigned in this class; onCreate only dismisses it when another screen has left it
	 * non-null.
	 */
	static ProgressDialog postReplyProgressDialog;
	private JSONObject commentJsonDataObject;

	/**
	 * Must carry "user_id", "photo" and "username". The like/dislike loops compare against
	 * user_id, and the local reply row reads photo and username.
	 */
	static JSONObject loginUserJsonObject;
	private TextView likersCountText;
	private JSONArray likersJsonArray;
	private TextView dislikersCountText;
	private ImageView likeImageBtn;
	private ImageView dislikeImageBtn;
	/**
	 * Current cheer state of the signed-in user, flipped only after the server answers "success".
	 */
	private boolean isLiked = false;
	/**
	 * True when the signed-in user already appeared in likersJsonArray at load time, i.e. when
	 * that array's length already counts the user; the summary texts subtract one in that case.
	 */
	private boolean isLikedPrevious = false;
	/**
	 * Current boo state, flipped only after a successful reaction request.
	 */
	private boolean isDisliked = false;
	/**
	 * True when the signed-in user already appeared in dislikersJsonArray at load time, so its
	 * length includes the user.
	 */
	private boolean isDislikedPrevious = false;
	private JSONArray dislikersJsonArray;
	/**
	 * Set by doInBackground and read, then reset to false, by onPostExecute. It is true only when
	 * the JSON parsed within 10 seconds of the task starting.
	 */
	private static Boolean serverStatus;


	/**
	 * Reports the screen as "User/Post" to the analytics helper; onStop makes the matching stop
	 * call.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "User/Post", activity, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}


	/**
	 * Closes the screen directly with finish().
	 */
	@Override
	public void onBackPressed() {
		Log.i(" TAG..", "onBackPressed Called");
		finish();
	}
	/**
	 * Order matters here: the soft-input mode and the custom-title feature are requested before
	 * setContentView, and the title layout is installed after it. utilityClass must exist before
	 * the token and URL are read, and the task starts only once the views it touches have been
	 * looked up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen's requests read the network on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		//Hide the keyboard
		if(getIntent().getBooleanExtra("HIDE", true)){
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		// Android requires requestWindowFeature before setContentView and throws otherwise.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.reply_post_buzz);

		utilityClass = new ModifiedUtilityClass(this);
		// Callers that hand over the comment and the user in the statics send no extras.
		Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// Bundle.getString with a default returns the previous static id when the extra is absent.
		id = b.getString("ReplyPostActivityCommentId", id);
		// When the extra is absent, this falls back to the static object's own JSON text. If that
		// static is null too, the string is "null", the parse below throws, the stack trace is
		// printed and loginUserJsonObject stays null.
		String likersJsonObjectStr = b.getString("loginUserJsonObject", String.valueOf(loginUserJsonObject));

		try {
			loginUserJsonObject = new JSONObject(likersJsonObjectStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the loading dialog the old match screen showed when it opened this one
		if (postReplyProgressDialog != null) {
			postReplyProgressDialog.dismiss();
		}
		activity = this;
		userToken = utilityClass.getToken();
		// Three request parameters for the "buzz/comment" call: the stored user token, the comment
		// id and a fixed api_key value; getRequestUrl combines them into the URL the task fetches.
		String[] paramNames = new String[]{"token","comment_id", "api_key"};
		String[] paramValues = new String[]{userToken, id, "1234"};
		String type = "buzz/comment";
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

		imageLoader = new ImageLoader(getApplicationContext(),this);
		// The custom title layout can only be set after setContentView, and window_title_txt is
		// looked up right after it for that reason.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		TextView windowTitleText = (TextView)findViewById(R.id.window_title_txt);
		windowTitleText.setText("Comment".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout rightSideGreenClrCtrLL = (LinearLayout) findViewById(R.id.right_side_green_clr_ctr);
		// All sizes on this screen are design values passed through
		// utilityClass.dynamicScalingForWidth rather than raw pixels; here the green box is 38 by
		// 38 with a left margin of 5.
		LinearLayout.LayoutParams rightSideGreenClrCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(38),utilityClass.dynamicScalingForWidth(38));
		rightSideGreenClrCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
		rightSideGreenClrCtrLL.setLayoutParams(rightSideGreenClrCtrLLp);

		ImageView dotImage = (ImageView) findViewById(R.id.dot_indicator_image);
		LinearLayout.LayoutParams dotImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(12),utilityClass.dynamicScalingForWidth(12));
		dotImage.setLayoutParams(dotImagep);

		friendImgeView = (RoundedImageView) findViewById(R.id.friend_img);
		LinearLayout.LayoutParams friendImgeViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30));
		friendImgeViewp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(3));
		friendImgeView.setLayoutParams(friendImgeViewp);
	
		friendNameTextView = (TextView) findViewById(R.id.friend_name_txt);
		friendNameTextView.setTypeface(fontBold);
		friendNameTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
		friendNameTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
		// getDimension already returns pixels, so COMPLEX_UNIT_PX applies the resource size
		// without scaling it a second time.
		friendNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.buzz_creater_14));
		friendNameTextView.setSingleLine();
		friendNameTextView.setEllipsize(TextUtils.TruncateAt.END);

		friendCommentTextView = (TextView) findViewById(R.id.friend_comment_txt);
		friendCommentTextView.setPadding(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
		friendCommentTextView.setTypeface(font);
		friendCommentTextView.setTextColor(activity.getResources().getColor(R.color.scoreColor));
		friendCommentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_12));
		friendCommentTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
		// The colour used by the # and @ spans that onPostExecute attaches to this text.
		friendCommentTextView.setLinkTextColor(activity.getResources().getColor(R.color.buzz_hash_tag_user_clr));

		friendCommentTimingTextView = (TextView) findViewById(R.id.time_txt);
		friendCommentTimingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_10));
		friendCommentTimingTextView.setTypeface(font);
		friendCommentTimingTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

		LinearLayout commentDescMainCtrLL = (LinearLayout) findViewById(R.id.comment_desc_main_ctr);
		LinearLayout.LayoutParams commentDescMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		commentDescMainCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(2));
		commentDescMainCtrLL.setLayoutParams(commentDescMainCtrLLp);

		LinearLayout commentDescTopBorderCtrLL = (LinearLayout) findViewById(R.id.comment_desc_top_border_ctr);
		LinearLayout.LayoutParams commentDescTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(2));
		commentDescTopBorderCtrLL.setLayoutParams(commentDescTopBorderCtrLLp);

		LinearLayout commentDescBottomBorderCtrLL = (LinearLayout) findViewById(R.id.comment_desc_bottom_border_ctr);
		LinearLayout.LayoutParams commentDescBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(2));
		commentDescBottomBorderCtrLL.setLayoutParams(commentDescBottomBorderCtrLLp);

		LinearLayout imageAndUserDetailsBottomBorderCtrLL = (LinearLayout) findViewById(R.id.image_and_user_details_bottom_border_ctr);
		LinearLayout.LayoutParams imageAndUserDetailsBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		imageAndUserDetailsBottomBorderCtrLL.setLayoutParams(imageAndUserDetailsBottomBorderCtrLLp);

		LinearLayout likersCtrTopBorderCtrLL = (LinearLayout) findViewById(R.id.likers_ctr_top_border_ctr);
		LinearLayout.LayoutParams likersCtrTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		likersCtrTopBorderCtrLL.setLayoutParams(likersCtrTopBorderCtrLLp);

		LinearLayout likersCtrBottomBorderCtrLL = (LinearLayout) findViewById(R.id.likers_ctr_bottom_border_ctr);
		LinearLayout.LayoutParams likersCtrBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		likersCtrBottomBorderCtrLL.setLayoutParams(likersCtrBottomBorderCtrLLp);

		LinearLayout dislikersCtrTopBorderCtrLL = (LinearLayout) findViewById(R.id.dislikers_ctr_top_border_ctr);
		LinearLayout.LayoutParams dislikersCtrTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		dislikersCtrTopBorderCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(1);
		dislikersCtrTopBorderCtrLL.setLayoutParams(dislikersCtrTopBorderCtrLLp);

		LinearLayout dislikersCtrBottomBorderCtrLL = (LinearLayout) findViewById(R.id.dislikers_ctr_bottom_border_ctr);
		LinearLayout.LayoutParams dislikersCtrBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		dislikersCtrBottomBorderCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
		dislikersCtrBottomBorderCtrLL.setLayoutParams(dislikersCtrBottomBorderCtrLLp);

		LinearLayout likersCtrVerSepCtrLL = (LinearLayout) findViewById(R.id.likers_ctr_ver_sep_ctr);
		LinearLayout.LayoutParams likersCtrVerSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(1),LinearLayout.LayoutParams.MATCH_PARENT);
		likersCtrVerSepCtrLL.setLayoutParams(likersCtrVerSepCtrLLp);

		LinearLayout dislikersCtrVerSepCtrLL = (LinearLayout) findViewById(R.id.dislikers_ctr_ver_sep_ctr);
		LinearLayout.LayoutParams dislikersCtrVerSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(1),LinearLayout.LayoutParams.MATCH_PARENT);
		dislikersCtrVerSepCtrLL.setLayoutParams(dislikersCtrVerSepCtrLLp);

		// Only the sizes are set here; their backgrounds and click handlers are assigned after the
		// comment data arrives.
		likeImageBtn = (ImageView) activity.findViewById(R.id.like_img);
		LinearLayout.LayoutParams likeImageBtnp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(22),utilityClass.dynamicScalingForWidth(22));
		likeImageBtnp.setMargins(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(3));
		likeImageBtn.setLayoutParams(likeImageBtnp);

		dislikeImageBtn = (ImageView) activity.findViewById(R.id.dislike_img);
		LinearLayout.LayoutParams dislikeImageBtnp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(22),utilityClass.dynamicScalingForWidth(22));
		dislikeImageBtnp.setMargins(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(3));
		dislikeImageBtn.setLayoutParams(dislikeImageBtnp);

		// Started last because the task's constructor looks up and shows the progress bar, and its
		// callbacks read the fields assigned above.
		new PostReplyAsyncTask(this).execute();
	}
	private LinearLayout createReactionLayout(final JSONObject reactionsDataObj){
		LinearLayout commentReplyHeaderLL= new LinearLayout(activity);
		LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
		commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
		try{
			// The "short" format from timeByDateTime has " ago" appended below; the header time at
			// the top uses the same format without the suffix.
			String displayDate = utilityClass.timeByDateTime(reactionsDataObj.getString("datetime"),"short");
			String friendName = reactionsDataObj.getString("username");
			String photoPath = reactionsDataObj.getString("photo");
			String freiendComment = reactionsDataObj.getString("content");

			LinearLayout commentReplyHeaderCtnLL= new LinearLayout(activity);
			LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			commentReplyHeaderCtnLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
			commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
			commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);

			RoundedImageView imageView = new RoundedImageView(activity);
			LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
			imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
			imageView.setLayoutParams(imageViewp);
			// An empty photo path gets the default profile drawable as background; otherwise the
			// loader fetches the image at 25 scaled units with that drawable as its placeholder.
			if(!photoPath.equals("")){
				imageLoader.DisplayImage(photoPath, imageView,utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25), R.drawable.profile_image2x);
			}else{
				imageView.setBackgroundResource(R.drawable.profile_image2x);
			}
			commentReplyHeaderCtnLL.addView(imageView);

			LinearLayout commonTextLayout = new LinearLayout(activity);
			LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			commonTextLayout.setLayoutParams(commonTextLayoutp);
			commonTextLayout.setOrientation(LinearLayout.VERTICAL);

			LinearLayout userNameAndTimeDescLL = new LinearLayout(activity);
			LinearLayout.LayoutParams userNameAndTimeDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			userNameAndTimeDescLL.setLayoutParams(userNameAndTimeDescLLp);
			userNameAndTimeDescLL.setOrientation(LinearLayout.HORIZONTAL);

			TextView nameText = new TextView(activity);
			// Usernames are shown with a leading "@", e.g. "user1" becomes "@user1".
			nameText.setText("@"+friendName);
			nameText.setTypeface(fontBold);
			nameText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
			nameText.setTextColor(getResources().getColor(R.color.scoreColor));
			nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_10));
			userNameAndTimeDescLL.addView(nameText);

			TextView displayDateText = new TextView(activity);
			displayDateText.setPadding(utilityClass.dynamicScalingForWidth(5),0,0,0);
			displayDateText.setText(displayDate+" ago");
			displayDateText.setTypeface(font);
			displayDateText.setTextColor(getResources().getColor(R.color.dark_grey));
			displayDateText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
			displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_10));
			userNameAndTimeDescLL.addView(displayDateText);
			commonTextLayout.addView(userNameAndTimeDescLL);

			TextView commentsText = new TextView(activity);
			commentsText.setText(freiendComment);
			commentsText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
			commentsText.setTypeface(font);
			commentsText.setTextColor(getResources().getColor(R.color.scoreColor));
			commentsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_10));
			commonTextLayout.addView(commentsText);
			commentReplyHeaderCtnLL.addView(commonTextLayout);
			commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);

			LinearLayout bottomBorderCtrLL= new LinearLayout(activity);
			LinearLayout.LayoutParams bottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
			bottomBorderCtrLL.setLayoutParams(bottomBorderCtrLLp);
			bottomBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
			bottomBorderCtrLL.setBackgroundResource(R.color.buzz_grey_border);
			commentReplyHeaderLL.addView(bottomBorderCtrLL);
		}catch(Exception exception){
		}
		return commentReplyHeaderLL;
	}
	/**
	 * Called when the loading task has finished; hides the progress bar
	 * and marks the request as completed.
	 */
	public void onTaskCompleted(Object obj)
	{
		((ProgressBar)obj).setVisibility(View.GONE);
		// Both flags live on this screen's own ModifiedUtilityClass instance.
		utilityClass.isRequestCompleted = true;
		utilityClass.isFirstTimeVisitingForBuzzCompleted = true;
		Log.d("onTaskCompleted","yes");
	}
	/**
	 * Inner, non-static task, so it reaches the activity's views and fields directly. It is
	 * created on the main thread in onCreate; doInBackground fetches and parses the comment,
	 * onPostExecute renders it and wires every interactive handler, and then the completion
	 * callback is posted with a 3-second delay.
	 */
	class PostReplyAsyncTask  extends	AsyncTask<Object, Void, Object> {

		ProgressBar replyPostProgressBar;
		ProgressDialog replyPostProgressDialog;
		/**
		 * The activity itself, passed as "this" from onCreate.
		 */
		private OnTaskCompleted replyPostListener;

		/**
		 * Constructor to get the listener form the calling class
		 * @param listener
		 */
		public PostReplyAsyncTask(OnTaskCompleted listener){
			// findViewById resolves against the outer activity, so this constructor only works
			// after setContentView; the bar is shown immediately and hidden by onTaskCompleted.
			replyPostProgressBar = (ProgressBar)findViewById(R.id.loading_time_progress_bar);
			replyPostProgressBar.setVisibility(View.VISIBLE);
			replyPostListener = listener; 
		}

		@Override
		protected void onPreExecute() 
		{
			// Runs on the main thread before the fetch: gives the scroller a bottom margin of 36
			// scaled units and turns the title bar's left slot into a back button.
			ScrollView buzzReplyScrollerView = (ScrollView) findViewById(R.id.buzz_reply_scroller);
			LinearLayout.LayoutParams	buzzReplyScrollerViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			buzzReplyScrollerViewp.bottomMargin  = utilityClass.dynamicScalingForWidth(36);
			buzzReplyScrollerView.setLayoutParams(buzzReplyScrollerViewp);

			LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
			// Clears whatever the title layout put in the left slot before adding the back image,
			// so only one child remains.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
		protected Object doInBackground(Object... params) 
		{
			// Start of the window measured for the 10-second server check below.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Begins as the params array and is returned unchanged when offline or when parsing
			// fails; onPostExecute only casts the result when serverStatus is true.
			Object o = params;
			
			if(cd.isConnectingToInternet())
			{
				// A blocking read, done here on the background thread.
				String commentJsonJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					o = new JSONObject(commentJsonJsonString);
					Long elapsedTime = System.currentTimeMillis()- startTime;
					// The elapsed time covers the connectivity check, download and parse. For
					// example, 12000 ms sets serverStatus to false, and onPostExecute then skips
					// all rendering even though a parsed object is returned.
					if(elapsedTime < 10000){
						serverStatus=  true ;
						return o;
					}else{
						serverStatus=  false ;
						return o;
					}
				} catch (JSONException e) {
					// On invalid JSON the trace is printed and serverStatus is not assigned in
					// this call.
					e.printStackTrace();
				}
			}
			else
			{
				// Offline: nothing is fetched, and onPostExecute skips rendering and only
				// schedules the completion callback.
				serverStatus = false;
			}

			return o;
		}
		@Override
		protected void onPostExecute(Object result) 
		{
			try{
				// The Boolean is auto-unboxed and reset at once, so this run's status is not
				// reused by a later call.
				if(serverStatus	){
					serverStatus= false ;				
					JSONObject commentJsonObject = (JSONObject) result;
					Log.d("commentId", id);
					// "data" must contain username, content, photo, commentId, datetime, likers,
					// dislikers and reactions. A missing key throws into the catch at the end,
					// skipping the rest of the rendering while still scheduling the completion
					// callback.
					commentJsonDataObject = commentJsonObject.getJSONObject("data");
					// Fonts are loaded from assets here, so the views created after this point get
					// them.
					fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
					font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");

					String userNameStr = commentJsonDataObject.getString("username");
					String contentStr = commentJsonDataObject.getString("content");
					String imagePath = commentJsonDataObject.getString("photo");
					// Declared final so the reaction handlers below can capture them.
					final String commentId = commentJsonDataObject.getString("commentId");
					final String time = utilityClass.timeByDateTime(commentJsonDataObject.getString("datetime"),"short");

					// Load-time snapshots; the tap handlers never change them and instead combine
					// their lengths with the isLiked/isLikedPrevious flags.
					likersJsonArray = commentJsonDataObject.getJSONArray("likers");
					dislikersJsonArray = commentJsonDataObject.getJSONArray("dislikers");

					ImageView clockImage = (ImageView) activity.findViewById(R.id.time_image);
					LinearLayout.LayoutParams clockImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(11),utilityClass.dynamicScalingForWidth(11));
					clockImagep.rightMargin = utilityClass.dynamicScalingForWidth(2);
					clockImage.setLayoutParams(clockImagep);

					likersCountText = (TextView) activity.findViewById(R.id.like_text);
					LinearLayout.LayoutParams likersCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					likersCountTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);
					likersCountText.setLayoutParams(likersCountTextp);
					likersCountText.setTypeface(fontBold);
					likersCountText.setTextColor(activity.getResources().getColor(R.color.score_card_blue_clr));
					likersCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,	activity.getResources().getDimension(R.dimen.repleypost_11));

					dislikersCountText = (TextView) activity.findViewById(R.id.dislike_text);
					LinearLayout.LayoutParams dislikersCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					dislikersCountTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);
					dislikersCountText.setLayoutParams(dislikersCountTextp);
					dislikersCountText.setTypeface(fontBold);
					dislikersCountText.setTextColor(activity.getResources().getColor(R.color.white));
					dislikersCountText.setTextColor(activity.getResources().getColor(R.color.score_card_blue_clr));
					dislikersCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,	activity.getResources().getDimension(R.dimen.repleypost_11));
					//Action listener for likers list
					LinearLayout likersCtrLL = (LinearLayout) activity.findViewById(R.id.likers_ctr);
					likersCtrLL.setClickable(true);
					// Opens the likers list with the array passed as a JSON string extra. The
					// tapped view is disabled for 1000 ms so repeated taps do not start the screen
					// several times.
					likersCtrLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							Intent newIntent = new Intent(activity.getBaseContext(),CommentLikersListActivity.class);
							Bundle b = new Bundle();
							b.putString("likersJsonArray", likersJsonArray.toString());
							newIntent.putExtras(b);
							v.setClickable(false);
							// Created on the main thread, so the re-enable runnable runs there
							// too.
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									v.setClickable(true);
								}
							};
							handler.postDelayed(r,1000);
							activity.startActivity(newIntent);
						}
					});

					//Action listener for dislikers list
					LinearLayout dislikersCtrLL = (LinearLayout) activity.findViewById(R.id.dislikers_ctr);
					dislikersCtrLL.setClickable(true);
					// Mirror of the likers handler for the dislikers list, with the same 1000 ms
					// tap lock.
					dislikersCtrLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							Intent newIntent = new Intent(activity.getBaseContext(),CommentDislikersListActivity.class);
							Bundle b = new Bundle();
							b.putString("dislikersJsonArray", dislikersJsonArray.toString());
							newIntent.putExtras(b);
							v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									v.setClickable(true);
								}
							};
							handler.postDelayed(r,1000);
							activity.startActivity(newIntent);
						}
					});
					// Summary examples: likers [A, me, B] gives "You and 2 others have Cheered
					// this", [me] gives "You have Cheered this", [A, B] gives "2 others have
					// Cheered this", and [] gives "Nobody has Cheered this".
					String likesCountStr;
					if(likersJsonArray.length() > 0){
						for(int i =0 ; i< likersJsonArray.length() ;i++){
							String userId = likersJsonArray.getJSONObject(i).getString("user_id");
							Log.d("user_id", ""+userId);
							Log.d("user_id loginUserJsonObject", ""+loginUserJsonObject.getString("user_id"));
							// Ids are compared as strings, and the loop stops at the first match,
							// which also switches the button to its active image.
							if(userId.equals(loginUserJsonObject.getString("user_id")) == true){
								likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn_active2x);
								isLikedPrevious = true;
								isLiked = true;
								break;
							}
						}
						if(isLikedPrevious && likersJsonArray.length() > 1){
							likesCountStr =  "You and "+(likersJsonArray.length()-1)+" others have Cheered this";
						}else{
							if(isLikedPrevious){
								likesCountStr =  "You have Cheered this";
							}else{
								likesCountStr = likersJsonArray.length()+" others have Cheered this";
							}

						}
					}else{
						likesCountStr =  "Nobody has Cheered this";
					}

					likersCountText.setText(likesCountStr);
					// The active image was already set inside the loop; only the not-found case
					// needs the inactive one.
					if(isLikedPrevious	!= true){
						likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn2x);
					}
					// Same rules as the cheer summary, applied to dislikers with the "Boo'd"
					// wording.
					String dislikesCountStr;
					if(dislikersJsonArray.length() > 0){
						for(int i =0 ; i< dislikersJsonArray.length() ;i++){
							String userId = dislikersJsonArray.getJSONObject(i).getString("user_id");
							Log.d("user_id dis", ""+userId);
							Log.d("user_id dis loginUserJsonObject", ""+loginUserJsonObject.getString("user_id"));
							if(userId.equals(loginUserJsonObject.getString("user_id")) == true){
								dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn_active2x);
								isDislikedPrevious = true;
								isDisliked = true;
								break;
							}
						}
						if(isDislikedPrevious && dislikersJsonArray.length() > 1){
							dislikesCountStr =  "You and "+(dislikersJsonArray.length()-1)+" others have Boo'd this";
						}else{
							if(isDislikedPrevious){
								dislikesCountStr =  "You have Boo'd this";
							}else{
								dislikesCountStr = dislikersJsonArray.length()+" others have Boo'd this";
							}

						}
					}else{
						dislikesCountStr =  "Nobody has Boo'd this";
					}
					dislikersCountText.setText(dislikesCountStr);
					if(isDislikedPrevious	!= true){
						dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
					}

					// Each tap starts a new task. The request is sent only when isLiked is true or
					// isDisliked is false, so a cheer cannot be added while a boo stands; in that
					// case doInBackground returns null and nothing changes.
					likeImageBtn.setOnClickListener(new View.OnClickListener() {

						public void onClick(final View v) {
							//Likes action started here
							AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
								@Override
								protected HttpEntity doInBackground(Void... params) {
									HttpClient httpclient = new DefaultHttpClient();
									if ( isLiked ||  !isDisliked){
										String urlPath = "";
										// The current flag picks the endpoint: not cheered means
										// add, cheered means remove. The flag itself changes only
										// in onPostExecute after success.
										if(!isLiked){
											//like or cheer add
											urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/add";
										}else{
											//like or cheer remove
											urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/remove";
										}
										HttpPost httppost = new HttpPost(urlPath);
										try {
											// Initial capacity 4 matches the four form fields:
											// api_key, token, comment_id and type "like".
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
											nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
											nameValuePairs.add(new BasicNameValuePair("type", "like"));
											// The pairs are sent as an
											// application/x-www-form-urlencoded body.
											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

											// Protocol or I/O failures are swallowed and fall
											// through to return null.
											HttpResponse resp = httpclient.execute(httppost);
											HttpEntity resEntity = resp.getEntity();
											return resEntity;
										} catch (ClientProtocolException e) {

										} catch (IOException e) {

										}
									}
									return null;
								}

								@Override
								protected void onPostExecute(HttpEntity resEntity) {
									try{
										if ( resEntity != null ) {
											JSONObject responseJsonObject  = new JSONObject(EntityUtils.toString(resEntity));
											String status = responseJsonObject.getString("status");
											// Only a "success" status flips the state and updates
											// the text and image; any other status or a parse
											// error leaves them as they were.
											if(status.equals("success")){
												String likesCountStr;
												// Removing a cheer. If the load-time list held the
												// user, one is subtracted: [me, A, B] gives "2
												// others have Cheered this". If not, the length is
												// used as is, and an empty list gives "Nobody has
												// Cheered this".
												if(isLiked){
													isLiked = false;
													if(isLikedPrevious && likersJsonArray.length() > 0){
														likesCountStr =  (likersJsonArray.length()-1)+" others have Cheered this";
													}else{
														if(likersJsonArray.length() > 0){
															likesCountStr =  likersJsonArray.length()+" others have Cheered this";
														}else{
															likesCountStr =  "Nobody has Cheered this";
														}
													}
													likersCountText.setText(likesCountStr);
													v.setBackgroundResource(R.drawable.buzz_like_btn2x);
												}else{
													// Adding a cheer. With [me, A, B] loaded, re-adding
													// gives "You and 2 others". With [A, B] loaded and
													// the user absent, it gives "You and 2 others". With
													// [] or [me] loaded, it gives "You have Cheered
													// this".
													isLiked = true;
													if(isLikedPrevious && likersJsonArray.length() > 1){
														likesCountStr = "You and "+(likersJsonArray.length()-1)+" others have Cheered this";
													}else{
														if(!isLikedPrevious && likersJsonArray.length()	>= 1){
															likesCountStr =  "You and "+likersJsonArray.length()+" others have Cheered this";
														}else{
															likesCountStr =  "You have Cheered this";
														}

													}
													likersCountText.setText(likesCountStr);
													v.setBackgroundResource(R.drawable.buzz_like_btn_active2x);
												}
											}
										}
									}catch(Exception exception){
									}
								}
							};
							innerTask.execute(null, null, null);
							//End of the like action
						}
					});
					// Mirror of the cheer handler with type "dislike". The request goes out only
					// when isDisliked is true or isLiked is false, so a boo cannot be added while
					// a cheer stands.
					dislikeImageBtn.setOnClickListener(new View.OnClickListener() {

						public void onClick(final View v) {
							//Dislike Action are added here.....
							AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
								@Override
								protected HttpEntity doInBackground(Void... params) {
									HttpClient httpclient = new DefaultHttpClient();

									if(isDisliked || !isLiked){
										String urlPath = "";
										if(!isDisliked){
											//dis-like or boo add
											urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/add";
										}else{
											//dis-like or boo remove
											urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/remove";
										}
										HttpPost httppost = new HttpPost(urlPath);
										try {
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
											nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
											nameValuePairs.add(new BasicNameValuePair("type", "dislike"));
											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
											HttpResponse resp = httpclient.execute(httppost);
											HttpEntity resEntity = resp.getEntity();
											return resEntity;
										} catch (ClientProtocolException e) {

										} catch (IOException e) {

										}
									}
									return null;
								}

								@Override
								protected void onPostExecute(HttpEntity resEntity) {
									try{
										if ( resEntity != null ) {
											JSONObject responseJsonObject  = new JSONObject(EntityUtils.toString(resEntity));
											String status = responseJsonObject.getString("status");
											if(status.equals("success")){
												String dislikesCountStr;
												// Removing a boo, with the same subtraction rule as
												// cheers: [me, A] loaded gives "1 others have Boo'd
												// this".
												if(isDisliked){
													isDisliked = false;
													if(isDislikedPrevious && dislikersJsonArray.length() > 0){
														dislikesCountStr =  (dislikersJsonArray.length()-1)+" others have Boo'd this";
													}else{
														if(dislikersJsonArray.length() > 0){
															dislikesCountStr =  dislikersJsonArray.length()+" others have Boo'd this";
														}else{
															dislikesCountStr =  "Nobody has Boo'd this";
														}
													}
													dislikersCountText.setText(dislikesCountStr);
													v.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
												}else{
													// Adding a boo: the user is counted once, whether or
													// not they were already in the load-time list.
													isDisliked = true;
													if(isDislikedPrevious && dislikersJsonArray.length() > 1){
														dislikesCountStr = "You and "+(dislikersJsonArray.length()-1)+" others have Boo'd this";
													}else{
														if(!isDislikedPrevious && dislikersJsonArray.length() >= 1){
															dislikesCountStr =  "You and "+dislikersJsonArray.length()+" others have Boo'd this";
														}else{
															dislikesCountStr =  "You have Boo'd this";
														}

													}
													dislikersCountText.setText(dislikesCountStr);
													v.setBackgroundResource(R.drawable.buzz_dislike_btn_active2x);
												}
											}

										}
									}catch(Exception exception){
									}
								}
							};
							innerTask.execute(null, null, null);
						}
					});
					// The reply box is 200 scaled units wide.
					commentTextArea = (EditText) findViewById(R.id.comment_text_area);
					LinearLayout.LayoutParams commentTextAreap = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(200),LinearLayout.LayoutParams.WRAP_CONTENT);
					commentTextArea.setLayoutParams(commentTextAreap);
					// Shows the gray rocket for an empty box and the black one otherwise.
					// replyPostbtn is assigned a few lines below; the watcher only fires on later
					// edits, by which point it is set.
					commentTextArea.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							if(s.length()==0){
								replyPostbtn.setBackgroundResource(R.drawable.icon_rocket_gray);
							}else{
								replyPostbtn.setBackgroundResource(R.drawable.icon_rocket_black);
							}
						}
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}
						@Override
						public void afterTextChanged(Editable s) {
						}
					});
					replyPostbtn = (Button) findViewById(R.id.post_data);
					replyPostbtn.setOnClickListener(new View.OnClickListener() {
						public void onClick(final View v) {

							// Flashes the button gray for 300 ms as press feedback, including when
							// the box is empty.
							replyPostbtn.setBackgroundResource(R.drawable.icon_rocket_gray);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									replyPostbtn.setBackgroundResource(R.drawable.icon_rocket_black);
								}
							};
							handler.postDelayed(r,300);

							final String msg = commentTextArea.getText().toString();
							// Only a zero-length message is skipped; the text is not trimmed, so a
							// message of spaces is still sent.
							if(msg.length() > 0){
								//Hide the keyboard
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(commentTextArea.getWindowToken(), 0); 
								/** Reply to the comment**/
								AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
									@Override
									protected HttpEntity doInBackground(Void... params) {
										try{
											HttpClient httpclient = new DefaultHttpClient();
											HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "buzz/comment/reply");
											try {
												final String commentId = commentJsonDataObject.getString("commentId");

												List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
												nameValuePairs.add(new BasicNameValuePair("content", msg));
												nameValuePairs.add(new BasicNameValuePair("token", userToken));
												nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
												httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
												HttpResponse resp = httpclient.execute(httppost);
												HttpEntity resEntity = resp.getEntity();
												return resEntity;
											} catch (ClientProtocolException e) {

											} catch (IOException e) {

											}
										}catch(Exception exception){
										}
										return null;
									}

									@Override
									protected void onPostExecute(HttpEntity resEntity) {
										try{
											if ( resEntity != null ) {
												JSONObject responseJsonObject  = new JSONObject(EntityUtils.toString(resEntity));
												String status = responseJsonObject.getString("status");

												// On success a static flag is set on BuzzFragment,
												// the response "data" is handed to the trophy and
												// bottom-notification helpers, the box is cleared,
												// and a row for the new reply is added locally
												// instead of reloading the comment.
												if(status.equals("success")){
													BuzzFragment.isCommentPostSuccessfully = true;
													JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
													//HandleTrophy
													utilityClass.trophyNotificationCreater(responseJsonDataObject	, activity);

													//HandleNotification
													final LinearLayout	bottomNotificationCtrLL = (LinearLayout)activity.findViewById(R.id.bottom_notification_ctr);
													bottomNotificationCtrLL.setVisibility(View.VISIBLE);
													utilityClass.bottomNotificationCreater(responseJsonDataObject, bottomNotificationCtrLL, activity);
													commentTextArea.setText("");
													// If loginUserJsonObject lacks photo or username,
													// the exception is swallowed after the box was
													// cleared and the notifications shown, so no row is
													// added.
													final String userImgPath = loginUserJsonObject.getString("photo");
													final String loginUserName = loginUserJsonObject.getString("username");
													final String displayDate = "just now";
													final String loginUserComment = msg;

													// Same structure as createReactionLayout, except
													// that the name uses the repleypost_11 size and the
													// time reads "just now" with no " ago" suffix.
													LinearLayout commentReplyHeaderLL= new LinearLayout(activity);
													LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
													commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
													commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);

													LinearLayout commentReplyHeaderCtnLL= new LinearLayout(activity);
													LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
													commentReplyHeaderCtnLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
													commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
													commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);

													RoundedImageView imageView = new RoundedImageView(activity);
													LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25));
													imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
													imageView.setLayoutParams(imageViewp);
													if(!userImgPath.equals("")){
														imageLoader.DisplayImage(userImgPath, imageView,utilityClass.dynamicScalingForWidth(25), utilityClass.dynamicScalingForWidth(25), R.drawable.profile_image2x);
													}else{
														imageView.setBackgroundResource(R.drawable.profile_image2x);
													}
													commentReplyHeaderCtnLL.addView(imageView);

													LinearLayout commonTextLayout = new LinearLayout(activity);
													LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
													commonTextLayout.setLayoutParams(commonTextLayoutp);
													commonTextLayout.setOrientation(LinearLayout.VERTICAL);

													LinearLayout userNameAndTimeDescLL = new LinearLayout(activity);
													LinearLayout.LayoutParams userNameAndTimeDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
													userNameAndTimeDescLL.setLayoutParams(userNameAndTimeDescLLp);
													userNameAndTimeDescLL.setOrientation(LinearLayout.HORIZONTAL);

													TextView nameText = new TextView(activity);
													nameText.setText("@"+loginUserName);
													nameText.setTypeface(fontBold);
													nameText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
													nameText.setTextColor(getResources().getColor(R.color.scoreColor));
													nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_11));
													userNameAndTimeDescLL.addView(nameText);

													TextView displayDateText = new TextView(activity);
													displayDateText.setPadding(utilityClass.dynamicScalingForWidth(5),0,0,0);
													displayDateText.setText(displayDate);
													displayDateText.setTypeface(font);
													displayDateText.setTextColor(getResources().getColor(R.color.dark_grey));
													displayDateText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
													displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_10));
													userNameAndTimeDescLL.addView(displayDateText);
													commonTextLayout.addView(userNameAndTimeDescLL);

													TextView commentText = new TextView(activity);
													commentText.setText(loginUserComment);
													commentText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
													commentText.setTypeface(font);
													commentText.setTextColor(getResources().getColor(R.color.scoreColor));
													commentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.repleypost_10));
													commonTextLayout.addView(commentText);
													commentReplyHeaderCtnLL.addView(commonTextLayout);
													commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);

													LinearLayout bottomBorderCtrLL= new LinearLayout(activity);
													LinearLayout.LayoutParams bottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
													bottomBorderCtrLL.setLayoutParams(bottomBorderCtrLLp);
													bottomBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
													bottomBorderCtrLL.setBackgroundResource(R.color.buzz_grey_border);
													commentReplyHeaderLL.addView(bottomBorderCtrLL);
													// friendsCommentsMainCtrLL is assigned later in this
													// same onPostExecute, before any tap can reach this
													// code.
													friendsCommentsMainCtrLL.addView(commentReplyHeaderLL);
												}
											}
										}catch(Exception exception){
										}
									}
								};
								innerTask.execute(null, null, null);
							}
						}
					});
					// The header avatar is requested at 42 scaled units, with the default profile
					// drawable used when the path is empty.
					if(!imagePath.equals("")){
						imageLoader.DisplayImage(imagePath, friendImgeView,utilityClass.dynamicScalingForWidth(42), utilityClass.dynamicScalingForWidth(42), R.drawable.profile_image2x);
					}else{
						friendImgeView.setBackgroundResource(R.drawable.profile_image2x);
					}
					friendNameTextView.setText("@"+userNameStr);
					friendCommentTextView.setText(contentStr);

					// Matches "#" or "@" followed by any run of letters, digits, underscores or
					// dots. For "go #team_1 now @ali." it matches "#team_1" and "@ali." (trailing
					// dot included), and a lone "#" matches too.
					Pattern pattern = Pattern.compile("(#|@)[a-zA-Z0-9_.]*");
					SpannableStringBuilder builder =  new SpannableStringBuilder(contentStr);
					Matcher matcher = pattern.matcher(contentStr);
					while (matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						// Each match gets an InternalURLSpan that carries the comment's data
						// object, with an empty click listener from this side.
						builder.setSpan(new BuzzCardsCreater.InternalURLSpan(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						},commentJsonDataObject), start,end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					}
					// Replaces the plain text set above with the spanned version.
					friendCommentTextView.setText(builder);
					// LinkMovementMethod is what routes taps to the spans; focusability is turned
					// off afterwards.
					friendCommentTextView.setMovementMethod(LinkMovementMethod.getInstance());
					friendCommentTextView.setFocusable(false);
					friendCommentTimingTextView.setText(time);
					// Looked up here rather than in onCreate; the reply handler above appends to
					// it.
					friendsCommentsMainCtrLL = (LinearLayout) findViewById(R.id.friends_comments);

					// Replies are appended in array order, one createReactionLayout block each.
					JSONArray reactionsArray  = commentJsonDataObject.getJSONArray("reactions");
					for (int i = 0; i < reactionsArray.length();i++) {
						JSONObject reactionsDataObj = reactionsArray.getJSONObject(i);
						friendsCommentsMainCtrLL.addView(createReactionLayout(reactionsDataObj));	
					}
				}
			}catch(Exception exception){
				// Any failure above is printed and execution falls through, so the completion
				// callback is still scheduled.
				exception.printStackTrace();

			}
			// Handler class to post the call from inside a thread to the main UI thread
			Handler handler = new Handler();

			// Helper class for the Handler
			Runnable r = new Runnable() {

				// Runs on the main thread 3000 ms after onPostExecute, whether or not rendering
				// succeeded, and hands the progress bar to the activity's onTaskCompleted, which
				// casts it back to hide it.
				@Override
				public void run() {

					//Sending values to the class which has initiated the call for the thread
					replyPostListener.onTaskCompleted(replyPostProgressBar);
				}
			};
			// The handler runs the call after 3000 milliseconds
			handler.postDelayed(r, 3000);
		}

	}

}
