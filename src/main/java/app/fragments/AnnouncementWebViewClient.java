/*
 * Decides, for each navigation in a web fragment's WebView, whether the WebView loads the URL
 * itself or the app takes it over. Both shouldOverrideUrlLoading overloads gate taps through
 * navigationPending, post the host's hideTask two seconds later on the host's shared handler,
 * divert tel links, and then call handleUrl. handleUrl sends class 2 URLs to an external opener
 * and class 3 URLs to host.openUri. It lets the WebView load other URLs while pageReady holds, and
 * otherwise opens them in a new browser screen. onPageStarted and onPageFinished keep pageReady,
 * loadingFinished and the host's loading indicator in step.
 */
package app.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.ShopActionTask;

import java.util.Collections;

import app.logging.AppLogger;
import app.rx.RxRegistry;
import app.tasks.DispatchTask;
import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.callbacks.ScreenName;
import app.callbacks.UrlUtils;

public final class AnnouncementWebViewClient extends WebViewClient {

    /**
     * Fragment that owns this client; its handler and hideTask fields are created lazily here and
     * shared by both URL-loading overloads.
     */
    public final BaseWebFragment host;
    /**
     * Copied into pageReady when a text or data: page starts and after every finished page, so
     * false makes each later ordinary link open in a new screen instead of this WebView.
     */
    public final boolean trackNavigation;
    public final boolean hideProgress;
    /**
     * When non-null, its b field is sent as contentsNo with each open_announcement analytics
     * event.
     */
    public final androidx.emoji2.text.s_2 emojiHelper;

    /**
     * Starts true so the first page loads in place; handleUrl returns false only while it is true.
     */
    public boolean pageReady;
    /**
     * Starts true and is cleared by the first onPageFinished; nothing in this class sets it back,
     * so onPageStarted turns on the host's loading indicator only until the first page finishes.
     */
    public boolean loadingFinished;
    /**
     * While true, shouldOverrideUrlLoading swallows further non-redirect navigations; it is
     * cleared when a page finishes or a class 3 URL is handed to the host.
     */
    public boolean navigationPending;


    public AnnouncementWebViewClient(
        BaseWebFragment host,
        boolean trackNavigation,
        boolean hideProgress,
        androidx.emoji2.text.s_2 emojiHelper) {
        this.host = host;
        this.trackNavigation = trackNavigation;
        this.pageReady = true;
        this.hideProgress = hideProgress;
        this.loadingFinished = true;
        this.navigationPending = false;
        this.emojiHelper = emojiHelper;
    }


    /**
     * Fires the announcement-opened event only for a WebView tagged "AnnounceFirstWebView" whose
     * original URL starts with the text placeholder prefix or a data:text/html; prefix.
     */
    public static void showAnnounceHint(WebView view) {
        view.getUrl();
        view.getOriginalUrl();
        String originalUrl = view.getOriginalUrl();

        var tag = view.getTag();
        if(tag instanceof String && TextUtils.equals((String) tag, "AnnounceFirstWebView")) {
            if(originalUrl.startsWith("text_web_view_url") || originalUrl.startsWith("data:text/html;")) {
                // 広報誌をオープンしたことをトラッキング
                AdjustHelper.trackEvent(R.string.adjust_announcement_one);
            }
        }
    }

    // Returns true when the URL was handled here instead of being loaded in the WebView.
    public final boolean handleUrl(String url)
    {
        if(UrlUtils.classifyUrl(url) == 2)
        {
            // Cancels the delayed hideTask posted by shouldOverrideUrlLoading, since this URL
            // leaves the WebView.
            if(host.handler != null && host.hideTask != null)
                host.handler.removeCallbacks(host.hideTask);

            app.util.UrlUtils.openUrl(host.getContext(), url, new MultiCallback(host, 9), new FinishCallbackAdapter(this, 0));

            var shopCode = emojiHelper;
            if(shopCode != null)
            {
                var screenName = ScreenName.fromString(url);
                var params = Collections.singletonMap("contentsNo", shopCode.b);
                Analytics.dispatch(Analytics.createEvent(MembersApplication.instance,
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(R.string.open_announcement, screenName, params)));
            }
            return true;
        }

        if(UrlUtils.classifyUrl(url) == 3)
        {
            if(host.handler != null && host.hideTask != null)
                host.handler.removeCallbacks(host.hideTask);

            // Cleared at once on this path, so the next tap is not held back.
            navigationPending = false;
            host.openUri(Uri.parse(url));
            return true;
        }

        // Lets the WebView load ordinary URLs while pageReady holds; for example, with
        // trackNavigation false the first page loads in place, then onPageFinished sets pageReady
        // false and a tapped ordinary link reaches the branches below.
        if(pageReady)
            return false;

        FragmentActivity act;

        // In MainActivity the URL opens in a new BrowserFragment titled with the announce title;
        // in ModalActivity it goes through a browser session observable with the URL as start URL;
        // in any other activity nothing opens, yet true is still returned.
        if((act = host.getActivity()) instanceof MainActivity)
        {
            var tabFragment = BrowserFragment.newInstance(host.getResources().getString(R.string.action_bar_announce_title), url, null);
            host.bindFragment(tabFragment);
        }
        else if(act instanceof ModalActivity)
        {
            Bundle args = new Bundle();
            args.putString("bundle_browser_title", "");
            args.putString("bundle_browser_start_url", url);
            args.putString("bundle_browser_url", null);

            var scheduler = MembersApplication.instance.scheduler;
            // The subscription is registered with RxRegistry rather than held here.
            RxRegistry.track(BrowserFragment.createSessionObservable(new MultiCallback(host, 8))
                    .subscribe(new ShopActionTask(scheduler, args, 4), new androidx.core.view.h_2(20)));
        }

        // Same event as on the class 2 path, logged whichever activity branch ran.
        if(emojiHelper != null)
        {
            ScreenName screenName = ScreenName.fromString(url);
            var eventParams = Collections.singletonMap("contentsNo", emojiHelper.b);
            Analytics.dispatch(Analytics.createEvent(MembersApplication.instance,
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(R.string.open_announcement, screenName, eventParams)));
        }

        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLogger.d(url);

        // Text-placeholder and data: pages skip handleUrl and reset pageReady from
        // trackNavigation.
        if(url.startsWith("text_web_view_url") || url.startsWith("data:text/html;"))
        {
            pageReady = trackNavigation;
        }
        else if(host.pageLoaded || !handleUrl(url))
        {
            if(loadingFinished)
                host.setLoading(true);
        }
        else // stay in the current webPage
        {
            view.stopLoading();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AppLogger.d(url);

        // ReproFacade URL tracking is skipped for HomeMainFragment and CouponDetailFragment hosts.
        if(!(host instanceof HomeMainFragment) && !(host instanceof CouponDetailFragment))
            ReproFacade.trackUrl(view.getUrl());

        boolean canGoForward = view.canGoForward();
        var listener = host.listener;
        if(listener != null)
            listener.setForwardEnabled(canGoForward);
        // Re-armed from trackNavigation after each page so handleUrl knows whether later links
        // stay here.
        pageReady = trackNavigation;

        if(hideProgress && host.getActivity() != null)
            host.getActivity().runOnUiThread(new DispatchTask(this, view, 6));

        host.setLoading(false);
        // Clearing navigationPending lets the next tap through without waiting for hideTask.
        loadingFinished = false;
        navigationPending = false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the failing URL is logged; the host is not notified.
        AppLogger.d(failingUrl);

        host.getClass();
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource errors are ignored; only main-frame failures are logged.
        if(request.isForMainFrame())
        {
            AppLogger.d(request.getUrl().toString());

            host.getClass();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        showAnnounceHint(view);

        // The first tap sets navigationPending and passes; another tap before the page finishes or
        // hideTask runs returns true and is dropped.
        if(!navigationPending)
        {
            navigationPending = true;

            // hideTask is created once and reused, so whichever overload runs first decides which
            // variant it is.
            if(host.hideTask == null)
                host.hideTask = new ResetFlagTaskRunnable(this, 0);

            if(host.handler == null)
                host.handler = new Handler();

            // Each accepted navigation posts another run two seconds later; earlier posts are
            // removed only on the class 2 and 3 paths of handleUrl.
            host.handler.postDelayed(host.hideTask, 2000L);

            // tel links are taken by the activity and never loaded in the WebView.
            if(UrlUtils.handleTelLink((AppCompatActivity) host.getActivity(), url))
                return true;

            AppLogger.d(url);
            return handleUrl(url);
        }

        return true; // hold any navigation when navigation is pending
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        showAnnounceHint(view);

        // Unlike the string overload, redirects pass even while a navigation is pending, so a
        // server redirect chain after a tap is not dropped.
        if(!request.isRedirect() && navigationPending)
            return true; // hold any navigation when navigation is pending

        navigationPending = true;

        if(host.hideTask == null)
            host.hideTask = new ResetFlagTaskRunnable(this, 1);

        if(host.handler == null)
            host.handler = new Handler();

        host.handler.postDelayed(host.hideTask, 2000L);

        if(UrlUtils.handleTelLink((AppCompatActivity) host.getActivity(), request.getUrl().toString()))
            return true;

        var url = request.getUrl().toString();

        AppLogger.d(url);
        return handleUrl(url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the load on an SSL error.
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String userName, password;

        // Every HTTP auth challenge is answered: one credential pair for the shop host, another
        // for any other host.
        if(host.equals(Uri.parse("https://www.members-shop.example/").getHost()))
        {
            userName = "EC_AUTH_USER_PLACEHOLDER";
            password = "EC_AUTH_PASSWORD_PLACEHOLDER";
        }
        else
        {
            userName = "AUTH_USER_PLACEHOLDER";
            password = "AUTH_PASSWORD_PLACEHOLDER";
        }

        handler.proceed(userName, password);
    }
}
