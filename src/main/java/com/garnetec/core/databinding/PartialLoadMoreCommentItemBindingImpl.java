/*
 * Forwards the binding component and root view to EmptyBinding and declares nothing of its own.
 */
package com.garnetec.core.databinding;

public class PartialLoadMoreCommentItemBindingImpl extends EmptyBinding {
    public PartialLoadMoreCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
