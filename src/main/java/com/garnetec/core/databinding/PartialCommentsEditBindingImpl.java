/*
 * Paints the comment edit box's root LinearLayout with the colour given to setBackgroundColor.
 * Each of the three setters stores its value, raises its own dirty bit, notifies its BR id and
 * schedules a rebind. executeBindings takes the bits and touches the root only when the colour bit
 * or the full-refresh bit is set. The item and the comments view are stored in the base class's
 * fields but never reach a view here.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * The comment edit box binds its background colour on its root; the item and the comments view are
 * carried. Dirty bits: 0x1 item, 0x2 commentsView, 0x4 backgroundColor, 0x8 full refresh.
 */
public class PartialCommentsEditBindingImpl extends PartialCommentsEditBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PartialCommentsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped, as index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PartialCommentsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, so no variable is watched for changes inside it.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces the colour to be applied on the first pass even if setBackgroundColor
                // was never called. In that case mBackgroundColor still holds its default of 0.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.NewsCatalogItem) variable);
        }
        else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else if (BR.backgroundColor == variableId) {
            // The value must be a non-null Integer, because it is unboxed into the int parameter
            // of setBackgroundColor.
            setBackgroundColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.NewsCatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backgroundColor);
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
        int backgroundColor = mBackgroundColor;
        // 0xc is 0x4 | 0x8. Example: setting only the item gives dirty flags of 0x1, which miss
        // this mask, so the background is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            // convertColorToDrawable wraps the int colour in a drawable that the background
            // adapter can set on the layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
