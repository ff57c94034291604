/*
 * Hands the binding component and root view to EmptyBinding unchanged. It adds no views, no
 * bindable variables and no binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesFirstLevelEventsWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
