package com.garnetec.core.utilities;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class NavigationActorUtils
{
	private final static String TAG = NavigationActorUtils.class.getSimpleName();
	private static final String ACTORS_PACKAGE = "com.garnetec.core.mvna.navigationactors.";

	/**
	 * Creates the actor named by the configuration (a class of mvna.navigationactors) and
	 * initializes it with the params; null when there is no such actor.
	 */
	public static BaseNavigationActor getNavigationActor(ActorConfiguration configuration)
	{
		try
		{
			BaseNavigationActor actor = (BaseNavigationActor) Class.forName(ACTORS_PACKAGE + configuration.getName()).getDeclaredConstructor().newInstance();
			if (!actor.init(configuration.getParamsString()))
			{
				GarnetecLogger.logError(TAG, "Required parameters missing for " + configuration.getName());
			}
			return actor;
		}
		catch (ReflectiveOperationException | ClassCastException e)
		{
			GarnetecLogger.logError(TAG, e);
			return null;
		}
	}
}
