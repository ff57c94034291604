/*
 * Adds nothing to EmptyBinding; its only code passes the binding component and root view upward.
 */
package com.garnetec.core.databinding;

public class ItemInfiniteScrollBindingImpl extends EmptyBinding {
    public ItemInfiniteScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
