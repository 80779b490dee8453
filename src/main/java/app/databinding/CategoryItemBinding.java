package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirenia.members.R;

/**
 * Category item binding with nothing to bind. e() only clears the flags, and n() never marks a
 * change, so only k() sets bit 1.
 */
public final class CategoryItemBinding extends CategoryBindingBase {
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	public long dirtyFlags;

	static {
		viewIdIndex.put(R.id.item_category, 2);
	}

	@Override
	public final void e() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
			this.dirtyFlags = 1L;
		}
		o();
	}

	@Override
	public final boolean n(final int n, final int n2, final Object o) {
		return false;
	}

	public CategoryItemBinding(final Object o, final View view, final FrameLayout frameLayout, final TextView textView) {
		super(o, view, frameLayout, textView);
	}
}
