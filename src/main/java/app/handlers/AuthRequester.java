/*
 * Requests that an SMS two-factor confirmation code be sent to the member's phone number, and
 * checks that number's format. requestAuthNotify reads phoneNumber and authType, which must be set
 * beforehand. It adds the device id, stored UUID and session id, and posts them through the API
 * held by authService. The call runs on an io thread, and its result is delivered on the main
 * thread. LoadingToggler marks this presenter busy from subscription until the stream ends, and
 * the subscription is kept in RxRegistry.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.u_2;

import api.calls.ResultHandler;
import app.tasks.ActivityResultNavigator;
import app.dialogs.AlertDialogBuilder;
import device.DeviceInfo;
import app.rx.RxRegistry;
import app.shared.SharedHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.ShopActionTask;

import java.util.HashMap;
import java.util.regex.Pattern;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AuthRequester extends PullRefreshPresenter2 {
    public u_2 authService;
    public ActivityResultNavigator sessionHolder;
    public String authType;
    public String secondaryAuthType;
    public SharedPreferences preferences;
    public String phoneNumber;

    public AuthRequester(FragmentCallback screenContext) {
        super(screenContext);
    }

    /**
     * SMS認証コード送信
     */
    public final void requestAuthNotify(String str) {
        ModalActivity modalActivity = (ModalActivity) ((AppCompatActivity) MembersApplication.instance.getThreadPool().currentActivity);
        // An empty number stops here with a non-cancelable error dialog and no request is sent;
        // phoneNumber must not be null, because length() is called on it.
        if (this.phoneNumber.length() == 0) {
            AlertDialogBuilder createDialog = new AlertDialogBuilder(modalActivity);
            createDialog.setMessage(R.string.sms_confirmation_code_request_error_invalid_phone_number);
            createDialog.setPositiveButton(R.string.dialog_positive_ok);
            createDialog.cancelable = false;
            createDialog.listener = new SharedHelper(25);
            createDialog.show();
            return;
        }
        Bundle bundle = new Bundle();
        String authKbn = this.authType;
        // The bundle holding the auth type is handed to the success subscriber together with the
        // current activity.
        bundle.putString("2factor_user_authentication_type", authKbn);
        String tfaTel = this.phoneNumber;
        u_2 serviceLocator = this.authService;
        serviceLocator.getClass();
        String authorization = DeviceInfo.getDeviceId();
        String uuid = MembersApplication.instance.preferences.getUuid();
        MembersApplication application = MembersApplication.instance;
        String sessionId = ((SessionStore) application.userSession.store).sessionId;
        // When the live session has no id, the one saved in the "loginTemp" preferences is used
        // instead; that value may also be null.
        if (sessionId == null) {
            SharedPreferences prefs = application.getSharedPreferences("loginTemp", 0);
            sessionId = prefs.getString("sessionId", null);
        }
        HashMap<String, String> fields = new HashMap<>();
        // Each field is added only when it is non-empty, so missing values are left out of the
        // request instead of being sent blank.
        if (!TextUtils.isEmpty(authKbn)) {
            fields.put("AuthKbn", authKbn);
        }
        if (!TextUtils.isEmpty(str)) {
            fields.put("TfaMethodKbn", str);
        }
        if (!TextUtils.isEmpty(tfaTel)) {
            fields.put("TfaTel", tfaTel);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            fields.put("SessionId", sessionId);
        }
        if (!TextUtils.isEmpty(uuid)) {
            fields.put("Uuid", uuid);
        }
        RxRegistry.add(((IEcaApi) serviceLocator.b).fetchAuthNotify("application/json", authorization, fields).doOnNext(new ResultHandler(22)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingToggler(this)).doFinally(new LoadingToggler(this)).subscribe(new androidx.transition.f_2(this, 5, bundle, modalActivity), new ShopActionTask(this, modalActivity, 9)));
    }

    public final boolean isValidPhoneNumber() {
        String str = this.phoneNumber;
        // Returns false for an all-digit number whose third digit is 1–9, such as "0312345678",
        // and for any number starting with "050". "09012345678" has 0 as its third digit, passes
        // both checks and gives true.
        if (Pattern.compile("^[0-9]{2}[1-9][0-9]*$").matcher(str).find()) {
            return false;
        }
        return !Pattern.compile("^050.*$").matcher(str).find();
    }
}
