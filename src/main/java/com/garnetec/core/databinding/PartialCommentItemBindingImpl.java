package com.garnetec.core.databinding;

public class PartialCommentItemBindingImpl extends EmptyBinding {
    public PartialCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
