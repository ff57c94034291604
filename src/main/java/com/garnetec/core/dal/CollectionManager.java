package com.garnetec.core.dal;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads collections and their items from the server, blocking the calling thread, and keeps what
 * it read in an in-memory cache by compound key (collection name and id). Realm's database can't
 * run here, so the cache stands in for it.
 */
public class CollectionManager
{
	private final static String TAG = CollectionManager.class.getSimpleName();

	private static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

	public static <T> CollectionItems<T> getItems(Class<T> itemClass, String collectionName, OrderedQuery query)
	{
		RestServiceRequestResult result = GarnetecServiceClient.getCollectionItemsRequest(collectionName, query).execute(AuthenticationManager.getInstance().getSession());
		if (result.getSuccess())
		{
			try
			{
				List<T> items = new Gson().fromJson(result.getResponse(), TypeToken.getParameterized(List.class, itemClass).getType());
				for (T item : items)
				{
					putInCache(collectionName, item);
				}
				return new CollectionItems<>(items, false);
			}
			catch (Exception e)
			{
				GarnetecLogger.logError(TAG, e);
			}
		}
		return new CollectionItems<>(null, true);
	}

	/**
	 * The item from the cache, or from the server when it is not cached or ignoreCache is set;
	 * null when it can't be read.
	 */
	public static <T> T getItem(Class<T> itemClass, String schemaId, String objectId, boolean ignoreCache)
	{
		Object cachedItem = cache.get(DataBaseItemsUtils.getCompoundKeyValue(objectId, schemaId));
		if (!ignoreCache && itemClass.isInstance(cachedItem))
		{
			return itemClass.cast(cachedItem);
		}
		RestServiceRequestResult result = GarnetecServiceClient.getCollectionObjectRequest(schemaId, objectId).execute(AuthenticationManager.getInstance().getSession());
		if (result.getSuccess())
		{
			try
			{
				T item = new Gson().fromJson(result.getResponse(), itemClass);
				putInCache(schemaId, item);
				return item;
			}
			catch (Exception e)
			{
				GarnetecLogger.logError(TAG, e);
			}
		}
		return null;
	}

	public static void saveItemWithUpdateCache(DataBaseItem item)
	{
		cache.put(DataBaseItemsUtils.getCompoundKeyValue(item.getId(), item.getCollectionName()), item);
	}

	private static void putInCache(String collectionName, Object item)
	{
		if (item instanceof DataBaseItem)
		{
			((DataBaseItem) item).setCollectionName(collectionName);
			saveItemWithUpdateCache((DataBaseItem) item);
		}
	}
}
