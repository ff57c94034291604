/*
 * Passes the binding component and root view through to EmptyBinding, declaring no views,
 * variables or bindings.
 */
package com.garnetec.core.databinding;

public class PartialMessengerAddRoomMemberItemBindingImpl extends EmptyBinding {
    public PartialMessengerAddRoomMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
