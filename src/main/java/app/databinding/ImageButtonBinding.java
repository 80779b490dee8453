package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirenia.members.R;

import app.handlers.TutorialController;
import app.util.AppUtils;

/**
 * Binds the image button's click to a TutorialController. Bits: 1 means the controller was
 * replaced, 2 is the full rebind from k().
 */
public final class ImageButtonBinding extends ImageButtonBindingBase {

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	public DelegateClickListener clickListener;
	public long dirtyFlags;

	static {
		viewIdIndex.put(R.id.imageView, 2);
	}

	@Override
	public final void e() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TutorialController controller = this.controller;
		long a = dirtyFlags & 3L;
		DelegateClickListener clickListener;
		// With no controller the click listener is detached. Otherwise the cached listener is
		// reused with its model swapped.
		if (a != 0L && controller != null) {
			clickListener = this.clickListener;
			if (clickListener == null) {
				clickListener = new DelegateClickListener(1);
				this.clickListener = clickListener;
			}
			clickListener.model = controller;
		} else {
			clickListener = null;
		}
		if (a != 0L) {
			AppUtils.setClickListener(clickListener, button);
		}
	}

	@Override
	public final boolean j() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void k() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		o();
	}

	@Override
	public final boolean n(final int n, final int dirtyFlag, final Object o) {
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		TutorialController controller = (TutorialController) o;
		// Only a controller replacement is tracked. Property changes return false.
		if (dirtyFlag == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	public ImageButtonBinding(final Object o, final View view, final Button button) {
		super(o, view, button);
	}
}
