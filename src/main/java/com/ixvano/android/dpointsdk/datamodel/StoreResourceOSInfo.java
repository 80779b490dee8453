/*
 * Maps only the "android" key of the per-OS resource list, and Gson skips any other keys. isValid
 * needs this entry to be present and valid.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreResourceOSInfo {

    @SerializedName("android")
    public StoreResourceData mAndroidResource = null;


    public StoreResourceData getAndroidResource() {
        return mAndroidResource;
    }

    public boolean isValid() {
        return (null != mAndroidResource) && mAndroidResource.isValid();
    }
}
