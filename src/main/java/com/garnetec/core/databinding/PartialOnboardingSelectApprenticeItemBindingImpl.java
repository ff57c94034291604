package com.garnetec.core.databinding;

public class PartialOnboardingSelectApprenticeItemBindingImpl extends EmptyBinding {
    public PartialOnboardingSelectApprenticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
