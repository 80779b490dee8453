package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The SDK's web view: its pages see the SDK's user agent, added to the web view's own.
 */
public abstract class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void setUserAgent(Context context, String userAgent);

    /** Appends userAgent to the web view's default user agent. */
    public void setSdkUserAgent(String userAgent) {
        String current = getSettings().getUserAgentString();
        getSettings().setUserAgentString(current == null ? userAgent : current + " " + userAgent);
    }
}
