/*
 * Binds a title selector to a SmartShoppingStarter: the title text shows the starter's code, and
 * three click listeners forward to the starter. setItem() observes and stores the starter, and
 * onFieldChange() maps its change notifications to flag bits. executeBindings() then recomputes
 * only the outputs whose mask covers the pending bits. A property 10 change refreshes the text
 * without touching the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.SmartShoppingStarter;
import app.util.AppUtils;

/**
 * Binds the title selector to a SmartShoppingStarter. Bits: 0x1 means the starter was replaced,
 * 0x2 is property 10, 0x4 is the full rebind from invalidateAll().
 */
public final class SelectTitleBinding extends ImageTextBinding2 {

	/**
	 * The three listeners are created lazily on the first bind that has a starter, then only
	 * retargeted. Ids 14, 12 and 13 are passed to their constructors.
	 */
	public ClickListener selectListener;
	public ClickListener prevListener;
	public ClickListener nextListener;
	public final Button nextButton;
	public final Button prevButton;

	public long dirtyFlags = -1L;
	public static final SparseIntArray viewIdIndex = new SparseIntArray();

	static {
		viewIdIndex.put(R.id.select_title_area, 5);
	}

	public SelectTitleBinding(final View view) {
		// 6 slots: tagged views at 0 to 4, and the select area by id at index 5.
		this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdIndex));
	}

	private SelectTitleBinding(final View view, final Object[] bindings) {
		super(view, (ImageView) bindings[3], (TextView) bindings[4], null);
		final LinearLayout selectTitleArea = (LinearLayout) bindings[5];
		this.titleView.setTag(null);
		this.imageView.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		this.nextButton = ((Button) bindings[1]);
		this.nextButton.setTag(null);
		this.prevButton = ((Button) bindings[2]);
		this.prevButton.setTag(null);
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
		SmartShoppingStarter item = this.mItem;
		long itemFlags = 7L & dirtyFlags;
		String message = null;
		ClickListener selectListener;
		ClickListener prevListener;
		ClickListener nextListener;
		if (itemFlags != 0L) {
			// Mask 5 is the replaced-starter bit plus the full rebind. Property 10 alone (bit 2)
			// skips this, so the listeners are neither rebuilt nor reapplied.
			if ((dirtyFlags & 5L) != 0L && item != null) {
				selectListener = this.selectListener;
				if (selectListener == null) {
					selectListener = new ClickListener(14);
					this.selectListener = selectListener;
				}
				selectListener.listener = item;
				prevListener = this.prevListener;
				if (prevListener == null) {
					prevListener = new ClickListener(12);
					this.prevListener = prevListener;
				}
				prevListener.listener = item;
				nextListener = this.nextListener;
				if (nextListener == null) {
					nextListener = new ClickListener(13);
					this.nextListener = nextListener;
				}
				nextListener.listener = item;
			} else {
				selectListener = null;
				prevListener = null;
				nextListener = null;
			}
			// With no starter, the title is set to null.
			if (item != null) {
				message = item.code;
			}
		} else {
			selectListener = null;
			prevListener = null;
			nextListener = null;
		}
		// Example: a property 10 notification leaves dirtyFlags at 2. 7 & 2 is nonzero, so the
		// text is rewritten from item.code, while 5 & 2 is 0, so the listeners stay as they are.
		if (itemFlags != 0L) {
			TextViewBindingAdapter.setText(this.titleView, message);
		}
		// As wired here, the listener built with 13 goes to imageView, the one built with 14 to
		// nextButton, and the one built with 12 to prevButton.
		if ((dirtyFlags & 5L) != 0L) {
			AppUtils.setClickListener(nextListener, imageView);
			AppUtils.setClickListener(selectListener, nextButton);
			AppUtils.setClickListener(prevListener, prevButton);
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
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		// Only field 0 is observed. Property ids other than 0 and 10 return false and schedule
		// nothing.
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		SmartShoppingStarter smartShoppingStarter = (SmartShoppingStarter) o;
		if (n2 == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
		} else {
			if (n2 != 10) {
				return changed;
			}
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
		}
		return true;
	}

	@Override
	public final void setItem(final SmartShoppingStarter smartShoppingStarter) {
		updateRegistration(0, smartShoppingStarter);
		// The starter is stored before bit 0x1 is marked, so the next executeBindings() reads the new one.
		this.mItem = smartShoppingStarter;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
