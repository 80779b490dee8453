package m2;

import android.view.View;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.squareup.picasso.LruCache;

import credential.MultiTypeDelegate;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull handler PullToRefreshLayout installs: the content may be pulled while it is scrolled
 * to its top; a pull clears the image memory cache (unless the layout turned that off) and tells
 * the layout's refresh listener.
 */
public final class PullToRefreshHandler extends PtrDefaultHandler {
    public final PullToRefreshLayout layout;

    public PullToRefreshHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        MultiTypeDelegate memoryCache = MembersApplication.imageMemoryCache;
        if (layout.picassoCacheClearEnabled && memoryCache != null) {
            ((LruCache) memoryCache.delegate).clear();
        }
        if (layout.refreshListener != null) {
            layout.refreshListener.onRefresh(layout);
        }
    }
}
