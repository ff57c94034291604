package com.garnetec.core.mvna.actorviews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the page of WebBrowserActor under the native sign-in form. The page calls the app through
 * the JavaScript interface "GarnetecNative" (closeWebView(url), getQrCode()) and is called back with
 * sessionFromNative(json) after a sign-in and qrCodeFromNative(text) after a scan.
 */
public class WebBrowserActorView extends BaseActorView<WebBrowserActor>
{
	static final String TAG = WebBrowserActorView.class.getSimpleName();
	private static final String JAVASCRIPT_INTERFACE_NAME = "GarnetecNative";
	// The device's QR code scanner: its scan action and the extra of the scanned text
	private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
	private static final String SCAN_RESULT_EXTRA = "SCAN_RESULT";
	private static final int SCAN_REQUEST_CODE = 81;

	// Browsers whose page failed to load, waiting for the one network error dialog
	static final List<WebBrowserActorView> awaitShowErrorWebBrowserActorViewList = new ArrayList<>();
	// True while that dialog is up: a browser failing meanwhile only joins the waiting list
	static volatile boolean allowErrorToLoad;

	WebView webBrowserView;
	WebBrowserWebViewClient webViewClient;
	String requestedUrl;
	String lastLoadedUrl;
	DeveloperNoticeComponentHolder developerNoticeComponentHolder;
	ExecuteOnViewClosure showNetworkErrorPlaceholderClosure;
	ExecuteOnViewClosure reloadWebViewClosure;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_web_browser_actor, container, false);
		setSignInForm(view);
		requestedUrl = navigationActor.getUrl();
		developerNoticeComponentHolder = new DeveloperNoticeComponentHolder(view.findViewById(R.id.web_browser_developer_notice));

		final TextView errorPlaceholder = view.findViewById(R.id.web_browser_error_placeholder);
		errorPlaceholder.setText(navigationActor.getActorLocalizedString("ErrorPlaceholder"));
		showNetworkErrorPlaceholderClosure = () -> runOnUiThread(() -> errorPlaceholder.setVisibility(View.VISIBLE));
		reloadWebViewClosure = () -> runOnUiThread(() ->
		{
			errorPlaceholder.setVisibility(View.GONE);
			webBrowserView.reload();
		});

		webBrowserView = view.findViewById(R.id.web_browser_view);
		webBrowserView.getSettings().setJavaScriptEnabled(true);
		webViewClient = new WebBrowserWebViewClient(this);
		webBrowserView.setWebViewClient(webViewClient);
		webBrowserView.addJavascriptInterface(new JavaScriptInterface(), JAVASCRIPT_INTERFACE_NAME);
		webBrowserView.loadUrl(requestedUrl);
		return view;
	}

	private void setSignInForm(View view)
	{
		final View signInForm = view.findViewById(R.id.web_browser_sign_in_form);
		final EditText userNameField = view.findViewById(R.id.web_browser_user_name);
		final EditText passwordField = view.findViewById(R.id.web_browser_password);
		TextView userNameTitle = view.findViewById(R.id.web_browser_user_name_title);
		TextView passwordTitle = view.findViewById(R.id.web_browser_password_title);
		String userNameHint = navigationActor.getActorLocalizedString("UserName");
		String passwordHint = navigationActor.getActorLocalizedString("Password");
		int titleColor = ContextCompat.getColor(view.getContext(), R.color.wba_title_color);

		userNameTitle.setText(userNameHint);
		userNameField.setHint(userNameHint);
		userNameField.setOnFocusChangeListener(new UserNameFocusListener(userNameField, userNameTitle, navigationActor.getAccentColor(), userNameHint, titleColor));
		passwordTitle.setText(passwordHint);
		passwordField.setHint(passwordHint);
		passwordField.setOnFocusChangeListener(new PasswordFocusListener(passwordField, passwordTitle, navigationActor.getAccentColor(), passwordHint, titleColor));

		TextView signInButton = view.findViewById(R.id.web_browser_sign_in);
		signInButton.setText(navigationActor.getActorLocalizedString("SignIn"));
		signInButton.setOnClickListener(v ->
		{
			final AuthenticationResultHandler resultHandler = new AuthenticationResultHandler(WebBrowserActorView.this);
			AuthenticationManager.getInstance().signIn(userNameField.getText().toString(), passwordField.getText().toString(), result ->
			{
				resultHandler.authenticationResult(result);
				// Signed in, the page has its session: the form is no longer needed
				if (result.isAuthenticationSuccess())
				{
					runOnUiThread(() -> signInForm.setVisibility(View.GONE));
				}
			});
		});
	}

	/**
	 * The page failed to load (told by the web view client): the browser waits for the network
	 * error dialog, shown once for every browser failing meanwhile.
	 */
	void onPageLoadError()
	{
		if (!awaitShowErrorWebBrowserActorViewList.contains(this))
		{
			awaitShowErrorWebBrowserActorViewList.add(this);
		}
		new Handler(Looper.getMainLooper()).post(new DismissWebBrowserRunnable(this));
	}

	/**
	 * Shows the network error dialog unless it is up; its buttons act on every waiting browser.
	 */
	void showDialog()
	{
		if (!allowErrorToLoad)
		{
			allowErrorToLoad = true;
			NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonHandler());
		}
	}

	@Override
	public void onDestroyView()
	{
		// The web view is destroyed once it has left the window
		new Handler(Looper.getMainLooper()).post(new DestroyWebViewRunnable(this));
		super.onDestroyView();
	}

	/**
	 * The notice over a page that is not served over HTTPS, as only developers' test servers are.
	 */
	class DeveloperNoticeComponentHolder
	{
		private final TextView noticeView;

		DeveloperNoticeComponentHolder(TextView noticeView)
		{
			this.noticeView = noticeView;
			noticeView.setText(navigationActor.getActorLocalizedString("DeveloperNotice"));
			noticeView.setVisibility(requestedUrl.startsWith("https:") ? View.GONE : View.VISIBLE);
		}

		boolean isVisible()
		{
			return noticeView.getVisibility() == View.VISIBLE;
		}
	}

	/**
	 * What the page calls; the calls come on the JavaScript thread.
	 */
	public class JavaScriptInterface
	{
		@JavascriptInterface
		public void closeWebView(String url)
		{
			new CloseWebViewTask(WebBrowserActorView.this, url).run();
		}

		/**
		 * Opens the device's scanner; the scanned text (empty when cancelled) goes to the page.
		 */
		@JavascriptInterface
		public void getQrCode()
		{
			GarnetecIoC.resolve(ApplicationLifecycleManager.class).startIntentForResult(new Intent(SCAN_ACTION), SCAN_REQUEST_CODE, (data, ok) ->
					runOnUiThread(new QrCodeFromNativeRunnable(WebBrowserActorView.this, Boolean.TRUE.equals(ok) && data != null ? data.getStringExtra(SCAN_RESULT_EXTRA) : "")));
		}
	}
}
