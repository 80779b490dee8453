/*
 * Handles a checked change for one of two presenters. Switcher 0 expects a MenuItemsBinder target,
 * and any other value expects a LoginSetupController. In both cases the new state is logged at
 * debug level and stored as the keep-login-id preference on the application instance.
 */
package app.databinding;

import android.widget.CompoundButton;

import app.handlers.LoginSetupController;
import app.handlers.MenuItemsBinder;
import app.handlers.PullRefreshPresenter2;
import app.handlers.UcsCredential;
import app.logging.AppLogger;
import com.prirenia.members.MembersApplication;

public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
    public final int switcher;
    public PullRefreshPresenter2 target;

    public CheckedChangeListener(int switcher) {
        this.switcher = switcher;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (switcher) {
            case 0: {
                ((MenuItemsBinder) target).getClass();
                Object[] args = {isChecked};
                AppLogger.logger.getClass();
                UcsCredential.logDebug(args);
                MembersApplication.instance.preferences.setKeepLoginIdState(isChecked);
                return;
            }
            default: {
                ((LoginSetupController) target).getClass();
                Object[] args = {isChecked};
                AppLogger.logger.getClass();
                UcsCredential.logDebug(args);
                MembersApplication.instance.preferences.setKeepLoginIdState(isChecked);
                return;
            }
        }
    }
}
