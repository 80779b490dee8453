/*
 * Holds one procedure-complete condition parsed by Gson, made of a target url with a judgement tag
 * and string, and checks in isValid that all three are present.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.text.TextUtils;
import android.util.Log;

import c.f.c.a.a.a_2;

import com.google.gson.annotations.SerializedName;

public class StoreProcedureData {
    @SerializedName("target_url")
    public String mStoreProcedureTargetUrl = null;
    @SerializedName("judgement_tag")
    public String mStoreProcedureTag = null;
    @SerializedName("judgement_string")
    public String mStoreProcedureString = null;

    public static final String TAG = StoreProcedureData.class.getSimpleName();

    /**
     * The url must be non-empty, while tag and string need only be non-null, so an empty tag ""
     * passes. The first failing field ends the check.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(getStoreProcedureTargetUrl())) {
            a_2.a(Log.DEBUG, TAG, "procedure data target url is empty");
            return false;
        }

        if (null == getStoreProcedureTag()) {
            a_2.a(Log.DEBUG, TAG, "procedure data tag is null");
            return false;
        }

        if (null == getStoreProcedureString()) {
            a_2.a(Log.DEBUG, TAG, "procedure data string is null");
            return false;
        }

        return true;
    }

    public String getStoreProcedureString() {
        return mStoreProcedureString;
    }

    public String getStoreProcedureTag() {
        return mStoreProcedureTag;
    }

    public String getStoreProcedureTargetUrl() {
        return mStoreProcedureTargetUrl;
    }
}
