package jp.co.valvilio.sdtd.analytics;

import com.android.volley.Response;

import androidx.appcompat.app.u0_2;

import java.util.ArrayList;
import java.util.TimerTask;

import app.handlers.MembersCardController;

import app.dispatch.DispatchingCallback;


/**
 * Timer task that either flushes pending analytics events or posts work to a handler,
 * depending on its kind.
 */
public final class FlushTask extends TimerTask {

    /**
     * Kind 0 treats target as an AnalyticsManager2 and flushes it; any other kind treats it as a
     * MembersCardController.
     */
    public final int kind;
    public final Object target;

    /**
     * Constructs a new task on a desired target.
     *
     * @param target The task target object
     * @param kind The int value designating the target object type
     */
    public FlushTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            // database flush task
            case 0:
                // Runs on the Timer thread and repeats the immediate branch of
                // AnalyticsManager2.flush. flushPending stays true until a response, retry or
                // empty result clears it.
                final AnalyticsManager2 manager = (AnalyticsManager2) this.target;

                final ArrayList<String> eventBuff = manager.database.getPendingEvents();
                manager.pendingEvents = eventBuff;

                AnalyticsRequest analyticsRequest;
                if (manager.pendingEvents != null && manager.pendingEvents.size() > 0) {

                    final int size = manager.pendingEvents.size();
                    // ArrayList.toString joins the JSON strings as "[{...}, {...}]", which reads
                    // as a JSON array.
                    final String data = manager.pendingEvents.toString();

                    // The size is passed so the success handler deletes the same number of stored
                    // rows.
                    final Response.Listener<LocationPermissionFragment> success = new FlushResponseListener(manager, size);
                    final Response.ErrorListener errorListener = new DispatchingCallback(manager, 16);
                    final String base = AnalyticsManager.INSTANCE.initialized ? "https://stg.events.example/" : "https://events.example/";

                    analyticsRequest = new AnalyticsRequest(success, errorListener);
                    analyticsRequest.setMethod(1);
                    analyticsRequest.setUrl(base);
                    analyticsRequest.payload = data;

                    // send analytics request
                    manager.requestQueue.add(analyticsRequest);
                } else {

                    // announce that we have no local event records to send up
                    manager.flushPending = false;
                }

                break;

            // post to the target's handler
            default:
                ((MembersCardController) this.target).handler.post(new u0_2(this, 10));
                break;
        }

    }

}
