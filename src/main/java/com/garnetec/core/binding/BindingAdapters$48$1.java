package com.garnetec.core.binding;

import android.view.View;

/**
 * Shows the item's status text and colour, then reveals the parent container.
 */
class BindingAdapters$48$1 implements Runnable {

    final BindingAdapters$48 outer;

    BindingAdapters$48$1(
            final BindingAdapters$48 outer
    ) {
        super();

        this.outer = outer;
    }

    @Override
    public void run() {
        outer.textView.setText(
                outer.eventCatalogItem.getItemStatusString()
        );
        // intValue() unboxes the colour, so a null colour throws NullPointerException.
        outer.textView.setTextColor(
                outer.eventCatalogItem.getItemStatusColor().intValue()
        );

        ((View) outer.textView.getParent()).setVisibility(View.VISIBLE);
    }
}
