/*
 * Passes the data binding component and root view unchanged to EmptyBinding, adding no fields,
 * variables or listeners.
 */
package com.garnetec.core.databinding;

public class PartialNewChannelChatContactCatalogItemBindingImpl extends EmptyBinding {
    public PartialNewChannelChatContactCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
