/*
 * Gives EmptyBinding the binding component and root view as received. It adds no views, no
 * bindable variables and no binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesSecondLevelEventsWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
