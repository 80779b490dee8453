/*
 * Runs a terms-and-conditions web page and, once the page reaches its completion address, requests
 * SMS authentication and reports the outcome to the static authCallback. getStartUrl picks the
 * first page by registration state, and handleUrl intercepts each navigation. onAuthResult either
 * launches SmsAuthActivity through smsAuthLauncher or stores an error result under SMS_AUTH_PREF,
 * and onAuthError stores a result or reports success directly. onStop later reads the stored
 * result and forwards it to authCallback, or reports the terms as not accepted when the screen
 * finishes without any response. authCallback must be assigned before this activity starts,
 * because these methods call it directly.
 */
package jp.co.valvilio.pointpartner.partnersdk.web;

import com.android.volley.VolleyError;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.emoji2.text.o;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import smsauth.SmsAuthCallback;
import app.api.PointsHost;
import app.auth.AuthCallback;
import app.auth.AuthResult;
import app.handlers.CallbackDispatcher;
import app.pointcard.barcode.ScopeConfig;
import app.util.MemberHelper;

import java.net.HttpURLConnection;
import java.util.HashSet;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkManager;
import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;

public class RPCSeiyuTermsAndConditionsWebViewActivity extends RPCWebViewActivity implements SmsAuthCallback {
    /**
     * Receives the results this activity reports; being static, it is shared by every instance and
     * is set by the caller, not by this class.
     */
    public static AuthCallback authCallback;
    public ProgressDialog progressDialog;
    /**
     * Set once the completion URL is reached so later navigations are ignored, and cleared on an
     * auth failure so the user can submit again.
     */
    public boolean pageFinished;
    /**
     * Set by either auth callback; onStop uses it to tell a real response apart from the user
     * leaving early.
     */
    public boolean responseReceived;

    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires,
     * and released in onDestroy.
     */
    public ActivityResultLauncher smsAuthLauncher;

    @Override
    public final String getStartUrl() {
        // Registered and unregistered users get different first pages.
        boolean registered = RPCManager.INSTANCE.isRegistered();
        HashSet scopes = ScopeConfig.SCOPES_DEFAULT;
        return registered ? "https://pointcard.example/sp/css/script/campaign/data/RPPSDK/rpoint3b.html"
                : "https://pointcard.example/sp/inc/app_sdk/tnc3_mail/";
    }

    @Override
    public final boolean handleUrl(String url) {
        // Every URL returns true, and once pageFinished is set nothing at all is done with further
        // navigations.
        if (!this.pageFinished) {
            // The completion path counts on either host, matched by prefix on one and by substring
            // on the other.
            if (url.startsWith("https://point.example/rpointcard/sp/inc/app_sdk/tnc/comple") || url.contains("https://pointcard.example/sp/inc/app_sdk/tnc/comple")) {
                this.pageFinished = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Any earlier dialog is dismissed first so only one spinner stays up until an auth
                // callback dismisses it.
                progressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_loading), true);
                // The mail_maga=1 query flag on the completion URL is saved as a boolean
                // preference before the SMS request is sent.
                boolean rpointMail = url.contains("mail_maga=1");
                SharedPreferences.Editor editor = o.f(this).edit();
                editor.putBoolean(o.b(this) + ".rpc.register_permission", rpointMail);
                editor.apply();
                // The answer arrives on onAuthResult or onAuthError of this activity.
                PointsHost.instance.getSmsAuthentication(this);
            } else {
                // Other links open in a new RPCWebViewActivity, which stops this activity without
                // finishing it.
                Intent intent = new Intent(this, RPCWebViewActivity.class);
                intent.setData(Uri.parse(url));
                intent.putExtra("rpcsdk.intent.extra.TITLE", getString(R.string.rpcsdk_r_point_card_title));
                startActivity(intent);
            }
        }
        return true;
    }

    @Override
    public final void onAuthResult(AuthResult authResult) {
        // On SUCCESS the SMS authentication screen is shown; otherwise an error is shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Set before branching so onStop will deliver whatever result is stored.
        responseReceived = true;

        // A null result or null status is handled as a failure.
        if (authResult != null && authResult.getResultStatus() != null
                && "SUCCESS".equals(authResult.getResultStatus())) {
            Intent intent = new Intent(this, SmsAuthActivity.class);
            intent.putExtra("checkSmsAuthExtra", authResult);
            smsAuthLauncher.launch(intent);
        } else {
            // Clearing the flag lets the completion URL be handled again on the next try.
            pageFinished = false;
            MemberHelper.showMaintenanceError(this, authResult);
            SharedPreferences sharedPreferences = getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE);
            // A SYSTEM_ERROR result with RequestType 1 is stored for onStop to hand to
            // authCallback; its AuthStatus is whatever a fresh AuthResult(0) holds.
            AuthResult emptyResult = new AuthResult(0);
            emptyResult.setResultStatus("SYSTEM_ERROR");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("AuthStatus", emptyResult.getAuthStatus());
            editor.putString("ResultStatus", emptyResult.getResultStatus());
            editor.putInt("RequestType", 1);
            editor.apply();
        }
    }

    @Override
    public final void onAuthError(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        pageFinished = false;
        // Stays 1 unless the error is an HTTP 401, which sets it to 3.
        int requestType = 1;

        responseReceived = true;

        // Service unavailable: treat the user as authenticated unless the audit lock is set.
        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            // The audit lock flag is read from the preferences file named after the package, not
            // from SMS_AUTH_PREF.
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            if (!sharedPreferences.getBoolean("user_audit_locked", false)) {
                Context applicationContext = getApplicationContext();
                SharedPreferences.Editor editor = o.f(applicationContext).edit();
                // Both flags are recorded as true before success is reported.
                editor.putBoolean(o.b(applicationContext) + ".rpc.terms_conditions", true);
                editor.apply();
                SharedPreferences.Editor guideEditor = o.f(applicationContext).edit();
                guideEditor.putBoolean(".rpc.user_guide_shown", true);
                guideEditor.apply();
                AuthResult result = new AuthResult(0);
                result.setResultStatus("SUCCESS");
                result.setAuthStatus("AUTHENTICATED");
                // Reported directly; since responseReceived is already true, onStop adds no
                // not-accepted result after this finish().
                authCallback.onAuthResult(result);
                setResult(RESULT_OK);
                finish();
                return;
            }
        }

        SharedPreferences authPreferences = getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE);
        AuthResult errorResult = new AuthResult(0);
        SharedPreferences.Editor editor;
        // A 401 is stored as SUCCESS with an invalid-token auth status and RequestType 3; any
        // other error, including a 503 under the audit lock, is stored as SYSTEM_ERROR with
        // RequestType 1.
        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            errorResult.setResultStatus("SUCCESS");
            errorResult.setAuthStatus("RPSDKAUTHERROR_INVALID_TOKEN");
            editor = authPreferences.edit();
            editor.putString("AuthStatus", errorResult.getAuthStatus());
            editor.putString("ResultStatus", errorResult.getResultStatus());
            requestType = 3;
        } else {
            errorResult.setResultStatus("SYSTEM_ERROR");
            editor = authPreferences.edit();
            editor.putString("AuthStatus", errorResult.getAuthStatus());
            editor.putString("ResultStatus", errorResult.getResultStatus());
        }
        editor.putInt("RequestType", requestType);
        editor.apply();

        // The screen stays open with the error shown; onStop delivers the stored result later.
        MemberHelper.showNetworkError(this, error);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SmsAuthActivity result is handled by a CallbackDispatcher built around this
        // activity.
        smsAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(this, 7)
        );
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Delivers a stored SMS auth result, or, when the screen closes with no response, reports
        // that the terms were not accepted. A page opened from a link or a screen turned off
        // stops it without closing it.
        SharedPreferences sharedPreferences = getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE);
        // -1 means nothing is stored, and responseReceived must also be set, so a stored result
        // waits until this instance has had a response.
        int smsAuthRequestType = sharedPreferences.getInt("RequestType", -1);
        if (smsAuthRequestType != -1 && responseReceived) {
            String authStatus = sharedPreferences.getString("AuthStatus", "");
            String resultStatus = sharedPreferences.getString("ResultStatus", "");
            AuthResult authResult = new AuthResult(0);
            authResult.setAuthStatus(authStatus);
            authResult.setResultStatus(resultStatus);
            authCallback.onAuthResult(authResult);

            // The keys are removed after delivery so the same stored result is not reported again
            // on a later stop.
            sharedPreferences.edit().remove("RequestType").apply();
            sharedPreferences.edit().remove("AuthStatus").apply();
            sharedPreferences.edit().remove("ResultStatus").apply();
        }

        // For example, tapping Up before submitting calls finish() with responseReceived false, so
        // this branch reports NOT_ACCEPTED.
        if (!responseReceived && isFinishing()) {
            AuthResult emptyResult = new AuthResult(0);
            emptyResult.setResultStatus("SUCCESS");
            emptyResult.setAuthStatus("RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED");
            authCallback.onAuthResult(emptyResult);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        smsAuthLauncher.unregister();
    }
}
