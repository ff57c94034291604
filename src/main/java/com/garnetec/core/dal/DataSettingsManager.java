package com.garnetec.core.dal;

/**
 * Names of the server collections (data sources) the app reads.
 */
public class DataSettingsManager
{
	public static String DEFAULT_DS_ACHIEVEMENT_PROGRESS_NAME = "achievementProgresses";
	public static String DEFAULT_DS_ACHIEVEMENT_NAME = "achievements";
	public static String DEFAULT_DS_USER_PROFILES_NAME = "userProfiles";
}
