package com.garnetec.core.mvna.actorviews;

import android.view.View;

import com.garnetec.core.R;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Achievements, run from MainActivity against src/test/resources/achievements/data.json:
 * anna (user 1) has a custom reached progress, "reader" with 3 levels (2 reached, two progresses
 * for the third: the newer has amount 7) and "mentor" (one unreached level, no orderIndex).
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementListTest
{
	private static final List<String> OWN_LIST = Arrays.asList("Hackathon", "Spring 2024", "Reader III", "Read 10", "7 of 10",
			"Level 2/3", "Show levels", "Mentor", "Guide 3", "1 of 3", "Achievements");

	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("src/test/resources/achievements/data.json", 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	/**
	 * The custom item first, the groups by orderIndex with the null one last (the map gives "mentor"
	 * first), each showing its current level: the newest progress of anna's own, with the level
	 * count only for several levels. The custom item opens its info.
	 */
	@Test
	public void ownListShowsGroupsInOrderAndOpensInfo()
	{
		AppHost.launch(server, "AchievementListActor", "{}", "anna", "secret");
		assertEquals(OWN_LIST, AppHost.texts());

		AppHost.tap(AppHost.findByText("Hackathon"));
		assertTrue(AppHost.texts().containsAll(Arrays.asList("Spring 2024\nReceived", "Close")));
	}

	/**
	 * Another user sees only groups with a reached level, at the last reached one, with the level
	 * count beside the title; taps open nothing. An unparsable userId means the signed-in user.
	 */
	@Test
	public void otherUserSeesOnlyReachedGroups()
	{
		AppHost.launch(server, "AchievementListActor", "{\"userId\":1}", "boris", "secret");
		assertEquals(Arrays.asList("Hackathon", "Spring 2024", "Reader II", "Level 2/3", "Read 5", "Achievements"), AppHost.texts());
		AppHost.tap(AppHost.findByText("Hackathon"));
		assertFalse(AppHost.texts().contains("Close"));

		AppHost.launch(server, "AchievementListActor", "{\"userId\":\"anna\"}", "anna", "secret");
		assertEquals(OWN_LIST, AppHost.texts().subList(AppHost.texts().size() - OWN_LIST.size(), AppHost.texts().size()));
	}

	@Test
	public void expandShowsLevelsWithInfoAndCollapseHidesThem()
	{
		AppHost.launch(server, "AchievementListActor", "{}", "anna", "secret");
		AppHost.tap(AppHost.findByText("Show levels"));
		assertEquals(Arrays.asList("Hide levels", "Reader I", "Reader II", "Reader III"), AppHost.texts().subList(6, 10));

		AppHost.tap(((View) AppHost.findByText("Reader II").getParent()).findViewById(R.id.image_achievement_level_info));
		assertTrue(AppHost.texts().containsAll(Arrays.asList("Reader II", "Read 5\n5 of 5\nReceived")));
		AppHost.tap(AppHost.findByText("Close"));

		AppHost.tap(AppHost.findByText("Hide levels"));
		assertEquals(OWN_LIST, AppHost.texts());
	}
}
