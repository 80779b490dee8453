/*
 * A binding for a layout with a FrameLayout root and one WebView, found through its web_view id at
 * slot 1. It has no variables, so a binding pass does nothing but clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

public final class WebViewFrameBinding extends WebBinding2 {
	public static final SparseIntArray sViewsWithIds;
	/**
	 * All bits stay set until the public constructor's invalidateAll() call sets 0x1.
	 */
	public long mDirtyFlags = -1;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.web_view, 1);
	}

	// 1: web_view

	public WebViewFrameBinding(View _root) {
		// mapBindings fills two slots: 0 is the root, and 1 is the web view found through
		// sViewsWithIds.
		this(_root, ViewDataBinding.mapBindings(null, _root, 2, null, sViewsWithIds));
		
		// The private constructor leaves the flags at -1. This call replaces them with 0x1 and
		// schedules the first pass.
		invalidateAll();
	}
	private WebViewFrameBinding(View _root, Object[] bindings) {
		super(null, _root, (WebView) bindings[1]);
		
		((FrameLayout) bindings[0]).setTag(null);
		// The binding tag on the root is cleared just above, and setRootTag stores this binding on
		// it instead.
		setRootTag(_root);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		
		requestRebind();
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	
	@Override
	public final boolean onFieldChange(int viewId, Object data, int id) {
		// No fields are observed, so every change report returns false and never causes a rebind.
		return false;
	}
}
