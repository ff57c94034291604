/*
 * Passes its binding component and root view straight to EmptyBinding and adds no views or
 * variables.
 */
package com.garnetec.core.databinding;

public class PartialAreaCatalogItemBindingImpl extends EmptyBinding {
    public PartialAreaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
