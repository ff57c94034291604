package com.garnetec.core.databinding;

public class PartialOnboardingSendedRequestListItemBindingImpl extends EmptyBinding {
    public PartialOnboardingSendedRequestListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
