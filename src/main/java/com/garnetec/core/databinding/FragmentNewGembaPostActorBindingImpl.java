/*
 * Concrete variable-free binding; the constructor passes component and root directly to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class FragmentNewGembaPostActorBindingImpl extends EmptyBinding {
    public FragmentNewGembaPostActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
