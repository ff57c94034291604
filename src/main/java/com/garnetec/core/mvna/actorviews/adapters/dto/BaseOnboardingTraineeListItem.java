package com.garnetec.core.mvna.actorviews.adapters.dto;

/**
 * A row of the onboarding trainee list: the add-trainee button or a trainee.
 */
public class BaseOnboardingTraineeListItem
{
}
