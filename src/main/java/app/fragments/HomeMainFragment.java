/*
 * Hosts the home tab. onCreate reads one-shot notification and deep-link values from the
 * arguments. The view is bound to a HomePresenter, the announcement web views are configured, and
 * onResume can start a cooperation authorization for a pending app link or shop code, with
 * presenter handlers observing subscription, completion and result. handleMessage opens the coin
 * grant or coupon detail dialog on the child fragment manager. getCouponStatus classifies a coupon
 * using the local Realm store, and syncMemberData picks a server read, an immediate success or a
 * local visit mark, registering each Rx subscription in RxRegistry.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.HomeBinding;
import app.databinding.MainPagerBinding;
import app.dialogs.CoinGrantDialog;
import app.dialogs.CouponDetailDialog;
import app.dispatch.DispatchingCallback;
import app.handlers.CooperationAuthHandler;
import app.handlers.ErrorConsumer;
import app.handlers.HomeCallback;
import app.handlers.HomePresenter;
import app.menu.ToolbarMode;

import api.calls.AuthCall;
import api.calls.ContentReadCall;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.UserDataUpdater;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.rx.RxRegistry;

public class HomeMainFragment extends BaseWebFragment implements HomeCallback {
    public static final int INITIAL_STATE = 0;
    /**
     * The notification and url-scheme fields are filled in onCreate from the arguments. Each stays
     * null when its key was absent.
     */
    public String notificationId;
    public String notificationType;
    public String notificationNo;
    public String notificationTitle;
    public String notificationLinkUrl;
    public String notificationLinkUrlParameter;
    public String notificationLinkMethodType;
    public String notificationLinkDisplayType;
    public String urlSchemeCouponId;
    public String urlSchemeNewsId;
    public String urlSchemeCampaignId;
    public String urlSchemeShopId;
    public String urlSchemeShop;
    public String urlSchemePointDetails;
    /**
     * Assigned in onViewCreated and null before then. onPause, onResume and handleMessage
     * dereference it, so they rely on the view having been created.
     */
    public MainPagerBinding binding;
    /**
     * Passed to applyWebSettings for the first and second announcement web views. The second stays
     * null when that view is not found.
     */
    public androidx.emoji2.text.s_2 firstWebViewHelper = null;
    public androidx.emoji2.text.s_2 secondWebViewHelper = null;

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.TAB_BASIC_TOP;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its previous value, null on a fresh instance.
        Bundle args = getArguments();
        if (args != null) {
            notificationId = args.getString("notificationIdKey");
            notificationType = args.getString("notificationTypeKey");
            notificationNo = args.getString("notificationNoKey");
            notificationTitle = args.getString("notificationTitleKey");
            notificationLinkUrl = args.getString("notificationLinkUrlKey");
            notificationLinkUrlParameter = args.getString("notificationLinkUrlParameterKey");
            notificationLinkMethodType = args.getString("notificationLinkMethodTypeKey");
            notificationLinkDisplayType = args.getString("notificationLinkDisplayTypeKey");
            urlSchemeCouponId = args.getString("urlSchemeCouponIdKey");
            urlSchemeNewsId = args.getString("urlSchemeNewsIdKey");
            urlSchemeCampaignId = args.getString("urlSchemeCampaignIdKey");
            urlSchemeShopId = args.getString("urlSchemeShopIdKey");
            urlSchemeShop = args.getString("urlSchemeShopKey");
            urlSchemePointDetails = args.getString("urlSchemePointDetailsKey");
            // Removing the keys consumes the values once. A recreated fragment gets the same
            // arguments bundle back and finds them gone, so it does not act on the same
            // notification or link again.
            args.remove("notificationIdKey");
            args.remove("notificationTypeKey");
            args.remove("notificationNoKey");
            args.remove("notificationTitleKey");
            args.remove("notificationLinkUrlKey");
            args.remove("notificationLinkUrlParameterKey");
            args.remove("notificationLinkMethodTypeKey");
            args.remove("notificationLinkDisplayTypeKey");
            args.remove("urlSchemeCouponIdKey");
            args.remove("urlSchemeNewsIdKey");
            args.remove("urlSchemeCampaignIdKey");
            args.remove("urlSchemeShopIdKey");
            args.remove("urlSchemeShopKey");
            args.remove("urlSchemePointDetailsKey");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_main, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        HomePresenter homePresenter = binding.viewModel;
    }

    @Override
    public final void onResume() {
        super.onResume();
        HomePresenter homePresenter = binding.viewModel;
        // A null presenter skips the authorization entirely.
        if (homePresenter != null) {
            // Runs when either pending value is non-empty. Both are passed along even if one of
            // them is empty or null.
            if (!TextUtils.isEmpty(MembersApplication.instance.pendingAppLink) || !TextUtils.isEmpty(MembersApplication.instance.pendingShopCode)) {
                MembersApplication application = MembersApplication.instance;
                String appLinkItemCode = application.pendingAppLink;
                String shopCode = application.pendingShopCode;
                androidx.appcompat.widget.u_2 api = application.connectivity.getApis();
                // Deferring builds the request only at subscription, on the io scheduler. Handlers
                // run on the main thread, and the three CooperationAuthHandler codes pick which
                // presenter reaction handles subscribe, finally and success.
                RxRegistry.add(Observable.defer(new AuthCall(api, appLinkItemCode, shopCode, 0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new CooperationAuthHandler(homePresenter,0))
                        .doFinally(new CooperationAuthHandler(homePresenter, 5))
                        .subscribe(new CooperationAuthHandler(homePresenter, 6), new ErrorConsumer(18)));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view already inflated in onCreateView rather than inflating a new one.
        binding = (MainPagerBinding) androidx.databinding.DataBindingUtil.bind(getView());

        // The presenter is stored on the binding before loadHome runs, so binding expressions can
        // reach it during the first load.
        HomePresenter presenter = new HomePresenter(getActivity(), this, this, binding, getChildFragmentManager());
        ((HomeBinding) binding).viewModel = presenter;

        presenter.loadHome(false);

        // The tag marks this web view as the first announcement view.
        binding.webView.setTag("AnnounceFirstWebView");

        ((MainActivity) getActivity()).lifecycleHelper = new DispatchingCallback(this, 7);

        WebView secondWebView;
        firstWebViewHelper = new androidx.emoji2.text.s_2(1);
        applyWebSettings(binding.webView, false, false, firstWebViewHelper);
        // The second web view is looked up in the scheduler's current activity, not in this
        // fragment's view, and may be absent.
        secondWebView = (WebView) ((MainActivity) ((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity)).findViewById(R.id.announce_second_web_view);
        if (secondWebView != null) {
            secondWebViewHelper = new androidx.emoji2.text.s_2(1);
            applyWebSettings(secondWebView, false, false, secondWebViewHelper);
        }

        // Pull-to-refresh is disabled while the finger moves horizontally, such as during a pager
        // swipe.
        binding.pullRefreshLayout.disableWhenHorizontalMove(true);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only what 1 (coin grant dialog) and what 4 (coupon detail dialog) are handled. Other
        // codes do nothing.
        switch (msg.what) {
            case 1:
                HomePresenter viewModel = binding.viewModel;
                CoinGrantDialog dialog = new CoinGrantDialog();
                // Reads the stored coin value from preferences. It is null if never stored and is
                // passed to the dialog as is.
                String coinGrantValue = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs
                        .getString("CoinGrantValue", null);
                Bundle args = new Bundle();
                args.putString("acquire_coins_key", coinGrantValue);
                dialog.setArguments(args);
                // The dismiss listener is built around the presenter captured above.
                dialog.dismissListener = new RefreshCallback(viewModel);
                String dialogTag = CoinGrantDialog.class.getSimpleName();
                dialog.show(getChildFragmentManager(), dialogTag);

                // The tracking flag is set right after the dialog is shown.
                MembersApplication.instance.tracking = true;
                break;
            case 4:

                CouponModel couponModel = (CouponModel) msg.getData().getSerializable("couponModelKey");
                // A message without a serialized coupon is ignored.
                if (couponModel != null) {
                    HomePresenter homePresenter = binding.viewModel;
                    CouponDetailDialog couponDetailDialog = new CouponDetailDialog();
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("coupon_model", couponModel);
                    couponDetailDialog.setArguments(arguments);
                    couponDetailDialog.dismissListener = new CouponDetailCallback(this, couponModel, homePresenter);
                    String couponDialogTag = CouponDetailDialog.class.getSimpleName();
                    couponDetailDialog.show(getChildFragmentManager(), couponDialogTag);
                }
                break;
        }
    }

    /**
     * Used coupons return USED without opening Realm. Otherwise the coupon is looked up by
     * couponNo. When no row exists, a transaction writes one and the query is repeated. The result
     * is FAVORITE only if a row is found and its favorite flag is true, otherwise UNUSED. Example:
     * an unused coupon with no stored row gets a row inserted and, unless that row's flag is true,
     * returns UNUSED.
     */
    public static CouponModel.CouponStatus getCouponStatus(CouponModel couponModel) {
        CouponModel.CouponStatus status;
        if (couponModel.isUsedCoupon()) {
            status = CouponModel.CouponStatus.USED;
        } else {
            // try-with-resources closes the Realm instance on every path, including exceptions.
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmQuery query = realm.where(CouponData.class);
                query.equalTo("couponNo", couponModel.getCouponNo());
                CouponData item = (CouponData) query.findFirst();
                if (item == null) {
                    realm.executeTransaction(new CouponFavoriteTransaction(couponModel,0));
                    RealmQuery query2 = realm.where(CouponData.class);
                    query2.equalTo("couponNo", couponModel.getCouponNo());
                    item = (CouponData) query2.findFirst();
                }
                status = (item != null && item.getFavoriteFlg().booleanValue()) ? CouponModel.CouponStatus.FAVORITE : CouponModel.CouponStatus.UNUSED;
            }
        }
        return status;
    }

    /**
     * Three paths. Signed in with useDirect false, it reads content from the server. Signed in
     * with useDirect true, it emits TRUE at once. Signed out, UserDataUpdater marks side as
     * visited locally. The subscription has no handlers, so any result is discarded.
     */
    public final void syncMemberData(String side, String flag, String campaignFlag, boolean useDirect) {
        boolean isSigned = MembersApplication.instance.userSession.isLoggedIn();
        Observable apiCall;
        if (isSigned && !useDirect) {
            androidx.appcompat.widget.u_2 api = MembersApplication.instance.connectivity.getApis();
            apiCall = Observable.defer(new ContentReadCall(api, side, flag, campaignFlag))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(Observable.empty());
        } else if (isSigned) {
            apiCall = Observable.just(Boolean.TRUE);
        } else {
            apiCall = Single.create(emitter -> new UserDataUpdater(side, 4).markVisited(emitter)).toObservable();
        }
        RxRegistry.add(apiCall.subscribeOn(Schedulers.io()).subscribe());
    }
}
