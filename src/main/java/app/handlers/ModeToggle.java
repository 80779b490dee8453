package app.handlers;

public final class ModeToggle implements i8.f_2, i8.a_2 {
    public final int mode;
    public final SyncPresenter target;

    public ModeToggle(SyncPresenter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Both branches do the same thing for any mode: c turns loading on, and the disposable is not
     * used.
     */
    @Override public void c(Object o) {
        int mode = this.mode;
        g8.b_2 disposable = (g8.b_2) o;
        switch (mode) {
            case 0:
                this.target.setLoading(true);
                return;
            default:
                this.target.setLoading(true);
                return;
        }
    }

    /**
     * Whatever the mode, run turns loading off again.
     */
    @Override public void run() {
        switch (this.mode) {
            case 1:
                this.target.setLoading(false);
                return;
            default:
                this.target.setLoading(false);
                return;
        }
    }
}
