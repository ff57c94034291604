/*
 * Opens OnboardingTaskListActor for a custom plan and checks its trainee rows against the plan's
 * userIds on the server. People are taken off, added through the select screen, or added directly
 * with addTrainee. open registers an observer on the trainee adapter after the first load, so
 * events holds only later insertions and removals, written as + or - with the start position. Each
 * test compares that list at its end.
 */
package com.garnetec.core.courses;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.OnboardingPlanItem;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTaskListTest
{
	private StubServer server;
	/**
	 * Starts empty for each test, as JUnit makes a new instance per test.
	 */
	private final List<String> events = new ArrayList<>();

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
	 * Opens the plan as the user and records where its trainee list tells the RecyclerView that
	 * rows came or went.
	 */
	private OnboardingTaskListActor open(String login, String planId)
	{
		FragmentActivity activity = (FragmentActivity) AppHost.launch(server, "OnboardingTaskListActor", "{\"planId\":\"" + planId + "\",\"type\":\"custom\"}", login, "secret");
		// Works for one-digit ids only: planId 1 waits for Course 01.
		CourseListTest.waitFor(() -> AppHost.texts().contains("Course 0" + planId));
		((RecyclerView) AppHost.findById("recycler_trainees")).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
		{
			@Override
			public void onItemRangeInserted(int positionStart, int itemCount)
			{
				// Only the start position is kept; the item count is dropped.
				events.add("+" + positionStart);
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount)
			{
				events.add("-" + positionStart);
			}
		});
		return (OnboardingTaskListActor) ((BaseActorView<?>) activity.getSupportFragmentManager().getFragments().get(0)).getNavigationActor();
	}

	@Test
	public void planShowsItsTraineesTakesOneOffAndAddsOne()
	{
		// Anna, an onboarding user, is among the plan's people: her "Me" row shows once.
		open("anna", "1");
		assertEquals(List.of("Add trainee", "Me", "Carla Moreno", "Dan Olsen", "Course 01"), AppHost.texts());
		// The second child of a person's row removes that person.
		AppHost.tap(((ViewGroup) AppHost.findByText("Carla Moreno").getParent()).getChildAt(1));
		CourseListTest.waitFor(() -> !AppHost.texts().contains("Carla Moreno"));
		assertEquals(List.of(1, 4), CollectionManager.getItem(OnboardingPlanItem.class, "coursePlans", "1", true).getUserIds());
		// The add button opens the apprentice select screen; the chosen person joins the plan.
		AppHost.tap(AppHost.findByText("Add trainee"));
		CourseListTest.waitFor(() -> AppHost.findByText("Eva Lind") != null);
		AppHost.tap(AppHost.findByText("Eva Lind"));
		CourseListTest.waitFor(() -> AppHost.findByText("Yes") != null);
		AppHost.tap(AppHost.findByText("Yes"));
		List<String> expected = List.of("Add trainee", "Me", "Eva Lind", "Dan Olsen", "Course 01");
		CourseListTest.waitFor(() -> AppHost.texts().equals(expected));
		assertEquals(expected, AppHost.texts());
		// The server appends Eva's id, while the list shows her where Carla was.
		assertEquals(List.of(1, 4, 5), CollectionManager.getItem(OnboardingPlanItem.class, "coursePlans", "1", true).getUserIds());
		// Removing the "Me" row takes the user off the plan.
		AppHost.tap(((ViewGroup) AppHost.findByText("Me").getParent()).getChildAt(1));
		CourseListTest.waitFor(() -> !AppHost.texts().contains("Me"));
		assertEquals(List.of("Add trainee", "Eva Lind", "Dan Olsen", "Course 01"), AppHost.texts());
		assertEquals(List.of(4, 5), CollectionManager.getItem(OnboardingPlanItem.class, "coursePlans", "1", true).getUserIds());
		// With Add trainee at position 0 and Me at 1: Carla leaves position 2, Eva fills it, then
		// Me leaves position 1.
		assertEquals(List.of("-2", "+2", "-1"), events);
	}

	@Test
	public void noMeRowForOtherUsersAndAnAddedTraineeFollowsTheButton()
	{
		// boris opens plan 3 and adds user 4 through the actor, without the select screen.
		open("boris", "3").addTrainee(UserProfileManager.getInstance().getUserProfile(4));
		CourseListTest.waitFor(() -> AppHost.texts().contains("Dan Olsen"));
		assertEquals(List.of("Add trainee", "Dan Olsen", "Course 03"), AppHost.texts());
		// The new row goes right after the add button, at position 1, because no Me row sits
		// there.
		assertEquals(List.of("+1"), events);
	}
}
