package app.handlers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Steps of the shop list's requests, picked by kind: 0 shows the busy indicator when the shop
 * selection is sent, 1 hides it when that ends, 2 shows the shops once the prefecture's shop
 * search has ended.
 */
public final class PointClickHandler implements Consumer<Object>, Action {
    public final ShopListController controller;
    public final int kind;

    public PointClickHandler(ShopListController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object disposable) {
        this.controller.setBusy(true);
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            this.controller.refreshShopList();
        } else {
            this.controller.setBusy(false);
        }
    }
}
