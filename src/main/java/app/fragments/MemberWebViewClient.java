/*
 * Serves as one WebViewClient for several screens, branching in each callback on the kind fixed at
 * construction and casting host to match: 0 BaseFragment, 1 MypageTermsFragment, 2
 * CardBarcodeFragment, 3 LoginCooperationFragment, 4 TutorialTermsFragment, 5
 * LoginWebViewActivity. The one mutable field, locationForwarded, means something different per
 * kind. For 0, 2 and 3 it is a first-load loading flag. For 1 and 4, once set, it makes link taps
 * do nothing. For 5 it is returned as the "register" extra. Link interception drives screen
 * navigation, stores login tokens on MembersApplication.instance and clears its hasPendingLaunch
 * flag.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.AuthSession;
import app.auth.AuthConfigStore;
import app.auth.LoginServiceImpl;
import app.auth.provider.AuthConfig;
import app.callbacks.ReproFacade;
import app.callbacks.UrlUtils;
import app.handlers.UcsCredential;
import app.logging.AppLogger;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.MultiCallback;

import java.util.Set;


import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

public final class MemberWebViewClient extends WebViewClient {
    /**
     * Picks the branch in every callback and never changes, so one instance always behaves as the
     * same screen.
     */
    public final int kind;
    /**
     * Each branch casts this to the screen type for its kind, so pairing a kind with the wrong
     * host throws ClassCastException at the first callback that casts.
     */
    public final Object host;
    public boolean locationForwarded;

    // Web fragments start with the flag set, so the first finished page clears their loading state.
    public MemberWebViewClient(BaseFragment host, int kind) {
        this.kind = kind;
        this.host = host;
        this.locationForwarded = true;
    }

    /**
     * Java picks this overload when the argument's static type is not BaseFragment, for example an
     * activity. The flag starts false, so for kind 5 it becomes true only when onPageStarted's
     * default branch sees a forwarding URL.
     */
    public MemberWebViewClient(Object host, int kind) {
        this.kind = kind;
        this.host = host;
        this.locationForwarded = false;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (kind) {
            // Kinds 2 and 3 post to tsite.jp pages; the credentials go to that host alone.
            case 2:
            case 3: {
                if ("tsite.jp".equals(host)) {
                    handler.proceed("BASIC_AUTH_USER", "BASIC_AUTH_PASSWORD");
                } else {
                    handler.cancel();
                }
                break;
            }
            default:
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                // Trace for a web fragment: constructed true, so onPageStarted shows loading and
                // this hides it and clears the flag. Later navigations in the same WebView never
                // touch the loading state again.
                if (locationForwarded) {
                    ((BaseFragment) this.host).setLoading(false);
                    locationForwarded = false;
                }
                super.onPageFinished(view, url);
                break;
            }
            case 1: {
                // Kinds 1 and 4 only log the URL and report it to ReproFacade, without calling
                // super.
                Object[] objArr = new Object[1];
                objArr[0] = url;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                ReproFacade.trackUrl(view.getUrl());
                break;
            }
            case 2: {
                CardBarcodeFragment fragment = (CardBarcodeFragment) this.host;
                super.onPageFinished(view, url);
                ReproFacade.trackUrl(view.getUrl());
                // Reads the cookies stored for the finished URL. The brightness choice is made
                // again on every finished page, so moving to a page whose cookies lack the marker
                // restores system brightness.
                String shopItemUrl = CookieManager.getInstance().getCookie(url);
                if (!TextUtils.isEmpty(shopItemUrl) && shopItemUrl.contains("mobiletcard2stepsumiid")) {
                    // With the fragment detached from its activity, neither fullBrightness nor the
                    // window brightness changes.
                    if (fragment.getActivity() != null) {
                        fragment.fullBrightness = true;
                        Window window = fragment.getActivity().getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.screenBrightness = 1f;
                        // Change to full brightness
                        window.setAttributes(params);
                    }
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.fullBrightness = false;
                        Window window = fragment.getActivity().getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.screenBrightness = -1f;
                        // Change back to system brightness
                        window.setAttributes(params);
                    }
                }

                // Pushed after every load so the listener's forward state follows WebView history.
                // A null listener simply skips the update.
                boolean isForward = view.canGoForward();
                var navigationListener = fragment.listener;
                if (navigationListener != null) {
                    navigationListener.setForwardEnabled(isForward);
                }

                // Same first-load rule as kind 0: only the first finished page hides the loading
                // state.
                if (locationForwarded) {
                    fragment.setLoading(false);
                    locationForwarded = false;
                }
                break;
            }
            case 3: {
                LoginCooperationFragment fragment = (LoginCooperationFragment) this.host;
                super.onPageFinished(view, url);
                ReproFacade.trackUrl(view.getUrl());
                boolean isForward1 = view.canGoForward();
                var navigationListener1 = fragment.listener;
                if (navigationListener1 != null) {
                    navigationListener1.setForwardEnabled(isForward1);
                }
                if (locationForwarded) {
                    fragment.setLoading(false);
                    locationForwarded = false;
                }
                break;
            }
            case 4: {
                Object[] objArr = new Object[1];
                objArr[0] = url;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                ReproFacade.trackUrl(view.getUrl());
                break;
            }
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0: {
                super.onPageStarted(view, url, favicon);
                // True only before the first finished page for kinds 0, 2 and 3, so only that
                // first load shows loading.
                if (locationForwarded) {
                    ((BaseFragment) this.host).setLoading(true);
                }
                break;
            }
            case 1: {
                // Kinds 1 and 4 only log and do not call super.
                Object[] objArr = new Object[1];
                objArr[0] = url;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                break;
            }
            case 2: {
                CardBarcodeFragment fragment = (CardBarcodeFragment) this.host;
                super.onPageStarted(view, url, favicon);
                if (locationForwarded) {
                    fragment.setLoading(true);
                }
                break;
            }
            case 3: {
                LoginCooperationFragment fragment = (LoginCooperationFragment) this.host;
                super.onPageStarted(view, url, favicon);
                if (locationForwarded) {
                    fragment.setLoading(true);
                }
                break;
            }
            case 4: {
                Object[] objArr = new Object[1];
                objArr[0] = url;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                break;
            }
            default: {
                super.onPageStarted(view, url, favicon);
                // Reached by kinds outside 0 to 4. The match is exact on the whole URL string, so
                // a query or trailing slash does not count. For kind 5 the flag then travels back
                // as the "register" extra when the login redirect arrives.
                if (url.equals("https://grp03.id.valvilio.co.jp/rms/nid/locationfwd") || url.equals("https://stg.grp03.id.valvilio.co.jp/rms/nid/locationfwd")) { //forward url
                    locationForwarded = true;
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 1: {
                MypageTermsFragment fragment = (MypageTermsFragment) this.host;
                // While the flag is set, every link returns true with no action. The first link
                // sets it and posts pendingTask for 2000 ms later. If handleTelLink reports it
                // took the URL, nothing else happens and the task stays posted. Otherwise
                // shareText removes that same task before opening the URL, so it never runs from
                // this post.
                if (!locationForwarded) {
                    locationForwarded = true;
                    // The task and Handler are created once, on first need, then reused for later
                    // taps on the same fragment.
                    if (fragment.pendingTask == null) {
                        fragment.pendingTask = new ClearFlagTaskRunnable(this, 0);
                    }
                    if (fragment.handler == null) {
                        fragment.handler = new Handler();
                    }
                    fragment.handler.postDelayed(fragment.pendingTask, 2000);
                    // handleTelLink returns true when it consumed the URL; only URLs it declines
                    // are logged and passed on.
                    if (!UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), url)) {
                        Object[] objArr = new Object[1];
                        objArr[0] = url;
                        AppLogger.instance.getClass();


                        UcsCredential.logDebug(objArr);
                        shareText(url);
                    }
                }
                // Always true, so the WebView itself never follows a link for kind 1.
                return true;
            }
            case 2: {
                CardBarcodeFragment fragment = (CardBarcodeFragment) this.host;
                // A substring match, so the member page with any query or fragment counts too.
                // With no pending launch the fragment navigates to MemberCardFragment, otherwise
                // it pops back to HomeMainFragment. Both paths clear hasPendingLaunch, so the pop
                // happens once per pending launch.
                if (url.contains("https://www.members-shop.example/member/EPM05100.html")) {
                    if (!MembersApplication.instance.hasPendingLaunch) {
                        fragment.navigateTo(MemberCardFragment.class);
                    } else {
                        ((MainActivity) fragment.getActivity()).popToFragment(HomeMainFragment.class);
                    }
                    MembersApplication.instance.hasPendingLaunch = false;
                    return true;
                } else if (UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), url)) {
                    return true;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }
            case 3: {
                LoginCooperationFragment fragment = (LoginCooperationFragment) this.host;
                // The tel check runs before the token check, so a URL consumed there never stores
                // tokens.
                if (UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), url)) {
                    return true;
                }
                Uri uri = Uri.parse(url);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                // Either parameter alone triggers the hand-off. getQueryParameter returns null for
                // the absent one. Example: "...?t_login_tkn=abc" sets pendingAppLink to null and
                // pendingShopCode to "abc".
                if (queryParameterNames.contains("nonce_key") || queryParameterNames.contains("t_login_tkn")) {
                    String nonce_key = uri.getQueryParameter("nonce_key");
                    String login_token = uri.getQueryParameter("t_login_tkn");
                    MembersApplication.instance.pendingAppLink = nonce_key;
                    MembersApplication.instance.pendingShopCode = login_token;
                    if (MembersApplication.instance.hasPendingLaunch == false) {
                        fragment.navigateTo(MemberCardFragment.class);
                    } else {
                        ((MainActivity) fragment.getActivity()).popToFragment(HomeMainFragment.class);
                    }
                    MembersApplication.instance.hasPendingLaunch = false;
                    return true;
                } else if (url.contains("https://www.members-shop.example/member/EPM05100.html")) {
                    if (!MembersApplication.instance.hasPendingLaunch) {
                        fragment.navigateTo(MemberCardFragment.class);
                    } else {
                        ((MainActivity) fragment.getActivity()).popToFragment(HomeMainFragment.class);
                    }
                    MembersApplication.instance.hasPendingLaunch = false;
                    return true;
                }
                return false;
            }
            case 4: {
                TutorialTermsFragment fragment = (TutorialTermsFragment) this.host;
                // Same tap rule as kind 1, using the fragment's hideTask instead of pendingTask.
                if (!locationForwarded) {
                    locationForwarded = true;
                    if (fragment.hideTask == null) {
                        fragment.hideTask = new ClearFlagTask(this, 0);
                    }
                    if (fragment.handler == null) {
                        fragment.handler = new Handler();
                    }
                    fragment.handler.postDelayed(fragment.hideTask, 2000);
                    if (!UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), url)) {
                        Object[] objArr = new Object[1];
                        objArr[0] = url;
                        AppLogger.instance.getClass();


                        UcsCredential.logDebug(objArr);
                        shareText(url);
                    }
                }
                return true;
            }
            case 5: {
                Uri uri = Uri.parse(url);
                // A provider config must already be cached under the activity's authAlias; its
                // redirectUri is the prefix that marks the end of the login flow.
                AuthConfigStore loginService = AuthSession.instance.getSession();
                String configKey = ((LoginWebViewActivity) this.host).authAlias;
                // The redirect of the login flow carries the authorization code.
                if (url.startsWith(((AuthConfig) ((LoginServiceImpl) loginService).cachedProviders.get(configKey)).redirectUri)) {
                    String code = uri.getQueryParameter("code");
                    // With a code the activity returns RESULT_OK (-1) with the code and the
                    // register flag. A redirect without a code returns RESULT_CANCELED (0). Either
                    // way the activity finishes and the redirect page is never loaded.
                    if (code != null) {
                        Intent intent = new Intent();
                        intent.putExtra("code", code);
                        intent.putExtra("register", locationForwarded);
                        ((LoginWebViewActivity) this.host).setResult(-1, intent);
                    } else {
                        ((LoginWebViewActivity) this.host).setResult(0);
                    }
                    ((LoginWebViewActivity) this.host).finish();
                    return true;
                } else if (uri.getScheme().equals("https") && uri.getAuthority().endsWith("valvilio.co.jp")) {
                    return false;
                }
                try {
                    ((LoginWebViewActivity) this.host).startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Opens the URL passed as view through app.util.UrlUtils.openUrl with two callbacks. It first
     * removes the fragment's delayed task, which is the one shouldOverrideUrlLoading posted just
     * before calling here.
     */
    public void shareText(String view) {
        switch (kind) {
            case 1: {
                MypageTermsFragment fragment = (MypageTermsFragment) this.host;
                if (fragment.handler != null && fragment.pendingTask != null) {
                    fragment.handler.removeCallbacks(fragment.pendingTask);
                }
                app.util.UrlUtils.openUrl(fragment.getContext(), view, new MultiCallback(fragment, 11), new FinishCallbackAdapter(this, 1));
                break;
            }
            // Within this class only kind 4 reaches this branch; any kind other than 1 treats host
            // as TutorialTermsFragment.
            default: {
                TutorialTermsFragment fragment = (TutorialTermsFragment) this.host;
                if (fragment.handler != null && fragment.hideTask != null) {
                    fragment.handler.removeCallbacks(fragment.hideTask);
                }
                app.util.UrlUtils.openUrl(fragment.getContext(), view, new MultiCallback(fragment.walkthroughHelper, 14), new FinishCallbackAdapter(this, 4));
                break;
            }
        }
    }

    // WebViewClient

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Kinds 2 and 3 abort the load on any certificate error. The other kinds keep the
        // WebViewClient default.
        switch (kind) {
            case 2:
            case 3: {
                handler.cancel();
                break;
            }
            default:
                super.onReceivedSslError(view, handler, error);
        }
    }

    private void ignoreSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    private void skipSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            // Kinds 1 and 4 only log the failing URL and skip super.
            case 1: {
                Object[] objArr1 = new Object[1];
                objArr1[0] = failingUrl;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr1);
                break;
            }
            case 2: {
                Object[] objArr = new Object[3];
                objArr[0] = failingUrl;
                objArr[1] = errorCode;
                objArr[2] = description;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
            }
            case 4: {
                Object[] objArr = new Object[1];
                objArr[0] = failingUrl;
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                break;
            }
            case 5: {
                // Kind 5 hides the progress view and shows the activity's error view.
                LoginWebViewActivity activity = (LoginWebViewActivity) this.host;
                activity.errorView.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.GONE);
                break;
            }
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    // WebViewClient

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError rerror) {
        // Only kind 2 logs the newer callback's URL, code and description before deferring to
        // super.
        switch (kind) {
            case 2: {
                Object[] objArr = new Object[3];
                objArr[0] = request.getUrl().toString();
                objArr[1] = rerror.getErrorCode();
                objArr[2] = rerror.getDescription();
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr);
                super.onReceivedError(view, request, rerror);
                break;
            }
            default:
                super.onReceivedError(view, request, rerror);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        switch (kind) {
            // Same tap rule as the String overload, but the task is built with 1 instead of 0. The
            // task is created only when null, so whichever overload runs first fixes that argument
            // for the fragment.
            case 1: {
                MypageTermsFragment fragment = (MypageTermsFragment) this.host;
                if (!locationForwarded) {
                    locationForwarded = true;
                    if (fragment.pendingTask == null) {
                        fragment.pendingTask = new ClearFlagTaskRunnable(this, 1);
                    }
                    if (fragment.handler == null) {
                        fragment.handler = new Handler();
                    }
                    fragment.handler.postDelayed(fragment.pendingTask, 2000);
                    if (!UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), request.getUrl().toString())) {
                        Object[] objArr = new Object[1];
                        objArr[0] = request.getUrl().toString();
                        AppLogger.instance.getClass();


                        UcsCredential.logDebug(objArr);
                        shareText(request.getUrl().toString());
                    }
                }
                return true;
            }
            case 2: {
                CardBarcodeFragment fragment = (CardBarcodeFragment) this.host;
                if (request.getUrl().toString().contains("https://www.members-shop.example/member/EPM05100.html")) {
                    if (!MembersApplication.instance.hasPendingLaunch) {
                        fragment.navigateTo(MemberCardFragment.class);
                    } else {
                        ((MainActivity) fragment.getActivity()).popToFragment(HomeMainFragment.class);
                    }
                    MembersApplication.instance.hasPendingLaunch = false;
                    return true;
                } else if (UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), request.getUrl().toString())) {
                    return true;
                }
                return false;
            }
            case 3: {
                LoginCooperationFragment fragment = (LoginCooperationFragment) this.host;
                Object[] objArr1 = new Object[1];
                // Query parameters may carry login tokens, so they stay out of the log.
                objArr1[0] = request.getUrl().buildUpon().clearQuery().build();
                AppLogger.instance.getClass();


                UcsCredential.logDebug(objArr1);
                if (UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), request.getUrl().toString())) {
                    return true;
                } else if (request.getUrl().getQueryParameterNames().contains("nonce_key") || request.getUrl().getQueryParameterNames().contains("t_login_tkn")) {
                    String nonce_key = request.getUrl().getQueryParameter("nonce_key");
                    String login_token = request.getUrl().getQueryParameter("t_login_tkn");
                    MembersApplication.instance.pendingAppLink = nonce_key;
                    MembersApplication.instance.pendingShopCode = login_token;
                    // With a pending launch this overload pops the stack to NewMemberCardFragment
                    // instead of navigating forward, then clears the flag.
                    if (MembersApplication.instance.hasPendingLaunch == false) {
                        fragment.navigateTo(MemberCardFragment.class);

                    } else {
                        ((MainActivity) fragment.getActivity()).popToFragment(NewMemberCardFragment.class);
                    }
                    MembersApplication.instance.hasPendingLaunch = false;
                    return true;
                } else if (request.getUrl().toString().contains("https://www.members-shop.example/member/EPM05100.html")) {
                    if (!MembersApplication.instance.hasPendingLaunch) {
                        fragment.navigateTo(MemberCardFragment.class);
                    } else {
                        ((MainActivity) fragment.getActivity()).popToFragment(HomeMainFragment.class);
                    }
                    MembersApplication.instance.hasPendingLaunch = false;
                    return true;
                }
                return false;
            }
            case 4: {
                TutorialTermsFragment fragment = (TutorialTermsFragment) this.host;
                if (!locationForwarded) {
                    locationForwarded = true;
                    if (fragment.hideTask == null) {
                        fragment.hideTask = new ClearFlagTask(this, 1);
                    }
                    if (fragment.handler == null) {
                        fragment.handler = new Handler();
                    }
                    fragment.handler.postDelayed(fragment.hideTask, 2000);
                    if (!UrlUtils.handleTelLink((AppCompatActivity) fragment.getActivity(), request.getUrl().toString())) {
                        Object[] objArr = new Object[1];
                        objArr[0] = request.getUrl().toString();
                        AppLogger.instance.getClass();


                        UcsCredential.logDebug(objArr);
                        shareText(request.getUrl().toString());
                    }
                }
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        switch (kind) {
            // Kind 5 always re-posts form data without asking. Other kinds keep the default, which
            // does not resend.
            case 5: {
                resend.sendToTarget();
                break;
            }
            default:
                super.onFormResubmission(view, dontResend, resend);
        }
    }
}
