/*
 * Declares the views of an attachment preview row, which are a cancel image, a preview image and a
 * state text, along with the bindable attachment item. The concrete subclass supplies the setter
 * and the refresh logic. The constructor stores the views it is given, and
 * getAttachmentPreviewItem returns whatever the setter last stored.
 */
package com.garnetec.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;

public abstract class PartialAttachmentPreviewItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAttachmentCancel;
    @NonNull
    public final ImageView imageAttachmentPreview;
    @NonNull
    public final TextView textAttachmentState;

    @Bindable
    protected AttachmentPreviewItem mAttachmentPreviewItem;

    protected PartialAttachmentPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageAttachmentCancel
            , ImageView imageAttachmentPreview
            , TextView textAttachmentState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAttachmentCancel = imageAttachmentCancel;
        this.imageAttachmentPreview = imageAttachmentPreview;
        this.textAttachmentState = textAttachmentState;
    }

    /**
     * Implemented by the subclass, which also registers the item for field changes and schedules a
     * rebind.
     */
    public abstract void setAttachmentPreviewItem(@Nullable AttachmentPreviewItem attachmentPreviewItem);

    @Nullable
    public AttachmentPreviewItem getAttachmentPreviewItem() {
        return mAttachmentPreviewItem;
    }
}
