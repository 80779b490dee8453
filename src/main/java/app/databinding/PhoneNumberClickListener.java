/*
 * Click listener whose id picks an action on an AuthRequester: clear the saved phone number and go
 * back, request an auth notice, or save the number and move to AboutTwoFactorAuthFragment.
 */
package app.databinding;

import android.content.SharedPreferences;
import android.view.View;

import app.fragments.AboutTwoFactorAuthFragment;
import app.handlers.AuthRequester;
import com.prirenia.members.MembersApplication;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final int clickId;
    public AuthRequester presenter;

    public PhoneNumberClickListener(int clickType) {
        clickId = clickType;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                AuthRequester data = presenter;
                SharedPreferences prefs = data.preferences;
                prefs.edit().remove("phoneNumber").apply();
                data.sessionHolder.goBack();
                return;
            case 1:
                data = this.presenter;
                data.getClass();

                // Mode 0 is Context.MODE_PRIVATE; each key is removed in its own edit and apply,
                // so three separate asynchronous writes are queued.
                SharedPreferences tempPref = MembersApplication.instance.getSharedPreferences("loginTemp", 0);
                tempPref.edit().remove("password").apply();
                tempPref.edit().remove("loginId").apply();
                tempPref.edit().remove("sessionId").apply();

                data.preferences.edit().remove("phoneNumber").apply();

                data.sessionHolder.goBack();
                return;
            case 2:
                // Ids 2 and 3 differ only in the string passed, "1" or "2".
                this.presenter.requestAuthNotify("1");
                return;
            case 3:
                this.presenter.requestAuthNotify("2");
                return;
            default:
                data = this.presenter;

                SharedPreferences.Editor editor = data.preferences.edit();
                // The write is queued with apply before navigation starts; any id above 3, or
                // below 0, lands in this branch.
                editor.putString("phoneNumber", data.phoneNumber).apply();

                data.sessionHolder.navigateTo(AboutTwoFactorAuthFragment.class);
        }
    }
}
