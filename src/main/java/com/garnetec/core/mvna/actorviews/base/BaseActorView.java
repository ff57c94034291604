package com.garnetec.core.mvna.actorviews.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ColorSchemeUtils;

/**
 * Shows one actor (MVNA). The view hands the actor closures through which the actor updates it.
 * Pushed on the navigation stack it is an embedded fragment; presented modally it is a dialog.
 */
public class BaseActorView<A extends BaseNavigationActor> extends DialogFragment
{
	// Public: helper classes of a view (the web browser's) reach its actor
	public A navigationActor;

	public void setNavigationActor(A navigationActor)
	{
		this.navigationActor = navigationActor;
	}

	public A getNavigationActor()
	{
		return navigationActor;
	}

	protected void setNavigationActorClosures()
	{
	}

	protected void removeNavigationActorClosures()
	{
	}

	@Nullable
	protected String getToolbarTitle()
	{
		return null;
	}

	protected void setToolbar()
	{
	}

	/**
	 * The activity's action bar shows the title of the view on top of the navigation stack.
	 */
	protected void setToolbarTitle()
	{
		ActionBar actionBar = getShowsDialog() ? null : getCurrentActivity().getSupportActionBar();
		if (actionBar != null && getToolbarTitle() != null)
		{
			actionBar.setTitle(getToolbarTitle());
		}
	}

	protected void setToolbarColor()
	{
		ActionBar actionBar = getShowsDialog() ? null : getCurrentActivity().getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setBackgroundDrawable(new ColorDrawable(ColorSchemeUtils.getInstance().getColor("toolbar_background")));
		}
	}

	public AppCompatActivity getCurrentActivity()
	{
		Activity activity = getActivity();
		return (AppCompatActivity) (activity != null ? activity : GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity());
	}

	public void runOnUiThread(Runnable runnable)
	{
		getCurrentActivity().runOnUiThread(runnable);
	}

	@Override
	public void onDestroyView()
	{
		removeNavigationActorClosures();
		super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (navigationActor != null)
		{
			navigationActor.onViewDismissed();
		}
	}
}
