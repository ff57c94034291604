package com.garnetec.core.controls.comments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling page that holds a CommentsRecyclerView; the comments view scrolls it to a comment.
 */
public class CommentsNestedScrollView extends NestedScrollView
{
	public CommentsNestedScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
