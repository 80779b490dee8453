/*
 * Holds a mode chosen at construction; onFinish switches on it, but every branch, including
 * unlisted modes, returns at once.
 */
package app.fragments;

import app.callbacks.FinishListener;

/**
 * Finish listener that takes no action.
 */
public final class NoopFinishListener implements FinishListener {

    public final int mode;

    public NoopFinishListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
        }
    }

    private void noop() {
    }

}
