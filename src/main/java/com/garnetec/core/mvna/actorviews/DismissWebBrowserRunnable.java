package com.garnetec.core.mvna.actorviews;

/**
 * Defers webBrowserActorView.showDialog() so the dialog is shown whenever this runnable is run.
 */
class DismissWebBrowserRunnable implements Runnable {
    final WebBrowserActorView webBrowserActorView;

    DismissWebBrowserRunnable(final WebBrowserActorView webBrowserActorView) {
        this.webBrowserActorView = webBrowserActorView;
    }

    @Override
    public void run() {
        webBrowserActorView.showDialog();
    }
}
