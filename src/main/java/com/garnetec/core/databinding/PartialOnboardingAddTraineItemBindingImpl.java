/*
 * Keeps one row in step with its two variables: setVariable records which variable changed as a
 * dirty bit and requests a rebind, and executeBindings takes and clears the bits under the lock
 * and refreshes only what they cover. A tap on the row goes through the click callback to the
 * actor view. The constructor ends with invalidateAll, so the first pass sets both the text and
 * the listener.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * Binds the add-trainee button: its text; a tap opens the apprentice select screen. Dirty
 * bits: 0x1 item changed, 0x2 actorView changed, 0x4 full refresh.
 */
public class PartialOnboardingAddTraineItemBindingImpl extends androidx.databinding.ViewDataBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.AddTraineeButton mItem;
    /**
     * Read only when the row is tapped, never while binding, so changing it updates no view.
     */
    @Nullable
    private com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView mActorView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PartialOnboardingAddTraineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    /**
     * bindings comes from mapBindings with two slots: 0 the root LinearLayout, 1 the TextView.
     */
    private PartialOnboardingAddTraineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views' binding tags were only needed by mapBindings to find them, so they are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not or-ed: 0x4 alone makes executeBindings redo everything, and it
                // replaces the all-ones start value.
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
        if (BR.item == variableId) {
            this.mItem = (com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.AddTraineeButton) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        }
        else if (BR.actorView == variableId) {
            this.mActorView = (com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        }
        else {
            // Only item and actorView are known; any other id returns false, though a rebind is
            // still requested.
            variableSet = false;
        }
        requestRebind();
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a bit set after this point waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.mvna.actorviews.adapters.OnboardingTraineeListAdapter.AddTraineeButton item = mItem;
        // Example: a new item leaves 0x1, and 0x1 & 0x5 is nonzero, so the text is reset; 0x1 &
        // 0x4 is zero, so the listener stays. A null item clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.getButtonText()
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getButtonText() : null);
        }
        // Only the full refresh after construction or invalidateAll installs the listener; it is
        // not touched otherwise.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actorView.onAddTraineeClick()
        if (mActorView != null) {
            // Reached only with an actor view set, so a tap before then is dropped; sourceId goes
            // unread as the row has one callback.
            mActorView.onAddTraineeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
