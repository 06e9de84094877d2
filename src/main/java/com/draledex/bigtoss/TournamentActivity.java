/*
 * Shows one tournament series and its list of matches. onCreate works out the series id from the
 * launching Intent or the static id, builds the series-central request URL with the user token,
 * and sizes and styles the fixed header, sponsor, leaderboard, stats and schedule views. It then
 * starts SeriesAsyncTask. The task's onPreExecute shows the progress bar and installs a custom
 * title bar with a back button. doInBackground fetches and parses the JSON on a worker thread and
 * records the outcome in the static serverStatus. onPostExecute fills in the header images, series
 * name and match count, then appends one tappable row per match. The leaderboard, stats, standings
 * and match-row taps each open another screen and block further taps for 1000 ms, so one quick
 * double tap starts a single screen.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentActivity extends Activity{
    /**
     * Series id shared through static storage. onCreate keeps its current value when the Intent
     * has no seriesId. The leaderboard and stats listeners read it when tapped, not when they are
     * built, so they send whatever id is current at that moment.
     */
    static String id;
    /**
     * Request URL built in onCreate before the task is started; doInBackground reads it from here,
     * so it must be assigned before execute() is called.
     */
    private static String urlPath     = "";
    /**
     * Current instance, assigned in both onCreate and onStart and cleared in onDestroy.
     * Dynamically built views use it as their Context, the click listeners launch through it, and
     * every text-size lookup reads resources through TournamentActivity.activity.
     */
    public static  Activity activity;
    /**
     * Outcome of the last fetch. doInBackground writes it and onPostExecute reads it: true means a
     * JSONObject arrived within 10 seconds and should be rendered. The render branch sets it back
     * to false.
     */
    private static Boolean serverStatus;
    private String userToken;
    private LinearLayout sereisCentralHeaderCtrLL;
    private LinearLayout sponsorBannerCtrLL;
    private LinearLayout leaderboardCtrLL;
    private LinearLayout myStatsCtrLL;
    /**
     * Lets only the first match whose status is upcoming get the highlighted background. Once
     * cleared it stays false for the life of this instance.
     */
    private boolean isFirstUpcoming = true;
    /**
     * Created in onCreate. The token, URL building, scaled sizes, date formatting and analytics
     * calls all go through it, so it must exist before onStart runs, which the activity lifecycle
     * ensures.
     */
    private ModifiedUtilityClass utilityClass;
    private Typeface fontBold;
    private Typeface font;
    private TextView matchesCountTextView;
    private TextView tournamentNameTextView;
    private ImageView sponsorImageView;
    private ImageLoader imageLoader;
    /**
     * Matches array from the last rendered response. Row click listeners read it when tapped to
     * look up match_id by the row's stored index.
     */
    private JSONArray matchesJsonArray;

    /**
     * Points the static reference at whichever instance is becoming visible, then hands the screen
     * label Tournament and this activity to utilityClass.onStartAnalyticsServerCall.
     */
    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
        utilityClass.onStartAnalyticsServerCall("google", "flurry", "Tournament", activity, "activity");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the start call in onStart, using the same two provider strings and the
        // current static activity.
        utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is dropped only if it still points at this screen.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * The default back handling already closes the activity; the explicit finish() leaves it
     * closed either way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView. The title layout itself is
        // applied later, in onPreExecute, through setFeatureInt.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.tournament);
        // Must come before getToken, getRequestUrl and any dynamicScalingForWidth call below,
        // since they all use this instance.
        utilityClass = new ModifiedUtilityClass(this);
        // Callers that hand over the series in the static id send no extras.
        Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // getString with a default returns the existing static id when the key is absent. If
        // neither the extras nor the static field hold a value, id stays null and is passed into
        // the URL parameters as such.
        id = b.getString("seriesId", id);
        userToken = utilityClass.getToken();
        // paramNames and paramValues are parallel arrays: entry 0 pairs token with userToken,
        // entry 1 pairs series_id with id, and entry 2 pairs api_key with its literal.
        String[] paramNames = {"token", "series_id",
                "api_key"};
        String[] paramValues = {userToken, id, "1234"};

        String type = "v1.4/series/central";

        // The endpoint path and the parameter pairs are combined by utilityClass into the full URL
        // that doInBackground reads later.
        urlPath = utilityClass.getRequestUrl(type, paramNames,
                paramValues);
        // Assigned here as well as in onStart, because the setTextSize calls below read resources
        // through TournamentActivity.activity before onStart has run. Without this they would see
        // null or a previous instance.
        activity = this;
        // Both fonts are loaded once from the app assets and reused for every static label and
        // every dynamically built match row.
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
        font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
        imageLoader = new ImageLoader(getApplicationContext(), this);
        LinearLayout seriesCentralHeaderMainCtrLL = (LinearLayout) findViewById(R.id.series_central_header_main_ctr);
        LinearLayout.LayoutParams seriesCentralHeaderMainCtrLLp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        // One scaled width unit of margin on each side of the header block; the same margin is
        // given to the matches container in onPostExecute.
        seriesCentralHeaderMainCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1),
                utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1));
        seriesCentralHeaderMainCtrLL.setLayoutParams(seriesCentralHeaderMainCtrLLp);

        leaderboardCtrLL = (LinearLayout) findViewById(R.id.leaderboard_ctr);
        // The top and bottom padding differ, 2 and 3 scaled units.
        leaderboardCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(3));
        leaderboardCtrLL.setClickable(true);
        // Opens the leaderboard for the id current at tap time. The view is made unclickable
        // before launching, and a Handler turns it back on after 1000 ms, so taps within that
        // second do nothing.
        leaderboardCtrLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Intent newIntent = new Intent(activity.getBaseContext(), SeriesLeaderBoardFragmentActivity.class);
                Bundle b = new Bundle();
                b.putString("SeriesLeaderBoardFragmentSeriesId", id);
                newIntent.putExtras(b);
                v.setClickable(false);
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        v.setClickable(true);
                    }
                };
                // The Handler is created on the main thread inside onClick, so the re-enable
                // runnable also runs on the main thread, where view state may be changed.
                handler.postDelayed(r, 1000);

                activity.startActivity(newIntent);
            }
        });

        myStatsCtrLL = (LinearLayout) findViewById(R.id.my_stats_ctr);
        myStatsCtrLL.setClickable(true);
        // Sends the static id under the key TournamentStatsActivityMatchId, with the same
        // one-second tap guard as the leaderboard row.
        myStatsCtrLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Intent newIntent = new Intent(activity.getBaseContext(), TournamentStatsActivity.class);
                Bundle b = new Bundle();
                b.putString("TournamentStatsActivityMatchId", id);
                newIntent.putExtras(b);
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

        // Text sizes come from dimension resources, and getDimension already returns pixels.
        // Passing COMPLEX_UNIT_PX therefore stops setTextSize from scaling the value a second
        // time. Every label below follows this pattern.
        TextView viewStaticTextView = (TextView) findViewById(R.id.view_static_txt);
        viewStaticTextView.setTypeface(fontBold);
        viewStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_12));

        TextView leaderboardStaticTextView = (TextView) findViewById(R.id.leaderboard_static_txt);
        leaderboardStaticTextView.setTypeface(fontBold);
        leaderboardStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_12));

        TextView sponsorStaticTextView = (TextView) findViewById(R.id.sponsor_static_txt);
        sponsorStaticTextView.setTypeface(font);
        sponsorStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_10));

        TextView myStatsTextView = (TextView) findViewById(R.id.my_stats_txt);
        myStatsTextView.setTypeface(fontBold);
        myStatsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_12));

        TextView scheduleStaticTextView = (TextView) findViewById(R.id.schedule_static_txt);
        scheduleStaticTextView.setTypeface(fontBold);
        scheduleStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_12));

        // Kept as a field because onPostExecute fills it with the match count from the response.
        matchesCountTextView = (TextView) findViewById(R.id.matches_count_txt);
        matchesCountTextView.setTypeface(fontBold);
        matchesCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_12));

        // Single line, ellipsized at the end, with no extra font padding, so a long series name is
        // cut off with an ellipsis instead of wrapping and growing the header.
        tournamentNameTextView = (TextView) findViewById(R.id.tournament_name_txt);
        tournamentNameTextView.setTypeface(font);
        tournamentNameTextView.setPadding(utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
        tournamentNameTextView.setSingleLine();
        tournamentNameTextView.setIncludeFontPadding(false);
        tournamentNameTextView.setEllipsize(TextUtils.TruncateAt.END);
        tournamentNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_18));

        TextView viewCurrentStandingStaticTextView = (TextView) findViewById(R.id.view_current_standing_static_txt);
        viewCurrentStandingStaticTextView.setTypeface(font);
        viewCurrentStandingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TournamentActivity.activity.getResources().getDimension(
                R.dimen.tournament_14));

        // 24 by 12 scaled units, a 2:1 box. onPostExecute loads the sponsor logo with the same two
        // sizes.
        sponsorImageView = (ImageView) findViewById(R.id.sponsor_img);
        LinearLayout.LayoutParams sponsorImageViewp = new LinearLayout.LayoutParams(
                utilityClass.dynamicScalingForWidth(24), utilityClass.dynamicScalingForWidth(12));
        sponsorImageViewp.topMargin = utilityClass.dynamicScalingForWidth(5);
        sponsorImageView.setLayoutParams(sponsorImageViewp);

        // Header height of 107 scaled units, matching the 240 by 107 size used when the series
        // image is loaded into this container.
        sereisCentralHeaderCtrLL = (LinearLayout) findViewById(R.id.sereis_central_header_ctr);
        LinearLayout.LayoutParams sereisCentralHeaderCtrLLp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        utilityClass.dynamicScalingForWidth(107));
        sereisCentralHeaderCtrLL.setLayoutParams(sereisCentralHeaderCtrLLp);

        // One scaled unit tall, used as a thin border line.
        LinearLayout matchImageBottomBorderCtrLL = (LinearLayout) findViewById(R.id.match_image_bottom_border_ctr);
        LinearLayout.LayoutParams matchImageBottomBorderCtrLLp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        utilityClass.dynamicScalingForWidth(1));
        matchImageBottomBorderCtrLL.setLayoutParams(matchImageBottomBorderCtrLLp);

        // Banner height of 36 scaled units, matching the 240 by 36 size used for the sponsor ad
        // banner load.
        sponsorBannerCtrLL = (LinearLayout) findViewById(R.id.banner_ctr);
        LinearLayout.LayoutParams sponsorBannerCtrLLp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        utilityClass.dynamicScalingForWidth(36));
        sponsorBannerCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(3);
        sponsorBannerCtrLL.setLayoutParams(sponsorBannerCtrLLp);

        LinearLayout matchListHeaderCtrLL = (LinearLayout) findViewById(R.id.match_list_header_ctr);
        LinearLayout.LayoutParams matchListHeaderCtrLLp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        utilityClass.dynamicScalingForWidth(24));
        matchListHeaderCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(3);
        matchListHeaderCtrLL.setLayoutParams(matchListHeaderCtrLLp);
        matchListHeaderCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5),
                0, utilityClass.dynamicScalingForWidth(5), 0);
        // Started last, after every view field that onPostExecute uses has been assigned. The task
        // runs once per onCreate, and nothing retries it.
        new SeriesAsyncTask().execute();
    }

    /**
     * Its parameters are unused. The result type is Object so that doInBackground can return
     * either a parsed JSONObject or the params array; serverStatus tells onPostExecute which one
     * it got.
     */
    class SeriesAsyncTask extends AsyncTask<Object, Void, Object> {
        /**
         * This field initializer runs when the task is constructed inside onCreate, after
         * setContentView, so findViewById can find the progress bar.
         */
        ProgressBar loginProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

        protected void onPreExecute() {
            // Shown before the network call. It is hidden again only on a successful render; on
            // failure it stays visible.
            loginProgressBar.setVisibility(View.VISIBLE);
            // Applies the custom title layout requested in onCreate. The title views are looked up
            // only after this call, since they exist only once that layout is in place.
            TournamentActivity.this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                    R.layout.window_titlebar);
            TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
            windowTitleText.setText("Tournament".toUpperCase());
            windowTitleText.setTypeface(fontBold);
            // Shadow with radius 1, x offset 0 and y offset 1, drawn in the score color under
            // white title text.
            windowTitleText.setShadowLayer(1,0,1,getResources().getColor(R.color.scoreColor));
            windowTitleText.setTextColor(getResources().getColor(R.color.white));
            LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
            // Emptied first so the container holds only the back image added below.
            backBtnCtrLL.removeAllViews();
            backBtnCtrLL.setClickable(true);
            ImageView backImage = new ImageView(activity);
            LinearLayout.LayoutParams backImagep =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
            backImage.setBackgroundResource(R.drawable.back_btn);
            backImage.setLayoutParams(backImagep);
            backBtnCtrLL.addView(backImage);
            // The whole left container, not just the image, takes the tap, and it simply finishes
            // this screen.
            backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });
        }

        /**
         * Returns the parsed response, or the params array if parsing fails. serverStatus is
         * true only when parsing succeeds in time.
         */
        protected Object doInBackground(Object... params) {
            JSONObject tournamentMatchesJsonObject;
            // Taken before the read, so the 10-second limit below covers both the network read and
            // the parse.
            long startTime = System.currentTimeMillis();
            String tournamentMatchesJsonString = JsonParserUtility.readJsonData(urlPath);
            try {
                tournamentMatchesJsonObject = new JSONObject(tournamentMatchesJsonString);
                // A response slower than 10 seconds counts as a server failure
                Long elapsedTime = System.currentTimeMillis() - startTime;
                // For example, a response parsed 9,999 ms after start sets true and is rendered.
                // One that takes 10,000 ms or more sets false, and although it was parsed it is
                // dropped like a failure.
                if (elapsedTime < 10000) {
                    serverStatus = true;
                } else {
                    serverStatus = false;
                }
                return tournamentMatchesJsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
                serverStatus = false;
            }
            // On a JSONException the params array is returned instead of a JSONObject, and
            // serverStatus is false, so onPostExecute draws nothing.
            return params;
        }

        protected void onPostExecute(Object result) {
            // The container's margins are reset on every run, whether or not any rows are drawn.
            LinearLayout matchesContainerLL = (LinearLayout) TournamentActivity.this.findViewById(R.id.tournament_matches_scroller_ctr);
            LinearLayout.LayoutParams matchesContainerLLp =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
            matchesContainerLLp.setMargins(utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1),
                    utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1));
            matchesContainerLL.setLayoutParams(matchesContainerLLp);
            try {
                // Only a run that returned a JSONObject within the time limit takes this branch,
                // so the cast below matches what doInBackground returned.
                if (serverStatus) {
                    // Cleared at once, so a later run starts from false.
                    serverStatus = false;
                    // Hidden before parsing starts. If a required key below is missing, the outer
                    // catch ends rendering with the bar already hidden and the header still empty.
                    loginProgressBar.setVisibility(View.INVISIBLE);
                    JSONObject tournamentMatchesJsonObject = (JSONObject) result;
                    // The keys data, name, matches, series_info, match_count and
                    // standing_table_url are required. getJSONObject, getJSONArray and getString
                    // throw JSONException when one is absent, which jumps to the outer catch.
                    JSONObject tournamentMatchesJsonDataObject = tournamentMatchesJsonObject.getJSONObject("data");
                    String tournamentName = tournamentMatchesJsonDataObject.getString("name");
                    matchesJsonArray = tournamentMatchesJsonDataObject.getJSONArray("matches");
                    JSONObject seriesInfoJsonObject = tournamentMatchesJsonDataObject.getJSONObject("series_info");
                    String matchCount = seriesInfoJsonObject.getString("match_count");
                    // Final so the header's click listener can capture it. Tapping the header
                    // opens the standings table at this URL.
                    final String standingTableUrl = seriesInfoJsonObject.getString("standing_table_url");
                    sereisCentralHeaderCtrLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            Intent newIntent = new Intent(getBaseContext(), WebViewActivity.class);
                            Bundle b = new Bundle();
                            // A single space is passed as the title. The WebViewActivity flags
                            // turn off its news mode and its bottom container.
                            b.putString("webViewTitle", " ");
                            b.putString("webUrl", standingTableUrl);
                            b.putBoolean("isFromNews", false);
                            b.putBoolean("isBottomCtrNeeded", false);
                            newIntent.putExtras(b);
                            // Same one-second tap guard as the leaderboard row, so a double tap
                            // opens one web view.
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
                    });

                    // series_image is required, but the sponsor block is optional. A missing
                    // sponsor, logo or banner is caught locally, so any path not yet read stays
                    // empty.
                    String seriesImagePath = seriesInfoJsonObject.getString("series_image");
                    String sponsorLogoPath = "";
                    String seriesAdBannerPath = "";
                    // For example, a sponsor with a logo but no series_ad_banner fills
                    // sponsorLogoPath, then throws on the banner key. The banner path stays empty,
                    // so the banner gets the placeholder while the logo still loads.
                    try {
                        JSONObject seriesSponsorJsonObject = seriesInfoJsonObject.getJSONObject("sponsor");
                        sponsorLogoPath = seriesSponsorJsonObject.getString("logo");
                        seriesAdBannerPath = seriesSponsorJsonObject.getString("series_ad_banner");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    // An empty path means the server sent no image, so the upcoming-match
                    // placeholder is set directly instead of starting a load.
                    if (!seriesImagePath.equals("")) {

                        // Loaded at 240 by 107 scaled units, the header container's size, with the
                        // same placeholder passed for the loader's own use.
                        imageLoader.DisplayImage(seriesImagePath, sereisCentralHeaderCtrLL,
                                utilityClass.dynamicScalingForWidth(240), utilityClass.dynamicScalingForWidth(107),
                                R.drawable.matches_placeholder_upcoming2x);

                    } else {

                        sereisCentralHeaderCtrLL.setBackgroundResource(R.drawable.matches_placeholder_upcoming2x);
                    }

                    if (!seriesAdBannerPath.equals("")) {

                        imageLoader.DisplayImage(seriesAdBannerPath, sponsorBannerCtrLL,
                                utilityClass.dynamicScalingForWidth(240), utilityClass.dynamicScalingForWidth(36),
                                R.drawable.matches_placeholder_upcoming2x);
                    } else {

                        sponsorBannerCtrLL.setBackgroundResource(R.drawable.matches_placeholder_upcoming2x);
                    }

                    if (!sponsorLogoPath.equals("")) {

                        imageLoader.DisplayImage(sponsorLogoPath, sponsorImageView,
                                utilityClass.dynamicScalingForWidth(24), utilityClass.dynamicScalingForWidth(12),
                                R.drawable.matches_placeholder_upcoming2x);
                    } else {

                        // A missing sponsor logo falls back to the splash logo, not the match
                        // placeholder used for the header and banner.
                        sponsorImageView.setBackgroundResource(R.drawable.splash_default_logo);
                    }

                    // The count string is shown as received, so a match_count of 12 displays as 12
                    // MATCHES.
                    matchesCountTextView.setText(matchCount + " MATCHES");
                    tournamentNameTextView.setText(tournamentName);

                    // Each match sits in its own try block, so a malformed entry skips only its
                    // row. A skipped entry still uses up its index i; the click listener relies on
                    // that by storing the array index.
                    for (int i = 0; i < matchesJsonArray.length(); i++) {

                        try {
                            final JSONObject matcheDataObj = matchesJsonArray.getJSONObject(i);
                            // Day and month are each derived from start_time by utilityClass and
                            // shown as two lines in the date column.
                            String starttime = matcheDataObj.getString("start_time");
                            String date = utilityClass.getDateFromTimestamp(starttime);
                            String month = utilityClass.getMonthFromTimestamp(starttime);
                            String team1Code = matcheDataObj.getString("team1");
                            String team2Code = matcheDataObj.getString("team2");
                            String place = matcheDataObj.getString("venue");
                            String desc = matcheDataObj.getString("description");
                            String status = matcheDataObj.getString("status");
                            // Any status other than upcoming, live or completed keeps the score
                            // color and is displayed exactly as received.
                            int textColor = R.color.scoreColor;
                            LinearLayout matchSepCtrLL;
                            LinearLayout.LayoutParams matchSepCtrLLp;
                            if (status.equals("upcoming")) {

                                textColor = R.color.dark_yellow;
                            } else if (status.equals("live")) {

                                textColor = R.color.greanTextClr;
                            } else if (status.equals("completed")) {

                                textColor = R.color.light_red;
                                // The label changes only after the color has been chosen, so a
                                // completed match shows SEE RESULTS in light red.
                                status = "See Results";
                            }

                            LinearLayout matchMainCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams matchMainCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            matchMainCtrLL.setLayoutParams(matchMainCtrLLp);
                            matchMainCtrLL.setOrientation(LinearLayout.VERTICAL);
                            matchMainCtrLL.setClickable(true);
                            // Checked against the status word as received. The highlight goes on
                            // the outer row container, so it covers the whole row including its
                            // separators.
                            if (isFirstUpcoming && status.equals("upcoming")) {

                                matchMainCtrLL.setBackgroundResource(R.color.series_central_upcoming_match_highlighted_clr);
                                isFirstUpcoming = false;
                            }
                            // Only the row built for index 0 gets the thicker top border. If entry
                            // 0 fails to parse, no row carries it.
                            if (i == 0) {

                                matchSepCtrLL = new LinearLayout(activity);
                                matchSepCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
                                matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
                                matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
                                matchSepCtrLL.setBackgroundResource(R.color.series_central_match_list_top_border_clr);
                                matchMainCtrLL.addView(matchSepCtrLL);
                            }

                            LinearLayout matchCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams matchCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            // Ten scaled units above and below the content give each row its
                            // height; the row's own height is wrap-content.
                            matchCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(10), 0, utilityClass.dynamicScalingForWidth(10));
                            matchCtrLL.setLayoutParams(matchCtrLLp);
                            matchCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            matchCtrLL.setGravity(Gravity.CENTER_VERTICAL);

                            // Captured as a final copy of the loop index, since an anonymous
                            // listener cannot read the changing loop variable.
                            final int matchIndex = i;
                            matchMainCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    // The array index recorded when the row was built is used as
                                    // its index into matchesJsonArray, so rows dropped earlier do
                                    // not shift it.
                                    final LinearLayout parent = (LinearLayout) v.getParent();
                                    final int childIndex = matchIndex;
                                    String matchId;
                                    // Every row is made unclickable, not just the tapped one, so a
                                    // second tap on any match cannot start another
                                    // NewPlayActivity. Indexes past the container's child count
                                    // are skipped.
                                    for (int i = 0; i < matchesJsonArray.length(); i++) {
                                        if (i < parent.getChildCount()) {
                                            parent.getChildAt(i).setClickable(false);
                                        }
                                        if (childIndex == i) {
                                            try {
                                                // match_id is read when the row is tapped, from the
                                                // array of the most recently rendered response, at
                                                // the index this row was built for.
                                                matchId = matchesJsonArray.getJSONObject(i).getString("match_id");
                                                // utilityClass's page flags are set to mark the play
                                                // page as current before NewPlayActivity is started.
                                                utilityClass.onPlayBetPage = true;
                                                utilityClass.onBuzzPage = false;
                                                utilityClass.onMatchPage = false;
                                                Intent newIntent = new Intent(getBaseContext(), NewPlayActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("NewPlayActivityMatchId", matchId);
                                                b.putBoolean("fromMatchesPredictBtn", false);
                                                newIntent.putExtras(b);
                                                final Handler handler = new Handler();
                                                // Turns all rows back on 1000 ms after the tap.
                                                final Runnable r = new Runnable() {
                                                    public void run() {
                                                        // Loops over the container's child count at run
                                                        // time, so every row present one second later is
                                                        // made clickable again.
                                                        for (int i = 0; i < parent.getChildCount(); i++) {
                                                            parent.getChildAt(i).setClickable(true);
                                                        }
                                                    }
                                                };
                                                handler.postDelayed(r, 1000);

                                                startActivity(newIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                            // Date column of fixed width 60 scaled units, centering the day above
                            // the month; the day takes the status color.
                            LinearLayout dateContainerLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams dateContainerLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(60), LayoutParams.MATCH_PARENT);
                            dateContainerLL.setLayoutParams(dateContainerLLp);
                            dateContainerLL.setOrientation(LinearLayout.VERTICAL);
                            dateContainerLL.setGravity(Gravity.CENTER);

                            LinearLayout dateLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams dateLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            dateLL.setLayoutParams(dateLLp);
                            dateLL.setOrientation(LinearLayout.VERTICAL);

                            TextView dateText = new TextView(activity);
                            dateText.setText(date);
                            dateText.setTypeface(fontBold);
                            dateText.setIncludeFontPadding(false);
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_newdate));
                            dateText.setTextColor(getResources().getColor(textColor));
                            dateLL.addView(dateText);
                            dateContainerLL.addView(dateLL);

                            LinearLayout monthLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams monthLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            monthLL.setLayoutParams(monthLLp);
                            monthLL.setOrientation(LinearLayout.VERTICAL);

                            TextView monthText = new TextView(activity);
                            // The month text from utilityClass is uppercased for display, while
                            // the day is shown unchanged.
                            monthText.setText(month.toUpperCase());
                            monthText.setTypeface(font);
                            monthText.setIncludeFontPadding(false);
                            monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_14));
                            monthText.setTextColor(getResources().getColor(R.color.milestone_text_clr));
                            monthLL.addView(monthText);
                            dateContainerLL.addView(monthLL);
                            matchCtrLL.addView(dateContainerLL);

                            // Middle column holding the team line above the description line,
                            // centered vertically against the date column.
                            LinearLayout matchdetailsCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams monthContainerLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                            matchdetailsCtrLL.setLayoutParams(monthContainerLLp);
                            matchdetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            matchdetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);

                            LinearLayout matchNameCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams matchNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            matchNameCtrLL.setLayoutParams(matchNameCtrLLp);
                            matchNameCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            // Team codes are shown as received, each with 5 scaled units of left
                            // padding, around a literal vs.
                            TextView team1Text = new TextView(activity);
                            team1Text.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            team1Text.setText(team1Code);
                            team1Text.setTypeface(fontBold);
                            team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_18));
                            team1Text.setTextColor(getResources().getColor(R.color.milestone_text_clr));
                            matchNameCtrLL.addView(team1Text);

                            TextView vsText = new TextView(activity);
                            vsText.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            vsText.setText("vs");
                            vsText.setTypeface(fontBold);
                            vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_18));
                            vsText.setTextColor(getResources().getColor(R.color.milestone_text_clr));
                            matchNameCtrLL.addView(vsText);

                            TextView team2Text = new TextView(activity);
                            team2Text.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            team2Text.setText(team2Code);
                            team2Text.setTypeface(fontBold);
                            team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_18));
                            team2Text.setTextColor(getResources().getColor(R.color.milestone_text_clr));
                            matchNameCtrLL.addView(team2Text);
                            matchdetailsCtrLL.addView(matchNameCtrLL);

                            LinearLayout matchDescCtrLL = new LinearLayout(activity);
                            // The description column is capped at 115 scaled units. Its single
                            // text line joins description and venue with a comma and ellipsizes at
                            // the end, so a long venue name is cut off instead of wrapping.
                            LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(115), LayoutParams.WRAP_CONTENT);
                            matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
                            matchDescCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView descText = new TextView(activity);
                            descText.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            descText.setText(desc + ", " + place);
                            descText.setSingleLine();
                            descText.setIncludeFontPadding(false);
                            descText.setEllipsize(TextUtils.TruncateAt.END);
                            descText.setTypeface(font);
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_12));
                            descText.setTextColor(getResources().getColor(R.color.series_central_text_grey_clr));
                            matchDescCtrLL.addView(descText);
                            matchdetailsCtrLL.addView(matchDescCtrLL);
                            matchCtrLL.addView(matchdetailsCtrLL);

                            // Takes the remaining width of the row. Right gravity pushes the
                            // status label and arrow to the far edge.
                            LinearLayout rightPartCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams rightPartCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            rightPartCtrLL.setGravity(Gravity.RIGHT);
                            rightPartCtrLL.setLayoutParams(rightPartCtrLLp);
                            rightPartCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout statusCtrLL = new LinearLayout(activity);
                            LinearLayout.LayoutParams statusCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                            statusCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                            statusCtrLL.setLayoutParams(statusCtrLLp);
                            statusCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            TextView statusText = new TextView(activity);
                            statusText.setPadding(0, 0, utilityClass.dynamicScalingForWidth(1), 0);
                            // Uppercased for display, so live shows as LIVE and the relabeled
                            // completed status as SEE RESULTS.
                            statusText.setText(status.toUpperCase());
                            statusText.setTypeface(fontBold);
                            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    TournamentActivity.activity.getResources().getDimension(
                                            R.dimen.tournament_12));
                            statusText.setTextColor(getResources().getColor(textColor));
                            statusCtrLL.addView(statusText);

                            ImageView navImg = new ImageView(activity);
                            LinearLayout.LayoutParams navImgp =
                                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                            LayoutParams.WRAP_CONTENT);
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.ticker_arrow_right2x);
                            statusCtrLL.addView(navImg);
                            rightPartCtrLL.addView(statusCtrLL);
                            matchCtrLL.addView(rightPartCtrLL);
                            matchMainCtrLL.addView(matchCtrLL);
                            // Each row ends with its own one-unit separator, inset 2 scaled units
                            // on both sides. The thicker top border exists only on the first row.
                            matchSepCtrLL = new LinearLayout(activity);
                            matchSepCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
                            matchSepCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
                            matchSepCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
                            matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
                            matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
                            matchSepCtrLL.setBackgroundResource(R.color.dark_grey);
                            matchMainCtrLL.addView(matchSepCtrLL);
                            // Rows are appended in array order. Parsed entries that reach this
                            // line become consecutive children of the container.
                            matchesContainerLL.addView(matchMainCtrLL);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                } else {
                    // Reached on a JSON failure or a slow response. The progress bar stays visible
                    // and nothing else is drawn, since the task is not run again.
                    loginProgressBar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e1) {
                // Catches failures from the required top-level keys or the cast. Any views already
                // changed before the failure stay as they are.
                e1.printStackTrace();
            }
        }
    }
}
