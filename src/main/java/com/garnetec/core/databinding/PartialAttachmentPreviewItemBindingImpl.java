/*
 * Keeps an attachment preview layout in step with an AttachmentPreviewItem. Setting the item, or
 * the item reporting a change to its upload state, raises dirty bits and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits touch. Clicks on the root frame and on the cancel image go through two generated listeners
 * to _internalCallbackOnClick, which forwards them to the current item.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;

/**
 * Binds an attachment's preview: its image, its upload state, and the clicks of the preview and
 * of its cancel button. Observable slot 0: attachmentPreviewItem. Dirty bits: 0x1 the item, 0x2
 * its uploadAttachmentState, 0x4 a full refresh.
 */
public class PartialAttachmentPreviewItemBindingImpl extends PartialAttachmentPreviewItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PartialAttachmentPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views. The private constructor takes them by index: 0 is the root
        // frame, 1 the preview image, 2 the state text and 3 the cancel image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartialAttachmentPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 reserves the single observable slot that setAttachmentPreviewItem
        // registers the item in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageAttachmentCancel.setTag(null);
        this.imageAttachmentPreview.setTag(null);
        this.textAttachmentState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets the image, the state text and
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. The value 0x4 alone passes every mask in
                // executeBindings (0x5, 0x7 and 0x4), so one full refresh covers all views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only attachmentPreviewItem is accepted. Any other id returns false, which tells the
        // caller the variable was not set here.
        if (BR.attachmentPreviewItem == variableId) {
            setAttachmentPreviewItem((AttachmentPreviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachmentPreviewItem(@Nullable AttachmentPreviewItem AttachmentPreviewItem) {
        // Registering the item in slot 0 makes its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, AttachmentPreviewItem);
        this.mAttachmentPreviewItem = AttachmentPreviewItem;
        synchronized(this) {
            // Bit 0x1 refreshes both the image and the state text, but not the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attachmentPreviewItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change or an uploadAttachmentState change on the slot-0 item counts.
        // Any other property returns false and leaves the views alone.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.uploadAttachmentState)) {
            synchronized(this) {
                    // _all maps to 0x1, which also reloads the image. uploadAttachmentState maps
                    // to 0x2, which passes only the 0x7 mask, so just the state text is redrawn.
                    mDirtyFlags |= fieldId == BR._all ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so any change flagged while the views
            // are being updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view below is bound from the same item.
        AttachmentPreviewItem attachmentPreviewItem = mAttachmentPreviewItem;
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the adapter receives null image bytes. A non-null item must return
            // a non-null file attachment for this call to succeed.
            com.garnetec.core.binding.BindingAdapters.setAttachmentImage(this.imageAttachmentPreview, attachmentPreviewItem != null ? attachmentPreviewItem.getFileAttachment().getImageFileByteArray() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: dirty flags of 0x2 fail the 0x5 mask but pass 0x7, so an upload-state
            // change updates this text and leaves the image untouched.
            com.garnetec.core.binding.BindingAdapters.setUploadAttachmentState(this.textAttachmentState, attachmentPreviewItem != null ? attachmentPreviewItem.getUploadAttachmentState() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full refresh, because the callbacks read
            // mAttachmentPreviewItem at click time rather than capturing an item.
            this.mboundView0.setOnClickListener(mCallback1);
            this.imageAttachmentCancel.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        AttachmentPreviewItem attachmentPreviewItem = mAttachmentPreviewItem;
        // A click before any item is set, or after the item is set to null, does nothing.
        if (attachmentPreviewItem == null) {
            return;
        }
        // Any sourceId other than 1 or 2 falls through with no effect.
        switch(sourceId) {
            case 1: {
                attachmentPreviewItem.onPreviewClick();
                break;
            }
            case 2: {
                attachmentPreviewItem.onCancelClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
