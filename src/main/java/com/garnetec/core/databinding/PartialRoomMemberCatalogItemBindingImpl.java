package com.garnetec.core.databinding;

/**
 * Adds no bindings of its own; the constructor only forwards the component and root to
 * EmptyBinding.
 */
public class PartialRoomMemberCatalogItemBindingImpl extends EmptyBinding {
    public PartialRoomMemberCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
