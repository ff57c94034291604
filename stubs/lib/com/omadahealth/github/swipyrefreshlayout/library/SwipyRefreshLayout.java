// Stand-in for SwipyRefreshLayout (com.omadahealth.github:swipy, a swipe-to-refresh container that
// refreshes from the top or the bottom), which no Maven registry serves. The app only places it in
// a layout and shows or hides it, so it is a plain container here.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipyRefreshLayout extends FrameLayout
{
	public SwipyRefreshLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
