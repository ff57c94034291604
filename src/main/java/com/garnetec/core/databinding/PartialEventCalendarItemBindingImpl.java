/*
 * Forwards the binding component and root view to EmptyBinding and binds nothing itself.
 */
package com.garnetec.core.databinding;

public class PartialEventCalendarItemBindingImpl extends EmptyBinding {
    public PartialEventCalendarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
