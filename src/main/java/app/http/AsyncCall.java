/*
 * Runs one HTTP call on a worker thread and reports its outcome to a callback. While it runs, the
 * thread is renamed after the redacted request URL and the call's timeout is entered. On every
 * exit path, this object is passed to the client's dispatcher and the thread's old name is
 * restored.
 */
package app.http;

import app.utils.TimeoutUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

public final class AsyncCall implements Runnable {
    public final Callback responseCallback;
    public final Call call;
    public volatile AtomicInteger callsPerHost;

    public AsyncCall(Call call, Callback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
        // Each AsyncCall starts its own per-host counter at zero.
        callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName("OkHttp " + this.call.request.url.redact());
        try {
            this.call.timeout.enter();
            // Set only after fetchResponse returns, so the catches can tell a failed fetch from a
            // failure thrown inside onResponse.
            boolean success = false;

            try {
                Response response = this.call.fetchResponse();
                success = true;
                this.responseCallback.onResponse(this.call, response);
            } catch (IOException e) {
                if (success) {
                    // the failure came from the callback itself, so only log it
                    Platform.get().log(4, "Callback failure for " + Call.toLoggableString(this.call), e);
                } else {
                    this.responseCallback.onFailure(this.call, e);
                }
            } catch (Throwable t) {
                // Any other throwable cancels the call first. If no response was delivered, the
                // callback gets an IOException that carries the cause as suppressed. The original
                // throwable is then rethrown.
                this.call.cancel();
                if (!success) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    TimeoutUtils.addSuppressedException(canceledException, t);
                    this.responseCallback.onFailure(this.call, canceledException);
                }
                throw t;
            } finally {
                // Runs after delivery, after a reported failure and before a rethrow alike.
                this.call.client.dispatcher.m(this);
            }
        } finally {
            // The outer finally restores the name even if entering the timeout throws.
            Thread.currentThread().setName(oldName);
        }

    }
}
