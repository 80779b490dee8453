package lib.point.sdk.core.type;

/**
 * What happens when an SDK screen closes; value is what an intent carries.
 */
public enum CloseType {
    /** The card screen opens again. */
    BACK_TO_CARD(0),
    /** The screen just closes. */
    CLOSE(1);

    public final int value;

    CloseType(int value) {
        this.value = value;
    }

    public static CloseType getDefault() {
        return BACK_TO_CARD;
    }

    /** The type with that value, the default for an unknown one. */
    public static CloseType fromValue(int value) {
        for (CloseType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
