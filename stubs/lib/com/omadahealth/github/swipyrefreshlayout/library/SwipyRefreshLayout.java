// Stand-in for SwipyRefreshLayout (com.github.omadahealth:swipy, a swipe-to-refresh container that
// refreshes from the top or the bottom). Its published build needs the old Android support library
// (android.support.v4), which no registry here serves. The app only places it in a layout and shows
// or hides it, so it is a plain container here.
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
