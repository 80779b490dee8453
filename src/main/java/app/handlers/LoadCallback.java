package app.handlers;

import app.api.StateListener;
import app.reactive.RxRegistry;
import app.scanner.CallbackDispatcher;

public final class LoadCallback implements StateListener, i8.f_2, i8.a_2 {
    public final int mode;
    public final ArticleTabsFragment target;

    public LoadCallback(ArticleTabsFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * When connected, articles load directly. Otherwise session.y() runs first with loading shown
     * during the call. The mode 3 instance then reloads the articles on completion.
     */
    @Override public void onStateChanged(androidx.appcompat.widget.u_2 connection, boolean isConnected) {
        ArticleTabsFragment delegate = this.target;
        if (isConnected) {
            delegate.loadArticles();
            return;
        }
        RxRegistry.add(connection.y()
                .subscribeOn(b9.f_2.b)
                .observeOn(f8.b_2.a())
                .doOnSubscribe(new LoadCallback(delegate, 1))
                .doFinally(new LoadCallback(delegate, 2))
                .subscribe(new CallbackDispatcher(11), new CallbackDispatcher(12), new LoadCallback(delegate, 3)));
    }

    @Override public void c(Object o1) {
        g8.b_2 disposable = (g8.b_2) o1;
        this.target.setLoading(true);
    }

    /**
     * Only mode 2 clears loading. Every other mode, including the mode 3 completion callback,
     * reloads the articles.
     */
    @Override public void run() {
        switch (this.mode) {
            case 2:
                this.target.setLoading(false);
                return;
            default:
                this.target.loadArticles();
                return;
        }
    }
}
