package com.garnetec.core.databinding;

public class PartialOnboardingListTraineeItemBindingImpl extends EmptyBinding {
    public PartialOnboardingListTraineeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
