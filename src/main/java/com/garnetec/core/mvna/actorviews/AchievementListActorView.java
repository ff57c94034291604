/*
 * Lists a user's achievement groups and shows a dialog with the details of one level. onCreateView
 * wires the recycler to a catalog adapter whose rows get the actor as parent model, registers two
 * closures on the actor, shows the loading frame and starts the load. The actor answers through
 * the closures, which move their work to the UI thread. removeNavigationActorClosures sets both
 * closures back to null.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.AchievementProgress;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.AchievementListActor;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Shows a user's achievement groups, one partial_achievement_item row each; info on a level opens
 * a dialog with the level's title, subtitle and progress.
 */
public class AchievementListActorView extends BaseActorView<AchievementListActor>
{
	/**
	 * All three fields are set in onCreateView before the closures that use them are registered.
	 */
	private BaseCatalogRecyclerAdapter achievementsAdapter;
	private View loadingFrame;
	private TextView placeholderText;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View result = inflater.inflate(R.layout.fragment_achievement_list_actor, container, false);
		RecyclerView achievementsRecyclerView = result.findViewById(R.id.recycler_achievements);
		loadingFrame = result.findViewById(R.id.frame_catalog_loading);
		placeholderText = result.findViewById(R.id.text_achievements_placeholder);
		placeholderText.setText(navigationActor.getActorLocalizedString(AchievementListActor.LOCALIZATION_PLACEHOLDER_TEXT_KEY));

		achievementsAdapter = new BaseCatalogRecyclerAdapter(GroupedAchievementsItem.class, R.layout.partial_achievement_item);
		achievementsAdapter.setItemsParentModel(navigationActor);
		achievementsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		achievementsRecyclerView.setAdapter(achievementsAdapter);

		setToolbarTitle();
		// Closures go in before loadAchievements, so a result delivered during that call still has
		// somewhere to go.
		setNavigationActorClosures();
		// Shown here and hidden only by the loaded closure, so it covers the list until the result
		// arrives.
		loadingFrame.setVisibility(View.VISIBLE);
		navigationActor.loadAchievements();
		return result;
	}

	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString(AchievementListActor.LOCALIZATION_TITLE_KEY);
	}

	@Override
	protected void setNavigationActorClosures()
	{
		navigationActor.setOnAchievementsLoadedClosure(new ExecuteWithParamOnViewClosure<LinkedList<GroupedAchievementsItem>>()
		{
			@Override
			public void execute(@Nullable final LinkedList<GroupedAchievementsItem> items)
			{
				// Views may only be changed on the UI thread, so each closure posts its work
				// through runOnUiThread.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The list handed over is a copy, so later changes to the actor's
						// LinkedList don't alter it.
						achievementsAdapter.addChildItems(new ArrayList<Object>(items));
						// The placeholder shows only for an empty result; the loading frame goes
						// away in both cases.
						placeholderText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
						loadingFrame.setVisibility(View.GONE);
					}
				});
			}
		});
		navigationActor.setOpenAchievementsInfoClosure(new ExecuteWithParamOnViewClosure<AchievementProgress>()
		{
			@Override
			public void execute(@Nullable final AchievementProgress achievementProgress)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						showAchievementInfo(achievementProgress);
					}
				});
			}
		});
	}

	@Override
	protected void removeNavigationActorClosures()
	{
		// The closures are anonymous classes that hold this view, so clearing them drops the
		// actor's hold on it.
		navigationActor.setOnAchievementsLoadedClosure(null);
		navigationActor.setOpenAchievementsInfoClosure(null);
	}

	/**
	 * The message holds the subtitle, then "amount of goal" for a level of an achievement (a custom
	 * item has no goal), then "Received" once reached.
	 */
	private void showAchievementInfo(AchievementProgress achievementProgress)
	{
		String subtitle = achievementProgress.getAchievementSubtitle();
		// A null subtitle starts the text empty, so with no achievement and a reached level the
		// message opens with a blank line.
		StringBuilder message = new StringBuilder(subtitle != null ? subtitle : "");
		if (achievementProgress.getAchievement() != null)
		{
			// Example: amount 3 and goal 10 add a line of 3, the localized progress-of string and
			// 10, joined by spaces; a null amount prints as 0.
			message.append('\n').append(achievementProgress.getAmount() != null ? achievementProgress.getAmount() : 0)
					.append(' ').append(navigationActor.getActorLocalizedString(AchievementListActor.LOCALIZATION_PROGRESS_OF_KEY))
					.append(' ').append(achievementProgress.getAchievement().getGoal());
		}
		if (achievementProgress.isReached())
		{
			message.append('\n').append(navigationActor.getActorLocalizedString(AchievementListActor.LOCALIZATION_RECEIVED_KEY));
		}
		// The button has no listener, so a tap only closes the dialog; its text uses the literal
		// key CloseButton rather than an actor constant.
		new AlertDialog.Builder(getCurrentActivity())
				.setTitle(achievementProgress.getAchievementTitle())
				.setMessage(message)
				.setPositiveButton(navigationActor.getActorLocalizedString("CloseButton"), null)
				.show();
	}
}
