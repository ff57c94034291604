/*
 * Gives EmptyBinding the binding component and root view as received, and adds no views, variables
 * or bindings.
 */
package com.garnetec.core.databinding;

public class PartialBaseCatalogLoadingItemIndicatorBindingImpl extends EmptyBinding {
    public PartialBaseCatalogLoadingItemIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
