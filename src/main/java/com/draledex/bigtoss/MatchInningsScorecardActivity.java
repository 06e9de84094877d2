/*
 * Shows the scorecard of one innings of a match. onCreate reads the match id and innings from the
 * intent, builds the request URL, sets up the optional ad area, the title bar and a refresh icon,
 * then starts a load. Each load is a new MatchInningsScorecardAsyncTask: onPreExecute shows the
 * progress bar and empties the batting, bowling and fall-of-wickets containers; doInBackground
 * fetches and parses the JSON on a worker thread; onPostExecute fills the sponsor banner, title,
 * extras and totals lines, column headings, and one row per batsman, bowler and fallen wicket. The
 * task reads the activity's fields (urlPath, fonts, utilityClass, containers) as shared state, so
 * onCreate must have run before any task starts. The refresh icon starts another task, which
 * repeats the same path.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle callbacks set up the screen and start or stop analytics, while all network and
 * row-building work happens in the inner task. Every field the task reads is set in onCreate,
 * except the three row containers, which onPreExecute assigns.
 */
public class MatchInningsScorecardActivity extends Activity {

  /**
   * Created first in onCreate. The token, the request URL, every scaled size and the analytics
   * calls go through it, so onStart and onStop depend on onCreate having set it, which the Android
   * lifecycle ensures.
   */
  private ModifiedUtilityClass utilityClass;
  /**
   * Bold and regular faces loaded from assets in onCreate. The task uses the bold one for titles,
   * headings and player names, and the regular one for figures and dismissal text.
   */
  private Typeface fontBold;
  private Typeface font;
  /**
   * Read once in onCreate and placed in the request URL as the token parameter. A refresh reuses
   * the same URL and does not read the token again.
   */
  private String userToken;
  /**
   * Same object as this, kept so the anonymous listeners and the inner task can pass the activity
   * as a context and call its methods.
   */
  private Activity activity;
  /**
   * Sponsor banner view. onCreate sizes it, and each successful load sets its image and its click
   * target.
   */
  private ImageView Add_server_image;
  /**
   * These three containers are assigned in onPreExecute rather than onCreate, so they stay null
   * until the first task has started.
   */
  private LinearLayout battingTeamCtrLL;
  private LinearLayout bowlingTeamCtrLL;
  private LinearLayout fallOfWicketsMainCtrLL;
  /**
   * Used here only to load the sponsor banner image.
   */
  private ImageLoader imageLoader;
  private RelativeLayout adRelativeLayout;
  /**
   * Top bar container; onCreate empties it and then adds the refresh icon.
   */
  private LinearLayout topTabsCtrLL;
  /**
   * Static, so this value and innings are shared by every instance of this activity, and the last
   * onCreate to run overwrites them. urlPath is built from them at that moment and kept per
   * instance.
   */
  static String matchId;
  static String innings;
  static ProgressDialog matchInningsScorecardProgressDialog;
  /**
   * Built in onCreate from the intent's match id and innings, then read by doInBackground. Each
   * instance of this screen keeps its own.
   */
  private String urlPath="";

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Paired with onStop: analytics start here and stop there each time the screen becomes visible
   * or hidden. The screen name passed matches the request type used in onCreate.
   */
  protected void onStart() {
    super.onStart();
    utilityClass.onStartAnalyticsServerCall("google", "flurry",
        "Match/Innings/Scorecards", activity, "activity");
  }

  @Override
  protected void onStop() {
    super.onStop();
    utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
  }

  /**
   * Adds a square refresh icon, 15 scaled units on each side, to the top bar. The icon gets the id
   * R.id.refresh, which is how onCreate finds it afterwards to attach the click listener, so this
   * must run before that lookup.
   */
  public void addRefreshButtonOnTopBar() {
    ImageView refreshImg = new ImageView(activity);
    LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
        utilityClass.dynamicScalingForWidth(15),
        utilityClass.dynamicScalingForWidth(15));

    refreshImg.setClickable(true);
    refreshImg.setId(R.id.refresh);
    refreshImg.setLayoutParams(refreshImgp);
    refreshImg.setBackgroundResource(R.drawable.refresh_icon);
    topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));

  }

  @Override
  public void onBackPressed() {
    // Ends the activity directly and does not call the superclass.
    Log.i(" TAG..", "onBackPressed Called");
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to come before setContentView, because Android refuses window
    // features once content is set. The custom title layout itself is supplied later by
    // setFeatureInt.
    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    setContentView(R.layout.fullscore_card_layout);
    // Must exist before getToken and before every scaling call below.
    utilityClass = new ModifiedUtilityClass(MatchInningsScorecardActivity.this);
    imageLoader = new ImageLoader(this.getApplicationContext(),
        MatchInningsScorecardActivity.this);
    userToken = utilityClass.getToken();
    activity = this;
    // getExtras returns null when the intent carries no extras, and the next line would then throw
    // NullPointerException. Callers must put both keys into the intent.
    Bundle b = getIntent().getExtras();
    matchId = b.getString("MatchInningsScorecardActivityMatchId");
    innings = b.getString("MatchInningsScorecardActivityInnings");
    // Names and values are paired by position, so the two arrays must keep the same length and
    // order. The match id and innings come from the static fields just set.
    String[] paramNames = { "token", "api_key", "match_id", "innings" };
    String[] paramValues = { userToken, "YOUR_API_KEY", matchId,innings};
    String type = "match/innings/scorecard";
    urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

    adRelativeLayout = (RelativeLayout) activity
        .findViewById(R.id.adBannerRelativeLayout);
    // Ads show only when the preference is exactly "yes". A missing preference reads as the
    // default "", which takes the else branch and hides the ad area with GONE so it takes no
    // space.
    String showAd = PreferenceManager.getDefaultSharedPreferences(activity)
        .getString("show_ads", "");
    if (showAd.equals("yes")) {
      // The ad view is looked up and asked for an ad only in this branch, so no ad request is made
      // when ads are off.
      MMAdView adView = (MMAdView) findViewById(R.id.adView);
      adView.setApid("YOUR_MM_APID");
      MMRequest request = new MMRequest();
      adView.setMMRequest(request);
      adView.setId(MMSDK.getDefaultAdId());
      adView.getAd();
      adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
      adRelativeLayout.setVisibility(View.VISIBLE);

    } else {
      adRelativeLayout.setVisibility(View.GONE);

    }
    // Fills the custom title requested before setContentView; the task later finds
    // window_title_txt inside this layout.
    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
        R.layout.window_titlebar);
    fontBold = Typeface.createFromAsset(activity.getAssets(),
        "fonts/DroidSans-Bold.ttf");
    font = Typeface
        .createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");

    /*--------------Adding sponsor banner--------------*/
    Add_server_image = (ImageView) findViewById(R.id.add_image_view);
    // Full width and 29 scaled units high, the same height later passed to the image loader for
    // the banner.
    LinearLayout.LayoutParams Add_server_imagep = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(29));
    Add_server_image.setLayoutParams(Add_server_imagep);
    topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
    // Emptied first so the top bar holds only the refresh icon added next.
    topTabsCtrLL.removeAllViews();
    addRefreshButtonOnTopBar();

    // Found by the id set in addRefreshButtonOnTopBar. Each click creates a new task because an
    // AsyncTask instance can execute only once, so quick repeated clicks can run several loads at
    // the same time.
    ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.refresh);
    refreshImageBtn.setOnClickListener(new OnClickListener() {
      public void onClick(View view) {
        new MatchInningsScorecardAsyncTask().execute();
      }
    });

    // ----------------------to set margin for batting_team main
    // container--------------------//
    LinearLayout battingTeamMainCtrLL = (LinearLayout) findViewById(R.id.batting_teams_main_ctr);
    LinearLayout.LayoutParams battingTeamMainCtrLLp = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The batting and bowling main containers get a 1 unit margin on the left, top and right and
    // 10 below, which leaves a gap before the next section. The fall-of-wickets container gets 1
    // on every side.
    battingTeamMainCtrLLp.setMargins(
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(10));
    battingTeamMainCtrLL.setLayoutParams(battingTeamMainCtrLLp);

    // ----------------------to set margin for bowling_team main
    // container--------------------//
    LinearLayout bowlingTeamMainCtrLL = (LinearLayout) findViewById(R.id.bowling_teams_main_ctr);
    LinearLayout.LayoutParams bowlingTeamMainCtrLLp = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    bowlingTeamMainCtrLLp.setMargins(
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(10));
    bowlingTeamMainCtrLL.setLayoutParams(bowlingTeamMainCtrLLp);

    // ----------------------to set margin for fallOfWickets
    // main container--------------------//
    LinearLayout fallWicketsMainCtrLL = (LinearLayout) findViewById(R.id.fall_wickets_main_ctr);
    LinearLayout.LayoutParams fallWicketsMainCtrLLp = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    fallWicketsMainCtrLLp.setMargins(
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1),
        utilityClass.dynamicScalingForWidth(1));
    fallWicketsMainCtrLL.setLayoutParams(fallWicketsMainCtrLLp);

    // Loads the scorecard of the selected innings and builds its views.
	new MatchInningsScorecardAsyncTask().execute();

  }

  /**
   * Loads and renders one scorecard; a new instance is created for each load. It is an inner
   * class, so it reads the activity's fields directly. Its result type is Object because
   * doInBackground returns either the parsed JSONObject or the params array, and serverStatus
   * tells onPostExecute which one it got.
   */
  class MatchInningsScorecardAsyncTask extends
      AsyncTask<Object, Void, Object> {
    /**
     * Looked up when the task is constructed. Both places that create a task run on the UI thread
     * after setContentView, so the view exists.
     */
    ProgressBar matchesProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);
    /**
     * This task's own flag, written from the background thread. onPostExecute clears it after
     * reading it.
     */
    private boolean serverStatus;

    /**
     * Runs on the UI thread before doInBackground. The back button is rebuilt on every load:
     * removeAllViews keeps repeated loads from stacking back icons, and its listener finishes the
     * activity.
     */
    protected void onPreExecute() {
      matchesProgressBar.setVisibility(View.VISIBLE);
      LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
      backBtnCtrLL.removeAllViews();
      backBtnCtrLL.setClickable(true);
      ImageView backImage = new ImageView(activity);
      LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      backImage.setBackgroundResource(R.drawable.back_btn);
      backImage.setLayoutParams(backImagep);
      backBtnCtrLL.addView(backImage);

      backBtnCtrLL.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
          finish();
        }
      });
      // These assignments are what first set the three container fields that onPostExecute fills.
      // Clearing them here empties the sections while the load runs.
      battingTeamCtrLL = (LinearLayout) findViewById(R.id.batting_teams_ctr);
      battingTeamCtrLL.removeAllViews();
      bowlingTeamCtrLL = (LinearLayout) findViewById(R.id.bowling_teams_ctr);
      bowlingTeamCtrLL.removeAllViews();
      fallOfWicketsMainCtrLL = (LinearLayout) findViewById(R.id.fall_of_wickets_ctr);
      fallOfWicketsMainCtrLL.removeAllViews();

    }

    /**
     * Runs on a worker thread and touches no views. It reports success only when the device is
     * connected, the response parses as a JSON object, and the whole check, fetch and parse take
     * under 10000 ms.
     */
    protected Object doInBackground(Object... params) {
      // The timer starts before the connection check, so the check, the download and the parse all
      // count toward the limit.
      long startTime = System.currentTimeMillis();
      Object o;
      ConnectionDetector cd = new ConnectionDetector(activity);

      if (cd.isConnectingToInternet()) {
        // Uses the URL built in onCreate; every load of this screen requests the same address.
        String scorecardJsonString = JsonParserUtility.readJsonData(urlPath);
        try {
          o = new JSONObject(scorecardJsonString);
          Long elapsedTime = System.currentTimeMillis() - startTime;
          // For example, 4000 ms elapsed sets serverStatus true and the object is used. 12000 ms
          // sets it false, so onPostExecute ignores the parsed object and the containers emptied
          // in onPreExecute stay empty.
          if (elapsedTime < 10000L) {
            serverStatus = true;
          } else {
            serverStatus = false;

          }
          return o;
        } catch (JSONException e) {
          // After a parse failure serverStatus keeps its initial false, because each task is a new
          // instance, and control falls through to return params.
          e.printStackTrace();
        }
      } else {
        serverStatus = false;
      }
      // Reached when there is no connection or the parse failed. The returned array is not read,
      // because serverStatus is false in both cases.
      return params;
    }

    /**
     * Runs on the UI thread. The progress bar is hidden in every case, and views are rebuilt only
     * when serverStatus is true. An exception thrown during the build outside the per-row blocks,
     * such as JSONException for a missing key or NumberFormatException for a non-numeric total, is
     * caught at the end and stops the build at that point.
     */
    protected void onPostExecute(Object result) {
      matchesProgressBar.setVisibility(View.INVISIBLE);

      try {
        if (serverStatus) {
          // Reset as soon as it is read, so this task's flag is false again afterwards.
          serverStatus = false;
          // Cleared again here, so overlapping loads leave only the rows of the last one.
          battingTeamCtrLL.removeAllViews();
          bowlingTeamCtrLL.removeAllViews();
          fallOfWicketsMainCtrLL.removeAllViews();
          // The cast holds because serverStatus is true only on the path where doInBackground
          // returned a JSONObject.
          JSONObject scorecardJsonObject = (JSONObject) result;
          JSONObject scorecardJsonDataObject = scorecardJsonObject
              .getJSONObject("data");
          // Every key read with getJSONObject or getString before the row loops is required. A
          // missing one throws and ends the build before any rows are added.
          JSONObject sponsor = scorecardJsonDataObject
              .getJSONObject("sponsor");
          String ad_banner = sponsor.getString("ad_banner");
          final String adBannerUrl = sponsor.getString("url");

          // An empty banner address shows the placeholder drawable and does not ask the image
          // loader. Otherwise the loader gets a target size of 240 by 29 scaled units, with the
          // same placeholder.
          if (!ad_banner.equals("")) {
            imageLoader.DisplayImage(ad_banner, Add_server_image,
                utilityClass.dynamicScalingForWidth(240),
                utilityClass.dynamicScalingForWidth(29),
                R.drawable.placeholder_sponsor_adbanner);
          } else {
            Add_server_image
                .setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
          }
          Add_server_image.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
              // A click opens the sponsor's url in WebViewActivity with a blank title, not marked
              // as news, and without the bottom container.
              Intent newIntent = new Intent(
                  activity.getBaseContext(), WebViewActivity.class);
              Bundle b = new Bundle();
              b.putString("webViewTitle", " ");
              b.putString("webUrl", adBannerUrl);
              b.putBoolean("isFromNews", false);
              b.putBoolean("isBottomCtrNeeded", false);
              newIntent.putExtras(b);
              // The banner becomes unclickable for 1000 ms so a quick double tap cannot open two
              // web view screens. The Runnable posted on a Handler of this thread makes it
              // clickable again.
              v.setClickable(false);
              final Handler handler = new Handler();
              final Runnable r = new Runnable() {
                public void run() {
                  v.setClickable(true);
                }
              };

              handler.postDelayed(r, 1000);
              activity.startActivity(newIntent);
            }
          });
          JSONObject teamJsonObject = scorecardJsonDataObject
              .getJSONObject("team");
          teamJsonObject.getString("photo");
          String name = teamJsonObject.getString("name");

          TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
          // Only the literal is upper-cased. A team named "Lions" gives the title "Lions
          // SCORECARD", while battingTeamScore further down shows the whole name upper-cased as
          // "LIONS".
          windowTitleText.setText(name + " Scorecard".toUpperCase());
          windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
              .getDimension(R.dimen.Head_name));
          windowTitleText.setTypeface(fontBold);
          windowTitleText
              .setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
          windowTitleText.setTextColor(getResources().getColor(R.color.white));

          JSONObject teamScorecardJsonObject = scorecardJsonDataObject
              .getJSONObject("scorecard");

          // The totals stay as strings. Only totalruns and totalovers are parsed, for the run rate
          // below.
          String totalRuns = teamScorecardJsonObject.getString("totalruns");

          // batting team data
          String totalWickets = teamScorecardJsonObject
              .getString("totalwickets");
          String totalOvers = teamScorecardJsonObject.getString("totalovers");

          // Batting players are nested under batteam and bowling players under bowlteam, while
          // fallofwickets is an array directly inside scorecard.
          JSONArray playersJsonArray = teamScorecardJsonObject.getJSONObject(
              "batteam").getJSONArray("players");

          // bowling team data
          JSONObject bowlingTeamJsonObject = teamScorecardJsonObject
              .getJSONObject("bowlteam");
          JSONObject extrasJsonObject = teamScorecardJsonObject
              .getJSONObject("extras");
          JSONArray fallOfWicketsJsonArray = teamScorecardJsonObject
              .getJSONArray("fallofwickets");

          // All five extras values must be present. With total 12, byes 4, wides 5, no-balls 1 and
          // leg byes 2, the two lines read "Extras(12): " and " B- 4, W- 5, NB- 1, LB- 2".
          String extrasTotal = extrasJsonObject.getString("total");
          String extrasByes = extrasJsonObject.getString("byes");
          String extrasWides = extrasJsonObject.getString("wides");
          String extrasNoballs = extrasJsonObject.getString("noballs");
          String extrasLegbyes = extrasJsonObject.getString("legbyes");

          JSONArray bowlingPlayersTeamJsonArray = bowlingTeamJsonObject
              .getJSONArray("players");

          // The flag view is only resized and given margins here; its picture is not set in this
          // method.
          ImageView flagImage = (ImageView) findViewById(R.id.flag_img);

          LinearLayout.LayoutParams flagImagep = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(12),
              utilityClass.dynamicScalingForWidth(12));
          flagImagep
              .setMargins(0, utilityClass.dynamicScalingForWidth(3),
                  utilityClass.dynamicScalingForWidth(10),
                  utilityClass.dynamicScalingForWidth(3));
          flagImage.setLayoutParams(flagImagep);

          TextView extrasTotalTextView = (TextView) findViewById(R.id.extras_total);
          extrasTotalTextView.setPadding(0,
                utilityClass.dynamicScalingForWidth(7), 0, 0);
          extrasTotalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.play_fragement_10));
          extrasTotalTextView.setText("Extras(" + extrasTotal + "): ");
          extrasTotalTextView.setTypeface(font);
          extrasTotalTextView.setShadowLayer(1, 0, 1, getResources()
              .getColor(R.color.white));

          TextView extrasDescTextView = (TextView) findViewById(R.id.extras_desc);
          extrasDescTextView.setPadding(0,
                utilityClass.dynamicScalingForWidth(7),
                utilityClass.dynamicScalingForWidth(5), 0);
          extrasDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.play_fragement_10));

          extrasDescTextView.setText(" B- " + extrasByes + ", W- " + extrasWides
              + ", NB- " + extrasNoballs + ", LB- " + extrasLegbyes);
          extrasDescTextView.setTypeface(font);
          extrasDescTextView.setShadowLayer(1, 0, 1, getResources()
              .getColor(R.color.white));

          TextView extrasTotalScoreTextView = (TextView) findViewById(R.id.extras_total_score_text);
          extrasTotalScoreTextView.setPadding(
              utilityClass.dynamicScalingForWidth(5),
              utilityClass.dynamicScalingForWidth(7),
              0, 0);
          extrasTotalScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          // Html.fromHtml colours the label and the value separately. With totalruns 150 and
          // totalwickets 6 the value reads "150/6".
          extrasTotalScoreTextView.setText(Html.fromHtml("<font color=#3b3838> Total: </font>"
              + " <font color=#bbbbbb>"
              + totalRuns
              + "/"
              + totalWickets + "</font>"),
              TextView.BufferType.SPANNABLE);
          extrasTotalScoreTextView.setTypeface(fontBold);
          extrasTotalScoreTextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.white));

          TextView extrasRunrateTextView = (TextView) findViewById(R.id.extras_runrate_text);
          extrasRunrateTextView.setPadding(
              utilityClass.dynamicScalingForWidth(5),
              0, 0,
              utilityClass.dynamicScalingForWidth(7));
          extrasRunrateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          // The innings run rate is runs per six balls, reading the overs as whole overs plus balls
          // as the bowling economy below does, and is shown to at most two decimals. For example
          // 150 runs in "20" overs gives "7.5". A non-integer totalruns throws here and ends the
          // build through the outer catch.
          int inningsOversMultBy10 = Math.round(Float.parseFloat(totalOvers) * 10);
          // With totalovers "19.3", the product rounds to 193, which is 19 overs of 6 balls plus
          // 3, so 117 balls. 150 runs then give 150 * 6 / 117 = 7.69. Zero balls shows "0.00" and
          // avoids dividing by zero.
          int inningsBalls = inningsOversMultBy10 / 10 * 6 + inningsOversMultBy10 % 10;
          String inningsRunRate = inningsBalls > 0 ? new DecimalFormat("#.##").format(
              Integer.parseInt(totalRuns) * 6.0 / inningsBalls) : "0.00";
          extrasRunrateTextView.setText(Html.fromHtml("<font color=#3b3838> RR: </font>"
              + " <font color=#bbbbbb>"
              + inningsRunRate
              + "</font>"),
              TextView.BufferType.SPANNABLE);
          extrasRunrateTextView.setTypeface(fontBold);
          extrasRunrateTextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.white));

          // The team name in full upper case heads the batting section.
          TextView battingTeamScore = (TextView) findViewById(R.id.batting_team_score);
          battingTeamScore.setPadding(
              utilityClass.dynamicScalingForWidth(5), 0,
              0, 0);
          battingTeamScore.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.Team_name));
          battingTeamScore.setText(name.toUpperCase());
          battingTeamScore.setTypeface(fontBold);
          battingTeamScore.setShadowLayer(1, 0, 1,
              activity.getResources().getColor(R.color.scoreColor));

          // The three section headings share one style: bold white text with a scoreColor shadow
          // and 5 units of padding on the left, top and bottom.
          TextView battingStaticTextView = (TextView) findViewById(R.id.batting_static_text);
          battingStaticTextView.setPadding(
              utilityClass.dynamicScalingForWidth(5),
              utilityClass.dynamicScalingForWidth(5),
              0,
              utilityClass.dynamicScalingForWidth(5));
          battingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          battingStaticTextView.setTypeface(fontBold);
          battingStaticTextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          battingStaticTextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));

          TextView bowlingStaticTextView = (TextView) findViewById(R.id.bowling_static_text);
          bowlingStaticTextView.setPadding(
              utilityClass.dynamicScalingForWidth(5),
              utilityClass.dynamicScalingForWidth(5),
              0,
              utilityClass.dynamicScalingForWidth(5));
          bowlingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          bowlingStaticTextView.setTypeface(fontBold);
          bowlingStaticTextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          bowlingStaticTextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));

          TextView fallWicketsStaticTextView = (TextView) findViewById(R.id.fall_wickets_static_text);
          fallWicketsStaticTextView.setPadding(
              utilityClass.dynamicScalingForWidth(5),
              utilityClass.dynamicScalingForWidth(5),
              0,
              utilityClass.dynamicScalingForWidth(5));
          fallWicketsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          fallWicketsStaticTextView.setTypeface(fontBold);
          fallWicketsStaticTextView.setShadowLayer(1, 0, 1,
              activity.getResources().getColor(R.color.scoreColor));
          fallWicketsStaticTextView.setTextColor(activity.getResources()
              .getColor(R.color.white));

          // The batting column headings use the same scaled width, 23, as the runs, balls, fours
          // and sixes cells in each batting row. The last heading uses 29, like the rate cell, so
          // headings and figures line up.
          TextView textRWidth20TextView = (TextView) findViewById(R.id.text_width_30_r);
          textRWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          textRWidth20TextView.setTypeface(fontBold);
          textRWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          textRWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams textRWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          textRWidth20TextView.setLayoutParams(textRWidth20TextViewp);

          TextView textBWidth20TextView = (TextView) findViewById(R.id.text_width_30_b);
          textBWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          textBWidth20TextView.setTypeface(fontBold);
          textBWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          textBWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams textBWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          textBWidth20TextView.setLayoutParams(textBWidth20TextViewp);

          TextView text4SWidth20TextView = (TextView) findViewById(R.id.text_width_30_4s);
          text4SWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          text4SWidth20TextView.setTypeface(fontBold);
          text4SWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          text4SWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams text4SWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          text4SWidth20TextView.setLayoutParams(text4SWidth20TextViewp);

          TextView text6SWidth20TextView = (TextView) findViewById(R.id.text_width_30_6s);
          text6SWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          text6SWidth20TextView.setTypeface(fontBold);
          text6SWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          text6SWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams text6SWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          text6SWidth20TextView.setLayoutParams(text6SWidth20TextViewp);

          TextView textWidth40TextView = (TextView) findViewById(R.id.text_width_60);
          // Width 29 and right padding 5 match the rate cell that ends each batting row.
          textWidth40TextView.setPadding(0, 0,
                utilityClass.dynamicScalingForWidth(5),
                0);
          textWidth40TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          textWidth40TextView.setTypeface(fontBold);
          textWidth40TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          textWidth40TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams textWidth40TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(29),
              LayoutParams.WRAP_CONTENT);
          textWidth40TextView.setLayoutParams(textWidth40TextViewp);

          // The bowling headings follow the same rule: five columns of width 23 for the overs,
          // maidens, runs, wickets and no-balls cells, then width 29 with right padding 5 for the
          // economy cell.
          TextView bowlingTextOWidth20TextView = (TextView) findViewById(R.id.bowling_text_width_30_0);
          bowlingTextOWidth20TextView
              .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
          bowlingTextOWidth20TextView.setTypeface(fontBold);
          bowlingTextOWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          bowlingTextOWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams bowlingTextOWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          bowlingTextOWidth20TextView
              .setLayoutParams(bowlingTextOWidth20TextViewp);

          TextView bowlingTextMWidth20TextView = (TextView) findViewById(R.id.bowling_text_width_30_m);
          bowlingTextMWidth20TextView
              .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
          bowlingTextMWidth20TextView.setTypeface(fontBold);
          bowlingTextMWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          bowlingTextMWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams bowlingTextMWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          bowlingTextMWidth20TextView
              .setLayoutParams(bowlingTextMWidth20TextViewp);

          TextView bowlingTextRWidth20TextView = (TextView) findViewById(R.id.bowling_text_width_30_r);
          bowlingTextRWidth20TextView
              .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
          bowlingTextRWidth20TextView.setTypeface(fontBold);
          bowlingTextRWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          bowlingTextRWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams bowlingTextRWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          bowlingTextRWidth20TextView
              .setLayoutParams(bowlingTextRWidth20TextViewp);

          TextView bowlingTextWickWidth20TextView = (TextView) findViewById(R.id.bowling_text_width_30_w);
          bowlingTextWickWidth20TextView
              .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
          bowlingTextWickWidth20TextView.setTypeface(fontBold);
          bowlingTextWickWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          bowlingTextWickWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams bowlingTextWickWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          bowlingTextWickWidth20TextView
              .setLayoutParams(bowlingTextWickWidth20TextViewp);

          TextView bowlingTextNbWidth20TextView = (TextView) findViewById(R.id.bowling_text_width_30_nb);
          bowlingTextNbWidth20TextView
              .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
          bowlingTextNbWidth20TextView.setTypeface(fontBold);
          bowlingTextNbWidth20TextView.setShadowLayer(1, 0, 1, activity
              .getResources().getColor(R.color.scoreColor));
          bowlingTextNbWidth20TextView.setTextColor(activity.getResources()
              .getColor(R.color.white));
          LinearLayout.LayoutParams bowlingTextNbWidth20TextViewp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(23),
              LayoutParams.WRAP_CONTENT);
          bowlingTextNbWidth20TextView
              .setLayoutParams(bowlingTextNbWidth20TextViewp);

          TextView bowlingTextWidth30Er = (TextView) findViewById(R.id.bowling_text_width_30_er);
          bowlingTextWidth30Er.setPadding(0, 0,
                utilityClass.dynamicScalingForWidth(5),
                0);
          bowlingTextWidth30Er.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.full_score_10));
          bowlingTextWidth30Er.setTypeface(fontBold);
          bowlingTextWidth30Er.setShadowLayer(1, 0, 1,
              activity.getResources().getColor(R.color.scoreColor));
          bowlingTextWidth30Er.setTextColor(activity.getResources().getColor(R.color.white));
          LinearLayout.LayoutParams bowlingTextWidth30Erp = new LinearLayout.LayoutParams(
              utilityClass.dynamicScalingForWidth(29), LayoutParams.WRAP_CONTENT);
          bowlingTextWidth30Er.setLayoutParams(bowlingTextWidth30Erp);

          // adding the battind_teams player inside scorecard
          // container-----------------------///
          for (int i = 0; i < playersJsonArray.length(); i++) {
            try {
              JSONObject playerJsonObj = playersJsonArray.getJSONObject(i);
              String playerName = playerJsonObj.getString("name");
              String runs = playerJsonObj.getString("runs");
              String ballCount = playerJsonObj.getString("balls");
              String foursCount = playerJsonObj.getString("fours");
              String sixesCount = playerJsonObj.getString("sixes");
              String status = playerJsonObj.getString("status");
              String bowler = playerJsonObj.getString("bowler");
              String fielder = playerJsonObj.getString("fielder");

              // Builds the dismissal text from the status code. Status "caught" with fielder "A"
              // and bowler "B" gives "c A b B", and "lbw" with bowler "B" gives "lbw b B". A
              // status that matches no branch leaves the text empty.
              String currentStatusStr = "";
              if (status.equals("caught")) {
                currentStatusStr = "c " + fielder + " b " + bowler;
              } else if (status.equals("runout")) {
                currentStatusStr = "runout (" + fielder + ")";
              } else if (status.equals("bowled")) {

                currentStatusStr = "b " + bowler;

              } else if (status.equals("batting")) {
                currentStatusStr = "batting";
              } else if (status.equals("stumped")) {
                currentStatusStr = "st " + fielder + " b " + bowler;
              } else if (status.equals("dnb")) {
                currentStatusStr = "dnb";
              } else if (status.equals("lbw")) {
                currentStatusStr = "lbw b " + bowler;
              }

              // Runs per 100 balls, shown with at most two decimals and no trailing zeros. 45 runs
              // off 30 balls gives 150.0, shown as "150", and 7 off 9 gives "77.78". Zero balls,
              // as for a player yet to face, shows "0.00" and avoids dividing by zero.
              DecimalFormat df = new DecimalFormat("#.##");
              String runRate = "";
              if (Integer.parseInt(ballCount) > 0) {
                runRate = df.format(Integer.parseInt(runs) * 100.0 / Integer
                    .parseInt(ballCount));
              } else {
                runRate = "0.00";
              }

              // Each row is 30 scaled units high. It holds a vertical block 87 units wide, with a
              // 5 unit left margin, for the name and dismissal, then a right-aligned block that
              // takes the rest of the width for the figures.
              LinearLayout playerCtrLL = new LinearLayout(activity);
              LinearLayout.LayoutParams playerCtrLLp = new LinearLayout.LayoutParams(
                  LayoutParams.MATCH_PARENT,
                  utilityClass.dynamicScalingForWidth(30));
              playerCtrLL.setGravity(Gravity.CENTER_VERTICAL);
              playerCtrLL.setLayoutParams(playerCtrLLp);
              playerCtrLL.setOrientation(LinearLayout.HORIZONTAL);

              LinearLayout playerDescCtrLL = new LinearLayout(activity);
              LinearLayout.LayoutParams playerDescCtrLLp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(87),
                  LayoutParams.WRAP_CONTENT);
              playerDescCtrLL.setOrientation(LinearLayout.VERTICAL);
              playerDescCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);

              playerDescCtrLL.setLayoutParams(playerDescCtrLLp);

              TextView playerNameText = new TextView(activity);
              LinearLayout.LayoutParams playerNameTextp = new LinearLayout.LayoutParams(
                  LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

              playerNameText.setText(playerName);
              playerNameText.setTypeface(fontBold);
              playerNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              playerNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
              // Long names are cut to one line ending in an ellipsis, so they do not wrap inside
              // the fixed-height row.
              playerNameText.setSingleLine();
              playerNameText.setEllipsize(TruncateAt.END);
              playerNameText.setLayoutParams(playerNameTextp);
              playerDescCtrLL.addView(playerNameText);

              TextView currentStatusText = new TextView(activity);
              LinearLayout.LayoutParams currentStatusTextp = new LinearLayout.LayoutParams(
                  LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

              currentStatusText.setText(currentStatusStr);
              currentStatusText.setTypeface(font);
              currentStatusText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
              currentStatusText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              currentStatusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));

              currentStatusText.setSingleLine();
              currentStatusText.setEllipsize(TruncateAt.END);
              currentStatusText.setLayoutParams(currentStatusTextp);
              playerDescCtrLL.addView(currentStatusText);
              playerCtrLL.addView(playerDescCtrLL);

              LinearLayout playerScoreCtrLL = new LinearLayout(activity);
              LinearLayout.LayoutParams playerScoreCtrLLp = new LinearLayout.LayoutParams(
                  LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
              playerScoreCtrLL.setLayoutParams(playerScoreCtrLLp);
              playerScoreCtrLL.setGravity((Gravity.RIGHT));
              playerScoreCtrLL.setOrientation(LinearLayout.HORIZONTAL);

              // Cells are added in heading order: runs, balls, fours, sixes, then the rate.
              // LinearLayout places them left to right in the order of addView.
              TextView runsText = new TextView(activity);
              LinearLayout.LayoutParams runsTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              runsText.setGravity((Gravity.CENTER));
              runsText.setText(runs);
              runsText.setSingleLine();
              runsText.setEllipsize(TruncateAt.END);
              runsText.setTypeface(font);
              runsText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              runsText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              runsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
              runsText.setLayoutParams(runsTextp);
              playerScoreCtrLL.addView(runsText);

              TextView ballCountText = new TextView(activity);
              LinearLayout.LayoutParams ballCountTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              ballCountText.setGravity((Gravity.CENTER));
              ballCountText.setText(ballCount);
              ballCountText.setTypeface(font);
              ballCountText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              ballCountText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              ballCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              ballCountText.setLayoutParams(ballCountTextp);
              playerScoreCtrLL.addView(ballCountText);

              TextView FoursText = new TextView(activity);
              LinearLayout.LayoutParams FoursTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              FoursText.setGravity((Gravity.CENTER));
              FoursText.setText(foursCount);
              FoursText.setTypeface(font);
              FoursText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              FoursText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              FoursText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              FoursText.setLayoutParams(FoursTextp);
              playerScoreCtrLL.addView(FoursText);

              TextView sixesText = new TextView(activity);
              LinearLayout.LayoutParams sixesTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              sixesText.setGravity((Gravity.CENTER));
              sixesText.setText(sixesCount);
              sixesText.setTypeface(font);
              sixesText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              sixesText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              sixesText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              sixesText.setLayoutParams(sixesTextp);
              playerScoreCtrLL.addView(sixesText);

              TextView runRateText = new TextView(activity);
              LinearLayout.LayoutParams runRateTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(29),
                  LayoutParams.WRAP_CONTENT);
              runRateText.setGravity((Gravity.RIGHT));
              runRateText.setPadding(
                  0,
                  0,
                  utilityClass.dynamicScalingForWidth(5),
                  0);
              runRateText.setText(runRate);
              runRateText.setSingleLine();
              runRateText.setEllipsize(TruncateAt.END);
              runRateText.setTypeface(font);
              runRateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              runRateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              runRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              runRateText.setLayoutParams(runRateTextp);
              playerScoreCtrLL.addView(runRateText);

              playerCtrLL.addView(playerScoreCtrLL);

              // After each row except the last comes a 1 unit dark grey line inset 5 units on both
              // sides. After the last row the line runs the full width and closes the section.
              battingTeamCtrLL.addView(playerCtrLL);
              if((i+1) != playersJsonArray.length()){
                View sepView = new LinearLayout(activity);
                LinearLayout.LayoutParams sepViewp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
                sepViewp.leftMargin=utilityClass.dynamicScalingForWidth(5);
                sepViewp.rightMargin=utilityClass.dynamicScalingForWidth(5);
                sepView.setLayoutParams(sepViewp);
                sepView.setBackgroundResource(R.color.dark_grey);
                battingTeamCtrLL.addView(sepView);

              }
              else{

                View sepView = new LinearLayout(activity);
                LinearLayout.LayoutParams sepViewp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    utilityClass.dynamicScalingForWidth(1));
                sepView.setLayoutParams(sepViewp);
                sepView.setBackgroundResource(R.color.dark_grey);
                battingTeamCtrLL.addView(sepView);

              }

            } catch (Exception e) {
              e.printStackTrace();
            }

          }

          // adding the bowling_teams player inside scorecard
          // container-----------------------///
          for (int i = 0; i < bowlingPlayersTeamJsonArray.length(); i++) {
            try {
              JSONObject playerJsonObj = bowlingPlayersTeamJsonArray
                  .getJSONObject(i);
              String playerName = playerJsonObj.getString("name");
              String runsoff = playerJsonObj.getString("runsoff");
              String oversCount = playerJsonObj.getString("overs");
              String maidensCount = playerJsonObj.getString("maidens");
              playerJsonObj.getString("wides");
              String wicketsCount = playerJsonObj.getString("wickets");
              String noBallsCount = playerJsonObj.getString("noballs");

              // overs come as "overs.balls", e.g. 3.4 is 3 overs and 4 balls
              float oversCountInFloat = Float.parseFloat(oversCount);
              // Multiplying by 10 and rounding turns "3.4" into 34 even when the float product
              // lands just off a whole number. Then 34 / 10 gives 3 overs and 34 % 10 gives 4
              // balls.
              int oversCountInIntMultBy10 = Math.round(oversCountInFloat * 10);
              int leftSidePartOfDecimal = oversCountInIntMultBy10 / 10;
              int rightSidePartOfDecimal = oversCountInIntMultBy10 % 10;
              // 3 overs and 4 balls make 3 * 6 + 4 = 22 balls.
              int totalBallInNoOfOvers = leftSidePartOfDecimal * 6
                  + rightSidePartOfDecimal;
              DecimalFormat df = new DecimalFormat("#.##");
              String s = "";
              // Economy is runs conceded per six balls: 30 runs off 22 balls gives 30 / 22 * 6 =
              // 8.18, and a whole result such as 8.0 shows as "8". Zero balls shows "0.00". A
              // non-integer runsoff throws NumberFormatException, and the inner catch skips the
              // row.
              if (totalBallInNoOfOvers > 0)
                s = df.format(Integer.parseInt(runsoff)
                    / (double) totalBallInNoOfOvers * (double) 6);
              else
                s = "0.00";

              // Bowler rows use the same 30 unit height and 87 unit name column as batting rows.
              // Here the name sits directly in the row, with no dismissal line under it.
              LinearLayout playerCtrLL = new LinearLayout(activity);
              LinearLayout.LayoutParams playerCtrLLp = new LinearLayout.LayoutParams(
                  LayoutParams.MATCH_PARENT,
                  utilityClass.dynamicScalingForWidth(30));
              playerCtrLL.setLayoutParams(playerCtrLLp);
              playerCtrLL.setGravity(Gravity.CENTER_VERTICAL);
              playerCtrLL.setOrientation(LinearLayout.HORIZONTAL);

              TextView playerNameText = new TextView(activity);
              LinearLayout.LayoutParams playerNameTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(87),
                  LayoutParams.WRAP_CONTENT);
              playerNameTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);

              playerNameText.setText(playerName);
              playerNameText.setTypeface(fontBold);
              playerNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              playerNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.full_score_10));
              playerNameText.setSingleLine();
              playerNameText.setEllipsize(TruncateAt.END);
              playerNameText.setLayoutParams(playerNameTextp);
              playerCtrLL.addView(playerNameText);

              LinearLayout playerScoreCtrLL = new LinearLayout(activity);
              LinearLayout.LayoutParams playerScoreCtrLLp = new LinearLayout.LayoutParams(
                  LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
              playerScoreCtrLL.setLayoutParams(playerScoreCtrLLp);
              playerScoreCtrLL.setGravity((Gravity.RIGHT));
              playerScoreCtrLL.setOrientation(LinearLayout.HORIZONTAL);

              TextView oversCountText = new TextView(activity);
              LinearLayout.LayoutParams oversCountTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              oversCountText.setGravity((Gravity.CENTER));
              // The overs text is shown exactly as received; only the economy figure uses the
              // parsed ball count.
              oversCountText.setText(oversCount);
              oversCountText.setTypeface(font);
              oversCountText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              oversCountText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              oversCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              oversCountText.setLayoutParams(oversCountTextp);
              playerScoreCtrLL.addView(oversCountText);

              TextView maidensCountText = new TextView(activity);
              LinearLayout.LayoutParams maidensCountTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              maidensCountText.setGravity((Gravity.CENTER));
              maidensCountText.setText(maidensCount);
              maidensCountText.setTypeface(font);
              maidensCountText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
              maidensCountText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              maidensCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              maidensCountText.setLayoutParams(maidensCountTextp);
              playerScoreCtrLL.addView(maidensCountText);

              TextView runsOffText = new TextView(activity);
              LinearLayout.LayoutParams runsOffTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              runsOffText.setGravity((Gravity.CENTER));
              runsOffText.setText(runsoff);
              runsOffText.setTypeface(font);
              runsOffText.setTextColor(activity.getResources().getColor(R.color.scoreColor));// scoreColor
              runsOffText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              runsOffText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              runsOffText.setLayoutParams(runsOffTextp);
              playerScoreCtrLL.addView(runsOffText);

              TextView wicketsText = new TextView(activity);
              LinearLayout.LayoutParams wicketsTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              wicketsText.setGravity((Gravity.CENTER));
              wicketsText.setText(wicketsCount);
              wicketsText.setTypeface(font);
              wicketsText.setTextColor(activity.getResources().getColor(R.color.scoreColor));// scoreColor
              wicketsText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              wicketsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              wicketsText.setLayoutParams(wicketsTextp);
              playerScoreCtrLL.addView(wicketsText);

              TextView noballText = new TextView(activity);
              LinearLayout.LayoutParams noballTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(23),
                  LayoutParams.WRAP_CONTENT);
              noballText.setGravity((Gravity.CENTER));
              noballText.setText(noBallsCount);
              noballText.setTypeface(font);
              noballText.setTextColor(activity.getResources().getColor(R.color.scoreColor));// scoreColor
              noballText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              noballText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              noballText.setLayoutParams(noballTextp);
              playerScoreCtrLL.addView(noballText);

              TextView economyRateText = new TextView(activity);
              LinearLayout.LayoutParams economyRateTextp = new LinearLayout.LayoutParams(
                  utilityClass.dynamicScalingForWidth(29),
                  LayoutParams.WRAP_CONTENT);
              economyRateText.setPadding(
                  0,
                  0,
                  utilityClass.dynamicScalingForWidth(5),
                  0);
              economyRateText.setGravity((Gravity.RIGHT));
              economyRateText.setText(s);
              economyRateText.setTypeface(font);
              economyRateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));// scoreColor
              economyRateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
              economyRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                  getResources().getDimension(R.dimen.play_fragement_10));
              economyRateText.setLayoutParams(economyRateTextp);
              playerScoreCtrLL.addView(economyRateText);

              playerCtrLL.addView(playerScoreCtrLL);
              bowlingTeamCtrLL.addView(playerCtrLL);
              // Separators inset 2 units go only between bowler rows, and none follows the last
              // one, unlike the batting section.
              if((i+1) != bowlingPlayersTeamJsonArray.length()){
                View sepView = new LinearLayout(activity);
                LinearLayout.LayoutParams sepViewp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
                sepViewp.leftMargin=utilityClass.dynamicScalingForWidth(2);
                sepViewp.rightMargin=utilityClass.dynamicScalingForWidth(2);
                sepView.setLayoutParams(sepViewp);
                sepView.setBackgroundResource(R.color.dark_grey);
                bowlingTeamCtrLL.addView(sepView);

              }

            } catch (Exception e) {
              e.printStackTrace();
            }

          }

          // adding the fallOfWickets inside fallOfWickets main
          // container-----------------------///
          for (int i = 0; i < fallOfWicketsJsonArray.length(); i++) {

            // This loop has no try of its own, unlike the two above. A JSONException on any entry
            // leaves through the outer catch, so that entry and all later ones are not shown.
            JSONObject fallOfWicketJsonObject = fallOfWicketsJsonArray
                .getJSONObject(i);
            String nbr = fallOfWicketJsonObject.getString("nbr");
            String runs = fallOfWicketJsonObject.getString("runs");
            String overs = fallOfWicketJsonObject.getString("overs");
            String batsman = fallOfWicketJsonObject.getString("batsman");

            // fall of wickets inside view item
            LinearLayout fallOfWicketCtrLL = new LinearLayout(activity);
            LinearLayout.LayoutParams fallOfWicketCtrLLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                utilityClass.dynamicScalingForWidth(30));
            fallOfWicketCtrLL.setLayoutParams(fallOfWicketCtrLLp);
            fallOfWicketCtrLL.setGravity(Gravity.CENTER_VERTICAL);
            fallOfWicketCtrLL.setOrientation(LinearLayout.HORIZONTAL);

            // The row is split into three weighted parts, 0.375, 0.25 and 0.375, which sum to 1:
            // wicket and score on the left, batsman in the middle, overs on the right.
            LinearLayout nbrToRunsTextCtrLL = new LinearLayout(activity);
            LinearLayout.LayoutParams nbrToRunsTextCtrLLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.375f);
            nbrToRunsTextCtrLL.setLayoutParams(nbrToRunsTextCtrLLp);
            nbrToRunsTextCtrLL.setOrientation(LinearLayout.VERTICAL);

            TextView nbrToRunsText = new TextView(activity);
            LinearLayout.LayoutParams nbrToRunsTextp = new LinearLayout.LayoutParams(
                utilityClass.dynamicScalingForWidth(60),
                LayoutParams.WRAP_CONTENT);
            nbrToRunsTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);

            // nbr and runs are joined with a dash, so the third wicket at 120 runs shows "3-120".
            nbrToRunsText.setText(nbr + "-" + runs);
            nbrToRunsText.setTypeface(font);
            nbrToRunsText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
            nbrToRunsText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
            nbrToRunsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.play_fragement_10));
            nbrToRunsText.setLayoutParams(nbrToRunsTextp);
            nbrToRunsTextCtrLL.addView(nbrToRunsText);
            fallOfWicketCtrLL.addView(nbrToRunsTextCtrLL);

            LinearLayout playerNameTextCtrLL = new LinearLayout(activity);
            LinearLayout.LayoutParams playerNameTextCtrLLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.25f);
            playerNameTextCtrLL.setLayoutParams(playerNameTextCtrLLp);
            playerNameTextCtrLL.setGravity((Gravity.CENTER));
            playerNameTextCtrLL.setOrientation(LinearLayout.VERTICAL);

            TextView playerNameText = new TextView(activity);
            LinearLayout.LayoutParams playerNameTextp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            playerNameText.setText(batsman);
            playerNameText.setTypeface(fontBold);
            playerNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
            playerNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
            playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.full_score_10));
            playerNameText.setSingleLine();
            playerNameText.setEllipsize(TruncateAt.END);
            playerNameText.setLayoutParams(playerNameTextp);
            playerNameTextCtrLL.addView(playerNameText);
            fallOfWicketCtrLL.addView(playerNameTextCtrLL);

            LinearLayout oversCountTextCtrLL = new LinearLayout(activity);
            LinearLayout.LayoutParams oversCountTextCtrLLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.375f);
            oversCountTextCtrLL.setLayoutParams(oversCountTextCtrLLp);
            oversCountTextCtrLL.setOrientation(LinearLayout.VERTICAL);

            TextView oversCountText = new TextView(activity);
            oversCountText.setPadding(
                utilityClass.dynamicScalingForWidth(5),
                0, 0, 0);
            // Shown as received with a suffix, for example "12.4 Overs". Unlike the bowling
            // figures, this value is not parsed.
            oversCountText.setText(overs + " Overs");
            oversCountText.setSingleLine();
            oversCountText.setEllipsize(TruncateAt.END);
            oversCountText.setTypeface(font);
            oversCountText.setTextColor(activity.getResources()
                .getColor(R.color.scoreColor));
            oversCountText.setShadowLayer(1, 0, 1, activity
                .getResources().getColor(R.color.white));
            oversCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.play_fragement_10));
            oversCountTextCtrLL.addView(oversCountText);
            fallOfWicketCtrLL.addView(oversCountTextCtrLL);

            fallOfWicketsMainCtrLL.addView(fallOfWicketCtrLL);
            // separator view between fall of wickets
            if((i+1) != fallOfWicketsJsonArray.length()){
            View sepView = new LinearLayout(activity);
            LinearLayout.LayoutParams sepViewp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
            sepViewp.leftMargin=utilityClass.dynamicScalingForWidth(2);
            sepViewp.rightMargin=utilityClass.dynamicScalingForWidth(2);
            sepView.setLayoutParams(sepViewp);
            sepView.setBackgroundResource(R.color.dark_grey);
            fallOfWicketsMainCtrLL.addView(sepView);
            }
          }

        }

      } catch (Exception e) {
        // Exceptions from the whole build end up here and are only printed. The progress bar was
        // already hidden at the start, and any rows added before the exception stay on screen.
        e.printStackTrace();
      }

    }
  }
}
