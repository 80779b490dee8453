/*
 * Wires the image button's click to the current TutorialController. setController() registers the
 * controller as observed field 0, stores it and marks bit 1. executeBindings() then points one
 * reused DelegateClickListener at that controller and attaches it to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirenia.members.R;

import app.handlers.TutorialController;
import app.util.AppUtils;
import android.widget.FrameLayout;

/**
 * Binds the image button's click to a TutorialController. Bits: 1 means the controller was
 * replaced, 2 is the full rebind from invalidateAll().
 */
public final class ImageButtonBinding extends ImageButtonBindingBase {

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	/**
	 * Created on the first bind that has a controller and reused afterwards, so a new controller
	 * only retargets it.
	 */
	public DelegateClickListener clickListener;
	public long dirtyFlags;

	static {
		viewIdIndex.put(R.id.imageView, 2);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TutorialController controller = this.controller;
		long a = dirtyFlags & 3L;
		DelegateClickListener clickListener;
		// With no controller the local stays null, and null is what the button receives whenever
		// mask 3 matches.
		if (a != 0L && controller != null) {
			clickListener = this.clickListener;
			if (clickListener == null) {
				clickListener = new DelegateClickListener(1);
				this.clickListener = clickListener;
			}
			clickListener.target = controller;
		} else {
			clickListener = null;
		}
		if (a != 0L) {
			AppUtils.setClickListener(clickListener, button);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int dirtyFlag) {
		// A whole-object change (id 0) on field 0 sets bit 1. Other field ids and property ids are
		// ignored and return false.
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		TutorialController controller = (TutorialController) o;
		if (dirtyFlag == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * This constructor leaves dirtyFlags at 0 and does not call invalidateAll(). Only the
	 * view-mapping path below schedules the first bind.
	 */
	public ImageButtonBinding(final Object o, final View view, final Button button) {
		super(o, view, button);
	}

	/**
	 * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
	 * binding over them.
	 */
	public ImageButtonBinding(View root) {
		this(root, mapBindings(null, root, 3, null, viewIdIndex));
	}

	private ImageButtonBinding(View root, Object[] bindings) {
		this(null, root, (Button) bindings[1]);
		this.dirtyFlags = -1L;
		((FrameLayout) bindings[0]).setTag(null);
		((Button) bindings[1]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public final void setController(TutorialController controller) {
		// updateRegistration() stops observing any previously set controller before it observes
		// the new one.
		updateRegistration(0, controller);
		this.controller = controller;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
