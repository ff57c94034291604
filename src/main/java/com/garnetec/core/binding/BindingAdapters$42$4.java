package com.garnetec.core.binding;

import android.view.View;

/**
 * Runnable that hides outer.view; Android views must be changed on their UI thread.
 */
class BindingAdapters$42$4 implements Runnable {

    final BindingAdapters$42 outer;

    BindingAdapters$42$4(
            final BindingAdapters$42 outer
    ) {
        super();

        this.outer = outer;
    }

    @Override
    public void run() {
        outer.view.setVisibility(View.GONE);
    }
}
