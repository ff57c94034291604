/*
 * Declares no members beyond EmptyBinding; its constructor hands the binding component and root
 * view over.
 */
package com.garnetec.core.databinding;

public class FragmentStackNavigationBindingImpl extends EmptyBinding {
    public FragmentStackNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
