/*
 * Fetches the user's total points on a background thread. It answers from a shared timestamped
 * cache while the cached entry is less than two minutes old, and otherwise sends a Volley GET and
 * blocks on a future for up to ten seconds. The constructor starts the task itself, so creating an
 * instance is enough to run it. The result reaches the listener on the UI thread: onSuccess with
 * the count, or onError when the result is null. cancel() maps to AsyncTask cancellation with
 * interrupt, which unblocks a waiting future.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.emoji2.text.s_2;

import app.api.response.GetPointRequest;
import app.pointcard.barcode.TimestampedValue;

import credential.MultiTypeDelegate;

import com.android.volley.toolbox.RequestFuture;


import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;

import app.api.BaseRequest;

public final class PointRequestTask extends AsyncTask<Void, Void, Integer>
    implements RPCPointRequest {

    public final s_2 config;
    public final RequestQueue requestQueue;
    public final MultiTypeDelegate pointCache;
    public final OnPointListener listener;

    public PointRequestTask(
        s_2 config,
        RequestQueue requestQueue,
        MultiTypeDelegate pointCache,
        OnPointListener onPointListener) {
        this.config = config;
        this.requestQueue = requestQueue;
        this.pointCache = pointCache;
        this.listener = onPointListener;
        // AsyncTask.execute must be invoked on the UI thread, so this constructor must be too;
        // callers receive a task that is already running.
        execute();
    }

    @Override
    public final Integer doInBackground(Void... params) {
        // Return the cached value, if applicable.
        if (pointCache != null) {
            TimestampedValue cached = (TimestampedValue)
                ((AtomicReference) pointCache.delegate).get();
            long timestampMillis = cached.timestampMillis;
            int DEFAULT_CACHE_LIFETIME_MILLIS = 120000;
            // elapsedRealtime counts from boot and is unaffected by clock changes; an entry
            // stamped at 1,000,000 ms is served until 1,119,999 ms, and from 1,120,000 ms a
            // network request is made.
            if (SystemClock.elapsedRealtime() < timestampMillis + DEFAULT_CACHE_LIFETIME_MILLIS) {
                return cached.value;
            }
        }

        // Cache invalid; send request to server.
        // This method is run in background thread, so calling future.get() without
        // setting up a callback doesn't freeze the UI thread. Being cancelled is
        // handled via cancel(boolean).
        // Without a pointCache, every call goes to the server and nothing is stored.
        RequestFuture<GetPointResult> future = RequestFuture.newFuture();
        // The future is both the success and the error listener, so a Volley error surfaces as an
        // ExecutionException from get().
        BaseRequest builder = new GetPointRequest(future, future);
        builder.setDomain(config.b);
        // Method 0 is Volley's GET.
        builder.setMethod(0);
        builder.setUrlPath("engine/api/MemberInformation/GetPoint/20160519");
        Request request = builder.queue(requestQueue);
        try {
            // Blocks only this worker thread; if no response arrives within ten seconds,
            // TimeoutException falls through to returning null.
            GetPointResult result = future.get(10, TimeUnit.SECONDS);
            int points = result.getTotalPoints();
            // Stores the fresh count so that tasks started within the next two minutes skip the
            // network.
            if (pointCache != null)
                ((AtomicReference) pointCache.delegate).set(new TimestampedValue(points));
            return points;
        } catch (InterruptedException ignored) {
            // Cancelled via cancel(boolean), propagate.
            request.cancel();
        } catch (ExecutionException | TimeoutException e) {
            // Network / timeout error, fail silently.
        }
        // Null makes onPostExecute report onError.
        return null;
    }

    @Override
    public final void onPostExecute(Integer points) {
        // AsyncTask skips this method for a cancelled task, so after cancel() neither listener
        // callback runs.
        if (points != null)
            listener.onSuccess(points);
        else
            listener.onError();
    }

    @Override
    public final void cancel() {
        // Passing true interrupts the worker thread, so a blocked future.get() throws
        // InterruptedException and the queued Volley request is cancelled.
        cancel(true);
    }
}
