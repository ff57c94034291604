/*
 * Loads one user's achievements and progress records on a background thread, groups them by
 * achievement type and hands the sorted groups to the view through a closure. initParams fixes
 * which user is shown, and that user must be set before loadAchievements runs. The user id also
 * decides whether the list is read-only: groups for another user are filtered to reached ones and
 * flagged as belonging to someone else. openAchievementInfo is ignored unless the viewer is the
 * owner.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.dto.Achievement;
import com.garnetec.core.dal.dto.AchievementProgress;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Each closure runs only if the view has set it, so a missing closure makes the matching action do
 * nothing.
 */
public class AchievementListActor extends BaseNavigationActor
{
	private final static String TAG = AchievementListActor.class.getSimpleName();

	public static final String LOCALIZATION_TITLE_KEY = "Title";
	public static final String LOCALIZATION_PLACEHOLDER_TEXT_KEY = "PlaceholderText";
	public static final String LOCALIZATION_PROGRESS_OF_KEY = "Of";
	public static final String LOCALIZATION_RECEIVED_KEY = "Received";
	public static final String LOCALIZATION_EXPAND_BUTTON_KEY = "ExpandButton";
	public static final String LOCALIZATION_COLLAPSE_BUTTON_KEY = "CollapseButton";
	public static final String LOCALIZATION_LEVEL_KEY = "Level";

	public static final String JSON_USER_ID_KEY = "userId";

	private ExecuteWithParamOnViewClosure<LinkedList<GroupedAchievementsItem>> onAchievementsLoadedClosure;
	private ExecuteWithParamOnViewClosure<AchievementProgress> openAchievementsInfoClosure;

	/**
	 * The user whose achievements are shown. It may differ from the logged-in user, and every
	 * "other user" check compares against AuthenticationManager.
	 */
	private int userId;

	@Override
	protected boolean initParams()
	{
		// A missing or unparsable "userId" value both fall back to the logged-in user. For
		// example, "abc" is logged and replaced by the current id.
		if (jsonDictionary.containsKey(JSON_USER_ID_KEY))
		{
			try
			{
				this.userId = Integer.parseInt(jsonDictionary.get(JSON_USER_ID_KEY));
			}
			catch (Exception ex)
			{
				GarnetecLogger.logError(TAG, ex);
				this.userId = AuthenticationManager.getInstance().getUserId();
			}
		}
		else
		{
			this.userId = AuthenticationManager.getInstance().getUserId();
		}
		return super.initParams();
	}

	public void loadAchievements()
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				LinkedList<GroupedAchievementsItem> items = new LinkedList<>();
				// Only progress records whose owner ids contain userId are fetched, ordered by
				// creation time. When two records share an achievement id, the later one in this
				// list replaces the earlier in groupAchievements.
				CollectionItems<AchievementProgress> progresses = CollectionManager.getItems(AchievementProgress.class,
						DataSettingsManager.DEFAULT_DS_ACHIEVEMENT_PROGRESS_NAME,
						new OrderedQuery(new WhereQuery().contains(AchievementProgress.OWNER_IDS_FIELD, new Integer[] {userId}))
								.thenBy(AchievementProgress.CREATED_AT_FIELD));
				CollectionItems<Achievement> achievementsCollection = CollectionManager.getItems(Achievement.class,
						DataSettingsManager.DEFAULT_DS_ACHIEVEMENT_NAME,
						new OrderedQuery(new WhereQuery()).thenBy("orderIndex"));
				// With no achievement list, the view still receives an empty list, so it can leave
				// its loading state.
				if (achievementsCollection.getItems() != null)
				{
					items = groupAchievements(achievementsCollection.getItems(), progresses.getItems());
				}

				if (onAchievementsLoadedClosure != null)
				{
					onAchievementsLoadedClosure.execute(items);
				}
			}
		});
	}

	public void openAchievementInfo(@Nullable AchievementProgress achievementProgress)
	{
		// Opening details is allowed only for the logged-in user's own achievements, and a null
		// progress is ignored.
		if (openAchievementsInfoClosure != null && achievementProgress != null && userId == AuthenticationManager.getInstance().getUserId())
		{
			openAchievementsInfoClosure.execute(achievementProgress);
		}
	}

	@Nonnull
	private LinkedList<GroupedAchievementsItem> groupAchievements(List<Achievement> achievements, List<AchievementProgress> progresses)
	{
		LinkedList<GroupedAchievementsItem> resultAchievements = new LinkedList<>();

		HashMap<String, GroupedAchievementsItem> groupedItems = new HashMap<>();
		HashMap<String, AchievementProgress> mappedProgresses = new HashMap<>();

		for (AchievementProgress progress : progresses)
		{
			// A progress with an empty-string achievement id matches neither branch and is
			// dropped.
			if (progress.getAchievementId() != null && !progress.getAchievementId().isEmpty())
			{
				mappedProgresses.put(progress.getAchievementId(), progress);
			}
			else if (progress.isReached() && progress.getAchievementId() == null)
			{
				// Reached progress without an achievement is shown as its own item
				GroupedAchievementsItem item = new GroupedAchievementsItem(this, progress);
				item.setIsOtherUser(userId != AuthenticationManager.getInstance().getUserId());
				resultAchievements.add(item);
			}
		}

		// Achievements arrive ordered by orderIndex, so each group receives its progresses in that
		// order. An achievement without a stored progress gets a blank one that carries only its
		// id.
		for (Achievement achievement : achievements)
		{
			GroupedAchievementsItem item;
			if (!groupedItems.containsKey(achievement.getType()))
			{
				item = new GroupedAchievementsItem(this);
				item.setIsOtherUser(userId != AuthenticationManager.getInstance().getUserId());
				groupedItems.put(achievement.getType(), item);
			}
			else
			{
				item = groupedItems.get(achievement.getType());
			}

			AchievementProgress progress;
			if (mappedProgresses.containsKey(achievement.getId()))
			{
				progress = mappedProgresses.get(achievement.getId());
			}
			else
			{
				progress = new AchievementProgress();
				progress.setAchievementId(achievement.getId());
			}

			progress.setAchievement(achievement);
			item.addAchievementProgress(progress);
		}

		LinkedList<GroupedAchievementsItem> filteredAchievements = new LinkedList<>();
		if (userId != AuthenticationManager.getInstance().getUserId())
		{
			// Other users only see groups they have reached
			for (GroupedAchievementsItem groupedItem : groupedItems.values())
			{
				AchievementProgress progress = groupedItem.getCurrentAchievementProgress(true);
				if (progress != null && progress.isReached())
				{
					filteredAchievements.add(groupedItem);
				}
			}
		}
		else
		{
			filteredAchievements.addAll(groupedItems.values());
		}

		// Ascending order index, with null indexes last. For example, groups with 3, null and 1
		// end up as 1, 3, null. Ties keep the HashMap iteration order.
		Collections.sort(filteredAchievements, new Comparator<GroupedAchievementsItem>()
		{
			@Override
			public int compare(GroupedAchievementsItem lhs, GroupedAchievementsItem rhs)
			{
				if ((rhs.getOrderIndex() == null && lhs.getOrderIndex() != null) ||
						(lhs.getOrderIndex() != null && rhs.getOrderIndex() != null && lhs.getOrderIndex() < rhs.getOrderIndex()))
				{
					return -1;
				}
				else if ((lhs.getOrderIndex() == null && rhs.getOrderIndex() != null) ||
						(rhs.getOrderIndex() != null && lhs.getOrderIndex() != null && lhs.getOrderIndex() > rhs.getOrderIndex()))
				{
					return 1;
				}
				else
				{
					return 0;
				}
			}
		});
		resultAchievements.addAll(filteredAchievements);

		groupedItems.clear();
		mappedProgresses.clear();

		return resultAchievements;
	}

	public void setOnAchievementsLoadedClosure(ExecuteWithParamOnViewClosure<LinkedList<GroupedAchievementsItem>> onAchievementsLoadedClosure)
	{
		this.onAchievementsLoadedClosure = onAchievementsLoadedClosure;
	}

	public void setOpenAchievementsInfoClosure(ExecuteWithParamOnViewClosure<AchievementProgress> openAchievementsInfoClosure)
	{
		this.openAchievementsInfoClosure = openAchievementsInfoClosure;
	}

	public int getUserId()
	{
		return userId;
	}
}
