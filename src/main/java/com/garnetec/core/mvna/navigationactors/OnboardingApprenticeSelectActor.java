package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestState;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestType;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The people a mentor can choose as apprentices (the onboarding users), by name. Choosing one
 * sends them a mentor request. OnboardingMentorSelectActor lists the mentors an apprentice can
 * choose.
 */
public class OnboardingApprenticeSelectActor extends BaseCatalogActor<UserProfileItem>
{
	public OnboardingApprenticeSelectActor()
	{
		order.add(new FieldOrder("lastName", true));
		order.add(new FieldOrder("firstName", true));
	}

	/**
	 * The type of the request sent to the chosen person.
	 */
	protected MentoringRequestType getSendedRequestType()
	{
		return MentoringRequestType.mentor;
	}

	/**
	 * The profile field that marks the people one can choose.
	 */
	protected String getCandidateField()
	{
		return "onboardingUser";
	}

	@Override
	protected Class<UserProfileItem> getItemClass()
	{
		return UserProfileItem.class;
	}

	@Override
	protected String getCollectionName()
	{
		return DataSettingsManager.DEFAULT_DS_USER_PROFILES_NAME;
	}

	@Override
	protected WhereQuery getWhereQuery()
	{
		return new WhereQuery().equals(getCandidateField(), "true");
	}

	/**
	 * Everyone but the user.
	 */
	@Override
	protected List<UserProfileItem> filterItems(List<UserProfileItem> items)
	{
		List<UserProfileItem> others = new ArrayList<>();
		for (UserProfileItem item : items)
		{
			if (!Integer.valueOf(AuthenticationManager.getInstance().getUserId()).equals(item.getUserId()))
			{
				others.add(item);
			}
		}
		return others;
	}

	/**
	 * The person's mentor (of an accepted request); null when they have none. Reads the server:
	 * call it off the UI thread.
	 */
	public UserProfileItem getMentorProfile(UserProfileItem userProfile)
	{
		CollectionItems<OnboardingMentoringRequestItem> requests = CollectionManager.getItems(OnboardingMentoringRequestItem.class, OnboardingApprenticesRequestsActor.COLLECTION_NAME,
				new OrderedQuery(new WhereQuery().equals(OnboardingMentoringRequestItem.STATE_ID_KEY, MentoringRequestState.accepted.name())
						.equals(OnboardingMentoringRequestItem.STATE_USER_ID_KEY + "," + OnboardingMentoringRequestItem.STATE_AUTHOR_ID_KEY, String.valueOf(userProfile.getUserId()))));
		if (requests.getItems() != null)
		{
			for (OnboardingMentoringRequestItem request : requests.getItems())
			{
				if (userProfile.getUserId().equals(OnboardingApprenticesRequestsActor.getSideUserId(request, MentoringRequestType.trainee)))
				{
					return UserProfileManager.getInstance().getUserProfile(OnboardingApprenticesRequestsActor.getCounterpartId(request, MentoringRequestType.trainee));
				}
			}
		}
		return null;
	}

	/**
	 * Sends the person a pending request of this side's type, then goes back.
	 */
	public void sendMentoringRequest(UserProfileItem userProfile)
	{
		JsonObject body = new JsonObject();
		body.addProperty(OnboardingMentoringRequestItem.TYPE_ID_KEY, getSendedRequestType().name());
		body.addProperty(OnboardingMentoringRequestItem.STATE_ID_KEY, MentoringRequestState.pending.name());
		body.addProperty(OnboardingMentoringRequestItem.STATE_USER_ID_KEY, userProfile.getUserId());
		OnboardingApprenticesRequestsActor.sendRequest(this, GarnetecServiceClient.createCollectionObjectRequest(OnboardingApprenticesRequestsActor.COLLECTION_NAME, body.toString()), new Runnable()
		{
			@Override
			public void run()
			{
				getNavigationController().back();
			}
		});
	}
}
