/*
 * Plays three roles in one class. As the ObservableOnSubscribe, it starts the load request.
 * Further instances with the same listener serve as that request's doOnSubscribe Consumer, which
 * reports loading as true, and its doFinally Action, which reports false once the request ends or
 * is disposed.
 */
package app.fragments;

import app.api.ServiceResultHandler;
import com.prirenia.members.MembersApplication;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ProgressToggler implements ObservableOnSubscribe, Consumer, Action {
    public final LoadingListener listener;

    public ProgressToggler(LoadingListener listener) {
        this.listener = listener;
    }

    // Runs the request and reports loading state while it is subscribed
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // The request is subscribed on the io scheduler and observed on the main thread. Its
        // values go to a ResultDispatcher built on the outer emitter, and its errors go to
        // ServiceResultHandler(7).
        MembersApplication.instance.connectivity.getApis().load(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ProgressToggler(this.listener)).doFinally(new ProgressToggler(this.listener)).subscribe(new ResultDispatcher(emitter, 0), new ServiceResultHandler(7));
    }

    @Override
    public void accept(Object obj) {
        // The consumed value is ignored; only the fact of subscription matters.
        this.listener.onLoadingChanged(true);
    }

    @Override
    public void run() {
        this.listener.onLoadingChanged(false);
    }
}
