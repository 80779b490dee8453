/*
 * Decides, after a member-info fetch, whether to register the user's details with the IApaApi
 * service, then records a forced-logout time and reports the login state. Registration is needed
 * in mode "0"; in mode "1" when the login and member-info models differ in any compared field;
 * whenever a shop code was given; or when push notification permission has just turned on. accept
 * does not wait for the register request: the emitter receives isLoggedIn() and is completed at
 * the end of accept either way.
 */
package api.calls;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.u_2;
import androidx.transition.f_2;

import app.api.OptionalValue;
import app.api.ServiceResultHandler;
import app.fragments.ResultDispatcher;
import app.handlers.MembersDataLoader;
import app.util.RomUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IApaApi;
import com.prirenia.members.models.common.MemberInfoModel;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import common.LocationServiceChecker;
import app.rx.RxRegistry;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class UserInfoSyncHandler implements Consumer {
    public final u_2 api;
    public final String mode;
    /**
     * Its value is read as an EcaLoginModel and may be null, which skips the user fields of the
     * request body.
     */
    public final OptionalValue previousLogin;
    public final String shopCode;
    public final String customerCode;
    public final Emitter emitter;

    public UserInfoSyncHandler(u_2 api, String mode, OptionalValue previousLogin, String shopCode, String customerCode, ObservableEmitter emitter) {
        this.api = api;
        this.mode = mode;
        this.previousLogin = previousLogin;
        this.shopCode = shopCode;
        this.customerCode = customerCode;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object response) {
        OptionalValue memberInfoResponse = (OptionalValue) response;
        u_2 serviceLocator = this.api;
        String mode = this.mode;
        // mode "0" always registers, mode "1" only when the member data differs from the login
        boolean needsRegister;
        if (!mode.equals("0")) {
            if (mode.equals("1")) {
                EcaLoginModel loginModel = (EcaLoginModel) previousLogin.value;
                MemberInfoModel memberInfoModel = (MemberInfoModel) memberInfoResponse.value;
                // Example: matching ids, codes, status, card fields and birthday, but login gender
                // 1 against member-info gender "2", gives true. A null model on either side gives
                // false.
                needsRegister = loginModel != null && memberInfoModel != null && (!Objects.equals(loginModel.getLoginId(), memberInfoModel.getLoginId()) || !Objects.equals(loginModel.getCustomerCode(), memberInfoModel.getCustomerCode()) || !Objects.equals(loginModel.getMemberStatus(), memberInfoModel.getMemberStatus()) || !Objects.equals(loginModel.getCardType(), memberInfoModel.getCardType()) || !Objects.equals(loginModel.getCardStatus(), memberInfoModel.getCardStatus()) || !Objects.equals(loginModel.getBirthday(), memberInfoModel.getBirthday()) || !String.valueOf(loginModel.getGender()).equals(memberInfoModel.getGender()));
            } else {
                needsRegister = false;
            }
        } else {
            needsRegister = true;
        }
        String shopCode = this.shopCode;
        // A non-null shop code forces registration in any mode, including an unknown one.
        if (shopCode != null) {
            needsRegister = true;
        }
        boolean pushEnabledNow = false;
        SharedPreferences sharedPreferences = MembersApplication.instance.appContext.getSharedPreferences("AppStatus", 0);
        new Gson();
        boolean canPushNotification = sharedPreferences.getBoolean("canPushNotification", false);
        // The stored flag is refreshed whenever it differs from the current permission.
        // pushEnabledNow becomes true only on a change from false to true; a change to false
        // triggers nothing.
        if (canPushNotification != LocationServiceChecker.canPushNotification()) {
            boolean enabled = LocationServiceChecker.canPushNotification();
            sharedPreferences.edit().putBoolean("canPushNotification", enabled).apply();
            if (LocationServiceChecker.canPushNotification()) {
                pushEnabledNow = true;
            }
        }
        needsRegister = needsRegister || pushEnabledNow;
        Emitter emitter = this.emitter;
        if (needsRegister) {
            // A shop code that was passed in is kept; otherwise the member's my-shop code is used.
            // With no member info, the shop code is dropped even if one was given.
            Object memberInfo = memberInfoResponse.value;
            if (memberInfo != null) {
                if (shopCode == null) {
                    shopCode = ((MemberInfoModel) memberInfo).getMyshopCode();
                }
            } else {
                shopCode = null;
            }
            EcaLoginModel loginModel2 = (EcaLoginModel) previousLogin.value;
            Pair createTimestampAndSign = RomUtils.createTimestampAndSign();
            String clientId = String.valueOf(((SessionStore) MembersApplication.instance.userSession.store).clientId);
            Integer timestamp = (Integer) createTimestampAndSign.first;
            String secret = (String) createTimestampAndSign.second;
            String appKey = u_2.A();
            JsonObject user = new JsonObject();
            JsonObject body = new JsonObject();
            body.add("user", user);
            // Without a login model, the body carries only the empty user object, an optional shop
            // code and the client id, with no sess_id.
            if (loginModel2 != null) {
                body.addProperty("sess_id", appKey);
                user.addProperty("email", loginModel2.getLoginId());
                user.addProperty("sid", loginModel2.getMemberSid());
                user.addProperty("customer_code", loginModel2.getCustomerCode());
                user.addProperty("birthday", loginModel2.getBirthday());
                // A null or empty card type is sent as "APPL".
                String cardType = "APPL";
                if (!TextUtils.isEmpty(loginModel2.getCardType())) {
                    cardType = loginModel2.getCardType();
                }
                user.addProperty("card_type", cardType);
                user.addProperty("user_status", loginModel2.getMemberStatus());
                user.addProperty("card_status", loginModel2.getCardStatus());
                // parseInt throws NumberFormatException for a null or non-numeric gender, which
                // escapes accept before the request is sent.
                user.addProperty("gender", Integer.valueOf(Integer.parseInt(loginModel2.getGender())));
            }
            if (!TextUtils.isEmpty(shopCode)) {
                user.addProperty("shop_code", shopCode);
            }
            if (!TextUtils.isEmpty(clientId)) {
                // The stored client id's text must parse as an int, or parseInt throws
                // NumberFormatException here.
                body.addProperty("client_id", Integer.valueOf(Integer.parseInt(clientId)));
            }
            // The subscription is handed to RxRegistry.add and not kept here. MembersDataLoader 21
            // sees each response, ServiceResultHandler 29 maps it, f_2 receives it with the login
            // result and customerCode, and errors reach the emitter through ResultDispatcher 14.
            RxRegistry.add(((IApaApi) serviceLocator.d).fetchUserInfoRegister("application/json", timestamp, secret, body).doOnNext(new MembersDataLoader(serviceLocator, 21)).map(new ServiceResultHandler(29)).subscribe(new f_2(serviceLocator, 11, previousLogin, this.customerCode), new ResultDispatcher((ObservableEmitter) emitter, 14)));
        }
        // Runs whether or not registration started. The forced-logout time is set to the current
        // local time as yyyyMMddHHmmss only when empty, so an existing value is never overwritten.
        // Realm's findFirst returns null when no row exists.
        Realm realm = Realm.getDefaultInstance();
        try {
            UserInfoData userInfoData = (UserInfoData) realm.where(UserInfoData.class).findFirst();
            if (TextUtils.isEmpty(userInfoData.getForcedLogoutDateTime())) {
                String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                realm.beginTransaction();
                userInfoData.setForcedLogoutDateTime(format);
                realm.commitTransaction();
            }
        } catch (Throwable th) {
            // Closing Realm here keeps the original error primary, with any close failure added as
            // suppressed.
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        realm.close();
        // Emits the current login state and completes, regardless of whether the register request
        // has finished.
        Boolean loginState = MembersApplication.instance.userSession.isLoggedIn();
        ObservableEmitter resultEmitter = (ObservableEmitter) emitter;
        resultEmitter.onNext(loginState);
        resultEmitter.onComplete();
    }
}
