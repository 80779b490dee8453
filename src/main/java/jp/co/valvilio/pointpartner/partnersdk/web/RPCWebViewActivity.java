/*
 * Hosts a WebView page whose address comes from getStartUrl, under a toolbar with an optional
 * title, and closes with RESULT_OK once a URL containing the caller's redirect address is passed
 * to handleUrl. Subclasses override getStartUrl and handleUrl to pick the first page and take over
 * link handling. The default getStartUrl reads the intent data, so a plain launch needs setData,
 * while the title and redirect address come from intent extras.
 */
package jp.co.valvilio.pointpartner.partnersdk.web;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.fragments.ChromeClientDelegate;
import navigation.BackPressCallback;
import app.webview.HtmlWebViewClient;

import jp.co.valvilio.pointpartner.partnersdk.R;

public class RPCWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public View progressView;
    public View errorView;
    /**
     * Null when the intent has no REDIRECT_URL extra, and then handleUrl never finishes the
     * activity.
     */
    public String redirectUrl;

    public String getStartUrl() {
        return getIntent().getDataString();
    }

    /**
     * Matching is by substring, so the redirect address anywhere in the URL, query included,
     * finishes the activity; false is returned in every case, even after finishing.
     */
    public boolean handleUrl(String url) {
        if (redirectUrl != null && url.contains(redirectUrl)) {
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_webview);

        //init webview
        webView = (WebView) findViewById(R.id.rpcsdk_webview);
        progressView = findViewById(R.id.rpcsdk_webview_progress);
        errorView = findViewById(R.id.rpcsdk_webview_error);
        // Retry hides the button and error view and shows the progress view before reloading.
        findViewById(R.id.rpcsdk_btn_webview_refresh).setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            webView.reload();
        });

        final Toolbar toolbar = findViewById(R.id.rpcsdk_webview_toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Without the title extra the action bar keeps its default title.
            if (getIntent().hasExtra("rpcsdk.intent.extra.TITLE")) {
                actionBar.setTitle(getIntent().getStringExtra("rpcsdk.intent.extra.TITLE"));
            }
        }

        redirectUrl = getIntent().getStringExtra("rpcsdk.intent.extra.REDIRECT_URL");

        //basic settings
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // CookieManager is a process-wide singleton, so this cookie setting applies to every
        // WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setWebViewClient(new HtmlWebViewClient(this));

        ChromeClientDelegate chromeClientDelegate = new ChromeClientDelegate(this, 1);
        webView.setWebChromeClient(chromeClientDelegate);


        BackPressCallback backPressCallback = new BackPressCallback(this, 0);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // Loaded last so the settings, clients and back callback are in place first; the
        // overridable getStartUrl lets subclasses choose the page.
        webView.loadUrl(getStartUrl());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        final int itemId = item.getItemId();
        // Up finishes this activity directly instead of navigating to a parent activity.
        if (itemId == android.R.id.home) {
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
