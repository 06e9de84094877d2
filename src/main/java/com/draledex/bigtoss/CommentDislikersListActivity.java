/*
 * Displays the users who disliked a comment, each as a row with a round avatar and a bold name,
 * built from a JSON array string passed in the launching Intent under "dislikersJsonArray".
 * onCreate parses that string into a static field shared by all instances of this activity, sets
 * up the custom title bar titled "WHO BOO'D", and starts CommentDislikersListAsyncTask. The task's
 * onPreExecute puts a back image in the title bar and clears the list container. Its background
 * step does no work, so onPostExecute builds one row per array entry on the UI thread, or shows a
 * "No Users found" message when the array is empty. Parse and build errors are printed, not
 * rethrown.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * extends Activity class
 *
 * @Description to view the list of comment dislikers.
 */

public class CommentDislikersListActivity extends Activity {
    /**
     * Holds this activity so the inner task can use it as the Context for every view it creates.
     */
    private Activity activity;
    /**
     * Supplies the scaled margins and sizes; it must exist before the task runs, since
     * onPostExecute calls it for every row.
     */
    private ModifiedUtilityClass utilityClass;
    /**
     * Bold face loaded once from assets and shared by every name label and by the empty-list
     * message.
     */
    private Typeface fontBold;
    /**
     * Static, so it is shared by all instances of this activity; each onCreate overwrites it, and
     * a failed parse leaves whatever value an earlier instance stored, or null if none did.
     */
    static JSONArray dislikersJsonArray;
    private LinearLayout commentDislikersListLL;
    private LinearLayout topTabsCtrLL;
    /**
     * Loads avatar images by URL for rows whose photo path is not empty.
     */
    private ImageLoader imageLoader;
    static String id;
    static ProgressDialog commentDislikersProgressDialog;

    /**
     * Logs the event and closes the activity with finish(), the same action as the back image
     * added to the title bar.
     */
    @Override
    public void onBackPressed() {
        Log.i(" TAG..", "onBackPressed Called");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView or the platform throws; the
        // matching setFeatureInt call comes after the layout is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.comment_dislikers_list);
        utilityClass = new ModifiedUtilityClass(this);
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
        activity = this;
        // The launching Intent must carry extras, because getExtras() is dereferenced directly.
        String dislikersJsonArrayStr = getIntent().getExtras().getString("dislikersJsonArray");
        try {
            // A JSONException is only printed; the static array then keeps its previous value, and
            // if that is null the catch in onPostExecute absorbs the failure and the list stays
            // empty.
            dislikersJsonArray = new JSONArray(dislikersJsonArrayStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built with both the application context and this activity, before the task starts,
        // because every row with a photo uses it.
        imageLoader = new ImageLoader(getApplicationContext(), this);
        /**
         * To show the custom title bar at top
         */
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
        // The window_titlebar layout installed by the preceding setFeatureInt call holds these
        // views, so they can only be found after that call.
        TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
        // Sets the title to "WHO BOO'D" in white with a one-pixel downward shadow in scoreColor.
        windowTitleText.setText("Who Boo'd".toUpperCase());
        windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
        windowTitleText.setTextColor(getResources().getColor(R.color.white));
        topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
        // Empties the tab container of the shared title layout so this screen shows no tabs.
        topTabsCtrLL.removeAllViews();

        // Started with no arguments; its callbacks run on the UI thread and fill the list.
        new CommentDislikersListAsyncTask().execute();
    }

    /**
     * Class used to add Views for the list of users who disliked the posted comment.
     */
    class CommentDislikersListAsyncTask extends AsyncTask<Object, Void, Object[]> {
        /**
         * Runs on the UI thread before the background step, replacing the title bar's left logo
         * area with a back image whose click finishes the activity.
         */
        @Override
        protected void onPreExecute() {
            final LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
            backBtnCtrLL.removeAllViews();
            // Makes the whole container respond to taps, not only the image inside it.
            backBtnCtrLL.setClickable(true);
            ImageView backImage = new ImageView(activity);
            LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            backImage.setBackgroundResource(R.drawable.back_btn);
            backImage.setLayoutParams(backImagep);
            backBtnCtrLL.addView(backImage);
            backBtnCtrLL.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
            commentDislikersListLL = (LinearLayout) findViewById(R.id.comment_dislikers_list_ctr);
            // Clears existing rows so they are not duplicated if the task runs again.
            commentDislikersListLL.removeAllViews();
        }

        /**
         * Returns its arguments unchanged; execute() passes none, so the result is an empty array
         * that onPostExecute does not read.
         */
        @Override
        protected Object[] doInBackground(Object... params) {

            return params;
        }

        /**
         * Builds, for each entry, a vertical mainCtrLL holding a horizontal commentorCtrLL (image
         * container, then name container) followed by a separator line, and appends it to
         * commentDislikersListLL in array order.
         */
        @Override
        protected void onPostExecute(Object[] result) {
            try {
                // For example "[]" has length 0 and yields only the "No Users found" text, while a
                // three-entry array yields three rows, each ending in a separator.
                if (dislikersJsonArray.length() > 0) {
                    for (int i = 0; i < dislikersJsonArray.length(); i++) {
                        /**
                         * Parsing the JSON data according to user names and photo
                         */
                        final JSONObject commentLikerJsonObj = dislikersJsonArray.getJSONObject(i);
                        // getString throws JSONException when "name" or "photo" is missing; the
                        // outer catch then ends the loop, so rows already added stay and later
                        // entries are skipped.
                        final String commentorName = commentLikerJsonObj.getString("name");
                        final String imagePath = commentLikerJsonObj.getString("photo");
                        /**
                         * Defining main container for disliked user
                         */
                        LinearLayout mainCtrLL = new LinearLayout(activity);
                        LinearLayout.LayoutParams mainCtrLLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        mainCtrLL.setLayoutParams(mainCtrLLp);
                        mainCtrLL.setOrientation(LinearLayout.VERTICAL);
                        /**
                         * Creation of container that will contain disliked user name
                         * and image.
                         */
                        LinearLayout commentorCtrLL = new LinearLayout(activity);
                        LinearLayout.LayoutParams commentorCtrLLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT,
                                LinearLayout.LayoutParams.FILL_PARENT);
                        // Top and bottom margins of 5, scaled through utilityClass, space the rows
                        // apart.
                        commentorCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
                        // Centers the avatar and the name vertically within the row.
                        commentorCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                        commentorCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
                        commentorCtrLL.setLayoutParams(commentorCtrLLp);
                        commentorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                        /**
                         * Creation of container that will contain disliked user image.
                         */
                        LinearLayout imageCtrLL = new LinearLayout(activity);
                        LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                        imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                        imageCtrLL.setLayoutParams(imageCtrLLp);
                        RoundedImageView image = new RoundedImageView(activity);
                        // The avatar is square, both sides using the same scaled value of 25.
                        LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
                                utilityClass.dynamicScalingForWidth(25),
                                utilityClass.dynamicScalingForWidth(25));
                        image.setLayoutParams(imageParams1);
                        // An empty photo path shows the default profile drawable directly;
                        // otherwise the URL, the same 25-unit size and that drawable are passed to
                        // imageLoader.
                        if (!imagePath.equals("")) {
                            imageLoader.DisplayImage(imagePath, image,
                                    utilityClass.dynamicScalingForWidth(25),
                                    utilityClass.dynamicScalingForWidth(25),
                                    R.drawable.profile_image2x);
                        } else {
                            image.setBackgroundResource(R.drawable.profile_image2x);
                        }
                        imageCtrLL.addView(image);
                        commentorCtrLL.addView(imageCtrLL);
                        /**
                         * Creation of container that will contain disliked user name.
                         */
                        LinearLayout commentorNameCtrLL = new LinearLayout(activity);
                        LinearLayout.LayoutParams commentorNameCtrLLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        commentorNameCtrLLp.leftMargin = utilityClass
                                .dynamicScalingForWidth(5);
                        commentorNameCtrLL.setOrientation(LinearLayout.VERTICAL);
                        commentorNameCtrLL.setLayoutParams(commentorNameCtrLLp);
                        /**
                         * Creation of view that will contain the disliked user name.
                         */
                        TextView commentorNameTextView = new TextView(activity);
                        LinearLayout.LayoutParams commentorNameTextViewp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        commentorNameTextView.setText(commentorName);
                        commentorNameTextView.setTypeface(fontBold);
                        commentorNameTextView.setTextColor(getResources().getColor(R.color.scoreColor));
                        commentorNameTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
                        // getDimension already returns pixels for the current display, so the size
                        // is applied as COMPLEX_UNIT_PX to avoid scaling it a second time.
                        commentorNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.comment_Dislike_18));
                        // Keeps each name to a single line.
                        commentorNameTextView.setLines(1);
                        commentorNameTextView.setLayoutParams(commentorNameTextViewp);
                        commentorNameCtrLL.addView(commentorNameTextView);
                        commentorCtrLL.addView(commentorNameCtrLL);
                        mainCtrLL.addView(commentorCtrLL);
                        /**
                         * Separator line
                         */
                        LinearLayout teamSepLL = new LinearLayout(activity);
                        // The separator spans the full width with a height of 1 scaled by
                        // dynamicScalingForHeight, and is drawn by its dark_grey background.
                        LinearLayout.LayoutParams teamSepLLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT,
                                (utilityClass.dynamicScalingForHeight(1)));
                        teamSepLL.setOrientation(LinearLayout.VERTICAL);
                        teamSepLL.setLayoutParams(teamSepLLp);
                        teamSepLL.setBackgroundResource(R.color.dark_grey);
                        mainCtrLL.addView(teamSepLL);
                        // The row is added only after all its parts are attached; array order is
                        // display order.
                        commentDislikersListLL.addView(mainCtrLL);
                    }
                } else {
                    // Empty-array branch: a single padded message takes the place of the list.
                    TextView noUserFoundTxt = new TextView(activity);
                    noUserFoundTxt.setText("No Users found");
                    noUserFoundTxt.setPadding(utilityClass.dynamicScalingForWidth(5),
                            utilityClass.dynamicScalingForWidth(5),
                            utilityClass.dynamicScalingForWidth(5),
                            utilityClass.dynamicScalingForWidth(5));
                    noUserFoundTxt.setTypeface(fontBold);
                    noUserFoundTxt.setTextColor(activity.getResources().getColor(
                            R.color.white));
                    noUserFoundTxt.setTextColor(activity.getResources().getColor(
                            R.color.scoreColor));
                    noUserFoundTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.comment_Dislike_16));
                    commentDislikersListLL.addView(noUserFoundTxt);
                }
            } catch (Exception e) {
                // Any exception while building rows, including a null array, is printed and
                // swallowed; views added before it remain on screen.
                e.printStackTrace();
            }
        }
    }
}
