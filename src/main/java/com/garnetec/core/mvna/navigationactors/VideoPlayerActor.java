package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;

/**
 * Plays a video: from its url, or the server's file (param fileId); autoPlay starts it at once.
 */
public class VideoPlayerActor extends BaseNavigationActor
{
	public static final String JSON_URL_KEY = "url";
	public static final String JSON_FILE_ID_KEY = "fileId";
	public static final String JSON_AUTO_PLAY_KEY = "autoPlay";

	private String url;
	private String fileId;
	private boolean autoPlay;

	@Override
	protected boolean initParams()
	{
		url = jsonDictionary.get(JSON_URL_KEY);
		fileId = jsonDictionary.get(JSON_FILE_ID_KEY);
		autoPlay = Boolean.parseBoolean(jsonDictionary.get(JSON_AUTO_PLAY_KEY));
		return url != null || fileId != null;
	}

	public String getUrl()
	{
		return url;
	}

	/**
	 * The server keeps a video as a file; its body is read through the file's image address.
	 */
	public Uri getVideoUri()
	{
		return url != null ? Uri.parse(url) : GarnetecServiceClient.getBackendImageUri(fileId, 0, 0);
	}

	public boolean isAutoPlay()
	{
		return autoPlay;
	}
}
