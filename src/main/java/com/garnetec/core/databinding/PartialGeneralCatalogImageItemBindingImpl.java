/*
 * Forwards its binding component and root view to EmptyBinding, adding no views, variables or
 * bindings.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogImageItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
