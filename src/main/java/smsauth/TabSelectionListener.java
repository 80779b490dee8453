package smsauth;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import credential.MultiTypeDelegate;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthViewPager;
import tablayout.Tab;

/**
 * Follows the SMS screen's tab selection with its pages, as the plain pager listener (kind 29)
 * does, and hides the keyboard when the page changes.
 */
public final class TabSelectionListener extends MultiTypeDelegate {

    public final SmsAuthActivity activity;

    public TabSelectionListener(SmsAuthActivity activity, SmsAuthViewPager viewPager) {
        super(viewPager, 29);
        this.activity = activity;
    }

    @Override
    public void setCurrentPage(Tab tab) {
        View focus = activity.getCurrentFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.setCurrentPage(tab);
    }
}
