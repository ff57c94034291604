package com.garnetec.core.authentication;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * People's profiles by user id, read from the server's profiles collection and cached.
 */
public class UserProfileManager
{
	private static UserProfileManager instance;

	private final ConcurrentHashMap<Integer, UserProfileItem> profiles = new ConcurrentHashMap<>();

	public static synchronized UserProfileManager getInstance()
	{
		if (instance == null)
		{
			instance = new UserProfileManager();
		}
		return instance;
	}

	public UserProfileItem getUserProfileFromCache(Integer userId)
	{
		return userId == null ? null : profiles.get(userId);
	}

	/**
	 * The cached profile, or the one read from the server; null when there is none.
	 */
	public UserProfileItem getUserProfile(Integer userId)
	{
		if (userId != null && !profiles.containsKey(userId))
		{
			getUserProfiles(new Integer[] {userId});
		}
		return getUserProfileFromCache(userId);
	}

	/**
	 * Forgets the cached profiles, so they are read from the server again.
	 */
	public void clearCache()
	{
		profiles.clear();
	}

	public UserProfileItem getCurrentUserProfile()
	{
		return getUserProfile(AuthenticationManager.getInstance().getUserId());
	}

	/**
	 * The people whose first or last name contains the text (at most 10, by name); those found are
	 * cached. Call it off the UI thread.
	 */
	public List<UserProfileItem> searchUserProfiles(String text)
	{
		CollectionItems<UserProfileItem> found = CollectionManager.getItems(UserProfileItem.class, DataSettingsManager.DEFAULT_DS_USER_PROFILES_NAME,
				new OrderedQuery(new WhereQuery().like("firstName,lastName", text).take(10)).thenBy("firstName").thenBy("lastName"));
		List<UserProfileItem> result = found.getItems() != null ? found.getItems() : new ArrayList<UserProfileItem>();
		for (UserProfileItem profile : result)
		{
			profiles.put(profile.getUserId(), profile);
		}
		return result;
	}

	/**
	 * Reads the profiles not cached yet in one request; returns those found.
	 */
	public List<UserProfileItem> getUserProfiles(Integer[] userIds)
	{
		Set<Integer> missingIds = new LinkedHashSet<>();
		for (Integer userId : userIds)
		{
			if (userId != null && !profiles.containsKey(userId))
			{
				missingIds.add(userId);
			}
		}
		if (!missingIds.isEmpty())
		{
			CollectionItems<UserProfileItem> loaded = CollectionManager.getItems(UserProfileItem.class, DataSettingsManager.DEFAULT_DS_USER_PROFILES_NAME,
					new OrderedQuery(new WhereQuery().contains("userId", missingIds.toArray(new Integer[0]))));
			if (loaded.getItems() != null)
			{
				for (UserProfileItem profile : loaded.getItems())
				{
					profiles.put(profile.getUserId(), profile);
				}
			}
		}
		List<UserProfileItem> result = new ArrayList<>();
		for (Integer userId : userIds)
		{
			UserProfileItem profile = getUserProfileFromCache(userId);
			if (profile != null)
			{
				result.add(profile);
			}
		}
		return result;
	}
}
