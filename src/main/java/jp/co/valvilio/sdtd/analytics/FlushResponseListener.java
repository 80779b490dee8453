/*
 * Handles a successful flush response: it deletes the sent batch on the manager's executor and
 * then may start the next flush.
 */
package jp.co.valvilio.sdtd.analytics;

import android.util.Log;

import com.android.volley.Response;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;


/**
 * Completion handler implementation for send flushing.
 */
public final class FlushResponseListener implements Response.Listener<LocationPermissionFragment> {

    public final int expectedCount;

    public final AnalyticsManager2 manager;

    public FlushResponseListener(final AnalyticsManager2 manager, final int expectedCount) {
        this.manager = manager;
        this.expectedCount = expectedCount;
    }

    @Override
    public final void onResponse(final LocationPermissionFragment result) {

        // common access activities before possible synchronization
        this.manager.responded = true;

        boolean failed;

        // delete the sent events from storage and wait for the result
        synchronized (this.manager) {
            Future<Boolean> deleteFuture = this.manager.executor.submit(new DeleteEventsCallable(this.manager, this.expectedCount));

            try {
                failed = deleteFuture.get();
            } catch (InterruptedException | ExecutionException e) {
                Log.e("FlushResponseListener", "Deleting sent events failed", e);
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                // An interrupted or failed wait is treated like a FALSE result, so no follow-up
                // flush happens and flushPending stays set.
                failed = false;
            }
        }

        // Runs when DeleteEventsCallable returned TRUE. It reloads the pending rows, clears
        // flushPending, and sends again only if any remain.
        if (failed) {
            this.manager.pendingEvents = this.manager.database.getPendingEvents();
            this.manager.flushPending = false;

            if (this.manager.pendingEvents != null && this.manager.pendingEvents.size() > 0) {
                this.manager.flush(this.manager.flushMode);
            }
        }

    }

}
