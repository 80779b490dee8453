/*
 * Holds the resource language and the per-OS resource entry. isValid passes only when the language
 * is non-null and the nested StoreResourceOSInfo is valid, and through it the Android
 * StoreResourceData.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreResourceInfo {

    @SerializedName("language")
    public String mLanguage = null;
    @SerializedName("multilingual_resource_list")
    public StoreResourceOSInfo mStoreResourceOSInfo = null;

    public String getLanguage() {
        return mLanguage;
    }

    public StoreResourceOSInfo getStoreResourceOSInfo() {
        return mStoreResourceOSInfo;
    }

    public boolean isValid() {
        if (null == mLanguage) {
            return false;
        }

        if (null == mStoreResourceOSInfo) {
            return false;
        }

        return mStoreResourceOSInfo.isValid();
    }
}
