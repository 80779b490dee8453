/*
 * Reacts to a switch toggle by passing the new checked state to UcsCredential.logDebug and then
 * storing it through setKeepLoginIdState on the application's preferences.
 */
package app.mypage;

import android.widget.CompoundButton;

import com.prirenia.members.MembersApplication;

import app.handlers.UcsCredential;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object[] params = {isChecked};
        UcsCredential.logDebug(params);
        MembersApplication.instance.preferences.setKeepLoginIdState(isChecked);
    }
}
