package com.garnetec.core.utilities;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;

/**
 * Tells the user about failed requests.
 */
public class NetworkErrorHandlingUtils
{
	private final static String TAG = NetworkErrorHandlingUtils.class.getSimpleName();

	private static NetworkErrorHandlingUtils instance;

	public static synchronized NetworkErrorHandlingUtils getInstance()
	{
		if (instance == null)
		{
			instance = new NetworkErrorHandlingUtils();
		}
		return instance;
	}

	/**
	 * Shows the network error dialog; retry and cancel call the closure on a background thread,
	 * since a retry may wait for the server.
	 */
	public void showNetworkErrorWithRetry(final ErrorDialogButtonClosure closure, RestServiceRequest request, RestServiceRequestResult result)
	{
		GarnetecLogger.logError(TAG, request.getEndpoint() + " failed: " + result.getResponseCode() + " " + result.getResponse());
		showNetworkErrorWithRetry(closure);
	}

	/**
	 * The same dialog for a failure that is no request of the service layer (a page that failed
	 * to load).
	 */
	public void showNetworkErrorWithRetry(final ErrorDialogButtonClosure closure)
	{
		final Activity activity = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(activity)
						.setTitle(LocalizationManager.getCoreLocalizedString("NetworkError.Title"))
						.setMessage(LocalizationManager.getCoreLocalizedString("NetworkError.Message"))
						.setCancelable(false)
						.setPositiveButton(LocalizationManager.getCoreLocalizedString("NetworkError.Retry"), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								ThreadExecutorManager.getInstance().submitBackgroundThread(closure::onPositive);
							}
						})
						.setNegativeButton(LocalizationManager.getCoreLocalizedString("NetworkError.Cancel"), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								ThreadExecutorManager.getInstance().submitBackgroundThread(closure::onNegative);
							}
						})
						.show();
			}
		});
	}

	/**
	 * Says that the session is not valid (sign-in failed or expired).
	 */
	public void showTokenError()
	{
		final Activity activity = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(activity)
						.setMessage(LocalizationManager.getCoreLocalizedString("TokenError.Message"))
						.setPositiveButton(LocalizationManager.getCoreLocalizedString("TokenError.Ok"), null)
						.show();
			}
		});
	}
}
