/*
 * Has no behaviour of its own; the binding component and root view pass straight to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class ItemHeaderMessageBindingImpl extends EmptyBinding {
    public ItemHeaderMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
