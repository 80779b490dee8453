/*
 * Buffers log lines in the LogSession that sessionHolder returns and writes them to Logcat under
 * the tag "userlog" once that session's depth is back at zero. beginSession and endSession raise
 * and lower the depth, so nested begin/end pairs flush only when the outer pair ends. Each log
 * method appends an entry and calls flushSession, so entries logged outside any session are
 * written at once. All methods are static and synchronized on the class.
 */
package app.auth;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import threading.ThreadLocalHolder;

public abstract class UserLog {
    /**
     * When false, only error entries are written; debug entries are still buffered and then
     * dropped at flush.
     */
    public static boolean debugEnabled = false;
    public static final ThreadLocalHolder sessionHolder = new ThreadLocalHolder(8);

    public static synchronized void beginSession() {
        ((LogSession) sessionHolder.get()).depth++;
    }

    /**
     * An unmatched end clamps the depth at 0 and logs "Log was not started", then still flushes.
     */
    public static synchronized void endSession() {
        LogSession logSession = (LogSession) sessionHolder.get();
        int depth = logSession.depth - 1;
        logSession.depth = depth;
        if (depth < 0) {
            logSession.depth = 0;
            Log.e("userlog", "Log was not started");
        }
        flushSession(logSession);
    }

    // Writes the collected entries once the outermost session has ended.
    public static synchronized void flushSession(LogSession logSession) {
        // Nothing is written while a session is open or while the buffer is empty.
        if (logSession.depth == 0 && logSession.entries.size() != 0) {
            long previous = ((LogEntry) logSession.entries.get(0)).timestamp;
            for (LogEntry logEntry : (ArrayList<LogEntry>) logSession.entries) {
                if (debugEnabled || logEntry.isError) {
                    long timestamp = logEntry.timestamp;
                    String tag = logEntry.tag;
                    // Tags keep only their last 15 characters, so "LoginServiceImpl" (16) becomes
                    // "oginServiceImpl"; %15s right-aligns shorter tags.
                    if (tag.length() > 15) {
                        tag = logEntry.tag.substring(tag.length() - 15);
                    }
                    // The number is the milliseconds since the previous printed entry; entries
                    // printed at 1000, 1012 and 1050 ms show +0, +12 and +38.
                    String line = String.format(Locale.ENGLISH, "(+%-4d) [%15s] %s", Long.valueOf(timestamp - previous), tag, logEntry.message);
                    if (logEntry.isError) {
                        Exception exception = logEntry.exception;
                        if (exception != null) {
                            Log.e("userlog", line, exception);
                        } else {
                            Log.e("userlog", line);
                        }
                    } else if (debugEnabled) {
                        Log.d("userlog", line);
                    }
                    // Only printed entries move previous, so a skipped debug entry's time is
                    // folded into the next printed gap.
                    previous = timestamp;
                }
            }
            if (debugEnabled) {
                // The total runs from the first buffered entry to now, not to the last entry.
                Log.d("userlog", " --- Total: " + (SystemClock.elapsedRealtime() - ((LogEntry) logSession.entries.get(0)).timestamp) + " ms");
            }
            // The buffer is cleared whether or not its entries were printed, so suppressed debug
            // entries are lost.
            logSession.entries.clear();
        }
    }

    public static synchronized void logDebug(String format, Object... args) {
        LogSession logSession = (LogSession) sessionHolder.get();
        // Debug and error entries always carry the tag "LoginServiceImpl"; only logException takes
        // its tag from the caller.
        logSession.entries.add(new LogEntry(false, "LoginServiceImpl", String.format(Locale.ENGLISH, format, args), null));
        flushSession(logSession);
    }


    public static synchronized void logError(String format, Object... args) {
        LogSession logSession = (LogSession) sessionHolder.get();
        logSession.entries.add(new LogEntry(true, "LoginServiceImpl", String.format(Locale.ENGLISH, format, args), null));
        flushSession(logSession);
    }

    public static synchronized void logException(String tag, String message, Exception exception) {
        LogSession logSession = (LogSession) sessionHolder.get();
        logSession.entries.add(new LogEntry(true, tag, message, exception));
        flushSession(logSession);
    }
}
