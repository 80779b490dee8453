/*
 * Checks and caches service responses and decides how failed requests are retried. As a Consumer
 * in doOnNext it throws ApiException for a bad result code, otherwise stores the model in the
 * shared objects and prunes saved visited or used entries that the new lists no longer contain. As
 * a Function it maps each error and attempt number to a retry step on u_2, a MembersDataLoader
 * refresh, or a terminal error.
 */
package api.calls;

import app.handlers.UcsCredential;

import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.models.service.EcaTokenModel;
import com.prirenia.members.models.service.MsaCouponSearchModel;
import com.prirenia.members.models.service.MsaGetUnreadModel;
import com.prirenia.members.models.service.MsaInformationCampaignDetailsModel;
import com.prirenia.members.models.service.MsaInformationInfoModel;
import com.prirenia.members.models.service.MsaInformationNewModel;
import com.prirenia.members.models.service.MsaInformationNewOrInfoSearchModel;
import com.prirenia.members.models.service.MsaOnetimeTokenModel;
import com.prirenia.members.models.service.MsaPrefectureModel;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.MsaServiceContentsModel;
import com.prirenia.members.models.service.MsaShopSearchModel;
import com.prirenia.members.models.service.MsaTopContentsModel;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.UserDataUpdater;

import io.realm.Realm;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import errors.ApiException;
import errors.BusinessException;
import errors.EcaErrorCode;
import errors.ErrorInfo;

import app.util.BroadcastHelper;
import app.util.MemberHelper;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import app.handlers.MembersDataLoader;

import format.StringFormat;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Adapter whose behaviour is picked by kind: as a Function it builds retry decisions for retryWhen
 * chains, and as a Consumer it checks and caches one response model type. Each kind expects one
 * specific input type, and a wrong type fails with ClassCastException.
 */
public final class ResponseHandler implements Consumer, Function {
    public final int kind;
    public final u_2 service;

    public ResponseHandler(u_2 service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            // Zipping with range(1, 2) pairs each error with its attempt number and lets only two
            // errors through; once the range is used up the zip completes, which ends the
            // retryWhen retries.
            case 2: {
                Observable observable = (Observable) object;
                u_2 service = this.service;
                return observable.zipWith(Observable.range(1, 2), new ResultHandler(19))
                        .flatMap(new MembersDataLoader(service, 5));
            }
            case 3: {
                Pair pair = (Pair) object;
                u_2 service = this.service;
                UcsCredential.logDebug(pair.second);
                // The pair holds the error and its attempt number: attempt 1 may still retry,
                // attempt 2 may not.
                boolean canRetry = ((Integer) pair.second).intValue() < 2;
                UcsCredential.logDebug();
                ErrorInfo errorInfo = new ErrorInfo();
                Object first = pair.first;
                Throwable error;
                // ApiException wraps the real error, so its originalError is classified instead of
                // the wrapper.
                if (first instanceof ApiException) {
                    error = ((ApiException) first).originalError;
                } else {
                    error = (Throwable) first;
                }
                String code;
                int statusCode;
                // A BusinessException carries its code as the message and counts as status 200;
                // errorInfo stays the fresh empty one here.
                if (error instanceof BusinessException) {
                    code = error.getMessage();
                    statusCode = 200;
                } else {
                    boolean isHttpError = error instanceof HttpException;
                    code = "UnknownError";
                    String message = "UnknownErrorMessage";
                    if (isHttpError) {
                        HttpException httpException = (HttpException) error;
                        // The error body's JSON gives code and message; if reading or parsing
                        // fails the defaults stay, and a body with a code but no message keeps the
                        // parsed code and the default message.
                        try {
                            String body = httpException.response().errorBody().string();
                            JSONObject json = new JSONObject(body);
                            code = json.getString("code");
                            message = json.getString("message");
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Unreachable hosts get a fixed code whatever was found above.
                    if (error instanceof UnknownHostException) {
                        code = "E05\u201300103";
                    }
                    errorInfo = new ErrorInfo();
                    errorInfo.code = code;
                    errorInfo.message = message;
                    // Non-HTTP errors get -1, so they never match the 400 or 401 checks below and
                    // only the code string can route them.
                    statusCode = isHttpError ? ((HttpException) error).response().code() : -1;
                }
                ErrorEmitter source;
                // Token or session refresh is tried only when an attempt is left and the user
                // session is ready; otherwise the error is recorded and emitted.
                if (canRetry && MembersApplication.instance.userSession.isSessionReady()) {
                    if (statusCode == 401 || TextUtils.equals(code, "40101")) {
                        UcsCredential.logDebug(statusCode, code);
                        return Observable.create(new MembersDataLoader(service, 11));
                    }
                    // This check must stay before the broader 400 one: a 400 with code 40010 fails
                    // at once with errorInfo instead of refreshing. Status 400 only comes from an
                    // HttpException, so errorInfo here always holds the parsed or default code and
                    // message.
                    if (statusCode == 400 && TextUtils.equals(code, "40010")) {
                        return Observable.error(errorInfo);
                    }
                    // Any other 400, or code 40009 with any status, such as a BusinessException
                    // whose message is 40009, goes to MembersDataLoader kind 12.
                    if (statusCode == 400 || TextUtils.equals(code, "40009")) {
                        UcsCredential.logDebug(statusCode, code);
                        return Observable.create(new MembersDataLoader(service, 12));
                    }
                    // Remaining errors are recorded; ErrorEmitter kind 3 is used while retries
                    // remain and kind 2 once they are exhausted.
                    Object cause = pair.first;
                    StringFormat.recordError(code, cause instanceof ApiException ? ((ApiException) cause).originalError : (Throwable) cause);
                    source = new ErrorEmitter(pair, 3);
                } else {
                    Object cause = pair.first;
                    StringFormat.recordError(code, cause instanceof ApiException ? ((ApiException) cause).originalError : (Throwable) cause);
                    source = new ErrorEmitter(pair, 2);
                }
                return Observable.create(source);
            }
            case 8: {
                Pair pair = (Pair) object;
                u_2 service = this.service;
                UcsCredential.logDebug(pair.second);
                // Kind 8 and the default differ only in the two flags passed to J; both allow a
                // retry below attempt 2.
                return service.J(pair, false, true, ((Integer) pair.second).intValue() < 2);
            }
            // Reached by every kind other than 2, 3 and 8.
            default: {
                Pair pair = (Pair) object;
                u_2 service = this.service;
                UcsCredential.logDebug(pair.second);
                return service.J(pair, true, false, ((Integer) pair.second).intValue() < 2);
            }
        }
    }

    @Override
    public void accept(Object object) {
        // Any throwable from a case, including ApiException, is rethrown unchanged through
        // sneakyThrow, so doOnNext turns it into an onError.
        try {
            switch (kind) {
                case 0: {
                    MsaInformationNewModel model = (MsaInformationNewModel) object;
                    // A result code other than 1 fails with an ApiException built from the model's
                    // error code via u_2.C and the two ints shown; nothing is cached then.
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 21);
                    }
                    // The model is stored before the news list is read and before pruning starts.
                    MembersApplication.getSharedObjects().informationNew = model;
                    List newsList = MemberHelper.getNewInformationList();
                    if (newsList != null && newsList.size() > 0) {
                        AppStateStore appStatus = MembersApplication.instance.preferences;
                        List visitedList = appStatus.getNewNewsVisitedList();
                        // Removes visited news numbers that the new list lacks, e.g. visited [A,
                        // B] with current news [B, C] gives stale [A] and visited [B]. An empty or
                        // null news list skips pruning, so no visited entry is dropped then.
                        if (!appStatus.getNewNewsVisitedList().isEmpty()) {
                            // Visited news numbers that no longer appear in the current news list
                            ArrayList staleList = new ArrayList<>();
                            visited:
                            for (String newsNo : (List<String>) visitedList) {
                                for (InformationNewModel news : (List<InformationNewModel>) newsList) {
                                    if (news.getNewsNo().equals(newsNo)) {
                                        continue visited;
                                    }
                                }
                                staleList.add(newsNo);
                            }
                            // The stored list is read again, edited and saved for each stale
                            // number, so each removal is persisted before the next.
                            for (String newsNo : (ArrayList<String>) staleList) {
                                if (appStatus.getNewNewsVisitedList().contains(newsNo)) {
                                    List currentList = appStatus.getNewNewsVisitedList();
                                    currentList.remove(newsNo);
                                    appStatus.setNewNewsVisitedList(currentList);
                                }
                            }
                        }
                    }
                    AppStatusStore store = (AppStatusStore) MembersApplication.instance.preferences.store;
                    // The popup visited date is refreshed on every accepted kind 0 response, even
                    // when pruning was skipped.
                    String now = DateTime.now().toString();
                    StringFormat.putString(store.prefs, "NewsPopupVisitedDate", now);
                    return;
                }
                case 1: {
                    EcaTokenModel model = (EcaTokenModel) object;
                    // ECA results use the string "1" for success, unlike the integer result codes
                    // of the MSA models.
                    if (!TextUtils.equals(model.getResultCode(), "1")) {
                        throw new ApiException(new EcaErrorCode(model.getErrorModel().getErrorCode()), 1, 2);
                    }
                    AppStateStore userSession = MembersApplication.instance.userSession;
                    String ssoToken = model.getSsoToken();
                    ((SessionStore) userSession.store).ssoToken = ssoToken;
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(new UserDataUpdater(ssoToken, 1));
                    }
                    return;
                }
                case 4: {
                    // No result code check here: any version model is cached and the change
                    // broadcast with 0. LoginSource needs this cached version before it logs in.
                    MsaVersionModel model = (MsaVersionModel) object;
                    MembersApplication.getSharedObjects().version = model;
                    BroadcastHelper.sendDataChanged(0);
                    return;
                }
                case 5: {
                    // Kinds 5, 9, 13, 15, 17 and 18 only validate the result code and cache
                    // nothing.
                    MsaInformationCampaignDetailsModel model = (MsaInformationCampaignDetailsModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 33);
                    }
                    return;
                }
                case 6: {
                    MsaShopSearchModel model = (MsaShopSearchModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 26);
                    }
                    // Kind 15 runs the same check with the same ints but leaves shopSearch
                    // unchanged.
                    MembersApplication.getSharedObjects().shopSearch = model;
                    return;
                }
                case 7: {
                    MsaPrefectureModel model = (MsaPrefectureModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 25);
                    }
                    MembersApplication.getSharedObjects().prefecture = model;
                    return;
                }
                case 9: {
                    MsaGetUnreadModel model = (MsaGetUnreadModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 35);
                    }
                    return;
                }
                case 10: {
                    // Kind 10 caches the service contents without checking any result code.
                    MsaServiceContentsModel model = (MsaServiceContentsModel) object;
                    MembersApplication.getSharedObjects().serviceContents = model;
                    return;
                }
                case 11: {
                    MsaInformationInfoModel model = (MsaInformationInfoModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 22);
                    }
                    MembersApplication.getSharedObjects().informationInfo = model;
                    List infoList = MemberHelper.getInformationInfoList();
                    if (infoList != null && infoList.size() > 0) {
                        AppStateStore appStatus = MembersApplication.instance.preferences;
                        List visitedList = appStatus.getInfoVisitedList();
                        // Same pruning as kind 0, for visited info numbers against the new info
                        // list.
                        if (!appStatus.getInfoVisitedList().isEmpty()) {
                            // Visited info numbers that no longer appear in the current info list
                            ArrayList staleList = new ArrayList<>();
                            visited:
                            for (String infoNo : (List<String>) visitedList) {
                                for (InformationInfoModel info : (List<InformationInfoModel>) infoList) {
                                    if (info.getInfoNo().equals(infoNo)) {
                                        continue visited;
                                    }
                                }
                                staleList.add(infoNo);
                            }
                            for (String infoNo : (ArrayList<String>) staleList) {
                                if (appStatus.getInfoVisitedList().contains(infoNo)) {
                                    List currentList = appStatus.getInfoVisitedList();
                                    currentList.remove(infoNo);
                                    appStatus.setInfoVisitedList(currentList);
                                }
                            }
                        }
                    }
                    return;
                }
                case 12: {
                    MsaCouponSearchModel model = (MsaCouponSearchModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 23);
                    }
                    MembersApplication.getSharedObjects().couponSearch = model;
                    List couponList = MemberHelper.getCouponList();
                    if (couponList != null && couponList.size() > 0) {
                        AppStateStore appStatus = MembersApplication.instance.preferences;
                        HashMap usedData = appStatus.getCouponUsedData();
                        // Used-coupon data is a map keyed by coupon number; keys missing from the
                        // new coupon list are removed one at a time, e.g. used {X, Y} with coupons
                        // [Y] drops X.
                        if (!appStatus.getCouponUsedData().isEmpty()) {
                            // Used coupon numbers that no longer appear in the current coupon list
                            ArrayList staleList = new ArrayList<>();
                            used:
                            for (String couponNo : (Set<String>) usedData.keySet()) {
                                for (CouponModel coupon : (List<CouponModel>) couponList) {
                                    if (coupon.getCouponNo().equals(couponNo)) {
                                        continue used;
                                    }
                                }
                                staleList.add(couponNo);
                            }
                            for (String couponNo : (ArrayList<String>) staleList) {
                                if (appStatus.getCouponUsedData().containsKey(couponNo)) {
                                    HashMap currentData = appStatus.getCouponUsedData();
                                    currentData.remove(couponNo);
                                    appStatus.setCouponUsedData(currentData);
                                }
                            }
                        }
                    }
                    // Broadcast 2 is sent for every accepted coupon search, whether or not
                    // anything was pruned.
                    BroadcastHelper.sendDataChanged(2);
                    return;
                }
                case 13: {
                    MsaInformationNewOrInfoSearchModel model = (MsaInformationNewOrInfoSearchModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 32);
                    }
                    return;
                }
                case 14: {
                    MsaTopContentsModel model = (MsaTopContentsModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 19);
                    }
                    // Top contents are cached through a setter rather than a field assignment.
                    MembersApplication.getSharedObjects().setTopContents(model);
                    return;
                }
                case 15: {
                    MsaShopSearchModel model = (MsaShopSearchModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 26);
                    }
                    return;
                }
                case 17: {
                    MsaResponseModel model = (MsaResponseModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 34);
                    }
                    return;
                }
                case 18: {
                    MsaCouponSearchModel model = (MsaCouponSearchModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 23);
                    }
                    return;
                }
                default: {
                    // Reached by kinds 2, 3, 8, 16 and any value above 18 or below 0; each must
                    // receive an MsaOnetimeTokenModel.
                    MsaOnetimeTokenModel model = (MsaOnetimeTokenModel) object;
                    if (model.getResultCode() != 1) {
                        throw new ApiException(u_2.C(model.getMsaErrorModel().getErrorCode()), 4, 18);
                    }
                    MembersApplication.getSharedObjects().onetimeToken = model;
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
