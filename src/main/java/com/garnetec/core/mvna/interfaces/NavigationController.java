package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * Shows actors' views: pushed on the navigation stack, or modally over it.
 */
public interface NavigationController
{
	void navigateTo(BaseNavigationActor navigationActor);

	/**
	 * Returns to the previous actor, which gets onNavigatedBackTo.
	 */
	void back();

	void presentModalActor(BaseNavigationActor navigationActor);
}
