package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The sent requests' title row: bound as the received one (same slots, item a RequestsTitle).
 */
public class PartialOnboardingSendedRequestsListTitleBindingImpl extends PartialOnboardingReceivedRequestsListTitleBindingImpl {

    public PartialOnboardingSendedRequestsListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
