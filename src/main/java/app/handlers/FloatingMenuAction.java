/*
 * Runs the actions of the members-card floating menu, with the action picked by type. Type 0
 * toggles the menu: it reads and then flips the controller's isRefreshing flag, which here records
 * whether the menu is open, and animates the extra buttons in or out. Types 1 to 3 are animation
 * end actions that hide one button each. Type 4 starts an AuthCall whose steps go to
 * BarcodeAuthHandler, type 5 opens the d-point store and closes the menu, and any other type
 * starts the RPCManager barcode activity for request code 106.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.databinding.FloatingMenuBinding;
import app.util.BroadcastHelper;
import api.calls.AuthCall;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import session.SessionHelper;
import app.rx.RxRegistry;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import app.logging.AppLogger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FloatingMenuAction implements Runnable {
	public final int type;
	public final MembersCardController owner;

	public FloatingMenuAction(MembersCardController owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch(this.type) {
		case 0:
			MembersCardController cardController = this.owner;
			boolean refreshing = cardController.isRefreshing;
			Activity activity = cardController.activity;
			FloatingMenuBinding binding = cardController.binding;
			// True means the menu is open. Closing it restores the add-point icon and white tint,
			// then slides each extra button to the secondary button's y.
			if(refreshing) {
				binding.overlayView.setVisibility(View.GONE);
				FloatingActionButton button = binding.secondaryButton;
				button.setImageResource(R.mipmap.ic_floating_addpoint);
				button.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.white));
				// isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when services
				// are usable; otherwise the primary button is neither animated nor shown.
				if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
					== 0) {
					// No start() is called here; ViewPropertyAnimator starts on the next frame,
					// and the end action then hides the button through type 1.
					binding.primaryButton
						.animate()
						.setDuration(100)
						.y(button.getY())
						.withEndAction(new FloatingMenuAction(cardController, 1));
				}

				binding.quaternaryButton
					.animate()
					.setDuration(100)
					.y(button.getY())
					.withEndAction(new FloatingMenuAction(cardController, 2));
				binding.tertiaryButton
					.animate()
					.setDuration(100)
					.y(button.getY())
					.withEndAction(new FloatingMenuAction(cardController, 3));
			}
			else {
				// Opening shows the overlay, switches to the close icon with a blue tint, and
				// animates each button back to translationY 0.
				binding.overlayView.setVisibility(View.VISIBLE);
				FloatingActionButton button1 = binding.secondaryButton;
				button1.setImageResource(R.mipmap.ic_floating_close);
				button1.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.blue_1));
				if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0) {
					FloatingActionButton button2 = binding.primaryButton;
					button2.setVisibility(View.VISIBLE);
					button2.animate().setDuration(100).translationY(0).start();
				}

				FloatingActionButton button3 = binding.quaternaryButton;
				button3.setVisibility(View.VISIBLE);
				button3.animate().setDuration(100).translationY(0).start();
				FloatingActionButton button4 = binding.tertiaryButton;
				button4.setVisibility(View.VISIBLE);
				button4.animate().setDuration(100).translationY(0).start();
			}

			// Flipped after either branch, so the next run does the opposite.
			cardController.isRefreshing ^= true;
			return;
		// Cases 1 to 3 run as animation end actions, so each button disappears only after it has
		// slid onto the secondary button.
		case 1:
			this.owner.binding.primaryButton.setVisibility(View.GONE);
			return;
		case 2:
			this.owner.binding.quaternaryButton.setVisibility(View.GONE);
			return;
		case 3:
			this.owner.binding.tertiaryButton.setVisibility(View.GONE);
			return;
		case 4:
			MembersCardController cardController1 = this.owner;
			Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open,
				R.string.open_tpoint_from_members_card);
			androidx.appcompat.widget.u_2 repository = MembersApplication.instance.connectivity.getApis();
			AppStateStore userSession = MembersApplication.instance.userSession;
			// If SessionHelper.encode throws, the value stays an empty string and the call still
			// goes out.
			String userId = "";
			try {
				userId = SessionHelper.encode("10");
			}
			catch(Exception e) {
				e.printStackTrace();
			}

			String userNumber = "";
			try {
				userNumber = SessionHelper.encode(((SessionStore) userSession.store).customerCode);
			}
			catch(Exception e1) {
				e1.printStackTrace();
			}

			repository.getClass();
			// Observable.defer builds the call only on subscription, which happens on the io
			// scheduler. BarcodeAuthHandler types 4, 5 and 6 handle subscribe, finally and
			// success, and ModalCallback(8) handles errors.
			RxRegistry.add(Observable.defer(
				new AuthCall(repository, userId, userNumber, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new BarcodeAuthHandler(cardController1, 4))
				.doFinally(new BarcodeAuthHandler(cardController1, 5))
				.subscribe(new BarcodeAuthHandler(cardController1, 6), new ModalCallback(8)));
			return;
		case 5:
			MembersCardController cardController2 = this.owner;
			Activity activity1 = cardController2.activity;
			FloatingMenuBinding binding1 = cardController2.binding;
			Object[] args = new Object[0];
			AppLogger.tree.getClass();
			UcsCredential.logDebug(args);
			Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open,
				R.string.open_dpoint_from_members_card);
			ReproFacade.trackScreen(R.string.view_name_dpoint_from_members_card, R.string.title_dpoint_from_members_card);
			try {
				MembersApplication.instance.getClass();
				// The menu is reset only if opening the store does not throw. The reset repeats
				// the close branch of case 0 without animation and sets isRefreshing to false
				// directly.
				MembersApplication.openDpointStore(activity1);
				binding1.overlayView.setVisibility(View.GONE);
				FloatingActionButton button5 = binding1.secondaryButton;
				button5.setImageResource(R.mipmap.ic_floating_addpoint);
				button5.setBackgroundTintList(ContextCompat.getColorStateList(activity1, R.color.white));
				binding1.primaryButton.setVisibility(View.GONE);
				binding1.quaternaryButton.setVisibility(View.GONE);
				binding1.tertiaryButton.setVisibility(View.GONE);
				cardController2.isRefreshing = false;
			}
			catch(Exception e2) {
				// On failure the menu stays open, and a d-point error is broadcast with 99
				// formatted into its message.
				AppLogger.error();
				BroadcastHelper.sendError(activity1.getString(R.string.error_title_dpoint),
					activity1.getString(R.string.error_message_dpoint, 99));
			}

			return;
		default:
			// The barcode activity's result returns to the activity's onActivityResult with
			// request code 106.
			MembersCardController cardController3 = this.owner;
			Object[] args3 = new Object[0];
			AppLogger.tree.getClass();
			UcsCredential.logDebug(args3);
			Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open,
				R.string.open_r_point_from_card_action_sheet);
			ReproFacade.trackScreen(R.string.view_name_rpoint_from_members_card, R.string.title_rpoint_from_members_card);
			cardController3.activity.startActivityForResult(RPCManager.INSTANCE.newBarcodeIntent(
				cardController3.activity), 106);
		}
	}
}
