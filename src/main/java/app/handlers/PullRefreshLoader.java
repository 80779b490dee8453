package app.handlers;

import app.errors.ErrorHandler;
import app.fragments.CoinHistoryFragment;
import app.logging.AppLogger;
import app.rx.RxRegistry;
import app.scanner.CallbackDispatcher;

import com.prirenia.members.models.common.CoinHistoryModel;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;

public final class PullRefreshLoader extends PullRefreshPresenter2 {

    public CoinHistoryFragment viewModel;

    public PullRefreshLoader() {
    }

    /** Coin history entries, newest first by their date text; entries without a date last. */
    static final Comparator<Object> COIN_HISTORY_NEWEST_FIRST = Comparator.comparing(
            item -> ((CoinHistoryModel) item).getFluctuateDate(), Comparator.nullsLast(Comparator.reverseOrder()));

    /**
     * Flat-maps the results of connection.j() and sorts them into one list delivered on the main
     * scheduler (MultiCallback 24 shows it). The layout's refresh is stopped after the stream
     * ends. A failure is shown as a coin history error (4/29); while the layout is pulled no
     * message is forced, otherwise isLayoutLoad decides.
     */
    public final void loadAll(androidx.appcompat.widget.u_2 connection, final PullToRefreshLayout layout, final boolean isLayoutLoad) {
        RxRegistry.add(connection.j()
                .flatMap(new CallbackDispatcher(18))
                .toSortedList(COIN_HISTORY_NEWEST_FIRST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new RefreshStopTask(layout, 1))
                .subscribe(new MultiCallback(this, 24), error -> {
                    AppLogger.e(new Object[0]);
                    ErrorHandler.showError((Throwable) error, 4, 29, layout != null ? false : isLayoutLoad);
                }));
    }
}
