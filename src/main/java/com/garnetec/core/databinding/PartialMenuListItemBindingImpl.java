/*
 * Passes the binding component and root view to EmptyBinding and defines no views or variables.
 */
package com.garnetec.core.databinding;

public class PartialMenuListItemBindingImpl extends EmptyBinding {
    public PartialMenuListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
