/*
 * Receives point balances from JSON through Gson field names and exposes them read-only. Fields
 * missing from the JSON keep their Java defaults, zero for the ints and null for the lists and
 * timestamp. The holding total is computed at read time instead of being stored.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointModel {
    @SerializedName("total_point")
    private int holdingPoint;

    @SerializedName("request_timestamp")
    private String requestTimeStamp;

    @SerializedName("points")
    private List<Integer> pointList;

    @SerializedName("totalAfterLimitedPoints")
    private int inLimitedPoint;

    @SerializedName("beforeLimitedPoints")
    private int limitedPoint;

    @SerializedName("storeLimitedPoints")
    private int storeLimitedPoint;

    @SerializedName("afterLimitedPoints")
    private List<LimitedPointModel> limitedPointList;

    /**
     * Adds the totalAfterLimitedPoints value to total_point: 100 and 20 give 120. Callers must not
     * add getInLimitedPoint again.
     */
    public int getHoldingPoint() {
        return holdingPoint + getInLimitedPoint();
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public List<Integer> getPointList() {
        return pointList;
    }

    public int getInLimitedPoint() {
        return inLimitedPoint;
    }

    public int getLimitedPoint() {
        return limitedPoint;
    }

    public int getStoreLimitedPoint() {
        return storeLimitedPoint;
    }

    public List<LimitedPointModel> getLimitedPointList() {
        return limitedPointList;
    }

    public PointModel() {
    }

    /**
     * Leaves the limited-point fields at zero and null, so getHoldingPoint then returns just the
     * given holdingPoint.
     */
    public PointModel(int holdingPoint, List<Integer> pointList, String requestTimeStamp) {
        this.holdingPoint = holdingPoint;
        this.pointList = pointList;
        this.requestTimeStamp = requestTimeStamp;
    }


}
