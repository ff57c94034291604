package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;

/**
 * Binds one received-request row: the profile icon, name, work text and its visibility, the status
 * indicator, and four click targets. Each target's listener reports back through
 * _internalCallbackOnClick with its own source id.
 */
public class PartialOnboardingReceivedRequestListItemBindingImpl extends PartialOnboardingReceivedRequestListItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the status icon is looked up by id and has no bound expression. Index 9 puts it
        // after the bound views in the 10-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback131;

    public PartialOnboardingReceivedRequestListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover view indices 0 to 9. mapBindings fills them from the layout tags and
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartialOnboardingReceivedRequestListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only itemParent is observed, as field 0.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The layout tags were only needed to find views during mapBindings, so they are cleared
        // here.
        this.imageUserProfileIcon.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.relativeOnboardingReceivedRequestItem.setTag(null);
        this.relativeUserProfileIcon.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        mCallback130 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback129 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback131 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone matches every mask tested in
                // executeBindings (0x4, 0x6, 0x7), so a full pass refreshes all views and attaches
                // the listeners.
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
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not taken.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 marks item. executeBindings re-reads the profile, texts and icon under the 0x6
            // and 0x7 masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor ItemParent) {
        // Registers itemParent as observable field 0 so its change notifications reach
        // onFieldChange. This replaces any earlier registration.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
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
        // Only a whole-object change (BR._all) dirties itemParent. Notifications for a single
        // property such as accentColor return false and trigger nothing.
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
            // Take a snapshot and clear it under the lock, so bits set by setters during this pass
            // land in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserProfileWorkText = null;
        boolean itemUserProfileWorkTextIsEmpty = false;
        java.lang.String itemUserProfileNameText = null;
        com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest item = mItem;
        com.garnetec.core.dal.dto.UserProfileItem itemUserProfile = null;
        com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor itemParent = mItemParent;
        boolean itemUserProfileWorkTextIsNull = false;
        int itemParentAccentColor = 0;
        boolean itemUserProfileWorkTextIsNullOrEmpty = false;
        int itemUserProfileWorkVisibility = 0;

        // 0x7 covers itemParent, item and invalidateAll. accentColor stays 0 when itemParent is
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
                // read item.userProfile
                itemUserProfile = ((item) != null) ? item.getUserProfile() : null;

                if (itemParent != null) {
                    // read itemParent.accentColor
                    itemParentAccentColor = itemParent.getAccentColor();
                }
            // The texts depend only on item, so a change to itemParent alone (0x1) skips them.
            if((dirtyFlags & 0x6L) != 0) {

                    if (itemUserProfile != null) {
                        // read item.userProfile.workText
                        itemUserProfileWorkText = itemUserProfile.getWorkText();
                        // read item.userProfile.nameText
                        itemUserProfileNameText = itemUserProfile.getNameText();
                    }

                    // read item.userProfile.workText == null
                    itemUserProfileWorkTextIsNull = (itemUserProfileWorkText) == (null);

                    // Bits 0x8 and 0x10 are set only in the local copy, to record which side of
                    // the null test applies. They never reach mDirtyFlags.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(itemUserProfileWorkTextIsNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
            }
        }
        // the emptiness check is only needed when workText is not null
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemUserProfileWorkText != null) {
                    // read item.userProfile.workText.isEmpty()
                    itemUserProfileWorkTextIsEmpty = itemUserProfileWorkText.isEmpty();
                }
        }

        // Example: workText null or "" gives GONE; "Designer" gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (item.userProfile.workText == null) ? true : item.userProfile.workText.isEmpty()
                itemUserProfileWorkTextIsNullOrEmpty = itemUserProfileWorkTextIsNull ? true : itemUserProfileWorkTextIsEmpty;
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemUserProfileWorkTextIsNullOrEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read itemUserProfileWorkTextIsNullOrEmpty ? View.GONE : View.VISIBLE
                itemUserProfileWorkVisibility = itemUserProfileWorkTextIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Icon size and generated-icon text size are read from dimens on every item rebind. A
            // null profile is passed to the adapter as is.
            BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, itemUserProfile, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
        }
        // Listeners are attached only when 0x4 is set, not when item or itemParent change. The
        // callbacks read mItem and mItemParent at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback130);
            this.mboundView7.setOnClickListener(mCallback131);
            this.mboundView8.setOnClickListener(mCallback132);
            this.relativeUserProfileIcon.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The indicator needs both the profile and the parent's accent color, hence the wider
            // 0x7 mask.
            BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, itemUserProfile, itemParentAccentColor, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, itemUserProfileNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, itemUserProfileWorkText);
            // GONE removes the work line from layout when its text is null or empty.
            this.userProfileWorks.setVisibility(itemUserProfileWorkVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both open the contacts page for the item's profile; 3 accepts the request
        // and 4 declines it.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // itemParent.navigationController
                com.garnetec.core.mvna.interfaces.NavigationController itemParentNavigationController = null;
                // item
                com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest item = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor itemParent = mItemParent;



                // Navigation happens only when both itemParent and item are set; otherwise the
                // click does nothing.
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParentNavigationController = itemParent.getNavigationController();

                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {


                        com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParentNavigationController, item.getUserProfile());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // itemParent.navigationController
                com.garnetec.core.mvna.interfaces.NavigationController itemParentNavigationController = null;
                // item
                com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest item = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor itemParent = mItemParent;



                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParentNavigationController = itemParent.getNavigationController();

                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {


                        com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParentNavigationController, item.getUserProfile());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // item
                com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest item = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor itemParent = mItemParent;



                // Only itemParent is checked here; item is passed to acceptRequest as read, null
                // included.
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParent.acceptRequest(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemParent != null
                boolean itemParentJavaLangObjectNull = false;
                // item
                com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView.ReceivedRequest item = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor itemParent = mItemParent;



                // As with accept, only itemParent is checked; item reaches declineRequest as read.
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {


                    itemParent.declineRequest(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemParent
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): (item.userProfile.workText == null) == false
        flag 4 (0x10L): (item.userProfile.workText == null) == true
        flag 5 (0x20L): ((item.userProfile.workText == null) ? true : item.userProfile.workText.isEmpty()) == false
        flag 6 (0x40L): ((item.userProfile.workText == null) ? true : item.userProfile.workText.isEmpty()) == true
    flag mapping end*/
}
