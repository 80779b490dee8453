package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.handlers.ScanHistoryPresenter;

/**
 * Abstract binding holding one FrameLayout. The constructor does not set listener, so it starts
 * null.
 */
public abstract class ContentFrameBinding extends androidx.databinding.ViewDataBinding {

    public ScanHistoryPresenter listener;
    public final FrameLayout contentLayout;
    public ContentFrameBinding(final Object o, final View view, final FrameLayout contentLayout) {
        super(o, view, 1);
        this.contentLayout = contentLayout;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
