/*
 * Adds no members to EmptyBinding; the constructor just passes the binding component and root view
 * up.
 */
package com.garnetec.core.databinding;

public class FragmentSocialPostPageActorBindingImpl extends EmptyBinding {
    public FragmentSocialPostPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
