package com.garnetec.core.databinding;

/**
 * Adds no bindings of its own; the constructor only forwards the component and root to
 * EmptyBinding.
 */
public class PartialOnboardingTitleItemBindingImpl extends EmptyBinding {
    public PartialOnboardingTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
