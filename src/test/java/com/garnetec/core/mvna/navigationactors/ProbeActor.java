package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class ProbeActor extends BaseNavigationActor
{
	public String title;
	public static int backCalls;

	@Override
	protected boolean initParams()
	{
		title = jsonDictionary.get("title");
		return true;
	}

	@Override
	public void onNavigatedBackTo()
	{
		backCalls++;
	}
}
