/*
 * Connects an Rx stream's subscribe and finally hooks, and a loading listener, to the
 * card-registration fragment's loading indicator and its next step. Subscribing turns loading on.
 * Completion turns it off and then uses the session's member type and verification state to either
 * restart registration or send a setup message through the fragment's CardRegistrationHandler.
 */
package app.fragments;

import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;

import app.callbacks.Analytics;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CardRegisterCallback implements LoadingListener, Consumer, Action {
    public final CardRegisterFragment fragment;

    public CardRegisterCallback(CardRegisterFragment cardRegisterFragment) {
        this.fragment = cardRegisterFragment;
    }

    @Override
    public void onLoadingChanged(boolean z) {
        this.fragment.setLoading(z);
    }

    @Override
    public void accept(Object obj) {
        this.fragment.setLoading(true);
    }

    @Override
    public void run() {
        // Stays false unless the unverified "01" branch reads the first-login preference, so every
        // other path sends the setup message with false.
        boolean firstLoginFinished = false;
        this.fragment.setLoading(false);

        AppStateStore userSession = MembersApplication.instance.userSession;

        String loginType = ((SessionStore) userSession.store).memberType;

        // A null member type skips analytics and falls through to sendSetupMessage(false). Any
        // type other than "01" logs the registered-card event first and then does the same.
        if (loginType != null) {
            if (TextUtils.equals(loginType, "01")) {
                // Verified members go back through startRegistration and get no setup message.
                if (userSession.isMemberVerified()) {
                    this.fragment.cardRegisterViewModel.startRegistration();
                    return;
                }
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_registered, R.string.registered_card);
                firstLoginFinished = MembersApplication.instance.preferences.isFirstLoginFinished();
                this.fragment.cardRegisterViewModel.sendSetupMessage(firstLoginFinished);
                return;
            }
            Analytics.logScreenWithRes(R.string.category_event, R.string.event_registered, R.string.registered_card);
        }
        this.fragment.cardRegisterViewModel.sendSetupMessage(firstLoginFinished);
    }
}
