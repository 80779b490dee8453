package auth;

import app.auth.AuthSession;
import app.auth.LoginServiceImpl;

import jp.co.valvilio.sdtd.user.tokendb.TokenData;

/**
 * The access tokens of the partner login, as its session caches them. Requests take their token
 * from this cache, so dropping it makes the next request log in again.
 */
public final class TokenStore {

    private TokenStore() {
    }

    /** Stores the token in the session's cache; null drops every cached token. */
    public static void setToken(TokenData token) {
        LoginServiceImpl session = (LoginServiceImpl) AuthSession.instance.getSession();
        if (token == null) {
            session.tokenCache.clearCache();
        } else {
            session.tokenCache.setToken(token);
        }
    }
}
