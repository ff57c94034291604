/*
 * Passes the binding component and root view through to EmptyBinding, adding no views, variables
 * or bindings.
 */
package com.garnetec.core.databinding;

public class PartialEventSpeakersLayoutItemBindingImpl extends EmptyBinding {
    public PartialEventSpeakersLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
