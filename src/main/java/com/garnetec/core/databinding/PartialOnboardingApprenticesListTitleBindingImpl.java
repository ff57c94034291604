package com.garnetec.core.databinding;

public class PartialOnboardingApprenticesListTitleBindingImpl extends EmptyBinding {
    public PartialOnboardingApprenticesListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
