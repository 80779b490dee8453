package androidx.emoji2.text;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

import app.callbacks.ScreenLogCallback;
import app.callbacks.ScreenResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's analytics event tasks. Mode 4 sends one event: the device's advertising id is read
 * off the main thread (mode 5), then the callback gets the member's SID and that id, or no id
 * when it cannot be read.
 */
public final class m_2 implements Runnable, Callable {
    public final int mode;
    public final Object target;
    public final Object callback;
    public final Object value;

    public m_2(Object target, int mode, Object callback, Object value) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            default: {
                ScreenResultCallback event = (ScreenResultCallback) callback;
                String sid = (String) value;
                Observable.fromCallable(new m_2(target, 5, null, null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ScreenLogCallback(event, sid, 1), new ScreenLogCallback(event, sid, 0));
                break;
            }
        }
    }

    @Override
    public Object call() throws Exception {
        switch (mode) {
            default:
                return AdvertisingIdClient.getAdvertisingIdInfo((Context) target).getId();
        }
    }
}
