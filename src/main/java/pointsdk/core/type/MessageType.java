package pointsdk.core.type;

/**
 * What the card setting screen is asked to do; code is what an intent carries.
 */
public enum MessageType {
    /** Log in and set the card up. */
    LOGIN(0),
    /** Read the point information again. */
    UPDATE_POINT_INFO(1);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    public static MessageType getDefault() {
        return LOGIN;
    }

    /** The type with that code, the default for an unknown one. */
    public static MessageType fromCode(int code) {
        for (MessageType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return getDefault();
    }
}
