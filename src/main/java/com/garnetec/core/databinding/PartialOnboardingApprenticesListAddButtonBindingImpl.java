package com.garnetec.core.databinding;

public class PartialOnboardingApprenticesListAddButtonBindingImpl extends EmptyBinding {
    public PartialOnboardingApprenticesListAddButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
