/*
 * Hands the binding component and root view to EmptyBinding unchanged, and declares no views,
 * variables or binding logic.
 */
package com.garnetec.core.databinding;

public class PartialMembersPickerLoadingItemIndicatorBindingImpl extends EmptyBinding {
    public PartialMembersPickerLoadingItemIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
