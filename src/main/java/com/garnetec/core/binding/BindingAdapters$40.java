package com.garnetec.core.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Runs once the text is laid out: shows the expand button only when the text needs more lines than
 * the limit; its click (BindingAdapters$40$1) expands the text.
 */
class BindingAdapters$40 implements Runnable
{
	final TextView textView;
	final View expandButton;
	final int maxLines;

	BindingAdapters$40(TextView textView, View expandButton, int maxLines)
	{
		this.textView = textView;
		this.expandButton = expandButton;
		this.maxLines = maxLines;
	}

	@Override
	public void run()
	{
		// Without ellipsizing, the layout holds every line of the text, whatever the limit.
		if (textView.getLineCount() > maxLines)
		{
			expandButton.setOnClickListener(new BindingAdapters$40$1(this));
			expandButton.setVisibility(View.VISIBLE);
		}
		else
		{
			expandButton.setVisibility(View.GONE);
		}
	}
}
