package com.garnetec.core.configuration.dto;

import com.garnetec.core.dal.dto.SocialFeedPostItem;

/**
 * Kinds of server collections, each read into its item class.
 */
public enum CollectionType
{
	socialFeedPost(SocialFeedPostItem.class);

	private final Class<?> itemClass;

	CollectionType(Class<?> itemClass)
	{
		this.itemClass = itemClass;
	}

	public Class<?> getItemClass()
	{
		return itemClass;
	}
}
