package app.handlers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Hooks of the maintenance screen's reload: mode 0 (on subscribe) shows the loading overlay, mode
 * 1 takes the stored app settings and redraws the maintenance message (property 46), and any other
 * mode (on complete) hides the overlay. Leaving the screen once maintenance is over is done by the
 * host when the new settings arrive.
 */
public final class MaintenanceCallback implements Consumer, Action {
    public final PullRefreshPresenter2 model;
    public final int mode;

    public MaintenanceCallback(PullRefreshPresenter2 model, int mode) {
        this.model = model;
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.model.setBusy(true);
                return;
            default:
                this.model.notifyPropertyChanged(46);
                return;
        }
    }

    @Override
    public final void run() {
        this.model.setBusy(false);
    }
}
