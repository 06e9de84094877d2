/*
 * Builds the play screen for one match inside views owned by the given Activity, without being an
 * Activity itself. The constructor stores the match's request URL in a static field.
 * playTabContent() then clears the top bar and content area, adds the match filter box, downloads
 * and parses the bets, lays them out as a three-column grid and wires the BETS, INFO and SCORE
 * tabs. Those tabs are built by subTabBarContainer(), which must run before playTabContent() for
 * the listeners to attach. Each tab click swaps the last child of the content area for that tab's
 * view.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class OldModifiedPlayActivity{
	private Activity activity;
	/**
	 * Static, so every instance shares one URL, and the latest constructor call decides which
	 * match playTabContent() loads for all instances.
	 */
	private static String urlPath="";
	/**
	 * View ids given to the filter box and its label; the INFO and SCORE listeners find the label
	 * again through activity.findViewById with selectedMatchTextId.
	 */
	private int fiterMatchesCtrLLId=2;
	private int selectedMatchTextId=3;
	/**
	 * Assigned only in subTabBarContainer(). They stay null until that method has run.
	 */
	private LinearLayout betsTabContainerLL,infoTabContainerLL,scoreTabContainerLL;
	/**
	 * topTabsCtrLL and mainContainerLL are looked up in playTabContent(). The other three are
	 * replaced during each grid build and end up holding the last grid, row and cell made.
	 */
	private LinearLayout topTabsCtrLL,mainContainerLL,mainPalyContainerLL,playBetsHorizontalLL,singlePlayBetCtrLL;
	private TextView betsText,infoText,scoreText;
	private ImageView betImageView,infoImageView,scoreImageView;
	private Typeface font;
	/**
	 * Set from data.bets in playTabContent(); the cell click handlers read it at tap time, so they
	 * see whichever array was parsed last.
	 */
	private JSONArray betsJsonArray;
	
	
	
	/**
	 * Only builds the request URL; nothing is fetched until playTabContent(). The token is read
	 * from UtilityClass now, so a token set later is not in this URL.
	 */
	public OldModifiedPlayActivity(Activity activity,String matchId){
		this.activity=activity;
		
		final String paramNames[]={"token","api_key","match_id"};
		final String paramValues[]={UtilityClass.token,"1234",matchId};
		final String type="match/play";
		urlPath=UtilityClass.getRequestUrl(type, paramNames,paramValues);
	}
	
	
	
	/**
	 * Appends to the top bar a 1-pixel separator and then a box showing ALL MATCHES above a down
	 * arrow. Needs topTabsCtrLL, which playTabContent() looks up before calling this.
	 */
	public void addMatchFilterButtonOnTopBar(){
		
		final LinearLayout tabSepLL=new LinearLayout(activity);
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(1,LinearLayout.LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
	    tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
	    topTabsCtrLL.addView(tabSepLL);
		
	    
		final LinearLayout btnCtrLL=new LinearLayout(activity);
		LinearLayout.LayoutParams btnCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		btnCtrLLp.setMargins(5,5,5,0);
		btnCtrLL.setLayoutParams(btnCtrLLp);
	    btnCtrLL.setOrientation(LinearLayout.VERTICAL);
	    
	    final LinearLayout playMatchesCtrLL=new LinearLayout(activity);
	    playMatchesCtrLL.setClickable(true);
	    playMatchesCtrLL.setId(fiterMatchesCtrLLId);
	    // Fixed 70-pixel width, not scaled by screen density.
	    LinearLayout.LayoutParams playMatchesCtrLLp = new LinearLayout.LayoutParams(70,LinearLayout.LayoutParams.MATCH_PARENT);
	    playMatchesCtrLL.setGravity(Gravity.CENTER);
	    playMatchesCtrLL.setLayoutParams(playMatchesCtrLLp);
	    playMatchesCtrLL.setOrientation(LinearLayout.VERTICAL);
	  
	    final TextView matchesFilterText=new TextView(activity);
		LinearLayout.LayoutParams matchesFilterTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		matchesFilterText.setLayoutParams(matchesFilterTextp);
		matchesFilterText.setId(selectedMatchTextId);
		// The INFO and SCORE tabs refuse to open while this label still reads exactly this text.
		matchesFilterText.setText("ALL MATCHES");
		matchesFilterText.setTypeface(font);
		matchesFilterText.setTextColor(activity.getResources().getColor(R.color.white));
		// 18.08 is an sp size converted to pixels by hand and then set as pixels, which equals
		// setting 18.08 sp directly; at a scaled density of 2.0 it gives 36.16 px.
		float px = 18.08f;
		float pix=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, activity.getResources().getDisplayMetrics());
		matchesFilterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
		playMatchesCtrLL.addView(matchesFilterText);
		
		
		final ImageView navImg=new ImageView(activity);
		LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		navImg.setLayoutParams(navImgp);
		navImg.setBackgroundResource(R.drawable.upcoming_down_arrow);
		playMatchesCtrLL.addView(navImg);
		
		
		btnCtrLL.addView(playMatchesCtrLL);
		topTabsCtrLL.addView(btnCtrLL);
    }
	/**
	 * Must run after subTabBarContainer() so the tab fields exist. Otherwise the first
	 * setOnClickListener throws, the catch prints it, and no tab gets a listener even though the
	 * grid is already shown. This method also loads the font field that subTabBarContainer()
	 * reads, so tab labels built before the first call get a null font.
	 */
	public void playTabContent(){
		    this.font=Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
			
			this.topTabsCtrLL=(LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
			// Cleared first so repeated calls do not stack filter boxes or grids.
			this.topTabsCtrLL.removeAllViews();
			this.mainContainerLL=(LinearLayout)activity.findViewById(R.id.tab_selected_content_ctr);
			this.mainContainerLL.removeAllViews();
			
			addMatchFilterButtonOnTopBar();
			
			// If the text is not JSON with an object data holding an array bets, the catch is
			// reached before playContainer(), so no grid is built and no tab listener is set.
			String playJsonString=JsonParserUtility.readJsonData(urlPath);
			
			    try {
					JSONObject playJsonObject=new JSONObject(playJsonString);
					JSONObject innerDataObject=playJsonObject.getJSONObject("data");
					
					this.betsJsonArray=innerDataObject.getJSONArray("bets");
					
					// Adds the grid as the content area's last child, which the tab listeners rely
					// on when they remove the last child.
					playContainer();
							
				    
					
					// BETS needs no selected match. It marks BETS yellow and the others white,
					// then rebuilds the grid from the bets already parsed, with no new download.
					betsTabContainerLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							betImageView.setBackgroundResource(R.drawable.bat_icon_yellow24);
							betsText.setTextColor(activity.getResources().getColor(R.color.selected_yello));
							
							
							infoImageView.setBackgroundResource(R.drawable.info_icon_white24);
							infoText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
					
							scoreImageView.setBackgroundResource(R.drawable.barchart_icon_white24);
							scoreText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
							
							// Removes the current tab's view; clicking BETS while BETS is shown
							// still swaps its grid for a new one.
							mainContainerLL.removeViewAt(mainContainerLL.getChildCount()-1);
							
							playContainer();
						}
					});
					
						
					infoTabContainerLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Looked up by id across the whole activity on each click, so it reads
							// the label text as it is at that moment.
							final TextView selectedMatchText=(TextView)activity.findViewById(selectedMatchTextId);
							if(selectedMatchText.getText().equals("ALL MATCHES")){
								// Not cancelable, so only OK closes it, and the shown tab stays as
								// it was.
								new AlertDialog.Builder(activity)
								.setMessage("You have to select a match first")
								.setCancelable(false)
								.setPositiveButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								})
								.show();
							 
							}else{
								betImageView.setBackgroundResource(R.drawable.bat_icon_white24);
								betsText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
								
								
								infoImageView.setBackgroundResource(R.drawable.info_icon_yellow24);
								infoText.setTextColor(activity.getResources().getColor(R.color.selected_yello));
								
								scoreImageView.setBackgroundResource(R.drawable.barchart_icon_white24);
								scoreText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
								
								mainContainerLL.removeViewAt(mainContainerLL.getChildCount()-1);
								
								
								infoContainer();
							}
						}
					});
						
					
					// Same guard and swap as INFO, but SCORE is highlighted and scoreContainer()
					// supplies the new content.
					scoreTabContainerLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final TextView selectedMatchText=(TextView)activity.findViewById(selectedMatchTextId);
							if(selectedMatchText.getText().equals("ALL MATCHES")){
								new AlertDialog.Builder(activity)
								.setMessage("You have to select a match first")
								.setCancelable(false)
								.setPositiveButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								})
								.show();
							 
							}else{
								betImageView.setBackgroundResource(R.drawable.bat_icon_white24);
								betsText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
								
								
								infoImageView.setBackgroundResource(R.drawable.info_icon_white24);
								infoText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
								
								scoreImageView.setBackgroundResource(R.drawable.barchart_icon_yellow24);
								scoreText.setTextColor(activity.getResources().getColor(R.color.selected_yello));
								
								mainContainerLL.removeViewAt(mainContainerLL.getChildCount()-1);
								
								scoreContainer();
							}
						}
					});
				
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			
				
				
		
	}
	/**
	 * Builds a ScrollView holding one vertical column of rows, with three square cells per row and
	 * one cell per bet, and appends it to mainContainerLL. The ScrollView is added after the try,
	 * so an exception still attaches it with the rows finished so far, and an empty bets array
	 * yields an empty scroll view.
	 */
	private void playContainer(){

		ScrollView mainStrollView=new ScrollView(activity);
		LinearLayout.LayoutParams mainStrollViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
	    mainStrollView.setLayoutParams(mainStrollViewp);
				
		
		mainPalyContainerLL=new LinearLayout(activity);
		LinearLayout.LayoutParams mainPalyContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mainPalyContainerLL.setLayoutParams(mainPalyContainerLLp);
		mainPalyContainerLL.setOrientation(LinearLayout.VERTICAL);
			
	    
	    try {
	    	Typeface font_bold=Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
	    	// Cell side in pixels is a third of the screen width after 15 pixels are held back; a
	    	// 720-pixel screen gives (720-15)/3 = 235.
	    	int commonSize=(activity.getWindowManager().getDefaultDisplay().getWidth()-15)/3;
			LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize,commonSize);
			
			int playBetCountIndex=0;
			int val=betsJsonArray.length();
			int newVal=val;
			int inerLoopVal=3;
			boolean flag=false;
			// three bets per row; a partial last row holds the remainder
			if(val%3!=0){
				// The row count rounds up: 7 bets give 7/3+1 = 3 rows, the last flagged to hold
				// 7%3 = 1 cell; 6 bets give exactly 2 full rows; 0 bets give no rows.
				newVal=((val/3)+1);
				flag=true;
			}else{
				newVal=val/3;
			}
			for(int i=0;i<newVal;i++){
				    
				    playBetsHorizontalLL=new LinearLayout(activity);
					// inerLoopVal stays 3 for every row except a final partial one, so only the
					// last row can be short.
					if(flag==true && i+1==newVal){
						inerLoopVal=val%3;
					}
					LinearLayout.LayoutParams playBetsHorizontalLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					playBetsHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
					// Only the first row gets a top margin; later rows sit on the 4-pixel bottom
					// margin of the row above.
					if(i==0){
						playBetsHorizontalLLp.setMargins(4,4,4,4);
					}else{
						playBetsHorizontalLLp.setMargins(4,0,4,4);
					}
					
					playBetsHorizontalLL.setLayoutParams(playBetsHorizontalLLp);
					
					for(int j=0;j<inerLoopVal;j++){
							    
							    singlePlayBetCtrLL=new LinearLayout(activity);
							    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(commonSize,commonSize);
							    // Every cell except the last in its row gets a 4-pixel right gap,
							    // so a full row is three cells, two gaps and the row's side
							    // margins.
							    if(j!=(inerLoopVal-1)){
							    	cellParams.setMargins(0, 0, 4, 0);
							    }
							    singlePlayBetCtrLL.setClickable(true);
					            singlePlayBetCtrLL.setLayoutParams(cellParams);
					            singlePlayBetCtrLL.setOrientation(LinearLayout.VERTICAL);
					            singlePlayBetCtrLL.setGravity(Gravity.CENTER);
					            singlePlayBetCtrLL.setBackgroundResource(R.color.place_bet_ctr_clr);
					            
					            singlePlayBetCtrLL.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										try{
											// v is the cell, its parent is the row, and the row's
											// parent is the grid column. With three cells per row,
											// the second cell of the third row maps to 2*3+1 = 7.
											// This matches the array position only because the
											// last row is the only short one.
											LinearLayout parent=(LinearLayout)v.getParent();
										    LinearLayout superParent=(LinearLayout)parent.getParent();
											// index of the tapped cell in the bets array, three cells per row
											int childIndex=(superParent.indexOfChild(parent)*3)+parent.indexOfChild(v);
											JSONObject singleBetJsonObj=betsJsonArray.getJSONObject(childIndex);
											
										}catch(Exception e){
											e.printStackTrace();
										}
									}
								});
					            
					            
								final TextView betQuesText=new TextView(activity);
								LinearLayout.LayoutParams betQuesTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								betQuesText.setLines(2);
								betQuesText.setGravity(Gravity.CENTER);
								// The question and button text are the same for every cell and are
								// not read from the bet.
								betQuesText.setText("To win the match?");
								betQuesText.setTypeface(font_bold);
								betQuesText.setTextColor(activity.getResources().getColor(R.color.white));
					
								// The one-argument setTextSize takes sp, unlike the pixel sizes
								// given to the tab labels.
								betQuesText.setTextSize(16f);
								betQuesText.setLayoutParams(betQuesTextp);
								singlePlayBetCtrLL.addView(betQuesText);
								
								final LinearLayout btnCtrLL=new LinearLayout(activity);
								LinearLayout.LayoutParams btnCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								btnCtrLLp.topMargin=10;
								btnCtrLL.setLayoutParams(btnCtrLLp);
							    btnCtrLL.setBackgroundResource(R.drawable.play_bets_btn_border);
							    btnCtrLL.setOrientation(LinearLayout.VERTICAL);
							    
							    final TextView btnNameText=new TextView(activity);
							    LinearLayout.LayoutParams btnNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							    btnNameText.setLines(1);
							    btnNameText.setGravity(Gravity.CENTER);
							    btnNameText.setText("PLAY NOW! >");
							    btnNameText.setPadding(2, 2, 2, 2);
							    btnNameText.setTypeface(font_bold);
							    btnNameText.setTextColor(activity.getResources().getColor(R.color.white));
							    btnNameText.setTextSize(12f);
							    btnNameText.setLayoutParams(btnNameTextp);
							    btnCtrLL.addView(btnNameText);
							    singlePlayBetCtrLL.addView(btnCtrLL);
								playBetsHorizontalLL.addView(singlePlayBetCtrLL);
								playBetCountIndex++;
										
							}
							// The row is added only after all its cells, so an exception mid-row
							// leaves that row out of the grid.
							mainPalyContainerLL.addView(playBetsHorizontalLL);
				
			}
			
			  
		} catch (Exception e1) {
			e1.printStackTrace();
		}
				        
		            
		mainStrollView.addView(mainPalyContainerLL);
	    mainContainerLL.addView(mainStrollView);
			        
  }
  
   	/**
   	 * An empty purple box 200 pixels high, not scaled by density. It is appended after the tab
   	 * listener has removed the previous view, so it becomes the new last child.
   	 */
   	private void infoContainer(){
    	
   		LinearLayout infoContainerLL=new LinearLayout(activity);
   		LinearLayout.LayoutParams infoContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,200);
   		infoContainerLL.setLayoutParams(infoContainerLLp);
   		infoContainerLL.setOrientation(LinearLayout.VERTICAL);
   		infoContainerLL.setGravity(Gravity.CENTER_VERTICAL);
   		infoContainerLL.setBackgroundResource(R.color.purple);
   		
   		
   		mainContainerLL.addView(infoContainerLL);
   		
    }
   	
   	
   	/**
   	 * Same as infoContainer() but orange, for the SCORE tab.
   	 */
   	private void scoreContainer(){
   		LinearLayout scoreContainerLL=new LinearLayout(activity);
   		LinearLayout.LayoutParams scoreContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,200);
   		scoreContainerLL.setLayoutParams(scoreContainerLLp);
   		scoreContainerLL.setOrientation(LinearLayout.VERTICAL);
   		scoreContainerLL.setGravity(Gravity.CENTER_VERTICAL);
   		scoreContainerLL.setBackgroundResource(R.color.orange);
   		mainContainerLL.addView(scoreContainerLL);
   }
   	
   	
    /**
     * Builds the BETS, INFO and SCORE bar and returns it without attaching it, so the caller must
     * place it. BETS is drawn selected to match the grid that playTabContent() shows first. The
     * tab boxes, icons and labels go into fields so the listeners can recolor them, and the labels
     * take the font field as it is at call time.
     */
    public LinearLayout subTabBarContainer(){
    	LinearLayout subTabBarContainerLL=new LinearLayout(activity);
    	LinearLayout.LayoutParams subTabBarContainerLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	subTabBarContainerLL.setLayoutParams(subTabBarContainerLlp);
    	subTabBarContainerLL.setOrientation(LinearLayout.HORIZONTAL);
    	subTabBarContainerLL.setGravity(Gravity.CENTER_VERTICAL);
    	subTabBarContainerLL.setBackgroundResource(R.color.subTabBarClr);
    	
    	
    	
    	
    	// Assigning these fields replaces the tabs. Only the next
    	// playTabContent() call attaches listeners to the new ones.
    	betsTabContainerLL=new LinearLayout(activity);
    	LinearLayout.LayoutParams betsTabContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	betsTabContainerLLp.setMargins(20,3,0,3);
    	betsTabContainerLL.setLayoutParams(betsTabContainerLLp);
    	betsTabContainerLL.setOrientation(LinearLayout.HORIZONTAL);
    	betsTabContainerLL.setGravity(Gravity.CENTER_VERTICAL);
    	betsTabContainerLL.setClickable(true);
    	
    	
    	betImageView=new ImageView(activity);
    	LinearLayout.LayoutParams betImageViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	betImageView.setBackgroundResource(R.drawable.bat_icon_yellow24);
    	betImageView.setLayoutParams(betImageViewp);
    	betsTabContainerLL.addView(betImageView);
    	
    	betsText=new TextView(activity);
    	LinearLayout.LayoutParams betsTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	betsText.setLayoutParams(betsTextp);
    	betsText.setText("BETS");
    	betsText.setPadding(10,0,0,0);
    	betsText.setTextColor(activity.getResources().getColor(R.color.selected_yello));
    	betsText.setTypeface(font);
		// Same sp-to-pixel conversion as the filter label; px and pix are reused for the other two
		// tabs.
		float px = 18.08f;
		float pix=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, activity.getResources().getDisplayMetrics());
    	betsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
    	betsTabContainerLL.addView(betsText);
    	subTabBarContainerLL.addView(betsTabContainerLL);
    	
    	
    	// Tab separator drawn by a drawable background, 15 pixels to the right of the previous
    	// tab.
    	LinearLayout sepContainerLL=new LinearLayout(activity);
		LinearLayout.LayoutParams sepContainerLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		sepContainerLlp.leftMargin=15;
		sepContainerLL.setLayoutParams(sepContainerLlp);
		sepContainerLL.setOrientation(LinearLayout.VERTICAL);
		sepContainerLL.setBackgroundResource(R.drawable.subnav_sep);
		subTabBarContainerLL.addView(sepContainerLL);
		

		infoTabContainerLL=new LinearLayout(activity);
		LinearLayout.LayoutParams infoTabContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		infoTabContainerLLp.setMargins(15,3,0,3);
		infoTabContainerLL.setLayoutParams(infoTabContainerLLp);
		infoTabContainerLL.setOrientation(LinearLayout.HORIZONTAL);
		infoTabContainerLL.setGravity(Gravity.CENTER_VERTICAL);
		infoTabContainerLL.setClickable(true);
    	
    	
		infoImageView=new ImageView(activity);
    	LinearLayout.LayoutParams infoImageViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	infoImageView.setBackgroundResource(R.drawable.info_icon_white24);
    	infoImageView.setLayoutParams(infoImageViewp);
    	infoTabContainerLL.addView(infoImageView);
    	
    	infoText=new TextView(activity);
    	LinearLayout.LayoutParams infoTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	infoText.setLayoutParams(infoTextp);
    	infoText.setText("INFO");
    	infoText.setPadding(10,0,0,0);
    	infoText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
    	infoText.setTypeface(font);
		px = 18.08f;
		pix=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, activity.getResources().getDisplayMetrics());
    	infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
    	infoTabContainerLL.addView(infoText);
    	subTabBarContainerLL.addView(infoTabContainerLL);
    	

  
    	LinearLayout sep2ContainerLL=new LinearLayout(activity);
		LinearLayout.LayoutParams sep2ContainerLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		sep2ContainerLlp.leftMargin=15;
		sep2ContainerLL.setLayoutParams(sep2ContainerLlp);
		sep2ContainerLL.setOrientation(LinearLayout.VERTICAL);
		sep2ContainerLL.setBackgroundResource(R.drawable.subnav_sep);
		subTabBarContainerLL.addView(sep2ContainerLL);
		
		scoreTabContainerLL=new LinearLayout(activity);
		LinearLayout.LayoutParams scoreTabContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		scoreTabContainerLLp.setMargins(15,3,0,3);
		scoreTabContainerLL.setLayoutParams(scoreTabContainerLLp);
		scoreTabContainerLL.setOrientation(LinearLayout.HORIZONTAL);
		scoreTabContainerLL.setGravity(Gravity.CENTER_VERTICAL);
		scoreTabContainerLL.setClickable(true);
    	
    	
		scoreImageView=new ImageView(activity);
    	LinearLayout.LayoutParams scoreImageViewp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	scoreImageView.setBackgroundResource(R.drawable.barchart_icon_white24);
    	scoreImageView.setLayoutParams(scoreImageViewp);
    	scoreTabContainerLL.addView(scoreImageView);
    	
    	scoreText=new TextView(activity);
    	LinearLayout.LayoutParams scoreTextp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	scoreText.setLayoutParams(scoreTextp);
    	scoreText.setText("SCORE");
    	scoreText.setPadding(10,0,0,0);
    	scoreText.setTextColor(activity.getResources().getColor(R.color.unselected_white));
    	scoreText.setTypeface(font);
		px = 18.08f;
		pix=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, activity.getResources().getDisplayMetrics());
    	scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
    	scoreTabContainerLL.addView(scoreText);
    	subTabBarContainerLL.addView(scoreTabContainerLL);
    		    	
    	return subTabBarContainerLL;
    }
    
}
