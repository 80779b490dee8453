/*
 * Gson fills these int fields from the GetPoint JSON by their serialized names, and a key missing
 * from the answer leaves its field at 0.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The GetPoint answer: the user's points, split into limited-time and fixed points, and cash.
 */
public final class GetPointResult {

    @SerializedName("total_points")
    private int totalPoints;
    @SerializedName("limited_time_points")
    private int limitedTimePoints;
    @SerializedName("fixed_points")
    private int fixedPoints;
    /**
     * Only this annotation ties the field to the "cash" key, so the field can be renamed but the
     * key must stay.
     */
    @SerializedName("cash")
    private int rakutenCash;

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getLimitedTimePoints() {
        return limitedTimePoints;
    }

    public int getFixedPoints() {
        return fixedPoints;
    }

    public int getRakutenCash() {
        return rakutenCash;
    }
}
