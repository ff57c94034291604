package com.garnetec.core.mvna.interfaces;

import android.app.Activity;
import android.content.Intent;

/**
 * What the app's host activity offers to the rest of the app: its activity, activity results,
 * permissions and the root of navigation. Resolved through GarnetecIoC.
 */
public interface ApplicationLifecycleManager
{
	Activity getActivity();

	/**
	 * Starts the intent; the closure gets the result data and whether the result was OK.
	 */
	void startIntentForResult(Intent intent, int requestCode, ExecuteWithParamsOnViewClosure<Intent, Boolean> resultClosure);

	/**
	 * Waits for the result of an activity started elsewhere with the given request code.
	 */
	void awaitActivityResult(int requestCode, ExecuteWithParamsOnViewClosure<Intent, Boolean> resultClosure);

	/**
	 * Asks for the permission when it is not granted yet; the closure gets whether it is granted.
	 */
	void requestPermission(String message, String permission, int requestCode, ExecuteWithParamOnViewClosure<Boolean> resultClosure);

	NavigationController getRootActor();
}
