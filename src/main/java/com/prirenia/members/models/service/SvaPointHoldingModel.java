/*
 * Maps a JSON point-holding response: code and message describe the outcome and the data object is
 * read into a PointModel, while the status code constants come from SvaResponseModel.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.PointModel;
import com.google.gson.annotations.SerializedName;

public class SvaPointHoldingModel extends SvaResponseModel {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private PointModel pointModel;

    public SvaPointHoldingModel() {

    }

    public SvaPointHoldingModel(String code, String message, PointModel pointModel) {
        this.code = code;
        this.message = message;
        this.pointModel = pointModel;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Filled from the data key; null if the response has no data.
     */
    public PointModel getPointModel() {
        return pointModel;
    }
}
