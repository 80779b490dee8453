package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.prirenia.members.R;

/**
 * A binding class to prepare MVVM for mini browser on the screen
 */
public final class WebViewBinding4 extends WebBaseBinding {

	public static final SparseIntArray viewIdMap;
	static {
		// view resources
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.web_view, 1);
	}
	/**
	 * Only bit 1, set by invalidateAll(), is used. There are no variables to observe, so n() always returns
	 * false.
	 */
	public long dirtyFlags = -1;

	@Override
	public final void executeBindings() {
		// There is nothing to bind. Clearing the flags is all executeBindings() does, and it makes hasPendingBindings() return
		// false afterwards.
		synchronized (this) {
			this.dirtyFlags = 0;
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
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public WebViewBinding4(View view) {
		// There are two slots: 0 is the root and 1 is web_view from viewIdMap.
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
	}

	private WebViewBinding4(View view, Object[] bindings) {
		super(null, view, (WebView) bindings[1]);
		FrameLayout root = (FrameLayout) bindings[0];
		root.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
