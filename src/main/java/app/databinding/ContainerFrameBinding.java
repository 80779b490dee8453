package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.handlers.CouponDetailPresenter2;

/**
 * Abstract binding holding one FrameLayout. The constructor does not set listener, so it starts
 * null.
 */
public abstract class ContainerFrameBinding extends androidx.databinding.ViewDataBinding {

    public CouponDetailPresenter2 listener;
    public final FrameLayout containerLayout;
    public ContainerFrameBinding(final Object o, final View view, final FrameLayout containerLayout) {
        super(o, view, 1);
        this.containerLayout = containerLayout;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
