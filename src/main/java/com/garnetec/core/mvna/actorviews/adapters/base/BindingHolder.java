/*
 * Wraps the data binding of an inflated row layout, so that adapters can set the binding's
 * variables on a recycled row.
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holding the data binding of its layout.
 */
public class BindingHolder extends RecyclerView.ViewHolder
{
	private final ViewDataBinding binding;

	private BindingHolder(ViewDataBinding binding)
	{
		super(binding.getRoot());
		this.binding = binding;
	}

	public static BindingHolder newInstance(int layoutRes, LayoutInflater inflater, ViewGroup parent, boolean attachToRoot)
	{
		// attachToRoot should be false for RecyclerView rows, because the RecyclerView attaches
		// the row view itself.
		return new BindingHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, attachToRoot));
	}

	public ViewDataBinding getBinding()
	{
		return binding;
	}
}
