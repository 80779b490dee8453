package lib.point.sdk.core.type;

/**
 * Which error, if any, the login dialog tells before asking to log in; value is what an intent
 * carries.
 */
public enum ErrorMessageType {
    NONE(0);

    public final int value;

    ErrorMessageType(int value) {
        this.value = value;
    }

    public static ErrorMessageType getDefault() {
        return NONE;
    }

    /** The type with that value, the default for an unknown one. */
    public static ErrorMessageType fromValue(int value) {
        for (ErrorMessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
