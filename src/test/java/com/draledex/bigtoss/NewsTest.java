/*
 * Robolectric tests of the News tab list, the article screen it opens, and ModifiedNewsActivity
 * used as a helper inside a bare host activity. They sign in as the seeded user tok-demo-1 against
 * the GameServer started once for the class, and check ordering, paging on scroll, a failed load
 * followed by a refresh, and which activity and news id an article tap opens.
 */
package com.draledex.bigtoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/** The News tab, a news article, and the older news helper. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GameServer.start();
	}

	@Test
	public void newsTabListsTheNewestOpensAnArticleAndLoadsOlderOnScroll() {
		AppDriver app = Players.start("tok-demo-1");
		app.click("news_tab");
		String tab = app.screen();
		// Newest first: the squads headline must sit above the older one, and the oldest item is
		// not yet on the first page.
		assertTrue(tab, tab.indexOf("Squads announced for the Mumbai ODI") < tab.indexOf("Mehta century leads India to win"));
		assertFalse(tab.contains("Asia Cup fixtures confirmed"));

		app.click("Dhaka ready for India v Pakistan");
		assertEquals(NewsDescriptionActivity.class, app.current().getClass());
		assertTrue(app.screen().contains("Tickets for tonight's Asia Cup game sold out in an hour."));
		app.back();

		// Scrolling news_scroller loads the next page, which holds the older items, including the
		// one opened next.
		app.scroll("news_scroller");
		assertTrue(app.screen().contains("Sri Lanka name two new caps"));
		app.click("Asia Cup fixtures confirmed");
		assertTrue(app.screen().contains("The Asia Cup will be played in Dhaka"));
	}

	/** With the server down the tab shows no news; its refresh, once the load has failed, loads it. */
	@Test
	public void newsTabWithTheServerDownShowsNothingAndRefreshLoadsIt() throws Exception {
		AppDriver app = Players.start("tok-demo-1");
		AppDriver.withServerDown(() -> app.click("news_tab"));
		assertFalse(app.screen().contains("Squads announced for the Mumbai ODI"));
		// The tab has no news at this point, so this refresh is what loads it.
		app.click("news_refresh");
		assertTrue(app.screen().contains("Squads announced for the Mumbai ODI"));
	}

	/** The older news helper, in a host that has its views, lists the highlights; a row opens its article. */
	@Test
	public void olderNewsHelperListsTheHighlightsAndARowOpensItsArticle() {
		new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("tok-demo-1", "no");
		AppDriver app = new AppDriver(Activity.class);
		Activity host = app.current();
		// The host gets the news layout so that the helper finds its views, and getToken runs
		// before the helper loads.
		host.setContentView(R.layout.modified_news_layout);
		new ModifiedUtilityClass(host).getToken();
		// The dialog is shown first so the test can see the helper dismiss it once its load has
		// finished.
		ModifiedNewsActivity.newsProgressDialog = new ProgressDialog(host);
		ModifiedNewsActivity.newsProgressDialog.show();

		new ModifiedNewsActivity(host).newsTabContent();
		app.settle();
		assertFalse(ModifiedNewsActivity.newsProgressDialog.isShowing());
		// The rows sit in tab_selected_content_ctr, then its ScrollView, then the LinearLayout
		// inside it; four are expected.
		LinearLayout rows = (LinearLayout) ((ScrollView) ((LinearLayout) host.findViewById(R.id.tab_selected_content_ctr)).getChildAt(0)).getChildAt(0);
		assertEquals(4, rows.getChildCount());
		assertTrue(app.screen().contains("Staff  .  7h ago"));

		app.click("Dhaka ready for India v Pakistan");
		assertEquals(NewsDescriptionActivity.class, app.current().getClass());
		assertEquals("32", NewsDescriptionActivity.newsId);
		assertTrue(app.screen().contains("Tickets for tonight's Asia Cup game sold out in an hour."));
		// Opened from the helper, the article screen leaves its static progress dialog field null.
		assertNull(NewsDescriptionActivity.newsDescriptionProgressDialog);
	}
}
