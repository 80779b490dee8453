package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The one-time barcode answer: the result status and its detail code, the barcode number, when
 * it was issued and when to renew it (ISO 8601), and whether points can be used (1) with it.
 */
public final class OTBNumberInfo {

    /** A code of the answer ("SUCCESS", "CLIENT_CLOCK", ...). */
    public static final class Code {
        private final String value;

        public Code(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @SerializedName("result_status")
    private String resultStatus;
    @SerializedName("result_detail")
    private String resultDetail;
    @SerializedName("barcode_number")
    private String barcodeNumber;
    @SerializedName("issue_at")
    private String issueAt;
    @SerializedName("renew_after")
    private String renewAfter;
    @SerializedName("points_usable")
    private int pointsUsable;

    /** Null when the answer had no status. */
    public Code getResultStatus() {
        return resultStatus == null ? null : new Code(resultStatus);
    }

    public Code getResultDetail() {
        return new Code(resultDetail);
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public String getIssueAt() {
        return issueAt;
    }

    public String getRenewAfter() {
        return renewAfter;
    }

    public int getPointsUsable() {
        return pointsUsable;
    }
}
