/*
 * Shows, in the shared modal of ImagesCropActorView, the first frame of the picked video and a
 * line giving its length and the allowed length. The modal's done action calls the actor's done.
 * Reading the frame and the length happens on a background thread, and the results are put into
 * the views on the UI thread. The actor closes the view through the dismiss closure set here.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.VideoTrimmingActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.VideoUtils;

/**
 * The picked video: its first frame and its length, with done (attach at most the allowed length)
 * and cancel.
 */
public class VideoTrimmingActorView extends BaseActorView<VideoTrimmingActor>
{
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// The modal's content area is empty here; the frame and the duration text are added to it
		// below.
		View view = ImagesCropActorView.inflateModal(this, inflater, container, navigationActor.getActorLocalizedString("Title"), navigationActor::done);
		LinearLayout content = view.findViewById(R.id.layout_modal_content);
		final ImageView frame = new ImageView(getContext());
		frame.setAdjustViewBounds(true);
		final TextView duration = new TextView(getContext());
		content.addView(frame);
		content.addView(duration);
		// The frame and the video information are read off the UI thread, and only the results go
		// back to it.
		ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, () ->
		{
			final byte[] firstFrame = VideoUtils.getInstance().getFirstImageFromVideo(navigationActor.getOriginVideoUri(), 85);
			final Long length = VideoUtils.getInstance().getVideoInfo(navigationActor.getOriginVideoUri()).getDuration();
			runOnUiThread(() ->
			{
				// When no frame could be read, the image view stays empty and only the duration
				// shows.
				if (firstFrame != null)
				{
					frame.setImageBitmap(BitmapFactory.decodeByteArray(firstFrame, 0, firstFrame.length));
				}
				// Both values are divided by 1000 because formatElapsedTime takes seconds: 95000
				// gives 95 and shows as 01:35. An unknown length shows as "?".
				duration.setText(String.format(navigationActor.getActorLocalizedString("Duration"), length == null ? "?" : DateUtils.formatElapsedTime(length / 1000),
						DateUtils.formatElapsedTime(navigationActor.getMaxDuration() / 1000)));
			});
		});
		// dismissAllowingStateLoss does not throw when the fragment's state has already been
		// saved.
		navigationActor.setDismissClosure(() -> runOnUiThread(this::dismissAllowingStateLoss));
		return view;
	}
}
