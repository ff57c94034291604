/*
 * Opens and backs a person's contact page. navigate packs the profile's user id into the JSON
 * params of an actor configuration, initParams reads it back into userId, and getUserProfile loads
 * the profile for that id.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.JsonObject;

/**
 * A person's contact page (param userId).
 */
public class ContactsPageActor extends BaseNavigationActor
{
	private final static String TAG = ContactsPageActor.class.getSimpleName();
	public static final String JSON_USER_ID_KEY = "userId";

	private Integer userId;

	/**
	 * Opens the page of the profile's user; nothing happens for a missing profile.
	 */
	public static void navigate(NavigationController navigationController, UserProfileItem userProfileItem)
	{
		if (navigationController == null || userProfileItem == null || userProfileItem.getUserId() == null)
		{
			return;
		}
		JsonObject params = new JsonObject();
		// initParams reads this key back and parses it with Integer.valueOf.
		params.addProperty(JSON_USER_ID_KEY, userProfileItem.getUserId());
		ActorConfiguration configuration = new ActorConfiguration();
		// The configuration is named by this class's simple name, as the other actors here do
		// before calling NavigationActorUtils.
		configuration.setName(ContactsPageActor.class.getSimpleName());
		configuration.setParamsString(params.toString());
		navigationController.navigateTo(NavigationActorUtils.getNavigationActor(configuration));
	}

	@Override
	protected boolean initParams()
	{
		try
		{
			// A non-numeric value throws here, so the catch logs it and userId stays null, which
			// makes initParams return false.
			userId = Integer.valueOf(jsonDictionary.get(JSON_USER_ID_KEY));
		}
		catch (Exception e)
		{
			GarnetecLogger.logError(TAG, e);
		}
		return userId != null;
	}

	/**
	 * The profile, read from the server when not cached; call it off the UI thread.
	 */
	public UserProfileItem getUserProfile()
	{
		return UserProfileManager.getInstance().getUserProfile(userId);
	}
}
