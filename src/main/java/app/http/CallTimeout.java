/*
 * A watchdog timeout bound to one call, which it cancels when the watchdog reports expiry.
 */
package app.http;

import app.timeout.WatchdogTimeout;

import okhttp3.Call;

public final class CallTimeout extends WatchdogTimeout {
    public final Call call;

    public CallTimeout(Call call) {
        this.call = call;
    }

    @Override
    public final void onTimedOut() {
        this.call.cancel();
    }
}
