package c.i.a.a.t;

/**
 * Whether the point use limit is released for a while: "0" off, "1" on.
 */
public enum TmpReleaseStatus {
    OFF("0"),
    ON("1");

    public final String code;

    TmpReleaseStatus(String code) {
        this.code = code;
    }

    /** Null for an unknown or absent code. */
    public static TmpReleaseStatus fromCode(String code) {
        for (TmpReleaseStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
