/*
 * Builds a contact page in three steps: it inflates the layout and sets the toolbar on the UI
 * thread, reads the user profile from the navigation actor on a background thread, then posts back
 * to the UI thread to fill the icon, name and work views found at inflation.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

/**
 * A person's contact page: their icon, name and work.
 */
public class ContactsPageActorView extends BaseActorView<ContactsPageActor>
{
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View result = inflater.inflate(R.layout.fragment_contacts_page_actor, container, false);
		final SimpleDraweeView icon = result.findViewById(R.id.image_contact_icon);
		final TextView name = result.findViewById(R.id.text_contact_name);
		final TextView work = result.findViewById(R.id.text_contact_work);
		setToolbarTitle();
		setToolbarColor();
		ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable()
		{
			@Override
			public void run()
			{
				// The profile read stays off the UI thread; the views are only touched inside the
				// runnable posted below.
				final UserProfileItem userProfile = navigationActor.getUserProfile();
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The icon is set before the null check, so it also receives a null
						// profile; name and work are filled only for a non-null profile and
						// otherwise keep the layout's text.
						BindingAdapters.setUserProfileIcon(icon, userProfile, icon.getResources().getDimension(R.dimen.cpa_user_profile_icon_size), icon.getResources().getDimension(R.dimen.cpa_user_profile_generated_icon_textSize));
						if (userProfile != null)
						{
							name.setText(userProfile.getNameText());
							work.setText(userProfile.getWorkText());
						}
					}
				});
			}
		});
		return result;
	}

	@Nullable
	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString("Title");
	}
}
