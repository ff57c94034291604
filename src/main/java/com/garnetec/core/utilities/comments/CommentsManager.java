package com.garnetec.core.utilities.comments;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

/**
 * Says where comments are shown: on the items of the collections the configuration lists under
 * "commentsCollections", unless an item has its comments disabled.
 */
public class CommentsManager
{
	public static final String COMMENTS_COLLECTIONS_KEY = "commentsCollections";

	private static CommentsManager instance;

	public static synchronized CommentsManager getInstance()
	{
		if (instance == null)
		{
			instance = new CommentsManager();
		}
		return instance;
	}

	public boolean isEnabledForCollectionAndItem(String collectionName, NewsCatalogItem item)
	{
		JsonArray collections = AppConfigurationManager.getInstance().getCurrentConfiguration().getAsJsonArray(COMMENTS_COLLECTIONS_KEY);
		return item != null && !item.isCommentsDisabled() && collections != null && collections.contains(new JsonPrimitive(collectionName));
	}
}
