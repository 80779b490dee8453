package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirenia.members.R;
import android.widget.LinearLayout;

/**
 * Category item binding with nothing to bind. executeBindings() only clears the flags, and n() never marks a
 * change, so only invalidateAll() sets bit 1.
 */
public final class CategoryItemBinding extends CategoryBindingBase {
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	public long dirtyFlags;

	static {
		viewIdIndex.put(R.id.item_category, 2);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	public CategoryItemBinding(final Object o, final View view, final FrameLayout frameLayout, final TextView textView) {
		super(o, view, frameLayout, textView);
	}

	/**
	 * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
	 * binding over them.
	 */
	public CategoryItemBinding(View root) {
		this(root, mapBindings(null, root, 3, null, viewIdIndex));
	}

	private CategoryItemBinding(View root, Object[] bindings) {
		// The constructor takes the FrameLayout at 1 and the TextView at 2. The FrameLayout
		// and the LinearLayout root have their tags cleared.
		this(null, root, (FrameLayout) bindings[1], (TextView) bindings[2]);
		this.dirtyFlags = -1L;
		((FrameLayout) bindings[1]).setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
