/*
 * Holds the Android and iOS card status ints decoded by Gson.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

public class MsaAppSettingsMembersCardModel {

    /**
     * An absent status key leaves 0, the same value as CARD_STATUS_NORMAL, so a missing value
     * reads as normal.
     */
    public static final int CARD_STATUS_NORMAL = 0;
    public static final int CARD_STATUS_MAINTENANCE = 1;
    public static final int CARD_STATUS_DISABLED = 2;

    @SerializedName("androidStatus")
    private int androidStatus;

    @SerializedName("iosStatus")
    private int iosStatus;

    public MsaAppSettingsMembersCardModel() {}

    public int getAndroidStatus() {
        return androidStatus;
    }

    public int getIosStatus() {
        return iosStatus;
    }
}
