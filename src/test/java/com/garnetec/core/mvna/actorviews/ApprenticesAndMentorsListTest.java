/*
 * Runs the apprentices and mentors list actors and the apprentice select screen from MainActivity
 * on the people data, with no failures injected. It checks the candidate lists, the confirmation
 * text on each side, and the pending requests the server holds afterwards. Servers come from
 * MentoringRequestsTest.startServer and activities from its launch, which signs in with the given
 * login.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.Activity;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The apprentices and mentors lists and choosing a person, run from MainActivity with the
 * people of MentoringRequestsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ApprenticesAndMentorsListTest
{
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		// The people data with an empty failures array.
		server = MentoringRequestsTest.startServer("[]");
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	private static List<String> requestsTo(int userId)
	{
		// Types of the pending mentoringRequests whose userId equals the given id, which the query
		// compares as a string.
		return Arrays.asList(CollectionManager.getItems(OnboardingMentoringRequestItem.class, "mentoringRequests",
				new OrderedQuery(new WhereQuery().equals("status", "pending").equals("userId", String.valueOf(userId)))).getItems().stream().map(OnboardingMentoringRequestItem::getType).toArray(String[]::new));
	}

	@Test
	public void aMentorAddsAnApprenticeWhoseMentorTheConfirmationNames()
	{
		Activity activity = MentoringRequestsTest.launch(server, "OnboardingApprenticesListActor", "anna");
		assertEquals(Arrays.asList("Your apprentices", "Boris Kern", "Add an apprentice", "Mentoring requests", "Apprentices"), AppHost.texts());
		AppHost.perform(activity, "tap:Add an apprentice");
		// The candidates, with the screen title last.
		assertEquals(Arrays.asList("Zoe Adams", "Emil Fischer", "Lena Roth", "Nora Voss", "Liam Young", "Choose an apprentice"), AppHost.texts());
		AppHost.perform(activity, "tap:Lena Roth");
		// On the mentor's side the confirmation names the apprentice's current mentor.
		assertTrue(AppHost.texts().contains("Lena Roth's mentor is Paul Weber. Send Lena Roth a request to become your apprentice?"));
		AppHost.perform(activity, "tap:Yes");
		AppHost.perform(activity, "tap:Mentoring requests");
		List<String> texts = AppHost.texts();
		// From the sent section's title up to, but not including, the last text: Lena's new
		// request sorts between Emil and Nora.
		assertEquals(Arrays.asList("Your requests to apprentices", "Emil Fischer", "Withdraw", "Lena Roth", "Withdraw", "Nora Voss", "Withdraw"),
				texts.subList(texts.indexOf("Your requests to apprentices"), texts.size() - 1));
	}

	@Test
	public void anApprenticeChoosesAMentorWithoutMentorInfo()
	{
		Activity activity = MentoringRequestsTest.launch(server, "OnboardingMentorsListActor", "emil");
		assertEquals(Arrays.asList("Your mentors", "Choose a mentor", "Mentoring requests", "Mentors"), AppHost.texts());
		AppHost.perform(activity, "tap:Choose a mentor");
		assertEquals(Arrays.asList("Anna Berg", "Ines Hahn", "Paul Weber", "Choose a mentor"), AppHost.texts());
		// Paul Weber's mentor is Ines Hahn: the mentor side does not say so.
		AppHost.perform(activity, "tap:Paul Weber");
		assertTrue(AppHost.texts().contains("Send Paul Weber a request to become your mentor?"));
		AppHost.perform(activity, "tap:Yes");
		// One pending request of type trainee now exists for userId 65.
		assertEquals(Arrays.asList("trainee"), requestsTo(65));
	}

	@Test
	public void withoutAMentorTheConfirmationOnlyAsksAndNoSendsNothing()
	{
		Activity activity = MentoringRequestsTest.launch(server, "OnboardingApprenticeSelectActor", "anna");
		AppHost.perform(activity, "tap:Zoe Adams");
		assertTrue(AppHost.texts().contains("Send Zoe Adams a request to become your apprentice?"));
		// No closes the dialog and leaves the list as it was.
		AppHost.perform(activity, "tap:No");
		assertEquals(Arrays.asList("Zoe Adams", "Emil Fischer", "Lena Roth", "Nora Voss", "Liam Young", "Choose an apprentice"), AppHost.texts());
		// Nothing was stored for userId 62.
		assertEquals(Arrays.asList(), requestsTo(62));
	}
}
