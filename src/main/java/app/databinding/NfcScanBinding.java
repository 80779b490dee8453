package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prirenia.members.R;
import app.handlers.NfcScanFragment;
import app.util.AppUtils;

/**
 * A binding class to prepare MVVM for nfc scan screen.
 */
public final class NfcScanBinding extends ButtonBarBinding {

	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * Bit 1 is a view model change (any property) and bit 2 a full rebind from invalidateAll(). Starts at 0,
	 * and this constructor does not request a rebind.
	 */
	public long dirtyFlags;
	public androidx.appcompat.app.b_2 callback;

	static {
		viewIdMap.put(R.id.nfc_scan_error_message_area, 2);
		viewIdMap.put(R.id.nfc_scan_error_message, 3);
		viewIdMap.put(R.id.nfc_scan_about_area, 4);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// source data in the model
		NfcScanFragment model = this.viewModel;
		androidx.appcompat.app.b_2 calculatedOne;
		calculatedOne = null;

		// With a null view model the listener stays null, and the button's listener is cleared
		// below.
		if ((dirtyFlags & 0x3L) != 0) {
			if (model != null) {
				if (this.callback == null) {
					// hold listener once only in memory
					this.callback = new androidx.appcompat.app.b_2(6);
				}
				calculatedOne = this.callback;
				// The same listener object is reused; a model change only replaces its target.
				this.callback.b = model;
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// apply for click events
			AppUtils.setClickListener(calculatedOne, this.button);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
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
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((NfcScanFragment) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(NfcScanFragment viewModel, int fieldId) {
		// field id 0 stands for any property of the view model
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
			}
			return true;
		} else {
			return false;
		}
	}
	/**
	 * The caller supplies the views; this class looks none up itself.
	 */
	public NfcScanBinding(Object bindingComponent, View root, Button button, LinearLayout button2) {
		super(bindingComponent, root, button, button2);
	}

	/**
	 * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
	 * binding over them.
	 */
	public NfcScanBinding(View root) {
		this(root, mapBindings(null, root, 5, null, viewIdMap));
	}

	private NfcScanBinding(View root, Object[] bindings) {
		// The count 5 covers indices 0 to 4. The constructor receives the Button at 1 and
		// the LinearLayout root at 0, and those are the two views whose tags are cleared.
		this(null, root, (Button) bindings[1], (LinearLayout) bindings[0]);
		this.dirtyFlags = -1L;
		((Button) bindings[1]).setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public final void setViewModel(NfcScanFragment viewModel) {
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
