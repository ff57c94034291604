/*
 * Passes the binding component and root view through to EmptyBinding and declares no views,
 * variables or bindings.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogSmalliconItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogSmalliconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
