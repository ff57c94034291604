/*
 * Static wrappers over android.util.Log; String.valueOf turns a null exception message into the
 * text "null".
 */
package com.garnetec.core.utilities;

import android.util.Log;

public class GarnetecLogger
{
	public static void logError(String tag, Throwable throwable)
	{
		Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
	}

	public static void logError(String tag, String message)
	{
		Log.e(tag, message);
	}

	public static void logInfo(String tag, String message)
	{
		Log.i(tag, message);
	}
}
