package com.garnetec.core.utilities.viewtracking;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Read counts (views) of objects on the server. A count is known once read from the server; the
 * listeners of an object are told whenever its count is read again.
 */
public class ObjectViewsManager
{
	private static ObjectViewsManager instance;

	private final ConcurrentHashMap<String, Long> viewsCounts = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, List<ObjectViewUpdateListener>> updateListeners = new ConcurrentHashMap<>();

	public interface ObjectViewUpdateListener
	{
		void onItemUpdate();
	}

	public static synchronized ObjectViewsManager getInstance()
	{
		if (instance == null)
		{
			instance = new ObjectViewsManager();
		}
		return instance;
	}

	/**
	 * The object's read count; null until it has been read from the server.
	 */
	public Long getObjectViewsCount(String collectionName, String objectId)
	{
		return viewsCounts.get(DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName));
	}

	public void addObjectViewUpdateListener(String collectionName, String objectId, ObjectViewUpdateListener listener)
	{
		updateListeners.computeIfAbsent(DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName), key -> new CopyOnWriteArrayList<>()).add(listener);
	}

	public void removeObjectViewUpdateListener(String collectionName, String objectId, ObjectViewUpdateListener listener)
	{
		List<ObjectViewUpdateListener> listeners = updateListeners.get(DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName));
		if (listeners != null)
		{
			listeners.remove(listener);
		}
	}

	/**
	 * Reads the object's read count from the server in the background, raising it by one first when
	 * increase is set (the object is being read); then tells the object's listeners.
	 */
	public void updateObjectViewsCount(String collectionName, String objectId, boolean increase)
	{
		final String key = DataBaseItemsUtils.getCompoundKeyValue(objectId, collectionName);
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.objectViewsRequest(collectionName, objectId, increase), (requestEndpoint, result) ->
		{
			if (result.getSuccess())
			{
				viewsCounts.put(key, JsonParser.parseString(result.getResponse()).getAsJsonObject().get("viewsCount").getAsLong());
				for (ObjectViewUpdateListener listener : updateListeners.getOrDefault(key, new CopyOnWriteArrayList<>()))
				{
					listener.onItemUpdate();
				}
			}
		});
	}
}
