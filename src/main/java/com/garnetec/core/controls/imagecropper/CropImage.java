/*
 * Builds an intent for the device's crop screen. activity(uri) creates an ActivityBuilder whose
 * setters put extras on one intent. start launches that intent for a result with request code 203.
 * In onActivityResult, getActivityResult wraps the returned data URI as the cropped image.
 */
package com.garnetec.core.controls.imagecropper;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Crops an image in the device's crop screen: activity(uri)...start(activity) starts it with request
 * code 203; getActivityResult reads the cropped image from its result.
 */
public final class CropImage
{
	/**
	 * The caller's onActivityResult compares against this code to tell that the result came from
	 * the crop screen.
	 */
	public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
	private static final String CROP_ACTION = "com.android.camera.action.CROP";

	public static ActivityBuilder activity(Uri uri)
	{
		return new ActivityBuilder(uri);
	}

	public static ActivityResult getActivityResult(Intent data)
	{
		// Returns null when there is no result intent or the intent carries no data URI.
		return data == null || data.getData() == null ? null : new ActivityResult(data.getData());
	}

	public static final class ActivityBuilder
	{
		private final Intent intent;

		private ActivityBuilder(Uri uri)
		{
			// The read grant lets the crop screen open the image URI given by this app.
			intent = new Intent(CROP_ACTION).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		public ActivityBuilder setCropShape(CropImageView.CropShape cropShape)
		{
			// The shape is passed as the enum constant's name, for example RECTANGLE.
			intent.putExtra("cropShape", cropShape.name());
			return this;
		}

		public ActivityBuilder setCropMenuCropButtonTitle(String title)
		{
			intent.putExtra("cropButtonTitle", title);
			return this;
		}

		public ActivityBuilder setAspectRatio(int aspectX, int aspectY)
		{
			intent.putExtra("aspectX", aspectX).putExtra("aspectY", aspectY);
			return this;
		}

		/**
		 * false lets the user change the aspect ratio.
		 */
		public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio)
		{
			intent.putExtra("scale", fixAspectRatio);
			return this;
		}

		public ActivityBuilder setActivityMenuIconColor(int color)
		{
			intent.putExtra("menuIconColor", color);
			return this;
		}

		public void start(AppCompatActivity activity)
		{
			// The result arrives in the activity's onActivityResult together with
			// CROP_IMAGE_ACTIVITY_REQUEST_CODE.
			activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
		}
	}

	public static final class ActivityResult
	{
		private final Uri uri;

		ActivityResult(Uri uri)
		{
			this.uri = uri;
		}

		public Uri getUri()
		{
			return uri;
		}
	}
}
