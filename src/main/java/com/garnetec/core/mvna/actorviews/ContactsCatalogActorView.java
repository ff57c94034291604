/*
 * Shows the contacts catalog on top of the base catalog view, which owns the recycler and the
 * loading. This class supplies only the localized title and an adapter that draws each
 * UserProfileItem with the contact row layout under the navigation actor as parent model. Its
 * toolbar setup adds the title and colour after the base setup.
 */
package com.garnetec.core.mvna.actorviews;

import androidx.annotation.Nullable;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;

/**
 * The contacts catalog: one row per person (partial_contact_catalog_item).
 */
public class ContactsCatalogActorView extends BaseCatalogActorView<UserProfileItem, ContactsCatalogActor>
{
	@Nullable
	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString("Title");
	}

	@Override
	protected void setRecyclerAdapter()
	{
		catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(UserProfileItem.class, R.layout.partial_contact_catalog_item);
		catalogRecyclerAdapter.setItemsParentModel(navigationActor);
		catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
	}

	@Override
	protected void setToolbar()
	{
		super.setToolbar();
		setToolbarTitle();
		setToolbarColor();
	}
}
