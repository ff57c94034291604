/*
 * Handles the two buttons of an error dialog for every web browser view queued in the static
 * awaitShowErrorWebBrowserActorViewList. The negative button dismisses, on that view's UI thread,
 * each queued view whose developer notice component is visible, and shows the network error
 * placeholder for the rest. The positive button reloads each queued view. Both empty the queue and
 * set allowErrorToLoad to false.
 */
package com.garnetec.core.mvna.actorviews;

import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;

import java.util.Iterator;

class ErrorDialogButtonHandler implements ErrorDialogButtonClosure {
    @Override
    public void onNegative() {
        Iterator<WebBrowserActorView> iterator = WebBrowserActorView.awaitShowErrorWebBrowserActorViewList.iterator();
        while (iterator.hasNext()) {
            final WebBrowserActorView awaitShowErrorWebBrowserActorView = iterator.next();

            if (awaitShowErrorWebBrowserActorView.developerNoticeComponentHolder.isVisible()) {
                awaitShowErrorWebBrowserActorView.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        awaitShowErrorWebBrowserActorView.dismissAllowingStateLoss();
                    }
                });
            } else {
                awaitShowErrorWebBrowserActorView.showNetworkErrorPlaceholderClosure.execute();
            }
            // Removing through the iterator empties the queue while it is walked, without a
            // ConcurrentModificationException.
            iterator.remove();
        }
        WebBrowserActorView.allowErrorToLoad = false;
    }

    @Override
    public void onPositive() {
        // Here the flag is cleared before the reloads run, while onNegative clears it only after
        // the loop.
        WebBrowserActorView.allowErrorToLoad = false;
        Iterator<WebBrowserActorView> iterator = WebBrowserActorView.awaitShowErrorWebBrowserActorViewList.iterator();
        while (iterator.hasNext()) {
            final WebBrowserActorView view = iterator.next();
            view.reloadWebViewClosure.execute();
            iterator.remove();
        }
    }
}
