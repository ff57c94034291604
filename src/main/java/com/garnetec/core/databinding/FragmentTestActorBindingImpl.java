/*
 * A bare EmptyBinding subclass whose constructor passes the binding component and root view
 * unchanged.
 */
package com.garnetec.core.databinding;

public class FragmentTestActorBindingImpl extends EmptyBinding {
    public FragmentTestActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
