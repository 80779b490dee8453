/*
 * Static helpers over app-wide state reached through MembersApplication: cached service models in
 * the shared objects, member fields in the session store, Realm for the cart session and user
 * rows, and SharedPreferences. The getters at the end unwrap cached models and return null while a
 * model is absent, and isModelLoaded combines them per screen name. Member type codes map to
 * display names and card icons, and the show methods build AlertDialogs for network and
 * maintenance errors. setTemporaryUser and clearCurrentUser write the same session fields, Realm
 * transaction, ecaPoint and CurrentUserTemporary flag, in the same order.
 */
package app.util;

import app.tasks.DispatchTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.SessionCallback;
import app.handlers.ArticleTabsFragment;
import app.handlers.CouponListPresenter;
import app.handlers.HomeMenuPresenter;
import app.handlers.HomePresenter;
import app.handlers.PullRefreshPresenter2;
import app.handlers.PtrListScreen;
import app.handlers.ServiceListUpdater;
import app.handlers.InformationListPresenter2;
import app.handlers.PointsViewController;
import app.rx.RxRegistry;
import app.smsauth.DismissListener;
import app.auth.AuthResult;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.FunctionsModel;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaPointModel;
import com.prirenia.members.models.service.MsaCoinHoldingModel;
import com.prirenia.members.models.service.MsaCouponSearchModel;
import com.prirenia.members.models.service.MsaInformationCampaignModel;
import com.prirenia.members.models.service.MsaInformationInfoModel;
import com.prirenia.members.models.service.MsaInformationNewModel;
import com.prirenia.members.models.service.MsaServiceContentsModel;
import com.prirenia.members.models.service.MsaTopContentsModel;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.models.service.SvaPointHoldingModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.ShopActionTask;

import io.realm.Realm;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class MemberHelper {

    public static void ensureAppInitialized() {
        // getSharedObjects is called only for its side effect; the return value is discarded.
        MembersApplication.getSharedObjects();
    }

    public static boolean isSessionStale() {
        DateTime lastChecked = MembersApplication.getSharedObjects().loginTime;
        // A missing login time counts as stale.
        if (lastChecked == null) return true;
        // Minutes are truncated: a login at 10:00:00 checked at 10:19:59 gives 19, not stale,
        // while 10:20:00 gives 20, stale.
        return new Duration(lastChecked, DateTime.now()).getStandardMinutes() >= 20;
    }

    public static boolean isModelLoaded(String modelName) {
        // Names are compared with class simple names; a null, empty or unmatched name gives false.
        if (TextUtils.isEmpty(modelName)) return false;

        if (HomePresenter.class.getSimpleName().equals(modelName)) {
            return getTopContentsList() != null;
        } else if (CouponListPresenter.class.getSimpleName().equals(modelName)) {
            return getCouponList() != null;
        } else if (ServiceListUpdater.class.getSimpleName().equals(modelName)) {
            // Service contents are read directly from the shared objects; a null model and a null
            // list both count as not loaded.
            MsaServiceContentsModel serviceContentsModel = MembersApplication.getSharedObjects().serviceContents;
            List serviceContentsList =
                    (serviceContentsModel != null) ? serviceContentsModel.getServiceContentsList() : null;
            return serviceContentsList != null;
        } else if (HomeMenuPresenter.class.getSimpleName().equals(modelName)) {
            // All three information lists must be cached, and any one missing gives false;
            // InformationListPresenter2 uses the same test.
            return getCampaignList() != null && getInformationInfoList() != null && getNewInformationList() != null;
        } else if (PtrListScreen.class.getSimpleName().equals(modelName)) {
            // This screen always reports not loaded, after making sure the shared objects exist.
            ensureAppInitialized();
            return false;
        } else if (InformationListPresenter2.class.getSimpleName().equals(modelName)) {
            return getCampaignList() != null && getInformationInfoList() != null && getNewInformationList() != null;
        } else if (ArticleTabsFragment.class.getSimpleName().equals(modelName)) {
            return getTopContentsList() != null;
        } else if (PointsViewController.class.getSimpleName().equals(modelName)) {
            return getPointModel() != null;
        }

        return false;
    }

    public static boolean isType04Member() {
        // The member type is read from the session store; a null type matches neither 04 nor 06.
        String memberType = ((SessionStore) MembersApplication.instance.userSession.store).memberType;
        return TextUtils.equals(memberType, "04");
    }

    public static boolean isType06Member() {
        String memberType = ((SessionStore) MembersApplication.instance.userSession.store).memberType;
        return TextUtils.equals(memberType, "06");
    }

    public static boolean isJPrefixedStore() {
        SessionStore appStateStore = (SessionStore) MembersApplication.instance.userSession.store;
        // A null or empty customer code returns false before charAt, so charAt(0) is always in
        // range.
        if (TextUtils.isEmpty(appStateStore.customerCode)) return false;
        String firstLetter = String.valueOf(appStateStore.customerCode.charAt(0));
        return TextUtils.equals("J", firstLetter);
    }

    public static String getMemberTypeName(String memberType) {
        // Null, and any code not listed below, gives an empty string.
        if (memberType == null) return "";
        Context context = MembersApplication.instance.appContext;
        if (TextUtils.equals(memberType, "01")) {
            return context.getString(R.string.member_type_01);
        } else if (TextUtils.equals(memberType, "02")) {
            return context.getString(R.string.member_type_02);
        } else if (TextUtils.equals(memberType, "03")) {
            return context.getString(R.string.member_type_03);
        } else if (TextUtils.equals(memberType, "04")) {
            return context.getString(R.string.member_type_04);
        } else if (TextUtils.equals(memberType, "F1")) {
            return context.getString(R.string.member_type_05);
        } else if (TextUtils.equals(memberType, "F0")) {
            return context.getString(R.string.member_type_06);
        } else if (TextUtils.equals(memberType, "05")) {
            return context.getString(R.string.member_type_07);
        } else if (TextUtils.equals(memberType, "06")) {
            // 06 reuses the member_type_04 label, while F1, F0 and 05 map to member_type_05, 06
            // and 07.
            return context.getString(R.string.member_type_04);
        } else {
            return "";
        }
    }

    public static int getCardIconRes(String memberType) {
        // 0 means no icon; null, 01 and unknown codes get it.
        if (memberType == null) return 0;
        if (TextUtils.equals(memberType, "01")) {
            return 0;
        } else if (TextUtils.equals(memberType, "02") ||
                TextUtils.equals(memberType, "F1") ||
                TextUtils.equals(memberType, "F0")) {
            // 02, F1, F0 and 05 all share ic_edioncard01.
            return R.mipmap.ic_edioncard01;
        } else if (TextUtils.equals(memberType, "03")) {
            return R.mipmap.ic_edioncard03;
        } else if (TextUtils.equals(memberType, "04")) {
            return R.mipmap.ic_edioncard02;
        } else if (TextUtils.equals(memberType, "05")) {
            return R.mipmap.ic_edioncard01;
        } else if (TextUtils.equals(memberType, "06")) {
            return R.mipmap.ic_hyakumanborucard01;
        } else {
            return 0;
        }
    }

    /**
     * True when no CartSessionInfo row exists, or when isCartSessionLive returns true for the
     * stored row.
     */
    public static boolean isCartSessionUsable() {
        return !hasCartSession() || (hasCartSession() && isCartSessionLive());
    }

    // Returns false once the stored timeout (in minutes) has passed since the last check-in, true otherwise
    public static boolean isCartSessionLive() {
        // A default Realm is opened on each call and closed in finally, including on the early
        // return.
        Realm realm = Realm.getDefaultInstance();
        try {
            CartSessionInfo cartSessionInfo = realm.where(CartSessionInfo.class).findFirst();
            if (cartSessionInfo != null) {
                Date lastCheckInTime = cartSessionInfo.getLastCheckInTime();
                SharedPreferences sharedPreferences = MembersApplication.instance.appContext
                        .getSharedPreferences("AppStatus", Context.MODE_PRIVATE);
                // A missing SSSessionTimeout reads as 0 minutes, so the session expires as soon as
                // any time has passed since the check-in.
                int sssessionTimeout = sharedPreferences.getInt("SSSessionTimeout", 0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastCheckInTime);
                // A check-in at 10:00 with a timeout of 30 gives a limit of 10:30.
                calendar.add(Calendar.MINUTE, sssessionTimeout);
                // The session expires only when now is strictly after the limit; in the example it
                // is still live at exactly 10:30.
                boolean isExpired = Calendar.getInstance().getTime().after(calendar.getTime());
                return !isExpired;
            }
        } finally {
            realm.close();
        }
        // When no row is stored, the session counts as live.
        return true;
    }

    public static boolean hasCartSession() {
        Realm realm = Realm.getDefaultInstance();
        CartSessionInfo cartSessionInfo;
        try {
            // Only whether a row exists is used; the object is not read after the Realm closes.
            cartSessionInfo = realm.where(CartSessionInfo.class).findFirst();
        } finally {
            realm.close();
        }
        return cartSessionInfo != null;
    }

    public static void renewCartSession() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The transaction body is a MultiCallback built with this Realm and 15; the Realm
            // closes whether the transaction commits or throws.
            realm.executeTransaction(new MultiCallback(realm, 15));
        } finally {
            realm.close();
        }
    }

    public static void ensureUsualShop(PullRefreshPresenter2 callback, Runnable successRunnable, DispatchTask failureRunnable) {
        // Without a cached login model the success path is skipped, and failureRunnable runs if it
        // is non-null; with a null failureRunnable nothing happens.
        EcaLoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            // The shop is fetched only when the session has no myshopCode yet and the login model
            // has usuallyShop1; otherwise successRunnable runs at once on the calling thread.
            if (TextUtils.isEmpty(((SessionStore) MembersApplication.instance.userSession.store).myshopCode) &&
                    !TextUtils.isEmpty(loginModel.getUsuallyShop1())) {
                // The request runs on the io scheduler and delivers on the main thread, and its
                // subscription is added to RxRegistry. SessionCallback(callback) is attached both
                // on subscribe and in doFinally. Success goes to ShopActionTask with the login
                // model and successRunnable, and errors go to a MultiCallback with successRunnable
                // and 16.
                RxRegistry.add(MembersApplication.instance.connectivity.getApis()
                        .fetchShop(loginModel.getUsuallyShop1(), true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new SessionCallback(callback))
                        .doFinally(new SessionCallback(callback))
                        .subscribe(new ShopActionTask(loginModel, successRunnable),
                                new MultiCallback(successRunnable, 16)));
            } else {
                successRunnable.run();
            }
        } else if (failureRunnable != null) {
            failureRunnable.run();
        }
    }

    public static void showNetworkError(Context context, VolleyError apiError) {
        AlertDialog.Builder builder;
        // NoConnectionError errors always get the network-down message, whatever the stored flags say.
        if (apiError instanceof NoConnectionError) {
            builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
            builder.setMessage(R.string.rpcsdk_sms_auth_error_network_down);
            builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null);
        } else {
            // The flag is read from the preferences file named after the package, not from the
            // AppStatus file.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            NetworkResponse networkResponse;
            // The server-down dialog needs both the stored user_audit_locked flag and a response
            // whose statusCode equals 503. Any other case gets the generic error.
            if (sharedPreferences.getBoolean("user_audit_locked", false)
                    && (networkResponse = apiError.networkResponse) != null && networkResponse.statusCode == 503) {
                builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
                builder.setTitle(null);
                builder.setMessage(R.string.rpcsdk_sms_auth_error_server_down);
                // Only this dialog's OK button has a listener; the other two dialogs pass null.
                builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new DismissListener());
            } else {
                builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
                builder.setMessage(R.string.rpcsdk_sms_auth_error_api_other_errors);
                builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null);
            }
        }
        builder.show();
    }

    public static void showMaintenanceError(Context context, AuthResult errorResponse) {
        AlertDialog.Builder builder;
        // A null response or null status gets the generic message with no title.
        if (errorResponse == null || errorResponse.getResultStatus() == null) {
            builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
            builder.setMessage(R.string.rpcsdk_sms_auth_error_api_other_errors);
        } else {
            // The status must equal MAINTENANCE exactly, including case.
            if ("MAINTENANCE".equals(errorResponse.getResultStatus())) {
                builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
                builder.setTitle(R.string.rpcsdk_sms_auth_error_maintenance_title);
                builder.setMessage(R.string.rpcsdk_sms_auth_error_maintenance_message);
            } else {
                builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
                builder.setMessage(R.string.rpcsdk_sms_auth_error_api_other_errors);
            }
        }
        // Every branch gets the same OK button with no listener.
        builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null);
        builder.show();
    }

    public static void clearCurrentUser() {
        // Nothing happens unless the current user is marked temporary.
        if (!MembersApplication.instance.preferences.isCurrentUserTemporary()) {
            return;
        }
        SessionStore appStateStore = (SessionStore) MembersApplication.instance.userSession.store;
        // The in-memory session fields are cleared first, then the Realm transaction runs, then
        // the cached ecaPoint is dropped.
        appStateStore.memberSid = null;
        appStateStore.customerCode = null;
        appStateStore.memberType = null;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new androidx.core.view.h_2(7));
        } finally {
            realm.close();
        }
        MembersApplication.getSharedObjects().ecaPoint = null;
        ((AppStatusStore) MembersApplication.instance.preferences.store).prefs.edit()
                .putBoolean("CurrentUserTemporary", false).apply();
    }

    public static void setTemporaryUser(String memberId, String cardNo, String memberType, EcaPointModel ecaPoint) {
        // This mirrors clearCurrentUser: the same three session fields, a Realm transaction given
        // memberId, cardNo and memberType, the cached ecaPoint, and lastly CurrentUserTemporary
        // set to true, which lets a later clearCurrentUser act.
        SessionStore appStateStore = (SessionStore) MembersApplication.instance.userSession.store;
        appStateStore.memberSid = memberId;
        appStateStore.customerCode = cardNo;
        appStateStore.memberType = memberType;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new androidx.transition.f_2(memberId, 2, cardNo, memberType));
        } finally {
            realm.close();
        }
        MembersApplication.getSharedObjects().ecaPoint = ecaPoint;
        ((AppStatusStore) MembersApplication.instance.preferences.store).prefs.edit()
                .putBoolean("CurrentUserTemporary", true).apply();
    }

    public static EcaLoginModel getLoginModel() {
        return MembersApplication.getSharedObjects().ecaLogin;
    }

    public static Set getEmojiConsistencySet() {
        Set emptySet;
        try {
            // The class and method are looked up by name through reflection, so a platform without
            // them ends in the catch below.
            Method declaredMethod = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", (Class[]) null);
            Object invoke = declaredMethod.invoke(null, (Object[]) null);
            // A null result from the platform gives an empty set.
            if (invoke == null) {
                return Collections.emptySet();
            }
            emptySet = (Set) invoke;
            Iterator it = emptySet.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Any element that is not an int[] discards the whole set, and an empty set is
                // returned instead.
                if (!(next instanceof int[])) {
                    emptySet = Collections.emptySet();
                    return emptySet;
                }
            }
            // When every element passes, the set returned by the invoked method is passed back
            // unchanged.
            return emptySet;
        } catch (Throwable ex) {
            // Any Throwable, including reflection and cast failures, gives an empty set.
            return Collections.emptySet();
        }
    }

    public static String formatPoints(String point) {
        if (point == null) {
            return null;
        }
        // Grouping follows the default locale's separator; for example 1234567 gives 1,234,567 in
        // an English locale.
        DecimalFormat casdf = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        casdf.applyPattern("#,###,###,###");
        // A non-numeric or out-of-range string throws NumberFormatException; null was already
        // returned as null above.
        long points = Long.parseLong(point);
        String formatted = casdf.format(points);
        return formatted;
    }

    public static int getDefaultLimit() {
        // The fixed string is parsed on each call, so the result is always 100.
        return Integer.parseInt("100");
    }

    public static PointModel getPointModel() {
        // The result is null while the service model has not been cached; each getter below
        // follows the same pattern.
        SvaPointHoldingModel pointHoldingModel = MembersApplication.getSharedObjects().svaPointHolding;
        return pointHoldingModel == null ? null : pointHoldingModel.getPointModel();
    }

    public static CoinModel getCoinHolding() {
        MsaCoinHoldingModel coinHoldingModel = MembersApplication.getSharedObjects().coinHolding;
        return coinHoldingModel == null ? null : coinHoldingModel.getCoinModel();
    }

    public static List getCampaignList() {
        MsaInformationCampaignModel informationCampaignModel = MembersApplication.getSharedObjects().informationCampaign;
        return informationCampaignModel == null ? null : informationCampaignModel.getInformationCampaignList();
    }

    public static List getNewInformationList() {
        MsaInformationNewModel informationNewModel = MembersApplication.getSharedObjects().informationNew;
        return informationNewModel == null ? null : informationNewModel.getInformationNewList();
    }

    public static List getTopContentsList() {
        MsaTopContentsModel topContentsModel = MembersApplication.getSharedObjects().topContents;
        return topContentsModel == null ? null : topContentsModel.getTopContentsList();
    }

    public static List<InformationInfoModel> getInformationInfoList() {
        MsaInformationInfoModel informationInfoModel = MembersApplication.getSharedObjects().informationInfo;
        return informationInfoModel == null ? null : informationInfoModel.getInformationInfoList();
    }

    public static List getCouponList() {
        MsaCouponSearchModel couponSearchModel = MembersApplication.getSharedObjects().couponSearch;
        if (couponSearchModel == null) {
            return null;
        }
        // A cached search model is returned through its coupon list, which may itself be null.
        return couponSearchModel.getCouponList();
    }

    public static FunctionsModel getFunctionsModel() {
        MsaVersionModel versionModel = MembersApplication.getSharedObjects().version;
        if (versionModel == null) {
            return null;
        }
        return versionModel.getFunctionsModel();
    }
}
