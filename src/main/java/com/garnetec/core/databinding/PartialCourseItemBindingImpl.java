/*
 * Binds a CoursePlanInfo into a course list row (title, subtitle, stage count and start time) and
 * sends row clicks to the CourseListActor parent. Setters OR change bits into mDirtyFlags and
 * request a rebind; executeBindings takes a snapshot of the bits, reads the item's formatted
 * strings, hides the subtitle when it is null or empty, and writes the texts. The parent is not
 * shown in any view. It is read only when the row is clicked, and the click listener is attached
 * once per full invalidation.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

public class PartialCourseItemBindingImpl extends PartialCourseItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by id and stored in slot 5; slots 0 to 4 hold the tagged root and the
        // four text views.
        sViewsWithIds.put(R.id.image_view_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    public PartialCourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged root and four text views plus the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialCourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 marks itemParent as the single observed local field; slot order here must match
        // the parent constructor's parameters (icon, stage count, started at, subtitle, title).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only tagged views have their binding tags cleared; the icon, found by id, is left
        // unchanged.
        this.mboundView0.setTag(null);
        this.textItemStageCount.setTag(null);
        this.textItemStartedAt.setTag(null);
        this.textItemSubtitle.setTag(null);
        this.textItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Triggers the first bind, which fills the texts and attaches the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone forces every write block, since the 0x6
                // mask includes it, and it is the only bit that attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed it.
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
            // A variable of the wrong type fails with ClassCastException; null is accepted.
            setItem((com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.CourseListActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo Item) {
        // The item is not observed, so later changes inside the same CoursePlanInfo are shown only
        // after another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.CourseListActor ItemParent) {
        // Moves observation of local field 0 to the new actor so its change events reach
        // onFieldChange.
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
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.CourseListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.CourseListActor ItemParent, int fieldId) {
        // Only a whole-object change marks the parent dirty; changes to single named properties
        // return false and cause no rebind.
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
        // Reading and zeroing the bits under the lock keeps setter calls made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo item = mItem;
        java.lang.String itemStartedAt = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        com.garnetec.core.mvna.navigationactors.CourseListActor itemParent = mItemParent;
        boolean itemSubtitleJavaLangObjectNull = false;
        int itemSubtitleVisibility = 0;
        java.lang.String itemStageCount = null;
        boolean itemSubtitleIsEmpty = false;

            // Only item changes or a full invalidation (0x6) read the item; a parent-only change
            // (0x1) skips every view write here.
            if((dirtyFlags & 0x6L) != 0) {
                // A null item leaves all four strings null, so each text view is cleared and the
                // subtitle is hidden.
                if(item != null) {

                        // read item.getFormattedStageCount()
                        itemStageCount = item.getFormattedStageCount();
                        // read item.getTitle()
                        itemTitle = item.getTitle();
                        // read item.getSubtitle()
                        itemSubtitle = item.getSubtitle();
                        // read item.getFormattedStartedAt()
                        itemStartedAt = item.getFormattedStartedAt();
                }


                // read item.getSubtitle() == null
                itemSubtitleJavaLangObjectNull = (itemSubtitle) == (null);
                    // 0x8 (subtitle present) gates the isEmpty check below; 0x10 marks it null;
                    // these bits last only for this pass.
                    if(itemSubtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
            if((dirtyFlags & 0x8L) != 0) {

                    // read item.getSubtitle().isEmpty()
                    itemSubtitleIsEmpty = ((itemSubtitle != null) ? itemSubtitle.isEmpty() : false);
            }
        if((dirtyFlags & 0x6L) != 0) {
                // read item.getSubtitle() == null || item.getSubtitle().isEmpty()
                boolean itemSubtitleIsNullOrEmpty = itemSubtitleJavaLangObjectNull || itemSubtitleIsEmpty;
                // Example: subtitle null or "" gives GONE; "Intro" gives VISIBLE.
                if(itemSubtitleIsNullOrEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read itemSubtitleIsNullOrEmpty ? View.GONE : View.VISIBLE
                itemSubtitleVisibility = ((itemSubtitleIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemStageCount, itemStageCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemStartedAt, itemStartedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemSubtitle, itemSubtitle);
            this.textItemSubtitle.setVisibility(itemSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemTitle, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on neither variable, so it is attached only on a full
            // invalidation.
            this.mboundView0.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemParent != null
        boolean itemParentJavaLangObjectNull = false;
        // item
        com.garnetec.core.mvna.navigationactors.dto.CoursePlanInfo item = mItem;
        // itemParent
        com.garnetec.core.mvna.navigationactors.CourseListActor itemParent = mItemParent;


        // itemParent != null
        itemParentJavaLangObjectNull = (itemParent) != (null);
        // The single callback ignores sourceId; it navigates with the current item, which may be
        // null, only when a parent is set.
        if (itemParentJavaLangObjectNull) {


            itemParent.navigate(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
