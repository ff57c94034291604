/*
 * Adds no bindings of its own; construction only forwards the component and root to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialNewsBannerCatalogBindingImpl extends EmptyBinding {
    public PartialNewsBannerCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
