/*
 * Closes the web browser view for a given URL, working on the activity's UI thread. It stops any
 * page load, then goes back one step if the web view has history. Only when there is no history
 * does it dismiss the view, and then only if the view is visible and the URL matches the current
 * actor URL, the requested URL or the last loaded URL.
 */
package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.utilities.GarnetecLogger;

class CloseWebViewTask implements Runnable {

    final WebBrowserActorView webBrowserActorView;
    private final String url;

    CloseWebViewTask(final WebBrowserActorView webBrowserActorView, final String url) {
        this.webBrowserActorView = webBrowserActorView;
        this.url = url;
    }

    @Override
    public void run() {
        webBrowserActorView.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean urlEqual = false;
                if (webBrowserActorView.webViewClient != null) {
                    // The error display on page finish is switched off first, ahead of the
                    // stopLoading call below.
                    webBrowserActorView.webViewClient.setShowErrorOnPageFinished(false);
                    // Both URLs pass through the same decodeUrl, so they are compared in decoded
                    // form. Without a client, urlEqual stays false and only the two field checks
                    // can allow a dismiss.
                    final String decodedCurrentUrl = webBrowserActorView.webViewClient.decodeUrl(webBrowserActorView.navigationActor.getUrl());
                    final String decodedRequestedUrl = webBrowserActorView.webViewClient.decodeUrl(url);
                    urlEqual = decodedCurrentUrl.equals(decodedRequestedUrl);
                }

                webBrowserActorView.webBrowserView.stopLoading();

                GarnetecLogger.logInfo(WebBrowserActorView.TAG, "Try close webview:" + url);

                if (webBrowserActorView.webBrowserView.canGoBack()) {
                    GarnetecLogger.logInfo(WebBrowserActorView.TAG, "webview go back");
                    webBrowserActorView.webBrowserView.goBack();
                } else {
                    if (webBrowserActorView.isVisible()
                            && (urlEqual
                            || (webBrowserActorView.requestedUrl != null && webBrowserActorView.requestedUrl.equals(url))
                            || (webBrowserActorView.lastLoadedUrl != null && webBrowserActorView.lastLoadedUrl.equals(url)))) {
                        GarnetecLogger.logInfo(WebBrowserActorView.TAG, "webview dismiss");
                        webBrowserActorView.dismissAllowingStateLoss();
                    }
                }
            }
        });
    }
}
