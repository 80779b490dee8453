/*
 * Chains session loads with RxJava. With kind 0, run() subscribes to session.g() on the io
 * scheduler and observes it on the main thread. It passes new kind 1 and kind 2 instances as that
 * load's error and completion callbacks. Both follow-up paths then subscribe to session.y() the
 * same way and differ only in the numbered ErrorConsumer and CooperationAuthHandler callbacks they
 * attach. Each resulting subscription is handed to RxRegistry.add.
 */
package app.handlers;

import app.rx.RxRegistry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * kind 0 starts loading; the instances with kind 1 and 2 serve as the error and
 * completion callbacks of that load.
 */
public final class ContentsLoadTask implements Action, Consumer {
    public final int kind;
    public final HomePresenter presenter;
    public final androidx.appcompat.widget.u_2 session;

    public ContentsLoadTask(HomePresenter presenter, androidx.appcompat.widget.u_2 session, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.session = session;
    }

    /**
     * Runs as the error callback of the g() load: it still starts the y() load, then logs through
     * UcsCredential with an empty argument array.
     */
    @Override public void accept(Object throwable) {
        Throwable e = (Throwable) throwable;
        final HomePresenter delegate = this.presenter;
        RxRegistry.add(this.session.y()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorConsumer(24), new ErrorConsumer(25), new CooperationAuthHandler(delegate, 15)));
        Object[] args = new Object[0];
        UcsCredential.logError(args);
    }

    @Override public void run() {
        switch (kind) {
            case 0: {
                final HomePresenter delegate = this.presenter;
                final androidx.appcompat.widget.u_2 connection = this.session;
                RxRegistry.add(connection.g()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorConsumer(17), new ContentsLoadTask(delegate, connection, 1), new ContentsLoadTask(delegate, connection, 2)));
                return;
            }
            // Any kind other than 0 lands here, so the kind 2 completion callback of the g() load
            // starts the y() load.
            default: {
                final HomePresenter delegate = this.presenter;
                RxRegistry.add(this.session.y()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorConsumer(22), new ErrorConsumer(23), new CooperationAuthHandler(delegate, 14)));
                return;
            }
        }
    }
}
