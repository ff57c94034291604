/*
 * Lists candidate apprentices with this view as the rows' parent model, so a tapped row reaches
 * selectUser. The confirmation is built in two hops. A background task asks the actor for the
 * person's mentor and picks the message. showConfirmation then posts the dialog to the UI thread,
 * and its yes button sends the request.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;

/**
 * The people one can choose as an apprentice. Choosing one asks for confirmation, naming the
 * person's mentor when they have one; yes sends them a mentoring request, no does nothing.
 * OnboardingMentorSelectActorView asks without the mentor.
 */
public class OnboardingApprenticeSelectActorView extends BaseCatalogActorView<UserProfileItem, OnboardingApprenticeSelectActor>
{
	@Nullable
	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString("Title");
	}

	@Override
	protected void setToolbar()
	{
		// Unlike ContactsCatalogActorView, this does not call the base setToolbar; only the title
		// and colour are set.
		setToolbarTitle();
		setToolbarColor();
	}

	@Override
	protected void setRecyclerAdapter()
	{
		catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_onboarding_select_apprentice_item);
		catalogRecyclerAdapter.setItemsParentModel(this);
		catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
	}

	/**
	 * A person's row was tapped.
	 */
	public void selectUser(UserProfileItem userProfileItem)
	{
		showAddUserConfirmationWithMentorInfo(userProfileItem);
	}

	protected void showAddUserConfirmationWithMentorInfo(final UserProfileItem userProfileItem)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable()
		{
			@Override
			public void run()
			{
				// The mentor lookup runs on the background task; without a mentor, the shorter
				// message is used.
				UserProfileItem mentorProfile = navigationActor.getMentorProfile(userProfileItem);
				if (mentorProfile == null)
				{
					showAddUserConfirmation(userProfileItem);
				}
				else
				{
					// The localized text takes two arguments: the person's name first, then the
					// mentor's.
					showConfirmation(String.format(navigationActor.getActorLocalizedString("AddUserWithMentorConfirmation"), userProfileItem.getNameText(), mentorProfile.getNameText()), userProfileItem);
				}
			}
		});
	}

	protected void showAddUserConfirmation(UserProfileItem userProfileItem)
	{
		// Takes one argument, the person's name; it can be called from any thread because the
		// dialog is posted.
		showConfirmation(String.format(navigationActor.getActorLocalizedString("AddUserConfirmation"), userProfileItem.getNameText()), userProfileItem);
	}

	private void showConfirmation(final String message, final UserProfileItem userProfileItem)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The dialog needs the activity and the UI thread. No closes it without any
				// action; yes asks the actor to send the request for this person.
				new AlertDialog.Builder(getCurrentActivity())
						.setMessage(message)
						.setPositiveButton(LocalizationManager.getCoreLocalizedString("Confirmation.Yes"), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								navigationActor.sendMentoringRequest(userProfileItem);
							}
						})
						.setNegativeButton(LocalizationManager.getCoreLocalizedString("Confirmation.No"), null)
						.show();
			}
		});
	}
}
