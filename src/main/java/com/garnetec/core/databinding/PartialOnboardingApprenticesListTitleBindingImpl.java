/*
 * Uses ListTextRowBinding's two-argument constructor and, unlike the list's add and requests
 * buttons, passes no slot number and overrides no onSlotClick.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The title row of the apprentices or mentors list.
 */
public class PartialOnboardingApprenticesListTitleBindingImpl extends ListTextRowBinding {

    public PartialOnboardingApprenticesListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
