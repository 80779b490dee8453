/*
 * Holds one card design as parsed from JSON by Gson through the SerializedName keys. isValid
 * checks the required fields, and isAvailable decides whether the design applies to the current
 * device. CardDesignGroupData checks every design in its list through isValid, and
 * CardDesignPreferenceData extends this class to copy a design for local storage.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import c.f.c.a.a.a_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCardDesignData {
    @SerializedName("card_design_id")
    public String mId = null;
    @SerializedName("order")
    public String mOrder = null;
    @SerializedName("card_design_title")
    public String mTitle = null;
    @SerializedName("card_design_image_url")
    public String mUrl = null;
    @SerializedName("last_modified_date")
    public String mLastModifiedDate = null;

    @SerializedName("applicable_model")
    public List<String> mApplicableDeviceList = null;

    public static final String TAG = BaseCardDesignData.class.getSimpleName();

    public String getId() {
        return mId;
    }

    public String getOrder() {
        return mOrder;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. Id, title, url and last
     * modified date need only be non-null, so empty strings pass. Order must be non-empty and all
     * digits, so "12" passes while "-1", "1.5" or "" fail.
     */
    public boolean isValid() {
        if (null == getId()) {
            a_2.a(Log.DEBUG, TAG, "card design id is empty");
            return false;
        }

        if (TextUtils.isEmpty(getOrder())) {
            a_2.a(Log.DEBUG, TAG, "card design order is invalid");
            return false;
        }

        if (!TextUtils.isDigitsOnly(getOrder())) {
            a_2.a(Log.DEBUG, TAG, "card design order is not digit");
            return false;
        }

        if (null == getTitle()) {
            a_2.a(Log.DEBUG, TAG, "card design title invalid");
            return false;
        }

        if (null == getUrl()) {
            a_2.a(Log.DEBUG, TAG, "card design url is empty");
            return false;
        }

        if (null == getLastModifiedDate()) {
            a_2.a(Log.DEBUG, TAG, "card design last modified date is empty");
            return false;
        }

        return true;
    }

    public String getLastModifiedDate() {
        return mLastModifiedDate;
    }


    /**
     * A null or empty applicable_model list means the design applies to every device. Otherwise
     * Build.MODEL must equal one entry exactly, because List.contains uses equals.
     */
    public boolean isAvailable() {
        if (null == mApplicableDeviceList || mApplicableDeviceList.isEmpty()) {
            return true;
        }
        return mApplicableDeviceList.contains(Build.MODEL);
    }

}
