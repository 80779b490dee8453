/*
 * Busy-state callbacks for SyncPresenter: accept, used as a subscribe callback, sets busy, and
 * run, used as a finishing action, clears it.
 */
package app.handlers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ModeToggle implements Consumer, Action {
    public final int mode;
    public final SyncPresenter target;

    public ModeToggle(SyncPresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void accept(Object o) {
        int mode = this.mode;
        Disposable disposable = (Disposable) o;
        // Both branches here and in run() do the same thing, so the mode never changes the outcome
        // of either method.
        switch (mode) {
            case 0:
                this.target.setBusy(true);
                return;
            default:
                this.target.setBusy(true);
                return;
        }
    }

    @Override public void run() {
        switch (this.mode) {
            case 1:
                this.target.setBusy(false);
                return;
            default:
                this.target.setBusy(false);
                return;
        }
    }
}
