package com.garnetec.core.mvna.actorviews.adapters.base;

/**
 * One row of a BaseCatalogRecyclerAdapter: the object the row's binding shows as its item.
 */
public class BaseCatalogListItem
{
	private final Object item;

	public BaseCatalogListItem(Object item)
	{
		this.item = item;
	}

	public Object getItem()
	{
		return item;
	}
}
