package com.garnetec.core.binding;

import android.view.View;

/**
 * Shows the computed read count, then reveals the parent container.
 */
class BindingAdapters$43$3 implements Runnable {

    final BindingAdapters$43 outer;
    final String finalReadCountString;

    BindingAdapters$43$3(
            final BindingAdapters$43 outer,
            final String finalReadCountString
    ) {
        super();

        this.outer = outer;
        this.finalReadCountString = finalReadCountString;
    }

    @Override
    public void run(
    )
    {
        // The parent must be a View, or the cast throws ClassCastException.
        outer.view.setText(finalReadCountString);

        ((View) outer.view.getParent()).setVisibility(View.VISIBLE);
    }
}
