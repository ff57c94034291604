package com.garnetec.core.databinding;

/**
 * Passes the binding component and root view straight to EmptyBinding and binds nothing itself.
 */
public class PartialVideoCatalogItemBindingImpl extends EmptyBinding {
    public PartialVideoCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
