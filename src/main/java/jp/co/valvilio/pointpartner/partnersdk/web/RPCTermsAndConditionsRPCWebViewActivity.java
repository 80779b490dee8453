package jp.co.valvilio.pointpartner.partnersdk.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.emoji2.text.o;
import androidx.fragment.app.y0_2;

import activity.result.RegisteredLauncher;

import app.api.AuthResponseListener;
import app.api.PointsHost;
import app.auth.AuthResult;
import app.broadcast.BroadcastHelper;
import app.broadcast.ReceiverEntry;
import app.handlers.CallbackDispatcher;
import app.network.ApiError;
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

public class RPCTermsAndConditionsRPCWebViewActivity extends RPCWebViewActivity implements AuthResponseListener {
    public ProgressDialog progressDialog;
    public boolean completed;
    public EventReceiver authRequest;
    public static final int initialState = 0;

    public RegisteredLauncher smsAuthLauncher;

    @Override
    public final String getStartUrl() {
        boolean registered = RPCManager.INSTANCE.isRegistered();
        HashSet scopes = ScopeConfig.scopes;
        return registered ? "https://pointcard.example/sp/css/script/campaign/data/RPPSDK/rpoint3b.html"
                : "https://pointcard.example/sp/inc/app_sdk/tnc3_mail/";
    }

    @Override
    public final boolean handleUrl(String url) {
        if (!this.completed) {
            if (url.startsWith("https://point.example/rpointcard/sp/inc/app_sdk/tnc/comple") || url.contains("https://pointcard.example/sp/inc/app_sdk/tnc/comple")) {
                this.completed = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_loading), true);
                boolean rpointMail = url.contains("mail_maga=1");
                SharedPreferences.Editor editor = o.f(this).edit();
                editor.putBoolean(o.b(this) + ".rpc.register_permission", rpointMail);
                editor.apply();
                PointsHost.INSTANCE.getSmsAuthentication(this);
            } else {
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

            BroadcastHelper.getInstance(this).registerReceiver(authRequest, new IntentFilter("rakuten.intent.action.AUTHENTICATION_COMPLETE"));
            Intent intent = new Intent(this, SmsAuthActivity.class);
            intent.putExtra("checkSmsAuthExtra", authResult);
            smsAuthLauncher.launch(intent);
        } else {
            completed = false;
            MemberHelper.showMaintenanceError(this, authResult);
        }
    }

    @Override
    public final void onAuthError(ApiError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        completed = false;

        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            if (!sharedPreferences.getBoolean("user_audit_locked", false)) {
                // Unregister the auth receiver from every action it was registered for.
                BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(this);
                EventReceiver receiver = authRequest;
                HashMap receivers = broadcastHelper.receivers;
                synchronized (receivers) {
                    ArrayList records = (ArrayList) broadcastHelper.receivers.remove(receiver);
                    if (records != null) {
                        for (int i = records.size() - 1; i >= 0; i--) {
                            ReceiverEntry record = (ReceiverEntry) records.get(i);
                            record.dead = true;
                            for (int j = 0; j < record.filter.countActions(); j++) {
                                String action = record.filter.getAction(j);
                                ArrayList actionRecords = (ArrayList) broadcastHelper.actions.get(action);
                                if (actionRecords != null) {
                                    for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                        ReceiverEntry entry = (ReceiverEntry) actionRecords.get(k);
                                        if (entry.receiver == receiver) {
                                            entry.dead = true;
                                            actionRecords.remove(k);
                                        }
                                    }
                                    if (actionRecords.size() <= 0) {
                                        broadcastHelper.actions.remove(action);
                                    }
                                }
                            }
                        }
                    }
                }
                setResult(RESULT_OK);
                finish();
                return;
            }
        }

        MemberHelper.showNetworkError(this, error);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authRequest = new EventReceiver(1);
        smsAuthLauncher = (RegisteredLauncher) x(new y0_2(2),
                new CallbackDispatcher(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        smsAuthLauncher.unregister();
    }
}
