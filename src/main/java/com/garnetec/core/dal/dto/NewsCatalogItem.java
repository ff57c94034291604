package com.garnetec.core.dal.dto;

import com.garnetec.core.utilities.DateUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * A news item of a news collection: its title, publication date and HTML text, with the signed-in
 * user's like and favourite state that the server computes for it.
 */
public class NewsCatalogItem
{
	private String id;
	private String collectionName;
	private String title;
	private String publishedAt;
	private String text;
	private boolean isLiked;
	private int likesCount;
	private boolean isFavorite;
	private boolean commentsDisabled;

	public String getId()
	{
		return id;
	}

	public String getCollectionName()
	{
		return collectionName;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * The publication date in the device's medium date format; null when unknown.
	 */
	public String getFormattedPublishedAt()
	{
		Date date = DateUtils.parseDate(publishedAt);
		return date == null ? null : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
	}

	public String getText()
	{
		return text;
	}

	public boolean isLiked()
	{
		return isLiked;
	}

	public void setIsLiked(boolean isLiked)
	{
		this.isLiked = isLiked;
	}

	public int getLikesCount()
	{
		return likesCount;
	}

	public void setLikesCount(int likesCount)
	{
		this.likesCount = likesCount;
	}

	public boolean isFavorite()
	{
		return isFavorite;
	}

	public void setIsFavorite(boolean isFavorite)
	{
		this.isFavorite = isFavorite;
	}

	public boolean isCommentsDisabled()
	{
		return commentsDisabled;
	}
}
