/*
 * Keeps the app's configuration as one JSON object inside a static instance. initialize reads the
 * asset file and falls back to an empty object when the file can't be opened or parsed. It then
 * writes the given server address into that object under serverUrl. getInstance returns null until
 * initialize has run, so callers must initialize first or check isInitialized.
 */
package com.garnetec.core.configuration;

import android.content.Context;

import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app's configuration: assets/configuration.json (colour scheme and the like) and the address
 * of the server, a setting given at start.
 */
public class AppConfigurationManager
{
	private final static String TAG = AppConfigurationManager.class.getSimpleName();
	private static final String CONFIGURATION_FILE = "configuration.json";
	public static final String SERVER_URL_KEY = "serverUrl";

	private static AppConfigurationManager instance;

	private JsonObject currentConfiguration;

	public static synchronized void initialize(Context context, String serverUrl)
	{
		// The manager is assigned to instance only after it is filled, so getInstance returns
		// either null or a manager with a configuration.
		AppConfigurationManager manager = new AppConfigurationManager();
		try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIGURATION_FILE), StandardCharsets.UTF_8))
		{
			manager.currentConfiguration = JsonParser.parseReader(reader).getAsJsonObject();
		}
		catch (Exception e)
		{
			GarnetecLogger.logError(TAG, e);
			// With an empty object, getServerUrl and the other readers still work, and a missing
			// or malformed file is only logged.
			manager.currentConfiguration = new JsonObject();
		}
		// A null serverUrl leaves the file's own serverUrl in place, if it has one.
		if (serverUrl != null)
		{
			manager.currentConfiguration.addProperty(SERVER_URL_KEY, serverUrl);
		}
		instance = manager;
	}

	public static synchronized boolean isInitialized()
	{
		return instance != null;
	}

	public static synchronized AppConfigurationManager getInstance()
	{
		return instance;
	}

	public JsonObject getCurrentConfiguration()
	{
		return currentConfiguration;
	}

	public String getServerUrl()
	{
		return currentConfiguration.has(SERVER_URL_KEY) ? currentConfiguration.get(SERVER_URL_KEY).getAsString() : null;
	}
}
