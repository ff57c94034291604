/*
 * A bare EmptyBinding subclass; the constructor hands the binding component and root view up
 * unchanged.
 */
package com.garnetec.core.databinding;

public class ItemIncomingMessageBindingImpl extends EmptyBinding {
    public ItemIncomingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
