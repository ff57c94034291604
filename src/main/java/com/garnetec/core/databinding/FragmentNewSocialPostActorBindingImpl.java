/*
 * Implements the new post screen binding: executeBindings reads four ObservableFields from the
 * current NewSocialPostActor, registers for their changes and pushes their values to the views,
 * while two generated click listeners route the attach and send taps back to the actor. Setters
 * and field-change callbacks only set dirty bits and request a rebind; executeBindings takes and
 * clears those bits and updates just the views whose masks they hit.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.mvna.navigationactors.NewSocialPostActor;

/**
 * Binds the new post screen to NewSocialPostActor: the message hint, the attach button's text,
 * the attach count (shown when above 0) and the clicks of attach and send. Observable slots 0-3:
 * messageHint, addAttachButtonText, attachCountText, attachCount. Dirty bits: 0x1-0x8 those
 * fields, 0x10 navigationActor, 0x20 a full refresh.
 */
public class FragmentNewSocialPostActorBindingImpl extends FragmentNewSocialPostActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 6 to 8 here; mapBindings finds the
        // bound views in slots 0 to 5 through their layout binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_attachments, 6);
        sViewsWithIds.put(R.id.list_members, 7);
        sViewsWithIds.put(R.id.text_load_error, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The attach button's label is held in this view, which has no id and therefore no public
     * field.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentNewSocialPostActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root, five tagged views and the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewSocialPostActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per ObservableField; each array index must match the slot
        // number the view received during mapping.
        super(bindingComponent, root, 4
            , (com.garnetec.core.controls.mentionusers.EditTextWithMentionUser) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's binding tag is cleared after mapping, the root included.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.editMessage.setTag(null);
        this.layoutAddAttach.setTag(null);
        this.textAttachCount.setTag(null);
        this.textSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask in executeBindings, so the first pass sets all four
                // values and also installs the click listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.navigationActor == variableId) {
            setNavigationActor((NewSocialPostActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationActor(@Nullable NewSocialPostActor NavigationActor) {
        this.mNavigationActor = NavigationActor;
        synchronized(this) {
            // 0x10 is in the four value masks but not in the listener mask: the listeners read
            // mNavigationActor at click time, so they need no reinstalling.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.navigationActor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications carrying BR._all count. For example, a change of attachCountText in
        // slot 2 sets 1L << 2 = 0x4, which matches mask 0x34 alone, so just the count text is
        // rewritten.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewSocialPostActor navigationActor = mNavigationActor;
        ObservableField<String> messageHint = navigationActor != null ? navigationActor.messageHint : null;
        ObservableField<String> addAttachButtonText = navigationActor != null ? navigationActor.addAttachButtonText : null;
        ObservableField<String> attachCountText = navigationActor != null ? navigationActor.attachCountText : null;
        ObservableField<Integer> attachCount = navigationActor != null ? navigationActor.attachCount : null;
        // Re-registering on every pass moves each slot's listener to the current actor's field, or
        // drops it when the actor is null.
        updateRegistration(0, messageHint);
        updateRegistration(1, addAttachButtonText);
        updateRegistration(2, attachCountText);
        updateRegistration(3, attachCount);
        if ((dirtyFlags & 0x31L) != 0) {
            this.editMessage.setHint(messageHint != null ? messageHint.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, addAttachButtonText != null ? addAttachButtonText.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textAttachCount, attachCountText != null ? attachCountText.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            Integer count = attachCount != null ? attachCount.get() : null;
            // safeUnbox turns null into 0, so with no actor or no count the label is GONE; a count
            // of 3 makes it VISIBLE.
            this.textAttachCount.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(count) > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.layoutAddAttach.setOnClickListener(mCallback1);
            this.textSend.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        NewSocialPostActor navigationActor = mNavigationActor;
        // The actor is read at click time; a tap while no actor is set does nothing.
        if (navigationActor == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                navigationActor.addAttach();
                break;
            }
            case 2: {
                navigationActor.savePost();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
