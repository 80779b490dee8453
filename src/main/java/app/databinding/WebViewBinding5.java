package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import app.handlers.HomeBasePresenter;

import com.prirenia.members.R;

/**
 * Binding for a layout whose only view with an id is web_view (index 1). It writes nothing to its
 * views: e() only clears the dirty flags.
 */
public final class WebViewBinding5 extends WebPageBinding2 {
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.web_view, 1);
	}

	// 1: web_view

	public WebViewBinding5(Object _bindingComponent, View _root, WebView webView) {
		super(_bindingComponent, _root, webView);
	}


	@Override
	public final void k() {
		synchronized(this) {
			// Value 2 marks a full rebind. e() ignores which bits are set.
			mDirtyFlags = 2;
		}
		
		o();
	}


	@Override
	public final boolean j() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public final void e() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	
	@Override
	public final boolean n(int viewId, int id, Object data) {
		if (viewId == 0) {
			final HomeBasePresenter userPresenter = (HomeBasePresenter) data;
			boolean flag = false;
			synchronized(this) {
				if (id == 0) {
					// Only variable 0 with id 0 sets a bit. Every other pair returns false.
					mDirtyFlags |= 1L;
					flag = true;
				}
			}
			if (flag) {
				return true;
			}
		}
		return false;
	}
}
