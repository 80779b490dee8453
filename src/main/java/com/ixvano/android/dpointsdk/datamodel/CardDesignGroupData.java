/*
 * Extends the group header with its list of card designs. isValid accepts the group only when the
 * header is valid and every design in a non-empty list is valid.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.util.Log;

import c.f.c.a.a.a_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardDesignGroupData extends BaseCardDesignGroupData {

    @SerializedName("card_design_list")
    public List<BaseCardDesignData> mCardDesignDataList = null;

    /**
     * Hides the parent TAG, so messages passed from this class carry this class's name.
     */
    public static final String TAG = CardDesignGroupData.class.getSimpleName();

    public List<BaseCardDesignData> getCardDesignDataList() {
        return mCardDesignDataList;
    }

    /**
     * Order matters: the header check runs first, then a null or empty list fails, then the
     * designs are checked one by one and the first invalid one rejects the whole group.
     */
    @Override
    public boolean isValid() {
        if (!super.isValid()) {
            return false;
        }

        if (null == getCardDesignDataList() || getCardDesignDataList().isEmpty()) {
            a_2.a(Log.DEBUG, TAG, "card design list is empty");
            return false;
        }

        for (BaseCardDesignData data : getCardDesignDataList()) {
            if (!data.isValid()) {
                a_2.a(Log.DEBUG, TAG, "card design list is invalid");
                return false;
            }
        }

        return true;
    }
}
