/*
 * Builds a POST to the token_cancel path carrying the client credentials and the access token to
 * revoke, and yields null as its result.
 */
package jp.co.valvilio.api.rae.engine;

import com.google.gson.JsonSyntaxException;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TokenCancelRequest extends EngineBaseRequest<Void> {

    public TokenCancelRequest(EngineClient client, String accessToken,
                              Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(1); // POST
        setUrlPath(EngineClient.PATH_ENGINE_TOKEN_CANCEL);
        setBodyParam("client_id", client.getClientId());
        setBodyParam("client_secret", client.getClientSecret());
        setBodyParam("access_token", accessToken);
    }

    /**
     * Unlike TokenRequest and TokenValidateRequest, a successful body here is not passed to
     * checkJsonError; error JSON in an HTTP error body is still handled by parseNetworkError.
     */
    @Override
    public Void parseResponse(String content) throws JsonSyntaxException, VolleyError {
        // Do not parse the response, just return null
        return null;
    }
}
