package com.garnetec.core.utilities;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The app's texts, from the plain localization file assets/localization.properties. Core keys are
 * used as they are ("Attachments.ChooserTitle"); a class's keys are prefixed with the class's
 * simple name ("CourseListActor.EmptyPlaceholderTitle"). A missing key gives the key itself.
 */
public class LocalizationManager
{
	private final static String TAG = LocalizationManager.class.getSimpleName();
	private static final String LOCALIZATION_FILE = "localization.properties";

	private static final Properties texts = new Properties();

	public static synchronized void initialize(Context context)
	{
		texts.clear();
		try (Reader reader = new InputStreamReader(context.getAssets().open(LOCALIZATION_FILE), StandardCharsets.UTF_8))
		{
			texts.load(reader);
		}
		catch (IOException e)
		{
			GarnetecLogger.logError(TAG, e);
		}
	}

	public static String getCoreLocalizedString(String key)
	{
		return texts.getProperty(key, key);
	}

	public static String getClassLocalizedString(Class<?> cls, String key)
	{
		return getCoreLocalizedString(cls.getSimpleName() + "." + key);
	}
}
