/*
 * Adds no bindings of its own; the constructor only forwards the component and root to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialNotificationFavoriteItemBindingImpl extends EmptyBinding {
    public PartialNotificationFavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
