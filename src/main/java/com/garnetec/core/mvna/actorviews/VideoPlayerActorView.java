/*
 * Plays the actor's video in a VideoView made in code, with a MediaController for play, pause and
 * seeking. Playback starts by itself only when the actor asks for auto-play.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;

/**
 * Plays the video with the player's controls.
 */
public class VideoPlayerActorView extends BaseActorView<VideoPlayerActor>
{
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		VideoView video = new VideoView(getContext());
		// Without a controller the VideoView has no on-screen controls.
		video.setMediaController(new MediaController(getContext()));
		video.setVideoURI(navigationActor.getVideoUri());
		// Without auto-play the video waits for the user to press play on the controller.
		if (navigationActor.isAutoPlay())
		{
			video.start();
		}
		return video;
	}
}
