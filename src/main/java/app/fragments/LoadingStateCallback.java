package app.fragments;

import disposables.b_2;
import i8.a_2;
import i8.f_2;

/**
 * c receives a b_2 and turns loading on, and run turns it off, so the two calls bracket one
 * loading period.
 */
public final class LoadingStateCallback implements f_2, a_2 {
    public final KeepLoginCheckHandler owner;

    public LoadingStateCallback(KeepLoginCheckHandler keepLoginCheckHandler) {
        this.owner = keepLoginCheckHandler;
    }

    @Override
    public void c(Object obj) {
        b_2 disposable = (b_2) obj;
        int i = KeepLoginCheckHandler.DEFAULT_POSITION;
        this.owner.setLoading(true);
    }

    @Override
    public void run() {
        int i = KeepLoginCheckHandler.DEFAULT_POSITION;
        this.owner.setLoading(false);
    }
}
