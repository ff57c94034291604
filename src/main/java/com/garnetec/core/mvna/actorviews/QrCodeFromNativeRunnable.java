/*
 * Hands scanned QR code text to the loaded page by calling its qrCodeFromNative JavaScript
 * function. It uses evaluateJavascript from KITKAT on and a javascript: URL before that. run()
 * does not change threads itself, and WebView calls belong on the UI thread.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Build;

class QrCodeFromNativeRunnable implements Runnable {
    final WebBrowserActorView webBrowserActorView;
    private final String qrCodeText;

    QrCodeFromNativeRunnable(final WebBrowserActorView webBrowserActorView, final String qrCodeText) {
        this.webBrowserActorView = webBrowserActorView;
        this.qrCodeText = qrCodeText;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(final String value) {
        if (value == null) {
            return null;
        }
        // Example: it's becomes it\'s. Backslashes are doubled first so the ones added for quotes
        // are not doubled again.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webBrowserActorView.webBrowserView.evaluateJavascript("qrCodeFromNative('" + escapeJsString(qrCodeText) + "');", null);
        } else {
            webBrowserActorView.webBrowserView.loadUrl("javascript:qrCodeFromNative('" + escapeJsString(qrCodeText) + "');");
        }
    }
}
