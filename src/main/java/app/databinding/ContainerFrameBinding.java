package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.handlers.CouponDetailPresenter2;

/**
 * Abstract binding holding one FrameLayout. The constructor does not set listener, so it starts
 * null.
 */
public abstract class ContainerFrameBinding extends androidx.databinding.j_2 {

    public CouponDetailPresenter2 listener;
    public final FrameLayout containerLayout;
    public ContainerFrameBinding(final Object o, final View view, final FrameLayout containerLayout) {
        super(1, view, o);
        this.containerLayout = containerLayout;
    }
}
