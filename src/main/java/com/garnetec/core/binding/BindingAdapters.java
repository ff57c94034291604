package com.garnetec.core.binding;

import android.view.View;
import android.widget.TextView;

import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.utilities.ThreadExecutorManager;

/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 * Helpers that would be anonymous classes are the named classes BindingAdapters$NN (and $NN$M), so
 * this class itself must declare no anonymous class.
 */
public class BindingAdapters
{
	// Expandable text and an event's status (public adapters; no screen here uses them)

	/**
	 * Shows the text within maxLines lines; the expand button shows only when the text is longer,
	 * and its click lifts the limit.
	 */
	public static void setExpandableText(TextView textView, String text, int maxLines, View expandButton)
	{
		textView.setText(text);
		textView.setMaxLines(maxLines);
		textView.post(new BindingAdapters$40(textView, expandButton, maxLines));
	}

	/**
	 * The event's membership status in its colour, worked out off the UI thread; blank without one.
	 */
	public static void setEventStatus(TextView textView, EventCatalogItem eventCatalogItem)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(new BindingAdapters$48(textView, eventCatalogItem));
	}
}
