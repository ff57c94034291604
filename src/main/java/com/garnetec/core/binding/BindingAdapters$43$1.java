package com.garnetec.core.binding;

import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

/**
 * Runs when the tracked item changes and redraws the read count with the binding's captured view
 * and item.
 */
class BindingAdapters$43$1 implements ObjectViewsManager.ObjectViewUpdateListener {

    final BindingAdapters$43 outer;

    BindingAdapters$43$1(
            final BindingAdapters$43 outer
    ) {
        super();

        this.outer = outer;
    }

    @Override
    public void onItemUpdate(
    )
    {
        BindingAdapters.setObjectReadCount(
                outer.view,
                outer.item,
                outer.itemParent,
                outer.increaseReadCount
        );
    }
}
