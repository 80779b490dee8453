/*
 * Handles a click in one of two ways, chosen by the kind given at construction. Kind 0 writes a
 * debug log and an analytics entry built from the links category strings, makes the clicked view
 * unclickable and posts message 1 to the host's handler, carrying a ViewEnabler built from 16 and
 * the view. Any other kind writes the debug log and calls the host's sendSetupMessage with false.
 * The host field must be assigned before any click.
 */
package app.databinding;

import android.os.Handler;
import android.view.View;

import app.callbacks.Analytics;
import app.fragments.ViewEnabler;
import app.handlers.CardRegistrationHandler;
import app.handlers.PullRefreshPresenter2;
import app.handlers.UcsCredential;
import app.logging.AppLogger;

import com.prirenia.members.R;

public final class ActionClickListener2 implements View.OnClickListener {
    public CardRegistrationHandler host;
    public final int kind;

    public ActionClickListener2(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final PullRefreshPresenter2 pullRefreshPresenter2 = this.host;
                // getClass() here only forces a NullPointerException when host was never assigned.
                pullRefreshPresenter2.getClass();
                final Object[] objects = new Object[0];
                AppLogger.logger.getClass();
                UcsCredential.logDebug(objects);
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open,R.string.open_card_registration);
                final Handler handler = pullRefreshPresenter2.getHandler();
                view.setClickable(false);
                handler.sendMessage(handler.obtainMessage(1, new ViewEnabler(16, view)));
                return;
            }
            default: {
                final CardRegistrationHandler host = this.host;
                host.getClass();
                final Object[] objects2 = new Object[0];
                AppLogger.logger.getClass();
                UcsCredential.logDebug(objects2);
                host.sendSetupMessage(false);
                return;
            }
        }
    }
}
