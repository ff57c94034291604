package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestType;

/**
 * An apprentice's mentors, with the buttons to choose a mentor and to see the mentoring requests.
 */
public class OnboardingMentorsListActor extends OnboardingApprenticesListActor
{
	@Override
	public MentoringRequestType getSendedRequestType()
	{
		return MentoringRequestType.trainee;
	}
}
