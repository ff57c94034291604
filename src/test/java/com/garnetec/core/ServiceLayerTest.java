/*
 * Signs anna in on a stub server loaded with the sample data, then reads the userProfiles
 * collection through CollectionManager to check that a query filters, orders and pages.
 */
package com.garnetec.core;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest
{
	private StubServer server;

	@Before
	public void start() throws Exception
	{
		server = StubServer.start(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json"))), 0);
		AppHost.launch(server, null, null, "anna", "secret");
	}

	@After
	public void stop()
	{
		server.stop();
	}

	@Test
	public void collectionReadFiltersOrdersAndPages()
	{
		// userId in 1, 2 or 3, ordered by lastName descending, then skip one and take one: if the
		// three are Berg, Kern and Moreno, the order is Moreno, Kern, Berg and the page holds only
		// Kern.
		CollectionItems<UserProfileItem> page = CollectionManager.getItems(UserProfileItem.class, "userProfiles",
				new OrderedQuery(new WhereQuery().contains("userId", new Integer[] {1, 2, 3}).skip(1).take(1)).thenByDescending("lastName"));
		assertEquals(1, page.getItems().size());
		assertEquals("Boris Kern", page.getItems().get(0).getNameText());
		// An equality filter on firstName, read from the first item.
		assertEquals("Carla", CollectionManager.getItems(UserProfileItem.class, "userProfiles",
				new OrderedQuery(new WhereQuery().equals("firstName", "Carla"))).getItems().get(0).getFirstName());
	}
}
