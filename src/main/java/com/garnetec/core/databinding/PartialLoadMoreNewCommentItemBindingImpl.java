/*
 * Passes the binding component and root view straight through to EmptyBinding, adding no views,
 * variables or bindings.
 */
package com.garnetec.core.databinding;

public class PartialLoadMoreNewCommentItemBindingImpl extends EmptyBinding {
    public PartialLoadMoreNewCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
