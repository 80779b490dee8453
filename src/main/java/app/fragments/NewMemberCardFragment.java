/*
 * Member card screen. onCreateView builds the data binding and a MemberCardPresenter, loads card
 * data, and starts polling and brightness handling when logged in. onResume registers three
 * StatusBroadcastReceivers, each only if not already held, and sends any pending app link or shop
 * code to the server; onDestroyView cancels the presenter's subscriptions and unregisters and
 * clears each receiver. Pull-to-refresh reloads from the server when a session is logged in, and
 * locally otherwise.
 */
package app.fragments;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.framework.common.ContextCompat;

import api.calls.AuthCall;
import app.databinding.MemberCardBinding;
import app.databinding.ServiceGridBaseBinding;
import app.logging.AppLogger;
import androidx.core.view.h_2;
import app.handlers.ActionHandler;
import app.handlers.MemberCardPresenter;
import app.handlers.BrowserActivity;
import app.handlers.RefreshCallback2;
import app.refresh.OnRefreshListener;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewMemberCardFragment extends BaseFragment implements OnRefreshListener {

    public ServiceGridBaseBinding binding;
    public MemberCardPresenter viewModel;

    /**
     * Registered in onResume and kept across pauses; nulled in onDestroyView so the next onResume
     * registers fresh ones.
     */
    public StatusBroadcastReceiver dataReceiver;
    public StatusBroadcastReceiver loginReceiver;
    public StatusBroadcastReceiver appStatusReceiver;

    /**
     * Written by the login receiver from each login-status broadcast and read by the data
     * receiver.
     */
    public boolean loggedIn = false;

    @Override
    public final void onRefresh(PullToRefreshLayout v) {
        var presenter = viewModel;
        // Does nothing before onCreateView has created the presenter.
        if(presenter != null)
        {
            PullToRefreshLayout layout = binding.refreshLayout;
            if(MembersApplication.instance.userSession.isLoggedIn())
            {
                // Fetches on an IO thread and delivers to the main thread; both the success and
                // the error callback receive the presenter and the refresh layout.
                RxRegistry.track(presenter.service.s()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new BrowserActivity(0))
                        .subscribe(new RefreshCallback2(presenter, layout, 0), new RefreshCallback2(presenter, layout, 1)));
            }
            else
            {
                // Without a session nothing is fetched; the view is refreshed from local state and
                // the spinner stopped at once.
                presenter.refreshAll();
                layout.refreshComplete();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ServiceGridBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_new_member_card, container, false);
        viewModel = new MemberCardPresenter(requireActivity(), binding);
        viewModel.host = this;
        binding.refreshLayout.setOnRefreshListener(this);

        // Bind the presenter to the layout and schedule a rebind
        var presenter = viewModel;
        // The inflated binding must be the MemberCardBinding implementation for setPresenter to be
        // reachable.
        var bindingImpl = (MemberCardBinding) binding;
        bindingImpl.setPresenter(presenter);

        // A result other than 0, the success code, means Google Play services are unusable, so the
        // first icon is hidden.
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(presenter.context) != 0)
            presenter.binding.firstIcon.setVisibility(View.GONE);
        presenter.updateCardView();
        presenter.loadCardData();
        // Polling and screen brightness start only when the presenter reports a logged-in user.
        if(presenter.loggedIn)
        {
            presenter.startPolling();
            presenter.applyBrightness();
        }

        // Casts the current activity to MainActivity, so this must run while MainActivity is
        // current.
        Analytics.logActivity((MainActivity)(AppCompatActivity)MembersApplication.instance.scheduler.currentActivity, R.string.screen_new_members_card);
        ReproFacade.trackScreen(R.string.view_name_new_members_card, R.string.title_new_members_card);

        viewModel.refreshListener = this;

        return binding.getRoot();
    }

    @Override
    public final String getTitle() {
        return null;
    }

    /** 上部のバーの表示/非表示、デザインを選択します。　*/
    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.TAB_BASIC_TOP;
    }

    @Override
    public final void onDestroyView() {
        // Subscriptions owned by the presenter end together with the view.
        if(viewModel != null)
            viewModel.cancelSubscriptions();

        if(dataReceiver != null)
        {
            // Each receiver is unregistered and cleared so a later onResume starts over with new
            // ones.
            ContextCompat.unregisterReceiver(requireContext(), dataReceiver);
            dataReceiver = null;
            AppLogger.d();
        }

        if(loginReceiver != null)
        {
            ContextCompat.unregisterReceiver(requireContext(), loginReceiver);
            loginReceiver = null;
            AppLogger.d();
        }

        if(appStatusReceiver != null)
        {
            ContextCompat.unregisterReceiver(requireContext(), appStatusReceiver);
            appStatusReceiver = null;
            AppLogger.d();
        }

        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Restores brightness whenever the screen leaves the foreground, undoing applyBrightness
        // from onCreateView.
        if(viewModel != null)
            viewModel.restoreBrightness();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The null checks keep repeated resumes from registering the same receiver twice.
        if(dataReceiver == null)
        {
            // このレシーバで受け取るブロードキャストの名前「アクション名」を設定します。
            var localBroadcastFilter = new IntentFilter("com.prirenia.members.ACTION_DATA_CHANGED");

            // レシーバのインスタンスを作成します。
            dataReceiver = new StatusBroadcastReceiver(this, 0);

            // レシーバの内部コールバックを登録します。
            ContextCompat.registerReceiver(requireContext(), dataReceiver, localBroadcastFilter);
            AppLogger.d();
        }

        if(loginReceiver == null)
        {
            // このレシーバで受け取るブロードキャストの名前「アクション名」を設定します。
            var localBroadcastFilter = new IntentFilter("com.prirenia.members.ACTION_LOGIN_STATUS");

            // レシーバのインスタンスを作成します。
            loginReceiver = new StatusBroadcastReceiver(this, 1);

            // レシーバの内部コールバックを登録します。
            ContextCompat.registerReceiver(requireContext(), loginReceiver, localBroadcastFilter);
            AppLogger.d();
        }

        if(appStatusReceiver == null)
        {
            // このレシーバで受け取るブロードキャストの名前「アクション名」を設定します。
            var localBroadcastFilter = new IntentFilter("com.prirenia.members.ACTION_APPLICATION_STATUS");

            // レシーバのインスタンスを作成します。
            appStatusReceiver = new StatusBroadcastReceiver(this, 2);

            // レシーバの内部コールバックを登録します。
            ContextCompat.registerReceiver(requireContext(), appStatusReceiver, localBroadcastFilter);
            AppLogger.d();
        }

        // Runs when either the pending app link or the pending shop code is non-empty; both are
        // sent together.
        if(viewModel != null && (!TextUtils.isEmpty(MembersApplication.instance.pendingAppLink) || !TextUtils.isEmpty(MembersApplication.instance.pendingShopCode)))
        {
            var presenter = viewModel;
            var app = MembersApplication.instance;
            var appLink = app.pendingAppLink;
            var shopCode = app.pendingShopCode;
            AppLogger.d(appLink, shopCode);

            var client = MembersApplication.instance.connectivity.getApis();
            // defer builds the AuthCall at subscription time on the IO scheduler; presenter hooks
            // run on subscribe, on finish and on success, and errors go to h_2(29).
            RxRegistry.track(Observable.defer(new AuthCall(client, appLink, shopCode, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ActionHandler(presenter, 1))
                    .doFinally(new ActionHandler(presenter, 2))
                    .subscribe(new ActionHandler(presenter, 3), new h_2(29)));
            AppLogger.d();
        }
    }
}
