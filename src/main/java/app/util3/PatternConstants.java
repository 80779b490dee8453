/*
 * Declares a zero constant, set in a static block that also compiles two patterns.
 */
package app.util3;

import java.util.regex.Pattern;

public abstract class PatternConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("\\d+");
        Pattern.compile("^[.0-9a-zA-Z_-]{1,}$");
    }
}
