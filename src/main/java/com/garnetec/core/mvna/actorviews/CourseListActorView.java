/*
 * Drives a paged course list from the navigation actor. The view asks for data through
 * loadCourses: true for a fresh load at creation or on pull-to-refresh, false for the next page
 * when scrolling. The actor answers through four closures set here, and each closure posts its
 * work to the UI thread. Results are appended to the adapter, and after each load the empty
 * placeholder and the loading frame follow the adapter's item list. The closures are set before
 * the first load and cleared in removeNavigationActorClosures.
 */
package com.garnetec.core.mvna.actorviews;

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
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewThrowableClosure;
import com.garnetec.core.mvna.navigationactors.CourseListActor;
import com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.annotation.Nonnull;

/**
 * The course list: a row per course plan (partial_course_item), the next page when the last row
 * shows, pull to refresh, an empty placeholder, and the loading frame while a plan opens.
 */
public class CourseListActorView extends BaseActorView<CourseListActor>
{
	/**
	 * Set in onCreateView and used by the scroll listener and by every closure below.
	 */
	private BaseCatalogRecyclerAdapter recyclerAdapter;
	private SwipeRefreshLayout swipeRefreshLayout;
	private View loadingProgressFrame;
	private TextView emptyPlaceholder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View result = inflater.inflate(R.layout.fragment_course_list_actor, container, false);
		RecyclerView recyclerView = result.findViewById(R.id.recycler_catalog);
		swipeRefreshLayout = result.findViewById(R.id.swipe_refresh_catalog);
		loadingProgressFrame = result.findViewById(R.id.frame_catalog_loading);
		emptyPlaceholder = result.findViewById(R.id.text_empty_placeholder);
		emptyPlaceholder.setText(navigationActor.getActorLocalizedString(CourseListActor.LOCALIZATION_EMPTY_PLACEHOLDER_TITLE));

		recyclerAdapter = new BaseCatalogRecyclerAdapter(CoursePlanInfo.class, R.layout.partial_course_item);
		recyclerAdapter.setItemsParentModel(navigationActor);
		recyclerView.setAdapter(recyclerAdapter);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(@Nonnull RecyclerView recyclerView, int dx, int dy)
			{
				// The adapter shows no loading row yet, so no next page is on its way.
				if (!navigationActor.isLoadingData() && !navigationActor.isAllItemsLoaded() && !recyclerAdapter.getItems().isEmpty()
						&& recyclerAdapter.getItemCount() == recyclerAdapter.getItems().size()
						&& layoutManager.findLastVisibleItemPosition() == recyclerAdapter.getItemCount() - 1)
				{
					// The loading row is shown before the request, so the count check above fails
					// on later scroll events until the page arrives. For example, 20 items with
					// the last at position 19 ask for the next page once.
					recyclerAdapter.showLoading(true);
					navigationActor.loadCourses(false);
				}
			}
		});
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// Refresh passes true, like the first load; the spinner it starts is stopped in
				// the items-loaded closure.
				navigationActor.loadCourses(true);
			}
		});

		// Closures go in before the loadCourses call below, so the first result has a receiver;
		// the loading frame shown next stays visible until that result hides it.
		setNavigationActorClosures();
		setToolbarTitle();
		loadingProgressFrame.setVisibility(View.VISIBLE);
		navigationActor.loadCourses(true);
		return result;
	}

	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getTitle();
	}

	@Override
	protected void setNavigationActorClosures()
	{
		navigationActor.setClearAdapterClosure(new ExecuteOnViewClosure()
		{
			@Override
			public void execute()
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						recyclerAdapter.clearChildItems();
					}
				});
			}
		});
		// Every load result stops both loading indicators, appends the plans after the existing
		// rows, then judges the placeholder from the whole list. An empty first load shows the
		// placeholder, while an empty later page on a filled list leaves it hidden.
		navigationActor.setOnItemsLoadedClosure(new ExecuteWithParamOnViewThrowableClosure<LinkedList<CoursePlanInfo>>()
		{
			@Override
			public void execute(@Nullable final LinkedList<CoursePlanInfo> coursePlans)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						recyclerAdapter.showLoading(false);
						swipeRefreshLayout.setRefreshing(false);
						recyclerAdapter.addChildItems(new ArrayList<Object>(coursePlans));
						emptyPlaceholder.setVisibility(recyclerAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
						loadingProgressFrame.setVisibility(View.GONE);
					}
				});
			}
		});
		navigationActor.setChangeSwipeEnabledClosure(new ExecuteWithParamOnViewClosure<Boolean>()
		{
			@Override
			public void execute(@Nullable final Boolean enabled)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						swipeRefreshLayout.setEnabled(enabled);
					}
				});
			}
		});
		// Lets the actor show or hide the full loading frame by itself, apart from list loads, for
		// example while a plan opens.
		navigationActor.setShowLoadingClosure(new ExecuteWithParamOnViewClosure<Boolean>()
		{
			@Override
			public void execute(@Nullable final Boolean show)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						loadingProgressFrame.setVisibility(show ? View.VISIBLE : View.GONE);
					}
				});
			}
		});
	}

	@Override
	protected void removeNavigationActorClosures()
	{
		// All four closures set above are cleared, so the actor holds none of them afterwards.
		navigationActor.setClearAdapterClosure(null);
		navigationActor.setOnItemsLoadedClosure(null);
		navigationActor.setChangeSwipeEnabledClosure(null);
		navigationActor.setShowLoadingClosure(null);
	}
}
