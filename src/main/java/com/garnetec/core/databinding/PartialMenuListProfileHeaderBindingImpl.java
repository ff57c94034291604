/*
 * Forwards the binding component and root view to EmptyBinding, with no views, variables or
 * bindings of its own.
 */
package com.garnetec.core.databinding;

public class PartialMenuListProfileHeaderBindingImpl extends EmptyBinding {
    public PartialMenuListProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
