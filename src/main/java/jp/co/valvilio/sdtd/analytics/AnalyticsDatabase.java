package jp.co.valvilio.sdtd.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The SQLite database helper class for persistent local event storage.
 */
public final class AnalyticsDatabase extends SQLiteOpenHelper {

    // track the only instance of this class
    public static AnalyticsDatabase instance;

    // the open writable database
    public final SQLiteDatabase database;

    /**
     * Constructs a new instance of the local storage helper class.
     *
     * @param context Context for opening or creating the SQLite database
     * @param name The name of the SQLite database on disk
     */
    public AnalyticsDatabase(final Context context, String name) {
        // Version 1 with empty onCreate and onUpgrade, so the schema exists only through the table
        // creation below.
        super(context, name, null, 1);

        SQLiteDatabase localDb = null;

        // if the database file doesn't exist on disk yet, open/create it
        if (!context.getDatabasePath(name).exists()) {
            // The table is created only when the file is missing; an existing file is opened as it
            // is.
            localDb = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);

            // first-time initialize database
            localDb.execSQL("CREATE TABLE IF NOT EXISTS rakuten_analytics (_id INTEGER PRIMARY KEY, parameters VARCHAR);");
            localDb.close();
        }

        // After an SQLException the open is tried once more, and a second failure propagates out
        // of the constructor.
        try {
            localDb = getWritableDatabase();
        } catch (SQLException e) {

            if (localDb != null) {
                localDb.close();
            }

            localDb = getWritableDatabase();
        }

        database = localDb;
    }

    /**
     * Returns the single instance of this class.
     *
     * @param context Context for initializing or returning the database instance
     * @return SQLiteOpenHelper The database instance on which to interact
     */
    public static AnalyticsDatabase getInstance(Context context) {

        // inject database dependency if missing
        synchronized (AnalyticsDatabase.class) {
            // The first caller's context, and the initialized flag at that moment, choose the file
            // name. Later calls return this instance whatever they pass.
            if (instance == null) {

                // construct a new sqlite database instance for our local storage
                instance = new AnalyticsDatabase(context, AnalyticsManager.INSTANCE.initialized ?
                        "database_analytics_stg" : "database_analytics");

                // announce the initial database instantiation
                new StringBuilder("new DB object created  ").append(instance);
            }
        }

        return instance;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // nothing here, the table is created in the constructor
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, int oldver, int newver) {
    }

    /**
     * Returns the stored parameters in query order, at most 16 at a time. Returns null, never an
     * empty list, when the query fails or the table is empty.
     */
    public final ArrayList<String> getPendingEvents() {

        final ArrayList<String> events = new ArrayList<>();
        Cursor dbCursor;

        try {
            dbCursor = database.query("rakuten_analytics", null, null, null, null, null, null);
        } catch (SQLException e) {
            return null;
        }

        // announce the event recordcount for debug
        new StringBuilder("Records Size: ").append(dbCursor.getCount());

        // at most 16 events are returned at a time
        if (dbCursor.getCount() > 16) {
            while (dbCursor.moveToNext()) {

                events.add(dbCursor.getString(dbCursor.getColumnIndex("parameters")));

                // Positions are zero-based, so stopping at 15 returns exactly 16 entries.
                if (dbCursor.getPosition() >= 15) {
                    dbCursor.close();
                    return events;
                }
            }
        } else if (dbCursor.getCount() > 0) {
            // A table of 1 to 16 rows, including exactly 16, is returned in full.
            while (dbCursor.moveToNext()) {
                events.add(dbCursor.getString(dbCursor.getColumnIndex("parameters")));
            }

            dbCursor.close();
            return events;
        }

        // no records found
        dbCursor.close();
        return null;

    }

}
