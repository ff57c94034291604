/*
 * Forwards the binding component and root view to EmptyBinding and adds no views, variables or
 * binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesFirstLevelItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesFirstLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
