/*
 * Concrete variable-free binding; the constructor passes component and root straight to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class FragmentEventsPageActorBindingImpl extends EmptyBinding {
    public FragmentEventsPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
