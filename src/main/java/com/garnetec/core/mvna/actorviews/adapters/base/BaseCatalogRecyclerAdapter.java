/*
 * Adapter for the rows of a catalog list. Each row's layout is chosen by the exact class of its
 * item, with the layout of the default class as the fallback. That layout id is also the row's
 * view type, which onCreateViewHolder inflates through BindingHolder. Items are appended, deleted
 * or cleared with the matching notify call. A loading row, which binds nothing, sits at index
 * items.size() while showLoading is on.
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows of a catalog: each item is bound (variables item and itemParent) in the layout given for
 * its class, or the default layout. While loading is shown, a loading row follows the items.
 */
public class BaseCatalogRecyclerAdapter extends RecyclerView.Adapter<BindingHolder>
{
	private final int defaultLayoutRes;
	/**
	 * The lookup is by exact class, so a subclass without its own entry gets the default layout.
	 */
	private final HashMap<Class<?>, Integer> itemLayouts = new HashMap<>();
	private final List<BaseCatalogListItem> items = new ArrayList<>();
	private Object itemsParentModel;
	private boolean showLoading;

	public BaseCatalogRecyclerAdapter(Class<?> defaultItemClass, int layoutRes)
	{
		defaultLayoutRes = layoutRes;
		itemLayouts.put(defaultItemClass, layoutRes);
	}

	public void addItemType(Class<?> itemClass, int layoutRes)
	{
		itemLayouts.put(itemClass, layoutRes);
	}

	public void setItemsParentModel(Object itemsParentModel)
	{
		this.itemsParentModel = itemsParentModel;
	}

	public List<BaseCatalogListItem> getItems()
	{
		return items;
	}

	public void addChildItems(List<Object> childItems)
	{
		// New rows go after the existing ones. For example, 10 items plus 3 new ones are reported
		// as inserted at positions 10 to 12.
		int start = items.size();
		for (Object childItem : childItems)
		{
			items.add(new BaseCatalogListItem(childItem));
		}
		notifyItemRangeInserted(start, childItems.size());
	}

	public void deleteItem(int position)
	{
		// The position must be a valid item index; the loading row cannot be deleted this way.
		items.remove(position);
		notifyItemRemoved(position);
	}

	public void clearChildItems()
	{
		items.clear();
		notifyDataSetChanged();
	}

	public void showLoading(boolean showLoading)
	{
		// Only a real change is reported, so repeated calls with the same value do not insert or
		// remove the loading row twice.
		if (this.showLoading != showLoading)
		{
			this.showLoading = showLoading;
			if (showLoading)
			{
				notifyItemInserted(items.size());
			}
			else
			{
				notifyItemRemoved(items.size());
			}
		}
	}

	@Override
	public int getItemCount()
	{
		// Counts the loading row only while it is shown.
		return items.size() + (showLoading ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position)
	{
		// Only the loading row can have this position, since getItemCount goes past items.size()
		// only while loading is shown.
		if (position == items.size())
		{
			return R.layout.partial_base_catalog_loading_item_indicator;
		}
		Integer layoutRes = itemLayouts.get(items.get(position).getItem().getClass());
		return layoutRes != null ? layoutRes : defaultLayoutRes;
	}

	@NonNull
	@Override
	public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return BindingHolder.newInstance(viewType, LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	public void onBindViewHolder(@NonNull BindingHolder holder, int position)
	{
		// The loading row has no binding variables, so nothing is set on it.
		if (position < items.size())
		{
			holder.getBinding().setVariable(BR.item, items.get(position).getItem());
			holder.getBinding().setVariable(BR.itemParent, itemsParentModel);
			holder.getBinding().executePendingBindings();
		}
	}
}
