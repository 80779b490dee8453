/*
 * Concrete PullRefreshPresenter2 that passes its context, frame and callback unchanged to the
 * parent, plus a public binding holder field.
 */
package app.handlers;

import android.content.Context;

import app.databinding.PullRefreshBinding2;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class PtrListScreen extends PullRefreshPresenter2 {

    public PullRefreshBinding2 holder;

    public PtrListScreen(Context context, PtrFrameLayout frame, FragmentCallback callback) {
        super(context, frame, callback);

    }

}
