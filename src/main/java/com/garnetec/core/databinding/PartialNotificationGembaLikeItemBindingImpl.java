/*
 * Has no variables or views of its own and hands the component and root view to EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialNotificationGembaLikeItemBindingImpl extends EmptyBinding {
    public PartialNotificationGembaLikeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
