package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.fragments.MemberCardFragment;

/**
 * The app's numbered broadcast receivers. Mode 4 redraws the members card when the member's data
 * changed. The no-argument one (mode 0) keeps the analytics SDK's user state: it records the
 * login, easy id and logout broadcasts in its preferences, which a() returns (b is the context).
 */
public final class i0_2 extends BroadcastReceiver {
    public final int mode;
    public final Object target;
    public Object b;

    public i0_2() {
        this.mode = 0;
        this.target = null;
    }

    public i0_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public SharedPreferences a() {
        return ((Context) b).getSharedPreferences("jp.co.valvilio.sdtd.analytics.user", Context.MODE_PRIVATE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 4: {
                MemberCardFragment fragment = (MemberCardFragment) target;
                if (fragment.controller != null) {
                    fragment.controller.bindCardState();
                }
                break;
            }
            default: {
                String action = intent.getAction();
                if ("com.rakuten.esd.sdk.events.user.login".equals(action)) {
                    a().edit().putBoolean("isLoggedIn", true)
                            .putString("loginMethod", intent.getStringExtra("loginMethod"))
                            .remove("logoutMethod").apply();
                } else if ("com.rakuten.esd.sdk.events.user.easyid".equals(action)) {
                    a().edit().putString("userId", intent.getStringExtra("easyid")).apply();
                } else if ("com.rakuten.esd.sdk.events.user.logout".equals(action)) {
                    a().edit().putBoolean("isLoggedIn", false)
                            .remove("userId").remove("loginMethod")
                            .putString("logoutMethod", intent.getStringExtra("logoutMethod")).apply();
                }
                break;
            }
        }
    }
}
