/*
 * Binds a UserProfileItem and a BaseNavigationActor into one contact catalog row, and turns clicks
 * on the row into navigation or favorite toggling. Setters record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of those bits, works out
 * texts, visibilities, padding and accent colour, and writes only the views those bits affect.
 * Click listeners are attached once per full invalidation. They read the current item and parent
 * when the click happens, so later setter calls need no new listeners.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialContactCatalogItemBindingImpl extends PartialContactCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in this map are found by id, not by binding tag, and go into slots 9 and 10 of the
        // bindings array; every other bound view sits in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_user_profile_icon, 9);
        sViewsWithIds.put(R.id.image_user_profile_status_icon, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public PartialContactCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 11 slots: the nine tagged views plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartialContactCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only itemParent is observed, under local
        // id 0. The slot indices here must match the order of the parent constructor's view
        // parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.imageAddToFavorites.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.relativeUserProfileStatusIconLayout.setTag(null);
        this.userProfileNames.setTag(null);
        this.userProfileWorks.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // The second constructor argument is the source id passed back to
        // _internalCallbackOnClick: 1 for the row container, 2 for the add-to-favorites layout.
        mCallback60 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, so every view is filled and both listeners are attached before
        // the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone means a full rebind, because the 0x7 and 0x6
                // masks in executeBindings both include it, and it is the only bit that attaches
                // click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x1/0x2/0x4 bits set by setters or invalidation,
            // means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A variable of the wrong type fails here with a ClassCastException; a null goes
            // through and clears the item.
            setItem((com.garnetec.core.dal.dto.UserProfileItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.UserProfileItem Item) {
        // Unlike itemParent, the item is not registered for change observation, so changes inside
        // an existing item reach the views only through another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent) {
        // Moves the observation of local field 0 to the new actor, so its property-change events
        // arrive in onFieldChange.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ItemParent, int fieldId) {
        // Only a whole-object change (BR._all) marks itemParent dirty; a change to one named
        // property returns false and causes no rebind.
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
        // Taking the bits and zeroing them under the lock means a setter called while views are
        // being written sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        int colorAccent = 0;
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;
        java.lang.String workText = null;
        java.lang.String nameText = null;
        int userProfileWorksVisibility = 0;
        float mboundView4PaddingEnd = 0;
        int layoutAddToFavoritesVisibility = 0;
        boolean itemGetWorkTextJavaLangObjectNull = false;
        boolean itemGetWorkTextIsEmpty = false;

        // 0x7 covers any change; the parent's accent colour is read here even when only the item
        // changed, because the favorite and status adapters below need both values.
        if ((dirtyFlags & 0x7L) != 0) {


            // Item-dependent values are read only when the item changed or everything is
            // invalidated; on a parent-only change they stay at defaults, which is harmless
            // because the matching write block below is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read item.getCollectionName()
                    java.lang.String itemGetCollectionName = (item != null) ? item.getCollectionName() : null;
                    // read FavoritesManager.getInstance()
                    com.garnetec.core.dal.FavoritesManager favoritesManagerGetInstance = com.garnetec.core.dal.FavoritesManager.getInstance();
                    // read FavoritesManager.getInstance().isEnabledForCollection(itemGetCollectionName)
                    boolean favoritesManagerGetInstanceIsEnabledForCollectionItemGetCollectionName = favoritesManagerGetInstance.isEnabledForCollection(itemGetCollectionName);
                    // read item.getWorkText()
                    java.lang.String itemGetWorkText = (item != null) ? item.getWorkText() : null;
                    // read item.getNameText()
                    java.lang.String itemGetNameText = (item != null) ? item.getNameText() : null;
                    // read item.getWorkText() == null
                    itemGetWorkTextJavaLangObjectNull = (itemGetWorkText) == (null);
                    // The bits 0x8 and above record which branch was taken for this pass only; 0x8
                    // (work text present) later gates the isEmpty read.
                    if(favoritesManagerGetInstanceIsEnabledForCollectionItemGetCollectionName) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    if(itemGetWorkTextJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }


                    // read favoritesManagerGetInstanceIsEnabledForCollectionItemGetCollectionName ? R.dimen.zero : R.dimen.cca_item_horizontalPadding
                    mboundView4PaddingEnd = mboundView4.getResources().getDimension(favoritesManagerGetInstanceIsEnabledForCollectionItemGetCollectionName ? R.dimen.zero : R.dimen.cca_item_horizontalPadding);
                    // read favoritesManagerGetInstanceIsEnabledForCollectionItemGetCollectionName ? View.VISIBLE : View.GONE
                    layoutAddToFavoritesVisibility = ((favoritesManagerGetInstanceIsEnabledForCollectionItemGetCollectionName) ? (View.VISIBLE) : (View.GONE));
                    workText = itemGetWorkText;
                    nameText = itemGetNameText;
            }

                    // read itemParent.getAccentColor()
                    colorAccent = (itemParent != null) ? itemParent.getAccentColor() : 0;
        }
        // Example: work text "" sets 0x8, so isEmpty becomes true and the text is hidden; null
        // sets 0x10 and is hidden through the null check; "Engineer" stays visible.
        if ((dirtyFlags & 0x8L) != 0) {
                // read item.getWorkText().isEmpty()
                itemGetWorkTextIsEmpty = (workText != null) ? workText.isEmpty() : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read item.getWorkText() == null || item.getWorkText().isEmpty()
                boolean itemGetWorkTextIsNullOrEmpty = itemGetWorkTextJavaLangObjectNull || itemGetWorkTextIsEmpty;
                if(itemGetWorkTextIsNullOrEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read itemGetWorkTextIsNullOrEmpty ? View.GONE : View.VISIBLE
                userProfileWorksVisibility = ((itemGetWorkTextIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, so a new parent's accent colour reaches the favorite icon and
            // status indicator even when the item is unchanged.
            com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, colorAccent, itemParent);
            com.garnetec.core.binding.BindingAdapters.setActivityIndicatorItem(this.relativeUserProfileStatusIconLayout, item, colorAccent, (java.lang.Float) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon size and the text size for a generated icon come from dimension resources
            // and are passed to the adapter in pixels.
            com.garnetec.core.binding.BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, item, this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_icon_size), this.imageUserProfileIcon.getResources().getDimension(R.dimen.cca_user_profile_generated_icon_textSize));
            this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView4, mboundView4PaddingEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNames, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileWorks, workText);
            this.userProfileWorks.setVisibility(userProfileWorksVisibility);
        }
        // Listeners do not depend on either variable, so they are attached only on a full
        // invalidation, normally once after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutAddToFavorites.setOnClickListener(mCallback60);
            this.mboundView1.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.dal.dto.UserProfileItem item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor itemParent = mItemParent;


        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            // Row click: navigates to the contact page through the parent's navigation controller;
            // with no parent set, the click does nothing, and a null item is passed on as is.
            case 1: {
                // itemParent != null
                itemParentJavaLangObjectNull = (itemParent) != (null);
                if (itemParentJavaLangObjectNull) {

                    com.garnetec.core.mvna.navigationactors.ContactsPageActor.navigate(itemParent.getNavigationController(), item);
                }
                break;
            }
            // Favorites click: toggles the favorite state of the current item, even if it is null,
            // when the FavoritesManager instance exists.
            case 2: {
                // FavoritesManager.getInstance()
                com.garnetec.core.dal.FavoritesManager favoritesManagerGetInstance = com.garnetec.core.dal.FavoritesManager.getInstance();
                // FavoritesManager.getInstance() != null
                boolean favoritesManagerGetInstanceJavaLangObjectNull = (favoritesManagerGetInstance) != (null);

                if (favoritesManagerGetInstanceJavaLangObjectNull) {

                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
