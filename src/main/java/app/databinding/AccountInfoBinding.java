/*
 * Binds an AuthRequester view model to a sign-in screen. The auth type toggles two groups of
 * views, the phone number is shown masked and in the input field, and an action button's color and
 * clickability follow the phone number's validity. Five click listeners are also bound. Setters
 * and change callbacks only set bits in dirtyFlags and request a rebind; executeBindings() later
 * copies and clears those bits under the lock and pushes the values to the views. Bit 1 marks a
 * model change and bit 2 a full rebind; either bit refreshes every view, and only bit 2 attaches
 * the text watcher.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.AuthRequester;
import app.util.AppUtils;

/**
 * A binding class to prepare MVVM for sign in steps 1 screen.
 */
public final class AccountInfoBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Pending-change bits, read and written only inside synchronized(this); cleared by
	 * executeBindings() and tested by hasPendingBindings().
	 */
	public long dirtyFlags;
	/**
	 * Built once in the constructor with id 23; attached to phoneInput only on passes where bit 2
	 * is set.
	 */
	public final RetryCallback textListener;
	/**
	 * Listeners are created lazily with action indices 4, 0, 1, 2 and 3, then reused on every
	 * later pass; each pass only points their presenter at the current model.
	 */
	public PhoneNumberClickListener callbackOne;
	public PhoneNumberClickListener callbackTwo;
	public PhoneNumberClickListener callbackThree;
	public PhoneNumberClickListener callbackFour;
	public PhoneNumberClickListener callbackFive;

	@Override
	public final void executeBindings() {
		// The bits are copied under the lock, so a change that arrives while binding sets fresh
		// bits for the next pass instead of being wiped.
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// source data in the model
		AuthRequester model = this.viewModel;
		// These are the values used when the model is null: false hides the title group and shows
		// the notice group, texts are null, color 0 gives a transparent background, listeners are
		// null and the action button is not clickable.
		boolean calculatedBooleanOne = false;
		String calculatedSecondaryAuthTypeText = null;
		String calculatedPhoneNumberInputText = null;
		int colorValue = 0;
		PhoneNumberClickListener calculatedOne;
		PhoneNumberClickListener calculatedTwo;
		PhoneNumberClickListener calculatedThree;
		PhoneNumberClickListener calculatedFour;
		PhoneNumberClickListener calculatedFive;
		boolean calculatedBindingValuesBoolean = false;
		int calculatedBindingValuesIntOne = 0;
		int calculatedBindingValuesIntTwo = 0;
		calculatedOne = null;
		calculatedTwo = null;
		calculatedThree = null;
		calculatedFour = null;
		calculatedFive = null;

		// 0x3 covers bit 1 (model change) and bit 2 (full rebind).
		if ((dirtyFlags & 0x3L) != 0) {
			if (model != null) {
				// auth type "2" shows the parts of the second step
				calculatedBooleanOne = "2".equals(model.authType);
				calculatedPhoneNumberInputText = model.phoneNumber;
				if (this.callbackOne == null) {
					// hold listener once only in memory
					this.callbackOne = new PhoneNumberClickListener(4);
				}
				calculatedOne = this.callbackOne;
				this.callbackOne.presenter = model;
				if (this.callbackTwo == null) {
					// hold listener once only in memory
					this.callbackTwo = new PhoneNumberClickListener(0);
				}
				calculatedTwo = this.callbackTwo;
				this.callbackTwo.presenter = model;
				if (this.callbackThree == null) {
					// hold listener once only in memory
					this.callbackThree = new PhoneNumberClickListener(1);
				}
				calculatedThree = this.callbackThree;
				this.callbackThree.presenter = model;
				// only the last two digits stay readable
				String registeredPhoneNumber = model.secondaryAuthType;
				// Keeps the last two characters: "09012345678" becomes "*********78". The number
				// needs at least two characters, otherwise the text stays empty.
				calculatedSecondaryAuthTypeText = registeredPhoneNumber.length() >= 2 ? "*********" + registeredPhoneNumber.substring(registeredPhoneNumber.length() - 2) : "";
				// Green when isValidPhoneNumber() is true, grey otherwise; the same check decides
				// clickability further down.
				colorValue = Color.parseColor(model.isValidPhoneNumber() ? "#009900" : "#cccccc");
				if (this.callbackFour == null) {
					// hold listener once only in memory
					this.callbackFour = new PhoneNumberClickListener(2);
				}
				calculatedFour = this.callbackFour;
				this.callbackFour.presenter = model;
				calculatedBindingValuesBoolean = model.isValidPhoneNumber();
				if (this.callbackFive == null) {
					// hold listener once only in memory
					this.callbackFive = new PhoneNumberClickListener(3);
				}
				calculatedFive = this.callbackFive;
				this.callbackFive.presenter = model;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (calculatedBooleanOne) {
					dirtyFlags |= 0x28L;
				} else {
					dirtyFlags |= 0x14L;
				}
			}
			// Example: authType "2" makes the title, top layout and masked phone VISIBLE and the
			// notice text, notice layout and bottom layout GONE; any other authType, or a null
			// model, gives the reverse.
			calculatedBindingValuesIntOne = calculatedBooleanOne ? View.VISIBLE : View.GONE;
			calculatedBindingValuesIntTwo = calculatedBooleanOne ? View.GONE : View.VISIBLE;
		}

		// This uses the same mask as the computation above, so every view is written with either
		// the model's values or the defaults.
		if ((dirtyFlags & 0x3L) != 0) {
			this.titleText.setVisibility(calculatedBindingValuesIntOne);
			AppUtils.setClickListener(calculatedOne, this.helpLink);
			AppUtils.setClickListener(calculatedTwo, this.signInButton);
			this.noticeText.setVisibility(calculatedBindingValuesIntTwo);
			this.noticeLayout.setVisibility(calculatedBindingValuesIntTwo);
			AppUtils.setClickListener(calculatedFive, this.resendButton);
			AppUtils.setClickListener(calculatedThree, this.cancelButton);
			this.topLayout.setVisibility(calculatedBindingValuesIntOne);
			this.bottomLayout.setVisibility(calculatedBindingValuesIntTwo);
			this.actionButton.setBackground(new ColorDrawable(colorValue));
			View view2 = this.actionButton;
			// setOnClickListener makes a view clickable, so setClickable must run after it for the
			// validity check to decide whether taps are accepted.
			view2.setOnClickListener(calculatedFour);
			view2.setClickable(calculatedBindingValuesBoolean);
			TextViewBindingAdapter.setText(this.maskedPhoneText, calculatedSecondaryAuthTypeText);
			this.maskedPhoneText.setVisibility(calculatedBindingValuesIntOne);
			TextViewBindingAdapter.setText(this.phoneInput, calculatedPhoneNumberInputText);
		}
		// Only invalidateAll() and the -1 start set bit 2, so the text watcher is attached on full rebinds and
		// not on every model change.
		if ((dirtyFlags & 0x2L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, textListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// Returns true while any bit is set, including the -1 start value before the first pass.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning the value replaces any pending bit 1; bit 2 on its own still passes the
			// 0x3 mask and also adds the text watcher.
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the view model registered in setViewModel(); any other id reports no
		// change.
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((AuthRequester) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(AuthRequester viewModel, int fieldId) {
		// field id 0 stands for any property of the view model
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	public AccountInfoBinding(View view) {
		// The last argument is the number of observable local fields, matching the single
		// registration slot 0.
		super(null, view, 1);
		// mapBindings fills 13 slots in the order of the layout's binding tags; the indices below
		// pick each view from those slots.
		Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, null);
		this.textListener = new RetryCallback(this, 23);
		this.dirtyFlags = -1;
		RelativeLayout root = (RelativeLayout) bindings[0];
		// Each mapped view's tag is cleared after it is assigned to its field.
		root.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.helpLink = (TextView) bindings[10];
		this.helpLink.setTag(null);
		this.signInButton = (Button) bindings[12];
		this.signInButton.setTag(null);
		this.noticeText = (TextView) bindings[2];
		this.noticeText.setTag(null);
		this.noticeLayout = (LinearLayout) bindings[4];
		this.noticeLayout.setTag(null);
		this.resendButton = (Button) bindings[7];
		this.resendButton.setTag(null);
		this.cancelButton = (Button) bindings[9];
		this.cancelButton.setTag(null);
		this.topLayout = (LinearLayout) bindings[8];
		this.topLayout.setTag(null);
		this.bottomLayout = (LinearLayout) bindings[11];
		this.bottomLayout.setTag(null);
		this.actionButton = (Button) bindings[6];
		this.actionButton.setTag(null);
		this.maskedPhoneText = (TextView) bindings[3];
		this.maskedPhoneText.setTag(null);
		this.phoneInput = (EditText) bindings[5];
		this.phoneInput.setTag(null);
		setRootTag(view);
		// invalidateAll() runs last so every view and textListener exist before the full rebind.
		invalidateAll();
	}
	public final Button signInButton;
	public final TextView titleText;
	public final TextView helpLink;
	public final TextView noticeText;
	public final LinearLayout noticeLayout;
	public final Button resendButton;
	public final Button cancelButton;
	public final LinearLayout topLayout;
	public final LinearLayout bottomLayout;
	public final Button actionButton;
	public final TextView maskedPhoneText;
    public AuthRequester viewModel;
	public final EditText phoneInput;

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	public final void setViewModel(AuthRequester viewModel) {
		// Registering the model in slot 0 routes its property changes to onFieldChange; then bit 1
		// is set, change id 80 is reported and a rebind is requested.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
