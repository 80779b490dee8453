/*
 * Handles a tap on a top-contents row unless the adapter's enabled flag is set;
 * ScrollStateTouchListener sets that flag during a moving touch. A handled tap disables the tapped
 * view for 2 seconds and records the content number as visited. It then redraws that row and asks
 * the adapter's listener to open the content. The two modes differ only in the value passed to the
 * runnable that is posted.
 */
package app.mypage;

import android.os.Handler;
import android.view.View;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.sharedobjects.AppStateStore;

public final class TopContentsClickListener implements View.OnClickListener {

    public final TopContentsAdapter adapter;
    public final int position;
    public final int mode;
    public final TopContentsModel model;

    public TopContentsClickListener(TopContentsAdapter adapter, TopContentsModel model, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                final TopContentsAdapter adapter = this.adapter;
                if (!adapter.enabled) {
                    // The runnable is made for the tapped row, so the row that is disabled is the one
                    // that it enables again.
                    adapter.pendingRunnable = new androidx.core.view.d0_2(4, view);
                    // adapter.handler is only created here when it is missing. The delayed post
                    // below uses a separate new Handler.
                    if (adapter.handler == null) {
                        adapter.handler = new Handler();
                    }
                    // block repeated taps for a moment
                    if (view != null) {
                        view.setEnabled(false);
                        // pendingRunnable is replaced on every tap, so the adapter keeps only the
                        // runnable from the latest tap.
                        new Handler().postDelayed(adapter.pendingRunnable, 2000L);
                    }
                    final AppStateStore preferences = MembersApplication.instance.preferences;
                    preferences.addContentVisited(this.model.getContentsNo());
                    // The visited number is stored first, and then the row at the bind-time
                    // position is redrawn.
                    adapter.notifyItemChanged(this.position);
                    adapter.listener.openContent(this.model, view);
                }
                return;
            }
            default: {
                final TopContentsAdapter adapter = this.adapter;
                if (!adapter.enabled) {
                    adapter.pendingRunnable = new androidx.core.view.d0_2(5, view);
                    if (adapter.handler == null) {
                        adapter.handler = new Handler();
                    }
                    // block repeated taps for a moment
                    if (view != null) {
                        view.setEnabled(false);
                        new Handler().postDelayed(adapter.pendingRunnable, 2000L);
                    }
                    final AppStateStore preferences = MembersApplication.instance.preferences;
                    // Same order as mode 0: record the visit, redraw the row, then open the
                    // content.
                    preferences.addContentVisited(this.model.getContentsNo());
                    adapter.notifyItemChanged(this.position);
                    adapter.listener.openContent(this.model, view);
                }
                return;
            }
        }
    }
}
