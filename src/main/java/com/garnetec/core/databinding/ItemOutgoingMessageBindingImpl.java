/*
 * Declares no members beyond EmptyBinding; its constructor passes the binding component and root
 * view up.
 */
package com.garnetec.core.databinding;

public class ItemOutgoingMessageBindingImpl extends EmptyBinding {
    public ItemOutgoingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
