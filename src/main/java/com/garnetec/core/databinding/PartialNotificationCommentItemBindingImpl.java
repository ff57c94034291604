/*
 * Passes the binding component and root view straight to EmptyBinding and binds nothing itself
 * here.
 */
package com.garnetec.core.databinding;

public class PartialNotificationCommentItemBindingImpl extends EmptyBinding {
    public PartialNotificationCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
