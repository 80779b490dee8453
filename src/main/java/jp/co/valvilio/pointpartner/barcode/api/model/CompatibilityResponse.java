package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether this device and app version may show the barcode: the result status, the
 * compatibility status (0 fine, 2 fine with a warning, other values not usable, -1 unknown) and
 * the message to show.
 */
public final class CompatibilityResponse {

    @SerializedName("result_status")
    private String resultStatus;
    @SerializedName("compatibility_status")
    private int compatibilityStatus = -1;
    @SerializedName("compatibility_message")
    private String compatibilityMessage;

    public String getResultStatus() {
        return resultStatus;
    }

    public int getCompatibilityStatus() {
        return compatibilityStatus;
    }

    public String getCompatibilityMessage() {
        return compatibilityMessage;
    }
}
