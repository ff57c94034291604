/*
 * Forwards the binding component and root view to EmptyBinding, adding no views, variables or
 * bindings.
 */
package com.garnetec.core.databinding;

public class PartialCommentsLoadingItemIndicatorBindingImpl extends EmptyBinding {
    public PartialCommentsLoadingItemIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
