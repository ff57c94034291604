/*
 * Adds nothing of its own: the binding component and root view go straight to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class FragmentTabActorBindingImpl extends EmptyBinding {
    public FragmentTabActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
