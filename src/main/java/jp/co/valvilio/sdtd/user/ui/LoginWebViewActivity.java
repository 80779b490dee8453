/*
 * Shows a toolbar and a WebView that opens an OAuth authorization page for the provider
 * configuration selected by an alias passed in the intent. onCreate binds the layout views, sets
 * up the action bar, configures the WebView (JavaScript on, no cache, no saved passwords, cookies
 * accepted), installs the web and chrome clients and a back-press callback, and finally builds and
 * loads the authorize URL. Beyond refresh and Up, page events go to the clients installed on the
 * WebView.
 */
package jp.co.valvilio.sdtd.user.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.fragments.ChromeClientDelegate;
import app.fragments.MemberWebViewClient;

import navigation.BackPressCallback;

import jp.co.valvilio.pointpartner.partnersdk.R;

import app.auth.AuthConfigStore;
import app.auth.AuthSession;
import app.auth.LoginServiceImpl;

import app.auth.provider.AuthConfig;

/**
 * The {@code LoginWebViewActivity} allows to sign in a user using the Web OAuth flow in the {@code WebView}.
 */
public class LoginWebViewActivity extends AppCompatActivity {

    /**
     * Public fields filled in onCreate; authAlias is null if the intent carries no alias extra.
     */
    public String authAlias;

    public WebView webView;
    public View progressView;
    public View errorView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.rpcsdk_login_webview_activity);
        webView = (WebView) this.findViewById(R.id.user__webview);
        progressView = this.findViewById(R.id.user__webview_progress);
        errorView = this.findViewById(R.id.user__webview_error);
        // Reloads whatever page is current, which after navigation may no longer be the authorize
        // page.
        this.findViewById(R.id.user__btn_webview_refresh).setOnClickListener(v -> webView.reload());
        
        // The alias must match a configuration registered in the session's cachedProviders; that
        // configuration supplies every value of the authorize URL below.
        authAlias = this.getIntent().getStringExtra("rakuten.intent.extra.AUTH_ALIAS");

        Toolbar toolbar = this.findViewById(R.id.user__webview_toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //show back button
            // Without the title extra the toolbar keeps its default title.
            if (this.getIntent().hasExtra("rpcsdk.intent.extra.TITLE")) {
                String title = this.getIntent().getStringExtra("rpcsdk.intent.extra.TITLE");
                actionBar.setTitle(title);
            }
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true); // enable javascript
        // LOAD_NO_CACHE makes every page load go to the network rather than reuse cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //accept cookies for webview
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webView.setWebViewClient(new MemberWebViewClient(this, 5));
        webView.setWebChromeClient(new ChromeClientDelegate(this, 2));
                
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));

        // Build the OAuth authorize URL from the configuration registered for the alias
        AuthConfigStore session = AuthSession.instance.getSession();
        // The casts require the session to be a LoginServiceImpl and the entry an AuthConfig, or a
        // ClassCastException is thrown; an alias with no entry yields null and the builder below
        // then throws NullPointerException on config.host.
        AuthConfig config = (AuthConfig) ((LoginServiceImpl) session).cachedProviders.get(authAlias);
        // Scopes are joined with commas into a single parameter, so scopes a and b become the
        // value a,b; response_type=code asks for an authorization code to be returned to
        // redirect_uri.
        String loginUrl = new Uri.Builder()
                .scheme("https")
                .authority(config.host)
                .path("engine/authorize")
                .appendQueryParameter("client_id", config.clientId)
                .appendQueryParameter("scope", TextUtils.join(",", config.scopes))
                .appendQueryParameter("redirect_uri", config.redirectUri)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("service_id", config.serviceId)
                .appendQueryParameter("mobile", "true")
                .appendQueryParameter("contact_info_required", "false")
                .build()
                .toString();
        webView.loadUrl(loginUrl);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up ends the activity without setting a result here.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
