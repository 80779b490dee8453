package lib.point.sdk.core.util;

import android.os.SystemClock;

/**
 * Times how long the card is held: startTime is when the timer was last started (0 before the
 * first start), stopped is set when the touch ends.
 */
public class TouchTimer {

    public long startTime;
    public boolean stopped = true;

    /** Stops a running timing without starting a new one. */
    public void reset() {
        stopped = true;
    }

    /** Starts timing again from now. */
    public void restart() {
        startTime = SystemClock.elapsedRealtime();
        stopped = false;
    }
}
