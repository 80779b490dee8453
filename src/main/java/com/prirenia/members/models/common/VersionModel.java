/*
 * Holds one version string per platform, read from the JSON keys ios and android. A missing key
 * leaves null, and nothing here parses or compares the values.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

public class VersionModel {

    @SerializedName("ios")
    private String ios;
    @SerializedName("android")
    private String android;

    public VersionModel() {
    }

    public VersionModel(String ios, String android) {
        this.ios = ios;
        this.android = android;
    }

    public String getAndroid() {
        return android;
    }

    public String getIos() {
        return ios;
    }
}
