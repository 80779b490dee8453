package app.fragments;

import app.api.ServiceResultHandler;
import com.prirenia.members.MembersApplication;

/**
 * One class plays three roles: it starts the request, acts as the subscribe hook that turns
 * loading on, and acts as the finally action that turns it off.
 */
public final class ProgressToggler implements e8.q_2, i8.f_2, i8.a_2 {
    public final LoadingListener listener;

    public ProgressToggler(LoadingListener listener) {
        this.listener = listener;
    }

    // Runs the request and reports loading state while it is subscribed
    @Override
    public void a(r8.z0_2 emitter) {
        // doFinally runs after success, error or disposal, so loading is always reported as
        // finished.
        MembersApplication.instance.connectivity.getService().load(true).subscribeOn(b9.f_2.b).observeOn(f8.b_2.a()).doOnSubscribe(new ProgressToggler(this.listener)).doFinally(new ProgressToggler(this.listener)).subscribe(new ResultDispatcher(emitter, 0), new ServiceResultHandler(7));
    }

    @Override
    public void c(Object obj) {
        this.listener.onLoadingChanged(true);
    }

    @Override
    public void run() {
        this.listener.onLoadingChanged(false);
    }
}
