package pointsdk.core.type;

/**
 * Result codes of the d POINT API answers ("result_code"), and what they mean for the SDK.
 */
public enum ApiResultCode {
    API_RESULT_OK("0000"),
    API_RESULT_OK_BUSINESS_PREMIUM("0001"),
    ERR_NO_MEMBER("1001"),
    ERR_BUSINESS_PREMIUM("1002"),
    ERR_NO_ONLINE_CARD("1003"),
    ERR_MIXED_CARD_NUMBER("1004"),
    ERR_OTHER("9999");

    public final String code;

    ApiResultCode(String code) {
        this.code = code;
    }

    /** The code the server sent, ERR_OTHER for an unknown one. */
    public static ApiResultCode fromCode(String code) {
        for (ApiResultCode value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return ERR_OTHER;
    }
}
