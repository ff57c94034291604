package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * An onboarding or custom course plan with its trainees.
 */
public class OnboardingTaskListActor extends BaseNavigationActor
{
	public enum CourseTypes
	{
		onboarding,
		custom
	}
}
