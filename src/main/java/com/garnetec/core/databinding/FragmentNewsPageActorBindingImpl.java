/*
 * Binds a news page screen to three variables: a NewsCatalogItem, a NewsPageActor parent and a
 * CommentsRecyclerView. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, updates only the
 * views whose inputs changed and then runs the two included partial bindings. Whether the
 * favorites, comments and rating areas show depends on FavoritesManager, CommentsManager and the
 * actor's isRatingEnabled; the like, read-count and favorite widgets are filled through
 * BindingAdapters. Two click listeners call back into _internalCallbackOnClick with a source id,
 * which toggles the like or favorite state of the current item.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements the callback Listener so that each of the two OnClickListener instances can hand its
 * click back here, tagged with the source id it was built with.
 */
public class FragmentNewsPageActorBindingImpl extends FragmentNewsPageActorBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 29 binding slots, numbered 0 to 28, and mapBindings fills an array of
        // exactly that size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The view in slot 1 includes two partial layouts, which are placed in slots 13 and 14 and
        // reach the super constructor as the delete-indicator and comment-edit bindings.
        sIncludes.setIncludes(1, 
            new String[] {"partial_comments_delete_indicator", "partial_comments_edit"},
            new int[] {13, 14},
            new int[] {R.layout.partial_comments_delete_indicator,
                R.layout.partial_comments_edit});
        // Views found by resource id go to fixed slots 11, 12 and 15 to 28; the remaining slots
        // are filled by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_page_loading, 11);
        sViewsWithIds.put(R.id.partial_forbidden_error_placeholder, 12);
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 16);
        sViewsWithIds.put(R.id.image_header_background, 17);
        sViewsWithIds.put(R.id.view_image_scrim, 18);
        sViewsWithIds.put(R.id.include_internal_toolbar, 19);
        sViewsWithIds.put(R.id.view_status_bar_shadow, 20);
        sViewsWithIds.put(R.id.nested_scroll_view, 21);
        sViewsWithIds.put(R.id.text_news_page_title, 22);
        sViewsWithIds.put(R.id.relative_news_page_published_at, 23);
        sViewsWithIds.put(R.id.image_news_page_published_at, 24);
        sViewsWithIds.put(R.id.text_news_page_published_at_time, 25);
        sViewsWithIds.put(R.id.web_html_view, 26);
        sViewsWithIds.put(R.id.linear_attachment_layout, 27);
        sViewsWithIds.put(R.id.flexbox_tags_container, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * The text view in slot 8 shows the object read count set through
     * BindingAdapters.setObjectReadCount.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The view in slot 9 is shown or hidden with the same comments-enabled flag as commentsLayout.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback146;
    /**
     * mCallback146 uses source id 1 and is attached to mboundView3 to toggle likes; mCallback147
     * uses source id 2 and is attached to layoutAddToFavorites to toggle favorites.
     */
    private final android.view.View.OnClickListener mCallback147;

    /**
     * Maps the inflated root into the 29-slot array first, then hands that array to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentNewsPageActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentNewsPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: itemParent uses id 0,
        // partialCommentsEdit id 1 and partialCommentsDeleteIndicator id 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (com.garnetec.core.controls.comments.CommentsRecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[28]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (com.garnetec.core.controls.comments.CommentsNestedScrollView) bindings[21]
            , (com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) bindings[13]
            , (com.garnetec.core.databinding.PartialCommentsEditBinding) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[20]
            , (android.webkit.WebView) bindings[26]
            );
        // Clears the tag that mapBindings read to locate each bound view, so the views keep no
        // binding marker.
        this.commentsLayout.setTag(null);
        this.contentView.setTag(null);
        this.imageAddToFavorites.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the two included bindings as children of this binding.
        setContainedBinding(this.partialCommentsDeleteIndicator);
        setContainedBinding(this.partialCommentsEdit);
        this.rootActorView.setTag(null);
        this.swipyCommentsRefreshLayout.setTag(null);
        this.textLikeCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback147 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // binding invalidations
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask tested in executeBindings (0x29,
                // 0x28, 0x21, 0x30, 0x20) includes it. Assigning the value instead of OR-ing it
                // replaces the all-ones starting value with just this bit.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so a full refresh also reaches them.
        partialCommentsDeleteIndicator.invalidateAll();
        partialCommentsEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a pass is owed. The included bindings are asked only
            // when this binding itself is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partialCommentsDeleteIndicator.hasPendingBindings()) {
            return true;
        }
        if (partialCommentsEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for item, itemParent or commentsView. Any other id falls through to
        // false and leaves the state unchanged.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.NewsCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.NewsPageActor) variable);
        }
        else if (BR.commentsView == variableId) {
            setCommentsView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.NewsCatalogItem Item) {
        // 0x8 is the item bit. It feeds masks 0x28 and 0x29, which rebind the comments and
        // favorites views and the like and read-count adapters.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NewsPageActor ItemParent) {
        // Watches the actor in observable slot 0, so a later notification from it goes through
        // onFieldChange case 0 and sets bit 0x1 again.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }
    @Override
    public void setCommentsView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsView) {
        // 0x10 is read only by mask 0x30, which passes the comments view on to both included
        // bindings.
        this.mCommentsView = CommentsView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the included bindings share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        partialCommentsDeleteIndicator.setLifecycleOwner(lifecycleOwner);
        partialCommentsEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Unknown ids return false, which
        // means no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NewsPageActor) object, fieldId);
            case 1 :
                return onChangePartialCommentsEdit((com.garnetec.core.databinding.PartialCommentsEditBinding) object, fieldId);
            case 2 :
                return onChangePartialCommentsDeleteIndicator((com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NewsPageActor ItemParent, int fieldId) {
        // Only a BR._all notification marks the actor dirty. A notification for any single
        // property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which keeps hasPendingBindings true. The included binding itself is executed
     * on every pass by executeBindingsOn anyway.
     */
    private boolean onChangePartialCommentsEdit(com.garnetec.core.databinding.PartialCommentsEditBinding PartialCommentsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the delete indicator, in the same way bit 0x2 is used for the edit binding.
     */
    private boolean onChangePartialCommentsDeleteIndicator(com.garnetec.core.databinding.PartialCommentsDeleteIndicatorBinding PartialCommentsDeleteIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a setter running on another thread
        // during this pass sets its bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCollectionName = null;
        boolean itemParentScrollToCommentOnOpen = false;
        com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
        com.garnetec.core.mvna.navigationactors.NewsPageActor itemParent = mItemParent;
        java.lang.String itemId = null;
        boolean itemParentIsRatingEnabled = false;
        int itemViewsImageAddToFavoritesVisibility = 0;
        com.garnetec.core.controls.comments.CommentsRecyclerView commentsView = mCommentsView;
        java.lang.String itemParentCommentId = null;
        int itemParentIsRatingEnabledVisibility = 0;
        int mboundView9Visibility = 0;
        boolean itemViewsImageAddToFavoritesIsEnabled = false;
        boolean itemViewsCommentsLayoutIsEnabled = false;
        int itemViewsSwipyCommentsRefreshLayoutVisibility = 0;
        int itemViewsCommentsLayoutVisibility = 0;

        // 0x29 is the item bit 0x8, the actor bit 0x1 and the full-refresh bit 0x20; when none of
        // them is set, all derived values are skipped.
        if ((dirtyFlags & 0x29L) != 0) {


            // 0x28 means the item changed or a full refresh was requested.
            if ((dirtyFlags & 0x28L) != 0) {
                    // read item.collectionName
                    if (mItem != null) {
                        itemCollectionName = mItem.getCollectionName();
                        // read item.id
                        itemId = mItem.getId();
                    }
                    // read (item) == (null)
                    if (mItem == null) {
                        // 1 is a temporary marker meaning the item is null. It is turned into a
                        // real visibility a few lines below.
                        itemViewsSwipyCommentsRefreshLayoutVisibility = 1;
                    }
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemViewsSwipyCommentsRefreshLayoutVisibility != 0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read FavoritesManager.isEnabledForCollection(item.collectionName)
                    itemViewsImageAddToFavoritesIsEnabled = com.garnetec.core.dal.FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                    // read CommentsManager.isEnabledForCollectionAndItem(item.collectionName, item)
                    itemViewsCommentsLayoutIsEnabled = com.garnetec.core.utilities.comments.CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, mItem);
                    // read ((item) == (null)) ? (View.GONE) : (View.VISIBLE)
                    itemViewsSwipyCommentsRefreshLayoutVisibility = ((itemViewsSwipyCommentsRefreshLayoutVisibility != 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // For example, a null item gives a marker of 1, which becomes View.GONE, so the
                // refresh layout hides; a present item keeps 0, which becomes View.VISIBLE.
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemViewsImageAddToFavoritesIsEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(itemViewsCommentsLayoutIsEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (FavoritesManager.isEnabledForCollection(item.collectionName)) ? (View.VISIBLE) : (View.GONE)
                    itemViewsImageAddToFavoritesVisibility = ((itemViewsImageAddToFavoritesIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (CommentsManager.isEnabledForCollectionAndItem(item.collectionName, item)) ? (View.VISIBLE) : (View.GONE)
                    mboundView9Visibility = ((itemViewsCommentsLayoutIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (CommentsManager.isEnabledForCollectionAndItem(item.collectionName, item)) ? (View.VISIBLE) : (View.GONE)
                    itemViewsCommentsLayoutVisibility = ((itemViewsCommentsLayoutIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x21 means the actor changed or a full refresh was requested. A null actor leaves
            // commentId null and both flags false, so the rating views become GONE.
            if ((dirtyFlags & 0x21L) != 0) {


                if (itemParent != null) {
                    // read itemParent.commentId
                    itemParentCommentId = itemParent.getCommentId();
                    // read itemParent.scrollToCommentOnOpen
                    itemParentScrollToCommentOnOpen = itemParent.getScrollToCommentOnOpen();
                    // read itemParent.isRatingEnabled
                    itemParentIsRatingEnabled = itemParent.isRatingEnabled();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(itemParentIsRatingEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (ItemParent.isRatingEnabled) ? (View.VISIBLE) : (View.GONE)
                    itemParentIsRatingEnabledVisibility = ((itemParentIsRatingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // All item-driven views are updated together: comments visibility, the enabled state and
        // ids, favorites visibility, the slot 9 view, the edit partial's item and the refresh
        // layout.
        if ((dirtyFlags & 0x28L) != 0) {

            this.commentsLayout.setVisibility(itemViewsCommentsLayoutVisibility);
            this.commentsLayout.setEnabledForItem(itemViewsCommentsLayoutIsEnabled);
            this.commentsLayout.setObjectId(itemId);
            this.commentsLayout.setSchemaId(itemCollectionName);
            this.layoutAddToFavorites.setVisibility(itemViewsImageAddToFavoritesVisibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            this.partialCommentsEdit.setItem(item);
            this.swipyCommentsRefreshLayout.setVisibility(itemViewsSwipyCommentsRefreshLayoutVisibility);
        }
        // The comment target and the scroll-on-open flag come from the actor and are applied only
        // when the actor or a full refresh is dirty.
        if ((dirtyFlags & 0x21L) != 0) {

            this.commentsLayout.setCommentId(itemParentCommentId);
            this.commentsLayout.setScrollToCommentOnOpen(itemParentScrollToCommentOnOpen);
            // The like click target mboundView3 and textLikeCount share one visibility, so both
            // hide whenever rating is disabled.
            this.mboundView3.setVisibility(itemParentIsRatingEnabledVisibility);
            this.textLikeCount.setVisibility(itemParentIsRatingEnabledVisibility);
        }
        // These adapters take both the item and the actor, so they run again when either one
        // changes. Each call resolves its colors and drawables from resources at that moment.
        if ((dirtyFlags & 0x29L) != 0) {

            com.garnetec.core.binding.BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, getColorFromResource(this.imageAddToFavorites, R.color.nca_fav_icon_active_color), itemParent, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_add_to_favorites_bookmark), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
            com.garnetec.core.binding.BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            com.garnetec.core.binding.BindingAdapters.setObjectReadCount(this.mboundView8, item, itemParent, true);
            com.garnetec.core.binding.BindingAdapters.setLikeItemCount(this.textLikeCount, item, itemParent, getColorFromResource(this.textLikeCount, R.color.sfa_like_icon_active_color), getColorFromResource(this.textLikeCount, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
        }
        // Only invalidateAll sets 0x20, so the listeners and the edit background are applied after
        // construction or after an explicit full refresh, and at no other time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutAddToFavorites.setOnClickListener(mCallback147);
            this.mboundView3.setOnClickListener(mCallback146);
            this.partialCommentsEdit.setBackgroundColor(getColorFromResource(getRoot(), R.color.npa_background));
        }
        // 0x30 means the comments view changed or a full refresh was requested; both partials get
        // the same instance.
        if ((dirtyFlags & 0x30L) != 0) {

            this.partialCommentsDeleteIndicator.setCommentsView(commentsView);
            this.partialCommentsEdit.setCommentsView(commentsView);
        }
        // The included bindings run at the end of every pass, so they see the item and comments
        // view set above.
        executeBindingsOn(partialCommentsDeleteIndicator);
        executeBindingsOn(partialCommentsEdit);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 1 comes from mCallback146 on mboundView3. mItem is read when the click
            // happens, so the latest item is toggled, and a null item is passed through as it is.
            case 1: {
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
                // RatingsManager.getInstance() != null
                boolean ratingsManagerInstanceJavaLangObjectNull = (com.garnetec.core.dal.RatingsManager.getInstance()) != (null);
                // The like is toggled only when RatingsManager.getInstance() returned non-null;
                // otherwise the click does nothing.
                if (ratingsManagerInstanceJavaLangObjectNull) {
                    com.garnetec.core.dal.RatingsManager.getInstance().toggleLikeState(item);
                }
                break;
            }
            // Source id 2 comes from mCallback147 on layoutAddToFavorites and toggles the favorite
            // state of the current mItem.
            case 2: {
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
                // FavoritesManager.getInstance() != null
                boolean favoritesManagerInstanceJavaLangObjectNull = (com.garnetec.core.dal.FavoritesManager.getInstance()) != (null);
                // When FavoritesManager.getInstance() is null the click is ignored; otherwise the
                // instance is fetched a second time to do the toggle.
                if (favoritesManagerInstanceJavaLangObjectNull) {
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
