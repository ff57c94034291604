package com.garnetec.core.databinding;

/**
 * Passes the binding component and root view straight to EmptyBinding and binds nothing itself
 * here.
 */
public class PartialReplyButtonCommentItemBindingImpl extends EmptyBinding {
    public PartialReplyButtonCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
