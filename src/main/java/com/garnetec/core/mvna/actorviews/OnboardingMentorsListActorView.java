/*
 * Mentors' list view, identical to the apprentices' list view.
 */
package com.garnetec.core.mvna.actorviews;

public class OnboardingMentorsListActorView extends OnboardingApprenticesListActorView{
}
