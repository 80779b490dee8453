package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.handlers.ScanHistoryFragment;

/**
 * Abstract binding holding one FrameLayout. The constructor does not set listener, so it starts
 * null.
 */
public abstract class ContentFrameBinding extends androidx.databinding.j_2 {

    public ScanHistoryFragment listener;
    public final FrameLayout contentLayout;
    public ContentFrameBinding(final Object o, final View view, final FrameLayout contentLayout) {
        super(1, view, o);
        this.contentLayout = contentLayout;
    }
}
