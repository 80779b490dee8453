package androidx.appcompat.widget;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IApaApi;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.api.IMsaApi;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.ApaResponseModel;
import com.prirenia.members.models.service.ApaUserInfoRegisterModel;
import com.prirenia.members.sharedobjects.SessionStore;

import java.net.UnknownHostException;
import java.util.List;

import api.calls.ApiFetchTask;
import api.calls.CheckInTask;
import api.calls.LoginSource;
import api.calls.ModelMapper;
import api.calls.PointHoldingTask;
import api.calls.ResponseHandler;
import api.calls.ResultHandler;
import api.calls.ShopSearchCall;
import app.auth.AuthResult;
import app.api.OptionalValue;
import app.api.ServiceResultHandler;
import app.handlers.MemberInfoLoader;
import app.handlers.MembersDataLoader;
import app.util.RomUtils;
import device.DeviceInfo;
import errors.ApiException;
import errors.BusinessException;
import exceptions.ErrorCode;
import io.reactivex.Observable;
import okio.BufferedSource;
import org.json.JSONObject;
import retrofit2.HttpException;
import smsauth.ServiceCallback;

/**
 * The app's API service locator, filled by ApiClientProvider.getApis(): a IMsaApi, b IEcaApi,
 * c ISvaApi, d IApaApi (JSON), e IAppStatusApi, f IApaApi (XML). Each wrapper method defers one
 * request, checks and caches its answer, retries it as the API needs and maps it to what its
 * callers' handlers take. The same class serves as the error-information holder of ErrorHandler
 * (a message, b API type, c API id, d error kind, e detail code, f detail label; d() builds the
 * text), so its fields are untyped.
 */
public final class u_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /** The session id the MSA calls send: the session id or the JSON web token, as the version settings choose. */
    public static String A() {
        return MembersApplication.instance.userSession.getSessionToken();
    }

    /** Like A(), but null while no member is signed in. */
    public static String F() {
        return signedIn() ? A() : null;
    }

    /** The code of a failed call: the "code" of an HTTP error body (its status when unreadable). */
    public static String B(Throwable error) {
        if (error instanceof HttpException) {
            try {
                // The body is read from a copy of its buffer, so the error handlers can read it again.
                BufferedSource source = ((HttpException) error).response().errorBody().source();
                source.request(Long.MAX_VALUE);
                return new JSONObject(source.buffer().clone().readUtf8()).getString("code");
            } catch (Exception e) {
                return String.valueOf(((HttpException) error).code());
            }
        }
        if (error instanceof UnknownHostException) {
            return "E05\u201300103";
        }
        return "UnknownError";
    }

    /** The error for a server's error code: ErrorCode for an expired session (retried after a new login), else BusinessException. */
    public static Exception C(String code) {
        return TextUtils.equals(code, ApaResponseModel.SESSION_ERROR) ? new ErrorCode(code) : new BusinessException(code);
    }

    /** Throws a server's error code as a BusinessException; the subscriber wraps it in its ApiException. */
    public static void N(String code) {
        throw u_2.<RuntimeException>sneakyThrow(new BusinessException(code));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static boolean signedIn() {
        SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
        return store.customerCode != null && !TextUtils.isEmpty(store.loginId) && !TextUtils.isEmpty(store.password);
    }

    /** The error text: message, detail label and the error number b-c-d(-e). */
    public String d() {
        StringBuilder number = new StringBuilder().append(b).append('-').append(c).append('-').append(d);
        if (e != null && !"".equals(e)) {
            number.append('-').append(e);
        }
        return (a == null ? "" : a) + "\n" + (f == null ? "" : f) + number;
    }

    // ---- retries ----

    /** MSA retry: on an expired session (ErrorCode) a new login, once. */
    public Observable L(Observable errors) {
        return errors.zipWith(Observable.range(1, 2), new ResultHandler(19)).flatMap(new MembersDataLoader(this, 5));
    }

    /** Retry with back-off on busy answers (or on "999" when forced), at most twice. */
    public Observable K(Observable errors, boolean force) {
        return errors.zipWith(Observable.range(1, 3), new ResultHandler(19)).flatMap(new MemberInfoLoader(this, force, 3));
    }

    /**
     * SVA/APA retry decision for one failed attempt: a new login on 401 or code 40101 when
     * sessionRetry, on 400 or code 40009 (not 40010) when requestRetry, else the error.
     */
    public Observable J(Pair pair, boolean sessionRetry, boolean requestRetry, boolean canRetry) {
        Throwable error = pair.first instanceof ApiException ? ((Throwable) pair.first).getCause() : (Throwable) pair.first;
        String code;
        int status;
        if (error instanceof BusinessException) {
            code = error.getMessage();
            status = 200;
        } else {
            code = B(error);
            status = error instanceof HttpException ? ((HttpException) error).code() : -1;
        }
        if (canRetry && MembersApplication.instance.userSession.isSessionReady()) {
            if (sessionRetry && (status == 401 || TextUtils.equals(code, ApaResponseModel.SESSION_ERROR))) {
                return Observable.create(new MembersDataLoader(this, 11));
            }
            if (requestRetry && (status == 400 || TextUtils.equals(code, "40009")) && !TextUtils.equals(code, "40010")) {
                return Observable.create(new MembersDataLoader(this, 12));
            }
        }
        return Observable.error((Throwable) pair.first);
    }

    // ---- session ----

    /** A new login with the stored credentials (Boolean: signed in); false at once for a guest. */
    public Observable G(boolean force) {
        return Observable.defer(() -> {
            if (!signedIn()) {
                return Observable.just(Boolean.FALSE);
            }
            SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
            return Observable.create(new LoginSource(this, store.loginId, store.password, "1", force, null));
        });
    }

    public Observable load(boolean force) {
        return G(force);
    }

    public Observable refreshMemberStatus(boolean force) {
        return G(force);
    }

    /**
     * The day's coin grant (grant timing "1") with a one-time token, as the member-info load asks
     * for it (Boolean: granted; the grant date and coins are stored for the home's popup).
     */
    public Observable i(String onetimeToken) {
        return Observable.defer(() -> ((IMsaApi) a).fetchCoinGrant(A(), "1", onetimeToken))
                .doOnNext(new MembersDataLoader(this, 15)).map(new ServiceResultHandler(22));
    }

    /** Registers this device (OptionalValue of DeviceRegisterModel; its id is stored). */
    public Observable request() {
        return Observable.defer(this::deviceRegister).doOnNext(new MembersDataLoader(this, 27)).map(new ResultHandler(12));
    }

    public Observable fetchStores() {
        return request();
    }

    /** Registers this device again after a logout (Boolean). */
    public Observable logout() {
        return Observable.defer(this::deviceRegister).doOnNext(new MembersDataLoader(this, 28)).map(new ResultHandler(10));
    }

    private Observable deviceRegister() {
        Pair sign = RomUtils.createTimestampAndSign();
        SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
        JsonObject body = RomUtils.buildTokenJson(String.valueOf(store.clientId), MembersApplication.instance.preferences.getDeviceToken());
        return ((IApaApi) d).fetchDeviceRegister("application/json", (Integer) sign.first, (String) sign.second, body);
    }

    // ---- MSA ----

    /** Coupons (OptionalValue of the coupon list). */
    public Observable k() {
        return Observable.defer(new ApiFetchTask(this, 4));
    }

    public Observable getCouponList() {
        return k();
    }

    /** Held coins (OptionalValue of CoinModel). */
    public Observable h() {
        return Observable.defer(new ApiFetchTask(this, 1)).doOnNext(new MembersDataLoader(this, 23)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(4));
    }

    /** Coin history (OptionalValue of the history list). */
    public Observable j() {
        return Observable.defer(new ApiFetchTask(this, 3)).doOnNext(new MembersDataLoader(this, 24)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(5));
    }

    /** Unread news and notices (MsaGetUnreadModel). */
    public Observable n() {
        return Observable.defer(() -> ((IMsaApi) a).fetchGetUnread(A())).doOnNext(new ResponseHandler(this, 9)).retryWhen(new MembersDataLoader(this, 29));
    }

    public Observable fetchUnreadCount() {
        return n();
    }

    /** Campaigns (OptionalValue of the campaign list). */
    public Observable o() {
        return Observable.defer(new ApiFetchTask(this, 2)).doOnNext(new MembersDataLoader(this, 26)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(16));
    }

    public Observable getCampaignList() {
        return o();
    }

    /** Notices (OptionalValue of the info list). */
    public Observable p() {
        return Observable.defer(new ApiFetchTask(this, 6)).doOnNext(new ResponseHandler(this, 11)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(0));
    }

    /** News (OptionalValue of the news list). */
    public Observable q() {
        return Observable.defer(new ApiFetchTask(this, 5)).doOnNext(new ResponseHandler(this, 0)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(15));
    }

    /** Categories of the top contents (OptionalValue of the category list). */
    public Observable g() {
        return Observable.defer(new ApiFetchTask(this, 0)).doOnNext(new MembersDataLoader(this, 6)).retryWhen(new MembersDataLoader(this, 29)).map(new ServiceResultHandler(15));
    }

    /** Top contents (OptionalValue of the contents list). */
    public Observable y() {
        return Observable.defer(new ApiFetchTask(this, 7)).doOnNext(new ResponseHandler(this, 14)).retryWhen(new MembersDataLoader(this, 29)).map(new ModelMapper(3));
    }

    /** A one-time token (OptionalValue of the token). */
    public Observable r() {
        return Observable.defer(new ApiFetchTask(this, 8)).doOnNext(new ResponseHandler(this, 19)).retryWhen(new MembersDataLoader(this, 29)).map(new ModelMapper(6));
    }

    /** Prefectures (OptionalValue of the prefecture list). */
    public Observable t() {
        return Observable.defer(() -> ((IMsaApi) a).fetchPrefectureList()).doOnNext(new ResponseHandler(this, 7)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(24));
    }

    public Observable fetchRegions() {
        return t();
    }

    /** Shops of a prefecture that take registrations (OptionalValue of the shop list). */
    public Observable w(String prefectureCode) {
        return Observable.defer(new ShopSearchCall(this, prefectureCode, 4)).doOnNext(new ResponseHandler(this, 6)).retryWhen(new MembersDataLoader(this, 29)).map(new ResultHandler(23));
    }

    /** The shop of a code (OptionalValue of ShopModel); the one held is reused unless forced. */
    public Observable v(String shopCode, boolean force) {
        ShopModel held = MembersApplication.getSharedObjects().shop;
        if (!force && held != null && TextUtils.equals(held.getShopCode(), shopCode)) {
            return Observable.just(OptionalValue.wrap(held));
        }
        return Observable.defer(new ShopSearchCall(this, shopCode, 5)).doOnNext(new ResponseHandler(this, 15)).retryWhen(new MembersDataLoader(this, 29)).map(new ModelMapper(4));
    }

    public Observable fetchShop(String shopCode, boolean force) {
        return v(shopCode, force);
    }

    /** Service contents (OptionalValue of the service categories). */
    public Observable fetchServices() {
        return Observable.defer(() -> ((IMsaApi) a).fetchServiceContents()).doOnNext(new ResponseHandler(this, 10)).map(new ModelMapper(2));
    }

    // ---- APA ----

    /** Registers the member's shop (Boolean). */
    public Observable H(String shopCode) {
        return Observable.defer(() -> {
            Pair sign = RomUtils.createTimestampAndSign();
            SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
            JsonObject user = new JsonObject();
            user.addProperty("shop_code", shopCode);
            JsonObject body = new JsonObject();
            body.addProperty("sess_id", A());
            body.addProperty("client_id", Integer.valueOf(store.clientId));
            body.add("user", user);
            return ((IApaApi) d).fetchUserInfoRegister("application/json", (Integer) sign.first, (String) sign.second, body);
        }).doOnNext(new MembersDataLoader(this, 21)).retryWhen(new MembersDataLoader(this, 20))
                .map(model -> TextUtils.equals(((ApaUserInfoRegisterModel) model).getCode(), ApaResponseModel.SUCCESS_CODE));
    }

    public Observable getMyShop(String shopCode) {
        return H(shopCode);
    }

    // ---- SVA ----

    /** Held points (OptionalValue of PointModel). */
    public Observable s() {
        return Observable.defer(() -> (Observable) new PointHoldingTask(this, RomUtils.createTimestampAndSign(), 1).call())
                .doOnNext(new MembersDataLoader(this, 10)).retryWhen(new MembersDataLoader(this, 20)).map(new ServiceResultHandler(21));
    }

    /** Check-in at a smart-shopping shop (OptionalValue of SmartShoppingShopModel). */
    public Observable e(String shopCode) {
        return Observable.defer(() -> (Observable) new CheckInTask(this, RomUtils.createTimestampAndSign(), shopCode).call())
                .doOnNext(new MembersDataLoader(this, 19)).retryWhen(new MembersDataLoader(this, 20)).map(new ResultHandler(1));
    }

    public Observable fetchShop(String shopCode) {
        return e(shopCode);
    }

    public Observable fetchStore(String shopCode) {
        return e(shopCode);
    }

    /** The stock and price of a code scanned in the session's shop (as x). */
    public Observable submitSession(String storeCode, String code, String acceptanceFlag) {
        return x(storeCode, code, acceptanceFlag);
    }

    // ---- ECA ----

    /** Records scanned codes in the scan history (OptionalValue of EcaProductListModel). */
    public Observable m(List<String> codes) {
        return Observable.defer(() -> {
            SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
            JsonObject body = RomUtils.buildEcloginJson(TextUtils.join(",", codes), store.memberSid);
            return ((IEcaApi) b).fetchScanHistory("application/json", DeviceInfo.getDeviceId(), body);
        }).doOnNext(new ResultHandler(6)).map(new ResultHandler(7));
    }

    public Observable registerShops(List<String> codes) {
        return m(codes);
    }

    /** Stock and price of a product at a smart-shopping shop (OptionalValue of EcaSmartShoppingProductListModel). */
    public Observable x(String shopCode, String code, String acceptanceFlag) {
        return Observable.defer(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("shop_code", shopCode);
            body.addProperty("jancd", code);
            body.addProperty("acceptance_flag", acceptanceFlag);
            return ((IEcaApi) b).fetchSmartShoppingProduct("application/json", DeviceInfo.getDeviceId(), body);
        }).doOnNext(new ResultHandler(8)).map(new ResultHandler(9));
    }

    // ---- SMS authentication presenter (SmsAuthActivity: a SdmCallbackHolder, b the screen,
    // c the event tracker, d/e/f the ServiceCallbacks of the state check, the phone number and
    // the PIN code) ----

    /** The SMS authentication screen now showing. */
    public static Object g;

    /**
     * Shows the page for an answer the screen already has: the state check that opened it goes to
     * the callback of the given request kind (0 d, 1 e, any other f).
     */
    public void b(AuthResult result, int kind) {
        ServiceCallback callback = (ServiceCallback) (kind == 0 ? d : kind == 1 ? e : f);
        callback.onAuthResult(result);
    }
}
