package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import app.handlers.HomeBasePresenter;

import com.prirenia.members.R;
import android.widget.LinearLayout;

/**
 * Binding for a layout whose only view with an id is web_view (index 1). It writes nothing to its
 * views: executeBindings() only clears the dirty flags.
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
	public final void invalidateAll() {
		synchronized(this) {
			// Value 2 marks a full rebind. executeBindings() ignores which bits are set.
			mDirtyFlags = 2;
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

	/**
	 * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
	 * binding over them.
	 */
	public WebViewBinding5(View root) {
		this(root, mapBindings(null, root, 2, null, sViewsWithIds));
	}

	private WebViewBinding5(View root, Object[] bindings) {
		// The count 2 covers the root at 0 and the WebView at 1, and the WebView is the only
		// child passed to the constructor.
		this(null, root, (WebView) bindings[1]);
		this.mDirtyFlags = -1L;
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
