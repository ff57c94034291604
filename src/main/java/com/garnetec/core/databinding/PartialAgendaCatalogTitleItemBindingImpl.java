/*
 * Hands the binding component and root view to EmptyBinding unchanged, with no views, variables or
 * bindings added.
 */
package com.garnetec.core.databinding;

public class PartialAgendaCatalogTitleItemBindingImpl extends EmptyBinding {
    public PartialAgendaCatalogTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
