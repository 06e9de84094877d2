/*
 * Shows a web page in a WebView under a custom title bar, set up once in onCreate from the
 * intent's extras. The title bar gets a back button that closes the activity and, for news pages,
 * a share button that sends the title and link. When asked for, the bottom bar steps back and
 * forward through the view's history. The WebViewClient keeps links inside the view and shows the
 * progress bar while a page loads, so both are set up before the page load that ends onCreate.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a web page under a title. Extras: "webUrl", "webViewTitle", "isFromNews" (the page is a
 * news story, so the title bar gets a share button for it) and "isBottomCtrNeeded" (shows the
 * bottom bar with back and forward for the page's history).
 */
public class WebViewActivity extends Activity {

	/**
	 * Scales the sizes and margins of the added buttons through dynamicScalingForWidth, and wraps
	 * the share button before it goes into the title bar.
	 */
	private ModifiedUtilityClass utilityClass;
	private WebView webView;
	/**
	 * Shown by onPageStarted and hidden by onPageFinished, so it must be looked up before the
	 * first loadUrl.
	 */
	private ProgressBar loadingProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.web_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		utilityClass = new ModifiedUtilityClass(this);

		// The bundle is used without a null check, so the caller must put extras on the intent; a
		// missing boolean extra reads as false, which hides the share button and the bottom bar.
		Bundle b = getIntent().getExtras();
		// Final because the share listener captures both strings; webUrl is also the page loaded
		// at the end of onCreate.
		final String webUrl = b.getString("webUrl");
		final String webViewTitle = b.getString("webViewTitle");
		boolean isFromNews = b.getBoolean("isFromNews");
		boolean isBottomCtrNeeded = b.getBoolean("isBottomCtrNeeded");

		Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText(webViewTitle);
		windowTitleText.setSingleLine();
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Cleared first so the new back image replaces whatever the title layout put there, and
		// tapping anywhere in the container closes the activity.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
		// Always cleared, so pages that are not news show an empty tab area in the title bar.
		topTabsCtrLL.removeAllViews();
		// A news story can be passed on: the share button hands its title and link to the apps
		// that take text.
		if (isFromNews) {
			ImageView shareImg = new ImageView(this);
			// The 15 is passed through the width scaling, so the icon keeps the same share of the
			// screen on any display.
			LinearLayout.LayoutParams shareImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
			shareImg.setId(R.id.web_share_btn);
			shareImg.setClickable(true);
			shareImg.setLayoutParams(shareImgp);
			shareImg.setBackgroundResource(R.drawable.buzz_share_btn2x);
			shareImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, webViewTitle);
					shareIntent.putExtra(Intent.EXTRA_TEXT, webViewTitle + " " + webUrl);
					startActivity(Intent.createChooser(shareIntent, "Share"));
				}
			});
			topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(shareImg));
		}

		loadingProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open in this view, and the title bar's progress bar shows while a page loads.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps every tapped link in this view
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				loadingProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				loadingProgressBar.setVisibility(View.GONE);
			}
		});

		LinearLayout bottomCtrLL = (LinearLayout) findViewById(R.id.like_dislike_and_reply_ctr);
		if (isBottomCtrNeeded) {
			bottomCtrLL.setVisibility(View.VISIBLE);
			bottomCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
			ImageView pageBackImg = new ImageView(this);
			LinearLayout.LayoutParams pageBackImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
			// The 40-unit right margin is the gap between the back and forward arrows.
			pageBackImgp.rightMargin = utilityClass.dynamicScalingForWidth(40);
			pageBackImg.setLayoutParams(pageBackImgp);
			pageBackImg.setBackgroundResource(R.drawable.left_arrow_with_pink_shadow);
			pageBackImg.setClickable(true);
			pageBackImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Steps back only when the history has an earlier entry, so a tap on the first
					// page does nothing.
					if (webView.canGoBack()) {
						webView.goBack();
					}
				}
			});
			bottomCtrLL.addView(pageBackImg);

			ImageView pageForwardImg = new ImageView(this);
			LinearLayout.LayoutParams pageForwardImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
			pageForwardImg.setLayoutParams(pageForwardImgp);
			pageForwardImg.setBackgroundResource(R.drawable.right_arrow_with_pink_shadow);
			pageForwardImg.setClickable(true);
			pageForwardImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (webView.canGoForward()) {
						webView.goForward();
					}
				}
			});
			bottomCtrLL.addView(pageForwardImg);
		} else {
			bottomCtrLL.setVisibility(View.GONE);
		}

		// Loaded last, after the client is set, so the first page's start and finish also reach
		// the progress bar.
		webView.loadUrl(webUrl);
	}

	@Override
	public void onBackPressed() {
		// Closes the activity at once instead of stepping back through the page history; only the
		// bottom arrows move through the history.
		finish();
	}
}
