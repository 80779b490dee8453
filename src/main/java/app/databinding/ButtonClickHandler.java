/*
 * Click listener that forwards each click to the target view's toggleBrightness(). The position
 * fixed at construction picks a switch case, and every case, default included, makes that same
 * call.
 */
package app.databinding;

import android.view.View;

import app.handlers.MemberCardBarcodeView;

public final class ButtonClickHandler implements android.view.View.OnClickListener {

    /**
     * Assigned after construction; onClick() calls through it directly, so it must be set before
     * the first click.
     */
    public MemberCardBarcodeView target;

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                this.target.toggleBrightness();
                return;
            case 1:
                this.target.toggleBrightness();
                return;
            case 2:
                this.target.toggleBrightness();
                return;
            case 3:
                this.target.toggleBrightness();
                return;
            default:
                this.target.toggleBrightness();
                return;
        }
    }

    public final int position;

    public ButtonClickHandler(int position) {
        this.position = position;
    }

}
