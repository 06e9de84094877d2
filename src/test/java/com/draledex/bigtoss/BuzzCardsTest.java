/*
 * Renders single buzz cards with BuzzCardsCreater under Robolectric and checks the text they show
 * and the screens their links and buttons start. Each test gets a bare Activity and a static user
 * object on BuzzCardsCreater before any card is made. The card helper then puts a new static
 * container in place and picks one of the creator's card methods from a kind string. texts
 * flattens a card's TextViews depth-first, and its toString is compared whole, so child order
 * matters. tapLink finds a ClickableSpan by the exact words it covers and reads the next started
 * Intent from the activity's shadow.
 */
package com.draledex.bigtoss;

import static com.draledex.bigtoss.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.GameServer;

/** The buzz cards BuzzCardsCreater builds from the server's items, and the links in them. */
@RunWith(RobolectricTestRunner.class)
public class BuzzCardsTest {

	/**
	 * Rebuilt before every test; the started-activity queue that tapLink and the reply check read
	 * belongs to this instance.
	 */
	private Activity activity;

	/** The app reads the server's address once, when it first needs it. */
	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Before
	public void screen() throws Exception {
		// setup() takes the activity through create, start and resume, so views built on it can be
		// laid out and clicked.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The hashtag link passes this static user on as its user extra, and the first test checks
		// that its user_id of 1 arrives there.
		BuzzCardsCreater.userJsonObj = new JSONObject("{\"user_id\":\"1\",\"username\":\"demo\",\"name\":\"Demo User\",\"photo\":\"\"}");
	}

	/** Builds a card into a fresh container, as the screens do. */
	private LinearLayout card(String json, String kind) throws Exception {
		// Replaced on every call, so a card made by an earlier call never stays in the static
		// container the creator uses.
		BuzzCardsCreater.buzzCtrLL = new LinearLayout(activity);
		// Each card method takes an array and an index; the single item is always at index 0.
		JSONArray items = new JSONArray().put(new JSONObject(json));
		BuzzCardsCreater creater = new BuzzCardsCreater(activity);
		switch (kind) {
		case "comment": return creater.createCommentCard(items, 0);
		case "trophy": return creater.createTrophyCard(items, 0);
		case "news-share": return creater.createNewsCard(items, 0);
		case "add-friend": return creater.createAddFriendCard(items, 0);
		// Any other kind, such as match-follow, goes to createMatchFollowCard, which takes a list
		// of JSONObjects rather than a JSONArray.
		default:
			ArrayList<JSONObject> list = new ArrayList<JSONObject>();
			list.add(items.getJSONObject(0));
			return creater.createMatchFollowCard(list, 0);
		}
	}

	/**
	 * Collects each TextView's text depth-first in child order; a leaf that is not a TextView adds
	 * nothing, so image-only children leave no trace in the list.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Taps the link over the given words of the text view, and gives the screen it started. */
	private Intent tapLink(TextView view, String words) {
		// The cast needs styled text in the view; plain unstyled text would fail with
		// ClassCastException.
		Spanned text = (Spanned) view.getText();
		for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
			// Compares the exact covered words, so tapping "#" hits only a span over a lone hash
			// and never the span over the whole hashtag.
			if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(words)) {
				span.onClick(view);
			}
		}
		// Gives null when no span matched or the click started nothing, and the bare-# assertion
		// relies on that.
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The likers hold user 1, the same id as the static user, and the counts give the Cheer 1 and
	 * Boo 0 that the first assertion expects.
	 */
	private static final String COMMENT = "{\"type\":\"comment\",\"commentId\":\"501\",\"datetime\":\"2014-03-01 18:20:00\",\"display_date\":\"2h ago\","
			+ "\"user_id\":\"7\",\"name\":\"Jane Roe\",\"username\":\"jroe\",\"photo\":\"\",\"content\":\"Catch of the day # by @sam_poe #INDvAUS\","
			+ "\"likesCount\":\"1\",\"dislikesCount\":\"0\",\"likers\":[{\"user_id\":\"1\"}],\"dislikers\":[]}";

	@Test
	public void aCommentCardShowsTheCommentAndItsLinksOpenTheirScreens() throws Exception {
		LinearLayout card = card(COMMENT, "comment");
		// The list follows the layout: handle, relative date, body, each reaction label followed
		// by its count, then Reply.
		assertEquals("[@jroe, 2h ago, Catch of the day # by @sam_poe #INDvAUS, Cheer, 1, Boo, 0, Reply]", texts(card).toString());

		TextView comment = withText(card, "Catch of the day # by @sam_poe #INDvAUS");
		Intent hashtag = tapLink(comment, "#INDvAUS");
		assertEquals(CommentsListByHashTagActivity.class.getName(), hashtag.getComponent().getClassName());
		assertEquals("INDvAUS", hashtag.getStringExtra("CommentsListByHashTagActivityHashTag"));
		assertEquals("1", new JSONObject(hashtag.getStringExtra("CommentsListByHashTagActivityUserJsonObj")).getString("user_id"));
		assertFalse("the link rests a second after a tap", comment.isClickable());

		// Re-enabled by hand, so the next taps start from the same clickable state the first tap
		// had.
		comment.setClickable(true);
		Intent profile = tapLink(comment, "@sam_poe");
		assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("sam_poe", FriendProfileActivity.clickedUserName);
		assertNull("a bare # opens nothing", tapLink(comment, "#"));

		// The Reply label sits two levels below the row whose first child is the button; walking
		// up twice and taking child 0 reaches it.
		View replyButton = ((ViewGroup) withText(card, "Reply").getParent().getParent()).getChildAt(0);
		replyButton.performClick();
		Intent reply = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReplyPostActivity.class.getName(), reply.getComponent().getClassName());
		assertEquals("501", reply.getStringExtra("ReplyPostActivityCommentId"));
		// The default of true means a missing HIDE extra fails this check instead of passing.
		assertFalse("the reply screen opens with the keyboard", reply.getBooleanExtra("HIDE", true));
	}

	@Test
	public void theActivityCardsSayWhatTheUserDid() throws Exception {
		// Shared opening of each activity item, with a display date and a content object holding
		// the acting user; each call closes it with its own sub-object and three braces.
		String user = "\"display_date\":\"3h ago\",\"content\":{\"user\":{\"photo\":\"\",\"username\":\"jroe\"},";
		assertEquals("[@jroe,  won the \"Early Bird\" trophy, 3h ago, Early Bird, Played before the toss]", texts(card("{" + user
				+ "\"trophy\":{\"trophy_id\":\"3\",\"name\":\"Early Bird\",\"photo\":\"\",\"unlocked_description\":\"Played before the toss\"}}}",
				"trophy")).toString());
		assertEquals("[@jroe,  shared a news story, 3h ago, Squad announced]", texts(card("{" + user
				+ "\"news\":{\"news_id\":\"31\",\"headline\":\"Squad announced\",\"photo\":\"\"}}}", "news-share")).toString());
		assertEquals("[@jroe,  is now friends with @sam, 3h ago, @sam]", texts(card("{" + user
				+ "\"friend\":{\"user_id\":\"9\",\"username\":\"sam\",\"photo\":\"\"}}}", "add-friend")).toString());
		// The day and month are split out of start_time as 02 and Mar, and the status upcoming
		// comes back as UPCOMING.
		assertEquals("[@jroe,  is following India vs Australia, 3h ago, 02, Mar, India vs Australia, 2nd ODI, Mumbai, UPCOMING]",
				texts(card("{" + user + "\"match\":{\"match_id\":\"101\",\"status\":\"upcoming\",\"description\":\"2nd ODI\",\"venue\":\"Mumbai\","
						+ "\"start_time\":\"2014-03-02 09:00:00\",\"end_time\":\"2014-03-02 17:00:00\",\"team1\":\"India\",\"team2\":\"Australia\"}}}",
						"match-follow")).toString());
	}

	@Test
	public void aNewsItemOfTheNewsTabShowsItsHeadlineSourceViewsAndTags() throws Exception {
		BuzzCardsCreater.buzzCtrLL = new LinearLayout(activity);
		JSONArray news = new JSONArray("[{\"news_id\":\"31\",\"datetime\":\"2014-03-01 17:50:00\",\"display_date\":\"3h ago\","
				+ "\"headline\":\"Squad announced\",\"photo\":\"\",\"views\":\"120\",\"source\":\"Staff\",\"tags\":[\"INDvAUS\",\"AsiaCup\"]}]");
		// This tab's method takes the activity again as its own argument and returns a plain View.
		View card = new BuzzCardsCreater(activity).createNewsCardForNewsTab(news, 0, activity);
		// Tags are upper-cased, and the source and relative date are joined by a spaced dot.
		assertEquals("[120, Views, Squad announced, Staff  .  3h ago, INDVAUS, ASIACUP]", texts(card).toString());
	}
}
