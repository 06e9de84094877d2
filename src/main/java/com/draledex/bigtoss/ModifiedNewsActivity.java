/*
 * Builds the editors-picks news tab inside views that already exist in the host Activity's layout.
 * The constructor turns the request parameters into a URL and keeps it in a static field.
 * newsTabContent starts a NewsAsyncTask: onPreExecute clears the top-bar and content containers
 * and adds a logo and a refresh icon; doInBackground fetches the JSON text; onPostExecute parses
 * "data.highlights" into one tappable card per item inside a new scroll view. A tapped card finds
 * its item by position, hands its news_id to NewsDescriptionActivity through static fields and
 * starts that screen.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModifiedNewsActivity {
	
	/**
	 * Shared by all instances. Nothing in this class assigns it, yet onPostExecute always
	 * dismisses it, so a caller must set it before a task finishes.
	 */
	static ProgressDialog newsProgressDialog;
	
	private JSONObject newJsonDataObject;
	
	/**
	 * Static, so every construction overwrites it, and each task fetches from whichever URL was
	 * built last.
	 */
	private static String urlPath = "";
	
	private Activity activity;
	private LinearLayout topTabsCtrLL;
	private LinearLayout mainContainerLL;
	private ScrollView newsScrollView;
	private LinearLayout mainNewsCtrLL;
	/**
	 * Kept as a field so card click listeners can map a card's position back to its item after
	 * onPostExecute returns. A later run replaces it, and any listener that still exists then
	 * reads the new array.
	 */
	private JSONArray newsHighlightsJsonArray;
	
	
	public ModifiedNewsActivity(Activity activity) {
		super();
		this.activity = activity;

		// Names and values pair up by index, so both arrays must keep the same order and length.
		String[] paramNames = {"token", "section", "api_key"};
		String[] paramValues = {UtilityClass.token, "editors-picks", "1234"};
		String type = "news";
		urlPath = UtilityClass.getRequestUrl(type, paramNames, paramValues);
	}
	
	/**
	 * Appends to topTabsCtrLL, which is assigned only in onPreExecute, so this must run after that
	 * lookup. It adds a separator one scaled unit wide at full height, then a 15 by 15 scaled icon
	 * with a margin of 10 on each side.
	 */
	public void addRefreshButtonOnTopBar()
	{
		LinearLayout tabSepLL = new LinearLayout(activity);
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(1), LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);

		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(15), UtilityClass.dynamicScalingForWidth(15));
		refreshImgp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0, UtilityClass.dynamicScalingForWidth(10), 0);
		refreshImg.setClickable(true);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(refreshImg);
	}
	
	public void newsTabContent()
	{
		// Each call starts a fresh task, which reads the static urlPath when its background step
		// runs.
		new NewsAsyncTask().execute();
	}
	
	
	class NewsAsyncTask extends AsyncTask<Object, Void, Object[]>
	{

		@Override
		protected void onPreExecute() {
			
			// Runs on the UI thread before the fetch. topTabsCtrLL is assigned first because
			// addRefreshButtonOnTopBar adds views to it.
			topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			
			LinearLayout logoCtrLL = (LinearLayout) activity.findViewById(R.id.left_logo_ctr);
			
			logoCtrLL.removeAllViews();
			ImageView logoImage = new ImageView(activity);
			LinearLayout.LayoutParams logoImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			logoImage.setBackgroundResource(R.drawable.top_bar_logo);
			logoImage.setLayoutParams(logoImagep);
			logoCtrLL.addView(logoImage);
			
			/* code to place the new refresh button */
			addRefreshButtonOnTopBar();
			
			// Cleared here, so the tab stays empty while the fetch runs and until onPostExecute
			// attaches the new scroll view.
			mainContainerLL = (LinearLayout) activity.findViewById(R.id.tab_selected_content_ctr);
			mainContainerLL.removeAllViews();
		}

		@Override
		protected Object[] doInBackground(Object... params) {
			// Reads the feed off the UI thread and hands it to onPostExecute.
			return new Object[] { JsonParserUtility.readJsonData(urlPath) };
		}

		@Override
		protected void onPostExecute(Object[] result) {
			
			// The first element is the text returned by JsonParserUtility.readJsonData. Text that
			// is not valid JSON, or that lacks a key read below, throws inside the try; nothing is
			// then added to the screen, though the dialog is still dismissed.
			String newsJsonData = (String) result[0];
			
			try
			{
				Typeface fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
				Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
				
				JSONObject newJsonObject = null;
				newJsonObject = new JSONObject(newsJsonData);
				
				// Expects a shape like {"data":{"highlights":[{...},...]}}.
				newJsonDataObject = newJsonObject.getJSONObject("data");
				
				newsHighlightsJsonArray = newJsonDataObject.getJSONArray("highlights");
				
				newsScrollView = new ScrollView(activity);
				LinearLayout.LayoutParams newsScrollViewp = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				newsScrollView.setLayoutParams(newsScrollViewp);
				newsScrollView.setFillViewport(true);

				mainNewsCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams mainNewsCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				mainNewsCtrLL.setOrientation(LinearLayout.VERTICAL);
				mainNewsCtrLL.setLayoutParams(mainNewsCtrLLp);
				
				// An empty highlights array still attaches an empty scroll view. One card is built
				// per item, in array order.
				for(int i=0; i<newsHighlightsJsonArray.length(); i++)
				{
					// Every getString and getJSONArray here throws if its key is missing, and that
					// ends the whole loop. Cards built before the throw never appear, because the
					// scroll view is attached only after the loop.
					JSONObject newsObeject = newsHighlightsJsonArray.getJSONObject(i);
					String headline = newsObeject.getString("headline");
					newsObeject.getString("snippet");
					String displayDate = newsObeject.getString("display_date");
					String imagePath = newsObeject.getString("photo");
					String viewCount = newsObeject.getString("views");
					String source = newsObeject.getString("source");
					JSONArray tagJsonArray = newsObeject.getJSONArray("tags");
					
					
					LinearLayout newsCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams newsCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForHeight(100));
					
					// Only the first card gets a top margin. Later cards rely on the previous
					// card's bottom margin, so cards sit 5 scaled units apart, not 10.
					if(i==0)
						newsCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5));
					else
						newsCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
								0,
								UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5));

					newsCtrLL.setLayoutParams(newsCtrLLp);
					
					imagePath.equals("");
					newsCtrLL.setOrientation(LinearLayout.VERTICAL);
					
					newsCtrLL.setClickable(true);
					newsCtrLL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Cards are added to mainNewsCtrLL in array order and nothing else is
							// added there, so a card's child index equals its item index. For
							// example, the third card has index 2 and matches highlights[2]. Any
							// exception, such as a missing news_id, is swallowed and the tap does
							// nothing.
							LinearLayout parent = (LinearLayout) v.getParent();
							int childIndex = parent.indexOfChild(v);
							for(int i=0; i<newsHighlightsJsonArray.length(); i++)
							{
								if(childIndex==i)
								{
									try {
										JSONObject newsJsonObj = newsHighlightsJsonArray.getJSONObject(i);
										if(newsJsonObj!=null)
										{
											// Data reaches NewsDescriptionActivity through its
											// static fields. The loading dialog is shown before
											// the start, and that screen can then close it.
											NewsDescriptionActivity.newsId = newsJsonObj.getString("news_id");
											
											NewsDescriptionActivity.newsDescriptionProgressDialog = new ProgressDialog(activity);
											NewsDescriptionActivity.newsDescriptionProgressDialog.setMessage("Loading....");
											NewsDescriptionActivity.newsDescriptionProgressDialog.show();

											Intent newIntent = new Intent(activity.getBaseContext(), NewsDescriptionActivity.class);
											activity.startActivity(newIntent);
										}
									} catch (Exception e) {
									}
								}
							}
						}
					});
					
					
					/*To create view counter and static view.*/
					LinearLayout viewCounterCtrLL = new LinearLayout(activity);
					// Right-aligned container that holds the view counter at the top of the card.
					LinearLayout.LayoutParams viewCounterCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					viewCounterCtrLL.setOrientation(LinearLayout.VERTICAL);
					viewCounterCtrLL.setGravity(Gravity.RIGHT);
					viewCounterCtrLL.setLayoutParams(viewCounterCtrLLp);

					LinearLayout counterCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams counterCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// Scaled padding of 40 on the left and bottom sets the room around the count
					// and the "Views" label inside the bordered box.
					counterCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(40), 0, 0, UtilityClass.dynamicScalingForWidth(40));
					counterCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
					counterCtrLL.setLayoutParams(counterCtrLLp);
					counterCtrLL.setBackgroundResource(R.drawable.view_counter_border);
					counterCtrLL.setOrientation(LinearLayout.VERTICAL);

					TextView viewCountText = new TextView(activity);
					LinearLayout.LayoutParams viewCountTextp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					viewCountText.setText(viewCount);
					viewCountText.setTypeface(font);
					viewCountText.setTextColor(activity.getResources().getColor(R.color.white));
					viewCountText.setGravity(Gravity.CENTER);
					viewCountText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
					viewCountText.setTextSize(8);
					viewCountText.setLayoutParams(viewCountTextp);
					counterCtrLL.addView(viewCountText);

					TextView viewStaticText = new TextView(activity);
					LinearLayout.LayoutParams viewStaticTextp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					viewStaticText.setText("Views");
					viewStaticText.setGravity(Gravity.CENTER);
					viewStaticText.setTypeface(font);
					viewStaticText.setTextColor(activity.getResources().getColor(R.color.white));
					viewStaticText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
					viewStaticText.setTextSize(8);
					viewStaticText.setLayoutParams(viewStaticTextp);
					counterCtrLL.addView(viewStaticText);

					viewCounterCtrLL.addView(counterCtrLL);
					newsCtrLL.addView(viewCounterCtrLL);

					LinearLayout newsMainfooterCtrLL = new LinearLayout(activity);
					// Fills the card's remaining height, and its bottom gravity pushes the orange
					// footer to the bottom edge of the fixed-height card.
					LinearLayout.LayoutParams newsMainfooterCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					newsMainfooterCtrLL.setLayoutParams(newsMainfooterCtrLLp);
					newsMainfooterCtrLL.setOrientation(LinearLayout.VERTICAL);
					newsMainfooterCtrLL.setGravity(Gravity.BOTTOM);

					LinearLayout footerCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams footerCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					footerCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3));
					footerCtrLL.setLayoutParams(footerCtrLLp);
					footerCtrLL.setOrientation(LinearLayout.VERTICAL);
					footerCtrLL.setBackgroundResource(R.color.orange);

					TextView headlineText = new TextView(activity);
					headlineText.setText(headline);
					headlineText.setTypeface(fontBold);
					headlineText.setTextColor(activity.getResources().getColor(R.color.white));
					headlineText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
					headlineText.setTextSize(14);
					footerCtrLL.addView(headlineText);

					LinearLayout cricketDetailsCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams cricketDetailsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					cricketDetailsCtrLL.setLayoutParams(cricketDetailsCtrLLp);
					cricketDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
					cricketDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

					TextView sourceAndDisplayDateText = new TextView(activity);
					// Joins the two fields with a spaced dot. For example, source "Wire" and date
					// "Mon" give "Wire  .  Mon".
					sourceAndDisplayDateText.setText(source + "  .  " + displayDate);
					sourceAndDisplayDateText.setTypeface(font);
					sourceAndDisplayDateText.setTextColor(activity.getResources().getColor(R.color.white));
					sourceAndDisplayDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
					sourceAndDisplayDateText.setTextSize(10);
					cricketDetailsCtrLL.addView(sourceAndDisplayDateText);

					LinearLayout tagDetailsCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams tagDetailsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

					// The params object was already given to cricketDetailsCtrLL, so changing its
					// right margin here still takes effect at the next layout pass.
					cricketDetailsCtrLLp.rightMargin = UtilityClass.dynamicScalingForWidth(5);

					tagDetailsCtrLL.setGravity(Gravity.RIGHT);
					tagDetailsCtrLL.setLayoutParams(tagDetailsCtrLLp);
					tagDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

					HorizontalScrollView tagHSV = new HorizontalScrollView(activity);
					// Tags scroll sideways inside a strip 111 scaled units wide with its scrollbar
					// hidden, so many tags never widen the footer.
					LinearLayout.LayoutParams tagHSVp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(111), LayoutParams.WRAP_CONTENT);
					tagHSV.setLayoutParams(tagHSVp);
					tagHSV.setHorizontalScrollBarEnabled(false);
					tagHSV.setFillViewport(true);

					LinearLayout tagCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams tagCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					tagCtrLL.setGravity(Gravity.RIGHT);
					tagCtrLL.setLayoutParams(tagCtrLLp);
					tagCtrLL.setOrientation(LinearLayout.HORIZONTAL);

					for(int j=0; j<tagJsonArray.length(); j++)
					{
						String tagName = tagJsonArray.getString(j);
						
						LinearLayout tagNameCtrLL = new LinearLayout(activity);
						// Each tag box is 30 by 15 scaled units. Only tags after the first get a
						// left gap of 3. Long names are upper-cased, kept to one line and cut with
						// an ellipsis.
						LinearLayout.LayoutParams tagNameCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(30), UtilityClass.dynamicScalingForWidth(15));
						if(j!=0)
							tagNameCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(3);

						tagNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						tagNameCtrLL.setLayoutParams(tagNameCtrLLp);
						tagNameCtrLL.setOrientation(LinearLayout.VERTICAL);
						tagNameCtrLL.setBackgroundResource(R.drawable.tag_border);

						TextView tagNameText = new TextView(activity);
						tagNameText.setGravity(Gravity.CENTER);
						tagNameText.setText(tagName.toUpperCase());
						tagNameText.setSingleLine();
						tagNameText.setEllipsize(TextUtils.TruncateAt.END);
						tagNameText.setTypeface(fontBold);
						tagNameText.setTextColor(activity.getResources().getColor(R.color.orange));
						tagNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						tagNameText.setTextSize(11);
						tagNameCtrLL.addView(tagNameText);

						tagCtrLL.addView(tagNameCtrLL);
					}
					tagHSV.addView(tagCtrLL);
					tagDetailsCtrLL.addView(tagHSV);
					cricketDetailsCtrLL.addView(tagDetailsCtrLL);
					footerCtrLL.addView(cricketDetailsCtrLL);
					newsMainfooterCtrLL.addView(footerCtrLL);
					newsCtrLL.addView(newsMainfooterCtrLL);
					mainNewsCtrLL.addView(newsCtrLL);
				}
				newsScrollView.removeAllViews();
				newsScrollView.addView(mainNewsCtrLL);
				
				mainContainerLL.addView(newsScrollView);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}

			// Sits outside the try, so the dialog closes whether parsing succeeded or failed.
			newsProgressDialog.dismiss();
			newsProgressDialog.cancel();
			
		}
		
	}

}
