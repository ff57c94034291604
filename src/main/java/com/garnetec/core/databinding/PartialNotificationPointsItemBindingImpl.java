/*
 * Passes the binding component and root view straight to EmptyBinding and binds nothing itself
 * here.
 */
package com.garnetec.core.databinding;

public class PartialNotificationPointsItemBindingImpl extends EmptyBinding {
    public PartialNotificationPointsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
