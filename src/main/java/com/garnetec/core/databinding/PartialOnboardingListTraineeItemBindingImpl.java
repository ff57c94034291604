package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * A person of the apprentices or mentors list (item a UserProfileItem, itemParent the list's
 * actor); tapping opens their contact page.
 */
public class PartialOnboardingListTraineeItemBindingImpl extends UserProfileRowBinding {

    public PartialOnboardingListTraineeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6, 1);
    }

    @Nullable
    @Override
    protected UserProfileItem getUserProfile() {
        return (UserProfileItem) mItem;
    }

    @Override
    protected void onSlotClick(int slot) {
        ContactsPageActor.navigate(((BaseNavigationActor) mItemParent).getNavigationController(), getUserProfile());
    }
}
