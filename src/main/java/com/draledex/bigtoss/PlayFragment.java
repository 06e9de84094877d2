package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that turns the "data" array of a buzz response into one card per entry inside
 * moreBuzzContainerLL. Each entry's "type" picks the layout: comment, trophy, comment-reply,
 * match-follow, comment-cheer, comment-boo, add-friend, tournament-follow or bet. The entry list
 * and the reaction flags are static, so every instance of this fragment in the process shares
 * them.
 */
@SuppressLint("NewApi")
public class PlayFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {

	private LinearLayout topTabsCtrLL;
	/**
	 * appendBuzzData acts only while this is true, and clears it as its first step.
	 *
	 * Gate for onPostExecute. A page is built only while this is true, and onPostExecute clears
	 * it.
	 */
	private static boolean serverStatus;
	/**
	 * Reaction flags for comment entries, indexed like jsonObjectList. The "PreviousMore" arrays
	 * hold what the server reported for the logged-in user. isLikedMoreArray and
	 * isDislikedMoreArray hold taps made since the last rebuild.
	 *
	 * One flag per buzz item. All four arrays are reallocated together on each buzz load and are
	 * shared by every instance.
	 */
	private static boolean[] isLikedArray, isLikedPreviousArray, isDislikedArray, isdislikedPreviousArray;
	private static boolean[] isLikedMoreArray, isLikedPreviousMoreArray, isDislikedMoreArray, isdislikedPreviousMoreArray;
	/**
	 * Every entry received so far, in arrival order. It is static, so it outlives any single
	 * fragment instance and grows with each accepted response.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	static ProgressDialog buzzProgressDialog;
	/**
	 * These statics are shared by every instance and by both task types.
	 */
	private static String urlPath = "";
	private ViewGroup container;
	private LinearLayout mainPalyContainerLL, playBetsHorizontalLL;
	private View v;
	/**
	 * Static, so one inflated buzz layout is shared by every instance of this fragment. The buzz
	 * page looks its views up in this layout.
	 */
	static View playInfoview;
	private static LinearLayout buzzFriendsPageCtrLL;
	private static LinearLayout buzzEveryonePageCtrLL;
	private LinearLayout moreBuzzContainerLL;
	private LinearLayout singlePlayBetCtrLL;
	/**
	 * Created and shown when a match-follow card is tapped. Nothing in this class dismisses it.
	 */
	static ProgressDialog playProgressDialog;
	private ImageView likeImageBtn, dislikeImageBtn;
	private LinearLayout followBtnMainCtrLL, followBtnCtrLL;
	private TextView time_string, likeCountText, dislikeCountText, horizontalItemClickedInfoTextView;
	private static boolean isCommentLiked = false;
	private static boolean isCommentDisliked = false;
	private TextView newTxt;
	private MyCount matchCountDown;
	private String userNameStr;
	private PlayFragment playFragmentObj;
	/**
	 * The datetime of the final entry in jsonObjectList after the latest rebuild. It is empty
	 * until the first rebuild that gets that far, and it is static, so it is shared across
	 * instances.
	 *
	 * The datetime of the last buzz item from the most recent load. It is static and keeps its
	 * value across fragment instances.
	 */
	private static String lastChildTime = "";
	private Typeface fontBold, font;
	private ImageLoader imageLoader;
	public static ViewPager playPager;
	ProgressBar loadingProgressBar;
	/**
	 * appendBuzzData does nothing unless this equals 2.
	 */
	int mCurrentPage;
	/**
	 * Set from content.match.match_id when a match-follow card is tapped, just before
	 * PlayFragmentActivity starts.
	 *
	 * Static match id. It is copied into the static fields of every screen opened from this page.
	 */
	static String matchId;

	private JSONArray betsJsonArray;
	private JSONArray likersJsonArray, dislikersJsonArray;
	private JSONArray buzzJsonArray, buzzMoreJsonArray;
	/**
	 * The logged-in user. Its user_id is compared against likers and dislikers, and the object
	 * itself is handed to ReplyPostActivity.
	 */
	private JSONObject userJsonObj;
	static int countScrollChanged = 0;
	/**
	 * Sent as the "token" form field with every like and dislike request.
	 */
	private String userToken;
	private JSONObject playInfoJsonDataObject;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userToken = UtilityClass.getToken();
		// getArguments() must not be null here. A missing "play_current_page" key means page 0.
		Bundle data = getArguments();
		this.mCurrentPage = data.getInt("play_current_page", 0);

	}

	@Override
	public void onStart() {
		super.onStart();
		setTab();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (matchCountDown != null) {
			matchCountDown.cancel();
			matchCountDown = null;
		}
		super.onDestroyView();
	}

	/**
	 * Needs playPager and playFragmentObj, which onCreateView assigns. onStart runs after
	 * onCreateView, so both are set by the time this runs.
	 */
	private void setTab() {
		playPager
			.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int position) {
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Shows only the marker for the selected page and sets isActive to position + 1,
			// giving 1 to 3.
			public void onPageSelected(int position) {
				Log.i("page ", "onPageSelected call----------------------position => " + position);
				switch (position) {
				case 0:
					getActivity().findViewById(R.id.first_tab)
						.setVisibility(View.VISIBLE);
					getActivity().findViewById(R.id.second_tab)
						.setVisibility(View.INVISIBLE);
					getActivity().findViewById(R.id.third_tab)
						.setVisibility(View.INVISIBLE);
					PlayFragmentActivity.isActive = 1;
					break;
				case 1:
					getActivity().findViewById(R.id.first_tab)
						.setVisibility(View.INVISIBLE);
					getActivity().findViewById(R.id.second_tab)
						.setVisibility(View.VISIBLE);
					getActivity().findViewById(R.id.third_tab)
						.setVisibility(View.INVISIBLE);
					PlayFragmentActivity.isActive = 2;
					// The buzz and scorecard pages fetch their data only the first time they are
					// selected. The flag is cleared before the task starts, so a quick second
					// selection does not start another fetch.
					if (PlayFragmentActivity.isPlayBuzzFirstTime == true) {
						PlayFragmentActivity.isPlayBuzzFirstTime = false;
						PlayAsyncTask playTask = new PlayAsyncTask(playFragmentObj);
						// On API 11 and above, execute() runs tasks one after another, so the
						// thread pool is named to let this load run alongside other tasks. API 10
						// and below use plain execute().
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
							playTask.execute();
						} else {
							playTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
						}

					}
					break;
				case 2:
					getActivity().findViewById(R.id.first_tab)
						.setVisibility(View.INVISIBLE);
					getActivity().findViewById(R.id.second_tab)
						.setVisibility(View.INVISIBLE);
					getActivity().findViewById(R.id.third_tab)
						.setVisibility(View.VISIBLE);
					PlayFragmentActivity.isActive = 3;
					if (PlayFragmentActivity.isPlayScorecardFirstTime == true) {
						PlayFragmentActivity.isPlayScorecardFirstTime = false;
						PlayAsyncTask playTask = new PlayAsyncTask(playFragmentObj);
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
							playTask.execute();
						} else {
							playTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
						}

					}

					break;
				default:
					break;
				}
			}
		});
	}

	public void addRefreshButtonOnTopBar() {
		LinearLayout tabSepLL = new LinearLayout(getActivity());
		// A separator one scaled unit wide, placed before each icon on the top bar.
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(1), LinearLayout.LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);
		
		ImageView refreshImg = new ImageView(getActivity());
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		refreshImgp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0, UtilityClass.dynamicScalingForWidth(10), 0);
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(refreshImg);
	}
	
	public void addShopButtonOnTopBar() {
		LinearLayout tabSepLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(1), LinearLayout.LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);
		
		ImageView shopImg = new ImageView(getActivity());
		LinearLayout.LayoutParams shopImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		shopImgp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0, UtilityClass.dynamicScalingForWidth(10), 0);
		shopImg.setClickable(true);
		shopImg.setId(R.id.shop);
		shopImg.setLayoutParams(shopImgp);
		shopImg.setBackgroundResource(R.drawable.shoping_icon);
		topTabsCtrLL.addView(shopImg);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BuzzCardsCreater.activity = getActivity();
		this.container = container;
		playFragmentObj = this;
		v = inflater.inflate(R.layout.play_fragment, container, false);
		// playPager is static and taken from the activity's layout, so every instance shares the
		// same pager.
		playPager = (ViewPager) getActivity().findViewById(R.id.play_pager);
		
		
		UtilityClass.addAdsBanner(getActivity(), R.id.adBannerLinearLayout);
		// With ads on, the scroller gets a fixed height of display height minus a scaled 115,
		// which leaves room for the banner. Without ads it wraps its content.
		if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("show_ads", "").equals("yes")) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			ScrollView inningsScrollView = (ScrollView) v.findViewById(R.id.play_scroller);
			LinearLayout.LayoutParams inningsScrollViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, display.getHeight() - UtilityClass.dynamicScalingForWidth(115));
			inningsScrollView.setLayoutParams(inningsScrollViewp);
		} else {
			ScrollView inningsScrollView = (ScrollView) v.findViewById(R.id.play_scroller);
			LinearLayout.LayoutParams inningsScrollViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			inningsScrollView.setLayoutParams(inningsScrollViewp);
		}
		imageLoader = new ImageLoader(container.getContext()
			.getApplicationContext(), getActivity());
		fontBold = Typeface.createFromAsset(container.getContext()
			.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(container.getContext()
			.getAssets(), "fonts/DroidSans.ttf");
		
		// The top bar belongs to the activity and is cleared first, so a recreated view does not
		// add a second set of buttons.
		topTabsCtrLL = (LinearLayout) getActivity().findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		addRefreshButtonOnTopBar();
		addShopButtonOnTopBar();
		
		// This list is static and is replaced on every view creation, so it is shared by all
		// instances.
		jsonObjectList = new ArrayList<JSONObject>();
		// The add methods give the buttons these ids, so they must run before the buttons are
		// looked up here.
		ImageView shopImageBtn = (ImageView) getActivity().findViewById(R.id.shop);
		shopImageBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent newIntent = new Intent(getActivity().getBaseContext(), ShopMoreAssetsActivity.class);
				getActivity().startActivity(newIntent);
			}
		});

		ImageView refreshImageBtn = (ImageView) getActivity().findViewById(R.id.refresh);
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The page is read from the arguments again. The reload runs the activity's task,
				// not this fragment's PlayAsyncTask.
				Bundle data = getArguments();
				mCurrentPage = data.getInt("play_current_page", 0);
				PlayFragmentActivity.PlayAsyncTask playTask = new PlayFragmentActivity.PlayAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					playTask.execute();
				} else {
					playTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
				}
			}
		});
		mainPalyContainerLL = (LinearLayout) v.findViewById(R.id.play_ctr);
		buzzFriendsPageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams buzzFriendsPageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buzzFriendsPageCtrLL.setLayoutParams(buzzFriendsPageCtrLLp);
		buzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);
		buzzFriendsPageCtrLL.setVisibility(View.GONE);

		buzzEveryonePageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams buzzEveryonePageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buzzEveryonePageCtrLL.setLayoutParams(buzzEveryonePageCtrLLp);
		buzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);
		buzzEveryonePageCtrLL.setVisibility(View.GONE);
		// Page 1 starts fetching data right away. Page 2 only inflates the info layout. Any other
		// page adds nothing to the container.
		if (mCurrentPage == 1) {
			PlayAsyncTask matchtask = new PlayAsyncTask(this);
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				matchtask.execute();
			} else {
				matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
			}
		} else if (mCurrentPage == 2) {
			playInfoview = inflater.inflate(R.layout.play_info_layout, null);
			mainPalyContainerLL.addView(playInfoview);
		}
		return v;
	}

	/**
	 * Formats a duration as "DDD HHH MMM SSS" with two-digit fields, e.g. 90061000 ms gives 90061
	 * s and "01D 01H 01M 01S". Days are taken modulo 30, so 30 days shows as "00D". "00:00" is
	 * returned only if an exception is thrown.
	 */
	public String formatTime(long milllis) {

		String output = "00:00";
		try {
			long seconds = milllis / 1000;
			long minutes = seconds / 60;
			long hours = seconds / (60 * 60);
			long days = seconds / (60 * 60 * 24);

			seconds = seconds % 60;
			minutes = minutes % 60;
			hours = hours % 24;
			// Each unit is the remainder after the next larger one, e.g. 3725 s gives 62 minutes,
			// which becomes 2 after % 60.
			days = days % 30;

			String secondsD = String.valueOf(seconds);
			String minutesD = String.valueOf(minutes);
			String hourD = String.valueOf(hours);
			String dayD = String.valueOf(days);

			if (seconds < 10) secondsD = "0" + seconds;
			if (minutes < 10) minutesD = "0" + minutes;
			if (hours < 10) hourD = "0" + hours;
			if (days < 10) dayD = "0" + days;

			output = dayD + "D " + hourD + "H " + minutesD + "M " + secondsD + "S";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;

	}

	/**
	 * The flag is cleared before anything else, so further scroll events do nothing until
	 * something sets isRequestCompleted back to true.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
		if (UtilityClass.isRequestCompleted == true) {
			UtilityClass.isRequestCompleted = false;
			// Only every other scroll event starts loading more items
			countScrollChanged++;
			if (countScrollChanged == 1) {
				LoadMoreItemsAsyncTask loadMoreTask = new LoadMoreItemsAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					loadMoreTask.execute();
				} else {
					loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
				}
			} else if (countScrollChanged > 1) {
				countScrollChanged = 0;
				UtilityClass.isRequestCompleted = true;
			}
		}
	}

    /**
     * Appends the entries of one response to jsonObjectList and rebuilds every card from the full
     * list. data must be a JSONObject holding a "data" array. Anything else throws, the outer
     * catch logs it, and the list and cards stay untouched. The method acts only while
     * mCurrentPage is 2 and serverStatus is true. jsonObjectList must exist before the first call:
     * while it is null, each add fails inside its own try and the later size() call ends the
     * method.
     */
    private void appendBuzzData(Object data) {

        try {

            // The flag is cleared before the response is read, so a response that throws while
            // being parsed still uses it up. Nothing in this method sets it back to true.
            if (mCurrentPage == 2 && serverStatus) {
                serverStatus = false;

                JSONObject obj = (JSONObject) data;

                // getJSONArray throws when "data" is missing or is not an array. The method then
                // ends before the list or the container changes.
                buzzMoreJsonArray = obj.getJSONArray("data");

                if (buzzMoreJsonArray != null) {
                    // Entries are added one by one, so an element that is not an object is skipped
                    // and the rest still arrive. They go after the entries of earlier calls and
                    // are never merged, so an entry sent twice shows as two cards.
                    for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
                        try {
                            jsonObjectList.add(buzzMoreJsonArray.getJSONObject(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The four reaction-flag arrays are recreated at the new list size on every call,
                // so every flag starts false. The "previous" flags are refilled from each
                // comment's likers and dislikers while its card is built. The session flags, which
                // record taps since the last rebuild, are lost. Index i of each array belongs to
                // entry i of jsonObjectList.
                isLikedMoreArray = new boolean[jsonObjectList.size()];
                isDislikedMoreArray = new boolean[jsonObjectList.size()];
                isLikedPreviousMoreArray = new boolean[jsonObjectList.size()];
                isdislikedPreviousMoreArray = new boolean[jsonObjectList.size()];

                // All cards are removed and rebuilt from the whole list in list order, not just
                // the new entries. This keeps each card's position among the container's children
                // equal to its entry's index in jsonObjectList, and every click handler below
                // relies on that.
                moreBuzzContainerLL.removeAllViews();


                // This return comes after the container has been cleared, so an empty list leaves
                // no cards on screen.
                if (jsonObjectList.size() <= 0) {
                    return;
                }

                // Each type branch adds exactly one card to moreBuzzContainerLL, and does so as
                // its last statement. A null entry, an entry whose type matches no branch, or one
                // that throws while being read adds no card. Every later card then sits at a child
                // position one below its list index.
                for (int i = 0; i < jsonObjectList.size(); i++) {

                    JSONObject buzzDataObj = null;
                    String type = "";

                    // Errors are caught per entry. A missing key or a wrong value type abandons
                    // only that entry's card, and its flags stay false.
                    try {

                        buzzDataObj = jsonObjectList.get(i);

                        if (buzzDataObj == null) {
                            continue;
                        }

                        type = buzzDataObj.getString("type");

                        // Only the final entry of the list writes lastChildTime, so after a
                        // rebuild it holds that entry's "datetime". If that entry is null or fails
                        // before this line, the value from an earlier call stays.
                        if (i + 1 == jsonObjectList.size()) {
                            lastChildTime = buzzDataObj.getString("datetime");
                        }

                        LinearLayout buzzCtrLL = new LinearLayout(getActivity());
                        LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        buzzCtrLL.setOrientation(LinearLayout.VERTICAL);

                        // Non-comment cards get an even margin on all sides and a border drawable.
                        // Comment cards get neither.
                        if (!type.equals("comment")) {
                            buzzCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5));
                            buzzCtrLL.setLayoutParams(buzzCtrLLp);
                            buzzCtrLL.setBackgroundResource(R.drawable.buzz_border);
                        }

                        buzzCtrLL.setClickable(true);

                        /*------------------ Complete Buzz Item Container ----------------------*/

                        if (type.equals("comment")) {

                            // Both arrays are read before any view is built. If either is missing,
                            // getJSONArray throws and the comment gets no card. The two fields are
                            // overwritten for each comment and are read only while that comment is
                            // being built.
                            likersJsonArray = buzzDataObj.getJSONArray("likers");
                            dislikersJsonArray = buzzDataObj.getJSONArray("dislikers");

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    // Here v is the card itself, so its parent is
                                    // moreBuzzContainerLL and its child position is taken as the
                                    // index into jsonObjectList. An index of -1 or one past the
                                    // end matches no i, and the tap then does nothing.
                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    // Values for the reply screen are set in static
                                                    // fields of ReplyPostActivity and in the Intent
                                                    // extras it reads, before startActivity is called.
                                                    ReplyPostActivity.id = buzzDataObj.getString("commentId");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    // Tapping the card opens the reply screen without
                                                    // creating postReplyProgressDialog, unlike the reply
                                                    // button further down.
                                                    Intent nextScr = new
                                                            Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                    nextScr.putExtra("ReplyPostActivityCommentId", ReplyPostActivity.id);
                                                    nextScr.putExtra("loginUserJsonObject", userJsonObj.toString());

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                            buzzDataObj.getString("name");
                            userNameStr = buzzDataObj.getString("username");
                            String contentStr = buzzDataObj.getString("content");
                            String imagePath = buzzDataObj.getString("photo");
                            String likeCount = buzzDataObj.getString("likesCount");
                            String dislikeCount = buzzDataObj.getString("dislikesCount");
                            String time = buzzDataObj.getString("time");


                            LinearLayout buzzItemHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzItemHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            buzzItemHeaderLL.setLayoutParams(buzzItemHeaderLLp);
                            buzzItemHeaderLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout buzzItemCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzItemCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            buzzItemCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(15));
                            buzzItemCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzItemCtrLL.setLayoutParams(buzzItemCtrLLp);

                            LinearLayout imageAndUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageAndUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageAndUserDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                            imageAndUserDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            imageAndUserDetailsCtrLL.setLayoutParams(imageAndUserDetailsCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(50), UtilityClass
                                    .dynamicScalingForWidth(50));
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3),
                                    UtilityClass.dynamicScalingForWidth(3));
                            imageCtrLL.setBackgroundResource(R.drawable.user_image_border);
                            RoundedImageView image = new RoundedImageView(getActivity());

                            LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams
                                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            image.setLayoutParams(imagep);
                            // An empty photo path skips the image loader and sets the placeholder
                            // directly as the background. Otherwise the loader gets the target
                            // size and the same placeholder resource.
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, image, UtilityClass.dynamicScalingForWidth(50), UtilityClass.dynamicScalingForWidth(50),
                                        R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);

                            imageAndUserDetailsCtrLL.addView(imageCtrLL);

                            LinearLayout userDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            userDetailsCtrLL.setLayoutParams(userDetailsCtrLLp);
                            userDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout userNameAndTimeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userNameAndTimeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userNameAndTimeCtrLL.setLayoutParams(userNameAndTimeCtrLLp);
                            userNameAndTimeCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            TextView userName = new TextView(getActivity());
                            // userNameStr is a field overwritten by each comment, so after the
                            // loop it holds the last comment's username.
                            userName.setText("@" + userNameStr);
                            userName.setTypeface(fontBold);
                            userName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            userName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            userName.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            userName.setLines(1);
                            userNameAndTimeCtrLL.addView(userName);

                            LinearLayout timeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams timeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            timeCtrLL.setGravity(Gravity.RIGHT);
                            timeCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            timeCtrLL.setLayoutParams(timeCtrLLp);
                            TextView timeText = new TextView(getActivity());
                            timeText.setText(time);
                            timeText.setTypeface(font);
                            timeText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            timeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            timeText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_11));
                            timeText.setLines(1);
                            timeText.setGravity(Gravity.RIGHT);
                            timeCtrLL.addView(timeText);
                            userNameAndTimeCtrLL.addView(timeCtrLL);
                            userDetailsCtrLL.addView(userNameAndTimeCtrLL);

                            TextView postText = new TextView(getActivity());
                            postText.setText("Posted");
                            postText.setTypeface(font);
                            postText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            postText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            postText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_11));
                            postText.setLines(1);
                            userDetailsCtrLL.addView(postText);

                            imageAndUserDetailsCtrLL.addView(userDetailsCtrLL);
                            buzzItemCtrLL.addView(imageAndUserDetailsCtrLL);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);

                            comment.setText(contentStr);
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            // At most three lines of the comment are shown, and longer text ends
                            // in an ellipsis.
                            comment.setMaxLines(3);
                            comment.setEllipsize(TextUtils.TruncateAt.END);

                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);

                            comment.setLinkTextColor(getActivity().getResources().getColor(R.color.blue_footer_clr));
                            Pattern mentionTagPattern = Pattern.compile("(#|@)[a-zA-Z]*");
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(contentStr);

                            Matcher mentionMatch = mentionTagPattern.matcher(contentStr);
                            // Setting a link movement method makes the TextView focusable again,
                            // so focusability is switched off after it rather than before. In the
                            // reverse order the text would end up focusable.
                            comment.setMovementMethod(LinkMovementMethod.getInstance());
                            comment.setFocusable(false);

                            buzzCommentDetailsCtrLL.addView(comment);
                            buzzItemCtrLL.addView(buzzCommentDetailsCtrLL);
                            buzzItemHeaderLL.addView(buzzItemCtrLL);
                            buzzCtrLL.addView(buzzItemHeaderLL);

                            LinearLayout buzzFooterDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzFooterDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzFooterDetailsCtrLL.setLayoutParams(buzzFooterDetailsCtrLLp);
                            buzzFooterDetailsCtrLL.setBackgroundResource(R.color.buzz_content_footer_bg);
                            buzzFooterDetailsCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3), UtilityClass
                                            .dynamicScalingForWidth(3),
                                    UtilityClass.dynamicScalingForWidth(3));
                            buzzFooterDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout shareCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams shareCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            shareCtrLL.setLayoutParams(shareCtrLLp);
                            shareCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            ImageView shareCommentButton = new ImageView(getActivity());
                            LinearLayout.LayoutParams shareCommentButtonp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            shareCommentButton.setLayoutParams(shareCommentButtonp);
                            shareCommentButton.setBackgroundResource(R.drawable.buzz_share_btn2x);
                            shareCtrLL.addView(shareCommentButton);

                            TextView shareTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams shareTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            shareTextView.setPadding(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            shareTextView.setText("Share");
                            shareTextView.setTypeface(fontBold);
                            shareTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            shareTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            shareTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            shareTextView.setLayoutParams(shareTextViewp);
                            shareCtrLL.addView(shareTextView);
                            buzzFooterDetailsCtrLL.addView(shareCtrLL);


                            // Creating like button and text

                            LinearLayout likeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams likeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            likeCtrLL.setLayoutParams(likeCtrLLp);
                            likeCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            // likeImageBtn, likeCountText, dislikeImageBtn and dislikeCountText
                            // are fields reassigned for each comment, so after the loop they hold
                            // only the last comment card's views. The handlers therefore locate
                            // their views from the tapped view v rather than from these fields.
                            likeImageBtn = new ImageView(getActivity());
                            LinearLayout.LayoutParams likeImageBtnp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            likeImageBtn.setLayoutParams(likeImageBtnp);
                            // The button starts active when the logged-in user's user_id appears
                            // in likers, and isLikedPreviousMoreArray[i] records that. Ids are
                            // compared as strings, so both sides must use the same text form. A
                            // liker entry that fails to parse is skipped. If userJsonObj has no
                            // user_id, every comparison throws and is caught, and the button stays
                            // inactive.
                            if (likersJsonArray.length() > 0) {
                                for (int j = 0; j < likersJsonArray.length(); j++) {
                                    try {
                                        JSONObject likersJsonObj = likersJsonArray.getJSONObject(j);
                                        String likersId = likersJsonObj.getString("user_id");
                                        if (likersId.equals(userJsonObj.getString("user_id"))) {
                                            likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn_active2x);
                                            isLikedPreviousMoreArray[i] = true;
                                            // One match is enough, so later likers are not
                                            // checked.
                                            break;
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // No liker matched, so the inactive icon is used. The flag is
                                // still false from its freshly created array.
                                if (!isLikedPreviousMoreArray[i]) {
                                    likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn2x);
                                }
                            } else {
                                likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn2x);
                            }

                            likeImageBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The parent walk follows the layout built in this method:
                                    // button, then likeCtrLL, then buzzFooterDetailsCtrLL, then
                                    // the card buzzCtrLL, then moreBuzzContainerLL. ll3 is
                                    // therefore the card and ll4 the container, and the card's
                                    // child position becomes the entry index. Adding or removing a
                                    // level of nesting around the button changes which view each
                                    // step reaches, so the casts or the index stop matching.
                                    LinearLayout ll = (LinearLayout) v.getParent();
                                    LinearLayout ll2 = (LinearLayout) ll.getParent();
                                    LinearLayout ll3 = (LinearLayout) ll2.getParent();
                                    LinearLayout ll4 = (LinearLayout) ll3.getParent();

                                    int index = ll4.indexOfChild(ll3);
                                    Log.d("Child Count ", "" + (index + 1));
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        // A like request goes out only when the comment is already
                                        // liked, to remove the like, or is not disliked, to add
                                        // one. Liked means the server's likers list held the
                                        // logged-in user, or the user liked it since the last
                                        // rebuild. A comment the user has disliked ignores like
                                        // taps until the dislike is removed, so taps alone cannot
                                        // leave both reactions set on one comment.
                                        if (index == i && (isLikedPreviousMoreArray[i] || isLikedMoreArray[i] || !(isdislikedPreviousMoreArray[i] ||
                                                isDislikedMoreArray[i]))) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                // continue moves on to the next i. Since only i
                                                // equal to index passes the check, the tap then does
                                                // nothing.
                                                if (buzzDataObj == null) {
                                                    continue;
                                                }
                                                String commentId = buzzDataObj.getString("commentId");

                                                Log.d("Child buzzDataObj ", "" + (index + 1));
                                                final HttpClient httpclient = new DefaultHttpClient();
                                                // Adding and removing send the same form fields. The
                                                // endpoint alone decides the direction, and the
                                                // "type" field names the reaction.
                                                String urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/add";
                                                if (isLikedMoreArray[i] || isLikedPreviousMoreArray[i]) {
                                                    urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/remove";
                                                    Log.d("Child if ", "" + (index + 1));
                                                } else {
                                                    Log.d("Child else ", "" + (index + 1));
                                                }
                                                final HttpPost httppost = new HttpPost(urlPath);
                                                final int pos = i;
                                                final LinearLayout likeLL = ll;
                                                final View likeBtn = v;
                                                try {
                                                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
                                                    // The URL-encoded form body carries api_key, the
                                                    // user's token, the comment id and the reaction
                                                    // type.
                                                    nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                                                    nameValuePairs.add(new BasicNameValuePair("token", userToken));
                                                    nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
                                                    nameValuePairs.add(new BasicNameValuePair("type", "like"));
                                                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                                                    // The request runs in the background, and the icon and
                                                    // count below change in onPostExecute only after the
                                                    // server has answered.
                                                    new AsyncTask<Void, Void, String>() {
                                                        @Override
                                                        protected String doInBackground(Void... params) {
                                                            try {
                                                                HttpResponse response = httpclient.execute(httppost);
                                                                HttpEntity httpEntity = response.getEntity();
                                                                if (httpEntity != null) {
                                                                    JSONObject resultJSONObj = new JSONObject(EntityUtils.toString
                                                                            (httpEntity));
                                                                    return resultJSONObj.getString("status");
                                                                }
                                                            } catch (Exception ex) {
                                                                Log.d("Child else status ", "" + ex.getMessage());
                                                            }
                                                            return null;
                                                        }

                                                        @Override
                                                        protected void onPostExecute(String status) {
                                                            // The UI changes only when the reply's "status" is
                                                            // exactly "success". Any other status, an empty
                                                            // entity, or a body that is not JSON leaves the
                                                            // icon, count and flags as they were.
                                                            if ("success".equals(status)) {
                                                                try {
                                                                    // likeLL is likeCtrLL. Its last child is the
                                                                    // label-and-count column, and that column's last
                                                                    // child is the count TextView under the "Cheer"
                                                                    // label. The views are found by position, so any
                                                                    // child added after the count would be picked up
                                                                    // here instead.
                                                                    LinearLayout contentLL = likeLL;
                                                                    LinearLayout textCtrLL = (LinearLayout) contentLL.getChildAt(contentLL.getChildCount
                                                                            () - 1);
                                                                    TextView likeCountText = (TextView) textCtrLL.getChildAt(textCtrLL.getChildCount()
                                                                            - 1);
                                                                    // If neither flag shows an earlier like, this is an
                                                                    // add: set the session flag and count one up.
                                                                    // Otherwise it is a remove: count one down and clear
                                                                    // both flags, so the next tap sends an add again.
                                                                    if (!isLikedMoreArray[pos] && !isLikedPreviousMoreArray[pos]) {
                                                                        isLikedMoreArray[pos] = true;

                                                                        // The text is trimmed because updates write the
                                                                        // count with a leading space. For example "5"
                                                                        // becomes " 6", which trims back to "6" on the next
                                                                        // tap. Text that is not a whole number throws
                                                                        // NumberFormatException here, and the catch below
                                                                        // only logs it.
                                                                        int count = Integer.parseInt(likeCountText.getText().toString().trim());
                                                                        likeCountText.setText(" " + (count + 1));
                                                                        likeBtn.setBackgroundResource(R.drawable.buzz_like_btn_active2x);
                                                                    } else {
                                                                        int count = Integer.parseInt(likeCountText.getText().toString().trim());
                                                                        // The count is lowered with the same trim-and-parse
                                                                        // step. For example " 6" becomes " 5", and a shown
                                                                        // count of 0 becomes " -1".
                                                                        likeCountText.setText(" " + (count - 1));
                                                                        isLikedMoreArray[pos] = false;
                                                                        isLikedPreviousMoreArray[pos] = false;
                                                                        likeBtn.setBackgroundResource(R.drawable.buzz_like_btn2x);
                                                                    }
                                                                } catch (Exception ex) {
                                                                    Log.d("Child else status ", "" + ex.getMessage());
                                                                }
                                                            }
                                                        }
                                                    }.execute();
                                                } catch (Exception ex) {
                                                    // Failures in the request, the JSON or the count
                                                    // parsing are logged by message, and the UI is left
                                                    // unchanged.
                                                    Log.d("Child else status ", "" + ex.getMessage());
                                                }
                                            } catch (Exception ex) {
                                                Log.d("Child else status ", "" + ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            });
                            likeCtrLL.addView(likeImageBtn);

                            LinearLayout likeCountTextCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams likeCountTextCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            likeCountTextCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            likeCountTextCtrLL.setLayoutParams(likeCountTextCtrLLp);
                            likeCountTextCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView cheerTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams cheerTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            cheerTextView.setText("Cheer");
                            cheerTextView.setTypeface(fontBold);
                            cheerTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            cheerTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            cheerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            cheerTextView.setLayoutParams(cheerTextViewp);
                            likeCountTextCtrLL.addView(cheerTextView);

                            likeCountText = new TextView(getActivity());
                            LinearLayout.LayoutParams likeCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            likeCountText.setText(likeCount);
                            likeCountText.setTypeface(font);
                            likeCountText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                            likeCountText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            likeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            likeCountText.setLayoutParams(likeCountTextp);
                            likeCountTextCtrLL.addView(likeCountText);

                            likeCtrLL.addView(likeCountTextCtrLL);

                            buzzFooterDetailsCtrLL.addView(likeCtrLL);

                            // Creating dislike button and text

                            LinearLayout dislikeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dislikeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            dislikeCtrLL.setLayoutParams(dislikeCtrLLp);
                            dislikeCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            dislikeImageBtn = new ImageView(getActivity());
                            LinearLayout.LayoutParams dislikeImageBtnp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            dislikeImageBtn.setLayoutParams(dislikeImageBtnp);

                            // The same rule as for likes: the dislike button starts active only
                            // when the user's user_id appears in dislikers, and the flag records
                            // that.
                            if (dislikersJsonArray.length() > 0) {
                                for (int k = 0; k < dislikersJsonArray.length(); k++) {
                                    try {
                                        JSONObject dislikersJsonObj = dislikersJsonArray.getJSONObject(k);
                                        String dislikersId = dislikersJsonObj.getString("user_id");
                                        if (dislikersId.equals(userJsonObj.getString("user_id"))) {
                                            dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn_active2x);
                                            isdislikedPreviousMoreArray[i] = true;
                                            break;
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                if (!isdislikedPreviousMoreArray[i]) {
                                    dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
                                }
                            } else {
                                dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
                            }

                            dislikeImageBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This is the same walk as for the like button, via
                                    // dislikeCtrLL. The card is ll3, and its position in the
                                    // container is the entry index.
                                    LinearLayout ll = (LinearLayout) v.getParent();
                                    LinearLayout ll2 = (LinearLayout) ll.getParent();
                                    LinearLayout ll3 = (LinearLayout) ll2.getParent();
                                    LinearLayout ll4 = (LinearLayout) ll3.getParent();

                                    int index = ll4.indexOfChild(ll3);


                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        // This mirrors the like rule. A dislike request goes out
                                        // when the comment is already disliked, to remove it, or
                                        // is not liked, to add one. Dislike taps are ignored while
                                        // the comment is liked.
                                        if (index == i && (isdislikedPreviousMoreArray[i] || isDislikedMoreArray[i] || !(isLikedPreviousMoreArray[i] ||
                                                isLikedMoreArray[i]))) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                Log.d("Else ", "" + index);
                                                buzzDataObj = jsonObjectList.get(i);


                                                if (buzzDataObj == null) {
                                                    continue;
                                                }
                                                String commentId = buzzDataObj.getString("commentId");

                                                final HttpClient httpclient = new DefaultHttpClient();
                                                String urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/add";
                                                // Remove when a dislike is already recorded by
                                                // either flag, add otherwise.
                                                if (isDislikedMoreArray[i] || isdislikedPreviousMoreArray[i]) {
                                                    urlPath = UtilityClass.API_BASE + "buzz/comment/reaction/remove";
                                                }

                                                final HttpPost httppost = new HttpPost(urlPath);
                                                final int pos = i;
                                                final LinearLayout dislikeLL = ll;
                                                final View dislikeBtn = v;
                                                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
                                                nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                                                nameValuePairs.add(new BasicNameValuePair("token", userToken));
                                                nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
                                                nameValuePairs.add(new BasicNameValuePair("type", "dislike"));
                                                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                                                // The request runs in the background, and the icon and
                                                // count change in onPostExecute afterwards.
                                                new AsyncTask<Void, Void, String>() {
                                                    @Override
                                                    protected String doInBackground(Void... params) {
                                                        try {
                                                            HttpResponse response = httpclient.execute(httppost);
                                                            HttpEntity httpEntity = response.getEntity();
                                                            if (httpEntity != null) {
                                                                JSONObject resultJSONObj = new JSONObject(EntityUtils.toString
                                                                        (httpEntity));
                                                                return resultJSONObj.getString("status");
                                                            }
                                                        } catch (Exception ex) {
                                                            Log.d("Child else status ", "" + ex.getMessage());
                                                        }
                                                        return null;
                                                    }

                                                    @Override
                                                    protected void onPostExecute(String status) {
                                                        if ("success".equals(status)) {
                                                            try {
                                                                LinearLayout contentLL = dislikeLL;
                                                                // dislikeLL is dislikeCtrLL. The count TextView is the last
                                                                // child of its last child, under the "Boo" label,
                                                                // and is found by position just as in the like
                                                                // handler.
                                                                LinearLayout textCtrLL = (LinearLayout) contentLL.getChildAt(contentLL.getChildCount() -
                                                                        1);
                                                                TextView dislikeCountText = (TextView) textCtrLL.getChildAt(textCtrLL.getChildCount() -
                                                                        1);
                                                                // If neither flag shows an earlier dislike, this is
                                                                // an add and the count goes up by one. Otherwise it
                                                                // is a remove, the count goes down by one, and both
                                                                // flags are cleared.
                                                                if (!isDislikedMoreArray[pos] && !isdislikedPreviousMoreArray[pos]) {
                                                                    isDislikedMoreArray[pos] = true;

                                                                    // The trim undoes the leading space written by
                                                                    // earlier updates, as in the like handler.
                                                                    int count = Integer.parseInt(dislikeCountText.getText().toString().trim());
                                                                    dislikeCountText.setText(" " + (count + 1));
                                                                    dislikeBtn.setBackgroundResource(R.drawable.buzz_dislike_btn_active2x);

                                                                } else {
                                                                    int count = Integer.parseInt(dislikeCountText.getText().toString().trim());
                                                                    dislikeCountText.setText(" " + (count - 1));
                                                                    isDislikedMoreArray[pos] = false;
                                                                    isdislikedPreviousMoreArray[pos] = false;

                                                                    dislikeBtn.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
                                                                }
                                                            } catch (Exception ex) {
                                                                Log.d("Child else status ", "" + ex.getMessage());
                                                            }
                                                        }
                                                    }
                                                }.execute();
                                            } catch (Exception ex) {
                                                Log.d("Child else status ", "" + ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            });
                            dislikeCtrLL.addView(dislikeImageBtn);

                            LinearLayout dislikeCountTextCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dislikeCountTextCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            dislikeCountTextCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            dislikeCountTextCtrLL.setLayoutParams(dislikeCountTextCtrLLp);
                            dislikeCountTextCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView booTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams booTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            booTextView.setText("Boo");
                            booTextView.setTypeface(fontBold);
                            booTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            booTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            booTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            booTextView.setLayoutParams(booTextViewp);
                            dislikeCountTextCtrLL.addView(booTextView);

                            dislikeCountText = new TextView(getActivity());
                            LinearLayout.LayoutParams dislikeCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            dislikeCountText.setText(dislikeCount);
                            dislikeCountText.setTypeface(font);
                            dislikeCountText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                            dislikeCountText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            dislikeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            dislikeCountText.setLayoutParams(dislikeCountTextp);
                            dislikeCountTextCtrLL.addView(dislikeCountText);

                            dislikeCtrLL.addView(dislikeCountTextCtrLL);

                            buzzFooterDetailsCtrLL.addView(dislikeCtrLL);

                            // Creating comment button

                            LinearLayout replyCommentCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams replyCommentCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            replyCommentCtrLL.setLayoutParams(replyCommentCtrLLp);
                            replyCommentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            Button replyCommentButton = new Button(getActivity());
                            LinearLayout.LayoutParams replyCommentButtonp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            replyCommentButton.setLayoutParams(replyCommentButtonp);
                            replyCommentButton.setFocusable(true);
                            replyCommentButton.setBackgroundResource(R.drawable.buzz_reply_btn2x);
                            replyCommentCtrLL.addView(replyCommentButton);
                            replyCommentButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The reply Button sits at the same depth as the like and
                                    // dislike buttons: button, replyCommentCtrLL, the footer, the
                                    // card, the container.
                                    LinearLayout ll = (LinearLayout) v.getParent();
                                    LinearLayout ll2 = (LinearLayout) ll.getParent();
                                    LinearLayout ll3 = (LinearLayout) ll2.getParent();
                                    LinearLayout ll4 = (LinearLayout) ll3.getParent();

                                    int index = ll4.indexOfChild(ll3);


                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);
                                                if (buzzDataObj != null) {
                                                    ReplyPostActivity.id = buzzDataObj.getString("commentId");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    // The dialog is created with this fragment's
                                                    // activity, shown, and handed to ReplyPostActivity
                                                    // through a static field. Nothing in this class
                                                    // dismisses it.
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                    nextScr.putExtra("ReplyPostActivityCommentId", ReplyPostActivity.id);
                                                    nextScr.putExtra("loginUserJsonObject", userJsonObj.toString());

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            LinearLayout replyCommentTextCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams replyCommentTextCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            replyCommentTextCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            replyCommentTextCtrLL.setLayoutParams(replyCommentTextCtrLLp);
                            replyCommentTextCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView commentTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams commentTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentTextView.setText("Comment");
                            commentTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            commentTextView.setTypeface(fontBold);
                            commentTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commentTextView.setLayoutParams(commentTextViewp);
                            replyCommentTextCtrLL.addView(commentTextView);

                            TextView replyCountText = new TextView(getActivity());
                            LinearLayout.LayoutParams replyCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            replyCountText.setText("0");
                            replyCountText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            replyCountText.setTypeface(font);
                            replyCountText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                            replyCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            replyCountText.setLayoutParams(replyCountTextp);
                            replyCommentTextCtrLL.addView(replyCountText);
                            replyCommentCtrLL.addView(replyCommentTextCtrLL);

                            buzzFooterDetailsCtrLL.addView(replyCommentCtrLL);

                            buzzCtrLL.addView(buzzFooterDetailsCtrLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

         /*--------------------------------------- User Trophy ----------------------------------------*/
                        if (type.equals("trophy")) {

                            // The trophy id is read from content.trophy.trophy_id at tap time,
                            // from the same entry the card was built from.
                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {

                                                    // Getting json object for trophy
                                                    TrophyDetailsActivity.trophyId = buzzDataObj.getJSONObject("content").getJSONObject("trophy").getString("trophy_id");
                                                    Intent nextScr = new
                                                            Intent(getActivity().getBaseContext(), TrophyDetailsActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            // display_date is shown exactly as sent, without parsing.
                            String displayDate = buzzDataObj.getString("display_date");
                            buzzDataObj.getString("description");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String trophyOwnerImagePath = userJsonObject.getString("photo");
                            String trophyOwnerName = userJsonObject.getString("username");

                            JSONObject trophyJsonObject = mainContentJsonObject.getJSONObject("trophy");
                            String imgPath = trophyJsonObject.getString("photo");
                            String trophyName = trophyJsonObject.getString("name");
                            trophyJsonObject.getString("locked_description");

                            String userUnlockedTrophyDesc = trophyJsonObject.getString
                                    ("unlocked_description");

                            LinearLayout userTrophyHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyHeaderLL.setLayoutParams(userTrophyHeaderLLp);
                            userTrophyHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            userTrophyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout userTrophyHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyHeaderCtnLL.setLayoutParams(userTrophyHeaderCtnLLp);
                            userTrophyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            userTrophyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!trophyOwnerImagePath.equals("")) {
                                imageLoader.DisplayImage(trophyOwnerImagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            userTrophyHeaderCtnLL.addView(imageView);

                            LinearLayout userTrophyDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyDescLL.setLayoutParams(userTrophyDescLLp);
                            userTrophyDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setText("@" + trophyOwnerName);
                            descText.setTypeface(fontBold);
                            descText.setSingleLine();
                            descText.setEllipsize(TextUtils.TruncateAt.END);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            // The headline is four single-line TextViews in a row: "@owner", " won
                            // the \"", the trophy name, and "\" trophy". Each is ellipsized on its
                            // own, so a long owner or trophy name is cut inside its own view.
                            staticDescText.setText(" won the \"");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setSingleLine();
                            staticDescText.setEllipsize(TextUtils.TruncateAt.END);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            TextView trophyNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams trophyNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            trophyNameText.setLayoutParams(trophyNameTextp);
                            trophyNameText.setText(trophyName);

                            trophyNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            trophyNameText.setSingleLine();
                            trophyNameText.setEllipsize(TextUtils.TruncateAt.END);
                            trophyNameText.setTypeface(fontBold);
                            trophyNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            trophyNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(trophyNameText);

                            TextView statictrophyTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams statictrophyTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            statictrophyTextView.setLayoutParams(statictrophyTextViewp);
                            statictrophyTextView.setText("\" trophy");

                            statictrophyTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            statictrophyTextView.setSingleLine();
                            statictrophyTextView.setEllipsize(TextUtils.TruncateAt.END);
                            statictrophyTextView.setTypeface(font);
                            statictrophyTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            statictrophyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(statictrophyTextView);

                            userTrophyDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userTrophyDescLL.addView(displayDateText);

                            userTrophyHeaderCtnLL.addView(userTrophyDescLL);

                            userTrophyHeaderLL.addView(userTrophyHeaderCtnLL);

                            buzzCtrLL.addView(userTrophyHeaderLL);


                            LinearLayout userTrophyFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyFooterLL.setLayoutParams(userTrophyFooterLLp);
                            userTrophyFooterLL.setOrientation(LinearLayout.VERTICAL);
                            userTrophyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout trophyDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams trophyDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            trophyDescCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5),
                                    UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            trophyDescCtrLL.setLayoutParams(trophyDescCtrLLp);
                            trophyDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(60), UtilityClass
                                    .dynamicScalingForWidth(60));
                            image.setLayoutParams(imageParams);
                            if (!imgPath.equals("")) {
                                imageLoader.DisplayImage(imgPath, image, UtilityClass.dynamicScalingForWidth(60), UtilityClass.dynamicScalingForWidth(60),
                                        R.drawable.trophy_placeholder2x);
                            } else {
                                image.setBackgroundResource(R.drawable.trophy_placeholder2x);
                            }
                            imageCtrLL.addView(image);
                            trophyDescCtrLL.addView(imageCtrLL);

                            LinearLayout trophyDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams trophyDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            trophyDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            trophyDetailsCtrLL.setGravity(Gravity.RIGHT);
                            trophyDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView trophyNameTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams trophyNameTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            trophyNameTextView.setLayoutParams(trophyNameTextViewp);
                            trophyNameTextView.setText(trophyName);
                            trophyNameTextView.setTypeface(fontBold);
                            trophyNameTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            trophyNameTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            trophyNameTextView.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            trophyNameTextView.setLines(1);
                            buzzUserDetailsCtrLL.addView(trophyNameTextView);
                            LinearLayout buzzTrophyDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzTrophyDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzTrophyDetailsCtrLL.setLayoutParams(buzzTrophyDetailsCtrLLp);
                            buzzTrophyDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView trophy = new TextView(getActivity());
                            LinearLayout.LayoutParams trophyp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            // The unlocked description is shown, capped at three lines with an
                            // ellipsis.
                            trophy.setText(userUnlockedTrophyDesc);
                            trophy.setTypeface(font);
                            trophy.setMaxLines(3);
                            trophy.setEllipsize(TextUtils.TruncateAt.END);

                            trophy.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            trophy.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            trophy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            trophy.setLayoutParams(trophyp);
                            buzzTrophyDetailsCtrLL.addView(trophy);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzTrophyDetailsCtrLL);

                            trophyDetailsCtrLL.addView(buzzDetailsCtrLL);

                            trophyDescCtrLL.addView(trophyDetailsCtrLL);

                            userTrophyFooterLL.addView(trophyDescCtrLL);

                            buzzCtrLL.addView(userTrophyFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }


/*----------------------------------------------User Other Reply ----------------------------------------------*/
                        if (type.equals("comment-reply")) {
                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    // Reply, cheer and boo entries carry the comment id
                                                    // nested at content.comment.comment_id. Plain
                                                    // comment entries carry it at the top-level key
                                                    // commentId instead.
                                                    ReplyPostActivity.id = buzzDataObj.getJSONObject("content").getJSONObject("comment")
                                                            .getString("comment_id");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                    nextScr.putExtra("ReplyPostActivityCommentId", ReplyPostActivity.id);
                                                    nextScr.putExtra("loginUserJsonObject", userJsonObj.toString());

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String commentorName = userJsonObject.getString("username");

                            JSONObject commentCheerJsonObject = mainContentJsonObject.getJSONObject("comment");
                            String commentorimgPath = commentCheerJsonObject.getString("photo");
                            commentCheerJsonObject.getString("name");
                            String commentorUsername = commentCheerJsonObject.getString("username");
                            String commentorDesc = commentCheerJsonObject.getString("content");

                            LinearLayout commentReplyHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
                            commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout commentReplyHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams cheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentReplyHeaderCtnLL.setLayoutParams(cheerHeaderCtnLLp);
                            commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            commentReplyHeaderCtnLL.addView(imageView);

                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCommentCheerDescLL.setLayoutParams(userCheckinDescLLp);
                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            // The header names the replying user from content.user. The body below
                            // shows the original comment's author and text from content.comment.
                            descText.setText("@" + commentorName);
                            descText.setTypeface(fontBold);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" replied to this comment");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCommentCheerDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCommentCheerDescLL.addView(displayDateText);

                            commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);

                            commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);

                            buzzCtrLL.addView(commentReplyHeaderLL);


                            LinearLayout commentReplyFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
                            commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
                            commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(15);
                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            imageCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(7);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                    .dynamicScalingForWidth(40));
                            image.setLayoutParams(imageParams);
                            if (!commentorimgPath.equals("")) {
                                imageLoader.DisplayImage(commentorimgPath, image, UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                        .dynamicScalingForWidth(40), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            commentDescCtrLL.addView(imageCtrLL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            // The text column has a fixed scaled width, so long comment text wraps
                            // inside it.
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(175), LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(5);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView userNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            userNameText.setLayoutParams(userNameTextp);
                            userNameText.setText("@" + commentorUsername);
                            userNameText.setTypeface(fontBold);
                            userNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            userNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            userNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            userNameText.setLines(1);
                            buzzUserDetailsCtrLL.addView(userNameText);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            comment.setText(commentorDesc);
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);
                            buzzCommentDetailsCtrLL.addView(comment);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                            commentReplyFooterLL.addView(commentDescCtrLL);

                            buzzCtrLL.addView(commentReplyFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        // ================= Follow Match Details  =====================
                        if (type.equals("match-follow")) {
                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {

                                                    // Getting the match id
                                                    matchId = buzzDataObj.getJSONObject("content").getJSONObject("match").getString("match_id");

                                                    UtilityClass.onPlayBetPage = true;


                                                    playProgressDialog = new ProgressDialog(getActivity());
                                                    playProgressDialog.setMessage("Loading....");
                                                    playProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), PlayFragmentActivity.class);
                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
                            String displayDate = buzzDataObj.getString("display_date");


                            /*--------------- User details ------------------*/
                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            /*--------------- Match details ------------------*/
                            JSONObject matchJsonObject = mainContentJsonObject.getJSONObject("match");

                            String status = matchJsonObject.getString("status");
                            String matchDesc = matchJsonObject.getString("description");
                            String matchVanue = matchJsonObject.getString("venue");

                            String serverStartDateTime = matchJsonObject.getString("start_time");
                            String serverEndDateTime = matchJsonObject.getString("end_time");
                            String team1 = matchJsonObject.getString("team1");
                            String team2 = matchJsonObject.getString("team2");

                            // Built as "team1 vs team2"; for example, teams "A" and "B" give "A vs
                            // B". It is used in the header sentence and again in the footer.
                            String matchName = team1 + " vs " + team2;

                            String startDateOfDate = "";
                            String startMonthOfDate = "";

                            SimpleDateFormat dateFormat;
                            try {
                                // start_time and end_time must follow "yyyy-MM-dd hh:mm:ss". hh is
                                // the 1 to 12 hour field, but under the default lenient parsing an
                                // hour from 00 to 23 still lands on the day written, and only the
                                // day and month are read from the result. Parsing and formatting
                                // both use the device's default time zone, so that zone never
                                // shifts the day. MMM gives the month abbreviation in the device's
                                // default locale.
                                dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                // "dd" pads the day to two digits, so day five shows as "05".
                                DateFormat sdf = new SimpleDateFormat("dd");
                                DateFormat sdf1 = new SimpleDateFormat("MMM");
                                DateFormat sdf2 = new SimpleDateFormat("yyyy");

                                Date startDate = dateFormat.parse(serverStartDateTime);
                                startDateOfDate = sdf.format(startDate);
                                startMonthOfDate = sdf1.format(startDate);
                                sdf2.format(startDate);

                                Date endDate = dateFormat.parse(serverEndDateTime);
                                sdf.format(endDate);
                                sdf1.format(endDate);
                                sdf2.format(endDate);


                            } catch (ParseException ex) {
                                // If start_time fails to parse, the day and month texts stay empty
                                // and the date box shows nothing. If only end_time fails, the
                                // start day and month are already filled and are shown.
                                ex.printStackTrace();
                            }


                            LinearLayout matchFollowHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
                            matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

                            LinearLayout matchFollowHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
                            matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            matchFollowHeaderCtnLL.addView(imageView);

                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setText("@" + userName);
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" is following " + matchName);
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCheckinDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCheckinDescLL.addView(displayDateText);

                            matchFollowHeaderCtnLL.addView(userCheckinDescLL);

                            matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);

                            buzzCtrLL.addView(matchFollowHeaderLL);


                            LinearLayout matchFollowFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchFollowFooterLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                            matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                            matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
                            matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

                            LinearLayout matchDateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(50), LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDateDescLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            matchDateDescLL.setLayoutParams(matchDateDescLLp);
                            matchDateDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            dateDescLL.setLayoutParams(dateDescLLp);
                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                            dateDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView seriesDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesDateText.setLayoutParams(seriesDateTextp);
                            seriesDateText.setText(startDateOfDate);
                            seriesDateText.setTypeface(fontBold);
                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            // Only the exact status "live" gets the green colour. Every other
                            // value, including other casings of the same word, is orange.
                            if (status.equals("live")) {
                                seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            } else {
                                seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            }
                            seriesDateText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_25));
                            dateDescLL.addView(seriesDateText);

                            TextView seriesMonthText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                            seriesMonthText.setText(startMonthOfDate);
                            seriesMonthText.setTypeface(fontBold);
                            if (status.equals("live")) {
                                seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            } else {
                                seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            }
                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            seriesMonthText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            dateDescLL.addView(seriesMonthText);


                            matchDateDescLL.addView(dateDescLL);

                            matchFollowFooterLL.addView(matchDateDescLL);

                            LinearLayout matchDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
                            matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout matchDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDescLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            matchDescLL.setLayoutParams(matchDescLLp);
                            matchDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView matchNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchNameText.setLayoutParams(matchNameTextp);
                            matchNameText.setText(matchName);
                            matchNameText.setTypeface(fontBold);
                            matchNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            matchNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            matchDescLL.addView(matchNameText);

                            TextView matchDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDescText.setLayoutParams(matchDescTextp);
                            matchDescText.setText(matchDesc);
                            matchDescText.setTypeface(fontBold);
                            matchDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            matchDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            matchDescLL.addView(matchDescText);

                            TextView venueText = new TextView(getActivity());
                            LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            venueText.setLayoutParams(venueTextp);
                            venueText.setText(matchVanue);
                            venueText.setTypeface(fontBold);
                            venueText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            venueText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            matchDescLL.addView(venueText);

                            matchDescCtrLL.addView(matchDescLL);

                            LinearLayout navCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.MATCH_PARENT);
                            navCtrLL.setGravity(Gravity.RIGHT);
                            navCtrLL.setLayoutParams(navCtrLLp);
                            navCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout navLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .MATCH_PARENT);
                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                            navLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            navLL.setLayoutParams(navLLp);
                            navLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout navAndStatusLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            navAndStatusLL.setGravity(Gravity.RIGHT);
                            navAndStatusLL.setLayoutParams(navAndStatusLLp);
                            navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

                            TextView statusText = new TextView(getActivity());
                            LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            statusText.setLayoutParams(statusTextp);
                            // The status is shown upper-cased, but the colour checks compare the
                            // status as sent.
                            statusText.setText(status.toUpperCase());
                            statusText.setTypeface(fontBold);
                            statusText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            if (status.equals("live")) {
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            } else {
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            }
                            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            navAndStatusLL.addView(statusText);

                            ImageView navImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10), UtilityClass
                                    .dynamicScalingForHeight(10));
                            navImgp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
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

                        // ============================== Comment cheer ======================================
                        if (type.equals("comment-cheer")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    ReplyPostActivity.id = buzzDataObj.getJSONObject("content")
                                                            .getJSONObject("comment").getString("comment_id");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                    nextScr.putExtra("ReplyPostActivityCommentId", ReplyPostActivity.id);
                                                    nextScr.putExtra("loginUserJsonObject", userJsonObj.toString());

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            JSONObject commentCheerJsonObject = mainContentJsonObject.getJSONObject("comment");
                            String commentorimgPath = commentCheerJsonObject.getString("photo");
                            String commentorUsername = commentCheerJsonObject.getString("username");
                            commentCheerJsonObject.getString("name");
                            String commentorDesc = commentCheerJsonObject.getString("content");

                            LinearLayout commentCheerHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
                            commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout commentCheerHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams cheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentCheerHeaderCtnLL.setLayoutParams(cheerHeaderCtnLLp);
                            commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            commentCheerHeaderCtnLL.addView(imageView);

                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCommentCheerDescLL.setLayoutParams(userCheckinDescLLp);
                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setText("@" + userName);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" agrees with this comment");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCommentCheerDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCommentCheerDescLL.addView(displayDateText);

                            commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);

                            commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);

                            buzzCtrLL.addView(commentCheerHeaderLL);


                            LinearLayout commentCheerFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
                            commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
                            commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(15);
                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            imageCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(7);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                    .dynamicScalingForWidth(40));
                            image.setLayoutParams(imageParams);
                            if (!commentorimgPath.equals("")) {
                                imageLoader.DisplayImage(commentorimgPath, image, UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                        .dynamicScalingForWidth(40), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            commentDescCtrLL.addView(imageCtrLL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(175), LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(5);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView commentorNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentorNameText.setLayoutParams(commentorNameTextp);
                            commentorNameText.setText("@" + commentorUsername);
                            commentorNameText.setTypeface(fontBold);
                            commentorNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            commentorNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            commentorNameText.setLines(1);
                            buzzUserDetailsCtrLL.addView(commentorNameText);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            comment.setText(commentorDesc);
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);
                            buzzCommentDetailsCtrLL.addView(comment);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                            commentCheerFooterLL.addView(commentDescCtrLL);

                            buzzCtrLL.addView(commentCheerFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        if (type.equals("comment-boo")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    ReplyPostActivity.id = buzzDataObj.getJSONObject("content")
                                                            .getJSONObject("comment").getString("comment_id");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                    nextScr.putExtra("ReplyPostActivityCommentId", ReplyPostActivity.id);
                                                    nextScr.putExtra("loginUserJsonObject", userJsonObj.toString());

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            JSONObject commentCheerJsonObject = mainContentJsonObject.getJSONObject("comment");
                            String commentorimgPath = commentCheerJsonObject.getString("photo");
                            String commentorUsername = commentCheerJsonObject.getString("username");
                            commentCheerJsonObject.getString("name");
                            String commentorDesc = commentCheerJsonObject.getString("content");

                            LinearLayout commentBooHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
                            commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout commentBooHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams BooHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentBooHeaderCtnLL.setLayoutParams(BooHeaderCtnLLp);
                            commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            commentBooHeaderCtnLL.addView(imageView);

                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCommentCheerDescLL.setLayoutParams(userCheckinDescLLp);
                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setText("@" + userName);
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" disagrees with this comment ");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCommentCheerDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCommentCheerDescLL.addView(displayDateText);

                            commentBooHeaderCtnLL.addView(userCommentCheerDescLL);

                            commentBooHeaderLL.addView(commentBooHeaderCtnLL);

                            buzzCtrLL.addView(commentBooHeaderLL);


                            LinearLayout commentBooFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
                            commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
                            commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(15);
                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            imageCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(7);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                    .dynamicScalingForWidth(40));
                            image.setLayoutParams(imageParams);
                            if (!commentorimgPath.equals("")) {
                                imageLoader.DisplayImage(commentorimgPath, image, UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                        .dynamicScalingForWidth(40), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            commentDescCtrLL.addView(imageCtrLL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(175), LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(5);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView commentorNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentorNameText.setLayoutParams(commentorNameTextp);
                            commentorNameText.setText("@" + commentorUsername);
                            commentorNameText.setTypeface(fontBold);
                            commentorNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            commentorNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            commentorNameText.setLines(1);
                            buzzUserDetailsCtrLL.addView(commentorNameText);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            comment.setText(commentorDesc);
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);
                            buzzCommentDetailsCtrLL.addView(comment);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                            commentBooFooterLL.addView(commentDescCtrLL);

                            buzzCtrLL.addView(commentBooFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        if (type.equals("add-friend")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        JSONObject buzzDataObj = null;
                                        try {
                                            buzzDataObj = jsonObjectList.get(i);

                                            if (buzzDataObj != null) {
                                                if (index == i) {
                                                    // The index check sits inside the null check here,
                                                    // which has the same effect as in the other
                                                    // handlers. The profile opened is
                                                    // content.friend.user_id, passed through
                                                    // FriendProfileActivity.friendId.
                                                    String friendId = buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
                                                    FriendProfileActivity.friendId = friendId;
                                                    Intent nextScreen = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);

                                                    getActivity().startActivity(nextScreen);
                                                }
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            });
                            // The add-friend card shows only the top-level description text next
                            // to a fixed icon. No user photo is loaded for it.
                            String desc = buzzDataObj.getString("description");

                            LinearLayout addFriendHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams addFriendHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            addFriendHeaderLL.setLayoutParams(addFriendHeaderLLp);
                            addFriendHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            addFriendHeaderLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

                            LinearLayout addFriendHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams addFriendHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            addFriendHeaderCtnLL.setLayoutParams(addFriendHeaderCtnLLp);
                            addFriendHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            addFriendHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView addFriendImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams addFriendImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            addFriendImgp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            addFriendImg.setLayoutParams(addFriendImgp);
                            addFriendImg.setBackgroundResource(R.drawable.buzz_addfriend_btn2x);

                            addFriendHeaderCtnLL.addView(addFriendImg);

                            TextView addFriendText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchCheckinTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            addFriendText.setText(desc);
                            addFriendText.setTypeface(font);
                            addFriendText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            addFriendText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            addFriendText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            addFriendText.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            addFriendText.setLayoutParams(matchCheckinTextp);
                            addFriendHeaderCtnLL.addView(addFriendText);
                            addFriendHeaderLL.addView(addFriendHeaderCtnLL);

                            buzzCtrLL.addView(addFriendHeaderLL);
                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

/* =========== Tournament Follow ============= */
                        if (type.equals("tournament-follow")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        JSONObject buzzDataObj = null;
                                        try {
                                            buzzDataObj = jsonObjectList.get(i);

                                            if (buzzDataObj != null) {
                                                if (index == i) {
                                                    // The tournament screen receives
                                                    // content.tournament.tournament_id through the
                                                    // static TournamentActivity.id.
                                                    TournamentActivity.id = buzzDataObj.getJSONObject("content")
                                                            .getJSONObject("tournament").getString("tournament_id");

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), TournamentActivity.class);
                                                    getActivity().startActivity(nextScr);
                                                }
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            });
                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
                            String displayDate = buzzDataObj.getString("display_date");

                            /*--------------- User details ------------------*/
                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            /*--------------- Tournament details ------------------*/
                            JSONObject tournamentJsonObject = mainContentJsonObject.getJSONObject("tournament");

                            String startTime = tournamentJsonObject.getString("start_date");
                            String endTime = tournamentJsonObject.getString("end_date");
                            String tournamentName = tournamentJsonObject.getString("name");

                            String startDateOfDate = "";
                            String startMonthOfDate = "";
                            String startYearOfDate = "";
                            String endDateOfDate = "";
                            String endMonthOfDate = "";
                            String endYearOfDate = "";

                            SimpleDateFormat dateFormat;
                            try {
                                dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                // "d" prints the day without padding, so day five shows as "5".
                                // The match card's "dd" shows it as "05".
                                DateFormat sdf = new SimpleDateFormat("d");
                                DateFormat sdf1 = new SimpleDateFormat("MMM");
                                DateFormat sdf2 = new SimpleDateFormat("yyyy");

                                Date startDate = dateFormat.parse
                                        (startTime);
                                startDateOfDate = sdf.format(startDate);
                                startMonthOfDate = sdf1.format(startDate);
                                startYearOfDate = sdf2.format(startDate);

                                Date endDate = dateFormat.parse
                                        (endTime);
                                endDateOfDate = sdf.format(endDate);
                                endMonthOfDate = sdf1.format(endDate);
                                endYearOfDate = sdf2.format(endDate);


                            } catch (ParseException ex) {
                                // On a ParseException, any field not yet set stays empty. A bad
                                // end_date alone gives texts such as "9-", the start month
                                // followed by "-", and the start year followed by "-". A bad
                                // start_date leaves all six empty, and the day text is just "-".
                                ex.printStackTrace();
                            }


                            LinearLayout tournamentFollowHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
                            tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

                            LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
                            tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            tournamentFollowHeaderCtnLL.addView(imageView);

                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setText("@" + userName);
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" is following this tournament");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCheckinDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCheckinDescLL.addView(displayDateText);

                            tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);

                            tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);

                            buzzCtrLL.addView(tournamentFollowHeaderLL);


                            LinearLayout tournamentFollowFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            tournamentFollowFooterLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                            tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                            tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
                            tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);


                            LinearLayout tournamentDateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(65),
                                    LinearLayout.LayoutParams
                                            .WRAP_CONTENT);
                            tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
                            tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            dateDescLL.setLayoutParams(dateDescLLp);
                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                            dateDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView seriesDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesDateText.setLayoutParams(seriesDateTextp);
                            // The start and end day are always joined with "-", even when they are
                            // equal. Days 9 and 14 give "9-14", and a start and end on day 9 give
                            // "9-9".
                            seriesDateText.setText(startDateOfDate + "-" + endDateOfDate);
                            seriesDateText.setTypeface(fontBold);
                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            seriesDateText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_25));
                            dateDescLL.addView(seriesDateText);

                            TextView seriesMonthText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                            // The months are compared as formatted text. Equal months show once,
                            // for example "Mar", and different ones as "Mar-Apr". The same month
                            // in two different years also counts as equal here.
                            if (!startMonthOfDate.equals(endMonthOfDate)) {
                                startMonthOfDate = startMonthOfDate + "-" + endMonthOfDate;
                            }
                            seriesMonthText.setText(startMonthOfDate);
                            seriesMonthText.setTypeface(fontBold);
                            seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            seriesMonthText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            dateDescLL.addView(seriesMonthText);


                            tournamentDateDescLL.addView(dateDescLL);

                            tournamentFollowFooterLL.addView(tournamentDateDescLL);

                            LinearLayout tournamentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            tournamentDescCtrLL.setGravity(Gravity.RIGHT);
                            tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
                            tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout tournamentDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(130),
                                    LinearLayout.LayoutParams
                                            .WRAP_CONTENT);
                            tournamentDescLL.setLayoutParams(tournamentDescLLp);
                            tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                            tournamentDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView tournamentNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            tournamentNameText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            tournamentNameText.setLayoutParams(tournamentNameTextp);
                            tournamentNameText.setText(tournamentName);
                            tournamentNameText.setTypeface(fontBold);
                            tournamentNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            tournamentNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            tournamentNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            tournamentDescLL.addView(tournamentNameText);

                            TextView yearText = new TextView(getActivity());
                            LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            yearText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            yearText.setLayoutParams(yearTextp);
                            // Same rule as the months: one year when both match, "start-end" when
                            // they differ.
                            if (!startYearOfDate.equals(endYearOfDate)) {
                                startYearOfDate = startYearOfDate + "-" + endYearOfDate;
                            }
                            yearText.setText(startYearOfDate);
                            yearText.setTypeface(fontBold);
                            yearText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            yearText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            tournamentDescLL.addView(yearText);

                            tournamentDescCtrLL.addView(tournamentDescLL);

                            // ============ Navigation ==========

                            LinearLayout navLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .MATCH_PARENT);
                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                            navLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            navLL.setLayoutParams(navLLp);
                            navLL.setOrientation(LinearLayout.VERTICAL);

                            ImageView navImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10), UtilityClass
                                    .dynamicScalingForHeight(10));
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                            navLL.addView(navImg);

                            tournamentDescCtrLL.addView(navLL);

                            tournamentFollowFooterLL.addView(tournamentDescCtrLL);

                            buzzCtrLL.addView(tournamentFollowFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        if (type.equals("bet")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    // The bet entry's content.bet object supplies
                                                    // userbet_id. The dialog is shown first, then the id
                                                    // is assigned, then the activity starts.
                                                    JSONObject betJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("bet");

                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(getActivity());
                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.show();

                                                    BetPlayedReplyPostActivity.userBetId = betJsonObj.getString("userbet_id");
                                                    Intent nextScr = new
                                                            Intent(getActivity().getBaseContext(), BetPlayedReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            JSONObject betCheerJsonObject = mainContentJsonObject.getJSONObject("bet");
                            String team1 = betCheerJsonObject.getString("team1");
                            String team2 = betCheerJsonObject.getString("team2");
                            String ques = betCheerJsonObject.getString("question");
                            String answer = betCheerJsonObject.getString("answer");

                            betCheerJsonObject.getString("likes");
                            betCheerJsonObject.getString("dislikes");

                            LinearLayout playedBetHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
                            playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

                            LinearLayout playedBetHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
                            playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            playedBetHeaderCtnLL.addView(imageView);

                            LinearLayout playedBetDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetDescLL.setLayoutParams(playedBetDescLLp);
                            playedBetDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setText("@" + userName);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" played a question");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            playedBetDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            playedBetDescLL.addView(displayDateText);

                            playedBetHeaderCtnLL.addView(playedBetDescLL);

                            playedBetHeaderLL.addView(playedBetHeaderCtnLL);

                            buzzCtrLL.addView(playedBetHeaderLL);


                            LinearLayout playedBetCtr = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetCtr.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
                            playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
                            playedBetCtr.setLayoutParams(playedBetCtrp);
                            playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

                            LinearLayout matchNameLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(80), LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchNameLL.setLayoutParams(matchNameLLp);
                            matchNameLL.setOrientation(LinearLayout.VERTICAL);

                            TextView matchNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchNameText.setLayoutParams(matchNameTextp);
                            // The bet card shows "team1 vs team2", the question, and the answer,
                            // the answer in green.
                            matchNameText.setText(team1 + " vs " + team2);
                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            matchNameText.setTypeface(fontBold);
                            matchNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            matchNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            matchNameLL.addView(matchNameText);

                            playedBetCtr.addView(matchNameLL);

                            LinearLayout betQuestionDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(120), LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
                            betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView quesText = new TextView(getActivity());
                            LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            quesText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            quesText.setLayoutParams(quesTextp);
                            quesText.setText(ques);
                            quesText.setTypeface(fontBold);
                            quesText.setPadding(0, UtilityClass.dynamicScalingForWidth(2), 0, 0);
                            quesText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            quesText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            betQuestionDescLL.addView(quesText);

                            TextView lockedOptionText = new TextView(getActivity());
                            LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            lockedOptionText.setLayoutParams(lockedOptionTextp);
                            lockedOptionText.setText(answer);
                            lockedOptionText.setTypeface(fontBold);
                            lockedOptionText.setPadding(0, 0, 0, UtilityClass.dynamicScalingForWidth(5));
                            lockedOptionText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            lockedOptionText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            betQuestionDescLL.addView(lockedOptionText);

                            playedBetCtr.addView(betQuestionDescLL);

                            LinearLayout betDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            betDescCtrLL.setGravity(Gravity.RIGHT);
                            betDescCtrLL.setLayoutParams(betDescCtrLLp);
                            betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout navLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .MATCH_PARENT);
                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                            navLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            navLL.setLayoutParams(navLLp);
                            navLL.setOrientation(LinearLayout.VERTICAL);

                            ImageView navImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10), UtilityClass
                                    .dynamicScalingForHeight(10));
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                            navLL.addView(navImg);

                            betDescCtrLL.addView(navLL);

                            playedBetCtr.addView(betDescCtrLL);

                            buzzCtrLL.addView(playedBetCtr);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                    } catch (Exception e) {
                        // Logged per entry; the loop goes on with the next entry.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures outside the per-entry loop: a wrong data type, a missing "data"
            // array, or a null list.
            e.printStackTrace();
        }
    }

	@Override
	public void onTaskCompleted(Object o) {
		// The argument must be a ProgressBar; any other object throws ClassCastException.
		ProgressBar progressBar = (ProgressBar) o;
		progressBar.setVisibility(View.GONE);
		UtilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		UtilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted","yes");
	}

	public class LoadMoreItemsAsyncTask extends
			AsyncTask<Object, Void, Object> {
		
		
		@Override
		protected void onPreExecute() {
			loadingProgressBar.setVisibility(View.VISIBLE);

		}
		
		@Override
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(getActivity());
			if (cd.isConnectingToInternet()) {
				 String commentJsonString;
				 String[] paramNames ={ "token", "api_key", "time"};
				 // Only spaces in the timestamp are encoded; other characters go into the URL
				 // unchanged.
				 String[] paramValues = {userToken, "1234",lastChildTime.replaceAll(" ", "%20")};
				 String urlType = "match/comments";
				 urlPath = UtilityClass.getRequestUrl(urlType, paramNames, paramValues);
				 commentJsonString = JsonParserUtility.readJsonData(urlPath);
				 
				try {
					JSONObject buzzJsonObject = new JSONObject(commentJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// responses slower than 10 seconds mark the server as slow
					if (elapsedTime < 10 * 1000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return buzzJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} else {
				serverStatus = false;
			}
			// With no connection, or a response that is not valid JSON, the task returns its own
			// params array, so appendBuzzData receives that array instead of a JSONObject.
			return params;	
		}
		
		@Override
		protected void onPostExecute(Object result) {
			appendBuzzData(result);
			loadingProgressBar.setVisibility(View.GONE);
			UtilityClass.isRequestCompleted = true;
		}
	}

	/**
	 * Builds one of the three match pages on the UI thread from the JSON in result[0]. The page
	 * comes from PlayFragmentActivity.isActive, and the listener is notified ten seconds later.
	 */
	class PlayAsyncTask extends AsyncTask<Object, Void, Object[]> {
		
		ProgressDialog dialog;
		/**
		 * This initializer runs before the constructor body, so the task must be created while the
		 * fragment is attached to its activity.
		 *
		 * This initializer runs when the task is constructed, so the task must be created while
		 * the fragment is attached to an activity. The bar is looked up in the activity's layout,
		 * not in this fragment's view.
		 */
		ProgressBar matchesProgressBar = (ProgressBar) getActivity()
				.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted matchesListener;
		
		public PlayAsyncTask(OnTaskCompleted listener) {
			
			matchesProgressBar.setVisibility(View.VISIBLE);
			this.matchesListener = listener;
			
		}
		
		@Override
		protected void onPreExecute() {
			matchesProgressBar.setVisibility(View.VISIBLE);
			
			LinearLayout backBtnForPlayCtrLL=(LinearLayout)getActivity().findViewById(R.id.left_logo_ctr);
			// Clearing first keeps repeated runs from stacking several back icons.
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			ImageView backImage=new ImageView(container.getContext());
			
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			
			backImage.setBackgroundResource(R.drawable.back_btn);		
			backImage.setLayoutParams(backImagep);			
			backBtnForPlayCtrLL.addView(backImage);
			
			backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
				
					UtilityClass.onPlayBetPage = false;
					getActivity().finish();	
				}		
				
			});
			
			
		}
		
		@Override
		protected Object[] doInBackground(Object... params) {
			Log.i("log here ==========>","on myfrg doInit ");
			Log.i("Server Call ==========>","This is Server Call");
			
			long startTime = System.currentTimeMillis();
			
			String commonPlayJsonString;
			String[] paramNames ={ "token", "api_key", "match_id"};
			String[] paramValues = {userToken, "1234", matchId};
			urlPath = "";
			
			try {
				String type = "";
				// Only slot 0 is filled; slots 1 and 2 stay null.
				Object[] obj = new Object[3];
				// Any isActive value other than 1, 2 or 3 leaves type empty, and the request is
				// still built with it.
				if (PlayFragmentActivity.isActive == 1)
				{
					  type = "match/play";
					  Log.i("page1","SERVER call----------------------------");
				} else if (PlayFragmentActivity.isActive == 2) {
					     type = "match/info";
					     Log.i("page2","SERVER call----------------------------");
				} else if (PlayFragmentActivity.isActive == 3) {
						 type = "match/mini-scorecard";
						  Log.i("page3","SERVER call----------------------------");
				}
				
				urlPath = UtilityClass.getRequestUrl(type, paramNames,paramValues);
				commonPlayJsonString = JsonParserUtility
						.readJsonData(urlPath);
				JSONObject playJsonObject = 
						new JSONObject(commonPlayJsonString);
				Long elapsedTime = System.currentTimeMillis() - startTime;
				
				// The elapsed time covers both the request and the JSON parse; this task allows 15
				// seconds, against 10 for comments.
				if (elapsedTime < 15 * 1000)
				{
					serverStatus = true;
				} else 
				{
					serverStatus = false;
				}
					
				obj[0] = playJsonObject;
				return obj;
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			// On any exception the raw params array is returned instead of the three-slot array
			// built above.
			return params;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			Log.d("g", "gfg");
			// Nothing is built unless serverStatus was set before this task ran. It is cleared at
			// once, so a later run of the task that does not set it again leaves the page as it
			// is. The progress dialog dismissal and the delayed listener call below still run
			// either way.
			if (serverStatus) {
				serverStatus = false;
				try {
					// PlayFragmentActivity.isActive chooses the page built from the same result: 1
					// builds the bets page, 2 builds the buzz page and 3 builds the scorecard
					// page. Any other value builds nothing.
					if (PlayFragmentActivity.isActive == 1) {
						Log.i("page111111", "FROM SERVER ----------------------------");
						matchesProgressBar.setVisibility(View.VISIBLE);
						try {
							// result[0] must be a JSONObject. A different type throws
							// ClassCastException and is swallowed by the catch that closes this
							// branch.
							JSONObject friendBuzzJsonObject = (JSONObject) result[0];

							JSONObject playJsonDataObject = friendBuzzJsonObject.getJSONObject("data");

							// The value is discarded. The call still throws JSONException when
							// "friends_following" is absent, and that ends the whole bets page at
							// the catch for this branch.
							playJsonDataObject.getString("friends_following");
							// get the team names
							String team1Name = playJsonDataObject.getString("team1");
							String team2Name = playJsonDataObject.getString("team2");

							TextView windowTitleText = (TextView) getActivity()
									.findViewById(R.id.window_title_txt);
							// set the team name title of the page
							windowTitleText.setText(team1Name + " vs " + team2Name);
							windowTitleText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							windowTitleText.setTextColor(container.getContext().getResources().getColor(R.color.white));

							// Total Karma Points of Given User
							String karmaPoints = playJsonDataObject.getString("karma");

							// gets the leader board data
							JSONObject leaderboardJsonObject = playJsonDataObject.getJSONObject("leaderboard");
							// Wallet and stake values are shown as the server sends them, each
							// followed by " Runs".
							String leaderboardPoints = leaderboardJsonObject.getString("runs_at_stake");
							String runsAvailable = leaderboardJsonObject.getString("runs_available");
							// Both values are discarded. A missing "position" or "wagered" key
							// still throws and stops the page before any tile is added.
							leaderboardJsonObject.getString("position");
							leaderboardJsonObject.getString("wagered");

							int betsWorng = leaderboardJsonObject.getInt("bets_wrong");
							int betsCorrect = leaderboardJsonObject.getInt("bets_correct");
							int accuracy = 0;
							if (betsWorng == 0 && betsCorrect == 0) {
								accuracy = 0;
							} else {
								// Integer accuracy percentage, truncated toward zero. Example: 2
								// correct and 1 wrong give 200 / 3 = 66. The zero check above
								// avoids dividing by zero when no bet has been settled.
								accuracy = (betsCorrect * 100) / (betsWorng + betsCorrect);
							}

							betsJsonArray = playJsonDataObject.getJSONArray("bets");
							Display display = getActivity().getWindowManager().getDefaultDisplay();
							int newWidth = display.getWidth();
							// Three square tiles per row fill the display width minus the scaled
							// gaps. Example: a 720 px display with a scaled gap of 15 px gives
							// (720 - 15) / 3 = 235 px per side.
							int commonSize = (newWidth - UtilityClass.dynamicScalingForWidth(15)) / 3;

							LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize, commonSize);

							// Main Layout For Karma,LeaderBoard and Stats
							// like buttons
							LinearLayout firstHorizontalLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams firstHorizontalLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
							firstHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
							firstHorizontalLLp.setMargins(UtilityClass.dynamicScalingForWidth(4), UtilityClass.dynamicScalingForWidth(4),
									UtilityClass.dynamicScalingForWidth(4), UtilityClass.dynamicScalingForWidth(4));
							firstHorizontalLL.setLayoutParams(firstHorizontalLLp);

							/* karma tile */
							LinearLayout karmaPonitBetCtrLL = new LinearLayout(container.getContext());
							karmaPonitBetCtrLL.setClickable(true);
							// commonParams is a single LayoutParams object shared by the karma,
							// leaderboard, stats and every bet tile. A margin set here changes
							// every view that holds it, not just the next one. The right margin
							// set for the leaderboard tile is the value the stats tile and all bet
							// tiles end up with.
							commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(4), 0);
							karmaPonitBetCtrLL.setLayoutParams(commonParams);
							karmaPonitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
							karmaPonitBetCtrLL.setGravity(Gravity.CENTER);
							karmaPonitBetCtrLL.setBackgroundResource(R.drawable.karma_tile2x);

							// The karma tile opens the shop screen. It carries no match data.
							karmaPonitBetCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent newIntent = new Intent(getActivity().getBaseContext(), ShopMoreAssetsActivity.class);
									getActivity().startActivity(newIntent);
								}
							});

							LinearLayout karmaPointDescCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams karmaPointDescCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

							karmaPointDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(3);
							karmaPointDescCtrLL.setLayoutParams(karmaPointDescCtrLLp);
							karmaPointDescCtrLL.setOrientation(LinearLayout.VERTICAL);
							karmaPointDescCtrLL.setGravity(Gravity.BOTTOM);

							TextView karmaPointsTextView = new TextView(container.getContext());
							karmaPointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							karmaPointsTextView.setGravity(Gravity.CENTER);
							// Karma is shown through UtilityClass.addCommas, unlike the wallet and
							// stake numbers.
							karmaPointsTextView.setText(UtilityClass.addCommas(karmaPoints));
							karmaPointsTextView.setTypeface(font);
							karmaPointsTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							karmaPointsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							karmaPointDescCtrLL.addView(karmaPointsTextView);

							TextView karmaPointsStaticTextView = new TextView(container.getContext());
							karmaPointsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							karmaPointsStaticTextView.setText("Karma Coins");
							karmaPointsStaticTextView.setGravity(Gravity.CENTER);
							karmaPointsStaticTextView.setTypeface(font);
							karmaPointsStaticTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							karmaPointsStaticTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							karmaPointDescCtrLL.addView(karmaPointsStaticTextView);

							karmaPonitBetCtrLL.addView(karmaPointDescCtrLL);
							firstHorizontalLL.addView(karmaPonitBetCtrLL);

							// leaderboard tile
							LinearLayout ponitBetCtrLL = new LinearLayout(container.getContext());
							ponitBetCtrLL.setClickable(true);
							commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(4), 0);
							ponitBetCtrLL.setLayoutParams(commonParams);
							ponitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
							ponitBetCtrLL.setGravity(Gravity.CENTER);
							ponitBetCtrLL.setBackgroundResource(R.drawable.leaderboard_tile2x);

							// opens the match leaderboard
							ponitBetCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									UtilityClass.onMatchLeaderBoardPage = true;
									// Static hand-off: the match id must be stored on the target
									// class before startActivity so the new screen can read it.
									MatchLeaderBoardFragment.matchId = matchId;
									Intent newIntent = new Intent(getActivity().getBaseContext(), MatchLeaderBoardFragmentActivity.class);
									getActivity().startActivity(newIntent);
								}
							});

							LinearLayout leaderboardDescCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams leaderboardDescCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

							leaderboardDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(3);
							leaderboardDescCtrLL.setLayoutParams(leaderboardDescCtrLLp);
							leaderboardDescCtrLL.setOrientation(LinearLayout.VERTICAL);
							leaderboardDescCtrLL.setGravity(Gravity.BOTTOM);

							LinearLayout leaderboardTextCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams leaderboardTextCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

							leaderboardTextCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
							leaderboardTextCtrLL.setLayoutParams(leaderboardTextCtrLLp);
							leaderboardTextCtrLL.setOrientation(LinearLayout.HORIZONTAL);

							TextView WalletTextView = new TextView(container.getContext());
							WalletTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							WalletTextView.setGravity(Gravity.RIGHT);
							WalletTextView.setText("Wallet: ");
							WalletTextView.setTypeface(fontBold);
							WalletTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							WalletTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							leaderboardTextCtrLL.addView(WalletTextView);

							// runs available in the wallet
							TextView leaderboardTextView = new TextView(container.getContext());
							leaderboardTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							leaderboardTextView.setText(runsAvailable + " Runs");
							// Single line with end ellipsis, so a long value cannot grow the
							// square tile.
							leaderboardTextView.setSingleLine();
							leaderboardTextView.setEllipsize(TextUtils.TruncateAt.END);
							leaderboardTextView.setTypeface(font);
							leaderboardTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							leaderboardTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							leaderboardTextCtrLL.addView(leaderboardTextView);

							leaderboardDescCtrLL.addView(leaderboardTextCtrLL);

							// runs at stake
							LinearLayout stakeTextCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams stakeTextCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

							stakeTextCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
							stakeTextCtrLL.setLayoutParams(stakeTextCtrLLp);
							stakeTextCtrLL.setOrientation(LinearLayout.HORIZONTAL);

							TextView stakeTextView = new TextView(container.getContext());
							stakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							stakeTextView.setText("Stake:");
							stakeTextView.setGravity(Gravity.RIGHT);
							stakeTextView.setTypeface(fontBold);
							stakeTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							stakeTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							stakeTextCtrLL.addView(stakeTextView);

							TextView leaderboardStaticTextView = new TextView(container.getContext());
							leaderboardStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							leaderboardStaticTextView.setText(" " + leaderboardPoints + " Runs");
							leaderboardStaticTextView.setSingleLine();
							leaderboardStaticTextView.setEllipsize(TextUtils.TruncateAt.END);
							leaderboardStaticTextView.setGravity(Gravity.CENTER);
							leaderboardStaticTextView.setTypeface(font);
							leaderboardStaticTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							leaderboardStaticTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							stakeTextCtrLL.addView(leaderboardStaticTextView);
							leaderboardDescCtrLL.addView(stakeTextCtrLL);

							ponitBetCtrLL.addView(leaderboardDescCtrLL);
							firstHorizontalLL.addView(ponitBetCtrLL);

							// stats tile
							LinearLayout statsCtrLL = new LinearLayout(container.getContext());
							statsCtrLL.setClickable(true);
							statsCtrLL.setLayoutParams(commonParams);
							statsCtrLL.setOrientation(LinearLayout.VERTICAL);
							statsCtrLL.setGravity(Gravity.CENTER);
							statsCtrLL.setBackgroundResource(R.drawable.stats_tile2x);

							statsCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Set before the activity starts, for the same static hand-off
									// as the leaderboard tile.
									MatchStatsActivity.matchId = matchId;
									Intent i = new Intent(getActivity().getApplicationContext(), MatchStatsActivity.class);
									getActivity().startActivity(i);
								}
							});

							LinearLayout statsDescCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams statsDescCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

							statsDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(3);
							statsDescCtrLL.setLayoutParams(statsDescCtrLLp);
							statsDescCtrLL.setOrientation(LinearLayout.VERTICAL);
							statsDescCtrLL.setGravity(Gravity.BOTTOM);

							TextView statsTextView = new TextView(container.getContext());
							statsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							statsTextView.setGravity(Gravity.CENTER);
							statsTextView.setText("Stats");
							statsTextView.setTypeface(font);
							statsTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							statsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							statsDescCtrLL.addView(statsTextView);

							TextView statsStaticTextView = new TextView(container.getContext());
							statsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							statsStaticTextView.setText("Accuracy: " + accuracy + "%");
							statsStaticTextView.setGravity(Gravity.CENTER);
							statsStaticTextView.setTypeface(font);
							statsStaticTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							statsStaticTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							statsDescCtrLL.addView(statsStaticTextView);
							statsCtrLL.addView(statsDescCtrLL);
							firstHorizontalLL.addView(statsCtrLL);
							mainPalyContainerLL.addView(firstHorizontalLL);

							// bets, three per row
							if (betsJsonArray.length() > 0) {

								int betCount = betsJsonArray.length();
								int playBetCountIndex = 0;
								int rowCount = 0;
								int inerLoopVal = 3; // default loop value
								int flag = 0;

								// Rows needed for three tiles per row. Example: 7 bets give 7 / 3
								// = 2 full rows plus one more, so rowCount is 3 and flag is 1. 6
								// bets give exactly 2 rows and flag stays 0.
								if ((betCount % 3) != 0) {
									rowCount = (betCount / 3) + 1;
									flag = 1;
								} else {
									rowCount = (betCount / 3);
								}

								for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

									// Horizontal Layout for bets
									playBetsHorizontalLL = new LinearLayout(container.getContext());
									// Only the final row of an uneven count is shortened to the
									// bets that are left. Example: with 7 bets, playBetCountIndex
									// is 6 when the third row starts, so that row holds 7 - 6 = 1
									// tile. inerLoopVal is never reset, which is fine only because
									// this is the last row.
									if (flag == 1 && (rowIndex + 1) == rowCount) {
										inerLoopVal = betCount - playBetCountIndex;
									}

									LinearLayout.LayoutParams playBetsHorizontalLLp = new LinearLayout.LayoutParams(
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
											android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

									playBetsHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
									playBetsHorizontalLLp.setMargins(UtilityClass.dynamicScalingForWidth(4), 0,
											UtilityClass.dynamicScalingForWidth(4),
											UtilityClass.dynamicScalingForWidth(4));

									playBetsHorizontalLL.setLayoutParams(playBetsHorizontalLLp);

									for (int j = 0; j < inerLoopVal; j++) {
										try {
											JSONObject playBetDataObj = betsJsonArray
													.getJSONObject(playBetCountIndex);
											String ques = playBetDataObj.getString("question");
											String status = playBetDataObj.getString("status");

											singlePlayBetCtrLL = new LinearLayout(container.getContext());
											singlePlayBetCtrLL.setClickable(true);
											// The last tile of a row skips setMargins. Because
											// commonParams is shared, that tile still carries the
											// right margin that the earlier tiles set.
											if (!(j == (inerLoopVal - 1))) {
												commonParams.setMargins(0, 0,
														UtilityClass.dynamicScalingForWidth(4), 0);
											}
											singlePlayBetCtrLL.setLayoutParams(commonParams);
											singlePlayBetCtrLL.setOrientation(LinearLayout.VERTICAL);

											// The listener reads the bet again from betsJsonArray
											// at tap time instead of capturing playBetDataObj. It
											// therefore depends on betsJsonArray and the view tree
											// still matching when the tap happens.
											singlePlayBetCtrLL.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													try {
														LinearLayout parent = (LinearLayout) v.getParent();
														LinearLayout superParent = (LinearLayout) parent
																.getParent();
														// The tapped tile's bet index is rebuilt from the
														// view tree: the row's position in
														// mainPalyContainerLL times three, plus the tile's
														// place within its row. The karma, leaderboard and
														// stats row sits ahead of the bet rows as child 0,
														// so the first bet row is child 1. Example: the
														// third tile of the second bet row is child 2 of row
														// child 2, giving 2*3 + 2 = 8, and 8 - 3 = bet 5.
														// This holds only while every row before the last
														// has exactly three tiles and nothing else is added
														// to mainPalyContainerLL ahead of the bet rows.
														int childIndex = superParent.indexOfChild(parent) * 3;
														childIndex += parent.indexOfChild(v);

														// minus 3 for the tile row added ahead of the bet rows
														JSONObject playBetDataObj = betsJsonArray
																.getJSONObject(childIndex - 3);
														String status = playBetDataObj.getString("status");
														Intent newIntent;

														// Only the four statuses "played", "won"/"lost",
														// "open" and "closed" open a screen. Any other
														// status value makes the tap do nothing.
														if (status.equals("played")) {
															// show placed bets page
															PlacedBetActivity.id = playBetDataObj
																	.getString("id");
															newIntent = new Intent(getActivity().getBaseContext(),
																	PlacedBetActivity.class);
															getActivity().startActivity(newIntent);

														} else if (status.equals("won")
																|| status.equals("lost")) {
															// show result bets page
															ResultBetActivity.id = playBetDataObj.getString("id");
															newIntent = new Intent(getActivity().getBaseContext(),
																	ResultBetActivity.class);
															getActivity().startActivity(newIntent);

														} else if (status.equals("open")) {
															// show bet screen
															PlayBetActivity.id = playBetDataObj.getString("id");
															// The dialog is created and shown here and handed to
															// PlayBetActivity through a static field. It is
															// shown before startActivity so it is on screen
															// during the switch.
															PlayBetActivity.playProgressDialog = new ProgressDialog(
																	getActivity());
															PlayBetActivity.playProgressDialog
																	.setMessage("Loading....");
															PlayBetActivity.playProgressDialog.show();

															newIntent = new Intent(getActivity(),
																	PlayBetActivity.class);
															getActivity().startActivity(newIntent);

														} else if (status.equals("closed")) {
															// show bet screen (closed)
															PlayBetActivity.id = playBetDataObj.getString("id");
															PlayBetActivity.playProgressDialog = new ProgressDialog(
																	getActivity());
															PlayBetActivity.playProgressDialog
																	.setMessage("Loading....");
															PlayBetActivity.playProgressDialog.show();
															// isClosed is written only in this branch. The open
															// branch above does not touch it.
															PlayBetActivity.isClosed = true;

															newIntent = new Intent(getActivity(),
																	PlayBetActivity.class);
															getActivity().startActivity(newIntent);

														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											});

											// Question Text Area
											TextView betQuesText = new TextView(container.getContext());
											LinearLayout.LayoutParams betQuesTextp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

											betQuesText.setPadding(UtilityClass.dynamicScalingForWidth(5),
													UtilityClass.dynamicScalingForWidth(10),
													UtilityClass.dynamicScalingForWidth(5), 0);
											betQuesText.setGravity(Gravity.CENTER_HORIZONTAL);
											betQuesText.setText(ques);
											// Two lines at most. With TruncateAt.END, longer
											// questions are cut with an ellipsis on the second
											// line.
											betQuesText.setMaxLines(2);

											// Closed bets use the expired text colour. Every other
											// status uses white. Shadow, ellipsis and font are the
											// same in both branches.
											if (status.equals("closed")) {

												betQuesText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												betQuesText.setEllipsize(TextUtils.TruncateAt.END);
												betQuesText.setTypeface(fontBold);
												betQuesText.setTextColor(container.getContext().getResources()
														.getColor(R.color.expired_bet_text_clr));
											} else {

												betQuesText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												betQuesText.setEllipsize(TextUtils.TruncateAt.END);
												betQuesText.setTypeface(fontBold);
												betQuesText.setTextColor(container.getContext().getResources()
														.getColor(R.color.white));

											}

											betQuesText
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources().getDimension(
																	R.dimen.play_fragement_14));
											betQuesText.setLayoutParams(betQuesTextp);
											singlePlayBetCtrLL.addView(betQuesText);

											// Set Background Image
											if (status.equals("open")) {
												singlePlayBetCtrLL.setBackgroundResource(R.drawable.open_bet_tile2x);
												
											} else if (status.equals("played")) {
												singlePlayBetCtrLL.setBackgroundResource(
														R.drawable.placed_bet_tile2x);
												
											} else if (status.equals("closed")) {
												singlePlayBetCtrLL.setBackgroundResource(R.drawable.expired_bet_tile2x);
												
											} else if (status.equals("won")) {

												// "user_wager" is required only for settled bets. If
												// it is absent, the exception is thrown before
												// addView, so this tile is left out of the row.
												String runWager = playBetDataObj.getString("user_wager");

												LinearLayout resultBetCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

												resultBetCtrLL.setGravity(Gravity.BOTTOM);
												resultBetCtrLL.setLayoutParams(resultBetCtrLLp);
												resultBetCtrLL.setOrientation(LinearLayout.VERTICAL);

												LinearLayout resultBetChildCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetChildCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												resultBetChildCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
												resultBetChildCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
												resultBetChildCtrLL.setLayoutParams(resultBetChildCtrLLp);
												resultBetChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);

												ImageView wonImg = new ImageView(container.getContext());
												LinearLayout.LayoutParams wonImgp = new LinearLayout.LayoutParams(
														UtilityClass.dynamicScalingForWidth(10),
														UtilityClass.dynamicScalingForWidth(10));

												wonImgp.rightMargin = UtilityClass.dynamicScalingForWidth(5);
												wonImgp.topMargin = UtilityClass.dynamicScalingForWidth(2);

												wonImg.setLayoutParams(wonImgp);
												wonImg.setBackgroundResource(R.drawable.option_correct2x);
												resultBetChildCtrLL.addView(wonImg);

												TextView wonRunText = new TextView(container.getContext());
												LinearLayout.LayoutParams wonRunTextp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												wonRunText.setLayoutParams(wonRunTextp);
												wonRunText.setLines(1);
												wonRunText.setText(runWager + " RUNS");
												wonRunText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												wonRunText.setTypeface(fontBold);
												wonRunText.setTextColor(container.getContext().getResources()
														.getColor(R.color.white));
												wonRunText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
														.getDimension(R.dimen.play_fragement_12));

												resultBetChildCtrLL.addView(wonRunText);
												resultBetCtrLL.addView(resultBetChildCtrLL);

												singlePlayBetCtrLL.setBackgroundResource(R.drawable.result_bet_tile2x);
												singlePlayBetCtrLL.addView(resultBetCtrLL);

											} else if (status.equals("lost")) {

												String runWager = playBetDataObj.getString("user_wager");

												LinearLayout resultBetCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

												resultBetCtrLL.setGravity(Gravity.BOTTOM);
												resultBetCtrLL.setLayoutParams(resultBetCtrLLp);
												resultBetCtrLL.setOrientation(LinearLayout.VERTICAL);

												LinearLayout resultBetChildCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetChildCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												resultBetChildCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
												resultBetChildCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
												resultBetChildCtrLL.setLayoutParams(resultBetChildCtrLLp);
												resultBetChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);

												ImageView lostImg = new ImageView(container.getContext());
												LinearLayout.LayoutParams lostImgp = new LinearLayout.LayoutParams(
														UtilityClass.dynamicScalingForWidth(10),
														UtilityClass.dynamicScalingForWidth(10));

												lostImgp.rightMargin = UtilityClass.dynamicScalingForWidth(5);
												lostImgp.topMargin = UtilityClass.dynamicScalingForWidth(2);

												lostImg.setLayoutParams(lostImgp);
												lostImg.setBackgroundResource(R.drawable.option_wrong2x);

												resultBetChildCtrLL.addView(lostImg);

												TextView lostRunText = new TextView(container.getContext());
												LinearLayout.LayoutParams lostRunTextp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												lostRunText.setLayoutParams(lostRunTextp);
												lostRunText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												lostRunText.setLines(1);
												lostRunText.setText(runWager + " RUNS");
												lostRunText.setTypeface(fontBold);
												lostRunText.setTextColor(container.getContext().getResources()
														.getColor(R.color.white));
												lostRunText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
														.getDimension(R.dimen.play_fragement_12));

												resultBetChildCtrLL.addView(lostRunText);
												resultBetCtrLL.addView(resultBetChildCtrLL);

												singlePlayBetCtrLL.setBackgroundResource(R.drawable.result_bet_tile2x);
												singlePlayBetCtrLL.addView(resultBetCtrLL);

											}

											playBetsHorizontalLL.addView(singlePlayBetCtrLL);
											playBetCountIndex++;
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
									mainPalyContainerLL.addView(playBetsHorizontalLL);
								}

							} else { // if no bets available
								TextView noQuesInfoText = new TextView(container.getContext());
								noQuesInfoText.setText("No Question for this Match");
								noQuesInfoText.setTextColor(
										container.getContext().getResources().getColor(R.color.scoreColor));
								noQuesInfoText.setShadowLayer(1, 0, 1,
										container.getContext().getResources().getColor(R.color.white));
								noQuesInfoText.setTypeface(font);
								noQuesInfoText.setGravity(Gravity.CENTER);
								noQuesInfoText.setTextSize(getResources().getDimension(R.dimen.size_16));
								// This pixel-unit call is the size in effect. It replaces the size
								// set on the line before.
								noQuesInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_16));
								mainPalyContainerLL.addView(noQuesInfoText);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (PlayFragmentActivity.isActive == 2) {
						/*********************** buzz layout page ***********************************/
						Log.i("page222222", "FROM SERVER ----------------------------");
						matchesProgressBar.setVisibility(View.VISIBLE);

						// These views come from the static playInfoview rather than from this
						// task's result. That layout must already be inflated when the buzz page
						// is built.
						LinearLayout matchNameCtrLL = (LinearLayout) playInfoview.findViewById(R.id.match_name_ctr);
						LinearLayout.LayoutParams matchNameCtrLLp = new LinearLayout.LayoutParams(
								android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
								android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

						matchNameCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
						matchNameCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(5);
						matchNameCtrLL.setLayoutParams(matchNameCtrLLp);

						LinearLayout matchNameAndBuzzDescCtrLL = (LinearLayout) playInfoview.findViewById(R.id.match_name_ctr);
						LinearLayout.LayoutParams matchNameAndBuzzDescCtrLLp = new LinearLayout.LayoutParams(
								android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
								android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

						matchNameAndBuzzDescCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5));
						matchNameAndBuzzDescCtrLL.setLayoutParams(matchNameAndBuzzDescCtrLLp);

						ImageView followImageCheckboxImageView = (ImageView) playInfoview
								.findViewById(R.id.follow_check_box_img);
						LinearLayout.LayoutParams followImageCheckboxImageViewp = new LinearLayout.LayoutParams(
								UtilityClass.dynamicScalingForWidth(18), UtilityClass.dynamicScalingForWidth(18));

						followImageCheckboxImageViewp.rightMargin = UtilityClass.dynamicScalingForWidth(3);
						followImageCheckboxImageView.setLayoutParams(followImageCheckboxImageViewp);

						TextView folloStaticText = (TextView) playInfoview.findViewById(R.id.follow_static_text);
						folloStaticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
						folloStaticText.setTypeface(fontBold);
						folloStaticText.setTextColor(getActivity().getResources().getColor(R.color.white));
						folloStaticText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.scoreColor));

						moreBuzzContainerLL = (LinearLayout) playInfoview.findViewById(R.id.more_buzz_ctr);
						// Clears items left from an earlier load, so a rebuild does not stack old
						// extra-buzz entries.
						moreBuzzContainerLL.removeAllViews();

						loadingProgressBar = (ProgressBar) playInfoview.findViewById(R.id.buzz_more_progress_bar);
						// container for all buzz cards
						LinearLayout matchBuzzCommentCtrLL = (LinearLayout) playInfoview
								.findViewById(R.id.match_buzz_comment_ctr);
						LinearLayout friendsFollowedCtrLL = (LinearLayout) playInfoview
								.findViewById(R.id.friends_followed_ctr);

						LinearLayout.LayoutParams friendsFollowedCtrLLp = new LinearLayout.LayoutParams(
								android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
								android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

						friendsFollowedCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
						friendsFollowedCtrLL.setLayoutParams(friendsFollowedCtrLLp);

						// Set before the JSON is parsed, so the friends row stays tappable even
						// when the parsing below fails.
						friendsFollowedCtrLL.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								RallyFriendsActivity.id = matchId;
								RallyFriendsActivity.type = "match";
								Intent i = new Intent(
										getActivity().getApplicationContext(), RallyFriendsActivity.class);
								getActivity().startActivity(i);
							}
						});

						try {

							JSONObject playInfoJsonObject = (JSONObject) result[0];
							playInfoJsonDataObject = playInfoJsonObject.getJSONObject("data");
							buzzJsonArray = playInfoJsonDataObject.getJSONArray("buzz");

							userJsonObj = playInfoJsonDataObject.getJSONObject("user");

							String matchType = playInfoJsonDataObject.getString("type");
							String isCheckin = playInfoJsonDataObject.getString("isCheckin");

							String team1Name = playInfoJsonDataObject.getString("team1Name");
							String team2Name = playInfoJsonDataObject.getString("team2Name");

							// The values are discarded. Each call still requires its key, and a
							// missing one aborts the buzz page at its catch.
							playInfoJsonDataObject.getString("pitchCondition");
							playInfoJsonDataObject.getString("pitchDesc");
							playInfoJsonDataObject.getString("countdown");

							playInfoJsonDataObject.getString("weatherCondition");
							playInfoJsonDataObject.getString("weatherDesc");
							playInfoJsonDataObject.getString("temperature");

							String matchTag = playInfoJsonDataObject.getString("matchTag");

							JSONArray matchTagsJsonArray = playInfoJsonDataObject.getJSONArray("tags");
							JSONArray matchFriendsListJsonArray = playInfoJsonDataObject.getJSONArray("friends");
							String totalCheckins = playInfoJsonDataObject.getString("totalCheckins");
							userJsonObj.getString("photo");
							userJsonObj.getString("name");

							// initialize with the number of comments available
							isLikedArray = new boolean[buzzJsonArray.length()];
							isDislikedArray = new boolean[buzzJsonArray.length()];

							isLikedPreviousArray = new boolean[buzzJsonArray.length()];
							isdislikedPreviousArray = new boolean[buzzJsonArray.length()];

							// new comment by hash tag
							LinearLayout commentHashTagCtrLL = (LinearLayout) playInfoview
									.findViewById(R.id.new_comment_by_hash_tag);
							LinearLayout.LayoutParams commentHashTagCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

							commentHashTagCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
							commentHashTagCtrLL.setLayoutParams(commentHashTagCtrLLp);
							commentHashTagCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(6),
									UtilityClass.dynamicScalingForWidth(6),
									UtilityClass.dynamicScalingForWidth(6),
									UtilityClass.dynamicScalingForWidth(6));
							commentHashTagCtrLL.setClickable(true);
							commentHashTagCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// passing the required information to the comment page
									New_NewcommentpostActivity.friendJsonArray = matchFriendsListJsonArray;
									New_NewcommentpostActivity.tagJsonArray = matchTagsJsonArray;
									New_NewcommentpostActivity.hashTag = matchTag;
									New_NewcommentpostActivity.matchId = matchId;
									Intent newIntent = new Intent(getActivity().getBaseContext(),
											New_NewcommentpostActivity.class);
									getActivity().startActivity(newIntent);
								}
							});

							TextView viewCountsStaticTextView = (TextView) playInfoview
									.findViewById(R.id.view_count_static_text);
							viewCountsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_12));
							viewCountsStaticTextView.setTypeface(font);
							viewCountsStaticTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							TextView hashTagStaticTextView = (TextView) playInfoview
									.findViewById(R.id.hash_tag_static_text);
							hashTagStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_12));
							hashTagStaticTextView.setTypeface(font);
							hashTagStaticTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							// match tag name
							TextView matchTagNameTextView = (TextView) playInfoview.findViewById(R.id.match_tag);
							matchTagNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_20));
							matchTagNameTextView.setText("#" + matchTag);
							matchTagNameTextView.setTypeface(fontBold);
							matchTagNameTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							// number of check-ins
							TextView matchFriendsFollowCountTextView = (TextView) playInfoview
									.findViewById(R.id.friends_follow_count);
							matchFriendsFollowCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_25));
							matchFriendsFollowCountTextView.setText(totalCheckins);
							matchFriendsFollowCountTextView.setTypeface(fontBold);
							matchFriendsFollowCountTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							// heading for team1 vs team2
							TextView matchNameTextView = (TextView) playInfoview.findViewById(R.id.match_name);
							matchNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_25_name));
							matchNameTextView.setText(team1Name + " vs " + team2Name);
							matchNameTextView.setTypeface(fontBold);
							matchNameTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							followBtnCtrLL = (LinearLayout) playInfoview.findViewById(R.id.follow_btn_ctr);
							followBtnCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3),
									UtilityClass.dynamicScalingForWidth(2),
									UtilityClass.dynamicScalingForWidth(3),
									UtilityClass.dynamicScalingForWidth(2));

							followBtnMainCtrLL = (LinearLayout) playInfoview.findViewById(R.id.follow_btn_main_ctr);

							// The follow button is removed when the user has already checked in or
							// the match is completed. isCheckin must be an integer string after
							// trimming. Any other text throws NumberFormatException and aborts the
							// rest of the buzz page, including the buzz cards.
							if (Integer.parseInt(isCheckin.trim()) == 1 || matchType.equals("completed")) {
								followBtnMainCtrLL.removeAllViews();
							}

							// checks the user in to the match
							followBtnCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										// Posts the api key, the user token and the match id as a
										// form. Only a reply whose "status" is exactly "success"
										// removes the follow button. Any other status, an empty
										// entity or an exception leaves it in place, and the
										// exception is only printed.
										final HttpClient httpclient = new DefaultHttpClient();
										final HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "match/checkin");
										try {
											// Add your data
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

											nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("match_id", matchId));

											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

											// Execute HTTP Post Request in the background
											new AsyncTask<Void, Void, String>() {
												@Override
												protected String doInBackground(Void... params) {
													try {
														HttpResponse resp = httpclient.execute(httppost);

														// getting the response
														HttpEntity resEntity = resp.getEntity();

														if (resEntity != null) {
															String checkinResponse = EntityUtils.toString(resEntity);

															JSONObject checkinJsonObj = new JSONObject(checkinResponse);

															return checkinJsonObj.getString("status");
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
													return null;
												}

												@Override
												protected void onPostExecute(String checkinStatus) {
													if ("success".equals(checkinStatus)) {
														followBtnMainCtrLL.removeAllViews();
													}
												}
											}.execute();

										} catch (Exception e) {
											e.printStackTrace();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

							// One pass over the buzz items. Each failure is caught per item, so
							// one bad entry does not stop the others.
							if (buzzJsonArray.length() > 0) {
								for (int buzzIndex = 0; buzzIndex < buzzJsonArray.length(); buzzIndex++) {
									try {
										JSONObject buzzDataObj = buzzJsonArray.getJSONObject(buzzIndex);

										if (buzzDataObj != null) {
											// obtain the last comment time
											if ((buzzIndex + 1) == buzzJsonArray.length()) {
												lastChildTime = buzzDataObj
														.getString("datetime");
											}

											// common type parameter
											String type = buzzDataObj.getString("type");
											LinearLayout buzzCtrLL = new LinearLayout(container.getContext());
											LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

											buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
											buzzCtrLL.setLayoutParams(buzzCtrLLp);

											// Only "comment" items become cards. likersJsonArray
											// and dislikersJsonArray are overwritten for every
											// comment and end up holding the last comment's lists.
											if (type.equals("comment")) {
												likersJsonArray = buzzDataObj.getJSONArray("likers");
												dislikersJsonArray = buzzDataObj.getJSONArray("dislikers");

												buzzCtrLL.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														// The tapped card's position in its parent is read
														// as its index in buzzJsonArray. This holds only
														// while that parent contains just these cards, in
														// array order. Buzz items whose type is not
														// "comment" add no view. The loop opens nothing when
														// the position is past the end of the array.
														LinearLayout parent = (LinearLayout) v.getParent();
														int childIndex = parent.indexOfChild(v);

														for (int i = 0; i < buzzJsonArray.length(); i++) {
															if (childIndex == i) {
																try {
																	JSONObject buzzDataObj = buzzJsonArray
																			.getJSONObject(i);
																	if (buzzDataObj != null) {
																		// open the replies of this comment
																		ReplyPostActivity.id = buzzDataObj.getString("commentId");
																		ReplyPostActivity.loginUserJsonObject = userJsonObj;
																		ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(
																				getActivity());
																		ReplyPostActivity.postReplyProgressDialog
																				.setMessage("Loading....");
																		ReplyPostActivity.postReplyProgressDialog.show();
																		Intent newIntent = new Intent(getActivity().getBaseContext(),
																				ReplyPostActivity.class);
																		newIntent.putExtra("ReplyPostActivityCommentId", ReplyPostActivity.id);
																		newIntent.putExtra("loginUserJsonObject", userJsonObj.toString());
																		getActivity().startActivity(newIntent);
																	}
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
														}

													}
												});

												// send to make the comment card
												BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
												BuzzCardsCreater.userJsonObj = userJsonObj;
												matchBuzzCommentCtrLL
														.addView(new BuzzCardsCreater(getActivity())
																.createCommentCard(buzzJsonArray, buzzIndex));
											} // end of type comment
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else {
								// if no buzz available
								TextView noItemTxt = new TextView(container.getContext());
								noItemTxt.setText("Be the first to start a conversation.");
								noItemTxt.setPadding(UtilityClass.dynamicScalingForWidth(5),
										UtilityClass.dynamicScalingForWidth(5),
										UtilityClass.dynamicScalingForWidth(5),
										UtilityClass.dynamicScalingForWidth(5));
								noItemTxt.setTypeface(font, Typeface.BOLD_ITALIC);
								noItemTxt.setTextColor(container.getContext().getResources().getColor(R.color.white));
								noItemTxt.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
								noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
								matchBuzzCommentCtrLL.addView(noItemTxt);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						/*********************** end here ***********************************/
					} else if (PlayFragmentActivity.isActive == 3) {
						Log.i("page3333", "FROM SERVER ----------------------------");
						matchesProgressBar.setVisibility(View.VISIBLE);

						Display display = getActivity().getWindowManager()
								.getDefaultDisplay();
						int newWidth = display.getWidth();
						// Same three-across sizing as the bets page, but with a wider scaled gap.
						// Example: 720 px with a 30 px gap gives 230 px per tile. commonCardSize
						// below repeats this value for the innings and squad cards.
						int commonSize = (newWidth - UtilityClass.dynamicScalingForWidth(30)) / 3;
						LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(
								commonSize, commonSize);

						try {

							JSONObject scorecardJsonObject = (JSONObject) result[0];
							// Anything but "success" builds no scorecard page. The progress bar
							// and dialog are still handled after this method's outer block.
							String status = scorecardJsonObject.getString("status");

							if (status.equals("success")) {

								LayoutInflater inflater = getActivity().getLayoutInflater();
								// Inflated with a null parent, so the root element's layout_
								// attributes in the XML are not applied. The view gets its layout
								// params only when it is added to mainPalyContainerLL.
								View scorecardView = inflater.inflate(
										R.layout.score_card_layout, null);

								TextView battingStaticTextView = (TextView) scorecardView
										.findViewById(R.id.batting_static_text);
								battingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										getResources().getDimension(R.dimen.play_fragement_10));
								battingStaticTextView.setTypeface(font);
								battingStaticTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));

								TextView bowlingStaticTextView = (TextView) scorecardView
										.findViewById(R.id.bowling_static_text);
								bowlingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										getResources().getDimension(R.dimen.play_fragement_10));
								bowlingStaticTextView.setTypeface(font);
								bowlingStaticTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));

								TextView ballByBallStaticTextView = (TextView) scorecardView
										.findViewById(R.id.ball_by_ball_static_text);
								ballByBallStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										getResources().getDimension(R.dimen.play_fragement_10));
								ballByBallStaticTextView.setTypeface(font);
								ballByBallStaticTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));

								// Analysis pages static text
								TextView runsAnalysisTextView = (TextView) scorecardView
										.findViewById(R.id.runs_analysis_static_text);
								runsAnalysisTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimension(R.dimen.play_fragement_10));
								runsAnalysisTextView.setTypeface(fontBold);
								runsAnalysisTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

								TextView manhattanStaticTextView = (TextView) scorecardView.findViewById(R.id.manhattan_static_text);
								manhattanStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
								manhattanStaticTextView.setTypeface(fontBold);
								manhattanStaticTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

								TextView wagonWheelsStaticTextView = (TextView) scorecardView.findViewById(R.id.wagon_wheels_static_text);
								wagonWheelsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
								wagonWheelsStaticTextView.setTypeface(fontBold);
								wagonWheelsStaticTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

								JSONObject scorecardJsonDataObject = scorecardJsonObject
										.getJSONObject("data");

								// match start time, given in CST
								String startTime = scorecardJsonDataObject.getString("start_time");
								SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								TimeZone timeZone = TimeZone.getTimeZone("CST");
								sdf1.setTimeZone(timeZone);
								// The start time is read as "yyyy-MM-dd HH:mm:ss" in the zone Java
								// resolves for the three-letter ID "CST". This happens before
								// has_scorecard is checked, so a missing or unparsable start_time
								// throws and stops both the scorecard and the countdown. Nothing
								// is added to the page in that case.
								long millis = sdf1.parse(startTime).getTime();

								// Any has_scorecard value other than "no" builds the full
								// scorecard. Only "no" shows the countdown.
								if (!scorecardJsonDataObject
										.getString("has_scorecard").equals("no")) {

									// widths for columns
									TextView textRWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_r); 
									textRWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams textRWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									textRWidth20TextView.setLayoutParams(textRWidth20TextViewp);

									TextView textBWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_b);
									textBWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams textBWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									textBWidth20TextView.setLayoutParams(textBWidth20TextViewp);

									TextView text4SWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_4s); 
									text4SWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams text4SWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									text4SWidth20TextView.setLayoutParams(text4SWidth20TextViewp);

									TextView text6SWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_6s);
									text6SWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams text6SWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									text6SWidth20TextView.setLayoutParams(text6SWidth20TextViewp);

									TextView textWidth40TextView = (TextView) scorecardView.findViewById(R.id.text_width_60);
									textWidth40TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams textWidth40TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									textWidth40TextView.setLayoutParams(textWidth40TextViewp);

									TextView bowlingTextOWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_0);
									bowlingTextOWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextOWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextOWidth20TextView.setLayoutParams(bowlingTextOWidth20TextViewp);

									TextView bowlingTextMWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_m);
									bowlingTextMWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextMWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextMWidth20TextView.setLayoutParams(bowlingTextMWidth20TextViewp);

									TextView bowlingTextRWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_r);
									bowlingTextRWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextRWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextRWidth20TextView.setLayoutParams(bowlingTextRWidth20TextViewp);

									TextView bowlingTextWickWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_w);
									bowlingTextWickWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextWickWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextWickWidth20TextView.setLayoutParams(bowlingTextWickWidth20TextViewp);

									TextView bowlingTextEcoWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_60_eco);
									bowlingTextEcoWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextEcoWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextEcoWidth20TextView.setLayoutParams(bowlingTextEcoWidth20TextViewp);

									// which extra pages are available for this match
									String wagonWheels = scorecardJsonDataObject.getString("wagon_wheels");
									String runRates = scorecardJsonDataObject.getString("run_rates");
									String manhattans = scorecardJsonDataObject.getString("manhattans");
									String squad1 = scorecardJsonDataObject.getString("squad1");
									String squad2 = scorecardJsonDataObject.getString("squad2");
									String fullScorecard = scorecardJsonDataObject.getString("full_scorecard");
									JSONArray inningsJsonArray = scorecardJsonDataObject.getJSONArray("innings");
									JSONObject teamsJsonObjects = scorecardJsonDataObject.getJSONObject("teams");

									// batting team
									JSONObject battingTeam = teamsJsonObjects.getJSONObject("batting");
									// In this block, team1 is the batting team and team2 is the
									// bowling team by "code". The squad labels below use these
									// codes.
									String team1Name = battingTeam.getString("code");
									String team1FlagImagePath = battingTeam.getString("photo");
									String battingTeamScore = battingTeam.getString("score");
									TextView battingTeamScoreTextView = (TextView) scorecardView.findViewById(R.id.batting_team_score);
									battingTeamScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									battingTeamScoreTextView.setText(team1Name + " " + battingTeamScore);
									battingTeamScoreTextView.setTypeface(fontBold);

									// bowling team
									JSONObject bowlingTeam = teamsJsonObjects.getJSONObject("bowling");
									String team2Name = bowlingTeam.getString("code");
									String bowlingTeamScore = bowlingTeam.getString("score");
									TextView bowlingTeamScoreTextView = (TextView) scorecardView.findViewById(R.id.bowling_team_score);
									bowlingTeamScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									bowlingTeamScoreTextView.setText(team2Name + " " + bowlingTeamScore);
									bowlingTeamScoreTextView.setTypeface(fontBold);

									ImageView team1FlagImage = (ImageView) scorecardView.findViewById(R.id.team1_flag_img);
									LinearLayout.LayoutParams team1FlagImagep = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(36), UtilityClass.dynamicScalingForWidth(18));
									team1FlagImage.setLayoutParams(team1FlagImagep);
									// An empty photo path shows the gray jersey drawable.
									// Otherwise the image loader gets the same drawable as its
									// placeholder at 36 x 18 scaled pixels.
									if (!team1FlagImagePath.equals("")) {
										imageLoader.DisplayImage(team1FlagImagePath, team1FlagImage,
												UtilityClass.dynamicScalingForWidth(36),
												UtilityClass.dynamicScalingForWidth(18), R.drawable.jersey_gray2x);
									} else {
										team1FlagImage.setBackgroundResource(R.drawable.jersey_gray2x);
									}

									String team2FlagImagePath = bowlingTeam.getString("photo");
									ImageView team2FlagImage = (ImageView) scorecardView.findViewById(R.id.team2_flag_img);
									LinearLayout.LayoutParams team2FlagImagep = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(36), UtilityClass.dynamicScalingForWidth(18));
									team2FlagImage.setLayoutParams(team2FlagImagep);
									if (!team2FlagImagePath.equals("")) {
										imageLoader.DisplayImage(team2FlagImagePath, team2FlagImage,
												UtilityClass.dynamicScalingForWidth(36),
												UtilityClass.dynamicScalingForWidth(18), R.drawable.jersey_gray2x);
									} else {
										team2FlagImage.setBackgroundResource(R.drawable.jersey_gray2x);
									}

									if (wagonWheels.equals("yes")) {
										LinearLayout wagonWheelsCtrLL = (LinearLayout) scorecardView.findViewById(R.id.wagon_wheels_ctr);
										// commonParams is shared by the wagon-wheel, run-rate and
										// manhattan tiles. The run-rate tile sets no margin of its
										// own and shows whatever margin the wagon-wheel step left
										// on the object.
										commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
										wagonWheelsCtrLL.setLayoutParams(commonParams);
										wagonWheelsCtrLL.setVisibility(View.VISIBLE);
										wagonWheelsCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												WagonWheelsActivity.matchId = matchId;
												Intent newIntent = new Intent(getActivity().getBaseContext(), WagonWheelsActivity.class);
												newIntent.putExtra("WagonWheelsActivityMatchId", matchId);
												getActivity().startActivity(newIntent);
											}
										});
									}

									if (runRates.equals("yes")) {
										LinearLayout runRatesCtrLL = (LinearLayout) scorecardView.findViewById(R.id.runs_analysis_ctr);
										runRatesCtrLL.setLayoutParams(commonParams);
										runRatesCtrLL.setVisibility(View.VISIBLE);
										runRatesCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												ScorecardAnalysisActivity.matchId = matchId;
												Intent newIntent = new Intent(getActivity().getBaseContext(), ScorecardAnalysisActivity.class);
												newIntent.putExtra("ScorecardAnalysisActivityMatchId", matchId);
												getActivity().startActivity(newIntent);
											}
										});
									}

									if (manhattans.equals("yes")) {
										LinearLayout manhattansCtrLL = (LinearLayout) scorecardView.findViewById(R.id.manhattans_ctr);
										commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
										manhattansCtrLL.setLayoutParams(commonParams);
										manhattansCtrLL.setVisibility(View.VISIBLE);
										manhattansCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												ManhattansActivity.matchId = matchId;
												Intent newIntent = new Intent(getActivity().getBaseContext(), ManhattansActivity.class);
												newIntent.putExtra("ManhattansActivityMatchId", matchId);
												getActivity().startActivity(newIntent);
											}
										});
									}

									// row of scorecard and squad cards
									LinearLayout inningsScorecardMainCtrLL = (LinearLayout) scorecardView
											.findViewById(R.id.innings_scorecard_ctr);

									int commonCardSize = (newWidth - UtilityClass.dynamicScalingForWidth(30)) / 3;
									LinearLayout.LayoutParams commonCardParams = new LinearLayout.LayoutParams(commonCardSize, commonCardSize);

									// Innings cards are added only when a full scorecard is
									// offered. The highlights list below still reads every innings
									// either way.
									if (fullScorecard.equals("yes")) {
										for (int i = 0; i < inningsJsonArray.length(); i++) {
											try {
												JSONObject inningsJsonObject = inningsJsonArray.getJSONObject(i);

												String teamName = inningsJsonObject.getString("team");

												// innings card
												LinearLayout inningsCtrLL = new LinearLayout(getActivity());
												// commonCardParams is one object shared by every
												// innings and squad card. Setting the same right
												// margin again on each card keeps them all equal.
												commonCardParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
												inningsCtrLL.setLayoutParams(commonCardParams);
												inningsCtrLL.setOrientation(LinearLayout.VERTICAL);
												inningsCtrLL.setBackgroundResource(R.drawable.icon_scorecard);
												inningsCtrLL.setClickable(true);

												inningsCtrLL.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														// The card's position among its siblings in
														// innings_scorecard_ctr is taken as its innings
														// index. Innings cards are added before the squad
														// cards, so they occupy positions 0 to n-1 only
														// while the inflated layout puts nothing in that
														// container first. A squad card never matches here
														// because it has its own listener.
														LinearLayout parent = (LinearLayout) v.getParent();
														int childIndex = parent.indexOfChild(v);
														for (int i = 0; i < inningsJsonArray.length(); i++) {
															if (childIndex == i) {
																try {
																	JSONObject inningsDataObj = inningsJsonArray.getJSONObject(i);
																	MatchInningsScorecardActivity.matchId = matchId;
																	// innings_no is read again from the array at tap
																	// time and passed on through a static field.
																	MatchInningsScorecardActivity.innings = inningsDataObj
																			.getString("innings_no");

																	MatchInningsScorecardActivity.matchInningsScorecardProgressDialog = new ProgressDialog(
																			getActivity());
																	MatchInningsScorecardActivity.matchInningsScorecardProgressDialog
																			.setMessage("Loading....");
																	MatchInningsScorecardActivity.matchInningsScorecardProgressDialog
																			.show();

																	Intent newIntent = new Intent(getActivity().getBaseContext(),
																			MatchInningsScorecardActivity.class);
																	newIntent.putExtra("MatchInningsScorecardActivityMatchId", matchId);
																	newIntent.putExtra("MatchInningsScorecardActivityInnings", MatchInningsScorecardActivity.innings);
																	getActivity().startActivity(newIntent);
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
														}
													}
												});

												// name of the Team
												LinearLayout inningsNameCtrLL = new LinearLayout(getActivity());
												LinearLayout.LayoutParams inningsNameCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

												inningsNameCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
												inningsNameCtrLL.setLayoutParams(inningsNameCtrLLp);
												inningsNameCtrLL.setOrientation(LinearLayout.VERTICAL);
												inningsNameCtrLL.setGravity(Gravity.BOTTOM);

												TextView inningsName = new TextView(getActivity());
												LinearLayout.LayoutParams inningsNamep = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												inningsName.setGravity(Gravity.CENTER_HORIZONTAL);
												// Label text is the innings team name in upper case,
												// followed by " SCORECARD".
												inningsName.setText(teamName.toUpperCase() + " SCORECARD");
												inningsName.setTypeface(fontBold);
												inningsName.setTextColor(getResources().getColor(R.color.scoreColor));
												inningsName.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
												inningsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
												inningsName.setLines(1);
												inningsName.setLayoutParams(inningsNamep);

												inningsNameCtrLL.addView(inningsName);
												inningsCtrLL.addView(inningsNameCtrLL);
												inningsScorecardMainCtrLL.addView(inningsCtrLL);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}

									// team 1 squad
									if (squad1.equals("yes")) {
										LinearLayout squad1CtrLL = new LinearLayout(getActivity());
										commonCardParams.setMargins(0,0,UtilityClass.dynamicScalingForWidth(5),0);
										squad1CtrLL.setLayoutParams(commonCardParams);
										squad1CtrLL.setOrientation(LinearLayout.VERTICAL);
										squad1CtrLL.setBackgroundResource(R.drawable.icon_squad);
										squad1CtrLL.setClickable(true);

										squad1CtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												SquadsListActivity.matchId = matchId;
												SquadsListActivity.teamId = "1";
												SquadsListActivity.squadListProgressDialog = new ProgressDialog(getActivity());
												SquadsListActivity.squadListProgressDialog.setMessage("Loading....");
												SquadsListActivity.squadListProgressDialog.show();

												Intent newIntent = new Intent(getActivity().getBaseContext(), SquadsListActivity.class);
												newIntent.putExtra("SquadsListActivityMatchId", matchId);
												newIntent.putExtra("SquadsListActivityTeamId", "1");
												getActivity().startActivity(newIntent);
											}
										});

										// Squad name
										LinearLayout squad1NameCtrLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams squad1NameCtrLLp = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

										squad1NameCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
										squad1NameCtrLL.setLayoutParams(squad1NameCtrLLp);
										squad1NameCtrLL.setOrientation(LinearLayout.VERTICAL);
										squad1NameCtrLL.setGravity(Gravity.BOTTOM);

										TextView squad1Name = new TextView(getActivity());
										LinearLayout.LayoutParams squad1Namep = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

										squad1Name.setGravity(Gravity.CENTER_HORIZONTAL);
										// Uses the batting team's code from "teams", upper-cased,
										// as the first squad label.
										squad1Name.setText(team1Name.toUpperCase() + " SQUAD");
										squad1Name.setTypeface(fontBold);

										squad1Name.setTextColor(getResources().getColor(R.color.scoreColor));
										squad1Name.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
										squad1Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										squad1Name.setLines(1);
										squad1Name.setLayoutParams(squad1Namep);

										// add the views
										squad1NameCtrLL.addView(squad1Name);
										squad1CtrLL.addView(squad1NameCtrLL);
										inningsScorecardMainCtrLL.addView(squad1CtrLL);
									}

									// team 2 squad
									if (squad2.equals("yes")) {
										LinearLayout squad2CtrLL = new LinearLayout(getActivity());

										commonCardParams.setMargins(0,0,UtilityClass.dynamicScalingForWidth(5),0);
										squad2CtrLL.setLayoutParams(commonCardParams);
										squad2CtrLL.setOrientation(LinearLayout.VERTICAL);
										squad2CtrLL.setBackgroundResource(
												R.drawable.icon_squad);
										squad2CtrLL.setClickable(true);
										squad2CtrLL.setOnClickListener(
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														SquadsListActivity.matchId = matchId;
														SquadsListActivity.teamId = "2";

														SquadsListActivity.squadListProgressDialog = new ProgressDialog(
																getActivity());
														SquadsListActivity.squadListProgressDialog
																.setMessage("Loading....");
														SquadsListActivity.squadListProgressDialog
																.show();

														Intent newIntent = new Intent(
																getActivity().getBaseContext(),
																SquadsListActivity.class);
														newIntent.putExtra("SquadsListActivityMatchId", matchId);
														newIntent.putExtra("SquadsListActivityTeamId", "2");
														getActivity().startActivity(
																newIntent);
													}
												});

										// Squad name
										LinearLayout squad2NameCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams squad2NameCtrLLp = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
										squad2NameCtrLLp.bottomMargin = UtilityClass
												.dynamicScalingForWidth(10);
										squad2NameCtrLL
												.setLayoutParams(squad2NameCtrLLp);
										squad2NameCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										squad2NameCtrLL
												.setGravity(Gravity.BOTTOM);

										TextView squad2Name = new TextView(getActivity());
										LinearLayout.LayoutParams squad2Namep = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										squad2Name.setGravity(Gravity.CENTER_HORIZONTAL);
										// Uses the bowling team's code from "teams", upper-cased,
										// as the second squad label.
										squad2Name.setText(team2Name.toUpperCase()
												+ " SQUAD");
										squad2Name.setTypeface(fontBold);
										squad2Name.setTextColor(getResources().getColor(
												R.color.scoreColor));
										squad2Name.setShadowLayer(1, 0, 1, getResources()
												.getColor(R.color.white));
										squad2Name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(R.dimen.play_fragement_10));
										squad2Name.setLines(1);
										squad2Name.setLayoutParams(squad2Namep);

										// add the views
										squad2NameCtrLL.addView(squad2Name);

										squad2CtrLL.addView(squad2NameCtrLL);

										inningsScorecardMainCtrLL.addView(squad2CtrLL);
									}

									/************************************** Mini ScoreCard View ***************************************/

									JSONObject miniScorecardJsonObject = scorecardJsonDataObject
											.getJSONObject("mini_scorecard");
									String matchStatus = miniScorecardJsonObject
											.getString("status");
									JSONArray ballByBallJsonArray = miniScorecardJsonObject
											.getJSONArray("ball_by_ball");

									JSONObject battingTeamJsonObject = miniScorecardJsonObject
											.getJSONObject("batting_team");
									// The values are discarded. Each call still requires its key
									// in batting_team.
									battingTeamJsonObject.getString("team");
									battingTeamJsonObject.getString("runs");
									battingTeamJsonObject.getString("wickets");
									battingTeamJsonObject.getString("overs");
									String battingTeamRunRate = battingTeamJsonObject
											.getString("run_rate");
									JSONArray batsmenJsonArray = battingTeamJsonObject
											.getJSONArray("batsmen");

									// The match status and current run rate are shown as strings
									// from the mini scorecard, with no formatting.
									TextView statusTextView = (TextView) scorecardView.findViewById(R.id.match_status);
									statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									statusTextView.setText(matchStatus);
									statusTextView.setTypeface(font);
									TextView runRateTextView = (TextView) scorecardView.findViewById(R.id.batting_team_run_rate);
									runRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									runRateTextView.setText("CRR: " + battingTeamRunRate);
									runRateTextView.setTypeface(font);

									// first batsman
									JSONObject battingPlayer1JsonObject = batsmenJsonArray.getJSONObject(0);

									String battingPlayer1Name = battingPlayer1JsonObject.getString("name");
									String battingPlayer1Runs = battingPlayer1JsonObject.getString("runs");
									String battingPlayer1Balls = battingPlayer1JsonObject.getString("balls");
									String battingPlayer1Fours = battingPlayer1JsonObject.getString("fours");
									String battingPlayer1Sixes = battingPlayer1JsonObject.getString("sixes");
									String battingPlayer1StrikeRate = battingPlayer1JsonObject.getString("strike_rate");

									TextView battingPlayer1NameTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_name);
									battingPlayer1NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1NameTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
									battingPlayer1NameTextView.setLayoutParams(battingPlayer1NameTextViewp);
									battingPlayer1NameTextView.setText(battingPlayer1Name);
									battingPlayer1NameTextView.setSingleLine();
									battingPlayer1NameTextView.setEllipsize(TextUtils.TruncateAt.END);
									battingPlayer1NameTextView.setTypeface(fontBold);
									battingPlayer1NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1BallsTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_balls);
									battingPlayer1BallsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1BallsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1BallsTextView.setLayoutParams(battingPlayer1BallsTextViewp);
									battingPlayer1BallsTextView.setText(battingPlayer1Balls);
									battingPlayer1BallsTextView.setTypeface(fontBold);
									battingPlayer1BallsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1RunsTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_runs);
									battingPlayer1RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1RunsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1RunsTextView.setLayoutParams(battingPlayer1RunsTextViewp);
									battingPlayer1RunsTextView.setText(battingPlayer1Runs);
									battingPlayer1RunsTextView.setTypeface(fontBold);
									battingPlayer1RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1FoursTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_4s);
									battingPlayer1FoursTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1FoursTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1FoursTextView.setLayoutParams(battingPlayer1FoursTextViewp);
									battingPlayer1FoursTextView.setText(battingPlayer1Fours);
									battingPlayer1FoursTextView.setTypeface(fontBold);
									battingPlayer1FoursTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1SixesTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_6s);
									battingPlayer1SixesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1SixesTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1SixesTextView.setLayoutParams(battingPlayer1SixesTextViewp);
									battingPlayer1SixesTextView.setText(battingPlayer1Sixes);
									battingPlayer1SixesTextView.setTypeface(fontBold);
									battingPlayer1SixesTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1RunRateTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_run_rate);
									battingPlayer1RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1RunRateTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1RunRateTextView.setLayoutParams(battingPlayer1RunRateTextViewp);
									battingPlayer1RunRateTextView.setText(battingPlayer1StrikeRate);
									battingPlayer1RunRateTextView.setTypeface(fontBold);
									battingPlayer1RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									// second batsman
									JSONObject battingPlayer2JsonObject = batsmenJsonArray.getJSONObject(1);

									String battingPlayer2Name = battingPlayer2JsonObject.getString("name");
									String battingPlayer2Runs = battingPlayer2JsonObject.getString("runs");
									String battingPlayer2Balls = battingPlayer2JsonObject.getString("balls");
									String battingPlayer2Fours = battingPlayer2JsonObject.getString("fours");
									String battingPlayer2Sixes = battingPlayer2JsonObject.getString("sixes");
									String battingPlayer2StrikeRate = battingPlayer2JsonObject.getString("strike_rate");

									TextView battingPlayer2NameTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_name);
									battingPlayer2NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2NameTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
									battingPlayer2NameTextView.setLayoutParams(battingPlayer2NameTextViewp);
									battingPlayer2NameTextView.setText(battingPlayer2Name);
									battingPlayer2NameTextView.setSingleLine();
									battingPlayer2NameTextView.setEllipsize(TextUtils.TruncateAt.END);
									battingPlayer2NameTextView.setTypeface(fontBold);
									battingPlayer2NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2BallsTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_balls);
									battingPlayer2BallsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2BallsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2BallsTextView.setLayoutParams(battingPlayer2BallsTextViewp);
									battingPlayer2BallsTextView.setText(battingPlayer2Balls);
									battingPlayer2BallsTextView.setTypeface(fontBold);
									battingPlayer2BallsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2RunsTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_runs);
									battingPlayer2RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2RunsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2RunsTextView.setLayoutParams(battingPlayer2RunsTextViewp);
									battingPlayer2RunsTextView.setText(battingPlayer2Runs);
									battingPlayer2RunsTextView.setTypeface(fontBold);
									battingPlayer2RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2FoursTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_4s);
									battingPlayer2FoursTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2FoursTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2FoursTextView.setLayoutParams(battingPlayer2FoursTextViewp);
									battingPlayer2FoursTextView.setText(battingPlayer2Fours);
									battingPlayer2FoursTextView.setTypeface(fontBold);
									battingPlayer2FoursTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2SixesTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_6s);
									battingPlayer2SixesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2SixesTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2SixesTextView.setLayoutParams(battingPlayer2SixesTextViewp);
									battingPlayer2SixesTextView.setText(battingPlayer2Sixes);
									battingPlayer2SixesTextView.setTypeface(fontBold);
									battingPlayer2SixesTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2RunRateTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_run_rate);
									battingPlayer2RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2RunRateTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2RunRateTextView.setLayoutParams(battingPlayer2RunRateTextViewp);
									battingPlayer2RunRateTextView.setText(battingPlayer2StrikeRate);
									battingPlayer2RunRateTextView.setTypeface(fontBold);
									battingPlayer2RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									// bowlers
									JSONObject bowlingTeamJsonObject = miniScorecardJsonObject
											.getJSONObject("bowling_team");
									// The value is discarded, but "team" must exist in
									// bowling_team.
									bowlingTeamJsonObject.getString("team");
									JSONArray bowlersJsonArray = bowlingTeamJsonObject
											.getJSONArray("bowlers");

									// Bowlers are optional: zero, one or two entries each fill
									// only their own row. Entries past the second are not shown.
									if (bowlersJsonArray.length() > 0) {
										JSONObject bowlingPlayer1JsonObject = bowlersJsonArray.getJSONObject(0);

										String bowlingPlayer1Name = bowlingPlayer1JsonObject.getString("name");
										String bowlingPlayer1Overs = bowlingPlayer1JsonObject.getString("overs");
										String bowlingPlayer1Maidens = bowlingPlayer1JsonObject.getString("maidens");
										String bowlingPlayer1Runs = bowlingPlayer1JsonObject.getString("runs");
										String bowlingPlayer1Wickets = bowlingPlayer1JsonObject.getString("wickets");
										String bowlingPlayer1Economy = bowlingPlayer1JsonObject.getString("economy");

										TextView bowlingPlayer1NameTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_name);
										bowlingPlayer1NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1NameTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
										bowlingPlayer1NameTextView.setLayoutParams(bowlingPlayer1NameTextViewp);
										bowlingPlayer1NameTextView.setText(bowlingPlayer1Name);
										bowlingPlayer1NameTextView.setSingleLine();
										bowlingPlayer1NameTextView.setEllipsize(TextUtils.TruncateAt.END);
										bowlingPlayer1NameTextView.setTypeface(fontBold);
										bowlingPlayer1NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1OversTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_overs);
										bowlingPlayer1OversTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1OversTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1OversTextView.setLayoutParams(bowlingPlayer1OversTextViewp);
										bowlingPlayer1OversTextView.setText(bowlingPlayer1Overs);
										bowlingPlayer1OversTextView.setTypeface(fontBold);
										bowlingPlayer1OversTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1MaidensTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_maidens);
										bowlingPlayer1MaidensTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1MaidensTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1MaidensTextView.setLayoutParams(bowlingPlayer1MaidensTextViewp);
										bowlingPlayer1MaidensTextView.setText(bowlingPlayer1Maidens);
										bowlingPlayer1MaidensTextView.setTypeface(fontBold);
										bowlingPlayer1MaidensTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1RunsTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_runs);
										bowlingPlayer1RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1RunsTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1RunsTextView.setLayoutParams(bowlingPlayer1RunsTextViewp);
										bowlingPlayer1RunsTextView.setText(bowlingPlayer1Runs);
										bowlingPlayer1RunsTextView.setTypeface(fontBold);
										bowlingPlayer1RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1WickTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_wickets);
										bowlingPlayer1WickTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1WickTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1WickTextView.setLayoutParams(bowlingPlayer1WickTextViewp);
										bowlingPlayer1WickTextView.setText(bowlingPlayer1Wickets);
										bowlingPlayer1WickTextView.setTypeface(fontBold);
										bowlingPlayer1WickTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1RunRateTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_economy);
										bowlingPlayer1RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1RunRateTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1RunRateTextView.setLayoutParams(bowlingPlayer1RunRateTextViewp);
										bowlingPlayer1RunRateTextView.setText(bowlingPlayer1Economy);
										bowlingPlayer1RunRateTextView.setTypeface(fontBold);
										bowlingPlayer1RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									}

									if (bowlersJsonArray.length() > 1) {
										JSONObject bowlingPlayer2JsonObject = bowlersJsonArray.getJSONObject(1);

										String bowlingPlayer2Name = bowlingPlayer2JsonObject.getString("name");
										String bowlingPlayer2Overs = bowlingPlayer2JsonObject.getString("overs");
										String bowlingPlayer2Maidens = bowlingPlayer2JsonObject.getString("maidens");
										String bowlingPlayer2Runs = bowlingPlayer2JsonObject.getString("runs");
										String bowlingPlayer2Wickets = bowlingPlayer2JsonObject.getString("wickets");
										String bowlingPlayer2Economy = bowlingPlayer2JsonObject.getString("economy");

										TextView bowlingPlayer2NameTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_name);
										bowlingPlayer2NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2NameTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
										bowlingPlayer2NameTextView.setLayoutParams(bowlingPlayer2NameTextViewp);
										bowlingPlayer2NameTextView.setText(bowlingPlayer2Name);
										bowlingPlayer2NameTextView.setSingleLine();
										bowlingPlayer2NameTextView.setEllipsize(TextUtils.TruncateAt.END);
										bowlingPlayer2NameTextView.setTypeface(fontBold);
										bowlingPlayer2NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2OversTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_overs);
										bowlingPlayer2OversTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2OversTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2OversTextView.setLayoutParams(bowlingPlayer2OversTextViewp);
										bowlingPlayer2OversTextView.setText(bowlingPlayer2Overs);
										bowlingPlayer2OversTextView.setTypeface(fontBold);
										bowlingPlayer2OversTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2MaidensTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_maidens);
										bowlingPlayer2MaidensTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2MaidensTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2MaidensTextView.setLayoutParams(bowlingPlayer2MaidensTextViewp);
										bowlingPlayer2MaidensTextView.setText(bowlingPlayer2Maidens);
										bowlingPlayer2MaidensTextView.setTypeface(fontBold);
										bowlingPlayer2MaidensTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2RunsTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_runs);
										bowlingPlayer2RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2RunsTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2RunsTextView.setLayoutParams(bowlingPlayer2RunsTextViewp);
										bowlingPlayer2RunsTextView.setText(bowlingPlayer2Runs);
										bowlingPlayer2RunsTextView.setTypeface(fontBold);
										bowlingPlayer2RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2WickTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_wickets);
										bowlingPlayer2WickTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2WickTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2WickTextView.setLayoutParams(bowlingPlayer2WickTextViewp);
										bowlingPlayer2WickTextView.setText(bowlingPlayer2Wickets);
										bowlingPlayer2WickTextView.setTypeface(fontBold);
										bowlingPlayer2WickTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2RunRateTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_economy);
										bowlingPlayer2RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2RunRateTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2RunRateTextView.setLayoutParams(bowlingPlayer2RunRateTextViewp);
										bowlingPlayer2RunRateTextView.setText(bowlingPlayer2Economy);
										bowlingPlayer2RunRateTextView.setTypeface(fontBold);
										bowlingPlayer2RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									}

									// ball by ball
									LinearLayout ballByBallCtrLL = (LinearLayout) scorecardView.findViewById(R.id.ball_by_ball_ctr);

									// Each ball-by-ball entry gets its own column. A failure in
									// one entry is logged and the rest are still added.
									for (int i = 0; i < ballByBallJsonArray.length(); i++) {
										try {
											String ballByBall = ballByBallJsonArray
													.getString(i);
											
											LinearLayout ballByBallChildCtrLL = new LinearLayout(
													container.getContext());
											ballByBallChildCtrLL
													.setGravity(Gravity.BOTTOM);
											LinearLayout.LayoutParams ballByBallChildCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
											// Every column but the first gets a left gap, so the
											// first column sits flush with the container edge.
											if (!(i == 0)) {
												ballByBallChildCtrLLp
														.setMargins(
																UtilityClass.dynamicScalingForWidth(8),
																0, 0, 0);
											}

											ballByBallChildCtrLL
													.setLayoutParams(ballByBallChildCtrLLp);
											ballByBallChildCtrLL
													.setOrientation(LinearLayout.VERTICAL);

											if (!(i == 0)) {
												// The result of this comparison is discarded. The
												// call still throws when the previous entry is not a
												// string, which skips this column.
												ballByBallJsonArray.getString(i - 1).equals("|");
											}

											TextView ballByballTextView = new TextView(
													container.getContext());
											LinearLayout.LayoutParams ballByballTextViewp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
											ballByballTextView.setText(ballByBall);
											ballByballTextView
													.setGravity(Gravity.RIGHT);
											ballByballTextView.setTypeface(font);
											ballByballTextView
													.setTextColor(container
															.getContext()
															.getResources()
															.getColor(
																	R.color.scoreColor));
											ballByballTextView
													.setShadowLayer(
															1,
															0,
															1,
															container
																	.getContext()
																	.getResources()
																	.getColor(
																			R.color.white));
											ballByballTextView
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.play_fragement_10));
											ballByballTextView
													.setLayoutParams(ballByballTextViewp);

											ballByBallChildCtrLL
													.addView(ballByballTextView);
											ballByBallCtrLL
													.addView(ballByBallChildCtrLL);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									// scorecardView is attached only after every field above was
									// read. Any JSONException before this point leaves the page
									// without a scorecard even though the view was inflated.
									mainPalyContainerLL.addView(scorecardView);

									// innings highlights cards
									for (int i = 0; i < inningsJsonArray.length(); i++) {
										try {

											// innings_no is read as a string and used both as the
											// large label and for the ntnString suffix.
											String inningsNo = inningsJsonArray
													.getJSONObject(i).getString("innings_no");
											System.out.println("onclick"
													+ inningsJsonArray.length());
											System.out.println("onclick"
													+ inningsNo.length());
											Log.i("inningsNo=", inningsNo);

											LinearLayout inningsMainCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams inningsMainCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

											inningsMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
											inningsMainCtrLLp
													.setMargins(
															UtilityClass.dynamicScalingForWidth(10),
															0,
															UtilityClass.dynamicScalingForWidth(10),
															UtilityClass.dynamicScalingForWidth(10));
											inningsMainCtrLL
													.setLayoutParams(inningsMainCtrLLp);
											inningsMainCtrLL
													.setBackgroundResource(R.drawable.buzz_border);
											inningsMainCtrLL.setClickable(true);
											inningsMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);

											inningsMainCtrLL
													.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															System.out.println("onclick"
																	+ inningsJsonArray.length());
															LinearLayout parent = (LinearLayout) v
																	.getParent();
															int childIndex = parent
																	.indexOfChild(v);

															for (int i = 0; i < inningsJsonArray
																	.length(); i++) {
																// Highlight cards are appended to
																// mainPalyContainerLL right after scorecardView. The
																// minus one assumes scorecardView is the only child
																// ahead of them. Example: the first highlight card
																// is child 1, which maps to innings 0. A child index
																// past the last innings matches nothing, so the tap
																// does nothing.
																if (i == childIndex - 1) {
																	try {
																		// Reads innings_no at tap time and passes it to
																		// InningsHighlightsActivity through a static field,
																		// together with the match id and a dialog that is
																		// already showing.
																		InningsHighlightsActivity.innings = inningsJsonArray
																				.getJSONObject(i)
																				.getString(
																						"innings_no");
																		InningsHighlightsActivity.matchId = matchId;
																		InningsHighlightsActivity.inningsHighlightsProgressDialog = new ProgressDialog(
																				getActivity());
																		InningsHighlightsActivity.inningsHighlightsProgressDialog
																				.setMessage("Loading....");
																		InningsHighlightsActivity.inningsHighlightsProgressDialog
																				.show();

																		Intent newIntent = new Intent(
																				getActivity()
																						.getBaseContext(),
																				InningsHighlightsActivity.class);
																		newIntent.putExtra("InningsHighlightsActivityMatchId", matchId);
																		newIntent.putExtra("InningsHighlightsActivityInnings", InningsHighlightsActivity.innings);
																		getActivity()
																				.startActivity(
																						newIntent);
																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}
															}
														}
													});

											LinearLayout inningsNameCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams inningsNameCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
											inningsNameCtrLLp
													.setMargins(
															UtilityClass.dynamicScalingForWidth(5),
															UtilityClass.dynamicScalingForWidth(5),
															UtilityClass.dynamicScalingForWidth(5),
															UtilityClass.dynamicScalingForWidth(5));
											inningsNameCtrLL
													.setLayoutParams(inningsNameCtrLLp);
											inningsNameCtrLL
													.setOrientation(LinearLayout.HORIZONTAL);

											TextView inningsNameTxt = new TextView(
													container.getContext());
											inningsNameTxt.setText(inningsNo);
											inningsNameTxt.setTypeface(fontBold);
											inningsNameTxt.setShadowLayer(1, 0, 1,
													container
															.getContext()
															.getResources()
															.getColor(
																	R.color.white));
											inningsNameTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.dark_grey));
											inningsNameTxt
													.setTextSize(getActivity().getResources()
															.getDimension(R.dimen.size_40));
											inningsNameCtrLL.addView(inningsNameTxt);

											LinearLayout nthNameCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams nthNameCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
											nthNameCtrLL.setGravity(Gravity.TOP);
											nthNameCtrLL.setLayoutParams(nthNameCtrLLp);
											nthNameCtrLL
													.setOrientation(LinearLayout.VERTICAL);

											TextView nthNameTxt = new TextView(
													container.getContext());

											// The superscript part of the innings label comes from
											// UtilityClass.ntnString applied to innings_no.
											nthNameTxt.setText(UtilityClass
													.ntnString(inningsNo));
											nthNameTxt
													.setPadding(
															0,
															UtilityClass
																	.dynamicScalingForWidth(5),
															0, 0);
											nthNameTxt.setTypeface(fontBold);
											nthNameTxt.setShadowLayer(1, 0, 1,
													container
															.getContext()
															.getResources()
															.getColor(
																	R.color.white));
											nthNameTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.dark_grey));
											nthNameTxt.setGravity(Gravity.LEFT);
											nthNameTxt
													.setTextSize(getActivity().getResources()
															.getDimension(R.dimen.size_20));
											nthNameCtrLL.addView(nthNameTxt);

											inningsNameCtrLL.addView(nthNameCtrLL);

											inningsMainCtrLL
													.addView(inningsNameCtrLL);

											LinearLayout inningsDescCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams inningsDescCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
											inningsDescCtrLLp.leftMargin = UtilityClass
													.dynamicScalingForWidth(5);
											inningsDescCtrLLp.rightMargin = UtilityClass
													.dynamicScalingForWidth(5);
											inningsDescCtrLL
													.setLayoutParams(inningsDescCtrLLp);
											inningsDescCtrLL
													.setOrientation(LinearLayout.VERTICAL);

											TextView inningsHighlightsStaticTextTxt = new TextView(
													container.getContext());
											inningsHighlightsStaticTextTxt
													.setText("INN. Highlights ");
											inningsHighlightsStaticTextTxt
													.setTypeface(fontBold);
											inningsHighlightsStaticTextTxt
													.setShadowLayer(1, 0, 1,
															container
																	.getContext()
																	.getResources()
																	.getColor(
																			R.color.white));
											inningsHighlightsStaticTextTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.score_card_blue_clr));
											inningsHighlightsStaticTextTxt
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.inn_highlite));
											inningsDescCtrLL
													.addView(inningsHighlightsStaticTextTxt);

											TextView inningsDescTxt = new TextView(
													container.getContext());
											// The ordinal in the text comes from the card's
											// 1-based position, not from innings_no. Example: the
											// first card uses 1 and ntnString("1").
											inningsDescTxt
													.setText("Relive some of the most critical moments in the "
															+ (i + 1)
															+ UtilityClass
																	.ntnString(""
																			+ (i + 1))
															+ " innings");
											inningsDescTxt.setLines(2);
											inningsDescTxt.setTypeface(font);
											inningsDescTxt.setShadowLayer(1, 0, 1,
													container
															.getContext()
															.getResources()
															.getColor(
																	R.color.white));
											inningsDescTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.scoreColor));
											inningsDescTxt
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.play_fragement_10));
											inningsDescCtrLL
													.addView(inningsDescTxt);

											inningsMainCtrLL
													.addView(inningsDescCtrLL);

											mainPalyContainerLL
													.addView(inningsMainCtrLL);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} else {
									// no scorecard yet: count down to the match start
									LinearLayout noScorecardMainCtrLL = new LinearLayout(
											container.getContext());
									LinearLayout.LayoutParams noScorecardMainCtrLLp = new LinearLayout.LayoutParams(
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
									noScorecardMainCtrLL
											.setGravity(Gravity.TOP);
									// The countdown block takes the full page width and height on
									// a white background.
									noScorecardMainCtrLL
											.setBackgroundColor(container
													.getContext()
													.getResources()
													.getColor(R.color.white));
									noScorecardMainCtrLL
											.setLayoutParams(noScorecardMainCtrLLp);
									noScorecardMainCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout noScorecardCtrLL = new LinearLayout(
											container.getContext());
									LinearLayout.LayoutParams noScorecardCtrLLp = new LinearLayout.LayoutParams(
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
											android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									noScorecardCtrLL
											.setGravity(Gravity.CENTER);
									// Raw pixel margins, not scaled like the other layouts on this
									// page.
									noScorecardCtrLLp.setMargins(1, 1, 1,
											10);
									noScorecardCtrLL
											.setLayoutParams(noScorecardCtrLLp);
									noScorecardCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									noScorecardCtrLL
											.setBackgroundResource(R.drawable.buzz_border);

									// These two views become the fields that MyCount writes to on
									// each tick. They are replaced every time this branch runs.
									newTxt = new TextView(
											container.getContext());
									newTxt.setGravity(Gravity.CENTER_HORIZONTAL);
									// The later setTextSize call replaces this one.
									newTxt.setTextSize(25);
									newTxt.setTextColor(container
											.getContext()
											.getResources()
											.getColor(
													R.color.count_down_timer));
									newTxt.setTextSize(getActivity()
											.getResources()
											.getDimension(
													R.dimen.scorecard));

									time_string = new TextView(container
											.getContext());
									time_string
											.setGravity(Gravity.CENTER_HORIZONTAL);
									time_string
											.setTextColor(container
													.getContext()
													.getResources()
													.getColor(
															R.color.count_down_timer));
									time_string
											.setTextSize(getActivity()
													.getResources()
													.getDimension(
															R.dimen.scorecard_data));
									time_string.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources()
													.getDimension(
															R.dimen.play_fragement_14));

									// The countdown length is the start time minus the device
									// clock now. Example: a start 90 000 ms ahead gives a
									// 90-second timer ticking every second. When the start has
									// already passed, the length is zero or negative, and
									// CountDownTimer calls onFinish right away without any onTick.
									// newTxt and time_string are then added empty.
									long currentTimeInMili = new Date()
											.getTime();
									// The timer is started before its text views are attached.
									// onTick only sets text, so that order does not matter here.
									if (matchCountDown != null) {
										matchCountDown.cancel();
									}
									matchCountDown = new MyCount(
											(millis - currentTimeInMili),
											1000);
									matchCountDown.start();

									noScorecardCtrLL.addView(newTxt);
									noScorecardCtrLL
											.addView(time_string);
									noScorecardMainCtrLL
											.addView(noScorecardCtrLL);
									// Added to mainPalyContainerLL only in the no-scorecard
									// branch.
									mainPalyContainerLL
											.addView(noScorecardMainCtrLL);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// These steps run whether or not a page was built. The dialog is the static one held
			// by this fragment, so it must have been created and shown before the task finishes.
			playProgressDialog.dismiss();
			playProgressDialog.cancel();
			// The bar is hidden only after the build. The branches set it visible first.
			matchesProgressBar.setVisibility(View.INVISIBLE);
			// The Handler is created in onPostExecute, which runs on the main thread, so the
			// runnable also runs on the main thread. The listener gets the progress bar 10 000 ms
			// after the page was built. If the task runs again within that window, each run posts
			// its own call.
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					matchesListener.onTaskCompleted(matchesProgressBar);
				}
			};
			handler.postDelayed(r, 10000);
		}
		
	}

	/**
	 * A countdown to the match start. Each tick writes the remaining time into newTxt and a fixed
	 * caption into time_string. It needs both fields to be set before it is started.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onPause(){

			onPause();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// formatTime receives the milliseconds left, which CountDownTimer reports at each
			// interval.
			newTxt.setText("" + formatTime(millisUntilFinished));
			time_string.setText("TILL THE MATCH STARTS");
		}

		@Override
		public void onFinish() {
			onStop();
		}

	}
}
