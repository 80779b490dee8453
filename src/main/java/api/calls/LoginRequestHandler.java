/*
 * Sends a login request and applies its result to app-wide session state. As an
 * ObservableOnSubscribe, it gathers the login id, device identifiers and a stored UUID key, builds
 * the parameter map and sends the login through api.b, relaying the outcome to the subscriber. As
 * a Consumer, it reads a login response: kind 0 expects an ApaJsonWebTokenModel with code "20000",
 * and any other kind expects an EcaLoginModel with result code "1". The mode string decides how
 * much of the session is saved and which failures are tolerated.
 */
package api.calls;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import app.api.ServiceResultHandler;
import app.fragments.ResultDispatcher;
import app.handlers.UcsCredential;
import app.handlers.MembersDataLoader;
import app.util.BroadcastHelper;
import app.util.MemberHelper;
import app.util.RomUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.models.service.ApaJsonWebTokenModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.sharedobjects.SessionStore;

import device.DeviceInfo;

import errors.BusinessException;

import java.util.HashMap;
import java.util.Objects;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public final class LoginRequestHandler implements Consumer, ObservableOnSubscribe {
    public final int kind;
    public final u_2 api;
    /**
     * Compared with String.equals in accept, so a null mode throws NullPointerException on any
     * successful response.
     */
    public final String mode;

    public LoginRequestHandler(u_2 api, String mode, int kind) {
        this.kind = kind;
        this.api = api;
        this.mode = mode;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        u_2 api = this.api;
        // Values are read at subscribe time, so each re-subscription picks up the current login id
        // and keys.
        String loginId = ((SessionStore) MembersApplication.instance.userSession.store).loginId;
        String header = DeviceInfo.getDeviceId();
        String clientToken = MembersApplication.instance.preferences.getOrCreateUuidKey();
        String loginParam = DeviceInfo.getCurrentDeviceKey();
        String flag = "1";
        String mode = this.mode;

        // These values are passed by position to RomUtils.buildLoginParams after the login id and
        // mode, so reordering them changes the request.
        String[] params = new String[]{clientToken, loginParam, flag};
        // The map is sent with fetchLogin. ServiceResultHandler 23 runs on each response,
        // MembersDataLoader 16 controls retries, and ResultDispatcher kinds 5 and 6 relay the
        // value and the error to this emitter.
        HashMap loginParams = RomUtils.buildLoginParams(loginId, mode, params);
        ((IEcaApi) api.b).fetchLogin("application/json", header, loginParams).doOnNext(new ServiceResultHandler(23)).retryWhen(new MembersDataLoader(api, 16)).subscribe(new ResultDispatcher(emitter, 5), new ResultDispatcher(emitter, 6));
    }

    @Override
    public void accept(Object value) throws Exception {
        // The two branches run the same save sequence and differ only in the model type and in
        // which codes mean success or a tolerated failure.
        switch (this.kind) {
            case 0:
                Object[] codes = new Object[1];
                ApaJsonWebTokenModel tokenModel = (ApaJsonWebTokenModel) value;
                codes[0] = tokenModel.getCode();
                UcsCredential.logInfo(codes);
                // On success, a temporary current user is cleared first, and the model then
                // becomes the shared ecaLogin before mode decides what is saved.
                if (TextUtils.equals(tokenModel.getCode(), "20000")) {
                    if (MembersApplication.instance.preferences.isCurrentUserTemporary()) {
                        MemberHelper.clearCurrentUser();
                    }
                    EcaLoginModel jsonWebTokenModel = tokenModel.getJsonWebTokenModel();
                    MembersApplication.getSharedObjects().setEcaLogin(jsonWebTokenModel);
                    // Mode "1" saves the login without clearing history or broadcasting. Any mode
                    // other than "0" or "1" keeps only the in-memory ecaLogin set above.
                    if (!this.mode.equals("0"))
                    {
                        if (this.mode.equals("1"))
                        {
                            MembersApplication.instance.userSession.saveLogin(jsonWebTokenModel);
                        }
                    }
                    else
                    {
                        // History is cleared only when the stored login id differs from the
                        // returned one. For example, a stored null against a returned id clears
                        // it, while logging in again as the same account keeps it.
                        if (!Objects.equals(((SessionStore) MembersApplication.instance.userSession.store).loginId, jsonWebTokenModel.getLoginId()))
                        {
                            MembersApplication.instance.preferences.clearVisitHistory();
                        }
                        MembersApplication.instance.userSession.saveLogin(jsonWebTokenModel);
                        // Only mode "0" broadcasts a logged-in status.
                        BroadcastHelper.sendLoginStatus(true);
                    }
                } else {
                    // In mode "1" every non-success code throws. In other modes, codes 20101,
                    // 20102 and 20103 are tolerated. Example: mode "0" with 20102 continues, while
                    // mode "1" with 20102 throws.
                    if (TextUtils.equals(this.mode, "1") || !TextUtils.equals(tokenModel.getCode(), "20101") && !TextUtils.equals(tokenModel.getCode(), "20102") && !TextUtils.equals(tokenModel.getCode(), "20103")) {
                        u_2.N(tokenModel.getCode());
                        // u_2.N always throws
                        throw null;
                    }

                    // A tolerated failure still replaces the shared ecaLogin with the response's
                    // model, but saves no session and sends no broadcast.
                    MembersApplication.getSharedObjects().setEcaLogin(tokenModel.getJsonWebTokenModel());
                }
                break;
            default:
                EcaLoginModel loginModel = (EcaLoginModel) value;
                // Same sequence as kind 0, with result code "1" as success.
                if (TextUtils.equals(loginModel.getResultCode(), "1")) {
                    if (MembersApplication.instance.preferences.isCurrentUserTemporary()) {
                        MemberHelper.clearCurrentUser();
                    }

                    MembersApplication.getSharedObjects().setEcaLogin(loginModel);
                    if (!this.mode.equals("0"))
                    {
                        if (this.mode.equals("1"))
                        {
                            MembersApplication.instance.userSession.saveLogin(loginModel);
                        }
                    }
                    else
                    {
                        if (!Objects.equals(((SessionStore) MembersApplication.instance.userSession.store).loginId, loginModel.getLoginId()))
                        {
                            MembersApplication.instance.preferences.clearVisitHistory();
                        }
                        MembersApplication.instance.userSession.saveLogin(loginModel);
                        BroadcastHelper.sendLoginStatus(true);
                    }
                } else {
                    // Here the tolerated codes are "5", "6" and "7" from the error model, read
                    // only in modes other than "1". Any other code raises BusinessException
                    // carrying that code.
                    if (TextUtils.equals(this.mode, "1") || !TextUtils.equals(loginModel.getErrorModel().getErrorCode(), "5") && !TextUtils.equals(loginModel.getErrorModel().getErrorCode(), "6") && !TextUtils.equals(loginModel.getErrorModel().getErrorCode(), "7")) {
                        throw new BusinessException(loginModel.getErrorModel().getErrorCode());
                    }

                    // A tolerated failure only updates the shared ecaLogin.
                    MembersApplication.getSharedObjects().setEcaLogin(loginModel);
                }
        }
    }
}
