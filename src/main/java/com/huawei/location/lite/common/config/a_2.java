package com.huawei.location.lite.common.config;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * The app's answer for a page that needs no session (mode 1): it may open at once.
 */
public final class a_2 implements Callable {
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public Object call() {
        switch (mode) {
            default:
                return Observable.just(Boolean.TRUE);
        }
    }
}
