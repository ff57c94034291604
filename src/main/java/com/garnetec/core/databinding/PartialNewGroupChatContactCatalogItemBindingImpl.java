/*
 * Binds nothing itself; its only constructor forwards the binding component and root view to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class PartialNewGroupChatContactCatalogItemBindingImpl extends EmptyBinding {
    public PartialNewGroupChatContactCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
