/*
 * Realm transaction that inserts one new CouponData row carrying the model's coupon number with
 * the favorite flag set to false. The kind value selects a switch branch, and every branch,
 * default included, performs the same three steps, so the result is identical for any kind. Realm
 * runs execute inside a write transaction, which createObject requires.
 */
package app.fragments;

import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;

import io.realm.Realm;

public final class CouponFavoriteTransaction implements Realm.Transaction {

    public final CouponModel model;
    public final int kind;

    public CouponFavoriteTransaction(CouponModel couponsData, int kind) {
        this.kind = kind;
        this.model = couponsData;
    }

    @Override
    public final void execute(Realm realm) {

        CouponData couponData;
        switch(kind)
        {
            case 0:
                // createObject adds a managed object to the realm, and the setters write through
                // to it.
                couponData = realm.createObject(CouponData.class);
                couponData.setCouponNo(model.getCouponNo());
                couponData.setFavoriteFlg(false);
                break;

            case 1:
                couponData = realm.createObject(CouponData.class);
                couponData.setCouponNo(model.getCouponNo());
                couponData.setFavoriteFlg(false);
                break;

            case 2:
                couponData = realm.createObject(CouponData.class);
                couponData.setCouponNo(model.getCouponNo());
                couponData.setFavoriteFlg(false);
                break;

            default:
                couponData = realm.createObject(CouponData.class);
                couponData.setCouponNo(model.getCouponNo());
                couponData.setFavoriteFlg(false);
                break;
        }
    }
}
