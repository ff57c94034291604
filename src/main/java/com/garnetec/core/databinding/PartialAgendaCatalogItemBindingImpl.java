/*
 * Passes the binding component and root view to EmptyBinding and adds no views, variables or
 * bindings.
 */
package com.garnetec.core.databinding;

public class PartialAgendaCatalogItemBindingImpl extends EmptyBinding {
    public PartialAgendaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
