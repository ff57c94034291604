package com.garnetec.core.databinding;

public class PartialCommentsDeleteIndicatorBindingImpl extends EmptyBinding {
    public PartialCommentsDeleteIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
