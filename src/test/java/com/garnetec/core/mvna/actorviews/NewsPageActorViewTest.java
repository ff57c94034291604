/*
 * Robolectric tests that open the news page against a stub server loaded from a JSON file, then
 * check the rendered texts, the like and favourite toggles and the read count. The tests also
 * check that comments are left out for an item that disables them. Each test gets its own server
 * from startServer and loses it in stopServer. Checks of stored state read the item back through
 * serverItem, not from the view.
 */
package com.garnetec.core.mvna.actorviews;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetec.core.MainActivity;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsPageActorViewTest
{
	/**
	 * Points the page at item "1" of the "news" schema; both the launch and the second opening in
	 * the read count test use it.
	 */
	private static final String PARAMS = "{\"schemaId\":\"news\",\"objectId\":\"1\"}";
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		// A fresh server per test keeps likes, favourites and read counts raised by one test from
		// reaching the next.
		server = StubServer.startFromFile("src/test/resources/news/data.json", 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	private static NewsCatalogItem serverItem()
	{
		// Reads item 1 back through CollectionManager, so the toggle checks look at what was
		// stored and not at what the view shows.
		return CollectionManager.getItem(NewsCatalogItem.class, "news", "1", true);
	}

	/**
	 * The shown view with the text, once the server's answer has come (a loaded machine is slow).
	 */
	static TextView awaitText(String text)
	{
		// Settles at most five times and stops as soon as the text is found; if it never shows,
		// the cast of null returns null, which the callers' assertions then catch.
		for (int i = 0; i < 5 && AppHost.findByText(text) == null; i++)
		{
			AppHost.settle();
		}
		return (TextView) AppHost.findByText(text);
	}

	private static void openNewsPage(MainActivity activity)
	{
		ActorConfiguration configuration = new ActorConfiguration();
		configuration.setName("NewsPageActor");
		configuration.setParamsString(PARAMS);
		// Navigates inside the running activity instead of launching a new one, so the first
		// page's view stays alive underneath the second.
		activity.navigateTo(NavigationActorUtils.getNavigationActor(configuration));
		AppHost.settle();
	}

	@Test
	public void newsPageShowsTheItemItsLikesReadCountAndComments()
	{
		AppHost.launch(server, "NewsPageActor", PARAMS, "anna", "secret");
		// The texts are compared only after the read count line has arrived, so the whole list
		// reflects the server's answer: title, date, like count 3, read count, each comment's
		// author and text, then "News".
		awaitText("Read 8 times");
		assertEquals(Arrays.asList("Canteen reopens", "Dec 1, 2026", "3", "Read 8 times", "Boris Kern", "Great news!", "Carla Moreno", "See you there.", "News"), AppHost.texts());
	}

	@Test
	public void likeAndFavouriteTogglesChangeTheServerAndTheCounts()
	{
		AppHost.launch(server, "NewsPageActor", PARAMS, "anna", "secret");
		AppHost.tap(AppHost.findById("layout_like"));
		// One tap raises the like count from 3 to 4 and marks the item liked; the second tap
		// brings it back to 3 and clears the flag.
		assertNotNull(awaitText("4"));
		assertTrue(serverItem().isLiked());
		AppHost.tap(AppHost.findById("layout_like"));
		assertNotNull(awaitText("3"));
		assertFalse(serverItem().isLiked());

		// The bookmark icon is the first child of the favourites layout: it has no colour filter
		// before the tap and one after the item becomes a favourite.
		ImageView bookmark = (ImageView) ((ViewGroup) AppHost.findById("layout_add_to_favorites")).getChildAt(0);
		assertNull(bookmark.getColorFilter());
		AppHost.tap(AppHost.findById("layout_add_to_favorites"));
		assertTrue(serverItem().isFavorite());
		assertNotNull(bookmark.getColorFilter());
	}

	@Test
	public void readCountIsRaisedOncePerOpeningAndFollowedUntilTheViewIsDestroyed()
	{
		MainActivity activity = (MainActivity) AppHost.launch(server, "NewsPageActor", PARAMS, "anna", "secret");
		TextView firstReadCount = awaitText("Read 8 times");
		AppHost.tap(AppHost.findById("layout_like"));
		// An update with false leaves the first view at 8 after settling.
		ObjectViewsManager.getInstance().updateObjectViewsCount("news", "1", false);
		AppHost.settle();
		assertEquals("Read 8 times", firstReadCount.getText().toString());

		// The second opening raises the count once, from 8 to 9, and the first view, still alive,
		// follows to 9.
		openNewsPage(activity);
		TextView secondReadCount = awaitText("Read 9 times");
		assertEquals("Read 9 times", firstReadCount.getText().toString());

		activity.onBackPressed();
		AppHost.settle();
		// The second view was destroyed by going back, so only the first follows this update to 10
		// while the second stays at 9.
		ObjectViewsManager.getInstance().updateObjectViewsCount("news", "1", true);
		AppHost.settle();
		assertEquals("Read 10 times", firstReadCount.getText().toString());
		assertEquals("Read 9 times", secondReadCount.getText().toString());
	}

	@Test
	public void commentsAreHiddenWhenDisabledForTheItem()
	{
		// Item "2" has comments disabled: its title shows, but neither its comment text nor the
		// comments layout exists.
		AppHost.launch(server, "NewsPageActor", "{\"schemaId\":\"news\",\"objectId\":\"2\"}", "anna", "secret");
		assertTrue(AppHost.texts().contains("Quiet news"));
		assertFalse(AppHost.texts().contains("Hidden comment"));
		assertNull(AppHost.findById("comments_layout"));
	}
}
