/*
 * Holds one attachment with its upload state, for data binding to show. The state starts as
 * UPLOADING and is changed only through setUiploadAttachmentState, which tells the bound views.
 * Taps on the preview and on its cancel button check the state and pass the item to
 * AttachmentsManager.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;

import java.util.LinkedList;
import java.util.List;

/**
 * The preview of one attachment and its upload state: tapping it retries a failed upload or opens
 * an uploaded one; its cancel button stops an upload or removes an uploaded attachment.
 */
public class AttachmentPreviewItem extends BaseObservable
{
	public enum UploadAttachmentState
	{
		REMOVED, UPLOADED, UPLOADING, UPLOADING_ERROR
	}

	private final AttachmentsManager attachmentsManager;
	private final FileAttachment fileAttachment;
	/**
	 * Volatile, so that a state written on one thread is seen by the click handlers on the UI
	 * thread.
	 */
	private volatile UploadAttachmentState uploadAttachmentState = UploadAttachmentState.UPLOADING;

	public AttachmentPreviewItem(AttachmentsManager attachmentsManager, FileAttachment fileAttachment)
	{
		this.attachmentsManager = attachmentsManager;
		this.fileAttachment = fileAttachment;
	}

	public FileAttachment getFileAttachment()
	{
		return fileAttachment;
	}

	@Bindable
	public UploadAttachmentState getUploadAttachmentState()
	{
		return uploadAttachmentState;
	}

	public void setUploadAttachmentState(UploadAttachmentState uploadAttachmentState)
	{
		this.uploadAttachmentState = uploadAttachmentState;
		// Bound views redraw through the uploadAttachmentState property.
		notifyPropertyChanged(BR.uploadAttachmentState);
	}

	public void onPreviewClick()
	{
		// A tap while the item is uploading or removed does nothing.
		if (uploadAttachmentState == UploadAttachmentState.UPLOADING_ERROR)
		{
			attachmentsManager.startUploadAttachmentThread(this);
		}
		else if (uploadAttachmentState == UploadAttachmentState.UPLOADED)
		{
			attachmentsManager.openAttachment(this);
		}
	}

	public void onCancelClick()
	{
		if (uploadAttachmentState == UploadAttachmentState.UPLOADED)
		{
			// removeAttachments takes a list, so this single item is wrapped in one.
			List<AttachmentPreviewItem> removed = new LinkedList<>();
			removed.add(this);
			attachmentsManager.removeAttachments(removed);
		}
		else if (uploadAttachmentState != UploadAttachmentState.REMOVED)
		{
			attachmentsManager.cancelUploadAttachment(this);
		}
	}
}
