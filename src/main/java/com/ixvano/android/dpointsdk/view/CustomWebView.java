/*
 * Web view whose setUserAgent ignores the context and hands the agent to setSdkUserAgent.
 * configure sets the user agent first and then attaches the given WebViewClient, through a method
 * that calls the superclass setter directly.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

public class CustomWebView extends BaseWebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setUserAgent(Context context, String userAgent) {
        setSdkUserAgent(userAgent);
    }

    public void configure(Context context, String userAgent, WebViewClient webViewClient) {
        setUserAgent(context, userAgent);
        applyWebViewClient(webViewClient);
    }

    public void applyWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }
}
