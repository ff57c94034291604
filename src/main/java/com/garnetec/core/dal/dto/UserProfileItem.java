package com.garnetec.core.dal.dto;

/**
 * A person's profile, an item of the user profiles collection.
 */
public class UserProfileItem
{
	private String id;
	private Integer userId;
	private String firstName;
	private String lastName;
	private String workText;
	private String collectionName;
	private boolean onboardingUser;
	private boolean isFavorite;
	private boolean active;
	private String photoFileId;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public Integer getUserId()
	{
		return userId;
	}

	public void setUserId(Integer userId)
	{
		this.userId = userId;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	/**
	 * First and last name; a profile without names (one not loaded) shows its user id.
	 */
	public String getNameText()
	{
		String nameText = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
		return nameText.isEmpty() ? String.valueOf(userId) : nameText;
	}

	public String getWorkText()
	{
		return workText;
	}

	public String getCollectionName()
	{
		return collectionName;
	}

	public boolean isOnboardingUser()
	{
		return onboardingUser;
	}

	public boolean isFavorite()
	{
		return isFavorite;
	}

	public void setIsFavorite(boolean isFavorite)
	{
		this.isFavorite = isFavorite;
	}

	/**
	 * Whether the person uses the app (their activity indicator shows).
	 */
	public boolean isActive()
	{
		return active;
	}

	/**
	 * The file id of the person's photo; null when there is none.
	 */
	public String getPhotoFileId()
	{
		return photoFileId;
	}
}
