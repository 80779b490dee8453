package jp.co.valvilio.sdtd.user.tokendb;

import android.content.Context;

/**
 * Creates the token cache a login session uses.
 */
public final class TokenCacheUtils {

    private TokenCacheUtils() {
    }

    /**
     * The default cache is the SQLite one, shared by every caller of the process.
     */
    public static TokenCache createDefaultCache(Context context) {
        return new TokenCacheDb(context);
    }
}
