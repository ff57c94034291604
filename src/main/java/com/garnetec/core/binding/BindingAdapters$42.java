package com.garnetec.core.binding;

import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Image listener of BindingAdapters.setImageId: hides the image's view when the image fails to load
 * (and, through $42$4, when there is no image at all).
 */
class BindingAdapters$42 extends BaseControllerListener<ImageInfo> {

    final View view;

    BindingAdapters$42(final View view) {
        this.view = view;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        view.post(new BindingAdapters$42$5(this));
    }
}
