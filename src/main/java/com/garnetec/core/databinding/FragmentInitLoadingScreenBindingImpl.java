/*
 * Concrete variable-free binding; the constructor hands component and root over to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class FragmentInitLoadingScreenBindingImpl extends EmptyBinding {
    public FragmentInitLoadingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
