/*
 * Builds the Buzz screen: the top-bar buttons, then a friends feed and an everyone feed that
 * AsyncTasks fetch from the server, parse into lists of JSONObject entries and turn into card
 * views inside the ViewPager's current page. A first load renders entries from index 0, while
 * scroll callbacks start load-more tasks that send lastChildTime as a cursor and append cards for
 * indices 15 onward. Each task ends in onTaskCompleted, which hides its progress bar and sets the
 * flags that allow the next load-more. Lists, page containers, the cursor and most flags are
 * static, so every instance shares them.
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
import android.os.Handler;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Buzz screen fragment showing the friends and everyone feeds, with the
 * refresh, new comment and shop buttons on the top bar.
 *
 * TargetApi only tells lint that calls above the minimum SDK are intended; it adds no runtime
 * version check.
 */
@TargetApi(11)
@SuppressWarnings({ "deprecation" })
public class BuzzFragment extends Fragment implements ScrollViewListener,
        OnTaskCompleted {
    int threshold = 10;
    // Pager holding the two feed pages, found in the activity layout in onCreate. The feed task
    // constructors and the friends onPostExecute take its child at the current item's index to
    // reach that page's progress bar and content container, so the pager's pages must already
    // exist when a task is constructed.
    static ViewPager buzzPager;
    static ProgressDialog buzzProgressDialog;
    // Buzz entries; their "type" is e.g. comment, news-share, match-follow, trophy, comment-cheer, comment-boo, bet
    private static ArrayList<JSONObject> jsonObjectList;
    // Entries of the everyone feed. buzzEveryoneTask clears and refills it from the "buzz" array,
    // and appendBuzzDataForEveryone appends the "data" array of each load-more page. Card click
    // listeners look entries up in it by the tapped card's position in its container.
    private static ArrayList<JSONObject> jsonObjectListForEveryone;
    // Number of cards in the friends container after the most recent friends load, taken from
    // whichever temporary container was shown.
    static int previousChildCount;
    // Json Array List
    private static JSONArray friendsJsonArry;
    // Tag array from the latest parsed initial response of either feed. The new-comment button
    // opens the composer only when this and friendsJsonArry are both non-null, which first happens
    // once an initial load has parsed.
    private static JSONArray tagsJsonArry;
    // Set to this fragment in onCreateView. It is passed as the OnTaskCompleted listener from
    // inside anonymous listeners, where this would name the listener object instead of the
    // fragment.
    private BuzzFragment buzzFragmentObj;
    // True when an initial request parsed within 10 seconds; set false when a request took longer
    // or when there is no connection. Static, so the friends, everyone and load-more tasks all
    // write the same flag.
    private static boolean serverStatus;
    // Set true by the everyone load-more task when its response parsed within 10 seconds.
    // appendBuzzDataForEveryone builds cards only while it is true, onTaskCompleted then resets it
    // to false, and onScrollChanged starts another everyone load-more only while it is false.
    private boolean serverStatusForMoreCallEveryone;
    // Friends counterpart of serverStatusForMoreCallEveryone: set true in LoadMoreItemsAsyncTask
    // on a fast parse, read by appendBuzzData, reset in onTaskCompleted and checked by
    // onScrollChanged before a new friends load-more.
    private boolean serverStatusForMoreCallFriends;
    // loading progressBar (bottom one)
    private ProgressBar loadingProgressBar;
    // Activity container for the shop button; it must be assigned in onCreate before
    // shopButtonOnTopBar clears and refills it.
    LinearLayout buzzShopBtnCtrLL;

    // URL built by the friends and load-more tasks just before each read; static and shared by
    // them.
    private static String urlPath = "";

    // Page Controller
    private static LinearLayout buzzFriendsPageCtrLL;
    // buzzJsonArray holds the "buzz" array of the latest initial response of either feed;
    // buzzMoreJsonArrayForEveryone holds the "data" array of the latest everyone load-more
    // response.
    private JSONArray buzzJsonArray, buzzMoreJsonArrayForEveryone;
    // Everyone page container, created in onViewCreated, refilled by buzzEveryoneTask and added to
    // mainBuzzContainerLL.
    private static LinearLayout buzzEveryonePageCtrLL;
    // Holds the friends cards built by load-more calls. appendBuzzData empties and refills it on
    // each call that has a parsed response, so it shows cards for entries 15 onward of
    // jsonObjectList. onDestroy sets it to null.
    private static LinearLayout moreBuzzFriendsPageCtrLL;
    // Everyone counterpart of moreBuzzFriendsPageCtrLL, emptied and refilled by
    // appendBuzzDataForEveryone and set to null in onDestroy.
    private static LinearLayout moreBuzzEveryonePageCtrLL;
    // Network Unavailable Alert
    private LinearLayout networkUnavailableCtrLL;
    // Activity container for the refresh and new-comment buttons; onCreate empties it before they
    // are added.
    private LinearLayout topTabsCtrLL;
    // Found by id after newBuzzButtonOnTopBar has created the view with that id, so that call must
    // come first; onViewCreated attaches its click listener.
    private ImageView newBuzzCommentsImageBtn;
    // Found by id after refreshButtonOnTopBar has created the view with that id; onViewCreated
    // attaches the refresh listener to it.
    private ImageView refreshImageBtn;
    // Endpoint path of the latest friends request.
    private String urlType;
    // The "data" object of the latest initial response, holding buzz, user, friends and tags, and
    // for friends also the optional pending_invites.
    private JSONObject buzzJsonDataObject;
    // Raw text of the latest friends response, reset to empty before each request.
    private String commonBuzzJsonString;
    // Font
    private Typeface font;
    // Time the everyone task last fetched. onStart forces a refresh once more than 60 000 ms have
    // passed; while the field is still 0 the difference is the whole clock value, so the first
    // onStart always marks a refresh as needed.
    static long sessionStartTime;
    // Bold Font
    private Typeface fontBold;
    // Container from buzz_fragment under which load-more pages are attached. It is emptied in
    // onViewCreated and before the reload that follows a posted comment, so appended pages do not
    // survive those points.
    private LinearLayout moreBuzzContainerLL;
    // Datetime string of the last entry rendered by the latest card build of either feed.
    // Load-more tasks send it as the time parameter, with spaces written as %20, as the paging
    // cursor. One static cursor serves both feeds, so whichever feed built last sets it.
    private static String lastChildTime = "";
    // Parsed friends response. doInBackground returns this field, so when a request fails the
    // previous response, or null before the first success, is what onPostExecute receives.
    JSONObject buzzFriendJsonObject = null;
    // Session token from the utility class, sent as the token parameter of every feed request.
    private String userToken;
    // Parent passed to onCreateView; the inline cards read colour resources through its context,
    // so it must not be null when cards are built.
    private ViewGroup container;
    // The "user" object of the latest parsed initial response. It is serialised into
    // ReplyPostActivity extras and shared with BuzzCardsCreater and the hashtag screen. Before the
    // first parse it is null, and a tap that needs it throws inside the listener's try block, so
    // nothing opens.
    private JSONObject userJsonObj;
    // Root view returned by onCreateView; the task constructors and the friends onPostExecute
    // later overwrite it with the current pager page.
    private View v;
    // The buzz_ctr layout of the inflated view; the everyone task adds its page container here
    // after each load.
    private LinearLayout mainBuzzContainerLL;
    // Helper built in onCreate from the activity. It supplies the token, request URLs, width and
    // height scaling, the image loader and shared flags such as isRequestCompleted and
    // onPlayBetPage.
    private ModifiedUtilityClass utilityClass;
    // Loads remote profile photos into ImageViews. It is used only when the photo path is not
    // empty.
    // ImageLoader class instance
    private ImageLoader imageLoader;
    // Scroll callback counter of the friends tab. It goes 0 to 1 on one callback and 2 back to 0
    // on the next, so a load-more check runs on every second callback while the friends tab is
    // active.
    static int countScrollChanged = 0;
    // Everyone-tab counter, stepped the same way in onScrollChanged.
    static int countScrollChangedEveryone = 0;
    // boolean value for indicating next page of buzz for everyone
    static boolean buzzRefreshForEveryone = false;
    // Chooses which of two temporary containers the friends task fills; flipped after each build,
    // so consecutive loads alternate between them and the one not shown can be emptied.
    static boolean buzzRefreshForMyFriends = false;
    // Gate for the everyone request: buzzEveryoneTask contacts the server only when it is true and
    // clears it before doing so. The refresh button, onStart's 60 second check and the reload
    // after a posted comment set it again.
    static boolean refreshNeeded = true;
    // Read and cleared in onStart; when true the active feed is reloaded once, provided the
    // previous request has finished.
    static boolean isCommentPostSuccessfully = false;
    // Time the friends task last began its background step.
    static long buzzFriendSessionStartTime;
    // Picks which temporary container the append methods fill and is flipped after each append. It
    // is shared by both feeds, so a friends append and an everyone append also alternate with each
    // other.
    private boolean isEvenCallForLoadMore = false;
    static String matchId;
    // Set by onTaskCompleted when the friends tab is active and cleared by onScrollChanged when it
    // starts a friends load-more, so only one such load is started per completed task. The refresh
    // button also clears it while a reload runs.
    static boolean isTaskCompletedForMyfriend = false;
    // Everyone-tab counterpart of isTaskCompletedForMyfriend, set by onTaskCompleted and cleared
    // by onScrollChanged and the refresh button.
    static boolean isTaskCompletedForEveryone = false;
    // Count from the optional "pending_invites" key of a friends response; a value above 0 adds
    // the pending-request card. When the key is missing the previous count is kept.
    private int pendingInvites = 0;
    // Page number from the buzz_current_page argument, 0 when the key is missing. A value of 2
    // makes onViewCreated start the everyone load, and appendBuzzData builds cards only when it is
    // 1.
    int mCurrentPage;



    // Reads the page argument, builds the top bar and wires the shop button. getArguments() must
    // not be null or the first read throws. The buttons are created before the findViewById calls
    // that fetch them by id, and onViewCreated later attaches listeners to those fields, so this
    // order of steps must be kept.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentPage = getArguments().getInt("buzz_current_page",
                0);
        utilityClass = new ModifiedUtilityClass(getActivity());
        userToken = utilityClass.getToken();
        // topTabsCtrLL belongs to the activity, so it can still hold buttons added by an earlier
        // fragment instance.
        topTabsCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.buzz_top_tabs_ctr);
        // Emptied so the two buttons added next are not duplicated when the fragment is created
        // again.
        topTabsCtrLL.removeAllViews();

        // Refresh is added before new-comment, which sets their left-to-right order in the
        // container.
        refreshButtonOnTopBar();
        newBuzzButtonOnTopBar();

        // Both lookups succeed only because the two buttons just added carry these ids; without
        // them the fields would be null and onViewCreated would fail when it sets their listeners.
        newBuzzCommentsImageBtn = (ImageView) getActivity().findViewById(
                R.id.new_comment_create);
        refreshImageBtn = (ImageView) getActivity().findViewById(
                R.id.buzz_refresh);
        // Must be assigned before shopButtonOnTopBar, which empties and fills it.
        buzzShopBtnCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.buzz_left_logo_ctr);


        shopButtonOnTopBar();

        // Finds the button that shopButtonOnTopBar just created with this id.
        final ImageView shopImageBtn = (ImageView) getActivity().findViewById(
                R.id.buzz_shop_btn_id);

        shopImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Intent for the shop screen, started after the button is disabled.
                Intent newIntent = new Intent(getActivity().getBaseContext(),
                        ShopMoreAssetsActivity.class);
                // Block repeated taps for a second
                view.setClickable(false);
                // The Handler is created on the main thread, so its Runnable runs there 1000 ms
                // later and makes the tapped view clickable again.
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                };

                handler.postDelayed(r, 1000);
                getActivity().startActivity(newIntent);
            }
        });

        final LinearLayout logoCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.buzz_logo_ctr);
        // Emptied so repeated onCreate calls leave a single logo.
        logoCtrLL.removeAllViews();

        LinearLayout logoImageCtrLL = new LinearLayout(getActivity());
        // Logo box of 80 by 21 width-scaled units; both sides use the width scale, so the box
        // keeps its proportions on any screen.
        LayoutParams logoImageCtrLLp = new LayoutParams(
                utilityClass.dynamicScalingForWidth(80),
                utilityClass.dynamicScalingForWidth(21));
        logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
        logoImageCtrLL
                .setBackgroundResource(R.drawable.top_bar_logo);
        // The logo is drawn as the background of this empty layout.
        logoCtrLL.addView(logoImageCtrLL);


        // Static; later read by the task constructors, the page listener and the empty-friends
        // card.
        buzzPager = (ViewPager) getActivity().findViewById(R.id.buzz_pager);

    }

    // Replaces the content of buzzShopBtnCtrLL with a clickable 15 by 15 image carrying the id
    // buzz_shop_btn_id, wrapped by the utility's wrap-content layout. onCreate then finds the
    // image by that id to attach the click listener, so this must run before that lookup.
    public void shopButtonOnTopBar() {

        buzzShopBtnCtrLL.removeAllViews();

        final ImageView shopImg = new ImageView(getActivity());

        LayoutParams shopImgp = new LayoutParams(
                utilityClass.dynamicScalingForWidth(15),
                utilityClass.dynamicScalingForWidth(15));
        shopImg.setClickable(true);
        shopImg.setId(R.id.buzz_shop_btn_id);
        shopImg.setBackgroundResource(R.drawable.match_screen_shop_img);
        shopImg.setLayoutParams(shopImgp);
        // The wrapper, not the image, becomes the child of the container; the id still lets
        // findViewById reach the image inside it.
        buzzShopBtnCtrLL.addView(utilityClass.addingWrapContentLayout(shopImg));

    }


    // Appends the new-comment image with the id new_comment_create to topTabsCtrLL. It does not
    // clear the container, so a second call adds a second button; onCreate clears it beforehand.
    public void newBuzzButtonOnTopBar() {
        final ImageView newBuzzImg = new ImageView(getActivity());

        // Wrap-content size, so the drawable's own size decides the button size, unlike the scaled
        // 15 by 15 refresh and shop buttons.
        LayoutParams newBuzzImgp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        newBuzzImg.setClickable(true);
        newBuzzImg.setId(R.id.new_comment_create);
        newBuzzImg.setLayoutParams(newBuzzImgp);
        newBuzzImg
                .setBackgroundResource(R.drawable.new_comment_btn);

        topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(newBuzzImg));

    }

    // Appends the 15 by 15 refresh image with the id buzz_refresh to topTabsCtrLL, wrapped like
    // the other top-bar buttons.
    public void refreshButtonOnTopBar() {

        final ImageView refreshImg = new ImageView(getActivity());

        LayoutParams refreshImgp = new LayoutParams(
                utilityClass.dynamicScalingForWidth(15),
                utilityClass.dynamicScalingForWidth(15));
        refreshImg.setClickable(true);
        refreshImg.setId(R.id.buzz_refresh);
        refreshImg.setLayoutParams(refreshImgp);
        refreshImg.setBackgroundResource(R.drawable.refresh_icon);
        topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));

    }

    // Stores the fragment and container for later use, gives BuzzCardsCreater the activity through
    // its static field and inflates buzz_fragment without attaching it, since the fragment manager
    // adds the returned view itself.
    @TargetApi(11)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        buzzFragmentObj = this;
        this.container = container;
        // The card builder reads the activity from this static field, so it is set before any task
        // builds cards.
        BuzzCardsCreater.activity = getActivity();
        v = inflater.inflate(R.layout.buzz_fragment, container, false);
        return v;
    }

    // Runs after onCreateView: resets both entry lists, creates the four page containers,
    // registers the scroll listener and the button listeners, loads fonts and, on page 2, starts
    // the everyone load. New lists and containers replace the static ones of any earlier instance.
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        // Fresh lists drop entries from an earlier view, so card positions start again at index 0.
        jsonObjectList = new ArrayList<JSONObject>();
        jsonObjectListForEveryone = new ArrayList<JSONObject>();
        // Marks no request as finished yet; onStart's post-comment reload waits until
        // onTaskCompleted sets it back to true.
        utilityClass.isRequestCompleted = false;
        // Image loader shared through the utility class, used for remote avatars on the inline
        // cards.
        imageLoader = utilityClass.getImageLoaderInstance();

        // Registering this fragment makes MyScrollView call onScrollChanged, which drives
        // load-more.
        MyScrollView scrollView = (MyScrollView) v
                .findViewById(R.id.buzz_scroller);
        scrollView.setScrollViewListener(this);


        // Child count of the pager, only logged.
        int count = buzzPager.getChildCount();
        Log.d("hello count", count + "");


        mainBuzzContainerLL = (LinearLayout) v.findViewById(R.id.buzz_ctr);


        // Friends page container, vertical and full width; the friends task fills it and adds it
        // into the pager page.
        buzzFriendsPageCtrLL = new LinearLayout(getActivity());
        LayoutParams buzzFriendsPageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buzzFriendsPageCtrLL.setLayoutParams(buzzFriendsPageCtrLLp);
        buzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);

        // Everyone page container with the same layout; the everyone task fills it.
        buzzEveryonePageCtrLL = new LinearLayout(getActivity());
        LayoutParams buzzEveryonePageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buzzEveryonePageCtrLL.setLayoutParams(buzzEveryonePageCtrLLp);
        buzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);

        // Load-more pages are attached under this container; emptying it lets a recreated view
        // start without earlier appended cards.
        moreBuzzContainerLL = (LinearLayout) v.findViewById(R.id.more_buzz_ctr);
        moreBuzzContainerLL.removeAllViews();

        // Holds the friends load-more cards built by appendBuzzData.
        moreBuzzFriendsPageCtrLL = new LinearLayout(getActivity());
        LayoutParams moreBuzzFriendsPageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        moreBuzzFriendsPageCtrLL.setLayoutParams(moreBuzzFriendsPageCtrLLp);
        moreBuzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);

        // Holds the everyone load-more cards built by appendBuzzDataForEveryone.
        moreBuzzEveryonePageCtrLL = new LinearLayout(getActivity());
        LayoutParams moreBuzzEveryonePageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        moreBuzzEveryonePageCtrLL.setLayoutParams(moreBuzzEveryonePageCtrLLp);
        moreBuzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);


        // Bottom progress bar; the load-more task constructors show it and onTaskCompleted hides
        // it.
        loadingProgressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        // Activity view made visible when a comment-reply card is tapped while offline.
        networkUnavailableCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.network_unavailable_ctr);

        // Reloads the feed of the active tab from its first page, discarding appended load-more
        // cards of that tab.
        refreshImageBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // The page argument is read again on each tap.
                Bundle data = getArguments();
                mCurrentPage = data.getInt("buzz_current_page",
                        0);

                // Reload the feed of the tab that is currently active
                if (ModifiedCustomTabBarActivity.isActiveForBuzz == 1) {
                    Log.d("friends tag", "yes");
                    // Drops the appended cards and entries so the reload starts at index 0;
                    // clearing the completion flag stops scrolling from starting a load-more
                    // before the reload finishes.
                    moreBuzzFriendsPageCtrLL.removeAllViews();
                    BuzzCardsCreater.activity = getActivity();
                    isTaskCompletedForMyfriend = false;
                    // The friends task clears the list again in onPostExecute; clearing here also
                    // empties it while the request is in flight.
                    jsonObjectList.clear();
                    // The friends task has no refreshNeeded gate and requests whenever a
                    // connection is present. execute() uses AsyncTask's default executor.
                    new buzzFriendsTask(buzzFragmentObj).execute();

                } else if (ModifiedCustomTabBarActivity.isActiveForBuzz == 2) {
                    // The everyone task skips its request unless refreshNeeded is true, so the
                    // flag is set before the task starts.
                    refreshNeeded = true;
                    Log.d("everyone tag", "yes");
                    moreBuzzEveryonePageCtrLL.removeAllViews();
                    isTaskCompletedForEveryone = false;
                    BuzzCardsCreater.activity = getActivity();
                    // Cleared here and again in onPostExecute before the new entries are added.
                    jsonObjectListForEveryone.clear();

                    new buzzEveryoneTask(buzzFragmentObj).execute();

                }


            }
        });

        // Opens the comment composer with the friends and tag arrays from the latest initial load.
        newBuzzCommentsImageBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                try {
                    Log.d("click", "newBuzzCommentsImageBtn");
                    // Both arrays come from a parsed initial response; until one has parsed the
                    // tap does nothing.
                    if(friendsJsonArry!=null && tagsJsonArry!=null) {
                        // Handed over through static fields of the composer activity, not as
                        // intent extras.
                        New_NewcommentpostActivity.friendJsonArray = friendsJsonArry;
                        New_NewcommentpostActivity.tagJsonArray = tagsJsonArry;

                        Intent newIntent = new Intent(getActivity().getBaseContext(),
                                New_NewcommentpostActivity.class);
                        // Disabled for one second against repeated taps; the Runnable re-enables
                        // it on the main thread.
                        v.setClickable(false);
                        final Handler handler = new Handler();
                        final Runnable r = new Runnable() {
                            public void run() {
                                v.setClickable(true);
                            }
                        };

                        handler.postDelayed(r, 1000);
                        getActivity().startActivity(newIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Fonts must be loaded before any task builds cards, because the card text views take one
        // of these two typefaces.
        fontBold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/DroidSans-Bold.ttf");
        font = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/DroidSans.ttf");

        // Moves the pager to the page of the tab recorded in the activity: tab 1 is page 0, tab 2
        // is page 1.
        if (ModifiedCustomTabBarActivity.isActiveForBuzz == 1) {
            ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(0);
            Log.d("cur o", "0");
        } else if (ModifiedCustomTabBarActivity.isActiveForBuzz == 2) {
            ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(1);
            Log.d("cur l", "1");

        }

        // Page 2 starts the everyone feed at once; the friends feed starts from the page listener
        // in setTab or from the refresh button.
        if (mCurrentPage == 2) {

            buzzEveryoneTask everyoneTask = new buzzEveryoneTask(this);

            // Up to API 10 execute() already runs tasks in parallel; from API 11 the thread pool
            // executor is named so this task does not wait behind other AsyncTasks queued on the
            // serial default.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                everyoneTask.execute();
            } else {
                // (Object) null passes one null parameter rather than an empty varargs array; the
                // everyone doInBackground does not read its parameters.
                everyoneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
            }
        }
    }


    // Reports the screen start, refreshes the image loader, installs the page listener and decides
    // whether the everyone feed must be reloaded.
    @Override
    public void onStart() {
        super.onStart();

        // Analytics start call handled by the utility class; onStop makes the matching stop call.
        utilityClass.onStartAnalyticsServerCall("google", "flurry", "Buzz", getActivity(), "fragment");

        imageLoader = utilityClass.getImageLoaderInstance();
        // Called on each start, so the newest fragment's listener replaces any earlier one on the
        // shared pager.
        setTab();
        // Example: a fetch 90 000 ms ago gives 90 000 > 60 000, so refreshNeeded becomes true and
        // the next everyone task fetches again; a fetch 30 000 ms ago leaves the flag as it was.
        Long elapsedTime = System.currentTimeMillis() - sessionStartTime;

        // Data older than a minute needs a refresh
        if (elapsedTime > 60 * 1000) {
            refreshNeeded = true;
        }

        // Set after a comment is posted; reloads the active feed once.
        if (isCommentPostSuccessfully) {
            isCommentPostSuccessfully = false;
            refreshNeeded = true;
            // Reloads only when the previous request has finished, as onTaskCompleted signals.
            // Otherwise the flag is consumed without a reload and refreshNeeded stays set for the
            // next everyone load.
            if (utilityClass.isRequestCompleted) {
                utilityClass.isRequestCompleted = false;
                // The page argument is read again before the reload.
                mCurrentPage = getArguments().getInt("buzz_current_page",
                        0);
                if (ModifiedCustomTabBarActivity.isActiveForBuzz == 1) {
                    Log.d("friends tag", "yes");
                    BuzzCardsCreater.activity = getActivity();
                    // Removes the appended load-more pages before the friends reload.
                    moreBuzzContainerLL.removeAllViews();
                    // Started with execute(), the serial default executor on API 11 and up, unlike
                    // the first loads.
                    new buzzFriendsTask(buzzFragmentObj).execute();
                } else if (ModifiedCustomTabBarActivity.isActiveForBuzz == 2) {
                    Log.d("everyone tag", "yes");
                    // Removes the appended load-more pages before the everyone reload.
                    moreBuzzContainerLL.removeAllViews();
                    BuzzCardsCreater.activity = getActivity();
                    new buzzEveryoneTask(buzzFragmentObj).execute();
                }


            }
        }

    }

    // Ends the analytics session started in onStart.
    @Override
    public void onStop() {
        super.onStop();
        utilityClass.onStopAnalyticsServerCall("google", "flurry",getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // Clears the image loader's cache while the screen is paused; avatars are loaded again when
    // cards are rebuilt.
    @Override
    public void onPause() {
        super.onPause();
        utilityClass.getImageLoaderInstance().clearCache();
    }

    // Drops the static references to this instance's page containers.
    @Override
    public void onDestroy() {
        super.onDestroy();
        buzzFriendsPageCtrLL = null;
        buzzEveryonePageCtrLL = null;
        moreBuzzFriendsPageCtrLL = null;
        moreBuzzEveryonePageCtrLL = null;
    }

    // Appends the loaded entries and builds cards for every entry after the first 15
    private void appendBuzzData(Object result) {

        // Runs on the main thread from LoadMoreItemsAsyncTask.onPostExecute, before
        // onTaskCompleted resets the flag it reads.
        Log.d("append", "mCurrentPage 1 "+mCurrentPage);

        // On any page other than 1 the append is skipped, and the new entries are not added to the
        // list.
        if(mCurrentPage==1){

            try {

                Log.d("append", "mCurrentPage 2 "+mCurrentPage);

                // The task sets this true only on a fast parse and onTaskCompleted resets it after
                // each task, so a failed request leaves it false and the Object[] fallback result
                // is not cast.
                if (serverStatusForMoreCallFriends) {
                    JSONObject buzzJsonObject = (JSONObject) result;
                        // getJSONArray throws if "data" is missing, which skips the whole append
                        // through the outer catch.
                        JSONArray buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
                        if (buzzMoreJsonArray != null) {
                            // New entries go after the ones already held, so earlier indices keep
                            // their meaning for existing listeners.
                            for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
                                try {
                                    // An element that is not an object is printed and skipped; the
                                    // rest are still added.
                                    jsonObjectList.add(buzzMoreJsonArray.getJSONObject(i));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        // Emptied before rebuilding, because the loop below recreates cards for
                        // every entry from index 15, not only the new ones. Example: with 35
                        // entries after two loads of 10, indices 15 to 34 are built again.
                        moreBuzzFriendsPageCtrLL.removeAllViews();
                        // With no entries at all nothing is attached and the emptied container
                        // stays empty.
                        if (jsonObjectList.size() > 0) {

                            // Two temporary containers; isEvenCallForLoadMore decides which one
                            // receives this pass's cards.
                            LinearLayout tempMainCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tempMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            tempMainCtrLL.setOrientation(LinearLayout.VERTICAL);
                            tempMainCtrLL.setLayoutParams(tempMainCtrLLp);

                            LinearLayout temp2MainCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams temp2MainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            temp2MainCtrLL.setOrientation(LinearLayout.VERTICAL);
                            temp2MainCtrLL.setLayoutParams(temp2MainCtrLLp);

                            LinearLayout tempCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                            tempCtrLL.setOrientation(LinearLayout.VERTICAL);
                            tempCtrLL.setLayoutParams(tempCtrLLp);

                            // Starts at 15 on the assumption that the initial load rendered
                            // entries 0 to 14; with 15 or fewer entries the loop builds nothing.
                            for (int i = 15; i < jsonObjectList.size(); i++) {
                                try {
                                    JSONObject buzzDataObj = jsonObjectList.get(i);
                                    if (buzzDataObj != null) {

                                        // The entry type picks one of the branches below; a type
                                        // matching none of them creates no card.
                                        String type = buzzDataObj.getString("type");

                                        // The last entry's datetime becomes the cursor for the
                                        // next load-more request.
                                        if (i+1 == jsonObjectList.size()) {
                                            lastChildTime = buzzDataObj.getString("datetime");
                                            Log.d("time", lastChildTime+" <= more friends");
                                        }

                                        LinearLayout buzzCtrLL = new LinearLayout(getActivity());
                                        LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                        buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
                                        buzzCtrLL.setLayoutParams(buzzCtrLLp);
                                        // Made clickable so the listener attached below receives
                                        // taps on the whole card.
                                        buzzCtrLL.setClickable(true);

                                        // Comment entries take their layout from BuzzCardsCreater.
                                        if (type.equals("comment")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    // The tapped card's position among its siblings,
                                                    // counted from 0.
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // Finds the entry whose index equals the position
                                                    // plus 15. Example: the first card, position 0,
                                                    // opens entry 15; position 4 opens entry 19.
                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    // Comment entries carry the id as a top-level
                                                                    // commentId, while the other comment-like types read
                                                                    // content.comment.comment_id.
                                                                    b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
                                                                    // Throws while no user object is loaded; the catch
                                                                    // below then only prints the trace.
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    // HIDE is passed as true, as for the other reply
                                                                    // screens opened from this feed.
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);


                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // Hands the clickable container to the card builder
                                            // through its static field before the card is created.
                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;

                                            // Only logs whether the user object is loaded.
                                            if (userJsonObj != null) {
                                                Log.d("isNull", "No");
                                            } else {
                                                Log.d("isNull", "Yes");
                                            }


                                            // Adds the card to whichever temporary container this
                                            // pass fills.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectList, i));
                                            }
                                        }

                                        // Trophy entries open the trophy detail screen; the layout
                                        // comes from BuzzCardsCreater.
                                        if (type.equals("trophy")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The id comes from content.trophy.trophy_id; a
                                                                    // missing key throws and the tap does nothing.
                                                                    JSONObject userTrophyJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("trophy");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), TrophyDetailsActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("trophy_id", userTrophyJsonObject.getString("trophy_id"));
                                                                    newIntent.putExtras(b);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    // Uses the fragment's startActivity, which starts
                                                                    // the screen through the host activity.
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




                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createTrophyCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createTrophyCard(jsonObjectList, i));
                                            }
                                        }

                                        // News entries open the news description screen; the
                                        // layout comes from BuzzCardsCreater.
                                        if (type.equals("news-share")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The id comes from content.news.news_id.
                                                                    JSONObject newsJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("news");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), NewsDescriptionActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("newsId", newsJsonObject.getString("news_id"));
                                                                    newIntent.putExtras(b);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }


                                            });

                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;

                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createNewsCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createNewsCard(jsonObjectList, i));
                                            }
                                        }

                                        // Comment-reply cards are built inline: a header naming
                                        // who replied and a footer with the comment replied to.
                                        if (type.equals("comment-reply")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {

                                                    // Position of the tapped card in the temporary
                                                    // container.
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The loop starts at 0 here and compares the
                                                    // position plus 15 with the index.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        // Same position-plus-15 mapping as the comment card.
                                                        // Position 2 selects entry 17.
                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                                    Bundle b = new Bundle();
                                                                    b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);

                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // These lookups run after the listener is set; a
                                            // missing key throws, the catch at the end of the loop
                                            // skips the entry and no card is added for it.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            // content.user is the person who replied;
                                            // content.comment is the comment replied to and its
                                            // author.
                                            JSONObject replyOwnerJsonObject = contentJsonObject.getJSONObject("user");
                                            String replyOwnerImagePath = replyOwnerJsonObject.getString("photo");
                                            String replyOwnerName = replyOwnerJsonObject.getString("username");

                                            JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
                                            String imgPath = userCommentJsonObject.getString("photo");
                                            String userName = userCommentJsonObject.getString("username");
                                            String userComment = userCommentJsonObject.getString("content");

                                            // Header: a 20 by 20 avatar and a column with the
                                            // action text and display date, on the buzz_shadow
                                            // background.
                                            LinearLayout commentReplyHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
                                            commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout commentReplyHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
                                            commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            // An empty photo path shows the bundled default image
                                            // instead of a remote load.
                                            if (!replyOwnerImagePath.equals("")) {
                                                imageLoader.DisplayImage(replyOwnerImagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                // Copies the bitmap of the default drawable into a
                                                // new BitmapDrawable; the cast needs that resource
                                                // to be a bitmap image.
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            commentReplyHeaderCtnLL.addView(imageView);

                                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
                                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            // Usernames are shown with a leading @.
                                            descText.setText("@" + replyOwnerName);
                                            descText.setTypeface(fontBold);
                                            // White shadow offset one pixel down with radius 1,
                                            // used across the card texts.
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            // Size from a dimension resource in pixels, so it
                                            // follows the resource qualifiers rather than the
                                            // user's font scale.
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" replied to this comment");
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCommentCheerDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCommentCheerDescLL.addView(displayDateText);

                                            commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);

                                            commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);

                                            buzzCtrLL.addView(commentReplyHeaderLL);


                                            // Footer: the replied-to comment with its author's 40
                                            // by 40 avatar, on the news background colour.
                                            LinearLayout commentReplyFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
                                            commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
                                            commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);


                                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            // 15 scaled units of space under the comment row.
                                            commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
                                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
                                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            imageCtrLL.setLayoutParams(imageCtrLLp);

                                            // Larger avatar for the comment author, 40 by 40
                                            // width-scaled units.
                                            ImageView image = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                            image.setLayoutParams(imageParams1);

                                            if (!imgPath.equals("")) {
                                                imageLoader.DisplayImage(imgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                image.setBackgroundDrawable(drawable);
                                            }

                                            imageCtrLL.addView(image);

                                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                                            // Text column fixed at 175 width-scaled units, so long
                                            // comments wrap beside the avatar.
                                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
                                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                                            TextView userNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userNameText.setLayoutParams(userNameTextp);
                                            userNameText.setText("@" + userName);
                                            userNameText.setTypeface(fontBold);
                                            userNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            userNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            // The author's name is kept to one line.
                                            userNameText.setLines(1);

                                            buzzUserDetailsCtrLL.addView(userNameText);


                                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView comment = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            comment.setText(userComment);
                                            comment.setTypeface(font);

                                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                                            comment.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            comment.setLayoutParams(commentp);
                                            buzzCommentDetailsCtrLL.addView(comment);

                                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                                            commentDescCtrLL.addView(imageCtrLL);
                                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                                            commentReplyFooterLL.addView(commentDescCtrLL);

                                            buzzCtrLL.addView(commentReplyFooterLL);


                                            // The card is added to this pass's temporary
                                            // container; its position there is what the tap
                                            // listener maps back to an entry.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }

                                        /////Match Follow buzz creater

                                        if (type.equals("match-follow")) {

                                            // Match-follow cards are built inline and open
                                            // NewPlayActivity with content.match.match_id.
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position plus 15 is used as the list index,
                                                    // as for comment-reply.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The match object holds match_id; a missing key
                                                                    // throws and the tap does nothing.
                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("match");
                                                                    // The match id goes in these static fields and in
                                                                    // the extra NewPlayActivity reads.
                                                                    PlayFragment.matchId = commentJsonObj.getString("match_id");
                                                                    // Flag on the utility class set before the match
                                                                    // screen opens.
                                                                    utilityClass.onPlayBetPage = true;
                                                                    // Local variable; the class's static matchId is left
                                                                    // unchanged.
                                                                    String matchId = commentJsonObj.getString("match_id");
                                                                    NewPlayActivity.matchId = matchId;
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);
                                                                    // The same id also goes in the
                                                                    // NewPlayActivityMatchId extra.
                                                                    newIntent.putExtra("NewPlayActivityMatchId", matchId);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });


                                            // content.user is the follower; content.match supplies
                                            // status, description, venue, start time and the two
                                            // teams.
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");
                                            JSONObject matchJsonObject = contentJsonObject.getJSONObject("match");
                                            String status = matchJsonObject.getString("status");


                                            String matchDesc = matchJsonObject.getString("description");
                                            String matchVanue = matchJsonObject.getString("venue");
                                            String startDate = matchJsonObject.getString("start_time");

                                            String team1 = matchJsonObject.getString("team1");
                                            String team2 = matchJsonObject.getString("team2");
                                            // Example: teams A and B give "A vs B", used in the
                                            // action text and again in the footer.
                                            String matchName = team1 + " vs " + team2;

                                            // Stay empty when the start time fails to parse,
                                            // leaving the date block blank.
                                            String dateOfStartDate = "";
                                            String startMonth = "";

                                            try {
                                                // Expects a start time like "yyyy-MM-dd hh:mm:ss"
                                                // and keeps the two-digit day of the month and the
                                                // short month name. Day 7 becomes "07".
                                                DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                                                DateFormat date = new SimpleDateFormat("dd", Locale.getDefault());
                                                DateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());
                                                // A ParseException is caught below, and the card is
                                                // still built with empty date text.
                                                Date startD = f.parse(startDate);
                                                dateOfStartDate = date.format(startD);
                                                startMonth = month.format(startD);
                                            } catch (ParseException e1) {
                                                e1.printStackTrace();
                                            }

                                            // Header: avatar, then "@user is following" plus the
                                            // match name, then the display date.
                                            LinearLayout matchFollowHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
                                            matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout matchFollowHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
                                            matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            matchFollowHeaderCtnLL.addView(imageView);

                                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);


                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);


                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setText("@" + userName);
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" is following " + matchName);
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCheckinDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCheckinDescLL.addView(displayDateText);

                                            matchFollowHeaderCtnLL.addView(userCheckinDescLL);

                                            matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);

                                            buzzCtrLL.addView(matchFollowHeaderLL);


                                            // Footer row: the date block, then match name with
                                            // description and venue, then status and arrow at the
                                            // right.
                                            LinearLayout matchFollowFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                                            matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                                            matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
                                            matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);



                                            LinearLayout matchDateDescLL = new LinearLayout(getActivity());
                                            // Date block 50 width-scaled units wide with a small
                                            // left margin.
                                            LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDateDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            matchDateDescLL.setLayoutParams(matchDateDescLLp);
                                            matchDateDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            dateDescLL.setLayoutParams(dateDescLLp);
                                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                                            dateDescLL.setOrientation(LinearLayout.VERTICAL);


                                            TextView seriesDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesDateText.setLayoutParams(seriesDateTextp);
                                            seriesDateText.setText(dateOfStartDate);
                                            seriesDateText.setTypeface(fontBold);
                                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            // Live matches get green date text and any other
                                            // status orange; the comparison is exact and
                                            // case-sensitive, so "Live" counts as not live.
                                            if (status.equals("live")) {
                                                seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            } else {
                                                seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            }
                                            // setTextSize with one argument uses sp, unlike the
                                            // pixel sizes taken from dimension resources elsewhere
                                            // on the card.
                                            seriesDateText.setTextSize(25);
                                            dateDescLL.addView(seriesDateText);

                                            TextView seriesMonthText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                                            seriesMonthText.setText(startMonth);
                                            seriesMonthText.setTypeface(fontBold);
                                            if (status.equals("live")) {
                                                seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            } else {
                                                seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            }
                                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            seriesMonthText.setTextSize(20);
                                            dateDescLL.addView(seriesMonthText);

                                            matchDateDescLL.addView(dateDescLL);

                                            matchFollowFooterLL.addView(matchDateDescLL);

                                            LinearLayout matchDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
                                            matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);


                                            LinearLayout matchDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            matchDescLL.setLayoutParams(matchDescLLp);
                                            matchDescLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView matchNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchNameText.setLayoutParams(matchNameTextp);
                                            matchNameText.setText(team1 + " vs " + team2);
                                            matchNameText.setTypeface(fontBold);
                                            matchNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            matchNameText.setTextSize(20);
                                            matchDescLL.addView(matchNameText);



                                            TextView matchDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDescText.setLayoutParams(matchDescTextp);
                                            matchDescText.setText(matchDesc);
                                            matchDescText.setTypeface(fontBold);
                                            matchDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            matchDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            matchDescLL.addView(matchDescText);

                                            TextView venueText = new TextView(getActivity());
                                            LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            venueText.setLayoutParams(venueTextp);
                                            venueText.setText(matchVanue);
                                            venueText.setTypeface(fontBold);
                                            venueText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            venueText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            matchDescLL.addView(venueText);

                                            matchDescCtrLL.addView(matchDescLL);

                                            LinearLayout navCtrLL = new LinearLayout(getActivity());
                                            // Fills the remaining width with right gravity,
                                            // pushing the status and arrow to the right edge.
                                            LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navCtrLL.setGravity(Gravity.RIGHT);
                                            navCtrLL.setLayoutParams(navCtrLLp);
                                            navCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout navLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                                            navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                                            navLL.setLayoutParams(navLLp);
                                            navLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout navAndStatusLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            navAndStatusLL.setGravity(Gravity.RIGHT);
                                            navAndStatusLL.setLayoutParams(navAndStatusLLp);
                                            navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

                                            TextView statusText = new TextView(getActivity());
                                            LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            statusText.setLayoutParams(statusTextp);
                                            // Status shown in upper case using the default locale,
                                            // coloured by the same live test as the date.
                                            statusText.setText(status.toUpperCase(Locale.getDefault()));
                                            statusText.setTypeface(fontBold);
                                            statusText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            if (status.equals("live")) {
                                                statusText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            } else {
                                                statusText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            }
                                            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            navAndStatusLL.addView(statusText);

                                            ImageView navImg = new ImageView(getActivity());
                                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
                                            navImgp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            navImg.setLayoutParams(navImgp);
                                            // Right arrow drawn as the background of a 10 by 10
                                            // view.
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
                                        // Comment-cheer cards: the header names the user who
                                        // agreed, the footer shows the comment they agreed with; a
                                        // tap opens the reply screen for
                                        // content.comment.comment_id.
                                        if (type.equals("comment-cheer")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position plus 15 is used as the list
                                                    // index.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                                    Bundle b = new Bundle();
                                                                    b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });



                                            // Missing keys throw here and the entry gets no card,
                                            // although its listener was already set.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");


                                            // content.comment belongs to the comment's author, who
                                            // is shown in the footer.
                                            JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
                                            String commentorImgPath = userCommentJsonObject.getString("photo");
                                            String commentorUserName = userCommentJsonObject.getString("username");
                                            String commentorComment = userCommentJsonObject.getString("content");

                                            LinearLayout commentCheerHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
                                            commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout commentCheerHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentCheerHeaderCtnLL.setLayoutParams(commentCheerHeaderCtnLLp);
                                            commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            // The cheering user's avatar falls back to the default
                                            // image when the path is empty.
                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            commentCheerHeaderCtnLL.addView(imageView);

                                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
                                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setText("@" + userName);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" agrees with this comment");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCommentCheerDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCommentCheerDescLL.addView(displayDateText);

                                            commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);

                                            commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);

                                            buzzCtrLL.addView(commentCheerHeaderLL);


                                            LinearLayout commentCheerFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
                                            commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
                                            commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);


                                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
                                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
                                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            imageCtrLL.setLayoutParams(imageCtrLLp);

                                            ImageView image = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                            image.setLayoutParams(imageParams1);

                                            // The author's avatar falls back to the default image
                                            // when the path is empty.
                                            if (!commentorImgPath.equals("")) {
                                                imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                image.setBackgroundDrawable(drawable);
                                            }

                                            imageCtrLL.addView(image);

                                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
                                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                                            TextView commentorNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentorNameText.setLayoutParams(commentorNameTextp);
                                            commentorNameText.setText("@" + commentorUserName);
                                            commentorNameText.setTypeface(fontBold);
                                            commentorNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            commentorNameText.setLines(1);

                                            buzzUserDetailsCtrLL.addView(commentorNameText);


                                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView comment = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            comment.setText(commentorComment);
                                            comment.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            comment.setTypeface(font);
                                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            comment.setLayoutParams(commentp);
                                            buzzCommentDetailsCtrLL.addView(comment);

                                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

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

                                        // Comment-boo cards mirror the cheer card, with the text
                                        // "disagrees with this comment".
                                        if (type.equals("comment-boo")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {

                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position plus 15 is used as the list
                                                    // index.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // content.user is the person who disagreed;
                                            // content.comment is the comment and its author.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");


                                            JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
                                            String commentorImgPath = userCommentJsonObject.getString("photo");
                                            String commentorUserName = userCommentJsonObject.getString("username");
                                            String commentorComment = userCommentJsonObject.getString("content");

                                            LinearLayout commentBooHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
                                            commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout commentBooHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentBooHeaderCtnLL.setLayoutParams(commentBooHeaderCtnLLp);
                                            commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            commentBooHeaderCtnLL.addView(imageView);

                                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
                                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setText("@" + userName);
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            // The action text keeps a trailing space.
                                            staticDescText.setText(" disagrees with this comment ");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCommentCheerDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCommentCheerDescLL.addView(displayDateText);

                                            commentBooHeaderCtnLL.addView(userCommentCheerDescLL);

                                            commentBooHeaderLL.addView(commentBooHeaderCtnLL);

                                            buzzCtrLL.addView(commentBooHeaderLL);


                                            LinearLayout commentBooFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
                                            commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
                                            commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);


                                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
                                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
                                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            imageCtrLL.setLayoutParams(imageCtrLLp);

                                            ImageView image = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                            image.setLayoutParams(imageParams1);

                                            if (!commentorImgPath.equals("")) {
                                                imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                image.setBackgroundDrawable(drawable);
                                            }

                                            imageCtrLL.addView(image);

                                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
                                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                                            TextView commentorNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentorNameText.setLayoutParams(commentorNameTextp);
                                            commentorNameText.setText("@" + commentorUserName);
                                            commentorNameText.setTypeface(fontBold);
                                            commentorNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            commentorNameText.setLines(1);

                                            buzzUserDetailsCtrLL.addView(commentorNameText);


                                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView comment = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            comment.setText(commentorComment);
                                            comment.setTypeface(font);
                                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                                            comment.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            comment.setLayoutParams(commentp);
                                            buzzCommentDetailsCtrLL.addView(comment);

                                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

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
                                        // content.friend.user_id; the layout comes from
                                        // BuzzCardsCreater.
                                        if (type.equals("add-friend")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The index test sits inside the try for each entry,
                                                    // so each entry from 15 is fetched but only index
                                                    // position plus 15 opens a screen.
                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        try {
                                                            JSONObject buzzDataObj = jsonObjectList.get(i);
                                                            if (buzzDataObj != null) {


                                                                if ((childIndex + 15) == i) {
                                                                    // A missing friend object or user_id throws and is
                                                                    // printed; the loop continues with later entries.
                                                                    String friendId = buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("friendId", friendId);
                                                                    newIntent.putExtras(b);


                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                }
                                            });

                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;

                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createAddFriendCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createAddFriendCard(jsonObjectList, i));
                                            }
                                        }

                                        // Tournament-follow cards show the tournament's day range,
                                        // months, name and years; a tap opens TournamentActivity.
                                        if (type.equals("tournament-follow")) {

                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position plus 15 is used as the list
                                                    // index.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        try {
                                                            JSONObject buzzDataObj = jsonObjectList.get(i);
                                                            if (buzzDataObj != null) {


                                                                if ((childIndex + 15) == i) {
                                                                    // The tournament id goes in the static
                                                                    // TournamentActivity.id and in the extra
                                                                    // TournamentActivity reads.
                                                                    TournamentActivity.id = buzzDataObj.getJSONObject("content").getJSONObject("tournament").getString("tournament_id");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), TournamentActivity.class);
                                                                    newIntent.putExtra("seriesId", TournamentActivity.id);


                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);

                                                                }

                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                            });


                                            // content.user is the follower; content.tournament
                                            // supplies name, start_date and end_date.
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");
                                            JSONObject tournamentJsonObject = contentJsonObject.getJSONObject("tournament");

                                            // Start and end dates use the same pattern as match
                                            // start times.
                                            String startDate = tournamentJsonObject.getString("start_date");
                                            String endDate = tournamentJsonObject.getString("end_date");

                                            String tournamentName = tournamentJsonObject.getString("name");

                                            // These stay empty for any date that fails to parse.
                                            String dateOfStartDate = "";
                                            String dateOfEndDate = "";
                                            String startMonth = "";
                                            String endMonth = "";

                                            String startYear = "";
                                            String endYear = "";

                                            try {
                                                DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                                                // Day without zero padding here, unlike the
                                                // two-digit day of the match card. Example: days 3
                                                // and 9 give "3-9".
                                                DateFormat date = new SimpleDateFormat("d", Locale.getDefault());
                                                DateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());
                                                DateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
                                                Date startD = f.parse(startDate);
                                                dateOfStartDate = date.format(startD);
                                                startMonth = month.format(startD);
                                                startYear = year.format(startD);
                                                // If only the end date fails, the start parts are
                                                // already set and the end parts stay empty, giving
                                                // text like "3-".
                                                Date endD = f.parse(endDate);
                                                dateOfEndDate = date.format(endD);
                                                endMonth = month.format(endD);
                                                endYear = year.format(endD);
                                            } catch (ParseException e1) {
                                                e1.printStackTrace();
                                            }

                                            LinearLayout tournamentFollowHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
                                            tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
                                            tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            tournamentFollowHeaderCtnLL.addView(imageView);

                                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);


                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setText("@" + userName);
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" is following this tournament");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCheckinDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCheckinDescLL.addView(displayDateText);

                                            tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);

                                            tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);

                                            buzzCtrLL.addView(tournamentFollowHeaderLL);


                                            LinearLayout tournamentFollowFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                                            tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                                            tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
                                            tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);



                                            LinearLayout tournamentDateDescLL = new LinearLayout(getActivity());
                                            // Date block 65 width-scaled units wide, wider than
                                            // the match card's 50 to fit two days.
                                            LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(65),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
                                            tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            dateDescLL.setLayoutParams(dateDescLLp);
                                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                                            dateDescLL.setOrientation(LinearLayout.VERTICAL);



                                            TextView seriesDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesDateText.setLayoutParams(seriesDateTextp);
                                            // The day range is always joined with a hyphen, even
                                            // when start and end fall on the same day, giving for
                                            // example "5-5".
                                            seriesDateText.setText(dateOfStartDate + "-" + dateOfEndDate);
                                            seriesDateText.setTypeface(fontBold);
                                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            seriesDateText.setTextSize(25);
                                            dateDescLL.addView(seriesDateText);

                                            TextView seriesMonthText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                                            // Equal short month names show once; different ones
                                            // are joined with a hyphen.
                                            if (!startMonth.equals(endMonth)) {
                                                startMonth = startMonth + "-" + endMonth;
                                            }
                                            seriesMonthText.setText(startMonth);
                                            seriesMonthText.setTypeface(fontBold);
                                            seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            seriesMonthText.setTextSize(20);
                                            dateDescLL.addView(seriesMonthText);

                                            tournamentDateDescLL.addView(dateDescLL);

                                            tournamentFollowFooterLL.addView(tournamentDateDescLL);

                                            LinearLayout tournamentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentDescCtrLL.setGravity(Gravity.RIGHT);
                                            tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
                                            tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);


                                            LinearLayout tournamentDescLL = new LinearLayout(getActivity());
                                            // Name and year column fixed at 130 width-scaled
                                            // units.
                                            LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(130),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentDescLL.setLayoutParams(tournamentDescLLp);
                                            tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                                            tournamentDescLL.setOrientation(LinearLayout.VERTICAL);


                                            TextView tournamentNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentNameText.setGravity(Gravity.CENTER);
                                            tournamentNameText.setLayoutParams(tournamentNameTextp);
                                            tournamentNameText.setText(tournamentName);
                                            tournamentNameText.setTypeface(fontBold);
                                            tournamentNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            tournamentNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            tournamentNameText.setTextSize(20);
                                            tournamentDescLL.addView(tournamentNameText);

                                            TextView yearText = new TextView(getActivity());
                                            LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            yearText.setGravity(Gravity.CENTER);
                                            yearText.setLayoutParams(yearTextp);
                                            // Same rule for years: one year when both match,
                                            // start-end otherwise.
                                            if (!startYear.equals(endYear)) {
                                                startYear = startYear + "-" + endYear;
                                            }
                                            yearText.setText(startYear);
                                            yearText.setTypeface(fontBold);
                                            yearText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            yearText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            tournamentDescLL.addView(yearText);

                                            tournamentDescCtrLL.addView(tournamentDescLL);

                                            LinearLayout navLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                                            navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                                            navLL.setLayoutParams(navLLp);
                                            navLL.setOrientation(LinearLayout.VERTICAL);

                                            ImageView navImg = new ImageView(getActivity());
                                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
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

                                        // Bet cards show the teams, the question and the chosen
                                        // answer; a tap opens BetPlayedReplyPostActivity.
                                        if (type.equals("bet")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {

                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position plus 15 is used as the list
                                                    // index.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    JSONObject betJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("bet");

                                                                    // A loading dialog is created, shown and passed to
                                                                    // the bet screen through its static field, as is the
                                                                    // bet id; the intent carries only HIDE.
                                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(getActivity());
                                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
                                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.show();
                                                                    // The id comes from content.bet.userbet_id; if it is
                                                                    // missing the dialog has already been shown when the
                                                                    // exception is thrown.
                                                                    BetPlayedReplyPostActivity.userBetId = betJsonObject.getString("userbet_id");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), BetPlayedReplyPostActivity.class);
                                                                    newIntent.putExtra("HIDE", true);
                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // content.user is the player; content.bet supplies the
                                            // teams, question and answer.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");
                                            JSONObject betJsonObject = contentJsonObject.getJSONObject("bet");
                                            String team1 = betJsonObject.getString("team1");
                                            String team2 = betJsonObject.getString("team2");

                                            // Question and answer are shown as given, the answer
                                            // in green.
                                            String ques = betJsonObject.getString("question");
                                            String answer = betJsonObject.getString("answer");


                                            LinearLayout playedBetHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
                                            playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout playedBetHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
                                            playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            playedBetHeaderCtnLL.addView(imageView);

                                            LinearLayout playedBetDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetDescLL.setLayoutParams(playedBetDescLLp);
                                            playedBetDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setText("@" + userName);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" played a question");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            playedBetDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            playedBetDescLL.addView(displayDateText);

                                            playedBetHeaderCtnLL.addView(playedBetDescLL);

                                            playedBetHeaderLL.addView(playedBetHeaderCtnLL);

                                            buzzCtrLL.addView(playedBetHeaderLL);


                                            LinearLayout playedBetCtr = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
                                            playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
                                            playedBetCtr.setLayoutParams(playedBetCtrp);
                                            playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);



                                            // Team names take 80 width-scaled units, question and
                                            // answer 120, and the arrow the remaining width.
                                            LinearLayout matchNameLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchNameLL.setLayoutParams(matchNameLLp);
                                            matchNameLL.setOrientation(LinearLayout.VERTICAL);


                                            TextView matchNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchNameText.setLayoutParams(matchNameTextp);
                                            matchNameText.setText(team1 + " vs " + team2);
                                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            matchNameText.setTypeface(fontBold);
                                            matchNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            matchNameLL.addView(matchNameText);

                                            playedBetCtr.addView(matchNameLL);


                                            LinearLayout betQuestionDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
                                            betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView quesText = new TextView(getActivity());
                                            LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            quesText.setGravity(Gravity.CENTER);
                                            quesText.setLayoutParams(quesTextp);
                                            quesText.setText(ques);
                                            quesText.setTypeface(fontBold);
                                            quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
                                            quesText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            quesText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));

                                            betQuestionDescLL.addView(quesText);

                                            // The chosen answer, with padding under it.
                                            TextView lockedOptionText = new TextView(getActivity());
                                            LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            lockedOptionText.setLayoutParams(lockedOptionTextp);
                                            lockedOptionText.setText(answer);
                                            lockedOptionText.setTypeface(fontBold);
                                            lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
                                            lockedOptionText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));

                                            betQuestionDescLL.addView(lockedOptionText);


                                            playedBetCtr.addView(betQuestionDescLL);

                                            LinearLayout betDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            betDescCtrLL.setGravity(Gravity.RIGHT);
                                            betDescCtrLL.setLayoutParams(betDescCtrLLp);
                                            betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout navLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                                            navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                                            navLL.setLayoutParams(navLLp);
                                            navLL.setOrientation(LinearLayout.VERTICAL);

                                            ImageView navImg = new ImageView(getActivity());
                                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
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
                            // Alternates between the two temporary containers on each load
                            if(isEvenCallForLoadMore){
                                isEvenCallForLoadMore=false;
                                // The filled container goes into the page; the other is emptied so
                                // the next pass can refill it.
                                moreBuzzFriendsPageCtrLL.addView(tempMainCtrLL);
                                temp2MainCtrLL.removeAllViews();
                            }else{
                                isEvenCallForLoadMore=true;
                                moreBuzzFriendsPageCtrLL.addView(temp2MainCtrLL);
                                tempMainCtrLL.removeAllViews();
                            }
                            // Attaches the friends more-page under the layout's more container.
                            moreBuzzContainerLL.addView(moreBuzzFriendsPageCtrLL);

                        }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

	// Everyone counterpart of appendBuzzData, run from
	// LoadMoreItemsForEveryOneAsyncTask.onPostExecute before onTaskCompleted. It appends the new
	// "data" entries, then rebuilds cards for indices 15 onward; only comment entries get a card
	// here, and there is no page check.
	private void appendBuzzDataForEveryone(Object passedObj) {
		try {
			// Set only by a fast parse in the everyone load-more task and reset afterwards in
			// onTaskCompleted; a failed request leaves it false, so the fallback result is not
			// cast.
			if(serverStatusForMoreCallEveryone){
				JSONObject moreBuzzJsonObj = (JSONObject)passedObj;
				// Kept in a field; getJSONArray throws when "data" is missing, ending the append.
				buzzMoreJsonArrayForEveryone = moreBuzzJsonObj.getJSONArray("data");

				if(buzzMoreJsonArrayForEveryone!=null ){
					for(int i = 0;i<buzzMoreJsonArrayForEveryone.length();i++){
						try{
							jsonObjectListForEveryone.add(buzzMoreJsonArrayForEveryone.getJSONObject(i)) ;
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Emptied because each entry from 15 is rebuilt below.
				moreBuzzEveryonePageCtrLL.removeAllViews();
				if(jsonObjectListForEveryone.size()>0){
					LinearLayout tempMainCtrLL  = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					tempMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempMainCtrLL.setLayoutParams(tempMainCtrLLp);

					LinearLayout temp2MainCtrLL  = new LinearLayout(getActivity());
					LinearLayout.LayoutParams temp2MainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					temp2MainCtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2MainCtrLL.setLayoutParams(temp2MainCtrLLp);

					LinearLayout tempCtrLL  = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);

					// the first 15 entries are already shown; only the newly loaded ones are added here
					for(int i = 15;i<jsonObjectListForEveryone.size();i++){
						try {
							JSONObject buzzJsonObj = jsonObjectListForEveryone.get(i);
							if (buzzJsonObj != null) {
								// Despite its name this holds the entry type.
								String status = buzzJsonObj.getString("type");

								// The last entry's datetime becomes the shared cursor for the next
								// load-more.
								if (i + 1 == jsonObjectListForEveryone.size()) {
									lastChildTime = buzzJsonObj.getString("datetime");
									Log.d("time", lastChildTime + " <= more friends");
								}
								LinearLayout buzzCtrLL = new LinearLayout(getActivity());
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								if (status.equals("comment")) {
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(final View v) {
											// The tapped card's position plus 15 gives the entry
											// index.
											LinearLayout ll=(LinearLayout)v.getParent();
											int childIndex=ll.indexOfChild(v);
											for(int i = 15;i<jsonObjectListForEveryone.size();i++){
												if(childIndex+15==i){
													try {
														JSONObject buzzDataObj = jsonObjectListForEveryone.get(i);
														if (buzzDataObj != null) {
															Intent newIntent = new Intent(getActivity().getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															// Comment entries carry their id as a top-level
															// commentId.
															b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															getActivity().startActivity(newIntent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}

									});

									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									// The shared isEvenCallForLoadMore picks the container, as in
									// the friends append.
									if(isEvenCallForLoadMore){
										tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectListForEveryone, i));
									}else{
										temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectListForEveryone, i));
									}

								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Shows the container filled on this pass, flips the flag and empties the
					// other container.
					if(isEvenCallForLoadMore){
						isEvenCallForLoadMore = false;
						moreBuzzEveryonePageCtrLL.addView(tempMainCtrLL);
						temp2MainCtrLL.removeAllViews();
					}else{
						isEvenCallForLoadMore = true;
						moreBuzzEveryonePageCtrLL.addView(temp2MainCtrLL);
						tempMainCtrLL.removeAllViews();
					}
					// Attaches the everyone more-page under the layout's more container.
					moreBuzzContainerLL.addView(moreBuzzEveryonePageCtrLL);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();}
	}

	// Scroll callback from MyScrollView. The coordinates are only logged: on every second callback
	// of the active tab it starts a load-more if that tab's last task has completed and no parsed
	// load-more result is still pending.
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
		if(ModifiedCustomTabBarActivity.isActiveForBuzz==1){
			Log.d("x and oldx",x+" oldx " +oldx);
			Log.d("y and oldy",x+" oldx " +oldy);
			// Example: callbacks one to four move the counter to 1, then 2 which resets to 0, then
			// 1, then 0 again, so the first and third callbacks check for a load.
			countScrollChanged++;
			if(countScrollChanged==1){
				// Cleared before starting so later callbacks wait for the next onTaskCompleted.
				if(isTaskCompletedForMyfriend){
					isTaskCompletedForMyfriend = false;
					// A true flag means a parsed page has not yet been through onTaskCompleted.
					if(!serverStatusForMoreCallFriends){
						LoadMoreItemsAsyncTask loadMoreItemsAsyncTask = new LoadMoreItemsAsyncTask(buzzFragmentObj);
						// On API 11 and up the thread pool executor lets this run alongside other
						// AsyncTasks.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
							loadMoreItemsAsyncTask.execute();
						} else {
							loadMoreItemsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
						}
					}
				}

			}else if(countScrollChanged>1){
				// Resets so the next callback counts as the first again.
				countScrollChanged = 0;
			}
		}else if(ModifiedCustomTabBarActivity.isActiveForBuzz==2){
			// Same counting for the everyone tab, with its own counter and flags.
			countScrollChangedEveryone++;
			Log.d("isActiveForBuzz =>","2");
			if(countScrollChangedEveryone==1){
				Log.d("isActiveForBuzz => countScrollChangedEveryone","2");
				if(isTaskCompletedForEveryone){
					isTaskCompletedForEveryone = false;
					// Same pending-result check for the everyone load-more.
					if(!serverStatusForMoreCallEveryone){
						LoadMoreItemsForEveryOneAsyncTask loadMoreItemsAsyncTaskForEveryont = new LoadMoreItemsForEveryOneAsyncTask(buzzFragmentObj);
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
							loadMoreItemsAsyncTaskForEveryont.execute();
						} else {
							loadMoreItemsAsyncTaskForEveryont.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
						}
					}
				}

			}else if(countScrollChangedEveryone>1){
				countScrollChangedEveryone = 0;
			}
		}
	}

	// Final step of every feed task: hides the passed progress bar, records that a request
	// finished and lets the next load-more start. passedObj must be a ProgressBar; each task
	// passes its own.
	@Override
	public void onTaskCompleted(Object passedObj) {
		ProgressBar progressBar = (ProgressBar) passedObj;
		progressBar.setVisibility(View.GONE);
		// Lets onStart's post-comment reload run.
		utilityClass.isRequestCompleted = true;
		utilityClass.isFirstTimeVisitingForBuzzCompleted=true;
		Log.d("onTaskCompleted","yes");
		Log.d("append","isActiveForBuzz => "+ModifiedCustomTabBarActivity.isActiveForBuzz );
		// The flag set follows the tab active now, not the tab whose task finished, so switching
		// tabs during a load gives the permission to the other tab.
		if(ModifiedCustomTabBarActivity.isActiveForBuzz==1){
			isTaskCompletedForMyfriend = true;
		}
		if(ModifiedCustomTabBarActivity.isActiveForBuzz==2){
			isTaskCompletedForEveryone = true;
		}
		Log.d("append","isTaskCompletedForMyfriend on task =>  "+isTaskCompletedForMyfriend );

		// Reset after the append methods have read them; onPostExecute calls the append first, so
		// reversing that order would drop the new cards.
		if(serverStatusForMoreCallEveryone){
			serverStatusForMoreCallEveryone = false;
		}
		if(serverStatusForMoreCallFriends){
			serverStatusForMoreCallFriends = false;
		}
	}

	// Installs the pager listener that keeps the tab indicators and isActiveForBuzz in step with
	// the visible page. The first time page 0 is selected while isBuzzEveryoneFirstTime is set, it
	// also starts the friends load.
	private void setTab() {
		buzzPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// Page 0 is the friends tab, page 1 the everyone tab; other positions change
				// nothing.
				switch (arg0) {
					case 0:
						getActivity().findViewById(R.id.first_tab)
								.setVisibility(View.VISIBLE);
						getActivity().findViewById(R.id.second_tab)
								.setVisibility(View.INVISIBLE);
						ModifiedCustomTabBarActivity.isActiveForBuzz = 1;
						// The activity flag is cleared here, so this automatic friends load starts
						// once; later reloads come from the refresh button or a posted comment.
						if(ModifiedCustomTabBarActivity.isBuzzEveryoneFirstTime){
							ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(0);
							ModifiedCustomTabBarActivity.isBuzzEveryoneFirstTime = false;
							buzzFriendsTask myfriendTask = new buzzFriendsTask(buzzFragmentObj);
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
								myfriendTask.execute();
							} else {
								// Runs on the thread pool executor from API 11, like the other
								// first loads.
								myfriendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
							}
						}
						break;
					case 1:
						getActivity().findViewById(R.id.first_tab)
								.setVisibility(View.INVISIBLE);
						getActivity().findViewById(R.id.second_tab)
								.setVisibility(View.VISIBLE);
						// Selecting the everyone page starts no load.
						ModifiedCustomTabBarActivity.isActiveForBuzz = 2;

						break;
					default:
						break;
				}
			}
		});
	}

	// Builds the bordered pending-request card: left separator, 30 by 30 icon, count text and a
	// right separator pushed to the edge. A tap opens AddFriendsActivity with
	// isFromBuzzPendingRequest set to true.
	private LinearLayout createPendingFriendRequestCard() {
		LinearLayout pendingFriendRequestCardCtrLL  = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestCardCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		pendingFriendRequestCardCtrLL.setOrientation(LinearLayout.HORIZONTAL);
		pendingFriendRequestCardCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(5));
		pendingFriendRequestCardCtrLL.setLayoutParams(pendingFriendRequestCardCtrLLp);
		pendingFriendRequestCardCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		pendingFriendRequestCardCtrLL.setBackgroundResource(R.drawable.buzz_border);
		pendingFriendRequestCardCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Intent newIntent = new Intent(getActivity().getBaseContext(),
						AddFriendsActivity.class);
				Bundle b = new Bundle();
				b.putBoolean("isFromBuzzPendingRequest", true);
				newIntent.putExtras(b);
				v.setClickable(false);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					public void run() {
						v.setClickable(true);
					}
				};
				handler.postDelayed(r, 1000);
				getActivity().startActivity(newIntent);
			}

		});

		LinearLayout  pendingFriendRequestLeftSepCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams  pendingFriendRequestLeftSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(2), LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestLeftSepCtrLL.setLayoutParams(pendingFriendRequestLeftSepCtrLLp);
		pendingFriendRequestLeftSepCtrLL.setOrientation(LinearLayout.VERTICAL);
		pendingFriendRequestLeftSepCtrLL.setBackgroundResource(R.color.buzz_add_friend_left_right_border);
		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestLeftSepCtrLL);

		LinearLayout imageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));
		imageCtrLL.setLayoutParams(imageCtrLLp);
		imageCtrLL.setOrientation(LinearLayout.VERTICAL);
		imageCtrLL.setGravity(Gravity.CENTER);
		// Margins are set on the params object already attached to the icon layout, so they apply
		// at the next layout pass.
		imageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));

		imageCtrLL.setBackgroundResource(R.drawable.pending_friend_request_img);

		pendingFriendRequestCardCtrLL.addView(imageCtrLL);

		TextView pendingFriendRequestText = new TextView(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Example: pendingInvites 3 gives "You have 3 pending friend requests!".
		pendingFriendRequestText.setText("You have "+pendingInvites+" pending friend requests!");
		pendingFriendRequestText.setTypeface(font);
		pendingFriendRequestText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
		pendingFriendRequestText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
		pendingFriendRequestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.buzz_creater_12));
		// At most three lines, ellipsised at the end.
		pendingFriendRequestText.setMaxLines(3);
		pendingFriendRequestText.setEllipsize(TextUtils.TruncateAt.END);
		pendingFriendRequestText.setLayoutParams(pendingFriendRequestTextp);


		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestText);


		// Fills the remaining width with right gravity so the right separator sits at the card's
		// edge.
		LinearLayout pendingFriendRequestMainCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestMainCtrLL.setGravity(Gravity.RIGHT);
		pendingFriendRequestMainCtrLL.setLayoutParams(pendingFriendRequestMainCtrLLp);
		pendingFriendRequestMainCtrLL.setOrientation(LinearLayout.VERTICAL);


		LinearLayout  pendingFriendRequestRightSepCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams  pendingFriendRequestRightSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(2), LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestRightSepCtrLL.setLayoutParams(pendingFriendRequestRightSepCtrLLp);
		pendingFriendRequestRightSepCtrLL.setOrientation(LinearLayout.VERTICAL);
		pendingFriendRequestRightSepCtrLL.setBackgroundResource(R.color.buzz_add_friend_left_right_border);
		pendingFriendRequestMainCtrLL.addView(pendingFriendRequestRightSepCtrLL);


		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestMainCtrLL);
		return  pendingFriendRequestCardCtrLL;
	}

	// Clickable span that opens the hashtag comment list for a #tag, only logs an @mention, and in
	// both cases then calls the listener given at construction.
	public class InternalURLSpan extends ClickableSpan {
		View.OnClickListener mListener;
		public InternalURLSpan(View.OnClickListener listener) {
			mListener = listener;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			// Sets only the colour without calling super, so the default underline is not applied.
			ds.setColor(ds.linkColor);
		}
		@Override
		public void onClick(final View v) {
			// The clicked view must be a TextView whose text is a SpannableString; otherwise the
			// cast throws.
			SpannableString completeText = (SpannableString) ((TextView) v).getText();
			Log.v("characters position", completeText.getSpanStart(this)
					+ " / " + completeText.getSpanEnd(this));

			String clickedStr = completeText.toString();
			// Cuts the span's own text out of the whole text by its start and end. A zero-length
			// span leaves an empty string, on which charAt(0) throws.
			String clickedString = clickedStr.substring(completeText.getSpanStart(this),completeText.getSpanEnd(this));
			if(clickedString.charAt(0)=='#'){

				// Drops the leading #: "#final" becomes "final".
				String withoutSpecialCharString = clickedString.substring(1);

				Log.d("# char", "" + clickedStr.charAt(0));
				Log.d("without # char", withoutSpecialCharString);
				// The progress dialog, tag and user object reach the hashtag screen through its
				// static fields.
				CommentsListByHashTagActivity.hashtagCommentsProgressDialog = new ProgressDialog(getActivity());
				CommentsListByHashTagActivity.hashtagCommentsProgressDialog.setMessage("Loading....");
				CommentsListByHashTagActivity.hashtagCommentsProgressDialog.show();
				CommentsListByHashTagActivity.hashTag = withoutSpecialCharString;
				CommentsListByHashTagActivity.loginUserJsonObject = userJsonObj;

				Intent newIntent=new Intent(getActivity(),
						CommentsListByHashTagActivity.class);
				v.setClickable(false);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					public void run() {
						v.setClickable(true);
					}
				};
				handler.postDelayed(r, 1000);
				startActivity(newIntent);
			}else if(clickedString.charAt(0)=='@'){
				Log.d("@ char", "" + clickedStr.charAt(0));
			}
			// Runs for any span text, after a hashtag screen has been started where applicable.
			mListener.onClick(v);
			Log.d("characters position",completeText+"");

		}
	}

	// Orders entries newest first by their displayTime string.
	public class JsonObjectComparableByDate implements Comparator<JSONObject> {
		@Override
		public int compare(JSONObject lhs, JSONObject rhs) {
			try {
				// Both values are parsed with "yyyy-MM-dd hh:mm"; a missing key or unparsable text
				// ends in the return 0 below.
				String dateStr = lhs.getString("displayTime");
				DateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd hh:mm", Locale.getDefault());
				Date date1 = formatter.parse(dateStr);
				dateStr = rhs.getString("displayTime");
				formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault());
				Date date2 = formatter.parse(dateStr);
				// A later lhs returns -1 so it sorts first. Example: lhs at 10:30 and rhs at 09:15
				// on the same day give -1.
				if (date1.compareTo(date2) > 0) {
					return -1;
				} else if (date1.compareTo(date2) < 0) {
					return 1;
				}

			} catch (JSONException e) {
				Log.d("Error ", "JSONException in combineJSONArrays sort section", e);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Equal times and failures both count as equal, leaving those entries' order to the
			// sort.
			return 0;
		}
	}

	// Requests the next friends page. The constructor shows the bottom progress bar, the
	// background step fetches the page, and onPostExecute hands the result to appendBuzzData
	// before notifying the listener.
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog buzzFriendsProgressDialog;
		private OnTaskCompleted moreBuzzFriendsListener;

	
		public LoadMoreItemsAsyncTask(OnTaskCompleted listener) {
			// The constructor runs on the caller's thread, the main thread when started from
			// onScrollChanged.
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreBuzzFriendsListener = listener;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Object doInBackground(Object... params) {

			long startTime = System.currentTimeMillis();
			Object obj;
			// Connectivity is checked before the request is built.
			ConnectionDetector cd = new ConnectionDetector(getActivity());

			if (cd.isConnectingToInternet()) {

				String[] paramNames = { "token", "api_key" , "time"};
				
				// Spaces in the cursor are replaced by %20 by hand; other characters are passed as
				// they are.
				String[] paramValues = { userToken, "1234",
						lastChildTime.replaceAll(" ", "%20") };
				String urlType = "buzz/more";
				// Stored in the shared urlPath field and read on the next line.
				urlPath = utilityClass.getRequestUrl(urlType, paramNames,
						paramValues);
				Log.d("urlPath for friends", urlType);
				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					// A JSONException here falls through to the Object[] fallback below.
					obj = new JSONObject(buzzJsonString);
					// Example: a reply parsed 3 000 ms after the start sets the flag; one taking
					// 12 000 ms clears it, and appendBuzzData then ignores the parsed page.
					Long elapsedTime = System.currentTimeMillis() - startTime;
					/*
					 * If it takes more than 10 seconds, server is down. Will
					 * take the cases when internet is too slow...
					 */
					if (elapsedTime < 10000) {
						serverStatusForMoreCallFriends = true;
					} else {
						serverStatusForMoreCallFriends = false;
					}
					return obj;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				/* Internet is not connected! */
				serverStatus = false;				
			}

			// On failure the raw params are handed on instead of a JSON object
			obj = params;
			// The append only casts the result while the load-more flag is true, which this path
			// does not set.
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {			
			// Appends first, then the listener resets the flag the append depends on.
			appendBuzzData(result);
			loadingProgressBar.setVisibility(View.GONE);
			moreBuzzFriendsListener.onTaskCompleted(loadingProgressBar);
		}
	}

	// Everyone counterpart of LoadMoreItemsAsyncTask, using the buzz/tagged/more endpoint and
	// appendBuzzDataForEveryone.
	public class LoadMoreItemsForEveryOneAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog buzzEveryoneProgressDialog;
		private OnTaskCompleted moreBuzzEveryoneListener;

		/**
		 * Shows the bottom progress bar on the caller's thread.
		 */
		public LoadMoreItemsForEveryOneAsyncTask(OnTaskCompleted listener) {
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreBuzzEveryoneListener = listener;
		}

		
		@Override
		protected void onPreExecute() {
		
			// Shown again before the background step; the constructor already showed it.
			loadingProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... params) {

			long startTime = System.currentTimeMillis();
			Object obj;
			ConnectionDetector cd = new ConnectionDetector(getActivity());

			if (cd.isConnectingToInternet()) {

				String[] paramNames = {"token","api_key","time" };

				String[] paramValues = { userToken, "1234",
						lastChildTime.replaceAll(" ", "%20") };
				String urlType = "buzz/tagged/more";

				urlPath = utilityClass.getRequestUrl(urlType, paramNames,
						paramValues);

				Log.d("urlPath", urlType);

				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);

				try {
					obj = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					/*
					 * If it takes more than 10 seconds, server is down. Will
					 * take the cases when internet is too slow...
					 */
					if (elapsedTime < 10000) {
						// Under 10 000 ms the page is accepted; slower replies leave the flag
						// false and no cards are appended.
						serverStatusForMoreCallEveryone = true;
					} else {
						serverStatusForMoreCallEveryone = false;
					}
					return obj;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				/* Internet is not connected! */
				serverStatus = false;
			}

			// On failure the raw params are handed on instead of a JSON object
			obj = params;
			return obj;

		}

		@Override
		protected void onPostExecute(Object result) {
			
			appendBuzzDataForEveryone(result);
			// The bar is hidden by onTaskCompleted, which receives it here.
			moreBuzzEveryoneListener.onTaskCompleted(loadingProgressBar);
		}
	}

	// Asynchronous Task For Buzz Friends Request
	class buzzFriendsTask extends AsyncTask<Object, Void, JSONObject> {
		ProgressDialog buzzFriendsProgressDialog;
		ProgressBar buzzFriendsProgressBar;
		private OnTaskCompleted buzzFriendsListener;

		/**
		 * Loads the first friends page. The constructor finds the page's progress bar by walking
		 * the view tree of the pager's current page: its first child is a RelativeLayout whose
		 * second child is a LinearLayout holding the bar as its first child.
		 */
		public buzzFriendsTask(OnTaskCompleted listener) {

			// Overwrites the fragment's v field with the current page; the page must already exist
			// or the casts below throw.
			v=buzzPager.getChildAt(buzzPager.getCurrentItem());		
			LinearLayout layout = (LinearLayout) ((RelativeLayout)(((ViewGroup)v).getChildAt(0))).getChildAt(1);
			
			buzzFriendsProgressBar  = (ProgressBar) layout.getChildAt(0);
			
			buzzFriendsProgressBar.setVisibility(View.VISIBLE);
			buzzFriendsListener = listener;

		}

		
		@Override
		protected void onPreExecute() {
			Log.d("current frg",
					String.valueOf(buzzPager.getCurrentItem()));
		}

		@Override
		protected JSONObject doInBackground(Object... params) {

			// Recorded when the background step starts.
			buzzFriendSessionStartTime = System.currentTimeMillis();

			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(getActivity());
			Log.d("servercall", "yes");
			if (cd.isConnectingToInternet()) {
				// Token and the fixed api_key value; there is no time parameter, unlike the
				// load-more requests.
				String[] paramNames = { "token", "api_key" };
				String[] paramValues = { userToken, "1234" };
				commonBuzzJsonString = "";
				urlPath = "";

				try {
					urlType = "v1.4/buzz";

					urlPath = utilityClass.getRequestUrl(urlType, paramNames,
							paramValues);

					commonBuzzJsonString = JsonParserUtility
							.readJsonData(urlPath);

					buzzFriendJsonObject = new JSONObject(
							commonBuzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					/*
					 * If it takes more than 10 seconds, server is down. Will
					 * take the cases when internet is too slow...
					 */
					if (elapsedTime < 10000) {
						// Under 10 000 ms counts as a working server; slower replies are still
						// returned and rendered.
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					// On a read or parse failure the catch falls through and the field's previous
					// value is returned.
					return buzzFriendJsonObject;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				/* Internet is not connected! */
				serverStatus = false;
			
			}
			// Reached offline or after a failure: the previous response, or null before the first
			// success.
			return buzzFriendJsonObject;
		}

		@Override
		protected void onPostExecute(JSONObject friendBuzzJsonObject) {
			
			try {
			
				// Cleared before parsing, so a response that fails below leaves the list empty
				// until the next load.
				jsonObjectList.clear();
				
				Log.d("friends post", "yes");
				
				// A null result throws here; the catch skips the rebuild and the listener at the
				// end still hides the progress bar.
				buzzJsonDataObject = friendBuzzJsonObject
						.getJSONObject("data");
				
				// pending_invites is optional; buzz, user, friends and tags are required and a
				// missing one ends the rebuild.
				if(buzzJsonDataObject.has("pending_invites")) {
					pendingInvites = buzzJsonDataObject.getInt("pending_invites");
				}
					
				
				buzzJsonArray = buzzJsonDataObject.getJSONArray("buzz");
				
				userJsonObj = buzzJsonDataObject.getJSONObject("user");
				
				// Shared with the card builder through its static field.
				BuzzCardsCreater.userJsonObj = userJsonObj;

				friendsJsonArry = buzzJsonDataObject.getJSONArray("friends");
				
				tagsJsonArry = buzzJsonDataObject.getJSONArray("tags");
				
				// Results are discarded; these calls throw when photo or name is missing, which
				// stops the rebuild.
				userJsonObj.getString("photo");
				userJsonObj.getString("name");

				if (buzzJsonArray != null) {
					for (int i = 0; i < buzzJsonArray.length(); i++) {
						try {
							// An element that is not an object is printed and skipped; the rest
							// are still added.
							jsonObjectList.add(buzzJsonArray.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				
				// Buzz Friends Detail Page
				// Layout Creation
				if(jsonObjectList.size() > 0) {
					
					
					// Holds the cards of this load.
					final LinearLayout buzzFriendsChildPageCtrLL = new LinearLayout(getActivity());
					final LayoutParams buzzFriendsChildPageCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					buzzFriendsChildPageCtrLL.setLayoutParams(buzzFriendsChildPageCtrLLp);
					
					// Holds the pending-request card, placed above the cards.
					final LinearLayout buzzFriendsFirstChildPageCtrLL = new LinearLayout(getActivity());
					final LayoutParams buzzFriendsFirstChildPageCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					buzzFriendsFirstChildPageCtrLL.setLayoutParams(buzzFriendsFirstChildPageCtrLLp);
					
					// The card appears only for a positive count.
					if(pendingInvites > 0) {
						
						LinearLayout pendingFriendRequestCardCtnLL = createPendingFriendRequestCard();
						buzzFriendsFirstChildPageCtrLL.addView(pendingFriendRequestCardCtnLL);
					}
					
					// Two temporary containers; buzzRefreshForMyFriends decides which one this
					// load fills.
					final LinearLayout tempCtrLL = new LinearLayout(getActivity());
					final LayoutParams tempCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);
					
					final LinearLayout temp2CtrLL = new LinearLayout(getActivity());
					final LayoutParams temp2CtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);
				
					// Builds a card for each entry from index 0.
					for (int i = 0; i < jsonObjectList.size(); i++) {
						try {
							
							JSONObject buzzDataObj = jsonObjectList.get(i);
							if (buzzDataObj != null) {
								
								final String type = buzzDataObj.getString("type");

								// To Get Last Child Time
								if (i + 1 == jsonObjectList.size()) {
									// Seeds the cursor used by the first friends load-more.
									lastChildTime = buzzDataObj.getString("datetime");
									Log.d("time", lastChildTime + " <= friend");
								}

								
								final LinearLayout buzzCtrLL = new LinearLayout(getActivity());
								LayoutParams buzzCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);
								
								// Comment Details
								if(type.equals("comment")) {
								
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											// The position among the container's children maps
											// straight to the entry index, since this container
											// starts at entry 0.
											int position = ll.indexOfChild(v);
											
											// Equal to looking up the entry at that position when
											// it is in range.
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
															
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									// The card goes to the container this load fills.
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout commentCard = c2.createCommentCard(jsonObjectList, i);
										tempCtrLL.addView(commentCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout commentCard = c2.createCommentCard(jsonObjectList, i);
										temp2CtrLL.addView(commentCard);
									}
	
								} 
								
								
								// Trophy Details
								if(type.equals("trophy")) {
									
									// Trophy cards open TrophyDetailsActivity with
									// content.trophy.trophy_id.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {

											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject userTrophyJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("trophy");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), TrophyDetailsActivity.class);
															
															Bundle b = new Bundle();
															b.putString("trophy_id", userTrophyJsonObject.getString("trophy_id"));
															newIntent.putExtras(b);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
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
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout trophyCard = c2.createTrophyCard(jsonObjectList, i);
										tempCtrLL.addView(trophyCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout trophyCard = c2.createTrophyCard(jsonObjectList, i);
										temp2CtrLL.addView(trophyCard);
									}
									
								}
								
								
								// News Details
								if(type.equals("news-share")) {
									
									// News cards open NewsDescriptionActivity with
									// content.news.news_id.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject newsJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("news");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), NewsDescriptionActivity.class);
															
															Bundle b = new Bundle();
															b.putString("newsId", newsJsonObject.getString("news_id"));
															newIntent.putExtras(b);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									
								
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout newsCard = c2.createNewsCard(jsonObjectList, i);
										tempCtrLL.addView(newsCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout newsCard = c2.createNewsCard(jsonObjectList, i);
										temp2CtrLL.addView(newsCard);
									}
									
								}
								
								
								// Comment Reply Details
								if(type.equals("comment-reply")) {
									
									// Comment-reply card built inline; its listener is the only
									// one here that checks connectivity first.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											// Offline taps show the activity's network-unavailable
											// view instead of opening the reply screen.
											if(utilityClass.isOnline()) {
									
												LinearLayout ll = (LinearLayout) v.getParent();
												int position = ll.indexOfChild(v);
												
												for(int i = 0; i<jsonObjectList.size(); i++) {
													if(position == i) {
														
														try {
															
															JSONObject buzzDataObj = jsonObjectList.get(i);
															
															if (buzzDataObj != null) {
																
																JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");
																
																Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
																
																Bundle b = new Bundle();
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", userJsonObj.toString());
																newIntent.putExtras(b);
																newIntent.putExtra("HIDE", true);
																
																v.setClickable(false);
																
																final Handler handler = new Handler();
																final Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																
																getActivity().startActivity(newIntent);
															}
															
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}
											} else {
												networkUnavailableCtrLL.setVisibility(View.VISIBLE);
											}
												
											
										}
									});
									
									// Read after the listener is set; a missing key skips this
									// entry's card.
									final String displayDate_commentReply = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject replyOwnerJsonObject = contentJsonObject.getJSONObject("user");
									final String replyOwnerImagePath = replyOwnerJsonObject.getString("photo");
									final String replyOwnerName = replyOwnerJsonObject.getString("username");
									
									JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
									final String imgPath_commentReply = userCommentJsonObject.getString("photo");
									final String userName_commentReply = userCommentJsonObject.getString("username");
									final String userComment_commentReply = userCommentJsonObject.getString("content");
									
									// Layout Creation
									final LinearLayout buzzCardChildCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildCtrLL.setLayoutParams(buzzCardChildCtrLLp);
									buzzCardChildCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCardChildCtrLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout buzzCardChildUserProfileCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildUserProfileCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildUserProfileCtrLL.setLayoutParams(buzzCardChildUserProfileCtrLLp);
									buzzCardChildUserProfileCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									buzzCardChildUserProfileCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView image_view = new ImageView(getActivity());
									LayoutParams l2 = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									l2.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									image_view.setLayoutParams(l2);
									
									if(!replyOwnerImagePath.equals("")) {
										imageLoader.DisplayImage(replyOwnerImagePath, image_view, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										// Here the empty-path fallback sets the default resource
										// directly as the background.
										image_view.setBackgroundResource(R.drawable.profile_image2x);
									}
									
									buzzCardChildUserProfileCtrLL.addView(image_view);
									
									final LinearLayout cheerBooDetailsCtrLL = new LinearLayout(getActivity());
									LayoutParams cheerBooDetailsCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cheerBooDetailsCtrLL.setLayoutParams(cheerBooDetailsCtrLLp);
									cheerBooDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commentCheerDescLL = new LinearLayout(getActivity());
									LayoutParams commentCheerDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commentCheerDescLL.setLayoutParams(commentCheerDescLLp);
									commentCheerDescLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(l4);
									pText.setText("@"+replyOwnerName);
									pText.setTypeface(fontBold);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(l5);
									dText.setText(" replied to this comment");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(dText);
									
									final TextView bText = new TextView(getActivity());
									LayoutParams l6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									bText.setLayoutParams(l6);
									bText.setText(displayDate_commentReply);
									bText.setTypeface(font);
									bText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									bText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									// The date uses the 12 size, where the other inline cards use
									// 10.
									bText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									
									cheerBooDetailsCtrLL.addView(commentCheerDescLL);
									cheerBooDetailsCtrLL.addView(bText);
									
									buzzCardChildUserProfileCtrLL.addView(cheerBooDetailsCtrLL);
									
									buzzCardChildCtrLL.addView(buzzCardChildUserProfileCtrLL);
									
									buzzCtrLL.addView(buzzCardChildCtrLL);
									
									final LinearLayout cardUserCommentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentCtrLL.setLayoutParams(cardUserCommentCtrLLp);
									cardUserCommentCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserCommentCtrLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									
									final LinearLayout cardUserCommentContentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentContentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentContentCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									cardUserCommentContentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									cardUserCommentContentCtrLL.setLayoutParams(cardUserCommentContentCtrLLp);
									
									final LinearLayout imageCtrLL = new LinearLayout(getActivity());
									LayoutParams imageCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									
									final ImageView image = new ImageView(getActivity());
									LayoutParams l1p = new LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(l1p);
									
									if(!imgPath_commentReply.equals("")) {
										imageLoader.DisplayImage(imgPath_commentReply, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										image.setBackgroundDrawable(br);
									}
									
									imageCtrLL.addView(image);
				
									final LinearLayout detailsCtrLL = new LinearLayout(getActivity());
									LayoutParams detailsCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(175), LayoutParams.WRAP_CONTENT);
									detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									detailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									detailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									detailsCtrLL.setLayoutParams(detailsCtrLLp);
									
									final LinearLayout cardUserNameCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserNameCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserNameCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserNameCtrLL.setLayoutParams(cardUserNameCtrLLp);
									
									final TextView cardUserName = new TextView(getActivity());
									LayoutParams cardUserNamep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserName.setLayoutParams(cardUserNamep);
									cardUserName.setText("@"+userName_commentReply);
									cardUserName.setTypeface(fontBold);
									cardUserName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									cardUserName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									cardUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									cardUserName.setLines(1);
									
									cardUserNameCtrLL.addView(cardUserName);
									
									final LinearLayout commentCtrLL = new LinearLayout(getActivity());
									final LayoutParams l7pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									commentCtrLL.setLayoutParams(l7pp);
									commentCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView comment_commentReply = new TextView(getActivity());
									LayoutParams l2pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									comment_commentReply.setText((userComment_commentReply));
									comment_commentReply.setTypeface(font);
									comment_commentReply.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									comment_commentReply.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									comment_commentReply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
									comment_commentReply.setLayoutParams(l2pp);
									
									commentCtrLL.addView(comment_commentReply);
									
									detailsCtrLL.addView(cardUserNameCtrLL);
									detailsCtrLL.addView(commentCtrLL);
									
									cardUserCommentContentCtrLL.addView(imageCtrLL);

									cardUserCommentContentCtrLL.addView(detailsCtrLL);

									cardUserCommentCtrLL.addView(cardUserCommentContentCtrLL);
									
									buzzCtrLL.addView(cardUserCommentCtrLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
																
								}
								
								
								// Match Follow Details
								if(type.equals("match-follow")) {
									
									// Match-follow cards use BuzzCardsCreater; a tap opens
									// NewPlayActivity with content.match.match_id.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {

											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("match");
															
															// The match id goes in NewPlayActivity's static
															// field and in the extra it reads.
															utilityClass.onPlayBetPage = true;
															
															NewPlayActivity.matchId = commentJsonObj.getString("match_id");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);
															newIntent.putExtra("NewPlayActivityMatchId", NewPlayActivity.matchId);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});			
									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout matchFollowCard = c2.createMatchFollowCard(jsonObjectList, i);
										tempCtrLL.addView(matchFollowCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout matchFollowCard = c2.createMatchFollowCard(jsonObjectList, i);
										temp2CtrLL.addView(matchFollowCard);
									}								
																								
								}
								
								
								// Comment Cheer Details
								if (type.equals("comment-cheer")) {
									
									// Comment-cheer card built inline, with the same layout as the
									// load-more version.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
									
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
															
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}												
										}
									});
									
								
									// content.user agreed with content.comment, whose author fills
									// the footer.
									final String displayDate_commentCheer = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_commentCheer = userJsonObject.getString("photo");
									final String userName_commentCheer = userJsonObject.getString("username");
									
									JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
									final String commentorImgPath_commentCheer = userCommentJsonObject.getString("photo");
									final String commentorUserName_commentCheer = userCommentJsonObject.getString("username");
									final String commentorComment_commentCheer = userCommentJsonObject.getString("content");
									
									// Layout Creation
									final LinearLayout buzzCardChildCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildCtrLL.setLayoutParams(buzzCardChildCtrLLp);
									buzzCardChildCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCardChildCtrLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout buzzCardChildUserProfileCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildUserProfileCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildUserProfileCtrLL.setLayoutParams(buzzCardChildUserProfileCtrLLp);
									buzzCardChildUserProfileCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									buzzCardChildUserProfileCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imageView = new ImageView(getActivity());
									LayoutParams l2 = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									l2.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(l2);
									
									if(!imagePath_commentCheer.equals("")) {
										imageLoader.DisplayImage(imagePath_commentCheer, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imageView.setBackgroundDrawable(br);
									}
									
									buzzCardChildUserProfileCtrLL.addView(imageView);
									
									final LinearLayout cheerBooDetailsCtrLL = new LinearLayout(getActivity());
									LayoutParams cheerBooDetailsCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cheerBooDetailsCtrLL.setLayoutParams(cheerBooDetailsCtrLLp);
									cheerBooDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commentCheerDescLL = new LinearLayout(getActivity());
									LayoutParams commentCheerDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commentCheerDescLL.setLayoutParams(commentCheerDescLLp);
									commentCheerDescLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(l4);
									pText.setText("@"+userName_commentCheer);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(l5);
									dText.setText(" agrees with this comment");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentCheerDescLL.addView(dText);
									
									final TextView bText = new TextView(getActivity());
									LayoutParams l6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									bText.setLayoutParams(l6);
									bText.setText(displayDate_commentCheer);
									bText.setTypeface(font);
									bText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									bText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									bText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									cheerBooDetailsCtrLL.addView(commentCheerDescLL);
									cheerBooDetailsCtrLL.addView(bText);
									
									buzzCardChildUserProfileCtrLL.addView(cheerBooDetailsCtrLL);
									
									buzzCardChildCtrLL.addView(buzzCardChildUserProfileCtrLL);
									
									buzzCtrLL.addView(buzzCardChildCtrLL);
									
									final LinearLayout cardUserCommentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentCtrLL.setLayoutParams(cardUserCommentCtrLLp);
									cardUserCommentCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserCommentCtrLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									
									final LinearLayout cardUserCommentContentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentContentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentContentCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									cardUserCommentContentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									cardUserCommentContentCtrLL.setLayoutParams(cardUserCommentContentCtrLLp);
									
									final LinearLayout imageCtrLL = new LinearLayout(getActivity());
									LayoutParams imageCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									
									final ImageView image = new ImageView(getActivity());
									LayoutParams l1p = new LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(l1p);
									if(!commentorImgPath_commentCheer.equals("")) {
										imageLoader.DisplayImage(commentorImgPath_commentCheer, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										image.setBackgroundDrawable(br);
									}
									
									imageCtrLL.addView(image);
				
									final LinearLayout detailsCtrLL = new LinearLayout(getActivity());
									LayoutParams detailsCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(175), LayoutParams.WRAP_CONTENT);
									detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									detailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									detailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									detailsCtrLL.setLayoutParams(detailsCtrLLp);
									
									final LinearLayout cardUserNameCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserNameCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserNameCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserNameCtrLL.setLayoutParams(cardUserNameCtrLLp);
									
									final TextView cardUserName = new TextView(getActivity());
									LayoutParams cardUserNamep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserName.setLayoutParams(cardUserNamep);
									cardUserName.setText("@"+commentorUserName_commentCheer);
									cardUserName.setTypeface(fontBold);
									cardUserName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									cardUserName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									cardUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									cardUserName.setLines(1);
									
									cardUserNameCtrLL.addView(cardUserName);
									
									final LinearLayout commentCtrLL = new LinearLayout(getActivity());
									final LayoutParams l7pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									commentCtrLL.setLayoutParams(l7pp);
									commentCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView comment_agreesComent = new TextView(getActivity());
									LayoutParams l2pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									comment_agreesComent.setText(commentorComment_commentCheer);
									comment_agreesComent.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									comment_agreesComent.setTypeface(font);
									comment_agreesComent.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									comment_agreesComent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
									comment_agreesComent.setLayoutParams(l2pp);
									
									commentCtrLL.addView(comment_agreesComent);
									
									detailsCtrLL.addView(cardUserNameCtrLL);
									detailsCtrLL.addView(commentCtrLL);
									
									cardUserCommentContentCtrLL.addView(imageCtrLL);

									cardUserCommentContentCtrLL.addView(detailsCtrLL);

									cardUserCommentCtrLL.addView(cardUserCommentContentCtrLL);
									
									buzzCtrLL.addView(cardUserCommentCtrLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
																	
								}
								
								
								// Comment BOO Details
								if (type.equals("comment-boo")) {
									
									// Comment-boo card; a tap opens the reply screen for
									// content.comment.comment_id.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
									
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
															
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}												
										}
									});
									
								
									// content.user disagreed with content.comment, whose author
									// fills the footer.
									final String displayDate_commentBoo = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_commentBoo = userJsonObject.getString("photo");
									final String userName_commentBoo = userJsonObject.getString("username");
									
									JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
									final String commentorImgPath_commentBoo = userCommentJsonObject.getString("photo");
									final String commentorUserName_commentBoo = userCommentJsonObject.getString("username");
									final String commentorComment_commentBoo = userCommentJsonObject.getString("content");
									
									// Layout Creation
									final LinearLayout buzzCardChildCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildCtrLL.setLayoutParams(buzzCardChildCtrLLp);
									buzzCardChildCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCardChildCtrLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout buzzCardChildUserProfileCtrLL = new LinearLayout(getActivity());
									LayoutParams buzzCardChildUserProfileCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									buzzCardChildUserProfileCtrLL.setLayoutParams(buzzCardChildUserProfileCtrLLp);
									buzzCardChildUserProfileCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									buzzCardChildUserProfileCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imageView = new ImageView(getActivity());
									LayoutParams l2 = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									l2.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(l2);
									
									if(!imagePath_commentBoo.equals("")) {
										imageLoader.DisplayImage(imagePath_commentBoo, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imageView.setBackgroundDrawable(br);
									}
									
									buzzCardChildUserProfileCtrLL.addView(imageView);
									
									final LinearLayout cheerBooDetailsCtrLL = new LinearLayout(getActivity());
									LayoutParams cheerBooDetailsCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cheerBooDetailsCtrLL.setLayoutParams(cheerBooDetailsCtrLLp);
									cheerBooDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commentBooDescLL = new LinearLayout(getActivity());
									LayoutParams commentBooDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commentBooDescLL.setLayoutParams(commentBooDescLLp);
									commentBooDescLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(l4);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setText("@"+userName_commentBoo);
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentBooDescLL.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(l5);
									dText.setText(" disagrees with this comment ");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commentBooDescLL.addView(dText);
									
									final TextView bText = new TextView(getActivity());
									LayoutParams l6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									bText.setLayoutParams(l6);
									bText.setText(displayDate_commentBoo);
									bText.setTypeface(font);
									bText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									bText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									bText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									cheerBooDetailsCtrLL.addView(commentBooDescLL);
									cheerBooDetailsCtrLL.addView(bText);
									
									buzzCardChildUserProfileCtrLL.addView(cheerBooDetailsCtrLL);
									
									buzzCardChildCtrLL.addView(buzzCardChildUserProfileCtrLL);
									
									buzzCtrLL.addView(buzzCardChildCtrLL);
									
									final LinearLayout cardUserCommentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentCtrLL.setLayoutParams(cardUserCommentCtrLLp);
									cardUserCommentCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserCommentCtrLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									
									final LinearLayout cardUserCommentContentCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserCommentContentCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserCommentContentCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									cardUserCommentContentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									cardUserCommentContentCtrLL.setLayoutParams(cardUserCommentContentCtrLLp);
									
									final LinearLayout imageCtrLL = new LinearLayout(getActivity());
									LayoutParams imageCtrLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									
									final ImageView image = new ImageView(getActivity());
									LayoutParams l1p = new LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(l1p);
									
									if(!commentorImgPath_commentBoo.equals("")) {
										imageLoader.DisplayImage(commentorImgPath_commentBoo, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										image.setBackgroundDrawable(br);
									}
									
									imageCtrLL.addView(image);
				
									final LinearLayout detailsCtrLL = new LinearLayout(getActivity());
									LayoutParams detailsCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(175), LayoutParams.WRAP_CONTENT);
									detailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									detailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									detailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									detailsCtrLL.setLayoutParams(detailsCtrLLp);
									
									final LinearLayout cardUserNameCtrLL = new LinearLayout(getActivity());
									LayoutParams cardUserNameCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserNameCtrLL.setOrientation(LinearLayout.VERTICAL);
									cardUserNameCtrLL.setLayoutParams(cardUserNameCtrLLp);
									
									final TextView cardUserName = new TextView(getActivity());
									LayoutParams cardUserNamep = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									cardUserName.setLayoutParams(cardUserNamep);
									cardUserName.setText("@"+commentorUserName_commentBoo);
									cardUserName.setTypeface(fontBold);
									cardUserName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									cardUserName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									cardUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									cardUserName.setLines(1);
									
									cardUserNameCtrLL.addView(cardUserName);
									
									final LinearLayout commentCtrLL = new LinearLayout(getActivity());
									final LayoutParams l7pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									commentCtrLL.setLayoutParams(l7pp);
									commentCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView comment_agreesComent = new TextView(getActivity());
									LayoutParams l2pp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									comment_agreesComent.setText(commentorComment_commentBoo);
									comment_agreesComent.setTypeface(font);
									comment_agreesComent.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									comment_agreesComent.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									// The sp size set here is replaced by the pixel size on the
									// next line.
									comment_agreesComent.setTextSize(14);
									comment_agreesComent.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
									comment_agreesComent.setLayoutParams(l2pp);
									
									commentCtrLL.addView(comment_agreesComent);
									
									detailsCtrLL.addView(cardUserNameCtrLL);
									detailsCtrLL.addView(commentCtrLL);
									
									cardUserCommentContentCtrLL.addView(imageCtrLL);

									cardUserCommentContentCtrLL.addView(detailsCtrLL);

									cardUserCommentCtrLL.addView(cardUserCommentContentCtrLL);
									
									buzzCtrLL.addView(cardUserCommentCtrLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
									
								}
								
								
								// Add Friend Details
								if(type.equals("add-friend")) {
									
									// Add-friend cards open FriendProfileActivity with
									// content.friend.user_id; the layout comes from
									// BuzzCardsCreater.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												
												try {
													
													JSONObject buzzDataObj = jsonObjectList.get(i);
													
													// The position test is inside the try, so each entry
													// is fetched but only the matching one opens a
													// screen.
													if (buzzDataObj != null && position == i) {
														
														final String friendId = buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
														
														Intent newIntent = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);
														
														Bundle b = new Bundle();
														b.putString("friendId", friendId);
														newIntent.putExtras(b);
														
														v.setClickable(false);
														
														final Handler handler = new Handler();
														final Runnable r = new Runnable() {
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000);
														
														getActivity().startActivity(newIntent);
													}
													
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
											
											
										}
									});
									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									
									if(buzzRefreshForMyFriends) {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout addFriendCard = c2.createAddFriendCard(jsonObjectList, i);
										tempCtrLL.addView(addFriendCard);
									} else {
										BuzzCardsCreater c2 = new BuzzCardsCreater(getActivity());
										LinearLayout addFriendCard = c2.createAddFriendCard(jsonObjectList, i);
										temp2CtrLL.addView(addFriendCard);
									}
									
								
								}
								
								
								
								// Tournament Follow Details
								if(type.equals("tournament-follow")) {
									
									// Tournament-follow card; a tap stores the id in
									// TournamentActivity.id and also passes it as the seriesId
									// extra.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												
												try {
													
													JSONObject buzzDataObj = jsonObjectList.get(i);
													
													if (buzzDataObj != null && position == i) {
														
														final String tournamentId = buzzDataObj.getJSONObject("content").getJSONObject("tournament").getString("tournament_id");
														
														// The tournament id goes in a static field and in
														// the extra TournamentActivity reads.
														TournamentActivity.id = tournamentId;
														
														Intent newIntent = new Intent(getActivity().getBaseContext(), TournamentActivity.class);
														newIntent.putExtra("seriesId", tournamentId);
														
														v.setClickable(false);
														
														final Handler handler = new Handler();
														final Runnable r = new Runnable() {
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000);
														
														getActivity().startActivity(newIntent);
													}
													
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
											
											
										}
									});
									
									// content.user is the follower; content.tournament supplies
									// name and dates.
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									final String displayDate_tournamentFollowed = buzzDataObj.getString("display_date");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_tournamentFollowed = userJsonObject.getString("photo");
									final String userName_tournamentFollowed = userJsonObject.getString("username");
									
									JSONObject tournamentJsonObject = contentJsonObject.getJSONObject("tournament");
									// Start and end use the pattern yyyy-MM-dd hh:mm:ss; a parse
									// failure leaves the date parts empty.
									final String startDateTournamentFollowed = tournamentJsonObject.getString("start_date");
									final String endDateTournamentFollowed = tournamentJsonObject.getString("end_date");
									final String tournamentFollowedName = tournamentJsonObject.getString("name");
									
									String dateOfStartDate = "";
									String dateOfEndDate = "";
									String startMonth = "";
									String endMonth = "";
									String startYear = "";
									String endYear = "";
									
									try {
										
										SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
										// Day without padding. Example: days 12 and 20 give
										// "12-20".
										SimpleDateFormat date = new SimpleDateFormat("d", Locale.getDefault());
										SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());
										SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
										
										Date startD = f.parse(startDateTournamentFollowed);
										
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										startYear = year.format(startD);
										
										Date endD = f.parse(endDateTournamentFollowed);
										
										dateOfEndDate = date.format(endD);
										endMonth = month.format(endD);
										endYear = year.format(endD);
										
									} catch (ParseException e1) {
										e1.printStackTrace();
									}
									
									// Layout Creation
									final LinearLayout tournamentFollowHeaderLL = new LinearLayout(getActivity());
									LayoutParams tournamentFollowHeaderLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
									tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
									tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(getActivity());
									LayoutParams tournamentFollowHeaderCtnLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
									tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imgView = new ImageView(getActivity());
									LayoutParams imgViewp = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									imgViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imgView.setLayoutParams(imgViewp);
									
									if(!imagePath_tournamentFollowed.equals("")) {
										imageLoader.DisplayImage(imagePath_tournamentFollowed, imgView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imgView.setBackgroundDrawable(br);
									}
									
									tournamentFollowHeaderCtnLL.addView(imgView);
									
									final LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
									LayoutParams userCheckinDescLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
									userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commonTextLayout = new LinearLayout(getActivity());
									LayoutParams commonTextLayoutp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams pTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(pTextp);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setText("@"+userName_tournamentFollowed);
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams dTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(dTextp);
									dText.setText(" is following this tournament");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(dText);
									
									userCheckinDescLL.addView(commonTextLayout);
									
									final TextView timeText = new TextView(getActivity());
									LayoutParams timeTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									timeText.setLayoutParams(timeTextp);
									timeText.setText(displayDate_tournamentFollowed);
									timeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									timeText.setTypeface(font);
									timeText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									userCheckinDescLL.addView(timeText);
									
									tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);
									
									tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);
									
									buzzCtrLL.addView(tournamentFollowHeaderLL);
									
									final LinearLayout tournamentFollowFooterLL = new LinearLayout(getActivity());
									LayoutParams tournamentFollowFooterLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									
									tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
									tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									
									final LinearLayout tournamentDateDescLL = new LinearLayout(getActivity());
									LayoutParams tournamentDateDescLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(65), LayoutParams.WRAP_CONTENT);
									tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
									tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout dateDescLL = new LinearLayout(getActivity());
									LayoutParams dateDescLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);
									
									
									final TextView seriesDateText = new TextView(getActivity());
									LayoutParams seriesDateTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									seriesDateText.setText(dateOfStartDate + "-" + dateOfEndDate);
									seriesDateText.setTypeface(fontBold);
									seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.orange));
									seriesDateText.setTextSize(25);
									dateDescLL.addView(seriesDateText);
									
									final TextView seriesMonthText = new TextView(getActivity());
									LayoutParams seriesMonthTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									
									// Different month names are joined with a hyphen; the same one
									// shows once.
									if(!startMonth.equals(endMonth)) {
										startMonth = startMonth + "-" + endMonth;
									}
									
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.orange));
									seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									seriesMonthText.setTextSize(20);
									dateDescLL.addView(seriesMonthText);
									
									tournamentDateDescLL.addView(dateDescLL);
									
									tournamentFollowFooterLL.addView(tournamentDateDescLL);
									
									final LinearLayout tournamentDescCtrLL = new LinearLayout(getActivity());
									LayoutParams tournamentDescCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									
									final LinearLayout tournamentDescLL = new LinearLayout(getActivity());
									LayoutParams tournamentDescLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(130), LayoutParams.WRAP_CONTENT);
									tournamentDescLL.setLayoutParams(tournamentDescLLp);
									tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView tournamentNameText = new TextView(getActivity());
									LayoutParams tournamentNameTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentFollowedName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									tournamentNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									tournamentNameText.setTextSize(20);
									tournamentDescLL.addView(tournamentNameText);
									
									final TextView yearText = new TextView(getActivity());
									LayoutParams yearTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									
									// Same rule for the year.
									if(!startYear.equals(endYear)) {
										startYear = startYear + "-" + endYear;
									}
									
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									yearText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									tournamentDescLL.addView(yearText);
									
									tournamentDescCtrLL.addView(tournamentDescLL);
									
									final LinearLayout navLL = new LinearLayout(getActivity());
									LayoutParams navLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									final ImageView navImg = new ImageView(getActivity());
									LayoutParams navImgp = new LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									
									navLL.addView(navImg);
									tournamentDescCtrLL.addView(navLL);
									
									tournamentFollowFooterLL.addView(tournamentDescCtrLL);
									
									buzzCtrLL.addView(tournamentFollowFooterLL);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
									
								}
								
															
								
								// Bet Details
								if(type.equals("bet")) {
									
									// Bet cards open BetPlayedReplyPostActivity; the bet id goes
									// in its static userBetId.
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											LinearLayout ll = (LinearLayout) v.getParent();
											int position = ll.indexOfChild(v);
											
											for(int i = 0; i<jsonObjectList.size(); i++) {
												if(position == i) {
													
													try {
														
														JSONObject buzzDataObj = jsonObjectList.get(i);
														
														if (buzzDataObj != null) {
															
															JSONObject betJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("bet");
															
															// Unlike the load-more bet card, no loading dialog
															// is created here.
															BetPlayedReplyPostActivity.userBetId = betJsonObject.getString("userbet_id");
															
															Intent newIntent = new Intent(getActivity().getBaseContext(), BetPlayedReplyPostActivity.class);
															newIntent.putExtra("HIDE", true);
															
															v.setClickable(false);
															
															final Handler handler = new Handler();
															final Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															
															getActivity().startActivity(newIntent);
														}
														
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
											
											
										}
									});
									
									// content.user is the player; content.bet supplies teams,
									// question and answer.
									final String displayDate_betPlayed = buzzDataObj.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
									final String imagePath_betPlayed = userJsonObject.getString("photo");
									final String userName_betPlayed = userJsonObject.getString("username");
									
									JSONObject betJsonObject = contentJsonObject.getJSONObject("bet");
									final String team1_betPlayed = betJsonObject.getString("team1");
									final String team2_betPlayed = betJsonObject.getString("team2");
									final String ques_betPlayed = betJsonObject.getString("question");
									final String answer_betPlayed = betJsonObject.getString("answer");
									
									// Layout Creation
									final LinearLayout playedBetHeaderLL = new LinearLayout(getActivity());
									LayoutParams playedBetHeaderLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
									playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
									playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									
									final LinearLayout playedBetHeaderCtnLL = new LinearLayout(getActivity());
									LayoutParams playedBetHeaderCtnLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
									playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									
									final ImageView imgView = new ImageView(getActivity());
									LayoutParams imgViewp = new LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									imgViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imgView.setLayoutParams(imgViewp);
											
									if(!imagePath_betPlayed.equals("")) {
										imageLoader.DisplayImage(imagePath_betPlayed, imgView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										android.graphics.Bitmap bm = ((BitmapDrawable)getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
										android.graphics.drawable.Drawable br = new BitmapDrawable(getActivity().getResources(), bm);
										imgView.setBackgroundDrawable(br);
									}
											
									playedBetHeaderCtnLL.addView(imgView);
									
									final LinearLayout playedBetDescLL = new LinearLayout(getActivity());
									LayoutParams playedBetDescLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetDescLL.setLayoutParams(playedBetDescLLp);
									playedBetDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout commonTextLayout = new LinearLayout(getActivity());
									LayoutParams commonTextLayoutp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									
									final TextView pText = new TextView(getActivity());
									LayoutParams pTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									pText.setLayoutParams(pTextp);
									pText.setText("@"+userName_betPlayed);
									pText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									pText.setTypeface(fontBold);
									pText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									pText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(pText);
									
									final TextView dText = new TextView(getActivity());
									LayoutParams dTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									dText.setLayoutParams(dTextp);
									dText.setText(" played a question");
									dText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									dText.setTypeface(font);
									dText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									dText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									commonTextLayout.addView(dText);
									
									playedBetDescLL.addView(commonTextLayout);
									
									final TextView timeText = new TextView(getActivity());
									LayoutParams timeTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									timeText.setLayoutParams(timeTextp);
									timeText.setText(displayDate_betPlayed);
									timeText.setTypeface(font);
									timeText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									timeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
									
									playedBetDescLL.addView(timeText);
									
									playedBetHeaderCtnLL.addView(playedBetDescLL);
									
									playedBetHeaderLL.addView(playedBetHeaderCtnLL);
									
									buzzCtrLL.addView(playedBetHeaderLL);
									
									final LinearLayout playedBetCtr = new LinearLayout(getActivity());
									LayoutParams playedBetCtrp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									
									playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr.setLayoutParams(playedBetCtrp);
									playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									
									final LinearLayout matchNameLL = new LinearLayout(getActivity());
									LayoutParams matchNameLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(80), LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView matchNameText = new TextView(getActivity());
									LayoutParams matchNameTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									matchNameText.setLayoutParams(matchNameTextp);
									matchNameText.setText(team1_betPlayed+" vs "+team2_betPlayed);
									matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									matchNameLL.addView(matchNameText);
									
									playedBetCtr.addView(matchNameLL);
									
									final LinearLayout betQuestionDescLL = new LinearLayout(getActivity());
									LayoutParams betQuestionDescLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(120), LayoutParams.WRAP_CONTENT);
									betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
									
									final TextView quesText = new TextView(getActivity());
									LayoutParams quesTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques_betPlayed);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
									quesText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
									quesText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
									quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
									betQuestionDescLL.addView(quesText);
									
									final TextView lockedOptionText = new TextView(getActivity());
									LayoutParams lockedOptionTextp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									lockedOptionText.setLayoutParams(lockedOptionTextp);
									// The chosen answer, shown in green.
									lockedOptionText.setText(answer_betPlayed);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
									lockedOptionText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
									lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
									betQuestionDescLL.addView(lockedOptionText);
									
									playedBetCtr.addView(betQuestionDescLL);
									
									final LinearLayout betDescCtrLL = new LinearLayout(getActivity());
									LayoutParams betDescCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL.setLayoutParams(betDescCtrLLp);
									betDescCtrLL.setOrientation(LinearLayout.VERTICAL);
									
									final LinearLayout navLL = new LinearLayout(getActivity());
									LayoutParams navLLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									final ImageView navImg = new ImageView(getActivity());
									LayoutParams navImgp = new LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									
									navLL.addView(navImg);
									betDescCtrLL.addView(navLL);
									playedBetCtr.addView(betDescCtrLL);
									
									buzzCtrLL.addView(playedBetCtr);
									
									if(buzzRefreshForMyFriends) {
										tempCtrLL.addView(buzzCtrLL);
									} else {
										temp2CtrLL.addView(buzzCtrLL);
									}
									
								
								}
								
							
								
							}
							
						} catch (Exception e) {
							// A failure in one entry is printed and the next entry is still built.
							e.printStackTrace();
						}
					}
					
					// Show the container filled on this pass and switch to the other one for the next refresh
					if(buzzRefreshForMyFriends) {
						// Replaces the previous cards with the container filled now, records its
						// card count and flips the flag; the other container is emptied for the
						// next load.
						buzzFriendsChildPageCtrLL.removeAllViews();
						buzzFriendsChildPageCtrLL.addView(tempCtrLL);
						previousChildCount = tempCtrLL.getChildCount();
						buzzRefreshForMyFriends = false;
						temp2CtrLL.removeAllViews();
					} else {
						buzzFriendsChildPageCtrLL.removeAllViews();
						buzzFriendsChildPageCtrLL.addView(temp2CtrLL);
						previousChildCount = temp2CtrLL.getChildCount();
						buzzRefreshForMyFriends = true;
						tempCtrLL.removeAllViews();
					}
				
				// The pending card goes first, then the cards.
				buzzFriendsPageCtrLL.removeAllViews();
				
				buzzFriendsPageCtrLL.addView(buzzFriendsFirstChildPageCtrLL);
				buzzFriendsPageCtrLL.addView(buzzFriendsChildPageCtrLL);
				
				} else {
					
					// Card shown when there are no buzz items
					final LinearLayout noBuzzCardCtrLL = new LinearLayout(getActivity());
					LayoutParams noBuzzCardCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					noBuzzCardCtrLL.setOrientation(LinearLayout.VERTICAL);
					noBuzzCardCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
					noBuzzCardCtrLL.setLayoutParams(noBuzzCardCtrLLp);
					noBuzzCardCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
					noBuzzCardCtrLL.setBackgroundResource(R.drawable.buzz_border);
					
					final LinearLayout noBuzzCardTopBorderCtrLL = new LinearLayout(getActivity());
					LayoutParams noBuzzCardTopBorderCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
					noBuzzCardTopBorderCtrLL.setOrientation(LinearLayout.VERTICAL);
					noBuzzCardTopBorderCtrLL.setBackgroundResource(R.color.no_buzz_card_top_border_clr);
					noBuzzCardTopBorderCtrLL.setLayoutParams(noBuzzCardTopBorderCtrLLp);
					
					noBuzzCardCtrLL.addView(noBuzzCardTopBorderCtrLL);
					
					final ImageView bigImage = new ImageView(getActivity());
					LayoutParams bigImagep = new LayoutParams(utilityClass.dynamicScalingForWidth(50), utilityClass.dynamicScalingForWidth(50));
					bigImagep.topMargin = utilityClass.dynamicScalingForWidth(10);
					bigImagep.bottomMargin = utilityClass.dynamicScalingForWidth(5);
					bigImage.setLayoutParams(bigImagep);
					bigImage.setBackgroundResource(R.drawable.app_icon2x);
					
					noBuzzCardCtrLL.addView(bigImage);
					
					// Fixed welcome text of the empty card.
					final TextView firstTextView = new TextView(getActivity());
					firstTextView.setText("The Big Toss is your ultimate Cricket companion. You can follow live scores, play predictions, discuss about Cricket and follow news with your friends!");
					firstTextView.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));
					firstTextView.setTypeface(font);
					firstTextView.setGravity(Gravity.CENTER);
					firstTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
					firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
					noBuzzCardCtrLL.addView(firstTextView);
					
					final TextView secondTextView = new TextView(getActivity());
					LayoutParams secondTextViewp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					secondTextViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(8));
					secondTextView.setLayoutParams(secondTextViewp);
					secondTextView.setText("Add your friends from Facebook and Twitter to get started or follow the everyone feed and start discussing!");
					secondTextView.setTypeface(font, Typeface.ITALIC);
					secondTextView.setGravity(Gravity.CENTER);
					secondTextView.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
					secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
					noBuzzCardCtrLL.addView(secondTextView);
					
					final LinearLayout bottomCtrLL = new LinearLayout(getActivity());
					LayoutParams bottomCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					bottomCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					bottomCtrLL.setLayoutParams(bottomCtrLLp);
					bottomCtrLL.setBackgroundResource(R.drawable.add_friend_border);
					
					final LinearLayout addFriendMainCtrLL = new LinearLayout(getActivity());
					// Weight 1 on both halves splits the bottom row evenly around the separator.
					LayoutParams addFriendMainCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
					addFriendMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					addFriendMainCtrLL.setLayoutParams(addFriendMainCtrLLp);
					
					final LinearLayout addFriendCtrLL = new LinearLayout(getActivity());
					LayoutParams addFriendCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					addFriendCtrLL.setOrientation(LinearLayout.VERTICAL);
					addFriendCtrLL.setGravity(Gravity.CENTER);
					addFriendCtrLL.setLayoutParams(addFriendCtrLLp);
					
					final TextView addFriendTxt = new TextView(getActivity());
					addFriendTxt.setText("ADD FRIENDS");
					addFriendTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7));
					addFriendTxt.setTypeface(fontBold);
					addFriendTxt.setGravity(Gravity.CENTER);
					addFriendTxt.setTextColor(getActivity().getResources().getColor(R.color.white));
					addFriendTxt.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
					addFriendTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
					addFriendCtrLL.addView(addFriendTxt);
					
					addFriendCtrLL.setClickable(true);
					// Opens AddFriendsActivity without extras, unlike the pending-request card.
					addFriendCtrLL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							
							Intent newIntent = new Intent(getActivity().getBaseContext(), AddFriendsActivity.class);
							
							view.setClickable(false);
							
							final Handler handler = new Handler();
							final Runnable r = new Runnable() {
								public void run() {
									view.setClickable(true);
								}
							};
							handler.postDelayed(r, 1000);
							
							getActivity().startActivity(newIntent);
						}
					});
					
					addFriendMainCtrLL.addView(addFriendCtrLL);
					
					bottomCtrLL.addView(addFriendMainCtrLL);
					
					final LinearLayout addFriendVerSepCtrLL = new LinearLayout(getActivity());
					LayoutParams addFriendVerSepCtrLLp = new LayoutParams(utilityClass.dynamicScalingForWidth(1), LayoutParams.MATCH_PARENT);
					addFriendVerSepCtrLL.setOrientation(LinearLayout.VERTICAL);
					addFriendVerSepCtrLL.setBackgroundResource(R.color.add_friend_ver_sep_clr);
					addFriendVerSepCtrLL.setLayoutParams(addFriendVerSepCtrLLp);
		
					bottomCtrLL.addView(addFriendVerSepCtrLL);
					
					final LinearLayout everyoneMainCtrLL = new LinearLayout(getActivity());
					LayoutParams everyoneMainCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
					everyoneMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					everyoneMainCtrLL.setLayoutParams(everyoneMainCtrLLp);
					
					final LinearLayout everyoneCtrLL = new LinearLayout(getActivity());
					LayoutParams everyoneCtrLLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
					everyoneCtrLL.setOrientation(LinearLayout.VERTICAL);
					everyoneCtrLL.setGravity(Gravity.CENTER);
					everyoneCtrLL.setLayoutParams(everyoneCtrLLp);
					
					final TextView everyoneTxt = new TextView(getActivity());
					everyoneTxt.setText("EVERYONE FEED");
					everyoneTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(7));
					everyoneTxt.setTypeface(font);
					everyoneTxt.setGravity(Gravity.CENTER);
					everyoneTxt.setTextColor(getActivity().getResources().getColor(R.color.white));
					everyoneTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
					everyoneTxt.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
					everyoneCtrLL.addView(everyoneTxt);
					
					// Switches the pager to the everyone page, whose page listener sets
					// isActiveForBuzz to 2.
					everyoneCtrLL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							buzzPager.setCurrentItem(1);
						}
					});
					
					everyoneMainCtrLL.addView(everyoneCtrLL);
					
					bottomCtrLL.addView(everyoneMainCtrLL);
					
					noBuzzCardCtrLL.addView(bottomCtrLL);
					
					// As with a feed, the cards of an earlier pass do not stay.
					buzzFriendsPageCtrLL.removeAllViews();
					buzzFriendsPageCtrLL.addView(noBuzzCardCtrLL);
					
					// With no buzz items the pending card goes below the empty card instead of
					// above it.
					if(pendingInvites > 0) {
						
						LinearLayout pendingFriendRequestCardCtnLL = createPendingFriendRequestCard();
						buzzFriendsPageCtrLL.addView(pendingFriendRequestCardCtnLL);
					}
					
				}
			
			// Attach the feed to the content of the current pager page
			v = buzzPager.getChildAt(buzzPager.getCurrentItem());
			
			// Walks the page tree: the page's first child is a RelativeLayout, whose first child
			// is a ScrollView, whose LinearLayout holds a first LinearLayout that receives the
			// friends page. A page with another structure makes a cast throw, caught below.
			final RelativeLayout r = (RelativeLayout)((ViewGroup)v).getChildAt(0);
			
			final ScrollView s = (ScrollView) r.getChildAt(0);
			
			final LinearLayout l = (LinearLayout) s.getChildAt(0);
			
			final LinearLayout l2 = (LinearLayout) l.getChildAt(0);
			
			l2.addView(buzzFriendsPageCtrLL);
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		
			// OnPost OnTaskCompleted Called
			buzzFriendsListener.onTaskCompleted(buzzFriendsProgressBar);

			// Only logged.
			Log.d("mCurrent", "Buzz "+mCurrentPage);
		}

		
	}

	// Loads the first everyone page. Unlike the friends task it requests only when refreshNeeded
	// is set, reads no pending_invites, and turns only comment entries into cards.
	class buzzEveryoneTask extends AsyncTask<Object, Void, JSONObject> {
		ProgressDialog buzzEveryoneProgressDialog;
		ProgressBar buzzEveryoneProgressBar;
		private OnTaskCompleted buzzEveryoneListener;
		/**
		 * Finds the page's progress bar through the same view path as the friends task and shows
		 * it.
		 */
		public buzzEveryoneTask(OnTaskCompleted listener) {

			v = buzzPager.getChildAt(buzzPager.getCurrentItem());
			LinearLayout layout = (LinearLayout) ((RelativeLayout)(((ViewGroup)v).getChildAt(0))).getChildAt(1);		
			buzzEveryoneProgressBar  = (ProgressBar) layout.getChildAt(0);
			
			buzzEveryoneProgressBar.setVisibility(View.VISIBLE);
			buzzEveryoneListener = listener;

		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected JSONObject doInBackground(Object... params) {
			// Null unless a request parses, and always null when no refresh is needed.
			JSONObject everyoneBuzzJsonObject = null;

			// Cleared before the request, so a second start before the next refresh request
			// returns null without contacting the server.
			if (refreshNeeded) {
				refreshNeeded = false;
				long startTime = System.currentTimeMillis();

				// Read by onStart's 60 second check.
				sessionStartTime = System.currentTimeMillis();

				ConnectionDetector cd = new ConnectionDetector(getActivity());

				if (cd.isConnectingToInternet()) {

					String[] paramNames = { "token", "api_key" };

					String[] paramValues = { userToken, "1234" };

					try {
						String everyoneUrlType = "buzz/tagged";

						String everyoneBuzzJsonString = JsonParserUtility
								.readJsonData(utilityClass.getRequestUrl(
										everyoneUrlType, paramNames,
										paramValues));

						everyoneBuzzJsonObject = new JSONObject(
								everyoneBuzzJsonString);
						Long elapsedTime = System.currentTimeMillis()
								- startTime;
						/*
						 * If it takes more than 10 seconds, server is down.
						 * Will take the cases when internet is too slow...
						 */
						if (elapsedTime < 10000) {
							// Under 10 000 ms counts as a working server; the result is used
							// either way.
							serverStatus = true;
						} else {
							serverStatus = false;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					/*
					 * Internet is not connected!
					 */
					serverStatus = false;

				}
			}

			return everyoneBuzzJsonObject;

		}

		@Override
		protected void onPostExecute(JSONObject everyoneBuzzJsonObject){

			try {
				// Cleared first; a null result then throws at the next line and the page keeps its
				// old cards while the list is empty.
				jsonObjectListForEveryone.clear();
				Log.d("everyone post", "yes");

				// A null result or a missing key throws here; the catch skips the rebuild and the
				// listener still runs.
				buzzJsonDataObject = everyoneBuzzJsonObject.getJSONObject("data");
				buzzJsonArray = buzzJsonDataObject.getJSONArray("buzz");
				userJsonObj = buzzJsonDataObject.getJSONObject("user"); // Share the user object with the card creator class.
				BuzzCardsCreater.userJsonObj = userJsonObj;
				// The arrays used by the new-comment button are refreshed from this response too.
				friendsJsonArry = buzzJsonDataObject.getJSONArray("friends");
				tagsJsonArry = buzzJsonDataObject.getJSONArray("tags");

				if (buzzJsonArray != null) {
					for (int i = 0; i < buzzJsonArray.length(); i++) {
						try {
							jsonObjectListForEveryone.add(buzzJsonArray
									.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				if (jsonObjectListForEveryone.size() > 0) {

					// Append all comment cards to the parent container

					LinearLayout tempCtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);

					LinearLayout temp2CtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams temp2CtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);

					for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectListForEveryone
									.get(i);
							if (buzzDataObj != null) {
								// Only comment entries get a card; other types are passed over.
								String type = buzzDataObj.getString("type");
								
								// The last entry's datetime seeds the everyone load-more cursor.
								if ((i + 1) == jsonObjectListForEveryone
										.size()) {
									lastChildTime = buzzDataObj
											.getString("datetime");
									Log.d("time", lastChildTime
											+ " <= more friends");
								}

								// Create the parent container for each comment
								// card ...

								LinearLayout buzzCtrLL = new LinearLayout(
										getActivity());
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL
										.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);

								buzzCtrLL.setClickable(true);

								
								if (type.equals("comment")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												public void onClick(View v) {
													/*
													 * Child view index starts
													 * from 0 and not from 1
													 * like ListView child
													 * views.
													 */
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);

													for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {

														// Direct position-to-index mapping, since this
														// container starts at entry 0.
														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectListForEveryone
																		.get(i);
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
																			userJsonObj
																					.toString());
																	newIntent
																			.putExtras(b);
																	newIntent
																			.putExtra(
																					"HIDE",
																					true);
																	
																	// Prevent double clicks on the buzz board.
																	v.setClickable(false);
																	Handler handler = new Handler();
																    Runnable r = new Runnable(){
																              public void run() {
																                  v.setClickable(true);
																              }  
																   };
																   handler.postDelayed(r, 1000);// 1 sec delay  
																  
																	getActivity().startActivity(newIntent);

																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}

												}
												
											});

									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									// buzzRefreshForEveryone picks the container.
									if (buzzRefreshForEveryone) {
									tempCtrLL
											.addView(new BuzzCardsCreater(
													getActivity())
													.createCommentCard(jsonObjectListForEveryone,
															i));
									
									
									}else{
										temp2CtrLL
										.addView(new BuzzCardsCreater(
												getActivity())
												.createCommentCard(jsonObjectListForEveryone,
														i));
								
									}
								} 

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// Shows the container just filled, flips the flag and empties the other one.
					if (buzzRefreshForEveryone) {
						buzzEveryonePageCtrLL.removeAllViews();
						buzzEveryonePageCtrLL.addView(tempCtrLL);
						buzzRefreshForEveryone = false;
						temp2CtrLL.removeAllViews();
						
					} else{
						buzzEveryonePageCtrLL.removeAllViews();
						buzzEveryonePageCtrLL.addView(temp2CtrLL);
						buzzRefreshForEveryone = true;
						tempCtrLL.removeAllViews();
					}
				} else {

					// Shown when the response held no buzz items. The page container is cleared
					// first.
					TextView noItemTxt = new TextView(getActivity());
					noItemTxt.setText("No item in Buzz");
					noItemTxt.setPadding(utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5));
					noItemTxt.setTypeface(fontBold);
					// The white colour is replaced by scoreColor on the next statement.
					noItemTxt.setTextColor(getActivity().getResources()
							.getColor(R.color.white));
					noItemTxt.setTextColor(getActivity().getResources()
							.getColor(R.color.scoreColor));
					noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources()
							.getDimension(R.dimen.buzz_fragement_14));
					
					// Emptied first so old cards do not stay beside the message.
					buzzEveryonePageCtrLL.removeAllViews();
					buzzEveryonePageCtrLL.addView(noItemTxt);
				}

				
				// Adds the everyone page to buzz_ctr after each load.
				mainBuzzContainerLL.addView(buzzEveryonePageCtrLL);

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			// Called even when the rebuild threw, so the progress bar is hidden.
			buzzEveryoneListener.onTaskCompleted(buzzEveryoneProgressBar);

		}

		
	}

}
