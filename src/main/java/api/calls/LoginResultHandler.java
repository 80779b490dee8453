/*
 * Finishes a login once the login response arrives. If the EcaLoginModel carries error code 5, 6
 * or 7, it stores the credentials, session id and customer code in the session store, Realm,
 * cookies and the "loginTemp" preferences, then completes the emitter with false. Otherwise it
 * fetches member info through api.a as IMsaApi and passes that result, together with the original
 * login result, to UserInfoSyncHandler, which completes the same emitter. The emitter is cast to
 * ObservableEmitter before use.
 */
package api.calls;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import app.api.OptionalValue;
import app.api.ServiceResultHandler;
import app.fragments.ResultDispatcher;
import app.handlers.MemberInfoLoader;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IMsaApi;
import com.prirenia.members.models.service.EcaErrorModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.MsaMemberInfoModel;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.UserDataUpdater;

import credential.SessionCookies;

import io.realm.Realm;

import org.joda.time.DateTime;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class LoginResultHandler implements Consumer {
    public final Emitter emitter;
    public final u_2 api;
    public final String sessionToken;
    public final String password;
    public final boolean remember;
    public final String customerCode;
    public final String loginId;

    public LoginResultHandler(u_2 api, String password, String loginId, ObservableEmitter emitter, boolean remember, String sessionToken, String customerCode) {
        this.api = api;
        this.password = password;
        this.loginId = loginId;
        this.emitter = emitter;
        this.remember = remember;
        this.sessionToken = sessionToken;
        this.customerCode = customerCode;
    }

    @Override
    public final void accept(Object result) {
        // The wrapped value must be an EcaLoginModel; a null value throws NullPointerException at
        // getErrorModel.
        OptionalValue loginResult = (OptionalValue) result;
        u_2 api = this.api;
        EcaErrorModel errorModel = ((EcaLoginModel) loginResult.value).getErrorModel();
        // A non-null error model with any other code falls through to the member-info path, the
        // same as a response with no error.
        if (errorModel != null) {
            EcaLoginModel loginModel = (EcaLoginModel) loginResult.value;
            String errorCode = loginModel.getErrorModel().getErrorCode();

            // error codes 5, 6 and 7 keep the session data and emit false
            if (TextUtils.equals(errorCode, "5") || TextUtils.equals(errorCode, "6") || TextUtils.equals(errorCode, "7")) {
                SessionStore store = (SessionStore) MembersApplication.instance.userSession.store;
                store.password = this.password;
                // The chained assignment stores this.loginId and also keeps it for the "loginTemp"
                // write below.
                String loginId = store.loginId = this.loginId;
                String sessionId = loginModel.getSessionId();
                // A null session id skips the in-memory, Realm, login-time and cookie updates, but
                // null is still written to "loginTemp" below.
                if (sessionId != null) {
                    ((SessionStore) MembersApplication.instance.userSession.store).sessionId = sessionId;
                    Realm realm = Realm.getDefaultInstance();

                    // Realm is closed whether or not the transaction throws. A failure while
                    // closing is attached to the original error as suppressed, so it does not
                    // replace that error.
                    try {
                        realm.executeTransaction(new UserDataUpdater(sessionId, 3));
                    } catch (Throwable error) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    realm.close();
                    MembersApplication.getSharedObjects().loginTime = DateTime.now();
                    SessionCookies.saveSessionId(sessionId);
                }
                String customerCode = loginModel.getCustomerCode();
                if (customerCode != null) {
                    ((SessionStore) MembersApplication.instance.userSession.store).customerCode = customerCode;
                    Realm realm = Realm.getDefaultInstance();

                    try {
                        realm.executeTransaction(new UserDataUpdater(customerCode, 2));
                    } catch (Throwable error) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    realm.close();
                    // Both calls discard their results, so unlike the session-id branch, no login
                    // time is stored here.
                    MembersApplication.getSharedObjects();
                    DateTime.now();
                    SessionCookies.saveCustomerCode(customerCode);
                }
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously. The session id is read from the model again, so it may be null.
                MembersApplication.instance.getSharedPreferences("loginTemp", 0).edit().putString("sessionId", loginModel.getSessionId()).apply();
                MembersApplication.instance.getSharedPreferences("loginTemp", 0).edit().putString("loginId", loginId).apply();
                ObservableEmitter resultEmitter = (ObservableEmitter) this.emitter;
                // On this path the emitter gets exactly one value, false, followed by completion,
                // and returning skips the member-info fetch.
                resultEmitter.onNext(Boolean.FALSE);
                resultEmitter.onComplete();
                return;
            }
        }
        Observable<MsaMemberInfoModel> memberInfo = ((IMsaApi) api.a).fetchMemberInfo(u_2.A());
        // MemberInfoLoader kind 4 sees each response along with the remember flag.
        // ServiceResultHandler 27 supplies the fallback on error, and 28 maps the result that
        // UserInfoSyncHandler later casts to OptionalValue.
        Observable mapped = memberInfo.doOnNext(new MemberInfoLoader(api, this.remember, 4)).onErrorResumeNext(new ServiceResultHandler(27)).map(new ServiceResultHandler(28));
        ObservableEmitter resultEmitter = (ObservableEmitter) this.emitter;
        // UserInfoSyncHandler receives sessionToken, the login result, customerCode and password,
        // in that order, in its fields named mode, previousLogin, shopCode and customerCode.
        mapped.subscribe(new UserInfoSyncHandler(api, this.sessionToken, loginResult, this.customerCode, this.password, resultEmitter), new ResultDispatcher(resultEmitter, 9));
    }
}
