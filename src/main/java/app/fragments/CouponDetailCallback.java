package app.fragments;

import android.os.Bundle;

import app.dialogs.DialogListener;
import app.handlers.HomePresenter;

import com.prirenia.members.models.common.CouponModel;

/**
 * onDialogResult reopens the coupon detail for the stored coupon, whatever the request code or status.
 * onDialogCancel reloads the home screen only when a refresh target was given.
 */
public final class CouponDetailCallback implements DialogListener {

    public final HomeMainFragment owner;
    public final CouponModel coupon;
    public final HomePresenter refreshTarget; // may be null

    public CouponDetailCallback(HomeMainFragment owner, CouponModel coupon, HomePresenter refreshTarget) {
        this.owner = owner;
        this.coupon = coupon;
        this.refreshTarget = refreshTarget;
    }

    @Override
    public void onDialogResult(int requestCode, int status, Bundle bundle) {
        BaseFragment owner = this.owner;
        CouponModel coupon = this.coupon;
        // The coupon status is computed again at call time, not stored with the callback.
        owner.bindFragment(CouponDetailFragment.newInstance(coupon, HomeMainFragment.getCouponStatus(coupon), true));
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle bundle) {
        if (this.refreshTarget != null) {
            this.refreshTarget.loadHome(true);
        }
    }
}
