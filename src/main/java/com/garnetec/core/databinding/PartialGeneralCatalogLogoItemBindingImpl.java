/*
 * Passes the binding component and root view straight to EmptyBinding, with no views or variables
 * of its own.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogLogoItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogLogoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
