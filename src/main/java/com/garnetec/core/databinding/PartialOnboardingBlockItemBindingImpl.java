package com.garnetec.core.databinding;

/**
 * Binds nothing itself; its only constructor forwards the component and root view to EmptyBinding.
 */
public class PartialOnboardingBlockItemBindingImpl extends EmptyBinding {
    public PartialOnboardingBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
