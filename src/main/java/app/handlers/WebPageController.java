/*
 * Holds a web page's view, context, item list, title and URL in public fields; the constructor
 * only passes the context, refresh layout and host to PullRefreshPresenter2.
 */
package app.handlers;

import android.content.Context;
import android.webkit.WebView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public final class WebPageController extends PullRefreshPresenter2
{
    public Context context;
    public ArrayList items;
    public WebView webView;
    public String title;
    public String url;

    public WebPageController(Context context, PtrFrameLayout layout, FragmentCallback host)
    {
        super(context, layout, host);
    }
}
