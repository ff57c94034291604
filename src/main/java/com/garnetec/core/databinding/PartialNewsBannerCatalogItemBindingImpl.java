/*
 * Passes the binding component and root view straight to EmptyBinding and binds nothing itself
 * here.
 */
package com.garnetec.core.databinding;

public class PartialNewsBannerCatalogItemBindingImpl extends EmptyBinding {
    public PartialNewsBannerCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
