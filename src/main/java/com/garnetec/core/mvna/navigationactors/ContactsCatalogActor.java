package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.dal.DataSettingsManager;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;

/**
 * The contacts catalog: the people of the user profiles collection, by last and first name.
 * Favourite toggles rebind it as a whole.
 */
public class ContactsCatalogActor extends BaseCatalogActor<UserProfileItem>
{
	public ContactsCatalogActor()
	{
		order.add(new FieldOrder("lastName", true));
		order.add(new FieldOrder("firstName", true));
		FavoritesManager.getInstance().addObserver(this);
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
}
