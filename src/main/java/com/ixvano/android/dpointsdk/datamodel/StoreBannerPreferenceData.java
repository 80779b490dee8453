/*
 * Adds a stored delete flag to a banner: the banner counts as deleted only when the flag is
 * exactly "1", so null or any other value means not deleted, and setDeleted writes "1".
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreBannerPreferenceData extends BaseStoreBannerData {

    public static final String STORE_BANNER_DELETED_FLAG = "1";

    @SerializedName("store_banner_delete_flg")
    public String mIsDeletedFlg = null;

    public boolean isDeleted() {
        if (null != mIsDeletedFlg && mIsDeletedFlg.equals(STORE_BANNER_DELETED_FLAG)) {
            return true;
        } else {
            return false;
        }
    }

    public void setDeleted() {
        mIsDeletedFlg = STORE_BANNER_DELETED_FLAG;
    }
}
