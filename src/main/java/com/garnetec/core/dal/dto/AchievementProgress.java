package com.garnetec.core.dal.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A user's progress on an achievement, an item of the achievement progresses collection. A custom
 * progress has no achievement and carries its own title, subtitle and image.
 */
public class AchievementProgress
{
	public static final String OWNER_IDS_FIELD = "ownerIds";
	public static final String CREATED_AT_FIELD = "createdAt";

	@Getter
	@Setter
	private String achievementId;
	@Getter
	private boolean reached;
	@Getter
	private Integer amount;
	private String achievementTitle;
	private String achievementSubtitle;
	@Getter
	private String achievementImageFileId;
	// Joined by the actor from the achievements collection, not read from the server.
	@Getter
	@Setter
	private transient Achievement achievement;

	public String getAchievementTitle()
	{
		return achievement != null ? achievement.getTitle() : achievementTitle;
	}

	public String getAchievementSubtitle()
	{
		return achievement != null ? achievement.getSubtitle() : achievementSubtitle;
	}
}
