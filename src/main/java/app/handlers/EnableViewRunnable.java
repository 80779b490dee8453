/*
 * Re-enables the wrapped AdapterView when run, and every kind value takes the same branch.
 * ItemClickListener posts it two seconds after disabling a list on a tap.
 */
package app.handlers;

import android.widget.AdapterView;

public final class EnableViewRunnable implements Runnable {
    public final int kind;
    public final AdapterView view;

    public EnableViewRunnable(AdapterView adapterView, int kind) {
        this.kind = kind;
        this.view = adapterView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                view.setEnabled(true);
                break;
        }
    }
}
