/*
 * Passes the binding component and root view straight to EmptyBinding and binds nothing itself.
 */
package com.garnetec.core.databinding;

public class PartialMessengerNewChannelRoomItemBindingImpl extends EmptyBinding {
    public PartialMessengerNewChannelRoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
