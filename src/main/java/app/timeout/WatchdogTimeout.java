package app.timeout;

import app.utils.TimeoutUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

/**
 * A timeout enforced by a background watchdog thread: between enter() and exit(), onTimedOut()
 * is called once the timeout or deadline passes. Entered timeouts are kept in a list ordered by
 * time left, after a sentinel head node; TimeoutUtils.awaitTimeout takes expired ones off it.
 */
public class WatchdogTimeout extends Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static WatchdogTimeout head;

    private boolean inQueue;
    public WatchdogTimeout next;
    public long timeoutAt;

    public final void enter() {
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }
        lock.lock();
        try {
            if (inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            inQueue = true;
            // The first timeout creates the head and starts the watchdog; it ends after an idle
            // spell and is started again on the next enter.
            if (head == null) {
                head = new WatchdogTimeout();
                new Watchdog().start();
            }
            long now = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                timeoutAt = now + Math.min(timeoutNanos, deadlineNanoTime() - now);
            } else if (timeoutNanos != 0) {
                timeoutAt = now + timeoutNanos;
            } else {
                timeoutAt = deadlineNanoTime();
            }
            long remaining = timeoutAt - now;
            WatchdogTimeout prev = head;
            while (prev.next != null && remaining >= prev.next.timeoutAt - now) {
                prev = prev.next;
            }
            next = prev.next;
            prev.next = this;
            // A new first node shortens the watchdog's wait.
            if (prev == head) {
                condition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    /** Returns true if the timeout fired before exit. */
    public final boolean exit() {
        lock.lock();
        try {
            if (!inQueue) {
                return false;
            }
            inQueue = false;
            for (WatchdogTimeout prev = head; prev != null; prev = prev.next) {
                if (prev.next == this) {
                    prev.next = next;
                    next = null;
                    return false;
                }
            }
            // Not in the list: the watchdog already took it off and timed it out.
            return true;
        } finally {
            lock.unlock();
        }
    }

    protected void onTimedOut() {
    }

    private static final class Watchdog extends Thread {
        Watchdog() {
            super("Okio Watchdog");
            setDaemon(true);
        }

        @Override
        public void run() {
            while (true) {
                try {
                    WatchdogTimeout timedOut;
                    lock.lock();
                    try {
                        timedOut = TimeoutUtils.awaitTimeout();
                        // The head back means the list stayed empty: the watchdog ends.
                        if (timedOut == head) {
                            head = null;
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }
                    if (timedOut != null) {
                        timedOut.onTimedOut();
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}
