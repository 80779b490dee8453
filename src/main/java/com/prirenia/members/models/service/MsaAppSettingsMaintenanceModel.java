/*
 * Holds maintenance settings decoded by Gson, with one set for Android and one for iOS. Each set
 * has an int status, a message, and from and to values kept as strings. No logic here links the
 * two platforms.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

public class MsaAppSettingsMaintenanceModel {

    /**
     * Status values run from 0 to 2. An absent status key leaves the int at 0, which reads as
     * APP_STATUS_NORMAL.
     */
    public static final int APP_STATUS_NORMAL = 0;
    public static final int APP_STATUS_MAINTENANCE = 1;
    public static final int APP_STATUS_END = 2;

    @SerializedName("androidStatus")
    private int androidStatus;

    @SerializedName("androidMessage")
    private String androidMessage;

    /**
     * From and to stay raw strings, and no time format is parsed here.
     */
    @SerializedName("androidFrom")
    private String androidFrom;

    @SerializedName("androidTo")
    private String androidTo;

    @SerializedName("iosStatus")
    private int iosStatus;

    @SerializedName("iosMessage")
    private String iosMessage;

    @SerializedName("iosFrom")
    private String iosFrom;

    @SerializedName("iosTo")
    private String iosTo;


    public MsaAppSettingsMaintenanceModel() {}

    public String getAndroidFrom() {
        return androidFrom;
    }

    public String getAndroidMessage() {
        return androidMessage;
    }

    public int getAndroidStatus() {
        return androidStatus;
    }

    public String getAndroidTo() {
        return androidTo;
    }

    public String getIosFrom() {
        return iosFrom;
    }

    public String getIosMessage() {
        return iosMessage;
    }

    public int getIosStatus() {
        return iosStatus;
    }

    public String getIosTo() {
        return iosTo;
    }
}
