package com.google.firebase.installations;

import com.prirenia.members.MembersApplication;

import java.util.concurrent.Callable;

import app.fragments.LoadingListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's session check before a signed-in member's web page opens (mode 1): a new login with
 * the stored credentials, true when it succeeded, with the screen's loading shown meanwhile
 * (modes 2 and 3 turn it on and off).
 */
public final class b_2 implements Callable, Consumer, Action {
    public final int mode;
    public final Object target;

    public b_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (mode) {
            default:
                return MembersApplication.instance.connectivity.getApis().G(false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new b_2(target, 2))
                        .doFinally(new b_2(target, 3));
        }
    }

    @Override
    public void accept(Object disposable) {
        ((LoadingListener) target).onLoadingChanged(true);
    }

    @Override
    public void run() {
        ((LoadingListener) target).onLoadingChanged(false);
    }
}
