package com.garnetec.core.dal;

import androidx.databinding.BaseObservable;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The signed-in user's favourites (bookmarks) on the server. Favourites are enabled for the
 * collections the configuration lists under "favoritesCollections". After a toggle the observers
 * (the actors whose views show favourite states) are told to rebind.
 */
public class FavoritesManager
{
	public static final String FAVORITES_COLLECTIONS_KEY = "favoritesCollections";

	private static FavoritesManager instance;

	private final Set<BaseObservable> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BaseObservable, Boolean>()));

	public static synchronized FavoritesManager getInstance()
	{
		if (instance == null)
		{
			instance = new FavoritesManager();
		}
		return instance;
	}

	public boolean isEnabledForCollection(String collectionName)
	{
		JsonArray collections = AppConfigurationManager.getInstance().getCurrentConfiguration().getAsJsonArray(FAVORITES_COLLECTIONS_KEY);
		return collectionName != null && collections != null && collections.contains(new JsonPrimitive(collectionName));
	}

	/**
	 * Keeps the observer (weakly) until it is gone.
	 */
	public void addObserver(BaseObservable observer)
	{
		observers.add(observer);
	}

	public void toggleFavState(UserProfileItem item)
	{
		toggleFavState(item.getCollectionName(), item.getId(), item::setIsFavorite);
	}

	public void toggleFavState(NewsCatalogItem item)
	{
		toggleFavState(item.getCollectionName(), item.getId(), item::setIsFavorite);
	}

	/**
	 * Toggles on the server in the background; the closure gets the new state.
	 */
	private void toggleFavState(String collectionName, String id, final ExecuteWithParamOnViewClosure<Boolean> setFavStateClosure)
	{
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.toggleFavoriteRequest(collectionName, id), (requestEndpoint, result) ->
		{
			if (result.getSuccess())
			{
				setFavStateClosure.execute(JsonParser.parseString(result.getResponse()).getAsJsonObject().get("isFavorite").getAsBoolean());
				notifyObservers(observers);
			}
		});
	}

	/**
	 * Tells each observer that it changed as a whole.
	 */
	static void notifyObservers(Set<BaseObservable> observers)
	{
		synchronized (observers)
		{
			for (BaseObservable observer : observers)
			{
				observer.notifyChange();
			}
		}
	}
}
