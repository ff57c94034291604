package com.garnetec.core.binding;

import android.view.View;

/**
 * Click handler that expands the text: hides the expand button and lifts the line limit.
 */
class BindingAdapters$40$1 implements View.OnClickListener {

    final BindingAdapters$40 outer;

    BindingAdapters$40$1 (
            final BindingAdapters$40 outer
    ) {
        super();

        this.outer = outer;
    }

    @Override
    public void onClick(
            final View v
    )
    {
        outer.expandButton.setVisibility(View.GONE);
        // Integer.MAX_VALUE acts as no line limit, so the whole text shows.
        outer.textView.setMaxLines(Integer.MAX_VALUE);
    }
}
