/*
 * Releases the web view and its client. The web view has its client and chrome client detached and
 * is destroyed. The custom client is then destroyed and its field set to null, so later null
 * checks, such as the one in CloseWebViewTask, skip it.
 */
package com.garnetec.core.mvna.actorviews;

class DestroyWebViewRunnable implements Runnable {
    final WebBrowserActorView webBrowserActorView;

    DestroyWebViewRunnable(final WebBrowserActorView webBrowserActorView) {
        this.webBrowserActorView = webBrowserActorView;
    }

    @Override
    public void run() {
        if (webBrowserActorView.webBrowserView != null) {
            webBrowserActorView.webBrowserView.setWebViewClient(null);
            webBrowserActorView.webBrowserView.setWebChromeClient(null);
            webBrowserActorView.webBrowserView.destroy();
        }
        if (webBrowserActorView.webViewClient != null) {
            webBrowserActorView.webViewClient.destroy();
            webBrowserActorView.webViewClient = null;
        }
    }
}
