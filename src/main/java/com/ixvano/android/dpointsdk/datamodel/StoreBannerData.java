/*
 * Adds internal display settings to a stored banner: a type code held as an int, plus image and
 * string resource ids that start at -1.
 */
package com.ixvano.android.dpointsdk.datamodel;

import c.i.a.a.t.r;

public class StoreBannerData extends StoreBannerPreferenceData {

    public int mInternalBannerType = 0;
    public int mInternalBannerImageId = -1;
    public int mInternalBannerStringId = -1;

    /**
     * Finds the r constant whose a() matches the stored int. An unmatched code, such as the
     * initial 0 when no constant has it, falls back to BANNER_TYPE_NORMAL.
     */
    public r getInternalBannerType() {
        int bannerType = mInternalBannerType;

        for (r type : r.values()) {
            if (type.a() == bannerType) {
                return type;
            }
        }

        return r.BANNER_TYPE_NORMAL;
    }

    /**
     * Stores the constant's field a, which is the value getInternalBannerType later compares
     * against a().
     */
    public void setInternalBannerType(r type) {
        mInternalBannerType = type.a;
    }

    public int getInternalBannerImageId() {
        return mInternalBannerImageId;
    }

    // リソースIDなのでint型
    public int getInternalBannerStringId() {
        return mInternalBannerStringId;
    }

    public void setInternalBannerStringId(int stringId) {
        mInternalBannerStringId = stringId;
    }

    public void setInternalImageId(int resId) {
        mInternalBannerImageId = resId;
    }
}
