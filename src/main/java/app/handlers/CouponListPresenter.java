/*
 * Rebuilds the favourite-coupon list by matching each coupon from MemberHelper against its local
 * Realm CouponData record by coupon number.
 */
package app.handlers;

import android.content.Context;

import app.fragments.CouponFavoriteTransaction;
import app.util.MemberHelper;

import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public final class CouponListPresenter extends PullRefreshPresenter2 {
    public Context context;
    public CouponPagerAdapter pagerAdapter;
    public ArrayList beforeCoupons;
    public ArrayList favoriteCoupons;
    public ArrayList afterCoupons;

    /**
     * Clears and refills the same favoriteCoupons instance and returns it, so a caller holding the
     * list sees it change on the next call. A null coupon list yields an empty list, and
     * try-with-resources closes the Realm instance after the loop.
     */
    public final ArrayList loadFavoriteCoupons() {
        final Object[] o = new Object[0];
        UcsCredential.logDebug(o);
        this.favoriteCoupons.clear();
        final List couponList = MemberHelper.getCouponList();
        if (couponList != null) {
            try (final Realm m = Realm.getDefaultInstance()) {
                for (final CouponModel couponModel : (List<CouponModel>) couponList) {
                    final RealmQuery query = m.where(CouponData.class);
                    query.equalTo("couponNo", couponModel.getCouponNo());
                    final CouponData data = (CouponData) query.findFirst();
                    // Such a coupon gets a CouponFavoriteTransaction in mode 2 and is left out of
                    // this call's result.
                    if (data == null) {
                        // no local record yet for this coupon
                        m.executeTransaction(new CouponFavoriteTransaction(couponModel, 2));
                    }
                    else {
                        if (couponModel.isUsedCoupon()) {
                            continue;
                        }
                        // A coupon is kept only when it is unused and its favoriteFlg is exactly
                        // TRUE; a null flag counts as not favourite.
                        if (!Boolean.TRUE.equals(data.getFavoriteFlg())) {
                            continue;
                        }
                        this.favoriteCoupons.add(couponModel);
                    }
                }
            }
        }
        final Object[] array = new Object[0];
        UcsCredential.logDebug(array);
        return this.favoriteCoupons;
    }
}
