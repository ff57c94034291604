package com.garnetec.core.dal.dto;

import com.garnetec.core.authentication.UserProfileManager;

/**
 * A comment on an object (objectId) of a collection (schemaId), an item of the comments
 * collection.
 */
public class CommentItem
{
	private String id;
	private Integer authorId;
	private String text;

	public String getId()
	{
		return id;
	}

	public Integer getAuthorId()
	{
		return authorId;
	}

	/**
	 * The author's name from the cached profiles; null when the profile is not cached.
	 */
	public String getAuthorName()
	{
		UserProfileItem author = UserProfileManager.getInstance().getUserProfileFromCache(authorId);
		return author == null ? null : author.getNameText();
	}

	public String getText()
	{
		return text;
	}
}
