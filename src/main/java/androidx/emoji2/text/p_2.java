package androidx.emoji2.text;

import app.callbacks.ThrottleUtil;

/**
 * The app's numbered tasks. Mode 1 ends ThrottleUtil's pause, so the next action runs again.
 */
public final class p_2 implements Runnable {
    public final int mode;

    public p_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                ThrottleUtil.throttling = false;
                break;
        }
    }
}
