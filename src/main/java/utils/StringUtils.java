package utils;

/**
 * Where the partner SDK reads its client secrets through. The decoder of the hidden strings is
 * not part of this project: decode returns its input unchanged.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String decode(String value) {
        return value;
    }
}
