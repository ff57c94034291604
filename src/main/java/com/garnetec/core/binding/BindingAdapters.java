package com.garnetec.core.binding;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;
import com.garnetec.core.utilities.LocalizationManager;

/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 * Helpers that would be anonymous classes are the named classes BindingAdapters$NN (and $NN$M), so
 * this class itself must declare no anonymous class.
 */
public class BindingAdapters {

    private static final int ATTACHMENT_PREVIEW_SIZE = 256;

    /**
     * An attachment's image, decoded at about the preview's size.
     */
    public static void setAttachmentImage(ImageView view, byte[] imageFileByteArray) {
        if (imageFileByteArray == null) {
            view.setImageDrawable(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageFileByteArray, 0, imageFileByteArray.length, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / ATTACHMENT_PREVIEW_SIZE);
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeByteArray(imageFileByteArray, 0, imageFileByteArray.length, options));
    }

    /**
     * The upload state as a text ("Attachments.State.<state>"); nothing once uploaded.
     */
    public static void setUploadAttachmentState(TextView view, AttachmentPreviewItem.UploadAttachmentState state) {
        boolean shown = state != null && state != AttachmentPreviewItem.UploadAttachmentState.UPLOADED;
        view.setText(shown ? LocalizationManager.getCoreLocalizedString("Attachments.State." + state.name()) : null);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
