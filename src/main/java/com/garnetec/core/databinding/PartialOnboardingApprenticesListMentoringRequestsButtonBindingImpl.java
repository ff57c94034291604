package com.garnetec.core.databinding;

public class PartialOnboardingApprenticesListMentoringRequestsButtonBindingImpl extends EmptyBinding {
    public PartialOnboardingApprenticesListMentoringRequestsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
