/*
 * Builds a POST to token_validate carrying the client credentials, the access token and optional
 * scopes. It turns a reply whose isValid is false into an EngineException.
 */
package jp.co.valvilio.api.rae.engine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.api.rae.engine.model.TokenValidateParam;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TokenValidateRequest extends EngineBaseRequest<Void> {

    public TokenValidateRequest(EngineClient client, TokenValidateParam param,
                                Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(1); // POST
        setUrlPath(EngineClient.PATH_ENGINE_TOKEN_VALIDATE);
        setBodyParam("client_id", client.getClientId());
        setBodyParam("client_secret", client.getClientSecret());
        setBodyParam("access_token", param.getAccessToken());

        // Scope is optional here, unlike in TokenRequest; when it is null, no scope field is sent.
        if (null != param.getScopes()) {
            setBodyParam("scope", RequestUtils.set2String(param.getScopes()));
        }
    }

    @Override
    public Void parseResponse(String content) throws JsonSyntaxException, VolleyError {
        JsonObject jo = new JsonParser().parse(content).getAsJsonObject();
        RequestUtils.checkJsonError(jo);

        // The reply must contain isValid. An error object is caught first by checkJsonError, and a
        // false value is reported with code token_invalid.
        if (!jo.get("isValid").getAsBoolean()) {
            throw new EngineException("token_invalid", "Validation failed");
        }

        return null;
    }
}
