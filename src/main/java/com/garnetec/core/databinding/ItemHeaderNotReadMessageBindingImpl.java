/*
 * Declares no members beyond EmptyBinding; its constructor only forwards the binding component and
 * root view.
 */
package com.garnetec.core.databinding;

public class ItemHeaderNotReadMessageBindingImpl extends EmptyBinding {
    public ItemHeaderNotReadMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
