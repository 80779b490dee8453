/*
 * Gson model of a store-wording response keyed by "last_modified_date" and "wording_list" rather
 * than the common/data pair; the wording list is read through getStoreWordingInfo.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording.StoreWordingInfo;

public class StoreWordingJsonModel {

    @SerializedName("last_modified_date")
    public String mStoreWordingLastModified = null;

    @SerializedName("wording_list")
    public StoreWordingInfo mStoreWordingInfo = null;

    public StoreWordingInfo getStoreWordingInfo() {
        return mStoreWordingInfo;
    }

}
