package app.handlers;

import androidx.databinding.ViewDataBinding;

/**
 * Presenter of the smart-shopping order history screen: it holds the screen's binding, whose
 * list the screen fills with the stored purchases.
 */
public final class CouponDetailPresenter2 extends PullRefreshPresenter2 {
    public ViewDataBinding couponView;

    public CouponDetailPresenter2(FragmentCallback host) {
        super(host);
    }
}
