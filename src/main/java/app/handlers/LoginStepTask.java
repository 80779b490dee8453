package app.handlers;

import com.prirenia.members.R;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.util.MemberHelper;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

/**
 * Acts as both a consumer and an action. accept always marks the screen busy, whatever the kind.
 * run with kind 1 only clears the busy flag.
 */
public final class LoginStepTask implements Consumer, Action
{
    public final LoginSetupController screen;
    public final int kind;

    public LoginStepTask(final LoginSetupController screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void accept(final Object o) {
        final Subscription requestable = (Subscription)o;
        this.screen.setBusy(true);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                final LoginSetupController screen = this.screen;
                screen.setBusy(false);
                break;
            }
            // Any kind other than 1 logs the login success, then ensures the usual shop, then
            // updates the user profile.
            default: {
                final LoginSetupController screen2 = this.screen;
                screen2.getClass();
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_login, R.string.login_success);
                MemberHelper.ensureUsualShop(screen2, new androidx.activity.k_2(screen2, 16), null);
                ReproFacade.updateUserProfile();
                break;
            }
        }
    }
}
