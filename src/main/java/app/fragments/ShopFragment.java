/*
 * Shows a shop web page inside a pull-to-refresh layout and prepares the activity's announcement
 * WebView. onViewCreated wires the touch and refresh handlers, then sets up the main WebView at
 * once. When the member session is stale and the user is logged in, it first runs an API request
 * on the io scheduler and hands the WebView to the success handler instead. Back presses walk the
 * WebView history before the fragment lets them through.
 */
package app.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceResultHandler;
import app.callbacks.AnnounceLoader;
import app.callbacks.Analytics;
import app.databinding.WebPageBinding3;
import app.rx.RxRegistry;
import app.handlers.CallbackDispatcher;
import app.handlers.PullRefreshHandler;
import app.handlers.SwipeGuardTouchListener;
import app.logging.AppLogger;
import app.menu.ToolbarMode;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.ShopActionTask;

import quanenix.SdmCallbackHolder;

import app.handlers.UcsCredential;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopFragment extends BaseWebFragment {


    public static final int DEFAULT_POSITION = 0;
    public WebPageBinding3 binding;



    /**
     * Logs an empty debug message, then runs setupWebView with true on the given WebView.
     */
    public static void loadPage(ShopFragment holder, WebView webViewx) {
        Object[] v0 = new Object[0];
        AppLogger.instance.getClass();


        UcsCredential.logDebug(v0);
        holder.setupWebView(webViewx, true);
    }

    /**
     * Returns false after stepping back, so one back press undoes one page. It returns true only
     * when the history is empty, leaving the press to the caller.
     */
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_main, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding = WebPageBinding3.bind(this.getView());
        WebPageBinding3 binding = this.binding;
        PullRefreshHandler PullRefreshHand = new PullRefreshHandler(this.getActivity(), binding.refreshLayout, this);
        // Display metrics come from the application's current activity, not from this fragment's
        // own activity.
        DisplayMetrics metrics = ((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity).getResources().getDisplayMetrics();
        SwipeGuardTouchListener pullRefreshListener = new SwipeGuardTouchListener(PullRefreshHand, metrics, binding);
        binding.webView.setOnTouchListener(pullRefreshListener);
        new SdmCallbackHolder(21).setupRefreshFrame(PullRefreshHandler.class, binding.refreshLayout)
                .then(new CallbackDispatcher(binding, 1));
        WebView webView = this.binding.webView;
        boolean isLoggedIn = MembersApplication.instance.userSession.isSessionReady();
        // The refresh request runs only when both checks pass. Its subscription is registered with
        // RxRegistry. LoadingStateCallback runs on subscribe and again in doFinally, so it runs
        // after success or error.
        if (MemberHelper.isSessionStale()
                && isLoggedIn) {
            RxRegistry.add(
                    MembersApplication.instance.connectivity.getApis().G(true)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new LoadingStateCallback(this))
                            .doFinally(new LoadingStateCallback(this))
                            .subscribe(new ShopActionTask(this, webView, 5),
                                    new ServiceResultHandler(7)));
        } else {
            super.setupWebView(webView, true);
        }
        // Issued in both branches right away, even while the refresh request is still in flight.
        webView.loadUrl("https://my.members-shop.example/app/inc/shop/my_shop_flyer.php");
        Analytics.logActivity(getActivity(), R.string.screen_shop_search);
        // Looks up announce_second_web_view on the current activity cast to MainActivity, so this
        // fragment needs that activity in front. That WebView gets setupWebView with false.
        super.setupWebView((WebView) ((MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity)
                .findViewById(R.id.announce_second_web_view), false);
        AnnounceLoader.loadAnnounce();
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.TAB_BASIC_TOP;
    }

    @Override
    public final String getTitle() {
        return "";
    }
}
