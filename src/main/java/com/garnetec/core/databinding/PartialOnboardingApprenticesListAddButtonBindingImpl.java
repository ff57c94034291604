package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;

/**
 * The add button of the apprentices or mentors list: opens the select screen of its side.
 */
public class PartialOnboardingApprenticesListAddButtonBindingImpl extends ListTextRowBinding {

    public PartialOnboardingApprenticesListAddButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void onSlotClick(int slot) {
        ((OnboardingApprenticesListActor) mItemParent).navigateToSelect();
    }
}
