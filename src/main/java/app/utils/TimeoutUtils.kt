package app.utils

import java.util.concurrent.TimeUnit

abstract class TimeoutUtils : a8.c_2 {

    companion object {

        @JvmStatic
        fun Throwable.addSuppressedException(exception: Throwable) {
            if (this !== exception) da.c_2.a.a(this, exception)
        }

        // Removes and returns the head's next node once it has timed out; otherwise waits and returns null
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): mb.e_2? {
            // The head node must exist.
            val node = mb.e_2.l!!.f
            val nanos: Long = System.nanoTime()

            if (node == null) {
                mb.e_2.i.await(mb.e_2.j, TimeUnit.MILLISECONDS)
                // Returning the head itself, rather than null, signals that the list stayed empty
                // for at least k.
                return if (mb.e_2.l!!.f == null &&
                    System.nanoTime() - nanos >= mb.e_2.k
                ) mb.e_2.l else null
            }

            // g is a deadline on the System.nanoTime clock. Returning null after the wait makes
            // the caller check again.
            val waitNanos = node.g - nanos
            if (waitNanos > 0L) {
                mb.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            mb.e_2.l!!.f = node.f
            node.f = null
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
