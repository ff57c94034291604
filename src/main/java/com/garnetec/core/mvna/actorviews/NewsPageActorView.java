/*
 * Binds the page layout with the actor as item parent and the comments layout as its comments
 * view. It then waits for the actor's show-item closure, which is the only path that hides the
 * loading frame. On destroy, the actor is told before the base view tears down.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.databinding.FragmentNewsPageActorBinding;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;

/**
 * Shows a news page: the loading frame until the item is read, then its title, date and HTML
 * text; the binding shows its likes, favourite state, read count and comments. An item that can't
 * be read shows the not-available placeholder.
 */
public class NewsPageActorView extends BaseActorView<NewsPageActor>
{
	private FragmentNewsPageActorBinding binding;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		binding = FragmentNewsPageActorBinding.inflate(inflater, container, false);
		binding.setItemParent(navigationActor);
		binding.setCommentsView(binding.commentsLayout);
		binding.framePageLoading.setVisibility(View.VISIBLE);
		((TextView) binding.partialForbiddenErrorPlaceholder).setText(navigationActor.getActorLocalizedString("NotAvailable"));
		setNavigationActorClosures();
		setToolbarTitle();
		return binding.getRoot();
	}

	@Nullable
	@Override
	protected String getToolbarTitle()
	{
		return navigationActor.getActorLocalizedString("Title");
	}

	@Override
	protected void setNavigationActorClosures()
	{
		navigationActor.setShowItemClosure((final NewsCatalogItem item) -> runOnUiThread(() ->
		{
			binding.framePageLoading.setVisibility(View.GONE);
			// A null item keeps the page empty and shows the placeholder instead.
			if (item == null)
			{
				binding.partialForbiddenErrorPlaceholder.setVisibility(View.VISIBLE);
				return;
			}
			binding.setItem(item);
			binding.textNewsPageTitle.setText(item.getTitle());
			binding.textNewsPagePublishedAtTime.setText(item.getFormattedPublishedAt());
			// No base URL or history URL is given; the HTML is loaded as utf-8 text.
			binding.webHtmlView.loadDataWithBaseURL(null, item.getText(), "text/html", "utf-8", null);
		}));
	}

	@Override
	protected void removeNavigationActorClosures()
	{
		navigationActor.setShowItemClosure(null);
	}

	@Override
	public void onDestroyView()
	{
		// The actor hears of it before super.onDestroyView runs.
		navigationActor.onViewDestroyed();
		super.onDestroyView();
	}
}
