package app.handlers;

import app.reactive.RxRegistry;

/**
 * kind 0 starts loading; the instances with kind 1 and 2 serve as the error and
 * completion callbacks of that load.
 */
public final class ContentsLoadTask implements i8.a_2, i8.f_2 {
    public final int kind;
    public final HomePresenter presenter;
    public final androidx.appcompat.widget.u_2 session;

    public ContentsLoadTask(HomePresenter presenter, androidx.appcompat.widget.u_2 session, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.session = session;
    }

    /**
     * On load failure, this runs the same session.y() follow-up as completion, but with handler 15
     * instead of 14. It then logs an error with no arguments.
     */
    @Override public void c(Object throwable) {
        Throwable e = (Throwable) throwable;
        final HomePresenter delegate = this.presenter;
        RxRegistry.add(this.session.y()
                .subscribeOn(b9.f_2.b)
                .observeOn(f8.b_2.a())
                .subscribe(new ErrorConsumer(24), new ErrorConsumer(25), new CooperationAuthHandler(delegate, 15)));
        Object[] args = new Object[0];
        DebugLog.logError(args);
    }

    @Override public void run() {
        // Every kind other than 0 takes the default branch, including kind 2 used as the
        // completion callback.
        switch (kind) {
            case 0: {
                final HomePresenter delegate = this.presenter;
                final androidx.appcompat.widget.u_2 connection = this.session;
                RxRegistry.add(connection.g()
                        .subscribeOn(b9.f_2.b)
                        .observeOn(f8.b_2.a())
                        .subscribe(new ErrorConsumer(17), new ContentsLoadTask(delegate, connection, 1), new ContentsLoadTask(delegate, connection, 2)));
                return;
            }
            default: {
                final HomePresenter delegate = this.presenter;
                RxRegistry.add(this.session.y()
                        .subscribeOn(b9.f_2.b)
                        .observeOn(f8.b_2.a())
                        .subscribe(new ErrorConsumer(22), new ErrorConsumer(23), new CooperationAuthHandler(delegate, 14)));
                return;
            }
        }
    }
}
