package com.garnetec.core.utilities;

import android.graphics.Color;

public class ColorUtils
{
	/**
	 * "#RRGGBB" or "#AARRGGBB"; null gives transparent.
	 */
	public static int parseColor(String color)
	{
		return color == null ? Color.TRANSPARENT : Color.parseColor(color);
	}
}
