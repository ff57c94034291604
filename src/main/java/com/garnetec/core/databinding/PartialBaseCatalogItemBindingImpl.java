/*
 * Passes the binding component and root view through to EmptyBinding and defines nothing else.
 */
package com.garnetec.core.databinding;

public class PartialBaseCatalogItemBindingImpl extends EmptyBinding {
    public PartialBaseCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
