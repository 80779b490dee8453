/*
 * A PullRefreshPresenter2 built from a context, a PtrFrameLayout and a FragmentCallback. It adds
 * public downX and downY fields for a touch-down point.
 */
package app.handlers;

import android.content.Context;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class PullRefreshHandler extends PullRefreshPresenter2
{
    public float downX;
    public float downY;
    
    public PullRefreshHandler(final Context context, final PtrFrameLayout ptrFrameLayout, final FragmentCallback screenContext) {
        super(context, ptrFrameLayout, screenContext);
    }
}
