package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.google.gson.JsonObject;

/**
 * The in-app web browser: shows the page of param url (a path alone is on the server's address)
 * and signs it in with the app's session.
 */
public class WebBrowserActor extends BaseNavigationActor
{
	private final static String JSON_URL_KEY = "url";

	private String url;

	@Override
	protected boolean initParams()
	{
		url = jsonDictionary.get(JSON_URL_KEY);
		if (url != null && url.startsWith("/"))
		{
			url = GarnetecServiceClient.getServerUrl() + url;
		}
		return url != null;
	}

	public String getUrl()
	{
		return url;
	}

	/**
	 * The signed-in session as the page takes it: {"session": token, "userId": id}.
	 */
	public String getSessionFromNativeJson()
	{
		JsonObject json = new JsonObject();
		json.addProperty("session", AuthenticationManager.getInstance().getSession());
		json.addProperty("userId", AuthenticationManager.getInstance().getUserId());
		return json.toString();
	}
}
