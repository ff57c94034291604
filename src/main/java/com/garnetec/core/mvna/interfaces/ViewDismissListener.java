package com.garnetec.core.mvna.interfaces;

public interface ViewDismissListener
{
	/**
	 * @return true when the listener is done and can be removed
	 */
	boolean onDismiss();
}
