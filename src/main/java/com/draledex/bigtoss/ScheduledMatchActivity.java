/*
 * Builds a schedule screen whose content is all made in code: onCreate installs a custom title bar
 * with a back control, then matchesContainer fetches JSON from urlPath and reads the "completed"
 * and "tournaments" arrays under "data". Those arrays feed recentMatchesContainer and
 * tournamentContainer, which each return a section: a tappable header plus a fixed-height
 * ScrollView. The two ScrollView fields are shared state. Each header's click listener shows its
 * own scroller with a grow animation and hides the other, so both sections must be built before
 * either header is tapped. Tapping a tournament row stores that entry's "id" in
 * TournamentActivity.id and starts TournamentActivity.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduledMatchActivity extends Activity {
	/**
	 * Static, so it is shared by every instance. The constructor rewrites it, and matchesContainer
	 * reads it during onCreate.
	 */
	private static String urlPath = ""; 
	private ScrollView recentMatchescroller;
	private ScrollView tournamentcroller;

	/**
	 * The constructor runs before onCreate, so the URL is set by the time matchesContainer fetches
	 * it.
	 */
	public ScheduledMatchActivity() {
		urlPath = UtilityClass.API_BASE + "1234/schedule?token=1234";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen's requests read the network on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Android only accepts a window feature request before the content view is set, so this
		// has to come before setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.scheduled_match);

		// The custom title layout is installed here, and the title-bar container is looked up only
		// after this point.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Clearing the container leaves the back image added below as its only child.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		// The listener is on the whole container, not the image, so a tap anywhere in it closes
		// the screen.
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout scheduledMatchesCtr = (LinearLayout) findViewById(R.id.scheduled_maches_ctr);
		matchesContainer(scheduledMatchesCtr);
	}

	/**
	 * Builds the recent section first and the tournament section second. Each one assigns its own
	 * scroller field, and the two header listeners read both fields. Any exception while parsing
	 * or building skips the attach step and shows a toast instead, so the screen area stays empty.
	 */
	private void matchesContainer(LinearLayout scheduledMatchesCtr) {
		LinearLayout matchesContainerLL = new LinearLayout(this);
		LinearLayout.LayoutParams mainPalyContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		matchesContainerLL.setLayoutParams(mainPalyContainerLLp);
		matchesContainerLL.setOrientation(LinearLayout.VERTICAL);

		// The returned text is parsed just below. Any parse failure is caught, and the toast is
		// shown.
		String matchesJsonString = JsonParserUtility.readJsonData(urlPath);
		try {
			JSONObject matchesJsonDataObject  = new JSONObject(matchesJsonString);
			// The variable is reused for the inner "data" object. getJSONObject and getJSONArray
			// throw if a key is missing, which sends control to the catch.
			matchesJsonDataObject = matchesJsonDataObject.getJSONObject("data");
			JSONArray recentMatchesJson = matchesJsonDataObject.getJSONArray("completed");
			JSONArray tournamentsJson = matchesJsonDataObject.getJSONArray("tournaments");
			LinearLayout recentMatchesContainerLL = recentMatchesContainer(recentMatchesJson);
			matchesContainerLL.addView(recentMatchesContainerLL);
			LinearLayout tournamentContainerLL = tournamentContainer(tournamentsJson);
			matchesContainerLL.addView(tournamentContainerLL);
			// The wrapper is attached only after both sections are built, so a failure in parsing
			// leaves nothing on screen.
			scheduledMatchesCtr.addView(matchesContainerLL);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Unable to load the schedule", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns a vertical section made of a tappable header, a 3-pixel blue rule and a 200 dp
	 * ScrollView that starts hidden. An exception in the try block is printed, and whatever had
	 * been added so far is returned.
	 */
	public LinearLayout recentMatchesContainer(JSONArray recentMatchesJsonArray){
		LinearLayout recentMatchesContainerLL = new LinearLayout(this);
		try {
			LinearLayout.LayoutParams recentMatchesContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			recentMatchesContainerLL.setLayoutParams(recentMatchesContainerLLp);
			recentMatchesContainerLL.setOrientation(LinearLayout.VERTICAL);

			LinearLayout recentMatchesAccordionContainerLL = new LinearLayout(this);
			LinearLayout.LayoutParams recentMatchesAccordionContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			recentMatchesAccordionContainerLL.setLayoutParams(recentMatchesAccordionContainerLLp);
			recentMatchesAccordionContainerLL.setOrientation(LinearLayout.VERTICAL);
			recentMatchesAccordionContainerLL.setClickable(true);
			// Expands this section and collapses the tournament one. It relies on
			// tournamentContainer having already assigned tournamentcroller.
			recentMatchesAccordionContainerLL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The arguments are fromX, toX, fromY and toY. Width stays at 1 while height
					// goes from 0 to 1 about the default top-left pivot, so the list appears to
					// unroll downward over 1000 ms.
					final ScaleAnimation scaleAnim1 = new ScaleAnimation(1,1,0,1);
					scaleAnim1.setDuration(1000);
					scaleAnim1.setStartOffset(0);
					// Fill-after keeps the view at its end scale once the animation finishes.
					scaleAnim1.setFillAfter(true);
					recentMatchescroller.setVisibility(View.VISIBLE);
					recentMatchescroller.setAnimation(scaleAnim1);
					tournamentcroller.setVisibility(View.GONE);
				}
			});
			LinearLayout recentMatchesHeaderContainerLL = new LinearLayout(this);
			LinearLayout.LayoutParams recentMatchesHeaderContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			recentMatchesHeaderContainerLL.setLayoutParams(recentMatchesHeaderContainerLLp);
			recentMatchesHeaderContainerLL.setOrientation(LinearLayout.HORIZONTAL);
			recentMatchesHeaderContainerLL.setGravity(Gravity.CENTER_VERTICAL);
			recentMatchesHeaderContainerLL.setBackgroundResource(R.color.recent_matches_ctr_bg_clr);

			LinearLayout recentMatchesHeaderNameCtrLL = new LinearLayout(this);
			LinearLayout.LayoutParams recentMatchesHeaderNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			recentMatchesHeaderNameCtrLLp.setMargins(12, 2, 0, 2);
			recentMatchesHeaderNameCtrLL.setLayoutParams(recentMatchesHeaderNameCtrLLp);
			recentMatchesHeaderNameCtrLL.setOrientation(LinearLayout.VERTICAL);
			recentMatchesHeaderNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);

			TextView recentMatchesHeaderNameText = new TextView(this);
			recentMatchesHeaderNameText.setText("RECENT MATCHES");
			recentMatchesHeaderNameText.setTextColor(getResources().getColor(R.color.blue));
			recentMatchesHeaderNameText.setTypeface(null, Typeface.BOLD);
			float px = 22;
			// The size is converted from sp to pixels and then applied as pixels, which gives the
			// same result as setting 22 sp directly. With a scaled density of 2.0, for example, 22
			// sp becomes 44 px.
			float pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
			recentMatchesHeaderNameText.setTypeface(null, Typeface.BOLD);
			recentMatchesHeaderNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
			recentMatchesHeaderNameCtrLL.addView(recentMatchesHeaderNameText);

			recentMatchesHeaderContainerLL.addView(recentMatchesHeaderNameCtrLL);
			recentMatchesAccordionContainerLL.addView(recentMatchesHeaderContainerLL);

			LinearLayout sepImgContainerLL = new LinearLayout(this);
			// The height is 3 raw pixels, not dp, so the rule looks thinner on denser screens.
			LinearLayout.LayoutParams sepImgContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 3);
			sepImgContainerLL.setLayoutParams(sepImgContainerLLp);
			sepImgContainerLL.setOrientation(LinearLayout.VERTICAL);
			sepImgContainerLL.setBackgroundResource(R.color.blue);
			recentMatchesAccordionContainerLL.addView(sepImgContainerLL);
			recentMatchesContainerLL.addView(recentMatchesAccordionContainerLL);

			recentMatchescroller = new ScrollView(this);
			px = 200;
			// 200 dp converted to pixels. At a density of 1.5 this is 300 px, and that becomes the
			// scroller's fixed height.
			pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
			LinearLayout.LayoutParams recentMatchescrollerp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)pix);
			recentMatchescroller.setLayoutParams(recentMatchescrollerp);
			// Fill-viewport stretches the child to the scroller's full height when the content is
			// shorter than the viewport.
			recentMatchescroller.setFillViewport(true);
			// This section starts collapsed. Only a tap on its header makes it visible.
			recentMatchescroller.setVisibility(View.GONE);

			LinearLayout recentMatchesAccordionCtn = new LinearLayout(this);
			float dipVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
			LinearLayout.LayoutParams recentMatchesAccordionCtnp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			recentMatchesAccordionCtn.setLayoutParams(recentMatchesAccordionCtnp);
			recentMatchesAccordionCtn.setOrientation(LinearLayout.VERTICAL);

			// The loop bound is zero, so no recent match rows are built.
			for(int i=0 ; i<0; i++){
				// Each entry would need "team1", "team2" and "question". getString throws if one
				// is missing, which ends building in the catch.
				JSONObject placeDataObj = recentMatchesJsonArray.getJSONObject(i);
				String team1 = placeDataObj.getString("team1");
				String team2 = placeDataObj.getString("team2");
				String ques = placeDataObj.getString("question");
				
				LinearLayout recentMatchesCtnContainerLL = new LinearLayout(this);
				px = 95;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
				// Each row is a fixed 95 dp tall. Its children use fill-parent height and center
				// their content vertically.
				LinearLayout.LayoutParams recentMatchesCtnContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)pix);
				recentMatchesCtnContainerLL.setLayoutParams(recentMatchesCtnContainerLLp);
				recentMatchesCtnContainerLL.setOrientation(LinearLayout.HORIZONTAL);
				recentMatchesCtnContainerLL.setBackgroundResource(R.color.place_bet_ctn_bg);

				LinearLayout matchNameContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams matchNameContainerLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				matchNameContainerLLp.leftMargin = 12;
				matchNameContainerLL.setLayoutParams(matchNameContainerLLp);
				matchNameContainerLL.setOrientation(LinearLayout.HORIZONTAL);
				matchNameContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				TextView team1NameText = new TextView(this);
				team1NameText.setText(team1);
				team1NameText.setTypeface(null, Typeface.BOLD);
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				team1NameText.setTypeface(null, Typeface.BOLD);
				team1NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				team1NameText.setTextColor(getResources().getColor(R.color.play_common_black_text_clr));
				matchNameContainerLL.addView(team1NameText);

				TextView vsText = new TextView(this);
				vsText.setPadding(3, 0, 0, 0);
				vsText.setText("vs");
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				vsText.setTextColor(getResources().getColor(R.color.play_common_black_text_clr));
				matchNameContainerLL.addView(vsText);

				TextView team2NameText = new TextView(this);
				team2NameText.setPadding(3, 0, 0, 0);
				team2NameText.setText(team2);
				team2NameText.setTypeface(null, Typeface.BOLD);
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				team2NameText.setTypeface(null, Typeface.BOLD);
				team2NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				team2NameText.setTextColor(getResources().getColor(R.color.play_common_black_text_clr));
				matchNameContainerLL.addView(team2NameText);
				recentMatchesCtnContainerLL.addView(matchNameContainerLL);

				LinearLayout betQuesContainerLL = new LinearLayout(this);
				px = 200;
				dipVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
				// The question column is 200 dp wide, and its inner container at 225 is 190 dp
				// wide. Together they leave 10 dp, which the container's 5-pixel left margin does
				// not use up.
				LinearLayout.LayoutParams betQuesContainerLLp = new LinearLayout.LayoutParams((int)dipVal, LayoutParams.FILL_PARENT);
				betQuesContainerLLp.leftMargin = 5;
				betQuesContainerLL.setLayoutParams(betQuesContainerLLp);
				betQuesContainerLL.setOrientation(LinearLayout.VERTICAL);
				betQuesContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout quesContainerLL = new LinearLayout(this);
				px = 190;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
				LinearLayout.LayoutParams quesContainerLLp = new LinearLayout.LayoutParams((int)pix, LayoutParams.WRAP_CONTENT);
				quesContainerLL.setLayoutParams(quesContainerLLp);
				quesContainerLL.setOrientation(LinearLayout.VERTICAL);
				quesContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				TextView quesText = new TextView(this);
				quesText.setPadding(5, 0, 0, 0);
				quesText.setText(ques);
				quesText.setTypeface(null, Typeface.BOLD);
				px = 15;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				quesText.setTypeface(null, Typeface.BOLD);
				quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				quesText.setTextColor(getResources().getColor(R.color.greanTextClr));
				quesContainerLL.addView(quesText);

				betQuesContainerLL.addView(quesContainerLL);

				LinearLayout openBetTillContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams openBetTillContainerLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				openBetTillContainerLL.setLayoutParams(openBetTillContainerLLp);
				openBetTillContainerLL.setOrientation(LinearLayout.VERTICAL);
				openBetTillContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				TextView openBetTillText = new TextView(this);
				openBetTillText.setPadding(5, 0, 0, 0);
				// This label and the count label at 271 are fixed texts. They are not read from
				// the entry.
				openBetTillText.setText("Open till midmatch");
				openBetTillText.setTypeface(null, Typeface.BOLD);
				px = 14;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				openBetTillText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				openBetTillText.setTextColor(getResources().getColor(R.color.play_common_blue_text_clr));
				openBetTillContainerLL.addView(openBetTillText);

				betQuesContainerLL.addView(openBetTillContainerLL);

				LinearLayout friendQuesCountContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams friendQuesCountContainerLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				friendQuesCountContainerLLp.topMargin = 5;
				friendQuesCountContainerLLp.leftMargin = 12;
				friendQuesCountContainerLL.setLayoutParams(friendQuesCountContainerLLp);
				friendQuesCountContainerLL.setOrientation(LinearLayout.VERTICAL);
				friendQuesCountContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				TextView friendQuesCountText = new TextView(this);
				friendQuesCountText.setPadding(5, 0, 0, 0);
				friendQuesCountText.setText("10 friends answerd this question");
				friendQuesCountText.setTypeface(null, Typeface.BOLD);
				px = 14;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				friendQuesCountText.setTypeface(null, Typeface.BOLD);
				friendQuesCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				friendQuesCountText.setTextColor(getResources().getColor(R.color.play_common_black_text_clr));
				friendQuesCountContainerLL.addView(friendQuesCountText);
				betQuesContainerLL.addView(friendQuesCountContainerLL);

				recentMatchesCtnContainerLL.addView(betQuesContainerLL);

				LinearLayout navigationImgContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams navigationImgContainerLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				navigationImgContainerLL.setLayoutParams(navigationImgContainerLLp);
				navigationImgContainerLL.setGravity(Gravity.CENTER);
				navigationImgContainerLL.setOrientation(LinearLayout.VERTICAL);

				LinearLayout navigationImgLL = new LinearLayout(this);
				LinearLayout.LayoutParams navigationImgLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				navigationImgLL.setLayoutParams(navigationImgLLp);
				navigationImgLL.setOrientation(LinearLayout.VERTICAL);

				navigationImgLL.setBackgroundResource(R.drawable.arrow_right);
				navigationImgContainerLL.addView(navigationImgLL);

				recentMatchesCtnContainerLL.addView(navigationImgContainerLL);
				// The row and its 1-pixel separator are appended as a pair, so rows sit at even
				// child positions.
				recentMatchesAccordionCtn.addView(recentMatchesCtnContainerLL);

				LinearLayout sepFooterImgContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams sepFooterImgContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
				sepFooterImgContainerLL.setLayoutParams(sepFooterImgContainerLLp);
				sepFooterImgContainerLL.setOrientation(LinearLayout.VERTICAL);
				sepFooterImgContainerLL.setBackgroundResource(R.color.place_bet_footer_sep_clr);
				recentMatchesAccordionCtn.addView(sepFooterImgContainerLL);
			}

			// The scroller is attached even when it holds no rows, so the section can expand to an
			// empty 200 dp area.
			recentMatchescroller.addView(recentMatchesAccordionCtn);
			recentMatchesContainerLL.addView(recentMatchescroller);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return recentMatchesContainerLL;
	}

	/**
	 * The array is final so the row click listeners can walk it later. The result is a vertical
	 * section with a header, a 3-pixel orange rule and a 430 dp scroller that starts visible.
	 */
	public LinearLayout tournamentContainer(final JSONArray tournamentJsonArray){
		LinearLayout tournamentContainerLL = new LinearLayout(this);
		try {

			LinearLayout.LayoutParams tournamentContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tournamentContainerLL.setLayoutParams(tournamentContainerLLp);
			tournamentContainerLL.setOrientation(LinearLayout.VERTICAL);

			LinearLayout tournamentAccordionContainerLL = new LinearLayout(this);
			LinearLayout.LayoutParams tournamentAccordionContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tournamentAccordionContainerLL.setLayoutParams(tournamentAccordionContainerLLp);
			tournamentAccordionContainerLL.setOrientation(LinearLayout.VERTICAL);
			tournamentAccordionContainerLL.setClickable(true);
			// Collapses the recent section and expands this one with the same grow animation. It
			// reads recentMatchescroller, which recentMatchesContainer assigns earlier in
			// matchesContainer.
			tournamentAccordionContainerLL.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					recentMatchescroller.setVisibility(View.GONE);

					// Height scales from 0 to full about the top edge over one second. Width is
					// unchanged.
					final ScaleAnimation scaleAnim1 = new ScaleAnimation(1,1,0,1);
					scaleAnim1.setDuration(1000);
					scaleAnim1.setStartOffset(0);
					scaleAnim1.setFillAfter(true);
					tournamentcroller.setVisibility(View.VISIBLE);
					tournamentcroller.setAnimation(scaleAnim1);
				}
			});

			LinearLayout tournamentHeaderContainerLL = new LinearLayout(this);
			LinearLayout.LayoutParams tournamentHeaderContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tournamentHeaderContainerLL.setLayoutParams(tournamentHeaderContainerLLp);
			tournamentHeaderContainerLL.setOrientation(LinearLayout.HORIZONTAL);
			tournamentHeaderContainerLL.setGravity(Gravity.CENTER_VERTICAL);
			tournamentHeaderContainerLL.setBackgroundResource(R.color.tournaments_ctr_bg_clr);

			LinearLayout tournamentHeaderNameCtrLL = new LinearLayout(this);
			LinearLayout.LayoutParams tournamentHeaderNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tournamentHeaderNameCtrLLp.setMargins(12, 2, 0, 2);
			tournamentHeaderNameCtrLL.setLayoutParams(tournamentHeaderNameCtrLLp);
			tournamentHeaderNameCtrLL.setOrientation(LinearLayout.VERTICAL);
			tournamentHeaderNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);

			TextView tournamentHeaderNameText = new TextView(this);
			tournamentHeaderNameText.setText("TOURNAMENTS");
			tournamentHeaderNameText.setTextColor(getResources().getColor(R.color.orange));
			tournamentHeaderNameText.setTypeface(null, Typeface.BOLD);
			float px = 22;
			float pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
			tournamentHeaderNameText.setTypeface(null, Typeface.BOLD);
			tournamentHeaderNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
			tournamentHeaderNameCtrLL.addView(tournamentHeaderNameText);
			tournamentHeaderContainerLL.addView(tournamentHeaderNameCtrLL);
			tournamentAccordionContainerLL.addView(tournamentHeaderContainerLL);

			LinearLayout sepImgContainerLL = new LinearLayout(this);
			LinearLayout.LayoutParams sepImgContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 3);
			sepImgContainerLL.setLayoutParams(sepImgContainerLLp);
			sepImgContainerLL.setOrientation(LinearLayout.VERTICAL);
			sepImgContainerLL.setBackgroundResource(R.color.orange);
			tournamentAccordionContainerLL.addView(sepImgContainerLL);

			tournamentContainerLL.addView(tournamentAccordionContainerLL);

			tournamentcroller = new ScrollView(this);
			px = 430;
			// 430 dp converted to pixels. At a density of 2.0 this gives 860 px, which is the
			// scroller's fixed height.
			pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
			LinearLayout.LayoutParams tournamentcrollerp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)pix);
			tournamentcroller.setLayoutParams(tournamentcrollerp);
			tournamentcroller.setFillViewport(true);
			// Unlike the recent section, this list is shown when the screen opens.
			tournamentcroller.setVisibility(View.VISIBLE);

			final LinearLayout tournamentAccordionCtn = new LinearLayout(this);
			float dipVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());

			LinearLayout.LayoutParams tournamentAccordionCtnp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tournamentAccordionCtn.setLayoutParams(tournamentAccordionCtnp);
			tournamentAccordionCtn.setOrientation(LinearLayout.VERTICAL);

			// One row and one separator are built per entry. If an entry has no "name", getString
			// throws and control jumps to the catch before the scroller is attached, so the
			// section shows only its header.
			for(int i=0 ; i<tournamentJsonArray.length(); i++){
				JSONObject placedDataObj = tournamentJsonArray.getJSONObject(i);
				String name = placedDataObj.getString("name");

				LinearLayout tournamentCtnContainerLL = new LinearLayout(this);
				px = 70;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
				// Each tournament row is a fixed 70 dp tall, and its children are centered
				// vertically.
				LinearLayout.LayoutParams tournamentCtnContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)pix);
				tournamentCtnContainerLL.setGravity(Gravity.CENTER_VERTICAL);
				tournamentCtnContainerLL.setClickable(true);
				tournamentCtnContainerLL.setLayoutParams(tournamentCtnContainerLLp);
				tournamentCtnContainerLL.setOrientation(LinearLayout.HORIZONTAL);
				tournamentCtnContainerLL.setBackgroundResource(R.color.placed_bet_ctn_bg);
				// The listener does not capture the loop index. It works out the entry from the
				// tapped view's position inside tournamentAccordionCtn.
				tournamentCtnContainerLL.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// This walks all entries but starts an activity only for the one whose
						// index equals the row's position divided by two. An entry whose object or
						// "id" read throws is skipped with a toast.
						for(int i=0 ; i<tournamentJsonArray.length(); i++){
							try {
								JSONObject tournamentObeject = tournamentJsonArray.getJSONObject(i);
								// Each tournament row is followed by a separator view.
								int childNo = tournamentAccordionCtn.indexOfChild(v);
								// With a separator after each row, the third row sits at child
								// index 4, and 4 / 2 = 2, so entry 2 is opened. Integer division
								// also maps a separator at index 5 to 2, but separators have no
								// listener.
								if(childNo/2 == i){
									// The id is handed over through this static field, which is
									// set before the activity starts. The intent itself carries no
									// extras.
									TournamentActivity.id = tournamentObeject.getString("id");
									Intent newIntent = new Intent(getBaseContext(),TournamentActivity.class);
									startActivity(newIntent);
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(ScheduledMatchActivity.this, "Unable to open this tournament", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});

				LinearLayout matchNameContainerLL = new LinearLayout(this);
				// This column is 100 raw pixels wide with a 12-pixel left margin. The texts added
				// to it are fixed and are not read from the entry.
				LinearLayout.LayoutParams matchNameContainerLLp = new LinearLayout.LayoutParams(100, LayoutParams.FILL_PARENT);
				matchNameContainerLLp.leftMargin = 12;
				matchNameContainerLL.setLayoutParams(matchNameContainerLLp);
				matchNameContainerLL.setOrientation(LinearLayout.HORIZONTAL);
				matchNameContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				TextView team1NameText = new TextView(this);
				team1NameText.setText("9");
				team1NameText.setTypeface(null, Typeface.BOLD);
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				team1NameText.setTypeface(null, Typeface.BOLD);
				team1NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				team1NameText.setTextColor(getResources().getColor(R.color.orange));
				matchNameContainerLL.addView(team1NameText);

				TextView vsText = new TextView(this);
				vsText.setPadding(3, 0, 0, 0);
				vsText.setText("-");
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				vsText.setTextColor(getResources().getColor(R.color.orange));
				matchNameContainerLL.addView(vsText);

				TextView team2NameText = new TextView(this);
				team2NameText.setPadding(3, 0, 0, 0);
				team2NameText.setText("23");
				team2NameText.setTypeface(null, Typeface.BOLD);
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				team2NameText.setTypeface(null, Typeface.BOLD);
				team2NameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				team2NameText.setTextColor(getResources().getColor(R.color.orange));
				matchNameContainerLL.addView(team2NameText);
				tournamentCtnContainerLL.addView(matchNameContainerLL);

				LinearLayout betQuesContainerLL = new LinearLayout(this);
				// The name column is also 100 raw pixels wide. The name is centered inside it, so
				// a long name wraps within that width.
				LinearLayout.LayoutParams betQuesContainerLLp = new LinearLayout.LayoutParams(100, LayoutParams.FILL_PARENT);
				betQuesContainerLLp.setMargins(5, 0, 0, 0);
				betQuesContainerLL.setLayoutParams(betQuesContainerLLp);
				betQuesContainerLL.setOrientation(LinearLayout.VERTICAL);
				betQuesContainerLL.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout tournamentNameCtrLL = new LinearLayout(this);
				LinearLayout.LayoutParams tournamentNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tournamentNameCtrLL.setLayoutParams(tournamentNameCtrLLp);
				tournamentNameCtrLL.setGravity(Gravity.CENTER);
				tournamentNameCtrLL.setOrientation(LinearLayout.VERTICAL);

				TextView tournamentNameText = new TextView(this);
				tournamentNameText.setPadding(3, 0, 0, 0);
				tournamentNameText.setText(name);

				tournamentNameText.setGravity(Gravity.CENTER);
				tournamentNameText.setTypeface(null, Typeface.BOLD);
				px = 22;
				pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, getResources().getDisplayMetrics());
				tournamentNameText.setTypeface(null, Typeface.BOLD);
				tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
				tournamentNameText.setTextColor(getResources().getColor(R.color.scoreColor));
				tournamentNameCtrLL.addView(tournamentNameText);
				betQuesContainerLL.addView(tournamentNameCtrLL);
				tournamentCtnContainerLL.addView(betQuesContainerLL);

				LinearLayout navigationImgContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams navigationImgContainerLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				navigationImgContainerLL.setLayoutParams(navigationImgContainerLLp);
				navigationImgContainerLL.setGravity(Gravity.CENTER);
				navigationImgContainerLL.setOrientation(LinearLayout.VERTICAL);

				LinearLayout navigationImgLL = new LinearLayout(this);
				LinearLayout.LayoutParams navigationImgLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				navigationImgLL.setLayoutParams(navigationImgLLp);
				navigationImgLL.setOrientation(LinearLayout.VERTICAL);
				navigationImgLL.setBackgroundResource(R.drawable.arrow_right);
				navigationImgContainerLL.addView(navigationImgLL);
				tournamentCtnContainerLL.addView(navigationImgContainerLL);
				// The row is added before its separator. This keeps rows at even indices, which
				// the click handler's division by two depends on.
				tournamentAccordionCtn.addView(tournamentCtnContainerLL);

				// The separator is a 1-pixel full-width line colored by a resource.
				LinearLayout sepFooterImgContainerLL = new LinearLayout(this);
				LinearLayout.LayoutParams sepFooterImgContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
				sepFooterImgContainerLL.setLayoutParams(sepFooterImgContainerLLp);
				sepFooterImgContainerLL.setOrientation(LinearLayout.VERTICAL);
				sepFooterImgContainerLL.setBackgroundResource(R.color.placed_bet_footer_sep_clr);
				tournamentAccordionCtn.addView(sepFooterImgContainerLL);
			}
			// The rows are attached only after the loop finishes without an exception. The
			// scroller itself is added to the section only after that.
			tournamentcroller.addView(tournamentAccordionCtn);
			tournamentContainerLL.addView(tournamentcroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tournamentContainerLL;
	}
}
