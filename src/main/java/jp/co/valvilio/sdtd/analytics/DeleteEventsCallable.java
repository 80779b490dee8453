/*
 * Removes the rows for a batch that was just sent. It takes the first row's _id from a full-table
 * query and deletes count consecutive ids from there. Returns FALSE when no row exists or the
 * query fails, and TRUE otherwise.
 */
package jp.co.valvilio.sdtd.analytics;

import android.database.Cursor;
import android.database.SQLException;

import java.util.concurrent.Callable;

/**
 * Deletes the given number of events from local storage, starting at the oldest one.
 */
public final class DeleteEventsCallable implements Callable<Boolean> {

    public final int count;

    public final AnalyticsManager2 manager;

    public DeleteEventsCallable(final AnalyticsManager2 manager, final int count) {
        this.manager = manager;
        this.count = count;
    }

    @Override
    public final Boolean call() {

        // id of the oldest stored event
        int logNumber = -1;
        final AnalyticsDatabase database = AnalyticsDatabase.getInstance(this.manager.context);

        Cursor dbCursor;

        try {
            dbCursor = database.database.query("rakuten_analytics", null, null, null, null, null, null);
        } catch (SQLException e) {
            dbCursor = null;
        }

        if (dbCursor != null) {
            if (dbCursor.moveToFirst()) {
                // _id is read as a string and parsed as an int.
                logNumber = Integer.parseInt(dbCursor.getString(dbCursor.getColumnIndex("_id")));
            }
            dbCursor.close();
        }

        if (logNumber < 0) {
            return Boolean.FALSE;
        }

        // Ids are deleted by number, not by cursor order; for example, a first id of 7 with count
        // 3 deletes ids 7, 8 and 9. A failed delete skips that id and moves on.
        for (int locz = logNumber; locz < this.count + logNumber; locz++) {

            try {
                database.database.delete("rakuten_analytics", "_id=" + locz, null);
            } catch (SQLException e) {
                // skip rows that cannot be deleted
            }

        }

        return Boolean.TRUE;

    }

}
