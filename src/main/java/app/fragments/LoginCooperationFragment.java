/*
 * Shows a WebView login screen that first clears all WebView cookies and then posts a Shift-JIS
 * form built from the encoded session id to a fixed HTTPS page. The WebView settings match the
 * card barcode screen, with JavaScript, DOM storage, geolocation and third-party cookies on. The
 * post is sent only from the removeAllCookies callback, so the request goes out after the cookie
 * wipe has been reported. Back presses step through the WebView history before the host is allowed
 * to close the screen.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebPageBinding2;
import app.menu.ToolbarMode;
import session.SessionHelper;

import com.prirenia.members.R;
import com.google.android.gms.internal.clearcut.a_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginCooperationFragment extends BaseWebFragment {

    public WebPageBinding2 binding;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Chrome and view clients are created once per fragment instance with fixed arguments and
     * installed on the WebView in onViewCreated.
     */
    public final GeolocationChromeClient chromeClient = new GeolocationChromeClient(1);
    public final MemberWebViewClient webClient = new MemberWebViewClient(this, 3);

    @Override
    public boolean isBackAllowed() {
        WebView webView = binding.webView;
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.t_login_id_cooperation_title);
    }

    @Override
    public ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_t_login_cooperation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind is applied to the view that onCreateView inflated, so that layout must match
        // WebPageBinding2.
        WebPageBinding2 binding = (WebPageBinding2) DataBindingUtil.bind(getView());

        // Setup
        this.binding = binding;
        this.getActivity();

        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE makes each load go to the network, so the login page is never served from
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        CookieManager cookieMgr = CookieManager.getInstance();
        cookieMgr.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView only.
        cookieMgr.setAcceptThirdPartyCookies(webView, true);
        settings.setSupportMultipleWindows(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);

        // Start the login from a clean cookie state
        CookieManager cookieMgr2 = CookieManager.getInstance();
        // Cookies stay accepted so the login page can set new ones after the wipe below.
        cookieMgr2.setAcceptCookie(true);

        // Starts empty, so a failed encode still leaves a non-null value and the form is built
        // with an empty session value.
        String encodeSession = "";
        try {
            // Encoded as Shift-JIS to match the encoding of the posted bytes; any exception,
            // including one from getSessionId, leaves encodeSession empty.
            encodeSession = URLEncoder.encode(SessionHelper.getSessionId("001"), "SHIFT-JIS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String postData = a_2.m("net_id=YOUR_NET_ID&s=", encodeSession, "&url_param=&s_back=", encodeSession,
                "&url_param_back=");
        // Created outside the lambda so the callback passed to removeAllCookies can hand its
        // result to it.
        final CookieFlushCallback flushCallback = new CookieFlushCallback();
        // removeAllCookies runs asynchronously and reports through CookieFlushCallback. The post
        // below is issued from that callback, once the cookies are gone.
        cookieMgr2.removeAllCookies(removed -> {
            // The removal result goes to CookieFlushCallback first; the post then goes ahead
            // whether removal reported success or not.
            flushCallback.onReceiveValue(removed);
            try {
                byte[] postBytes = postData.getBytes("SHIFT-JIS");
                // Uses the binding local from this method, so the post targets the WebView that
                // was set up above.
                binding.webView.postUrl("https://tsite.jp/tm/pc/auth/STKIp1111001.do", postBytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });
        // flush asks the cookie store to persist its state now; it does not wait for the removal
        // callback above.
        cookieMgr2.flush();
    }

    @Override
    public void setupWebView(WebView view, boolean state) {
        throw null;
    }
}
