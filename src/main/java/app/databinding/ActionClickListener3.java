/*
 * Click listener whose action code, fixed at construction, picks what a click does to the
 * MembersCardController held in viewModel. Code 0 calls fetchCardInfo, and code 1 calls close on
 * the application's thread-pool object. Codes 2, 3 and 4 pass a FloatingMenuAction built with 6, 5
 * and 4 to ThrottleUtil.throttle.
 */
package app.databinding;

import android.view.View;

import com.prirenia.members.MembersApplication;

import app.callbacks.ThrottleUtil;
import app.handlers.FloatingMenuAction;
import app.handlers.MembersCardController;
import app.logging.AppLogger;

public final class ActionClickListener3 implements View.OnClickListener {
    public MembersCardController viewModel;
    public final int action;

    public ActionClickListener3(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final MembersCardController membersCardController = this.viewModel;
                AppLogger.d(new Object[0]);
                membersCardController.fetchCardInfo();
                return;
            }
            case 1: {
                MembersApplication.instance.getThreadPool().close();
                return;
            }
            case 2: {
                ThrottleUtil.throttle(new FloatingMenuAction(this.viewModel, 6));
                return;
            }
            case 3: {
                ThrottleUtil.throttle(new FloatingMenuAction(this.viewModel, 5));
                return;
            }
            case 4: {
                ThrottleUtil.throttle(new FloatingMenuAction(this.viewModel, 4));
                return;
            }
            // Any other code, negative ones included, lands here and throttles a
            // FloatingMenuAction built with 0.
            default: {
                ThrottleUtil.throttle(new FloatingMenuAction(this.viewModel, 0));
                return;
            }
        }
    }
}
