package lib.point.sdk.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import lib.point.sdk.core.base.listener.WebViewHostListener;

/**
 * A web page of the d POINT SDK shown in the setting screen. The page title goes to the hosting
 * screen; the close button goes back in the page history and, at its start, asks the screen to
 * finish.
 */
public abstract class ScrapingWebViewFragment extends Fragment {

    public WebView webView;

    private boolean clearHistoryOnPageFinished;

    /** The page the fragment opens with. */
    public abstract String getStartUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (clearHistoryOnPageFinished) {
                    clearHistoryOnPageFinished = false;
                    view.clearHistory();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getActivity() instanceof WebViewHostListener) {
                    ((WebViewHostListener) getActivity()).onTitleChanged(title);
                }
            }
        });
        String url = getStartUrl();
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public void onNavigationClicked() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() instanceof WebViewHostListener) {
            ((WebViewHostListener) getActivity()).onFinishRequested();
            getActivity().finish();
        }
    }

    /** Loads url; clearHistory drops the pages visited before it. */
    public void loadUrl(String url, boolean clearHistory) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
        if (clearHistory) {
            clearHistoryOnPageFinished = true;
        }
    }
}
