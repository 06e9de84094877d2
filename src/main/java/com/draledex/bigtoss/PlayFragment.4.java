package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PlayFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {
	/**
	 * Static, so one inflated buzz layout is shared by every instance of this fragment. The buzz
	 * page looks its views up in this layout.
	 */
	static View playInfoview;
	private JSONObject playInfoJsonDataObject;
	private JSONArray buzzJsonArray;
	
	private View v;
	private JSONObject userJsonObj;
	private Typeface font;
	private Typeface fontBold;
	private LinearLayout mainPalyContainerLL;
	private LinearLayout playBetsHorizontalLL;
	
	private LinearLayout singlePlayBetCtrLL;
	private ImageLoader imageLoader;
	private LinearLayout followBtnCtrLL;

	private LinearLayout moreBuzzContainerLL;

	private LinearLayout followBtnMainCtrLL;

	/**
	 * The datetime of the last buzz item from the most recent load. It is static and keeps its
	 * value across fragment instances.
	 */
	private static String lastChildTime = "";

	private ViewGroup container;

	/**
	 * One flag per buzz item. All four arrays are reallocated together on each buzz load and are
	 * shared by every instance.
	 */
	private static boolean[] isDislikedArray;
	private static boolean[] isLikedArray;
	private static boolean[] isLikedPreviousArray;
	private static boolean[] isdislikedPreviousArray;
	/**
	 * Static match id. It is copied into the static fields of every screen opened from this page.
	 */
	static String matchId;
	static ProgressDialog playProgressDialog;
	/**
	 * Gate for onPostExecute. A page is built only while this is true, and onPostExecute clears
	 * it.
	 */
	private static boolean serverStatus;
	private JSONArray betsJsonArray;
	private JSONArray dislikersJsonArray;
	private JSONArray likersJsonArray;
	ProgressBar loadingProgressBar;
	private TextView newTxt;
	private TextView time_string;
	private String userToken;

	/**
	 * A countdown to the match start. Each tick writes the remaining time into newTxt and a fixed
	 * caption into time_string. It needs both fields to be set before it is started.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onPause(){

			onPause();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// formatTime receives the milliseconds left, which CountDownTimer reports at each
			// interval.
			newTxt.setText("" + formatTime(millisUntilFinished));
			time_string.setText("TILL THE MATCH STARTS");
		}

		@Override
		public void onFinish() {
			onStop();
		}

	}

	/**
	 * Builds one of the three match pages on the UI thread from the JSON in result[0]. The page
	 * comes from PlayFragmentActivity.isActive, and the listener is notified ten seconds later.
	 */
	class PlayAsyncTask extends AsyncTask<Object, Void, Object[]> {
		
		/**
		 * This initializer runs when the task is constructed, so the task must be created while
		 * the fragment is attached to an activity. The bar is looked up in the activity's layout,
		 * not in this fragment's view.
		 */
		ProgressBar matchesProgressBar = (ProgressBar) getActivity().findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted matchesListener;

		@Override
		protected void onPostExecute(Object[] result) {
			Log.d("g", "gfg");
			// Nothing is built unless serverStatus was set before this task ran. It is cleared at
			// once, so a later run of the task that does not set it again leaves the page as it
			// is. The progress dialog dismissal and the delayed listener call below still run
			// either way.
			if (serverStatus) {
				serverStatus = false;
				try {
					// PlayFragmentActivity.isActive chooses the page built from the same result: 1
					// builds the bets page, 2 builds the buzz page and 3 builds the scorecard
					// page. Any other value builds nothing.
					if (PlayFragmentActivity.isActive == 1) {
						Log.i("page111111", "FROM SERVER ----------------------------");
						matchesProgressBar.setVisibility(View.VISIBLE);
						try {
							// result[0] must be a JSONObject. A different type throws
							// ClassCastException and is swallowed by the catch that closes this
							// branch.
							JSONObject friendBuzzJsonObject = (JSONObject) result[0];

							JSONObject playJsonDataObject = friendBuzzJsonObject.getJSONObject("data");

							// The value is discarded. The call still throws JSONException when
							// "friends_following" is absent, and that ends the whole bets page at
							// the catch for this branch.
							playJsonDataObject.getString("friends_following");
							// get the team names
							String team1Name = playJsonDataObject.getString("team1");
							String team2Name = playJsonDataObject.getString("team2");

							TextView windowTitleText = (TextView) getActivity()
									.findViewById(R.id.window_title_txt);
							// set the team name title of the page
							windowTitleText.setText(team1Name + " vs " + team2Name);
							windowTitleText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							windowTitleText.setTextColor(container.getContext().getResources().getColor(R.color.white));

							// Total Karma Points of Given User
							String karmaPoints = playJsonDataObject.getString("karma");

							// gets the leader board data
							JSONObject leaderboardJsonObject = playJsonDataObject.getJSONObject("leaderboard");
							// Wallet and stake values are shown as the server sends them, each
							// followed by " Runs".
							String leaderboardPoints = leaderboardJsonObject.getString("runs_at_stake");
							String runsAvailable = leaderboardJsonObject.getString("runs_available");
							// Both values are discarded. A missing "position" or "wagered" key
							// still throws and stops the page before any tile is added.
							leaderboardJsonObject.getString("position");
							leaderboardJsonObject.getString("wagered");

							int betsWorng = leaderboardJsonObject.getInt("bets_wrong");
							int betsCorrect = leaderboardJsonObject.getInt("bets_correct");
							int accuracy = 0;
							if (betsWorng == 0 && betsCorrect == 0) {
								accuracy = 0;
							} else {
								// Integer accuracy percentage, truncated toward zero. Example: 2
								// correct and 1 wrong give 200 / 3 = 66. The zero check above
								// avoids dividing by zero when no bet has been settled.
								accuracy = (betsCorrect * 100) / (betsWorng + betsCorrect);
							}

							betsJsonArray = playJsonDataObject.getJSONArray("bets");
							Display display = getActivity().getWindowManager().getDefaultDisplay();
							int newWidth = display.getWidth();
							// Three square tiles per row fill the display width minus the scaled
							// gaps. Example: a 720 px display with a scaled gap of 15 px gives
							// (720 - 15) / 3 = 235 px per side.
							int commonSize = (newWidth - UtilityClass.dynamicScalingForWidth(15)) / 3;

							LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize, commonSize);

							// Main Layout For Karma,LeaderBoard and Stats
							// like buttons
							LinearLayout firstHorizontalLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams firstHorizontalLLp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
							firstHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
							firstHorizontalLLp.setMargins(UtilityClass.dynamicScalingForWidth(4), UtilityClass.dynamicScalingForWidth(4),
									UtilityClass.dynamicScalingForWidth(4), UtilityClass.dynamicScalingForWidth(4));
							firstHorizontalLL.setLayoutParams(firstHorizontalLLp);

							/* karma tile */
							LinearLayout karmaPonitBetCtrLL = new LinearLayout(container.getContext());
							karmaPonitBetCtrLL.setClickable(true);
							// commonParams is a single LayoutParams object shared by the karma,
							// leaderboard, stats and every bet tile. A margin set here changes
							// every view that holds it, not just the next one. The right margin
							// set for the leaderboard tile is the value the stats tile and all bet
							// tiles end up with.
							commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(4), 0);
							karmaPonitBetCtrLL.setLayoutParams(commonParams);
							karmaPonitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
							karmaPonitBetCtrLL.setGravity(Gravity.CENTER);
							karmaPonitBetCtrLL.setBackgroundResource(R.drawable.karma_tile2x);

							// The karma tile opens the shop screen. It carries no match data.
							karmaPonitBetCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent newIntent = new Intent(getActivity().getBaseContext(), ShopMoreAssetsActivity.class);
									getActivity().startActivity(newIntent);
								}
							});

							LinearLayout karmaPointDescCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams karmaPointDescCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

							karmaPointDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(3);
							karmaPointDescCtrLL.setLayoutParams(karmaPointDescCtrLLp);
							karmaPointDescCtrLL.setOrientation(LinearLayout.VERTICAL);
							karmaPointDescCtrLL.setGravity(Gravity.BOTTOM);

							TextView karmaPointsTextView = new TextView(container.getContext());
							karmaPointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							karmaPointsTextView.setGravity(Gravity.CENTER);
							// Karma is shown through UtilityClass.addCommas, unlike the wallet and
							// stake numbers.
							karmaPointsTextView.setText(UtilityClass.addCommas(karmaPoints));
							karmaPointsTextView.setTypeface(font);
							karmaPointsTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							karmaPointsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							karmaPointDescCtrLL.addView(karmaPointsTextView);

							TextView karmaPointsStaticTextView = new TextView(container.getContext());
							karmaPointsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							karmaPointsStaticTextView.setText("Karma Coins");
							karmaPointsStaticTextView.setGravity(Gravity.CENTER);
							karmaPointsStaticTextView.setTypeface(font);
							karmaPointsStaticTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							karmaPointsStaticTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							karmaPointDescCtrLL.addView(karmaPointsStaticTextView);

							karmaPonitBetCtrLL.addView(karmaPointDescCtrLL);
							firstHorizontalLL.addView(karmaPonitBetCtrLL);

							// leaderboard tile
							LinearLayout ponitBetCtrLL = new LinearLayout(container.getContext());
							ponitBetCtrLL.setClickable(true);
							commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(4), 0);
							ponitBetCtrLL.setLayoutParams(commonParams);
							ponitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
							ponitBetCtrLL.setGravity(Gravity.CENTER);
							ponitBetCtrLL.setBackgroundResource(R.drawable.leaderboard_tile2x);

							// opens the match leaderboard
							ponitBetCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									UtilityClass.onMatchLeaderBoardPage = true;
									// Static hand-off: the match id must be stored on the target
									// class before startActivity so the new screen can read it.
									MatchLeaderBoardFragment.matchId = matchId;
									Intent newIntent = new Intent(getActivity().getBaseContext(), MatchLeaderBoardFragmentActivity.class);
									getActivity().startActivity(newIntent);
								}
							});

							LinearLayout leaderboardDescCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams leaderboardDescCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

							leaderboardDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(3);
							leaderboardDescCtrLL.setLayoutParams(leaderboardDescCtrLLp);
							leaderboardDescCtrLL.setOrientation(LinearLayout.VERTICAL);
							leaderboardDescCtrLL.setGravity(Gravity.BOTTOM);

							LinearLayout leaderboardTextCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams leaderboardTextCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

							leaderboardTextCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
							leaderboardTextCtrLL.setLayoutParams(leaderboardTextCtrLLp);
							leaderboardTextCtrLL.setOrientation(LinearLayout.HORIZONTAL);

							TextView WalletTextView = new TextView(container.getContext());
							WalletTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							WalletTextView.setGravity(Gravity.RIGHT);
							WalletTextView.setText("Wallet: ");
							WalletTextView.setTypeface(fontBold);
							WalletTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							WalletTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							leaderboardTextCtrLL.addView(WalletTextView);

							// runs available in the wallet
							TextView leaderboardTextView = new TextView(container.getContext());
							leaderboardTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							leaderboardTextView.setText(runsAvailable + " Runs");
							// Single line with end ellipsis, so a long value cannot grow the
							// square tile.
							leaderboardTextView.setSingleLine();
							leaderboardTextView.setEllipsize(TextUtils.TruncateAt.END);
							leaderboardTextView.setTypeface(font);
							leaderboardTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							leaderboardTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							leaderboardTextCtrLL.addView(leaderboardTextView);

							leaderboardDescCtrLL.addView(leaderboardTextCtrLL);

							// runs at stake
							LinearLayout stakeTextCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams stakeTextCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

							stakeTextCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
							stakeTextCtrLL.setLayoutParams(stakeTextCtrLLp);
							stakeTextCtrLL.setOrientation(LinearLayout.HORIZONTAL);

							TextView stakeTextView = new TextView(container.getContext());
							stakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							stakeTextView.setText("Stake:");
							stakeTextView.setGravity(Gravity.RIGHT);
							stakeTextView.setTypeface(fontBold);
							stakeTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							stakeTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							stakeTextCtrLL.addView(stakeTextView);

							TextView leaderboardStaticTextView = new TextView(container.getContext());
							leaderboardStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							leaderboardStaticTextView.setText(" " + leaderboardPoints + " Runs");
							leaderboardStaticTextView.setSingleLine();
							leaderboardStaticTextView.setEllipsize(TextUtils.TruncateAt.END);
							leaderboardStaticTextView.setGravity(Gravity.CENTER);
							leaderboardStaticTextView.setTypeface(font);
							leaderboardStaticTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							leaderboardStaticTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							stakeTextCtrLL.addView(leaderboardStaticTextView);
							leaderboardDescCtrLL.addView(stakeTextCtrLL);

							ponitBetCtrLL.addView(leaderboardDescCtrLL);
							firstHorizontalLL.addView(ponitBetCtrLL);

							// stats tile
							LinearLayout statsCtrLL = new LinearLayout(container.getContext());
							statsCtrLL.setClickable(true);
							statsCtrLL.setLayoutParams(commonParams);
							statsCtrLL.setOrientation(LinearLayout.VERTICAL);
							statsCtrLL.setGravity(Gravity.CENTER);
							statsCtrLL.setBackgroundResource(R.drawable.stats_tile2x);

							statsCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Set before the activity starts, for the same static hand-off
									// as the leaderboard tile.
									MatchStatsActivity.matchId = matchId;
									Intent i = new Intent(getActivity().getApplicationContext(), MatchStatsActivity.class);
									getActivity().startActivity(i);
								}
							});

							LinearLayout statsDescCtrLL = new LinearLayout(container.getContext());
							LinearLayout.LayoutParams statsDescCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

							statsDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(3);
							statsDescCtrLL.setLayoutParams(statsDescCtrLLp);
							statsDescCtrLL.setOrientation(LinearLayout.VERTICAL);
							statsDescCtrLL.setGravity(Gravity.BOTTOM);

							TextView statsTextView = new TextView(container.getContext());
							statsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							statsTextView.setGravity(Gravity.CENTER);
							statsTextView.setText("Stats");
							statsTextView.setTypeface(font);
							statsTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							statsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							statsDescCtrLL.addView(statsTextView);

							TextView statsStaticTextView = new TextView(container.getContext());
							statsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
							statsStaticTextView.setText("Accuracy: " + accuracy + "%");
							statsStaticTextView.setGravity(Gravity.CENTER);
							statsStaticTextView.setTypeface(font);
							statsStaticTextView.setTextColor(container.getContext().getResources().getColor(R.color.white));
							statsStaticTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							statsDescCtrLL.addView(statsStaticTextView);
							statsCtrLL.addView(statsDescCtrLL);
							firstHorizontalLL.addView(statsCtrLL);
							mainPalyContainerLL.addView(firstHorizontalLL);

							// bets, three per row
							if (betsJsonArray.length() > 0) {

								int betCount = betsJsonArray.length();
								int playBetCountIndex = 0;
								int rowCount = 0;
								int inerLoopVal = 3; // default loop value
								int flag = 0;

								// Rows needed for three tiles per row. Example: 7 bets give 7 / 3
								// = 2 full rows plus one more, so rowCount is 3 and flag is 1. 6
								// bets give exactly 2 rows and flag stays 0.
								if ((betCount % 3) != 0) {
									rowCount = (betCount / 3) + 1;
									flag = 1;
								} else {
									rowCount = (betCount / 3);
								}

								for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

									// Horizontal Layout for bets
									playBetsHorizontalLL = new LinearLayout(container.getContext());
									// Only the final row of an uneven count is shortened to the
									// bets that are left. Example: with 7 bets, playBetCountIndex
									// is 6 when the third row starts, so that row holds 7 - 6 = 1
									// tile. inerLoopVal is never reset, which is fine only because
									// this is the last row.
									if (flag == 1 && (rowIndex + 1) == rowCount) {
										inerLoopVal = betCount - playBetCountIndex;
									}

									LinearLayout.LayoutParams playBetsHorizontalLLp = new LinearLayout.LayoutParams(
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
											android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

									playBetsHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
									playBetsHorizontalLLp.setMargins(UtilityClass.dynamicScalingForWidth(4), 0,
											UtilityClass.dynamicScalingForWidth(4),
											UtilityClass.dynamicScalingForWidth(4));

									playBetsHorizontalLL.setLayoutParams(playBetsHorizontalLLp);

									for (int j = 0; j < inerLoopVal; j++) {
										try {
											JSONObject playBetDataObj = betsJsonArray
													.getJSONObject(playBetCountIndex);
											String ques = playBetDataObj.getString("question");
											String status = playBetDataObj.getString("status");

											singlePlayBetCtrLL = new LinearLayout(container.getContext());
											singlePlayBetCtrLL.setClickable(true);
											// The last tile of a row skips setMargins. Because
											// commonParams is shared, that tile still carries the
											// right margin that the earlier tiles set.
											if (!(j == (inerLoopVal - 1))) {
												commonParams.setMargins(0, 0,
														UtilityClass.dynamicScalingForWidth(4), 0);
											}
											singlePlayBetCtrLL.setLayoutParams(commonParams);
											singlePlayBetCtrLL.setOrientation(LinearLayout.VERTICAL);

											// The listener reads the bet again from betsJsonArray
											// at tap time instead of capturing playBetDataObj. It
											// therefore depends on betsJsonArray and the view tree
											// still matching when the tap happens.
											singlePlayBetCtrLL.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													try {
														LinearLayout parent = (LinearLayout) v.getParent();
														LinearLayout superParent = (LinearLayout) parent
																.getParent();
														// The tapped tile's bet index is rebuilt from the
														// view tree: the row's position in
														// mainPalyContainerLL times three, plus the tile's
														// place within its row. The karma, leaderboard and
														// stats row sits ahead of the bet rows as child 0,
														// so the first bet row is child 1. Example: the
														// third tile of the second bet row is child 2 of row
														// child 2, giving 2*3 + 2 = 8, and 8 - 3 = bet 5.
														// This holds only while every row before the last
														// has exactly three tiles and nothing else is added
														// to mainPalyContainerLL ahead of the bet rows.
														int childIndex = superParent.indexOfChild(parent) * 3;
														childIndex += parent.indexOfChild(v);

														// minus 3 for the tile row added ahead of the bet rows
														JSONObject playBetDataObj = betsJsonArray
																.getJSONObject(childIndex - 3);
														String status = playBetDataObj.getString("status");
														Intent newIntent;

														// Only the four statuses "played", "won"/"lost",
														// "open" and "closed" open a screen. Any other
														// status value makes the tap do nothing.
														if (status.equals("played")) {
															// show placed bets page
															PlacedBetActivity.id = playBetDataObj
																	.getString("id");
															newIntent = new Intent(getActivity().getBaseContext(),
																	PlacedBetActivity.class);
															getActivity().startActivity(newIntent);

														} else if (status.equals("won")
																|| status.equals("lost")) {
															// show result bets page
															ResultBetActivity.id = playBetDataObj.getString("id");
															newIntent = new Intent(getActivity().getBaseContext(),
																	ResultBetActivity.class);
															getActivity().startActivity(newIntent);

														} else if (status.equals("open")) {
															// show bet screen
															PlayBetActivity.id = playBetDataObj.getString("id");
															// The dialog is created and shown here and handed to
															// PlayBetActivity through a static field. It is
															// shown before startActivity so it is on screen
															// during the switch.
															PlayBetActivity.playProgressDialog = new ProgressDialog(
																	getActivity());
															PlayBetActivity.playProgressDialog
																	.setMessage("Loading....");
															PlayBetActivity.playProgressDialog.show();

															newIntent = new Intent(getActivity(),
																	PlayBetActivity.class);
															getActivity().startActivity(newIntent);

														} else if (status.equals("closed")) {
															// show bet screen (closed)
															PlayBetActivity.id = playBetDataObj.getString("id");
															PlayBetActivity.playProgressDialog = new ProgressDialog(
																	getActivity());
															PlayBetActivity.playProgressDialog
																	.setMessage("Loading....");
															PlayBetActivity.playProgressDialog.show();
															// isClosed is written only in this branch. The open
															// branch above does not touch it.
															PlayBetActivity.isClosed = true;

															newIntent = new Intent(getActivity(),
																	PlayBetActivity.class);
															getActivity().startActivity(newIntent);

														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											});

											// Question Text Area
											TextView betQuesText = new TextView(container.getContext());
											LinearLayout.LayoutParams betQuesTextp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

											betQuesText.setPadding(UtilityClass.dynamicScalingForWidth(5),
													UtilityClass.dynamicScalingForWidth(10),
													UtilityClass.dynamicScalingForWidth(5), 0);
											betQuesText.setGravity(Gravity.CENTER_HORIZONTAL);
											betQuesText.setText(ques);
											// Two lines at most. With TruncateAt.END, longer
											// questions are cut with an ellipsis on the second
											// line.
											betQuesText.setMaxLines(2);

											// Closed bets use the expired text colour. Every other
											// status uses white. Shadow, ellipsis and font are the
											// same in both branches.
											if (status.equals("closed")) {

												betQuesText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												betQuesText.setEllipsize(TextUtils.TruncateAt.END);
												betQuesText.setTypeface(fontBold);
												betQuesText.setTextColor(container.getContext().getResources()
														.getColor(R.color.expired_bet_text_clr));
											} else {

												betQuesText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												betQuesText.setEllipsize(TextUtils.TruncateAt.END);
												betQuesText.setTypeface(fontBold);
												betQuesText.setTextColor(container.getContext().getResources()
														.getColor(R.color.white));

											}

											betQuesText
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources().getDimension(
																	R.dimen.play_fragement_14));
											betQuesText.setLayoutParams(betQuesTextp);
											singlePlayBetCtrLL.addView(betQuesText);

											// Set Background Image
											if (status.equals("open")) {
												singlePlayBetCtrLL.setBackgroundResource(R.drawable.open_bet_tile2x);
												
											} else if (status.equals("played")) {
												singlePlayBetCtrLL.setBackgroundResource(
														R.drawable.placed_bet_tile2x);
												
											} else if (status.equals("closed")) {
												singlePlayBetCtrLL.setBackgroundResource(R.drawable.expired_bet_tile2x);
												
											} else if (status.equals("won")) {

												// "user_wager" is required only for settled bets. If
												// it is absent, the exception is thrown before
												// addView, so this tile is left out of the row.
												String runWager = playBetDataObj.getString("user_wager");

												LinearLayout resultBetCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

												resultBetCtrLL.setGravity(Gravity.BOTTOM);
												resultBetCtrLL.setLayoutParams(resultBetCtrLLp);
												resultBetCtrLL.setOrientation(LinearLayout.VERTICAL);

												LinearLayout resultBetChildCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetChildCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												resultBetChildCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
												resultBetChildCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
												resultBetChildCtrLL.setLayoutParams(resultBetChildCtrLLp);
												resultBetChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);

												ImageView wonImg = new ImageView(container.getContext());
												LinearLayout.LayoutParams wonImgp = new LinearLayout.LayoutParams(
														UtilityClass.dynamicScalingForWidth(10),
														UtilityClass.dynamicScalingForWidth(10));

												wonImgp.rightMargin = UtilityClass.dynamicScalingForWidth(5);
												wonImgp.topMargin = UtilityClass.dynamicScalingForWidth(2);

												wonImg.setLayoutParams(wonImgp);
												wonImg.setBackgroundResource(R.drawable.option_correct2x);
												resultBetChildCtrLL.addView(wonImg);

												TextView wonRunText = new TextView(container.getContext());
												LinearLayout.LayoutParams wonRunTextp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												wonRunText.setLayoutParams(wonRunTextp);
												wonRunText.setLines(1);
												wonRunText.setText(runWager + " RUNS");
												wonRunText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												wonRunText.setTypeface(fontBold);
												wonRunText.setTextColor(container.getContext().getResources()
														.getColor(R.color.white));
												wonRunText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
														.getDimension(R.dimen.play_fragement_12));

												resultBetChildCtrLL.addView(wonRunText);
												resultBetCtrLL.addView(resultBetChildCtrLL);

												singlePlayBetCtrLL.setBackgroundResource(R.drawable.result_bet_tile2x);
												singlePlayBetCtrLL.addView(resultBetCtrLL);

											} else if (status.equals("lost")) {

												String runWager = playBetDataObj.getString("user_wager");

												LinearLayout resultBetCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

												resultBetCtrLL.setGravity(Gravity.BOTTOM);
												resultBetCtrLL.setLayoutParams(resultBetCtrLLp);
												resultBetCtrLL.setOrientation(LinearLayout.VERTICAL);

												LinearLayout resultBetChildCtrLL = new LinearLayout(container.getContext());
												LinearLayout.LayoutParams resultBetChildCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												resultBetChildCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
												resultBetChildCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
												resultBetChildCtrLL.setLayoutParams(resultBetChildCtrLLp);
												resultBetChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);

												ImageView lostImg = new ImageView(container.getContext());
												LinearLayout.LayoutParams lostImgp = new LinearLayout.LayoutParams(
														UtilityClass.dynamicScalingForWidth(10),
														UtilityClass.dynamicScalingForWidth(10));

												lostImgp.rightMargin = UtilityClass.dynamicScalingForWidth(5);
												lostImgp.topMargin = UtilityClass.dynamicScalingForWidth(2);

												lostImg.setLayoutParams(lostImgp);
												lostImg.setBackgroundResource(R.drawable.option_wrong2x);

												resultBetChildCtrLL.addView(lostImg);

												TextView lostRunText = new TextView(container.getContext());
												LinearLayout.LayoutParams lostRunTextp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												lostRunText.setLayoutParams(lostRunTextp);
												lostRunText.setShadowLayer(1, 0, 1,
														container.getContext().getResources()
																.getColor(R.color.scoreColor));
												lostRunText.setLines(1);
												lostRunText.setText(runWager + " RUNS");
												lostRunText.setTypeface(fontBold);
												lostRunText.setTextColor(container.getContext().getResources()
														.getColor(R.color.white));
												lostRunText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
														.getDimension(R.dimen.play_fragement_12));

												resultBetChildCtrLL.addView(lostRunText);
												resultBetCtrLL.addView(resultBetChildCtrLL);

												singlePlayBetCtrLL.setBackgroundResource(R.drawable.result_bet_tile2x);
												singlePlayBetCtrLL.addView(resultBetCtrLL);

											}

											playBetsHorizontalLL.addView(singlePlayBetCtrLL);
											playBetCountIndex++;
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
									mainPalyContainerLL.addView(playBetsHorizontalLL);
								}

							} else { // if no bets available
								TextView noQuesInfoText = new TextView(container.getContext());
								noQuesInfoText.setText("No Question for this Match");
								noQuesInfoText.setTextColor(
										container.getContext().getResources().getColor(R.color.scoreColor));
								noQuesInfoText.setShadowLayer(1, 0, 1,
										container.getContext().getResources().getColor(R.color.white));
								noQuesInfoText.setTypeface(font);
								noQuesInfoText.setGravity(Gravity.CENTER);
								noQuesInfoText.setTextSize(getResources().getDimension(R.dimen.size_16));
								// This pixel-unit call is the size in effect. It replaces the size
								// set on the line before.
								noQuesInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_16));
								mainPalyContainerLL.addView(noQuesInfoText);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (PlayFragmentActivity.isActive == 2) {
						/*********************** buzz layout page ***********************************/
						Log.i("page222222", "FROM SERVER ----------------------------");
						matchesProgressBar.setVisibility(View.VISIBLE);

						// These views come from the static playInfoview rather than from this
						// task's result. That layout must already be inflated when the buzz page
						// is built.
						LinearLayout matchNameCtrLL = (LinearLayout) playInfoview.findViewById(R.id.match_name_ctr);
						LinearLayout.LayoutParams matchNameCtrLLp = new LinearLayout.LayoutParams(
								android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
								android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

						matchNameCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
						matchNameCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(5);
						matchNameCtrLL.setLayoutParams(matchNameCtrLLp);

						LinearLayout matchNameAndBuzzDescCtrLL = (LinearLayout) playInfoview.findViewById(R.id.match_name_ctr);
						LinearLayout.LayoutParams matchNameAndBuzzDescCtrLLp = new LinearLayout.LayoutParams(
								android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
								android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

						matchNameAndBuzzDescCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5),
								UtilityClass.dynamicScalingForWidth(5));
						matchNameAndBuzzDescCtrLL.setLayoutParams(matchNameAndBuzzDescCtrLLp);

						ImageView followImageCheckboxImageView = (ImageView) playInfoview
								.findViewById(R.id.follow_check_box_img);
						LinearLayout.LayoutParams followImageCheckboxImageViewp = new LinearLayout.LayoutParams(
								UtilityClass.dynamicScalingForWidth(18), UtilityClass.dynamicScalingForWidth(18));

						followImageCheckboxImageViewp.rightMargin = UtilityClass.dynamicScalingForWidth(3);
						followImageCheckboxImageView.setLayoutParams(followImageCheckboxImageViewp);

						TextView folloStaticText = (TextView) playInfoview.findViewById(R.id.follow_static_text);
						folloStaticText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
						folloStaticText.setTypeface(fontBold);
						folloStaticText.setTextColor(getActivity().getResources().getColor(R.color.white));
						folloStaticText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.scoreColor));

						moreBuzzContainerLL = (LinearLayout) playInfoview.findViewById(R.id.more_buzz_ctr);
						// Clears items left from an earlier load, so a rebuild does not stack old
						// extra-buzz entries.
						moreBuzzContainerLL.removeAllViews();

						loadingProgressBar = (ProgressBar) playInfoview.findViewById(R.id.buzz_more_progress_bar);
						// container for all buzz cards
						LinearLayout matchBuzzCommentCtrLL = (LinearLayout) playInfoview
								.findViewById(R.id.match_buzz_comment_ctr);
						LinearLayout friendsFollowedCtrLL = (LinearLayout) playInfoview
								.findViewById(R.id.friends_followed_ctr);

						LinearLayout.LayoutParams friendsFollowedCtrLLp = new LinearLayout.LayoutParams(
								android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
								android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

						friendsFollowedCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
						friendsFollowedCtrLL.setLayoutParams(friendsFollowedCtrLLp);

						// Set before the JSON is parsed, so the friends row stays tappable even
						// when the parsing below fails.
						friendsFollowedCtrLL.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								RallyFriendsActivity.id = matchId;
								RallyFriendsActivity.type = "match";
								Intent i = new Intent(
										getActivity().getApplicationContext(), RallyFriendsActivity.class);
								getActivity().startActivity(i);
							}
						});

						try {

							JSONObject playInfoJsonObject = (JSONObject) result[0];
							playInfoJsonDataObject = playInfoJsonObject.getJSONObject("data");
							buzzJsonArray = playInfoJsonDataObject.getJSONArray("buzz");

							userJsonObj = playInfoJsonDataObject.getJSONObject("user");

							String matchType = playInfoJsonDataObject.getString("type");
							String isCheckin = playInfoJsonDataObject.getString("isCheckin");

							String team1Name = playInfoJsonDataObject.getString("team1Name");
							String team2Name = playInfoJsonDataObject.getString("team2Name");

							// The values are discarded. Each call still requires its key, and a
							// missing one aborts the buzz page at its catch.
							playInfoJsonDataObject.getString("pitchCondition");
							playInfoJsonDataObject.getString("pitchDesc");
							playInfoJsonDataObject.getString("countdown");

							playInfoJsonDataObject.getString("weatherCondition");
							playInfoJsonDataObject.getString("weatherDesc");
							playInfoJsonDataObject.getString("temperature");

							String matchTag = playInfoJsonDataObject.getString("matchTag");

							JSONArray matchTagsJsonArray = playInfoJsonDataObject.getJSONArray("tags");
							JSONArray matchFriendsListJsonArray = playInfoJsonDataObject.getJSONArray("friends");
							String totalCheckins = playInfoJsonDataObject.getString("totalCheckins");
							userJsonObj.getString("photo");
							userJsonObj.getString("name");

							// initialize with the number of comments available
							isLikedArray = new boolean[buzzJsonArray.length()];
							isDislikedArray = new boolean[buzzJsonArray.length()];

							isLikedPreviousArray = new boolean[buzzJsonArray.length()];
							isdislikedPreviousArray = new boolean[buzzJsonArray.length()];

							// new comment by hash tag
							LinearLayout commentHashTagCtrLL = (LinearLayout) playInfoview
									.findViewById(R.id.new_comment_by_hash_tag);
							LinearLayout.LayoutParams commentHashTagCtrLLp = new LinearLayout.LayoutParams(
									android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
									android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

							commentHashTagCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
							commentHashTagCtrLL.setLayoutParams(commentHashTagCtrLLp);
							commentHashTagCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(6),
									UtilityClass.dynamicScalingForWidth(6),
									UtilityClass.dynamicScalingForWidth(6),
									UtilityClass.dynamicScalingForWidth(6));
							commentHashTagCtrLL.setClickable(true);
							commentHashTagCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// passing the required information to the comment page
									New_NewcommentpostActivity.friendJsonArray = matchFriendsListJsonArray;
									New_NewcommentpostActivity.tagJsonArray = matchTagsJsonArray;
									New_NewcommentpostActivity.hashTag = matchTag;
									New_NewcommentpostActivity.matchId = matchId;
									Intent newIntent = new Intent(getActivity().getBaseContext(),
											New_NewcommentpostActivity.class);
									getActivity().startActivity(newIntent);
								}
							});

							TextView viewCountsStaticTextView = (TextView) playInfoview
									.findViewById(R.id.view_count_static_text);
							viewCountsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_12));
							viewCountsStaticTextView.setTypeface(font);
							viewCountsStaticTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							TextView hashTagStaticTextView = (TextView) playInfoview
									.findViewById(R.id.hash_tag_static_text);
							hashTagStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_12));
							hashTagStaticTextView.setTypeface(font);
							hashTagStaticTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							// match tag name
							TextView matchTagNameTextView = (TextView) playInfoview.findViewById(R.id.match_tag);
							matchTagNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_20));
							matchTagNameTextView.setText("#" + matchTag);
							matchTagNameTextView.setTypeface(fontBold);
							matchTagNameTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							// number of check-ins
							TextView matchFriendsFollowCountTextView = (TextView) playInfoview
									.findViewById(R.id.friends_follow_count);
							matchFriendsFollowCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_25));
							matchFriendsFollowCountTextView.setText(totalCheckins);
							matchFriendsFollowCountTextView.setTypeface(fontBold);
							matchFriendsFollowCountTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							// heading for team1 vs team2
							TextView matchNameTextView = (TextView) playInfoview.findViewById(R.id.match_name);
							matchNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_fragement_25_name));
							matchNameTextView.setText(team1Name + " vs " + team2Name);
							matchNameTextView.setTypeface(fontBold);
							matchNameTextView.setShadowLayer(1, 0, 1,
									container.getContext().getResources().getColor(R.color.white));

							followBtnCtrLL = (LinearLayout) playInfoview.findViewById(R.id.follow_btn_ctr);
							followBtnCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3),
									UtilityClass.dynamicScalingForWidth(2),
									UtilityClass.dynamicScalingForWidth(3),
									UtilityClass.dynamicScalingForWidth(2));

							followBtnMainCtrLL = (LinearLayout) playInfoview.findViewById(R.id.follow_btn_main_ctr);

							// The follow button is removed when the user has already checked in or
							// the match is completed. isCheckin must be an integer string after
							// trimming. Any other text throws NumberFormatException and aborts the
							// rest of the buzz page, including the buzz cards.
							if (Integer.parseInt(isCheckin.trim()) == 1 || matchType.equals("completed")) {
								followBtnMainCtrLL.removeAllViews();
							}

							// checks the user in to the match
							followBtnCtrLL.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										// Posts the api key, the user token and the match id as a
										// form. Only a reply whose "status" is exactly "success"
										// removes the follow button. Any other status, an empty
										// entity or an exception leaves it in place, and the
										// exception is only printed.
										HttpClient httpclient = new DefaultHttpClient();
										HttpPost httppost = new HttpPost("https://api.sportsapp.example/api/match/checkin");
										try {
											// Add your data
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

											nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("match_id", matchId));

											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

											// Execute HTTP Post Request
											HttpResponse resp = httpclient.execute(httppost);

											// getting the response
											HttpEntity resEntity = resp.getEntity();

											if (resEntity != null) {
												String checkinResponse = EntityUtils.toString(resEntity);

												JSONObject checkinJsonObj = new JSONObject(checkinResponse);

												String checkinStatus = checkinJsonObj.getString("status");

												if (checkinStatus.equals("success")) {
													followBtnMainCtrLL.removeAllViews();

												}
											}

										} catch (Exception e) {
											e.printStackTrace();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

							// One pass over the buzz items. Each failure is caught per item, so
							// one bad entry does not stop the others.
							if (buzzJsonArray.length() > 0) {
								for (int buzzIndex = 0; buzzIndex < buzzJsonArray.length(); buzzIndex++) {
									try {
										JSONObject buzzDataObj = buzzJsonArray.getJSONObject(buzzIndex);

										if (buzzDataObj != null) {
											// obtain the last comment time
											if ((buzzIndex + 1) == buzzJsonArray.length()) {
												lastChildTime = buzzDataObj
														.getString("datetime");
											}

											// common type parameter
											String type = buzzDataObj.getString("type");
											LinearLayout buzzCtrLL = new LinearLayout(container.getContext());
											LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

											buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
											buzzCtrLL.setLayoutParams(buzzCtrLLp);

											// Only "comment" items become cards. likersJsonArray
											// and dislikersJsonArray are overwritten for every
											// comment and end up holding the last comment's lists.
											if (type.equals("comment")) {
												likersJsonArray = buzzDataObj.getJSONArray("likers");
												dislikersJsonArray = buzzDataObj.getJSONArray("dislikers");

												buzzCtrLL.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														// The tapped card's position in its parent is read
														// as its index in buzzJsonArray. This holds only
														// while that parent contains just these cards, in
														// array order. Buzz items whose type is not
														// "comment" add no view. The loop opens nothing when
														// the position is past the end of the array.
														LinearLayout parent = (LinearLayout) v.getParent();
														int childIndex = parent.indexOfChild(v);

														for (int i = 0; i < buzzJsonArray.length(); i++) {
															if (childIndex == i) {
																try {
																	JSONObject buzzDataObj = buzzJsonArray
																			.getJSONObject(i);
																	if (buzzDataObj != null) {
																		// open the replies of this comment
																		ReplyPostActivity.id = buzzDataObj.getString("commentId");
																		ReplyPostActivity.loginUserJsonObject = userJsonObj;
																		ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(
																				getActivity());
																		ReplyPostActivity.postReplyProgressDialog
																				.setMessage("Loading....");
																		ReplyPostActivity.postReplyProgressDialog.show();
																		Intent newIntent = new Intent(getActivity().getBaseContext(),
																				ReplyPostActivity.class);
																		getActivity().startActivity(newIntent);
																	}
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
														}

													}
												});

												// send to make the comment card
												BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
												BuzzCardsCreater.userJsonObj = userJsonObj;
												matchBuzzCommentCtrLL
														.addView(new BuzzCardsCreater(getActivity())
																.createCommentCard(buzzJsonArray, buzzIndex));
											} // end of type comment
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else {
								// if no buzz available
								TextView noItemTxt = new TextView(container.getContext());
								noItemTxt.setText("Be the first to start a conversation.");
								noItemTxt.setPadding(UtilityClass.dynamicScalingForWidth(5),
										UtilityClass.dynamicScalingForWidth(5),
										UtilityClass.dynamicScalingForWidth(5),
										UtilityClass.dynamicScalingForWidth(5));
								noItemTxt.setTypeface(font, Typeface.BOLD_ITALIC);
								noItemTxt.setTextColor(container.getContext().getResources().getColor(R.color.white));
								noItemTxt.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
								noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
								matchBuzzCommentCtrLL.addView(noItemTxt);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
						/*********************** end here ***********************************/
					} else if (PlayFragmentActivity.isActive == 3) {
						Log.i("page3333", "FROM SERVER ----------------------------");
						matchesProgressBar.setVisibility(View.VISIBLE);

						Display display = getActivity().getWindowManager()
								.getDefaultDisplay();
						int newWidth = display.getWidth();
						// Same three-across sizing as the bets page, but with a wider scaled gap.
						// Example: 720 px with a 30 px gap gives 230 px per tile. commonCardSize
						// below repeats this value for the innings and squad cards.
						int commonSize = (newWidth - UtilityClass.dynamicScalingForWidth(30)) / 3;
						LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(
								commonSize, commonSize);

						try {

							JSONObject scorecardJsonObject = (JSONObject) result[0];
							// Anything but "success" builds no scorecard page. The progress bar
							// and dialog are still handled after this method's outer block.
							String status = scorecardJsonObject.getString("status");

							if (status.equals("success")) {

								LayoutInflater inflater = getActivity().getLayoutInflater();
								// Inflated with a null parent, so the root element's layout_
								// attributes in the XML are not applied. The view gets its layout
								// params only when it is added to mainPalyContainerLL.
								View scorecardView = inflater.inflate(
										R.layout.score_card_layout, null);

								TextView battingStaticTextView = (TextView) scorecardView
										.findViewById(R.id.batting_static_text);
								battingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										getResources().getDimension(R.dimen.play_fragement_10));
								battingStaticTextView.setTypeface(font);
								battingStaticTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));

								TextView bowlingStaticTextView = (TextView) scorecardView
										.findViewById(R.id.bowling_static_text);
								battingStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										getResources().getDimension(R.dimen.play_fragement_10));
								bowlingStaticTextView.setTypeface(font);
								bowlingStaticTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));

								TextView ballByBallStaticTextView = (TextView) scorecardView
										.findViewById(R.id.ball_by_ball_static_text);
								ballByBallStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										getResources().getDimension(R.dimen.play_fragement_10));
								ballByBallStaticTextView.setTypeface(font);
								ballByBallStaticTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));

								// Analysis pages static text
								TextView runsAnalysisTextView = (TextView) scorecardView
										.findViewById(R.id.runs_analysis_static_text);
								runsAnalysisTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimension(R.dimen.play_fragement_10));
								runsAnalysisTextView.setTypeface(fontBold);
								runsAnalysisTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

								TextView manhattanStaticTextView = (TextView) scorecardView.findViewById(R.id.manhattan_static_text);
								manhattanStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
								manhattanStaticTextView.setTypeface(fontBold);
								manhattanStaticTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

								TextView wagonWheelsStaticTextView = (TextView) scorecardView.findViewById(R.id.wagon_wheels_static_text);
								wagonWheelsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
								wagonWheelsStaticTextView.setTypeface(fontBold);
								wagonWheelsStaticTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));

								JSONObject scorecardJsonDataObject = scorecardJsonObject
										.getJSONObject("data");

								// match start time, given in CST
								String startTime = scorecardJsonDataObject.getString("start_time");
								SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								TimeZone timeZone = TimeZone.getTimeZone("CST");
								sdf1.setTimeZone(timeZone);
								// The start time is read as "yyyy-MM-dd HH:mm:ss" in the zone Java
								// resolves for the three-letter ID "CST". This happens before
								// has_scorecard is checked, so a missing or unparsable start_time
								// throws and stops both the scorecard and the countdown. Nothing
								// is added to the page in that case.
								long millis = sdf1.parse(startTime).getTime();

								// Any has_scorecard value other than "no" builds the full
								// scorecard. Only "no" shows the countdown.
								if (!scorecardJsonDataObject
										.getString("has_scorecard").equals("no")) {

									// widths for columns
									TextView textRWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_r); 
									textRWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams textRWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									textRWidth20TextView.setLayoutParams(textRWidth20TextViewp);

									TextView textBWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_b);
									textBWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams textBWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									textBWidth20TextView.setLayoutParams(textBWidth20TextViewp);

									TextView text4SWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_4s); 
									text4SWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams text4SWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									text4SWidth20TextView.setLayoutParams(text4SWidth20TextViewp);

									TextView text6SWidth20TextView = (TextView) scorecardView.findViewById(R.id.text_width_30_6s);
									text6SWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams text6SWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									text6SWidth20TextView.setLayoutParams(text6SWidth20TextViewp);

									TextView textWidth40TextView = (TextView) scorecardView.findViewById(R.id.text_width_60);
									textWidth40TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams textWidth40TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									textWidth40TextView.setLayoutParams(textWidth40TextViewp);

									TextView bowlingTextOWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_0);
									bowlingTextOWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextOWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextOWidth20TextView.setLayoutParams(bowlingTextOWidth20TextViewp);

									TextView bowlingTextMWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_m);
									bowlingTextMWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextMWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextMWidth20TextView.setLayoutParams(bowlingTextMWidth20TextViewp);

									TextView bowlingTextRWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_r);
									bowlingTextRWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextRWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextRWidth20TextView.setLayoutParams(bowlingTextRWidth20TextViewp);

									TextView bowlingTextWickWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_30_w);
									bowlingTextWickWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextWickWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextWickWidth20TextView.setLayoutParams(bowlingTextWickWidth20TextViewp);

									TextView bowlingTextEcoWidth20TextView = (TextView) scorecardView.findViewById(R.id.bowling_text_width_60_eco);
									bowlingTextEcoWidth20TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams bowlingTextEcoWidth20TextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									bowlingTextEcoWidth20TextView.setLayoutParams(bowlingTextEcoWidth20TextViewp);

									// which extra pages are available for this match
									String wagonWheels = scorecardJsonDataObject.getString("wagon_wheels");
									String runRates = scorecardJsonDataObject.getString("run_rates");
									String manhattans = scorecardJsonDataObject.getString("manhattans");
									String squad1 = scorecardJsonDataObject.getString("squad1");
									String squad2 = scorecardJsonDataObject.getString("squad2");
									String fullScorecard = scorecardJsonDataObject.getString("full_scorecard");
									JSONArray inningsJsonArray = scorecardJsonDataObject.getJSONArray("innings");
									JSONObject teamsJsonObjects = scorecardJsonDataObject.getJSONObject("teams");

									// batting team
									JSONObject battingTeam = teamsJsonObjects.getJSONObject("batting");
									// In this block, team1 is the batting team and team2 is the
									// bowling team by "code". The squad labels below use these
									// codes.
									String team1Name = battingTeam.getString("code");
									String team1FlagImagePath = battingTeam.getString("photo");
									String battingTeamScore = battingTeam.getString("score");
									TextView battingTeamScoreTextView = (TextView) scorecardView.findViewById(R.id.batting_team_score);
									battingTeamScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									battingTeamScoreTextView.setText(team1Name + " " + battingTeamScore);
									battingTeamScoreTextView.setTypeface(fontBold);

									// bowling team
									JSONObject bowlingTeam = teamsJsonObjects.getJSONObject("bowling");
									String team2Name = bowlingTeam.getString("code");
									String bowlingTeamScore = bowlingTeam.getString("score");
									TextView bowlingTeamScoreTextView = (TextView) scorecardView.findViewById(R.id.bowling_team_score);
									bowlingTeamScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									bowlingTeamScoreTextView.setText(team2Name + " " + bowlingTeamScore);
									bowlingTeamScoreTextView.setTypeface(fontBold);

									ImageView team1FlagImage = (ImageView) scorecardView.findViewById(R.id.team1_flag_img);
									LinearLayout.LayoutParams team1FlagImagep = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(36), UtilityClass.dynamicScalingForWidth(18));
									team1FlagImage.setLayoutParams(team1FlagImagep);
									// An empty photo path shows the gray jersey drawable.
									// Otherwise the image loader gets the same drawable as its
									// placeholder at 36 x 18 scaled pixels.
									if (!team1FlagImagePath.equals("")) {
										imageLoader.DisplayImage(team1FlagImagePath, team1FlagImage,
												UtilityClass.dynamicScalingForWidth(36),
												UtilityClass.dynamicScalingForWidth(18), R.drawable.jersey_gray2x);
									} else {
										team1FlagImage.setBackgroundResource(R.drawable.jersey_gray2x);
									}

									String team2FlagImagePath = bowlingTeam.getString("photo");
									ImageView team2FlagImage = (ImageView) scorecardView.findViewById(R.id.team2_flag_img);
									LinearLayout.LayoutParams team2FlagImagep = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(36), UtilityClass.dynamicScalingForWidth(18));
									team2FlagImage.setLayoutParams(team2FlagImagep);
									if (!team2FlagImagePath.equals("")) {
										imageLoader.DisplayImage(team2FlagImagePath, team2FlagImage,
												UtilityClass.dynamicScalingForWidth(36),
												UtilityClass.dynamicScalingForWidth(18), R.drawable.jersey_gray2x);
									} else {
										team2FlagImage.setBackgroundResource(R.drawable.jersey_gray2x);
									}

									if (wagonWheels.equals("yes")) {
										LinearLayout wagonWheelsCtrLL = (LinearLayout) scorecardView.findViewById(R.id.wagon_wheels_ctr);
										// commonParams is shared by the wagon-wheel, run-rate and
										// manhattan tiles. The run-rate tile sets no margin of its
										// own and shows whatever margin the wagon-wheel step left
										// on the object.
										commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
										wagonWheelsCtrLL.setLayoutParams(commonParams);
										wagonWheelsCtrLL.setVisibility(View.VISIBLE);
										wagonWheelsCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												WagonWheelsActivity.matchId = matchId;
												Intent newIntent = new Intent(getActivity().getBaseContext(), WagonWheelsActivity.class);
												getActivity().startActivity(newIntent);
											}
										});
									}

									if (runRates.equals("yes")) {
										LinearLayout runRatesCtrLL = (LinearLayout) scorecardView.findViewById(R.id.runs_analysis_ctr);
										runRatesCtrLL.setLayoutParams(commonParams);
										runRatesCtrLL.setVisibility(View.VISIBLE);
										runRatesCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												ScorecardAnalysisActivity.matchId = matchId;
												Intent newIntent = new Intent(getActivity().getBaseContext(), ScorecardAnalysisActivity.class);
												getActivity().startActivity(newIntent);
											}
										});
									}

									if (manhattans.equals("yes")) {
										LinearLayout manhattansCtrLL = (LinearLayout) scorecardView.findViewById(R.id.manhattans_ctr);
										commonParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
										manhattansCtrLL.setLayoutParams(commonParams);
										manhattansCtrLL.setVisibility(View.VISIBLE);
										manhattansCtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												ManhattansActivity.matchId = matchId;
												Intent newIntent = new Intent(getActivity().getBaseContext(), ManhattansActivity.class);
												getActivity().startActivity(newIntent);
											}
										});
									}

									// row of scorecard and squad cards
									LinearLayout inningsScorecardMainCtrLL = (LinearLayout) scorecardView
											.findViewById(R.id.innings_scorecard_ctr);

									int commonCardSize = (newWidth - UtilityClass.dynamicScalingForWidth(30)) / 3;
									LinearLayout.LayoutParams commonCardParams = new LinearLayout.LayoutParams(commonCardSize, commonCardSize);

									// Innings cards are added only when a full scorecard is
									// offered. The highlights list below still reads every innings
									// either way.
									if (fullScorecard.equals("yes")) {
										for (int i = 0; i < inningsJsonArray.length(); i++) {
											try {
												JSONObject inningsJsonObject = inningsJsonArray.getJSONObject(i);

												String teamName = inningsJsonObject.getString("team");

												// innings card
												LinearLayout inningsCtrLL = new LinearLayout(getActivity());
												// commonCardParams is one object shared by every
												// innings and squad card. Setting the same right
												// margin again on each card keeps them all equal.
												commonCardParams.setMargins(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
												inningsCtrLL.setLayoutParams(commonCardParams);
												inningsCtrLL.setOrientation(LinearLayout.VERTICAL);
												inningsCtrLL.setBackgroundResource(R.drawable.icon_scorecard);
												inningsCtrLL.setClickable(true);

												inningsCtrLL.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														// The card's position among its siblings in
														// innings_scorecard_ctr is taken as its innings
														// index. Innings cards are added before the squad
														// cards, so they occupy positions 0 to n-1 only
														// while the inflated layout puts nothing in that
														// container first. A squad card never matches here
														// because it has its own listener.
														LinearLayout parent = (LinearLayout) v.getParent();
														int childIndex = parent.indexOfChild(v);
														for (int i = 0; i < inningsJsonArray.length(); i++) {
															if (childIndex == i) {
																try {
																	JSONObject inningsDataObj = inningsJsonArray.getJSONObject(i);
																	MatchInningsScorecardActivity.matchId = matchId;
																	// innings_no is read again from the array at tap
																	// time and passed on through a static field.
																	MatchInningsScorecardActivity.innings = inningsDataObj
																			.getString("innings_no");

																	MatchInningsScorecardActivity.matchInningsScorecardProgressDialog = new ProgressDialog(
																			getActivity());
																	MatchInningsScorecardActivity.matchInningsScorecardProgressDialog
																			.setMessage("Loading....");
																	MatchInningsScorecardActivity.matchInningsScorecardProgressDialog
																			.show();

																	Intent newIntent = new Intent(getActivity().getBaseContext(),
																			MatchInningsScorecardActivity.class);
																	getActivity().startActivity(newIntent);
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
														}
													}
												});

												// name of the Team
												LinearLayout inningsNameCtrLL = new LinearLayout(getActivity());
												LinearLayout.LayoutParams inningsNameCtrLLp = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

												inningsNameCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
												inningsNameCtrLL.setLayoutParams(inningsNameCtrLLp);
												inningsNameCtrLL.setOrientation(LinearLayout.VERTICAL);
												inningsNameCtrLL.setGravity(Gravity.BOTTOM);

												TextView inningsName = new TextView(getActivity());
												LinearLayout.LayoutParams inningsNamep = new LinearLayout.LayoutParams(
														android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
														android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

												inningsName.setGravity(Gravity.CENTER_HORIZONTAL);
												// Label text is the innings team name in upper case,
												// followed by " SCORECARD".
												inningsName.setText(teamName.toUpperCase() + " SCORECARD");
												inningsName.setTypeface(fontBold);
												inningsName.setTextColor(getResources().getColor(R.color.scoreColor));
												inningsName.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
												inningsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
												inningsName.setLines(1);
												inningsName.setLayoutParams(inningsNamep);

												inningsNameCtrLL.addView(inningsName);
												inningsCtrLL.addView(inningsNameCtrLL);
												inningsScorecardMainCtrLL.addView(inningsCtrLL);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}

									// team 1 squad
									if (squad1.equals("yes")) {
										LinearLayout squad1CtrLL = new LinearLayout(getActivity());
										commonCardParams.setMargins(0,0,UtilityClass.dynamicScalingForWidth(5),0);
										squad1CtrLL.setLayoutParams(commonCardParams);
										squad1CtrLL.setOrientation(LinearLayout.VERTICAL);
										squad1CtrLL.setBackgroundResource(R.drawable.icon_squad);
										squad1CtrLL.setClickable(true);

										squad1CtrLL.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												SquadsListActivity.matchId = matchId;
												SquadsListActivity.teamId = "1";
												SquadsListActivity.squadListProgressDialog = new ProgressDialog(getActivity());
												SquadsListActivity.squadListProgressDialog.setMessage("Loading....");
												SquadsListActivity.squadListProgressDialog.show();

												Intent newIntent = new Intent(getActivity().getBaseContext(), SquadsListActivity.class);
												getActivity().startActivity(newIntent);
											}
										});

										// Squad name
										LinearLayout squad1NameCtrLL = new LinearLayout(getActivity());
										LinearLayout.LayoutParams squad1NameCtrLLp = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

										squad1NameCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(10);
										squad1NameCtrLL.setLayoutParams(squad1NameCtrLLp);
										squad1NameCtrLL.setOrientation(LinearLayout.VERTICAL);
										squad1NameCtrLL.setGravity(Gravity.BOTTOM);

										TextView squad1Name = new TextView(getActivity());
										LinearLayout.LayoutParams squad1Namep = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

										squad1Name.setGravity(Gravity.CENTER_HORIZONTAL);
										// Uses the batting team's code from "teams", upper-cased,
										// as the first squad label.
										squad1Name.setText(team1Name.toUpperCase() + " SQUAD");
										squad1Name.setTypeface(fontBold);

										squad1Name.setTextColor(getResources().getColor(R.color.scoreColor));
										squad1Name.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
										squad1Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										squad1Name.setLines(1);
										squad1Name.setLayoutParams(squad1Namep);

										// add the views
										squad1NameCtrLL.addView(squad1Name);
										squad1CtrLL.addView(squad1NameCtrLL);
										inningsScorecardMainCtrLL.addView(squad1CtrLL);
									}

									// team 2 squad
									if (squad2.equals("yes")) {
										LinearLayout squad2CtrLL = new LinearLayout(getActivity());

										commonCardParams.setMargins(0,0,UtilityClass.dynamicScalingForWidth(5),0);
										squad2CtrLL.setLayoutParams(commonCardParams);
										squad2CtrLL.setOrientation(LinearLayout.VERTICAL);
										squad2CtrLL.setBackgroundResource(
												R.drawable.icon_squad);
										squad2CtrLL.setClickable(true);
										squad2CtrLL.setOnClickListener(
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														SquadsListActivity.matchId = matchId;
														SquadsListActivity.teamId = "2";

														SquadsListActivity.squadListProgressDialog = new ProgressDialog(
																getActivity());
														SquadsListActivity.squadListProgressDialog
																.setMessage("Loading....");
														SquadsListActivity.squadListProgressDialog
																.show();

														Intent newIntent = new Intent(
																getActivity().getBaseContext(),
																SquadsListActivity.class);
														getActivity().startActivity(
																newIntent);
													}
												});

										// Squad name
										LinearLayout squad2NameCtrLL = new LinearLayout(
												getActivity());
										LinearLayout.LayoutParams squad2NameCtrLLp = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
										squad2NameCtrLLp.bottomMargin = UtilityClass
												.dynamicScalingForWidth(10);
										squad2NameCtrLL
												.setLayoutParams(squad2NameCtrLLp);
										squad2NameCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										squad2NameCtrLL
												.setGravity(Gravity.BOTTOM);

										TextView squad2Name = new TextView(getActivity());
										LinearLayout.LayoutParams squad2Namep = new LinearLayout.LayoutParams(
												android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
												android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										squad2Name.setGravity(Gravity.CENTER_HORIZONTAL);
										// Uses the bowling team's code from "teams", upper-cased,
										// as the second squad label.
										squad2Name.setText(team2Name.toUpperCase()
												+ " SQUAD");
										squad2Name.setTypeface(fontBold);
										squad2Name.setTextColor(getResources().getColor(
												R.color.scoreColor));
										squad2Name.setShadowLayer(1, 0, 1, getResources()
												.getColor(R.color.white));
										squad2Name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(R.dimen.play_fragement_10));
										squad2Name.setLines(1);
										squad2Name.setLayoutParams(squad2Namep);

										// add the views
										squad2NameCtrLL.addView(squad2Name);

										squad2CtrLL.addView(squad2NameCtrLL);

										inningsScorecardMainCtrLL.addView(squad2CtrLL);
									}

									/************************************** Mini ScoreCard View ***************************************/

									JSONObject miniScorecardJsonObject = scorecardJsonDataObject
											.getJSONObject("mini_scorecard");
									String matchStatus = miniScorecardJsonObject
											.getString("status");
									JSONArray ballByBallJsonArray = miniScorecardJsonObject
											.getJSONArray("ball_by_ball");

									JSONObject battingTeamJsonObject = miniScorecardJsonObject
											.getJSONObject("batting_team");
									// The values are discarded. Each call still requires its key
									// in batting_team.
									battingTeamJsonObject.getString("team");
									battingTeamJsonObject.getString("runs");
									battingTeamJsonObject.getString("wickets");
									battingTeamJsonObject.getString("overs");
									String battingTeamRunRate = battingTeamJsonObject
											.getString("run_rate");
									JSONArray batsmenJsonArray = battingTeamJsonObject
											.getJSONArray("batsmen");

									// The match status and current run rate are shown as strings
									// from the mini scorecard, with no formatting.
									TextView statusTextView = (TextView) scorecardView.findViewById(R.id.match_status);
									statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									statusTextView.setText(matchStatus);
									statusTextView.setTypeface(font);
									TextView runRateTextView = (TextView) scorecardView.findViewById(R.id.batting_team_run_rate);
									runRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
									runRateTextView.setText("CRR: " + battingTeamRunRate);
									runRateTextView.setTypeface(font);

									// first batsman
									JSONObject battingPlayer1JsonObject = batsmenJsonArray.getJSONObject(0);

									String battingPlayer1Name = battingPlayer1JsonObject.getString("name");
									String battingPlayer1Runs = battingPlayer1JsonObject.getString("runs");
									String battingPlayer1Balls = battingPlayer1JsonObject.getString("balls");
									String battingPlayer1Fours = battingPlayer1JsonObject.getString("fours");
									String battingPlayer1Sixes = battingPlayer1JsonObject.getString("sixes");
									String battingPlayer1StrikeRate = battingPlayer1JsonObject.getString("strike_rate");

									TextView battingPlayer1NameTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_name);
									battingPlayer1NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1NameTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
									battingPlayer1NameTextView.setLayoutParams(battingPlayer1NameTextViewp);
									battingPlayer1NameTextView.setText(battingPlayer1Name);
									battingPlayer1NameTextView.setSingleLine();
									battingPlayer1NameTextView.setEllipsize(TextUtils.TruncateAt.END);
									battingPlayer1NameTextView.setTypeface(fontBold);
									battingPlayer1NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1BallsTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_balls);
									battingPlayer1BallsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1BallsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1BallsTextView.setLayoutParams(battingPlayer1BallsTextViewp);
									battingPlayer1BallsTextView.setText(battingPlayer1Balls);
									battingPlayer1BallsTextView.setTypeface(fontBold);
									battingPlayer1BallsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1RunsTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_runs);
									battingPlayer1RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1RunsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1RunsTextView.setLayoutParams(battingPlayer1RunsTextViewp);
									battingPlayer1RunsTextView.setText(battingPlayer1Runs);
									battingPlayer1RunsTextView.setTypeface(fontBold);
									battingPlayer1RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1FoursTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_4s);
									battingPlayer1FoursTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1FoursTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1FoursTextView.setLayoutParams(battingPlayer1FoursTextViewp);
									battingPlayer1FoursTextView.setText(battingPlayer1Fours);
									battingPlayer1FoursTextView.setTypeface(fontBold);
									battingPlayer1FoursTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1SixesTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_6s);
									battingPlayer1SixesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1SixesTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1SixesTextView.setLayoutParams(battingPlayer1SixesTextViewp);
									battingPlayer1SixesTextView.setText(battingPlayer1Sixes);
									battingPlayer1SixesTextView.setTypeface(fontBold);
									battingPlayer1SixesTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer1RunRateTextView = (TextView) scorecardView.findViewById(R.id.batting_player1_run_rate);
									battingPlayer1RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer1RunRateTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer1RunRateTextView.setLayoutParams(battingPlayer1RunRateTextViewp);
									battingPlayer1RunRateTextView.setText(battingPlayer1StrikeRate);
									battingPlayer1RunRateTextView.setTypeface(fontBold);
									battingPlayer1RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									// second batsman
									JSONObject battingPlayer2JsonObject = batsmenJsonArray.getJSONObject(1);

									String battingPlayer2Name = battingPlayer2JsonObject.getString("name");
									String battingPlayer2Runs = battingPlayer2JsonObject.getString("runs");
									String battingPlayer2Balls = battingPlayer2JsonObject.getString("balls");
									String battingPlayer2Fours = battingPlayer2JsonObject.getString("fours");
									String battingPlayer2Sixes = battingPlayer2JsonObject.getString("sixes");
									String battingPlayer2StrikeRate = battingPlayer2JsonObject.getString("strike_rate");

									TextView battingPlayer2NameTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_name);
									battingPlayer2NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2NameTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
									battingPlayer2NameTextView.setLayoutParams(battingPlayer2NameTextViewp);
									battingPlayer2NameTextView.setText(battingPlayer2Name);
									battingPlayer2NameTextView.setSingleLine();
									battingPlayer2NameTextView.setEllipsize(TextUtils.TruncateAt.END);
									battingPlayer2NameTextView.setTypeface(fontBold);
									battingPlayer2NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2BallsTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_balls);
									battingPlayer2BallsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2BallsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2BallsTextView.setLayoutParams(battingPlayer2BallsTextViewp);
									battingPlayer2BallsTextView.setText(battingPlayer2Balls);
									battingPlayer2BallsTextView.setTypeface(fontBold);
									battingPlayer2BallsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2RunsTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_runs);
									battingPlayer2RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2RunsTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2RunsTextView.setLayoutParams(battingPlayer2RunsTextViewp);
									battingPlayer2RunsTextView.setText(battingPlayer2Runs);
									battingPlayer2RunsTextView.setTypeface(fontBold);
									battingPlayer2RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2FoursTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_4s);
									battingPlayer2FoursTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2FoursTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2FoursTextView.setLayoutParams(battingPlayer2FoursTextViewp);
									battingPlayer2FoursTextView.setText(battingPlayer2Fours);
									battingPlayer2FoursTextView.setTypeface(fontBold);
									battingPlayer2FoursTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2SixesTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_6s);
									battingPlayer2SixesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2SixesTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2SixesTextView.setLayoutParams(battingPlayer2SixesTextViewp);
									battingPlayer2SixesTextView.setText(battingPlayer2Sixes);
									battingPlayer2SixesTextView.setTypeface(fontBold);
									battingPlayer2SixesTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									TextView battingPlayer2RunRateTextView = (TextView) scorecardView.findViewById(R.id.batting_player2_run_rate);
									battingPlayer2RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
									LinearLayout.LayoutParams battingPlayer2RunRateTextViewp = new LinearLayout.LayoutParams(
											UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									battingPlayer2RunRateTextView.setLayoutParams(battingPlayer2RunRateTextViewp);
									battingPlayer2RunRateTextView.setText(battingPlayer2StrikeRate);
									battingPlayer2RunRateTextView.setTypeface(fontBold);
									battingPlayer2RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

									// bowlers
									JSONObject bowlingTeamJsonObject = miniScorecardJsonObject
											.getJSONObject("bowling_team");
									// The value is discarded, but "team" must exist in
									// bowling_team.
									bowlingTeamJsonObject.getString("team");
									JSONArray bowlersJsonArray = bowlingTeamJsonObject
											.getJSONArray("bowlers");

									// Bowlers are optional: zero, one or two entries each fill
									// only their own row. Entries past the second are not shown.
									if (bowlersJsonArray.length() > 0) {
										JSONObject bowlingPlayer1JsonObject = bowlersJsonArray.getJSONObject(0);

										String bowlingPlayer1Name = bowlingPlayer1JsonObject.getString("name");
										String bowlingPlayer1Overs = bowlingPlayer1JsonObject.getString("overs");
										String bowlingPlayer1Maidens = bowlingPlayer1JsonObject.getString("maidens");
										String bowlingPlayer1Runs = bowlingPlayer1JsonObject.getString("runs");
										String bowlingPlayer1Wickets = bowlingPlayer1JsonObject.getString("wickets");
										String bowlingPlayer1Economy = bowlingPlayer1JsonObject.getString("economy");

										TextView bowlingPlayer1NameTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_name);
										bowlingPlayer1NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1NameTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
										bowlingPlayer1NameTextView.setLayoutParams(bowlingPlayer1NameTextViewp);
										bowlingPlayer1NameTextView.setText(bowlingPlayer1Name);
										bowlingPlayer1NameTextView.setSingleLine();
										bowlingPlayer1NameTextView.setEllipsize(TextUtils.TruncateAt.END);
										bowlingPlayer1NameTextView.setTypeface(fontBold);
										bowlingPlayer1NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1OversTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_overs);
										bowlingPlayer1OversTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1OversTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1OversTextView.setLayoutParams(bowlingPlayer1OversTextViewp);
										bowlingPlayer1OversTextView.setText(bowlingPlayer1Overs);
										bowlingPlayer1OversTextView.setTypeface(fontBold);
										bowlingPlayer1OversTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1MaidensTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_maidens);
										bowlingPlayer1MaidensTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1MaidensTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1MaidensTextView.setLayoutParams(bowlingPlayer1MaidensTextViewp);
										bowlingPlayer1MaidensTextView.setText(bowlingPlayer1Maidens);
										bowlingPlayer1MaidensTextView.setTypeface(fontBold);
										bowlingPlayer1MaidensTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1RunsTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_runs);
										bowlingPlayer1RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1RunsTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1RunsTextView.setLayoutParams(bowlingPlayer1RunsTextViewp);
										bowlingPlayer1RunsTextView.setText(bowlingPlayer1Runs);
										bowlingPlayer1RunsTextView.setTypeface(fontBold);
										bowlingPlayer1RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1WickTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_wickets);
										bowlingPlayer1WickTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1WickTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1WickTextView.setLayoutParams(bowlingPlayer1WickTextViewp);
										bowlingPlayer1WickTextView.setText(bowlingPlayer1Wickets);
										bowlingPlayer1WickTextView.setTypeface(fontBold);
										bowlingPlayer1WickTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer1RunRateTextView = (TextView) scorecardView.findViewById(R.id.bowling_player1_economy);
										bowlingPlayer1RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer1RunRateTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer1RunRateTextView.setLayoutParams(bowlingPlayer1RunRateTextViewp);
										bowlingPlayer1RunRateTextView.setText(bowlingPlayer1Economy);
										bowlingPlayer1RunRateTextView.setTypeface(fontBold);
										bowlingPlayer1RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									}

									if (bowlersJsonArray.length() > 1) {
										JSONObject bowlingPlayer2JsonObject = bowlersJsonArray.getJSONObject(1);

										String bowlingPlayer2Name = bowlingPlayer2JsonObject.getString("name");
										String bowlingPlayer2Overs = bowlingPlayer2JsonObject.getString("overs");
										String bowlingPlayer2Maidens = bowlingPlayer2JsonObject.getString("maidens");
										String bowlingPlayer2Runs = bowlingPlayer2JsonObject.getString("runs");
										String bowlingPlayer2Wickets = bowlingPlayer2JsonObject.getString("wickets");
										String bowlingPlayer2Economy = bowlingPlayer2JsonObject.getString("economy");

										TextView bowlingPlayer2NameTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_name);
										bowlingPlayer2NameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2NameTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(90), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2NameTextViewp.leftMargin = UtilityClass.dynamicScalingForWidth(10);
										bowlingPlayer2NameTextView.setLayoutParams(bowlingPlayer2NameTextViewp);
										bowlingPlayer2NameTextView.setText(bowlingPlayer2Name);
										bowlingPlayer2NameTextView.setSingleLine();
										bowlingPlayer2NameTextView.setEllipsize(TextUtils.TruncateAt.END);
										bowlingPlayer2NameTextView.setTypeface(fontBold);
										bowlingPlayer2NameTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2OversTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_overs);
										bowlingPlayer2OversTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2OversTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2OversTextView.setLayoutParams(bowlingPlayer2OversTextViewp);
										bowlingPlayer2OversTextView.setText(bowlingPlayer2Overs);
										bowlingPlayer2OversTextView.setTypeface(fontBold);
										bowlingPlayer2OversTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2MaidensTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_maidens);
										bowlingPlayer2MaidensTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2MaidensTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2MaidensTextView.setLayoutParams(bowlingPlayer2MaidensTextViewp);
										bowlingPlayer2MaidensTextView.setText(bowlingPlayer2Maidens);
										bowlingPlayer2MaidensTextView.setTypeface(fontBold);
										bowlingPlayer2MaidensTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2RunsTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_runs);
										bowlingPlayer2RunsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2RunsTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(30), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2RunsTextView.setLayoutParams(bowlingPlayer2RunsTextViewp);
										bowlingPlayer2RunsTextView.setText(bowlingPlayer2Runs);
										bowlingPlayer2RunsTextView.setTypeface(fontBold);
										bowlingPlayer2RunsTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2WickTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_wickets);
										bowlingPlayer2WickTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2WickTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(20), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2WickTextView.setLayoutParams(bowlingPlayer2WickTextViewp);
										bowlingPlayer2WickTextView.setText(bowlingPlayer2Wickets);
										bowlingPlayer2WickTextView.setTypeface(fontBold);
										bowlingPlayer2WickTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));

										TextView bowlingPlayer2RunRateTextView = (TextView) scorecardView.findViewById(R.id.bowling_player2_economy);
										bowlingPlayer2RunRateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
										LinearLayout.LayoutParams bowlingPlayer2RunRateTextViewp = new LinearLayout.LayoutParams(
												UtilityClass.dynamicScalingForWidth(40), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
										bowlingPlayer2RunRateTextView.setLayoutParams(bowlingPlayer2RunRateTextViewp);
										bowlingPlayer2RunRateTextView.setText(bowlingPlayer2Economy);
										bowlingPlayer2RunRateTextView.setTypeface(fontBold);
										bowlingPlayer2RunRateTextView.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									}

									// ball by ball
									LinearLayout ballByBallCtrLL = (LinearLayout) scorecardView.findViewById(R.id.ball_by_ball_ctr);

									// Each ball-by-ball entry gets its own column. A failure in
									// one entry is logged and the rest are still added.
									for (int i = 0; i < ballByBallJsonArray.length(); i++) {
										try {
											String ballByBall = ballByBallJsonArray
													.getString(i);
											
											LinearLayout ballByBallChildCtrLL = new LinearLayout(
													container.getContext());
											ballByBallChildCtrLL
													.setGravity(Gravity.BOTTOM);
											LinearLayout.LayoutParams ballByBallChildCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
											// Every column but the first gets a left gap, so the
											// first column sits flush with the container edge.
											if (!(i == 0)) {
												ballByBallChildCtrLLp
														.setMargins(
																UtilityClass.dynamicScalingForWidth(8),
																0, 0, 0);
											}

											ballByBallChildCtrLL
													.setLayoutParams(ballByBallChildCtrLLp);
											ballByBallChildCtrLL
													.setOrientation(LinearLayout.VERTICAL);

											if (!(i == 0)) {
												// The result of this comparison is discarded. The
												// call still throws when the previous entry is not a
												// string, which skips this column.
												ballByBallJsonArray.getString(i - 1).equals("|");
											}

											TextView ballByballTextView = new TextView(
													container.getContext());
											LinearLayout.LayoutParams ballByballTextViewp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
											ballByballTextView.setText(ballByBall);
											ballByballTextView
													.setGravity(Gravity.RIGHT);
											ballByballTextView.setTypeface(font);
											ballByballTextView
													.setTextColor(container
															.getContext()
															.getResources()
															.getColor(
																	R.color.scoreColor));
											ballByballTextView
													.setShadowLayer(
															1,
															0,
															1,
															container
																	.getContext()
																	.getResources()
																	.getColor(
																			R.color.white));
											ballByballTextView
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.play_fragement_10));
											ballByballTextView
													.setLayoutParams(ballByballTextViewp);

											ballByBallChildCtrLL
													.addView(ballByballTextView);
											ballByBallCtrLL
													.addView(ballByBallChildCtrLL);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									// scorecardView is attached only after every field above was
									// read. Any JSONException before this point leaves the page
									// without a scorecard even though the view was inflated.
									mainPalyContainerLL.addView(scorecardView);

									// innings highlights cards
									for (int i = 0; i < inningsJsonArray.length(); i++) {
										try {

											// innings_no is read as a string and used both as the
											// large label and for the ntnString suffix.
											String inningsNo = inningsJsonArray
													.getJSONObject(i).getString("innings_no");
											System.out.println("onclick"
													+ inningsJsonArray.length());
											System.out.println("onclick"
													+ inningsNo.length());
											Log.i("inningsNo=", inningsNo);

											LinearLayout inningsMainCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams inningsMainCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);

											inningsMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
											inningsMainCtrLLp
													.setMargins(
															UtilityClass.dynamicScalingForWidth(10),
															0,
															UtilityClass.dynamicScalingForWidth(10),
															UtilityClass.dynamicScalingForWidth(10));
											inningsMainCtrLL
													.setLayoutParams(inningsMainCtrLLp);
											inningsMainCtrLL
													.setBackgroundResource(R.drawable.buzz_border);
											inningsMainCtrLL.setClickable(true);
											inningsMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);

											inningsMainCtrLL
													.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															System.out.println("onclick"
																	+ inningsJsonArray.length());
															LinearLayout parent = (LinearLayout) v
																	.getParent();
															int childIndex = parent
																	.indexOfChild(v);

															for (int i = 0; i < inningsJsonArray
																	.length(); i++) {
																// Highlight cards are appended to
																// mainPalyContainerLL right after scorecardView. The
																// minus one assumes scorecardView is the only child
																// ahead of them. Example: the first highlight card
																// is child 1, which maps to innings 0. A child index
																// past the last innings matches nothing, so the tap
																// does nothing.
																if (i == childIndex - 1) {
																	try {
																		// Reads innings_no at tap time and passes it to
																		// InningsHighlightsActivity through a static field,
																		// together with the match id and a dialog that is
																		// already showing.
																		InningsHighlightsActivity.innings = inningsJsonArray
																				.getJSONObject(i)
																				.getString(
																						"innings_no");
																		InningsHighlightsActivity.matchId = matchId;
																		InningsHighlightsActivity.inningsHighlightsProgressDialog = new ProgressDialog(
																				getActivity());
																		InningsHighlightsActivity.inningsHighlightsProgressDialog
																				.setMessage("Loading....");
																		InningsHighlightsActivity.inningsHighlightsProgressDialog
																				.show();

																		Intent newIntent = new Intent(
																				getActivity()
																						.getBaseContext(),
																				InningsHighlightsActivity.class);
																		getActivity()
																				.startActivity(
																						newIntent);
																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}
															}
														}
													});

											LinearLayout inningsNameCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams inningsNameCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
											inningsNameCtrLLp
													.setMargins(
															UtilityClass.dynamicScalingForWidth(5),
															UtilityClass.dynamicScalingForWidth(5),
															UtilityClass.dynamicScalingForWidth(5),
															UtilityClass.dynamicScalingForWidth(5));
											inningsNameCtrLL
													.setLayoutParams(inningsNameCtrLLp);
											inningsNameCtrLL
													.setOrientation(LinearLayout.HORIZONTAL);

											TextView inningsNameTxt = new TextView(
													container.getContext());
											inningsNameTxt.setText(inningsNo);
											inningsNameTxt.setTypeface(fontBold);
											inningsNameTxt.setShadowLayer(1, 0, 1,
													container
															.getContext()
															.getResources()
															.getColor(
																	R.color.white));
											inningsNameTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.dark_grey));
											inningsNameTxt
													.setTextSize(getActivity().getResources()
															.getDimension(R.dimen.size_40));
											inningsNameCtrLL.addView(inningsNameTxt);

											LinearLayout nthNameCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams nthNameCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
											nthNameCtrLL.setGravity(Gravity.TOP);
											nthNameCtrLL.setLayoutParams(nthNameCtrLLp);
											nthNameCtrLL
													.setOrientation(LinearLayout.VERTICAL);

											TextView nthNameTxt = new TextView(
													container.getContext());

											// The superscript part of the innings label comes from
											// UtilityClass.ntnString applied to innings_no.
											nthNameTxt.setText(UtilityClass
													.ntnString(inningsNo));
											nthNameTxt
													.setPadding(
															0,
															UtilityClass
																	.dynamicScalingForWidth(5),
															0, 0);
											nthNameTxt.setTypeface(fontBold);
											nthNameTxt.setShadowLayer(1, 0, 1,
													container
															.getContext()
															.getResources()
															.getColor(
																	R.color.white));
											nthNameTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.dark_grey));
											nthNameTxt.setGravity(Gravity.LEFT);
											nthNameTxt
													.setTextSize(getActivity().getResources()
															.getDimension(R.dimen.size_20));
											nthNameCtrLL.addView(nthNameTxt);

											inningsNameCtrLL.addView(nthNameCtrLL);

											inningsMainCtrLL
													.addView(inningsNameCtrLL);

											LinearLayout inningsDescCtrLL = new LinearLayout(
													container.getContext());
											LinearLayout.LayoutParams inningsDescCtrLLp = new LinearLayout.LayoutParams(
													android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
													android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
											inningsDescCtrLLp.leftMargin = UtilityClass
													.dynamicScalingForWidth(5);
											inningsDescCtrLLp.rightMargin = UtilityClass
													.dynamicScalingForWidth(5);
											inningsDescCtrLL
													.setLayoutParams(inningsDescCtrLLp);
											inningsDescCtrLL
													.setOrientation(LinearLayout.VERTICAL);

											TextView inningsHighlightsStaticTextTxt = new TextView(
													container.getContext());
											inningsHighlightsStaticTextTxt
													.setText("INN. Highlights ");
											inningsHighlightsStaticTextTxt
													.setTypeface(fontBold);
											inningsHighlightsStaticTextTxt
													.setShadowLayer(1, 0, 1,
															container
																	.getContext()
																	.getResources()
																	.getColor(
																			R.color.white));
											inningsHighlightsStaticTextTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.score_card_blue_clr));
											inningsHighlightsStaticTextTxt
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.inn_highlite));
											inningsDescCtrLL
													.addView(inningsHighlightsStaticTextTxt);

											TextView inningsDescTxt = new TextView(
													container.getContext());
											// The ordinal in the text comes from the card's
											// 1-based position, not from innings_no. Example: the
											// first card uses 1 and ntnString("1").
											inningsDescTxt
													.setText("Relive some of the most critical moments in the "
															+ (i + 1)
															+ UtilityClass
																	.ntnString(""
																			+ (i + 1))
															+ " innings");
											inningsDescTxt.setLines(2);
											inningsDescTxt.setTypeface(font);
											inningsDescTxt.setShadowLayer(1, 0, 1,
													container
															.getContext()
															.getResources()
															.getColor(
																	R.color.white));
											inningsDescTxt
													.setTextColor(container.getContext().getResources()
															.getColor(R.color.scoreColor));
											inningsDescTxt
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.play_fragement_10));
											inningsDescCtrLL
													.addView(inningsDescTxt);

											inningsMainCtrLL
													.addView(inningsDescCtrLL);

											mainPalyContainerLL
													.addView(inningsMainCtrLL);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} else {
									// no scorecard yet: count down to the match start
									LinearLayout noScorecardMainCtrLL = new LinearLayout(
											container.getContext());
									LinearLayout.LayoutParams noScorecardMainCtrLLp = new LinearLayout.LayoutParams(
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
									noScorecardMainCtrLL
											.setGravity(Gravity.TOP);
									// The countdown block takes the full page width and height on
									// a white background.
									noScorecardMainCtrLL
											.setBackgroundColor(container
													.getContext()
													.getResources()
													.getColor(R.color.white));
									noScorecardMainCtrLL
											.setLayoutParams(noScorecardMainCtrLLp);
									noScorecardMainCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout noScorecardCtrLL = new LinearLayout(
											container.getContext());
									LinearLayout.LayoutParams noScorecardCtrLLp = new LinearLayout.LayoutParams(
											android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
											android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
									noScorecardCtrLL
											.setGravity(Gravity.CENTER);
									// Raw pixel margins, not scaled like the other layouts on this
									// page.
									noScorecardCtrLLp.setMargins(1, 1, 1,
											10);
									noScorecardCtrLL
											.setLayoutParams(noScorecardCtrLLp);
									noScorecardCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									noScorecardCtrLL
											.setBackgroundResource(R.drawable.buzz_border);

									// These two views become the fields that MyCount writes to on
									// each tick. They are replaced every time this branch runs.
									newTxt = new TextView(
											container.getContext());
									newTxt.setGravity(Gravity.CENTER_HORIZONTAL);
									// The later setTextSize call replaces this one.
									newTxt.setTextSize(25);
									newTxt.setTextColor(container
											.getContext()
											.getResources()
											.getColor(
													R.color.count_down_timer));
									newTxt.setTextSize(getActivity()
											.getResources()
											.getDimension(
													R.dimen.scorecard));

									time_string = new TextView(container
											.getContext());
									time_string
											.setGravity(Gravity.CENTER_HORIZONTAL);
									time_string
											.setTextColor(container
													.getContext()
													.getResources()
													.getColor(
															R.color.count_down_timer));
									time_string
											.setTextSize(getActivity()
													.getResources()
													.getDimension(
															R.dimen.scorecard_data));
									time_string.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources()
													.getDimension(
															R.dimen.play_fragement_14));

									// The countdown length is the start time minus the device
									// clock now. Example: a start 90 000 ms ahead gives a
									// 90-second timer ticking every second. When the start has
									// already passed, the length is zero or negative, and
									// CountDownTimer calls onFinish right away without any onTick.
									// newTxt and time_string are then added empty.
									long currentTimeInMili = new Date()
											.getTime();
									// The timer is started before its text views are attached.
									// onTick only sets text, so that order does not matter here.
									new MyCount(
											(millis - currentTimeInMili),
											1000).start();

									noScorecardCtrLL.addView(newTxt);
									noScorecardCtrLL
											.addView(time_string);
									noScorecardMainCtrLL
											.addView(noScorecardCtrLL);
									// Added to mainPalyContainerLL only in the no-scorecard
									// branch.
									mainPalyContainerLL
											.addView(noScorecardMainCtrLL);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// These steps run whether or not a page was built. The dialog is the static one held
			// by this fragment, so it must have been created and shown before the task finishes.
			playProgressDialog.dismiss();
			playProgressDialog.cancel();
			// The bar is hidden only after the build. The branches set it visible first.
			matchesProgressBar.setVisibility(View.INVISIBLE);
			// The Handler is created in onPostExecute, which runs on the main thread, so the
			// runnable also runs on the main thread. The listener gets the progress bar 10 000 ms
			// after the page was built. If the task runs again within that window, each run posts
			// its own call.
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					matchesListener.onTaskCompleted(matchesProgressBar);
				}
			};
			handler.postDelayed(r, 10000);
		}
	}
}
