/*
 * Shows the name and unlocked description of one trophy. The constructor builds the "user/trophy"
 * request URL from the user token and the static trophyId, so trophyId has to be set before the
 * activity object is created. onCreate reads that URL through JsonParserUtility.readJsonData,
 * takes the "data" object from the response and fills the custom title bar and two text views. Any
 * failure while loading fonts or parsing is printed, and the views keep their layout defaults.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class BadgeDetailsActivity extends Activity
{
    /**
     * BadgesActivity sets this before starting the screen; it is read only in the constructor.
     */
    static String trophyId;
    
    static JSONObject badgeDataObj;
    
    /**
     * Static, so onCreate uses the URL built by the most recently constructed instance.
     */
    private static String urlPath = "";

    /**
     * Field initializers run before the constructor body, so the token is already set when the URL
     * is built.
     */
    private String userToken = UtilityClass.getToken();
    
    public BadgeDetailsActivity()
    {
        String[] paramNames =
        { "token", "trophy_id" };
        String[] paramValues =
        { userToken, trophyId };
        String type = "user/trophy";
        urlPath = UtilityClass.getRequestUrl(type, paramNames, paramValues);
    }
    
    public void onBackPressed()
    {
        Log.i(" TAG..", "onBackPressed Called");
        finish();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        String trophyJsonString;
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, and setFeatureInt after it, for
        // the custom title layout to apply.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.badge_details);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
        
        LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);

        // Empties the title bar's left slot so the back arrow built below is its only child.
        backBtnCtrLL.removeAllViews();

        backBtnCtrLL.setClickable(true);

        ImageView backImage = new ImageView(this);

        LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        backImage.setBackgroundResource(R.drawable.back_btn);

        backImage.setLayoutParams(backImagep);

        backBtnCtrLL.addView(backImage);
        backBtnCtrLL.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                BadgeDetailsActivity.this.finish();
            }
        });
        trophyJsonString =  JsonParserUtility.readJsonData(urlPath);
        Typeface fontBold;
        Typeface font;
        try
        {
            // Font loading is inside the try, so a missing font asset also skips filling the text
            // views.
            fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
            font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
            
            // A response that is not a JSON object makes this throw; the catch prints it and the
            // screen keeps its layout text.
            JSONObject trophyJsonObject = new JSONObject(trophyJsonString);
            JSONObject trophyJsonDataObject = trophyJsonObject.getJSONObject("data");
            
            // getString throws if a key is absent, so "name", "photo" and "unlocked_description"
            // must all be present for any text to be set.
            String badgeName = trophyJsonDataObject.getString("name");
            String iamgePath = trophyJsonDataObject.getString("photo");
            String unlockedDesc  = trophyJsonDataObject.getString("unlocked_description");
            
            TextView windowTitleText = (TextView)findViewById(R.id.window_title_txt) ;
            windowTitleText.setText(badgeName);
            windowTitleText.setShadowLayer(1,0,1,getResources().getColor(R.color.scoreColor));
            windowTitleText.setTextColor(getResources().getColor(R.color.white));
            
            if(!iamgePath.equals(""))
            {
                
            }
            
            TextView badgeNameText = (TextView)findViewById(R.id.badge_name_txt);
            badgeNameText.setTypeface(fontBold);
            badgeNameText.setText(badgeName);
            
            TextView badgeDescText = (TextView)findViewById(R.id.badge_desc_txt);
            badgeDescText.setText(unlockedDesc);
            badgeDescText.setTypeface(font);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
