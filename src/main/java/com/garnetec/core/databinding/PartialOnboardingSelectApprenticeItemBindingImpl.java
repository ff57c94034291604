/*
 * Reuses UserProfileRowBinding's person row and only decides where the profile comes from and what
 * a tap does.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticeSelectActorView;

/**
 * A person one can choose (item a UserProfileItem, itemParent the select view); tapping chooses
 * them.
 */
public class PartialOnboardingSelectApprenticeItemBindingImpl extends UserProfileRowBinding {

    public PartialOnboardingSelectApprenticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6, 1);
    }

    @Nullable
    @Override
    protected UserProfileItem getUserProfile() {
        // Unchecked cast: a bound item that is not a UserProfileItem throws when the row binds.
        return (UserProfileItem) mItem;
    }

    /**
     * RowBinding calls this only when item and itemParent are both set, so selectUser gets a
     * non-null profile here.
     */
    @Override
    protected void onSlotClick(int slot) {
        ((OnboardingApprenticeSelectActorView) mItemParent).selectUser(getUserProfile());
    }
}
