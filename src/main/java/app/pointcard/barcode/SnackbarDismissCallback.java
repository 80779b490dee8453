/*
 * Hides a FrameLayout by setting it to GONE once the Snackbar this callback is attached to is
 * dismissed, whatever the dismissal event.
 */
package app.pointcard.barcode;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissCallback extends BaseTransientBottomBar.BaseCallback {
    public final FrameLayout container;

    public SnackbarDismissCallback(FrameLayout container) {
        super();
        this.container = container;
    }

    @Override
    public final void onDismissed(Object snackbar, int event) {
        super.onDismissed((Snackbar) snackbar, event);
        container.setVisibility(View.GONE);
    }
}
