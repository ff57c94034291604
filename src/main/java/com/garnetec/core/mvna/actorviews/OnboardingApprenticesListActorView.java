/*
 * Builds a mixed list of people and text rows from the catalog's load results. The constructor
 * wraps the base view's items-loaded closure so that each page's requests become counterpart
 * profiles, placed between a title row and two trailing buttons. The base closure is still used
 * when a load has no items. When the view is shown again, it reloads and uses the swipe-refresh
 * state to clear the old rows first.
 */
package com.garnetec.core.mvna.actorviews;

import android.view.View;

import androidx.annotation.Nullable;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.OnboardingMentoringRequestItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor;

import java.util.ArrayList;
import java.util.List;

/**
 * A mentor's apprentices (as OnboardingMentorsListActorView, an apprentice's mentors): a title row,
 * the people, a button that opens the select screen and one that opens the mentoring requests.
 * Shown again after a screen above it closes, it loads again.
 */
public class OnboardingApprenticesListActorView extends BaseCatalogActorView<OnboardingMentoringRequestItem, OnboardingApprenticesListActor>
{
	/**
	 * A row that shows a text: the list's title or a button.
	 */
	public static class TextRow
	{
		private final String text;

		TextRow(String text)
		{
			this.text = text;
		}

		public String getText()
		{
			return text;
		}
	}

	/**
	 * Separate subclasses let the adapter pick a layout for each row kind in setRecyclerAdapter.
	 */
	public static class ListTitle extends TextRow
	{
		ListTitle(String text)
		{
			super(text);
		}
	}

	public static class AddButton extends TextRow
	{
		AddButton(String text)
		{
			super(text);
		}
	}

	public static class MentoringRequestsButton extends TextRow
	{
		MentoringRequestsButton(String text)
		{
			super(text);
		}
	}

	public OnboardingApprenticesListActorView()
	{
		// The base view's closure, as it stands when this constructor runs, is kept for the error
		// case before being replaced.
		final ExecuteWithParamOnViewThrowableClosure<CollectionItems<OnboardingMentoringRequestItem>> showLoadError = onItemsLoadedClosure;
		onItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<OnboardingMentoringRequestItem>>()
		{
			@Override
			public void execute(@Nullable final CollectionItems<OnboardingMentoringRequestItem> collectionItems) throws Exception
			{
				if (collectionItems.getItems() == null)
				{
					// the base view shows the network error placeholder with its retry
					showLoadError.execute(collectionItems);
					return;
				}
				List<Integer> userIds = new ArrayList<>();
				for (OnboardingMentoringRequestItem item : collectionItems.getItems())
				{
					// Each request yields the id of the other person, chosen by the actor's sent
					// request type.
					userIds.add(OnboardingApprenticesRequestsActor.getCounterpartId(item, navigationActor.getSendedRequestType()));
				}
				// Profiles are fetched on the loading thread; the list holds Object so text rows
				// can join them.
				final List<Object> rows = new ArrayList<Object>(UserProfileManager.getInstance().getUserProfiles(userIds.toArray(new Integer[0])));
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						catalogRecyclerAdapter.showLoading(false);
						loadingProgressFrame.setVisibility(View.GONE);
						// A refresh, including the one onHiddenChanged starts, replaces the rows
						// and the loaded requests instead of appending to them.
						if (swipeRefreshLayout.isRefreshing())
						{
							catalogRecyclerAdapter.clearChildItems();
							loadedChildItems.clear();
							swipeRefreshLayout.setRefreshing(false);
						}
						List<BaseCatalogListItem> items = catalogRecyclerAdapter.getItems();
						// Only the first page gets the title; later pages keep the title already
						// on top.
						if (items.isEmpty())
						{
							rows.add(0, new ListTitle(navigationActor.getActorLocalizedString("ListTitle")));
						}
						else
						{
							// A further page: its people go before the two buttons.
							catalogRecyclerAdapter.deleteItem(items.size() - 1);
							// For example, rows [title, 3 people, add, requests] lose both
							// buttons; a page of 2 then yields [title, 5 people, add, requests], 8
							// rows.
							catalogRecyclerAdapter.deleteItem(items.size() - 1);
						}
						rows.add(new AddButton(navigationActor.getActorLocalizedString("AddButton")));
						rows.add(new MentoringRequestsButton(navigationActor.getActorLocalizedString("RequestsButton")));
						catalogRecyclerAdapter.addChildItems(rows);
						// The raw request items are kept apart from the display rows, which hold
						// profiles and text rows.
						loadedChildItems.addAll(collectionItems.getItems());
					}
				});
			}
		};
	}

	@Nullable
	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString("Title");
	}

	@Override
	protected void setToolbar()
	{
		setToolbarTitle();
		setToolbarColor();
	}

	@Override
	protected void setRecyclerAdapter()
	{
		// Profiles use the trainee row layout; each text row kind gets its own layout.
		BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_onboarding_list_trainee_item);
		adapter.addItemType(ListTitle.class, R.layout.partial_onboarding_apprentices_list_title);
		adapter.addItemType(AddButton.class, R.layout.partial_onboarding_apprentices_list_add_button);
		adapter.addItemType(MentoringRequestsButton.class, R.layout.partial_onboarding_apprentices_list_mentoring_requests_button);
		adapter.setItemsParentModel(navigationActor);
		catalogRecyclerAdapter = adapter;
		catalogRecyclerView.setAdapter(adapter);
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			setToolbarTitle();
			// Setting the refresh state before loadItems makes the result handler clear the old
			// rows and the loaded requests.
			swipeRefreshLayout.setRefreshing(true);
			navigationActor.loadItems(true);
		}
	}
}
