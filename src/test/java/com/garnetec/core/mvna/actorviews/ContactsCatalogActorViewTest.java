/*
 * Before each test, starts a stub server with the news data and opens ContactsCatalogActor as
 * anna. The tests check the rows, that tapping a person opens their page, that the favourite
 * toggle is saved on the server and shown by a colour filter on the bookmark image, and that an
 * empty work line is hidden.
 */
package com.garnetec.core.mvna.actorviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.UserProfileItem;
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
public class ContactsCatalogActorViewTest
{
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("src/test/resources/news/data.json", 0);
		AppHost.launch(server, "ContactsCatalogActor", "{}", "anna", "secret");
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void catalogListsThePeopleAndTappingOneOpensTheirPage()
	{
		assertEquals(Arrays.asList("Anna Berg", "Team lead", "Boris Kern", "Carla Moreno", "Designer", "Contacts"), AppHost.texts());
		AppHost.tap(AppHost.findByText("Carla Moreno"));
		assertTrue(AppHost.texts().contains("Designer"));
		assertFalse(AppHost.texts().contains("Anna Berg"));
	}

	@Test
	public void favouriteToggleChangesTheServerAndTheBookmark()
	{
		// The bookmark image is the first child of the favourites layout; it is taken once and
		// checked after each tap.
		ImageView bookmark = (ImageView) ((ViewGroup) AppHost.findById("layout_add_to_favorites")).getChildAt(0);
		AppHost.tap(AppHost.findById("layout_add_to_favorites"));
		// Read back from the server as the userProfiles item with id 1.
		assertTrue(CollectionManager.getItem(UserProfileItem.class, "userProfiles", "1", true).isFavorite());
		assertNotNull(bookmark.getColorFilter());
		AppHost.tap(AppHost.findById("layout_add_to_favorites"));
		assertFalse(CollectionManager.getItem(UserProfileItem.class, "userProfiles", "1", true).isFavorite());
		assertNull(bookmark.getColorFilter());
	}

	@Test
	public void emptyWorkIsHidden()
	{
		ViewGroup borisTexts = (ViewGroup) AppHost.findByText("Boris Kern").getParent();
		ViewGroup annaTexts = (ViewGroup) AppHost.findByText("Anna Berg").getParent();
		// The second child of a name's parent is the work line: empty for Boris, Team lead for
		// Anna.
		assertEquals(View.GONE, borisTexts.getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, annaTexts.getChildAt(1).getVisibility());
	}
}
