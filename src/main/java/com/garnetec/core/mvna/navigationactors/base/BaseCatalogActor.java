package com.garnetec.core.mvna.navigationactors.base;

import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * An actor that shows a server collection page by page: each load reads the next
 * LOAD_ITEMS_COUNT items in the actor's order and hands them to the view.
 */
public abstract class BaseCatalogActor<T> extends BaseNavigationActor
{
	private final static String TAG = BaseCatalogActor.class.getSimpleName();

	public static final int LOAD_ITEMS_COUNT = 20;

	/**
	 * One field of an order, ascending or not.
	 */
	public static class FieldOrder
	{
		private final String field;
		private final boolean ascending;

		public FieldOrder(String field, boolean ascending)
		{
			this.field = field;
			this.ascending = ascending;
		}

		public String getField()
		{
			return field;
		}

		public boolean isAscending()
		{
			return ascending;
		}
	}

	protected final ArrayList<FieldOrder> order = new ArrayList<>();

	private int loadedItemCount;
	private boolean allItemsLoaded;
	private ExecuteWithParamOnViewThrowableClosure<CollectionItems<T>> onItemsLoadedClosure;

	/**
	 * Reads an order param such as [{"orderIndex":true}, {"title":false}]: each object names a field
	 * and whether it is ascending. Text that is not such an array throws an unchecked exception.
	 */
	public static Collection<? extends FieldOrder> generateOrderArray(String orderJson)
	{
		List<FieldOrder> fieldOrders = new ArrayList<>();
		for (JsonElement fieldOrder : JsonParser.parseString(orderJson).getAsJsonArray())
		{
			for (Map.Entry<String, JsonElement> entry : fieldOrder.getAsJsonObject().entrySet())
			{
				fieldOrders.add(new FieldOrder(entry.getKey(), entry.getValue().getAsBoolean()));
			}
		}
		return fieldOrders;
	}

	public static OrderedQuery setOrderByCondition(WhereQuery whereQuery, ArrayList<FieldOrder> order)
	{
		OrderedQuery orderedQuery = new OrderedQuery(whereQuery);
		for (FieldOrder fieldOrder : order)
		{
			if (fieldOrder.isAscending())
			{
				orderedQuery.thenBy(fieldOrder.getField());
			}
			else
			{
				orderedQuery.thenByDescending(fieldOrder.getField());
			}
		}
		return orderedQuery;
	}

	protected abstract Class<T> getItemClass();

	protected abstract String getCollectionName();

	/**
	 * The conditions on the collection's items; all of them by default.
	 */
	protected WhereQuery getWhereQuery()
	{
		return new WhereQuery();
	}

	/**
	 * The items of a loaded page that the view gets; all of them by default.
	 */
	protected List<T> filterItems(List<T> items)
	{
		return items;
	}

	public boolean isAllItemsLoaded()
	{
		return allItemsLoaded;
	}

	public void setOnItemsLoadedClosure(ExecuteWithParamOnViewThrowableClosure<CollectionItems<T>> onItemsLoadedClosure)
	{
		this.onItemsLoadedClosure = onItemsLoadedClosure;
	}

	/**
	 * Loads the next page, or the first one again when reload is set, on a background thread.
	 */
	public void loadItems(final boolean reload)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (BaseCatalogActor.this)
				{
					if (reload)
					{
						loadedItemCount = 0;
						allItemsLoaded = false;
					}
					if (allItemsLoaded)
					{
						return;
					}
					setIsLoadingData(true);
					CollectionItems<T> items = CollectionManager.getItems(getItemClass(), getCollectionName(),
							setOrderByCondition(getWhereQuery().skip(loadedItemCount).take(LOAD_ITEMS_COUNT), order));
					if (items.getItems() != null)
					{
						loadedItemCount += items.getItems().size();
						allItemsLoaded = items.getItems().size() < LOAD_ITEMS_COUNT;
						items = new CollectionItems<>(filterItems(items.getItems()), false);
					}
					setActorCollectionDataNotLoaded(loadedItemCount == 0);
					if (onItemsLoadedClosure != null)
					{
						try
						{
							onItemsLoadedClosure.execute(items);
						}
						catch (Exception e)
						{
							GarnetecLogger.logError(TAG, e);
						}
					}
					setIsLoadingData(false);
				}
			}
		});
	}
}
