/*
 * Rejects calls on the main looper's thread with IllegalStateException; login, logout and
 * authRequest call it first.
 */
package app.auth;

import android.os.Looper;

public abstract class ThreadGuard {
    public static void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("called on the main thread");
        }
    }
}
