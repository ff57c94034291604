package com.garnetec.core;

import android.app.Activity;

import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: MainActivity signs in and shows the actor of its launch intent with its params; back
 * returns to the previous actor (that CourseListActor's onNavigatedBackTo runs is seen in
 * CourseListTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("stubs/server/sample-data.json", 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void startOpensTheNamedActorWithItsParams()
	{
		AppHost.launch(server, "ContactsPageActor", "{\"userId\":3}", "anna", "secret");
		assertTrue(AppHost.texts().containsAll(Arrays.asList("Carla Moreno", "Designer, Product")));
	}

	@Test
	public void backReturnsToThePreviousActor()
	{
		Activity activity = AppHost.launch(server, "ContactsCatalogActor", "{}", "anna", "secret");
		List<String> catalog = AppHost.texts();
		AppHost.perform(activity, "tap:Anna Berg");
		assertEquals(Arrays.asList("Anna Berg", "Team lead, Engineering", "Contact"), AppHost.texts());
		AppHost.perform(activity, "back");
		assertEquals(catalog, AppHost.texts());
	}
}
