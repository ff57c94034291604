/*
 * Hands its binding component and root view to EmptyBinding and adds no views or variables.
 */
package com.garnetec.core.databinding;

public class PartialDeletedCommentItemBindingImpl extends EmptyBinding {
    public PartialDeletedCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
