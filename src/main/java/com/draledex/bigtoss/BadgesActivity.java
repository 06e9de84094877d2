/*
 * Shows every badge from the "badges" request as a three-column grid built in code. The
 * constructor builds the request URL from UtilityClass.token. onCreate reads and parses the
 * response, sizes each square cell from the screen width and adds one horizontal row per three
 * badges to badges_ctr. Each cell holds an image loaded through ImageLoader and a two-line name.
 * Tapping a cell works out the badge's list index from its row and column, passes the badge to
 * BadgeDetailsActivity through its static fields and starts that screen. The parsed array stays in
 * badgesJsonArray so the click handlers can look badges up later.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class BadgesActivity extends Activity
{
    /**
     * Static and rebuilt by each constructor; onCreate reads whatever the latest instance stored.
     */
    private static String urlPath = "";

    private LinearLayout badgesCtrLL;
    /**
     * Reassigned for each row while the grid is built.
     */
    private LinearLayout BadgeHorizontalLL;
    /**
     * Reassigned for each cell; the click listener uses its own view argument instead.
     */
    private LinearLayout singleBadgeCtrLL;
    
    /**
     * Kept after onCreate so click handlers can index into it; each row maps to three consecutive
     * entries.
     */
    private JSONArray badgesJsonArray;
    
    public BadgesActivity()
    {
        String[] paramNames =
        { "token" };
        // The token is read when the activity object is constructed, before onCreate runs.
        String[] paramValues =
        { UtilityClass.token };
        String type = "badges";
        urlPath = UtilityClass.getRequestUrl(type, paramNames, paramValues);
    }

    public void onBackPressed()
    {
        Log.i(" TAG..", "onBackPressed Called");
        finish();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        String badgesJsonString;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.badges);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
        
        LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);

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

                BadgesActivity.this.finish();
            }
        });
        TextView top_header_txt = (TextView) findViewById(R.id.window_title_txt);
        top_header_txt.setText("Badges");
        badgesJsonString = JsonParserUtility.readJsonData(urlPath);
        badgesCtrLL = (LinearLayout) findViewById(R.id.badges_ctr);
        badgesCtrLL.removeAllViews();
        try
        {
            Typeface fontBold = Typeface.createFromAsset(getAssets(),"fonts/DroidSans-Bold.ttf");
            int width;
            // Display.getSize exists from API 13 (HONEYCOMB_MR2); older devices fall back to the
            // deprecated getWidth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
            {
             
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();

                display.getSize(size);

                width = size.x;

                Log.i("width", "if =>" + width);

            } else
            {
                Display display = getWindowManager().getDefaultDisplay();
                width = display.getWidth();
                Log.i("width", "else =>" + width);
            }
            // Example: a width of 720 gives square cells of 230 pixels, and each cell also gets
            // 5-pixel margins.
            int commonSize = (width / 3) - 10;
            LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize, commonSize);
            ImageLoader imageLoader = new ImageLoader(getApplicationContext(), this);
            
            JSONObject badgesJsonObject = new JSONObject(badgesJsonString);
            badgesJsonArray = badgesJsonObject.getJSONArray("data");
            
            int val = badgesJsonArray.length();
            int newVal;
            boolean isOddValue = false;
            // Three badges per row; a partial last row holds the remainder
            if (val % 3 != 0)
            {
                // Rounds the row count up, so 7 badges give 3 rows.
                newVal = (val / 3) + 1;
                isOddValue = true;
            }
            else
            {
                // An empty list gives zero rows, so no rows are added.
                newVal = val / 3;
            }
            
            // Shared across all rows so each cell reads the next badge in list order.
            int badgeCountIndex = 0;

            for (int i = 0; i < newVal; i++)
            {
                BadgeHorizontalLL = new LinearLayout(this);

                int inerLoopVal = 3;
                // Only the final row of an uneven count is shortened: with 7 badges, rows 0 and 1
                // take 3 and row 2 takes 7 % 3 = 1.
                if (isOddValue && (i + 1) == newVal)
                    inerLoopVal = val % 3;

                LinearLayout.LayoutParams BadgeHorizontalLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                BadgeHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
                // The first row also gets a top margin; later rows only need the bottom margin of
                // the row above.
                if(i == 0)
                {
                    BadgeHorizontalLLp.setMargins(5, 5, 5, 5);
                }
                else
                {
                    BadgeHorizontalLLp.setMargins(5, 0, 5, 5);
                }

                for (int j = 0; j < inerLoopVal; j++)
                {
                      // A missing "image" or "name" key throws here and ends the whole build
                      // through the outer catch; rows already added stay, and the current row is
                      // dropped.
                      JSONObject badgeDataObj = badgesJsonArray.getJSONObject(badgeCountIndex); 
                      String iamgePath = badgeDataObj.getString("image");
                      String badgeName = badgeDataObj.getString("name");
                    
                    singleBadgeCtrLL = new LinearLayout(this);

                    singleBadgeCtrLL.setClickable(true);

                    LinearLayout.LayoutParams singleBadgeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    singleBadgeCtrLL.setLayoutParams(singleBadgeCtrLLp);

                    singleBadgeCtrLL.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout badgeImageCtrLL = new LinearLayout(this);

                    // commonParams is one object shared by every image container; setting the same
                    // margins each time leaves it unchanged.
                    commonParams.setMargins(5, 5, 5, 5);
                    badgeImageCtrLL.setLayoutParams(commonParams);

                    badgeImageCtrLL.setOrientation(LinearLayout.VERTICAL);
                    singleBadgeCtrLL.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            JSONObject badgeDataObj;
                            try
                            {
                                // v is the tapped cell, its parent is the row, and the row's
                                // parent is badgesCtrLL.
                                LinearLayout parent =(LinearLayout) v.getParent();
                                LinearLayout superParent = (LinearLayout)parent.getParent();
                                // Row index * 3 + column index gives the position in the badge list
                                int childIndex = (superParent.indexOfChild(parent) * 3) +parent.indexOfChild(v);
                                
                                // Example: the third cell in the second row gives 1 * 3 + 2 = 5.
                                // This holds only while every row but the last has exactly three
                                // cells and badgesCtrLL contains nothing but the rows.
                                badgeDataObj = badgesJsonArray.getJSONObject(childIndex);
                                // The badge is handed over through static fields rather than
                                // Intent extras; the details screen asks for its trophy id.
                                BadgeDetailsActivity.badgeDataObj = badgeDataObj;
                                BadgeDetailsActivity.trophyId = badgeDataObj.getString("trophy_id");

                                Intent newIntent = new Intent(getBaseContext(), BadgeDetailsActivity.class);

                                startActivity(newIntent);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });

                    ImageView badgeImage = new ImageView(this);
                    LinearLayout.LayoutParams badgeImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    badgeImage.setLayoutParams(badgeImagep);

                    
                    // An empty image path leaves the ImageView blank; otherwise the loader gets
                    // the cell size twice and the trophy_placeholder2x drawable.
                    if (!iamgePath.equals(""))
                    {
                        imageLoader.DisplayImage(iamgePath, badgeImage, commonSize, commonSize, R.drawable.trophy_placeholder2x);
                    }

                    badgeImageCtrLL.addView(badgeImage);

                    singleBadgeCtrLL.addView(badgeImageCtrLL);

                    LinearLayout badgeNameCtrLL = new LinearLayout(this);

                    // The name container is as wide as the cell, so long names wrap inside their
                    // column.
                    LinearLayout.LayoutParams badgeNameCtrLLp = new LinearLayout.LayoutParams(commonSize, LinearLayout.LayoutParams.WRAP_CONTENT);

                    badgeNameCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
                    badgeNameCtrLL.setLayoutParams(badgeNameCtrLLp);

                    badgeNameCtrLL.setOrientation(LinearLayout.VERTICAL);

                    TextView badgeNameText = new TextView(this);

                    LinearLayout.LayoutParams badgeNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Fixing every name at two lines keeps the cells in a row the same height
                    // whether or not their names wrap.
                    badgeNameText.setLines(2);

                    badgeNameText.setText(badgeName);
                    
                    badgeNameText.setTypeface(fontBold);
                    
                    badgeNameText.setTextColor(getResources().getColor(R.color.scoreColor));

                    badgeNameText.setTextSize(12);
                    badgeNameText.setLayoutParams(badgeNameTextp);

                    badgeNameCtrLL.addView(badgeNameText);

                    singleBadgeCtrLL.addView(badgeNameCtrLL);

                    BadgeHorizontalLL.addView(singleBadgeCtrLL);
                    
                     
                    badgeCountIndex++;
                }

                // A row is added only after all its cells, using the params that carry its
                // margins.
                badgesCtrLL.addView(BadgeHorizontalLL, BadgeHorizontalLLp);

            }
        }
        catch (Exception e)
        {
            // Any parse failure stops the build here, leaving the rows added so far on screen.
            e.printStackTrace();
        }
        
    }
}
