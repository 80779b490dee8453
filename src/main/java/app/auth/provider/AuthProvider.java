package app.auth.provider;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.rae.engine.model.TokenResult;

/**
 * Gets, revokes and reads the tokens of one kind of login. The calls block, so they run off the
 * main thread.
 */
public interface AuthProvider {

    AuthToken requestToken(RequestQueue client, String value) throws VolleyError;

    String fetchUserId(RequestQueue client, String accessToken) throws VolleyError;

    void revokeToken(RequestQueue client, String accessToken, TokenResult result) throws VolleyError;

    /** The token answer as stored with a cached token. */
    TokenResult parseTokenResult(String json);
}
