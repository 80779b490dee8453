/*
 * Shows the same terms pages and completion handling as RPCSeiyuTermsAndConditionsWebViewActivity,
 * but follows the SMS authentication outcome through a local broadcast receiver instead of stored
 * preferences. handleUrl requests SMS authentication once the completion URL is seen. onAuthResult
 * then registers authRequest for the authentication-complete action and launches SmsAuthActivity,
 * while onAuthError either finishes with RESULT_OK on a 503 without the audit lock or shows a
 * network error. The receiver and the launcher are both set up in onCreate and released in
 * onDestroy.
 */
package jp.co.valvilio.pointpartner.partnersdk.web;

import com.android.volley.VolleyError;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.emoji2.text.o;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import smsauth.SmsAuthCallback;
import app.api.PointsHost;
import app.auth.AuthResult;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.handlers.CallbackDispatcher;
import app.pointcard.barcode.ScopeConfig;
import app.util.MemberHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;
import jp.co.valvilio.sdtd.analytics.EventReceiver;

public class RPCTermsAndConditionsRPCWebViewActivity extends RPCWebViewActivity implements SmsAuthCallback {
    public ProgressDialog progressDialog;
    /**
     * Guards handleUrl once the completion URL is reached; cleared on an auth failure so the user
     * can resubmit.
     */
    public boolean completed;
    /**
     * Registered for the authentication-complete action only after a SUCCESS auth result.
     */
    public EventReceiver authRequest;
    public static final int initialState = 0;

    public ActivityResultLauncher smsAuthLauncher;

    @Override
    public final String getStartUrl() {
        // The first page depends on whether RPCManager reports the user as registered.
        boolean registered = RPCManager.INSTANCE.isRegistered();
        HashSet scopes = ScopeConfig.SCOPES_DEFAULT;
        return registered ? "https://pointcard.example/sp/css/script/campaign/data/RPPSDK/rpoint3b.html"
                : "https://pointcard.example/sp/inc/app_sdk/tnc3_mail/";
    }

    @Override
    public final boolean handleUrl(String url) {
        if (!this.completed) {
            // Same completion check as the other terms activity: prefix on one host, substring on
            // the other.
            if (url.startsWith("https://point.example/rpointcard/sp/inc/app_sdk/tnc/comple") || url.contains("https://pointcard.example/sp/inc/app_sdk/tnc/comple")) {
                this.completed = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_loading), true);
                // The mail_maga=1 query flag is saved as a boolean preference before the SMS
                // request goes out.
                boolean rpointMail = url.contains("mail_maga=1");
                SharedPreferences.Editor editor = o.f(this).edit();
                editor.putBoolean(o.b(this) + ".rpc.register_permission", rpointMail);
                editor.apply();
                PointsHost.instance.getSmsAuthentication(this);
            } else {
                // Other links open in a new RPCWebViewActivity titled with the point card title,
                // leaving this page loaded.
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

        if (authResult != null && authResult.getResultStatus() != null
                && "SUCCESS".equals(authResult.getResultStatus())) {

            // Registered just before SmsAuthActivity launches, so it is listening while that
            // screen runs.
            LocalBroadcastManager.getInstance(this).registerReceiver(authRequest, new IntentFilter("rakuten.intent.action.AUTHENTICATION_COMPLETE"));
            Intent intent = new Intent(this, SmsAuthActivity.class);
            intent.putExtra("checkSmsAuthExtra", authResult);
            smsAuthLauncher.launch(intent);
        } else {
            // No result is stored here; the error is only shown and the completion URL can be
            // handled again.
            completed = false;
            MemberHelper.showMaintenanceError(this, authResult);
        }
    }

    @Override
    public final void onAuthError(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Cleared before branching so a later visit to the completion URL retries the request.
        completed = false;

        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            // A 503 without the audit lock closes the screen as successful without running SMS
            // authentication.
            if (!sharedPreferences.getBoolean("user_audit_locked", false)) {
                // Unregister the auth receiver from every action it was registered for.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(authRequest);
                setResult(RESULT_OK);
                finish();
                return;
            }
        }

        // Any other error, and a 503 under the audit lock, leaves the screen open with the error
        // shown.
        MemberHelper.showNetworkError(this, error);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authRequest = new EventReceiver(1);
        // The SmsAuthActivity result is handled by a CallbackDispatcher built around this
        // activity.
        smsAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the receiver that onAuthResult may have registered; the 503 path in onAuthError
        // may already have done so.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(authRequest);
        smsAuthLauncher.unregister();
    }
}
