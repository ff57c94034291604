package com.garnetec.core.attachments.dto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;

/**
 * One attachment of a post as the server keeps it: a photo (fileId) or a video (videoFileId, its
 * first frame as fileId, or an external url). The image bytes and the local video files are only
 * kept while it is being attached (transient).
 */
public class FileAttachment
{
	public enum FileAttachmentType
	{
		photo, video
	}

	private static final int JPEG_QUALITY = 90;

	private String fileId;
	private String videoFileId;
	private String url;
	private FileAttachmentType attachmentType;
	private transient byte[] imageFileByteArray;
	private transient Uri videoUri;
	private transient Uri trimmedVideoUri;
	private transient Uri compressedVideoUri;

	/**
	 * Scales the image down so that its longer side is at most maxSize, as a JPEG; a smaller
	 * image, or bytes that are no image, stay as they are.
	 */
	public void resizeAttachImage(int maxSize)
	{
		Bitmap bitmap = imageFileByteArray == null ? null : BitmapFactory.decodeByteArray(imageFileByteArray, 0, imageFileByteArray.length);
		if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize)
		{
			return;
		}
		float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output);
		imageFileByteArray = output.toByteArray();
	}

	public String getFileId()
	{
		return fileId;
	}

	public void setFileId(String fileId)
	{
		this.fileId = fileId;
	}

	public String getVideoFileId()
	{
		return videoFileId;
	}

	public void setVideoFileId(String videoFileId)
	{
		this.videoFileId = videoFileId;
	}

	public String getUrl()
	{
		return url;
	}

	public FileAttachmentType getAttachmentType()
	{
		return attachmentType;
	}

	public void setAttachmentType(FileAttachmentType attachmentType)
	{
		this.attachmentType = attachmentType;
	}

	public byte[] getImageFileByteArray()
	{
		return imageFileByteArray;
	}

	public void setImageFileByteArray(byte[] imageFileByteArray)
	{
		this.imageFileByteArray = imageFileByteArray;
	}

	public Uri getVideoUri()
	{
		return videoUri;
	}

	public void setVideoUri(Uri videoUri)
	{
		this.videoUri = videoUri;
	}

	public Uri getTrimmedVideoUri()
	{
		return trimmedVideoUri;
	}

	public void setTrimmedVideoUri(Uri trimmedVideoUri)
	{
		this.trimmedVideoUri = trimmedVideoUri;
	}

	public Uri getCompressedVideoUri()
	{
		return compressedVideoUri;
	}

	public void setCompressedVideoUri(Uri compressedVideoUri)
	{
		this.compressedVideoUri = compressedVideoUri;
	}
}
