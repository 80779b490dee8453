/*
 * Opens a coupon detail screen when a coupon row button is tapped: onClick reaches the owning
 * controller through the adapter, builds a CouponDetailFragment for the bound coupon with the
 * controller's current status and false, and passes it to attachHost.
 */
package app.handlers;

import android.view.View;

import com.prirenia.members.models.common.CouponModel;

import app.fragments.CouponDetailFragment;

public final class CouponClickListener implements View.OnClickListener
{
    public final int kind;
    public final CouponListAdapter adapter;
    public final CouponModel coupon;

    public CouponClickListener(CouponListAdapter adapter, CouponModel coupon, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view)
    {
        CouponListController outer = adapter.owner;
        var detail = CouponDetailFragment.newInstance(coupon, outer.status, false);
        outer.attachHost(detail);
    }
}
