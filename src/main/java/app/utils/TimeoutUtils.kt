package app.utils

import app.timeout.WatchdogTimeout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import java.util.concurrent.TimeUnit

abstract class TimeoutUtils : PtrDefaultHandler() {

    companion object {

        @JvmStatic
        fun Throwable.addSuppressedException(exception: Throwable) {
            if (this !== exception) addSuppressed(exception)
        }

        // Removes and returns the head's next node once it has timed out; otherwise waits and returns null
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): WatchdogTimeout? {
            // The head node must exist.
            val node = WatchdogTimeout.head!!.next
            val nanos: Long = System.nanoTime()

            if (node == null) {
                WatchdogTimeout.condition.await(WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Returning the head itself, rather than null, signals that the list stayed empty
                // for at least IDLE_TIMEOUT_NANOS.
                return if (WatchdogTimeout.head!!.next == null &&
                    System.nanoTime() - nanos >= WatchdogTimeout.IDLE_TIMEOUT_NANOS
                ) WatchdogTimeout.head else null
            }

            // timeoutAt is a deadline on the System.nanoTime clock. Returning null after the wait makes
            // the caller check again.
            val waitNanos = node.timeoutAt - nanos
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            WatchdogTimeout.head!!.next = node.next
            node.next = null
            return node
        }

        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float): Float {
            // If min exceeds max, values below min give min and every other value gives max.
            if (value < min) {
                return min
            } else if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            } else if (value > max) {
                return max
            }
            return value
        }
    }
}
