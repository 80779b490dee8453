/*
 * Lets a runnable through only when no throttle window is active, using a static flag and a
 * handler.
 */
package app.callbacks;

import android.os.Handler;

public final class ThrottleUtil
{
    public static final Handler mainHandler;
    public static boolean throttling;
    public static final androidx.emoji2.text.p_2 resetTask;
    
    static {
        // Handler() binds to the Looper of the thread that first loads this class, so that thread
        // must have a Looper, such as the main thread.
        mainHandler = new Handler();
        throttling = false;
        resetTask = new androidx.emoji2.text.p_2(1);
    }
    
    // Ignores further calls until resetTask runs 800 ms later.
    public static void throttle(final Runnable runnable) {
        // The flag is a plain static field, not synchronized, so calls belong on one thread. A
        // dropped call is discarded, not deferred.
        if (!ThrottleUtil.throttling) {
            ThrottleUtil.throttling = true;
            runnable.run();
            ThrottleUtil.mainHandler.postDelayed(ThrottleUtil.resetTask, 800L);
        }
    }
}
