package com.garnetec.core.dal.dto;

import lombok.Getter;

/**
 * One level of an achievement type, an item of the achievements collection. The levels of a type
 * are told apart by their goal.
 */
@Getter
public class Achievement
{
	private String id;
	private String type;
	private String title;
	private String subtitle;
	private Integer orderIndex;
	private int goal;
	private String iconFileId;
	private String disabledIconFileId;
}
