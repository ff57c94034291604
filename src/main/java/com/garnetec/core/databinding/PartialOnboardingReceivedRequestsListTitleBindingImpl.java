package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;

/**
 * Binds the title row: only item.title is shown, and there are no click targets.
 */
public class PartialOnboardingReceivedRequestsListTitleBindingImpl extends PartialOnboardingReceivedRequestsListTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so both tables are null and mapBindings relies on tags
        // alone.
        sViewsWithIds = null;
    }

    public PartialOnboardingReceivedRequestsListTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the title text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartialOnboardingReceivedRequestsListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.relativeRequestsTitle.setTag(null);
        this.textRequestsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask, so the first pass sets the title.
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
            setItem((com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.RequestsTitle) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.RequestsTitle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor ItemParent) {
        // itemParent is only stored. executeBindings never reads it, so no dirty bit or rebind is
        // needed.
        this.mItemParent = ItemParent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor ItemParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take a snapshot and clear it under the lock, so bits set by a concurrent setItem
            // carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.RequestsTitle item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves itemTitle null, which clears the title text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRequestsTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
