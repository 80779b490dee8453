package util;

/** String helpers for messages. */
public final class Strings {

    private Strings() {
    }

    /** Returns prefix followed by the value's text, e.g. an error message ending in the bad tag. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
