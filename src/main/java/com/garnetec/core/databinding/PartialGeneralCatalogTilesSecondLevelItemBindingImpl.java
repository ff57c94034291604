/*
 * Passes the binding component and root view through to EmptyBinding and adds no views, variables
 * or binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesSecondLevelItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesSecondLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
