/*
 * Gives EmptyBinding the binding component and root view and adds no views or variables.
 */
package com.garnetec.core.databinding;

public class PartialMembersPickerItemBindingImpl extends EmptyBinding {
    public PartialMembersPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
