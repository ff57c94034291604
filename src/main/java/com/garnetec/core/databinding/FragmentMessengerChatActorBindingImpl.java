/*
 * Concrete binding for a layout without variables; EmptyBinding handles root mapping and dirty
 * state.
 */
package com.garnetec.core.databinding;

public class FragmentMessengerChatActorBindingImpl extends EmptyBinding {
    public FragmentMessengerChatActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
