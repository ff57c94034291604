/*
 * Passes the binding component and root view to EmptyBinding and defines nothing else.
 */
package com.garnetec.core.databinding;

public class PartialGembaFeedCatalogItemBindingImpl extends EmptyBinding {
    public PartialGembaFeedCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
