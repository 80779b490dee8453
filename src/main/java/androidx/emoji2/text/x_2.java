package androidx.emoji2.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.models.service.MsaVersionModel;

import java.util.HashMap;

import app.auth.AuthSession;
import app.dialogs.DialogListener;
import app.handlers.MembershipSummaryPresenter;
import app.pointcard.barcode.MailMagazineCallback;
import barcode.sdk.BarcodeSdkStub;
import io.reactivex.FlowableEmitter;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity;

/**
 * The app's numbered holders of up to four values (a to e), with what each mode does with them:
 * mode 0 is the partner SDK's login setup (b its context, c its request queue, d and e the auth
 * configurations by name); mode 1 the partner card's first-start flow, k(); mode 3 goes on with
 * the member balances once a login error's dialog is answered; mode 5 a credential setup.
 */
public final class x_2 implements DialogListener {
    public final int mode;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public x_2(Context context) {
        this.mode = 0;
        this.b = context;
        this.d = new HashMap();
        this.e = new HashMap();
    }

    public x_2(int mode) {
        this.mode = mode;
    }

    public x_2(Object a, Object b, Object c, Object d) {
        this.mode = 1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public x_2(Object a, Object b, Object c, Object d, int mode) {
        this.mode = mode;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * The partner card's first start, step by step: login, then the terms, then the mail magazine
     * request the terms left pending; each finished step calls this again (the request once it is
     * answered, as the card opens only without a pending request). Done, the start screen ends
     * with RESULT_OK.
     */
    public void k() {
        o prefs = (o) a;
        RPCInitActivity activity = (RPCInitActivity) d;
        Context context = prefs.a;
        if (!((AuthSession) b).isLoggedIn()) {
            activity.launchLoginWebView();
            return;
        }
        if (!o.f(context).getBoolean(o.b(context) + ".rpc.terms_conditions", false)) {
            activity.secondLauncher.launch(new Intent(activity, RPCTermsAndConditionsRPCWebViewActivity.class));
            return;
        }
        if (prefs.e()) {
            MailMagazineCallback answer = new MailMagazineCallback(prefs);
            ((BarcodeSdkStub) c).requestMailMagazine(response -> {
                answer.onResponse(response);
                k();
            }, error -> {
                answer.onErrorResponse(error);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            });
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle result) {
        switch (mode) {
            case 3:
                ((MembershipSummaryPresenter) a).subscribeBalances((u_2) b, (FlowableEmitter) c, (MsaVersionModel) d);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle result) {
    }
}
