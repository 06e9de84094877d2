/*
 * Runs the app's four-tab home screen (play, discuss, read and me), switching between content
 * panes and keeping the last chosen tab across pauses in the default shared preference
 * "home_page_active_tab". Every tab switch goes through a small AsyncTask whose onPreExecute
 * recolors the tab bar and swaps which panes show on the UI thread, whose doInBackground only
 * echoes its parameters, and whose onPostExecute rebuilds the tab's content when that tab asks for
 * a refresh or its session is over 60 seconds old. onCreate also fires a rewards request, sets up
 * the shared image fetcher and registers the device for GCM messages. Many views and values are
 * static so the nested tasks and static helpers can reach them through the static activity
 * reference.
 */
package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draledex.bigtoss.lazyloader.ImageCache;
import com.draledex.bigtoss.lazyloader.ImageFetcher;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(11)
public class ModifiedCustomTabBarActivity extends FragmentActivity {
	/**
	 * Exactly one of these four flags is true after any tab switch; onPause reads them to decide
	 * which tab name to save, and onResume logs them.
	 */
	boolean isPlayTabActive = true, isBuzzTabActive = false,
			isNewsTabActive = false, isMeTabActive = false;
	private TextView playTabTextView, discussTabTextView, readTabTextView,
			meTabTextView;
	/**
	 * Banner shown briefly whenever a tab switch finds no connection; each switch hides it again
	 * through a delayed Handler post.
	 */
	private LinearLayout networkErrorCtrLL;
	private ConnectionDetector cd;
	private LinearLayout profileBarCtrLL, profileTab;
	/**
	 * Set to this instance in onCreate before any task runs; the tasks, the static setTab helper
	 * and the content builders all read resources and views through it.
	 */
	public static Activity activity;

	/**
	 * Support fragment manager kept static so BuzzAsyncTask can build a new pager adapter from it
	 * when the discuss tab needs a refresh.
	 */
	private static FragmentManager fm2;
	private LinearLayout matchTab;
	/**
	 * Container of the discuss tab's two-page pager; it starts hidden and only BuzzAsyncTask makes
	 * it visible.
	 */
	private static LinearLayout buzzTabCtrLL;
	private LinearLayout newsTabCtrLL, matchTabCtrLL, profileTabCtrLL;
	private static LinearLayout matchTabSelected, buzzTabSelected,
			newsTabSelected, profileTabSelected;
	LinearLayout discussVerSepCtrLL, newsVerSepCtrLL,
			profileVerSepCtrLL;
	LinearLayout matchTabBarCtrLL, buzzTabBarCtrLL, newsTabBarCtrLL,
			profileTabBarCtrLL;
	LinearLayout defaultTopTabBarCtrLL;
	private static LinearLayout logoCtrLL;
	/**
	 * Background GCM server-registration task; it is set back to null when it finishes, so
	 * onDestroy cancels it only while it is still pending.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	public static String name;
	public static String email;
	/**
	 * Written by FirstAsyncTask on its worker thread: true when the rewards reply parsed as JSON
	 * within 10 seconds, false when it was slower or the device had no connection.
	 */
	static boolean serverStatus;
	static int temp = 0;
	static int tempBuzz = 0;
	/**
	 * Rewards request URL built in onCreate from the user token; FirstAsyncTask fetches it.
	 */
	private static String urlPath = "";
	/**
	 * Token read from the utility class in onCreate and put into the rewards request parameters.
	 */
	static String userToken;
	/**
	 * Subdirectory name handed to the image cache parameters in onCreate.
	 */
	private static final String IMAGE_CACHE_DIR = "images";
	public static final String EXTRA_IMAGE = "extra_image";
	private LinearLayout newsTab;
	private Typeface fontBold;
	private ImageFetcher mImageFetcher;
	private SharedPreferences preferences1;
	private ModifiedUtilityClass utilityClass;
	private SharedPreferences.Editor newEditor1;
	private LinearLayout buzzTab;
	static ProgressDialog notificationListProgressDialog;
	static String notificationId = "";
	/**
	 * Which discuss sub-page is showing: 1 for pager page 0 and 2 for pager page 1, always the
	 * page index plus one.
	 */
	static int isActiveForBuzz = 2;
	/**
	 * Static so that setTab, which has no instance, can attach its page listener to it.
	 */
	static ViewPager buzzPager;
	/**
	 * Set to true each time the discuss tab is opened through BuzzAsyncTask.
	 */
	static boolean isBuzzEveryoneFirstTime = false;
	/**
	 * Set only by the exit dialog's Yes button; once true, onPause keeps the "default" value that
	 * the dialog saved instead of writing the current tab over it.
	 */
	private boolean isFromExitBtn = false;

	/**
	 * When the profile edit screen reports a successful save, the flag is cleared first so the
	 * profile content is rebuilt only once per save, then the profile pane is redrawn straight
	 * away.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (EditProfileActivity.isUpdatedSuccessfully) {
			EditProfileActivity.isUpdatedSuccessfully = false;
			new ModifiedProfileActivity(activity).profileTabContent();
			Log.d("servercall", "profile yes");
		}
	}

	/**
	 * Lets the framework handle back and then finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Builds the whole tab screen, opens the saved tab, wires the four tab buttons, sizes them to
	 * a quarter of the screen each and, when connected, registers for GCM messages.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Passing null instead of the saved bundle means the fragment activity restores no saved
		// fragment state, so the pager fragments are always made anew.
		super.onCreate(null);
		// finish() only marks the activity to close; the rest of onCreate still runs before it
		// goes away.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			Log.d("i am here finish", "yes");
			finish();
		} else
			Log.d("i am here", "yes");
		// The utility object is made first because the token, the request URL and the scaled sizes
		// below all come from it.
		utilityClass = new ModifiedUtilityClass(this);
		activity = this;
		// A new tab bar's tabs are empty, so each loads when first shown (as after the exit dialog).
		MatchActivity.refreshNeeded = true;
		NewestNewsActivity.refreshNeededForNews = true;
		BuzzFragment.refreshNeeded = true;
		ModifiedProfileActivity.refreshNeeded = true;

		// getting preferences
		userToken = utilityClass.getToken();
		// Builds the rewards request from the path plus parallel name and value arrays; the arrays
		// pair up by index, so "token" goes with userToken.
		String requestType = "user/rewards/new";
		String rewardsparameterArray[] = { "token", "api_key" };
		String rewardsvalueArray[] = { ModifiedCustomTabBarActivity.userToken,
				"YOUR_API_KEY" };
		urlPath = utilityClass.getRequestUrl(requestType, rewardsparameterArray,
				rewardsvalueArray);
		// The editor is kept for the whole life of the activity; onPause and the exit dialog write
		// the active tab through it.
		preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
		newEditor1 = preferences1.edit();
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// getString returns the given default when the key is missing, so the rewards task is
		// started whenever the stored value isn't null.
		String token = preferences.getString("token", "");
		if (token != null) {
			FirstAsyncTask task = new FirstAsyncTask();
			// Up to API 10 execute() already runs tasks in parallel; from API 11 it runs them one
			// at a time, so the thread pool executor is chosen to let this task run beside the
			// others.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				task.execute();
			} else {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						(Object) null);
			}
		}

		// image cache set
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		// Target size for fetched images is half the longer screen side; for example, on a 1280 ×
		// 720 screen the images are sized for 640 pixels.
		int imageWidth = (height > width ? height : width) / 2;
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				this, IMAGE_CACHE_DIR);
		cacheParams.setMemCacheSizePercent(0.25f); // Set memory cache to 25%

		// The fetcher is created before any tab content is built, since the content code gets it
		// through getImageFetcher.
		mImageFetcher = new ImageFetcher(this, imageWidth);
		mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);
		mImageFetcher.setImageFadeIn(false);

		// The window feature has to be requested before setContentView; asking for it later makes
		// the framework throw.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.modified_custom_tab_bar);

		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans-Bold.ttf");

		// The custom title layout can only be set after setContentView, which is what installs the
		// custom title slot.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		matchTabBarCtrLL = (LinearLayout) findViewById(R.id.match_title_bar_ctr);
		buzzTabBarCtrLL = (LinearLayout) findViewById(R.id.buzz_title_bar_ctr);
		newsTabBarCtrLL = (LinearLayout) findViewById(R.id.news_title_bar_ctr);
		profileTabBarCtrLL = (LinearLayout) findViewById(R.id.profile_title_bar_ctr);
		defaultTopTabBarCtrLL = (LinearLayout) findViewById(R.id.title_bar_ctr);

		// Only the play label starts in the active color, matching the match tab that is marked
		// selected just below.
		playTabTextView = (TextView) findViewById(R.id.play_text);
		playTabTextView.setTypeface(fontBold);
		playTabTextView.setTextColor(activity.getResources().getColor(
				R.color.tab_active_text_clr));

		discussTabTextView = (TextView) findViewById(R.id.discuss_text);
		discussTabTextView.setTypeface(fontBold);
		discussTabTextView.setTextColor(activity.getResources().getColor(
				R.color.tab_inactive_text_clr));
		readTabTextView = (TextView) findViewById(R.id.read_text);
		readTabTextView.setTypeface(fontBold);
		readTabTextView.setTextColor(activity.getResources().getColor(
				R.color.tab_inactive_text_clr));
		meTabTextView = (TextView) findViewById(R.id.me_text);
		meTabTextView.setTypeface(fontBold);
		meTabTextView.setTextColor(activity.getResources().getColor(
				R.color.tab_inactive_text_clr));
		logoCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		networkErrorCtrLL = (LinearLayout) findViewById(R.id.network_unavailable_ctr);

		// The second assignment is the same instance set earlier; the click handlers defined below
		// read this field.
		activity = this;
		// Kept for BuzzAsyncTask, which makes the discuss pager adapter from this manager.
		fm2 = getSupportFragmentManager();
		Display display = activity.getWindowManager().getDefaultDisplay();
		matchTabSelected = (LinearLayout) findViewById(R.id.match_tab_selected);
		buzzTabSelected = (LinearLayout) findViewById(R.id.buzz_tab_selected);
		newsTabSelected = (LinearLayout) findViewById(R.id.news_tab_selected);
		profileTabSelected = (LinearLayout) findViewById(R.id.profile_tab_selected);
		discussVerSepCtrLL = (LinearLayout) findViewById(R.id.discuss_ver_sep_ctr);
		newsVerSepCtrLL = (LinearLayout) findViewById(R.id.news_ver_sep_ctr);
		profileVerSepCtrLL = (LinearLayout) findViewById(R.id.profile_ver_sep_ctr);

		// The selected-tab borders start with the match tab active, so the first frame agrees with
		// the default tab before any task runs.
		matchTabSelected.setBackgroundResource(R.drawable.top_bar_border);
		newsTabCtrLL = (LinearLayout) findViewById(R.id.news_selected_content_ctr);
		matchTabCtrLL = (LinearLayout) findViewById(R.id.match_selected_content_ctr);
		profileTabCtrLL = (LinearLayout) findViewById(R.id.profile_selected_content_ctr);
		profileBarCtrLL = (LinearLayout) activity
				.findViewById(R.id.profile_bar_ctr);
		// The profile bar height is 54 units scaled by the utility class for this screen width.
		LinearLayout.LayoutParams profileBarCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(54));
		profileBarCtrLL.setLayoutParams(profileBarCtrLLp);
		profileBarCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		profileBarCtrLL.setClickable(true);

		buzzTabCtrLL = (LinearLayout) findViewById(R.id.buzz_tab_ctr);
		buzzPager = (ViewPager) findViewById(R.id.buzz_pager);
		// Keeps up to two pages on each side of the current one alive, so both discuss sub-pages
		// stay built while the user swipes.
		buzzPager.setOffscreenPageLimit(2);

		// Discuss content stays hidden until BuzzAsyncTask shows it.
		buzzTabCtrLL.setVisibility(View.GONE);
		logoCtrLL.removeAllViews();
		matchTabSelected.setBackgroundResource(R.drawable.top_bar_border);
		buzzTabSelected.setBackgroundResource(R.drawable.top_bar_inactive_border);
		newsTabSelected.setBackgroundResource(R.drawable.top_bar_inactive_border);
		profileTabSelected
				.setBackgroundResource(R.drawable.top_bar_inactive_border);

		buzzTabCtrLL.setVisibility(View.GONE);

		// Tapping the profile bar switches to the me tab in the same way ProfileAsyncTask's
		// onPreExecute does, but the task itself starts only when both connection checks pass.
		profileBarCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				newsTabCtrLL.setVisibility(View.GONE);
				profileTabCtrLL.setVisibility(View.VISIBLE);
				matchTabCtrLL.setVisibility(View.GONE);
				buzzTabBarCtrLL.setVisibility(View.GONE);
				profileTabBarCtrLL.setVisibility(View.VISIBLE);
				newsTabBarCtrLL.setVisibility(View.GONE);
				matchTabBarCtrLL.setVisibility(View.GONE);

				isPlayTabActive = false;
				isBuzzTabActive = false;
				isNewsTabActive = false;
				isMeTabActive = true;

				// These four tab views are looked up further down in onCreate; the handler can use
				// them because it can only run after onCreate has returned.
				matchTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
				buzzTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
				newsTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
				profileTab.setBackgroundResource(R.color.active_tab_bg_clr);

				discussVerSepCtrLL
						.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
				newsVerSepCtrLL
						.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
				profileVerSepCtrLL
						.setBackgroundResource(R.drawable.vertical_sep_left_to_selected_border);

				playTabTextView.setTextColor(activity.getResources().getColor(
						R.color.tab_inactive_text_clr));
				discussTabTextView.setTextColor(activity.getResources()
						.getColor(R.color.tab_inactive_text_clr));
				readTabTextView.setTextColor(activity.getResources().getColor(
						R.color.tab_inactive_text_clr));
				meTabTextView.setTextColor(activity.getResources().getColor(
						R.color.tab_active_text_clr));

				// Two checks in turn: the detector's network state, then the utility's own online
				// check; failing either one shows the error banner for 2 seconds.
				ConnectionDetector cd = new ConnectionDetector(activity);
				if (cd.isConnectingToInternet()) {

					if (utilityClass.isOnline()) {
						matchTab.setClickable(true);
						buzzTab.setClickable(true);
						newsTab.setClickable(true);
						// The me tab is made unclickable while it is showing so a second tap can't
						// start another profile task; the other three are enabled again.
						profileTab.setClickable(false);
						ProfileAsyncTask profiletask = new ProfileAsyncTask();
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
							profiletask.execute();
						} else {
							profiletask
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											(Object) null);
						}
					} else {
						networkErrorCtrLL.setVisibility(View.VISIBLE);
						Handler handler = new Handler();
						Runnable r = new Runnable() {
							@Override
							public void run() {
								networkErrorCtrLL.setVisibility(View.GONE);
							}
						};
						handler.postDelayed(r, 2000);
					}

				} else {
					networkErrorCtrLL.setVisibility(View.VISIBLE);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						@Override
						public void run() {
							networkErrorCtrLL.setVisibility(View.GONE);
						}
					};
					handler.postDelayed(r, 2000);
				}

			}
		});

		// The tab views are found only here, after the profile bar handler above was defined;
		// every later method uses these fields.
		matchTab = (LinearLayout) findViewById(R.id.match_tab);
		buzzTab = (LinearLayout) findViewById(R.id.buzz_tab);
		newsTab = (LinearLayout) findViewById(R.id.news_tab);
		profileTab = (LinearLayout) findViewById(R.id.profile_tab);

		// The discuss sub-tab indicator starts on the second tab, which matches pager page 1 that
		// BuzzAsyncTask selects.
		activity.findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.second_tab).setVisibility(View.VISIBLE);

		preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as "default", which opens the match tab; a value other than the four
		// names starts no task here.
		String hamePageActive = preferences1.getString("home_page_active_tab",
				"default");
		Log.d("home_page_active_tab default", hamePageActive);
		// Restores the tab saved by onPause: "default" or "match" opens the match tab, and "buzz",
		// "news" and "profile" start their own tab tasks.
		if (hamePageActive.equals("default") || hamePageActive.equals("match")) {
			matchTabBarCtrLL.setVisibility(View.VISIBLE);
			utilityClass.onMatchPage = true;
			MatchAsyncTask matchtask = new MatchAsyncTask();
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				matchtask.execute();
			} else {
				matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						(Object) null);
			}
		} else if (hamePageActive.equals("buzz")) {
			newsTabBarCtrLL.setVisibility(View.VISIBLE);
			BuzzAsyncTask buzztask = new BuzzAsyncTask();
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				buzztask.execute();
			} else {
				buzztask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						(Object) null);
			}
		} else if (hamePageActive.equals("news")) {
			newsTabBarCtrLL.setVisibility(View.VISIBLE);
			ModifiedNewsAsyncTask newstask = new ModifiedNewsAsyncTask();
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				newstask.execute();
			} else {
				newstask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						(Object) null);
			}
		} else if (hamePageActive.equals("profile")) {
			profileTabBarCtrLL.setVisibility(View.VISIBLE);
			ProfileAsyncTask profiletask = new ProfileAsyncTask();
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				profiletask.execute();
			} else {
				profiletask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						(Object) null);
			}
		}

		// Every tab press starts a new task; the tab that is already showing is made unclickable
		// by its task when online, so it usually ignores taps.
		matchTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatchAsyncTask matchtask = new MatchAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					matchtask.execute();
				} else {
					matchtask.executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
				}

			}
		});

		buzzTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BuzzAsyncTask buzztask = new BuzzAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					buzztask.execute();
				} else {
					buzztask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							(Object) null);
				}

			}
		});

		newsTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ModifiedNewsAsyncTask newstask = new ModifiedNewsAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					newstask.execute();
				} else {
					newstask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							(Object) null);
				}

			}
		});

		profileTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileAsyncTask profiletask = new ProfileAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					profiletask.execute();
				} else {
					profiletask.executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
				}

			}
		});

		// The screen width is read with getSize on API 13 and later and with the older getWidth
		// before that.
		int version = Build.VERSION.SDK_INT;
		int newwidth = 0;
		if (version >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			newwidth = size.x;
		} else {
			newwidth = display.getWidth();
		}

		// A small scaled margin is taken off the width before it is split among the four tabs.
		int caculatedWidth = newwidth - utilityClass.dynamicScalingForWidth(5);

		// Each tab gets a quarter of the remaining width, and integer division drops any
		// remainder; for example, a 720-pixel screen with a scaled margin of 8 gives (720 − 8) / 4
		// = 178 pixels per tab.
		LinearLayout.LayoutParams matchTabp = new LinearLayout.LayoutParams(
				(caculatedWidth / 4), LinearLayout.LayoutParams.MATCH_PARENT);

		// One LayoutParams object is shared by all four tabs, so any change made to it later would
		// resize every tab together.
		matchTab.setLayoutParams(matchTabp);
		buzzTab.setLayoutParams(matchTabp);
		newsTab.setLayoutParams(matchTabp);
		profileTab.setLayoutParams(matchTabp);

		// GCM setup runs only when this check finds a connection; otherwise the receiver is never
		// registered and name and email stay unset.
		cd = new ConnectionDetector(getApplicationContext());

		if (cd.isConnectingToInternet()) {
			Intent i = getIntent();
			// Name and email come from the launching intent and are null when it didn't carry
			// them; they are sent with the registration ID.
			name = i.getStringExtra("name");
			email = i.getStringExtra("email");
			try {
				// Make sure the device has the proper dependencies.
				GCMRegistrar.checkDevice(this);
				// Make sure the manifest was properly set.
				GCMRegistrar.checkManifest(this);

				// The message receiver is registered here only; onDestroy unregisters it inside a
				// try block because no registration took place when this branch was skipped or a
				// check above threw.
				registerReceiver(mHandleMessageReceiver, new IntentFilter(
						"com.draledex.bigtoss.DISPLAY_MESSAGE"));
				// A non-empty ID means the device already has a GCM registration, so only the app
				// server has to be told about it; otherwise a new registration with the sender ID
				// is started.
				final String regId = GCMRegistrar.getRegistrationId(this);

				if (regId != null && !regId.equals("")) {
					// The server call here runs whether or not the registrar marks the device as
					// registered on the server, so it also goes out for a newly signed-in user.
						Log.d("GCM Registration", "GCM already registered");
						Log.d("GCM else part", "yes");
						final Context activity = this;
						// The server call is a network request, so it runs on a background thread
						// instead of the UI thread.
						mRegisterTask = new AsyncTask<Void, Void, Void>() {

							@Override
							protected Void doInBackground(Void... params) {

								ServerUtilities.register(activity, name,
										email, regId);
								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								// Clearing the reference tells onDestroy that there is no longer
								// anything to cancel.
								mRegisterTask = null;
							}

						};
						// This task uses plain execute(), so from API 11 it runs on the serial
						// executor behind any other serial tasks.
						mRegisterTask.execute(null, null, null);
				} else {

					GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				Log.d("GCM Registration", "Unable to check device for GCM");
			}
		}
	}

	/**
	 * Switches to the play tab: onPreExecute sets the page flags and the visuals, and
	 * onPostExecute rebuilds the match content when it is due.
	 */
	public class MatchAsyncTask extends AsyncTask<Object, Void, Object[]> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The utility's page flags mark the match page as current; BuzzAsyncTask sets the buzz
			// flag in the same way.
			utilityClass.onBuzzPage = false;
			utilityClass.onPlayBetPage = false;
			utilityClass.onMatchPage = true;
			defaultTopTabBarCtrLL.setVisibility(View.GONE);
			newsTabCtrLL.setVisibility(View.GONE);
			profileTabCtrLL.setVisibility(View.GONE);
			buzzTabCtrLL.setVisibility(View.GONE);
			matchTabCtrLL.setVisibility(View.VISIBLE);

			buzzTabBarCtrLL.setVisibility(View.GONE);
			profileTabBarCtrLL.setVisibility(View.GONE);
			newsTabBarCtrLL.setVisibility(View.GONE);
			matchTabBarCtrLL.setVisibility(View.VISIBLE);

			isPlayTabActive = true;
			isBuzzTabActive = false;
			isNewsTabActive = false;
			isMeTabActive = false;

			logoCtrLL.removeAllViews();

			matchTab.setBackgroundResource(R.color.active_tab_bg_clr);
			buzzTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			newsTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			profileTab.setBackgroundResource(R.color.inactive_tab_bg_clr);

			playTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_active_text_clr));
			discussTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			readTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			meTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));

			matchTabSelected.setBackgroundResource(R.drawable.top_bar_border);
			buzzTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			newsTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			profileTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);

			discussVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
			newsVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
			profileVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);

			// As with the other tabs, the error banner here stays for 5 seconds before a delayed
			// post hides it.
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {

				if (utilityClass.isOnline()) {
					// When online, the play tab is disabled while it shows and the other three
					// tabs are enabled.
					matchTab.setClickable(false);
					buzzTab.setClickable(true);
					newsTab.setClickable(true);
					profileTab.setClickable(true);
					logoCtrLL.removeAllViews();
					matchTabSelected
							.setBackgroundResource(R.drawable.top_bar_border);
					buzzTabSelected
							.setBackgroundResource(R.drawable.top_bar_inactive_border);
					newsTabSelected
							.setBackgroundResource(R.drawable.top_bar_inactive_border);
					profileTabSelected
							.setBackgroundResource(R.drawable.top_bar_inactive_border);
					buzzTabCtrLL.setVisibility(View.GONE);
					matchTabCtrLL.setVisibility(View.VISIBLE);

				} else {
					networkErrorCtrLL.setVisibility(View.VISIBLE);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						@Override
						public void run() {
							networkErrorCtrLL.setVisibility(View.GONE);
						}
					};
					handler.postDelayed(r, 5000);
				}
			} else {
				networkErrorCtrLL.setVisibility(View.VISIBLE);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						networkErrorCtrLL.setVisibility(View.GONE);
					}
				};
				handler.postDelayed(r, 5000);
			}
		}

		/**
		 * No background work is done; the one-element array holding null from executeOnExecutor,
		 * or an empty array from execute(), is passed on unused.
		 */
		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}

		@Override
		protected void onPostExecute(Object[] result) {

			// The match content is rebuilt when its flag is already set or when more than 60,000
			// ms have passed since its session began; for example, a session started 90 seconds
			// ago gives 90000 > 60000 and forces a rebuild, while exactly 60000 does not.
			Long elapsedTime = System.currentTimeMillis()
					- MatchActivity.matchSessionStartTime;
			if (elapsedTime > 60000) {
				MatchActivity.refreshNeeded = true;
			}
			if (MatchActivity.refreshNeeded) {
				new MatchActivity(activity).matchTabContent();
			}
		}

	}

	/**
	 * Switches to the discuss tab, resets its pager to the second page and rebuilds the pager
	 * adapter when the buzz content is due.
	 */
	public class BuzzAsyncTask extends AsyncTask<Object, Void, Object[]> {
		@Override
		protected void onPreExecute() {
			utilityClass.onMatchPage = false;
			utilityClass.onPlayBetPage = false;
			utilityClass.onBuzzPage = true;
			// Marked each time the tab is opened through this task.
			isBuzzEveryoneFirstTime = true;
			// The sub-tab state is reset to page 1 (stored as 2) on every switch, so the discuss
			// tab always opens on its second page.
			isActiveForBuzz = 2;
			activity.findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
			buzzPager.setCurrentItem(1);
			LinearLayout firstTab = (LinearLayout) activity
					.findViewById(R.id.first_text);
			firstTab.setClickable(true);
			// Each sub-tab label moves the indicator, sets isActiveForBuzz and turns the pager,
			// keeping all three in step: the first label gives page 0 and 1, the second gives page
			// 1 and 2.
			firstTab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.findViewById(R.id.first_tab).setVisibility(
							View.VISIBLE);
					activity.findViewById(R.id.second_tab).setVisibility(
							View.INVISIBLE);
					isActiveForBuzz = 1;
					buzzPager.setCurrentItem(0);
				}
			});

			LinearLayout secondTab = (LinearLayout) activity
					.findViewById(R.id.second_text);
			secondTab.setClickable(true);
			secondTab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.findViewById(R.id.first_tab).setVisibility(
							View.INVISIBLE);
					activity.findViewById(R.id.second_tab).setVisibility(
							View.VISIBLE);
					isActiveForBuzz = 2;
					buzzPager.setCurrentItem(1);
				}
			});

			defaultTopTabBarCtrLL.setVisibility(View.GONE);
			newsTabCtrLL.setVisibility(View.GONE);
			profileTabCtrLL.setVisibility(View.GONE);
			matchTabCtrLL.setVisibility(View.GONE);
			buzzTabCtrLL.setVisibility(View.VISIBLE);
			logoCtrLL.removeAllViews();

			profileTabBarCtrLL.setVisibility(View.GONE);
			newsTabBarCtrLL.setVisibility(View.GONE);
			matchTabBarCtrLL.setVisibility(View.GONE);
			buzzTabBarCtrLL.setVisibility(View.VISIBLE);

			isPlayTabActive = false;
			isBuzzTabActive = true;
			isNewsTabActive = false;
			isMeTabActive = false;

			matchTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			buzzTab.setBackgroundResource(R.color.active_tab_bg_clr);
			newsTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			profileTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			playTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			discussTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_active_text_clr));
			readTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			meTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			matchTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			buzzTabSelected.setBackgroundResource(R.drawable.top_bar_border);
			newsTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			profileTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			discussVerSepCtrLL
					.setBackgroundResource(R.drawable.vertical_sep_left_to_selected_border);
			newsVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
			profileVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);

			// The network check matches the other tabs, but here the banner stays 2 seconds when
			// the online check fails and 5 seconds when the detector finds no connection.
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				if (utilityClass.isOnline()) {
					matchTab.setClickable(true);
					buzzTab.setClickable(false);
					newsTab.setClickable(true);
					profileTab.setClickable(true);
				} else {
					networkErrorCtrLL.setVisibility(View.VISIBLE);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						@Override
						public void run() {
							networkErrorCtrLL.setVisibility(View.GONE);
						}
					};
					handler.postDelayed(r, 2000);
				}
			} else {
				networkErrorCtrLL.setVisibility(View.VISIBLE);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						networkErrorCtrLL.setVisibility(View.GONE);
					}
				};
				handler.postDelayed(r, 5000);
			}

		}

		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}

		/**
		 * Uses the same 60-second rule as the match tab, measured from the discuss session start
		 * time.
		 */
		@Override
		protected void onPostExecute(Object[] result) {
			Long elapsedTime = System.currentTimeMillis()
					- BuzzFragment.sessionStartTime;
			if (elapsedTime > 60000) {
				BuzzFragment.refreshNeeded = true;
			}
			if (BuzzFragment.refreshNeeded) {
				// A new adapter is set on the pager instead of updating the old one, so the
				// discuss pages are built again from the fragment manager.
				BuzzFragmentPagerAdapter pagerAdapter = new BuzzFragmentPagerAdapter(
						fm2);
				buzzPager.setAdapter(pagerAdapter);
			}

		}

	}

	/**
	 * Builds a full-width vertical container with a 3-pixel top margin and the bottom ticker
	 * background; it is returned with no parent and no children.
	 */
	public LinearLayout footerContainer() {
		// Create a linear layout footer view
		LinearLayout footerImgContainerLL = new LinearLayout(this);
		LinearLayout.LayoutParams footerImgContainerLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margin is in raw pixels, not scaled for screen density.
		footerImgContainerLLp.topMargin = 3;
		footerImgContainerLL.setLayoutParams(footerImgContainerLLp);
		footerImgContainerLL.setOrientation(LinearLayout.VERTICAL);
		footerImgContainerLL.setBackgroundResource(R.drawable.bottom_ticker2x);

		return footerImgContainerLL;
	}

	/**
	 * Keeps the discuss indicator and isActiveForBuzz in step when the user swipes the pager,
	 * which the label click listeners alone don't cover.
	 */
	private static void setTab() {

		buzzPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageScrollStateChanged(int state) {
					}

					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
					}

					// Page 0 shows the first indicator and stores 1, page 1 shows the second and
					// stores 2; any other position changes nothing.
					public void onPageSelected(int position) {
						switch (position) {
						case 0:
							activity.findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							activity.findViewById(R.id.second_tab)
									.setVisibility(View.INVISIBLE);
							isActiveForBuzz = 1;
							break;
						case 1:
							activity.findViewById(R.id.first_tab)
									.setVisibility(View.INVISIBLE);
							activity.findViewById(R.id.second_tab)
									.setVisibility(View.VISIBLE);
							isActiveForBuzz = 2;
							break;
						default:
						}
					}
				});
	}

	/**
	 * Static task with empty callbacks whose doInBackground returns its parameters unchanged.
	 */
	public static class NewsAsyncTask extends AsyncTask<Object, Void, Object[]> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}

		@Override
		protected void onPostExecute(Object[] result) {
		}

	}

	/**
	 * Fetches the rewards request on a worker thread and records in serverStatus whether a JSON
	 * reply came back within 10 seconds.
	 */
	class FirstAsyncTask extends AsyncTask<Object, Void, Object> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The clock starts before the request, so the measured time includes both the network
			// fetch and the JSON parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				// Runs on the worker thread, so the blocking read doesn't hold up the UI.
				String friendsListJsonString = JsonParserUtility
						.readJsonData(urlPath);
				try {
					JSONObject jsonObject = new JSONObject(
							friendsListJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// The reply counts as timely only under 10,000 ms; for example, 9500 ms sets
					// serverStatus true and 12000 ms sets it false.
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					// The parsed object is returned, but onPostExecute only looks at serverStatus.
					return jsonObject;

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// Reached when there is no connection or parsing fails; on a parse failure
			// serverStatus keeps whatever value it had before.
			return params;
		}

		/**
		 * Clears serverStatus after the task ends, so a true value lasts only from the worker's
		 * write until this callback.
		 */
		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {

					serverStatus = false;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Switches to the read tab and rebuilds the news content when it is due.
	 */
	public class ModifiedNewsAsyncTask extends AsyncTask<Object, Void, Object[]> {
		@Override
		protected void onPreExecute() {

			defaultTopTabBarCtrLL.setVisibility(View.GONE);
			newsTabCtrLL.setVisibility(View.VISIBLE);
			profileTabCtrLL.setVisibility(View.GONE);

			matchTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			buzzTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			newsTab.setBackgroundResource(R.color.active_tab_bg_clr);
			profileTab.setBackgroundResource(R.color.inactive_tab_bg_clr);

			matchTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			buzzTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			newsTabSelected.setBackgroundResource(R.drawable.top_bar_border);
			profileTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);

			discussVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
			newsVerSepCtrLL
					.setBackgroundResource(R.drawable.vertical_sep_left_to_selected_border);
			profileVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);

			playTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			discussTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			readTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_active_text_clr));
			meTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));

			matchTabCtrLL.setVisibility(View.GONE);
			buzzTabCtrLL.setVisibility(View.GONE);
			matchTabBarCtrLL.setVisibility(View.GONE);
			buzzTabBarCtrLL.setVisibility(View.GONE);
			profileTabBarCtrLL.setVisibility(View.GONE);
			newsTabBarCtrLL.setVisibility(View.VISIBLE);

			isPlayTabActive = false;
			isBuzzTabActive = false;
			isNewsTabActive = true;
			isMeTabActive = false;

			// Same two-step connection check as the other tabs; the read tab is disabled while
			// showing only when both checks pass.
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				if (utilityClass.isOnline()) {
					matchTab.setClickable(true);
					buzzTab.setClickable(true);
					newsTab.setClickable(false);
					profileTab.setClickable(true);
				} else {
					networkErrorCtrLL.setVisibility(View.VISIBLE);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						@Override
						public void run() {
							networkErrorCtrLL.setVisibility(View.GONE);
						}
					};
					handler.postDelayed(r, 2000);
				}
			} else {
				networkErrorCtrLL.setVisibility(View.VISIBLE);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						networkErrorCtrLL.setVisibility(View.GONE);
					}
				};
				handler.postDelayed(r, 2000);
			}

		}

		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}

		/**
		 * Uses the 60-second rule measured from the news session start time, and a forced rebuild
		 * sets the news refresh flag first.
		 */
		@Override
		protected void onPostExecute(Object[] result) {

			Long elapsedTime = System.currentTimeMillis()
					- NewestNewsActivity.newsSessionStartTime;
			if (elapsedTime > 60000) {
				NewestNewsActivity.refreshNeededForNews = true;
			}
			if (NewestNewsActivity.refreshNeededForNews) {
				new NewestNewsActivity(activity).newsTabContent();
			}
		}
	}

	/**
	 * Switches to the me tab and rebuilds the profile content when it is due; the profile bar
	 * click also goes through this task.
	 */
	public class ProfileAsyncTask extends AsyncTask<Object, Void, Object[]> {
		@Override
		protected void onPreExecute() {
			matchTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			buzzTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			newsTabSelected
					.setBackgroundResource(R.drawable.top_bar_inactive_border);
			profileTabSelected.setBackgroundResource(R.drawable.top_bar_border);

			defaultTopTabBarCtrLL.setVisibility(View.GONE);
			buzzTabCtrLL.setVisibility(View.GONE);
			newsTabCtrLL.setVisibility(View.GONE);
			profileTabCtrLL.setVisibility(View.VISIBLE);
			matchTabCtrLL.setVisibility(View.GONE);
			buzzTabBarCtrLL.setVisibility(View.GONE);
			profileTabBarCtrLL.setVisibility(View.VISIBLE);
			newsTabBarCtrLL.setVisibility(View.GONE);
			matchTabBarCtrLL.setVisibility(View.GONE);
			isPlayTabActive = false;
			isBuzzTabActive = false;
			isNewsTabActive = false;
			isMeTabActive = true;
			matchTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			buzzTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			newsTab.setBackgroundResource(R.color.inactive_tab_bg_clr);
			profileTab.setBackgroundResource(R.color.active_tab_bg_clr);
			discussVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
			newsVerSepCtrLL
					.setBackgroundResource(R.drawable.home_screen_tab_vertical_sep_border);
			profileVerSepCtrLL
					.setBackgroundResource(R.drawable.vertical_sep_left_to_selected_border);
			playTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			discussTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			readTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_inactive_text_clr));
			meTabTextView.setTextColor(activity.getResources().getColor(
					R.color.tab_active_text_clr));
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				if (utilityClass.isOnline()) {
					matchTab.setClickable(true);
					buzzTab.setClickable(true);
					newsTab.setClickable(true);
					profileTab.setClickable(false);
				} else {
					networkErrorCtrLL.setVisibility(View.VISIBLE);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						@Override
						public void run() {
							networkErrorCtrLL.setVisibility(View.GONE);
						}
					};
					handler.postDelayed(r, 2000);
				}
			} else {
				networkErrorCtrLL.setVisibility(View.VISIBLE);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						networkErrorCtrLL.setVisibility(View.GONE);
					}
				};
				handler.postDelayed(r, 2000);
			}
		}

		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}

		/**
		 * Uses the 60-second rule measured from the profile session start time, as the other tabs
		 * do with their own times.
		 */
		@Override
		protected void onPostExecute(Object[] result) {

			Long elapsedTime = System.currentTimeMillis()
					- ModifiedProfileActivity.profileSessionStartTime;
			if (elapsedTime > 60000) {
				ModifiedProfileActivity.refreshNeeded = true;
			}
			if (ModifiedProfileActivity.refreshNeeded) {
				new ModifiedProfileActivity(activity).profileTabContent();
			}
		}

	}

	/**
	 * Returns the single fetcher made in onCreate; it stops early during a pause, resumes in
	 * onResume and its cache is closed in onDestroy.
	 */
	public ImageFetcher getImageFetcher() {
		return mImageFetcher;
	}

	/**
	 * Receives the intents sent with the app's display-message action while it is registered,
	 * which happens only in onCreate's connected branch.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The message text is read but not kept or shown.
			intent.getExtras().getString("message");

			// The wake lock is taken and released at once, so it is held only for the length of
			// this call.
			WakeLocker.acquire(getApplicationContext());

			WakeLocker.release();
		}
	};

	/**
	 * Shows the title bar of the saved tab, undoing onPause, which hides all four title bars and
	 * shows the default one.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.d("mcutb onResume", "isPlayTabActive=> " + isPlayTabActive
				+ " isBuzzTabActive => " + isBuzzTabActive
				+ " isNewsTabActive => " + isNewsTabActive + " isMeTabActive => "
				+ isMeTabActive);
		// Reads the value onPause just committed, so after a pause the title bar matches the tab
		// that was active.
		preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
		String hamePageActive = preferences1.getString("home_page_active_tab",
				"default");
		Log.d("home_page_active_tab default", hamePageActive);
		defaultTopTabBarCtrLL.setVisibility(View.GONE);
		if (hamePageActive.equals("default") || hamePageActive.equals("match")) {
			matchTabBarCtrLL.setVisibility(View.VISIBLE);
		} else if (hamePageActive.equals("buzz")) {
			buzzTabBarCtrLL.setVisibility(View.VISIBLE);
		} else if (hamePageActive.equals("news")) {
			newsTabBarCtrLL.setVisibility(View.VISIBLE);
		} else if (hamePageActive.equals("profile")) {
			profileTabBarCtrLL.setVisibility(View.VISIBLE);
		}
		// Lets the image fetcher finish its work again after onPause told it to stop early.
		mImageFetcher.setExitTasksEarly(false);

	}

	/**
	 * Saves the active tab and swaps the title bars back to the default one, with the image
	 * fetcher told to stop early and its cache flushed.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// Skipped after the exit dialog, so the "default" value it committed stays and the next
		// launch opens the match tab.
		if (!isFromExitBtn && isPlayTabActive) {
			newEditor1.putString("home_page_active_tab", "match");
			Log.d("home_page_active_tab", "match");
		}
		if (!isFromExitBtn && isBuzzTabActive) {
			newEditor1.putString("home_page_active_tab", "buzz");
			Log.d("home_page_active_tab", "buzz");
		} else if (!isFromExitBtn && isNewsTabActive) {
			newEditor1.putString("home_page_active_tab", "news");
			Log.d("home_page_active_tab", "news");
		} else if (!isFromExitBtn && isMeTabActive) {
			newEditor1.putString("home_page_active_tab", "profile");
			Log.d("home_page_active_tab", "profile");
		}

		// commit() writes the change synchronously, so the value is stored before the activity can
		// be stopped or killed.
		newEditor1.commit();

		// All four tab title bars are hidden while paused and the default one shown; onResume
		// shows the saved tab's bar again.
		matchTabBarCtrLL.setVisibility(View.GONE);
		buzzTabBarCtrLL.setVisibility(View.GONE);
		newsTabBarCtrLL.setVisibility(View.GONE);
		profileTabBarCtrLL.setVisibility(View.GONE);
		defaultTopTabBarCtrLL.setVisibility(View.VISIBLE);

		// Background image work is told to end early and cached images are written out before the
		// activity leaves the screen.
		mImageFetcher.setExitTasksEarly(true);
		mImageFetcher.flushCache();

	}

	/**
	 * The back key is taken over by a confirm dialog; all other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Choosing No just closes the dialog and nothing else changes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Confirmation for exiting")
					.setMessage("Do you really want to exit?")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Saving "default" makes the next launch open the match tab,
									// and the flag set after it stops onPause from writing the
									// current tab over it.
									newEditor1.putString("home_page_active_tab",
											"default");
									newEditor1.commit();
									isFromExitBtn = true;
									Log.d("home_page_active_tab", "default");
									// Content update for next time
									MatchActivity.refreshNeeded = true;
									NewestNewsActivity.refreshNeededForNews = true;
									BuzzFragment.refreshNeeded = true;
									ModifiedProfileActivity.refreshNeeded = true;

									// Closes this activity as a child of itself through the
									// activity reference, after the refresh flags are set so every
									// tab reloads next time.
									finishFromChild(activity);
									// The match lists' saved scroll positions are reset so they
									// start at the top on the next launch.
									MatchActivity.upcomingGlobalScrollValue = 0;
									MatchActivity.resultGlobalScrollValue = 0;
									MatchActivity.seriesGlobalScrollValue = 0;

								}
							}).setNegativeButton("No", null).show();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true marks the back key as handled, so the dialog takes its place and the
		// activity doesn't close until Yes is pressed.
		return true;
	}

	/**
	 * Stops pending GCM work, removes the receiver and closes the image cache before the activity
	 * is destroyed.
	 */
	@Override
	protected void onDestroy() {
		// Non-null only while the server-registration task is still running, since it clears this
		// field when it finishes.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		// unregisterReceiver throws when the receiver was never registered, as happens when
		// onCreate found no connection, so the error is caught and logged.
		try {
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		// Closed after the receiver teardown, so the cache is closed even when that teardown
		// failed.
		mImageFetcher.closeCache();
		super.onDestroy();
	}
}
