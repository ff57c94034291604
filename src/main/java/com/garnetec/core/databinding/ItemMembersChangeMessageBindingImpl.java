/*
 * Has no behaviour of its own: the constructor forwards the binding component and root view to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class ItemMembersChangeMessageBindingImpl extends EmptyBinding {
    public ItemMembersChangeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
