/*
 * Forwards every click, whatever its kind, to the target's completeFlow with the clicked view;
 * target must be assigned first, as a null target throws NullPointerException.
 */
package app.databinding;

import android.view.View;

import app.handlers.TutorialController;

public final class DelegateClickListener implements View.OnClickListener {

    public final int kind;
    public TutorialController target;

    public DelegateClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {

            case 0:
            case 1:
            case 2:
            case 3:
            default:
                target.completeFlow(v);
        }
    }
}
