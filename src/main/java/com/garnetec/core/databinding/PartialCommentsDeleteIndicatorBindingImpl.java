/*
 * Holds a CommentsRecyclerView variable for the delete-indicator layout without writing anything
 * into its views. setCommentsView stores the view, raises bit 0x1 and schedules a rebind, but
 * executeBindings only clears the dirty bits. The value is therefore kept only for whatever reads
 * mCommentsView.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * The delete indicator binds no view; it only carries the comments view.
 */
public class PartialCommentsDeleteIndicatorBindingImpl extends PartialCommentsDeleteIndicatorBinding {

    public PartialCommentsDeleteIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved. The root is the only view mapped, and only its tag
        // is cleared.
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, which executeBindings clears again without binding
                // anything.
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
        // Any variable id other than commentsView returns false and changes nothing.
        if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs binding, so the pending bits are simply dropped and hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
