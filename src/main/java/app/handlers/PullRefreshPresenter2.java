/*
 * Base observable for presenters that sit behind a fragment host and optionally a pull-to-refresh
 * layout. The three-argument constructor installs a blue MaterialHeader on the layout, keeping
 * loading visible for at least 1000 ms and taking 1500 ms to close the header. Without both a
 * context and a layout, refreshLayout stays null and stopRefresh does nothing. The remaining
 * methods forward to the host, cast to BaseFragment, for its handler, URI opening, loading state
 * and modal screens. Each of these does nothing, or returns null, when no host is set.
 */
package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import app.fragments.BaseFragment;
import app.fragments.BrowserFragment;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;

import androidx.core.content.ContextCompat;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class PullRefreshPresenter2 extends androidx.databinding.BaseObservable {
	public PtrFrameLayout refreshLayout;
	public FragmentCallback host;

	public PullRefreshPresenter2(Context context, PtrFrameLayout view, FragmentCallback host) {
		PtrFrameLayout layout = null;
		if(context != null && view != null) {
			MaterialHeader header = new MaterialHeader(context);
			header.setColorSchemeColors(new int[]{ContextCompat.getColor(context, R.color.blue_1)});
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and fits
			// its content.
			header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
			header.setPadding(0, 20, 0, 20);
			header.setPtrFrameLayout(view);
			view.setLoadingMinTime(1000);
			view.setDurationToCloseHeader(1500);
			view.setHeaderView(header);
			view.addPtrUIHandler(header);
			layout = view;
		}

		this.refreshLayout = layout;
		this.host = host;
	}

	public final Handler getHandler() {
		FragmentCallback host = this.host;
		// The host is cast to BaseFragment, so any host must be one; the handler returned is the
		// fragment's visibilityHelper.
		return host == null ? null : ((BaseFragment)host).visibilityHelper;
	}

	public final void openUri(Uri uri) {
		FragmentCallback host = this.host;
		if(host != null) {
			((BaseFragment)host).openUri(uri);
		}
	}

	public final void handleResult(BrowserFragment fragment) {
		FragmentCallback host = this.host;
		if(host != null) {
			((BaseFragment)host).subscribe3(fragment);
		}
	}

	public final void attachHost(BaseFragment fragment) {
		// Unlike the other forwarding methods, this one calls through the interface without
		// casting.
		if(this.host != null) {
			this.host.bindFragment(fragment);
		}
	}

	/**
	 * Asks the main screen to open modal screen code with bundle. Does nothing when there is no
	 * host or the host is not attached.
	 */
	public final void notifyCallback(int code, Bundle bundle) {
		FragmentCallback host = this.host;
		if(host != null) {
			// The activity is cast to MainActivity, so an attached host must live in one.
			MainActivity callback = (MainActivity) ((BaseFragment)host).getActivity();
			if(callback != null) {
				callback.openModal(code, bundle);
			}
		}
	}

	public final void setBusy(boolean flag) {
		FragmentCallback host = this.host;
		if(host != null) {
			((BaseFragment)host).setLoading(flag);
		}
	}

	public final void stopRefresh() {
		PtrFrameLayout refreshLayout = this.refreshLayout;
		if(refreshLayout != null) {
			// refreshComplete is called only while a refresh is running, so stopRefresh has no
			// effect when idle.
			if(refreshLayout.isRefreshing()) {
				refreshLayout.refreshComplete();
			}
		}
	}

	public void bindScrollListener(ListView view) {
		// ListView holds a single scroll listener, so this replaces any listener already set.
		view.setOnScrollListener(new ScrollListener(this, 0));
	}

	/**
	 * This constructor and the host-only one leave refreshLayout null, so stopRefresh does nothing
	 * for them.
	 */
	public PullRefreshPresenter2() {
	}

	public PullRefreshPresenter2(FragmentCallback host) {
		this.host = host;
	}
}
