package com.google.android.material.datepicker;

import android.view.View;

import app.handlers.MemberCardPresenter;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;

/**
 * The app's numbered click listeners. Mode 1 passes a binding's click on to its listener; mode 2
 * reloads the member card; mode 3 closes the SMS authentication screen.
 */
public final class d_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public d_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1:
                ((View.OnClickListener) target).onClick(view);
                break;
            case 2:
                ((MemberCardPresenter) target).loadCardData();
                break;
            default:
                ((SmsAuthActivity) target).finish();
                break;
        }
    }
}
