/*
 * Gives colours by key from a lazily created singleton. A fixed default map is overlaid on each
 * call with the current configuration's colorScheme object, when the configuration is initialized,
 * and ColorUtils then parses the result.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's colours by key: the colour scheme of the current configuration ("colorScheme"), over
 * the default scheme.
 */
public class ColorSchemeUtils
{
	public static final String ACCENT_COLOR_KEY = "accent_color";

	private static ColorSchemeUtils instance;

	private final Map<String, Object> defaultColorSchemeMap = new HashMap<>();

	private ColorSchemeUtils()
	{
		defaultColorSchemeMap.put(ACCENT_COLOR_KEY, "#C2185B");
		defaultColorSchemeMap.put("panel_background", "#F5F5F5");
		defaultColorSchemeMap.put("toolbar_background", "#8E1B3A");
	}

	public static synchronized ColorSchemeUtils getInstance()
	{
		if (instance == null)
		{
			instance = new ColorSchemeUtils();
		}
		return instance;
	}

	public Map<String, Object> getDefaultColorSchemeMap()
	{
		// Returns the map itself, not a copy, so changing it changes every later scheme.
		return defaultColorSchemeMap;
	}

	/**
	 * The default scheme with the configured colours put over it.
	 */
	public Map<String, Object> getColorSchemeMap()
	{
		Map<String, Object> colorScheme = new HashMap<>(defaultColorSchemeMap);
		JsonObject configuration = AppConfigurationManager.isInitialized() ? AppConfigurationManager.getInstance().getCurrentConfiguration() : null;
		if (configuration != null && configuration.has("colorScheme"))
		{
			// Configured keys replace the defaults, and the map is rebuilt on every call, so
			// configuration changes show at once.
			colorScheme.putAll(new Gson().fromJson(configuration.get("colorScheme"), Map.class));
		}
		return colorScheme;
	}

	public int getColor(String key)
	{
		// A key found in neither map parses as transparent; accent_color with no configured value
		// gives #C2185B.
		return ColorUtils.parseColor((String) getColorSchemeMap().get(key));
	}

	public int getAccentColor()
	{
		return getColor(ACCENT_COLOR_KEY);
	}
}
