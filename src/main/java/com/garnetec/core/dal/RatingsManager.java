package com.garnetec.core.dal;

import androidx.databinding.BaseObservable;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The signed-in user's likes on the server. After a toggle the observers (the actors whose views
 * show like states) are told to rebind.
 */
public class RatingsManager
{
	private static RatingsManager instance;

	private final Set<BaseObservable> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BaseObservable, Boolean>()));

	public static synchronized RatingsManager getInstance()
	{
		if (instance == null)
		{
			instance = new RatingsManager();
		}
		return instance;
	}

	/**
	 * Keeps the observer (weakly) until it is gone.
	 */
	public void addObserver(BaseObservable observer)
	{
		observers.add(observer);
	}

	/**
	 * Likes the item, or takes the like back, on the server in the background; then the item has
	 * the new state and count.
	 */
	public void toggleLikeState(final NewsCatalogItem item)
	{
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.toggleLikeRequest(item.getCollectionName(), item.getId()), (requestEndpoint, result) ->
		{
			if (result.getSuccess())
			{
				JsonObject likeState = JsonParser.parseString(result.getResponse()).getAsJsonObject();
				item.setIsLiked(likeState.get("isLiked").getAsBoolean());
				item.setLikesCount(likeState.get("likesCount").getAsInt());
				FavoritesManager.notifyObservers(observers);
			}
		});
	}
}
