package util;

import java.util.Date;

/**
 * Date arithmetic for the analytics launch payloads.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Whole days from one date to a later one, rounded down. For example, 36 hours gives 1.
     */
    public static int daysBetween(Date from, Date to) {
        return (int) ((to.getTime() - from.getTime()) / 86400000L);
    }
}
