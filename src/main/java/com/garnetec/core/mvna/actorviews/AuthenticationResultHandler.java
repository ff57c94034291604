/*
 * Handles the outcome of an authentication attempt for a web browser view. On success it moves to
 * the activity's UI thread. There it calls the page's sessionFromNative JavaScript function with
 * the navigation actor's session JSON, escaped to fit a single-quoted string literal. On failure
 * it shows a token error, unless the authentication manager reports a logout in progress.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Build;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.AuthenticationResultClosure;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;

import javax.annotation.Nonnull;

class AuthenticationResultHandler implements AuthenticationResultClosure {

    final WebBrowserActorView webBrowserActorView;

    AuthenticationResultHandler(final WebBrowserActorView webBrowserActorView) {
        this.webBrowserActorView = webBrowserActorView;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(final String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. Example: a'b becomes a\'b, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void authenticationResult(@Nonnull final AuthenticationResult authenticationResult) {
        if (authenticationResult.isAuthenticationSuccess()) {
            webBrowserActorView.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript exists from KITKAT on; older devices run the same call as
                    // a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webBrowserActorView.webBrowserView.evaluateJavascript("sessionFromNative('" + escapeJsString(webBrowserActorView.navigationActor.getSessionFromNativeJson()) + "');", null);
                    } else {
                        webBrowserActorView.webBrowserView.loadUrl("javascript:sessionFromNative('" + escapeJsString(webBrowserActorView.navigationActor.getSessionFromNativeJson()) + "');");
                    }
                }
            });
        } else {
            if (!AuthenticationManager.getInstance().isLogoutProcess()) {
                NetworkErrorHandlingUtils.getInstance().showTokenError();
            }
        }
    }
}
