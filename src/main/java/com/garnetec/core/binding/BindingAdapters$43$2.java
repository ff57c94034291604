package com.garnetec.core.binding;

import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

/**
 * Unregisters the read-count listener when the view is destroyed.
 */
class BindingAdapters$43$2 implements ViewDestroyListener {

    final BindingAdapters$43 outer;
    /**
     * One-element array shared with the enclosing binding, so both see the same listener slot.
     */
    final ObjectViewsManager.ObjectViewUpdateListener[] readUpdateListener;

    BindingAdapters$43$2(
            final BindingAdapters$43 outer,
            final ObjectViewsManager.ObjectViewUpdateListener[] readUpdateListener
    ) {
        super();

        this.outer = outer;
        this.readUpdateListener = readUpdateListener;
    }

    @Override
    public boolean onDestroy(
    )
    {
        // Removal uses the item's collection name and id plus the current listener in the shared
        // slot.
        ObjectViewsManager.getInstance().removeObjectViewUpdateListener(
                outer.item.getCollectionName(),
                outer.item.getId(),
                readUpdateListener[0]
        );

        // Clearing the slot drops the shared reference to the removed listener.
        readUpdateListener[0] = null;

        return true;
    }
}
