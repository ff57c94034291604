/*
 * Hands its binding component and root view to EmptyBinding and adds nothing else.
 */
package com.garnetec.core.databinding;

public class PartialMenuListSectionBindingImpl extends EmptyBinding {
    public PartialMenuListSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
