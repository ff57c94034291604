/*
 * Forwards its binding component and root view to EmptyBinding, declaring no views, variables or
 * binding logic.
 */
package com.garnetec.core.databinding;

public class PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl extends EmptyBinding {
    public PartialGeneralCatalogTilesStoriesSecondLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
