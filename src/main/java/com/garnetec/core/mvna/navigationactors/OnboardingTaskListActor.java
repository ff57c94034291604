package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.OnboardingPlanItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * An onboarding or custom course plan (params planId, type) with its trainees: loads the plan and
 * its people, opens the apprentice select screen to add one, and takes one off the plan.
 */
public class OnboardingTaskListActor extends BaseNavigationActor
{
	private final static String JSON_PLAN_ID_KEY = "planId";

	public enum CourseTypes
	{
		onboarding,
		custom
	}

	private String planId;
	private OnboardingPlanItem plan;

	private ExecuteWithParamsOnViewClosure<OnboardingPlanItem, List<UserProfileItem>> onPlanLoadedClosure;
	private ExecuteWithParamOnViewClosure<UserProfileItem> onTraineeAddedClosure;
	private ExecuteWithParamOnViewClosure<UserProfileItem> onTraineeRemovedClosure;

	@Override
	protected boolean initParams()
	{
		super.initParams();
		planId = jsonDictionary.get(JSON_PLAN_ID_KEY);
		return planId != null;
	}

	/**
	 * Reads the plan and the profiles of its people (and the signed-in user's, which the trainee
	 * list reads on the UI thread and puts first itself when it is an onboarding user, so it is
	 * not handed on among the people then); a plan that can't be read is given as null.
	 */
	public void loadPlan()
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				setIsLoadingData(true);
				plan = CollectionManager.getItem(OnboardingPlanItem.class, GarnetecServiceClient.COURSE_PLANS_COLLECTION, planId, true);
				UserProfileItem currentUser = UserProfileManager.getInstance().getCurrentUserProfile();
				List<Integer> userIds = plan == null ? null : new ArrayList<>(plan.getUserIds());
				if (userIds != null && currentUser != null && currentUser.isOnboardingUser())
				{
					userIds.remove(currentUser.getUserId());
				}
				List<UserProfileItem> people = userIds == null ? null : UserProfileManager.getInstance().getUserProfiles(userIds.toArray(new Integer[0]));
				setIsLoadingData(false);
				if (onPlanLoadedClosure != null)
				{
					onPlanLoadedClosure.execute(plan, people);
				}
			}
		});
	}

	public void openApprenticeSelect()
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				ActorConfiguration config = new ActorConfiguration();
				config.setName(OnboardingApprenticeSelectActor.class.getSimpleName());
				OnboardingApprenticeSelectActor selectActor = (OnboardingApprenticeSelectActor) NavigationActorUtils.getNavigationActor(config);
				selectActor.setOnUserSelectedClosure(new ExecuteWithParamOnViewClosure<UserProfileItem>()
				{
					@Override
					public void execute(@Nullable UserProfileItem userProfileItem)
					{
						addTrainee(userProfileItem);
					}
				});
				getNavigationController().navigateTo(selectActor);
			}
		});
	}

	public void addTrainee(final UserProfileItem userProfileItem)
	{
		changeTrainees(userProfileItem, true);
	}

	public void removeTrainee(final UserProfileItem userProfileItem)
	{
		changeTrainees(userProfileItem, false);
	}

	/**
	 * Adds the person to the plan's people or takes them off, saves the plan and tells the view;
	 * nothing happens when the plan already is so or the server refuses the change.
	 */
	private void changeTrainees(final UserProfileItem userProfileItem, final boolean add)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				if (plan == null || plan.getUserIds().contains(userProfileItem.getUserId()) == add)
				{
					return;
				}
				List<Integer> userIds = new ArrayList<>(plan.getUserIds());
				if (add)
				{
					userIds.add(userProfileItem.getUserId());
				}
				else
				{
					userIds.remove(userProfileItem.getUserId());
				}
				JsonObject body = new JsonObject();
				body.add("userIds", new Gson().toJsonTree(userIds));
				if (!GarnetecServiceClient.updateCollectionObjectRequest(GarnetecServiceClient.COURSE_PLANS_COLLECTION, planId, body.toString())
						.execute(AuthenticationManager.getInstance().getSession()).getSuccess())
				{
					return;
				}
				plan.getUserIds().clear();
				plan.getUserIds().addAll(userIds);
				ExecuteWithParamOnViewClosure<UserProfileItem> closure = add ? onTraineeAddedClosure : onTraineeRemovedClosure;
				if (closure != null)
				{
					closure.execute(userProfileItem);
				}
			}
		});
	}

	public void setOnPlanLoadedClosure(ExecuteWithParamsOnViewClosure<OnboardingPlanItem, List<UserProfileItem>> closure)
	{
		onPlanLoadedClosure = closure;
	}

	public void setOnTraineeAddedClosure(ExecuteWithParamOnViewClosure<UserProfileItem> closure)
	{
		onTraineeAddedClosure = closure;
	}

	public void setOnTraineeRemovedClosure(ExecuteWithParamOnViewClosure<UserProfileItem> closure)
	{
		onTraineeRemovedClosure = closure;
	}
}
