package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestType;

/**
 * The apprentice's side of the mentoring requests: the trainee requests they sent (asking someone
 * to become their mentor) and the mentor requests addressed to them.
 */
public class OnboardingMentorsRequestsActor extends OnboardingApprenticesRequestsActor
{
	@Override
	public MentoringRequestType getSendedRequestType()
	{
		return MentoringRequestType.trainee;
	}
}
