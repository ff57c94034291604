package com.garnetec.core.databinding;

public class PartialOnboardingTraineItemBindingImpl extends EmptyBinding {
    public PartialOnboardingTraineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
