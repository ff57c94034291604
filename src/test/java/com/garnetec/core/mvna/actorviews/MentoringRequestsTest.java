/*
 * Runs both sides' mentoring requests actors from MainActivity on the people data. Each test
 * starts its own server through startServer, which splices a failures array into the data file;
 * ApprenticesAndMentorsListTest reuses startServer and launch. The tests check section order and
 * sorting, and that accept, decline and withdraw change the status on the server and drop the row.
 * They also check that emptied sections lose their titles, and how a refresh or a first load
 * behaves when the requests query fails.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The mentoring requests of both sides, run from MainActivity against the stub server
 * with src/test/resources/people/people.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MentoringRequestsTest
{
	/**
	 * Section titles of the apprentice side and its toolbar title, as they appear in the shown
	 * texts.
	 */
	private static final String RECEIVED = "Asking you to be their mentor";
	private static final String SENT = "Your requests to apprentices";
	private static final String TOOLBAR = "Apprentice requests";

	private StubServer server;

	/**
	 * The test people and their requests; failures as the data file's "failures" array.
	 */
	static StubServer startServer(String failures) throws Exception
	{
		String data = new String(Files.readAllBytes(Paths.get("src/test/resources/people/people.json")));
		// substring(1) drops the file's opening brace, so startServer("[]") gives {"failures":[],
		// followed by the rest of the file's object.
		return StubServer.start("{\"failures\":" + failures + "," + data.substring(1), 0);
	}

	static Activity launch(StubServer server, String actor, String login)
	{
		return AppHost.launch(server, actor, "{}", login, "secret");
	}

	static String status(String requestId)
	{
		// Read back from the server, so it shows what the taps stored.
		return CollectionManager.getItem(OnboardingMentoringRequestItem.class, "mentoringRequests", requestId, true).getStatus();
	}

	/**
	 * The shown texts but the rows' buttons.
	 */
	private static List<String> shownTexts()
	{
		List<String> texts = AppHost.texts();
		// Removes every copy of each button text, leaving names and titles.
		texts.removeAll(Arrays.asList("Accept", "Decline", "Withdraw"));
		return texts;
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void apprenticeSideSortsBothSectionsAndAcceptOrDeclineRemovesTheRow() throws Exception
	{
		server = startServer("[]");
		Activity activity = launch(server, "OnboardingApprenticesRequestsActor", "anna");
		assertEquals(Arrays.asList(RECEIVED, "Zoe Adams", "Liam Young", SENT, "Emil Fischer", "Nora Voss", TOOLBAR), shownTexts());
		// One accept and one decline empty the received section, which then loses its title.
		AppHost.perform(activity, "tap:Accept");
		AppHost.perform(activity, "tap:Decline");
		assertEquals(Arrays.asList(SENT, "Emil Fischer", "Nora Voss", TOOLBAR), shownTexts());
		assertEquals("accepted", status("2"));
		assertEquals("declined", status("1"));
	}

	@Test
	public void mentorSideCountsTheTraineeRequestsAsSent() throws Exception
	{
		server = startServer("[]");
		// emil's trainee requests show under the sent section on the mentor side.
		Activity activity = launch(server, "OnboardingMentorsRequestsActor", "emil");
		assertEquals(Arrays.asList("Offering to be your mentor", "Anna Berg", "Paul Weber", "Your requests to mentors", "Ines Hahn", "Mentor requests"), shownTexts());
		AppHost.perform(activity, "tap:Accept");
		assertEquals("accepted", status("5"));
		assertEquals(Arrays.asList("Offering to be your mentor", "Paul Weber", "Your requests to mentors", "Ines Hahn", "Mentor requests"), shownTexts());
	}

	@Test
	public void sortsByLastThenFirstNameIgnoringCaseWithMissingNamesLast() throws Exception
	{
		server = startServer("[]");
		launch(server, "OnboardingApprenticesRequestsActor", "sam");
		// The three Adams rows tie on last name once case is ignored; A comes before b by first
		// name, and adams, with no first name, follows them.
		assertEquals(Arrays.asList(RECEIVED, "A ADAMS", "b adams", "adams", "ann Baker", "Zed", TOOLBAR), shownTexts());
	}

	@Test
	public void anEmptiedSectionLosesItsTitleAndAnEmptiedListShowsThePlaceholder() throws Exception
	{
		server = startServer("[]");
		Activity activity = launch(server, "OnboardingApprenticesRequestsActor", "boris");
		// Withdrawing the only sent request empties that section and removes its title.
		AppHost.perform(activity, "tap:Withdraw");
		assertEquals("declined", status("16"));
		assertEquals(Arrays.asList(RECEIVED, "Nora Voss", TOOLBAR), shownTexts());
		AppHost.perform(activity, "tap:Decline");
		// Declining the last received request leaves only the placeholder.
		assertEquals(Arrays.asList("No mentoring requests", "Requests from apprentices and the ones you send show here.", TOOLBAR), shownTexts());
	}

	/**
	 * Pull to refresh as the list's listener runs it.
	 */
	private static void refresh(Activity activity)
	{
		((SwipeRefreshLayout) AppHost.findById("swipe_refresh_catalog")).setRefreshing(true);
		((OnboardingApprenticesRequestsActor) ((BaseActorView<?>) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)).getNavigationActor()).loadItems(true);
		// Lets the reload started above finish before the caller checks the rows.
		AppHost.settle();
	}

	private static void send(RestServiceRequest request)
	{
		request.execute(AuthenticationManager.getInstance().getSession());
	}

	@Test
	public void aRefreshKeepsTheRowsOnAnErrorAndReplacesThemOtherwise() throws Exception
	{
		server = startServer("[]");
		Activity activity = launch(server, "OnboardingApprenticesRequestsActor", "anna");
		List<String> shown = Arrays.asList(RECEIVED, "Zoe Adams", "Liam Young", SENT, "Emil Fischer", "Nora Voss", TOOLBAR);
		// Adds one 500 answer for the next requests query while the app runs, so this refresh
		// fails and the rows stay.
		send(new RestServiceRequest("POST", "/api/test/failures").setJsonBody("{\"method\":\"POST\",\"pathPrefix\":\"/api/collections/mentoringRequests/query\",\"count\":1,\"status\":500}"));
		refresh(activity);
		assertEquals(shown, shownTexts());

		// The author has no profile to load: the row sorts last, with no name.
		send(GarnetecServiceClient.createCollectionObjectRequest("mentoringRequests", "{\"type\":\"trainee\",\"status\":\"pending\",\"userId\":1,\"authorId\":99}"));
		refresh(activity);
		assertEquals(shown, shownTexts());
		// The new row adds no name text, so only its third Accept button shows it is there.
		assertEquals(3, Collections.frequency(AppHost.texts(), "Accept"));

		// Declines these requests directly on the server; the refresh then shows the placeholder.
		for (String id : Arrays.asList("1", "2", "3", "5", "17"))
		{
			send(GarnetecServiceClient.updateCollectionObjectRequest("mentoringRequests", id, "{\"status\":\"declined\"}"));
		}
		refresh(activity);
		assertEquals(Arrays.asList("No mentoring requests", "Requests from apprentices and the ones you send show here.", TOOLBAR), shownTexts());
	}

	@Test
	public void aLoadErrorShowsTheNetworkPlaceholderWhoseRetryLoadsAgain() throws Exception
	{
		// The first requests query fails: the network placeholder and Retry show instead of rows,
		// and Retry loads dora's list, which is empty.
		server = startServer("[{\"method\":\"POST\",\"pathPrefix\":\"/api/collections/mentoringRequests/query\",\"count\":1,\"status\":500}]");
		Activity activity = launch(server, "OnboardingApprenticesRequestsActor", "dora");
		assertEquals(Arrays.asList("The server could not be reached.", "Retry", TOOLBAR), AppHost.texts());
		AppHost.perform(activity, "tap:Retry");
		assertEquals(Arrays.asList("No mentoring requests", "Requests from apprentices and the ones you send show here.", TOOLBAR), AppHost.texts());
	}
}
