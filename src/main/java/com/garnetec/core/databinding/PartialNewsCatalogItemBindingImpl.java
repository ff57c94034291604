/*
 * Has no variables or views of its own and hands the component and root to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialNewsCatalogItemBindingImpl extends EmptyBinding {
    public PartialNewsCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
