/*
 * Holds the header of a card design group parsed by Gson and checks it in isValid, which
 * CardDesignGroupData calls before it checks the group's own design list.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.text.TextUtils;
import android.util.Log;

import c.f.c.a.a.a_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCardDesignGroupData {
    public static final String TAG = BaseCardDesignGroupData.class.getSimpleName();

    @SerializedName("card_design_group_id")
    public String mGroupId = null;
    @SerializedName("group_order")
    public String mGroupOrder = null;
    @SerializedName("group_title")
    public String mGroupTitle = null;

    @SerializedName("contract_parameter")
    public List<String> mContractParameter;
    @SerializedName("contract_url")
    public String mContractUrl;

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupOrder() {
        return mGroupOrder;
    }

    public String getGroupTitle() {
        return mGroupTitle;
    }

    public List<String> getContractParameter() {
        return mContractParameter;
    }

    public String getContractUrl() {
        return mContractUrl;
    }

    /**
     * Id and title need only be non-null, while group order must be non-empty and digits only, so
     * "3" passes and "" fails. The contract pair is conditional: a non-empty contract_parameter
     * list requires a non-null contract_url, and a null or empty list makes the url optional.
     */
    public boolean isValid() {
        if (null == getGroupId()) {
            a_2.a(Log.DEBUG, TAG, "card design group id is empty");
            return false;
        }

        if (TextUtils.isEmpty(getGroupOrder())) {
            a_2.a(Log.DEBUG, TAG, "card design group order is empty");
            return false;
        }

        if (!TextUtils.isDigitsOnly(getGroupOrder())) {
            a_2.a(Log.DEBUG, TAG, "card design group order is not digit");
            return false;
        }

        if (null == getGroupTitle()) {
            a_2.a(Log.DEBUG, TAG, "card design group title is empty");
            return false;
        }

        if (null != getContractParameter() && !getContractParameter().isEmpty()) {
            if (null == getContractUrl()) {
                return false;
            }
        }

        return true;
    }
}
