/*
 * Runs CourseListActor through AppHost against a stub server loaded with the course plans file. It
 * covers paging, opening a plan and coming back, a failed first load with its retry, order params,
 * and an empty collection that a reload fills. Helpers read state from the app itself: titles from
 * the catalog adapter, the actor from the activity's first fragment, and a subtitle's visibility
 * from its row. Loads finish asynchronously, so each step waits with waitFor, which
 * OnboardingTaskListTest also uses.
 */
package com.garnetec.core.courses;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.CourseListActor;
import com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest
{
	private StubServer server;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("src/test/resources/courses/plans.json", 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	/**
	 * Lets the app run until the condition holds (loads may take a while on a busy machine).
	 */
	static void waitFor(BooleanSupplier done)
	{
		// At most 20 settle rounds; if the condition never holds it returns quietly, and the
		// asserts that follow report the actual values.
		for (int i = 0; i < 20 && !done.getAsBoolean(); i++)
		{
			AppHost.settle();
		}
	}

	private static Activity open(StubServer server, String order)
	{
		// order is spliced in after the title, so it is empty or starts with a comma:
		// ,"order":"oops" makes {"title":"Courses","order":"oops"}.
		Activity activity = AppHost.launch(server, "CourseListActor", "{\"title\":\"Courses\"" + order + "}", "anna", "secret");
		// Done once the title shows and the loading frame is gone.
		waitFor(() -> AppHost.texts().contains("Courses") && AppHost.findById("frame_catalog_loading") == null);
		return activity;
	}

	private static List<String> titles()
	{
		List<String> titles = new ArrayList<>();
		// Reads the rows from the adapter's item list rather than from laid-out views.
		for (BaseCatalogListItem item : ((BaseCatalogRecyclerAdapter) ((RecyclerView) AppHost.findById("recycler_catalog")).getAdapter()).getItems())
		{
			titles.add(((CoursePlanInfo) item.getItem()).getTitle());
		}
		return titles;
	}

	private static CourseListActor actor(Activity activity)
	{
		// The first fragment is the actor's view, and its navigation actor is the CourseListActor.
		return (CourseListActor) ((BaseActorView<?>) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)).getNavigationActor();
	}

	private static int subtitleVisibility(String title)
	{
		// The subtitle is the second child of the title's parent.
		return ((ViewGroup) AppHost.findByText(title).getParent()).getChildAt(1).getVisibility();
	}

	@Test
	public void listsCustomPlansPageByPageAndOpensOne()
	{
		Activity activity = open(server, "");
		// A first page holds 20 plans, and more remain.
		assertEquals(20, titles().size());
		assertFalse(actor(activity).isAllItemsLoaded());
		assertEquals("Course 01", titles().get(0));
		assertTrue(AppHost.texts().containsAll(List.of("Courses", "Module 1", "2 stages", "Started on Mar 1, 2024")));
		// Null and empty subtitles are hidden.
		assertEquals(View.VISIBLE, subtitleVisibility("Course 01"));
		assertEquals(View.GONE, subtitleVisibility("Course 02"));
		assertEquals(View.GONE, subtitleVisibility("Course 03"));

		// Scrolling the catalog asks for the next page.
		AppHost.perform(activity, "scroll:recycler_catalog");
		waitFor(() -> titles().size() == 25);
		// The short page of 5 ends loading; the other type's plans never come.
		assertEquals(25, titles().size());
		assertEquals("Course 25", titles().get(24));
		assertTrue(actor(activity).isAllItemsLoaded());

		// Taken on the list screen before navigating, so it can be checked again while the plan is
		// shown and after back.
		View loading = activity.findViewById(R.id.frame_catalog_loading);
		AppHost.perform(activity, "tap:Course 20");
		waitFor(() -> AppHost.texts().contains("Carla Moreno"));
		assertEquals(List.of("Add trainee", "Me", "Carla Moreno", "Course 20"), AppHost.texts());
		assertEquals(View.VISIBLE, loading.getVisibility());
		AppHost.perform(activity, "back");
		assertEquals(View.GONE, loading.getVisibility());
		assertTrue(AppHost.texts().contains("Courses"));
	}

	@Test
	public void aServerErrorWaitsForTheRetryDialogWhoseRetryLoadsThePlans() throws Exception
	{
		server.stop();
		String data = new String(Files.readAllBytes(Paths.get("src/test/resources/courses/plans.json")));
		// One POST to the coursePlans query answers 500; substring(1) drops the data file's
		// opening brace, so the failures key joins its object.
		server = StubServer.start("{\"failures\":[{\"method\":\"POST\",\"pathPrefix\":\"/api/collections/coursePlans/query\",\"count\":1,\"status\":500}]," + data.substring(1), 0);
		Activity activity = AppHost.launch(server, "CourseListActor", "{\"title\":\"Courses\"}", "anna", "secret");
		waitFor(() -> AppHost.findByText("Retry") != null);
		// While the retry dialog waits, the empty placeholder is not shown.
		assertFalse(AppHost.texts().contains("No courses yet"));
		AppHost.perform(activity, "tap:Retry");
		waitFor(() -> titles().size() == 20);
		assertEquals(20, titles().size());
		assertFalse(actor(activity).isAllItemsLoaded());
	}

	@Test
	public void unparsableOrderFallsBackToTheDefault()
	{
		// The array form is read and puts Course 25 first; the plain string in the next call
		// cannot be read and leaves the default order seen in the first test.
		open(server, ",\"order\":[{\"title\":false}]");
		assertEquals("Course 25", titles().get(0));
		open(server, ",\"order\":\"oops\"");
		assertEquals(List.of("Course 01", "Course 02"), titles().subList(0, 2));
	}

	@Test
	public void noPlansShowsTheEmptyPlaceholderUntilAReloadBringsSome() throws Exception
	{
		// A server holding only the user, so the plan collection is empty.
		StubServer empty = StubServer.start("{\"users\":[{\"login\":\"anna\",\"password\":\"secret\",\"userId\":1}]}", 0);
		try
		{
			CourseListActor actor = actor(open(empty, ""));
			assertTrue(AppHost.texts().contains("No courses yet"));
			assertTrue(actor.isActorCollectionDataNotLoaded());
			// Creates a plan directly through the service client with the signed-in session, then
			// reloads the actor so it picks the plan up.
			GarnetecServiceClient.createCollectionObjectRequest("coursePlans", "{\"type\":\"custom\",\"title\":\"New course\"}").execute(AuthenticationManager.getInstance().getSession());
			actor.loadCourses(true);
			waitFor(() -> titles().size() == 1);
			assertEquals(List.of("New course"), titles());
			assertFalse(actor.isActorCollectionDataNotLoaded());
		}
		finally
		{
			// Stopped here because the @After method stops only the file-backed server.
			empty.stop();
		}
	}
}
