package com.garnetec.core.mvna.actorviews;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the browser's last loaded URL and reports a page that failed to load once it has
 * finished, unless that report was turned off for the current page (a page being stopped).
 */
class WebBrowserWebViewClient extends WebViewClient
{
	private WebBrowserActorView webBrowserActorView;
	private boolean showErrorOnPageFinished = true;
	private boolean pageFailed;

	WebBrowserWebViewClient(WebBrowserActorView webBrowserActorView)
	{
		this.webBrowserActorView = webBrowserActorView;
	}

	String decodeUrl(String url)
	{
		return Uri.decode(url);
	}

	void setShowErrorOnPageFinished(boolean showErrorOnPageFinished)
	{
		this.showErrorOnPageFinished = showErrorOnPageFinished;
	}

	void destroy()
	{
		webBrowserActorView = null;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		pageFailed = false;
		showErrorOnPageFinished = true;
	}

	// Called for the main page only (the request-based variant hands main-page errors on to it).
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		pageFailed = true;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		if (webBrowserActorView == null)
		{
			return;
		}
		if (!pageFailed)
		{
			webBrowserActorView.lastLoadedUrl = url;
		}
		else if (showErrorOnPageFinished)
		{
			webBrowserActorView.onPageLoadError();
		}
	}
}
