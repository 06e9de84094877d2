package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PlayFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {

	private LinearLayout topTabsCtrLL;
	private static boolean serverStatus;
	private static boolean[] isLikedArray, isLikedPreviousArray, isDislikedArray, isdislikedPreviousArray;
	private static boolean[] isLikedMoreArray, isLikedPreviousMoreArray, isDislikedMoreArray, isdislikedPreviousMoreArray;
	private static ArrayList<JSONObject> jsonObjectList;
	static ProgressDialog buzzProgressDialog;
	private static String urlPath = "";
	private ViewGroup container;
	private LinearLayout mainPalyContainerLL, playBetsHorizontalLL;
	private View v;
	static View playInfoview;
	private static LinearLayout buzzFriendsPageCtrLL;
	private static LinearLayout buzzEveryonePageCtrLL;
	private LinearLayout moreBuzzContainerLL;
	private LinearLayout singlePlayBetCtrLL;
	static ProgressDialog playProgressDialog;
	private ImageView likeImageBtn, dislikeImageBtn;
	private LinearLayout followBtnMainCtrLL, followBtnCtrLL;
	private TextView time_string, likeCountText, dislikeCountText, horizontalItemClickedInfoTextView;
	private static boolean isCommentLiked = false;
	private static boolean isCommentDisliked = false;
	private TextView newTxt;
	private String userNameStr;
	private PlayFragment playFragmentObj;
	private static String lastChildTime = "";
	private Typeface fontBold, font;
	private ImageLoader imageLoader;
	public static ViewPager playPager;
	ProgressBar loadingProgressBar;
	int mCurrentPage;
	static String matchId;

	private JSONArray betsJsonArray;
	private JSONArray likersJsonArray, dislikersJsonArray;
	private JSONArray buzzJsonArray, buzzMoreJsonArray;
	private JSONObject userJsonObj;
	static int countScrollChanged = 0;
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
					// 0 is the value of View.VISIBLE.
					getActivity().findViewById(R.id.first_tab)
						.setVisibility(0);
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
						if (Build.VERSION.SDK_INT <= 10) {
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
						if (Build.VERSION.SDK_INT <= 10) {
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
				if (Build.VERSION.SDK_INT <= 10) {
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
			if (Build.VERSION.SDK_INT <= 10) {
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
				if (Build.VERSION.SDK_INT <= 10) {
					loadMoreTask.execute();
				} else {
					loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
				}
			} else if (countScrollChanged > 1) {
				countScrollChanged = 0;
			}
		}
	}
}
