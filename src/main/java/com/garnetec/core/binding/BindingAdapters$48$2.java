package com.garnetec.core.binding;

/**
 * Blanks the status text and leaves the parent's visibility unchanged.
 */
class BindingAdapters$48$2 implements Runnable {

    final BindingAdapters$48 outer;

    BindingAdapters$48$2(
            final BindingAdapters$48 outer
    ) {
        super();

        this.outer = outer;
    }

    @Override
    public void run() {
        outer.textView.setText("");
    }
}
