package com.draledex.bigtoss;

import android.widget.Toast;

import com.twitter.android.TwitterApp;

import org.json.JSONArray;

import twitter4j.TwitterException;

/**
 * Friends from Twitter: the list of ContactsListActivity, fed with the ids of the people the
 * user follows on Twitter, which the server matches to players. Twitter is signed in to first.
 */
public class TwitterlistActivity extends ContactsListActivity {

	private TwitterApp mTwitter;

	public TwitterlistActivity() {
		listLayout = R.layout.twitter_friends_list;
		searchCtrId = R.id.tw_text_box_post_ctr;
		searchTextId = R.id.tw_search_friends_txt;
		searchBtnId = R.id.tw_search_btn;
		friendsListCtrId = R.id.tw_friends_list_ctr;
		progressBarId = R.id.tw_loading_time_progress_bar;
		windowTitle = "Twitter Friends";
		matchPath = "user/match/twitter-friends";
		matchParam = "ids";
	}

	/**
	 * Signs in to Twitter; the friends are read once that is done.
	 */
	@Override
	protected void loadFriends() {
		mTwitter = new TwitterApp(activity, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
		mTwitter.setListener(new TwitterApp.TwDialogListener() {
			@Override
			public void onComplete(String value) {
				runOnUiThread(new Runnable() {
					public void run() {
						TwitterlistActivity.super.loadFriends();
					}
				});
			}

			@Override
			public void onError(final String value) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
		mTwitter.authorize();
	}

	/**
	 * The ids of the people the user follows on Twitter (the first page of them, as the profile
	 * screen reads them).
	 */
	@Override
	protected JSONArray readFriends() {
		JSONArray idsJsonArray = new JSONArray();
		try {
			for (long id : mTwitter.mTwitter.getFriendsIDs(-1L).getIDs()) {
				idsJsonArray.put(id);
			}
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return idsJsonArray;
	}
}
