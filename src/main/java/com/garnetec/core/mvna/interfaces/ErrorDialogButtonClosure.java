/*
 * Two-button callback; sendRequest retries on onPositive and ignores onNegative.
 */
package com.garnetec.core.mvna.interfaces;

public interface ErrorDialogButtonClosure
{
	void onPositive();

	void onNegative();
}
