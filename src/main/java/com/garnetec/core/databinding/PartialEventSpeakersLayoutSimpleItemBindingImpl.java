/*
 * Gives EmptyBinding the binding component and root view unchanged, with no views, variables or
 * bindings added.
 */
package com.garnetec.core.databinding;

public class PartialEventSpeakersLayoutSimpleItemBindingImpl extends EmptyBinding {
    public PartialEventSpeakersLayoutSimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
