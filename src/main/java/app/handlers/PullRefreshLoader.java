package app.handlers;

import app.fragments.CoinHistoryFragment;
import app.reactive.RxRegistry;
import app.scanner.CallbackDispatcher;

import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public final class PullRefreshLoader extends PullRefreshPresenter2 {

    public CoinHistoryFragment viewModel;

    public PullRefreshLoader() {
    }

    /**
     * Flat-maps the results of connection.j() and sorts them into one list delivered on the main
     * scheduler. The layout's refresh is stopped after the stream ends, and isLayoutLoad and
     * layout go to the error handler.
     */
    public final void loadAll(androidx.appcompat.widget.u_2 connection, final PullToRefreshLayout layout, final boolean isLayoutLoad) {
        e8.a0_2 sortedList = connection.j()
                .flatMap(new CallbackDispatcher(18))
                .toSortedList(new com.google.android.material.color.utilities.i(4));
        e8.z_2 scheduler = b9.f_2.b;
        // A null scheduler throws NullPointerException with this message.
        k8.g_2.b(scheduler, "scheduler is null");

        f8.e_2 mainScheduler = f8.b_2.a();
        RefreshStopTask stopTask = new RefreshStopTask(layout, 1);
        MultiCallback onSuccess = new MultiCallback(this, 24);
        com.huawei.agconnect.common.api.b_2 onError = new com.huawei.agconnect.common.api.b_2(isLayoutLoad, layout);
        m8.g_2 observer = new m8.g_2(onSuccess, onError, 1);

        // Subscribes on the worker scheduler, observes on the main thread and stops the refresh afterwards.
        try {
            n8.a_2 finallyObserver = new n8.a_2(observer, stopTask, 1);
            e8.b0_2 mainObserver = new p8.c_2(finallyObserver, mainScheduler, 1);
            n8.b_2 subscribeObserver = new n8.b_2(mainObserver, sortedList);
            // onSubscribe is called before the work is scheduled, so downstream holds the handle
            // before any item can arrive.
            mainObserver.onSubscribe(subscribeObserver);
            g8.b_2 task = scheduler.c(subscribeObserver);
            g8.c_2 container = (g8.c_2) subscribeObserver.c;
            j8.b_2.c(container, task);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            d7.b_2.i(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }
        // The observer is registered only after subscribing succeeds. A throw above skips this
        // step.
        RxRegistry.add(observer);
    }
}
