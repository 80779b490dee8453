/*
 * Pairs an int with the SystemClock.elapsedRealtime reading taken at construction; the no-argument
 * form gives zero for both.
 */
package app.pointcard.barcode;

import android.os.SystemClock;

public final class TimestampedValue {
    public final int value;
    public final long timestampMillis;

    public TimestampedValue() {
        this.value = 0;
        this.timestampMillis = 0L;
    }

    public TimestampedValue(int value) {
        this.value = value;
        this.timestampMillis = SystemClock.elapsedRealtime();
    }
}
