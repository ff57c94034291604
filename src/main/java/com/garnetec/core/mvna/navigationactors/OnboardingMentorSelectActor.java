package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestType;

/**
 * The mentors an apprentice can choose; choosing one sends them a trainee request.
 */
public class OnboardingMentorSelectActor extends OnboardingApprenticeSelectActor
{
	@Override
	protected MentoringRequestType getSendedRequestType()
	{
		return MentoringRequestType.trainee;
	}

	@Override
	protected String getCandidateField()
	{
		return "mentor";
	}
}
