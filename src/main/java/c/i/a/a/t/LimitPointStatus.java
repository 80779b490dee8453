package c.i.a.a.t;

/**
 * Whether a use limit is set on the points: "0" not used, "1" set.
 */
public enum LimitPointStatus {
    NOT_USE("0"),
    SET("1");

    public final String code;

    LimitPointStatus(String code) {
        this.code = code;
    }

    /** Null for an unknown or absent code. */
    public static LimitPointStatus fromCode(String code) {
        for (LimitPointStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
