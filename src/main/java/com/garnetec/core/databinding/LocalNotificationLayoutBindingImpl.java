/*
 * A bare EmptyBinding subclass; the binding component and root view go unchanged to its
 * constructor.
 */
package com.garnetec.core.databinding;

public class LocalNotificationLayoutBindingImpl extends EmptyBinding {
    public LocalNotificationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
