/*
 * Drives the my-page menu tab. It inflates a pull-to-refresh list, loads menu data through
 * MembersDataLoader streams started in onResume and onRefresh, and routes item clicks to web
 * pages, in-app fragments or member-status dialogs. The presenter is linked to the fragment in
 * onAttach and receives the stream callbacks, while viewModel supplies the list items and the news
 * and info entries. Each click disables the list and posts timeoutRunnable 2000 ms later; branches
 * that open a URL cancel that post and pass a ListEnableFinishListener along instead. Camera
 * permission results become message codes 2 and 3, which handleMessage turns into a barcode choice
 * dialog or a settings prompt.
 */
package app.fragments;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.http.DialogResultHandler;
import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.DialogResultListener;
import app.callbacks.FinishListener;
import app.callbacks.MainActivityTask;
import app.databinding.PullToRefreshListBinding2;
import app.dialogs.AlertDialogBuilder;
import app.types.OperationTypes;
import app.handlers.AppUsageEvent;
import app.dispatch.DispatchingCallback;
import app.handlers.HomeMenuPresenter;
import app.handlers.RetryCallback;
import app.handlers.MembersDataLoader;
import app.handlers.RefreshStopTask;
import app.handlers.UcsCredential;
import app.handlers.FragmentCallback;
import app.menu.ToolbarMode;
import app.menu.MenuItemType;
import app.mypage.MyPageAdapter;
import app.mypage.MyPageListener;
import app.refresh.OnRefreshListener;
import app.util.MemberHelper;
import app.util.UrlUtils;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import java.util.Objects;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

public class MyPageFragment extends BaseFragment
        implements FragmentCallback, AdapterView.OnItemClickListener, MyPageListener, OnRefreshListener {

    /**
     * Only the first entry is checked in onPermissionsChecked, so adding permissions here does not
     * change that check.
     */
    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Created with the fragment and linked back to it in onAttach; every load stream below hands
     * its error, completion and subscribe or finally hooks to it through RetryCallback.
     */
    public final HomeMenuPresenter presenter = new HomeMenuPresenter();
    /**
     * Not assigned in the shown code; onCreateView sets it as the list adapter and onItemClick
     * reads items, newsModel and infoModel from it, dereferencing items without a null check, so
     * it must be set before a click arrives.
     */
    public MyPageAdapter viewModel;
    public PullToRefreshListBinding2 binding;

    /**
     * Created lazily on the first click and then reused, so removeCallbacks on later clicks
     * cancels the same instance that was posted.
     */
    public androidx.activity.k_2 timeoutRunnable;
    /**
     * Created lazily on the first click; the no-argument Handler binds to the calling thread's
     * Looper, which for a click listener is the main thread.
     */
    public Handler handler;

    @Override
    public final void onRefresh(PullToRefreshLayout refreshLayout) {
        androidx.appcompat.widget.u_2 service = MembersApplication.instance.connectivity.getApis();
        MembersDataLoader loader = new MembersDataLoader(service, 3);
        // DROP discards emissions made while downstream has no outstanding request instead of
        // buffering them.
        BackpressureStrategy strategy = BackpressureStrategy.DROP;
        Flowable flowable = Flowable.create(loader, strategy).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        // A null layout throws here, before any stream is built, so no load starts for it.
        Objects.requireNonNull(refreshLayout);
        RefreshStopTask stopTask = new RefreshStopTask(refreshLayout, 2);
        Flowable source = flowable.doFinally(stopTask);
        DispatchingCallback nextCallback = new DispatchingCallback(28);
        RetryCallback errorCallback = new RetryCallback(this.presenter, 1);
        RetryCallback completeCallback = new RetryCallback(this.presenter, 4);
        // RequestMax makes the subscriber request Long.MAX_VALUE on subscribe, so demand is never
        // limited from this side.
        LambdaSubscriber subscriber = new LambdaSubscriber(nextCallback, errorCallback, completeCallback, FlowableInternalHelper.RequestMax.INSTANCE);
        // Subscribing starts the load; nothing here keeps the subscriber, so it runs until the
        // stream terminates.
        source.subscribe(subscriber);
    }

    @Override
    public final void onPermissionsChecked() {
        UcsCredential.logDebug(new Object[0]);
        if (isPermissionGranted(CAMERA_PERMISSIONS[0])) {
            this.visibilityHelper.sendMessage(this.visibilityHelper.obtainMessage(2));
        } else {
            this.visibilityHelper.sendMessage(this.visibilityHelper.obtainMessage(3));
        }
    }

    @Override
    public final void onPermissionsHandled() {
        UcsCredential.logDebug(new Object[0]);
    }

    /**
     * Classifies url and dispatches on the ordinal. onFinishListener is called here only after the
     * in-app browser and log-only cases; case 1 passes it on to UrlUtils.openUrl, while case 2 and
     * unknown ordinals never call it in this method.
     */
    public final void openLink(String title, String url, FinishListener onFinishListener) {
        // 0: in-app browser, 1: external open, 2: URI handling, 3: log only
        switch (OperationTypes.ordinal(app.callbacks.UrlUtils.classifyUrl(url))) {
            case 0:
                bindFragment(BrowserFragment.newInstance(title, url, null));
                break;
            case 1:
                UrlUtils.openUrl(getContext(), url, new MultiCallback(this, 10), onFinishListener);
                return;
            case 2:
                openUri(Uri.parse(url));
                return;
            case 3:
                UcsCredential.logDebug(new Object[]{url});
                break;
            default:
                return;
        }
        onFinishListener.onFinish();
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                // Built on the fragment, with DialogResultHandler mode 1 on the hosting activity
                // receiving the pick between the two barcode items or cancel.
                AlertDialogBuilder barcodeDlg = new AlertDialogBuilder(this);
                barcodeDlg.setTitle(R.string.dialog_barcode_select_title);
                barcodeDlg.items = new String[]{getString(R.string.dialog_barcode_select_item1),
                        getString(R.string.dialog_barcode_select_item2)};
                barcodeDlg.setNegativeButton(R.string.dialog_negative_cancel);
                barcodeDlg.listener = new DialogResultHandler(getActivity(), 1);
                barcodeDlg.show();
                break;
            }
            case 3: {
                // The activity is cast to MainActivity and used to build this dialog, so the
                // fragment must still be attached to one when message 3 arrives.
                MainActivity activity = (MainActivity) getActivity();
                AlertDialogBuilder alertDlg = new AlertDialogBuilder(activity);
                alertDlg.setTitle(R.string.dialog_camera_error_title1);
                alertDlg.setMessage(R.string.dialog_camera_error_message1);
                alertDlg.setPositiveButton(R.string.dialog_positive_setting);
                alertDlg.setNegativeButton(R.string.dialog_negative_close);
                // Marked not cancelable; its settings and close buttons both report to
                // DialogResultListener mode 4 on the activity.
                alertDlg.cancelable = false;
                alertDlg.listener = new DialogResultListener(activity, 4);
                alertDlg.show();
                break;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The presenter's callbacks come from streams started in onResume and onRefresh, both
        // after attach, so linking host and fragment here makes them available before any load.
        super.onAttach(context);
        this.presenter.host = this;
        this.presenter.fragment = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding without attaching to container; the returned root is
        // handed back to the fragment framework.
        this.binding = (PullToRefreshListBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_mypage_main, container, false);
        this.binding.listView.setOnItemClickListener(this);
        // viewModel may still be null here; onResume checks this adapter for null to choose
        // between the first-load and update paths.
        this.binding.listView.setAdapter(this.viewModel);
        this.binding.pullToRefreshLayout.setOnRefreshListener(this);

        this.binding.pullToRefreshLayout.setRefreshEnabled(this.binding.listView);
        return this.binding.getRoot();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.timeoutRunnable == null) {
            this.timeoutRunnable = new androidx.activity.k_2(this, 10);
        }
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // Disables the wrapped list on every click and posts timeoutRunnable 2000 ms later.
        // Branches that open a URL remove that post first; all other branches leave it pending.
        this.binding.listView.getWrappedList().setEnabled(false);
        this.handler.postDelayed(this.timeoutRunnable, 2000);

        MyPageAdapter myPageAdapter = this.viewModel;
        // The row's item id, not its raw position, is cast to int and used as the index into
        // items, so the ids must match indexes into that list.
        MenuItemType itemType = (MenuItemType) myPageAdapter.items.get((int) parent.getItemIdAtPosition(position));

        // Card type, member type, status and readiness are read once per click from the shared
        // session store, whose store must hold a SessionStore for the cast to succeed.
        AppStateStore userSession = MembersApplication.instance.userSession;
        SessionStore activeSession = (SessionStore) userSession.store;
        String cardType = activeSession.cardType;
        String memberCode = activeSession.memberType;
        String memberStatus = activeSession.memberStatus;
        boolean sessionExist = userSession.isSessionReady();

        // Menu entries by MenuItemType ordinal
        switch (itemType.ordinal()) {
            // Without a ready session, the temporary-member check runs MainActivityTask 8. With a
            // session, card type F0 or F1 opens the page. Otherwise member type 01 blocks it:
            // status M runs MainActivityTask 6 under the same check, and any other status goes to
            // guardTemporaryMemberAction. Any other member type opens the page. For example,
            // cardType F1 with member type 01 still opens it, because the card test comes first.
            case 2: {
                if (!sessionExist) {
                    MainActivity activity = (MainActivity) getActivity();
                    AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 8));
                    // These early returns leave timeoutRunnable posted, so the list stays disabled
                    // until it runs.
                    return;
                }
                String str = "https://www.shop.example/member/EPM02000.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu";
                FinishListener finishListener;

                if (TextUtils.equals(cardType, "F0") || TextUtils.equals(cardType, "F1")) {
                    // Cancelled only when a page is about to open, with a ListEnableFinishListener
                    // passed to openUrl in its place.
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    finishListener = new ListEnableFinishListener(this, 1);
                } else if ("01".equals(memberCode)) {
                    if ("M".equals(memberStatus)) {
                        MainActivity activity = (MainActivity) getActivity();
                        AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 6));
                        return;
                    }
                    AppHelper.guardTemporaryMemberAction((MainActivity) getActivity());
                    return;
                } else {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    finishListener = new ListEnableFinishListener(this, 2);
                }

                UrlUtils.openUrl(getContext(), str, new MultiCallback(this, 10), finishListener);
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_warranty);
                AdjustHelper.trackEvent(R.string.adjust_warranty);
                return;
            }

            // Same gating as case 2, differing only in the page, listener modes 3 and 4, and the
            // analytics events.
            case 3: {
                if (!sessionExist) {
                    MainActivity activity = (MainActivity) getActivity();
                    AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 8));
                    return;
                }
                String str = "https://www.shop.example/member/EPM01900.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu";
                FinishListener finishListener;

                if (TextUtils.equals(cardType, "F0") || TextUtils.equals(cardType, "F1")) {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    finishListener = new ListEnableFinishListener(this, 3);
                } else if ("01".equals(memberCode)) {
                    if ("M".equals(memberStatus)) {
                        MainActivity activity = (MainActivity) getActivity();
                        AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 6));
                        return;
                    }
                    AppHelper.guardTemporaryMemberAction((MainActivity) getActivity());
                    return;
                } else {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    finishListener = new ListEnableFinishListener(this, 4);
                }

                UrlUtils.openUrl(getContext(), str, new MultiCallback(this, 10), finishListener);
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_repair);
                AdjustHelper.trackEvent(R.string.adjust_repair);
                return;
            }

            // Requires a ready session; without one the register dialog helper runs and the posted
            // timeoutRunnable stays in place.
            case 4:
                if (sessionExist) {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    String purchaseHistoryLink = "https://www.shop.example/member/EPM01600.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu";
                    UrlUtils.openUrl(getContext(), purchaseHistoryLink,
                            new MultiCallback(this, 10),
                            new ListEnableFinishListener(this, 5));
                    Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_purchase_history);
                    AdjustHelper.trackEvent(R.string.adjust_purchase_history);
                    return;
                }
                AppHelper.showRegisterDialogIfTemporary((MainActivity) getActivity());
                return;

            // Same session gate as case 4, but this page opens without tracking parameters and
            // without analytics or event logging.
            case 5:
                if (sessionExist) {
                    this.handler.removeCallbacks(this.timeoutRunnable);
                    UrlUtils.openUrl(getContext(),
                            "https://www.shop.example/member/EPM01500.html",
                            new MultiCallback(this, 10),
                            new ListEnableFinishListener(this, 6));
                    return;
                }
                AppHelper.showRegisterDialogIfTemporary((MainActivity) getActivity());
                return;

            // Opens without any session check, unlike cases 4 and 5.
            case 6:
                this.handler.removeCallbacks(this.timeoutRunnable);
                UrlUtils.openUrl(getContext(),
                        "https://www.shop.example/member/EPM01001.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu#notice",
                        new MultiCallback(this, 10),
                        new ListEnableFinishListener(this, 7));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_this_years_total_spent);
                AdjustHelper.trackEvent(R.string.adjust_this_years_total_spent);
                return;

            // Opens the adapter's news entry through openLink, so its URL is classified first. If
            // the adapter or newsModel is null, nothing opens and the pending timeoutRunnable is
            // not cancelled.
            case 7: {
                MyPageAdapter adapter = this.viewModel;
                if (adapter != null) {
                    InformationNewModel newsModel = adapter.newsModel;
                    if (newsModel != null) {
                        this.handler.removeCallbacks(this.timeoutRunnable);
                        openLink(newsModel.getTitle(), newsModel.getLinkUrl(), new ListEnableFinishListener(this, 8));
                        Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_new_info);
                    }
                }
                return;
            }

            // Same as case 7, but for infoModel and with listener mode 9.
            case 8: {
                MyPageAdapter adapter = this.viewModel;
                if (adapter != null) {
                    InformationInfoModel infoModel = adapter.infoModel;
                    if (infoModel != null) {
                        this.handler.removeCallbacks(this.timeoutRunnable);
                        openLink(infoModel.getTitle(), infoModel.getLinkUrl(), new ListEnableFinishListener(this, 9));
                        Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_notice);
                    }
                }
                return;
            }

            // Requires a ready session; shows the region fragment with transition_type false in
            // its arguments.
            case 9: {
                if (sessionExist) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("transition_type", false);
                    Fragment fragment = new ShopRegionFragment();
                    fragment.setArguments(bundle);
                    bindFragment(fragment);
                    AdjustHelper.trackEvent(R.string.adjust_my_shop_region_selection);
                    return;
                }
                AppHelper.showRegisterDialogIfTemporary((MainActivity) getActivity());
                return;
            }

            // Cases 10, 11, 15, 16 and 18 to 20 switch fragments without cancelling
            // timeoutRunnable, so the 2000 ms post still runs after navigation.
            case 10:
                bindFragment(new MyPageSettingFragment());
                AdjustHelper.trackEvent(R.string.adjust_settings);
                return;

            case 11:
                bindFragment(new ScanHistoryFragment());
                AdjustHelper.trackEvent(R.string.adjust_scan);
                return;

            // Opens without a session check and logs neither analytics nor an event.
            case 12:
                this.handler.removeCallbacks(this.timeoutRunnable);
                String allPurchaseHistoryLink = "https://www.shop.example/member/EPM00103.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu";
                UrlUtils.openUrl(getContext(), allPurchaseHistoryLink,
                        new MultiCallback(this, 10),
                        new ListEnableFinishListener(this, 10));
                return;

            case 13:
                this.handler.removeCallbacks(this.timeoutRunnable);
                UrlUtils.openUrl(getContext(),
                        "https://www.shop.example/member/EPM01400.html",
                        new MultiCallback(this, 10),
                        new ListEnableFinishListener(this, 11));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_about_prirenia_card);
                return;

            case 14:
                this.handler.removeCallbacks(this.timeoutRunnable);
                UrlUtils.openUrl(getContext(),
                        "https://www.shop.example/member/EPM01301.html",
                        new MultiCallback(this, 10),
                        new ListEnableFinishListener(this, 12));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_about_anshin_card);
                return;

            // Passes AppUsageEvent.APP_USAGE under the TutorialMode key as a Serializable, so the
            // tutorial fragment must read it back that way.
            case 15: {
                AppUsageEvent event = AppUsageEvent.APP_USAGE;
                Bundle bundle = new Bundle();
                bundle.putSerializable("TutorialMode", event);
                Fragment fragment = new TutorialFragment2();
                fragment.setArguments(bundle);
                bindFragment(fragment);
                AdjustHelper.trackEvent(R.string.adjust_tutorial);
                return;
            }

            // The page title comes from the menu item itself, and the page loads in the in-app
            // BrowserFragment rather than through openUrl.
            case 16:
                bindFragment(BrowserFragment.newInstance(
                        itemType.getTitle(getContext()),
                        "https://my.shop.example/app/info/faq/",
                        null
                ));

                Analytics.logActivity(getActivity(), R.string.screen_frequently_asked_questions);
                AdjustHelper.trackEvent(R.string.adjust_faq);
                return;

            case 17:
                this.handler.removeCallbacks(this.timeoutRunnable);
                String contactUsLink = "https://www.shop.example/member/EPM02900.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu";
                UrlUtils.openUrl(getContext(), contactUsLink,
                        new MultiCallback(this, 10),
                        new ListEnableFinishListener(this, 0));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_contact_us);
                AdjustHelper.trackEvent(R.string.adjust_inquiry);
                return;

            case 18:
                bindFragment(new MypageTermsFragment());
                return;

            case 19:
                bindFragment(BrowserFragment.newInstance(
                        itemType.getTitle(getContext()),
                        "https://my.shop.example/app/info/deal.php",
                        null
                ));
                Analytics.logActivity(getActivity(), R.string.screen_laws_and_regulations);
                return;

            case 20:
                bindFragment(BrowserFragment.newInstance(
                        itemType.getTitle(getContext()),
                        "https://my.shop.example/app/info/privacy.php",
                        null
                ));
                Analytics.logActivity(getActivity(), R.string.screen_privacy_policy);
                return;

            // Ordinals 0, 1 and any above 20 do nothing, and the list stays disabled until
            // timeoutRunnable runs.
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // binding is read here, so onCreateView must already have run, which the fragment
        // lifecycle ensures before onResume.
        se.emilsjolander.stickylistheaders.StickyListHeadersAdapter adapter = this.binding.listView.getAdapter();
        BackpressureStrategy strategy = BackpressureStrategy.DROP;
        if (adapter == null) {
            if (MemberHelper.isModelLoaded(HomeMenuPresenter.class.getSimpleName())) {
                this.presenter.refreshMenu();
            } else {
                androidx.appcompat.widget.u_2 service = MembersApplication.instance.connectivity.getApis();
                MembersDataLoader loader = new MembersDataLoader(service, 2);
                Flowable flowable = Flowable.create(loader, strategy).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                RetryCallback mapCallback = new RetryCallback(this.presenter, 0);
                // doOnSubscribe runs RetryCallback mode 0 when the subscriber attaches, before any
                // item arrives, and the doFinally below runs mode 2 after completion, error or
                // cancel; the two hooks bracket this first load.
                Flowable mapped = flowable.doOnSubscribe(mapCallback);
                RetryCallback finallyCallback = new RetryCallback(this.presenter, 2);
                Flowable source = mapped.doFinally(finallyCallback);
                DispatchingCallback nextCallback = new DispatchingCallback(28);
                RetryCallback errorCallback = new RetryCallback(this.presenter, 3);
                RetryCallback completeCallback = new RetryCallback(this.presenter, 4);
                LambdaSubscriber subscriber = new LambdaSubscriber(nextCallback, errorCallback, completeCallback, FlowableInternalHelper.RequestMax.INSTANCE);
                source.subscribe(subscriber);
            }
        } else {
            androidx.appcompat.widget.u_2 service = MembersApplication.instance.connectivity.getApis();
            MembersDataLoader loader = new MembersDataLoader(service, 4);
            Flowable source = Flowable.create(loader, strategy).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            DispatchingCallback nextCallback = new DispatchingCallback(28);
            // Errors use mode 5 here and mode 3 on the first-load path; completion uses mode 4 on
            // both.
            RetryCallback errorCallback = new RetryCallback(this.presenter, 5);
            RetryCallback completeCallback = new RetryCallback(this.presenter, 4);
            LambdaSubscriber subscriber = new LambdaSubscriber(nextCallback, errorCallback, completeCallback, FlowableInternalHelper.RequestMax.INSTANCE);
            source.subscribe(subscriber);
        }
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.TAB_MY_PAGE_TOP;
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
