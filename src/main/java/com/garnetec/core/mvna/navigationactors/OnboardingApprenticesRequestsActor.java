package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestState;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem.MentoringRequestType;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's pending mentoring requests as a mentor: the trainee requests addressed to
 * them (received) and the mentor requests they sent (asking someone to become their apprentice).
 * Accepting or declining a received one, or withdrawing a sent one, sends its new status and
 * removes its row. The apprentice's side, OnboardingMentorsRequestsActor, swaps the roles of the
 * two types.
 */
public class OnboardingApprenticesRequestsActor extends BaseCatalogActor<OnboardingMentoringRequestItem>
{
	public static final String COLLECTION_NAME = "mentoringRequests";

	private ExecuteWithParamOnViewClosure<String> removeRequestItemClosure;

	/**
	 * The user on the side that sends requests of sendedType: the author of such a request, the
	 * addressed user of the other type.
	 */
	public static Integer getSideUserId(OnboardingMentoringRequestItem request, MentoringRequestType sendedType)
	{
		return request.getRequestType() == sendedType ? request.getAuthorId() : request.getUserId();
	}

	/**
	 * The other party: the one getSideUserId does not give.
	 */
	public static Integer getCounterpartId(OnboardingMentoringRequestItem request, MentoringRequestType sendedType)
	{
		return request.getRequestType() == sendedType ? request.getUserId() : request.getAuthorId();
	}

	/**
	 * Sends the request on a background thread of the owner and runs onSuccess there when it
	 * succeeds; a failure shows the network error dialog, whose retry sends it again.
	 */
	static void sendRequest(final BaseNavigationActor owner, final RestServiceRequest request, final Runnable onSuccess)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(owner, new Runnable()
		{
			@Override
			public void run()
			{
				RestServiceRequestResult result = request.execute(AuthenticationManager.getInstance().getSession());
				if (result.getSuccess())
				{
					onSuccess.run();
					return;
				}
				NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
				{
					@Override
					public void onPositive()
					{
						sendRequest(owner, request, onSuccess);
					}

					@Override
					public void onNegative()
					{
					}
				}, request, result);
			}
		});
	}

	/**
	 * The type of the requests this side sends: a mentor asks someone to become their apprentice.
	 */
	public MentoringRequestType getSendedRequestType()
	{
		return MentoringRequestType.mentor;
	}

	protected MentoringRequestState getRequestState()
	{
		return MentoringRequestState.pending;
	}

	@Override
	protected Class<OnboardingMentoringRequestItem> getItemClass()
	{
		return OnboardingMentoringRequestItem.class;
	}

	@Override
	protected String getCollectionName()
	{
		return COLLECTION_NAME;
	}

	/**
	 * The requests in the state shown that the user sent or got; filterItems keeps this side's.
	 */
	@Override
	protected WhereQuery getWhereQuery()
	{
		return new WhereQuery().equals(OnboardingMentoringRequestItem.STATE_ID_KEY, getRequestState().name())
				.equals(OnboardingMentoringRequestItem.STATE_USER_ID_KEY + "," + OnboardingMentoringRequestItem.STATE_AUTHOR_ID_KEY,
						String.valueOf(AuthenticationManager.getInstance().getUserId()));
	}

	@Override
	protected List<OnboardingMentoringRequestItem> filterItems(List<OnboardingMentoringRequestItem> items)
	{
		List<OnboardingMentoringRequestItem> sideItems = new ArrayList<>();
		for (OnboardingMentoringRequestItem item : items)
		{
			if (Integer.valueOf(AuthenticationManager.getInstance().getUserId()).equals(getSideUserId(item, getSendedRequestType())))
			{
				sideItems.add(item);
			}
		}
		return sideItems;
	}

	/**
	 * Loads as loadItems(reload); reloadUserProfiles also reads the people's profiles again (a
	 * retry after an error).
	 */
	public void loadItems(boolean reload, boolean reloadUserProfiles)
	{
		if (reloadUserProfiles)
		{
			UserProfileManager.getInstance().clearCache();
		}
		loadItems(reload);
	}

	/**
	 * The view's closure that removes the row of a request id; null when the view is gone.
	 */
	public void setRemoveRequestItemClosure(ExecuteWithParamOnViewClosure<String> removeRequestItemClosure)
	{
		this.removeRequestItemClosure = removeRequestItemClosure;
	}

	/**
	 * Nobody signed in has no requests to show.
	 */
	public boolean showUserPlaceholder()
	{
		return AuthenticationManager.getInstance().getUserId() == 0;
	}

	public String getUserPlaceholderTitle()
	{
		return getActorLocalizedString("UserPlaceholder.Title");
	}

	public String getSendedRequestsTitle()
	{
		return "SendedRequestsTitle";
	}

	public String getReceivedRequestsTitle()
	{
		return "ReceivedRequestsTitle";
	}

	public void acceptRequest(OnboardingApprenticesRequestsActorView.ReceivedRequest request)
	{
		sendRequestState(request.getRequestId(), MentoringRequestState.accepted);
	}

	public void declineRequest(OnboardingApprenticesRequestsActorView.ReceivedRequest request)
	{
		sendRequestState(request.getRequestId(), MentoringRequestState.declined);
	}

	/**
	 * Withdraws a sent request: it is declined.
	 */
	public void cancelRequest(OnboardingApprenticesRequestsActorView.SendedRequest request)
	{
		sendRequestState(request.getRequestId(), MentoringRequestState.declined);
	}

	private void sendRequestState(final String requestId, MentoringRequestState state)
	{
		JsonObject body = new JsonObject();
		body.addProperty(OnboardingMentoringRequestItem.STATE_ID_KEY, state.name());
		sendRequest(this, GarnetecServiceClient.updateCollectionObjectRequest(COLLECTION_NAME, requestId, body.toString()), new Runnable()
		{
			@Override
			public void run()
			{
				ExecuteWithParamOnViewClosure<String> closure = removeRequestItemClosure;
				if (closure != null)
				{
					closure.execute(requestId);
				}
			}
		});
	}
}
