package com.garnetec.core.authentication;

import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Signs in against the server and keeps the session and the signed-in user's id; sends the app's
 * requests with that session.
 */
public class AuthenticationManager
{
	private final static String TAG = AuthenticationManager.class.getSimpleName();

	private static AuthenticationManager instance;

	private volatile String session;
	private volatile int userId;
	private volatile boolean logoutProcess;

	public static synchronized AuthenticationManager getInstance()
	{
		if (instance == null)
		{
			instance = new AuthenticationManager();
		}
		return instance;
	}

	public String getSession()
	{
		return session;
	}

	/**
	 * The signed-in user's id; 0 when nobody is signed in.
	 */
	public int getUserId()
	{
		return userId;
	}

	public boolean isLogoutProcess()
	{
		return logoutProcess;
	}

	/**
	 * Signs in on a background thread; the closure gets the result there.
	 */
	public void signIn(final String login, final String password, final AuthenticationResultClosure resultClosure)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
		{
			@Override
			public void run()
			{
				RestServiceRequestResult result = GarnetecServiceClient.signInRequest(login, password).execute(null);
				boolean success = false;
				if (result.getSuccess())
				{
					try
					{
						JsonObject json = JsonParser.parseString(result.getResponse()).getAsJsonObject();
						session = json.get("session").getAsString();
						userId = json.get("userId").getAsInt();
						success = true;
					}
					catch (Exception e)
					{
						GarnetecLogger.logError(TAG, e);
					}
				}
				if (resultClosure != null)
				{
					resultClosure.authenticationResult(new AuthenticationResultClosure.AuthenticationResult(success));
				}
			}
		});
	}

	/**
	 * Signs out and waits for the server; isLogoutProcess is true meanwhile.
	 */
	public void signOut()
	{
		logoutProcess = true;
		try
		{
			GarnetecServiceClient.signOutRequest().execute(session);
			session = null;
			userId = 0;
		}
		finally
		{
			logoutProcess = false;
		}
	}

	/**
	 * Sends the request with the signed-in user's session on a background thread; the listener gets
	 * every result there, a 401 included.
	 */
	public void sendRequestWithGarnetecSession(final RestServiceRequest request, final RequestListener listener)
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable()
		{
			@Override
			public void run()
			{
				RestServiceRequestResult result = request.execute(session);
				if (listener != null)
				{
					listener.requestResult(request.getEndpoint(), result);
				}
			}
		});
	}
}
