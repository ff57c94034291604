package com.garnetec.core.utilities;

import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DataBaseItemsUtils
{
	private final static String TAG = DataBaseItemsUtils.class.getSimpleName();

	/**
	 * Reads the item's extern params (a JSON object text) into its map; values that are not plain
	 * values are kept as JSON text. Missing or unreadable params give an empty map.
	 */
	public static void updateExternParamsMap(DataBaseItem item)
	{
		HashMap<String, String> externParamsMap = new HashMap<>();
		if (item.getExternParams() != null && !item.getExternParams().isEmpty())
		{
			try
			{
				JsonObject params = JsonParser.parseString(item.getExternParams()).getAsJsonObject();
				for (Map.Entry<String, JsonElement> param : params.entrySet())
				{
					JsonElement value = param.getValue();
					externParamsMap.put(param.getKey(), value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
				}
			}
			catch (Exception e)
			{
				GarnetecLogger.logError(TAG, e);
			}
		}
		item.setExternParamsMap(externParamsMap);
	}

	/**
	 * The key an item is kept under: its collection's name and its id.
	 */
	public static String getCompoundKeyValue(String id, String collectionName)
	{
		return collectionName + "_" + id;
	}

	/**
	 * Reads a server record of the collection type into that type's item class; the item's
	 * collection name is the schema id.
	 */
	public static JsonDeserializer<DataBaseItem> getDeserializer(final CollectionType collectionType, final String schemaId)
	{
		return new JsonDeserializer<DataBaseItem>()
		{
			@Override
			public DataBaseItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			{
				DataBaseItem item = (DataBaseItem) new Gson().fromJson(json, collectionType.getItemClass());
				item.setCollectionName(schemaId);
				return item;
			}
		};
	}
}
