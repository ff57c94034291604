package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestState;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestType;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;

/**
 * A mentor's apprentices: the other people of the user's accepted mentoring requests on the
 * mentor's side. Its view offers to add one (the select screen of the side) and to see the
 * mentoring requests. OnboardingMentorsListActor is the apprentice's list of mentors.
 */
public class OnboardingApprenticesListActor extends OnboardingApprenticesRequestsActor
{
	@Override
	protected MentoringRequestState getRequestState()
	{
		return MentoringRequestState.accepted;
	}

	public void navigateToSelect()
	{
		navigateTo(getSendedRequestType() == MentoringRequestType.mentor ? OnboardingApprenticeSelectActor.class : OnboardingMentorSelectActor.class);
	}

	public void navigateToRequests()
	{
		navigateTo(getSendedRequestType() == MentoringRequestType.mentor ? OnboardingApprenticesRequestsActor.class : OnboardingMentorsRequestsActor.class);
	}

	private void navigateTo(Class<? extends BaseNavigationActor> actorClass)
	{
		ActorConfiguration configuration = new ActorConfiguration();
		configuration.setName(actorClass.getSimpleName());
		getNavigationController().navigateTo(NavigationActorUtils.getNavigationActor(configuration));
	}
}
