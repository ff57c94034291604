/*
 * Adds no fields or bindings; the constructor only forwards the component and root view to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class FragmentVideoPageActorBindingImpl extends EmptyBinding {
    public FragmentVideoPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
