/*
 * Forwards the binding component and root view to EmptyBinding and declares no views, variables or
 * bindings.
 */
package com.garnetec.core.databinding;

public class PartialApaAgendaCatalogItemBindingImpl extends EmptyBinding {
    public PartialApaAgendaCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
