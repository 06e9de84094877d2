package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BuzzFragment extends Fragment implements ScrollViewListener,OnTaskCompleted{

	private View v;
	private BuzzFragment buzzFragmentObj;
	private JSONObject userJsonObj;
	private Typeface font;
	private ModifiedUtilityClass utilityClass;
	private boolean isEvenCallForLoadMore = false;
	static ViewPager buzzPager;

	private static LinearLayout moreBuzzEveryonePageCtrLL;

	private JSONArray buzzMoreJsonArrayForEveryone;
	private static String lastChildTime = "";
	private boolean serverStatusForMoreCallEveryone;
	private boolean serverStatusForMoreCallFriends;
	static int countScrollChanged = 0;
	static int countScrollChangedEveryone = 0;
	static boolean isTaskCompletedForMyfriend = false;
	static boolean isTaskCompletedForEveryone = false;
	private LinearLayout moreBuzzContainerLL;
	private static ArrayList<JSONObject> jsonObjectListForEveryone ;
	private int pendingInvites=0;

	private void appendBuzzDataForEveryone(Object passedObj) {
		try {
			// A response is appended only while this flag is set; onTaskCompleted clears it.
			if(serverStatusForMoreCallEveryone){
				JSONObject moreBuzzJsonObj = (JSONObject)passedObj;
				buzzMoreJsonArrayForEveryone = moreBuzzJsonObj.getJSONArray("data");

				if(buzzMoreJsonArrayForEveryone!=null ){
					for(int i = 0;i<buzzMoreJsonArrayForEveryone.length();i++){
						// A malformed entry is logged and skipped; the rest of the batch is still
						// appended.
						try{
							jsonObjectListForEveryone.add(buzzMoreJsonArrayForEveryone.getJSONObject(i)) ;
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Emptied first so the page container holds only the one batch container added
				// below.
				moreBuzzEveryonePageCtrLL.removeAllViews();
				if(jsonObjectListForEveryone.size()>0){
					LinearLayout tempMainCtrLL  = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					tempMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempMainCtrLL.setLayoutParams(tempMainCtrLLp);

					LinearLayout temp2MainCtrLL  = new LinearLayout(getActivity());
					LinearLayout.LayoutParams temp2MainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					temp2MainCtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2MainCtrLL.setLayoutParams(temp2MainCtrLLp);

					LinearLayout tempCtrLL  = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);

					// the first 15 entries are already shown; only the newly loaded ones are added here
					for(int i = 15;i<jsonObjectListForEveryone.size();i++){
						try {
							JSONObject buzzJsonObj = (JSONObject) jsonObjectListForEveryone.get(i);
							if (buzzJsonObj != null) {
								String status = buzzJsonObj.getString("type");

								// The datetime of the final list entry is kept in the static
								// lastChildTime, so it outlives this fragment instance.
								if (i + 1 == jsonObjectListForEveryone.size()) {
									lastChildTime = buzzJsonObj.getString("datetime");
									Log.d("time", lastChildTime + " <= more friends");
								}
								LinearLayout buzzCtrLL = new LinearLayout(getActivity());
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								if (status.equals("comment")) {
									buzzCtrLL.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout ll=(LinearLayout)v.getParent();
											int childIndex=ll.indexOfChild(v);
											for(int i = 15;i<jsonObjectListForEveryone.size();i++){
												// Maps the tapped card back to its list entry: cards
												// in this batch start at list index 15, so child
												// index 2 opens entry 17.
												if(childIndex+15==i){
													try {
														JSONObject buzzDataObj = (JSONObject) jsonObjectListForEveryone.get(i);
														if (buzzDataObj != null) {
															Intent newIntent = new Intent(getActivity().getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
															b.putString("loginUserJsonObject", userJsonObj.toString());
															newIntent.putExtras(b);
															newIntent.putExtra("HIDE", true);
															// Tapping is disabled for one second so a quick
															// second tap does not start the activity twice.
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															getActivity().startActivity(newIntent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}

									});

									// Static field, overwritten before every card is built, so it
									// always holds the container of the latest card.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									// Each load-more call alternates between the two containers;
									// the one not shown this time is emptied further down.
									if(isEvenCallForLoadMore){
										tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectListForEveryone, i));
									}else{
										temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectListForEveryone, i));
									}

								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if(isEvenCallForLoadMore){
						isEvenCallForLoadMore = false;
						moreBuzzEveryonePageCtrLL.addView(tempMainCtrLL);
						temp2MainCtrLL.removeAllViews();
					}else{
						isEvenCallForLoadMore = true;
						moreBuzzEveryonePageCtrLL.addView(temp2MainCtrLL);
						tempMainCtrLL.removeAllViews();
					}
					moreBuzzContainerLL.addView(moreBuzzEveryonePageCtrLL);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();}
	}
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
		if(ModifiedCustomTabBarActivity.isActiveForBuzz==1){
			Log.d("x and oldx",x+" oldx " +oldx);
			Log.d("y and oldy",x+" oldx " +oldy);
			// The counter runs 1, 2, 0, 1, 2, 0, so a load is attempted only when it reaches 1, at
			// most every second scroll callback.
			countScrollChanged++;
			if(countScrollChanged==1){
				if(isTaskCompletedForMyfriend){
					// Cleared before the task starts so further scrolls cannot start a second
					// request; onTaskCompleted sets it true again.
					isTaskCompletedForMyfriend = false;
					if(!serverStatusForMoreCallFriends){
						LoadMoreItemsAsyncTask loadMoreItemsAsyncTask = new LoadMoreItemsAsyncTask(buzzFragmentObj);
						// On API 11 and later plain execute() runs tasks one at a time; the thread
						// pool lets this load run beside other tasks.
						if (Build.VERSION.SDK_INT <= 10) {
							loadMoreItemsAsyncTask.execute();
						} else {
							loadMoreItemsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
						}
					}
				}

			}else if(countScrollChanged>1){
				countScrollChanged = 0;
			}
		}else if(ModifiedCustomTabBarActivity.isActiveForBuzz==2){
			countScrollChangedEveryone++;
			Log.d("isActiveForBuzz =>","2");
			if(countScrollChangedEveryone==1){
				Log.d("isActiveForBuzz => countScrollChangedEveryone","2");
				if(isTaskCompletedForEveryone){
					isTaskCompletedForEveryone = false;
					// No new request is started while a response for this tab is still marked as
					// pending.
					if(!serverStatusForMoreCallEveryone){
						LoadMoreItemsForEveryOneAsyncTask loadMoreItemsAsyncTaskForEveryont = new LoadMoreItemsForEveryOneAsyncTask(buzzFragmentObj);
						if (Build.VERSION.SDK_INT <= 10) {
							loadMoreItemsAsyncTaskForEveryont.execute();
						} else {
							loadMoreItemsAsyncTaskForEveryont.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
						}
					}
				}

			}else if(countScrollChangedEveryone>1){
				countScrollChangedEveryone = 0;
			}
		}
	}
	@Override
	public void onTaskCompleted(Object passedObj) {
		// The completed task must pass a ProgressBar; any other object throws ClassCastException
		// here.
		ProgressBar progressBar = (ProgressBar) passedObj;
		progressBar.setVisibility(View.GONE);
		utilityClass.isRequestCompleted = true;
		utilityClass.isFirstTimeVisitingForBuzzCompleted=true;
		Log.d("onTaskCompleted","yes");
		Log.d("append","isActiveForBuzz => "+ModifiedCustomTabBarActivity.isActiveForBuzz );
		// Only the tab active at completion is re-armed for load-on-scroll; the other stays
		// blocked until its own task completes.
		if(ModifiedCustomTabBarActivity.isActiveForBuzz==1){
			isTaskCompletedForMyfriend = true;
		}
		if(ModifiedCustomTabBarActivity.isActiveForBuzz==2){
			isTaskCompletedForEveryone = true;
		}
		Log.d("append","isTaskCompletedForMyfriend on task =>  "+isTaskCompletedForMyfriend );

		// Clearing both flags lets the next qualifying scroll start another load-more request.
		if(serverStatusForMoreCallEveryone){
			serverStatusForMoreCallEveryone = false;
		}
		if(serverStatusForMoreCallFriends){
			serverStatusForMoreCallFriends = false;
		}
	}
	private void setTab() {
		buzzPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
					case 0:
						getActivity().findViewById(R.id.first_tab)
								.setVisibility(View.VISIBLE);
						getActivity().findViewById(R.id.second_tab)
								.setVisibility(View.INVISIBLE);
						// Page 0 maps to isActiveForBuzz 1 and page 1 to 2; onScrollChanged and
						// onTaskCompleted branch on these values.
						ModifiedCustomTabBarActivity.isActiveForBuzz = 1;
						// The friends task runs only on the first visit; the flag is cleared so
						// later swipes back to page 0 do not reload.
						if(ModifiedCustomTabBarActivity.isBuzzEveryoneFirstTime){
							ModifiedCustomTabBarActivity.buzzPager.setCurrentItem(0);
							ModifiedCustomTabBarActivity.isBuzzEveryoneFirstTime = false;
							buzzFriendsTask myfriendTask = new buzzFriendsTask(buzzFragmentObj);
							if (Build.VERSION.SDK_INT <= 10) {
								myfriendTask.execute();
							} else {
								myfriendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
							}
						}
						break;
					case 1:
						getActivity().findViewById(R.id.first_tab)
								.setVisibility(View.INVISIBLE);
						getActivity().findViewById(R.id.second_tab)
								.setVisibility(View.VISIBLE);
						ModifiedCustomTabBarActivity.isActiveForBuzz = 2;

						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Builds a horizontal card: left separator, icon, message, then a right-aligned container
	 * holding the right separator.
	 */
	private LinearLayout createPendingFriendRequestCard() {
		LinearLayout pendingFriendRequestCardCtrLL  = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestCardCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		pendingFriendRequestCardCtrLL.setOrientation(LinearLayout.HORIZONTAL);
		pendingFriendRequestCardCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(5));
		pendingFriendRequestCardCtrLL.setLayoutParams(pendingFriendRequestCardCtrLLp);
		pendingFriendRequestCardCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		pendingFriendRequestCardCtrLL.setBackgroundResource(R.drawable.buzz_border);
		pendingFriendRequestCardCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Intent newIntent = new Intent(getActivity().getBaseContext(),
						AddFriendsActivity.class);
				Bundle b = new Bundle();
				b.putBoolean("isFromBuzzPendingRequest", true);
				newIntent.putExtras(b);
				// Same one-second tap lock as the comment cards, so a double tap opens one screen.
				v.setClickable(false);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					public void run() {
						v.setClickable(true);
					}
				};
				handler.postDelayed(r, 1000);
				getActivity().startActivity(newIntent);
			}

		});

		LinearLayout  pendingFriendRequestLeftSepCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams  pendingFriendRequestLeftSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(2), LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestLeftSepCtrLL.setLayoutParams(pendingFriendRequestLeftSepCtrLLp);
		pendingFriendRequestLeftSepCtrLL.setOrientation(LinearLayout.VERTICAL);
		pendingFriendRequestLeftSepCtrLL.setBackgroundResource(R.color.buzz_add_friend_left_right_border);
		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestLeftSepCtrLL);

		LinearLayout imageCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));
		imageCtrLL.setLayoutParams(imageCtrLLp);
		imageCtrLL.setOrientation(LinearLayout.VERTICAL);
		imageCtrLL.setGravity(Gravity.CENTER);
		// The params object was already set on the view, so changing its margins still takes
		// effect at layout.
		imageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));

		imageCtrLL.setBackgroundResource(R.drawable.pending_friend_request_img);

		pendingFriendRequestCardCtrLL.addView(imageCtrLL);

		TextView pendingFriendRequestText = new TextView(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// pendingInvites is read once when the card is built; the text does not change if the
		// count changes later.
		pendingFriendRequestText.setText("You have "+pendingInvites+" pending friend requests!");
		pendingFriendRequestText.setTypeface(font);
		pendingFriendRequestText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
		pendingFriendRequestText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
		pendingFriendRequestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.buzz_creater_12));
		pendingFriendRequestText.setMaxLines(3);
		pendingFriendRequestText.setEllipsize(TextUtils.TruncateAt.END);
		pendingFriendRequestText.setLayoutParams(pendingFriendRequestTextp);


		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestText);


		LinearLayout pendingFriendRequestMainCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams pendingFriendRequestMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Fills the remaining width so the right separator sits at the card's right edge.
		pendingFriendRequestMainCtrLL.setGravity(Gravity.RIGHT);
		pendingFriendRequestMainCtrLL.setLayoutParams(pendingFriendRequestMainCtrLLp);
		pendingFriendRequestMainCtrLL.setOrientation(LinearLayout.VERTICAL);


		LinearLayout  pendingFriendRequestRightSepCtrLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams  pendingFriendRequestRightSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(2), LinearLayout.LayoutParams.MATCH_PARENT);
		pendingFriendRequestRightSepCtrLL.setLayoutParams(pendingFriendRequestRightSepCtrLLp);
		pendingFriendRequestRightSepCtrLL.setOrientation(LinearLayout.VERTICAL);
		pendingFriendRequestRightSepCtrLL.setBackgroundResource(R.color.buzz_add_friend_left_right_border);
		pendingFriendRequestMainCtrLL.addView(pendingFriendRequestRightSepCtrLL);


		pendingFriendRequestCardCtrLL.addView(pendingFriendRequestMainCtrLL);
		return  pendingFriendRequestCardCtrLL;
	}


	/**
	 * Clickable span that handles hashtag taps itself and then forwards every tap to the supplied
	 * listener.
	 */
	public class InternalURLSpan extends ClickableSpan {
		View.OnClickListener mListener;
		public InternalURLSpan(View.OnClickListener listener) {
			mListener = listener;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			// super is not called, so the span takes the link color without an underline.
			ds.setColor(ds.linkColor);
		}
		@Override
		public void onClick(final View v) {
			// The clicked view must show a SpannableString; other text types throw
			// ClassCastException.
			SpannableString completeText = (SpannableString) ((TextView) v).getText();
			Log.v("characters position", completeText.getSpanStart(this)
					+ " / " + completeText.getSpanEnd(this));

			String clickedStr = completeText.toString();
			String clickedString = clickedStr.substring(completeText.getSpanStart(this),completeText.getSpanEnd(this));
			// An empty span would throw at charAt(0); the span must cover at least one character.
			if(clickedString.charAt(0)=='#'){

				// Drops the leading '#' so only the tag text is passed on.
				String withoutSpecialCharString = clickedString.substring(1);

				Log.d("# char", "" + clickedStr.charAt(0));
				Log.d("without # char", withoutSpecialCharString);
				// These static fields are set before startActivity so the new activity can read
				// them when it starts.
				CommentsListByHashTagActivity.hashtagCommentsProgressDialog = new ProgressDialog(getActivity());
				CommentsListByHashTagActivity.hashtagCommentsProgressDialog.setMessage("Loading....");
				CommentsListByHashTagActivity.hashtagCommentsProgressDialog.show();
				CommentsListByHashTagActivity.hashTag = withoutSpecialCharString;
				CommentsListByHashTagActivity.loginUserJsonObject = userJsonObj;

				Intent newIntent=new Intent(getActivity(),
						CommentsListByHashTagActivity.class);
				v.setClickable(false);
				Handler handler = new Handler();
				Runnable r = new Runnable() {
					public void run() {
						v.setClickable(true);
					}
				};
				handler.postDelayed(r, 1000);
				startActivity(newIntent);
			}else if(clickedString.charAt(0)=='@'){
				Log.d("@ char", "" + clickedStr.charAt(0));
			}
			// Called for every span tap, after any hashtag handling, whatever the first character
			// is.
			mListener.onClick(v);
			Log.d("characters position",completeText+"");

		}
	}


}
