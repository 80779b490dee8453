package jp.co.valvilio.pointpartner.partnersdk.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the information JSON: its image and the time window it is shown in.
 */
public final class AdBannerEntry {

    @SerializedName("image")
    private String image;
    @SerializedName("start_datetime")
    private String startTime;
    @SerializedName("end_datetime")
    private String endTime;

    public String getImage() {
        return image;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
