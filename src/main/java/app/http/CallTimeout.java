package app.http;

import app.timeout.WatchdogTimeout;

public final class CallTimeout extends WatchdogTimeout {
    public final HttpCall call;

    public CallTimeout(HttpCall call) {
        this.call = call;
    }

    /**
     * When the watchdog fires, the whole call is cancelled.
     */
    @Override
    public final void onTimedOut() {
        this.call.cancel();
    }
}
