/*
 * Shows a pull-to-refresh list of services and opens each entry according to the kind of its link.
 * A single ServiceListUpdater, tied to this fragment in onAttach, backs both the first load in
 * onCreateView and later pull refreshes. Both requests finish through a CallbackDispatcher on that
 * updater. onCreateView also sets up the activity's second announcement web view and loads
 * announcements. Each item click disables the list and posts a delayed task. It then routes the
 * link to an in-app browser, an external open, a URI handler or a log, and records analytics plus
 * an optional tracking event.
 */
package app.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.ServiceModel;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.prirenia.members.sharedobjects.MultiCallback;

import app.callbacks.AnnounceLoader;
import app.callbacks.Analytics;
import app.callbacks.ScreenName;
import app.callbacks.UrlUtils;
import app.handlers.FragmentCallback;
import app.databinding.PullListBindingBase;
import app.handlers.CallbackDispatcher;
import app.handlers.MemberRequestCallbacks;
import app.handlers.RefreshStopTask;
import app.handlers.ServiceListUpdater;
import app.handlers.UcsCredential;
import app.mypage.ServiceListAdapter;
import app.menu.ToolbarMode;
import app.refresh.OnRefreshListener;
import app.rx.RxRegistry;
import app.types.OperationTypes;
import app.util.MemberHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceMainFragment extends BaseWebFragment implements FragmentCallback, OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Created on the first item click and reused as the task posted two seconds after each click.
     */
    public androidx.activity.k_2 clickRunnable;
    /**
     * Created on the first click, so it uses the looper of the thread handling clicks.
     */
    public Handler handler;

    /**
     * Exists from construction, so onAttach can fill in its host and fragment fields.
     */
    public final ServiceListUpdater registrationCallbacks = new ServiceListUpdater();
    public ServiceListAdapter adapter;
    public PullListBindingBase binding;

    @Override
    public final void onRefresh(PullToRefreshLayout layout) {
        ServiceListUpdater callbacks = this.registrationCallbacks;
        Observable servicesObservable = MembersApplication.instance.connectivity.getApis().fetchServices()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        RxRegistry.register(servicesObservable.doFinally(new RefreshStopTask(layout, 2))
                .subscribe(new MemberRequestCallbacks(7), new MemberRequestCallbacks(8), new CallbackDispatcher(callbacks, 0)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ServiceListUpdater callbacks = this.registrationCallbacks;
        ServiceMainFragment fragment = this;
        // Both fields point at this fragment and must be set before onCreateView uses the updater.
        callbacks.host = fragment;
        callbacks.fragment = fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (PullListBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_service_main, container, false);
        this.binding.listView.setOnItemClickListener(this);
        this.binding.listView.setAdapter(this.adapter);
        this.binding.pullToRefreshLayout.setOnRefreshListener(this);
        this.binding.pullToRefreshLayout.setRefreshEnabled(this.binding.listView);
        ServiceListUpdater callbacks = this.registrationCallbacks;
        // Use the cached list when it was fetched recently, otherwise request it
        if (MemberHelper.isModelLoaded(ServiceListUpdater.class.getSimpleName())) {
            callbacks.refreshServiceList();
        } else {
            RxRegistry.register(MembersApplication.instance.connectivity.getApis().fetchServices()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MemberRequestCallbacks(5), new MemberRequestCallbacks(6), new CallbackDispatcher(callbacks, 0)));
        }

        // The scheduler's current activity must be a MainActivity, or the cast throws; the web
        // view is looked up in that activity, not in this fragment's layout.
        MainActivity annoucement_web = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        final WebView announce_web_view_second = annoucement_web.findViewById(R.id.announce_second_web_view);
        setupWebView(announce_web_view_second, false);
        AnnounceLoader.loadAnnounce();

        return this.binding.getRoot();
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.clickRunnable == null) {
            this.clickRunnable = new androidx.activity.k_2(this, 11);
        }
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // Block further clicks until the delayed task runs
        this.binding.listView.getWrappedList().setEnabled(false);
        // The delay is 2000 ms after each click.
        this.handler.postDelayed(this.clickRunnable, 2000L);


        // The adapter item at the clicked position is cast to ServiceModel; a null entry skips
        // routing and logging, but the list stays disabled until the posted task runs.
        ServiceModel model = (ServiceModel) this.adapter.items.get(position);
        if (model != null) {
            ScreenName fromString = ScreenName.fromString(model.getLinkUrl());
            // The classified link is converted to a route code. Codes 0 to 3 each have a branch,
            // and any other value routes nowhere but still reaches the analytics below.
            int operationType = OperationTypes.c(UrlUtils.classifyUrl(model.getLinkUrl()));
            if (operationType == 0) {
                bindFragment(BrowserFragment.newInstanceWithUuid(model.getName1(), model.getLinkUrl(), null, fromString));
            } else if (operationType == 1) {
                // Only this branch cancels the two-second task; this fragment goes into both
                // callbacks given to openUrl.
                this.handler.removeCallbacks(this.clickRunnable);
                MultiCallback multiCallback = new MultiCallback(this, 12);
                FinishCallbackAdapter finishCallbackAdapter = new FinishCallbackAdapter(this, 2);
                Context context = getContext();
                app.util.UrlUtils.openUrl(context, model.getLinkUrl(), multiCallback, finishCallbackAdapter);
            } else if (operationType == 2) {
                openUri(Uri.parse(model.getLinkUrl()));
            } else if (operationType == 3) {
                // Route code 3 only logs the link.
                UcsCredential.logWtf(new Object[]{model.getLinkUrl()});
            }
            // Analytics runs for every non-null item, whatever the route.
            Analytics.logScreen(R.string.open_service, fromString);
            String adjustTrackingCode = model.getAdjustTrackingCode();
            // The tracking event is sent only when the code is non-empty and the Adjust SDK is
            // enabled.
            if (!TextUtils.isEmpty(adjustTrackingCode)) {
                if (Adjust.isEnabled()) {
                    Adjust.trackEvent(new AdjustEvent(adjustTrackingCode));
                }
            }
        }

    }


    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.TAB_BASIC_TOP;
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
