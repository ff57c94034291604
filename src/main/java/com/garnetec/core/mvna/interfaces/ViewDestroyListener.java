package com.garnetec.core.mvna.interfaces;

public interface ViewDestroyListener
{
	/**
	 * @return true when the listener is done and can be removed
	 */
	boolean onDestroy();
}
