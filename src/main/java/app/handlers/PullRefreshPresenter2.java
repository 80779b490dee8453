package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import app.fragments.BaseFragment;
import app.fragments.BrowserFragment;
import app.fragments.MessageHandler;
import com.prirenia.members.R;

import compat.ColorResolver;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import results.ResultListener;

/**
 * Base for presenters that forward UI requests to a host. Most host calls cast it to BaseFragment,
 * so the host must be one.
 */
public abstract class PullRefreshPresenter2 extends androidx.databinding.a_2 {
	public PtrFrameLayout refreshLayout;
	public ScreenContext host;

	/**
	 * The pull-to-refresh header is installed only when both context and view are non-null.
	 * Otherwise refreshLayout stays null and stopRefresh does nothing.
	 */
	public PullRefreshPresenter2(Context context, PtrFrameLayout view, ScreenContext host) {
		PtrFrameLayout layout = null;
		if(context != null && view != null) {
			MaterialHeader header = new MaterialHeader(context);
			header.setColorSchemeColors(new int[]{ColorResolver.getColor(context, R.color.blue_1)});
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
			header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
			header.setPadding(0, 20, 0, 20);
			header.setPtrFrameLayout(view);
			// The header stays at least 1000 ms while loading and takes 1500 ms to close.
			view.setLoadingMinTime(1000);
			view.setDurationToCloseHeader(1500);
			view.setHeaderView(header);
			view.a(header);
			layout = view;
		}

		this.refreshLayout = layout;
		this.host = host;
	}

	/**
	 * Returns null when there is no host, so callers must check.
	 */
	public final MessageHandler getHandler() {
		ScreenContext host = this.host;
		return host == null ? null : ((BaseFragment)host).visibilityHelper;
	}

	public final void openUri(Uri uri) {
		ScreenContext host = this.host;
		if(host != null) {
			((BaseFragment)host).openUri(uri);
		}
	}

	public final void handleResult(BrowserFragment fragment) {
		ScreenContext host = this.host;
		if(host != null) {
			((BaseFragment)host).showFragment(fragment);
		}
	}

	public final void attachHost(BaseFragment fragment) {
		if(this.host != null) {
			this.host.bindFragment(fragment);
		}
	}

	/**
	 * Does nothing when there is no host or the host has no listener.
	 */
	public final void notifyCallback(int code, Bundle bundle) {
		ScreenContext host = this.host;
		if(host != null) {
			ResultListener callback = ((BaseFragment)host).listener;
			if(callback != null) {
				callback.onResult(code, bundle);
			}
		}
	}

	public final void setBusy(boolean flag) {
		ScreenContext host = this.host;
		if(host != null) {
			((BaseFragment)host).setLoading(flag);
		}
	}

	public final void stopRefresh() {
		PtrFrameLayout refreshLayout = this.refreshLayout;
		if(refreshLayout != null) {
			if(refreshLayout.a == 3) {
				refreshLayout.f();
			}
		}
	}

	public void bindScrollListener(ListView view) {
		view.setOnScrollListener(new ScrollListener(this, 0));
	}

	/**
	 * This constructor and the one below leave refreshLayout null.
	 */
	public PullRefreshPresenter2() {
	}

	public PullRefreshPresenter2(ScreenContext host) {
		this.host = host;
	}
}
