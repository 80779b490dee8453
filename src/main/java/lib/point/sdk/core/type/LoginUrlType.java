package lib.point.sdk.core.type;

import pointsdk.core.R;

/**
 * Which login page the login dialog opens; value is what an intent carries.
 */
public enum LoginUrlType {
    LOGIN(0, R.string.dpoint_login_url);

    public final int value;
    public final int urlResId;

    LoginUrlType(int value, int urlResId) {
        this.value = value;
        this.urlResId = urlResId;
    }

    public static LoginUrlType getDefault() {
        return LOGIN;
    }

    /** The type with that value, the default for an unknown one. */
    public static LoginUrlType fromValue(int value) {
        for (LoginUrlType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
