package app.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity;

/**
 * The web view client of the partner SDK's web screens: each navigation goes to the screen's
 * handleUrl first, the progress view shows while a page loads, and a failed main page shows the
 * error view with its refresh button.
 */
public final class HtmlWebViewClient extends WebViewClient {

    public final RPCWebViewActivity activity;

    public HtmlWebViewClient(RPCWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return activity.handleUrl(request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            activity.progressView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.rpcsdk_btn_webview_refresh).setVisibility(View.VISIBLE);
        }
    }
}
