/*
 * Scrolls the host's listB sideways by one tile step when clicked: type 0 moves left and any other
 * type moves right. The step is tileWidth + dividerWidth + 1, so a 200 px tile with a 2 px divider
 * scrolls 203 px.
 */
package app.handlers;

import android.view.View;

public final class ScrollOnClickListener implements View.OnClickListener {
    public final HomePresenter host;
    public final int type;

    public ScrollOnClickListener(HomePresenter homePresenter, int i) {
        this.type = i;
        this.host = homePresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomePresenter homePresenter = this.host;
                homePresenter.getClass();
                UcsCredential.logDebug(new Object[0]);
                homePresenter.binding.listB.smoothScrollBy((homePresenter.tileWidth + homePresenter.dividerWidth + 1) * (-1), 0);
                break;
            default:
                HomePresenter homePresenter2 = this.host;
                homePresenter2.getClass();
                UcsCredential.logDebug(new Object[0]);
                homePresenter2.binding.listB.smoothScrollBy(homePresenter2.tileWidth + homePresenter2.dividerWidth + 1, 0);
                break;
        }
    }
}
