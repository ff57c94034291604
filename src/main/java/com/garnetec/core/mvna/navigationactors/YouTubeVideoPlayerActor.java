/*
 * Recognises YouTube links and builds the embedded player's address from the 11-character video id
 * that the pattern captures.
 */
package com.garnetec.core.mvna.navigationactors;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays a YouTube video (param url) in YouTube's embedded player.
 */
public class YouTubeVideoPlayerActor extends VideoPlayerActor
{
	private static final Pattern YOUTUBE_VIDEO_PATTERN = Pattern.compile("(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/))([\\w-]{11})");

	public static boolean isYouTubeVideo(String url)
	{
		return url != null && YOUTUBE_VIDEO_PATTERN.matcher(url).find();
	}

	public String getEmbedUrl()
	{
		Matcher matcher = YOUTUBE_VIDEO_PATTERN.matcher(getUrl());
		// For example, youtu.be/abcdefghijk with autoPlay gives .../embed/abcdefghijk?autoplay=1;
		// a url that does not match is returned as it is.
		return matcher.find() ? "https://www.youtube.com/embed/" + matcher.group(1) + (isAutoPlay() ? "?autoplay=1" : "") : getUrl();
	}
}
