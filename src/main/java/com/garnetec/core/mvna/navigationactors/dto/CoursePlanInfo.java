package com.garnetec.core.mvna.navigationactors.dto;

import com.garnetec.core.mvna.navigationactors.CourseListActor;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.util.Date;

/**
 * One course plan of the course list, as the server's course plans collection returns it.
 */
public class CoursePlanInfo
{
	@SerializedName("id")
	private String planId;
	private String title;
	private String subtitle;
	private int stageCount;
	private String startedAt;

	public String getPlanId()
	{
		return planId;
	}

	public String getTitle()
	{
		return title;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	/**
	 * The count with the stage word in its form for the number: 1 and 21 take the nominative,
	 * 2 to 4 (not 12 to 14) the genitive, the rest the plural.
	 */
	public String getFormattedStageCount()
	{
		String key;
		if (stageCount % 10 == 1 && stageCount % 100 != 11)
		{
			key = CourseListActor.LOCALIZATION_STAGE_NOMINATIVE;
		}
		else if (stageCount % 10 >= 2 && stageCount % 10 <= 4 && (stageCount % 100 < 12 || stageCount % 100 > 14))
		{
			key = CourseListActor.LOCALIZATION_STAGE_GENITIVE;
		}
		else
		{
			key = CourseListActor.LOCALIZATION_STAGE_PLURAL;
		}
		return stageCount + " " + LocalizationManager.getClassLocalizedString(CourseListActor.class, key);
	}

	/**
	 * "Started on" and the start date; null when the plan has no start date.
	 */
	public String getFormattedStartedAt()
	{
		Date date = DateUtils.parseDate(startedAt);
		return date == null ? null : LocalizationManager.getClassLocalizedString(CourseListActor.class, CourseListActor.LOCALIZATION_STARTED_ON)
				+ " " + DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
	}
}
