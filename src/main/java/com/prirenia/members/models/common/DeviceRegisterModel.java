package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

/**
 * The device registration the app-auth API returns; id 0 means no device is registered.
 */
public class DeviceRegisterModel {

    @SerializedName("id")
    private int id;

    public DeviceRegisterModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
