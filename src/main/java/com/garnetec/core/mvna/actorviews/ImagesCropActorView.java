/*
 * Shows the picked images in a modal whose done button calls the actor's done and whose cancel
 * only closes the dialog. inflateModal builds that frame for any BaseActorView given to it, along
 * with a title and a done action. onCreateView fills the modal's content with one image view per
 * URI and hands the actor a closure that closes the dialog.
 */
package com.garnetec.core.mvna.actorviews;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.navigationactors.ImagesCropActor;
import com.garnetec.core.utilities.FileUtils;
import com.garnetec.core.utilities.LocalizationManager;

/**
 * The picked images, with done (attach them) and cancel (attach none of the batch).
 */
public class ImagesCropActorView extends BaseActorView<ImagesCropActor>
{
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflateModal(this, inflater, container, navigationActor.getActorLocalizedString("Title"), navigationActor::done);
		LinearLayout content = view.findViewById(R.id.layout_modal_content);
		for (Uri imageUri : navigationActor.getImageUris())
		{
			ImageView image = new ImageView(getContext());
			// Bounds follow the image's aspect ratio, so each image takes its natural height
			// inside the content layout.
			image.setAdjustViewBounds(true);
			BindingAdapters.setAttachmentImage(image, FileUtils.getFileBodyByteArray(imageUri));
			content.addView(image);
		}
		// The actor may close the dialog from another thread, so the dismissal is posted to the UI
		// thread.
		navigationActor.setDismissClosure(() -> runOnUiThread(this::dismissAllowingStateLoss));
		return view;
	}

	/**
	 * The layout of the screens shown before attaching: a title, their content, cancel and done.
	 */
	static View inflateModal(final BaseActorView<?> actorView, LayoutInflater inflater, ViewGroup container, String title, final Runnable done)
	{
		View view = inflater.inflate(R.layout.dialog_attachment_modal, container, false);
		((TextView) view.findViewById(R.id.text_modal_title)).setText(title);
		TextView cancel = view.findViewById(R.id.text_modal_cancel);
		cancel.setText(LocalizationManager.getCoreLocalizedString("Modal.Cancel"));
		cancel.setOnClickListener(clicked -> actorView.dismissAllowingStateLoss());
		TextView doneButton = view.findViewById(R.id.text_modal_done);
		doneButton.setText(LocalizationManager.getCoreLocalizedString("Modal.Done"));
		doneButton.setOnClickListener(clicked ->
		{
			// The button is disabled before done runs, so a second tap cannot start done twice; it
			// stays disabled afterwards.
			doneButton.setEnabled(false);
			done.run();
		});
		return view;
	}
}
