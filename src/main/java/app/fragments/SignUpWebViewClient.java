/*
 * Decides, for each navigation in the sign-up web view, whether the page loads in place, is handed
 * to openUrl, or ends the flow. Both shouldOverrideUrlLoading overloads set a guard flag that
 * swallows further navigations until a 2000 ms task on the fragment's handler clears it, then pass
 * the URL to handleUrl. Only the first page's start and finish change the fragment's loading
 * state, and errors show the fragment's retry dialog.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ReproFacade;
import app.callbacks.UrlUtils;
import app.handlers.UcsCredential;
import format.StringFormat;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.sharedobjects.MultiCallback;

public final class SignUpWebViewClient extends WebViewClient {

    public final SignUpBrowserFragment fragment;
    /**
     * True until the first onPageFinished; later pages do not change the fragment's loading state.
     */
    public boolean firstLoad = true;
    /**
     * True from the moment a URL is handled until the fragment's timeoutTask runs, unless
     * handleUrl removes that task first.
     */
    public boolean urlHandled = false;

    public SignUpWebViewClient(SignUpBrowserFragment sifra) {
        fragment = sifra;
    }

    public final boolean handleUrl(String url) {
        // Returning false lets the web view load the URL itself; this holds for null and for
        // allowed URLs.
        if (url == null) return false;

        if (UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), url)) return true;

        // Member page
        boolean memberPage = false;
        for (String memberPageUrl : (java.util.List<String>) SignUpBrowserFragment.memberPageUrls) {
            if (url.startsWith(memberPageUrl)) {
                memberPage = true;
                break;
            }
        }

        if (!memberPage) {
            boolean allowedUrl = false;
            for (String url_prefix : (java.util.List<String>) SignUpBrowserFragment.allowedPrefixes) {
                if (url.startsWith(url_prefix)) {
                    allowedUrl = true;
                    break;
                }
            }

            // A URL with an allowed prefix, or one that classifyUrl does not put in class 2, stays
            // in the web view unless it is the registered or cancel URL. A class-2 URL without an
            // allowed prefix falls through to openUrl below.
            if (allowedUrl || UrlUtils.classifyUrl(url) != 2) {
                // Handle signup success
                if (!TextUtils.isEmpty(url) && StringFormat.matches("^membersapp://registered.user($|/id/.*$)", url)) {
                    Intent returnData = new Intent();
                    // For a registered URL ending in /id/ABC?XYZ, the id is ABC (between the last
                    // slash and the last question mark) and the uuid is XYZ. For the bare
                    // registered URL, both are empty strings.
                    String signUpId = (TextUtils.isEmpty(url) || !StringFormat.matches("^membersapp://registered.user/id/.*$", url)) ? "" : url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
                    returnData.putExtra("user_id_from_sign_up", signUpId);
                    String signUpUuid =  (!TextUtils.isEmpty(url) && StringFormat.matches("^membersapp://registered.user/id/.*$", url)) ? url.substring(url.lastIndexOf("?") + 1) : "";
                    returnData.putExtra("uuid_from_sign_up", signUpUuid);

                    returnData.putExtra("from_ec_page_flag", true);
                    MembersApplication.instance.getThreadPool().navigate(103, returnData);
                    return true;
                }

                if (url.equals("membersapp://registered.cancel")) {
                    // The flag is set before onBackPressed, so isBackAllowed lets this back press
                    // through.
                    fragment.cancelled = true;
                    fragment.getActivity().onBackPressed();
                    return true;
                }

                return false;
            }
        }

        // Member pages and unlisted URLs classified as 2 are handed to openUrl
        if (fragment.handler != null && fragment.timeoutTask != null) {
            fragment.handler.removeCallbacks(fragment.timeoutTask);
        }

        app.util.UrlUtils.openUrl(
                fragment.getContext(),
                url,
                new MultiCallback(fragment, 13),
                new FinishCallbackAdapter(this, 3)
        );
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // While the guard is set, every further URL is swallowed by returning true.
        if (!urlHandled) {
            urlHandled = true;

            // The task and handler are created once and kept on the fragment, so both overloads
            // and later calls share them.
            if (fragment.timeoutTask == null) {
                fragment.timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        urlHandled = false;
                    }
                };
            }

            if (fragment.handler == null) {
                fragment.handler = new Handler();
            }

            // Each handled navigation posts the same task again; earlier posts are not removed at
            // this point.
            fragment.handler.postDelayed(fragment.timeoutTask, 2000);

            UcsCredential.log(new Object[]{url});
            return handleUrl(url);
        } else {
            return true;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Unlike the string overload, a redirect is examined even while the guard is set.
        if (request.isRedirect() || !urlHandled) {
            urlHandled = true;

            if (fragment.timeoutTask == null) {
                fragment.timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        urlHandled = false;
                    }
                };
            }

            if (fragment.handler == null) {
                fragment.handler = new Handler();
            }

            fragment.handler.postDelayed(fragment.timeoutTask, 2000);

            UcsCredential.log(new Object[]{request.getUrl().toString(), request.isForMainFrame(), request.isRedirect()});
            return handleUrl(request.getUrl().toString());
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        ReproFacade.trackUrl(view.getUrl());

        boolean canGoForward = view.canGoForward();
        // The fragment's listener, when present, is told after every finished page whether forward
        // navigation is possible.
        var listener = fragment.listener;
        if (listener != null) {
            listener.setForwardEnabled(canGoForward);
        }
        if (firstLoad) {
            fragment.setLoading(false);
            firstLoad = false;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (firstLoad) {
            fragment.setLoading(true);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The request is cancelled; the certificate is not accepted.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This variant is called for any failing resource, not only the main frame, so only a
        // main-frame failure opens the dialog.
        UcsCredential.log(new Object[]{request.getUrl().toString(), error.getErrorCode(), error.getDescription()});

        if (request.isForMainFrame()) {
            SignUpBrowserFragment.showErrorDialog(fragment);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Unlike the request overload, this one has no main-frame check, so every error it reports
        // shows the dialog.
        UcsCredential.log(new Object[]{failingUrl, errorCode, description});
        super.onReceivedError(view, errorCode, description, failingUrl);
        SignUpBrowserFragment.showErrorDialog(fragment);
    }

}
