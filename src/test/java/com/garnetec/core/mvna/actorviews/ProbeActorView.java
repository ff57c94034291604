package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.ProbeActor;

public class ProbeActorView extends BaseActorView<ProbeActor>
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		TextView view = new TextView(getContext());
		view.setText(navigationActor.title);
		return view;
	}
}
