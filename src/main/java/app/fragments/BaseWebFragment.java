/*
 * Base for fragments that show web pages: applyWebSettings enables JavaScript, DOM storage and
 * cookies, disables caching and mixed content, then installs an AnnouncementWebViewClient and a
 * chrome client bound to this fragment. Fields here are shared with that client, which reads
 * pageLoaded and creates handler and hideTask. A stored geolocation callback is answered once
 * location permission is granted.
 */
package app.fragments;

import android.Manifest;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class BaseWebFragment extends BaseFragment {

    public final MessageHandler appCompatHelper;
    /**
     * When true, the client's onPageStarted loads every URL in place without consulting handleUrl.
     */
    public boolean pageLoaded;
    /**
     * Pending geolocation request; invoked at most once, then cleared together with its origin.
     */
    public GeolocationPermissions.Callback geoCallback;
    public String geoOrigin;

    public Handler handler;
    public Runnable hideTask;

    {
        appCompatHelper = new MessageHandler(this);
        pageLoaded = false;
    }


    public void setupWebView(WebView v, boolean isAnnounceWeb)
    {
        applyWebSettings(v, isAnnounceWeb, false, null);
    }

    public final void applyWebSettings(WebView v, boolean isAnnounceWeb, boolean hideProgress, androidx.emoji2.text.s_2 emojiHelper)
    {
        var st = v.getSettings();
        // Every load goes to the network.
        st.setCacheMode(WebSettings.LOAD_NO_CACHE); // Don't use WebViewCache
        st.setJavaScriptCanOpenWindowsAutomatically(true); // JS can open new windows(popups) automatically
        st.setJavaScriptEnabled(true);

        st.setGeolocationEnabled(true);
        st.setJavaScriptEnabled(true);
        // HTTPS pages never load HTTP subresources.
        st.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        st.setSavePassword(true);
        st.setSaveFormData(true);
        st.setDomStorageEnabled(true);

        st.setJavaScriptEnabled(true);
        st.setPluginState(WebSettings.PluginState.ON);

        CookieManager mgr;
        (mgr = CookieManager.getInstance()).setAcceptCookie(true);
        mgr.setAcceptThirdPartyCookies(v, true);

        st.setSupportMultipleWindows(false);
        st.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // isAnnounceWeb becomes the client's trackNavigation.
        v.setWebViewClient(new AnnouncementWebViewClient(this, isAnnounceWeb, hideProgress, emojiHelper));
        v.setWebChromeClient(new ChromeClientDelegate(this, 0));
    }


    @Override
    public final void onPermissionsChecked() {
        // A denied permission leaves the callback pending here; onPermissionsHandled instead sends
        // message 2.
        if(geoCallback == null)
            return;

        if(isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        {
            // Grants the origin without retaining the decision.
            geoCallback.invoke(geoOrigin, true, false);
            geoCallback = null;
            geoOrigin = null;
        }
    }

    @Override
    public final void onPermissionsHandled() {
        if(!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
            appCompatHelper.sendEmptyMessage(2);

        else if(geoCallback != null)
        {
            geoCallback.invoke(geoOrigin, true, false);
            geoCallback = null;
            geoOrigin = null;
        }
    }
}
