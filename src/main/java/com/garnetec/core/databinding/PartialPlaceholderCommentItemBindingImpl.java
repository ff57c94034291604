package com.garnetec.core.databinding;

/**
 * Binds nothing itself; its only constructor forwards the binding component and root view to
 * EmptyBinding.
 */
public class PartialPlaceholderCommentItemBindingImpl extends EmptyBinding {
    public PartialPlaceholderCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
