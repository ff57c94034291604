/*
 * Plays the actor's YouTube video by loading its embed URL into a WebView made in code.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;

/**
 * Plays the YouTube video in YouTube's embedded player.
 */
public class YouTubeVideoPlayerActorView extends BaseActorView<YouTubeVideoPlayerActor>
{
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		WebView player = new WebView(getContext());
		// The embedded player runs on JavaScript and does not work without it.
		player.getSettings().setJavaScriptEnabled(true);
		// Lets the player start playback without a tap on the page first.
		player.getSettings().setMediaPlaybackRequiresUserGesture(false);
		player.loadUrl(navigationActor.getEmbedUrl());
		return player;
	}
}
