package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.utilities.GarnetecLogger;

/**
 * Closes the browser for a given URL by stepping back in history, or by dismissing the view when
 * there is no history left.
 */
class CloseWebViewTask implements Runnable {

    final PasswordFocusListener passwordFocusListener;
    private final String url;

    CloseWebViewTask(final PasswordFocusListener passwordFocusListener, final String url) {
        this.passwordFocusListener = passwordFocusListener;
        this.url = url;
    }

    @Override
    public void run() {
        passwordFocusListener.webBrowserActorView.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stays false when webViewClient is null, so only the raw requestedUrl and
                // lastLoadedUrl comparisons can then match.
                boolean urlEqual = false;
                if (passwordFocusListener.webBrowserActorView.webViewClient != null) {
                    // Turned off before stopLoading so that stopping this page is not followed by
                    // an error display.
                    passwordFocusListener.webBrowserActorView.webViewClient.setShowErrorOnPageFinished(false);
                    final String decodedCurrentUrl = passwordFocusListener.webBrowserActorView.webViewClient.decodeUrl(((WebBrowserActor) passwordFocusListener.webBrowserActorView.navigationActor).getUrl());
                    final String decodedRequestedUrl = passwordFocusListener.webBrowserActorView.webViewClient.decodeUrl(url);
                    // Both URLs are decoded first, so encoded and plain forms of the same address
                    // compare equal.
                    urlEqual = decodedCurrentUrl.equals(decodedRequestedUrl);
                }

                passwordFocusListener.webBrowserActorView.webBrowserView.stopLoading();

                GarnetecLogger.logInfo(WebBrowserActorView.TAG, "Try close webview:" + url);

                if (passwordFocusListener.webBrowserActorView.webBrowserView.canGoBack()) {
                    GarnetecLogger.logInfo(WebBrowserActorView.TAG, "webview go back");
                    passwordFocusListener.webBrowserActorView.webBrowserView.goBack();
                } else {
                    // Dismisses only a visible view whose actor URL, requested URL or last loaded
                    // URL matches the one asked to close.
                    if (passwordFocusListener.webBrowserActorView.isVisible()
                            && (urlEqual
                            || (passwordFocusListener.webBrowserActorView.requestedUrl != null && passwordFocusListener.webBrowserActorView.requestedUrl.equals(url))
                            || (passwordFocusListener.webBrowserActorView.lastLoadedUrl != null && passwordFocusListener.webBrowserActorView.lastLoadedUrl.equals(url)))) {
                        GarnetecLogger.logInfo(WebBrowserActorView.TAG, "webview dismiss");
                        passwordFocusListener.webBrowserActorView.dismissAllowingStateLoss();
                    }
                }
            }
        });
    }
}
