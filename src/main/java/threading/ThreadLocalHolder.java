package threading;

import java.util.ArrayList;

import app.auth.LogSession;

/**
 * A per-thread value whose first value on each thread depends on mode: 8 (UserLog's session
 * holder) starts every thread with an empty LogSession.
 */
public final class ThreadLocalHolder extends ThreadLocal {
    public final int mode;

    public ThreadLocalHolder(int mode) {
        this.mode = mode;
    }

    @Override
    protected Object initialValue() {
        switch (this.mode) {
            default: {
                LogSession session = new LogSession();
                session.entries = new ArrayList();
                return session;
            }
        }
    }
}
