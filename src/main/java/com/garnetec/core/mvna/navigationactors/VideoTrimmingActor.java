package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;

import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.VideoUtils;

/**
 * Shows a picked video before it is attached: done cuts it to its first maxDuration ms
 * (getTrimmedVideoUri; the video itself when it is not longer); closing it otherwise leaves that
 * null, which cancels the video.
 */
public class VideoTrimmingActor extends BaseNavigationActor
{
	private Uri originVideoUri;
	private Uri trimmedVideoUri;
	private long maxDuration;
	private ExecuteOnViewClosure dismissClosure;

	public void setOriginVideoUri(Uri originVideoUri)
	{
		this.originVideoUri = originVideoUri;
	}

	public Uri getOriginVideoUri()
	{
		return originVideoUri;
	}

	public void setMaxDuration(long maxDuration)
	{
		this.maxDuration = maxDuration;
	}

	public long getMaxDuration()
	{
		return maxDuration;
	}

	public Uri getTrimmedVideoUri()
	{
		return trimmedVideoUri;
	}

	public void setDismissClosure(ExecuteOnViewClosure dismissClosure)
	{
		this.dismissClosure = dismissClosure;
	}

	public void done()
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				trimmedVideoUri = VideoUtils.getInstance().trimVideo(originVideoUri, maxDuration);
				if (dismissClosure != null)
				{
					dismissClosure.execute();
				}
			}
		});
	}
}
