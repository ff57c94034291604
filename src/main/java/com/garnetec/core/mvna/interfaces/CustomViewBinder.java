/*
 * One-method callback that receives a ViewGroup to bind views into.
 */
package com.garnetec.core.mvna.interfaces;

import android.view.ViewGroup;

public interface CustomViewBinder
{
	void bindView(ViewGroup viewGroup);
}
