package com.garnetec.core.ioc;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the app's shared services by type; MainActivity registers itself as the
 * ApplicationLifecycleManager.
 */
public class GarnetecIoC
{
	private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

	public static <T> void register(Class<T> type, T instance)
	{
		instances.put(type, instance);
	}

	public static <T> T resolve(Class<T> type)
	{
		return type.cast(instances.get(type));
	}
}
