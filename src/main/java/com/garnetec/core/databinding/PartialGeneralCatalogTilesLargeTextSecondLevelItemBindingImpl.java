/*
 * Passes the binding component and root view straight to EmptyBinding. It declares no views, no
 * bindable variables and no binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesLargeTextSecondLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
