package com.garnetec.core.databinding;

public class PartialOnboardingSendedRequestsListTitleBindingImpl extends EmptyBinding {
    public PartialOnboardingSendedRequestsListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
