package com.google.android.material.search;

import app.handlers.PrefectureListFragment;
import io.reactivex.functions.Action;

/**
 * The app's task run when the prefecture request ends: the list is filled and scrolled back to
 * the saved row (index) and offset (top).
 */
public final class h_2 implements Action {
    public final int index;
    public final int top;
    public final Object target;

    public h_2(int index, int top, Object target) {
        this.index = index;
        this.top = top;
        this.target = target;
    }

    @Override
    public void run() {
        ((PrefectureListFragment) target).loadPrefectures(index, top);
    }
}
