/*
 * Binds nothing itself; its only constructor forwards the component and root view to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialNotificationLikeItemBindingImpl extends EmptyBinding {
    public PartialNotificationLikeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
