/*
 * Reactive callbacks for one login step of LoginSetupController. The Consumer side runs when the
 * request is subscribed and marks the screen busy. The Action side runs on completion and, chosen
 * by kind, either clears the busy flag (kind 1) or moves the login flow on. Moving on means one of
 * two things: posting message 6 on the screen's handler to ask for two-factor confirmation, or
 * recording a successful login and making sure a usual shop is set.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.util.MemberHelper;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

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
        // Only kind 1 clears the busy flag; every other kind leaves it set and continues the flow.
        switch (this.kind) {
            case 1: {
                final LoginSetupController screen = this.screen;
                screen.setBusy(false);
                break;
            }
            default: {
                final LoginSetupController screen2 = this.screen;
                screen2.getClass();
                // A login that stopped at the SMS step goes on to the confirmation code request.
                if (screen2.isLoggedIn) {
                    final String phoneNumber = MembersApplication.getSharedObjects().ecaLogin.getTwoFactorPhoneNumber();
                    final Bundle data = new Bundle();
                    // Type "1" is sent when no two-factor phone number is stored (null or empty),
                    // and type "2" otherwise; the number itself is passed on as is, even when
                    // null.
                    data.putString("2factor_user_authentication_type", TextUtils.isEmpty(phoneNumber) ? "1" : "2");
                    data.putString("2factor_user_authentication_phone_number", phoneNumber);
                    final Message message = screen2.getHandler().obtainMessage(6);
                    message.setData(data);
                    screen2.getHandler().sendMessage(message);
                    break;
                }
                // Reached only when the screen is not flagged as logged in, so the success event
                // is not logged when two-factor confirmation is still pending.
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_login, R.string.login_success);
                MemberHelper.ensureUsualShop(screen2, new androidx.activity.k_2(screen2, 16), null);
                ReproFacade.updateUserProfile();
                break;
            }
        }
    }
}
