package app.handlers;

public final class ModeAction implements i8.f_2, i8.a_2 {
    public final int mode;
    public final ShopListController target;

    public ModeAction(ShopListController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Any mode turns loading on, and the disposable is not used.
     */
    @Override public void c(Object o1) {
        g8.b_2 disposable = (g8.b_2) o1;
        this.target.setLoading(true);
    }

    /**
     * Only mode 1 clears loading. Every other mode reloads the shops.
     */
    @Override public void run() {
        switch (this.mode) {
            case 1:
                this.target.setLoading(false);
                return;
            default:
                this.target.reloadShops();
                return;
        }
    }
}
