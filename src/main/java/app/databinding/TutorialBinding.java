/*
 * Binds the shopping tutorial's checkbox and action button to a ShoppingTutorialPresenter.
 * setModel() observes and stores the presenter, and onFieldChange() maps its notifications to flag
 * bits. executeBindings() reads the presenter's tutorialShown flag into the checkbox and points
 * two reused listeners at the presenter, attaching one to the checkbox and one to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Binds the shopping tutorial to its presenter. Bits: 1 means the presenter was replaced, 2 is
 * property 77, 4 is the full rebind from invalidateAll().
 */
public final class TutorialBinding extends ActionWithModelBinding {

	public static final SparseIntArray viewIdIndex = new SparseIntArray();

	/**
	 * Created on the first bind that has a presenter and reused afterwards; each later bind only
	 * retargets it. 11 and 1 are the ids passed to the click and toggle listeners.
	 */
	public DelegatingClickListener clickListener;

	public ToggleListener checkedListener;

	public long dirtyFlags = -1L;

	public final CheckBox checkBox;

	static {
		viewIdIndex.put(R.id.ss_tutorial_img_third, 3);
		viewIdIndex.put(R.id.ss_tutorial_title_area, 4);
		viewIdIndex.put(R.id.ss_tutorial_msg_area_first, 5);
		viewIdIndex.put(R.id.ss_tutorial_msg_area_second, 6);
	}

	public TutorialBinding(final View view) {
		// 7 slots: tagged views at 0 to 2, and the four id-mapped areas at 3 to 6.
		this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdIndex));
	}

	private TutorialBinding(final View view, final Object[] objects) {
		// Slot 2 becomes actionButton in the superclass, and slot 1 becomes the checkbox.
		super(null, view, (Button) objects[2]);
		final ImageView imageThird = (ImageView) objects[3];
		final LinearLayout textAreaFirst = (LinearLayout) objects[5];
		final LinearLayout textAreaSecond = (LinearLayout) objects[6];
		final LinearLayout titleArea = (LinearLayout) objects[4];
		((RelativeLayout) objects[0]).setTag(null);
		this.checkBox = ((CheckBox) objects[1]);
		this.checkBox.setTag(null);
		this.actionButton.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ShoppingTutorialPresenter model = this.model;
		// Under mask 7 the checkbox follows model.tutorialShown on any change, and it is unchecked
		// with no model.
		long a = dirtyFlags & 7L;
		ToggleListener toggleListener = null;
		boolean b = false;
		DelegatingClickListener changedListener;
		if (a != 0L) {
			if (model != null) {
				b = model.tutorialShown;
			}
			// Listeners are built only under mask 5, meaning a replaced presenter or a full
			// rebind. A property 77 change alone leaves them untouched.
			if ((dirtyFlags & 5L) != 0L && model != null) {
				changedListener = this.clickListener;
				if (changedListener == null) {
					changedListener = new DelegatingClickListener(11);
					this.clickListener = changedListener;
				}
				changedListener.listener = model;
				toggleListener = this.checkedListener;
				if (toggleListener == null) {
					toggleListener = new ToggleListener(1);
					this.checkedListener = toggleListener;
				}
				toggleListener.target = model;
			} else {
				changedListener = null;
			}
		} else {
			changedListener = null;
		}
		// Example: property 77 with tutorialShown true leaves dirtyFlags at 2. 7 & 2 sets the
		// checkbox checked, while 5 & 2 is 0, so the listener attached earlier stays and receives
		// the change if the state differs.
		if ((a) != 0L) {
			CompoundButtonBindingAdapter.setChecked(checkBox, b);
		}
		// With no presenter, both listeners are null, which detaches the checkbox listener.
		if ((dirtyFlags & 5L) != 0L) {
			checkBox.setOnCheckedChangeListener(toggleListener);
			AppUtils.setClickListener(changedListener, actionButton);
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
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int dirtyFlag) {
		// Only field 0 is observed. Ids other than 0 and 77 return false.
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		ShoppingTutorialPresenter presenter = (ShoppingTutorialPresenter) o;
		if (dirtyFlag == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
		} else {
			if (dirtyFlag != 77) {
				return changed;
			}
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
		}
		return true;
	}

	@Override
	public final void setModel(final ShoppingTutorialPresenter model) {
		updateRegistration(0, model);
		this.model = model;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
