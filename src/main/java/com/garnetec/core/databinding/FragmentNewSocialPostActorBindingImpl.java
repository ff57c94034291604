package com.garnetec.core.databinding;

public class FragmentNewSocialPostActorBindingImpl extends EmptyBinding {
    public FragmentNewSocialPostActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
