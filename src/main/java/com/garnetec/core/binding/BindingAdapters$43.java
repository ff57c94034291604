package com.garnetec.core.binding;

import android.widget.TextView;

import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;

/**
 * What a read count view was bound with (BindingAdapters.setObjectReadCount's arguments), kept for
 * the helpers that redraw it, show it and stop listening.
 */
class BindingAdapters$43
{
	final TextView view;
	final NewsCatalogItem item;
	final NewsPageActor itemParent;
	final boolean increaseReadCount;

	BindingAdapters$43(TextView view, NewsCatalogItem item, NewsPageActor itemParent, boolean increaseReadCount)
	{
		this.view = view;
		this.item = item;
		this.itemParent = itemParent;
		this.increaseReadCount = increaseReadCount;
	}
}
