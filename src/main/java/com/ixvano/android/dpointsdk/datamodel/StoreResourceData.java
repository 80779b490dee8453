/*
 * Holds the Android multilingual resource url and its last modified date; isValid requires both to
 * be non-null, so empty strings still pass.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreResourceData {
    @SerializedName("multilingual_resource")
    public String mStoreResourceUrl = null;
    @SerializedName("last_modified_date")
    public String mLastModifiedDate = null;

    public String getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public String getStoreResourceUrl() {
        return mStoreResourceUrl;
    }

    public boolean isValid() {
        return (null != mStoreResourceUrl && null != mLastModifiedDate) ? true : false;
    }
}
