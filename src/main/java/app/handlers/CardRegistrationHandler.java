/*
 * Decides which card-registration screen to show from the card status and card type in the
 * app-wide session store. It publishes that choice as an observable state and logs the screen to
 * analytics. startRegistration sets state 1, 2 or 3 and notifies binding id 7 for bound views.
 * Only the verified-member path (state 1) returns without posting a message; the others go on to
 * sendSetupMessage. The activity field is passed as it stands to every analytics call, so it
 * should be assigned before startRegistration runs.
 */
package app.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import android.os.Handler;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;

public final class CardRegistrationHandler extends PullRefreshPresenter2 {
	public int state;
	public Activity activity;

	public CardRegistrationHandler(FragmentCallback host) {
		super(host);
	}

	public final void startRegistration() {
		AppStateStore userSession = MembersApplication.instance.userSession;
		SessionStore state = (SessionStore) userSession.store;
		String str = state.cardStatus;
		String str1 = state.cardType;
		Activity activity = this.activity;
		// A null card status selects state 2, whatever the card type is.
		if(str == null) {
			this.state = 2;
			this.notifyPropertyChanged(7);
			Analytics.logActivity(activity, R.string.screen_initial_config_card_registration);
		}
		else if(TextUtils.equals(str1, "F0") || TextUtils.equals(str1, "F1")
			|| !TextUtils.equals(str, "01")) {
			// Reached when the card type is F0 or F1, or the status is anything other than 01; for
			// example, status 02 with type A0 gives state 3.
			this.state = 3;
			this.notifyPropertyChanged(7);
			Analytics.logActivity(activity, R.string.screen_initial_config_card_registration_completed);
		}
		else {
			// Only status 01 with a card type other than F0 or F1 reaches here: verified members
			// get state 1, and everyone else gets state 2.
			if(userSession.isMemberVerified()) {
				this.state = 1;
				this.notifyPropertyChanged(7);
				Analytics.logActivity(activity, R.string.screen_card_registration);
				ReproFacade.trackScreen(R.string.view_name_card_registration, R.string.title_card_registration);
				return;
			}

			this.state = 2;
			this.notifyPropertyChanged(7);
			Analytics.logActivity(activity, R.string.screen_initial_config_card_registration_completed);
		}

		// Runs for states 2 and 3 and always asks for the non-setup variant.
		this.sendSetupMessage(false);
	}

	/**
	 * With a non-empty stored card type, this sends what 3 when showSetup is true and what 2
	 * otherwise. Without a card type it sends what 4, adding bundle_setup_type 14 only when
	 * showSetup is true. getHandler returns null when there is no host, so a host must be attached
	 * first.
	 */
	public final void sendSetupMessage(boolean showSetup) {
		Handler handler = this.getHandler();
		if(!TextUtils.isEmpty(((SessionStore) MembersApplication.instance.userSession.store).cardType)) {
			handler.sendMessage(handler.obtainMessage((showSetup ? 3 : 2)));
			return;
		}

		Message msg = handler.obtainMessage(4);
		if(showSetup) {
			Bundle bundle = new Bundle();
			bundle.putInt("bundle_setup_type", 14);
			msg.setData(bundle);
		}

		handler.sendMessage(msg);
	}
}
