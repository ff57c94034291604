package com.garnetec.core.databinding;

/**
 * Has no variables or views of its own and hands the component and root view to EmptyBinding.
 */
public class PartialPhotoCatalogItemBindingImpl extends EmptyBinding {
    public PartialPhotoCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
