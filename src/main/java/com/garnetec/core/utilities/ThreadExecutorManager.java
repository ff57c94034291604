package com.garnetec.core.utilities;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the app's background work. Work submitted for an actor is tracked, so that it can be
 * cancelled when the actor's view goes away.
 */
public class ThreadExecutorManager
{
	private static ThreadExecutorManager instance;

	private final ExecutorService executorService = Executors.newCachedThreadPool();
	private final Map<BaseNavigationActor, List<Future>> actorThreads = new WeakHashMap<>();
	private final List<Future> cancelingThreads = new CopyOnWriteArrayList<>();

	public static synchronized ThreadExecutorManager getInstance()
	{
		if (instance == null)
		{
			instance = new ThreadExecutorManager();
		}
		return instance;
	}

	public Future submitBackgroundThread(Runnable runnable)
	{
		return executorService.submit(runnable);
	}

	public Future submitBackgroundThread(BaseNavigationActor owner, Runnable runnable)
	{
		Future future = executorService.submit(runnable);
		synchronized (actorThreads)
		{
			List<Future> futures = actorThreads.get(owner);
			if (futures == null)
			{
				futures = new CopyOnWriteArrayList<>();
				actorThreads.put(owner, futures);
			}
			futures.removeIf(Future::isDone);
			futures.add(future);
		}
		return future;
	}

	/**
	 * Keeps a future that is being cancelled until it has stopped.
	 */
	public void addCancelingThread(Future future)
	{
		cancelingThreads.removeIf(Future::isDone);
		cancelingThreads.add(future);
	}

	/**
	 * Cancels the actor's work that has not started yet; running work is let finish.
	 */
	public void cancelActorThreads(BaseNavigationActor owner)
	{
		List<Future> futures;
		synchronized (actorThreads)
		{
			futures = actorThreads.remove(owner);
		}
		if (futures != null)
		{
			for (Future future : futures)
			{
				future.cancel(false);
			}
		}
	}
}
