package app.fragments;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.ReproFacade;

/**
 * WebViewClient whose behaviour depends on its mode: modes 0 and 1 answer the HTTP authentication
 * challenges of their page's host, the other modes report the URL of each finished page.
 */
public final class AuthWebViewClient extends WebViewClient 
{

	public final int mode;

	public AuthWebViewClient(final int mode)
	{
		this.mode = mode;
	}

	private void reportPage(final WebView v, final String url)
	{
		
	}

	private void reportError(final WebView v, final String url)
	{
		
	}

	@Override
	public void onPageFinished(final WebView view, final String url)
	{
		// Modes 0 and 1 report nothing when a page finishes.
		switch (mode) {
		case 0:
		case 1:
			break;
		case 2:
			// Reports the WebView's current URL, not the url argument.
			ReproFacade.trackUrl(view.getUrl());
			break;
		default:
			ReproFacade.trackUrl(view.getUrl());
		}
	}

	@Override
	public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler,
			final String host, final String realm)
	{
		switch (mode) {
		case 0:
			// The credentials go only to the host of this mode's page (AboutTwoFactorAuthFragment's);
			// any other host is refused.
			if ("www.shop.example".equals(host)) {
				handler.proceed("YOUR_BASIC_AUTH_USER", "YOUR_BASIC_AUTH_PASSWORD");
			} else {
				handler.cancel();
			}
			break;
		case 1:
			// AboutTwoFactorFragment's page host alone.
			if ("www.members.example".equals(host)) {
				handler.proceed("YOUR_BASIC_AUTH_USER", "YOUR_BASIC_AUTH_PASSWORD");
			} else {
				handler.cancel();
			}
			break;
		default:
			// Other modes keep WebViewClient's default, which cancels the authentication request.
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}
	}
}
