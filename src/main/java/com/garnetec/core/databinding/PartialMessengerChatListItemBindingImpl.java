/*
 * Gives EmptyBinding the binding component and root view unchanged and adds no views, variables or
 * bindings.
 */
package com.garnetec.core.databinding;

public class PartialMessengerChatListItemBindingImpl extends EmptyBinding {
    public PartialMessengerChatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
