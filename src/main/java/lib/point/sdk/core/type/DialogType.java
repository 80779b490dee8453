package lib.point.sdk.core.type;

/**
 * Which dialog the login screen shows; value is what an intent carries.
 */
public enum DialogType {
    /** The login dialog itself. */
    NO_EXPLAIN_DIALOG(0),
    /** Explains that business premium members cannot use the card. */
    BUSINESS_PREMIUM_MEMBER_EXPLAIN(1),
    /** Explains that the user is no d POINT club member yet. */
    NO_MEMBER_EXPLAIN(2),
    /** The general explanation. */
    DEFAULT_EXPLAIN(3);

    public final int value;

    DialogType(int value) {
        this.value = value;
    }

    public static DialogType getDefault() {
        return NO_EXPLAIN_DIALOG;
    }

    /** The type with that value, the default for an unknown one. */
    public static DialogType fromValue(int value) {
        for (DialogType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return getDefault();
    }
}
