/*
 * A process-wide singleton that stores analytics events as JSON strings in AnalyticsDatabase and
 * posts them in batches. saveEvent inserts a row and then calls flush. flush uses flushPending so
 * that only one batch is outstanding at a time. It either sends at once or hands the work to a
 * one-shot Timer running FlushTask, which repeats the same send logic. FlushResponseListener,
 * DeleteEventsCallable and RetryTask share this object's public fields: responded, flushing,
 * flushPending, pendingEvents, executor and database. context, requestQueue and database are not
 * assigned by this class, so they must be set before flush or saveEvent is called.
 */
package jp.co.valvilio.sdtd.analytics;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.dispatch.DispatchingCallback;

import network.NetworkState;


/**
 * The singleton application-level implementation of the persistent internal analytics manager.
 */
public final class AnalyticsManager2 implements EventSink {

    public static final AnalyticsManager2 INSTANCE;

    public long sessionTimeout;

    public Context context;
    public RequestQueue requestQueue;
    public AnalyticsDatabase database;

    public Gson gson;

    public long retryInterval;

    public ExecutorService executor;

    public boolean flushing;
    public boolean responded;
    public boolean flushPending;

    public AnalyticsConfig flushMode;
    public ArrayList<String> pendingEvents;

    public String cachedVersion;
    public NetworkState networkState;

    /**
     * Sets up the shared instance.
     */
    static {

        // pre-initialize the global client manager instance
        INSTANCE = new AnalyticsManager2();
        INSTANCE.sessionTimeout = 477L;
        INSTANCE.retryInterval = 1L;
        // Ten worker threads; FlushResponseListener submits its row deletions to this pool.
        INSTANCE.executor = Executors.newFixedThreadPool(10);
        INSTANCE.flushing = false;
        INSTANCE.responded = false;
        INSTANCE.flushPending = false;
        INSTANCE.cachedVersion = null;
        INSTANCE.flushMode = AnalyticsConfig.DEFAULT;

    }

    /**
     * Synchronized on this instance; FlushResponseListener takes the same lock while it deletes
     * sent rows.
     */
    public final synchronized void flush(final AnalyticsConfig mode) {
        // do not send if we are already flushing the local event sqlite database
        if (flushPending) {
            return;
        }

        // Stays true until FlushResponseListener or RetryTask clears it, or until this method
        // finds nothing to send.
        flushPending = true;

        // The delay is clamped to between 0 and 60 seconds; for example, a delaySeconds of 90
        // schedules the task after 60000 ms. The timer cancels itself after its single run.
        if (mode.delaySeconds > 0) {
            final FlushTask flushTask = new FlushTask(this, 0);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        flushTask.run();
                    } finally {
                        timer.cancel();
                    }
                }
            }, Math.min(Math.max(0, mode.delaySeconds), 60) * 1000L);
        } else {

            // getPendingEvents returns at most 16 stored strings, or null when the table is empty
            // or the query fails.
            final ArrayList<String> eventBuff = this.database.getPendingEvents();
            this.pendingEvents = eventBuff;

            AnalyticsRequest analyticsRequest;
            if (this.pendingEvents != null && this.pendingEvents.size() > 0) {

                final int size = this.pendingEvents.size();
                // The batch is sent as the list's toString form, for example "[{…}, {…}]", which
                // AnalyticsRequest then prefixes when building the body.
                final String data = this.pendingEvents.toString();

                // The batch size is passed along so the listener can delete that many rows once
                // the server answers.
                final Response.Listener<LocationPermissionFragment> success = new FlushResponseListener(this, size);
                final Response.ErrorListener errorListener = new DispatchingCallback(this, 16);
                // The endpoint is chosen by AnalyticsManager's initialized flag.
                final String base = AnalyticsManager.INSTANCE.initialized ? "https://stg.events.example/" : "https://events.example/";

                analyticsRequest = new AnalyticsRequest(success, errorListener);
                // In Volley, method 1 is POST.
                analyticsRequest.setMethod(1);
                analyticsRequest.setUrl(base);
                analyticsRequest.payload = data;

                // send analytics request
                this.requestQueue.add(analyticsRequest);
            } else {

                // announce that we have no local event records to send up
                this.flushPending = false;
            }

        }

    }

    public final void saveEvent(final JSONObject json) {

        // count the stored events
        int count = 0;
        Cursor dbCursor;

        try {
            dbCursor = this.database.database.query("rakuten_analytics", null, null, null, null, null, null);
        } catch (SQLException e) {
            dbCursor = null;
        }

        if (dbCursor != null) {
            count = dbCursor.getCount();
            dbCursor.close();
        }

        // only store the event while at most 5000 are waiting
        if (count <= 5000) {
            final String parameters = json.toString();
            // String literals are interned, so this lock is shared with any other code that
            // synchronizes on the same literal.
            synchronized ("dblock") {
                ContentValues values = new ContentValues();
                values.put("parameters", parameters);
                try {
                    this.database.database.insert("rakuten_analytics", null, values);
                } catch (SQLException ignored) {
                }
            }
        }

        // Runs even when the event was not stored, so a full table still pushes a flush.
        this.flush(this.flushMode);

    }

    public static String getVersionString(final Context context, final String application) {

        try {
            // Looks up a string resource named application + "__version" in the app's own package.
            // A missing resource makes getString throw, and that returns null.
            return context.getString(context.getResources().getIdentifier(application.concat("__version"), "string", context.getPackageName()));
        } catch (Exception ignored) {
            return null;
        }

    }

}
