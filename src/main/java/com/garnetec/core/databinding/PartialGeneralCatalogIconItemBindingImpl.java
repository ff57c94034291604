/*
 * Hands the binding component and root view to EmptyBinding and declares no views, variables or
 * bindings.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogIconItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
