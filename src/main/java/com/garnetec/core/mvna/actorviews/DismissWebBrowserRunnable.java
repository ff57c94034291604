package com.garnetec.core.mvna.actorviews;

/**
 * Defers browserView.showDialog() so the dialog is shown whenever this runnable is run.
 */
class DismissWebBrowserRunnable implements Runnable {
    final WebBrowserActorView webBrowserActorView;
    private final WebBrowserActorView browserView;

    DismissWebBrowserRunnable(final WebBrowserActorView webBrowserActorView, final WebBrowserActorView browserView) {
        this.webBrowserActorView = webBrowserActorView;
        this.browserView = browserView;
    }

    @Override
    public void run() {
        browserView.showDialog();
    }
}
