package com.garnetec.core.dal.dto;

import java.util.List;

/**
 * Items read from a collection, or a load error (then the items are null).
 */
public class CollectionItems<T>
{
	private final List<T> items;
	private final boolean loadError;

	public CollectionItems(List<T> items, boolean loadError)
	{
		this.items = items;
		this.loadError = loadError;
	}

	public List<T> getItems()
	{
		return items;
	}

	public boolean isLoadError()
	{
		return loadError;
	}
}
