package com.garnetec.core.databinding;

/**
 * Binds nothing itself; its only constructor forwards the binding component and root view to
 * EmptyBinding.
 */
public class PartialSocialFeedCatalogItemBindingSw600dpImpl extends EmptyBinding {
    public PartialSocialFeedCatalogItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
