/*
 * Runs the member login when subscribed and reports the outcome through the given emitter.
 * subscribe() first requires the shared version model, then its rollback flag picks one of two
 * requests: the ECA login with form parameters on service.b, or the APA JSON web token request
 * with a signed JSON body on service.d. Both requests pass through LoginRequestHandler, and their
 * results go to LoginResultHandler or ResponseErrorHandler, which receive the outer emitter.
 */
package api.calls;

import app.handlers.UcsCredential;

import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IApaApi;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.google.gson.JsonObject;

import java.util.HashMap;

import device.DeviceInfo;

import app.util.RomUtils;

import app.handlers.MemberInfoLoader;

import format.StringFormat;

import app.api.ServiceResultHandler;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LoginSource implements ObservableOnSubscribe {
    public final u_2 service;
    public final String loginId;
    public final String password;
    public final String deviceKey;
    public final boolean retryEnabled;
    public final String callbackTag;

    public LoginSource(u_2 service, String loginId, String password, String deviceKey, boolean retryEnabled, String callbackTag) {
        this.service = service;
        this.loginId = loginId;
        this.password = password;
        this.deviceKey = deviceKey;
        this.retryEnabled = retryEnabled;
        this.callbackTag = callbackTag;
    }

    @Override
    public final void subscribe(ObservableEmitter resultEmitter) {
        u_2 service = this.service;
        // Without a version model no request is made and the subscriber gets only an error, so the
        // version must be cached first; ResponseHandler kind 4 stores it.
        if (MembersApplication.getSharedObjects().version == null) {
            UcsCredential.logInfo();
            resultEmitter.onError(new Exception("Version Model not available"));
        } else {
            boolean rollBackSessionID = MembersApplication.getSharedObjects().version.getRollBackSessionID();
            String loginId = this.loginId;
            String password = this.password;
            String deviceKey = this.deviceKey;
            boolean retryEnabled = this.retryEnabled;
            Observable observable;
            // A true rollback flag picks the ECA path, which has no retryWhen step, unlike the APA
            // path below.
            if (rollBackSessionID) {
                UcsCredential.logInfo();
                String userAgent = DeviceInfo.getDeviceId();
                HashMap params = RomUtils.buildLoginParams(loginId, password, MembersApplication.instance.preferences.getOrCreateUuidKey(),
                        DeviceInfo.getCurrentDeviceKey(), deviceKey);
                observable = ((IEcaApi) service.b).fetchLogin("application/json", userAgent, params)
                        .doOnNext(new LoginRequestHandler(service, deviceKey, 1)).map(new ModelMapper(5));
            } else {
                UcsCredential.logInfo();
                UcsCredential.logTrace();
                // The pair's Integer first and String second go as the two header arguments of
                // fetchApaJsonWebToken.
                Pair signature = RomUtils.createTimestampAndSign();
                String userAgent = DeviceInfo.getDeviceId();
                UcsCredential.logTrace();
                MsaVersionModel versionModel = MembersApplication.getSharedObjects().version;
                // For the debug login id, "request-demo-device" is written under UuidWebKey before
                // the uuid is read below, so the write precedes getOrCreateUuidKey.
                if (!TextUtils.isEmpty(loginId) && loginId.equals(versionModel.getDebugId())) {
                    StringFormat.putString(((AppStatusStore) MembersApplication.instance.preferences.store).prefs, "UuidWebKey",
                            "request-demo-device");
                }
                String uuid = MembersApplication.instance.preferences.getOrCreateUuidKey();
                String currentDeviceKey = DeviceInfo.getCurrentDeviceKey();
                UcsCredential.logTrace();
                Integer first = (Integer) signature.first;
                String second = (String) signature.second;
                // Each field is added only when non-empty, so missing values are left out of the
                // JSON rather than sent as empty strings; ext1 to ext3 carry the uuid, the current
                // device key and the passed device key.
                JsonObject jsonObject = new JsonObject();
                if (!TextUtils.isEmpty(loginId)) {
                    jsonObject.addProperty("loginId", loginId);
                }
                if (!TextUtils.isEmpty(password)) {
                    jsonObject.addProperty("password", password);
                }
                if (uuid != null && !TextUtils.isEmpty(uuid)) {
                    jsonObject.addProperty("ext1", uuid);
                }
                if (!TextUtils.isEmpty(currentDeviceKey)) {
                    jsonObject.addProperty("ext2", currentDeviceKey);
                }
                if (!TextUtils.isEmpty(deviceKey)) {
                    jsonObject.addProperty("ext3", deviceKey);
                }
                jsonObject.entrySet().toString();
                UcsCredential.logTrace();
                // Only this path retries, through MemberInfoLoader with retryEnabled.
                observable = ((IApaApi) service.d).fetchApaJsonWebToken("application/json", first, second, userAgent, jsonObject)
                        .doOnNext(new LoginRequestHandler(service, deviceKey, 0)).retryWhen(new MemberInfoLoader(service, retryEnabled, 2))
                        .map(new ServiceResultHandler(20));
            }
            // Both paths end in this one subscription, so success and error handling is the same
            // whichever request was sent.
            observable.subscribe(new LoginResultHandler(service, password, loginId, resultEmitter, retryEnabled, deviceKey, callbackTag),
                    new ResponseErrorHandler(service, resultEmitter, 0));
        }
    }
}
