/*
 * Shows a social feed of "buzz" entries inside a ViewPager page, and adds refresh, new-comment and
 * shop buttons to the host activity's top bar. When its view is created, a background task fetches
 * the buzz/tagged endpoint, fills a static list from data.buzz and renders comment entries as
 * cards into the main container. Scrolling the active tab starts a load-more task that sends the
 * last rendered entry's datetime as the time parameter, appends the returned entries and
 * re-renders everything from index 15 onward into a separate container. Shared static state
 * carries data between lifecycle callbacks, tasks and click listeners: the lists, lastChildTime,
 * the page containers and several flags. Each task reports back through onTaskCompleted, which
 * hides the progress bar, marks the request done and re-arms load-more for whichever tab is
 * active.
 */
package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is both the ScrollViewListener that its MyScrollView reports scrolls to and the
 * OnTaskCompleted callback that each of its AsyncTasks calls when it finishes.
 * TargetApi(HONEYCOMB) covers calls such as executeOnExecutor, which the code only makes after a
 * runtime SDK_INT check against GINGERBREAD_MR1.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EveryoneFragment extends Fragment implements ScrollViewListener,OnTaskCompleted {

	/**
	 * Root view inflated in onCreateView. buzzEveryoneTask looks up its progress bar in this view
	 * from a field initializer, so v must be set before any such task is constructed.
	 */
	private View v;
	/**
	 * Parent passed to onCreateView. The inline card builders take their text colors through
	 * container.getContext(), so they depend on this reference being set when a load-more result
	 * is rendered.
	 */
	private ViewGroup container;
	private Typeface font, fontBold;

	/**
	 * Both point at ImageViews that refreshButtonOnTopBar and newBuzzButtonOnTopBar create in the
	 * host activity's top bar. onCreate finds them by id, and onCreateView attaches their click
	 * listeners.
	 */
	private ImageView refreshImageBtn, newBuzzCommentsImageBtn;
	/**
	 * buzzJsonArray holds data.buzz from the latest first-page response.
	 * buzzMoreJsonArrayForEveryone holds the data array of the latest tagged load-more response,
	 * before its entries are copied into the static list.
	 */
	private JSONArray buzzJsonArray, buzzMoreJsonArrayForEveryone;
	/**
	 * buzzJsonDataObject is the data object of the first-page response. userJsonObj is its user
	 * object, which is passed to the card builder and, as a string, to ReplyPostActivity and the
	 * hashtag screen.
	 */
	private JSONObject buzzJsonDataObject, userJsonObj;

	/**
	 * mainBuzzContainerLL receives the first-page container, moreBuzzContainerLL receives the
	 * load-more containers, and topTabsCtrLL is the activity's top bar strip that onCreate clears
	 * and refills.
	 */
	private LinearLayout mainBuzzContainerLL, topTabsCtrLL,
			moreBuzzContainerLL;
	LinearLayout buzzShopBtnCtrLL;
	/**
	 * Token read from the utility object in onCreate. Every request in this class sends it as the
	 * token parameter.
	 */
	private String userToken;
	private ModifiedUtilityClass utilityClass;
	private ImageLoader imageLoader;
	/**
	 * Static holder for the last load-more URL each task built. It is shared by both load-more
	 * tasks and used only for logging.
	 */
	private static String urlPath = "";
	/**
	 * Set by the first-page task: true when the response parsed within 10000 ms, false when there
	 * is no connection or the response took longer. The load-more tasks also set it to false when
	 * offline.
	 */
	private static boolean serverStatus;
	/**
	 * Reference to this fragment, stored in onCreateView so that anonymous listeners and scroll
	 * handling can pass it to new tasks as their OnTaskCompleted listener.
	 */
	private EveryoneFragment buzzFragmentObj;
	private LinearLayout networkUnavailableCtrLL;
	/**
	 * Static, so every instance shares them. onCreateView replaces both with new lists.
	 * jsonObjectList grows with friends load-more pages, and jsonObjectListForEveryone holds the
	 * tagged first page plus its load-more pages. Click listeners index into these lists at tap
	 * time, so later clears or appends change which entry a card opens.
	 */
	private static ArrayList<JSONObject> jsonObjectList,jsonObjectListForEveryone;
	/**
	 * Static page containers rebuilt in onCreateView. The first-page task puts its cards into
	 * buzzEveryonePageCtrLL. The two more* containers receive the cards from the friends and the
	 * tagged load-more renders.
	 */
	private static LinearLayout buzzFriendsPageCtrLL, buzzEveryonePageCtrLL,
			moreBuzzFriendsPageCtrLL,moreBuzzEveryonePageCtrLL;
	/**
	 * Progress bar from the inflated layout. The load-more task constructors make it visible, and
	 * onTaskCompleted hides it again.
	 */
	private ProgressBar loadingProgressBar;
	/**
	 * Datetime of the last entry rendered by whichever render pass ran most recently, on either
	 * tab. Both load-more tasks send it as the time parameter, so the next page continues from the
	 * newest render, not from a tab of its own.
	 */
	private static String lastChildTime = "";
	private String urlType;
	private String commonBuzzJsonString;
	static int previousChildCount;
	static ProgressDialog buzzProgressDialog;
	/**
	 * Static pager found in the activity by onCreateView. setTab installs its page listener, so
	 * onStart relies on onCreateView having run first, which the fragment lifecycle guarantees.
	 */
	static ViewPager buzzPager;

	int threshold = 10;
	/**
	 * Scroll event counters for the friends tab and the tagged tab. Each one steps 0 → 1 → 2 and
	 * is then reset to 0 by onScrollChanged, so only the events that bring it to 1 can start a
	 * load-more.
	 */
	static int countScrollChanged = 0;
	static int countScrollChangedEveryone = 0;
	/**
	 * buzzRefreshForEveryone flips after every first-page render to choose one of two buffers.
	 * isCommentPostSuccessfully is read and cleared in onStart. The isTaskCompletedFor* flags are
	 * armed by onTaskCompleted and consumed by onScrollChanged, so at most one load-more runs per
	 * tab.
	 */
	static boolean buzzRefreshForEveryone = false,
			buzzRefreshForMyFriends = false, refreshNeeded = true, isCommentPostSuccessfully = false, isTaskCompletedForMyfriend = false,isTaskCompletedForEveryone = false;
	/**
	 * Compared with the current time in onStart: a gap of more than 60000 ms sets refreshNeeded.
	 */
	static long buzzFriendSessionStartTime;

	JSONObject buzzFriendJsonObject = null;
	/**
	 * Flipped at the end of every load-more render to choose which of two freshly built buffers
	 * receives the cards. Both append methods share it, so the alternation carries on across the
	 * friends and tagged paths.
	 */
	private boolean isEvenCallForLoadMore = false;
	/**
	 * Count inserted into the pending friend request card text.
	 */
	private int pendingInvites = 0;
	/**
	 * Set to true in a load-more doInBackground only after the response parsed within 10000 ms.
	 * The append methods only render when their flag is true, onTaskCompleted resets both to
	 * false, and while one is true onScrollChanged starts no new load-more for that tab.
	 */
	private boolean serverStatusForMoreCallFriends, serverStatusForMoreCallEveryone;
	/**
	 * Copied from data.friends and data.tags of the first-page response. The new-comment button
	 * does nothing until both are non-null.
	 */
	private static JSONArray friendsJsonArry;
	private static JSONArray tagsJsonArry;
	static String matchId;
	/**
	 * Static timestamp stamped at the start of every first-page request in
	 * buzzEveryoneTask.doInBackground.
	 */
	static long sessionStartTime;

	/**
	 * Public no-argument constructor, which Android needs to re-create a Fragment from saved
	 * state.
	 */
	public EveryoneFragment() {

	}

	/**
	 * Runs every time the fragment becomes visible. It restarts analytics, re-obtains the image
	 * loader, reinstalls the pager listener and decides whether the first page should be fetched
	 * again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Starts the analytics session that onStop closes with onStopAnalyticsServerCall.
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Buzz",
				getActivity(), "fragment");
		// Fetched again on each start because onPause asks the loader to clear its cache.
		imageLoader = utilityClass.getImageLoaderInstance();
		// Depends on buzzPager, which onCreateView assigns before onStart runs.
		setTab();
		// Milliseconds since buzzFriendSessionStartTime. While that static still holds Java's
		// default 0, the difference equals the current epoch time, so it is far above 60000 and
		// refreshNeeded is set.
		Long elapsedTime = System.currentTimeMillis() - buzzFriendSessionStartTime;
		if(elapsedTime > 60000){
			refreshNeeded = true;
		}
		// A successful comment post elsewhere sets this static flag. It is consumed here so that
		// the refresh happens once per post.
		if (isCommentPostSuccessfully) {
			isCommentPostSuccessfully = false;
			refreshNeeded = true;
			// Runs only if no request is in flight. isRequestCompleted is cleared first so that
			// the refresh button and this path cannot start a second first-page task until
			// onTaskCompleted sets it back to true.
			if(utilityClass.isRequestCompleted){
				utilityClass.isRequestCompleted = false;
				Log.d("everyone tag", "yes");
				// Load-more cards are dropped before the first page is fetched again, so older
				// appended pages do not stay under the refreshed list.
				moreBuzzContainerLL.removeAllViews();
				// The card builder's static activity is pointed at the current activity before the
				// task creates cards with it.
				BuzzCardsCreater.activity = getActivity();
				// Started with plain execute() here, while onCreateView and setTab choose
				// THREAD_POOL_EXECUTOR on API levels above GINGERBREAD_MR1.
				new buzzEveryoneTask(buzzFragmentObj).execute();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Closes the analytics session opened in onStart.
		utilityClass.onStopAnalyticsServerCall("google", "flurry", getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Runs before onCreateView. It builds the top bar inside the host activity's layout, so that
	 * layout must already contain buzz_top_tabs_ctr, buzz_left_logo_ctr and buzz_logo_ctr, or the
	 * casts and calls below fail on null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
		// Utility object created per fragment instance with the host activity. Its getToken
		// supplies the token sent with every request.
		utilityClass = new ModifiedUtilityClass(getActivity());
		userToken = utilityClass.getToken();
		topTabsCtrLL = (LinearLayout) getActivity().findViewById(
				R.id.buzz_top_tabs_ctr);
		// The strip is cleared before the refresh and new-comment images are added, so creating
		// the fragment again does not add duplicate buttons.
		topTabsCtrLL.removeAllViews();
		// The refresh and new-comment images are created here with ids buzz_refresh and
		// new_comment_create. The findViewById calls below only find them because these calls run
		// first.
		refreshButtonOnTopBar();

		newBuzzButtonOnTopBar();
		newBuzzCommentsImageBtn = (ImageView) getActivity().findViewById(
				R.id.new_comment_create);
		
		refreshImageBtn = (ImageView) getActivity().findViewById(
				R.id.buzz_refresh);
		buzzShopBtnCtrLL = (LinearLayout) getActivity().findViewById(
				R.id.buzz_left_logo_ctr);
		// Recreates the shop image with id buzz_shop_btn_id, which the lookup on the next line
		// depends on.
		shopButtonOnTopBar();
		
		ImageView shopImageBtn = (ImageView) getActivity().findViewById(
				R.id.buzz_shop_btn_id);
		// Tapping the shop image opens ShopMoreAssetsActivity.
		shopImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent newIntent = new Intent(getActivity().getBaseContext(),
						ShopMoreAssetsActivity.class);
				getActivity().startActivity(newIntent);
			}
		});

		LinearLayout logoCtrLL = (LinearLayout) getActivity().findViewById(
				R.id.buzz_logo_ctr);
		// The logo strip is emptied and given a single container sized by
		// dynamicScalingForWidth(80) by dynamicScalingForWidth(21), with top_bar_logo as its
		// background.
		logoCtrLL.removeAllViews();
		LinearLayout logoImageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams logoImageCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(80),
				utilityClass.dynamicScalingForWidth(21));
		logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
		logoImageCtrLL.setBackgroundResource(R.drawable.top_bar_logo);
		logoCtrLL.addView(logoImageCtrLL);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Asks the shared image loader to clear its cache whenever the fragment pauses. onStart
		// fetches the loader instance again afterwards.
		utilityClass.getImageLoaderInstance().clearCache();
	}

	/**
	 * Clears buzzShopBtnCtrLL before adding one clickable image, so repeated calls replace the
	 * shop button instead of stacking copies. The image is 15 by 15 scaled units with 10-unit side
	 * margins, and its id is how onCreate finds it to attach the click handler.
	 */
	public void shopButtonOnTopBar() {
		buzzShopBtnCtrLL.removeAllViews();
		ImageView shopImg = new ImageView(getActivity());
		LinearLayout.LayoutParams shopImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		shopImgp.setMargins(utilityClass.dynamicScalingForWidth(10), 0,
				utilityClass.dynamicScalingForWidth(10), 0);
		shopImg.setClickable(true);
		shopImg.setId(R.id.buzz_shop_btn_id);
		shopImg.setBackgroundResource(R.drawable.match_screen_shop_img);
		shopImg.setLayoutParams(shopImgp);
		buzzShopBtnCtrLL.addView(shopImg);
	}

	/**
	 * Appends the new-comment image to topTabsCtrLL without clearing it. onCreate clears the strip
	 * before calling this, which keeps a single copy. The id new_comment_create is how onCreate
	 * finds the image afterwards.
	 */
	public void newBuzzButtonOnTopBar() {
		ImageView newBuzzImg = new ImageView(getActivity());
		LinearLayout.LayoutParams newBuzzImgp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		newBuzzImgp.setMargins(utilityClass.dynamicScalingForWidth(10), 0,
				utilityClass.dynamicScalingForWidth(10), 0);
		newBuzzImg.setClickable(true);
		newBuzzImg.setId(R.id.new_comment_create);
		newBuzzImg.setLayoutParams(newBuzzImgp);
		newBuzzImg.setBackgroundResource(R.drawable.new_comment_btn);
		topTabsCtrLL.addView(newBuzzImg);
	}

	/**
	 * Appends a 15 by 15 scaled refresh image with id buzz_refresh. onCreate calls it before
	 * newBuzzButtonOnTopBar, so it comes first in the strip's child order.
	 */
	public void refreshButtonOnTopBar() {
		ImageView refreshImg = new ImageView(getActivity());
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.buzz_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(refreshImg);
	}

	/**
	 * Inflates the feed layout, rebuilds the static lists and page containers, wires the scroll
	 * view and the top bar buttons, syncs the pager with the active tab and starts the first-page
	 * fetch. It relies on onCreate having set utilityClass and the top bar image fields.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Stored so that listeners and tasks created later can pass this fragment as their
		// OnTaskCompleted listener.
		buzzFragmentObj = this;
		this.container = container;
		BuzzCardsCreater.activity = getActivity();
		
		v = inflater.inflate(R.layout.everyone_layout, null);
		
		buzzPager = (ViewPager)getActivity().findViewById(R.id.buzz_pager);
		// New lists on every view creation. Because the fields are static, this also replaces any
		// list another instance was using.
		jsonObjectList = new ArrayList<JSONObject>();
		jsonObjectListForEveryone = new ArrayList<JSONObject>();
		// Marks a request as in flight until the task started below calls onTaskCompleted. Until
		// then the refresh button and the comment-post refresh in onStart do nothing.
		utilityClass.isRequestCompleted = false;
		imageLoader = utilityClass.getImageLoaderInstance();
		MyScrollView scrollView = (MyScrollView) v.findViewById(R.id.buzz_scroller);
		// Routes this scroll view's scroll events to onScrollChanged.
		scrollView.setScrollViewListener(this);
		
		mainBuzzContainerLL = (LinearLayout) v.findViewById(R.id.buzz_ctr);
				
		// Each page container is vertical, fills the parent's width and wraps its height, so cards
		// stack top to bottom.
		buzzFriendsPageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams buzzFriendsPageCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buzzFriendsPageCtrLL.setLayoutParams(buzzFriendsPageCtrLLp);
		buzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);

		buzzEveryonePageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams buzzEveryonePageCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buzzEveryonePageCtrLL.setLayoutParams(buzzEveryonePageCtrLLp);
		buzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);

		moreBuzzContainerLL = (LinearLayout) v.findViewById(R.id.more_buzz_ctr);
		// Clears any load-more containers left from an earlier view before new ones can be
		// attached.
		moreBuzzContainerLL.removeAllViews();
		moreBuzzFriendsPageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams moreBuzzFriendsPageCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		moreBuzzFriendsPageCtrLL.setLayoutParams(moreBuzzFriendsPageCtrLLp);
		moreBuzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);

		moreBuzzEveryonePageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams moreBuzzEveryonePageCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		moreBuzzEveryonePageCtrLL.setLayoutParams(moreBuzzEveryonePageCtrLLp);
		moreBuzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);
		
		loadingProgressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
		networkUnavailableCtrLL = (LinearLayout) getActivity().findViewById(
				R.id.network_unavailable_ctr);
		// The refresh handler works only when no request is in flight. It clears the tagged
		// load-more cards and list, and disarms isTaskCompletedForEveryone so that scrolling
		// cannot start a load-more while the first page is fetched again.
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (utilityClass.isRequestCompleted) {
					utilityClass.isRequestCompleted = false;
					getArguments();
					Log.d("everyone tag", "yes");
					moreBuzzEveryonePageCtrLL.removeAllViews();
					isTaskCompletedForEveryone = false;
					BuzzCardsCreater.activity = getActivity();
					jsonObjectListForEveryone.clear();
					new buzzEveryoneTask(buzzFragmentObj).execute();
				}
			}
		});
		// Opens the new-comment screen only after the first response has filled the friends and
		// tags arrays. They reach New_NewcommentpostActivity through its static fields, not
		// through the Intent, and any exception is printed and swallowed.
		newBuzzCommentsImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				try {
					Log.d("click", "newBuzzCommentsImageBtn");
				    if(friendsJsonArry != null && tagsJsonArry != null){
				    	New_NewcommentpostActivity.friendJsonArray = friendsJsonArry;
				    	New_NewcommentpostActivity.tagJsonArray = tagsJsonArry;
				    	Intent newIntent = new Intent(getActivity().getBaseContext(),New_NewcommentpostActivity.class);
				    	getActivity().startActivity(newIntent);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Bold and regular fonts loaded from assets. Every text view these card builders create
		// uses one of the two.
		fontBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/DroidSans.ttf");
		// Moves the pager to the page of the active tab: value 1 selects page 0 and value 2
		// selects page 1. Any other value leaves the pager where it is.
		if(ModifiedCustomTabBarActivity.isActiveForBuzz == 1){
			ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(0);
		}else if(ModifiedCustomTabBarActivity.isActiveForBuzz == 2){
			ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(1);
		}
		// Starts the first-page fetch as soon as the view exists. On API levels above
		// GINGERBREAD_MR1, execute() runs tasks one at a time, so the thread pool executor is
		// chosen there to let this task run alongside others.
		AsyncTask<Object, Void, JSONObject> everyoneTask = new buzzEveryoneTask(this);
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1){
			everyoneTask.execute();
			}else{
				everyoneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] {null});
			}
		
		return v;
		
	}
	
	/**
	 * Builds a horizontal card: a left separator, an icon, a message with pendingInvites and a
	 * right-aligned separator. Tapping it opens AddFriendsActivity with isFromBuzzPendingRequest
	 * set to true. For example, pendingInvites 3 gives "You have 3 pending friend requests!".
	 */
	private LinearLayout createPendingFriendRequestCard(){
		LinearLayout pendingFriendRequestCardCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestCardCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		pendingFriendRequestCardCtrLL.setOrientation(LinearLayout.HORIZONTAL);
		pendingFriendRequestCardCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(5));
		pendingFriendRequestCardCtrLL.setLayoutParams(pendingFriendRequestCardCtrLLp);
		pendingFriendRequestCardCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		pendingFriendRequestCardCtrLL.setBackgroundResource(R.drawable.buzz_border);
		pendingFriendRequestCardCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent newIntent = new Intent(getActivity().getBaseContext(),AddFriendsActivity.class);
				Bundle b = new Bundle();
				b.putBoolean("isFromBuzzPendingRequest",true);
				newIntent.putExtras(b);
				getActivity().startActivity(newIntent);
			}
		});
		
		// The separators are 2 scaled units wide and MATCH_PARENT tall, so they span the card's
		// full height.
		LinearLayout pendingFriendRequestLeftSepCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestLeftSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(2), LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestLeftSepCtrLL.setLayoutParams(pendingFriendRequestLeftSepCtrLLp);
		pendingFriendRequestLeftSepCtrLL.setOrientation(LinearLayout.VERTICAL);
		pendingFriendRequestLeftSepCtrLL.setBackgroundResource(R.color.buzz_add_friend_left_right_border);
		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestLeftSepCtrLL);
		
		LinearLayout imageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));
		imageCtrLL.setLayoutParams(imageCtrLLp);
		imageCtrLL.setOrientation(LinearLayout.VERTICAL);
		imageCtrLL.setGravity(Gravity.CENTER);
		
		imageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));
		imageCtrLL.setBackgroundResource(R.drawable.pending_friend_request_img);
		
		pendingFriendRequestCardCtrLL.addView(imageCtrLL);
		TextView pendingFriendRequestText = new TextView(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestTextp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// The text allows at most three lines, and longer text is cut with an ellipsis at the end.
		pendingFriendRequestText.setText("You have "+pendingInvites+" pending friend requests!");
		pendingFriendRequestText.setTypeface(font);
		pendingFriendRequestText.setTextColor(getActivity().getResources().getColor(
				R.color.scoreColor));
		pendingFriendRequestText.setShadowLayer(1, 0f, 1, getActivity().getResources().getColor(R.color.white));
		pendingFriendRequestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources()
				.getDimension(R.dimen.buzz_creater_12));
		pendingFriendRequestText.setMaxLines(3);
		pendingFriendRequestText.setEllipsize(TextUtils.TruncateAt.END);
		pendingFriendRequestText.setLayoutParams(pendingFriendRequestTextp);
		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestText);
		
		// This wrapper fills the remaining width and uses RIGHT gravity, which pushes the right
		// separator to the card's far edge.
		LinearLayout pendingFriendRequestMainCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestMainCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestMainCtrLL.setGravity(Gravity.RIGHT);
		pendingFriendRequestMainCtrLL.setLayoutParams(pendingFriendRequestMainCtrLLp);
		pendingFriendRequestMainCtrLL.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout pendingFriendRequestRightSepCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestRightSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(2), LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestRightSepCtrLL.setLayoutParams(pendingFriendRequestRightSepCtrLLp);
		pendingFriendRequestRightSepCtrLL.setOrientation(LinearLayout.VERTICAL);
		pendingFriendRequestRightSepCtrLL.setBackgroundResource(R.color.buzz_add_friend_left_right_border);
		pendingFriendRequestMainCtrLL.addView(pendingFriendRequestRightSepCtrLL);
		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestMainCtrLL);
		return pendingFriendRequestCardCtrLL;
	}
	
	/**
	 * Appends a friends load-more response to jsonObjectList and then rebuilds the load-more cards
	 * for every entry from index 15 to the end. Each entry type gets its own tap target and card
	 * layout. Runs on the UI thread from onPostExecute.
	 */
	private void appendBuzzData(Object result) {

		try {
			// Only a response that parsed within 10000 ms sets this flag. That also guarantees the
			// cast below sees a JSONObject and not the task's parameter array.
			if (serverStatusForMoreCallFriends) {
					JSONObject buzzJsonObject = (JSONObject) result;
					JSONArray buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");

					if (buzzMoreJsonArray != null) {
						// Every element is appended as it stands, duplicates included. An element
						// that is not an object throws, is printed and is skipped.
						for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
							try {
								jsonObjectList.add(buzzMoreJsonArray.getJSONObject(i));
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
					// The container is emptied first because the loop below renders all entries
					// from index 15 again, not only the new ones, so each entry keeps a single
					// card.
					moreBuzzFriendsPageCtrLL.removeAllViews();
					if (jsonObjectList.size() > 0) {
						// Two vertical buffers are built, but only the one chosen by
						// isEvenCallForLoadMore receives cards and is attached after the loop.
						LinearLayout tempMainCtrLL = new LinearLayout(getActivity());
						LinearLayout.LayoutParams tempMainCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						tempMainCtrLL.setOrientation(LinearLayout.VERTICAL);
						tempMainCtrLL.setLayoutParams(tempMainCtrLLp);
						LinearLayout temp2MainCtrLL = new LinearLayout(getActivity());
						LinearLayout.LayoutParams temp2MainCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						temp2MainCtrLL.setOrientation(LinearLayout.VERTICAL);
					    temp2MainCtrLL.setLayoutParams(temp2MainCtrLLp);  
						LinearLayout tempCtrLL = new LinearLayout(getActivity());
						LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						tempCtrLL.setOrientation(LinearLayout.VERTICAL);
						tempCtrLL.setLayoutParams(tempCtrLLp);
						// Entries before index 15 get no card here. With 40 entries, indices 15 to
						// 39 are rendered, which is 25 cards. With 15 or fewer, the loop body
						// never runs but the empty buffer is still attached.
						for (int i = 15; i < jsonObjectList.size(); i++) {
							try {
								JSONObject buzzDataObj = jsonObjectList.get(i);
								if (buzzDataObj != null) {
									String type = buzzDataObj.getString("type");
									// The datetime of the last list entry becomes lastChildTime,
									// which is the time parameter of the next load-more request.
									if (i + 1 == jsonObjectList.size()) {
										lastChildTime = buzzDataObj.getString("datetime");
										Log.d("time", lastChildTime + " <= more friends");
									}
									// One clickable container per entry. The inline layouts add
									// their parts to it, and its position among its siblings is
									// what the tap handlers turn back into a list index.
									LinearLayout buzzCtrLL = new LinearLayout(getActivity());
									LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCtrLL.setLayoutParams(buzzCtrLLp);
									buzzCtrLL.setClickable(true);

									if (type.equals("comment")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// Maps the card's position back to the list: child k
												// is entry k + 15, so the third card (child 2) opens
												// entry 17. The loop only finds the index that
												// matches.
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		ReplyPostActivity.class);
																Bundle b = new Bundle();
																b.putString(
																		"ReplyPostActivityCommentId",
																		buzzDataObj
																				.getString("commentId"));
																b.putString(
																		"loginUserJsonObject",
																		userJsonObj.toString());
																newIntent.putExtras(b);
																// Each ReplyPostActivity launch from this feed adds
																// the HIDE extra set to true.
																newIntent.putExtra("HIDE", true);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											}
										});

										// Assigns BuzzCardsCreater's shared static fields to this
										// entry's container and the current user right before the
										// create call. Because they are statics, each card
										// overwrites the previous card's values.
										BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
										BuzzCardsCreater.userJsonObj = userJsonObj;
										// Adds the card to whichever buffer this call uses, chosen
										// by isEvenCallForLoadMore.
										if(isEvenCallForLoadMore){
											tempMainCtrLL
												.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectList, i));
										}else{
											temp2MainCtrLL
											.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectList, i));
										}

									}
									// Trophy cards open TrophyDetailsActivity with the trophy_id
									// from content.trophy. This one launches through the
									// fragment's own startActivity.
									if (type.equals("trophy")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject userTrophyJsonObject = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("trophy");

																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		TrophyDetailsActivity.class);
																Bundle b = new Bundle();
																b.putString(
																		"trophy_id",
																		userTrophyJsonObject
																				.getString("trophy_id"));
																newIntent.putExtras(b);
																startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											}
										});

										BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
										BuzzCardsCreater.userJsonObj = userJsonObj;
										if(isEvenCallForLoadMore){
										tempMainCtrLL.addView(new BuzzCardsCreater(getActivity())
												.createTrophyCard(jsonObjectList, i));
										}else{
											temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity())
											.createTrophyCard(jsonObjectList, i));
										}
									}
									// News share cards open NewsDescriptionActivity with news_id
									// from content.news.
									if (type.equals("news-share")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject newsJsonObject = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("news");

																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		NewsDescriptionActivity.class);
																Bundle b = new Bundle();
																b.putString(
																		"newsId",
																		newsJsonObject
																				.getString("news_id"));
																newIntent.putExtras(b);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											}
										});
										BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
										BuzzCardsCreater.userJsonObj = userJsonObj;
										if(isEvenCallForLoadMore){
										tempMainCtrLL.addView(new BuzzCardsCreater(getActivity())
												.createNewsCard(jsonObjectList, i));
										}else{
											temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity())
											.createNewsCard(jsonObjectList, i));
										}
									}
									// Comment reply cards are built inline: a shadowed header with
									// the replier's small photo, name and display date, then a
									// footer with the original commenter's larger photo, name and
									// comment text.
									if (type.equals("comment-reply")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject commentJsonObj = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("comment");

																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		ReplyPostActivity.class);
																Bundle b = new Bundle();
																b.putString(
																		"ReplyPostActivityCommentId",
																		commentJsonObj
																				.getString("comment_id"));
																b.putString(
																		"loginUserJsonObject",
																		userJsonObj.toString());
																newIntent.putExtras(b);
																newIntent.putExtra("HIDE", true);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											}
										});

										// Every getString and getJSONObject below throws
										// JSONException when a key is missing. The per-entry catch
										// then skips this entry, and cards already added for other
										// entries stay.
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
										String imgPath = userCommentJsonObject.getString("photo");
										String userName = userCommentJsonObject
												.getString("username");
										String userComment = userCommentJsonObject
												.getString("content");

										LinearLayout commentReplyHeaderLL = new LinearLayout(
												getActivity());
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
												getActivity());
										LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentReplyHeaderCtnLL
												.setLayoutParams(commentReplyHeaderCtnLLp);
										commentReplyHeaderCtnLL
												.setOrientation(LinearLayout.HORIZONTAL);
										commentReplyHeaderCtnLL
												.setGravity(Gravity.CENTER_VERTICAL);

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(20),
												utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										// An empty photo path skips the image loader. The bundled
										// profile_image2x bitmap is wrapped in a new
										// BitmapDrawable and set as the background instead.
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											imageView.setBackgroundDrawable(drawable);
										}
										commentReplyHeaderCtnLL.addView(imageView);

										LinearLayout userCommentCheerDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL
												.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL
												.setOrientation(LinearLayout.VERTICAL);

										LinearLayout commonTextLayout = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout
												.setOrientation(LinearLayout.HORIZONTAL);

										TextView descText = new TextView(getActivity());
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@" + replyOwnerName);
										descText.setTypeface(fontBold);
										// Text sizes come from dimension resources through
										// getDimension, which returns pixels, hence the
										// COMPLEX_UNIT_PX unit.
										descText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										descText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(descText);

										TextView staticDescText = new TextView(getActivity());
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" replied to this comment");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);

										TextView displayDateText = new TextView(getActivity());
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										// display_date is shown exactly as the server sent it,
										// without parsing.
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										userCommentCheerDescLL.addView(displayDateText);

										commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);
										commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);
										buzzCtrLL.addView(commentReplyHeaderLL);

										LinearLayout commentReplyFooterLL = new LinearLayout(
												getActivity());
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
												getActivity());
										LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										// The gap below the comment body is 15 scaled width units.
										commentDescCtrLLp.bottomMargin = utilityClass
												.dynamicScalingForWidth(15);
										commentDescCtrLL
												.setOrientation(LinearLayout.HORIZONTAL);
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

										// Left Image
										LinearLayout imageCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin = utilityClass
												.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);
										imageCtrLL.setLayoutParams(imageCtrLLp);

										ImageView image = new ImageView(getActivity());
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(40),
												utilityClass.dynamicScalingForWidth(40));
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											image.setBackgroundDrawable(drawable);
										}

										imageCtrLL.addView(image);

										// Left Image ends here

										// Right User Details

										LinearLayout buzzDetailsCtrLL = new LinearLayout(
												getActivity());
										// The text column has a fixed scaled width of 175 units,
										// so long names and comments wrap inside it.
										LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(175),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin = utilityClass
												.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

										LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL
												.setLayoutParams(buzzUserDetailsCtrLLp);

										TextView userNameText = new TextView(getActivity());
										LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										userNameText.setLayoutParams(userNameTextp);
										userNameText.setText("@" + userName);
										userNameText.setTypeface(fontBold);
										userNameText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										userNameText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										userNameText
												.setTextSize(TypedValue.COMPLEX_UNIT_PX,
														getResources().getDimension(
																R.dimen.buzz_fragement_16));
										// setLines(1) makes the name row exactly one line tall.
										userNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(userNameText);

										// comment Details
										LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL
												.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL
												.setOrientation(LinearLayout.VERTICAL);

										TextView comment = new TextView(getActivity());
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);

										comment.setText(userComment);
										comment.setTypeface(font);
										comment.setTextColor(getActivity().getResources()
												.getColor(R.color.scoreColor));
										comment.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources()
												.getColor(R.color.white));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);

										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

										// Right User Details ends here

										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentReplyFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentReplyFooterLL);
										// The finished card goes into the buffer this call uses,
										// like the built-in card types above.
										if(isEvenCallForLoadMore){
										tempMainCtrLL.addView(buzzCtrLL);
										}else{
											temp2MainCtrLL.addView(buzzCtrLL);	
										}
									}
									// Match-follow cards: the header shows the follower, and the
									// footer shows the start day and month, team names,
									// description, venue and an upper-cased status.
									if (type.equals("match-follow")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject commentJsonObj = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("match");
																// The match id goes in static fields on PlayFragment
																// and NewPlayActivity and in the extra NewPlayActivity
																// reads.
																PlayFragment.matchId = commentJsonObj
																		.getString("match_id");
																// The utility's onPlayBetPage flag is set before
																// NewPlayActivity is launched.
																utilityClass.onPlayBetPage = true;
																String matchId = commentJsonObj.getString("match_id");
																NewPlayActivity.matchId = matchId;
																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		NewPlayActivity.class);
																newIntent.putExtra("NewPlayActivityMatchId", matchId);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											}
										});

										JSONObject contentJsonObject = buzzDataObj
												.getJSONObject("content");
										String displayDate = buzzDataObj.getString("display_date");

										JSONObject userJsonObject = contentJsonObject
												.getJSONObject("user");

										String imagePath = userJsonObject.getString("photo");

										String userName = userJsonObject.getString("username");

										JSONObject matchJsonObject = contentJsonObject
												.getJSONObject("match");
										String status = matchJsonObject.getString("status");

										String matchDesc = matchJsonObject.getString("description");
										String matchVanue = matchJsonObject.getString("venue");
										String startDate = matchJsonObject.getString("start_time");
										// The card title joins both teams, so team1 "A" and team2
										// "B" become "A vs B".
										String matchName = matchJsonObject.getString("team1")
												+ " vs " + matchJsonObject.getString("team2");

										// Both stay empty if start_time fails to parse, and the
										// card then shows blank date lines. "dd" gives a two-digit
										// day, such as "05" for the fifth, and "MMM" gives the
										// short month name in the default locale.
										String dateOfStartDate = "", startMonth = "";
										try {

											DateFormat f = new SimpleDateFormat(
													"yyyy-MM-dd hh:mm:ss", Locale.getDefault());
											DateFormat date = new SimpleDateFormat("dd",Locale.getDefault());
											DateFormat month = new SimpleDateFormat("MMM",Locale.getDefault());
											Date startD = f.parse(startDate);
											dateOfStartDate = date.format(startD);
											startMonth = month.format(startD);

										} catch (ParseException e) {
											e.printStackTrace();
										}

										LinearLayout matchFollowHeaderLL = new LinearLayout(
												getActivity());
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
												getActivity());
										LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchFollowHeaderCtnLL
												.setLayoutParams(matchFollowHeaderCtnLLp);
										matchFollowHeaderCtnLL
												.setOrientation(LinearLayout.HORIZONTAL);
										matchFollowHeaderCtnLL
												.setGravity(Gravity.CENTER_VERTICAL);

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(20),
												utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											imageView.setBackgroundDrawable(drawable);
										}
										matchFollowHeaderCtnLL.addView(imageView);

										LinearLayout userCheckinDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										userCheckinDescLL
												.setLayoutParams(userCheckinDescLLp);
										userCheckinDescLL
												.setOrientation(LinearLayout.VERTICAL);

										LinearLayout commonTextLayout = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout
												.setOrientation(LinearLayout.HORIZONTAL);

										TextView descText = new TextView(getActivity());
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										descText.setText("@" + userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_14));
										commonTextLayout.addView(descText);

										TextView staticDescText = new TextView(getActivity());
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" is following " + matchName);
										staticDescText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(staticDescText);
										userCheckinDescLL.addView(commonTextLayout);

										TextView displayDateText = new TextView(getActivity());
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										userCheckinDescLL.addView(displayDateText);

										matchFollowHeaderCtnLL.addView(userCheckinDescLL);

										matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);

										buzzCtrLL.addView(matchFollowHeaderLL);

										LinearLayout matchFollowFooterLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchFollowFooterLL.setPadding(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
										matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
										matchFollowFooterLL
												.setOrientation(LinearLayout.HORIZONTAL);
										matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
										matchFollowFooterLL
												.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

										LinearLayout matchDateDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(50),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchDateDescLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										matchDateDescLL.setLayoutParams(matchDateDescLLp);
										matchDateDescLL.setOrientation(LinearLayout.VERTICAL);

										LinearLayout dateDescLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										dateDescLL.setLayoutParams(dateDescLLp);
										dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										dateDescLL.setOrientation(LinearLayout.VERTICAL);

										TextView seriesDateText = new TextView(getActivity());
										LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										seriesDateText.setLayoutParams(seriesDateTextp);
										seriesDateText.setText(dateOfStartDate);
										seriesDateText.setTypeface(fontBold);
										seriesDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										// A status of exactly "live" colors the day green, and any
										// other status colors it orange. The month and status
										// texts below use the same rule.
										if (status.equals("live")) {
											seriesDateText.setTextColor(container.getContext()
													.getResources()
													.getColor(R.color.greanTextClr));
										} else {
											seriesDateText.setTextColor(container.getContext()
													.getResources()
													.getColor(R.color.orange));
										}

										// setTextSize with a single argument uses scaled pixels
										// (sp), unlike the pixel sizes taken from dimension
										// resources elsewhere.
										seriesDateText.setTextSize(25);
										dateDescLL.addView(seriesDateText);

										TextView seriesMonthText = new TextView(getActivity());
										LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										seriesMonthText.setLayoutParams(seriesMonthTextp);
										seriesMonthText.setText(startMonth);
										seriesMonthText.setTypeface(fontBold);
										if (status.equals("live")) {
											seriesMonthText.setTextColor(container
													.getContext().getResources()
													.getColor(R.color.greanTextClr));
										} else {
											seriesMonthText.setTextColor(container
													.getContext().getResources()
													.getColor(R.color.orange));
										}
										seriesMonthText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										seriesMonthText.setTextSize(20);
										dateDescLL.addView(seriesMonthText);
										matchDateDescLL.addView(dateDescLL);

										matchFollowFooterLL.addView(matchDateDescLL);

										LinearLayout matchDescCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
										matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

										LinearLayout matchDescLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchDescLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										matchDescLL.setLayoutParams(matchDescLLp);
										matchDescLL.setOrientation(LinearLayout.VERTICAL);

										TextView matchNameText = new TextView(getActivity());
										LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(matchName);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										matchNameText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										matchNameText.setTextSize(20);
										matchDescLL.addView(matchNameText);

										TextView matchDescText = new TextView(getActivity());
										LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchDescText.setLayoutParams(matchDescTextp);
										matchDescText.setText(matchDesc);
										matchDescText.setTypeface(fontBold);
										matchDescText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										matchDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										matchDescLL.addView(matchDescText);

										TextView venueText = new TextView(getActivity());
										LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										venueText.setLayoutParams(venueTextp);
										venueText.setText(matchVanue);
										venueText.setTypeface(fontBold);
										venueText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										venueText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										matchDescLL.addView(venueText);

										matchDescCtrLL.addView(matchDescLL);

										LinearLayout navCtrLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.MATCH_PARENT);
										// This wrapper fills the rest of the footer with RIGHT
										// gravity, so the status and arrow sit at the right edge.
										navCtrLL.setGravity(Gravity.RIGHT);
										navCtrLL.setLayoutParams(navCtrLLp);
										navCtrLL.setOrientation(LinearLayout.VERTICAL);

										LinearLayout navLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);

										LinearLayout navAndStatusLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										navAndStatusLL.setGravity(Gravity.RIGHT);
										navAndStatusLL.setLayoutParams(navAndStatusLLp);
										navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

										TextView statusText = new TextView(getActivity());
										LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										statusText.setLayoutParams(statusTextp);
										// The status is upper-cased in the default locale, so
										// "live" is shown as "LIVE".
										statusText.setText(status.toUpperCase(Locale.getDefault()));
										statusText.setTypeface(fontBold);
										statusText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										if (status.equals("live")) {
											statusText.setTextColor(container.getContext()
													.getResources()
													.getColor(R.color.greanTextClr));
										} else {
											statusText.setTextColor(container.getContext()
													.getResources()
													.getColor(R.color.orange));
										}
										statusText
												.setTextSize(TypedValue.COMPLEX_UNIT_PX,
														getResources().getDimension(
																R.dimen.buzz_fragement_14));
										navAndStatusLL.addView(statusText);

										ImageView navImg = new ImageView(getActivity());
										LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(10),
												utilityClass.dynamicScalingForHeight(10));
										navImgp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);

										navAndStatusLL.addView(navImg);

										navLL.addView(navAndStatusLL);

										navCtrLL.addView(navLL);
										matchDescCtrLL.addView(navCtrLL);
										matchFollowFooterLL.addView(matchDescCtrLL);

										buzzCtrLL.addView(matchFollowFooterLL);
										
										if(isEvenCallForLoadMore){
											tempMainCtrLL.addView(buzzCtrLL);
											}else{
												temp2MainCtrLL.addView(buzzCtrLL);	
											}
									}
									// Comment cheer cards: the header names the user from
									// content.user who agreed, and the footer shows the
									// commenter's photo, name and text from content.comment.
									// Tapping opens ReplyPostActivity for that comment_id.
									if (type.equals("comment-cheer")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject commentJsonObj = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("comment");

																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		ReplyPostActivity.class);
																Bundle b = new Bundle();
																b.putString(
																		"ReplyPostActivityCommentId",
																		commentJsonObj
																				.getString("comment_id"));
																b.putString(
																		"loginUserJsonObject",
																		userJsonObj.toString());
																newIntent.putExtras(b);
																newIntent.putExtra("HIDE", true);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											}
										});
										// As for the other inline types, a missing display_date,
										// user or comment key throws and leaves this entry without
										// a card.
										String displayDate = buzzDataObj
												.getString("display_date");
										JSONObject contentJsonObject = buzzDataObj
												.getJSONObject("content");

										JSONObject userJsonObject = contentJsonObject
												.getJSONObject("user");

										String imagePath = userJsonObject.getString("photo");
										String userName = userJsonObject.getString("username");

										JSONObject userCommentJsonObject = contentJsonObject
												.getJSONObject("comment");
										String commentorImgPath = userCommentJsonObject
												.getString("photo");
										String commentorUserName = userCommentJsonObject
												.getString("username");
										String commentorComment = userCommentJsonObject
												.getString("content");

										LinearLayout commentCheerHeaderLL = new LinearLayout(
												getActivity());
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
												getActivity());
										LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentCheerHeaderCtnLL
												.setLayoutParams(commentCheerHeaderCtnLLp);
										commentCheerHeaderCtnLL
												.setOrientation(LinearLayout.HORIZONTAL);
										commentCheerHeaderCtnLL
												.setGravity(Gravity.CENTER_VERTICAL);

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(20),
												utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											imageView.setBackgroundDrawable(drawable);
										}
										commentCheerHeaderCtnLL.addView(imageView);

										LinearLayout userCommentCheerDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL
												.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL
												.setOrientation(LinearLayout.VERTICAL);

										LinearLayout commonTextLayout = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout
												.setOrientation(LinearLayout.HORIZONTAL);

										TextView descText = new TextView(getActivity());
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@" + userName);
										descText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										descText.setTypeface(fontBold);
										descText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(descText);

										TextView staticDescText = new TextView(getActivity());
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" agrees with this comment");
										staticDescText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);

										TextView displayDateText = new TextView(getActivity());
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										displayDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										userCommentCheerDescLL.addView(displayDateText);

										commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);
										commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);
										buzzCtrLL.addView(commentCheerHeaderLL);

										// End of Header side

										// FooterContainer
										LinearLayout commentCheerFooterLL = new LinearLayout(
												getActivity());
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
												getActivity());
										LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentDescCtrLLp.bottomMargin = utilityClass
												.dynamicScalingForWidth(15);
										commentDescCtrLL
												.setOrientation(LinearLayout.HORIZONTAL);
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

										// Left Image
										LinearLayout imageCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin = utilityClass
												.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);
										imageCtrLL.setLayoutParams(imageCtrLLp);

										ImageView image = new ImageView(getActivity());
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(40),
												utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);

										// The footer photo uses the commenter's own path and falls
										// back to the bundled profile image when the path is
										// empty.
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											image.setBackgroundDrawable(drawable);
										}

										imageCtrLL.addView(image);

										// Left Image ends here

										// Right User Details

										LinearLayout buzzDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(175),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin = utilityClass
												.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

										LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL
												.setLayoutParams(buzzUserDetailsCtrLLp);

										TextView commentorNameText = new TextView(getActivity());
										LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentorNameText
												.setLayoutParams(commentorNameTextp);
										commentorNameText.setText("@" + commentorUserName);
										commentorNameText.setTypeface(fontBold);
										commentorNameText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										commentorNameText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										commentorNameText
												.setTextSize(TypedValue.COMPLEX_UNIT_PX,
														getResources().getDimension(
																R.dimen.buzz_fragement_16));
										commentorNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(commentorNameText);

										// comment Details
										LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL
												.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL
												.setOrientation(LinearLayout.VERTICAL);

										TextView comment = new TextView(getActivity());
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);

										comment.setText(commentorComment);
										comment.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources()
												.getColor(R.color.white));
										comment.setTypeface(font);
										comment.setTextColor(getActivity().getResources()
												.getColor(R.color.scoreColor));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);

										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

										// Right User Details ends here

										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentCheerFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentCheerFooterLL);
										if(isEvenCallForLoadMore){
											tempMainCtrLL.addView(buzzCtrLL);
											}else{
												temp2MainCtrLL.addView(buzzCtrLL);	
											}
									}
									// Comment boo cards mirror the cheer layout, differing only in
									// the " disagrees with this comment " text.
									if (type.equals("comment-boo")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject commentJsonObj = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("comment");
																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		ReplyPostActivity.class);
																Bundle b = new Bundle();
																b.putString(
																		"ReplyPostActivityCommentId",
																		commentJsonObj
																				.getString("comment_id"));
																b.putString(
																		"loginUserJsonObject",
																		userJsonObj.toString());
																newIntent.putExtras(b);
																newIntent.putExtra("HIDE", true);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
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

										String imagePath = userJsonObject.getString("photo");
										String userName = userJsonObject.getString("username");

										JSONObject userCommentJsonObject = contentJsonObject
												.getJSONObject("comment");
										String commentorImgPath = userCommentJsonObject
												.getString("photo");
										String commentorUserName = userCommentJsonObject
												.getString("username");
										String commentorComment = userCommentJsonObject
												.getString("content");

										LinearLayout commentBooHeaderLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
										commentBooHeaderLL
												.setOrientation(LinearLayout.VERTICAL);
										commentBooHeaderLL
												.setBackgroundResource(R.drawable.buzz_shadow);

										LinearLayout commentBooHeaderCtnLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentBooHeaderCtnLL
												.setLayoutParams(commentBooHeaderCtnLLp);
										commentBooHeaderCtnLL
												.setOrientation(LinearLayout.HORIZONTAL);
										commentBooHeaderCtnLL
												.setGravity(Gravity.CENTER_VERTICAL);

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(20),
												utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											imageView.setBackgroundDrawable(drawable);
										}
										commentBooHeaderCtnLL.addView(imageView);

										LinearLayout userCommentCheerDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL
												.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL
												.setOrientation(LinearLayout.VERTICAL);

										LinearLayout commonTextLayout = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout
												.setOrientation(LinearLayout.HORIZONTAL);

										TextView descText = new TextView(getActivity());
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										descText.setText("@" + userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(descText);

										TextView staticDescText = new TextView(getActivity());
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText
												.setText(" disagrees with this comment ");
										staticDescText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);

										TextView displayDateText = new TextView(getActivity());
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										displayDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										userCommentCheerDescLL.addView(displayDateText);

										commentBooHeaderCtnLL.addView(userCommentCheerDescLL);
										commentBooHeaderLL.addView(commentBooHeaderCtnLL);
										buzzCtrLL.addView(commentBooHeaderLL);

										// End of Header side

										// FooterContainer
										LinearLayout commentBooFooterLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
										commentBooFooterLL
												.setOrientation(LinearLayout.VERTICAL);
										commentBooFooterLL
												.setBackgroundResource(R.color.news_main_ctr_bg_clr);

										LinearLayout commentDescCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentDescCtrLLp.bottomMargin = utilityClass
												.dynamicScalingForWidth(15);
										commentDescCtrLL
												.setOrientation(LinearLayout.HORIZONTAL);
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

										// Left Image
										LinearLayout imageCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin = utilityClass
												.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(getActivity());
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(40),
												utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);

										// Same 40-unit photo and fallback rule as the cheer
										// footer.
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											image.setBackgroundDrawable(drawable);
										}
										imageCtrLL.addView(image);

										// Left Image ends here

										// Right User Details

										LinearLayout buzzDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(175),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin = utilityClass
												.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin = utilityClass
												.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL
												.setLayoutParams(buzzUserDetailsCtrLLp);

										TextView commentorNameText = new TextView(getActivity());
										LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commentorNameText
												.setLayoutParams(commentorNameTextp);

										commentorNameText.setText("@" + commentorUserName);
										commentorNameText.setTypeface(fontBold);
										commentorNameText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										commentorNameText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										commentorNameText
												.setTextSize(TypedValue.COMPLEX_UNIT_PX,
														getResources().getDimension(
																R.dimen.buzz_fragement_16));
										commentorNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(commentorNameText);

										// comment Details
										LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL
												.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL
												.setOrientation(LinearLayout.VERTICAL);

										TextView comment = new TextView(getActivity());
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);

										comment.setText(commentorComment);
										comment.setTypeface(font);
										comment.setTextColor(getActivity().getResources()
												.getColor(R.color.scoreColor));
										comment.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources()
												.getColor(R.color.white));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);

										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

										// Right User Details ends here

										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentBooFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentBooFooterLL);
										if(isEvenCallForLoadMore){
											tempMainCtrLL.addView(buzzCtrLL);
											}else{
												temp2MainCtrLL.addView(buzzCtrLL);	
											}
									}
									// Add-friend cards open FriendProfileActivity with
									// content.friend.user_id. The null check runs before the index
									// comparison, but only the entry at childIndex + 15 launches
									// anything.
									if (type.equals("add-friend")) {

										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													try {
														JSONObject buzzDataObj = jsonObjectList.get(i);
														if (buzzDataObj != null) {
															if (childIndex+15 == i) {
																String friendId = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("friend")
																		.getString("user_id");

																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		FriendProfileActivity.class);
																Bundle b = new Bundle();
																b.putString("friendId", friendId);
																newIntent.putExtras(b);
																getActivity().startActivity(
																		newIntent);
															}
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}

											}
										});

										// The card layout comes from createAddFriendCard. The
										// container with the tap handler reaches it only through
										// the static field.
										BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
										BuzzCardsCreater.userJsonObj = userJsonObj;
										if(isEvenCallForLoadMore){
											tempMainCtrLL.addView(new BuzzCardsCreater(getActivity())
													.createAddFriendCard(jsonObjectList, i));
											}else{
												temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity())
												.createAddFriendCard(jsonObjectList, i));
											}
									}
									// Tournament follow cards show the follower in the header, and
									// in the footer a day range, month range, tournament name and
									// year range.
									if (type.equals("tournament-follow")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													try {
														JSONObject buzzDataObj = jsonObjectList.get(i);
														if (buzzDataObj != null) {
															if (childIndex+15 == i) {
																// The tournament id goes in the static
																// TournamentActivity.id and in the extra
																// TournamentActivity reads.
																TournamentActivity.id = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("tournament")
																		.getString("tournament_id");
																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		TournamentActivity.class);
																newIntent.putExtra("seriesId", TournamentActivity.id);
																getActivity().startActivity(
																		newIntent);
															}
														}

													} catch (Exception e) {
														e.printStackTrace();
													}

												}
											}
										});

										JSONObject contentJsonObject = buzzDataObj
												.getJSONObject("content");
										String displayDate = buzzDataObj.getString("display_date");

										JSONObject userJsonObject = contentJsonObject
												.getJSONObject("user");

										String imagePath = userJsonObject.getString("photo");
										String userName = userJsonObject.getString("username");
										JSONObject tournamentJsonObject = contentJsonObject
												.getJSONObject("tournament");
										String startDate = tournamentJsonObject
												.getString("start_date");
										String endDate = tournamentJsonObject.getString("end_date");
										String tournamentName = tournamentJsonObject
												.getString("name");
										// All six stay empty when either date fails to parse.
										// Parts formatted before the failing parse keep their
										// values.
										String dateOfStartDate = "", dateOfEndDate = "", startMonth = "", endMonth = "", startYear = "", endYear = "";
										try {

											DateFormat f = new SimpleDateFormat(
													"yyyy-MM-dd hh:mm:ss", Locale.getDefault());
											// "d" gives the day without padding. A tournament
											// running from the 3rd to the 9th shows "3-9".
											DateFormat date = new SimpleDateFormat("d",Locale.getDefault());
											DateFormat month = new SimpleDateFormat("MMM",Locale.getDefault());
											DateFormat year = new SimpleDateFormat("yyyy",Locale.getDefault());

											Date startD = f.parse(startDate);
											dateOfStartDate = date.format(startD);
											startMonth = month.format(startD);
											startYear = year.format(startD);

											Date endD = f.parse(endDate);
											dateOfEndDate = date.format(endD);
											endMonth = month.format(endD);
											endYear = year.format(endD);

										} catch (ParseException e) {
											e.printStackTrace();
										}

										LinearLayout tournamentFollowHeaderLL = new LinearLayout(
												getActivity());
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
												getActivity());
										LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentFollowHeaderCtnLL
												.setLayoutParams(tournamentFollowHeaderCtnLLp);
										tournamentFollowHeaderCtnLL
												.setOrientation(LinearLayout.HORIZONTAL);
										tournamentFollowHeaderCtnLL
												.setGravity(Gravity.CENTER_VERTICAL);

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(20),
												utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											imageView.setBackgroundDrawable(drawable);
										}
										tournamentFollowHeaderCtnLL.addView(imageView);

										LinearLayout userCheckinDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										userCheckinDescLL
												.setLayoutParams(userCheckinDescLLp);
										userCheckinDescLL
												.setOrientation(LinearLayout.VERTICAL);

										LinearLayout commonTextLayout = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout
												.setOrientation(LinearLayout.HORIZONTAL);

										TextView descText = new TextView(getActivity());
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										descText.setText("@" + userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(descText);

										TextView staticDescText = new TextView(getActivity());
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" is following this tournament");
										staticDescText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(staticDescText);
										userCheckinDescLL.addView(commonTextLayout);

										TextView displayDateText = new TextView(getActivity());
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										userCheckinDescLL.addView(displayDateText);

										tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);
										tournamentFollowHeaderLL
												.addView(tournamentFollowHeaderCtnLL);
										buzzCtrLL.addView(tournamentFollowHeaderLL);

										LinearLayout tournamentFollowFooterLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentFollowFooterLL.setPadding(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
										tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
										tournamentFollowFooterLL
												.setOrientation(LinearLayout.HORIZONTAL);
										tournamentFollowFooterLL
												.setLayoutParams(tournamentFollowFooterLLp);
										tournamentFollowFooterLL
												.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

										LinearLayout tournamentDateDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(65),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentDateDescLL
												.setLayoutParams(tournamentDateDescLLp);
										tournamentDateDescLL
												.setOrientation(LinearLayout.VERTICAL);

										LinearLayout dateDescLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										dateDescLL.setLayoutParams(dateDescLLp);
										dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										dateDescLL.setOrientation(LinearLayout.VERTICAL);

										TextView seriesDateText = new TextView(getActivity());
										LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										seriesDateText.setLayoutParams(seriesDateTextp);
										seriesDateText.setText(dateOfStartDate + "-"
												+ dateOfEndDate);
										seriesDateText.setTypeface(fontBold);
										seriesDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										seriesDateText.setTextColor(container.getContext()
												.getResources().getColor(R.color.orange));
										seriesDateText.setTextSize(25);
										dateDescLL.addView(seriesDateText);

										TextView seriesMonthText = new TextView(getActivity());
										LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										seriesMonthText.setLayoutParams(seriesMonthTextp);
										// Months are merged only when they differ: "Mar" and "Apr"
										// give "Mar-Apr", while "Mar" and "Mar" give "Mar".
										if (!startMonth.equals(endMonth)) {
											startMonth = startMonth + "-" + endMonth;
										}
										seriesMonthText.setText(startMonth);
										seriesMonthText.setTypeface(fontBold);
										seriesMonthText.setTextColor(container.getContext()
												.getResources().getColor(R.color.orange));
										seriesMonthText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										seriesMonthText.setTextSize(20);
										dateDescLL.addView(seriesMonthText);
										tournamentDateDescLL.addView(dateDescLL);

										tournamentFollowFooterLL.addView(tournamentDateDescLL);
										LinearLayout tournamentDescCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										// RIGHT gravity with full width places the 130-unit name
										// block and arrow against the footer's right edge.
										tournamentDescCtrLL.setGravity(Gravity.RIGHT);
										tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
										tournamentDescCtrLL
												.setOrientation(LinearLayout.HORIZONTAL);

										LinearLayout tournamentDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(130),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentDescLL.setLayoutParams(tournamentDescLLp);
										tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										tournamentDescLL.setOrientation(LinearLayout.VERTICAL);

										TextView tournamentNameText = new TextView(getActivity());
										LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentNameText.setGravity(Gravity.CENTER);
										tournamentNameText
												.setLayoutParams(tournamentNameTextp);
										tournamentNameText.setText(tournamentName);
										tournamentNameText.setTypeface(fontBold);
										tournamentNameText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										tournamentNameText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										tournamentNameText.setTextSize(20);
										tournamentDescLL.addView(tournamentNameText);

										TextView yearText = new TextView(getActivity());
										LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										yearText.setGravity(Gravity.CENTER);
										yearText.setLayoutParams(yearTextp);
										// Years follow the same rule: equal years show once, and
										// differing years Y1 and Y2 show as "Y1-Y2".
										if (!startYear.equals(endYear)) {
											startYear = startYear + "-" + endYear;
										}
										yearText.setText(startYear);
										yearText.setTypeface(fontBold);
										yearText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										yearText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										tournamentDescLL.addView(yearText);

										tournamentDescCtrLL.addView(tournamentDescLL);

										LinearLayout navLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										ImageView navImg = new ImageView(getActivity());
										LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(10),
												utilityClass.dynamicScalingForHeight(10));
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navLL.addView(navImg);
										tournamentDescCtrLL.addView(navLL);

										tournamentFollowFooterLL.addView(tournamentDescCtrLL);

										buzzCtrLL.addView(tournamentFollowFooterLL);
										if(isEvenCallForLoadMore){
											tempMainCtrLL.addView(buzzCtrLL);
											}else{
												temp2MainCtrLL.addView(buzzCtrLL);	
											}
									}
									// Bet cards show who played, the teams, the question and the
									// chosen answer in green. Tapping one shows a "Loading...."
									// dialog stored in BetPlayedReplyPostActivity's static field
									// and passes the userbet_id through a static before launching.
									if (type.equals("bet")) {
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												LinearLayout parent = (LinearLayout) v.getParent();
												int childIndex = parent.indexOfChild(v);
												for (int i = 15; i < jsonObjectList.size(); i++) {
													if (childIndex+15 == i) {
														try {
															JSONObject buzzDataObj = jsonObjectList.get(i);
															if (buzzDataObj != null) {
																JSONObject betJsonObject = buzzDataObj
																		.getJSONObject("content")
																		.getJSONObject("bet");

																// The dialog is created with this fragment's
																// activity and shown before the launch. Its only
																// reference is the static field.
																BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(
																		getActivity());
																BetPlayedReplyPostActivity.betPlayedProgressDialog
																		.setMessage("Loading....");
																BetPlayedReplyPostActivity.betPlayedProgressDialog
																		.show();
																BetPlayedReplyPostActivity.userBetId = betJsonObject
																		.getString("userbet_id");
																Intent newIntent = new Intent(
																		getActivity()
																				.getBaseContext(),
																		BetPlayedReplyPostActivity.class);
																newIntent.putExtra("HIDE", true);
																getActivity().startActivity(
																		newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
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

										String imagePath = userJsonObject.getString("photo");

										String userName = userJsonObject.getString("username");

										JSONObject betJsonObject = contentJsonObject
												.getJSONObject("bet");
										// Each of team1, team2, question and answer must exist, or
										// the entry is skipped by the per-entry catch.
										String team1 = betJsonObject.getString("team1");
										String team2 = betJsonObject.getString("team2");
										String ques = betJsonObject.getString("question");
										String answer = betJsonObject.getString("answer");
										
										LinearLayout playedBetHeaderLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
										playedBetHeaderLL
												.setOrientation(LinearLayout.VERTICAL);
										playedBetHeaderLL
												.setBackgroundResource(R.drawable.buzz_shadow);

										LinearLayout playedBetHeaderCtnLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										playedBetHeaderCtnLL
												.setLayoutParams(playedBetHeaderCtnLLp);
										playedBetHeaderCtnLL
												.setOrientation(LinearLayout.HORIZONTAL);
										playedBetHeaderCtnLL
												.setGravity(Gravity.CENTER_VERTICAL);

										ImageView imageView = new ImageView(getActivity());
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(20),
												utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));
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
											Bitmap bitmap = ((BitmapDrawable) getActivity()
													.getResources().getDrawable(
															R.drawable.profile_image2x))
													.getBitmap();
											Drawable drawable = new BitmapDrawable(
													getActivity().getResources(), bitmap);
											imageView.setBackgroundDrawable(drawable);
										}
										playedBetHeaderCtnLL.addView(imageView);

										LinearLayout playedBetDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										playedBetDescLL.setLayoutParams(playedBetDescLLp);
										playedBetDescLL.setOrientation(LinearLayout.VERTICAL);

										LinearLayout commonTextLayout = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout
												.setOrientation(LinearLayout.HORIZONTAL);

										TextView descText = new TextView(getActivity());
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@" + userName);
										descText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										descText.setTypeface(fontBold);
										descText.setTextColor(container.getContext()
												.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(descText);

										TextView staticDescText = new TextView(getActivity());
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" played a question");
										staticDescText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										commonTextLayout.addView(staticDescText);
										playedBetDescLL.addView(commonTextLayout);

										TextView displayDateText = new TextView(getActivity());
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										displayDateText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources()
												.getColor(R.color.white));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_10));
										playedBetDescLL.addView(displayDateText);

										playedBetHeaderCtnLL.addView(playedBetDescLL);
										playedBetHeaderLL.addView(playedBetHeaderCtnLL);
										buzzCtrLL.addView(playedBetHeaderLL);
										LinearLayout playedBetCtr = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),
												utilityClass.dynamicScalingForWidth(5));

										playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
										playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
										playedBetCtr.setLayoutParams(playedBetCtrp);
										playedBetCtr
												.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

										LinearLayout matchNameLL = new LinearLayout(getActivity());
										// The footer splits into a fixed 80-unit team column, a
										// fixed 120-unit question column and a right-aligned
										// arrow.
										LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(80),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchNameLL.setLayoutParams(matchNameLLp);
										matchNameLL.setOrientation(LinearLayout.VERTICAL);

										TextView matchNameText = new TextView(getActivity());
										LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(team1 + " vs " + team2);
										matchNameText.setShadowLayer(1, 0f, 1, getActivity()
												.getResources().getColor(R.color.white));
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_16));
										matchNameLL.addView(matchNameText);

										playedBetCtr.addView(matchNameLL);

										LinearLayout betQuestionDescLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(120),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										betQuestionDescLL
												.setLayoutParams(betQuestionDescLLp);
										betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);

										TextView quesText = new TextView(getActivity());
										LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										quesText.setGravity(Gravity.CENTER);
										quesText.setLayoutParams(quesTextp);
										quesText.setText(ques);
										quesText.setTypeface(fontBold);
										quesText.setPadding(0,utilityClass.dynamicScalingForWidth(2), 0, 0);
										quesText.setShadowLayer(1, 0f, 1, container.getContext()
												.getResources().getColor(R.color.white));
										quesText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.scoreColor));
										quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_12));
										betQuestionDescLL.addView(quesText);

										TextView lockedOptionText = new TextView(getActivity());
										LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										lockedOptionText.setLayoutParams(lockedOptionTextp);
										// The answer is drawn in the green text color at the
										// larger 16-size dimension, set apart from the question.
										lockedOptionText.setText(answer);
										lockedOptionText.setTypeface(fontBold);
										lockedOptionText.setPadding(0,0,0, utilityClass.dynamicScalingForWidth(5));
										lockedOptionText.setTextColor(container.getContext()
												.getResources()
												.getColor(R.color.greanTextClr));
										lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.buzz_fragement_16));
										betQuestionDescLL.addView(lockedOptionText);
										
										playedBetCtr.addView(betQuestionDescLL);

										LinearLayout betDescCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										betDescCtrLL.setGravity(Gravity.RIGHT);
										betDescCtrLL.setLayoutParams(betDescCtrLLp);
										betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

										LinearLayout navLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);

										ImageView navImg = new ImageView(getActivity());
										LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(10),
												utilityClass.dynamicScalingForHeight(10));
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navLL.addView(navImg);
										betDescCtrLL.addView(navLL);

										playedBetCtr.addView(betDescCtrLL);

										buzzCtrLL.addView(playedBetCtr);

										if(isEvenCallForLoadMore){
											tempMainCtrLL.addView(buzzCtrLL);
											}else{
												temp2MainCtrLL.addView(buzzCtrLL);	
											}
									}
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
						// Attaches the buffer that received the cards, empties the other and flips
						// the flag. Starting from false, the first call attaches temp2MainCtrLL
						// and sets the flag to true, and the next call uses tempMainCtrLL.
						if (isEvenCallForLoadMore) {
							isEvenCallForLoadMore = false;
							moreBuzzFriendsPageCtrLL.addView(tempMainCtrLL);
							temp2MainCtrLL.removeAllViews();
						} else {
							isEvenCallForLoadMore = true;
							moreBuzzFriendsPageCtrLL.addView(temp2MainCtrLL);
							tempMainCtrLL.removeAllViews();
						}
						// The friends page container is then added to the shared load-more
						// container.
						moreBuzzContainerLL.addView(moreBuzzFriendsPageCtrLL);
					}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Tagged counterpart of appendBuzzData. It appends the response's data array to
	 * jsonObjectListForEveryone and rebuilds cards from index 15, but only "comment" entries get
	 * cards, so other types are kept in the list without a card.
	 */
	private void appendBuzzDataForEveryone(Object result) {

		try {
			if (serverStatusForMoreCallEveryone) {
				JSONObject buzzJsonObject = (JSONObject) result;
				// The array is kept in a field as well as copied, element by element, into the
				// static list below.
				buzzMoreJsonArrayForEveryone = buzzJsonObject.getJSONArray("data");

				if (buzzMoreJsonArrayForEveryone != null) {
					for (int i = 0; i < buzzMoreJsonArrayForEveryone.length(); i++) {
						try {
							jsonObjectListForEveryone.add(buzzMoreJsonArrayForEveryone.getJSONObject(i));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
				// Emptied first because the rebuild starts again at index 15 and covers every
				// entry appended so far.
				moreBuzzEveryonePageCtrLL.removeAllViews();
				if (jsonObjectListForEveryone.size() > 0) {
					LinearLayout tempMainCtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempMainCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					tempMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempMainCtrLL.setLayoutParams(tempMainCtrLLp);
					LinearLayout temp2MainCtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams temp2MainCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					temp2MainCtrLL.setOrientation(LinearLayout.VERTICAL);
				    temp2MainCtrLL.setLayoutParams(temp2MainCtrLLp);  
					LinearLayout tempCtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);
					for (int i = 15; i < jsonObjectListForEveryone.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectListForEveryone.get(i);
							if (buzzDataObj != null) {
								String type = buzzDataObj.getString("type");
								if (i + 1 == jsonObjectListForEveryone.size()) {
									lastChildTime = buzzDataObj.getString("datetime");
									Log.d("time", lastChildTime + " <= more friends");
								}
								LinearLayout buzzCtrLL = new LinearLayout(getActivity());
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								if (type.equals("comment")) {
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											// Same offset as on the friends side: the card at
											// position k opens entry k + 15.
											for (int i = 15; i < jsonObjectListForEveryone.size(); i++) {
												if (childIndex+15 == i) {
													try {
														JSONObject buzzDataObj = jsonObjectListForEveryone.get(i);
														if (buzzDataObj != null) {
															Intent newIntent = new Intent(
																	getActivity()
																			.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString(
																	"ReplyPostActivityCommentId",
																	buzzDataObj
																			.getString("commentId"));
															b.putString(
																	"loginUserJsonObject",
																	userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															getActivity().startActivity(
																	newIntent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}
									});

									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = userJsonObj;
									if(isEvenCallForLoadMore){
										tempMainCtrLL
											.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectListForEveryone, i));
									}else{
										temp2MainCtrLL
										.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectListForEveryone, i));
									}

								}

							}
						} catch (Exception e) {
							e.printStackTrace();

						}
					}
					// Shares isEvenCallForLoadMore with the friends path, so the alternation
					// continues from whichever append ran last.
					if (isEvenCallForLoadMore) {
						isEvenCallForLoadMore = false;
						moreBuzzEveryonePageCtrLL.addView(tempMainCtrLL);
						temp2MainCtrLL.removeAllViews();
					} else {
						isEvenCallForLoadMore = true;
						moreBuzzEveryonePageCtrLL.addView(temp2MainCtrLL);
						tempMainCtrLL.removeAllViews();
					}
					// The tagged page container is added to the same moreBuzzContainerLL that the
					// friends path uses.
					moreBuzzContainerLL.addView(moreBuzzEveryonePageCtrLL);
				}
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	}

	
	/**
	 * Only the tab recorded in ModifiedCustomTabBarActivity.isActiveForBuzz is handled. Value 1
	 * drives the friends load-more and value 2 the tagged load-more, while other values ignore
	 * scrolling.
	 */
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Every other scroll event on the active tab may trigger a load-more request
		if(ModifiedCustomTabBarActivity.isActiveForBuzz == 1){
	        	Log.d("x and oldx",x+" oldx " +oldx);
	        	Log.d("y and oldy",x+" oldx " +oldy);
	            // Trace for successive scroll events: the 1st sets the counter to 1 and may load,
	            // the 2nd reaches 2 and resets to 0, the 3rd sets it to 1 again and may load.
	            countScrollChanged++;
	            if(countScrollChanged == 1){
	            	
	            	// The armed flag is consumed before the task starts, so further scrolls cannot
	            	// start a second load-more until onTaskCompleted re-arms it.
	            	if(isTaskCompletedForMyfriend){
	            		isTaskCompletedForMyfriend = false;
	            		// While the previous response is still flagged as unprocessed, no new
	            		// request is started.
	            		if(!serverStatusForMoreCallFriends){
	            			LoadMoreItemsAsyncTask loadMoreTask = new LoadMoreItemsAsyncTask(buzzFragmentObj);
	            			// Same executor choice as the first-page task, so the load-more can
	            			// run in parallel on newer API levels.
	            			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1){ 
	            				loadMoreTask.execute();
	            				}else{
	            					loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] {null});
	            				}
	            		}
	            	}
	            }else if(countScrollChanged > 1){
	                countScrollChanged = 0;
	            }
	   }else if(ModifiedCustomTabBarActivity.isActiveForBuzz == 2){
		   // The tagged tab uses its own counter with the same 1-then-reset cycle.
		   countScrollChangedEveryone++;
		   Log.d("isActiveForBuzz =>","2");
           if(countScrollChangedEveryone == 1){
           	Log.d("isActiveForBuzz => countScrollChangedEveryone","2");
           	// Consumed before starting, for the same one-at-a-time reason as on the friends tab.
           	if(isTaskCompletedForEveryone){
           		isTaskCompletedForEveryone = false;
           		if(!serverStatusForMoreCallEveryone){
           			LoadMoreItemsForEveryOneAsyncTask loadMoreTask = new LoadMoreItemsForEveryOneAsyncTask(buzzFragmentObj);
           			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1){ 
           			loadMoreTask.execute();}else{
           				loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] {null});
           			}
           		}
           	}
           }else if(countScrollChangedEveryone > 1){
               countScrollChangedEveryone = 0;
           }
	   }
	}
	
	/**
	 * Called by every task in this class after it finishes. Every caller passes a ProgressBar,
	 * which this method hides before reopening requests and re-arming load-more.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		
		ProgressBar progress = (ProgressBar)obj;
    	progress.setVisibility(View.GONE);
    	// Reopens the refresh button and the comment-post refresh in onStart, both of which check
    	// this flag.
    	utilityClass.isRequestCompleted = true;
    	utilityClass.isFirstTimeVisitingForBuzzCompleted = true;
    	Log.d("onTaskCompleted","yes");
    	Log.d("append","isActiveForBuzz => "+ModifiedCustomTabBarActivity.isActiveForBuzz);
    	// Only the tab active when the task finishes is re-armed. If the user switched tabs during
    	// the request, the other tab's flag stays false until a later task finishes while it is
    	// active.
    	if(ModifiedCustomTabBarActivity.isActiveForBuzz == 1){
    		isTaskCompletedForMyfriend = true;
    	}
    	if(ModifiedCustomTabBarActivity.isActiveForBuzz == 2){
    		isTaskCompletedForEveryone = true;
    	}
        Log.d("append","isTaskCompletedForMyfriend on task =>  "+isTaskCompletedForMyfriend);
		// Both status flags are cleared after the append methods have run in onPostExecute, so a
		// stale true cannot block the next scroll-triggered request.
		if(serverStatusForMoreCallEveryone){
    		serverStatusForMoreCallEveryone = false;
    	}
    	if(serverStatusForMoreCallFriends){
    		serverStatusForMoreCallFriends =false;
    	}
	}
	
	/**
	 * Fetches buzz/tagged in the background and, on the UI thread, replaces
	 * jsonObjectListForEveryone with data.buzz and renders comment entries into
	 * buzzEveryonePageCtrLL. Finally it always calls its listener.
	 */
	class buzzEveryoneTask extends AsyncTask<Object, Void, JSONObject> {
		ProgressDialog buzzEveryoneProgressDialog;
		private OnTaskCompleted buzzEveryoneListener;
		/**
		 * Field initializer that runs during construction, so the fragment's view v must already
		 * be inflated when a task is created.
		 */
		ProgressBar buzzEveryoneProgressBar = (ProgressBar) v.findViewById(R.id.loading_time_progress_bar);

		public buzzEveryoneTask(OnTaskCompleted listener) {
			// The bar is shown in the constructor, which runs on the thread that creates the task.
			// In this class that is always a UI callback.
			buzzEveryoneProgressBar.setVisibility(View.VISIBLE); 
			buzzEveryoneListener = listener;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected JSONObject doInBackground(Object... params) {
			// Stays null when there is no connection or the fetch or parse throws. onPostExecute
			// receives that null.
			JSONObject everyoneBuzzJsonObject = null;
			long startTime = System.currentTimeMillis();
			sessionStartTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(getActivity());
			if (cd.isConnectingToInternet()) {
				String[] paramNames = { "token", "api_key" };
				String[] paramValues = { userToken, "1234" };

				try {
					String everyoneUrlType = "buzz/tagged";
					// getRequestUrl receives the parameter names and values as parallel arrays,
					// paired by position.
					String everyoneBuzzJsonString = JsonParserUtility.readJsonData(utilityClass.getRequestUrl(
							everyoneUrlType, paramNames, paramValues));
					everyoneBuzzJsonObject = new JSONObject(everyoneBuzzJsonString);
					// For example, a response that arrives after 3200 ms sets serverStatus to
					// true, and one after 12000 ms sets it to false. Either way the parsed object
					// is still returned and rendered.
					Long elapsedTime = System.currentTimeMillis() - startTime;
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				serverStatus = false;
			}
			return everyoneBuzzJsonObject;
		}

		@Override
		protected void onPostExecute(JSONObject everyoneBuzzJsonObject) {
			try {
				// The list is cleared so that a refresh replaces the first page instead of adding
				// to it.
				jsonObjectListForEveryone.clear();
				Log.d("everyone post", "yes");
				
					// A null result throws here, which skips all rendering and leaves the previous
					// cards in place.
					buzzJsonDataObject = everyoneBuzzJsonObject.getJSONObject("data");
				
				
				// The user, friends and tags keys are read before any card is built, and a missing
				// one throws and stops the whole render.
				buzzJsonArray = buzzJsonDataObject.getJSONArray("buzz");
				userJsonObj = buzzJsonDataObject.getJSONObject("user");
				friendsJsonArry = buzzJsonDataObject.getJSONArray("friends");
				tagsJsonArry = buzzJsonDataObject
						.getJSONArray("tags");
				if (buzzJsonArray != null) {
					for (int i = 0; i < buzzJsonArray.length(); i++) {
						try {
							jsonObjectListForEveryone.add(buzzJsonArray.getJSONObject(i));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
				if (jsonObjectListForEveryone.size() > 0) {
					LinearLayout tempCtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);
					LinearLayout temp2CtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams temp2CtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);
					// Unlike load-more, the first page renders from index 0, and only "comment"
					// entries get cards.
					for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectListForEveryone.get(i);
							if (buzzDataObj != null) {
								String type = buzzDataObj.getString("type");
								// The last entry's datetime is what the first tagged or friends
								// load-more sends as its time parameter.
								if (i + 1 == jsonObjectListForEveryone.size()) {
									lastChildTime = buzzDataObj.getString("datetime");
									Log.d("time", lastChildTime + " <= more friends");
								}
								LinearLayout buzzCtrLL = new LinearLayout(getActivity());
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								if (type.equals("comment")) {
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											// On the first page, the card at position k opens
											// entry k, with no offset.
											for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {
												if (childIndex == i) {
													try {
														JSONObject buzzDataObj = jsonObjectListForEveryone.get(i);
														if (buzzDataObj != null) {
															Intent newIntent = new Intent(
																	getActivity()
																			.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString(
																	"ReplyPostActivityCommentId",
																	buzzDataObj
																			.getString("commentId"));
															b.putString(
																	"loginUserJsonObject",
																	userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															getActivity().startActivity(
																	newIntent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}
									});

									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = userJsonObj;

									// buzzRefreshForEveryone picks the buffer for this pass and is
									// flipped after the loop, alternating between tempCtrLL and
									// temp2CtrLL on successive refreshes.
									if (buzzRefreshForEveryone) {
										tempCtrLL.addView(new BuzzCardsCreater(getActivity())
												.createCommentCard(jsonObjectListForEveryone, i));
									} else {
										temp2CtrLL.addView(new BuzzCardsCreater(getActivity())
												.createCommentCard(jsonObjectListForEveryone, i));
									}

								}

							}
						} catch (Exception e) {
							e.printStackTrace();

						}

					}
					// The page container is emptied before the chosen buffer goes in, so only the
					// latest render is shown.
					if (buzzRefreshForEveryone) {
						buzzEveryonePageCtrLL.removeAllViews();
						buzzEveryonePageCtrLL.addView(tempCtrLL);
						buzzRefreshForEveryone = false;
						temp2CtrLL.removeAllViews();
					} else {
						buzzEveryonePageCtrLL.removeAllViews();
						buzzEveryonePageCtrLL.addView(temp2CtrLL);
						buzzRefreshForEveryone = true;
						tempCtrLL.removeAllViews();
					}

				} else {
					// An empty buzz array shows a single "No item in Buzz" text instead of cards.
					TextView noItemTxt = new TextView(getActivity());
					noItemTxt.setText("No item in Buzz");
					noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5),
							utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),
							utilityClass.dynamicScalingForWidth(5));
					noItemTxt.setTypeface(fontBold);
					noItemTxt.setTextColor(getActivity().getResources().getColor(R.color.white));
					// This second call sets the color that is actually shown, replacing the white
					// set on the line before.
					noItemTxt.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
					noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.buzz_fragement_14));

					buzzEveryonePageCtrLL.removeAllViews();
					buzzEveryonePageCtrLL.addView(noItemTxt);
				}
				// The page container is added to the main container after every successful render.
				mainBuzzContainerLL.addView(buzzEveryonePageCtrLL);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try, so the progress bar is hidden and request state reset even when
			// parsing or rendering failed.
			buzzEveryoneListener.onTaskCompleted(buzzEveryoneProgressBar);
		}
	}

	/**
	 * Installs the pager listener. Whatever page is selected, it shows the second tab indicator,
	 * marks tab 2 active and, on the first such visit, starts a first-page fetch.
	 */
	private void setTab() {

		buzzPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                		getActivity().findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
                		getActivity().findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
                        ModifiedCustomTabBarActivity.isActiveForBuzz = 2;
                        // ModifiedCustomTabBarActivity's isBuzzEveryoneFirstTime flag is cleared
                        // before the task starts, so later page changes do not fetch again.
                        if (ModifiedCustomTabBarActivity.isBuzzEveryoneFirstTime) {
                        	ModifiedCustomTabBarActivity.isBuzzEveryoneFirstTime = false;
                        	AsyncTask<Object, Void, JSONObject> everyoneTask = new buzzEveryoneTask(buzzFragmentObj);
                        	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1){
                        	everyoneTask.execute();}else{
                        		everyoneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] {null});
                        	}
                        }
                    }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
        });
		
	}
	/**
	 * Fetches buzz/more in the background with the last rendered datetime, then hands the result
	 * to appendBuzzData and reports back through its listener.
	 */
	public class LoadMoreItemsAsyncTask extends
			AsyncTask<Object, Void, Object> {
		ProgressDialog buzzFriendsProgressDialog;
		private OnTaskCompleted moreBuzzFriendsListener;

		public LoadMoreItemsAsyncTask(OnTaskCompleted listener) {
			// Shown at construction, on the UI thread that handles the scroll event.
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreBuzzFriendsListener = listener;
		}

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Object doInBackground(Object... params) {
			long startTime = System.currentTimeMillis();
			// Starts as the parameter array and stays that way when offline or when parsing fails.
			// appendBuzzData does not cast it then, because the status flag stays false.
			Object o = params;
			ConnectionDetector cd = new ConnectionDetector(getActivity());
			if (cd.isConnectingToInternet()) {
				String[] paramNames = { "token", "api_key", "time" };
				// Spaces in lastChildTime are replaced with %20, so a value "D T" is sent as
				// "D%20T". No other character is encoded here.
				String[] paramValues = { userToken, "1234",
						lastChildTime.replaceAll(" ", "%20") };
				String urlType = "buzz/more";
				urlPath = utilityClass.getRequestUrl(urlType,
						paramNames, paramValues);
				Log.d("urlPath for friends", urlPath);
				
							// Runs only when ConnectionDetector reports a connection. The
							// JSONException catch below covers only the parse.
							String friendsJsonString = JsonParserUtility.readJsonData(urlPath);
							try {
								o = new JSONObject(friendsJsonString);
								Long elapsedTime = System.currentTimeMillis() - startTime;
								// A reply slower than 10000 ms leaves the flag false, so
								// appendBuzzData ignores that page even though it parsed.
								if (elapsedTime < 10000) {
									serverStatusForMoreCallFriends = true;
								} else {
									serverStatusForMoreCallFriends = false;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
				
			} else {
				// When offline, only the shared serverStatus changes. The load-more flag stays
				// false, so nothing is appended.
				serverStatus = false;
			}
			return o;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Appends first, then hides the bar, then calls the listener, which clears
			// serverStatusForMoreCallFriends after the append has used it.
			appendBuzzData(result);
			loadingProgressBar.setVisibility(View.GONE);
			moreBuzzFriendsListener.onTaskCompleted(loadingProgressBar);
		}
	}
	
	/**
	 * Tagged counterpart of LoadMoreItemsAsyncTask: it fetches buzz/tagged/more and passes the
	 * result to appendBuzzDataForEveryone.
	 */
	public class LoadMoreItemsForEveryOneAsyncTask extends
	AsyncTask<Object, Void, Object> {
ProgressDialog buzzEveryoneProgressDialog;
private OnTaskCompleted moreBuzzEveryoneListener;

public LoadMoreItemsForEveryOneAsyncTask(OnTaskCompleted listener) {
	loadingProgressBar.setVisibility(View.VISIBLE);
	moreBuzzEveryoneListener = listener;
}

@Override
protected void onPreExecute() {
	
	// Makes the bar visible a second time, now from onPreExecute just before the background work
	// starts.
	loadingProgressBar.setVisibility(View.VISIBLE);
}

@Override
protected Object doInBackground(Object... params) {
	long startTime = System.currentTimeMillis();
	Object o = params;
	ConnectionDetector cd = new ConnectionDetector(getActivity());
	if (cd.isConnectingToInternet()) {
		String[] paramNames = { "token", "api_key", "time" };
		String[] paramValues = { userToken, "1234",
				lastChildTime.replaceAll(" ", "%20") };
		String urlType = "buzz/tagged/more";
		
			// The URL uses the same parameters as the friends load-more, including the %20-encoded
			// lastChildTime.
			urlPath = utilityClass.getRequestUrl(urlType,
					paramNames, paramValues);
			Log.d("urlPath", urlPath);
			String friendsJsonString = JsonParserUtility
					.readJsonData(urlPath);
			try {
				o = new JSONObject(
						friendsJsonString);
				Long elapsedTime = System.currentTimeMillis()
						- startTime;
				// Same 10000 ms rule, applied to serverStatusForMoreCallEveryone.
				if (elapsedTime < 10000) {
					serverStatusForMoreCallEveryone = true;
				} else {
					serverStatusForMoreCallEveryone = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
	} else {
		serverStatus = false;
	}
	return o;
}

@Override
protected void onPostExecute(Object result) {
	// This task does not hide the bar itself. onTaskCompleted hides the ProgressBar passed to it.
	appendBuzzDataForEveryone(result);
	moreBuzzEveryoneListener.onTaskCompleted(loadingProgressBar);
}
}

/**
 * Orders JSONObjects newest first by their displayTime string, parsed with the pattern "yyyy-MM-dd
 * hh:mm".
 */
public class JsonObjectComparableByDate implements Comparator<JSONObject> {
    @Override
    public int compare(JSONObject lhs, JSONObject rhs) {
            try {
                    String lhsDateStr = lhs.getString("displayTime");
                    DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm",Locale.getDefault());
                    Date lhsDate = df1.parse(lhsDateStr);

                    String rhsDateStr = rhs.getString("displayTime");
                    DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd hh:mm",Locale.getDefault());
                    Date rhsDate = df2.parse(rhsDateStr);

                    // A later lhs returns -1 and sorts first, an earlier one returns 1, and equal
                    // times return 0.
                    if (lhsDate.compareTo(rhsDate) > 0) {
                            return -1;
                    } else if (lhsDate.compareTo(rhsDate) < 0) {
                            return 1;
                    } else {
                            return 0;
                    }
            } catch (JSONException e) {
                    Log.d("Error ", "JSONException in combineJSONArrays sort section", e);
            } catch (ParseException e) {
                    e.printStackTrace();
            }
            // A missing displayTime or an unparseable value is logged and makes the pair compare
            // as equal.
            return 0;
    }
}

/**
 * Clickable span that opens the hashtag comment list when its text starts with '#', and always
 * forwards the click to the listener it was built with.
 */
public class InternalURLSpan extends ClickableSpan {
    /**
     * Listener passed to the constructor. onClick calls it after its own handling of '#' and '@'.
     */
    View.OnClickListener mListener;

    public InternalURLSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {

        ds.setColor(ds.linkColor); // you can use custom color
    }

	@Override
	public void onClick(View v){
		
		// The cast requires the clicked view to be a TextView whose text is a SpannableString
		// containing this span.
		SpannableString completeText  = (SpannableString)((TextView) v).getText();
		Log.v("characters position", completeText.getSpanStart(this)+" / "+completeText.getSpanEnd(this));
		String clickedStr = completeText.toString();
		// Cuts out exactly the spanned characters. In "go #cricket now", a span from 3 to 11 gives
		// "#cricket".
		String clickedString = clickedStr.substring(completeText.getSpanStart(this),completeText.getSpanEnd(this));
		if(clickedString.charAt(0) == '#'){
			// Drops the leading '#', so "#cricket" becomes "cricket".
			String withoutSpecialCharString = clickedString.substring(1);
		Log.d("# char", ""+clickedStr.charAt(0));
		Log.d("without # char",  withoutSpecialCharString );
		// The loading dialog lives in CommentsListByHashTagActivity's static field and is shown
		// before the screen is launched.
		CommentsListByHashTagActivity.hashtagCommentsProgressDialog = new ProgressDialog(getActivity());
		CommentsListByHashTagActivity.hashtagCommentsProgressDialog
				.setMessage("Loading....");
		CommentsListByHashTagActivity.hashtagCommentsProgressDialog.show();
		// The tag and the logged-in user reach the hashtag screen through its static fields, not
		// through Intent extras.
		CommentsListByHashTagActivity.hashTag =withoutSpecialCharString;
		CommentsListByHashTagActivity.loginUserJsonObject = userJsonObj;
		Intent newIntent = new Intent(getActivity(),CommentsListByHashTagActivity.class);
		startActivity(newIntent);
		}else if(clickedString.charAt(0) == '@'){
			
		Log.d("@ char",  ""+clickedStr.charAt(0) );
		}
        // Runs for every click, whether the text started with '#', '@' or anything else.
        mListener.onClick(v);
		Log.d("characters position",  ""+completeText );
	}
}
}
