/*
 * Binds a sent-request row through UserProfileRowBinding: getUserProfile pulls the person out of
 * the SendedRequest so the shared row can show them, and onSlotClick tells the two tappable slots
 * apart.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesRequestsActorView;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesRequestsActor;

/**
 * A sent request's row (item a SendedRequest, itemParent the requests actor): the person opens
 * their contact page, the cancel button (slot 6) withdraws the request.
 */
public class PartialOnboardingSendedRequestListItemBindingImpl extends UserProfileRowBinding {

    public PartialOnboardingSendedRequestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6; only 1 and 6 get click listeners, the rest just show data.
        super(bindingComponent, root, 7, 1, 6);
    }

    @Nullable
    @Override
    protected UserProfileItem getUserProfile() {
        // mItem stays null until set and bindRow may run before that, so null yields no person.
        return mItem != null ? ((OnboardingApprenticesRequestsActorView.SendedRequest) mItem).getUserProfile() : null;
    }

    @Override
    protected void onSlotClick(int slot) {
        OnboardingApprenticesRequestsActor itemParent = (OnboardingApprenticesRequestsActor) mItemParent;
        if (slot == 1) {
            ContactsPageActor.navigate(itemParent.getNavigationController(), getUserProfile());
        }
        else {
            // Only slots 1 and 6 have listeners, so here the slot is 6; the whole request goes to
            // the actor, not just the person.
            itemParent.cancelRequest((OnboardingApprenticesRequestsActorView.SendedRequest) mItem);
        }
    }
}
