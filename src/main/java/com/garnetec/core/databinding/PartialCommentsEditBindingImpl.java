package com.garnetec.core.databinding;

public class PartialCommentsEditBindingImpl extends EmptyBinding {
    public PartialCommentsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
