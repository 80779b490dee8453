/*
 * Answers dialog results for the coupon detail screen. For either kind, a result code of -1
 * reloads the coupon through CouponDetailPresenter.reloadCoupon, and any other code or a cancel
 * does nothing.
 */
package app.handlers;

import android.os.Bundle;

import app.dialogs.DialogListener;

public final class ResultCallback implements DialogListener {
    /**
     * Both values take the same path in onDialogResult.
     */
    public final int kind;
    public final CouponDetailPresenter presenter;

    public ResultCallback(CouponDetailPresenter couponDetailPresenter, int i) {
        this.kind = i;
        this.presenter = couponDetailPresenter;
    }

    private final void onFirstEvent(int i, Bundle bundle) {
    }

    private final void onSecondEvent(int i, Bundle bundle) {
    }

    @Override // DialogListener
    public final void onDialogResult(int i, int i2, Bundle bundle) {
        switch (this.kind) {
            case 0:
                // Only -1 triggers the reload, so a result of -2, for example, returns without
                // action.
                if (i2 == -1) {
                    CouponDetailPresenter.reloadCoupon(this.presenter);
                    return;
                }
                return;
            default:
                if (i2 == -1) {
                    CouponDetailPresenter.reloadCoupon(this.presenter);
                    return;
                }
                return;
        }
    }

    @Override // DialogListener
    public final void onDialogCancel(int i, Bundle bundle) {
        int i2 = this.kind;
    }
}
