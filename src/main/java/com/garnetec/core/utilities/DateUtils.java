package com.garnetec.core.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils
{
	private static final String[] SERVER_DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"};

	/**
	 * A server date (ISO-8601, UTC); null when missing or unreadable.
	 */
	public static Date parseDate(String date)
	{
		if (date == null)
		{
			return null;
		}
		for (String format : SERVER_DATE_FORMATS)
		{
			SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			try
			{
				return dateFormat.parse(date);
			}
			catch (ParseException e)
			{
				// the next format is tried
			}
		}
		return null;
	}
}
