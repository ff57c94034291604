package com.garnetec.core.databinding;

public class PartialAttachmentPreviewItemBindingImpl extends EmptyBinding {
    public PartialAttachmentPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
