package androidx.core.view;

import android.view.View;

/**
 * The app's numbered tasks that give a view back its taps after the two seconds a tap blocks it.
 */
public final class d0_2 implements Runnable {
    public final int mode;
    public final Object target;

    public d0_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 4:
            case 5:
                ((View) target).setEnabled(true);
                break;
            default:
                ((View) target).setClickable(true);
                break;
        }
    }
}
