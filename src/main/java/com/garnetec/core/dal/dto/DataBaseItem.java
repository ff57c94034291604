package com.garnetec.core.dal.dto;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * An item of a server collection, kept under a compound key made of its id and its collection's
 * name. Its extern params are a JSON object text, also readable as a map.
 */
public interface DataBaseItem<T>
{
	String getId();

	void setId(@Nonnull String id);

	String getCollectionName();

	void setCollectionName(@Nonnull String collectionName);

	void generateCompoundKey();

	String getExternParams();

	void setExternParams(@Nonnull String externParams);

	@Nonnull
	HashMap<String, String> getExternParamsMap();

	void setExternParamsMap(@Nonnull HashMap<String, String> externParamsMap);

	@Nonnull
	T getAsRealmObject();
}
