/*
 * Binds one achievement card in an achievement list to a GroupedAchievementsItem and to the
 * AchievementListActor that owns the list, and keeps the views in step as either object changes.
 * Setters and observer callbacks only record what changed as bits in mDirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits under a lock, reads only the item
 * values whose bits are set, and touches only the views whose masks match. Some derived values add
 * extra branch bits during that pass, which decide whether dependent values such as otherUser,
 * reached or amount are read at all. Two click callbacks route back through
 * _internalCallbackOnClick: the card itself opens the achievement info, and the expand row toggles
 * the item's expanded state.
 */
package com.garnetec.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.AchievementProgress;
import com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem;
import com.garnetec.core.mvna.navigationactors.AchievementListActor;

/**
 * Implements the callback listener so that each click listener created in the constructor calls
 * back into _internalCallbackOnClick with its own source id (1 for the card, 2 for the expand
 * row).
 */
public class PartialAchievementItemBindingImpl extends PartialAchievementItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the info layout at slot 15, which the private constructor passes to the superclass
        // as one of its view fields.
        sViewsWithIds.put(R.id.relative_achievement_info, 15);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Listener with source id 2, attached to the expand row in mboundView10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    /**
     * Listener with source id 1, attached to the card root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;

    public PartialAchievementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 covers bindings slots 0 through 15, one for each bound view plus the
        // id-only view at slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PartialAchievementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: item is id 0 and itemParent is id 1,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapBindings has located each view, so the views no longer carry
        // the layout's binding markers.
        this.achievementProgressBar.setTag(null);
        this.achievementProgressLayout.setTag(null);
        this.imageAchievementIcon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.relativeBottomPanel.setTag(null);
        this.textAchievementExpand.setTag(null);
        this.textAchievementLevel.setTag(null);
        this.textAchievementOtherLevel.setTag(null);
        this.textAchievementProgress.setTag(null);
        this.textAchievementSubtitle.setTag(null);
        this.textAchievementTitle.setTag(null);
        // Links the binding to its root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback66 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        // Both listeners are built once here and reused across rebinds instead of being recreated
        // on each pass.
        mCallback64 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20000 appears in every mask in executeBindings,
                // so this one bit forces every view to refresh.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules executeBindings; no view changes here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than item and itemParent, so the caller can tell
        // the variable was not accepted.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.AchievementListActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem Item) {
        // Moves the change observer from the old item to the new one under local id 0, so later
        // property changes reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every item-related mask, so replacing the item refreshes every
            // view that depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.AchievementListActor ItemParent) {
        // Observes the actor under local id 1, which routes its changes to onChangeItemParent.
        updateRegistration(1, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x2 only drives the accent color of the progress bar and progress text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks the binding dirty and leads to a rebind; unknown local ids return
        // false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem) object, fieldId);
            case 1 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.AchievementListActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.adapters.dto.GroupedAchievementsItem Item, int fieldId) {
        // A whole-object change sets 0x1, which is the same bit that replacing the item sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.expandable) {
            synchronized(this) {
                    // 0x2004 sets two bits: 0x4 feeds the card click mask 0x2000d, and 0x2000
                    // feeds the expand row visibility mask 0x22001.
                    mDirtyFlags |= 0x2004L;
            }
            return true;
        }
        else if (fieldId == BR.otherUser) {
            synchronized(this) {
                    // 0x108 sets two bits: 0x8 reaches the card click state, and 0x100 reaches the
                    // bottom panel, other-level text and progress layout masks.
                    mDirtyFlags |= 0x108L;
            }
            return true;
        }
        else if (fieldId == BR.imageFileId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.levelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.custom) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.goal) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.progressText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.expandText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.expanded) {
            synchronized(this) {
                    // 0x8000 refreshes the expand or collapse icon through mask 0x28001, and
                    // 0x10000 refreshes the expanded section through 0x30001.
                    mDirtyFlags |= 0x18000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.AchievementListActor ItemParent, int fieldId) {
        // Only whole-object changes of the actor are handled; a change reported for any single
        // property, such as accentColor, returns false and causes no refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupedAchievementsItem item = mItem;
        AchievementListActor itemParent = mItemParent;
        // Every local keeps its default (false, 0 or null) when its mask is clear or item is null,
        // and only views whose masks match are written below.
        boolean itemCustom = false;
        boolean notItemCustom = false;
        int itemExpandableVisibility = 0;
        int itemGoal = 0;
        String itemSubtitle = null;
        Drawable expandDrawable = null;
        String itemTitle = null;
        String itemProgressText = null;
        String itemLevelText = null;
        String itemExpandText = null;
        boolean notItemExpandable = false;
        int itemExpandedVisibility = 0;
        int itemAmount = 0;
        String itemImageFileId = null;

        // 0x3fffd covers every item-related bit plus the full-refresh bit, and leaves out only
        // 0x2, which is the actor's bit.
        if ((dirtyFlags & 0x3fffdL) != 0) {
            if ((dirtyFlags & 0x205c1L) != 0) {
                if (item != null) {
                    // read Item.custom
                    itemCustom = item.isCustom();
                }
                if ((dirtyFlags & 0x20581L) != 0) {
                    // Branch bit 0x200000 means custom and 0x100000 means not custom; 0x100000 is
                    // one of the two bits that let otherUser be read further down.
                    dirtyFlags |= itemCustom ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x201c1L) != 0) {
                    // read !Item.custom
                    notItemCustom = !itemCustom;
                    // Branch bit 0x2000000 means not custom and is the other bit, within mask
                    // 0x2100000, that lets otherUser be read.
                    dirtyFlags |= notItemCustom ? 0x2000000L : 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                boolean itemExpandable = false;
                if (item != null) {
                    // read Item.expandable
                    itemExpandable = item.isExpandable();
                }
                dirtyFlags |= itemExpandable ? 0x8000000L : 0x4000000L;
                // read Item.expandable ? VISIBLE : GONE
                itemExpandableVisibility = itemExpandable ? View.VISIBLE : View.GONE;
            }
            // With a null item, goal and the other plain values below stay 0 or null, and the
            // views are written with those defaults.
            if ((dirtyFlags & 0x20801L) != 0 && item != null) {
                // read Item.goal
                itemGoal = item.getGoal();
            }
            if ((dirtyFlags & 0x20201L) != 0 && item != null) {
                // read Item.subtitle
                itemSubtitle = item.getSubtitle();
            }
            if ((dirtyFlags & 0x28001L) != 0) {
                boolean itemExpanded = false;
                if (item != null) {
                    // read Item.expanded
                    itemExpanded = item.isExpanded();
                }
                dirtyFlags |= itemExpanded ? 0x800000000L : 0x400000000L;
                // read Item.expanded ? ic_task_block_turn : ic_task_block_expand
                expandDrawable = AppCompatResources.getDrawable(mboundView12.getContext(), itemExpanded ? R.drawable.ic_task_block_turn : R.drawable.ic_task_block_expand);
            }
            if ((dirtyFlags & 0x20021L) != 0 && item != null) {
                // read Item.title
                itemTitle = item.getTitle();
            }
            if ((dirtyFlags & 0x21001L) != 0 && item != null) {
                // read Item.progressText
                itemProgressText = item.getProgressText();
            }
            if ((dirtyFlags & 0x20041L) != 0 && item != null) {
                // read Item.levelText
                itemLevelText = item.getLevelText();
            }
            if ((dirtyFlags & 0x24001L) != 0 && item != null) {
                // read Item.expandText
                itemExpandText = item.getExpandText();
            }
            if ((dirtyFlags & 0x2000dL) != 0) {
                // read !Item.expandable
                notItemExpandable = !(item != null ? item.isExpandable() : false);
                // Branch bit 0x80000 means not expandable; only then is the reached state read
                // below.
                dirtyFlags |= notItemExpandable ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x30001L) != 0) {
                boolean itemExpanded = false;
                if (item != null) {
                    // read Item.expanded
                    itemExpanded = item.isExpanded();
                }
                dirtyFlags |= itemExpanded ? 0x20000000L : 0x10000000L;
                // read Item.expanded ? VISIBLE : GONE
                itemExpandedVisibility = itemExpanded ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20401L) != 0 && item != null) {
                // read Item.amount
                itemAmount = item.getAmount();
            }
            if ((dirtyFlags & 0x20011L) != 0 && item != null) {
                // read Item.imageFileId
                itemImageFileId = item.getImageFileId();
            }
        }
        int itemAccentColor = 0;
        if ((dirtyFlags & 0x20002L) != 0 && itemParent != null) {
            // read ItemParent.accentColor
            itemAccentColor = itemParent.getAccentColor();
        }
        boolean itemOtherUser = false;
        // otherUser is read only when custom is false, so for a custom item it stays false.
        if ((dirtyFlags & 0x2100000L) != 0 && item != null) {
            // read Item.otherUser
            itemOtherUser = item.isOtherUser();
        }
        boolean reached = false;
        // Reached is read only for items that are not expandable, and a null item or null progress
        // leaves it false.
        if ((dirtyFlags & 0x80000L) != 0) {
            AchievementProgress achievementProgress = null;
            if (item != null) {
                // read Item.currentAchievementProgress
                achievementProgress = item.getCurrentAchievementProgress();
            }
            if (achievementProgress != null) {
                // read Item.currentAchievementProgress.reached
                reached = achievementProgress.isReached();
            }
        }
        // For an expandable item reached is forced to false, so the card root can never be clicked
        // for such an item.
        if ((dirtyFlags & 0x2000dL) != 0) {
            // read !Item.expandable ? reached : false
            if (!notItemExpandable) {
                reached = false;
            }
            // Branch bit 0x8000000000 means reached; only then is otherUser read again to decide
            // the click.
            dirtyFlags |= reached ? 0x8000000000L : 0x4000000000L;
        } else {
            reached = false;
        }
        boolean customOrOtherUser = false;
        int bottomPanelVisibility = 0;
        if ((dirtyFlags & 0x20581L) != 0) {
            // read Item.custom ? true : Item.otherUser
            customOrOtherUser = itemCustom ? true : itemOtherUser;
            if ((dirtyFlags & 0x20181L) != 0) {
                dirtyFlags |= customOrOtherUser ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x20581L) != 0) {
                // Branch bit 0x10000000000 means neither custom nor other user; only then is
                // amount checked for zero.
                dirtyFlags |= customOrOtherUser ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x20181L) != 0) {
                // The bottom panel shows only for the current user's own, non-custom achievements.
                bottomPanelVisibility = customOrOtherUser ? View.GONE : View.VISIBLE;
            }
        }
        boolean otherUserNotCustom = false;
        if ((dirtyFlags & 0x201c1L) != 0) {
            // read !Item.custom ? Item.otherUser : false
            otherUserNotCustom = notItemCustom ? itemOtherUser : false;
            // Branch bit 0x2000000000 lets the level text be checked for emptiness only when it
            // could be shown.
            dirtyFlags |= otherUserNotCustom ? 0x2000000000L : 0x1000000000L;
        }
        boolean notOtherUser = false;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            // read !Item.otherUser
            notOtherUser = !(item != null ? item.isOtherUser() : false);
        }
        boolean levelTextNotEmpty = false;
        if ((dirtyFlags & 0x2000000000L) != 0) {
            // Level text is read again here because the earlier read ran only when the level text
            // bit itself was dirty.
            if (item != null) {
                // read Item.levelText
                itemLevelText = item.getLevelText();
            }
            // read !Item.levelText.empty
            levelTextNotEmpty = !(itemLevelText != null ? itemLevelText.isEmpty() : false);
        }
        boolean amountZero = false;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // Amount is read again for the same reason: the earlier read ran only when its own bit
            // was dirty.
            if (item != null) {
                // read Item.amount
                itemAmount = item.getAmount();
            }
            // read Item.amount == 0
            amountZero = itemAmount == 0;
        }
        int otherLevelVisibility = 0;
        if ((dirtyFlags & 0x201c1L) != 0) {
            // For example, an item that is not custom, with otherUser true and level text "3",
            // shows the other-level text; a custom item always hides it.
            boolean showOtherLevel = otherUserNotCustom ? levelTextNotEmpty : false;
            dirtyFlags |= showOtherLevel ? 0x800000L : 0x400000L;
            otherLevelVisibility = showOtherLevel ? View.VISIBLE : View.GONE;
        }
        boolean rootClickable = false;
        if ((dirtyFlags & 0x2000dL) != 0) {
            // reached achievements of the current user open their info
            rootClickable = reached ? notOtherUser : false;
        }
        int progressLayoutVisibility = 0;
        if ((dirtyFlags & 0x20581L) != 0) {
            // For example, amount 0 with goal 10 on the current user's own non-custom item hides
            // the progress layout.
            boolean hideProgress = customOrOtherUser ? true : amountZero;
            dirtyFlags |= hideProgress ? 0x80000000L : 0x40000000L;
            progressLayoutVisibility = hideProgress ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x20801L) != 0) {
            // Setting the max before the progress within the same pass keeps a new amount from
            // being clamped to an older, smaller max.
            this.achievementProgressBar.setMax(itemGoal);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.achievementProgressBar.setProgress(itemAmount);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            // Colors the bar from the actor's accent color over a background color resource. The
            // accent color is 0 when the actor is null.
            BindingAdapters.bindProgressDrawableColors(this.achievementProgressBar, itemAccentColor, getColorFromResource(achievementProgressBar, R.color.ala_progress_background_color), 51);
            this.textAchievementProgress.setTextColor(itemAccentColor);
        }
        if ((dirtyFlags & 0x20581L) != 0) {
            this.achievementProgressLayout.setVisibility(progressLayoutVisibility);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            // Passes the image file id, which is null when the item is null or the id is missing.
            BindingAdapters.setImageId(this.imageAchievementIcon, itemImageFileId, null, true);
        }
        if ((dirtyFlags & 0x2000dL) != 0) {
            this.mboundView0.setFocusable(rootClickable);
            // Sets the card listener and its clickable state together, so a card that cannot be
            // clicked does not react to taps.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback64, rootClickable);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // The expand row listener never changes, so it is attached only on a full refresh (bit
            // 0x20000).
            this.mboundView10.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.mboundView10.setVisibility(itemExpandableVisibility);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, expandDrawable);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.mboundView13.setVisibility(itemExpandedVisibility);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // Hands the whole item to the adapter whenever the item is replaced or a full refresh
            // runs.
            BindingAdapters.bindView(this.mboundView14, item);
        }
        if ((dirtyFlags & 0x20181L) != 0) {
            this.relativeBottomPanel.setVisibility(bottomPanelVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            TextViewBindingAdapter.setText(this.textAchievementExpand, itemExpandText);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            TextViewBindingAdapter.setText(this.textAchievementLevel, itemLevelText);
            // Both level texts get the same string; which one is visible depends on
            // otherLevelVisibility and the bottom panel.
            TextViewBindingAdapter.setText(this.textAchievementOtherLevel, itemLevelText);
        }
        if ((dirtyFlags & 0x201c1L) != 0) {
            this.textAchievementOtherLevel.setVisibility(otherLevelVisibility);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            TextViewBindingAdapter.setText(this.textAchievementProgress, itemProgressText);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            TextViewBindingAdapter.setText(this.textAchievementSubtitle, itemSubtitle);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            TextViewBindingAdapter.setText(this.textAchievementTitle, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GroupedAchievementsItem item = mItem;
        // Fields are copied to locals so that a setter running during the click cannot swap them
        // between the null check and the use.
        AchievementListActor itemParent = mItemParent;

        switch(sourceId) {
            case 1: {
                // Both objects are needed to open the info screen; the click is ignored if either
                // one is null.
                if (itemParent != null && item != null) {
                    itemParent.openAchievementInfo(item.getCurrentAchievementProgress());
                }
                break;
            }
            case 2: {
                if (item != null) {
                    // The view refreshes only if the item then reports an expanded change, which
                    // sets flags 0x18000 through onChangeItem.
                    item.toggleExpanded();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
