/*
 * Robolectric tests for the web browser screen opened on a URL served by a stub server. They cover
 * the native sign-in form that hands the session to the page through JavaScript, the floating
 * field titles and the closeWebView bridge call. They also cover the one error dialog shared by
 * every failing browser and the escaping of a scanned QR text. open() stores the activity that
 * view() and the AppHost.perform calls rely on, so each test calls it first.
 */
package com.garnetec.core.mvna.actorviews;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.host.AppHost;
import com.garnetec.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActorViewTest
{
	private StubServer server;
	private Activity activity;

	@Before
	public void startServer() throws Exception
	{
		server = StubServer.startFromFile("stubs/server/sample-data.json", 0);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	private WebView open(String url)
	{
		// The URL is placed inside the params JSON as given; relative paths such as
		// "/pages/browser" end up loaded against the server's base URL.
		activity = AppHost.launch(server, "WebBrowserActor", "{\"url\":\"" + url + "\"}", "anna", "secret");
		return AppHost.webViews(true).get(0);
	}

	private TextView view(int id)
	{
		return activity.findViewById(id);
	}

	@Test
	public void signsTheServersPageInFromTheStart()
	{
		WebView webView = open("/pages/browser");
		// The relative path was loaded as the server's base URL plus the path.
		assertEquals(server.getBaseUrl() + "/pages/browser", shadowOf(webView).getLastLoadedUrl());
		AppHost.perform(activity, "type:web_browser_user_name=anna");
		AppHost.perform(activity, "type:web_browser_password=wrong");
		AppHost.perform(activity, "tap:Sign in");
		// A wrong password shows the invalid-session message, and nothing has been evaluated in
		// the page yet.
		assertTrue(AppHost.texts().contains("Your session is not valid. Please sign in again."));
		assertNull(shadowOf(webView).getLastEvaluatedJavascript());

		AppHost.perform(activity, "tap:OK");
		AppHost.perform(activity, "type:web_browser_password=secret");
		AppHost.perform(activity, "tap:Sign in");
		// After a valid sign-in, the page receives the current session and user id 1 as a JSON
		// string through sessionFromNative, and the form is gone.
		assertEquals("sessionFromNative('{\"session\":\"" + AuthenticationManager.getInstance().getSession() + "\",\"userId\":1}');",
				shadowOf(webView).getLastEvaluatedJavascript());
		assertFalse(AppHost.texts().contains("Sign in"));
	}

	@Test
	public void titlesFloatWhileFocusedOrFilled()
	{
		open("/pages/browser");
		EditText userName = (EditText) view(R.id.web_browser_user_name);
		EditText password = (EditText) view(R.id.web_browser_password);
		int accent = ColorSchemeUtils.getInstance().getAccentColor();
		int titleColor = ContextCompat.getColor(activity, R.color.wba_title_color);

		// A focused field loses its hint and shows its title above it in the accent colour.
		userName.requestFocus();
		assertNull(userName.getHint());
		assertEquals(View.VISIBLE, view(R.id.web_browser_user_name_title).getVisibility());
		assertEquals(accent, view(R.id.web_browser_user_name_title).getCurrentTextColor());

		// Focusing the filled password puts the hint back on the empty, unfocused user name and
		// hides its title; the password title takes the accent colour.
		password.setText("secret");
		password.requestFocus();
		assertEquals("User name", userName.getHint().toString());
		assertEquals(View.GONE, view(R.id.web_browser_user_name_title).getVisibility());
		assertEquals(accent, view(R.id.web_browser_password_title).getCurrentTextColor());

		// Once focus leaves, the filled password keeps its visible title with no hint, but in the
		// plain title colour instead of the accent.
		userName.requestFocus();
		assertNull(password.getHint());
		assertEquals(View.VISIBLE, view(R.id.web_browser_password_title).getVisibility());
		assertEquals(titleColor, view(R.id.web_browser_password_title).getCurrentTextColor());
	}

	@Test
	public void closeGoesBackOrDismissesOnlyForItsUrl()
	{
		WebView webView = open("/pages/browser");
		// A close request for another URL goes back one step while the view has history; without
		// history the view stays shown.
		shadowOf(webView).setCanGoBack(true);
		AppHost.perform(activity, "js:GarnetecNative.closeWebView=http://elsewhere/");
		assertEquals(1, shadowOf(webView).getGoBackInvocations());

		shadowOf(webView).setCanGoBack(false);
		AppHost.perform(activity, "js:GarnetecNative.closeWebView=http://elsewhere/");
		assertTrue(webView.isShown());

		// The page's address in encoded form is the same address
		AppHost.perform(activity, "js:GarnetecNative.closeWebView=" + server.getBaseUrl() + "/pages%2Fbrowser");
		// A close for the page's own address removes the browser: no web view is left, and it is
		// destroyed with its client detached.
		assertTrue(AppHost.webViews(false).isEmpty());
		assertTrue(shadowOf(webView).wasDestroyCalled());
		assertNull(shadowOf(webView).getWebViewClient());
	}

	@Test
	public void errorDialogRetriesOrCancelsEveryWaitingBrowser()
	{
		// Nothing listens on port 1: both pages fail; only the plain-HTTP one shows the developer notice
		open("http://127.0.0.1:1/page");
		// Opens a second browser, on https, on top of the first, so two pages wait on the same
		// error dialog.
		AppHost.perform(activity, "open:WebBrowserActor={\"url\":\"https://127.0.0.1:1/page\"}");
		List<WebView> webViews = AppHost.webViews(false);
		// Two rounds: after Retry in the first and Cancel in the second, only one "Network error"
		// dialog ever shows for both failures, and the waiting list and allowErrorToLoad are reset
		// afterwards.
		for (int attempt = 0; attempt < 2; attempt++)
		{
			for (WebView webView : webViews)
			{
				AppHost.loadPage(webView);
			}
			AppHost.settle();
			assertEquals(1, Collections.frequency(AppHost.texts(), "Network error"));
			AppHost.perform(activity, attempt == 0 ? "tap:Retry" : "tap:Cancel");
			assertTrue(WebBrowserActorView.awaitShowErrorWebBrowserActorViewList.isEmpty());
			assertFalse(WebBrowserActorView.allowErrorToLoad);
		}
		// Each browser was reloaded exactly once, by the single Retry.
		assertEquals(1, shadowOf(webViews.get(0)).getReloadInvocations());
		assertEquals(1, shadowOf(webViews.get(1)).getReloadInvocations());
		// The https browser shows its placeholder; the one with the notice is dismissed
		List<WebView> left = AppHost.webViews(false);
		assertEquals(1, left.size());
		assertEquals("https://127.0.0.1:1/page", shadowOf(left.get(0)).getLastLoadedUrl());
		assertTrue(AppHost.texts().contains("The page could not be loaded."));
	}

	@Test
	public void scannedTextReachesThePageEscaped()
	{
		WebView webView = open("/pages/browser");
		AppHost.perform(activity, "js:GarnetecNative.getQrCode");
		// The getQrCode bridge call starts the scanner activity for a result.
		assertEquals("com.google.zxing.client.android.SCAN", shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
		AppHost.perform(activity, "result:SCAN_RESULT=It's \"QR\" \\ one\ntwo\r");
		// The argument sits in single quotes, so the single quote and the backslash gain a
		// backslash, the newline and carriage return become \n and \r, and the double quotes stay
		// as they are.
		assertEquals("qrCodeFromNative('It\\'s \"QR\" \\\\ one\\ntwo\\r');", shadowOf(webView).getLastEvaluatedJavascript());
	}
}
