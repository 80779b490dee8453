/*
 * Shows a web page in a fragment whose settings come from the arguments bundle that the static
 * factories fill in and onViewCreated reads back. onViewCreated binds the layout and builds a
 * WebPageController that serves as the bottom arrow bar's view model. It then either loads the
 * start URL with GET, or posts the given form fields followed by session fields taken from the
 * app's user session. Back presses step through the WebView history before the host may leave.
 * onDestroy stops loading and, when shouldClearCookies is set, updates the session cookies for the
 * loaded URL and flushes them.
 */
package app.fragments;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.callbacks.ScreenName;
import app.callbacks.UuidScreenName;
import app.databinding.ArrowButtonsBinding;
import app.databinding.BaseWebBinding2;
import app.handlers.UcsCredential;
import app.handlers.WebPageController;
import app.menu.ToolbarMode;
import app.navigation.WebNavigation;
import session.SessionHelper;
import quanenix.SdmCallbackHolder;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationLink;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.AppStateStore;

import credential.SessionCookies;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import io.reactivex.Observable;

public class BrowserFragment extends BaseWebFragment implements WebNavigation {
    public static final int NO_FLAGS = 0;

    public String title;
    public String url;
    /**
     * Form fields for the POST path, read back from the arguments. Keys and values are cast to
     * String while the body is built, so any other type throws ClassCastException.
     */
    public HashMap postParams;
    public boolean isPost;
    public BaseWebBinding2 binding;
    public ArrowButtonsBinding bottomBarBinding;
    public WebPageController browserController;
    /**
     * Defaults to false. When it is true before the view is created, onViewCreated uses
     * applyWebSettings instead of setupWebView, and onDestroy updates the cookies for url and
     * flushes them.
     */
    public boolean shouldClearCookies = false;
    /**
     * Argument value that controls the bottom arrow bar: an empty or absent value hides it.
     */
    public String browserUrl;

    /**
     * Stores the three strings under the keys that onViewCreated reads. A null browserUrl reads
     * back as "", which hides the bottom bar.
     */
    public static BrowserFragment newInstance(String title, String startUrl, String browserUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_browser_title", title);
        bundle.putString("bundle_browser_start_url", startUrl);
        bundle.putString("bundle_browser_url", browserUrl);
        BrowserFragment browserFragment = new BrowserFragment();
        browserFragment.setArguments(bundle);
        return browserFragment;
    }

    /**
     * When screenName is a UuidScreenName, its uuid is also stored as a string. onViewCreated
     * passes that uuid to SessionCookies.setUuid, or passes null when the key is absent.
     */
    public static BrowserFragment newInstanceWithUuid(String title, String startUrl, String browserUrl, ScreenName screenName) {
        BrowserFragment instance = newInstance(title, startUrl, browserUrl);
        if (screenName instanceof UuidScreenName) {
            Bundle arguments = instance.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("bundle_uuid_pram", ((UuidScreenName) screenName).uuid.toString());
            instance.setArguments(arguments);
        }
        return instance;
    }

    /**
     * The parameter order differs from newNewsInstance: hkkDate comes before isAlreadyRead here
     * and after it there.
     */
    public static BrowserFragment newNewsInstanceWithUuid(String title, String startUrl, String newsNo, String newsDenNo, String hkkDate, boolean isAlreadyRead, ScreenName screenName) {
        BrowserFragment newNewsInstance = newNewsInstance(title, startUrl, newsNo, newsDenNo, isAlreadyRead, hkkDate);
        if (screenName instanceof UuidScreenName) {
            Bundle arguments = newNewsInstance.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("bundle_uuid_pram", ((UuidScreenName) screenName).uuid.toString());
            newNewsInstance.setArguments(arguments);
        }
        return newNewsInstance;
    }

    /**
     * Starts with no browser URL, so the bottom bar stays hidden. Only the den number and the date
     * affect loading: onViewCreated combines them with the start URL through InformationLink.
     */
    public static BrowserFragment newNewsInstance(String title, String startUrl, String newsNo, String newsDenNo, boolean isAlreadyRead, String hkkDate) {
        BrowserFragment newInstance = newInstance(title, startUrl, null);
        Bundle arguments = newInstance.getArguments();
        arguments.putString("bundle_news_no", newsNo);
        arguments.putString("bundle_news_den_no", newsDenNo);
        arguments.putString("bundle_news_den_hkk_date", hkkDate);
        arguments.putBoolean("bundle_is_already_read", isAlreadyRead);
        return newInstance;
    }

    /**
     * Marks the instance as POST and stores the map as a Serializable. The null browser URL hides
     * the bottom bar.
     */
    public static BrowserFragment newPostInstance(String title, String startUrl, HashMap hashMap) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_browser_title", title);
        bundle.putString("bundle_browser_start_url", startUrl);
        bundle.putString("bundle_browser_url", null);
        bundle.putBoolean("bundle_browser_is_post", true);
        bundle.putSerializable("bundle_browser_post_params", hashMap);
        BrowserFragment browserFragment = new BrowserFragment();
        browserFragment.setArguments(bundle);
        return browserFragment;
    }

    /**
     * The request-based source is used only for a user who is not temporary and whose session is
     * ready. Any other case gets the other source. Both are deferred, so no work runs until
     * subscription.
     */
    public static Observable createSessionObservable(LoadingListener request) {
        if (!MembersApplication.instance.preferences.isCurrentUserTemporary() && MembersApplication.instance.userSession.isSessionReady()) {
            return Observable.defer(new com.google.firebase.installations.b_2(request, 1));
        }
        return Observable.defer(new com.huawei.location.lite.common.config.a_2(1));
    }

    @Override
    public final boolean isBackAllowed() {
        WebView webView = this.binding.webView;
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public final void goForward() {
        this.binding.webView.goForward();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_browser_screen, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on the binding set in onViewCreated.
        this.binding.webView.stopLoading();
        setLoading(false);
        if (this.shouldClearCookies) {
            SessionCookies.updateCookies(this.url, false);
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View rootView = getView();
        this.binding = (BaseWebBinding2) androidx.databinding.DataBindingUtil.bind(rootView);
        // Inflated without a parent, then placed into binding.bottomBar.
        this.bottomBarBinding = (ArrowButtonsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_browser_bottombar, null, false);
        Context activity = getActivity();
        BaseWebBinding2 webBinding = this.binding;
        androidx.databinding.ViewDataBinding bottomBinding = this.bottomBarBinding;
        PtrFrameLayout refreshLayout = webBinding.refreshLayout;
        WebPageController webPageController = new WebPageController(activity, refreshLayout, this);
        webPageController.context = activity;
        webPageController.webView = webBinding.webView;
        ViewGroup bottomBar = webBinding.bottomBar;
        // Clearing the container first keeps a single bar when the view is created again.
        bottomBar.removeAllViews();
        bottomBar.addView(bottomBinding.getRoot());
        webPageController.items = new ArrayList<>();
        // Collects the package name of every installed application into the controller's items
        // list.
        for (ApplicationInfo info : activity.getPackageManager().getInstalledApplications(128)) {
            webPageController.items.add(info.packageName);
        }
        new SdmCallbackHolder(21).setupRefreshFrame(WebPageController.class, webBinding.refreshLayout).then(new MultiCallback(webPageController, 23));
        this.browserController = webPageController;
        // Attach the controller to the bottom bar binding and request a rebind
        ArrowButtonsBinding arrowButtons = this.bottomBarBinding;
        WebPageController controller = this.browserController;
        arrowButtons.setViewModel(controller);
        // The controller receives the raw title and browser URL. These can be null, whereas the
        // fragment's own fields below fall back to "".
        if (getArguments() != null) {
            this.browserController.title = getArguments().getString("bundle_browser_title");
            this.browserController.url = getArguments().getString("bundle_browser_url");
        }
        if (getArguments() != null) {
            this.title = getArguments().getString("bundle_browser_title", "");
            this.browserUrl = getArguments().getString("bundle_browser_url", "");
            getArguments().getString("bundle_news_no", null);
            String newsDenNo = getArguments().getString("bundle_news_den_no", null);
            String hkkDate = getArguments().getString("bundle_news_den_hkk_date", null);
            getArguments().getBoolean("bundle_is_already_read", false);
            // Non-news instances pass null for the den number and the date, so the loaded URL is
            // whatever InformationLink builds from the start URL alone.
            this.url = new InformationLink(getArguments().getString("bundle_browser_start_url", ""), newsDenNo, hkkDate).getUrl();
            this.isPost = getArguments().getBoolean("bundle_browser_is_post", false);
            if (getArguments().containsKey("bundle_browser_post_params")) {
                this.postParams = (HashMap) getArguments().getSerializable("bundle_browser_post_params");
            }
            if (TextUtils.isEmpty(this.browserUrl)) {
                this.binding.bottomBar.setVisibility(View.GONE);
            } else {
                this.binding.bottomBar.setVisibility(View.VISIBLE);
            }
            // The uuid is set or cleared every time the view is created, so a previous screen's
            // uuid does not carry over.
            String uuidString = getArguments().getString("bundle_uuid_pram");
            if (uuidString != null) {
                SessionCookies.setUuid(UUID.fromString(uuidString));
            } else {
                SessionCookies.setUuid((UUID) null);
            }
        }
        WebView webView = this.binding.webView;
        AppStateStore userSession = MembersApplication.instance.userSession;
        boolean isSessionReady = userSession.isSessionReady();
        // Marks the page as loaded and applies settings directly, instead of going through
        // setupWebView.
        if (this.shouldClearCookies) {
            super.pageLoaded = true;
            applyWebSettings(webView, true, false, null);
        } else {
            super.setupWebView(webView, true);
        }
        // Builds the body as "key=value&" for each form field, followed by the three session
        // fields. The keys and values are not URL-encoded, and their order follows HashMap
        // iteration. For example, {a=1} with session id "ab+c/=" produces
        // "a=1&PHPSESSID=ab-pc-s-e&auth_key=…&sessionkey=…".
        if (this.isPost) {
            StringBuffer stringBuffer = new StringBuffer();
            if (this.postParams != null && this.postParams.size() > 0) {
                for (Map.Entry entry : (Set<Map.Entry>) this.postParams.entrySet()) {
                    stringBuffer.append((String) entry.getKey());
                    stringBuffer.append("=");
                    stringBuffer.append((String) entry.getValue());
                    stringBuffer.append("&");
                }
            }
            String sessionId = "";
            String authKey = "";
            String sessionKey = "";
            // When the session is not ready, all three values stay "". The body is still sent,
            // ending in "PHPSESSID=&auth_key=&sessionkey=".
            if (isSessionReady) {
                try {
                    SessionStore sessionStore = (SessionStore) userSession.store;
                    sessionId = sessionStore.sessionId == null ? "" : sessionStore.sessionId;
                    authKey = sessionStore.customerCode == null ? "" : sessionStore.customerCode;
                    sessionKey = SessionHelper.toSessionKey(sessionStore.memberSid);
                    // Replace characters that are not URL-safe in the session id
                    if (sessionId != null) {
                        // Maps "+" to "-p", "/" to "-s" and "=" to "-e". None of the replacements
                        // contains a character that a later step replaces, so their order does not
                        // change the result.
                        sessionId = sessionId.replaceAll("\\+", "-p");
                        sessionId = sessionId.replaceAll("/", "-s");
                        sessionId = sessionId.replaceAll("=", "-e");
                    }
                    // If an exception is thrown partway through, the values assigned so far are
                    // kept, possibly raw or unencoded. The post is still sent with them.
                    sessionId = URLEncoder.encode(sessionId, "UTF-8");
                    authKey = URLEncoder.encode(authKey, "UTF-8");
                    sessionKey = URLEncoder.encode(sessionKey, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    UcsCredential.logDebug(new Object[0]);
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            String postData = stringBuffer.append("PHPSESSID=" + sessionId).append("&").append("auth_key=" + authKey).append("&").append("sessionkey=" + sessionKey).toString();
            // getBytes uses the platform default charset.
            webView.postUrl(this.url, postData.getBytes());
        } else {
            webView.loadUrl(this.url);
        }
        // Read right after the load is requested, so the value reflects the history at that
        // moment.
        boolean canGoForward = webView.canGoForward();
        var navigationListener = this.listener;
        if (navigationListener != null) {
            navigationListener.setForwardEnabled(canGoForward);
        }
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_WEBVIEW_BUTTON;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void setupWebView(WebView webView, boolean enabled) {
        throw null;
    }
}
