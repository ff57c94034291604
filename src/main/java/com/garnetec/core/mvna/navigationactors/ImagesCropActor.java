package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;

import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.FileUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Shows the picked images before they are attached: done hands over their bytes
 * (getImagesFileBody); closing it otherwise leaves that list empty, which cancels the batch.
 */
public class ImagesCropActor extends BaseNavigationActor
{
	private final List<Uri> imageUris;
	private final List<byte[]> imagesFileBody = new LinkedList<>();
	private ExecuteOnViewClosure dismissClosure;

	public ImagesCropActor(List<Uri> imageUris)
	{
		this.imageUris = imageUris;
	}

	public List<Uri> getImageUris()
	{
		return imageUris;
	}

	public List<byte[]> getImagesFileBody()
	{
		return imagesFileBody;
	}

	public void setDismissClosure(ExecuteOnViewClosure dismissClosure)
	{
		this.dismissClosure = dismissClosure;
	}

	/**
	 * Reads the images (an unreadable one is left out), then closes the screen.
	 */
	public void done()
	{
		ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable()
		{
			@Override
			public void run()
			{
				for (Uri imageUri : imageUris)
				{
					byte[] body = FileUtils.getFileBodyByteArray(imageUri);
					if (body != null)
					{
						imagesFileBody.add(body);
					}
				}
				if (dismissClosure != null)
				{
					dismissClosure.execute();
				}
			}
		});
	}
}
