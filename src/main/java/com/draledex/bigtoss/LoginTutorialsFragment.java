/*
 * Shows one full-screen tutorial image, picked by the page number in the fragment's arguments, and
 * rewrites the host activity's title bar with a back arrow, a "TUTORIAL" title and a "Skip" box
 * that both finish the activity. onCreate reads the page number, onCreateView inflates the layout,
 * loads the bold font and starts the inner task, and onActivityCreated then builds the header
 * using that font, so it relies on onCreateView having run first. The task empties the container,
 * then on the UI thread adds the matching drawable and dismisses the progress dialog that the
 * hosting activity's task created. onStart attaches a page-change listener to the activity's
 * pager.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginTutorialsFragment extends Fragment
{
	
	/**
	 * Static and shared by every page; each instance reassigns it to the same pager found in the
	 * activity in onCreateView.
	 */
	public static ViewPager loginTutorialsPager;
	private LinearLayout mainLoginTutorialsCtrLL;
	int mCurrentPage;
	private View v;
	private LinearLayout topTabsCtrLL;
	public LinearLayout loginBtnCtrLL;
	private Typeface fontBold;
	/**
	 * Created and shown by LoginTutorialsFragmentActivity's task before it sets the pager adapter,
	 * and fragments only exist after that adapter is set, so the dialog is already assigned when
	 * any page's task finishes and dismisses it.
	 */
	static ProgressDialog loginTutorialsProgressDialog;
	private ViewGroup container;

	/**
	 * Runs before onCreateView. onActivityCreated then rewrites the activity-wide header, so with
	 * several pages alive at once, the last fragment to reach it decides what the header shows.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The adapter stores position+1, so real values are 1 to 6; the default 0 matches no
		// branch in onPostExecute and leaves the page empty.
		mCurrentPage = getArguments().getInt("current_page", 0);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		topTabsCtrLL = (LinearLayout) getActivity().findViewById(R.id.top_tabs_ctr);
		// Clearing first lets each page rebuild the header without stacking a second separator and
		// Skip box beside those added by an earlier page.
		topTabsCtrLL.removeAllViews();
		// code block for back button of header
		final LinearLayout backBtnCtrLL = (LinearLayout) getActivity().findViewById(R.id.left_logo_ctr);
		// Cleared for the same reason, so only one back arrow is ever shown.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(getActivity());
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getActivity().finish();
			}
		});
		TextView windowTitleText = (TextView) getActivity().findViewById(R.id.window_title_txt);
		windowTitleText.setText("Tutorial".toUpperCase());
		// fontBold is assigned in onCreateView, which the framework runs before this method.
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		// The "Skip" box closes the tutorial, as back does.
		addLoginButtonOnTopBar();
		// The lookup finds the Skip box only because addLoginButtonOnTopBar gave it this id, so
		// the call above must come first.
		getActivity().findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		setTab();
	}
	
	@Override
	public void onResume() 
	{
		Log.i("DEBUG", "onResume of HomeFragment..........");
		super.onResume();
	}
	
	@Override
	public void onPause() 
	{
		Log.i("DEBUG", "OnPause of HomeFragment...........");
		super.onPause();
	}
	
	/**
	 * Needs topTabsCtrLL and fontBold already assigned, so it is only safe to call from
	 * onActivityCreated or later.
	 */
	public void addLoginButtonOnTopBar()
	{
		// code block for login button
		LinearLayout tabSepLL = new LinearLayout(getActivity());
		// A thin vertical divider, as tall as the tab bar, that sits before the Skip box.
		LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(1),
				LinearLayout.LayoutParams.MATCH_PARENT);
		tabSepLL.setLayoutParams(tabSepLLp);
		tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		topTabsCtrLL.addView(tabSepLL);
		 
		// This local has the same name as the public field and hides it, so the field is not
		// assigned here.
		LinearLayout loginBtnCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams loginBtnCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(30),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		loginBtnCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0,
				UtilityClass.dynamicScalingForWidth(10), 0);
		loginBtnCtrLL.setGravity(Gravity.CENTER_VERTICAL); 
		loginBtnCtrLL.setLayoutParams(loginBtnCtrLLp); 
		loginBtnCtrLL.setOrientation(LinearLayout.VERTICAL);
		loginBtnCtrLL.setClickable(true);
		// The id is what lets onActivityCreated find this box again to attach the click handler.
		loginBtnCtrLL.setId(R.id.login_btn);
		loginBtnCtrLL.setBackgroundResource(R.drawable.top_bar_border);
		 
		TextView loginText = new TextView(getActivity()); 
		 
		loginText.setGravity(Gravity.CENTER); 
		loginText.setPadding(UtilityClass.dynamicScalingForWidth(2),
				UtilityClass.dynamicScalingForWidth(2), UtilityClass.dynamicScalingForWidth(2),
				UtilityClass.dynamicScalingForWidth(2));
		loginText.setSingleLine();
		// With a box only 30 scaled units wide, longer text is cut with an ellipsis instead of
		// wrapping.
		loginText.setEllipsize(TextUtils.TruncateAt.END);
		loginText.setTypeface(fontBold);
		loginText.setText("Skip");
		loginText.setTextColor(getActivity().getResources().getColor(R.color.white));
		loginText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.scoreColor));
		// The single-argument setTextSize takes scaled pixels, so this follows the user's font
		// size setting.
		loginText.setTextSize(14); 
		loginBtnCtrLL.addView(loginText);
		topTabsCtrLL.addView(loginBtnCtrLL);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		this.container = container; 
		// attachToRoot is false because the pager adds the returned view itself.
		v = inflater.inflate(R.layout.login_tutorials_fragment, container, false);
		
		// Loaded here so that it is ready before onActivityCreated and addLoginButtonOnTopBar
		// apply it.
		fontBold = Typeface.createFromAsset(container.getContext().getAssets(),
				"fonts/DroidSans-Bold.ttf");
		// Looked up in the activity, not in v, because the pager belongs to the activity's layout.
		loginTutorialsPager = (ViewPager) getActivity().findViewById(R.id.login_tutorials_pager);
		// execute runs onPreExecute at once on this thread, so v must be assigned above before
		// this call.
		new LoginTutorialsAsyncTask().execute();
		return v;
	}
	
	private void setTab() 
	{
		loginTutorialsPager
		.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
		{
			@Override
			public void onPageScrollStateChanged(int arg0) 
			{ 
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				 
			}
		});
	}
	
	  /**
	   * doInBackground only hands back the empty argument array; the real work is in onPostExecute
	   * on the UI thread.
	   */
	  class LoginTutorialsAsyncTask extends AsyncTask<Object, Void, Object[]>
	  {
		@Override
		protected void onPreExecute()
		{
			mainLoginTutorialsCtrLL = (LinearLayout) v.findViewById(R.id.login_tutorials_ctr);
			mainLoginTutorialsCtrLL.removeAllViews();
		}
		
		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}
		
		@SuppressLint("WrongViewCast")
		@Override
		protected void onPostExecute(Object[] result) 
		{
			// Each page number maps to one drawable; for example adapter position 2 gives
			// current_page 3, which shows tut3_2x. Any value outside 1 to 6 adds nothing.
			if(mCurrentPage==1){
				ImageView view = new ImageView(container.getContext());
		        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        view.setBackgroundResource(R.drawable.tut1_2x);
		        mainLoginTutorialsCtrLL.removeAllViews();
		        mainLoginTutorialsCtrLL.addView(view);
			}else if(mCurrentPage==2){
				ImageView view = new ImageView(container.getContext());
		        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        view.setBackgroundResource(R.drawable.tut2_2x);
		        mainLoginTutorialsCtrLL.removeAllViews();
		        mainLoginTutorialsCtrLL.addView(view);
			}else if(mCurrentPage==3){
				ImageView view = new ImageView(container.getContext());
		        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        view.setBackgroundResource(R.drawable.tut3_2x);
		        mainLoginTutorialsCtrLL.removeAllViews();
		        mainLoginTutorialsCtrLL.addView(view);
			}else if(mCurrentPage==4){
				ImageView view = new ImageView(container.getContext());
		        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        view.setBackgroundResource(R.drawable.tut4_2x);
		        mainLoginTutorialsCtrLL.removeAllViews();
		        mainLoginTutorialsCtrLL.addView(view);
			}else if(mCurrentPage==5){
				ImageView view = new ImageView(container.getContext());
		        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        view.setBackgroundResource(R.drawable.tut5_2x);
		        mainLoginTutorialsCtrLL.removeAllViews();
		        mainLoginTutorialsCtrLL.addView(view);
			}else if(mCurrentPage==6){
				ImageView view = new ImageView(container.getContext());
		        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        view.setBackgroundResource(R.drawable.tut6_2x);
		        mainLoginTutorialsCtrLL.removeAllViews();
		        mainLoginTutorialsCtrLL.addView(view);
			}
			// Every page's task reaches this line, so the shared dialog is dismissed once the
			// first page loads.
			loginTutorialsProgressDialog.dismiss();
			loginTutorialsProgressDialog.cancel();
		}
	 }
}
