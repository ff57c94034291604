package com.garnetec.core.mvna.navigationactors.base;

import androidx.databinding.BaseObservable;

import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a screen's state and logic (MVNA). Its view is found by name: XActor is shown by
 * mvna.actorviews.XActorView. Params come as a JSON object and are kept as strings in
 * jsonDictionary; nested objects and arrays are kept as their JSON text.
 */
public class BaseNavigationActor extends BaseObservable
{
	private final static String TAG = BaseNavigationActor.class.getSimpleName();

	protected HashMap<String, String> jsonDictionary = new HashMap<>();

	private NavigationController navigationController;
	private boolean isLoadingData;
	private boolean actorCollectionDataNotLoaded;
	private final List<ViewDismissListener> viewDismissListeners = new CopyOnWriteArrayList<>();

	/**
	 * Reads the params, then runs initParams and afterInit.
	 *
	 * @return what initParams returned: false when required params are missing
	 */
	public boolean init(String paramsString)
	{
		jsonDictionary.clear();
		if (paramsString != null && !paramsString.isEmpty())
		{
			try
			{
				JsonObject params = JsonParser.parseString(paramsString).getAsJsonObject();
				for (Map.Entry<String, JsonElement> param : params.entrySet())
				{
					JsonElement value = param.getValue();
					jsonDictionary.put(param.getKey(), value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
				}
			}
			catch (Exception e)
			{
				GarnetecLogger.logError(TAG, e);
			}
		}
		boolean requiredParametersAvailable = initParams();
		afterInit();
		return requiredParametersAvailable;
	}

	protected boolean initParams()
	{
		return true;
	}

	protected void afterInit()
	{
	}

	public void onNavigatedTo()
	{
	}

	public void onNavigatedBackTo()
	{
	}

	public boolean isLoadingData()
	{
		return isLoadingData;
	}

	public void setIsLoadingData(boolean isLoadingData)
	{
		this.isLoadingData = isLoadingData;
	}

	public boolean isActorCollectionDataNotLoaded()
	{
		return actorCollectionDataNotLoaded;
	}

	public void setActorCollectionDataNotLoaded(boolean actorCollectionDataNotLoaded)
	{
		this.actorCollectionDataNotLoaded = actorCollectionDataNotLoaded;
	}

	/**
	 * The text of key "<ActorClassName>.<key>" in the localization file.
	 */
	public String getActorLocalizedString(String key)
	{
		return LocalizationManager.getClassLocalizedString(getClass(), key);
	}

	public NavigationController getNavigationController()
	{
		return navigationController;
	}

	public void setNavigationController(NavigationController navigationController)
	{
		this.navigationController = navigationController;
	}

	public int getAccentColor()
	{
		return ColorSchemeUtils.getInstance().getAccentColor();
	}

	public void addViewDismissListener(ViewDismissListener viewDismissListener)
	{
		viewDismissListeners.add(viewDismissListener);
	}

	/**
	 * Called by the view when it is dismissed: stops the actor's background work and tells the
	 * dismiss listeners; a listener that returns true is removed.
	 */
	public void onViewDismissed()
	{
		ThreadExecutorManager.getInstance().cancelActorThreads(this);
		for (ViewDismissListener viewDismissListener : viewDismissListeners)
		{
			if (viewDismissListener.onDismiss())
			{
				viewDismissListeners.remove(viewDismissListener);
			}
		}
	}
}
