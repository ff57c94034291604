/*
 * Shows the actor's image in a plain ImageView made in code, which Glide loads from the actor's
 * URI.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;

/**
 * The photo, as large as the screen allows.
 */
public class PhotoViewerActorView extends BaseActorView<PhotoViewerActor>
{
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		ImageView photo = new ImageView(getContext());
		// Lets the view take the image's aspect ratio instead of keeping a fixed box around it.
		photo.setAdjustViewBounds(true);
		// Glide.with(this) ties the request to this fragment's lifecycle, so the load stops when
		// the fragment goes away.
		Glide.with(this).load(navigationActor.getImageUri()).into(photo);
		return photo;
	}
}
