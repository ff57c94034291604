/*
 * Base of the views that list a catalog actor's items a page at a time. onCreateView finds the
 * views, sets the handlers and texts, registers the items-loaded closure, lets the subclass make
 * the adapter, sets up paging, and then asks for the first page. Every result, whether first page,
 * refresh, next page or retry, comes back through onItemsLoadedClosure on the UI thread. A refresh
 * result replaces the rows and any other result is appended. A failed load that leaves the list
 * empty shows the error placeholder, whose retry asks for the first page again. Paging starts only
 * after at least one item has loaded and no load is in progress.
 */
package com.garnetec.core.mvna.actorviews.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.utilities.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Shows a catalog actor's items in a list: pull to refresh reloads, reaching the end loads the next
 * page, a failed first load shows the network error placeholder with a retry.
 */
public abstract class BaseCatalogActorView<T, A extends BaseCatalogActor<T>> extends BaseActorView<A>
{
	protected BaseCatalogRecyclerAdapter catalogRecyclerAdapter;
	protected RecyclerView catalogRecyclerView;
	protected SwipeRefreshLayout swipeRefreshLayout;
	protected View loadingProgressFrame;
	/**
	 * Holds the same items as the adapter, typed as T. It is cleared only on a refresh result, and
	 * its being empty blocks paging.
	 */
	protected final List<T> loadedChildItems = new ArrayList<>();
	private View networkErrorPlaceholder;
	private TextView networkErrorText;
	private TextView networkErrorRetry;

	/**
	 * The actor may call this from any thread, so all view work is posted to the UI thread.
	 */
	protected ExecuteWithParamOnViewThrowableClosure<CollectionItems<T>> onItemsLoadedClosure = new ExecuteWithParamOnViewThrowableClosure<CollectionItems<T>>()
	{
		@Override
		public void execute(@Nullable final CollectionItems<T> collectionItems)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// The loading row is removed before new rows are appended, so the new rows
					// follow the old ones directly.
					catalogRecyclerAdapter.showLoading(false);
					// Old rows are cleared only when the refresh result arrives, so the list stays
					// visible while refreshing. If that result is empty or failed, the list ends
					// up empty and the error placeholder shows.
					if (swipeRefreshLayout.isRefreshing())
					{
						catalogRecyclerAdapter.clearChildItems();
						loadedChildItems.clear();
						swipeRefreshLayout.setRefreshing(false);
					}
					// A failed next-page load when rows are already shown leaves those rows as
					// they are and shows no error.
					if (collectionItems != null && collectionItems.getItems() != null)
					{
						catalogRecyclerAdapter.addChildItems(new ArrayList<Object>(collectionItems.getItems()));
						loadedChildItems.addAll(collectionItems.getItems());
					}
					else if (catalogRecyclerAdapter.getItemCount() == 0)
					{
						// For example, a failed first load leaves 0 rows, so the placeholder
						// shows; its retry shows the progress again and asks for the first page.
						showNetworkErrorPlaceholder(new ExecuteOnViewClosure()
						{
							@Override
							public void execute()
							{
								loadingProgressFrame.setVisibility(View.VISIBLE);
								navigationActor.loadItems(true);
							}
						});
					}
					// Hidden after every result, since the first load and the retry both showed
					// it.
					loadingProgressFrame.setVisibility(View.GONE);
				}
			});
		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View result = inflater.inflate(R.layout.fragment_base_catalog_actor, container, false);
		// The lookups must come first, because every later step uses these fields.
		getUiVariables(result);
		setUiEventHandlers();
		setUiValues();
		setNavigationActorClosures();
		// A subclass must set catalogRecyclerAdapter here, because the closure and the scroll
		// listener use it.
		setRecyclerAdapter();
		setRecyclerLayoutManager();
		setToolbar();
		loadingProgressFrame.setVisibility(View.VISIBLE);
		// Makes the same first-page request as pull to refresh and the retry; only the next-page
		// request passes false.
		navigationActor.loadItems(true);
		return result;
	}

	@Override
	protected void setNavigationActorClosures()
	{
		navigationActor.setOnItemsLoadedClosure(onItemsLoadedClosure);
	}

	@Override
	protected void removeNavigationActorClosures()
	{
		navigationActor.setOnItemsLoadedClosure(null);
	}

	protected void getUiVariables(@Nonnull View uiRoot)
	{
		catalogRecyclerView = uiRoot.findViewById(R.id.recycler_catalog);
		swipeRefreshLayout = uiRoot.findViewById(R.id.swipe_refresh_catalog);
		loadingProgressFrame = uiRoot.findViewById(R.id.frame_catalog_loading);
		networkErrorPlaceholder = uiRoot.findViewById(R.id.network_error_placeholder);
		networkErrorText = uiRoot.findViewById(R.id.text_network_error);
		networkErrorRetry = uiRoot.findViewById(R.id.text_network_error_retry);
	}

	protected void setUiValues()
	{
		networkErrorText.setText(LocalizationManager.getCoreLocalizedString("NetworkError.Message"));
		networkErrorRetry.setText(LocalizationManager.getCoreLocalizedString("NetworkError.Retry"));
	}

	protected void setUiEventHandlers()
	{
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// The old rows stay until the result arrives; the closure sees isRefreshing and
				// replaces them.
				navigationActor.loadItems(true);
			}
		});
	}

	protected abstract void setRecyclerAdapter();

	/**
	 * A vertical list that loads the next page when its last row shows.
	 */
	protected void setRecyclerLayoutManager()
	{
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		catalogRecyclerView.setLayoutManager(layoutManager);
		catalogRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(@Nonnull RecyclerView recyclerView, int dx, int dy)
			{
				// For example, with 20 rows and no loading row the count is 20, so a last visible
				// position of 19 loads the next page. An empty list or a load in progress does not
				// start one.
				if (!navigationActor.isLoadingData() && !navigationActor.isAllItemsLoaded() && !loadedChildItems.isEmpty()
						&& layoutManager.findLastVisibleItemPosition() == catalogRecyclerAdapter.getItemCount() - 1)
				{
					// Shown before the request, so the user sees the loading row at once; the
					// closure removes it again.
					catalogRecyclerAdapter.showLoading(true);
					navigationActor.loadItems(false);
				}
			}
		});
	}

	/**
	 * Shows the network error placeholder; its retry hides it and runs the closure.
	 */
	protected void showNetworkErrorPlaceholder(final ExecuteOnViewClosure retryClosure)
	{
		// Posted to the UI thread, so callers may call this from any thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				networkErrorPlaceholder.setVisibility(View.VISIBLE);
				// The listener is replaced on every call, so only the latest retry closure runs.
				networkErrorRetry.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						networkErrorPlaceholder.setVisibility(View.GONE);
						retryClosure.execute();
					}
				});
			}
		});
	}
}
