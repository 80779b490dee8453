/*
 * Copies a card design for local storage, adding a local file path, the owning group id and a flag
 * that turns off its new marker, with equality based on design id and group id.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CardDesignPreferenceData extends BaseCardDesignData {

    @SerializedName("local_file_path")
    public String mFilePath = null;

    @SerializedName("card_design_group_id")
    public String mGroupId = null;

    @SerializedName("new_disabled")
    public boolean mDisableNew;

    /**
     * Copies only id, order, title, url and last modified date; data must not be null. The
     * applicable model list stays null, so isAvailable on the copy returns true unless that public
     * field is set later. File path and group id start null and the flag false until set.
     */
    public CardDesignPreferenceData(BaseCardDesignData data) {
        this.mId = data.getId();
        this.mOrder = data.getOrder();
        this.mTitle = data.getTitle();
        this.mUrl = data.getUrl();
        this.mLastModifiedDate = data.getLastModifiedDate();
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public boolean isNewDisabled() {
        return mDisableNew;
    }

    public void setDisableNew(boolean disableNew) {
        this.mDisableNew = disableNew;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    /**
     * Two entries are equal when id and group id both match, using TextUtils.equals so that two
     * nulls count as equal. Title, url, dates and path are ignored, and the same design under
     * another group is a different entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CardDesignPreferenceData)) {
            return false;
        }

        CardDesignPreferenceData compareData = (CardDesignPreferenceData) obj;

        if (TextUtils.equals(this.getId(), compareData.getId())
                && TextUtils.equals(this.getGroupId(), compareData.getGroupId())) {
            return true;
        } else {
            return false;
        }
    }
}
