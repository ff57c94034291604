/*
 * Adds no bindings of its own; the constructor only forwards the component and root to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialMessengerNewChatItemBindingImpl extends EmptyBinding {
    public PartialMessengerNewChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
