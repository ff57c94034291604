package com.garnetec.core;

import com.garnetec.core.mvna.navigationactors.ProbeActor;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.start(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json"))), 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void startOpensTheNamedActorWithItsParams()
	{
		AppHost.launch(server, "ProbeActor", "{\"title\":\"Hello\"}", "anna", "secret");
		assertTrue(AppHost.texts().contains("Hello"));
	}

	@Test
	public void backReturnsToThePreviousActor()
	{
		MainActivity activity = (MainActivity) AppHost.launch(server, "ProbeActor", "{\"title\":\"First\"}", "anna", "secret");
		ProbeActor second = new ProbeActor();
		second.init("{\"title\":\"Second\"}");
		activity.navigateTo(second);
		AppHost.settle();
		assertTrue(AppHost.texts().contains("Second"));
		activity.onBackPressed();
		AppHost.settle();
		assertTrue(AppHost.texts().contains("First"));
		assertEquals(false, AppHost.texts().contains("Second"));
		assertEquals(1, ProbeActor.backCalls);
	}
}
