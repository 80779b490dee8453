/*
 * Holds a nesting depth and buffered entries for UserLog.
 */
package app.auth;

import java.util.ArrayList;

public final class LogSession {
    public int depth;
    public ArrayList entries;
}
