/*
 * Refresh step that AutoRefreshHandler runs on each pull, before restarting its timer.
 */
package app.api;

import androidx.appcompat.widget.u_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface RefreshAction {

    void onRefresh(u_2 contentView, PtrFrameLayout frame);
}
