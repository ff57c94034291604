/*
 * Reads, measures and deletes local files given by Uri. A Uri with the file scheme or no scheme is
 * handled as a path through java.io.File; any other scheme goes through the content resolver of
 * the current activity, which getContext looks up on each call.
 */
package com.garnetec.core.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Local files by URI: file:// paths and content:// URIs.
 */
public class FileUtils
{
	private final static String TAG = FileUtils.class.getSimpleName();

	private static Context getContext()
	{
		return GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
	}

	/**
	 * The size in bytes; 0 when the file is missing or empty.
	 */
	public static long getFilSize(Uri uri)
	{
		// A Uri without a scheme counts as a bare path; File.length gives 0 for a missing file.
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null)
		{
			return new File(uri.getPath()).length();
		}
		// Other schemes have no size at hand here, so the whole content is read into memory just
		// to count its bytes.
		byte[] body = getFileBodyByteArray(uri);
		return body == null ? 0 : body.length;
	}

	public static boolean deleteFile(Uri uri)
	{
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null)
		{
			return new File(uri.getPath()).delete();
		}
		// True only when the resolver reports at least one deleted row.
		return getContext().getContentResolver().delete(uri, null, null) > 0;
	}

	/**
	 * The whole file; null when it can't be read.
	 */
	public static byte[] getFileBodyByteArray(Uri uri)
	{
		// The resolver also opens file Uris, so both kinds pass through here; the stream is closed
		// by try-with-resources on every path.
		try (InputStream input = getContext().getContentResolver().openInputStream(uri))
		{
			if (input == null)
			{
				return null;
			}
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			// Copies in 8 KiB chunks until read returns -1 at the end of the stream.
			while ((count = input.read(buffer)) > 0)
			{
				output.write(buffer, 0, count);
			}
			return output.toByteArray();
		}
		catch (IOException | SecurityException e)
		{
			GarnetecLogger.logError(TAG, e);
			return null;
		}
	}
}
