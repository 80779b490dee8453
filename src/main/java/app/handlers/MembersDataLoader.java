/*
 * Routes member-data loading and result handling through one class; its kind, fixed at
 * construction, picks the branch in each of its four reactive roles. As an ObservableOnSubscribe
 * it forwards repository.G(false) into the emitter through a pair of ResultDispatchers. As a
 * Function it turns an error pair into a resubscribe or an error, or passes an Observable through
 * repository methods. As a FlowableOnSubscribe it starts a batch of repository loads and emits
 * their Disposables. As a Consumer it checks a response model, throws ApiException on a failing
 * code and otherwise writes the model to the shared objects or preferences.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.DeviceRegisterModel;
import com.prirenia.members.models.common.InformationCampaignModel;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.ApaDeviceRegisterModel;
import com.prirenia.members.models.service.ApaUserInfoRegisterModel;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaCategoriesModel;
import com.prirenia.members.models.service.MsaCoinGrantModel;
import com.prirenia.members.models.service.MsaCoinHistoryModel;
import com.prirenia.members.models.service.MsaCoinHoldingModel;
import com.prirenia.members.models.service.MsaInformationCampaignModel;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.SvaPointHoldingModel;
import com.prirenia.members.models.service.SvaSmartShoppingPurchaseModel;
import com.prirenia.members.models.service.SvaSmartShoppingShopModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;

import app.api.OptionalValue;
import format.StringFormat;
import errors.ApiException;
import errors.BusinessException;
import exceptions.ErrorCode;
import app.logging.AppLogger;
import app.fragments.ResultDispatcher;
import app.util.BroadcastHelper;
import app.util.MemberHelper;
import api.calls.ModelMapper;
import api.calls.ResponseHandler;
import api.calls.ResultHandler;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MembersDataLoader
        implements Consumer, FlowableOnSubscribe, Function, ObservableOnSubscribe {

    /**
     * Each interface method switches on this value on its own, so one number can mean unrelated
     * things in different methods. A number not listed in a method's switch runs that method's
     * default branch.
     */
    public final int kind;
    public final u_2 repository;

    public MembersDataLoader(final u_2 main, final int kind) {
        this.kind = kind;
        this.repository = main;
    }

    /**
     * Every branch subscribes the emitter to repository.G(false); the kind only picks the
     * ResultDispatcher numbers for the success and error callbacks. Kinds other than 7, 8, 9, 11
     * and 12 use 15 and 16.
     */
    @Override public void subscribe(final ObservableEmitter emitter) {
        switch (this.kind) {
            case 7:
                this.repository.G(false).subscribe(
                        new ResultDispatcher(emitter, 12),
                        new ResultDispatcher(emitter, 13));

                break;
            case 8:
                this.repository.G(false).subscribe(
                        new ResultDispatcher(emitter, 10),
                        new ResultDispatcher(emitter, 11));

                break;
            case 9:
                this.repository.G(false).subscribe(
                        new ResultDispatcher(emitter, 3),
                        new ResultDispatcher(emitter, 4));

                break;
            case 11:
                this.repository.G(false).subscribe(
                        new ResultDispatcher(emitter, 1),
                        new ResultDispatcher(emitter, 2));

                break;
            case 12:
                this.repository.G(false).subscribe(
                        new ResultDispatcher(emitter, 7),
                        new ResultDispatcher(emitter, 8));

                break;
            default:
                this.repository.G(false).subscribe(
                        new ResultDispatcher(emitter, 15),
                        new ResultDispatcher(emitter, 16));

                break;
        }
    }

    @Override public Object apply(final Object o) {
        switch (this.kind) {
            // Expects a Pair of a Throwable and an Integer attempt count. An ApiException is
            // unwrapped to its originalError before the message is chosen: a BusinessException
            // supplies its own message, and any other error goes through u_2.B.
            case 5:
                final Pair pair = (Pair) o;
                final u_2 main = this.repository;
                final Throwable error = pair.first instanceof
                        ApiException ?
                        ((ApiException) pair.first).originalError :
                        (Throwable) pair.first;

                final String msg = error instanceof
                        BusinessException ?
                        error.getMessage() :
                        u_2.B(error);

                Object[] msgVariable = new Object[] {
                        pair.second
                };

                AppLogger.d(msgVariable);

                // Only an attempt of 1 or lower whose unwrapped error is an ErrorCode becomes a
                // new source. Kind 17 has no case in subscribe(ObservableEmitter), so it runs the
                // default branch with dispatchers 15 and 16. An attempt of 2 with the same error
                // is recorded and emitted as an error instead.
                if ((Integer) pair.second < 2) {
                    if (error instanceof ErrorCode) {
                        return Observable.create(new MembersDataLoader(main, 17));
                    }
                }

                final Throwable origException = pair.first instanceof
                        ApiException ?
                        ((ApiException) pair.first).originalError :
                        (Throwable) pair.first;

                StringFormat.recordError(msg, origException);

                // recordError gets the unwrapped cause, while the error emitted downstream is
                // pair.first with any ApiException wrapper kept.
                return Observable.error((Throwable) pair.first);
            case 14:
                // range(1, 2) emits two items and completes, so the zipped stream completes after
                // the second pairing. At most two items of retrySource reach flatMap, numbered 1
                // and 2 by ResultHandler(19).
                final Observable retrySource = (Observable) o;
                final u_2 retryRepository = this.repository;

                final Observable retryZipped = retrySource.zipWith(
                        Observable.range(1, 2), new ResultHandler(19));

                return retryZipped.flatMap(new ResponseHandler(retryRepository, 16));
            case 16:
                final Observable keySource = (Observable) o;
                final u_2 keyRepository = this.repository;

                return keyRepository.K(keySource, true);
            case 20:
                // Same two-item limit as kind 14, but each paired item goes to ResponseHandler
                // kind 3 instead of 16.
                final Observable refreshSource = (Observable) o;
                final u_2 refreshRepository = this.repository;

                final Observable refreshZipped = refreshSource.zipWith(
                        Observable.range(1, 2), new ResultHandler(19));

                return refreshZipped.flatMap(new ResponseHandler(refreshRepository, 3));
            default:
                final Observable observable = (Observable) o;
                final u_2 defaultRepository = this.repository;

                return defaultRepository.L(observable);
        }
    }

    /**
     * All three branches start the same loads in the same order; they differ only in the
     * ModalCallback and CoinExchangeErrorHandler numbers. Each subscribe returns a Disposable,
     * which is passed downstream through onNext.
     */
    @Override public void subscribe(final FlowableEmitter observer) {
        switch (this.kind) {
            case 2:
                final u_2 repo2 = this.repository;

                try {
                    // Errors that a source emits go to the CoinExchangeErrorHandler given with
                    // that load, which also holds the emitter. The catch only sees exceptions
                    // thrown while a load is being started, and once one is thrown the later loads
                    // in the block are not started.
                    observer.onNext(repo2.G(true).subscribe(
                            new SubscriberCallback(19),
                            new CoinExchangeErrorHandler(observer, 8)));

                    observer.onNext(repo2.q().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 9)));

                    observer.onNext(repo2.p().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 10)));

                    observer.onNext(repo2.o().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 11)));

                    // s() and h() run only when the user session is ready, and v() also needs a
                    // non-empty ssoToken.
                    if (MembersApplication.instance.userSession.isSessionReady()) {
                        observer.onNext(repo2.s().subscribe(
                                new ModelMapper(6),
                                new CoinExchangeErrorHandler(observer, 22)));

                        observer.onNext(repo2.h().subscribe(
                                new ModelMapper(6),
                                new CoinExchangeErrorHandler(observer, 22)));

                        final String token = ((SessionStore) MembersApplication.instance.userSession.store).ssoToken;

                        if (!TextUtils.isEmpty(token)) {
                            observer.onNext(repo2.v(token, true).subscribe(
                                    new ModalCallback(10),
                                    new CoinExchangeErrorHandler(observer, 7)));
                        }
                    }
                }
                catch (final Exception err) {
                    observer.onError(err);
                }
                finally {
                    // The finally sends onComplete on every path, including after onError from the
                    // catch.
                    observer.onComplete();
                }

                break;
            case 3:
                final u_2 repo3 = this.repository;

                try {
                    // Same sequence as kind 2, with error-handler numbers 12 to 18 and
                    // ModalCallback(11).
                    observer.onNext(repo3.G(true).subscribe(
                            new SubscriberCallback(19),
                            new CoinExchangeErrorHandler(observer, 14)));

                    observer.onNext(repo3.q().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 15)));

                    observer.onNext(repo3.p().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 16)));

                    observer.onNext(repo3.o().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 17)));

                    if (MembersApplication.instance.userSession.isSessionReady()) {
                        observer.onNext(repo3.s().subscribe(
                                new ModelMapper(6),
                                new CoinExchangeErrorHandler(observer, 18)));

                        observer.onNext(repo3.h().subscribe(
                                new ModelMapper(6),
                                new CoinExchangeErrorHandler(observer, 12)));

                        final String token = ((SessionStore) MembersApplication.instance.userSession.store).ssoToken;

                        if (!TextUtils.isEmpty(token)) {
                            observer.onNext(repo3.v(token, true).subscribe(
                                    new ModalCallback(11),
                                    new CoinExchangeErrorHandler(observer, 13)));
                        }
                    }
                }
                catch (final Exception err) {
                    observer.onError(err);
                }
                finally {
                    observer.onComplete();
                }

                break;
            default:
                final u_2 repoDefault = this.repository;

                try {
                    // Used for every kind other than 2 and 3, with error-handler numbers 2 to 6,
                    // 19 and 20 and ModalCallback(12).
                    observer.onNext(repoDefault.G(true).subscribe(
                            new SubscriberCallback(19),
                            new CoinExchangeErrorHandler(observer, 2)));

                    observer.onNext(repoDefault.q().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 3)));

                    observer.onNext(repoDefault.p().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 4)));

                    observer.onNext(repoDefault.o().subscribe(
                            new ModelMapper(6),
                            new CoinExchangeErrorHandler(observer, 5)));

                    if (MembersApplication.instance.userSession.isSessionReady()) {
                        observer.onNext(repoDefault.s().subscribe(
                                new ModelMapper(6),
                                new CoinExchangeErrorHandler(observer, 6)));

                        observer.onNext(repoDefault.h().subscribe(
                                new ModelMapper(6),
                                new CoinExchangeErrorHandler(observer, 19)));

                        final String token = ((SessionStore) MembersApplication.instance.userSession.store).ssoToken;

                        if (!TextUtils.isEmpty(token)) {
                            observer.onNext(repoDefault.v(token, true).subscribe(
                                    new ModalCallback(12),
                                    new CoinExchangeErrorHandler(observer, 20)));
                        }
                    }
                }
                catch (final Exception err) {
                    observer.onError(err);
                }
                finally {
                    observer.onComplete();
                }

                break;
        }
    }

    /**
     * Each branch casts o to the model its kind expects; a mismatched input fails with
     * ClassCastException, which the catch rethrows like any other Throwable. Failing result codes
     * become an ApiException whose first argument comes from u_2.C applied to the code.
     */
    @Override public void accept(final Object o) {
        try {
            switch (this.kind) {
                case 0:
                    // Kinds 0 and 1 both pass the OptionalValue's String to repository.i and
                    // differ only in the error callback, SubscriberCallback(20) versus 21. The
                    // Disposable from that subscribe is not kept.
                    final OptionalValue first = (OptionalValue) o;
                    final String data = (String) first.value;

                    this.repository.i(data)
                            .subscribe(
                                    new SubscriberCallback(19),
                                    new SubscriberCallback(20));

                    break;
                case 1:
                    final OptionalValue second = (OptionalValue) o;
                    final String secondData = (String) second.value;

                    this.repository.i(secondData)
                            .subscribe(
                                    new SubscriberCallback(19),
                                    new SubscriberCallback(21));

                    break;
                case 6:
                    final MsaCategoriesModel categories = (MsaCategoriesModel) o;

                    // A result code of 1 is success here and for the other Msa models below. Any
                    // other code throws before the shared objects are touched, so a failed
                    // response never replaces stored data.
                    if (categories.getResultCode() != 1) {
                        throw new ApiException(u_2.C(categories.getMsaErrorModel().getErrorCode()), 4, 19);
                    }

                    MembersApplication.getSharedObjects().categories = categories;

                    break;
                case 10:
                    final SvaPointHoldingModel pointHolding = (SvaPointHoldingModel) o;

                    // Sva responses use the string code "20000" for success. TextUtils.equals is
                    // used, so a null code counts as a failure rather than throwing.
                    if (!TextUtils.equals(pointHolding.getCode(), "20000")) {
                        throw new ApiException(u_2.C(pointHolding.getCode()), 2, 10);
                    }

                    // A missing point model, or a store-limited point value above
                    // Integer.MAX_VALUE, is rejected with the same exception as a bad code. As a
                    // result, a stored holding always has a point model.
                    if (pointHolding.getPointModel() == null
                            || pointHolding.getPointModel().getStoreLimitedPoint() > Integer.MAX_VALUE) {
                        throw new ApiException(u_2.C(pointHolding.getCode()), 2, 10);
                    }

                    MembersApplication.getSharedObjects().svaPointHolding = pointHolding;

                    // The broadcast goes out only after the new holding is stored in the shared
                    // objects.
                    BroadcastHelper.sendDataChanged(6);

                    break;
                case 13:
                    final SvaSmartShoppingPurchaseModel purchaseTotal = (SvaSmartShoppingPurchaseModel) o;

                    // "20104" is accepted alongside "20000"; any other code throws.
                    if (!TextUtils.equals(purchaseTotal.getCode(), "20000")
                            && !TextUtils.equals(purchaseTotal.getCode(), "20104")) {
                        throw new ApiException(u_2.C(purchaseTotal.getCode()), 2, 11);
                    }

                    // the purchase model is read but not stored
                    MembersApplication.getSharedObjects();

                    purchaseTotal.getPurchaseModel();

                    break;
                case 15:
                    final MsaCoinGrantModel coinGrant = (MsaCoinGrantModel) o;

                    // On success, the current time as Joda's ISO-8601 text is saved under
                    // CoinGrantDate, then the granted coin under CoinGrantValue, in two separate
                    // writes. On failure, an error code of "1" passes without an exception or any
                    // write, while other codes throw.
                    if (coinGrant.getResultCode() == 1) {
                        final AppStateStore preferences = MembersApplication.instance.preferences;
                        final AppStatusStore statusStore = (AppStatusStore) preferences.store;
                        final String grantDate = DateTime.now().toString();

                        statusStore.prefs.edit().putString("CoinGrantDate", grantDate).apply();

                        final String coin = coinGrant.getCoinGrantModel().getGrantCoin();

                        StringFormat.putString(((AppStatusStore) preferences.store).prefs, "CoinGrantValue", coin);
                    } else {
                        final String errorCode = coinGrant.getMsaErrorModel().getErrorCode();

                        if (!"1".equals(errorCode)) {
                            throw new ApiException(u_2.C(errorCode), 4, 28);
                        }
                    }

                    break;
                case 18:
                    final MsaResponseModel response = (MsaResponseModel) o;

                    // Only the result code is checked; nothing is stored.
                    if (response.getResultCode() != 1) {
                        throw new ApiException(u_2.C(response.getMsaErrorModel().getErrorCode()), 4, 24);
                    }

                    break;
                case 19:
                    final SvaSmartShoppingShopModel shop = (SvaSmartShoppingShopModel) o;

                    // Only the nested shop model is kept, not the whole response.
                    if (!TextUtils.equals(shop.getCode(), "20000")) {
                        throw new ApiException(u_2.C(shop.getCode()), 2, 11);
                    }

                    MembersApplication.getSharedObjects().smartShoppingShop = shop.getShopModel();

                    break;
                case 21:
                    final ApaUserInfoRegisterModel userRegister = (ApaUserInfoRegisterModel) o;

                    Object[] userLogArgs = new Object[0];

                    AppLogger.d(userLogArgs);

                    // A failing code is handed to u_2.N here, not turned into an ApiException in
                    // this method as in the default branch.
                    if (!TextUtils.equals(userRegister.getCode(), "20000")) {
                        u_2.N(userRegister.getCode());

                        // N() is expected to throw
                        throw null;
                    }

                    break;
                case 22:
                    final OptionalValue shopResult = (OptionalValue) o;

                    // There is no result check: the OptionalValue's value is cast to ShopModel and
                    // stored as it is.
                    MembersApplication.getSharedObjects().shop = (ShopModel) shopResult.value;

                    break;
                case 23:
                    final MsaCoinHoldingModel coinHolding = (MsaCoinHoldingModel) o;

                    // Stored, then broadcast with 3, in the same order as kind 10.
                    if (coinHolding.getResultCode() != 1) {
                        throw new ApiException(u_2.C(coinHolding.getMsaErrorModel().getErrorCode()), 4, 27);
                    }

                    MembersApplication.getSharedObjects().coinHolding = coinHolding;

                    BroadcastHelper.sendDataChanged(3);

                    break;
                case 24:
                    final MsaCoinHistoryModel coinHistory = (MsaCoinHistoryModel) o;

                    // Only validated; the history model is not stored.
                    if (coinHistory.getResultCode() != 1) {
                        throw new ApiException(u_2.C(coinHistory.getMsaErrorModel().getErrorCode()), 4, 29);
                    }

                    break;
                case 25:
                    final MsaAppSettingsModel appSettings = (MsaAppSettingsModel) o;

                    // The app settings get no result-code check before they are stored and
                    // broadcast with 1.
                    MembersApplication.getSharedObjects().appSettings = appSettings;

                    BroadcastHelper.sendDataChanged(1);

                    break;
                case 26:
                    final MsaInformationCampaignModel campaign = (MsaInformationCampaignModel) o;

                    if (campaign.getResultCode() != 1) {
                        throw new ApiException(u_2.C(campaign.getMsaErrorModel().getErrorCode()), 4, 20);
                    }

                    // The campaign list is read back through MemberHelper after storing. Visited
                    // ids are pruned only when that list is non-null and non-empty, so an empty
                    // campaign response leaves the visited list as it was.
                    MembersApplication.getSharedObjects().informationCampaign = campaign;

                    final List campaignList = MemberHelper.getCampaignList();

                    if (campaignList != null && campaignList.size() > 0) {
                        final AppStateStore visitedStore = MembersApplication.instance.preferences;
                        final List campaignVisitedList = visitedStore.getCampaignVisitedList();

                        if (!visitedStore.getCampaignVisitedList().isEmpty()) {
                            // Ids are collected in a first pass and removed in a second, so no
                            // list is changed while it is being iterated. Example: visited [A, B,
                            // C] against campaign numbers [B] gives notInAPIcampaignIds [A, C].
                            final ArrayList notInAPIcampaignIds = new ArrayList();

                            for (final String visitedId : (List<String>) campaignVisitedList) {
                                boolean inCampaignList = false;

                                for (final InformationCampaignModel informationCampaign : (List<InformationCampaignModel>) campaignList) {
                                    if (informationCampaign.getCampaignNo().equals(visitedId)) {
                                        inCampaignList = true;

                                        break;
                                    }
                                }

                                if (!inCampaignList) {
                                    notInAPIcampaignIds.add(visitedId);
                                }
                            }

                            for (final String notInAPIcampaignId : (ArrayList<String>) notInAPIcampaignIds) {
                                // Each id is checked and removed against a list read again from
                                // visitedStore, not against campaignVisitedList, and the result is
                                // saved right away. A non-empty list is written as JSON under
                                // CampaignVisitedList, and an empty one removes that key. The
                                // continue only skips the key removal; the loop moves on to the
                                // next id either way.
                                final boolean contains = visitedStore.getCampaignVisitedList().contains(notInAPIcampaignId);

                                if (contains) {
                                    final List visitedList = visitedStore.getCampaignVisitedList();

                                    visitedList.remove(notInAPIcampaignId);

                                    final AppStatusStore statusStore = (AppStatusStore) visitedStore.store;
                                    final SharedPreferences sharedPreferences = statusStore.prefs;

                                    if (!visitedList.isEmpty()) {
                                        final String json = statusStore.gson.toJson(visitedList);

                                        // An empty JSON string is not written, so the earlier
                                        // saved value stays.
                                        if (!TextUtils.isEmpty(json)) {
                                            StringFormat.putString(sharedPreferences, "CampaignVisitedList", json);
                                        }

                                        continue;
                                    }

                                    sharedPreferences.edit().remove("CampaignVisitedList").apply();
                                }
                            }
                        }
                    }

                    break;
                case 27:
                    // On success the device id is saved only when the response carries a
                    // DeviceRegisterModel; if that model is missing, the stored id is left
                    // unchanged.
                    final ApaDeviceRegisterModel registerResult = (ApaDeviceRegisterModel) o;

                    if (!TextUtils.equals(
                            registerResult.getCode(),
                            "20000")) {

                        u_2.N(
                                registerResult.getCode());

                        // N() is expected to throw
                        throw null;
                    }

                    final AppStateStore session = MembersApplication.instance.userSession;
                    final DeviceRegisterModel device = registerResult.getDeviceRegisterModel();

                    if (device != null) {
                        ((SessionStore) session.store).setDeviceId(device.getId());
                    }

                    break;
                default:
                    // Handles every kind not listed above and casts the input to
                    // ApaDeviceRegisterModel. A failing code throws ApiException with 3 and 12
                    // here, rather than going through u_2.N as kind 27 does.
                    final ApaDeviceRegisterModel deviceResult = (ApaDeviceRegisterModel) o;

                    Object[] logArgs = new Object[0];

                    AppLogger.d(logArgs);

                    if (!TextUtils.equals(
                            deviceResult.getCode(),
                            "20000")) {

                        throw new ApiException(u_2.C(deviceResult.getCode()), 3, 12);
                    }

                    final AppStateStore defaultSession = MembersApplication.instance.userSession;
                    final DeviceRegisterModel defaultDevice = deviceResult.getDeviceRegisterModel();

                    if (defaultDevice != null) {
                        ((SessionStore) defaultSession.store).setDeviceId(defaultDevice.getId());
                    }

                    break;
            }
        } catch (final Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only ends the branch for the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the handlers without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and cannot itself fail.
        throw (T) thrown;
    }
}
