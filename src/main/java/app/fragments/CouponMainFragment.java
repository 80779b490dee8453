/*
 * Coupon screen host. It builds a CouponListPresenter with empty before, favorite and after lists,
 * connects its CouponPagerAdapter to the tab pager, runs an initial refresh and sets up the
 * announcement web view. The presenter is kept in couponModel so later results can refresh it.
 * When a child opened with request code 100 returns result 101, the data is fetched again on the
 * io scheduler and handed to a mode-2 RefreshCallbackHandler on the main thread.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import app.api.StateListener;
import app.callbacks.AnnounceLoader;
import app.scanner.CallbackDispatcher;
import app.databinding.TabPagerBinding2;
import app.handlers.CouponListPresenter;
import app.handlers.CouponPagerAdapter;
import app.handlers.RefreshCallbackHandler;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponMainFragment extends BaseWebFragment {
    public TabPagerBinding2 binding;
    public CouponListPresenter couponModel;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_main, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach the data binding to the already inflated layout
        binding = (TabPagerBinding2) androidx.databinding.DataBindingUtil.bind(getView());
        final FragmentManager childFragmentManager = getChildFragmentManager();
        final CouponListPresenter presenter = new CouponListPresenter();
        // The lists start empty, so the adapter and handlers have lists to read before any data
        // arrives.
        presenter.beforeCoupons = new ArrayList<>();
        presenter.favoriteCoupons = new ArrayList<>();
        presenter.afterCoupons = new ArrayList<>();
        presenter.context = MembersApplication.instance.appContext;
        // The adapter works through the child fragment manager, so the pager's pages are nested in
        // this fragment. The presenter keeps a reference to the adapter.
        final CouponPagerAdapter adapter = presenter.pagerAdapter = new CouponPagerAdapter(presenter, childFragmentManager);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        couponModel = presenter;

        String serviceName = CouponListPresenter.class.getSimpleName();
        final StateListener listener = new RefreshCallbackHandler(couponModel, 1);
        // Mode 1 of the handler is called directly rather than through a subscription. It receives
        // the current API object and whether the model named after CouponListPresenter is already
        // loaded.
        listener.onStateChanged(MembersApplication.instance.connectivity.getApis(), MemberHelper.isModelLoaded(serviceName));
        // The current activity must be a MainActivity, because it is cast before the announcement
        // web view is looked up.
        WebView wv = ((MainActivity) MembersApplication.instance.scheduler.currentActivity).findViewById(R.id.announce_second_web_view);
        this.setupWebView(wv, false);
        AnnounceLoader.loadAnnounce();
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.TAB_COUPON_TOP;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            MembersApplication.instance.connectivity.getApis();
            // The resulting disposable is kept in RxRegistry. The two CallbackDispatcher instances
            // and the mode-2 refresh handler act as the subscription's three callbacks.
            RxRegistry.register(MembersApplication.instance.connectivity.getApis().k()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(26), new CallbackDispatcher(27), new RefreshCallbackHandler(couponModel, 2)));
        }
    }
}
