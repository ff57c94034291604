package com.garnetec.core.databinding;

public class PartialOnboardingAddTraineItemBindingImpl extends EmptyBinding {
    public PartialOnboardingAddTraineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
