/*
 * Bundles many small callbacks into one class that is at once a Realm transaction, an RxJava
 * Consumer and Action, a Flowable source and a pull-to-refresh listener. The mode fixed at
 * construction picks which branch of the called method runs, and context and payload are untyped,
 * cast to whatever that branch expects. Branches record the chosen shop in the user session and
 * shared app state, copy login and cart data into Realm, build and send the cart purchase request,
 * show error dialogs, and stop pull-to-refresh indicators before reloading lists. onRefresh passes
 * a mode 15 instance to doFinally, so run later ends that refresh.
 */
package com.prirenia.members.sharedobjects;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.u_2;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.api.IAppStatusApi;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.PrefectureModel;
import com.prirenia.members.models.common.PurchaseDetailsInfo;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaRegisterLaterModel;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.fragments.BaseFragment;
import app.fragments.BrowserFragment;
import app.fragments.CoinDetailFragment;
import app.fragments.ShopFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.realm.RealmQuery;
import io.realm.Realm;

import app.fragments.LoadingListener;
import app.callbacks.Analytics;
import app.callbacks.FinishListener;
import app.callbacks.DialogResultListener;
import app.callbacks.ReproFacade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.handlers.PullRefreshPresenter2;
import app.handlers.PullRefreshPresenter;
import app.handlers.MembershipSummaryPresenter;
import app.handlers.DeleteHistoryCallback;
import app.handlers.ListItemClickListener;
import app.handlers.CoinExchangeErrorHandler;
import app.handlers.LoginSetupController;
import app.handlers.UcsCredential;
import app.handlers.ScanHistoryPresenter;
import app.handlers.PendingActionHandler;
import app.handlers.PtrListScreen;
import app.handlers.MembersDataLoader;
import app.handlers.PrefectureListFragment;
import app.handlers.SyncPresenter;
import app.handlers.ShopListController;
import app.handlers.MemberRequestCallbacks;
import app.handlers.AuthRequester;
import app.handlers.SmartShoppingPurchaseCallback;
import app.handlers.SmartShoppingCartPresenter;
import app.handlers.InformationListPresenter;
import app.handlers.UnreadTaskHandler;
import app.handlers.CartItemPresenter;
import app.handlers.InformationNewsController;
import app.handlers.PointsViewController;
import app.handlers.SmartShoppingHandler;

import format.StringFormat;

import app.mypage.ScanHistoryAdapter;
import api.calls.ModelMapper;
import api.calls.ResponseHandler;
import api.calls.LoginSource;
import app.shared.SharedHelper;
import app.api.OptionalValue;
import app.api.RefreshAction;
import app.api.ServiceResultHandler;
import app.dialogs.AlertDialogBuilder;
import app.errors.ErrorHandler;
import app.dispatch.DispatchingCallback;
import app.util.MemberHelper;
import app.util.RomUtils;
import app.util.UrlUtils;
import app.logging.AppLogger;
import app.tasks.ActivityResultNavigator;
import errors.ApiException;
import requests.PurchaseRequest;
import app.rx.RxRegistry;
import session.SessionHelper;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared callback object; {@link #mode} selects which of the behaviours below is run.
 */
public final class ShopActionTask implements Realm.Transaction, Consumer, Action,
        RefreshAction, FlowableOnSubscribe {
    /**
     * First untyped object for the branch; its type depends on mode, for example an EcaLoginModel
     * for mode 6 or a PtrFrameLayout for most run modes.
     */
    public final Object context;
    /**
     * Second untyped object for the branch, usually the presenter, fragment or controller that
     * receives the result; mode 6 keeps an optional Runnable here and mode 19 a Number used as the
     * details id.
     */
    public final Object payload;
    /**
     * Must match the interface method that will be called: a value a method does not list falls
     * into that method's default branch, whose casts fail for objects of other types.
     */
    public final int mode;

    /**
     * Builds the mode 6 consumer, which may record the login's usual shop and then runs the
     * runnable; a null runnable is skipped.
     */
    public ShopActionTask(EcaLoginModel ecaLoginModel, Runnable runnable) {
        this.mode = 6;
        this.context = ecaLoginModel;
        this.payload = runnable;
    }


    /**
     * The argument order is payload first, then context, so new ShopActionTask(controller, layout,
     * 15) stores the controller as payload and the layout as context.
     */
    public ShopActionTask(Object payload, Object context, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Each branch starts inner requests and emits the Disposable of each inner subscription rather
     * than data; the finally block calls onComplete even after onError, and the emitter ignores
     * signals after its first terminal one.
     */
    @Override
    public void subscribe(FlowableEmitter emitter) {
        switch (this.mode) {
            case 24: {
                u_2 api = (u_2) this.context;
                MembershipSummaryPresenter presenter = (MembershipSummaryPresenter) this.payload;
                presenter.getClass();
                try {
                    // Errors from the version request are passed to MemberRequestCallbacks and
                    // then replaced by an empty stream, so the final subscriber sees results or
                    // plain completion, never an error from this request.
                    emitter.onNext(((IAppStatusApi) api.e).getVersion().doOnNext(new ResponseHandler(api, 4))
                            .doOnError(new MemberRequestCallbacks(12)).onErrorResumeNext(Observable.empty())
                            .subscribe(new androidx.transition.f_2(presenter, 8, emitter, api)));
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
                return;
            }
            default: {
                u_2 api = (u_2) this.context;
                LoginSetupController controller = (LoginSetupController) this.payload;
                controller.getClass();
                try {
                    // Starts three independent requests in order: a LoginSource built from the
                    // controller's token and userId, then k, then n mapped through
                    // MemberRequestCallbacks(16).
                    String token = controller.token;
                    String userId = controller.userId;
                    api.getClass();
                    emitter.onNext(Observable.create(new LoginSource(api, token, userId, "0", true, null))
                            .subscribe(new androidx.transition.f_2(controller, 9, emitter, api),
                                    new CoinExchangeErrorHandler(emitter, 21)));
                    // onErrorResumeNext swallows failures of k itself, so the
                    // CoinExchangeErrorHandler passed here does not receive them.
                    emitter.onNext(api.k().onErrorResumeNext(Observable.empty())
                            .subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));
                    Observable coinToken = api.n().onErrorResumeNext(Observable.empty()).map(new MemberRequestCallbacks(16));
                    MembersApplication.instance.getClass();
                    AppState sharedObjects = MembersApplication.getSharedObjects();
                    // If the shared objects are null, this throws NullPointerException before the
                    // third subscription starts; the catch turns it into onError after the first
                    // two Disposables have already been emitted.
                    Objects.requireNonNull(sharedObjects);
                    emitter.onNext(coinToken.subscribe(new MultiCallback(sharedObjects, 25),
                            new CoinExchangeErrorHandler(emitter, 22)));
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        String customerSid = null;
        // Constant true; in cases 8 and 17 it makes the last showError flag true only when no
        // PullToRefreshLayout was given as context.
        boolean noLayout = true;
        // Cart total summed in case 20.
        int total = 0;
        Object context = this.context;
        Object payload = this.payload;
        switch (this.mode) {
            // A true value binds the BrowserFragment held in context into the payload fragment;
            // false only logs, with no arguments.
            case 3: {
                Boolean granted = (Boolean) value;
                java.util.HashMap titleResIds = BaseFragment.screenTitleResIds;
                BaseFragment fragment = (BaseFragment) payload;
                fragment.getClass();
                if (granted) {
                    fragment.bindFragment((BrowserFragment) context);
                } else {
                    Object[] args = new Object[0];
                    AppLogger.instance.getClass();
                    UcsCredential.logWtf(args);
                }
                return;
            }
            // A true value starts BrowserFragment through the navigator with the Bundle from
            // context; false only logs.
            case 4: {
                Boolean granted = (Boolean) value;
                java.util.HashMap titleResIds = BaseFragment.screenTitleResIds;
                if (granted) {
                    ((ActivityResultNavigator) payload).startFragment((Bundle) context, BrowserFragment.class);
                } else {
                    Object[] args = new Object[0];
                    AppLogger.instance.getClass();
                    UcsCredential.logWtf(args);
                }
                return;
            }
            case 5: {
                // The Boolean is ignored; the page loads into the WebView whatever value arrives.
                Boolean loaded = (Boolean) value;
                ShopFragment.loadPage((ShopFragment) payload, (WebView) context);
                return;
            }
            // The shop is recorded only when present and its code equals the login's usual shop
            // code; then EcMyShopCode is written to the AppStatus preferences and the shared state
            // points at that shop. For example, usual shop "123" with shop code "123" is saved,
            // while code "124" is not. getUsuallyShop1 must be non-null whenever a shop is
            // present. The runnable runs in both outcomes.
            case 6: {
                OptionalValue result = (OptionalValue) value;
                String usuallyShop1 = ((EcaLoginModel) context).getUsuallyShop1();
                ShopModel shop = (ShopModel) result.value;
                if (shop != null && usuallyShop1.equals(shop.getShopCode())) {
                    StringFormat.putString(((AppStatusStore) MembersApplication.instance.preferences.store).prefs,
                            "EcMyShopCode", usuallyShop1);
                    MembersApplication.instance.getClass();
                    MembersApplication.getSharedObjects().shop = (ShopModel) result.value;
                }
                Runnable runnable = (Runnable) payload;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            // A cached coin holding takes precedence over the error: if MemberHelper has one, the
            // presenter shows it and rebinds the view model. Otherwise showError runs, and its
            // last flag is true only when context is null, so a missing layout passes true and a
            // present one passes false.
            case 8: {
                Throwable error = (Throwable) value;
                PullRefreshPresenter presenter = (PullRefreshPresenter) payload;
                presenter.getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logFatal(args);
                if (MemberHelper.getCoinHolding() != null) {
                    presenter.coin = MemberHelper.getCoinHolding();
                    presenter.notifyPropertyChanged(26);
                    CoinDetailFragment fragment = presenter.model;
                    fragment.binding.setViewModel(fragment.presenter);
                } else {
                    ErrorHandler.showError(error, 4, 27, (PullToRefreshLayout) context != null ? false : noLayout);
                }
                return;
            }
            // Every error shows the same non-cancelable network error dialog with an OK button on
            // the ModalActivity; the Throwable's details are not used.
            case 9: {
                Throwable error = (Throwable) value;
                ((AuthRequester) payload).getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder((ModalActivity) context);
                builder.setMessage(R.string.error_message_network);
                builder.setPositiveButton(R.string.dialog_positive_ok);
                builder.cancelable = false;
                builder.listener = new SharedHelper(27);
                builder.show();
                return;
            }
            // After registration, the ShopModel in context becomes both the session's my-shop code
            // and the shared shop. An analytics event and a user profile update follow, and then a
            // message is posted to the fragment's handler.
            case 12: {
                Boolean registered = (Boolean) value;
                PullRefreshPresenter2 fragment = (PrefectureListFragment) payload;
                fragment.getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(args);
                AppStateStore session = MembersApplication.instance.userSession;
                ShopModel model = (ShopModel) context;
                session.setMyShopCode(model.getShopCode());
                MembersApplication.instance.getClass();
                MembersApplication.getSharedObjects().shop = model;
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_registered, R.string.registered_my_shop);
                ReproFacade.updateUserProfile();
                Handler handler = fragment.getHandler();
                // Message 2 is sent when hasThreadPool() is true. Otherwise message 3 is sent if
                // savedTab is set, else message 1.
                handler.sendMessage(MembersApplication.instance.hasThreadPool() ? handler.obtainMessage(2)
                        : PrefectureListFragment.savedTab != null ? handler.obtainMessage(3)
                        : handler.obtainMessage(1));
                return;
            }
            // A recoverable error is shown at once. Otherwise a cached point model, if any, is
            // listed instead of the error, and only with no cache does showError run, with its
            // last flag true just when context is null.
            case 17: {
                Throwable error = (Throwable) value;
                PointsViewController controller = (PointsViewController) payload;
                controller.getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logFatal(args);
                if (ErrorHandler.isRecoverable(error)) {
                    ErrorHandler.showError(error, 2, 10, false);
                } else if (MemberHelper.getPointModel() != null) {
                    controller.showPointsList(MemberHelper.getPointModel());
                } else {
                    ErrorHandler.showError(error, 2, 10, (PullToRefreshLayout) context != null ? false : noLayout);
                }
                return;
            }
            case 18: {
                OptionalValue result = (OptionalValue) value;
                ScanHistoryPresenter fragment = (ScanHistoryPresenter) payload;
                fragment.getClass();
                // The list inside result is sorted in place, so the wrapper's list is reordered as
                // well; items with a null updatedAt go after all dated items.
                List items = (List) result.value;
                // The latest scans come first.
                Collections.sort(items, java.util.Comparator.comparing(com.prirenia.members.models.common.ProductModel::getUpdatedAt, java.util.Comparator.nullsLast(java.util.Comparator.reverseOrder())));
                // Each result gets a new adapter that replaces the RecyclerView's current one; the
                // delete callback is set before the adapter is attached.
                ScanHistoryAdapter adapter = new ScanHistoryAdapter(items);
                adapter.deleteCallback = new DeleteHistoryCallback(fragment, 1);
                ((RecyclerView) context).setAdapter(adapter);
                fragment.updateDeleteAllState();
                return;
            }
            // Reads the store code from the first CartSessionInfo, totals the cart, and then
            // builds the purchase JSON body from session data and cart lines before sending it.
            case 20: {
                OptionalValue result = (OptionalValue) value;
                DispatchingCallback callback = (DispatchingCallback) payload;
                callback.getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(args);
                SmartShoppingCartPresenter presenter = (SmartShoppingCartPresenter) callback.target;
                presenter.getClass();
                // The Realm instance is closed on both paths: the catch closes it and rethrows,
                // keeping any close failure as a suppressed exception, and the normal path closes
                // it after the read.
                Realm realm = Realm.getDefaultInstance();
                String storeCode;
                try {
                    CartSessionInfo cartSession = (CartSessionInfo) realm.where(CartSessionInfo.class).findFirst();
                    presenter.cartSession = cartSession;
                    // With no cart session, storeCode becomes an empty string, and shop_code is
                    // then left out of the body.
                    if (cartSession != null) {
                        storeCode = cartSession.getStoreCode();
                    } else {
                        storeCode = "";
                    }
                } catch (Throwable e) {
                    if (realm != null) {
                        try {
                            realm.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                    }
                    throw e;
                }
                realm.close();
                // Prices and quantities are strings parsed per item, and a non-numeric value
                // throws NumberFormatException. For example, price "100" with quantity "2" plus
                // price "50" with quantity "1" gives a total of 250.
                for (CartItemInfo item : (ArrayList<CartItemInfo>) presenter.items) {
                    int quantity = Integer.parseInt(item.getItemQuantity());
                    total += Integer.parseInt(item.getItemPrice()) * quantity;
                }
                String totalPrice = String.valueOf(total);
                List cartItems = presenter.items;
                u_2 api = (u_2) context;
                api.getClass();
                // The timestamp and signature pair is passed unchanged to PurchaseRequest.
                Pair deviceInfo = RomUtils.createTimestampAndSign();
                SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
                String customerCode = store.customerCode;
                String memberSid = store.memberSid;
                String sessionId = u_2.A();
                Integer.parseInt(totalPrice);
                Integer.parseInt("1");
                JsonObject body = new JsonObject();
                try {
                    customerSid = SessionHelper.toCustomerSid(memberSid);
                } catch (Exception e) {
                    // the sid is left out of the request when it cannot be converted
                }
                // customer_code, customer_sid, session_id and shop_code are each added only when
                // non-null and non-empty, so the body never carries empty values for them.
                if (!TextUtils.isEmpty(customerCode)) {
                    body.addProperty("customer_code", customerCode);
                }
                if (!TextUtils.isEmpty(customerSid)) {
                    body.addProperty("customer_sid", customerSid);
                }
                if (!TextUtils.isEmpty(sessionId)) {
                    body.addProperty("session_id", sessionId);
                }
                if (!TextUtils.isEmpty(storeCode)) {
                    body.addProperty("shop_code", storeCode);
                }
                // Each cart item yields one detail object, with row_no taken from its sequence
                // number, its item_code, and its quantity parsed to an integer; the array is
                // stored under the key detailes.
                JsonArray details = new JsonArray();
                for (CartItemInfo item : (List<CartItemInfo>) cartItems) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("row_no", item.getSeqNo());
                    detail.addProperty("item_code", item.getItemCode());
                    detail.addProperty("quantity", Integer.valueOf(Integer.parseInt(item.getItemQuantity())));
                    details.add(detail);
                }
                body.add("detailes", details);
                // The request is deferred until subscription and runs on the io scheduler, with
                // results delivered on the main thread. Each response passes through
                // MembersDataLoader(13), retries are decided by MembersDataLoader(14), and the
                // Disposable is kept in RxRegistry.
                RxRegistry.add(Observable.defer(new PurchaseRequest(api, 1, deviceInfo, body))
                        .doOnNext(new MembersDataLoader(api, 13)).retryWhen(new MembersDataLoader(api, 14))
                        .map(new ServiceResultHandler(18)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SmartShoppingPurchaseCallback(callback, 1), new MemberRequestCallbacks(10)));
                return;
            }
            case 23: {
                Throwable error = (Throwable) value;
                ((DialogResultListener) payload).getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logFatal(args);
                AppCompatActivity activity = (MainActivity) context;
                String message = activity.getResources().getString(R.string.error_message_network);
                // Only ApiException produces this dialog. Every other error goes to ErrorHandler
                // instead. apiException.detailCode must be non-null.
                if (error instanceof ApiException) {
                    ApiException apiException = (ApiException) error;
                    // Detail code 40010 clears the smart shopping cart and shows the exception's
                    // own message; other ApiException codes keep the network error text.
                    if (apiException.detailCode.equals("40010")) {
                        SmartShoppingHandler.clearCartData();
                        message = apiException.getMessage();
                    }
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitle(R.string.error_title_common);
                    builder.message = message;
                    builder.setNegativeButton(R.string.dialog_negative_close);
                    builder.cancelable = false;
                    builder.listener = new UcsCredential(4);
                    builder.show();
                } else {
                    ErrorHandler.showError(error, 2, 11, false);
                }
                return;
            }
            // After registration from a favorite, the String in context becomes the my-shop code
            // and the handler gets result 1. As the last step, the thread pool receives -1 with no
            // data.
            case 26: {
                Boolean registered = (Boolean) value;
                PendingActionHandler handler = (PendingActionHandler) payload;
                handler.getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(args);
                MembersApplication.instance.userSession.setMyShopCode((String) context);
                handler.handleResult(1);
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_registered,
                        R.string.registered_my_shop_from_favorite);
                ReproFacade.updateUserProfile();
                // The first login counts as finished before the result is set.
                MembersApplication.instance.preferences.markFirstLoginFinished();
                MembersApplication.instance.getThreadPool().sendResult(-1, null);
                return;
            }
            // Sign-up continues only when the model has a non-empty member sid, customer code and
            // key. A null model or any empty field logs and shows a RuntimeException wrapping a
            // JsonParseException; for example, a model whose key is empty takes the error path.
            default: {
                OptionalValue result = (OptionalValue) value;
                SyncPresenter presenter = (SyncPresenter) payload;
                presenter.getClass();
                EcaRegisterLaterModel model = (EcaRegisterLaterModel) result.value;
                if (model != null && !TextUtils.isEmpty(model.getMemberSid()) && !TextUtils.isEmpty(model.getCustomerCode())
                        && !TextUtils.isEmpty(model.getKey())) {
                    String memberSid = model.getMemberSid();
                    String customerCode = model.getCustomerCode();
                    String key = model.getKey();
                    presenter.fetchData((u_2) context, memberSid, customerCode, key);
                } else {
                    RuntimeException error = new RuntimeException("response is null or empty",
                            new JsonParseException("response is null or empty"));
                    Object[] args = new Object[0];
                    AppLogger.instance.getClass();
                    UcsCredential.logFatal(args);
                    ErrorHandler.showError(error, 1, 3, true);
                }
                return;
            }
        }
    }

    /**
     * Ignores mode: it reloads shops for the prefecture code in context and stops the refresh
     * through a mode 15 instance in doFinally, which runs after success, error or disposal. The
     * controller becomes that instance's payload and the layout its context.
     */
    @Override
    public void onRefresh(u_2 api, PtrFrameLayout layout) {
        ShopListController controller = (ShopListController) this.payload;
        controller.getClass();
        RxRegistry.add(api.w(((PrefectureModel) this.context).getPrefectureCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(new ShopActionTask(controller, layout, 15))
                .subscribe(new UnreadTaskHandler(19), new UnreadTaskHandler(20), new UnreadTaskHandler(21)));
    }

    /**
     * Runs inside the Realm write transaction supplied by the caller; each branch changes a single
     * stored object.
     */
    @Override
    public void execute(Realm realm) {
        switch (this.mode) {
            // Copies the login response onto the first stored UserInfoData, which must already
            // exist because findFirst's result is used directly. The JSON web token is overwritten
            // only when the login carries one, so a response without a token keeps the stored one.
            // Gender comes from the SessionStore payload, not from the login.
            case 0: {
                SessionStore store = (SessionStore) this.payload;
                store.getClass();
                UserInfoData data = (UserInfoData) realm.where(UserInfoData.class).findFirst();
                EcaLoginModel login = (EcaLoginModel) this.context;
                if (login.getJsonWebToken() != null) {
                    data.setJsonWebToken(login.getJsonWebToken());
                }
                data.setSessionId(login.getSessionId());
                data.setLoginId(login.getLoginId());
                data.setCustomerCode(login.getCustomerCode());
                data.setCustomerStatus(login.getCustomerStatus());
                data.setSid(login.getMemberSid());
                data.setMemberStatus(login.getMemberStatus());
                data.setCardType(login.getCardType());
                data.setCardStatus(login.getCardStatus());
                data.setBirthday(login.getBirthday());
                data.setGender(store.gender);
                return;
            }
            case 19: {
                // Creates a new purchase detail object whose id is the payload's integer value,
                // storing the cart line's sequence number as text.
                PurchaseDetailsInfo details = (PurchaseDetailsInfo) realm.createObject(PurchaseDetailsInfo.class);
                details.setDetailsId(((Number) this.payload).intValue());
                CartItemInfo cartItemInfo = (CartItemInfo) this.context;
                details.setDetailsNumber(String.valueOf(cartItemInfo.getSeqNo()));
                details.setItemCode(cartItemInfo.getItemCode());
                details.setItemName(cartItemInfo.getItemName());
                details.setItemMaker(cartItemInfo.getItemMaker());
                details.setItemModel(cartItemInfo.getItemModel());
                details.setItemQuantity(cartItemInfo.getItemQuantity());
                details.setItemPrice(cartItemInfo.getItemPrice());
                details.setEcImageUri(cartItemInfo.getEcImageUri());
                return;
            }
            case 21: {
                CartItemPresenter presenter = (CartItemPresenter) this.payload;
                presenter.getClass();
                // Looks up the cart line by seqNo in the Realm passed as context and stores the
                // presenter's quantity as a string; a line with that seqNo must exist.
                RealmQuery query = ((Realm) this.context).where(CartItemInfo.class);
                query.equalTo("seqNo", presenter.cartItem.getSeqNo());
                ((CartItemInfo) query.findFirst()).setItemQuantity(String.valueOf(presenter.quantity));
                return;
            }
            default: {
                // Points the first CartSessionInfo, which must exist, at the selected shop. Name,
                // code, service hours and brand are copied, the check-in time is set to now, and
                // the acceptance flag comes from the String in context.
                CartSessionInfo cartSession = (CartSessionInfo) realm.where(CartSessionInfo.class).findFirst();
                SmartShoppingShopModel shop = (SmartShoppingShopModel) this.payload;
                cartSession.setStoreName(shop.getShopName());
                cartSession.setStoreCode(shop.getShopCode());
                cartSession.setServiceStartHours(shop.getServiceHourFrom());
                cartSession.setServiceClosedHours(shop.getServiceHourTo());
                cartSession.setLastCheckInTime(Calendar.getInstance().getTime());
                cartSession.setBrandCode(shop.getBrandCode());
                cartSession.setAcceptanceFlag((String) this.context);
                return;
            }
        }
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Clears the loading state only when a listener was given, then notifies the
            // FinishListener in context.
            case 7: {
                LoadingListener listener = (LoadingListener) this.payload;
                if (listener != null) {
                    listener.onLoadingChanged(false);
                }
                UrlUtils.notifyFinished((FinishListener) this.context);
                return;
            }
            // The indicator stops and the busy flag is cleared before loadItems starts the next
            // load.
            case 10: {
                InformationListPresenter presenter = (InformationListPresenter) this.payload;
                presenter.getClass();
                ((PtrFrameLayout) this.context).refreshComplete();
                presenter.setBusy(false);
                presenter.loadItems();
                return;
            }
            // Same order as case 10: the indicator stops and the busy flag clears before the news
            // list is refreshed.
            case 11: {
                InformationNewsController controller = (InformationNewsController) this.payload;
                controller.getClass();
                ((PtrFrameLayout) this.context).refreshComplete();
                controller.setBusy(false);
                controller.refreshNewsList();
                return;
            }
            case 13: {
                PrefectureListFragment fragment = (PrefectureListFragment) this.payload;
                fragment.getClass();
                ((PtrFrameLayout) this.context).refreshComplete();
                fragment.loadPrefectures(-1, 0);
                return;
            }
            // Reached from the doFinally in onRefresh: the indicator stops, then the shop list is
            // redrawn.
            case 15: {
                ShopListController controller = (ShopListController) this.payload;
                controller.getClass();
                ((PtrFrameLayout) this.context).refreshComplete();
                controller.refreshShopList();
                return;
            }
            // Same registration steps as accept case 12, run as an Action with the ShopModel in
            // context.
            case 16: {
                PullRefreshPresenter2 controller = (ShopListController) this.payload;
                controller.getClass();
                Object[] args = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(args);
                AppStateStore session = MembersApplication.instance.userSession;
                ShopModel shop = (ShopModel) this.context;
                session.setMyShopCode(shop.getShopCode());
                MembersApplication.instance.getClass();
                MembersApplication.getSharedObjects().shop = shop;
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_registered, R.string.registered_my_shop);
                ReproFacade.updateUserProfile();
                Handler handler = controller.getHandler();
                // Same message choice as case 12, keyed on mainTab instead of
                // savedTab.
                handler.sendMessage(handler.obtainMessage(MembersApplication.instance.hasThreadPool() ? 2
                        : ShopListController.mainTab != null ? 3 : 1));
                return;
            }
            // Stops the refresh and empties the list; with its adapter removed, the ListView shows
            // the empty text view instead.
            case 28: {
                ListItemClickListener listener = (ListItemClickListener) this.payload;
                listener.getClass();
                ((PtrFrameLayout) this.context).refreshComplete();
                MembersApplication.instance.getClass();
                MembersApplication.getSharedObjects().getClass();
                app.databinding.PtrListBinding binding = listener.adapter;
                binding.listView.setAdapter(null);
                binding.listView.setEmptyView(binding.emptyText);
                return;
            }
            default: {
                ((PtrListScreen) this.payload).getClass();
                // The shared objects are made to exist before the refresh indicator stops.
                MemberHelper.ensureAppInitialized();
                ((PtrFrameLayout) this.context).refreshComplete();
                return;
            }
        }
    }
}
