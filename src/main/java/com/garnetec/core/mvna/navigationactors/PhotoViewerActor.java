/*
 * Reads a server file id from the fileIds param and gives the address of that file's image, scaled
 * to fit 2000 by 2000, for the view to load.
 */
package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;

/**
 * Shows a photo from the server (param fileIds: its file id).
 */
public class PhotoViewerActor extends BaseNavigationActor
{
	public static final String JSON_FILE_IDS_KEY = "fileIds";
	private static final int IMAGE_SIZE = 2000;

	private String fileId;

	@Override
	protected boolean initParams()
	{
		fileId = jsonDictionary.get(JSON_FILE_IDS_KEY);
		// A missing fileIds param makes init return false.
		return fileId != null;
	}

	public Uri getImageUri()
	{
		return GarnetecServiceClient.getBackendImageUri(fileId, IMAGE_SIZE, IMAGE_SIZE);
	}
}
