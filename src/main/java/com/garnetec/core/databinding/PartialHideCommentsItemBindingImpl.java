/*
 * Hands the binding component and root view to EmptyBinding and adds no views or variables.
 */
package com.garnetec.core.databinding;

public class PartialHideCommentsItemBindingImpl extends EmptyBinding {
    public PartialHideCommentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
