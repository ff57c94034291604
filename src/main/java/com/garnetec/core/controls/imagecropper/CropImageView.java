package com.garnetec.core.controls.imagecropper;

/**
 * Options of the crop screen.
 */
public class CropImageView
{
	public enum CropShape
	{
		RECTANGLE
	}
}
