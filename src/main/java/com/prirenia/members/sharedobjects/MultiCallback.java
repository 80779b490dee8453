/*
 * Serves as several callbacks in one class, where each instance pairs a target object with an
 * integer kind and every interface method switches on that kind to decide how to cast the target
 * and what to do with it. onLoadingChanged forwards a busy flag to one of several fragments or
 * presenters. accept consumes stream results: it runs a Runnable, raises a loading flag, stores a
 * shop model, fills the coin history list, sets an unread model or shows an error dialog.
 * onRefresh and execute serve pull-to-refresh and Realm transactions, and run shows the first
 * announcement in a WebView. Branches cast target without checking, so the kind given at
 * construction must match the target's real type or a ClassCastException follows.
 */
package com.prirenia.members.sharedobjects;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.R;
import com.prirenia.members.activities.ModalActivity;
import app.mypage.CoinHistoryAdapter;
import app.mypage.CoinHistoryDateComparator;
import app.api.OptionalValue;
import app.api.RefreshAction;
import app.callbacks.AnnounceLoader;
import app.databinding.StickyListBinding;
import app.fragments.ArticleSource;
import app.fragments.BaseFragment;
import app.fragments.BaseWebFragment;
import app.fragments.CoinHistoryFragment;
import app.fragments.LoadingListener;
import app.fragments.MyPageFragment;
import app.fragments.MypageTermsFragment;
import app.fragments.ServiceMainFragment;
import app.fragments.SignUpBrowserFragment;
import app.handlers.ArticleListPresenter;
import app.handlers.ArticleListPresenter2;
import app.handlers.ArticleTabsFragment;
import app.handlers.InformationDetailPresenter;
import app.handlers.LoadCallback;
import app.handlers.MenuItemsBinder;
import app.handlers.PullRefreshLoader;
import app.handlers.PullRefreshPresenter2;
import app.handlers.RefreshTask;
import app.handlers.SmartShoppingHandler;
import app.handlers.TutorialController;
import app.handlers.UcsCredential;
import app.handlers.WebPageController;
import app.scanner.CallbackDispatcher;
import app.dialogs.AlertDialogBuilder;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.MemberInfoModel;
import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.common.UserInfoData;
import app.rx.RxRegistry;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.realm.Realm;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared callback object; the behaviour of each method is selected by {@code kind}.
 */
public final class MultiCallback implements Realm.Transaction, LoadingListener, Consumer, Action, RefreshAction {

    /**
     * Fixed at construction and read by every method to pick a branch, so one instance behaves
     * consistently across all the interfaces it implements.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, and in accept only kinds 16 and 17 check it for
     * null before use.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Kinds 8 to 14, 21, 27 and 28 name their own target types, and any other kind falls
        // through to the InformationDetailPresenter cast below the switch.
        switch(this.kind) {
            case 8:
                ((BaseFragment)this.target).setLoading(isLoading);
                return;
            case 9:
                ((BaseWebFragment)this.target).setLoading(isLoading);
                return;
            case 10:
                ((MyPageFragment)this.target).setLoading(isLoading);
                return;
            case 11:
                ((MypageTermsFragment)this.target).setLoading(isLoading);
                return;
            case 12:
                ((ServiceMainFragment)this.target).setLoading(isLoading);
                return;
            case 13:
                ((SignUpBrowserFragment)this.target).setLoading(isLoading);
                return;
            case 14:
                ((TutorialController)this.target).setBusy(isLoading);
                return;
            case 21:
                ((ArticleListPresenter2)this.target).setBusy(isLoading);
                return;
            case 27:
                ((ArticleListPresenter)this.target).setBusy(isLoading);
                return;
            case 28:
                ((MenuItemsBinder)this.target).setBusy(isLoading);
                return;
        }
        ((InformationDetailPresenter)this.target).setBusy(isLoading);
    }

    @Override
    public void accept(Object argument) {

        // The type of argument depends on kind: it is ignored for 16 and 17, an OptionalValue for
        // 22, a List for 24, an UnreadModel for 25 and a Throwable for every other kind.
        switch (this.kind) {
            case 16:
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                }

                return;
            case 17:
                LoadingListener listener = (LoadingListener) this.target;
                if (listener != null) {
                    listener.onLoadingChanged(true);
                }

                return;
            case 22:
                PullRefreshPresenter2 target =
                        (PullRefreshPresenter2) this.target;
                // The optional's value is cast to SmartShoppingShopModel without a null check, so
                // an empty optional reaches storeShopModel as null.
                OptionalValue optional = (OptionalValue) argument;
                int capacity = 0;
                // Logs with an empty argument array, since capacity is 0.
                UcsCredential.logDebug(new Object[capacity]);
                SmartShoppingShopModel smartShoppingShopModel = (SmartShoppingShopModel)optional.value;
                SmartShoppingHandler.storeShopModel(smartShoppingShopModel);
                // send message of 1
                Handler handler = target.getHandler();
                // The model is stored before the message is sent, and sendMessage queues it, so
                // the handler processes message 1 only after the store.
                handler.sendMessage(handler.obtainMessage(1));

                return;
            case 24: {
                List list = (List) argument;
                CoinHistoryFragment fragment = ((PullRefreshLoader) this.target).viewModel;
                // A null or empty list leaves any existing adapter untouched and only attaches the
                // empty view below.
                if (list != null && !list.isEmpty()) {
                    CoinHistoryAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        // first result: build the adapter and attach it to the list
                        Context context = fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext();
                        adapter = new CoinHistoryAdapter();
                        adapter.context = context;
                        adapter.inflater = LayoutInflater.from(context);
                        DateTimeFormatter formatter = DateTimeFormat.forPattern(context.getString(R.string.format_date_yyyy_mm_dd_mm_ss));
                        adapter.comparator = new CoinHistoryDateComparator(formatter);
                        // Sorting comes before buildSections, so headers and the
                        // sequence-to-section map are built from the sorted order that the adapter
                        // shows.
                        Collections.sort(list, adapter.comparator);
                        adapter.items = list;
                        Pair pair = adapter.buildSections(list);
                        adapter.headers = (List) pair.first;
                        adapter.sequenceToSection = (Map) pair.second;
                        fragment.adapter = adapter;
                        fragment.binding.listView.setAdapter(adapter);
                        return;
                    }
                    // Later results reuse the adapter and its comparator, replacing items and
                    // sections in the same order as the first build, then notifyDataSetChanged
                    // redraws the list instead of setting a new adapter.
                    Collections.sort(list, adapter.comparator);
                    adapter.items = list;
                    Pair pair = adapter.buildSections(list);
                    adapter.headers = (List) pair.first;
                    adapter.sequenceToSection = (Map) pair.second;
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Empty-result path, which lets the list view show its empty view when it has no
                // rows.
                StickyListBinding binding = fragment.binding;
                binding.listView.setEmptyView(binding.emptyView);
                return;
            }
            case 25:
                ((AppState) this.target).setUnreadModel((UnreadModel) argument);
                return;
            // Any kind not listed above treats argument as a Throwable and target as a
            // ModalActivity.
            default:
                Throwable throwable = (Throwable)argument;
                // alert dialog
                ModalActivity modalActivity = (ModalActivity) this.target;
                // ConnectException and UnknownHostException show the fixed network-error string,
                // while any other throwable shows its own message, which may be null.
                String str3 = !(throwable instanceof ConnectException) && !(throwable instanceof UnknownHostException) ? throwable.getMessage() : modalActivity.getString(R.string.sms_confirmation_code_input_error_network);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(modalActivity);
                alertDialogBuilder.message = str3;
                alertDialogBuilder.setNegativeButton(R.string.dialog_negative_close);
                // Set non-cancelable, with the close button as its negative button.
                alertDialogBuilder.cancelable = false;
                alertDialogBuilder.show();

                return;
        }
    }

    @Override
    public void onRefresh(u_2 frame, PtrFrameLayout layout) {
        // Kind 20 reloads article badge data through a reactive stream, and every other kind
        // reloads a WebView held by a WebPageController.
        switch (this.kind) {
            case 20:
                ArticleTabsFragment articleTabsFragmentRef = (ArticleTabsFragment) (ArticleSource) this.target;

                // Subscribes on the io scheduler and observes on the main thread, so the consumers
                // below run on the UI thread.
                Observable articleBadgeInfosObservable = frame.y().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The subscription is registered with RxRegistry, and doFinally runs the
                // RefreshTask built with layout after the stream completes, fails or is disposed.
                RxRegistry.add(articleBadgeInfosObservable.doFinally(new RefreshTask(layout)).subscribe(new CallbackDispatcher(13), new CallbackDispatcher(14), new LoadCallback(articleTabsFragmentRef, 3)));
                return;
        }
        ((WebPageController) this.target).webView.reload();
        layout.refreshComplete();
    }

    @Override
    public void execute(Realm realm) {
        // Kind 0 copies shop code and member type from the MemberInfoModel target into the first
        // stored UserInfoData, and any other kind queries the Realm held in target rather than the
        // realm passed in.
        switch (this.kind) {
            case 0:
                UserInfoData userInfoData = (UserInfoData) realm.where(UserInfoData.class).findFirst();
                MemberInfoModel memberInfoModel = (MemberInfoModel)this.target;
                userInfoData.setMyshopCode(memberInfoModel.getMyshopCode());
                userInfoData.setMemberType(memberInfoModel.getMemberType());
                return;
        }
        CartSessionInfo cartSessionInfo = (CartSessionInfo) ((Realm) this.target).where(CartSessionInfo.class).findFirst();
        // The check-in time is written only when a CartSessionInfo row exists, and it is set to
        // the current time from Calendar.
        if(cartSessionInfo != null) {
            cartSessionInfo.setLastCheckInTime(Calendar.getInstance().getTime());
        }
    }

    @Override
    public void run() {
        // Hides the WebView when AnnounceLoader holds no announcements. Otherwise it loads the
        // first item's text as HTML and makes the view visible.
        if (AnnounceLoader.announceItems.size() < 1) {
            ((WebView)this.target).setVisibility(View.GONE);
            return;
        }
        ((WebView) this.target).loadDataWithBaseURL("text_web_view_url", ((TopContentsModel) AnnounceLoader.announceItems.get(0)).getText(), "text/html", "UTF-8", null);
        ((WebView)this.target).setVisibility(View.VISIBLE);
    }
}
