/*
 * Immutable triple of a value, a delay and its TimeUnit, with value-based equality, hashing and a
 * readable text form.
 */
package barcode.holders;

import java.util.concurrent.TimeUnit;
import io.reactivex.internal.functions.ObjectHelper;

public final class TimedValue {

    public final Object value;
    public final long delay;
    public final TimeUnit unit;

    public TimedValue(Object value, long delay, TimeUnit unit) {
        this.value = value;
        this.delay = delay;
        // The unit must be non-null because hashCode dereferences it; the value may be null.
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TimedValue) {
            TimedValue timed = (TimedValue) other;
            Object otherValue = timed.value;
            // Equal only when the values match (null matches null), the delays are identical and
            // the units are the same.
            if (ObjectHelper.equals(this.value, otherValue) && this.delay == timed.delay && ObjectHelper.equals(this.unit, timed.unit)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        int hash = value != null ? value.hashCode() : 0;
        hash *= 31;
        long delay = this.delay;
        // The shift binds before the xor, so the delay is xored with itself shifted right 31 bits
        // and then truncated to int; e.g. a delay of 5 gives 5 ^ 0 = 5.
        hash = (int) ((long) hash + (delay ^ delay >>> 31));
        return hash * 31 + this.unit.hashCode();
    }

    @Override
    public final String toString() {
        long delay = this.delay;
        TimeUnit unit = this.unit;
        Object value = this.value;
        return "Timed[time=" + delay + ", unit=" + unit + ", value=" + value + "]";
    }
}
