/*
 * Realm-persisted record pairing a coupon number with a favourite flag.
 */
package com.prirenia.members.models.common;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class CouponData extends RealmObject {

    private String couponNo;
    /**
     * Boxed Boolean, so it is null until set and must be checked before unboxing.
     */
    private Boolean favoriteFlg;

    public CouponData() {
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setFavoriteFlg(Boolean favoriteFlg) {
        this.favoriteFlg = favoriteFlg;
    }

    public Boolean getFavoriteFlg() {
        return favoriteFlg;
    }

}
