/*
 * Hands the binding component and root view to EmptyBinding unchanged. It declares no views, no
 * bindable variables and no binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesSecondLevelEventsWidgetPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
