/*
 * Re-enables an AdapterView when a FinishListener fires. Only kind 0 checks the view for null
 * first, so the other kinds need a non-null view.
 */
package app.handlers;

import android.widget.AdapterView;

import app.callbacks.FinishListener;

public final class ViewEnableCallback implements FinishListener {
    public final int kind;
    public final AdapterView view;

    /**
     * The view is stored as given, and construction does not check it.
     */
    public ViewEnableCallback(AdapterView adapterView, int i) {
        this.kind = i;
        this.view = adapterView;
    }

    @Override // FinishListener
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                AdapterView adapterView = this.view;
                // With kind 0, a null view makes onFinish return without action.
                if (adapterView != null) {
                    adapterView.setEnabled(true);
                    return;
                }
                return;
            case 1:
                this.view.setEnabled(true);
                return;
            default:
                this.view.setEnabled(true);
                return;
        }
    }
}
