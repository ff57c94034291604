/*
 * Concrete binding for a variable-free layout; the constructor hands component and root to
 * EmptyBinding.
 */
package com.garnetec.core.databinding;

public class FragmentAgendaPageActorBindingImpl extends EmptyBinding {
    public FragmentAgendaPageActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
