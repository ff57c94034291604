/*
 * Fills a comment row's author name and text from a CommentItem. setItem stores the item, raises
 * bit 0x1 and schedules a rebind. executeBindings then takes and clears the bits and rewrites both
 * texts together. The item is not registered as an observable, so changes inside it appear only
 * after setItem or invalidateAll is called.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * Binds a comment row. Dirty bits: 0x1 item, 0x2 full refresh.
 */
public class PartialCommentItemBindingImpl extends PartialCommentItemBinding {

    public PartialCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 the author name and 2 the comment text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PartialCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.textCommentAuthorName.setTag(null);
        this.textCommentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 alone passes the 0x3 mask in executeBindings, so a full refresh
                // rewrites both texts.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.CommentItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.CommentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.CommentItem item = mItem;
        // Either bit rewrites both views. A null item sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCommentAuthorName, (item != null) ? item.getAuthorName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCommentText, (item != null) ? item.getText() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
