package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.BR;

/**
 * Base of the hand-written row bindings with the variables item and itemParent: setting either
 * rebinds the whole row. views holds the layout's slots (0 the root, then the views tagged
 * binding_N); a tap on one of the tappable slots comes to onSlotClick with the slot's number.
 */
public abstract class RowBinding extends ViewDataBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    protected Object mItem;
    @Nullable
    protected Object mItemParent;
    @NonNull
    protected final Object[] views;

    protected RowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int slotCount, int... tappableSlots) {
        super(bindingComponent, root, 0);
        views = mapBindings(bindingComponent, root, slotCount, null, null);
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        for (int slot : tappableSlots) {
            ((View) views[slot]).setOnClickListener(new com.garnetec.core.generated.callback.OnClickListener(this, slot));
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            mItem = variable;
        }
        else if (BR.itemParent == variableId) {
            mItemParent = variable;
        }
        else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        bindRow();
    }

    /**
     * Shows mItem in the views.
     */
    protected abstract void bindRow();

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (mItem != null && mItemParent != null) {
            onSlotClick(sourceId);
        }
    }

    protected void onSlotClick(int slot) {
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
