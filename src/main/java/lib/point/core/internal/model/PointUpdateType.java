package lib.point.core.internal.model;

/**
 * How a point information update ended; code is what the update broadcast carries.
 */
public enum PointUpdateType {
    UPDATE_SUCCESS(0),
    CLUB_NUMBER_CHANGED(1),
    CARD_NUMBER_CHANGED(2),
    CHANGED_TO_REGISTERED(3),
    CHANGED_TO_NO_MEMBER(4),
    CHANGED_TO_BUSINESS(5),
    FAILED_AT_AUTH(6),
    UPDATE_ERROR(7);

    public final int code;

    PointUpdateType(int code) {
        this.code = code;
    }

    /** The type of an update that failed. */
    public static PointUpdateType fromError() {
        return UPDATE_ERROR;
    }
}
