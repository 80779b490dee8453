/*
 * Keeps cached tokens in one SQLite table, one row per token id, and implements the TokenCache
 * operations over it. Every public method is synchronized, gets the database from the shared
 * helper, works inside a transaction, and in its finally block ends that transaction and closes
 * the helper, so no connection stays open between calls. Failures are logged and swallowed: reads
 * then return what was gathered so far (an empty or partial list, or null), and writes leave the
 * table as it was. Rows and TokenData objects are converted through two private mappers that share
 * the column constants.
 */
package jp.co.valvilio.sdtd.user.tokendb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.auth.UserLog;

class TokenCacheDb implements TokenCache {

    private static final String LOG_TAG = "TokenCacheDb";
    private static final int TOKENCACHE_DB_VERSION = 1;
    /**
     * Also used as the database file name when the helper is built, so table and file share this
     * name.
     */
    private static final String TOKENCACHE_TABLE = "user__tokencache";

    /**
     * Every TokenCacheDb gets the same helper instance from getInstance, so closing it after each
     * call closes the one shared helper.
     */
    private final SQLiteOpenHelper mDbHelper;

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TOKENID = "tokenId";
    private static final String COLUMN_TOKEN = "token";
    private static final String COLUMN_TOKENDATA = "tokenData";
    private static final String COLUMN_VALIDUNTIL = "validUntil";

    public TokenCacheDb(Context ctx) {
        mDbHelper = TokenCacheSQLiteOpenHelper.getInstance(ctx);
    }

    private ContentValues createContentValuesFromToken(TokenData token) {
        ContentValues ret = new ContentValues();
        ret.put(COLUMN_TOKENID, token.getTokenId());
        ret.put(COLUMN_TOKEN, token.getToken());
        ret.put(COLUMN_TOKENDATA, token.getTokenData());
        ret.put(COLUMN_VALIDUNTIL, token.getValidUntil());
        return ret;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the cursor;
     * both queries project all four columns. The _id column is never read.
     */
    private TokenData createTokenDataFromRow(Cursor r) throws IllegalArgumentException {
        int indexTokenId = r.getColumnIndexOrThrow(COLUMN_TOKENID);
        int indexToken = r.getColumnIndexOrThrow(COLUMN_TOKEN);
        int indexTokenData = r.getColumnIndexOrThrow(COLUMN_TOKENDATA);
        int indexExpires = r.getColumnIndexOrThrow(COLUMN_VALIDUNTIL);
        return new TokenData(
                r.getString(indexTokenId),
                r.getString(indexToken),
                r.getString(indexTokenData),
                r.getLong(indexExpires));
    }

    @Override
    public synchronized void clearCache() {
        SQLiteDatabase dbh = null;
        try {
            dbh = mDbHelper.getWritableDatabase();
            dbh.beginTransaction();
            // A null where clause matches every row; the argument array is empty because there are
            // no placeholders.
            dbh.delete(TOKENCACHE_TABLE, null, new String[0]);
            dbh.setTransactionSuccessful();
        } catch (Exception x) {
            UserLog.logException(LOG_TAG, "Failed to delete all cached token: " + x.getMessage(), x);
        } finally {
            // dbh stays null when opening the database threw, so there is no transaction to end;
            // otherwise endTransaction commits only if setTransactionSuccessful was reached and
            // rolls back after an exception.
            if (dbh != null) {
                dbh.endTransaction();
                mDbHelper.close();
            }
        }
    }

    @Override
    public synchronized List<TokenData> getAllTokens() {
        List<TokenData> allTokensList = new ArrayList<>();

        Cursor allTokensCursor = null;
        SQLiteDatabase dbh = null;
        try {
            dbh = mDbHelper.getReadableDatabase();
            // This transaction is never marked successful, so endTransaction rolls it back, which
            // undoes nothing since only reads happen.
            dbh.beginTransaction();
            allTokensCursor = dbh.query(TOKENCACHE_TABLE, new String[] {
                            COLUMN_TOKENID, COLUMN_TOKEN, COLUMN_TOKENDATA, COLUMN_VALIDUNTIL},
                    null, new String[0], null, null, null, null);
            // If one row fails to convert, the exception ends the loop and the rows already added
            // are still returned.
            while (allTokensCursor.moveToNext()) {
                allTokensList.add(createTokenDataFromRow(allTokensCursor));
            }
        } catch (Exception x) {
            UserLog.logException(LOG_TAG, "Failed to read all cached tokens: " + x.getMessage(), x);
        } finally {
            if (allTokensCursor != null) {
                allTokensCursor.close();
            }
            if (dbh != null) {
                dbh.endTransaction();
                mDbHelper.close();
            }
        }
        return allTokensList;
    }

    @Override
    public synchronized TokenData getToken(String tokenId) {
        TokenData token = null;
        Cursor tokenCursor = null;
        SQLiteDatabase dbh = null;
        try {
            dbh = mDbHelper.getReadableDatabase();
            dbh.beginTransaction();
            tokenCursor = dbh.query(TOKENCACHE_TABLE, new String[] {
                            COLUMN_TOKENID, COLUMN_TOKEN, COLUMN_TOKENDATA, COLUMN_VALIDUNTIL },
                    COLUMN_TOKENID + " = ?", new String[] { tokenId },
                    null, null, null, "1");

            // No matching row leaves token null, which is what callers receive for an unknown id.
            if (tokenCursor.moveToFirst()) {
                token = createTokenDataFromRow(tokenCursor);
            }
        } catch (Exception x) {
            UserLog.logException(LOG_TAG, "Failed to read cached token: " + x.getMessage(), x);
        } finally {
            if (tokenCursor != null) {
                tokenCursor.close();
            }
            if (dbh != null) {
                dbh.endTransaction();
                mDbHelper.close();
            }
        }
        return token;
    }

    @Override
    public synchronized void removeToken(String tokenId) {
        SQLiteDatabase dbh = null;
        try {
            dbh = mDbHelper.getWritableDatabase();
            dbh.beginTransaction();
            // An id with no row deletes nothing and raises no error.
            dbh.delete(TOKENCACHE_TABLE, COLUMN_TOKENID + " = ?", new String[] { tokenId });
            dbh.setTransactionSuccessful();
        } catch (Exception x) {
            UserLog.logException(LOG_TAG, "Failed to delete cached token: " + x.getMessage(), x);
        } finally {
            if (dbh != null) {
                dbh.endTransaction();
                mDbHelper.close();
            }
        }
    }

    @Override
    public synchronized void setToken(TokenData token) {
        SQLiteDatabase dbh = null;
        try {
            dbh = mDbHelper.getWritableDatabase();
            dbh.beginTransaction();
            // Because tokenId is declared UNIQUE ON CONFLICT REPLACE, inserting an id already
            // present replaces the old row, so this works as insert-or-update; the replacement
            // gets a new _id.
            dbh.insert(
                    TOKENCACHE_TABLE,
                    null,
                    createContentValuesFromToken(token)
            );
            dbh.setTransactionSuccessful();
        } catch (Exception dbex) {
            UserLog.logException(LOG_TAG, "Failed to save cache token: " + dbex.getMessage(), dbex);
        } finally {
            if (dbh != null) {
                dbh.endTransaction();
                mDbHelper.close();
            }
        }
    }


    /**
     * Internal helper to create and update the SQLite database.
     */
    public static final class TokenCacheSQLiteOpenHelper extends SQLiteOpenHelper {

        /**
         * Created lazily under getInstance's class lock.
         */
        static TokenCacheSQLiteOpenHelper sInstance;

        private TokenCacheSQLiteOpenHelper(Context ctx) {
            super(ctx, TOKENCACHE_TABLE, null, TOKENCACHE_DB_VERSION);
        }

        public static synchronized TokenCacheSQLiteOpenHelper getInstance(Context ctx) {
            if (sInstance == null) {
                // Only the first Context passed is kept; later calls return the existing helper
                // and ignore their argument.
                sInstance = new TokenCacheSQLiteOpenHelper(ctx);
            }
            return sInstance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.beginTransaction();
            try {
                // Runs only when the database file does not exist yet. validUntil is stored as
                // BIGINT to hold the long read back by getLong.
                db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT UNIQUE ON CONFLICT REPLACE, %s TEXT, %s TEXT, %s BIGINT);",
                        TOKENCACHE_TABLE, COLUMN_ID, COLUMN_TOKENID, COLUMN_TOKEN,
                        COLUMN_TOKENDATA, COLUMN_VALIDUNTIL));
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /**
         * The version is 1, so with no migration code here, raising it would keep the existing
         * table unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Currently no upgrades necessary.
        }
    }
}
