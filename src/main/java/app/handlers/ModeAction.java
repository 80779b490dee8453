/*
 * Subscribe and end callbacks for ShopListController. accept marks the controller busy whatever
 * the mode. run clears busy for mode 1 and refreshes the shop list for any other mode.
 */
package app.handlers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ModeAction implements Consumer, Action {
    public final int mode;
    public final ShopListController target;

    public ModeAction(ShopListController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void accept(Object o1) {
        Disposable disposable = (Disposable) o1;
        this.target.setBusy(true);
    }

    @Override public void run() {
        switch (this.mode) {
            case 1:
                this.target.setBusy(false);
                return;
            default:
                this.target.refreshShopList();
                return;
        }
    }
}
