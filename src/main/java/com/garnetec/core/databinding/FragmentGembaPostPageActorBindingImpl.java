/*
 * Concrete binding for a layout without variables; EmptyBinding does all of its binding work.
 */
package com.garnetec.core.databinding;

public class FragmentGembaPostPageActorBindingImpl extends EmptyBinding {
    public FragmentGembaPostPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
