package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Buzz screen fragment showing the friends and everyone feeds, with the
 * refresh, new comment and shop buttons on the top bar.
 */
@TargetApi(11)
public class BuzzFragment extends Fragment implements ScrollViewListener,
        OnTaskCompleted {
    int threshold = 10;
    static ViewPager buzzPager;
    static ProgressDialog buzzProgressDialog;
    private static ArrayList<JSONObject> jsonObjectList;
    private static ArrayList<JSONObject> jsonObjectListForEveryone;
    static int previousChildCount;
    private static JSONArray friendsJsonArry;
    private static JSONArray tagsJsonArry;
    private BuzzFragment buzzFragmentObj;
    private static boolean serverStatus;
    private boolean serverStatusForMoreCallEveryone;
    private boolean serverStatusForMoreCallFriends;
    private ProgressBar loadingProgressBar;
    LinearLayout buzzShopBtnCtrLL;

    private static String urlPath = "";

    private static LinearLayout buzzFriendsPageCtrLL;
    private JSONArray buzzJsonArray, buzzMoreJsonArrayForEveryone;
    private static LinearLayout buzzEveryonePageCtrLL;
    private static LinearLayout moreBuzzFriendsPageCtrLL;
    private static LinearLayout moreBuzzEveryonePageCtrLL;
    private LinearLayout networkUnavailableCtrLL;
    private LinearLayout topTabsCtrLL;
    private ImageView newBuzzCommentsImageBtn;
    private ImageView refreshImageBtn;
    private String urlType;
    private JSONObject buzzJsonDataObject;
    private String commonBuzzJsonString;
    private Typeface font;
    static long sessionStartTime;
    private Typeface fontBold;
    private LinearLayout moreBuzzContainerLL;
    private static String lastChildTime = "";
    JSONObject buzzFriendJsonObject = null;
    private String userToken;
    private ViewGroup container;
    private JSONObject userJsonObj;
    private View v;
    private LinearLayout mainBuzzContainerLL;
    private ModifiedUtilityClass utilityClass;
    private ImageLoader imageLoader;
    static int countScrollChanged = 0;
    static int countScrollChangedEveryone = 0;
    static boolean buzzRefreshForEveryone = false;
    static boolean buzzRefreshForMyFriends = false;
    static boolean refreshNeeded = true;
    static boolean isCommentPostSuccessfully = false;
    static long buzzFriendSessionStartTime;
    private boolean isEvenCallForLoadMore = false;
    static String matchId;
    static boolean isTaskCompletedForMyfriend = false;
    static boolean isTaskCompletedForEveryone = false;
    private int pendingInvites = 0;
    int mCurrentPage;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. Only the value 2 starts a load in onViewCreated.
        mCurrentPage = getArguments().getInt("buzz_current_page",
                0);
        utilityClass = new ModifiedUtilityClass(getActivity());
        userToken = utilityClass.getToken();
        // This container lives in the activity's layout, not in the fragment's view, so the
        // activity must already show it when onCreate runs.
        topTabsCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.buzz_top_tabs_ctr);
        // Cleared so that creating the fragment again does not add a second set of top bar
        // buttons.
        topTabsCtrLL.removeAllViews();

        // These calls must come before the findViewById lookups below. The buzz_refresh and
        // new_comment_create ids only exist on the views created here, so without them the lookups
        // return null and onViewCreated throws when it adds the listeners. The refresh button is
        // added first, so it sits before the new comment button.
        refreshButtonOnTopBar();
        newBuzzButtonOnTopBar();

        newBuzzCommentsImageBtn = (ImageView) getActivity().findViewById(
                R.id.new_comment_create);
        refreshImageBtn = (ImageView) getActivity().findViewById(
                R.id.buzz_refresh);
        buzzShopBtnCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.buzz_left_logo_ctr);


        // Must run before the lookup of buzz_shop_btn_id, because that id is set on the view this
        // method creates.
        shopButtonOnTopBar();

        final ImageView shopImageBtn = (ImageView) getActivity().findViewById(
                R.id.buzz_shop_btn_id);

        shopImageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {

                Intent newIntent = new Intent(getActivity().getBaseContext(),
                        ShopMoreAssetsActivity.class);
                // Block repeated taps for a second
                view.setClickable(false);
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        view.setClickable(true);
                    }
                };

                // The handler is created on the main thread, so the button is made clickable again
                // there after 1000 ms.
                handler.postDelayed(r, 1000);
                getActivity().startActivity(newIntent);
            }
        });

        final LinearLayout logoCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.buzz_logo_ctr);
        // Cleared so that a recreated fragment does not stack another logo. The logo is 80 by 21
        // units scaled by screen width.
        logoCtrLL.removeAllViews();

        LinearLayout logoImageCtrLL = new LinearLayout(getActivity());
        LayoutParams logoImageCtrLLp = new LayoutParams(
                utilityClass.dynamicScalingForWidth(80),
                utilityClass.dynamicScalingForWidth(21));
        logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
        logoImageCtrLL
                .setBackgroundResource(R.drawable.top_bar_logo);
        logoCtrLL.addView(logoImageCtrLL);


        // onViewCreated reads this pager's child count, so the activity layout must contain it.
        buzzPager = (ViewPager) getActivity().findViewById(R.id.buzz_pager);

    }

    public void shopButtonOnTopBar() {

        // Cleared so that only one shop button exists after repeated calls.
        buzzShopBtnCtrLL.removeAllViews();

        final ImageView shopImg = new ImageView(getActivity());

        LayoutParams shopImgp = new LayoutParams(
                utilityClass.dynamicScalingForWidth(15),
                utilityClass.dynamicScalingForWidth(15));
        shopImg.setClickable(true);
        shopImg.setId(R.id.buzz_shop_btn_id);
        shopImg.setBackgroundResource(R.drawable.match_screen_shop_img);
        shopImg.setLayoutParams(shopImgp);
        buzzShopBtnCtrLL.addView(utilityClass.addingWrapContentLayout(shopImg));

    }


    public void newBuzzButtonOnTopBar() {
        final ImageView newBuzzImg = new ImageView(getActivity());

        LayoutParams newBuzzImgp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        newBuzzImg.setClickable(true);
        newBuzzImg.setId(R.id.new_comment_create);
        newBuzzImg.setLayoutParams(newBuzzImgp);
        newBuzzImg
                .setBackgroundResource(R.drawable.new_comment_btn);

        topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(newBuzzImg));

    }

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

    @TargetApi(11)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept so the anonymous click listeners can hand this fragment to the tasks.
        buzzFragmentObj = this;
        this.container = container;
        // Static field shared with the card builder, so it is reset to the current activity before
        // every load.
        BuzzCardsCreater.activity = getActivity();
        v = inflater.inflate(R.layout.buzz_fragment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        // These lists are static and shared by every instance, and each new view replaces them.
        jsonObjectList = new ArrayList<JSONObject>();
        jsonObjectListForEveryone = new ArrayList<JSONObject>();
        // onStart reloads after a comment post only when this flag is true again, so it is reset
        // for every new view.
        utilityClass.isRequestCompleted = false;
        imageLoader = utilityClass.getImageLoaderInstance();

        MyScrollView scrollView = (MyScrollView) v
                .findViewById(R.id.buzz_scroller);
        scrollView.setScrollViewListener(this);


        // The count is only logged.
        int count = buzzPager.getChildCount();
        Log.d("hello count", count + "");


        mainBuzzContainerLL = (LinearLayout) v.findViewById(R.id.buzz_ctr);


        buzzFriendsPageCtrLL = new LinearLayout(getActivity());
        LayoutParams buzzFriendsPageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buzzFriendsPageCtrLL.setLayoutParams(buzzFriendsPageCtrLLp);
        buzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);

        buzzEveryonePageCtrLL = new LinearLayout(getActivity());
        LayoutParams buzzEveryonePageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buzzEveryonePageCtrLL.setLayoutParams(buzzEveryonePageCtrLLp);
        buzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);

        moreBuzzContainerLL = (LinearLayout) v.findViewById(R.id.more_buzz_ctr);
        moreBuzzContainerLL.removeAllViews();

        moreBuzzFriendsPageCtrLL = new LinearLayout(getActivity());
        LayoutParams moreBuzzFriendsPageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        moreBuzzFriendsPageCtrLL.setLayoutParams(moreBuzzFriendsPageCtrLLp);
        moreBuzzFriendsPageCtrLL.setOrientation(LinearLayout.VERTICAL);

        moreBuzzEveryonePageCtrLL = new LinearLayout(getActivity());
        LayoutParams moreBuzzEveryonePageCtrLLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        moreBuzzEveryonePageCtrLL.setLayoutParams(moreBuzzEveryonePageCtrLLp);
        moreBuzzEveryonePageCtrLL.setOrientation(LinearLayout.VERTICAL);


        loadingProgressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        networkUnavailableCtrLL = (LinearLayout) getActivity().findViewById(
                R.id.network_unavailable_ctr);

        refreshImageBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Bundle data = getArguments();
                mCurrentPage = data.getInt("buzz_current_page",
                        0);

                // Reload the feed of the tab that is currently active
                if (ModifiedCustomTabBarActivity.isActiveForBuzz == 1) {
                    Log.d("friends tag", "yes");
                    moreBuzzFriendsPageCtrLL.removeAllViews();
                    BuzzCardsCreater.activity = getActivity();
                    isTaskCompletedForMyfriend = false;
                    // Cleared so the reload starts from an empty list.
                    jsonObjectList.clear();
                    new buzzFriendsTask(buzzFragmentObj).execute();

                } else if (ModifiedCustomTabBarActivity.isActiveForBuzz == 2) {
                    // Only the everyone branch marks a refresh as needed.
                    refreshNeeded = true;
                    Log.d("everyone tag", "yes");
                    moreBuzzEveryonePageCtrLL.removeAllViews();
                    isTaskCompletedForEveryone = false;
                    BuzzCardsCreater.activity = getActivity();
                    jsonObjectListForEveryone.clear();

                    new buzzEveryoneTask(buzzFragmentObj).execute();

                }


            }
        });

        newBuzzCommentsImageBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                try {
                    Log.d("click", "newBuzzCommentsImageBtn");
                    // The compose screen opens only after both the friends and tags arrays are
                    // loaded. Until then a tap does nothing. The arrays reach the next activity
                    // through its static fields.
                    if(friendsJsonArry!=null && tagsJsonArry!=null) {
                        New_NewcommentpostActivity.friendJsonArray = friendsJsonArry;
                        New_NewcommentpostActivity.tagJsonArray = tagsJsonArry;

                        Intent newIntent = new Intent(getActivity().getBaseContext(),
                                New_NewcommentpostActivity.class);
                        // Blocks repeated taps for a second, the same way as the shop button.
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

        fontBold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/DroidSans-Bold.ttf");
        font = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/DroidSans.ttf");

        // Tab 1 maps to pager page 0 and tab 2 to page 1. Other values leave the page unchanged.
        if (ModifiedCustomTabBarActivity.isActiveForBuzz == 1) {
            ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(0);
            Log.d("cur o", "0");
        } else if (ModifiedCustomTabBarActivity.isActiveForBuzz == 2) {
            ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(1);
            Log.d("cur l", "1");

        }

        // Only page 2 loads on view creation. The friends feed is loaded only by refresh or after
        // a comment post.
        if (mCurrentPage == 2) {

            buzzEveryoneTask everyoneTask = new buzzEveryoneTask(this);

            // Before API 11 a plain execute() already ran tasks in parallel. From API 11 execute()
            // runs tasks one after another, so the thread pool keeps this load from waiting behind
            // other tasks. executeOnExecutor needs API 11, which is why the class carries
            // @TargetApi(11).
            if (Build.VERSION.SDK_INT <= 10) {
                everyoneTask.execute();
            } else {
                // The (Object) null cast passes a one-element array holding null, not a null
                // array.
                everyoneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Paired with the stop call in onStop.
        utilityClass.onStartAnalyticsServerCall("google", "flurry", "Buzz", getActivity(), "fragment");

        imageLoader = utilityClass.getImageLoaderInstance();
        setTab();
        Long elapsedTime = System.currentTimeMillis() - sessionStartTime;

        // Data older than a minute needs a refresh
        if (elapsedTime > 60 * 1000) {
            refreshNeeded = true;
        }

        // The flag is consumed once. A reload starts only if the previous request had completed,
        // and the flag is cleared again before the new one.
        if (isCommentPostSuccessfully) {
            isCommentPostSuccessfully = false;
            refreshNeeded = true;
            if (utilityClass.isRequestCompleted) {
                utilityClass.isRequestCompleted = false;
                mCurrentPage = getArguments().getInt("buzz_current_page",
                        0);
                if (ModifiedCustomTabBarActivity.isActiveForBuzz == 1) {
                    Log.d("friends tag", "yes");
                    BuzzCardsCreater.activity = getActivity();
                    // Clears the whole more-buzz container, not just one tab's page.
                    moreBuzzContainerLL.removeAllViews();
                    new buzzFriendsTask(buzzFragmentObj).execute();
                } else if (ModifiedCustomTabBarActivity.isActiveForBuzz == 2) {
                    Log.d("everyone tag", "yes");
                    moreBuzzContainerLL.removeAllViews();
                    BuzzCardsCreater.activity = getActivity();
                    new buzzEveryoneTask(buzzFragmentObj).execute();
                }


            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        utilityClass.onStopAnalyticsServerCall("google", "flurry",getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The image cache is emptied on every pause, so images load again after resume.
        utilityClass.getImageLoaderInstance().clearCache();
    }

}
