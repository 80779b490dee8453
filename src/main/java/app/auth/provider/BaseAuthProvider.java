package app.auth.provider;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

/**
 * A provider whose tokens can be refreshed; its tokens are cached under "authType/tokenKey".
 */
public abstract class BaseAuthProvider implements AuthProvider {

    public final String tokenKey;

    public BaseAuthProvider(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public abstract AuthToken refreshToken(RequestQueue client, String refreshToken) throws VolleyError;
}
