/*
 * Shows the notifications for the stored user token as a scrolling list of rows built in code, and
 * opens the screen a tapped row points to. A first-load task fills notificationsListLL, the
 * refresh button reruns it with is_refresh set to yes, and scroll callbacks start a load-more task
 * that asks for items from the last shown datetime and redraws all items fetched that way into
 * moreNotificationsContainerLL. Both tasks draw only when the static serverStatus flag says the
 * reply parsed within 10000 ms. Both report back 5000 ms later through onTaskCompleted, which
 * hides their progress bar and sets utilityClass.isRequestCompleted true. Refresh and load-more
 * start only while that flag is true, and each clears it when it starts. Tapping a row posts its
 * id to user/notification and starts an activity chosen by the returned type.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the NewApi lint check for the whole activity, so calls to framework methods above the
 * minimum SDK are not flagged anywhere in this class or its inner tasks.
 */
@SuppressLint("NewApi")
public class NotificationsListActivity extends Activity implements ScrollViewListener, OnTaskCompleted {
    /**
     * Set to this activity in onCreate. The tasks and click handlers use it for contexts, view
     * lookups and startActivity. Each task also looks up its progress bar through it in a field
     * initializer, so it must be assigned before any task is constructed.
     */
    private Activity activity;
    /**
     * Static so that a row's request task can create, show and later dismiss the same dialog
     * across its callbacks. Each tap replaces the reference with a new dialog.
     */
    static ProgressDialog notificationListProgressDialog;
    /**
     * Read from utilityClass in onCreate and read again in the first-load task's doInBackground.
     * It is sent as the token parameter on list requests and on each per-notification POST.
     */
    private String userToken;
    /**
     * Holds the last URL built by getRequestUrl. onCreate and both tasks overwrite it before
     * reading it, so it carries nothing from one request to the next.
     */
    private static String urlPath = "";
    private Typeface font, fontBold;
    /**
     * notificationsListLL receives the rows of the first and refreshed pages. topTabsCtrLL is
     * emptied in onCreate and then holds only the refresh button.
     */
    private LinearLayout notificationsListLL, topTabsCtrLL;
    /**
     * notificationsJsonDataArray keeps the latest first or refreshed page, because those rows'
     * click handlers look up the tapped row's id in it by position. notificationsMoreJsonArray
     * holds only the most recent load-more page.
     */
    private JSONArray notificationsMoreJsonArray, notificationsJsonDataArray;
    /**
     * Static counter that onScrollChanged steps through 1 and then resets to 0, so only every
     * other scroll callback can start a load-more.
     */
    static int countScrollChanged = 0;
    /**
     * Set to the number of accumulated load-more items each time appendNotificationsData reaches
     * the last one.
     */
    static int childCountFrom = 0;
    /**
     * Receives the load-more rows. It is emptied and fully redrawn from jsonObjectList whenever a
     * load-more returns items, and it is emptied when refresh is tapped.
     */
    private LinearLayout moreNotificationsContainerLL;
    /**
     * Static list of every item fetched by load-more since the last first or refreshed page. The
     * first-load task clears it when it draws, so it never holds the first page's items.
     */
    private static ArrayList<JSONObject> jsonObjectList;

    /**
     * Datetime of the last item drawn, sent as the time parameter of the next load-more. Both
     * loaders set it, and refresh resets it to empty.
     */
    private static String lastChildTime = "";
    /**
     * Sent as is_refresh. It is empty on a new screen, and once the refresh button sets it to yes
     * it stays yes for every later load of this instance.
     */
    private static String isRefresh = "";
    /**
     * Id of the first item of the latest first or refreshed page, sent back as last_id on the next
     * such request. onCreate resets it to empty.
     */
    private static String lastId = "";
    private String notificationsJsonString;
    private ModifiedUtilityClass utilityClass;

    /**
     * Set true by a task's doInBackground only when the reply parsed as a JSON object within 10000
     * ms. The matching onPostExecute draws only when it is true and resets it to false at once, so
     * each result is drawn at most once. It is static and shared by both task types.
     */
    static boolean serverStatus;
    /**
     * Created in onCreate. The row builders pass it each user's photo path together with the
     * RoundedImageView that should show it.
     */
    private ImageLoader imageLoader;

    /**
     * Reports the screen start through utilityClass with the User/Notification label. This relies
     * on utilityClass being created in onCreate, which the framework always runs before onStart.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onStart() {
        super.onStart();
        utilityClass.onStartAnalyticsServerCall("google", "flurry", "User/Notification", activity, "activity");

    }

    /**
     * Pairs with the start call in onStart and passes the same two service labels.
     */
    @Override
    protected void onStop() {
        super.onStop();
        utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
    }
    //back button changes
    @Override
    public void onBackPressed() {
        // Finishes the activity directly. The back image that the first-load task puts in the
        // title bar does the same thing.
        Log.i(" TAG..", "onBackPressed Called");
        finish();
    }
    // Add refresh button dynamically to layout
    public void refreshButtonOnTopBar() {
        // Builds the refresh icon as a square, with both sides from dynamicScalingForWidth(15). It
        // gets the refresh id so that onCreate can find it with findViewById right after this
        // call. This must run before that lookup, or the lookup finds nothing and setting the
        // click listener fails.
        ImageView refreshImg = new ImageView(activity);
        LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
        refreshImg.setClickable(true);
        refreshImg.setId(R.id.refresh);
        refreshImg.setLayoutParams(refreshImgp);
        refreshImg.setBackgroundResource(R.drawable.refresh_icon);
        // The icon is wrapped by addingWrapContentLayout before it goes into the emptied top tab
        // container.
        topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isRefresh and lastId are static and outlive earlier instances of this screen. Without
        // this reset, a reopened screen would send the yes flag and the id left behind by a
        // previous instance.
        isRefresh = "";
        lastId = "";
        // The custom title feature must be requested before setContentView. The title layout
        // itself is applied further down with setFeatureInt.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.notifications_list_layout);
        imageLoader = new ImageLoader(getApplicationContext(), this);
        utilityClass = new ModifiedUtilityClass(this);
        userToken = utilityClass.getToken();

        // Builds a first-load URL from token, api_key, is_refresh and last_id, the last two empty
        // at this point. The first-load task builds the same URL again with a freshly read token
        // before it fetches.
        String[] paramNames = {"token", "api_key", "is_refresh", "last_id"};
        String[] paramValues = {userToken, "1234", isRefresh, lastId};
        String type = "user/notification/all";
        urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
        // Sets a thread policy that permits all operations, so StrictMode applies no penalties to
        // disk or network work done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Applies window_titlebar as the custom title that was requested before setContentView.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
        // Both typefaces are loaded once here and reused by every row the loaders build.
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
        font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
        TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
        windowTitleText.setText("Notifications".toUpperCase());
        windowTitleText.setTypeface(fontBold);
        windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
        windowTitleText.setTextColor(getResources().getColor(R.color.white));
        // Must be assigned before the activity.findViewById calls below and before either task is
        // built, since those read this field.
        activity = this;
        // add code for refresh button
        topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
        // Cleared so that the refresh icon becomes the only child added here.
        topTabsCtrLL.removeAllViews();

        notificationsListLL = (LinearLayout) findViewById(R.id.notifications_list_ctr);
        notificationsListLL.removeAllViews();
        // Registers this activity as the scroll listener, so every scroll of the list reaches
        // onScrollChanged.
        MyScrollView scrollView = (MyScrollView) activity.findViewById(R.id.notifications_list_scroller);
        scrollView.setScrollViewListener(this);
        // A new list on every onCreate, because the field is static and would otherwise keep items
        // from an earlier screen.
        jsonObjectList = new ArrayList<JSONObject>();
        moreNotificationsContainerLL = (LinearLayout) activity.findViewById(R.id.more_notifications_ctr);
        refreshButtonOnTopBar();
        // Found by the id that refreshButtonOnTopBar set.
        ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.refresh);

        // The handler acts only while no tracked request is pending. It clears the flag itself,
        // sets is_refresh to yes, and empties both containers, the load-more list and
        // lastChildTime before starting a full load. lastId still holds the first id of the
        // previous page and is sent as last_id. A tap while a request is pending does nothing.
        refreshImageBtn.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // For safe check that the previous requests completed or not
                if(utilityClass.isRequestCompleted) {
                    utilityClass.isRequestCompleted = false;// here start request so make request completed status false.
                    Log.d("friends tag", "yes");
                    isRefresh = "yes";
                    utilityClass.isRequestCompleted = false;
                    // remove all previously loaded records
                    notificationsListLL.removeAllViews();
                    moreNotificationsContainerLL.removeAllViews();
                    jsonObjectList.clear();
                    lastChildTime = "";
                    // Passes the activity as the listener, so the new task's completion hides its
                    // bar and sets isRequestCompleted true again.
                    new NotificationsListActivityAsyncTask((OnTaskCompleted) activity).execute();
                }
            }
        });
        // load notifications in background thread
        new NotificationsListActivityAsyncTask(this).execute();
    }

    /**
     * Both tasks call this 5000 ms after their onPostExecute and pass their own ProgressBar as
     * obj. The cast depends on that, and any other type would throw. Setting isRequestCompleted
     * true here is what lets refresh and load-more start again after a request has cleared the
     * flag.
     */
    @Override
    public void onTaskCompleted(Object obj) {
        Log.d("Task Completed", "Yes");
        ((ProgressBar) obj).setVisibility(View.GONE);
        utilityClass.isRequestCompleted = true;
    }


    /**
     * Every scroll callback steps the static counter. The first callback after a reset may start a
     * load-more, and the next one resets the counter to zero. For callbacks 1, 2, 3 and 4 the
     * counter reads 1, 2 then 0, 1, 2 then 0, so callbacks 1 and 3 try to load. The scroll
     * position is not consulted.
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        countScrollChanged++;
        Log.d("In => ", "Scrollchange");
        // only every other scroll event may trigger loading more items
        if (countScrollChanged == 1) {
            // The flag is cleared here and again in the task constructor. It turns true only when
            // onTaskCompleted runs, 5000 ms after the results are drawn, so a burst of scroll
            // callbacks starts one task.
            if(utilityClass.isRequestCompleted) {
                utilityClass.isRequestCompleted = false;
                new LoadMoreItemsAsyncTask(this).execute();
            }
        } else if (countScrollChanged > 1) {
            countScrollChanged = 0;
        }
    }

    // Appending new data in our existing data
    private void appendNotificationsData(Object result) {
        // Runs on the UI thread from the load-more task's onPostExecute. It acts only when
        // serverStatus is true, and it clears the flag at once. The result is then cast to
        // JSONObject, and any exception, including a missing data key, is caught by the outer
        // handler, so nothing is drawn.
        try {
            if (serverStatus) {
                serverStatus = false;
                JSONObject notificationsJsonObject = (JSONObject) result;
                notificationsMoreJsonArray = notificationsJsonObject.getJSONArray("data");
                // An empty page returns before the container is touched. The rows already shown
                // and lastChildTime stay as they were, so the next load-more sends the same time
                // again.
                if (notificationsMoreJsonArray != null && notificationsMoreJsonArray.length() > 0) {
                    for (int count = 0; count < notificationsMoreJsonArray.length(); count++) {
                        try {
                            // Each item is appended to the static list. An entry that is not an
                            // object is skipped with a stack trace, so the list can grow by less
                            // than the page length.
                            jsonObjectList.add(notificationsMoreJsonArray.getJSONObject(count));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The container is emptied only after the new items are appended, because the
                    // loop below redraws every accumulated item, not only the new ones. Example: a
                    // first load-more of 10 items gives 10 rows, and a second of 5 rebuilds all
                    // 15.
                    moreNotificationsContainerLL.removeAllViews();
                } else {
                    return;
                }
                if (jsonObjectList.size() > 0) {
                    for (int index = 0; index < jsonObjectList.size(); index++) {
                        try {
                            final JSONObject notificationsObeject = jsonObjectList.get(index);
                            if(notificationsObeject != null) {
                                // Only the last list entry updates childCountFrom and
                                // lastChildTime. With 15 items, index 14 sets childCountFrom to 15
                                // and lastChildTime to that item's datetime, which the next
                                // load-more sends as time.
                                if ((index + 1) == jsonObjectList.size()) {
                                    childCountFrom = index + 1;
                                    lastChildTime = notificationsObeject.getString("datetime");
                                }
                                // A missing key among message, user, photo, datetime, is_new and
                                // id throws into the per-item catch, which skips only this row and
                                // keeps drawing the rest. The values are final so that the click
                                // listener below can capture them.
                                final String message = notificationsObeject.getString("message");
                                final JSONObject userJsonObject = notificationsObeject.getJSONObject("user");
                                final String imagePath = userJsonObject.getString("photo");
                                String time = notificationsObeject.getString("datetime");
                                final String newTime = utilityClass.timeByDateTime(time, "long");
                                final String isNew = notificationsObeject.getString("is_new");
                                // Captured per row, so the request below always sends this row's
                                // own id. The click handler's position check only decides whether
                                // the request runs.
                                final String myNotificationId = notificationsObeject.getString("id");

                                LinearLayout notificationCtrLL = new LinearLayout(activity);
                                LinearLayout.LayoutParams notificationCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                notificationCtrLL.setLayoutParams(notificationCtrLLp);
                                notificationCtrLL.setOrientation(LinearLayout.VERTICAL);
                                notificationCtrLL.setClickable(true);
                                // Rows whose is_new is exactly yes get the light green background.
                                // Any other value keeps the default background.
                                if(isNew.equals("yes")) {
                                    notificationCtrLL.setBackgroundResource(R.color.light_green);
                                }
                                // Adding Click action on Layout to open the notification's target
                                notificationCtrLL.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LinearLayout parent = (LinearLayout) v.getParent();
                                        // (Returns the index) Get index of the subview that was clicked
                                        int childIndex = parent.indexOfChild(v);
                                        for (int i = 0; i < jsonObjectList.size(); i++) {
                                            if (childIndex == i) {
                                                try {
                                                    String notificationId = myNotificationId;
                                                    Log.d("Notification Id", notificationId);
                                                    // A new task for each tap. onPreExecute shows a
                                                    // dialog, doInBackground posts the id, and
                                                    // onPostExecute closes the dialog and routes by the
                                                    // returned type.
                                                    AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
                                                        @Override
                                                        protected void onPreExecute() {
                                                            // This dialog is left with the default cancel
                                                            // behaviour, so the user can dismiss it while the
                                                            // request runs.
                                                            notificationListProgressDialog = new ProgressDialog(activity);
                                                            notificationListProgressDialog.setMessage("Loading....");
                                                            notificationListProgressDialog.show();

                                                        }

                                                        @Override
                                                        protected HttpEntity doInBackground(
                                                                Void... params) {

                                                            // Posts token, notification_id and api_key as a
                                                            // URL-encoded form body to API_BASE followed by
                                                            // user/notification.
                                                            HttpClient httpclient = new DefaultHttpClient();
                                                            HttpPost httppost = new HttpPost(
                                                                    new StringBuilder(UtilityClass.API_BASE)
                                                                            .append("user/notification")
                                                                            .toString());
                                                            try {
                                                                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                                                                        3);
                                                                nameValuePairs
                                                                        .add(new BasicNameValuePair(
                                                                                "token",
                                                                                userToken));
                                                                nameValuePairs
                                                                        .add(new BasicNameValuePair(
                                                                                "notification_id",
                                                                                myNotificationId));
                                                                nameValuePairs
                                                                        .add(new BasicNameValuePair(
                                                                                "api_key",
                                                                                "1234"));

                                                                httppost.setEntity(new UrlEncodedFormEntity(
                                                                        nameValuePairs));

                                                                HttpResponse resp = httpclient
                                                                        .execute(httppost);

                                                                // Returns the response entity as received.
                                                                // onPostExecute reads its content later, on the UI
                                                                // thread.
                                                                return resp.getEntity();
                                                            } catch (ClientProtocolException e) {
                                                                e.printStackTrace();
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Protocol and I/O failures are logged and return
                                                            // null, and onPostExecute then only logs that the
                                                            // entity is null.
                                                            return null;
                                                        }

                                                        @Override
                                                        protected void onPostExecute(
                                                                HttpEntity resEntity) {
                                                            // The dialog is dismissed before the response is
                                                            // examined, so it closes whatever the reply holds.
                                                            notificationListProgressDialog.dismiss();
                                                            notificationListProgressDialog.cancel();
                                                            if (resEntity != null) {
                                                                try {
                                                                    JSONObject responseJsonObject = new JSONObject(
                                                                            EntityUtils.toString(resEntity));
                                                                    String status = responseJsonObject
                                                                            .getString("status");
                                                                    Log.i("status more", status);
                                                                    // Only a status of success leads to routing. Any
                                                                    // other status closes the dialog and does nothing
                                                                    // else.
                                                                    if (status.equals("success")) {
                                                                        JSONObject notificationJsonData = responseJsonObject
                                                                                .getJSONObject("data");
                                                                        String notificationType = notificationJsonData.getString("type");

                                                                        Log.d("notificationType", notificationType);
                                                                        JSONObject notificationTypeJsonObject = notificationJsonData.getJSONObject("data");
                                                                        // Routing by type: trophy passes trophy_id. user
                                                                        // passes user_id as friendId. comment passes
                                                                        // commentId plus this row's user object. match, or
                                                                        // an empty type, passes the nested match_id. bet
                                                                        // chooses a screen from its status. Any other type
                                                                        // opens nothing.
                                                                        if(notificationType.equals("trophy")) {
                                                                            Intent newIntent = new Intent(getBaseContext(), TrophyDetailsActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("trophy_id", notificationTypeJsonObject.getString("trophy_id"));
                                                                            newIntent.putExtras(b);
                                                                            startActivity(newIntent);
                                                                        } else if(notificationType.equals("user")) {
                                                                            String friendId = notificationTypeJsonObject.getString("user_id");
                                                                            Intent newIntent = new Intent(getBaseContext(), FriendProfileActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("friendId", friendId);
                                                                            newIntent.putExtras(b);
                                                                            startActivity(newIntent);
                                                                        } else if(notificationType.equals("comment")) {
                                                                            Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);
                                                                            newIntent.putExtra("HIDE", true);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("ReplyPostActivityCommentId", notificationTypeJsonObject.getString("commentId"));
                                                                            // Carries the notification's own user object,
                                                                            // captured when the row was built and serialized as
                                                                            // a string.
                                                                            b.putString("loginUserJsonObject", userJsonObject.toString());
                                                                            newIntent.putExtras(b);
                                                                            activity.startActivity(newIntent);

                                                                        } else if(notificationType.equals("match") || notificationType.equals("")) {
                                                                            // Sets onPlayBetPage on utilityClass before
                                                                            // NewPlayActivity opens, and passes
                                                                            // fromMatchesPredictBtn as false.
                                                                            utilityClass.onPlayBetPage = true;
                                                                            Log.d("match", "NewPlayActivity");
                                                                            JSONObject matchJsonObject = notificationTypeJsonObject.getJSONObject("match");
                                                                            String matchId = matchJsonObject.getString("match_id");
                                                                            Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("NewPlayActivityMatchId", matchId);
                                                                            b.putBoolean("fromMatchesPredictBtn", false);
                                                                            newIntent.putExtras(b);
                                                                            activity.startActivity(newIntent);
                                                                        } else if(notificationType.equals("bet")) {
                                                                            // bet_status played is checked first and opens the
                                                                            // placed-bet screen with betId, even if status is
                                                                            // won. Otherwise status decides: won or lost opens
                                                                            // the result screen with betId, and open or expired
                                                                            // opens the play-bet screen with bet_id and IsClosed
                                                                            // set to false or true. The first two read betId and
                                                                            // the last two read bet_id.
                                                                            String notificationBetType = notificationTypeJsonObject.getString("bet_status");
                                                                            String statusForBet="";
                                                                            // status is optional. It defaults to an empty
                                                                            // string, which matches none of the status branches,
                                                                            // so such a bet opens nothing unless it was played.
                                                                            if(notificationTypeJsonObject.has("status")) {
                                                                                statusForBet = notificationTypeJsonObject.getString("status");
                                                                            }

                                                                            if(notificationBetType.equals("played")) {
                                                                                Intent newIntent = new Intent(activity.getBaseContext(), ModifiedPlacedBetActivity.class);
                                                                                Bundle b = new Bundle();
                                                                                b.putString("ModifiedPlacedBetActivityId", notificationTypeJsonObject.getString("betId"));
                                                                                newIntent.putExtras(b);
                                                                                activity.startActivity(newIntent);
                                                                            } else if(statusForBet.equals("won") || statusForBet.equals("lost")) {
                                                                                Intent newIntent = new Intent(activity.getBaseContext(), ModifiedResultBetActivity.class);
                                                                                Bundle b = new Bundle();
                                                                                b.putString("ModifiedResultBetActivityId", notificationTypeJsonObject.getString("betId"));
                                                                                newIntent.putExtras(b);
                                                                                activity.startActivity(newIntent);
                                                                            } else if(statusForBet.equals("open")) {
                                                                                Intent newIntent = new Intent(activity, ModifiedPlayBetActivity.class);
                                                                                Bundle b = new Bundle();
                                                                                b.putString("ModifiedPlayBetActivityId", notificationTypeJsonObject.getString("bet_id"));
                                                                                b.putBoolean("ModifiedPlayBetActivityIsClosed", false);
                                                                                newIntent.putExtras(b);
                                                                                activity.startActivity(newIntent);
                                                                            } else if(statusForBet.equals("expired")) {
                                                                                Intent newIntent = new Intent(activity, ModifiedPlayBetActivity.class);
                                                                                Bundle b = new Bundle();
                                                                                b.putString("ModifiedPlayBetActivityId", notificationTypeJsonObject.getString("bet_id"));
                                                                                b.putBoolean("ModifiedPlayBetActivityIsClosed", true);
                                                                                newIntent.putExtras(b);
                                                                                activity.startActivity(newIntent);
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    // Parse, missing-key and start failures are only
                                                                    // logged. The user sees the dialog close and nothing
                                                                    // else.
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                Log.d("resEntity", " is null");
                                                            }
                                                        }
                                                    };
                                                    // Runs with three null arguments, which
                                                    // doInBackground does not read.
                                                    innerTask.execute(null, null, null);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                });
                                // Add notificationMainCtrLL
                                LinearLayout notificationMainCtrLL = new LinearLayout(activity);
                                // Each row nests as follows: the clickable vertical
                                // notificationCtrLL holds the horizontal notificationMainCtrLL and
                                // a separator. The main line holds the details block, made of a
                                // photo box and then the message above the time, followed by a
                                // right-aligned arrow.
                                LinearLayout.LayoutParams notificationMainCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                notificationMainCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                notificationMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                                notificationMainCtrLL.setLayoutParams(notificationMainCtrLLp);
                                notificationMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                // Add notificationDetailsCtrLL
                                LinearLayout notificationDetailsCtrLL = new LinearLayout(activity);
                                LinearLayout.LayoutParams notificationDetailsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                notificationDetailsCtrLL.setLayoutParams(notificationDetailsCtrLLp);
                                notificationDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                // Add imageCtrLL
                                LinearLayout imageCtrLL = new LinearLayout(activity);
                                // The photo box is 40 scaled units square with 3 units of padding
                                // on each side, which leaves roughly 34 for the image. The photo
                                // itself is requested at 25 by 25.
                                LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                imageCtrLL.setLayoutParams(imageCtrLLp);
                                imageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
                                imageCtrLL.setBackgroundResource(R.drawable.user_image_border);
                                imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                // Rounded image view
                                RoundedImageView image = new RoundedImageView(activity);
                                LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                                image.setLayoutParams(imagep);

                                // An empty photo path skips the loader and shows profile_image2x
                                // as the background. Otherwise the path goes to DisplayImage, with
                                // the same drawable as its last argument.
                                if (!imagePath.equals("")) {
                                    imageLoader.DisplayImage(imagePath, image,utilityClass.dynamicScalingForWidth(25),utilityClass.dynamicScalingForWidth(25), R.drawable.profile_image2x);
                                } else {
                                    image.setBackgroundResource(R.drawable.profile_image2x);
                                }
                                imageCtrLL.addView(image);
                                notificationDetailsCtrLL.addView(imageCtrLL);
                                // Add notificationNameAndTime
                                LinearLayout notificationNameAndTime = new LinearLayout(activity);
                                // The text column has a fixed width of 170 scaled units with a
                                // 5-unit left margin, so long messages wrap inside it.
                                LinearLayout.LayoutParams notificationNameAndTimep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(170), LayoutParams.WRAP_CONTENT);
                                notificationNameAndTimep.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                notificationNameAndTime.setOrientation(LinearLayout.VERTICAL);
                                notificationNameAndTime.setLayoutParams(notificationNameAndTimep);
                                // Add notificationNameCtrLL
                                LinearLayout notificationNameCtrLL = new LinearLayout(activity);
                                LinearLayout.LayoutParams notificationNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                notificationNameCtrLL.setOrientation(LinearLayout.VERTICAL);
                                notificationNameCtrLL.setLayoutParams(notificationNameCtrLLp);
                                // Add message text
                                TextView messageTextView = new TextView(activity);
                                LinearLayout.LayoutParams messageTextViewp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                messageTextView.setText(message);
                                messageTextView.setTypeface(font);
                                messageTextView.setTextColor(getResources().getColor(R.color.scoreColor));
                                messageTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

                                // The size is read from a dimension resource, which is already in
                                // pixels, so COMPLEX_UNIT_PX stops setTextSize from scaling it a
                                // second time.
                                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.notification_14));
                                messageTextView.setLayoutParams(messageTextViewp);
                                notificationNameCtrLL.addView(messageTextView);
                                // Now add notificationNameCtrLL to NameAndTime
                                notificationNameAndTime.addView(notificationNameCtrLL);
                                // Add time ago
                                TextView timeAgo = new TextView(activity);
                                LinearLayout.LayoutParams timeAgop = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                // Shows the result of timeByDateTime with the long option, not the
                                // raw datetime string from the server.
                                timeAgo.setText(newTime);
                                timeAgo.setTypeface(font);
                                timeAgo.setTextColor(getResources().getColor(R.color.scoreColor));
                                timeAgo.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
                                timeAgo.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.notification_10));
                                timeAgo.setLayoutParams(timeAgop);
                                notificationNameAndTime.addView(timeAgo);
                                // Now add notificationNameAndTime to notificationDetailsCtrLL
                                notificationDetailsCtrLL.addView(notificationNameAndTime);
                                // Now add notificationDetailsCtrLL to main
                                notificationMainCtrLL.addView(notificationDetailsCtrLL);

                                // Add ImageView after notificationDetailsCtrLL
                                LinearLayout navCtrLL = new LinearLayout(activity);
                                // navCtrLL fills the remaining width and has right gravity, which
                                // places the arrow at the row's right edge.
                                LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                navCtrLL.setGravity(Gravity.RIGHT);
                                navCtrLL.setLayoutParams(navCtrLLp);
                                navCtrLL.setOrientation(LinearLayout.VERTICAL);
                                // Add navigation image
                                ImageView navImg = new ImageView(activity);
                                LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
                                navImg.setLayoutParams(navImgp);
                                navImg.setBackgroundResource(R.drawable.ticker_arrow_right);
                                navCtrLL.addView(navImg);
                                // Now add navCtrLL to main
                                notificationMainCtrLL.addView(navCtrLL);


                                //Finally add notificationMainCtrLL to notificationCtrLL
                                notificationCtrLL.addView(notificationMainCtrLL);
                                // after whole notification ctr, add separator line
                                LinearLayout notificationSepLL = new LinearLayout(activity);
                                // The separator is one scaled unit high and dark grey. It sits
                                // inside the row container, so it is added and removed together
                                // with its row.
                                LinearLayout.LayoutParams notificationSepLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
                                notificationSepLL.setOrientation(LinearLayout.VERTICAL);
                                notificationSepLL.setLayoutParams(notificationSepLLp);
                                notificationSepLL.setBackgroundResource(R.color.dark_grey);
                                notificationCtrLL.addView(notificationSepLL);

                                // Rows are appended in list order, so a row's position in this
                                // container follows its position in jsonObjectList.
                                moreNotificationsContainerLL.addView(notificationCtrLL);
                            }
                        } catch (Exception ex) {
                            // A failure on one item skips only that row, and the loop goes on to
                            // the next entry.
                            ex.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception ex) {
            // Catches the cast and data-key failures described above, so the screen is left
            // unchanged.
            ex.printStackTrace();
        }
    }


    // Calling more items
    public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object> {
        /**
         * Fetches the next page after the last drawn datetime and hands it to
         * appendNotificationsData. This listener is called 5000 ms after the page is drawn, and
         * onScrollChanged passes the activity.
         */
        private OnTaskCompleted moreNewsListener;
        /**
         * Looked up through activity when the task is constructed, so the task can only be built
         * after onCreate has set activity.
         */
        ProgressBar loadingProgressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);

        /**
         * The constructor runs on the caller's thread, which is the UI thread when called from
         * onScrollChanged. The bar is shown and isRequestCompleted is cleared before execute is
         * called.
         */
        public LoadMoreItemsAsyncTask(OnTaskCompleted listener) {
            utilityClass.isRequestCompleted = false;
            loadingProgressBar.setVisibility(View.VISIBLE);
            moreNewsListener = listener;
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * Checks connectivity, then fetches user/notification/more with the time of the last drawn
         * item. serverStatus ends true only when the reply parses within 10000 ms of the start of
         * this method. At 12000 ms it is set false, and appendNotificationsData drops the parsed
         * page.
         */
        @Override
        protected Object doInBackground(Object... params) {
            long startTime = System.currentTimeMillis();
            ConnectionDetector cd = new ConnectionDetector(activity);
            if (cd.isConnectingToInternet()) {
                String[] paramNames = {"token", "api_key", "time"};
                // Spaces in the datetime are replaced by hand before getRequestUrl builds the URL,
                // so a value such as a b is sent as a%20b.
                String[] paramValues = {userToken, "1234", lastChildTime.replaceAll(" ", "%20")};
                String urlType = "user/notification/more";
                urlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
                // A blocking read on the task's background thread. A reply that is not a JSON
                // object makes the constructor below throw JSONException.
                String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
                try {
                    JSONObject buzzJsonObject = new JSONObject(buzzJsonString);
                    Long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime < 10000) {
                        serverStatus = true;
                    } else {
                        serverStatus = false;
                    }
                    return buzzJsonObject;
                } catch (JSONException e) {
                    // On a parse failure serverStatus is not touched here, and the params array is
                    // returned instead of a JSONObject.
                    e.printStackTrace();
                }
            } else {
                // With no connection the flag is false, so onPostExecute draws nothing but still
                // schedules the completion.
                serverStatus = false;
            }
            return params;
        }

        /**
         * Draws on the UI thread, then waits 5000 ms before telling the listener, which hides the
         * bar and re-enables requests. During that wait, scroll callbacks cannot start another
         * load-more, even if the page was empty.
         */
        @Override
        protected void onPostExecute(Object result) {
            // call function to add more items in our old array
            appendNotificationsData(result);
            // The Handler is created on the UI thread here, so the posted runnable also runs on
            // the UI thread.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    moreNewsListener.onTaskCompleted(loadingProgressBar);
                }
            };
            handler.postDelayed(r, 5000);
        }
    }

    /**
     * Loads the first page, and every refreshed page, into notificationsListLL. Its rows look up
     * their ids in notificationsJsonDataArray by position and guard against repeated taps. Unlike
     * the load-more task, it draws straight from the parsed page rather than from an accumulated
     * list.
     */
    @SuppressWarnings("deprecation")

    class NotificationsListActivityAsyncTask extends AsyncTask<Object, Void, Object> {
        private OnTaskCompleted notificationsListener;
        /**
         * Looked up through activity at construction. The constructor shows it at once, and
         * onTaskCompleted hides it.
         */
        ProgressBar notificationsProgressBar = (ProgressBar) activity.findViewById(R.id.loading_time_progress_bar);

        public NotificationsListActivityAsyncTask(OnTaskCompleted listener) {
            notificationsProgressBar.setVisibility(View.VISIBLE);
            notificationsListener = listener;
        }

        /**
         * Rebuilds the back button in the title bar before each load. Existing children are
         * removed first, so a refresh does not add a second arrow. Tapping the button finishes the
         * activity, the same as the back key.
         */
        protected void onPreExecute() {
            LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
            backBtnCtrLL.removeAllViews();
            backBtnCtrLL.setClickable(true);
            ImageView backImage = new ImageView(activity);
            LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
        /**
         * Reads the token again so that a changed token is used, then fetches
         * user/notification/all with is_refresh and last_id as they are when this runs. On the
         * first load both are empty. After a refresh they are yes and the previous page's first
         * id. serverStatus follows the same 10000 ms rule as in the load-more task.
         */
        @Override
        protected Object doInBackground(Object... noparams) {
            // call server to get notifications
            long startTime = System.currentTimeMillis();
            ConnectionDetector cd = new ConnectionDetector(activity);
            if (cd.isConnectingToInternet()) {
                userToken = utilityClass.getToken();
                String[] paramNames = {"token", "api_key", "is_refresh", "last_id"};
                String[] paramValues = {userToken, "1234", isRefresh, lastId};
                String type = "user/notification/all";
                urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
                notificationsJsonString = JsonParserUtility.readJsonData(urlPath);
                try {
                    JSONObject notificationsJsonObject = new JSONObject(notificationsJsonString);
                    Long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime < 10000) {
                        serverStatus = true;
                    } else {
                        serverStatus = false;
                    }
                    return notificationsJsonObject;
                } catch (JSONException e) {
                    // A parse failure leaves serverStatus unchanged, and the params array is
                    // returned.
                    e.printStackTrace();
                }
            } else
                serverStatus = false;
            return noparams;
        }

        // add page data dynamically
        protected void onPostExecute(Object result) {
            // Consumes serverStatus, clears the load-more list, and on status success builds one
            // row per item into notificationsListLL. The last item's datetime becomes
            // lastChildTime for load-more, and the first item's id becomes lastId for the next
            // refresh. With a page of 20, index 19 sets lastChildTime and index 0 sets lastId.
            try {
                if(serverStatus){
                    serverStatus = false;
                    // The load-more list starts over with each first or refreshed page, because
                    // its rows live in the other container.
                    jsonObjectList.clear();
                    final JSONObject notificationsJsonObject = (JSONObject) result;
                    String status = notificationsJsonObject.getString("status");
                    // Any status other than success draws nothing, but the delayed completion
                    // below still runs.
                    if(status.equals("success")) {
                        // Get all notifications
                        notificationsJsonDataArray = notificationsJsonObject.getJSONArray("data");
                        for(int i=0;i<notificationsJsonDataArray.length();i++) {
                            final JSONObject notificationDataObj = notificationsJsonDataArray.getJSONObject(i);
                            if ((i + 1) == notificationsJsonDataArray.length()) {
                                lastChildTime = notificationDataObj.getString("datetime");
                            }
                            if(i==0) {
                                lastId = notificationDataObj.getString("id");
                            }
                            // There is no per-item catch here. A missing key in any item throws to
                            // the outer catch, which stops drawing the rest of the page, and
                            // lastChildTime then keeps its earlier value unless the last item was
                            // reached.
                            final String message = notificationDataObj.getString("message");
                            final JSONObject userJsonObject = notificationDataObj.getJSONObject("user");
                            final String imagePath = userJsonObject.getString("photo");
                            String time = notificationDataObj.getString("datetime");
                            final String newTime = utilityClass.timeByDateTime(time, "long");
                            final String isNew = notificationDataObj.getString("is_new");

                            LinearLayout notificationCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams notificationCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            notificationCtrLL.setLayoutParams(notificationCtrLLp);
                            notificationCtrLL.setOrientation(LinearLayout.VERTICAL);
                            notificationCtrLL.setClickable(true);
                            if(isNew.equals("yes")) {
                                notificationCtrLL.setBackgroundResource(R.color.light_green);
                            }
                            // Adding Click action on Layout to open the notification's target
                            notificationCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tapped row's position in notificationsListLL is used as
                                    // an index into notificationsJsonDataArray. This works because
                                    // rows are added in array order and the container holds
                                    // nothing else.
                                    LinearLayout parent = (LinearLayout) v.getParent();
                                    // (Returns the index) Get index of the subview that was clicked
                                    int childIndex = parent.indexOfChild(v);
                                    Log.d("childIndex", childIndex+"");
                                    for (int i = 0; i < notificationsJsonDataArray.length(); i++) {
                                        if (childIndex == i) {
                                            try {
                                                // The row stays unclickable until 1000 ms after the
                                                // response arrives, so repeated taps cannot start
                                                // several requests for the same row.
                                                v.setClickable(false);
                                                JSONObject notificationObj = notificationsJsonDataArray.getJSONObject(i);
                                                String notificationId = notificationObj.getString("id");
                                                AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
                                                    @Override
                                                    protected void onPreExecute() {
                                                        notificationListProgressDialog = new ProgressDialog(activity);
                                                        notificationListProgressDialog.setMessage("Loading....");
                                                        // The dialog cannot be closed by the back key or by
                                                        // touching outside it, so it stays until the request
                                                        // returns.
                                                        notificationListProgressDialog.setCancelable(false);
                                                        notificationListProgressDialog.setCanceledOnTouchOutside(false);
                                                        notificationListProgressDialog.show();

                                                    }

                                                    @Override
                                                    protected HttpEntity doInBackground(Void... params) {

                                                        HttpClient httpclient = new DefaultHttpClient();
                                                        HttpPost httppost = new HttpPost(new StringBuilder(UtilityClass.API_BASE)
                                                                .append("user/notification")
                                                                .toString());
                                                        try {
                                                            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                                                            nameValuePairs.add(new BasicNameValuePair("token", userToken));
                                                            nameValuePairs.add(new BasicNameValuePair("notification_id", notificationId));
                                                            nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));

                                                            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                                                            HttpResponse resp = httpclient.execute(httppost);

                                                            HttpEntity entity = resp.getEntity();
                                                            // The entity is buffered into memory before the
                                                            // finally block shuts down the connection manager,
                                                            // since its stream could not be read in
                                                            // onPostExecute after shutdown. A null entity is
                                                            // passed on as null.
                                                            return entity != null ? new BufferedHttpEntity(entity) : null;

                                                        } catch (ClientProtocolException e) {
                                                            e.printStackTrace();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        } finally {
                                                            // Runs on every path out of the try, including
                                                            // success and both exception types.
                                                            httpclient.getConnectionManager().shutdown();
                                                        }
                                                        return null;
                                                    }
                                                    @Override
                                                    protected void onPostExecute(HttpEntity resEntity) {
                                                        notificationListProgressDialog.dismiss();
                                                        notificationListProgressDialog.cancel();
                                                        // Created on the UI thread, so re-enabling the row
                                                        // also happens on the UI thread, 1000 ms after the
                                                        // response.
                                                        Handler handler = new Handler();
                                                        Runnable r = new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                v.setClickable(true);
                                                            }
                                                        };
                                                        handler.postDelayed(r, 1000);

                                                        // A null entity only closes the dialog and
                                                        // re-enables the row. No toast is shown in that
                                                        // case.
                                                        if (resEntity != null) {
                                                            try {
                                                                JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
                                                                String status = responseJsonObject.getString("status");
                                                                if(status.equals("success")) {
                                                                    JSONObject notificationJsonData = responseJsonObject.getJSONObject("data");
                                                                    String notificationType = notificationJsonData.getString("type");
                                                                    Log.d("notificationType", notificationType);
                                                                    JSONObject notificationTypeJsonObject = notificationJsonData.getJSONObject("data");
                                                                    // Routes by type exactly as the load-more rows do:
                                                                    // the same screens, extras and bet status rules.
                                                                    if(notificationType.equals("trophy")) {
                                                                        Intent newIntent = new Intent(getBaseContext(), TrophyDetailsActivity.class);
                                                                        Bundle b = new Bundle();
                                                                        b.putString("trophy_id", notificationTypeJsonObject.getString("trophy_id"));
                                                                        newIntent.putExtras(b);
                                                                        startActivity(newIntent);
                                                                    } else if(notificationType.equals("user")) {
                                                                        String friendId = notificationTypeJsonObject.getString("user_id");
                                                                        Intent newIntent = new Intent(getBaseContext(), FriendProfileActivity.class);
                                                                        Bundle b = new Bundle();
                                                                        b.putString("friendId", friendId);
                                                                        newIntent.putExtras(b);
                                                                        startActivity(newIntent);
                                                                    } else if(notificationType.equals("comment")) {
                                                                        Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);
                                                                        newIntent.putExtra("HIDE", true);
                                                                        Bundle b = new Bundle();
                                                                        b.putString("ReplyPostActivityCommentId", notificationTypeJsonObject.getString("commentId"));
                                                                        // The user object of this row as drawn, captured
                                                                        // when the row was built.
                                                                        b.putString("loginUserJsonObject", userJsonObject.toString());
                                                                        newIntent.putExtras(b);
                                                                        activity.startActivity(newIntent);

                                                                    } else if(notificationType.equals("match") || notificationType.equals("")) {
                                                                        utilityClass.onPlayBetPage = true;

                                                                        Log.d("match", "NewPlayActivity");
                                                                        JSONObject matchJsonObject = notificationTypeJsonObject.getJSONObject("match");
                                                                        String matchId = matchJsonObject.getString("match_id");
                                                                        Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
                                                                        Bundle b = new Bundle();
                                                                        b.putString("NewPlayActivityMatchId", matchId);
                                                                        b.putBoolean("fromMatchesPredictBtn", false);
                                                                        newIntent.putExtras(b);
                                                                        activity.startActivity(newIntent);
                                                                    } else if(notificationType.equals("bet")) {
                                                                        Log.d("notificationType 2", notificationType);
                                                                        String notificationBetType = notificationTypeJsonObject.getString("bet_status");
                                                                        Log.d("Notification", "Bet status: "+notificationBetType);
                                                                        String statusForBet="";
                                                                        if(notificationTypeJsonObject.has("status")) {
                                                                            statusForBet = notificationTypeJsonObject.getString("status");
                                                                        }

                                                                        if(notificationBetType.equals("played")) {
                                                                            Intent newIntent = new Intent(activity.getBaseContext(), ModifiedPlacedBetActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("ModifiedPlacedBetActivityId", notificationTypeJsonObject.getString("betId"));
                                                                            newIntent.putExtras(b);
                                                                            activity.startActivity(newIntent);
                                                                        } else if(statusForBet.equals("won") || statusForBet.equals("lost")) {
                                                                            Intent newIntent = new Intent(activity.getBaseContext(), ModifiedResultBetActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("ModifiedResultBetActivityId", notificationTypeJsonObject.getString("betId"));
                                                                            newIntent.putExtras(b);
                                                                            activity.startActivity(newIntent);
                                                                        } else if(statusForBet.equals("open")) {
                                                                            Intent newIntent = new Intent(activity, ModifiedPlayBetActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("ModifiedPlayBetActivityId", notificationTypeJsonObject.getString("bet_id"));
                                                                            b.putBoolean("ModifiedPlayBetActivityIsClosed", false);
                                                                            newIntent.putExtras(b);
                                                                            activity.startActivity(newIntent);
                                                                        } else if(statusForBet.equals("expired")) {
                                                                            Intent newIntent = new Intent(activity, ModifiedPlayBetActivity.class);
                                                                            Bundle b = new Bundle();
                                                                            b.putString("ModifiedPlayBetActivityId", notificationTypeJsonObject.getString("bet_id"));
                                                                            b.putBoolean("ModifiedPlayBetActivityIsClosed", true);
                                                                            newIntent.putExtras(b);
                                                                            activity.startActivity(newIntent);
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                // Any failure while parsing or routing is logged and
                                                                // also shown as a short toast, whereas the load-more
                                                                // rows only log.
                                                                Toast.makeText(activity, "Unable to open this notification", Toast.LENGTH_SHORT).show();
                                                            }

                                                        }
                                                    }
                                                };
                                                // Runs with three null arguments, which
                                                // doInBackground does not read.
                                                innerTask.execute(null, null, null);

                                            } catch (Exception e) {
                                                // Failures reading the row's entry or id from the
                                                // array are logged here.
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                            // Add notificationMainCtrLL
                            LinearLayout notificationMainCtrLL = new LinearLayout(activity);
                            // The row layout from here on is built the same way as the load-more
                            // rows.
                            LinearLayout.LayoutParams notificationMainCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            notificationMainCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                            notificationMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                            notificationMainCtrLL.setLayoutParams(notificationMainCtrLLp);
                            notificationMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            // Add notificationDetailsCtrLL
                            LinearLayout notificationDetailsCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams notificationDetailsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            notificationDetailsCtrLL.setLayoutParams(notificationDetailsCtrLLp);
                            notificationDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            // Add imageCtrLL
                            LinearLayout imageCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            imageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
                            imageCtrLL.setBackgroundResource(R.drawable.user_image_border);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            // Rounded image view
                            RoundedImageView image = new RoundedImageView(activity);
                            LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                            image.setLayoutParams(imagep);

                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, image,utilityClass.dynamicScalingForWidth(25),utilityClass.dynamicScalingForWidth(25), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            notificationDetailsCtrLL.addView(imageCtrLL);
                            // Add notificationNameAndTime
                            LinearLayout notificationNameAndTime = new LinearLayout(activity);
                            LinearLayout.LayoutParams notificationNameAndTimep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(170), LayoutParams.WRAP_CONTENT);
                            notificationNameAndTimep.leftMargin = utilityClass.dynamicScalingForWidth(5);
                            notificationNameAndTime.setOrientation(LinearLayout.VERTICAL);
                            notificationNameAndTime.setLayoutParams(notificationNameAndTimep);
                            // Add notificationNameCtrLL
                            LinearLayout notificationNameCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams notificationNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            notificationNameCtrLL.setOrientation(LinearLayout.VERTICAL);
                            notificationNameCtrLL.setLayoutParams(notificationNameCtrLLp);
                            // Add message text
                            TextView messageTextView = new TextView(activity);
                            LinearLayout.LayoutParams messageTextViewp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            messageTextView.setText(message);
                            messageTextView.setTypeface(font);
                            messageTextView.setTextColor(getResources().getColor(R.color.scoreColor));
                            messageTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

                            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.notification_14));
                            messageTextView.setLayoutParams(messageTextViewp);
                            notificationNameCtrLL.addView(messageTextView);
                            // Now add notificationNameCtrLL to NameAndTime
                            notificationNameAndTime.addView(notificationNameCtrLL);
                            // Add time ago
                            TextView timeAgo = new TextView(activity);
                            LinearLayout.LayoutParams timeAgop = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            timeAgo.setText(newTime);
                            timeAgo.setTypeface(font);
                            timeAgo.setTextColor(getResources().getColor(R.color.scoreColor));
                            timeAgo.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
                            timeAgo.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.notification_10));
                            timeAgo.setLayoutParams(timeAgop);
                            notificationNameAndTime.addView(timeAgo);
                            // Now add notificationNameAndTime to notificationDetailsCtrLL
                            notificationDetailsCtrLL.addView(notificationNameAndTime);
                            // Now add notificationDetailsCtrLL to main
                            notificationMainCtrLL.addView(notificationDetailsCtrLL);

                            // Add ImageView after notificationDetailsCtrLL
                            LinearLayout navCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            navCtrLL.setGravity(Gravity.RIGHT);
                            navCtrLL.setLayoutParams(navCtrLLp);
                            navCtrLL.setOrientation(LinearLayout.VERTICAL);
                            // Add navigation image
                            ImageView navImg = new ImageView(activity);
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.ticker_arrow_right);
                            navCtrLL.addView(navImg);
                            // Now add navCtrLL to main
                            notificationMainCtrLL.addView(navCtrLL);


                            //Finally add notificationMainCtrLL to notificationCtrLL
                            notificationCtrLL.addView(notificationMainCtrLL);
                            // after whole notification ctr, add separator line
                            LinearLayout notificationSepLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams notificationSepLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
                            notificationSepLL.setOrientation(LinearLayout.VERTICAL);
                            notificationSepLL.setLayoutParams(notificationSepLLp);
                            notificationSepLL.setBackgroundResource(R.color.dark_grey);
                            notificationCtrLL.addView(notificationSepLL);

                            // Rows go into notificationsListLL in array order, which the position
                            // lookup in the click handler depends on.
                            notificationsListLL.addView(notificationCtrLL);
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception while drawing ends up here. Rows already added stay on screen, and
                // the completion below is still posted.
                ex.printStackTrace();
            }

            // 5000 ms after drawing, the list is made visible and the listener hides the bar and
            // sets isRequestCompleted true. Refresh and load-more stay blocked during that time.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // The list is made visible here even when no rows were drawn.
                    notificationsListLL.setVisibility(View.VISIBLE);
                    notificationsListener.onTaskCompleted(notificationsProgressBar);
                }
            };
            handler.postDelayed(r, 5000);
        }
    }
}
