/*
 * Shows one onboarding plan's trainees and keeps that list in step with the navigation actor.
 * onCreateView builds the list, registers three closures on the actor and only then asks it to
 * load the plan. The actor answers through those closures: the plan with its people, a trainee
 * added or a trainee removed. Each answer is applied on the UI thread, because the closures may be
 * called from another thread. Taps in the list come back through onAddTraineeClick and
 * onRemoveTraineeClick, which only forward to the actor. The closures are cleared again when the
 * view is destroyed.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.OnboardingPlanItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;

import java.util.List;

/**
 * A plan: its title in the toolbar and its trainee rows (OnboardingTraineeListAdapter), which call
 * back here when the add button or a trainee's remove icon is tapped.
 */
public class OnboardingTaskListActorView extends BaseActorView<OnboardingTaskListActor>
{
	/**
	 * Created in onCreateView; the closures use it, so they must not run before the view is built.
	 */
	private OnboardingTraineeListAdapter traineeListAdapter;
	private View loadingProgressFrame;
	/**
	 * Stays null until a non-null plan arrives, and a null title leaves the action bar title
	 * unchanged.
	 */
	private String planTitle;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View result = inflater.inflate(R.layout.fragment_onboarding_task_list_actor, container, false);
		RecyclerView recyclerView = result.findViewById(R.id.recycler_trainees);
		loadingProgressFrame = result.findViewById(R.id.frame_catalog_loading);
		traineeListAdapter = new OnboardingTraineeListAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(traineeListAdapter);

		// The closures are registered before loadPlan so that the actor has a place to deliver the
		// plan when loading ends.
		setNavigationActorClosures();
		loadingProgressFrame.setVisibility(View.VISIBLE);
		// The progress frame stays visible until the plan-loaded closure hides it, whether or not
		// a plan came back.
		navigationActor.loadPlan();
		return result;
	}

	public void onAddTraineeClick()
	{
		navigationActor.openApprenticeSelect();
	}

	public void onRemoveTraineeClick(OnboardingTraineeListAdapter.TraineeListItem traineeListItem)
	{
		// Only the trainee's profile goes to the actor; the row leaves the list when the actor
		// reports the removal through the trainee-removed closure.
		navigationActor.removeTrainee(traineeListItem.getUserProfileItem());
	}

	@Override
	protected String getToolbarTitle()
	{
		return planTitle;
	}

	@Override
	protected void setNavigationActorClosures()
	{
		navigationActor.setOnPlanLoadedClosure(new ExecuteWithParamsOnViewClosure<OnboardingPlanItem, List<UserProfileItem>>()
		{
			@Override
			public void execute(@Nullable final OnboardingPlanItem plan, @Nullable final List<UserProfileItem> people)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						loadingProgressFrame.setVisibility(View.GONE);
						// A null plan only hides the progress: the list stays empty and the title
						// is unchanged.
						if (plan != null)
						{
							planTitle = plan.getTitle();
							// setToolbarTitle reads planTitle back through getToolbarTitle, so
							// planTitle has to be set first; shown as a dialog, the view has no
							// action bar to title.
							setToolbarTitle();
							traineeListAdapter.setItems(people);
						}
					}
				});
			}
		});
		navigationActor.setOnTraineeAddedClosure(new ExecuteWithParamOnViewClosure<UserProfileItem>()
		{
			@Override
			public void execute(@Nullable final UserProfileItem userProfileItem)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						traineeListAdapter.addItem(userProfileItem);
					}
				});
			}
		});
		navigationActor.setOnTraineeRemovedClosure(new ExecuteWithParamOnViewClosure<UserProfileItem>()
		{
			@Override
			public void execute(@Nullable final UserProfileItem userProfileItem)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						traineeListAdapter.removeItem(userProfileItem);
					}
				});
			}
		});
	}

	@Override
	protected void removeNavigationActorClosures()
	{
		// Called by the base class in onDestroyView, so that the actor stops calling into a view
		// that no longer exists.
		navigationActor.setOnPlanLoadedClosure(null);
		navigationActor.setOnTraineeAddedClosure(null);
		navigationActor.setOnTraineeRemovedClosure(null);
	}
}
