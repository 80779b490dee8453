package app.rx;

import disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

/**
 * The app-wide holder of running Rx work. Work added here is disposed together when the app goes
 * to the background (MembersApplication) or when clear is called; the next add after that starts
 * a new container.
 */
public final class RxRegistry {

    public static CompositeDisposable disposables = new CompositeDisposable(0);

    private RxRegistry() {
    }

    public static void add(Disposable disposable) {
        // A container that was disposed refuses new work, so a fresh one takes its place.
        if (disposables == null || disposables.disposed) {
            disposables = new CompositeDisposable(0);
        }
        disposables.add(disposable);
    }

    public static void register(Disposable disposable) {
        add(disposable);
    }

    public static void track(Disposable disposable) {
        add(disposable);
    }

    /** Disposes all registered work; later work goes to a new container. */
    public static void clear(Object owner) {
        CompositeDisposable old = disposables;
        disposables = new CompositeDisposable(0);
        if (old != null) {
            old.dispose();
        }
    }
}
